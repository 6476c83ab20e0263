/*
 * Word-detail reply. rlt_data is a list, so it may hold several entries, none, or be null.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class IndividualWordDetailResultBean extends Response {

	private List<IndividualWordDetailInfo> rlt_data;

	public List<IndividualWordDetailInfo> getRlt_data() {
		return rlt_data;
	}
}
