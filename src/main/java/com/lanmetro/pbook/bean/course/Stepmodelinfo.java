/*
 * One model within a step: server data such as its type, text, picture, audio, url, coordinates,
 * timing and syllable list, with its step, stepinfo, homework result and try flag beside it. Each
 * instance also owns a CustomModelInfoBean for screen state.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.activity.syllable.SyllableNetItemBean;
import java.io.Serializable;
import java.util.List;

public class Stepmodelinfo implements Serializable {

	private String course_id;
	/**
	 * Created with the object, so it is non-null for an instance made by the constructor. With no
	 * setter, callers change its fields in place; it starts with -1 playing and recording start
	 * times and qaselectindex -1.
	 */
	private CustomModelInfoBean customModelInfoBean = new CustomModelInfoBean();
	/**
	 * gethomeworkRltData has a getter only, so it stays as received.
	 */
	private GethomeworkRltData gethomeworkRltData;
	private boolean istry;
	private String model_action;
	private String model_audio;
	private String model_color;
	private String model_coordinate;
	private String model_group;
	private String model_id;
	private String model_name;
	private String model_pic;
	private String model_resources;
	private String model_text;
	private String model_time;
	private String model_timestamp;
	private String model_type;
	private String model_url;
	private String model_validity;
	private String step_id;
	/**
	 * step_type and stepinfo have setters but no getters in this class.
	 */
	private String step_type;
	private Stepinfo stepinfo;
	private List<SyllableNetItemBean> syllable_list;

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public CustomModelInfoBean getCustomModelInfoBean() {
		return customModelInfoBean;
	}

	public GethomeworkRltData getGethomeworkRltData() {
		return gethomeworkRltData;
	}

	public boolean istry() {
		return istry;
	}

	public void setIstry(boolean istry) {
		this.istry = istry;
	}

	public String getModel_action() {
		return model_action;
	}

	public String getModel_audio() {
		return model_audio;
	}

	public String getModel_color() {
		return model_color;
	}

	public String getModel_coordinate() {
		return model_coordinate;
	}

	public String getModel_group() {
		return model_group;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getModel_name() {
		return model_name;
	}

	public String getModel_pic() {
		return model_pic;
	}

	public String getModel_resources() {
		return model_resources;
	}

	public String getModel_text() {
		return model_text;
	}

	public String getModel_time() {
		return model_time;
	}

	public String getModel_timestamp() {
		return model_timestamp;
	}

	public String getModel_type() {
		return model_type;
	}

	public String getModel_url() {
		return model_url;
	}

	public String getModel_validity() {
		return model_validity;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}

	public void setStepinfo(Stepinfo stepinfo) {
		this.stepinfo = stepinfo;
	}

	public List<SyllableNetItemBean> getSyllable_list() {
		return syllable_list;
	}
}
