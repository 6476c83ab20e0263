/*
 * Public-field order details: delivery name, phone, address and postcode, region codes, a coupon
 * code string and showlesson.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class OrderAddressBean implements Serializable {

	public String city_code;
	public String coupon_code_str;
	public String delivery_address;
	public String delivery_name;
	public String delivery_phone;
	public String delivery_post;
	public String district_code;
	public String province_code;
	public String showlesson;
}
