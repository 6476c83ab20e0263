package com.lanmetro.pbook.bean.home.homeadvert;

import java.io.Serializable;

/**
 * Base of the xUtils DbUtils table beans: the int field id is the table's key.
 */
public abstract class EntityBase implements Serializable {

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
