/*
 * Request for ApiPaths.FLIP_WORD whose reply is parsed as IndividualWordListResultBean. The
 * constructor sets the version, the platform and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class IndividualWordListRequestBean extends Request {

	/**
	 * The catalog id and the page id are both strings, set by the caller before the request is
	 * sent.
	 */
	private String catalog_id;
	private String page_id;

	public IndividualWordListRequestBean() {
		initNetConfig(IndividualWordListRequestBean.class, IndividualWordListResultBean.class, ApiPaths.FLIP_WORD);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCatalog_id(String catalog_id) {
		this.catalog_id = catalog_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
}
