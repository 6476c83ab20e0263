/*
 * Holds a list of IndividualWordInfo entries with a total that arrives as a String, so callers
 * parse it before counting.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;
import java.util.List;

public class IndividualWordListResultData implements Serializable {

	private List<IndividualWordInfo> flipWordList;
	private String total;

	public List<IndividualWordInfo> getFlipWordList() {
		return flipWordList;
	}

	public String getTotal() {
		return total;
	}
}
