/*
 * A Response whose rlt_data is a list of Paperclassinfo, returned by the getter as the same list
 * reference.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Paperclassinfo;
import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class PaperclassinfoResponse extends Response {

	private List<Paperclassinfo> rlt_data;

	public List<Paperclassinfo> getRlt_data() {
		return rlt_data;
	}
}
