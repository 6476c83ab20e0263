/*
 * One sub site: its id, its name and a default status string, all read only.
 */
package com.lanmetro.pbook.bean.data;

import java.io.Serializable;

public class SubSiteBean implements Serializable {

	/**
	 * Kept as text, and which value marks the default is not defined here.
	 */
	private String default_subsite_status;
	private String sub_site_id;
	private String sub_site_name;

	public String getDefault_subsite_status() {
		return default_subsite_status;
	}

	public String getSub_site_id() {
		return sub_site_id;
	}

	public String getSub_site_name() {
		return sub_site_name;
	}
}
