package com.lanmetro.pbook.bean.customerbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of a wheel or list adapter: its texts and image urls by key.
 */
public class AdapterItem implements Serializable {

	public HashMap<String, String> valueMap = new HashMap<String, String>();

	public String get(String key) {
		return valueMap.get(key);
	}
}
