/*
 * Filter and paging request for browsing bags. Label, type, bag-name and book-name filters are
 * held as text, while sort order and paging are ints.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * @说明: 精品课程筛选请求
 */

@SuppressWarnings("serial")
public class BagQueryRequest extends Request {

	private String baginfo_label;// 精品课程标签代码，精品课程有若干标签，如0或者，0:书包，1:绘本，2:游戏,空是全部。
	private String baginfo_name;// 书包名字模糊检索
	private String baginfo_type;// 精品课程类型代码，精品课程有若干标签，如0或者，0:故事，1:动画,2:游戏,空是全部
	private String book_name;// 书名模糊检索
	/**
	 * As an int it reads 0 when never set, so an unset request sends 0 rather than 1.
	 */
	private int order_by;// 排序代码，空或1：综合排序，2：最新上架，3：不同数量人浏览，4：即将下架
	/**
	 * Page number; 0 if unset.
	 */
	private int page_id;// 请求页号
	/**
	 * Items per page; 0 if unset.
	 */
	private int count;// 每页数量

	public String getBaginfo_label() {
		return baginfo_label;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public String getBaginfo_type() {
		return baginfo_type;
	}

	public String getBook_name() {
		return book_name;
	}

	public int getCount() {
		return count;
	}

	public int getOrder_by() {
		return order_by;
	}

	public int getPage_id() {
		return page_id;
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

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOrder_by(int order_by) {
		this.order_by = order_by;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
