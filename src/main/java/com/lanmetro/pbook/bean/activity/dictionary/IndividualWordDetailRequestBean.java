/*
 * Request for ApiPaths.FLIP_WORD_DETAIL whose reply is parsed as IndividualWordDetailResultBean.
 * The constructor sets the version, the platform and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class IndividualWordDetailRequestBean extends Request {

	/**
	 * Both the id and the name can be set, and nothing here requires either one.
	 */
	private String word_id;
	private String word_name;

	public IndividualWordDetailRequestBean() {
		initNetConfig(IndividualWordDetailRequestBean.class, IndividualWordDetailResultBean.class, ApiPaths.FLIP_WORD_DETAIL);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}

	public void setWord_name(String word_name) {
		this.word_name = word_name;
	}
}
