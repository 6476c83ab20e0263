/*
 * Serializable Response subtype that carries a list of Stepmodelinfo as rlt_data, and
 * Ask4Stepmodel names it as its reply type.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import java.io.Serializable;
import java.util.List;

public class Ans4Stepmodel extends Response implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<Stepmodelinfo> rlt_data;

	public List<Stepmodelinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Stepmodelinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
