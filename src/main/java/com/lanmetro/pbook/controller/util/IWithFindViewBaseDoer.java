/*
 * BaseDoer whose listener can also find views by resource id.
 */
package com.lanmetro.pbook.controller.util;

public abstract class IWithFindViewBaseDoer extends BaseDoer {
	public IWithFindViewBaseDoer(IWithFindViewBaseListener in_listener) {
		super(in_listener);
	}
}
