/*
 * Request for ApiPaths.FLIP_CATALOG whose reply is parsed as DictionaryHomeResultBean. The
 * constructor sets the version, the platform and is_encrypt "0", and the class adds no fields.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class DictionaryHomeRequestBean extends Request {

	public DictionaryHomeRequestBean() {
		initNetConfig(DictionaryHomeRequestBean.class, DictionaryHomeResultBean.class, ApiPaths.FLIP_CATALOG);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}
}
