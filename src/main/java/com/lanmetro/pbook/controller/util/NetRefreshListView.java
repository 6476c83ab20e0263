/*
 * Drives a pull-to-refresh list that loads data page by page. The constructor gets the list view
 * from the listener, builds the inner ListAdapter over the list field, and wires item clicks and
 * refresh gestures back to the listener. A pull from the top, or any pull while the total size is
 * zero or less, asks for page 1 in refresh mode. A pull from the bottom asks for the next page in
 * append mode when next() reports more rows, and otherwise calls isEnd. Replies come in through
 * doUIAfternet, which posts to a Handler that clears or appends rows and notifies the adapter;
 * onNetFailure steps the page index back after a failed append.
 */
package com.lanmetro.pbook.controller.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.MyMusicItemBean;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.ui.holder.ViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络刷新结构框，将页面的展示和逻辑抽离开来。
 *
 */
public class NetRefreshListView<T> {
	public PullToRefreshListView listView;
	public MyBaseAdapter adapter;
	public List list=new ArrayList(4);//网络请求返回的数据集合。
	private String jjNetype;//网络类型
	private int index=1;//当前分页下标
	private boolean isRefresh=true;//true刷新clear，false添加add
	public INetRefreshListListener m_listener;
	public static final int DRAWITHCOURSE=1;
	public static final int DRAWITHEMPTY=2;
	/**
	 * A Handler built with no Looper argument binds to the constructing thread's Looper, so list
	 * changes and notifyDataSetChanged run on that thread whichever thread calls doUIAfternet.
	 */
	private Handler handler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DRAWITHCOURSE:
				m_listener.drawUIWithList(jjNetype);
				// Clearing only in refresh mode keeps earlier pages: with 5 rows, an appended page
				// of 5 gives 10, while a refresh returning 5 gives 5.
				if(isRefresh){
					list.clear();
				}
				list.addAll((List)msg.obj);
				adapter.notifyDataSetChanged();
				break;
			case DRAWITHEMPTY:
				// The list is left as it is, so rows from earlier pages stay in the adapter.
				m_listener.drawUIWithEmptyList(jjNetype);
				break;
			}
		}
	};
	public IAdapterRefrshListener jjAdapterListener;
	public static interface INetRefreshListListener{
		public PullToRefreshListView onGetPullToRefreshListView(String netype);
		public void drawUIWithList(String netype);//draw
		public void drawUIWithEmptyList(String netype);//draw;
		public void isEnd(String netype);//没有更多数据时调用。
		public void netList(int index,String netype);//netrequest;
		public void onItemClickListener(int position,String netype);
		public void setAdapterConvert(ViewHolder holder, Object t,String netype);
		public Context getContext();
		public int getDataTotalSize(String netype);
		
	}
	
	/**
	 * onGetPullToRefreshListView and getContext are called here, so the listener must already
	 * answer them; any exception is only logged, and fields set after the failing step stay unset.
	 */
	public NetRefreshListView(String netype,int layout,INetRefreshListListener listener){
		try {
			m_listener=listener;
			listView=m_listener.onGetPullToRefreshListView(netype);
			Class clas=ListAdapter.class;
			Class<?>[] argClass={NetRefreshListView.class,Context.class,int.class,List.class};
			// ListAdapter is a non-static inner class, so its constructor takes the enclosing
			// NetRefreshListView first; this is why argClass starts with NetRefreshListView.class
			// and newInstance receives this.
			Constructor ccd=clas.getConstructor(argClass);
			adapter=(ListAdapter)ccd.newInstance(this,m_listener.getContext(),layout,list);
			jjNetype=netype;
			listView.getRefreshableView().setAdapter(adapter);
			listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					m_listener.onItemClickListener(position,jjNetype);
				}
			});
			listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
				public void onRefresh() {
					// With total size 0, a pull from the bottom also restarts at page 1 instead of
					// asking for page 2.
					if(listView.isPullFromTop()||(!listView.isPullFromTop()&&m_listener.getDataTotalSize(jjNetype)<=0)){
						index=1;isRefresh=true;
						m_listener.netList(index, jjNetype);
					}else{
						isRefresh=false;
						if(next()){
							// The index is raised before the request; if it fails, onNetFailure
							// lowers it again. Example: from index 2 a bottom pull asks for 3, a
							// failure sets 2, and the next pull asks for 3 again.
							index++;m_listener.netList(index, jjNetype);
						}else{
							listView.onRefreshComplete();
							m_listener.isEnd(jjNetype);
							// Returns early because the refresh state has already been completed
							// just above.
							return;
						}
					}
					// Completes the gesture as soon as the request is started, not when the reply
					// arrives.
					listView.onRefreshComplete();
				}
			});
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}
	
	/**
	 * Outside the music list, more rows exist while loaded rows are fewer than the total: 10
	 * loaded of 12 gives true, 12 of 12 gives false.
	 */
	private boolean next(){
		if(jjNetype.equals("/course/coursemusiclist.json")){
			return nextMusicList();
		}else{
			if(list.size()<m_listener.getDataTotalSize(jjNetype)){
				return true;
			}else{
				return false;
			}
		}
	}
	
	/**
	 * Counts only rows whose isLib() is true, so every element must be a MyMusicItemBean; with 10
	 * rows, 6 of them lib, and a total of 6 it returns false.
	 */
	private boolean nextMusicList(){
		int count=0;
		List<MyMusicItemBean> list2=list;
		for(MyMusicItemBean bean:list2){
			if(bean.isLib()){
				count++;
			}
		}
		if(count<m_listener.getDataTotalSize(jjNetype)){
			return true;
		}
		return false;
		
	}
	
	/**
	 * @param in_list 网络返回的数据集合
	 */
	public void doUIAfternet(List in_list){
		// A null or empty page sends DRAWITHEMPTY, which leaves the rows already shown.
		if(in_list!=null&&in_list.size()>0){
			Message message=new Message();
			message.what=DRAWITHCOURSE;
			message.obj=in_list;
			handler.sendMessage(message);
		}else{
			handler.sendEmptyMessage(DRAWITHEMPTY);
		}
	}
	
	/**
	 * A failed request: a page asked for by a pull from the bottom is asked for again by the next one.
	 */
	public void onNetFailure(){
		// Only append mode moved the index forward; refresh mode keeps page 1.
		if(!isRefresh){
			index--;
		}
	}
	
	public List<T> getAdapterList(){
		return adapter.getList();
	}
	
	/**
	 * Optional; until it is set, updateView does nothing.
	 */
	public void initeAdapterListener(IAdapterRefrshListener in_listener){
		jjAdapterListener=in_listener;
	}
	
	/**
	 * Row binding goes back to the listener's setAdapterConvert together with the net type.
	 */
	public class ListAdapter extends MyBaseAdapter<T>{

		public ListAdapter(Context context, int mItemLayoutId, List<T> mDatas) {
			super(context, mItemLayoutId, mDatas);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void setConvert(ViewHolder holder, T t) {
			m_listener.setAdapterConvert(holder, t, jjNetype);
		}

		/**
		 * Does nothing for a null view or when no adapter listener is set.
		 */
		public void updateView(View view,int position) {
			if(view==null){
				return ;
			}
			if (jjAdapterListener!= null) {
				jjAdapterListener.onUpdateView(view,position);
			}
		}
	}
	
	public static interface IAdapterRefrshListener {
		public void onUpdateView(View view,int position);
	}
	
	/**
	 * Same request as a pull from the top, made from code; it leaves the list view's refresh state
	 * untouched.
	 */
	public void refresh(){
		index=1;isRefresh=true;
		m_listener.netList(index, jjNetype);
	}
}
