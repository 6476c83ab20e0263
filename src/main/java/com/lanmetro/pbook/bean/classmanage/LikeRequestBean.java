/*
 * Request for liking or unliking one item, named by a product detail id and a product type. The
 * path is fixed at construction, so a new instance is needed when the status flips.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class LikeRequestBean extends Request {

	private String product_detail_id;
	private String product_type;

	/**
	 * admirationStatus is the row's current status: "1" (liked) sends the unlike, anything else the like.
	 */
	public LikeRequestBean(String admirationStatus) {
		// For example, a status of "1" goes to COMMON_ADMIRE_DELETE, while null, "0" or "2" all go
		// to SYSTEMUTIL_COMMON_ADMIRE. Writing "1".equals keeps a null status from throwing.
		initNetConfig(LikeRequestBean.class, CommonResultBean.class,
				"1".equals(admirationStatus) ? ApiPaths.COMMON_ADMIRE_DELETE : ApiPaths.SYSTEMUTIL_COMMON_ADMIRE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}
}
