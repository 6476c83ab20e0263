/*
 * Response whose rlt_data wraps a StudentWorkListInfo list with a total.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class StudentWorkListResultBean extends Response {

	private StudentWorkListInfoBean rlt_data;

	public StudentWorkListInfoBean getRlt_data() {
		return rlt_data;
	}

	/**
	 * Pairs the list with its total, which is kept as a String.
	 */
	public static class StudentWorkListInfoBean {
		private List<StudentWorkListInfo> list;
		private String total;

		public List<StudentWorkListInfo> getList() {
			return list;
		}

		public String getTotal() {
			return total;
		}
	}
}
