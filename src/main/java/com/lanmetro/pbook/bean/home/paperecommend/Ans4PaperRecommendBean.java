package com.lanmetro.pbook.bean.home.paperecommend;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.newspaper.PaperecommendBean;
import java.util.List;

public class Ans4PaperRecommendBean extends Response {

	private List<PaperecommendBean> rlt_data;

	public List<PaperecommendBean> getRlt_data() {
		return rlt_data;
	}
}
