/*
 * Period list returned for a course query. Each row is a nested ListBean with the period's id,
 * name and picture plus the training it belongs to, and rows are read-only.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class QueryPeriodInfoResultInfo implements Serializable {

	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	/**
	 * Distinct from TaskListResultInfo.ListBean despite the shared name, so imports must pick the
	 * right one.
	 */
	public static class ListBean implements Serializable {
		private String period_id;
		private String period_name;
		private String period_pic;
		private String training_id;
		private String training_name;

		public String getPeriod_id() {
			return period_id;
		}

		public String getPeriod_name() {
			return period_name;
		}

		public String getPeriod_pic() {
			return period_pic;
		}

		public String getTraining_id() {
			return training_id;
		}

		public String getTraining_name() {
			return training_name;
		}
	}
}
