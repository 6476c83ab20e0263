/*
 * Shows the dictionary home screen: the signed-in member's photo, a progress bar the user cannot
 * drag with a count label, and a grid of catalogs. Each onResume sends a "/flip/flipcatalog.json"
 * request with this fragment as listener. onAfterNet hands the reply's data to bindHomeInfo, which
 * fills the bar and the grid and sets the lock flag. Grid taps read that same flag and loginVo:
 * they open the login screen or IndividualWordListActivity for the tapped catalog.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.dictionary.adapter.DictionaryHomeAdapter;
import com.lanmetro.pbook.bean.activity.dictionary.DictionaryHomeInfo;
import com.lanmetro.pbook.bean.activity.dictionary.DictionaryHomeRequestBean;
import com.lanmetro.pbook.bean.activity.dictionary.DictionaryHomeResultBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.MyGridView;

import app.util.AppCache;
import app.util2.EncodeUtils;
import app.helpers.CommonUtils;
import login.LoginLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Home dictionary
 * 
 */
public class DictionaryHomeFragment extends Fragment  implements INetinfo2Listener
{
	@BindView(R.id.iv_home)
	 public RoundImageView ivHome;
	@BindView(R.id.tv_progress)
	 public TextView tvProgress;
	@BindView(R.id.seek_progroess)
	 public SeekBar seekProgroess;
	@BindView(R.id.rv)
	public MyGridView rv;
	
	private Context context;
	
	private DictionaryHomeAdapter adapter;
	
	//数据源
	private List<DictionaryHomeInfo.FlipCataloglistBean> flipCatalogList = new ArrayList<>();
	//0：表示已解锁，1：表示未解锁
	private String lockStatus;
	
	/**
	 * Refreshed from AppCache on every onResume. Null means no member is signed in: bindHomeInfo
	 * then forces unlocked to true, and every grid tap opens the login screen instead of a
	 * catalog.
	 */
	private LoginBackVo loginVo; 
	
	/**
	 * The sense is inverted from the server value: lock_status "0" sets this to false and lets
	 * every catalog open. Any other value, including null, sets it to true.
	 */
	private boolean unlocked = true;//为true时只能进入第一个目录

	private String courseId;
	
	public Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_dictionary_home,container, false);
		// Binding must come before setupList, which uses seekProgroess and rv at once.
		unbinder = ButterKnife.bind(this, view);
		context = getActivity();
		setupList();
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The request is sent again on every resume, so coming back to this screen refreshes
		// progress and lock state.
		requestHomeData();

		// bindHomeInfo reads loginVo when the reply is handled, so locking follows whatever member
		// was cached at that moment.
		loginVo = AppCache.getMember();// 检查是否登录
		if (loginVo != null)
		{
			CommonUtils.loadImageWithDefaults(context, ivHome, loginVo.getCustomer_photo(), -1);
		}else{
			//未登录，只开放第一个目录
			unlocked = true;
		}
	}
	
	/**
	 * 所有首页数据已经准备好，此处绑定
	 */
	private void bindHomeInfo(DictionaryHomeInfo info) {
		// The view fields are null once unbind has run in onDestroyView.
		if (seekProgroess == null || tvProgress == null) {
			return;
		}
		showProgress(info.getMyflipcount(),info.getTotalflipcount());
		flipCatalogList = info.getFlipCataloglist();
		courseId = info.getCourse_id();
		lockStatus = info.getLock_status();
		// Example: "0" gives unlocked false and all catalogs open; "1" or a missing value gives
		// true and only the first opens.
		if("0".equals(lockStatus)){
			unlocked = false;
		}else{
			unlocked = true;
		}
		if(loginVo == null){
			unlocked = true;
		}
		adapter.setLockStatus(unlocked);
		adapter.setData(flipCatalogList);
	}
	
	private void setupList(){
		seekProgroess.setEnabled(false);//设置进度条不可拖动
		adapter = new DictionaryHomeAdapter(context);
		rv.setAdapter(adapter);
		// Taps are checked in this order. With no member, the login screen opens. With unlocked
		// true, only position 0 opens and other taps do nothing. With unlocked false, any position
		// opens.
		rv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(loginVo == null){
					startLoginActivity();
					return;
				}
				if(unlocked){
					if(0 == position){
						openCatalog(position);
					}
				}else{
					openCatalog(position);
				}
			}
			
		});
	}
	
	/**
	 * 进度条显示
	 */
	private void showProgress(String myflipcount,String totalflipcount){
		// Example: myflipcount "3" and totalflipcount "10" give max 10 and progress 3. The
		// secondary progress of 10 fills the whole track, and the label reads "3/10".
		seekProgroess.setMax(EncodeUtils.toInt(totalflipcount));
		seekProgroess.setProgress(EncodeUtils.toInt(myflipcount));
		seekProgroess.setSecondaryProgress(EncodeUtils.toInt(totalflipcount));
		StringBuffer tvprogressBuffer = new StringBuffer();
		tvprogressBuffer.append(EncodeUtils.toInt(myflipcount)).append("/").append(EncodeUtils.toInt(totalflipcount));
		tvProgress.setText(tvprogressBuffer.toString());
	}

	/**
	 * 网络请求到数据
	 */
	@Override
	public void onAfterNet(String actionName,
						   com.lanmetro.pbook.bean.Response response, NetErrorBean error, Object pojo)
	{
		switch (actionName)
		{
		case "/flip/flipcatalog.json":
			// Only a DictionaryHomeResultBean with non-null data is bound. error and pojo are
			// never read, so a failed request leaves the screen as it was.
			if(response != null && response instanceof DictionaryHomeResultBean){
				DictionaryHomeResultBean rsBean = (DictionaryHomeResultBean)response;
				if(rsBean != null){
					DictionaryHomeInfo info = rsBean.getRlt_data();
					if(info != null){
						bindHomeInfo(info);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取词典首页数据
	 */
	private void requestHomeData()
	{
		DictionaryHomeRequestBean dictionaryHomeRequestBean = new DictionaryHomeRequestBean();
		CommonUtils.NetRequester.request(dictionaryHomeRequestBean, this);
	}
	
	private void openCatalog(int position){
		// A null list, a position at or past its size, and a null entry are all ignored without
		// feedback.
		if(flipCatalogList != null && flipCatalogList.size() > position){
			DictionaryHomeInfo.FlipCataloglistBean bean = flipCatalogList.get(position);
			if(bean != null){
				String catalogId = bean.getCatalog_id();
				String catalogName = bean.getCatalog_name();
				Intent intent = new Intent(context, IndividualWordListActivity.class);
				intent.putExtra("id", catalogId);
				intent.putExtra("name", catalogName);
				context.startActivity(intent);
			}

		}
	}
	
	//跳转到登录页面
	private void startLoginActivity(){
		LoginLauncher.startLoginActivity(getActivity());
	}

}
