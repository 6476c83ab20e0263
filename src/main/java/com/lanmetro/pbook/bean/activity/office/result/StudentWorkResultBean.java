/*
 * Response whose rlt_data wraps a StudentWorkInfo list with a total.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class StudentWorkResultBean extends Response {

	private StudentWorkInfoBean rlt_data;

	public StudentWorkInfoBean getRlt_data() {
		return rlt_data;
	}

	/**
	 * Pairs the per-student list with a String total.
	 */
	public static class StudentWorkInfoBean {
		private List<StudentWorkInfo> list;
		private String total;

		public List<StudentWorkInfo> getList() {
			return list;
		}

		public String getTotal() {
			return total;
		}
	}
}
