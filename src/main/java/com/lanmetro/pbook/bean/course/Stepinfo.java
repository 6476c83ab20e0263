/*
 * One step of a lesson within a course period, carrying ids, names, picture, type, theme,
 * properties, status and homework flag, plus training_id, custom_avagescore and isDownloadVideo as
 * public fields. Most private fields have both getter and setter; step_pic_type and step_theme
 * have only getters. switch2Stepinfo builds one from a scanned book answer, and instances also
 * travel inside GenSongWebViewBean, MusicStepListBean and Stepmodelinfo.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.activity.scancoursebook.Ans4scancoursebookRltData;
import java.io.Serializable;

public class Stepinfo implements Serializable {

	public String custom_avagescore;
	public boolean isDownloadVideo;
	/**
	 * Static, so one value is shared by every Stepinfo, and Java serialization does not write it
	 * out with an instance.
	 */
	public static String testv1;
	public String training_id;
	private String course_id;
	private String course_name;
	private boolean istry;
	private String lesson_id;
	private String period_id;
	private String period_name;
	private String step_id;
	private String step_name;
	private String step_pic;
	private String step_pic_type;
	private String step_properties;
	private String step_status;
	private String step_theme;
	private String step_type;
	private String submit_homework;

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	/**
	 * Named istry() rather than isIstry(); the field is false by default until setIstry is called.
	 */
	public boolean istry() {
		return istry;
	}

	public void setIstry(boolean istry) {
		this.istry = istry;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public void setStep_pic(String step_pic) {
		this.step_pic = step_pic;
	}

	public String getStep_pic_type() {
		return step_pic_type;
	}

	public String getStep_properties() {
		return step_properties;
	}

	public void setStep_properties(String step_properties) {
		this.step_properties = step_properties;
	}

	public String getStep_status() {
		return step_status;
	}

	public void setStep_status(String step_status) {
		this.step_status = step_status;
	}

	public String getStep_theme() {
		return step_theme;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}

	public void setSubmit_homework(String submit_homework) {
		this.submit_homework = submit_homework;
	}

	/**
	 * The step that a scanned book code points at, with the ids and type of the scan's answer.
	 */
	public static Stepinfo switch2Stepinfo(Ans4scancoursebookRltData rltData) {
		// Seven fields are copied: course, period and lesson ids, course and period names, step id
		// and step type. The rest keep their defaults, so step_name, step_pic and step_properties
		// are null and istry is false. rltData must not be null, or the first getter call throws
		// NullPointerException.
		Stepinfo step = new Stepinfo();
		step.setCourse_id(rltData.getCourse_id());
		step.setCourse_name(rltData.getCourse_name());
		step.setPeriod_id(rltData.getPeriod_id());
		step.setPeriod_name(rltData.getPeriod_name());
		step.setLesson_id(rltData.getLesson_id());
		step.setStep_id(rltData.getStep_id());
		step.setStep_type(rltData.getStep_type());
		return step;
	}
}
