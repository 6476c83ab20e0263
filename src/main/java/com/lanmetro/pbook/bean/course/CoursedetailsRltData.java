/*
 * Read-only course detail data: names, type, price text, description pictures and url, the
 * packages on offer, and papers.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class CoursedetailsRltData implements Serializable {

	/**
	 * The three numbered description pictures are separate fields, so a fourth would need a new
	 * field and getter.
	 */
	private String course_desc_pic;
	private String course_desc_pic2;
	private String course_desc_pic3;
	private String course_desc_url;
	private String course_detail_pic;
	private String course_id;
	private String course_name;
	private String course_price_desc;
	private String course_sub_desc;
	private String course_sub_name;
	private String course_type;
	private List<Courepackage> packagelist;
	/**
	 * paper_id sits beside paper_list, whose CoursedetailsPaperBean entries each carry their own
	 * paper_id; nothing in this class ties the two together.
	 */
	private String paper_id;
	private List<CoursedetailsPaperBean> paper_list;
	/**
	 * show_lesson is a String; OrderAddressBean carries a showlesson field of its own.
	 */
	private String show_lesson;

	public String getCourse_desc_pic() {
		return course_desc_pic;
	}

	public String getCourse_desc_pic2() {
		return course_desc_pic2;
	}

	public String getCourse_desc_pic3() {
		return course_desc_pic3;
	}

	public String getCourse_desc_url() {
		return course_desc_url;
	}

	public String getCourse_detail_pic() {
		return course_detail_pic;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_sub_desc() {
		return course_sub_desc;
	}

	public String getCourse_sub_name() {
		return course_sub_name;
	}

	public String getCourse_type() {
		return course_type;
	}

	public List<Courepackage> getPackagelist() {
		return packagelist;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public List<CoursedetailsPaperBean> getPaper_list() {
		return paper_list;
	}

	public String getShow_lesson() {
		return show_lesson;
	}
}
