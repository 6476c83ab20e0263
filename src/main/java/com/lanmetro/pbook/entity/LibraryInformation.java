/*
 * Holds one library or lending record as a serializable bean of String fields. These cover book
 * bag details, book codes, titles and photos, lending dates and status, customer and recipient
 * contacts, and pickup site data. Besides flat text it carries one site object, a list of site
 * objects and a list of further LibraryInformation records, so one instance can serve both as a
 * single record and as a container of others. Every value is null until its setter runs, and
 * getters and setters pass references through without copying or checking.
 */
package com.lanmetro.pbook.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole graph reachable from here, so the contents of site, siteList
 * and list must also be serializable or writing fails with NotSerializableException.
 */
public class LibraryInformation implements Serializable{
	/**
	 * Fixing the version ID at 1 keeps older serialized forms readable after fields are added or
	 * removed, with missing fields left at null. Changing it makes every earlier stream fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Age bounds are text, and nothing checks that age_low is below age_high or that either is
	 * numeric.
	 */
	private String age_high;
	private String age_low;
	private String back_date;//归还时间
	private String baginfo_desc;
	private String baginfo_id;
	private String baginfo_label;
	private String baginfo_name;
	private String baginfo_type;
	private String bagstore_id;
	/**
	 * Three numbered code slots, paired by number with book_title1 to book_title3. The pairing
	 * exists only in the names, and nothing keeps a code and its title in step.
	 */
	private String book_code1;
	private String book_code2;
	private String book_code3;
	/**
	 * book_photo plus five numbered photo fields give six independent image slots; unused ones
	 * stay null.
	 */
	private String book_photo;
	private String book_photo1;
	private String book_photo2;
	private String book_photo3;
	private String book_photo4;
	private String book_photo5;
	private String book_title;
	private String book_title1;
	private String book_title2;
	private String book_title3;
	private String browse_times;
	private String can_delay;	
	private String collect_times;//收藏次数
	private String comment_score;
	private String contact_phone;
	/**
	 * A count held as text, set and read like every other field, with no link to the size of list
	 * or siteList.
	 */
	private String count;
	private String customer_id;
	private String customer_phone;
	private String date_range;		
	private String internalabel;
	private String lateback_date;
	private String latebagget_date;
	private String latebagout_date;
	private String lend_date;//提供时间
	private String lend_desc;
	private String lend_id;
	private String lend_score;
	private String lend_status;
	private String lend_times;
	private String plan_id;
	private String recipient_name;
	private String recipient_phone;
	/**
	 * site and siteList are independent: setting one does not touch the other, and nothing
	 * requires site to be an element of siteList.
	 */
	private SiteDetialRltData site;
	private List<SiteDetialRltData> siteList;
	private String site_address;//自提地点
	private String site_id;
	private String site_lendno;
	private String site_name;
	private String stock_status;
	private String store_date;//入库时间
	/**
	 * Nested records of this same type, so a caller can build a tree. The class keeps no parent
	 * link, and equals is not overridden, so lookups in this list compare by identity.
	 */
	private List<LibraryInformation> list;
	/**
	 * Each getter returns the stored value as is, or null when its setter has not run.
	 */
	public String getAge_high() {
		return age_high;
	}
	public String getAge_low() {
		return age_low;
	}
	public String getBack_date() {
		return back_date;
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
	public String getBook_photo4() {
		return book_photo4;
	}
	public String getBook_photo5() {
		return book_photo5;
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
	public String getCan_delay() {
		return can_delay;
	}
	public String getCollect_times() {
		return collect_times;
	}
	public String getComment_score() {
		return comment_score;
	}
	public String getContact_phone() {
		return contact_phone;
	}
	public String getCount() {
		return count;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public String getDate_range() {
		return date_range;
	}
	public String getInternalabel() {
		return internalabel;
	}
	public String getLateback_date() {
		return lateback_date;
	}
	public String getLatebagget_date() {
		return latebagget_date;
	}
	public String getLatebagout_date() {
		return latebagout_date;
	}
	public String getLend_date() {
		return lend_date;
	}
	public String getLend_desc() {
		return lend_desc;
	}
	public String getLend_id() {
		return lend_id;
	}
	public String getLend_score() {
		return lend_score;
	}
	public String getLend_status() {
		return lend_status;
	}
	public String getLend_times() {
		return lend_times;
	}
	
	public String getPlan_id() {
		return plan_id;
	}
	public String getRecipient_name() {
		return recipient_name;
	}
	public String getRecipient_phone() {
		return recipient_phone;
	}
	public SiteDetialRltData getSite() {
		return site;
	}
	/**
	 * Returns the held List itself, not a copy, so adding or removing entries through the result
	 * changes this record's site list.
	 */
	public List<SiteDetialRltData> getSiteList() {
		return siteList;
	}
	public String getSite_address() {
		return site_address;
	}
	public String getSite_id() {
		return site_id;
	}
	public String getSite_lendno() {
		return site_lendno;
	}
	public String getSite_name() {
		return site_name;
	}
	public String getStock_status() {
		return stock_status;
	}
	
	public String getStore_date() {
		return store_date;
	}
	/**
	 * Setters assign directly with no validation; a later call replaces the earlier value.
	 */
	public void setAge_high(String age_high) {
		this.age_high = age_high;
	}
	public void setAge_low(String age_low) {
		this.age_low = age_low;
	}
	public void setBack_date(String back_date) {
		this.back_date = back_date;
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
	public void setBook_photo4(String book_photo4) {
		this.book_photo4 = book_photo4;
	}
	public void setBook_photo5(String book_photo5) {
		this.book_photo5 = book_photo5;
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
	public void setCan_delay(String can_delay) {
		this.can_delay = can_delay;
	}
	public void setCollect_times(String collect_times) {
		this.collect_times = collect_times;
	}
	public void setComment_score(String comment_score) {
		this.comment_score = comment_score;
	}
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setDate_range(String date_range) {
		this.date_range = date_range;
	}
	public void setInternalabel(String internalabel) {
		this.internalabel = internalabel;
	}
	public void setLateback_date(String lateback_date) {
		this.lateback_date = lateback_date;
	}
	public void setLatebagget_date(String latebagget_date) {
		this.latebagget_date = latebagget_date;
	}
	public void setLatebagout_date(String latebagout_date) {
		this.latebagout_date = latebagout_date;
	}
	public void setLend_date(String lend_date) {
		this.lend_date = lend_date;
	}
	public void setLend_desc(String lend_desc) {
		this.lend_desc = lend_desc;
	}
	public void setLend_id(String lend_id) {
		this.lend_id = lend_id;
	}
	public void setLend_score(String lend_score) {
		this.lend_score = lend_score;
	}
	public void setLend_status(String lend_status) {
		this.lend_status = lend_status;
	}
	public void setLend_times(String lend_times) {
		this.lend_times = lend_times;
	}
	public void setPlan_id(String plan_id) {
		this.plan_id = plan_id;
	}
	public void setRecipient_name(String recipient_name) {
		this.recipient_name = recipient_name;
	}
	public void setRecipient_phone(String recipient_phone) {
		this.recipient_phone = recipient_phone;
	}
	/**
	 * Stores the caller's object reference, so later changes to that SiteDetialRltData object are
	 * seen through getSite.
	 */
	public void setSite(SiteDetialRltData site) {
		this.site = site;
	}
	/**
	 * Keeps the caller's List instance, so the caller and this record then share it; passing null
	 * clears it.
	 */
	public void setSiteList(List<SiteDetialRltData> siteList) {
		this.siteList = siteList;
	}
	public void setSite_address(String site_address) {
		this.site_address = site_address;
	}
	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}
	public void setSite_lendno(String site_lendno) {
		this.site_lendno = site_lendno;
	}
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}
	public void setStock_status(String stock_status) {
		this.stock_status = stock_status;
	}
	public void setStore_date(String store_date) {
		this.store_date = store_date;
	}
	/**
	 * Same sharing as the site list: the returned List is the one held here.
	 */
	public List<LibraryInformation> getList() {
		return list;
	}
	/**
	 * Stores the given list reference unchanged. Its elements are whatever LibraryInformation
	 * objects the caller put in it, and null is accepted.
	 */
	public void setList(List<LibraryInformation> list) {
		this.list = list;
	}
	
}
