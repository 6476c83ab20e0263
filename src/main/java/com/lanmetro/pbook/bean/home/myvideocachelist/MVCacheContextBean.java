package com.lanmetro.pbook.bean.home.myvideocachelist;

import java.io.Serializable;

public class MVCacheContextBean implements Serializable {

	private String courseId;
	private String courseName;
	private String periodid;
	private String stepId;
	private String stepPic;
	private String url;
	private String videoName;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getPeriodid() {
		return periodid;
	}

	public void setPeriodid(String periodid) {
		this.periodid = periodid;
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	public String getStepPic() {
		return stepPic;
	}

	public void setStepPic(String stepPic) {
		this.stepPic = stepPic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

}
