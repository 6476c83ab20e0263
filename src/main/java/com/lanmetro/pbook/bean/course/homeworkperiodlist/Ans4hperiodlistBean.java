/*
 * Answer holding the list of homework periods as HPLBean entries.
 */
package com.lanmetro.pbook.bean.course.homeworkperiodlist;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4hperiodlistBean extends Response {

	private List<HPLBean> rlt_data;

	public List<HPLBean> getRlt_data() {
		return rlt_data;
	}
}
