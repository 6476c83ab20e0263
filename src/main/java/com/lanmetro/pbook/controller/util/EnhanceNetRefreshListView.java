/*
 * Connects a NetRefreshListView, which handles paging and list drawing, to a NetAskAnsDoer, which
 * sends requests. It acts as the list view's listener, forwarding drawing, click, row-binding,
 * context and size calls to its own IListener, and as the doer's network listener. A page request
 * from the list goes through netList, which builds [page index, page size, optional extra] for the
 * doer. On success it stores the answer and hands the IListener's data list to the list view; on
 * failure it lets the list view step its page index back.
 */
package com.lanmetro.pbook.controller.util;

import android.content.Context;

import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * with NetRefreshListView
 */
public class EnhanceNetRefreshListView implements
INetinfoListener,NetRefreshListView.INetRefreshListListener{
	/**
	 * Last successful answer, returned by getNesAns; null until the first success.
	 */
	private Object ansinfo;
	/**
	 * Page size sent as the second request element; defaults to 5.
	 */
	private int count=5;
	
	public static interface IListener{
		public PullToRefreshListView onGetPullToRefreshListView(String netype);
		public void drawUIWithList(String netype);//draw
		public void drawUIWithEmptyList(String netype);//draw;
		public void drawEndUI(String netype);//draw,end of the list;
		public void onItemClickListener(int position,String netype);
		public void setAdapterConvert(ViewHolder holder, Object t,String netype);
		public Context getContext();
		public int getDataTotalSize(String netype);
		public List getDataList(String netype);
	}
	
	public IListener jjListener;
	public NetRefreshListView netRefreshListView;
	public NetAskAnsDoer doer;
	public String jjnetype;
	
	public EnhanceNetRefreshListView(String netype, int layout, IListener listener){
		jjnetype=netype;
		jjListener=listener;
		netRefreshListView=new NetRefreshListView(netype, layout, this);
		doer=new NetAskAnsDoer(this);
	}
	
	/**
	 * Zero or negative values are ignored and the previous size stays; because count is read on
	 * each netList, a change applies from the next request.
	 */
	public void initCount(int count){
		if(count<=0){
			return;
		}
		this.count=count;
	}
	
	/**
	 * Stores the extra request info and loads the first page.
	 * @param in_extra
	 */
	public void init(List<Object> in_extra){
		// The extra is stored before the first request so that netList can append it.
		doer.initAskInfo(jjnetype, in_extra);
		netList(1, jjnetype);
	}
	public Object getNesAns(){//提供netRefreshListView返回的数据
		return ansinfo;
	}
	
	/**
	 * With index 2, count 5 and extra E the list is [2, 5, E]; with no extra it is [2, 5]. Only
	 * the course list path goes to netCourseInfo; every other type goes to netInfo with its
	 * netype.
	 */
	public void netList(int index, String netype) {
		if(netype.equals("/course/courselist.json")){
			List<Object> list=new ArrayList<Object>();
			list.add(index);list.add(count);
			if(doer.jjNetExtraInfo!=null){
				list.add(doer.jjNetExtraInfo);
			}
			doer.netCourseInfo(list);
		}else{
			List<Object> list=new ArrayList<Object>();
			list.add(index);list.add(count);
			if(doer.jjNetExtraInfo!=null){
				list.add(doer.jjNetExtraInfo);
			}
			doer.netInfo(list, netype);
		}
	}
	
	/**
	 * in_netype is ignored in favour of jjnetype. ansinfo is stored before getDataList runs, so
	 * getNesAns already returns this answer during that call. The rows shown come from the
	 * IListener, not straight from in_ans.
	 */
	public void onSuccessAfterNet(String in_netype, Object in_ans, Object in_extra) {
		ansinfo=in_ans;
		netRefreshListView.doUIAfternet(jjListener.getDataList(jjnetype));
	}
	
	/**
	 * Code and message are ignored; the only effect is the list view's page rollback.
	 */
	public void onFailuerAfterNet(String in_netype, String in_code,
			String in_msg, Object in_extra) {
		netRefreshListView.onNetFailure();
	}
	
	
	public void isEnd(String netype) {
		jjListener.drawEndUI(netype);
	}
	
	public PullToRefreshListView onGetPullToRefreshListView(String netype) {
		return jjListener.onGetPullToRefreshListView(netype);
	}

	public Context getContext() {
		return jjListener.getContext();
	}

	
	public void drawUIWithList(String netype) {
		jjListener.drawUIWithList(netype);
	}


	public void drawUIWithEmptyList(String netype) {
		jjListener.drawUIWithEmptyList(netype);
	}
	
	/**
	 * Returns the adapter's rows, not a list kept by this class.
	 */
	public List getAdapterList(){
		return netRefreshListView.getAdapterList();
	}
	
	public void onItemClickListener(int position, String netype) {
		jjListener.onItemClickListener(position, netype);
	}
	
	public void setAdapterConvert(ViewHolder holder, Object t,String netype) {
		jjListener.setAdapterConvert(holder, t, netype);
	}

	public int getDataTotalSize(String netype) {
		return jjListener.getDataTotalSize(netype);
	}
	
	
}
