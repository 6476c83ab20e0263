/*
 * Answer for the credit page, where rlt_data holds a page id, a list of points entries and a
 * total.
 */
package com.lanmetro.pbook.bean.credit;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4MycreditBean extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	/**
	 * Static nested, so it can exist without an outer Ans4MycreditBean.
	 */
	public static class RltData {
		private String page_id;
		private List<MycreditItemBean> pointslist;
		/**
		 * total and page_id are strings here, unlike the int page_id in the request.
		 */
		private String total;

		public String getPage_id() {
			return page_id;
		}

		public List<MycreditItemBean> getPointslist() {
			return pointslist;
		}

		public String getTotal() {
			return total;
		}
	}
}
