/*
 * A Serializable bundle of plain string fields for a period, course, lesson, download type and
 * training. All of them start null and are assigned directly by callers.
 */
package com.lanmetro.pbook.bean.activity.intentbean;

import java.io.Serializable;

public class Intent2SteplistBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String period_pic, periodid, periodname, periodlistshare, istry, courseid, coursename, lessonid, lessonpic,
			downLoadType, training_id, training_name;

}
