/*
 * A serializable holder of two string fields and an int type field, read and written directly.
 */
package com.lanmetro.pbook.bean.home;

import java.io.Serializable;

public class ScanCourseQRBean implements Serializable {

	public String coupon_code_str;
	public String course_id;
	public int type;
}
