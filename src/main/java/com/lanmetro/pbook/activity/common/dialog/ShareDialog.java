/*
 * A dialog fragment anchored to the bottom of the screen that shares caller-supplied text to one
 * specific app through a plain-text ACTION_SEND intent. Callers set the text, subject and suffix
 * with setShareContent before the user taps. Tapping the image runs shareAndDismiss, which appends
 * the suffix to the subject and calls shareViaLine. The cancel label only dismisses. onStart sizes
 * the window each time the dialog becomes visible.
 */
package com.lanmetro.pbook.activity.common.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;

import java.util.List;

public class ShareDialog extends DialogFragment implements View.OnClickListener {

	private ImageView iv;
	private TextView tv_cancel;

	private String shareText;
	private String shareSubject;
	private String shareSuffix;
	private static final String TAG = "ShareDialog";

	private void bindViews(View rootView) {
		iv = rootView.findViewById(R.id.iv);
		tv_cancel = rootView.findViewById(R.id.tv_cancel);

		iv.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
	}

	/**
	 * The three fields stay null until this is called, and shareAndDismiss reads them as they are
	 * at tap time.
	 */
	public void setShareContent(String shareText, String shareSubject, String shareSuffix) {
		this.shareText = shareText;
		this.shareSubject = shareSubject;
		this.shareSuffix = shareSuffix;
	}

	/**
	 * The dialog is dismissed whether or not a matching app was found, because the boolean from
	 * shareViaLine is not checked.
	 */
	public void shareAndDismiss() {
		shareViaLine(shareText, shareSubject + this.shareSuffix);
		this.dismiss();
	}

	/**
	 * Returns true only when an activity that accepts the intent has a package name or activity
	 * name containing the fixed package string, compared in lowercase. The first such match wins
	 * and the intent is pinned to its package, so no chooser appears. Otherwise it returns false
	 * and starts nothing.
	 */
	public boolean shareViaLine(String text, String subject) {
		boolean result = false;
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/*");
		share.putExtra(Intent.EXTRA_TEXT, text);

		PackageManager pm = ApplicationController.getInstance().getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
		if (resInfo == null) {
			return false;
		}

		for (ResolveInfo info : resInfo) {
			if (info.activityInfo.packageName.toLowerCase().contains("jp.naver.line.android")
					|| info.activityInfo.name.toLowerCase().contains("jp.naver.line.android")) {
				share.putExtra(Intent.EXTRA_SUBJECT, subject);
				share.putExtra(Intent.EXTRA_TEXT, text);
				share.setPackage(info.activityInfo.packageName);
				result = true;
				break;
			}
		}
		if (!result) {
			return false;
		}
		startActivity(share);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv:
			shareAndDismiss();
			break;

		case R.id.tv_cancel:
			this.dismiss();
			break;

		default:
			break;
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// setStyle takes effect because it runs before super.onCreateDialog builds the Dialog with
		// the chosen theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
		return super.onCreateDialog(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_share, container, false);
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().setCanceledOnTouchOutside(true);
		Window window = getDialog().getWindow();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The width fills the screen and the height is 40% of the screen height. For a display
		// 1920 pixels tall: 1920*2=3840, *2=7680, /10=768 pixels.
		windowParams.height = (dm.heightPixels * 2) * 2 / 10;
		
		window.setAttributes(windowParams);
	}

	public String getDialogName() {
		return TAG;
	}

}
