/*
 * Carries one entry of the English-corner list as a mutable bean. Every value is held as a String,
 * including counts, flags and dates, and is read and written only through paired getters and
 * setters with no logic between them. Nothing is set at construction, so each field stays null
 * until its setter runs, and callers must parse numeric or date text themselves.
 */
package com.lanmetro.pbook.entity;

//英语角列表页消息对象
public class EpoMsgBean {
	private String course_id;//课程ID
	private String course_name;//课程名称
	/**
	 * Kept apart from course_id even though both are described as course IDs. The class never
	 * compares or links the two, so filling one leaves the other null.
	 */
	private String lesson_id;//课程ID
	private String modelbean;//模板标示
	private String paper_id;//文章ID
	private String paper_title;//文章标题
	private String paper_author;//文章作者
	private String paper_author_photo;//文章作者头像
	private String paper_style;//文章样式
	/**
	 * The three counters below are text, not numbers. A caller needing arithmetic must parse them
	 * and handle null or non-numeric values, since nothing here checks them.
	 */
	private String paper_review_times;//文章查看次数
	private String paper_admiration_count;//文章赞数
	private String paper_comment_count;//文章评论数
	/**
	 * Status values, like the store pair below, are free text; no accepted set of codes is
	 * enforced.
	 */
	private String paper_admiration_status;//文章赞状态
	private String paper_store_count;
	private String paper_store_status;
	private String paper_detail_pic;//文章详细图片
	/**
	 * Dates are stored as received, with no parsing or format check, so ordering by this field
	 * compares text unless a caller converts it.
	 */
	private String paper_publish_date;//文章发布时间
	private String period_id;//时间分段Id
	private String period_name;//时间分段名称
	private String status;//状态
	private String step_id;//环节Id
	private String step_name;//环节名称
	private String step_pic;//环节图片Url
	private String step_type;//环节种类
	/**
	 * A text flag rather than a boolean, so any value the source sends, including null, is kept as
	 * is.
	 */
	private String submit_homework;//是否提交作业
	private String teacher_desc;//老师描述
	private String teacher_name;//老师名称
	private String upload_date;//上传时间
	/**
	 * Getters return the stored reference directly. With the setters they form bean properties
	 * named like the fields, such as course_id from getCourse_id, so renaming a method changes the
	 * property a bean-based tool sees.
	 */
	public String getCourse_id() {
		return course_id;
	}
	public String getCourse_name() {
		return course_name;
	}
	public String getLesson_id() {
		return lesson_id;
	}
	public String getModelbean() {
		return modelbean;
	}
	public String getPaper_admiration_count() {
		return paper_admiration_count;
	}
	public String getPaper_admiration_status() {
		return paper_admiration_status;
	}
	public String getPaper_author() {
		return paper_author;
	}
	public String getPaper_author_photo() {
		return paper_author_photo;
	}
	public String getPaper_comment_count() {
		return paper_comment_count;
	}
	public String getPaper_detail_pic() {
		return paper_detail_pic;
	}
	public String getPaper_id() {
		return paper_id;
	}
	public String getPaper_publish_date() {
		return paper_publish_date;
	}
	public String getPaper_review_times() {
		return paper_review_times;
	}
	public String getPaper_store_count() {
		return paper_store_count;
	}
	public String getPaper_store_status() {
		return paper_store_status;
	}
	public String getPaper_style() {
		return paper_style;
	}
	public String getPaper_title() {
		return paper_title;
	}
	public String getPeriod_id() {
		return period_id;
	}
	public String getPeriod_name() {
		return period_name;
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
	public String getStep_type() {
		return step_type;
	}
	public String getSubmit_homework() {
		return submit_homework;
	}
	public String getTeacher_desc() {
		return teacher_desc;
	}
	public String getTeacher_name() {
		return teacher_name;
	}
	public String getUpload_date() {
		return upload_date;
	}
	/**
	 * Setters assign without trimming, validation or null checks, and a later call simply replaces
	 * the earlier value.
	 */
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
	public void setModelbean(String modelbean) {
		this.modelbean = modelbean;
	}
	public void setPaper_admiration_count(String paper_admiration_count) {
		this.paper_admiration_count = paper_admiration_count;
	}
	public void setPaper_admiration_status(String paper_admiration_status) {
		this.paper_admiration_status = paper_admiration_status;
	}
	public void setPaper_author(String paper_author) {
		this.paper_author = paper_author;
	}
	public void setPaper_author_photo(String paper_author_photo) {
		this.paper_author_photo = paper_author_photo;
	}
	public void setPaper_comment_count(String paper_comment_count) {
		this.paper_comment_count = paper_comment_count;
	}
	public void setPaper_detail_pic(String paper_detail_pic) {
		this.paper_detail_pic = paper_detail_pic;
	}
	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}
	public void setPaper_publish_date(String paper_publish_date) {
		this.paper_publish_date = paper_publish_date;
	}
	public void setPaper_review_times(String paper_review_times) {
		this.paper_review_times = paper_review_times;
	}
	public void setPaper_store_count(String paper_store_count) {
		this.paper_store_count = paper_store_count;
	}
	public void setPaper_store_status(String paper_store_status) {
		this.paper_store_status = paper_store_status;
	}
	public void setPaper_style(String paper_style) {
		this.paper_style = paper_style;
	}
	public void setPaper_title(String paper_title) {
		this.paper_title = paper_title;
	}
	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}
	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}
	public void setStep_pic(String step_pic) {
		this.step_pic = step_pic;
	}
	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}
	public void setSubmit_homework(String submit_homework) {
		this.submit_homework = submit_homework;
	}
	public void setTeacher_desc(String teacher_desc) {
		this.teacher_desc = teacher_desc;
	}
	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}
	public void setUpload_date(String upload_date) {
		this.upload_date = upload_date;
	}
	
}
