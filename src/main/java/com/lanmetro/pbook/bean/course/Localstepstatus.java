/*
 * Public-field status record for one step and phone number.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.Date;

public class Localstepstatus implements Serializable {

	public String courseid;
	public String lessonid;
	public String periodid;
	public String phonenum;
	public Date rectime;
	/**
	 * status is a Boolean, so it can also be null.
	 */
	public Boolean status;
	public String stepid;
}
