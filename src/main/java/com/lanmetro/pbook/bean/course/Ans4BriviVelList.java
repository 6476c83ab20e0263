package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import com.lanmetro.pbook.bean.Response;

/**
 * Reply type that Ask4BriviVelList binds in initNetConfig; rlt_data stays null until set.
 */
public class Ans4BriviVelList extends Response implements Serializable {
	private BriviVelListRltDataBean rlt_data;

	public BriviVelListRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(BriviVelListRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
