/*
 * Page of classes: a ListBean list with each class's id, name and description, plus a total kept
 * as a String.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class ClassHomeResultInfo implements Serializable {

	private List<ListBean> list;
	private String total;

	public List<ListBean> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Each entry has getters only, so nothing here changes a class's values.
	 */
	public static class ListBean implements Serializable {
		private String class_desc;
		private String class_id;
		private String class_name;

		public String getClass_desc() {
			return class_desc;
		}

		public String getClass_id() {
			return class_id;
		}

		public String getClass_name() {
			return class_name;
		}
	}
}
