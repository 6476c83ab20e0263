/*
 * Serializable holder for a counted event, made of a numeric code, a name and string key/value
 * parameters, so it can travel inside an intent bundle.
 */
package com.lanmetro.pbook.activity.pay.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 需要统计的事件信息
 */

public class Info4EventStatis implements Serializable {

    private static final long serialVersionUID = 6279352010222606051L;

    /**
     *  事件编号
     */
    public int eventCode;

    /**
     * 事件名称
     */
    public String eventName;

    /**
     * 参数，用户自定义的键值集合
     */
    public Map<String, String> params;

    public Info4EventStatis() {
        // Starts as an empty map, so readers can iterate it without a null check unless a caller
        // replaces it.
        params = new HashMap<>();
    }
}
