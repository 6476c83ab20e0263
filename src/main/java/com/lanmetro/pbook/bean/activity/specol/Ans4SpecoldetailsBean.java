/*
 * Response whose rlt_data is a single SpecolDetailItemBean. Unlike its siblings, it also declares
 * Serializable.
 */
package com.lanmetro.pbook.bean.activity.specol;

import com.lanmetro.pbook.bean.Response;
import java.io.Serializable;

public class Ans4SpecoldetailsBean extends Response implements Serializable {

	private SpecolDetailItemBean rlt_data;

	public SpecolDetailItemBean getRlt_data() {
		return rlt_data;
	}
}
