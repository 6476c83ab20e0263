/*
 * Page of learning tasks: a ListBean list plus a String total.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class LearnTaskListResultInfo implements Serializable {

	private List<ListBean> list;
	private String total;

	public List<ListBean> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * One task row. It carries its ids, name, description, type, publish status, task_attrobj and
	 * an index.
	 */
	public static class ListBean implements Serializable {
		private String class_id;
		private String feedback_id;
		private String index;
		private String leader_id;
		private String publish_status;
		/**
		 * task_attrobj arrives as one String. Nothing here parses it.
		 */
		private String task_attrobj;
		private String task_desc;
		private String task_id;
		private String task_name;
		private String task_type;

		public String getClass_id() {
			return class_id;
		}

		public String getFeedback_id() {
			return feedback_id;
		}

		public String getIndex() {
			return index;
		}

		/**
		 * index is the only field with a setter, so a row's index can be renumbered in place. For
		 * example, a row can be given its position after the list is read.
		 */
		public void setIndex(String index) {
			this.index = index;
		}

		public String getLeader_id() {
			return leader_id;
		}

		public String getPublish_status() {
			return publish_status;
		}

		public String getTask_attrobj() {
			return task_attrobj;
		}

		public String getTask_desc() {
			return task_desc;
		}

		public String getTask_id() {
			return task_id;
		}

		public String getTask_name() {
			return task_name;
		}

		public String getTask_type() {
			return task_type;
		}
	}
}
