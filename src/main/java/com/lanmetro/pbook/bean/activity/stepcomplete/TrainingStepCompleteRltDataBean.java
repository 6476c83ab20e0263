/*
 * Serializable holder for the certificate returned when a training step is completed: an id, a
 * name and a picture value, all plain strings with no checks.
 */
package com.lanmetro.pbook.bean.activity.stepcomplete;

import java.io.Serializable;

public class TrainingStepCompleteRltDataBean implements Serializable {
	/**
	 * A fixed value keeps serialized copies readable as long as the field list stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String certificate_id, certificate_name, certificate_pic;

	public String getCertificate_id() {
		return certificate_id;
	}

	public String getCertificate_name() {
		return certificate_name;
	}

	public String getCertificate_pic() {
		return certificate_pic;
	}

	public void setCertificate_id(String certificate_id) {
		this.certificate_id = certificate_id;
	}

	public void setCertificate_name(String certificate_name) {
		this.certificate_name = certificate_name;
	}

	public void setCertificate_pic(String certificate_pic) {
		this.certificate_pic = certificate_pic;
	}

}
