/*
 * Callback for one network reply: parsed response or error bean, plus caller's extra object.
 */
package com.lanmetro.pbook.controller.netinfo.netaskans2;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;

public interface INetinfo2Listener {
	void onAfterNet(String netinfotype,Response ansinfo,NetErrorBean in_object,Object in_extra);
}
