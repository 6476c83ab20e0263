package com.lanmetro.pbook.bean.activity.telralio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryPageDataBean implements Serializable {

	public String audioUrl;
	public String imgurl;
	public boolean isCurPage;
	public String timestamp;
	public List<TeeItemBean> timestampList = new ArrayList<TeeItemBean>();
	public String txt;

	/**
	 * Splits the text into its space separated words, each with its character range, and pairs them
	 * by position with the comma separated timestamps.
	 */
	public void initTxt(String text) {
		timestampList = new ArrayList<TeeItemBean>();
		if (text == null) {
			return;
		}
		String[] times = timestamp == null ? new String[0] : timestamp.split(",");
		int pos = 0;
		for (String line : text.split("\n+")) {
			for (String word : line.trim().split(" +")) {
				word = word.trim();
				if (word.isEmpty()) {
					continue;
				}
				TeeItemBean item = new TeeItemBean();
				item.letter = word;
				item.start = text.indexOf(word, pos);
				item.end = item.start + word.length() - 1;
				pos = item.end + 1;
				int i = timestampList.size();
				if (i < times.length) {
					item.timestamp = times[i].trim();
				}
				timestampList.add(item);
			}
		}
	}
}
