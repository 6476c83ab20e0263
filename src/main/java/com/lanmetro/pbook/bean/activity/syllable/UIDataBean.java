/*
 * Serializable description of a UI element: a public integer id, a description, and sets of bound
 * business-flow names and bound data field names. bindBusFlow, bindData and des return this so
 * calls can be chained, for example new UIDataBean().bindBusFlow("a").bindData("b").des("c").
 */
package com.lanmetro.pbook.bean.activity.syllable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class UIDataBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	public UIDataBean()
	{
		this.busFlows = new HashSet<String>();
		this.dataList = new HashSet<String>();
	}

	public UIDataBean bindBusFlow(String busFlow)
	{
		this.busFlows.add(busFlow);
		return this;
	}

	public UIDataBean bindData(String fieldName)
	{
		this.dataList.add(fieldName);
		return this;
	}

	public UIDataBean des(String des)
	{
		this.des = des;
		return this;
	}

	public Set<String> getBusFlows()
	{
		return busFlows;
	}

	public Set<String> getDataList()
	{
		return dataList;
	}

	public String getDes()
	{
		return des;
	}

	/**
	 * Replaces the whole set; after a null argument, bindBusFlow throws NullPointerException.
	 */
	public void setBusFlows(Set<String> busFlows)
	{
		this.busFlows = busFlows;
	}

	public void setDataList(Set<String> dataList)
	{
		this.dataList = dataList;
	}

	public void setDes(String des)
	{
		this.des = des;
	}

	/**
	 * id
	 */
	public int id;
	/**
	 * 描述
	 */
	private String des;
	/**
	 * 绑定的业务流程
	 */
	private Set<String> busFlows;

	/**
	 * 绑定的数据
	 */
	private Set<String> dataList;
}
