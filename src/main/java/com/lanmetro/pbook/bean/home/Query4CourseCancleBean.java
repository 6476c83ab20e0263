/*
 * A serializable holder of three public string fields, read and written directly, with no methods.
 */
package com.lanmetro.pbook.bean.home;

import java.io.Serializable;

public class Query4CourseCancleBean implements Serializable {

	public String m_courseage;
	public String m_courseid;
	public String m_coursename;
}
