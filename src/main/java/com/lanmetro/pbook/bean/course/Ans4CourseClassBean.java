/*
 * Response subtype whose rlt_data carries a list of CourseClassBean entries and stays null until
 * setRlt_data assigns it.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import java.io.Serializable;
import java.util.List;

public class Ans4CourseClassBean extends Response implements Serializable
{
	
	/**
	 * The serialization id is fixed, and changing it makes objects serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private List<CourseClassBean> rlt_data;

	public List<CourseClassBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<CourseClassBean> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
