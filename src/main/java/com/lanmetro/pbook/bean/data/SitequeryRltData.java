/*
 * Site query results: the Sites list and a total, which is zero when absent.
 */
package com.lanmetro.pbook.bean.data;

import com.lanmetro.pbook.bean.Sites;
import java.io.Serializable;
import java.util.List;

public class SitequeryRltData implements Serializable {

	private List<Sites> sites;
	private int total;

	public List<Sites> getSites() {
		return sites;
	}

	public int getTotal() {
		return total;
	}
}
