/*
 * Plain mutable record for one book, holding author, title, ISBN, publisher, date, price, photo,
 * type, an age range and an is_muster flag. Every field is a String that starts as null. If parsed
 * with JsonManage's Gson, each field maps to a JSON key spelled exactly like the field name.
 */
package com.lanmetro.pbook.bean;

public class Book {
	/**
	 * The age bounds are text, so comparing them as strings puts "10" before "9". Parse them to
	 * numbers before any range check.
	 */
	private String age_high;
	
	private String age_low;
	
	private String book_author;
	
	private String book_code;
	
	private String book_date;
	
	private String book_desc;
	
	private String book_isbn;
	
	private String book_photo;
	
	/**
	 * Price is text as well, and no unit or format is fixed here. Parsing a null or blank value is
	 * left to the caller.
	 */
	private String book_price;
	
	private String book_publish;
	
	private String book_title;
	
	private String book_type;
	
	/**
	 * Kept as an untyped string, and no accessor turns it into a boolean.
	 */
	private String is_muster;

	
	
	/**
	 * Getters return the stored value unchanged, or null for any field never set.
	 */
	public String getAge_high() {
		return age_high;
	}

	
	
	public String getAge_low() {
		return age_low;
	}

	
	
	public String getBook_author() {
		return book_author;
	}

	
	
	public String getBook_code() {
		return book_code;
	}

	
	
	public String getBook_date() {
		return book_date;
	}

	
	
	public String getBook_desc() {
		return book_desc;
	}

	
	
	public String getBook_isbn() {
		return book_isbn;
	}

	
	
	public String getBook_photo() {
		return book_photo;
	}

	
	
	public String getBook_price() {
		return book_price;
	}

	
	
	public String getBook_publish() {
		return book_publish;
	}

	
	
	public String getBook_title() {
		return book_title;
	}

	
	
	public String getBook_type() {
		return book_type;
	}

	
	
	public String getIs_muster() {
		return is_muster;
	}

	
	
	/**
	 * Setters store whatever is passed, null included, with no trimming or validation.
	 */
	public void setAge_high(String age_high) {
		this.age_high = age_high;
	}

	
	
	public void setAge_low(String age_low) {
		this.age_low = age_low;
	}

	
	
	public void setBook_author(String book_author) {
		this.book_author = book_author;
	}

	
	
	public void setBook_code(String book_code) {
		this.book_code = book_code;
	}

	
	
	public void setBook_date(String book_date) {
		this.book_date = book_date;
	}

	
	
	public void setBook_desc(String book_desc) {
		this.book_desc = book_desc;
	}

	
	
	public void setBook_isbn(String book_isbn) {
		this.book_isbn = book_isbn;
	}

	
	
	public void setBook_photo(String book_photo) {
		this.book_photo = book_photo;
	}
	
	
	
	public void setBook_price(String book_price) {
		this.book_price = book_price;
	}

	
	
	public void setBook_publish(String book_publish) {
		this.book_publish = book_publish;
	}

	
	
	public void setBook_title(String book_title) {
		this.book_title = book_title;
	}

	
	
	public void setBook_type(String book_type) {
		this.book_type = book_type;
	}

	
	
	public void setIs_muster(String is_muster) {
		this.is_muster = is_muster;
	}
	
	
	
}
