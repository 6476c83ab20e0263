/*
 * Response subtype that holds GethomeworkRltData and adds a helper telling callers whether any
 * homework list came back.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import utils.ListUtils;

import java.io.Serializable;

public class Ans4Gethomework extends Response implements Serializable{

	private static final long serialVersionUID = 1L;
	private GethomeworkRltData rlt_data;

	public GethomeworkRltData getRlt_data() {
		return rlt_data;
	}
	/**
	 * Returns true for a missing payload or an empty list, and the null check runs first so
	 * getList is never called on null.
	 */
	public boolean isEmptyData(){
		return rlt_data==null||ListUtils.isListEmpty(rlt_data.getList());
	}

	public void setRlt_data(GethomeworkRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	

}
