/*
 * A Response whose rlt_data nests a list of ActivityComments and an int total, both read-only.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.ActivityComments;
import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class ActivityCommentListResponse extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	/**
	 * total is kept apart from the list, so it need not equal comments.size().
	 */
	public static class RltData {
		private List<ActivityComments> comments;
		private int total;

		public List<ActivityComments> getComments() {
			return comments;
		}

		public int getTotal() {
			return total;
		}
	}
}
