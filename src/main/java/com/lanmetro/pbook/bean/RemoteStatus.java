/*
 * Five connection and playback states kept in RemoteAudioStatusBean.remoteStatus.
 */
package com.lanmetro.pbook.bean;

public enum RemoteStatus{ unconnect
	                    , noMusicTask
	                    , noCurMusicTask
	                    , CurMusicTaskPlaying
	                    , CurMusicTaskStop }
