/*
 * A serializable pair of public int fields, newversion and oldversion, both 0 until set.
 */
package com.lanmetro.pbook.bean.home.homeadvert;

import java.io.Serializable;

public class DBean implements Serializable {

	public int newversion;
	public int oldversion;
}
