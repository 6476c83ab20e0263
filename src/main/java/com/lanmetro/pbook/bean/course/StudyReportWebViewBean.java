/*
 * Holds a course id and name with a customer id in public fields, Serializable so it can be
 * written out as one object.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class StudyReportWebViewBean implements Serializable {

	public String courseid;
	public String coursename;
	public String customer_id;
}
