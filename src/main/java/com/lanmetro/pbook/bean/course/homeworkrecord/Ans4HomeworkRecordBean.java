/*
 * Answer holding a list of HomeworkRecordBean entries, one for each homework record.
 */
package com.lanmetro.pbook.bean.course.homeworkrecord;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4HomeworkRecordBean extends Response {

	private List<HomeworkRecordBean> rlt_data;

	public List<HomeworkRecordBean> getRlt_data() {
		return rlt_data;
	}
}
