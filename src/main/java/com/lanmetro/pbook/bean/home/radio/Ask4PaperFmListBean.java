/*
 * A Request whose constructor pairs it with Ans4PaperFmListBean on READING_PAPER_FM_LIST and fills
 * version, platform type and is_encrypt "0"; callers then set page_id and paper_type, which have
 * setters only.
 */
package com.lanmetro.pbook.bean.home.radio;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class Ask4PaperFmListBean extends Request {

	/**
	 * page_id starts at 0 and paper_type at null until their setters run.
	 */
	private int page_id;
	private String paper_type;

	public Ask4PaperFmListBean() {
		initNetConfig(Ask4PaperFmListBean.class, Ans4PaperFmListBean.class, ApiPaths.READING_PAPER_FM_LIST);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}
}
