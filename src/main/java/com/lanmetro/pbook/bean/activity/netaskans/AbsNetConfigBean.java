/*
 * Base class for beans that records which request class, reply class and URL path belong together,
 * plus the concrete class name. Subclasses call initNetConfig in their constructor, and that call
 * replaces the empty default config created here.
 */
package com.lanmetro.pbook.bean.activity.netaskans;

import com.lanmetro.pbook.bean.Ignore;

public abstract class AbsNetConfigBean {

	@Ignore
	public NetAskAnsConfigBean config;

	@Ignore
	private String rft_classname;

	public AbsNetConfigBean() {
		config = new NetAskAnsConfigBean();
		// getClass returns the runtime subclass, so rft_classname holds the concrete bean's full
		// name, such as that of LoginRequestBean, rather than the name of this abstract class.
		rft_classname = getClass().getName();
	}

	public String getRft_classname() {
		return rft_classname;
	}

	public void initNetConfig(Class ask, Class ans, String url) {
		// A fresh config is built on each call instead of changing the old one, so any earlier
		// reference to config keeps its previous values.
		config = new NetAskAnsConfigBean();
		config.ask = ask;
		config.ans = ans;
		config.url = url;
		config.selfClass = getClass();
	}

	public void setRft_classname(String rft_classname) {
		this.rft_classname = rft_classname;
	}

}
