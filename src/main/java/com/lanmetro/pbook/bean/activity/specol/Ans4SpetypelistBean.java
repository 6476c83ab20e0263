package com.lanmetro.pbook.bean.activity.specol;

import com.lanmetro.pbook.bean.Response;

import java.util.List;

public class Ans4SpetypelistBean extends Response {

	/** The paper types of the column, one tab each. */
	private List<GetspetypelistItemBean> rlt_data;

	public List<GetspetypelistItemBean> getRlt_data() {
		return rlt_data;
	}
}
