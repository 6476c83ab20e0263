/*
 * Request that sends one comment id to COMMON_COMMENT_DELETE. It expects only the bare
 * CommonResultBean back.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class DeleteCommentRequestBean extends Request {

	private String comment_id;

	public DeleteCommentRequestBean() {
		initNetConfig(DeleteCommentRequestBean.class, CommonResultBean.class, ApiPaths.COMMON_COMMENT_DELETE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
}
