/*
 * One homework row from my courses, read-only. It locates the step by course, period, lesson and
 * step ids, and repeats the step fields that Stepinfo also has (name, picture, properties, type,
 * submit_homework).
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Getmycoursehomeworkinfo implements Serializable {

	private String course_id;
	private String course_name;
	private String lesson_id;
	private String period_id;
	private String period_name;
	private String score_count;
	private String status;
	private String step_id;
	private String step_name;
	private String step_pic;
	private String step_properties;
	private String step_type;
	private String submit_homework;
	/**
	 * The teacher's side (description, file path and name) comes with the row, beside status,
	 * score_count and upload_date, all as Strings.
	 */
	private String teacher_desc;
	private String teacher_file_path;
	private String teacher_name;
	private String upload_date;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getScore_count() {
		return score_count;
	}

	public String getStatus() {
		return status;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_properties() {
		return step_properties;
	}

	public String getStep_type() {
		return step_type;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}

	public String getTeacher_desc() {
		return teacher_desc;
	}

	public String getTeacher_file_path() {
		return teacher_file_path;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public String getUpload_date() {
		return upload_date;
	}
}
