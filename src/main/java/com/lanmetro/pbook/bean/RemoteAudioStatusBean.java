/*
 * Plain holder pairing an audio source with its remote playback status.
 */
package com.lanmetro.pbook.bean;

public class RemoteAudioStatusBean {

	public String remote_src;  //audio src
	
	public String remote_multicastype;
	
	public RemoteStatus remoteStatus; 
}
