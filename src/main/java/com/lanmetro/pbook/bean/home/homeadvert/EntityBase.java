package com.lanmetro.pbook.bean.home.homeadvert;

import java.io.Serializable;

/**
 * Base of the DbUtils table beans: the int field id is each row's key.
 */
public abstract class EntityBase implements Serializable {

	public int id;
}
