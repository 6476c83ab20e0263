/*
 * Response whose rlt_data lists one OrgStudentListInfoBean per person: customer id, photo,
 * is_student flag, name and phone.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class OrgStudentListResultBean extends Response {

	private List<OrgStudentListInfoBean> rlt_data;

	public List<OrgStudentListInfoBean> getRlt_data() {
		return rlt_data;
	}

	public static class OrgStudentListInfoBean {
		private String customer_id;
		private String customer_photo;
		private String is_student;
		private String student_name;
		private String student_phone;

		public String getCustomer_id() {
			return customer_id;
		}

		public String getCustomer_photo() {
			return customer_photo;
		}

		public String getIs_student() {
			return is_student;
		}

		/**
		 * is_student is the only field with a setter, so the flag can be changed on the row in
		 * place. For example, a row can be updated after an action without being fetched again.
		 */
		public void setIs_student(String is_student) {
			this.is_student = is_student;
		}

		public String getStudent_name() {
			return student_name;
		}

		public String getStudent_phone() {
			return student_phone;
		}
	}
}
