/*
 * Carries a playback snapshot: status, the Program list it belongs to, the starting Program, the
 * position and the originating component.
 */
package com.lanmetro.pbook.bean;

import com.lanmetro.pbook.service.Program;

import java.util.List;

public class AudioListStatusBean {
	public Status   status;			// 播放、暂停、停止
	public List<Program> programList;	// 播放等是在哪个列表下
	public Program taskProgram;		// 从哪个Program开始
	public int 		cur_pos;		// 当前播放位置
	public String 	multicastype;	// 调用此更新的组件

	public enum Status {
		PLAY, STOP, PAUSE
	}
}
