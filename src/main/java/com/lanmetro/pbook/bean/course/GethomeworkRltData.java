/*
 * Homework for a step as delivered to the app: homework entries, step property list, teacher
 * feedback (name, picture, note, file path, date), submission counts and status.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;
import java.io.Serializable;
import java.util.List;

public class GethomeworkRltData implements Serializable {

	/**
	 * flower_status and status are the only fields with setters, so they are the two a caller can
	 * update in place after loading; everything else stays as received.
	 */
	private String flower_status;
	private String hc_id;
	private List<Gethomeworkinfo> list;
	/**
	 * max_times and submit_times are both Strings, so comparing them needs parsing first.
	 */
	private String max_times;
	private String status;
	private List<SteppropertylistBean> steppropertylist;
	private String submit_times;
	private String teacher_desc;
	private String teacher_file_path;
	private String teacher_name;
	private String teacher_pic;
	private String teahcer_submit_date;

	public String getFlower_status() {
		return flower_status;
	}

	public void setFlower_status(String flower_status) {
		this.flower_status = flower_status;
	}

	public String getHc_id() {
		return hc_id;
	}

	public List<Gethomeworkinfo> getList() {
		return list;
	}

	public String getMax_times() {
		return max_times;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<SteppropertylistBean> getSteppropertylist() {
		return steppropertylist;
	}

	public String getSubmit_times() {
		return submit_times;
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

	public String getTeacher_pic() {
		return teacher_pic;
	}

	public String getTeahcer_submit_date() {
		return teahcer_submit_date;
	}
}
