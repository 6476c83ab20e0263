package com.lanmetro.pbook.widget.audiov2.audiov2;

//播放模式
public enum PlayMode {
	/** 单曲循环 **/
	STATE_Single_Cycle(0),
	/** 单曲播放 **/
	STATE_ONE(1),
	/** 顺序播放 **/
	STATE_ORDER(2),
	/** 随机播放 **/
	STATE_RANDOM(3),
	/** 播放完成 **/
	STATE_COMPLETED(4),
	/** 顺序循环播放 **/
	STATE_ORDER_Cycle(5);

	/**
	 * Codes 0 to 5 follow the declaration order.
	 */
	private int code;

	private PlayMode(int code) {
		this.code = code;
	}
}
