/*
 * Response whose rlt_data lists one ClassStudentListInfoBean per student, with photo, learned and
 * not-learned values, order id, age and name.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class ClassStudentListResultBean extends Response {

	private List<ClassStudentListInfoBean> rlt_data;

	public List<ClassStudentListInfoBean> getRlt_data() {
		return rlt_data;
	}

	/**
	 * Only student_age and student_name have setters, so these two fields can be overwritten in
	 * place on a row after it is read. Every other value stays as it was received.
	 */
	public static class ClassStudentListInfoBean {
		private String customer_photo;
		private String learned;
		private String not_learned;
		private String order_id;
		private String student_age;
		private String student_name;

		public String getCustomer_photo() {
			return customer_photo;
		}

		public String getLearned() {
			return learned;
		}

		public String getNot_learned() {
			return not_learned;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getStudent_age() {
			return student_age;
		}

		public void setStudent_age(String student_age) {
			this.student_age = student_age;
		}

		public String getStudent_name() {
			return student_name;
		}

		public void setStudent_name(String student_name) {
			this.student_name = student_name;
		}
	}
}
