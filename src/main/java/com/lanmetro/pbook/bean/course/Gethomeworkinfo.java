/*
 * One homework entry from GethomeworkRltData's list, tied to a model by model_id.
 * CustomModelInfoBean.homeworkItem holds one of these for each model on screen.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Gethomeworkinfo implements Serializable {

	private String homework_desc;
	private String homework_id;
	private String model_id;
	private String path;
	private String step_properties_scores;

	public String getHomework_desc() {
		return homework_desc;
	}

	public String getHomework_id() {
		return homework_id;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getPath() {
		return path;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}
}
