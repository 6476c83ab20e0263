/*
 * A Request without fields of its own, whose constructor pairs it with Ans4FMBean on
 * READING_PAPER_FM and fills version, platform type and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.home.radio;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class Ask4FMBean extends Request {

	public Ask4FMBean() {
		initNetConfig(Ask4FMBean.class, Ans4FMBean.class, ApiPaths.READING_PAPER_FM);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}
}
