/*
 * Result holder for one page of a lend query: three LibraryInformation lists, a page marker and a
 * total count stored as text, each with a plain getter and setter.
 */
package com.lanmetro.pbook.entity;

import java.util.List;

/**
 * 借阅查询之借阅中图书
 * 
 */
public class QueryLend {

    private List<LibraryInformation> bags;
    private List<LibraryInformation> lends; //未归还库借阅中的图书
    private String page_id;
    private List<LibraryInformation> stores; // 未归还超市柜子借阅中的图书
    /**
     * The count is a string, and no code here keeps it equal to the sizes of the three lists. Any
     * list may also be null until it is set.
     */
    private String total; //借阅中图书总数
    
    
	public List<LibraryInformation> getBags() {
		return bags;
	}
	public List<LibraryInformation> getLends() {
		return lends;
	}
	public String getPage_id() {
		return page_id;
	}
	public List<LibraryInformation> getStores() {
		return stores;
	}
	public String getTotal() {
		return total;
	}
	public void setBags(List<LibraryInformation> bags) {
		this.bags = bags;
	}
	public void setLends(List<LibraryInformation> lends) {
		this.lends = lends;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public void setStores(List<LibraryInformation> stores) {
		this.stores = stores;
	}
	public void setTotal(String total) {
		this.total = total;
	}
    
}
