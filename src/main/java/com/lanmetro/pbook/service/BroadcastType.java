package com.lanmetro.pbook.service;

/**
 * 后台服务接收的广播动作
 */
public enum BroadcastType {
    /**
     * A video cache download request; the same action as VideoDownloader.ACTION_ASK.
     */
    VideoCacheDownLoad_Ask
}
