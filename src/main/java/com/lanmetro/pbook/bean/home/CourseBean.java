/*
 * One course entry: age range, comment count, description, id, pictures, name, order count and
 * status, price text and status, all strings with getters. It also implements Courselistinfo and
 * offers a field-by-field equality check for list rows.
 */
package com.lanmetro.pbook.bean.home;

import android.text.TextUtils;
import com.lanmetro.pbook.bean.course.Courselistinfo;
import java.io.Serializable;

public class CourseBean implements Serializable, Courselistinfo {

	private String course_age_range;
	private String course_comment_count;
	private String course_desc;
	private String course_id;
	private String course_list_pic;
	private String course_name;
	private String course_order_count;
	private String course_order_status;
	private String course_price_desc;
	private String course_square_pic;
	private String course_status;

	public String getCourse_age_range() {
		return course_age_range;
	}

	public String getCourse_comment_count() {
		return course_comment_count;
	}

	public String getCourse_desc() {
		return course_desc;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_order_count() {
		return course_order_count;
	}

	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_square_pic() {
		return course_square_pic;
	}

	public String getCourse_status() {
		return course_status;
	}

	/**
	 * True when the other bean carries the same values, so a row showing it needs no redraw.
	 */
	public boolean isSame(CourseBean other) {
		// Compares all eleven fields with TextUtils.equals, which treats two nulls as equal, and
		// returns false when other is null. The chain stops at the first difference: for two beans
		// equal in everything but course_name, it stops at that term and returns false. Any new
		// field must be added here too, or rows that differ only in that field are taken as the
		// same.
		return other != null &&
				TextUtils.equals(course_age_range, other.course_age_range) &&
				TextUtils.equals(course_comment_count, other.course_comment_count) &&
				TextUtils.equals(course_desc, other.course_desc) &&
				TextUtils.equals(course_id, other.course_id) &&
				TextUtils.equals(course_list_pic, other.course_list_pic) &&
				TextUtils.equals(course_name, other.course_name) &&
				TextUtils.equals(course_order_count, other.course_order_count) &&
				TextUtils.equals(course_order_status, other.course_order_status) &&
				TextUtils.equals(course_price_desc, other.course_price_desc) &&
				TextUtils.equals(course_square_pic, other.course_square_pic) &&
				TextUtils.equals(course_status, other.course_status);
	}
}
