/*
 * Task feedback list with a total kept as a String. Each nested ListBean row is one customer's
 * feedback on a task, with its author, date, comment count and admiration state.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class TaskListResultInfo implements Serializable {

	private List<ListBean> list;
	private String total;

	public List<ListBean> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Only admiration_count and admiration_status have setters, so those two are the fields a row
	 * can change after it is built. The count is a String, so a new value has to be written as
	 * text.
	 */
	public static class ListBean implements Serializable {
		private String admiration_count;
		private String admiration_status;
		private String comment_count;
		private String customer_id;
		private String customer_name;
		private String customer_photo;
		private String feedback_date;
		private String feedback_id;
		private String feedback_info;
		private String task_id;

		public String getAdmiration_count() {
			return admiration_count;
		}

		public void setAdmiration_count(String admiration_count) {
			this.admiration_count = admiration_count;
		}

		public String getAdmiration_status() {
			return admiration_status;
		}

		public void setAdmiration_status(String admiration_status) {
			this.admiration_status = admiration_status;
		}

		public String getComment_count() {
			return comment_count;
		}

		public String getCustomer_id() {
			return customer_id;
		}

		public String getCustomer_name() {
			return customer_name;
		}

		public String getCustomer_photo() {
			return customer_photo;
		}

		public String getFeedback_date() {
			return feedback_date;
		}

		public String getFeedback_id() {
			return feedback_id;
		}

		public String getFeedback_info() {
			return feedback_info;
		}

		public String getTask_id() {
			return task_id;
		}
	}
}
