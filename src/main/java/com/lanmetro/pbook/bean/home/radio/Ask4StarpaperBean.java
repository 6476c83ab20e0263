/*
 * A Request without fields of its own, whose constructor pairs it with Ans4StarpaperBean on
 * READING_PAPER_STAR and fills version, platform and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.home.radio;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class Ask4StarpaperBean extends Request {

	public Ask4StarpaperBean() {
		initNetConfig(Ask4StarpaperBean.class, Ans4StarpaperBean.class, ApiPaths.READING_PAPER_STAR);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}
}
