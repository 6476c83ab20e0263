/*
 * Describes one queued audio playback item, and is Serializable so it can be passed whole between
 * components. intentype holds one of the int constants below and tells which screen or feature the
 * audio belongs to. radio4stepage carries the course and step context, endtime marks where the
 * clip ends, and paperid ties the item to a paper. Every field is public and mutable, so code that
 * holds a reference can change the item in place.
 */
package com.lanmetro.pbook.bean.radio;

import java.io.Serializable;

public class Programintent implements Serializable {
	/**
	 * The fixed value keeps serialized instances readable for as long as it is left unchanged,
	 * even if fields are added later.
	 */
	private static final long serialVersionUID = 1L;
		public static final int COURSE_PAGE_STEP = 1;//课程页面中stepcard
		public static final int LANNENO_TYPE = 2;//试卷详情
		public static final int TWOLEVELCMT_TYPE = 4;//作业评语列表
		public static final int MYHOMEWORK_TYPE = 5;//作业列表
		public static final int ENLIGSH_COURSE = 6;//英美课程
		public static final int LEARNSING = 7;//其他步骤点读列表
		public static final int LEARNSINGLIST = 8;//自然拼读列表
		public static final int DRAGPAGE = 9;//可拖动的dragpage
		public static final int HOMEWORK_RECORD_AUDIO = 10;//作业答案录音
		public static final int HOMEWORK_OTHERCHILDRECORD_AUDIO=11;//作业，其他用户录音
		public static final int TELRALIO=12;//故事阅读
		public static final int FOLLOWREAD_AUTO=13;//跟读自动模式
		public static final int FOLLOWREAD_AUTO_MYRECORD=14;//跟读自动模式，自己录音
		public static final int QA=15;//排序
		public static final int FM_RADIO=16;//FM广播主界面
		public static final int FM_RADIO_LIST=17;//FM广播列表界面
		public static final int PUZZLE_RADIO=18;//游戏复腾播放
		public static final int PUZZLE_RADIO_TITLE=19;//游戏复腾播放的标题
		public static final int WORD_MEMEORY=20;//单词挑战和记忆挑战
		public static final int FLIP_RECORD=21;//抽卡复腾播放
		public static final int Card_Cmt=22;//抽卡复腾点评
		public static final int Card_TwoCmt=23;//抽卡二级点评
	    public static final int Syllable=24;//音节列表的
	    public static final int Syllable_card=25;//音节游戏
	    public static final int GroupingCourse_bg=27;//家族音节背景音
	    public static final int GroupingCourse_drag=28;//家族音节drag
	
		public boolean ifForcedInterrupt=false;//是否强制中断播放，除了软件停止不可播放
		
		/**
		 * Identifier of the audio item; no format is checked here.
		 */
		public String id;
		/**
		 * Plain int holding one of the type constants above; nothing restricts it to that set, and
		 * it is 0 until assigned, which matches no constant.
		 */
		public int intentype;
		public Radio4stepage radio4stepage;
		public long endtime; //该条语音的结束时间
		/**
		 * Paper identifier; stays null for item types that have none.
		 */
		public String paperid;
	
}
