package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

/**
 * State of a model on the screen, kept beside its server data: -1 start times mean not playing or
 * not recording, qaselectindex -1 means no answer chosen yet.
 */
public class CustomModelInfoBean implements Serializable {

	public Gethomeworkinfo homeworkItem;
	public String iatResult;
	public int index;
	public boolean isHomeworkFinished;
	public boolean is_autopage_open;
	public long playing_startime = -1;
	public int playingimg;
	public int qaselectindex = -1;
	public long recording_startime = -1;
	public String recording_updatetime;
	public int title_play_status;
	public int total_score;
}
