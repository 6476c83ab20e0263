/*
 * One other child's record: age, name, photo, a merged file and the step property scores, all as
 * read-only strings.
 */
package com.lanmetro.pbook.bean.course.otherchildrecord;

import java.io.Serializable;

public class OtherChildRecordBean implements Serializable {

	private String customer_age;
	private String customer_name;
	private String customer_photo;
	private String merge_file;
	/**
	 * Scores arrive as one string, and splitting or parsing it is left to the reader.
	 */
	private String step_properties_scores;

	public String getCustomer_age() {
		return customer_age;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getMerge_file() {
		return merge_file;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}
}
