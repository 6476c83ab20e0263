/*
 * Builds loading dialogs in code: a LinearLayout holding an animated spinner image and a line of
 * text, in a Dialog with the noneblackbg_dialog style. The static showLoading* methods create a
 * dialog, show it at once and return it. An instance instead wraps one dialog built by a
 * constructor; the caller shows it with showDialog, changes its text with setMessage and closes it
 * with dismiss or dismissSafely. setMessage finds the text by the view id each constructor assigns
 * from generateId.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import java.util.concurrent.atomic.AtomicInteger;

public class LoadingDialog2 {
	/**
	 * Built in each constructor and public, so callers can also reach the Dialog directly.
	 */
	public Dialog dialog;
	/**
	 * Id given to the message TextView so setMessage can find it again in the dialog's content.
	 */
	private int textViewId;
	/**
	 * Counter for view ids before API 17; starting at 1 keeps the first id positive and nonzero.
	 */
	private static final AtomicInteger idGenerator =new AtomicInteger(1);

	/**
	 *
	 * @param context 执行上下文对象
	 * @param cancel 是否可以取消
	 * @param direction 加载图标、提示文字的布局方位
	 */
	private static Dialog showLoading(Context context,
			String messageText,
			boolean cancel,
			boolean direction) {
		// unit is the int result of ActivityUtil.dpToPx(context, 1), and every size and margin
		// below is a multiple of it; e.g. with unit 3 the icon is 90 px square.
		int unit = (int) ActivityUtil.dpToPx(context, 1);
		LinearLayout.LayoutParams mLayoutParamsMatchWrap =
			new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams mLayoutParams =
				new LinearLayout.LayoutParams(30*unit,30*unit);
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setBackgroundColor(Color.WHITE);
		// true puts icon and text side by side, with the icon spaced top and bottom; false stacks
		// the text under the icon, with wider side margins on the icon.
		if (direction) {
			rootLayout.setOrientation(LinearLayout.HORIZONTAL);

			mLayoutParamsMatchWrap.setMargins(10*unit, 00, 35*unit, 00);
			mLayoutParams.setMargins(35*unit, 25*unit, 0, 25*unit);
		}else{
			rootLayout.setOrientation(LinearLayout.VERTICAL);

			mLayoutParamsMatchWrap.setMargins(10*unit, 5*unit, 10*unit, 15*unit);
			mLayoutParams.setMargins(35*unit, 25*unit, 35*unit, 0);
		}
		rootLayout.setGravity(Gravity.CENTER);
		ImageView loadImg = new ImageView(context);
		loadImg.setImageResource(R.drawable.publicloading);
		TextView loadTextView = new TextView(context);
		loadTextView.setText("请稍候...");
		Animation loadAnim = AnimationUtils.loadAnimation(context,
				R.anim.loading_animation);
		loadImg.startAnimation(loadAnim);
		// Null or empty messageText keeps the default text set above.
		if (!(messageText == null || "".equals(messageText))) {
			loadTextView.setText(messageText);
		}
		Dialog loadDialog = new Dialog(context,
				R.style.noneblackbg_dialog);
		loadDialog.setCancelable(cancel);
		rootLayout.addView(loadImg, mLayoutParams);
		rootLayout.addView(loadTextView, mLayoutParamsMatchWrap);
		// The wrap-content params are reused for the content view, so the dialog sizes to its
		// children.
		loadDialog.setContentView(rootLayout,mLayoutParamsMatchWrap);
		// Shown before returning, so the caller gets a visible dialog and must dismiss it.
		loadDialog.show();
		return loadDialog;
	}
	public static Dialog showLoadingWithText(Context context,
			String messageText,
			boolean cancel,
			boolean direction) {
		return showLoading(context, messageText, cancel, direction);
	}
	public static Dialog showLoadingDefault(Context context,
			boolean cancel,
			boolean direction) {
		return showLoading(context, "", cancel, direction);
	}
	/**
	 * Builds a vertical white cancelable layout with black text but does not show it; showDialog
	 * does that. The text stays the default until setMessage is called.
	 */
	public LoadingDialog2(Context context) {
		int unit = (int) ActivityUtil.dpToPx(context, 1);

		LinearLayout.LayoutParams mLayoutParamsMatchWrap = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				30 * unit, 30 * unit);
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);
		mLayoutParamsMatchWrap.setMargins(10 * unit, 5 * unit, 10 * unit,
				15 * unit);
		mLayoutParams.setMargins((int)(35 * unit), (int)(25 * unit), (int)(35 * unit), 0);
		rootLayout.setGravity(Gravity.CENTER);

		ImageView loadImg = new ImageView(context);
		loadImg.setImageResource(R.drawable.publicloading);
		TextView loadTextView = new TextView(context);
		loadTextView.setTextColor(Color.BLACK);
		loadTextView.setText("请稍候...");
		// This id is how setMessage's findViewById locates the TextView later.
		textViewId=generateId();
		loadTextView.setId(textViewId);
		Animation loadAnim = AnimationUtils.loadAnimation(context,R.anim.loading_animation);
		loadImg.startAnimation(loadAnim);

		dialog = new Dialog(context,R.style.noneblackbg_dialog);
		dialog.setCancelable(true);
		rootLayout.addView(loadImg, mLayoutParams);
		rootLayout.addView(loadTextView, mLayoutParamsMatchWrap); 
		LinearLayout.LayoutParams mTxtLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT); 
		dialog.setContentView(rootLayout,mLayoutParamsMatchWrap);
	}

	/**
	 * From API 17 on it delegates to View.generateViewId. Earlier, a compare-and-set loop returns
	 * the current counter value and advances it, retrying only when another thread changed the
	 * counter in between. Past 0x00FFFFFF the counter wraps to 1, keeping ids out of the range
	 * whose top byte is nonzero, which generated resource ids use. E.g. when the counter holds
	 * 0x00FFFFFF, that value is returned and the counter resets to 1.
	 */
	public static int generateId() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (; ; ) {
				final int result = idGenerator.get();
				int newValue =result+1;
				if (newValue > 0x00FFFFFF){
					newValue = 1;
				}
				if (idGenerator.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}
	/**
	 * A second look: horizontal transparent layout, white text and the green_loading image, with
	 * unit taken from dpToPx(context, 5), so all sizes here step in that larger unit. msg replaces
	 * the default text unless it is null or empty. Not shown until showDialog.
	 */
	public LoadingDialog2(Context context, String msg) {
		int unit = (int) ActivityUtil.dpToPx(context, 5);
		
		LinearLayout.LayoutParams mLayoutParamsMatchWrap = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				6 * unit, 6 * unit);
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.HORIZONTAL);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		mLayoutParamsMatchWrap.setMargins(2 * unit, 0, 7 * unit, 0);
		mLayoutParams.setMargins(unit, unit, unit, unit);
		rootLayout.setGravity(Gravity.CENTER);

		ImageView loadImg = new ImageView(context);
		loadImg.setImageResource(R.drawable.green_loading);
		TextView loadTextView = new TextView(context);
		loadTextView.setTextColor(Color.WHITE);
		loadTextView.setText("请稍候...");
		textViewId=generateId();
		loadTextView.setId(textViewId);
		Animation loadAnim = AnimationUtils.loadAnimation(context,R.anim.loading_animation);
		loadImg.startAnimation(loadAnim);
		if (!(msg == null || "".equals(msg))) {
			loadTextView.setText(msg);
		} 

		dialog = new Dialog(context,R.style.noneblackbg_dialog);
		dialog.setCancelable(true);
		rootLayout.addView(loadImg, mLayoutParams);
		rootLayout.addView(loadTextView, mLayoutParamsMatchWrap); 
 
		dialog.setContentView(rootLayout,mLayoutParamsMatchWrap);
	}
	/**
	 * If no view with textViewId is found, nothing changes; it works whether or not the dialog is
	 * showing.
	 */
	public void setMessage(String msg){
		if(dialog!=null){
			TextView txt=dialog.findViewById(textViewId);
			if(txt!=null)
				txt.setText(msg);
		}
	}

	public void dismiss() {
		if(dialog!=null)
			dialog.dismiss();
	}
	/**
	 * Dismisses only a showing dialog and swallows any exception from the check or the dismiss,
	 * including when dialog is null.
	 */
	public void dismissSafely() {
		try{
			if(dialog.isShowing()){
				dialog.dismiss();
			}
		}catch(Exception e){
			
		}
	}
	public void setCancelable2(boolean flag){
		dialog.setCancelable(flag);
	}
	/**
	 * Skips show when the dialog is already visible, so repeated calls do not stack; exceptions
	 * from show are ignored.
	 */
	public void showDialog(){
		try{
			if (dialog!=null&&!dialog.isShowing()) {
				dialog.show();
			}
		}catch (Exception e) {
		}
	}
	 
}
