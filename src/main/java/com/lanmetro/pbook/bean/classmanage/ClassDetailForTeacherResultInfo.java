/*
 * Only the nested CourseListBean is declared here.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class ClassDetailForTeacherResultInfo implements Serializable {

	public static class CourseListBean implements Serializable {
		private String course_id;
		private String course_name;
		private String course_square_pic;
		/**
		 * select is the one mutable field. It has a getter and setter, so a list item can be
		 * marked chosen in place.
		 */
		private boolean select;

		public String getCourse_id() {
			return course_id;
		}

		public String getCourse_name() {
			return course_name;
		}

		public String getCourse_square_pic() {
			return course_square_pic;
		}

		public boolean isSelect() {
			return select;
		}

		public void setSelect(boolean select) {
			this.select = select;
		}
	}
}
