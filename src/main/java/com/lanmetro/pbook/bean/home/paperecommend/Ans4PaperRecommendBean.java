/*
 * A Response whose rlt_data list holds PaperecommendBean entries; the constructor passes
 * initNetConfig the same request class, answer class and ApiPaths path as Ask4PaperRecommendBean.
 */
package com.lanmetro.pbook.bean.home.paperecommend;

import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.newspaper.PaperecommendBean;
import java.util.List;

public class Ans4PaperRecommendBean extends Response {

	private List<PaperecommendBean> rlt_data;

	public Ans4PaperRecommendBean() {
		// rlt_data has no setter here, so the getter returns null until the field is filled.
		initNetConfig(Ask4PaperRecommendBean.class, Ans4PaperRecommendBean.class, ApiPaths.READING_PAPER_RECOMMEND);
	}

	public List<PaperecommendBean> getRlt_data() {
		return rlt_data;
	}
}
