/*
 * Response whose rlt_data wraps the specol list and a total.
 */
package com.lanmetro.pbook.bean.activity.specol;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4SpecollistBean extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	/**
	 * Holds a list of SpecollistItemBean and its total, which is a String.
	 */
	public static class RltData {
		private List<SpecollistItemBean> specollist;
		private String total;

		public List<SpecollistItemBean> getSpecollist() {
			return specollist;
		}

		public String getTotal() {
			return total;
		}
	}
}
