/*
 * Serializable container for a set of business-flow names and three maps, the last mapping integer
 * keys to UIDataBean entries. The constructor creates all four collections empty, so callers can
 * add to them at once.
 */
package com.lanmetro.pbook.bean.activity.syllable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DataBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	public DataBean()
	{
		busFlows = new HashSet<String>();
		objMap = new HashMap<String, Object>();
		linkedMap = new HashMap<String, Set<String>>();
		uiMap = new HashMap<Integer, UIDataBean>();
	}

	/**
	 * 增加一个新业务流程
	 * <p>
	 * 如果已存在，则不添加
	 * 
	 * @param busFlow
	 */
	public void resBusFlow(String busFlow)
	{
		// Registering the same flow twice leaves one entry, so callers need not check first.
		if (!this.busFlows.contains(busFlow))
			this.busFlows.add(busFlow);
	}

	public Set<String> busFlows;
	public Map<String, Object> objMap;
	public Map<String, Set<String>> linkedMap;
	public Map<Integer, UIDataBean> uiMap;
}
