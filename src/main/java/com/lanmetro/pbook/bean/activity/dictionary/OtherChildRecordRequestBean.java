/*
 * Request that sends one word id to the FLIP_OTHER_CUSTOMIZED path.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class OtherChildRecordRequestBean extends Request {

	private String word_id;

	/**
	 * Each instance is tied here to its result type, so the reply is read as an
	 * OtherChildRecordResultBean list.
	 */
	public OtherChildRecordRequestBean() {
		initNetConfig(OtherChildRecordRequestBean.class, OtherChildRecordResultBean.class, ApiPaths.FLIP_OTHER_CUSTOMIZED);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}
}
