/*
 * A serializable model of one paper section: link strings and paper_model strings, plus a public
 * PaperInfoHeadItemBean reached directly rather than through a getter. Only the link id, type and
 * url and the model resources, text and type have setters; the rest can only be read through this
 * class, so those six are what callers may change in place.
 */
package com.lanmetro.pbook.bean.newspaper;

import com.lanmetro.pbook.bean.activity.lanneno.PaperInfoHeadItemBean;
import java.io.Serializable;

public class Modelbean implements Serializable {

	/**
	 * Public with no accessor, unlike every other field, and null until a caller assigns it.
	 */
	public PaperInfoHeadItemBean paperInfoHeadItemBean;
	/**
	 * link_desc has a getter only, while the other three link fields also have setters.
	 */
	private String link_desc;
	private String link_detail_id;
	private String link_type;
	private String link_url;
	private String paper_model_color;
	private String paper_model_desc;
	private String paper_model_name;
	private String paper_model_resources;
	private String paper_model_resources_pic;
	private String paper_model_subname;
	private String paper_model_text;
	private String paper_model_time;
	/**
	 * paper_model_type is a plain string; this class does not branch on it or check its value.
	 */
	private String paper_model_type;
	private String paper_model_url;

	public String getLink_desc() {
		return link_desc;
	}

	public String getLink_detail_id() {
		return link_detail_id;
	}

	public void setLink_detail_id(String link_detail_id) {
		this.link_detail_id = link_detail_id;
	}

	public String getLink_type() {
		return link_type;
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public String getPaper_model_color() {
		return paper_model_color;
	}

	public String getPaper_model_desc() {
		return paper_model_desc;
	}

	public String getPaper_model_name() {
		return paper_model_name;
	}

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public void setPaper_model_resources(String paper_model_resources) {
		this.paper_model_resources = paper_model_resources;
	}

	public String getPaper_model_resources_pic() {
		return paper_model_resources_pic;
	}

	public String getPaper_model_subname() {
		return paper_model_subname;
	}

	public String getPaper_model_text() {
		return paper_model_text;
	}

	public void setPaper_model_text(String paper_model_text) {
		this.paper_model_text = paper_model_text;
	}

	public String getPaper_model_time() {
		return paper_model_time;
	}

	public String getPaper_model_type() {
		return paper_model_type;
	}

	public void setPaper_model_type(String paper_model_type) {
		this.paper_model_type = paper_model_type;
	}

	public String getPaper_model_url() {
		return paper_model_url;
	}
}
