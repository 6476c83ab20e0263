/*
 * Shows a small prompt window whose text and buttons depend on the string stored under
 * BACKGROUND_KEY in the starting intent; without that extra it closes at once. onCreate inflates
 * the layout and injects the annotated views, then a switch hands off to one show method per
 * prompt type, and each of these sets the message and the button listeners. Confirming a network
 * or download prompt closes the window and sends a broadcast; the two broadcasts that carry the
 * Serializable read from FRONT_ITEM_KEY also call markNetPausedAsPaused on the DownloadController.
 * The memory and download error prompts only close.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.util.IGxtConstants;

import app.cache.download.DownloadController;

import java.io.Serializable;

public class CourseResDialogActivity extends Activity implements
		IGxtConstants {

	/**
	 * Extra keys and the values accepted under BACKGROUND_KEY; a sender must use these exact
	 * strings or no prompt case matches.
	 */
	public static final String FRONT_ITEM_KEY = "KEY_FRONTITEM";
	public static final String BACKGROUND_KEY = "KEY_ISBACKGROUND";
	public static final String TYPE_FRONT_NET = "TYPE_FRONT4NET";
	public static final String TYPE_BACK_NET = "TYPE_BACK4NET";
	public static final String TYPE_DOWN_HINT = "TYPE_DOWNHINT";
	public static final String TYPE_DOWN_ERROR = "TYPE_DOWNERROR";
	public static final String TYPE_SMALL_MEM = "TYPE_SMALLMEM";

	@ViewInject(R.id.title)
	public TextView titleView;
	@ViewInject(R.id.message)
	public TextView messageView;

	@ViewInject(R.id.cancel_btn)
	public Button cancelButton;
	@ViewInject(R.id.confirm_btn)
	public Button confirmButton;

	public DownloadController downloadHelper = new DownloadController();
	/**
	 * Set only by the cases that need to remember their type; it stays null for the memory and
	 * download error prompts.
	 */
	public String currentType = null;
	public Serializable frontItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courseresdialog_layout);
		// ViewUtils.inject must run after setContentView so the annotated fields are found in the
		// inflated layout; until then they are null.
		ViewUtils.inject(this);
		Intent intent = getIntent();
		if(!intent.hasExtra(BACKGROUND_KEY)){
			finish();
			return;
		}
		String type = intent.getStringExtra(BACKGROUND_KEY);
		// A type string that matches none of the cases leaves the layout's default text and no
		// click listener on either button.
		switch (type) {
		case TYPE_FRONT_NET:
			currentType = FRONT_ITEM_KEY;
			// frontItem is null when the sender omits FRONT_ITEM_KEY, and it is then broadcast as
			// null.
			frontItem = intent
					.getSerializableExtra(FRONT_ITEM_KEY);
			show34GClickHint();
			break;
		case TYPE_BACK_NET:
			currentType = TYPE_BACK_NET;
			show34GHint();
			break;
		case TYPE_SMALL_MEM:
			showMemLimitHint();
			break;
		case TYPE_DOWN_HINT:
			currentType = TYPE_DOWN_HINT;
			frontItem = intent
					.getSerializableExtra(FRONT_ITEM_KEY);
			showDownloadHint();
			break;
		case TYPE_DOWN_ERROR:
			showDownloadFail();
			break;
		}
	}

	private void showDownloadHint() {
		messageView.setText(getResources().getString(
				R.string.net_course_downhint));
		// Single-button prompt: with cancel hidden, confirm is the only on-screen way out.
		cancelButton.setVisibility(View.GONE);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() only schedules the close, so the statements after it in this listener
				// still run.
				finish();
				downloadHelper.markNetPausedAsPaused();
				Intent intent = new Intent();
				intent.putExtra(FRONT_ITEM_KEY, frontItem);
				intent.setAction("com.huisharing.pbook.intent.action.courseres.DODOWNLOADING");
				sendBroadcast(intent);
			}
		});
	}

	private void showDownloadFail() {
		messageView.setText(getResources().getString(
				R.string.net_course_downfail));
		cancelButton.setVisibility(View.GONE);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 2/3/4G_网络点击时提示
	private void show34GClickHint() {
		messageView.setText(getResources().getString(R.string.net_34g_hint));
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				downloadHelper.markNetPausedAsPaused();
				Intent intent = new Intent();
				intent.putExtra(FRONT_ITEM_KEY, frontItem);
				intent.setAction("com.huisharing.pbook.intent.action.courseres.34GONCLICK");
				sendBroadcast(intent);
			}
		});
	}

	// 2/3/4G_网络下载时提示
	private void show34GHint() {
		messageView.setText(getResources().getString(R.string.net_34g_hint));
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent();
				intent.setAction("com.huisharing.pbook.intent.action.courseres.34G_CONTINUE");
				sendBroadcast(intent);
			}
		});
	}

	private void showMemLimitHint() {
		messageView.setText(getResources().getString(R.string.mem_limit_hint));
		cancelButton.setVisibility(View.GONE);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onPause() {
		// Zero animation resources turn off the exit transition, so the window disappears without
		// animating.
		overridePendingTransition(0, 0);
		super.onPause();
	}
}
