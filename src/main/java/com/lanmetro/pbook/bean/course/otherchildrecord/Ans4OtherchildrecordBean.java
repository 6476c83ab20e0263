/*
 * Answer holding other children's records for a step as OtherChildRecordBean entries.
 */
package com.lanmetro.pbook.bean.course.otherchildrecord;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4OtherchildrecordBean extends Response {

	private List<OtherChildRecordBean> rlt_data;

	public List<OtherChildRecordBean> getRlt_data() {
		return rlt_data;
	}
}
