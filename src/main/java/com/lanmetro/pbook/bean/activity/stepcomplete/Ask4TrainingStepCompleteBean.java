/*
 * Request that marks a training step complete. The constructor registers this class, its answer
 * class Ans4TrainingStepCompleteBean and the endpoint path with the Request base. It then fills
 * customer_id from the app helper and sets version, platform type and is_encrypt "0". Callers set
 * training_id and step_id before the request is sent.
 */
package com.lanmetro.pbook.bean.activity.stepcomplete;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4TrainingStepCompleteBean extends Request {

	private String training_id, step_id, customer_id;
	public final static String NET_TYPE = "/training/stepcomplete.json";

	public Ask4TrainingStepCompleteBean() {
		super();
		initNetConfig(Ask4TrainingStepCompleteBean.class,
				Ans4TrainingStepCompleteBean.class, NET_TYPE);
		// The customer id is read once, at construction; setCustomer_id can replace it afterwards.
		customer_id = CommonUtils.appHelper.getCustomer_id();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getStep_id() {
		return step_id;
	}

	///////////////////////////// 下面是序列化与反序列化会用到的
	public String getTraining_id() {
		return training_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setTraining_id(String training_id) {
		this.training_id = training_id;
	}
}
