/*
 * Response subtype that holds one CoursedetailsRltData as rlt_data, and the getter returns null
 * until setRlt_data runs.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import java.io.Serializable;

//课程详情
public class Ans4Coursedetails extends Response implements Serializable{

	private static final long serialVersionUID = 1L;

	private CoursedetailsRltData rlt_data;

	public CoursedetailsRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CoursedetailsRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	

}
