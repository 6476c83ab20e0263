/*
 * One page of message records: a list of PushMessageBean plus a page marker and a total, both
 * stored as text.
 */
package com.lanmetro.pbook.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息实体参数
 * 
 */
public class UserMessage {
    /**
     * The list starts empty with room for five, so reading it before any set returns an empty list
     * rather than null. The setter replaces the list outright and can store null.
     */
    private List<PushMessageBean> pushMessageBean = new ArrayList<PushMessageBean>(5);  //消息bean
    private String page_id; //页码
    private String total;
	public String getPage_id() {
		return page_id;
	}
	public List<PushMessageBean> getPushMessageBean() {
		return pushMessageBean;
	}
	public String getTotal() {
		return total;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public void setPushMessageBean(List<PushMessageBean> pushMessageBean) {
		this.pushMessageBean = pushMessageBean;
	}
	public void setTotal(String total) {
		this.total = total;
	}
    
}
