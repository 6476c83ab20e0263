/*
 * One homework record: the submit date, the content items, a merged file, a status, step
 * properties and the teacher's reply as description, file path and name. Only getters exist, so
 * the shown code never writes these fields.
 */
package com.lanmetro.pbook.bean.course.homeworkrecord;

import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;
import java.io.Serializable;
import java.util.List;

public class HomeworkRecordBean implements Serializable {

	private String customer_submit_date;
	/**
	 * Null unless filled from outside this class, so check it before iterating.
	 */
	private List<HCBean> list;
	private String merge_file;
	/**
	 * Status is kept as a string, and its values are not defined here.
	 */
	private String status;
	private List<SteppropertylistBean> steppropertylist;
	private String teacher_desc;
	private String teacher_file_path;
	private String teacher_name;

	public String getCustomer_submit_date() {
		return customer_submit_date;
	}

	public List<HCBean> getList() {
		return list;
	}

	public String getMerge_file() {
		return merge_file;
	}

	public String getStatus() {
		return status;
	}

	public List<SteppropertylistBean> getSteppropertylist() {
		return steppropertylist;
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
}
