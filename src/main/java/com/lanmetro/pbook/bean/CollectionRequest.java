/*
 * Request bean describing a collected book list or book: the list's id, name, label, type and
 * description, an age range, browse, collect and lend counters, a store date, and up to three
 * books in numbered code, title and photo fields. Because it extends Request,
 * JsonManage.getRequestJson serializes it together with os_type, version and is_encrypt, while
 * secret is skipped by the Ignore rule. With serializeNulls, every unset field still appears as
 * null.
 */
package com.lanmetro.pbook.bean;

/**
 * 书单(图书)收藏bean
 *
 */
public class CollectionRequest extends Request {
	/**
	 * Ages are strings, so a string comparison puts "12" before "3". Convert them before checking
	 * ranges.
	 */
	private String age_high;

	private String age_low;

	private String baginfo_desc;

	private String baginfo_id;

	private String baginfo_label;

	private String baginfo_name;

	private String baginfo_type;

	private String bagstore_id;

	/**
	 * Three books sit in parallel slots: book_codeN, book_titleN and book_photoN with the same N
	 * describe one book. Filling slot 2 therefore means setting all three fields ending in 2. With
	 * fewer than three books the later slots stay null and are sent as null.
	 */
	private String book_code1;

	private String book_code2;
	
	private String book_code3;

	/**
	 * The unnumbered photo and title sit beside the numbered slots and are independent of them.
	 * Setting book_photo does not fill book_photo1.
	 */
	private String book_photo;

	private String book_photo1;
	
	private String book_photo2;
	
	private String book_photo3;

	private String book_title;

	private String book_title1;

	private String book_title2;
	
	private String book_title3;

	/**
	 * Counters are strings, so incrementing one means parse, add and write back, for example "41"
	 * becomes "42". A null or non-numeric value fails at the parse.
	 */
	private String browse_times;

	private String collect_times;

	private String lend_times;

	/**
	 * Date text passes through with no format check.
	 */
	private String store_date;

	
	
	/**
	 * Accessors are plain field reads, and the caller must keep the numbered slots in step.
	 */
	public String getAge_high() {
		return age_high;
	}

	
	
	public String getAge_low() {
		return age_low;
	}

	
	
	public String getBaginfo_desc() {
		return baginfo_desc;
	}

	
	
	public String getBaginfo_id() {
		return baginfo_id;
	}

	
	
	public String getBaginfo_label() {
		return baginfo_label;
	}

	
	
	public String getBaginfo_name() {
		return baginfo_name;
	}

	
	
	public String getBaginfo_type() {
		return baginfo_type;
	}
	
	

	public String getBagstore_id() {
		return bagstore_id;
	}

	
	
	public String getBook_code1() {
		return book_code1;
	}

	
	
	
	public String getBook_code2() {
		return book_code2;
	}
	
	
	
	public String getBook_code3() {
		return book_code3;
	}

	public String getBook_photo() {
		return book_photo;
	}

	

	public String getBook_photo1() {
		return book_photo1;
	}
	
	
	
	public String getBook_photo2() {
		return book_photo2;
	}

	
	
	public String getBook_photo3() {
		return book_photo3;
	}

	public String getBook_title() {
		return book_title;
	}

	
	
	public String getBook_title1() {
		return book_title1;
	}
	
	

	public String getBook_title2() {
		return book_title2;
	}

	
	
	public String getBook_title3() {
		return book_title3;
	}

	public String getBrowse_times() {
		return browse_times;
	}

	
	
	public String getCollect_times() {
		return collect_times;
	}

	
	
	public String getLend_times() {
		return lend_times;
	}

	
	
	public String getStore_date() {
		return store_date;
	}

	
	
	/**
	 * Setters do no validation, so an empty string is sent as "" while a field never set goes out
	 * as null.
	 */
	public void setAge_high(String age_high) {
		this.age_high = age_high;
	}

	
	
	public void setAge_low(String age_low) {
		this.age_low = age_low;
	}

	
	
	public void setBaginfo_desc(String baginfo_desc) {
		this.baginfo_desc = baginfo_desc;
	}

	
	
	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	
	
	public void setBaginfo_label(String baginfo_label) {
		this.baginfo_label = baginfo_label;
	}

	
	
	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}

	
	
	public void setBaginfo_type(String baginfo_type) {
		this.baginfo_type = baginfo_type;
	}

	
	
	public void setBagstore_id(String bagstore_id) {
		this.bagstore_id = bagstore_id;
	}
	
	
	
	public void setBook_code1(String book_code1) {
		this.book_code1 = book_code1;
	}

	
	
	public void setBook_code2(String book_code2) {
		this.book_code2 = book_code2;
	}
	
	
	
	public void setBook_code3(String book_code3) {
		this.book_code3 = book_code3;
	}

	public void setBook_photo(String book_photo) {
		this.book_photo = book_photo;
	}

	
	
	public void setBook_photo1(String book_photo1) {
		this.book_photo1 = book_photo1;
	}

	
	
	public void setBook_photo2(String book_photo2) {
		this.book_photo2 = book_photo2;
	}

	
	
	public void setBook_photo3(String book_photo3) {
		this.book_photo3 = book_photo3;
	}

	public void setBook_title(String book_title) {
		this.book_title = book_title;
	}

	
	
	public void setBook_title1(String book_title1) {
		this.book_title1 = book_title1;
	}

	
	
	public void setBook_title2(String book_title2) {
		this.book_title2 = book_title2;
	}

	
	
	public void setBook_title3(String book_title3) {
		this.book_title3 = book_title3;
	}

	public void setBrowse_times(String browse_times) {
		this.browse_times = browse_times;
	}

	
	
	public void setCollect_times(String collect_times) {
		this.collect_times = collect_times;
	}
	
	

	public void setLend_times(String lend_times) {
		this.lend_times = lend_times;
	}

	
	
	public void setStore_date(String store_date) {
		this.store_date = store_date;
	}
}
