package com.lanmetro.pbook.bean.activity.telralio;

import java.io.Serializable;
import java.util.List;

/**
 * One word of a read-along text: its characters start..end (end inclusive) and the time in
 * milliseconds at which the audio reaches it.
 */
public class TeeItemBean implements Serializable {

	public int end;
	public String letter;
	public int start;
	public String timestamp;

	/**
	 * The index of the last word whose timestamp is not after the position, or -1 before the first.
	 */
	public static int getCurTeeIndex(long position, List<TeeItemBean> tees) {
		int index = -1;
		if (tees == null) {
			return index;
		}
		for (int i = 0; i < tees.size(); i++) {
			String ts = tees.get(i).timestamp;
			if (ts == null || ts.isEmpty()) {
				continue;
			}
			try {
				if (Long.parseLong(ts.trim()) <= position) {
					index = i;
				}
			} catch (NumberFormatException e) {
				// a word without a usable time is skipped
			}
		}
		return index;
	}
}
