/*
 * Shows one pager page's disc picture and spins it with an endless rotation that broadcasts start
 * and stop. newInstance stores the bean and page number in the arguments, and onCreateView reads
 * them back and loads the bean's pic into the disc image. While the fragment is resumed, its
 * AniReceiver handles the stop and end actions. The angle reached is kept in rotation so a later
 * start resumes from it. onPause unregisters the receiver and cancels any running spin.
 */
package com.lanmetro.pbook.activity.courseactivity.coursestep;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.DiscAniBean;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.logging.Logger;

public class BralabexDiscFragment extends Fragment {
	/**
	 * Despite its name, this key stores the bean; the page number goes under FragmentNUM as a
	 * string.
	 */
	private static final String PAGE_NUMBER_KEY="pageNumber";
	private String pageIndex;
	private ImageView discImage;
	private ObjectAnimator rotateAnimator;
	private Bitmap discBitmap;
	private BralabexBean bean;
	/**
	 * Last animated angle in degrees. startAnimation runs from rotation-360 to rotation, so a spin
	 * cancelled at 90 restarts from -270 toward 90, which looks the same, and the disc does not
	 * jump.
	 */
	private float rotation=0f;
	private static final String TAG="BralabexDiscFragment";
	public static final String ACTION_ANI_STOP = "BralabexDiscFragment.BROADCAST_ANI_STOP";
	public static final String ACTION_ANI_END = "BralabexDiscFragment.BROADCAST_ANI_END";
	public static final String ACTION_ANI_KEY = "BralabexDiscFragment.BROADCAST_ANI_KEY";
	/**
	 * Created in onCreateView, registered in onResume and unregistered in onPause. onDestroy
	 * unregisters it again, and the catch there covers the receiver already being gone.
	 */
	public BralabexDiscFragment.AniReceiver aniReceiver;

	/**
	 * 关闭唱片动画
	 */
	private void pauseAnimation() {
		try {
			Log.i(TAG, "动画暂停前  次序 [" + this.pageIndex + "].  " + describeAnimationState());
			if (rotateAnimator != null) {
				// cancel leaves the disc at its current angle, which the update listener has
				// already stored in rotation.
				rotateAnimator.cancel();
			}else{
				Log.i(TAG,"动画暂停异常 ["+rotateAnimator+"], ["+discImage+"].");
			}
			Log.i(TAG, "动画暂停后  次序 [" + this.pageIndex + "].  " + describeAnimationState());
		} catch (Exception e) {
			Log.e(TAG, "暂停" + e.toString());
		}
		
	}
	
	/**
	 * Builds a log line saying which of the image, its view animation and the animator are null,
	 * and whether the animator is running.
	 */
	private String describeAnimationState(){
		StringBuffer sb = new StringBuffer(128);
		sb.append("图片 [").append(discImage == null ? "空]" : "不空]").append("    ");
		if (discImage != null) {
			sb.append("图片动画 [").append(discImage.getAnimation() == null ? "空]" : "不空]").append("    ");
		}
		sb.append("objAnim [").append(rotateAnimator == null ? "空]" : "不空]").append("    ");
		if(rotateAnimator != null){
			if(rotateAnimator.isRunning()){
				sb.append("objAnim动画 [运行]").append("    ");
			}else{
				sb.append("objAnim动画 [不运行]").append("    ");
			}
		}
		return sb.toString();
		
	}
	
	/**
	 * 开启唱片动画
	 */
	private void startAnimation() {
		
			try {
				Log.i(TAG, "动画开启前  次序 [" + this.pageIndex + "].  " + describeAnimationState());
				if (discImage != null) {
					// A new animator is built only when none exists or the old one has stopped, so
					// a start while spinning does nothing.
					if (rotateAnimator == null || (rotateAnimator != null && !rotateAnimator.isRunning())) {
						rotateAnimator = ObjectAnimator.ofFloat(discImage, "Rotation", rotation-360,rotation);
						// One full turn every 15 seconds at constant speed, repeating until
						// cancelled.
						rotateAnimator.setDuration(15000);
						rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);  
						rotateAnimator.setInterpolator(new LinearInterpolator());   
						rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);   
						rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animation) {

								rotation= (Float) animation.getAnimatedValue();
							}
						});
						rotateAnimator.start(); 
						
					}else {
						Log.i(TAG, "动画开启 不需要开启]");
					}
				}else{
					Log.i(TAG, "动画开启 不需要开启]");
				}
				Log.i(TAG, "动画开启后  次序 [" + this.pageIndex + "].  " + describeAnimationState());
			} catch (Exception e) {
				Log.e(TAG, "开始" + e.toString());
			}
	}
	
	/**
	 * 创建唱片碎片，并添加相关信息
	 */
	public static BralabexDiscFragment newInstance(int pageNumber,BralabexBean bean){
		BralabexDiscFragment fragment = new BralabexDiscFragment();
		Bundle args = new Bundle();
		args.putSerializable(PAGE_NUMBER_KEY, bean);
		args.putString("FragmentNUM", String.valueOf(pageNumber));
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bralabex_disc_fragment_layout, container,
				false);
		try {
			aniReceiver = new AniReceiver();
			Bundle arguments = getArguments();
			// A fragment made without newInstance has no arguments; the resulting exception is
			// logged and the view is returned without a picture.
			bean = (BralabexBean) arguments.getSerializable(PAGE_NUMBER_KEY);
			pageIndex = arguments.getString("FragmentNUM");
			discImage = rootView.findViewById(R.id.circlediscimg);
			Log.d("GXR", "开始加载图片 [" + this.pageIndex + "]");
			// The picture loads asynchronously, and the bitmap is set on discImage only when
			// loading completes.
			ImageLoader.getInstance().loadImage(bean.pic, new SimpleImageLoadingListener() {
				 @Override
				 public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					 try {
						 Log.d("GXR", "加载图片完毕 [" + BralabexDiscFragment.this.pageIndex + "]");
						 discBitmap = loadedImage;
						 
						 discImage.setImageBitmap(discBitmap);
						 
					 }catch (Exception e) {
						 Log.e("GXR", e.toString());
					}
				 }
			});		
		} catch (Exception e) {
			Log.e("GXR", e.toString());
		}		
		return rootView;
	}
	private BralabexBean getBean(){
		return bean;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			Logger.info("关闭播放页面");
			getActivity().unregisterReceiver(aniReceiver);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	public class AniReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i(TAG, "listendiscfragment接受的消息信息: %s" + intent.getAction() + "  次序 [" + pageIndex + "].");
			try {
				// A stop action pauses every page's disc. Other actions carry a DiscAniBean and
				// affect only the page whose bean url matches.
				if (intent.getAction().equals(ACTION_ANI_STOP)) {
					pauseAnimation();
				}else{
					DiscAniBean aniBean = (DiscAniBean) intent.getSerializableExtra(ACTION_ANI_KEY);
					if(aniBean.isAni&&aniBean.url.equals(getBean().url)){
						startAnimation();
					}
					if(!aniBean.isAni&&aniBean.url.equals(getBean().url)){
						pauseAnimation();
					}
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		 // Listens only while resumed; onPause unregisters the receiver.
		 IntentFilter filter = new IntentFilter();
 		 filter.addAction(ACTION_ANI_STOP);
		 filter.addAction(ACTION_ANI_END);
		 getActivity().registerReceiver(aniReceiver, filter);
	}
	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG,"onpause "+describeAnimationState());
		try {
			getActivity().unregisterReceiver(aniReceiver);
		} catch (Exception e) {
			Logger.error(e);
		}
		// A spin that is still running is cancelled so a hidden page does not keep animating;
		// rotation keeps the angle for the next start.
		if (rotateAnimator != null && rotateAnimator.isRunning()) {
			rotateAnimator.cancel();
		}
	}

}
