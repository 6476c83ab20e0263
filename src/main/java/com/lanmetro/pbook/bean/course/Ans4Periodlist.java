/*
 * Response subtype whose rlt_data is an Ans4PeriodlistRltdataBean, holding the period list and the
 * course fields around it.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

public class Ans4Periodlist extends Response {

	private Ans4PeriodlistRltdataBean rlt_data;

	public Ans4PeriodlistRltdataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Ans4PeriodlistRltdataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
