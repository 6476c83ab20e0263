/*
 * Listener that adds view lookup by resource id to Context supply.
 */
package com.lanmetro.pbook.controller.util;

import android.view.View;

public interface IWithFindViewBaseListener extends IBaseListener {
	//View findViewById
	public View onFindViewById(int resource);
}
