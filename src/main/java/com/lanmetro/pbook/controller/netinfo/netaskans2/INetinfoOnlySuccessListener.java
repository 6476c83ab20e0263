/*
 * Callback that receives a parsed response and the caller's extra object.
 */
package com.lanmetro.pbook.controller.netinfo.netaskans2;

import com.lanmetro.pbook.bean.Response;

/**
 * 成功后的回调 
 *
 */
public interface INetinfoOnlySuccessListener 
{
	public void onAfterNet(Response ansinfo,Object in_extra);
}
