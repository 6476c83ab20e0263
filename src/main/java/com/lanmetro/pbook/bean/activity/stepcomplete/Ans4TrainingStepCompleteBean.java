/*
 * Response body for the training step-completion request; rlt_data carries the certificate details
 * alongside the fields of the Response base.
 */
package com.lanmetro.pbook.bean.activity.stepcomplete;

import com.lanmetro.pbook.bean.Response;

public class Ans4TrainingStepCompleteBean extends Response {
	private TrainingStepCompleteRltDataBean rlt_data;

	public TrainingStepCompleteRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(TrainingStepCompleteRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
