/*
 * A Request with no fields of its own; its constructor names the request-answer pair and path,
 * then sets the version, the StatisHelper platform type and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.home.paperecommend;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class Ask4PaperRecommendBean extends Request {

	public Ask4PaperRecommendBean() {
		initNetConfig(Ask4PaperRecommendBean.class, Ans4PaperRecommendBean.class, ApiPaths.READING_PAPER_RECOMMEND);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}
}
