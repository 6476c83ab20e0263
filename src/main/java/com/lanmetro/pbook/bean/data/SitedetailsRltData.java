/*
 * Details of one site: child name, contact phone, address, distance, location, name, photo, sub
 * sites and take-book hours. All are read only through getters.
 */
package com.lanmetro.pbook.bean.data;

import java.io.Serializable;
import java.util.List;

public class SitedetailsRltData implements Serializable {

	private String child_name;
	private String contact_phone;
	private String site_address;
	/**
	 * Distance and coordinates are kept as strings, so numeric use needs parsing.
	 */
	private String site_distance;
	private String site_latitude;
	private String site_longitude;
	private String site_name;
	private String site_photo;
	/**
	 * Sub sites as SubSiteBean entries, null when none were filled.
	 */
	private List<SubSiteBean> subSiteBean;
	private String takebook_hours;

	public String getChild_name() {
		return child_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public String getSite_address() {
		return site_address;
	}

	public String getSite_distance() {
		return site_distance;
	}

	public String getSite_latitude() {
		return site_latitude;
	}

	public String getSite_longitude() {
		return site_longitude;
	}

	public String getSite_name() {
		return site_name;
	}

	public String getSite_photo() {
		return site_photo;
	}

	public List<SubSiteBean> getSubSiteBean() {
		return subSiteBean;
	}

	public String getTakebook_hours() {
		return takebook_hours;
	}
}
