/*
 * Comment list plus its total, kept as a String; unlike the result beans it does not extend
 * Response.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class TrainingCommentListRltDataBean implements Serializable {

	private List<TrainingCommentListItemBean> commentList;
	private String total;

	public List<TrainingCommentListItemBean> getCommentList() {
		return commentList;
	}

	public String getTotal() {
		return total;
	}
}
