/*
 * Answer whose rlt_data holds one page of courses and the total count.
 */
package com.lanmetro.pbook.bean.course.mycourselist2;

import com.lanmetro.pbook.bean.Response;

public class Ans4mycourselist2Bean extends Response {

	private Mycourselist2RltDataBean rlt_data;

	public Mycourselist2RltDataBean getRlt_data() {
		return rlt_data;
	}
}
