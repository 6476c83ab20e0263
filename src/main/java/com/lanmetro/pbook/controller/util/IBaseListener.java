/*
 * Supplies the Context that BaseDoer reads in its constructor.
 */
package com.lanmetro.pbook.controller.util;

import android.content.Context;

public interface IBaseListener {
	//getContext
	public Context onGetContext();
}
