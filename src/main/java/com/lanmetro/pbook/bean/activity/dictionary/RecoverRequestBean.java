/*
 * Request that sends one word id to the FLIP_DELETE_CUSTOMIZED path. It expects the bare
 * CommonResultBean back, so a caller gets no payload beyond what Response holds.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

public class RecoverRequestBean extends Request {

	private String word_id;

	public RecoverRequestBean() {
		initNetConfig(RecoverRequestBean.class, CommonResultBean.class, ApiPaths.FLIP_DELETE_CUSTOMIZED);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}
}
