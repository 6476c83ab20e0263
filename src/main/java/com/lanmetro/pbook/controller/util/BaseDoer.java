/*
 * Base for helpers that keep a listener and read its Context once in the constructor, so the
 * listener must be non-null; subclasses supply init.
 */
package com.lanmetro.pbook.controller.util;

import android.content.Context;

import com.lanmetro.pbook.util.IGxtConstants;

import app.stats.IntentConstants;

public abstract class BaseDoer  implements IGxtConstants,IntentConstants{

	public IBaseListener jjBaseListener;
	public Context jjBaseContext;
	
	public BaseDoer(IBaseListener in_listener){
		jjBaseListener=in_listener;
		jjBaseContext=jjBaseListener.onGetContext();
	}
	
	public abstract void init();
	
}
