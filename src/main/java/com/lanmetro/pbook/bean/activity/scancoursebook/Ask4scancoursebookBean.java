/*
 * Request carrying a book code and customer id. It has no constructor, so it sets no path, result
 * type or version itself.
 */
package com.lanmetro.pbook.bean.activity.scancoursebook;

import com.lanmetro.pbook.bean.Request;

public class Ask4scancoursebookBean extends Request {

	private String book_code;
	private String customer_id;

	public void setBook_code(String book_code) {
		this.book_code = book_code;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
