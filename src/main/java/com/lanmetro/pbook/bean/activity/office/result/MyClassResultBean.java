/*
 * Response whose rlt_data wraps a list of MyClassInfo with a total.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class MyClassResultBean extends Response {

	private MyClassInfoBean rlt_data;

	public MyClassInfoBean getRlt_data() {
		return rlt_data;
	}

	/**
	 * Holds the list and its total, which is a String and not a number.
	 */
	public static class MyClassInfoBean {
		private List<MyClassInfo> list;
		private String total;

		public List<MyClassInfo> getList() {
			return list;
		}

		public String getTotal() {
			return total;
		}
	}
}
