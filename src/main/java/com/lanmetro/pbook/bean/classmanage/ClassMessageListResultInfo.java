/*
 * Page of class messages: a ListBean list plus a String total.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class ClassMessageListResultInfo implements Serializable {

	private List<ListBean> list;
	private String total;

	public List<ListBean> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Each message row carries enough to show it without another call: class id, message id and
	 * name, send date, and the leader's id, name and photo. The ids can then feed
	 * ClassMessageDetailRequestBean.
	 */
	public static class ListBean implements Serializable {
		private String class_id;
		private String leader_id;
		private String leader_name;
		private String leader_photo;
		private String message_id;
		private String message_name;
		private String send_date;

		public String getClass_id() {
			return class_id;
		}

		public String getLeader_id() {
			return leader_id;
		}

		public String getLeader_name() {
			return leader_name;
		}

		public String getLeader_photo() {
			return leader_photo;
		}

		public String getMessage_id() {
			return message_id;
		}

		public String getMessage_name() {
			return message_name;
		}

		public String getSend_date() {
			return send_date;
		}
	}
}
