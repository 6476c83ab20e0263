package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

/** A row of my course list; the list's rows are the catalogue's courses (CourseBean). */
public interface Courselistinfo extends Serializable {

	String getCourse_id();

	String getCourse_list_pic();

	String getCourse_name();

	String getCourse_order_status();

	String getCourse_status();
}
