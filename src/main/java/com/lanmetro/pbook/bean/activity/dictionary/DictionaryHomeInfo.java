/*
 * Holds a catalog's course id, lock status, counts and catalog list. Its fields have only getters,
 * so the values come from parsing.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;
import java.util.List;

public class DictionaryHomeInfo implements Serializable {

	private String course_id;
	/**
	 * Null when the reply has no list. Each entry has only an id and a name.
	 */
	private List<FlipCataloglistBean> flipCataloglist;
	private String lock_status;
	/**
	 * Both counts are strings, so callers must parse them before doing arithmetic.
	 */
	private String myflipcount;
	private String totalflipcount;

	public String getCourse_id() {
		return course_id;
	}

	public List<FlipCataloglistBean> getFlipCataloglist() {
		return flipCataloglist;
	}

	public String getLock_status() {
		return lock_status;
	}

	public String getMyflipcount() {
		return myflipcount;
	}

	public String getTotalflipcount() {
		return totalflipcount;
	}

	public static class FlipCataloglistBean implements Serializable {
		private String catalog_id;
		private String catalog_name;

		public String getCatalog_id() {
			return catalog_id;
		}

		public String getCatalog_name() {
			return catalog_name;
		}
	}
}
