/*
 * Builds action-sheet dialogs anchored to the bottom of the screen on an Activity context, and
 * reports the user's choice back to the caller. Each method inflates its own layout into a Dialog
 * with the R.style.ActionSheet theme and sizes it from the display metrics. It then wires click
 * listeners, anchors the window to the bottom, shows the dialog and returns it so the caller can
 * dismiss it later. The choice dialogs report an integer code through DialogActionListener. The
 * floor-input dialogs instead post a Message to a handler field of the activity passed in. Every
 * method casts the context to Activity, so the context must be an Activity.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.LanneNoActivity;
import com.lanmetro.pbook.activity.specol.specolpagedetails.SpecolPageActivity;
import com.lanmetro.pbook.activity.specol.specolpagedetails.SpecolWebPageActivity;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util2.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 处理commit评论弹出选择器的工具类
 */
public class ActionSheetDialogs implements IGxtConstants {

	/**
	 * Private, so the class is used only through its static show methods and constants.
	 */
	private ActionSheetDialogs() {

	}

	/**
	 * Only showCommentViewModeDialog reports these four codes (11 to 14); the other choice dialogs
	 * pass small codes that start at 0.
	 */
	public static final int ITEM_POSITIVE = 11;//正序
	public static final int ITEM_REVERSE = 12;//倒序
	public static final int ITEM_FLOOR = 13;//楼层
	/**
	 * Sent by the view-mode dialog when its cancel item is tapped, after the dialog has been
	 * dismissed.
	 */
	public static final int ITEM_CANCEL = 14;

	/**
	 * Callback for the choice dialogs. The meaning of the integer depends on which show method
	 * built the dialog. It is called from click handlers, which run on the UI thread.
	 */
	public static interface DialogActionListener {
		void onActionSelected(int action);
	}

	/**
	 * Four-item sheet: the local item reports 0, "again" reports 1, cancel reports 2 and camera
	 * reports 3. Only the local handler calls the listener before dismissing, so only there is the
	 * dialog still showing while the listener runs.
	 */
	public static Dialog showPhotoChangeDialog(final Context context,
			final DialogActionListener listener) {
		// The layout is inflated with a null parent, so the layout_ attributes on its root element
		// are not applied and the minimum width is set by hand below.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.paper_cmt_changephotodialog, null);
		// Metrics are read through the Activity's window manager; a context that is not an
		// Activity fails this cast with ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		// The sheet is kept 20dp narrower than the screen. For example, 1080 pixels at density 3.0
		// gives 1080 - 60 = 1020 pixels. The int cast truncates any fractional pixel.
		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));
		TextView again = layout
				.findViewById(R.id.txt_posting_addpic_dialog_again);
		TextView txt_posting_addpic_dialog_local = layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		TextView txt_posting_addpic_dialog_camera = layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		TextView btn_cancel = layout.findViewById(R.id.cancel);
		txt_posting_addpic_dialog_local
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onActionSelected(0);
						dialog.dismiss();
					}
				});
		again.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(1);
			}
		});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(2);
			}
		});
		txt_posting_addpic_dialog_camera
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						listener.onActionSelected(3);
					}
				});
		// getAttributes() returns the window's own parameter object, so these assignments change
		// it directly. With Gravity.BOTTOM the sheet sits on the lower edge, and x and y are read
		// as offsets relative to that gravity.
		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0;
		localLayoutParams.y = -1000;
		localLayoutParams.gravity = Gravity.BOTTOM;
		// Notifies the dialog of the edited attributes before the content is set and the dialog is
		// shown.
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		// The dialog is already visible when the caller gets it back; the returned reference is
		// the only way for the caller to dismiss it outside the item handlers.
		dialog.show();
		return dialog;
	}

	/**
	 * Choice sheet on the posting_addpic_dialog layout: local reports 0, camera 1 and cancel 2.
	 * Unlike showAddPicSimpleDialog, which uses the same layout, it recolours all three items.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showAddPicDialog(final Context context,
			final DialogActionListener listener) {
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.posting_addpic_dialog, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));
		TextView txt_posting_addpic_dialog_local = layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		// Resources.getColor(int) resolves the colour without a theme; the same R.color.bule_photo
		// goes on local, camera and cancel.
		txt_posting_addpic_dialog_local.setTextColor(context.getResources()
				.getColor(R.color.bule_photo));
		TextView txt_posting_addpic_dialog_camera = layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		txt_posting_addpic_dialog_camera.setTextColor(context.getResources()
				.getColor(R.color.bule_photo));
		TextView btn_cancel = layout.findViewById(R.id.cancel);
		btn_cancel.setTextColor(context.getResources().getColor(
				R.color.bule_photo));
		txt_posting_addpic_dialog_local
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener runs before dismiss here, while the camera and cancel
						// handlers dismiss first.
						listener.onActionSelected(0);
						dialog.dismiss();
					}
				});

		txt_posting_addpic_dialog_camera
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						listener.onActionSelected(1);
					}
				});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(2);
			}
		});

		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * On the paper_cmtdel_dialog layout, the camera item reports 1 and cancel reports 2, and both
	 * dismiss the dialog before calling the listener.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showCommentDeleteDialog(final Context context,
			final DialogActionListener listener) {
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.paper_cmtdel_dialog, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));

		TextView txt_posting_addpic_dialog_local = layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		TextView txt_posting_addpic_dialog_camera = layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		TextView btn_cancel = layout.findViewById(R.id.cancel);
		txt_posting_addpic_dialog_local
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		txt_posting_addpic_dialog_camera
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						listener.onActionSelected(1);
					}
				});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(2);
			}
		});

		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

/**
 * 评论显示模式弹窗
 */
	@SuppressLint("InflateParams")
	public static Dialog showCommentViewModeDialog(final Context context,
			final DialogActionListener listener,String viewMode) {
		// Shows the comment-ordering sheet with the current mode highlighted. viewMode must not be
		// null, because equals is called on it. "1" highlights positive, "2" highlights reverse
		// and "3" highlights floor; any other string leaves every item in its layout colour. Taps
		// report ITEM_POSITIVE, ITEM_REVERSE, ITEM_FLOOR or ITEM_CANCEL.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.paper_cmt_viewmode, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));

		TextView positive = layout
				.findViewById(R.id.positivebtn);

		TextView reverse = layout.findViewById(R.id.reversebtn);
		TextView floor = layout.findViewById(R.id.floorbtn);
		TextView btn_cancel = layout.findViewById(R.id.cancel);

		// The selected item gets selectColor and the other two get black. For example, viewMode
		// "2" paints reverse in selectColor and positive and floor in black.
		int selectColor = Color.parseColor("#ec6941");
		int unSelectColor = Color.parseColor("#000000");
		
    // Three separate ifs, but at most one can match because the compared strings differ; the
    // cancel item is never recoloured.
    if (viewMode.equals("1")) {
      positive.setTextColor(selectColor);
      reverse.setTextColor(unSelectColor);
      floor.setTextColor(unSelectColor);
    }
    if (viewMode.equals("2")) {
      reverse.setTextColor(selectColor);
      positive.setTextColor(unSelectColor);
      floor.setTextColor(unSelectColor);
    }
    if (viewMode.equals("3")) {
      floor.setTextColor(selectColor);
      reverse.setTextColor(unSelectColor);
      positive.setTextColor(unSelectColor);
    }
		// Positive calls the listener before dismissing; reverse, floor and cancel dismiss first.
		positive.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onActionSelected(ITEM_POSITIVE);
				dialog.dismiss();
			}
		});

		reverse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(ITEM_REVERSE);
			}
		});
		floor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(ITEM_FLOOR);
			}
		});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(ITEM_CANCEL);
			}
		});

		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(localLayoutParams);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * Four-item sheet on dialog_video_pic: local reports 0, camera 1, video 2 and cancel 3. Local
	 * and video call the listener before dismissing; camera and cancel call it after.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showVideoPicDialog(final Context context,
			final DialogActionListener listener) {
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.dialog_video_pic, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));
		TextView txt_posting_addpic_dialog_local = layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		TextView txt_posting_addpic_dialog_camera = layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		TextView btn_cancel = layout.findViewById(R.id.cancel);
		TextView tv_video = layout.findViewById(R.id.tv_video);
		txt_posting_addpic_dialog_local
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onActionSelected(0);
						dialog.dismiss();
					}
				});

		txt_posting_addpic_dialog_camera
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						listener.onActionSelected(1);
					}
				});
		tv_video.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onActionSelected(2);
				dialog.dismiss();
			}
		});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(3);
			}
		});
		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * Same layout and codes as showAddPicDialog (local 0, camera 1, cancel 2), but the items keep
	 * the text colours defined in the layout.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showAddPicSimpleDialog(final Context context,
			final DialogActionListener listener) {
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.posting_addpic_dialog, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		layout.setMinimumWidth((int) (dm.widthPixels - 20 * dm.density));

		TextView txt_posting_addpic_dialog_local = layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		TextView txt_posting_addpic_dialog_camera = layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		TextView btn_cancel = layout.findViewById(R.id.cancel);
		txt_posting_addpic_dialog_local.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onActionSelected(0);
				dialog.dismiss();
			}
		});

		txt_posting_addpic_dialog_camera
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						listener.onActionSelected(1);
					}
				});

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onActionSelected(2);
			}
		});
		LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(localLayoutParams);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * 输入楼层确定dialog
	 *
	 * @param floorCount 总楼层
	 */
	@SuppressLint("InflateParams")
	public static Dialog showFloorInputDialog(final Context context,
			final DialogActionListener listener,
			final LanneNoActivity activity,
			int floorCount) {
		// Asks for a floor number and delivers it to the given LanneNoActivity as a Message on
		// activity.handler. Entry can be confirmed with the sure button or through the editor
		// action of the input field.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.paper_cmt_floor, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Full screen width, without the 20dp margin that the choice sheets leave.
		layout.setMinimumWidth(dm.widthPixels);
		final EditText inputView = layout.findViewById(R.id.info_cmt);
		// floorCount appears only in this hint text; for example, 120 gives a hint that names 120
		// floors in total.
		inputView.setHint("楼层数(共" + floorCount + "楼)");
		TextView sure = layout.findViewById(R.id.sure);

		Window dialogWindow = dialog.getWindow();
		// SOFT_INPUT_ADJUST_PAN pans the window so the focused input stays visible above the
		// keyboard, instead of resizing the layout.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		LayoutParams localLayoutParams = dialogWindow.getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;

		// The keyboard is requested from a Timer thread 800 ms after this point. By then show() at
		// the end of the method has normally put the input on screen. The task cancels its own
		// Timer after its single run, so the timer's thread can end.
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		final Timer keyboardTimer = new Timer();
		keyboardTimer.schedule(new TimerTask() {
			public void run() {
				imm.showSoftInput(inputView, InputMethodManager.RESULT_UNCHANGED_SHOWN);
				Log.d("GXT", "软键盘显示");
				keyboardTimer.cancel();
			}
		}, 800);

		// 监听确定按钮
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The keyboard is hidden through the input's window before the text is
				// checked, so it is hidden even when the input is rejected.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				// The text is trimmed first, so "  12 " is passed on as "12" when
				// StringUtil.isNumeric accepts it. A blank entry fails the emptiness check before
				// isNumeric runs.
				String floor = inputView.getText().toString().trim();
				if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
					// On success the trimmed string, not a parsed number, goes in msg.obj with
					// MSG_FLOOR_CHANGED, and the dialog closes. On failure only
					// MSG_FLOOR_INPUT_ERROR is sent, and the dialog stays open for another try.
					Message msg = new Message();
					msg.what = LanneNoActivity.MSG_FLOOR_CHANGED;
					msg.obj = floor;
					activity.handler.sendMessage(msg);
					dialog.dismiss();
				} else
					activity.handler.sendEmptyMessage(LanneNoActivity.MSG_FLOOR_INPUT_ERROR);
			}
		});

		inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// A hardware Enter reports IME_NULL on both key down and key up, so only a call without
			// a key event, or with the key down, is examined. 防止两次默认执行

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					// IME_NULL covers Enter and IME_ACTION_SEND covers the keyboard's Send action.
					// Any other action id falls through to return false.
					if (actionId == EditorInfo.IME_NULL
							|| actionId == EditorInfo.IME_ACTION_SEND) {

						InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						String floor = inputView.getText().toString().trim();
						if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
							Message msg = new Message();
							msg.what = LanneNoActivity.MSG_FLOOR_CHANGED;
							msg.obj = floor;
							activity.handler.sendMessage(msg);
							dialog.dismiss();
							// Returning true consumes the action. Returning false after a
							// rejection lets the default editor handling run.
							return true;
						} else {
							activity.handler.sendEmptyMessage(LanneNoActivity.MSG_FLOOR_INPUT_ERROR);
							return false;
						}
					}
				}
				return false;
			}
		});

		// These attributes were edited above; they are now applied together with the content and
		// the show call below.
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * Same as showFloorInputDialog, but for the pagedetails LanneNoActivity, and its timer
	 * does not log.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showPagedFloorInputDialog(final Context context,
			final DialogActionListener listener,
			final com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity,
			int floorCount) {
		// Same flow as showFloorInputDialog, but the outcome goes to the handler of the
		// pagedetails LanneNoActivity. An accepted floor is sent as what 54 with the trimmed
		// string, and a rejection as an empty message with what 53.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.paper_cmt_floor, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		layout.setMinimumWidth(dm.widthPixels);
		final EditText inputView = layout.findViewById(R.id.info_cmt);
		inputView.setHint("楼层数(共" + floorCount + "楼)");
		TextView sure = layout.findViewById(R.id.sure);

		Window dialogWindow = dialog.getWindow();
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		LayoutParams localLayoutParams = dialogWindow.getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		final Timer keyboardTimer = new Timer();
		keyboardTimer.schedule(new TimerTask() {
			public void run() {
				imm.showSoftInput(inputView, InputMethodManager.RESULT_UNCHANGED_SHOWN);
				keyboardTimer.cancel();
			}
		}, 800);
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				String floor = inputView.getText().toString().trim();
				if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
					Message msg = new Message();
					// The receiving handler tells the two outcomes apart only by these literal
					// what values, so they must stay in step with what that handler expects.
					msg.what = 54;
					msg.obj = floor;
					activity.handler.sendMessage(msg);
					dialog.dismiss();
				} else
					activity.handler.sendEmptyMessage(53);
			}
		});

		inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// As in the other floor dialogs, the key up of a hardware Enter is skipped.

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returns true only when a floor was accepted and the dialog dismissed; rejections
				// and other actions return false.
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					if (actionId == EditorInfo.IME_NULL
							|| actionId == EditorInfo.IME_ACTION_SEND) {

						InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						String floor = inputView.getText().toString().trim();
						if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
							Message msg = new Message();
							msg.what = 54;
							msg.obj = floor;
							activity.handler.sendMessage(msg);
							dialog.dismiss();
							return true;
						} else {
							activity.handler.sendEmptyMessage(53);
							return false;
						}
					}
				}
				return false;
			}
		});

		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	public static Dialog showSpecolFloorInputDialog(final Context context,
			final DialogActionListener listener,
			final SpecolPageActivity activity,
			int floorCount) {
		// Floor input for SpecolPageActivity. Valid input sends MSG_SWITCH_FLOOR with the trimmed
		// string through activity.handler and closes the dialog. Invalid input sends
		// MSG_FLOOR_INPUT_ERROR and leaves the dialog open. The keyboard delay and Enter filtering
		// match showFloorInputDialog.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.paper_cmt_floor, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Full width, like the other floor dialogs.
		layout.setMinimumWidth(dm.widthPixels);
		final EditText inputView = layout.findViewById(R.id.info_cmt);
		inputView.setHint("楼层数(共" + floorCount + "楼)");
		TextView sure = layout.findViewById(R.id.sure);

		Window dialogWindow = dialog.getWindow();
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		LayoutParams localLayoutParams = dialogWindow.getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		final Timer keyboardTimer = new Timer();
		// After one 800 ms delay the task shows the keyboard, logs, and cancels its Timer.
		keyboardTimer.schedule(new TimerTask() {
			public void run() {
				imm.showSoftInput(inputView, InputMethodManager.RESULT_UNCHANGED_SHOWN);
				Log.d("GXT", "软键盘显示");
				keyboardTimer.cancel();
			}
		}, 800);
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				// The same check as the other floor dialogs: trimmed, not empty, and accepted by
				// StringUtil.isNumeric.
				String floor = inputView.getText().toString().trim();
				if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
					Message msg = new Message();
					msg.what = SpecolPageActivity.MSG_SWITCH_FLOOR;
					msg.obj = floor;
					activity.handler.sendMessage(msg);
					dialog.dismiss();
				} else
					activity.handler.sendEmptyMessage(SpecolPageActivity.MSG_FLOOR_INPUT_ERROR);
			}
		});

		inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// As in the other floor dialogs, the key up of a hardware Enter is skipped.

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					if (actionId == EditorInfo.IME_NULL
							|| actionId == EditorInfo.IME_ACTION_SEND) {

						InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						String floor = inputView.getText().toString().trim();
						if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
							Message msg = new Message();
							msg.what = SpecolPageActivity.MSG_SWITCH_FLOOR;
							msg.obj = floor;
							activity.handler.sendMessage(msg);
							dialog.dismiss();
							return true;
						} else {
							activity.handler.sendEmptyMessage(SpecolPageActivity.MSG_FLOOR_INPUT_ERROR);
							return false;
						}
					}
				}
				return false;
			}
		});

		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	public static Dialog showSpecolWebFloorInputDialog(final Context context,
			final DialogActionListener listener,
			final SpecolWebPageActivity activity,
			int floorCount) {
		// Same as showSpecolFloorInputDialog, except that the messages go to the activity's
		// mHandler field and use SpecolWebPageActivity's constants.
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.paper_cmt_floor, null);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		layout.setMinimumWidth(dm.widthPixels);
		final EditText inputView = layout.findViewById(R.id.info_cmt);
		inputView.setHint("楼层数(共" + floorCount + "楼)");
		TextView sure = layout.findViewById(R.id.sure);

		Window dialogWindow = dialog.getWindow();
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		LayoutParams localLayoutParams = dialogWindow.getAttributes();
		localLayoutParams.x = 0; // 新位置X坐标
		localLayoutParams.y = -1000; // 新位置Y坐标
		localLayoutParams.gravity = Gravity.BOTTOM;
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		final Timer keyboardTimer = new Timer();
		keyboardTimer.schedule(new TimerTask() {
			public void run() {
				imm.showSoftInput(inputView, InputMethodManager.RESULT_UNCHANGED_SHOWN);
				Log.d("GXT", "软键盘显示");
				keyboardTimer.cancel();
			}
		}, 800);
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				String floor = inputView.getText().toString().trim();
				if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
					Message msg = new Message();
					msg.what = SpecolWebPageActivity.MSG_SWITCH_FLOOR;
					msg.obj = floor;
					// This activity's handler is reached through its mHandler field; the other
					// floor dialogs use a field named handler.
					activity.mHandler.sendMessage(msg);
					dialog.dismiss();
				} else
					activity.mHandler.sendEmptyMessage(SpecolWebPageActivity.MSG_FLOOR_INPUT_ERROR);
			}
		});

		inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// As in the other floor dialogs, the key up of a hardware Enter is skipped.

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// As in the other floor dialogs, only a call without a key event or with a
				// key-down event is handled.
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					if (actionId == EditorInfo.IME_NULL
							|| actionId == EditorInfo.IME_ACTION_SEND) {
						InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						String floor = inputView.getText().toString().trim();
						if (floor != null && !"".equals(floor) && StringUtil.isNumeric(floor)) {
							Message msg = new Message();
							msg.what = SpecolWebPageActivity.MSG_SWITCH_FLOOR;
							msg.obj = floor;
							// The trimmed floor string travels in msg.obj; the receiving handler
							// must read it as a String.
							activity.mHandler.sendMessage(msg);
							dialog.dismiss();
							return true;
						} else {
							activity.mHandler.sendEmptyMessage(SpecolWebPageActivity.MSG_FLOOR_INPUT_ERROR);
							return false;
						}
					}
				}
				return false;
			}
		});
		// The attributes edited earlier are applied last, just before setContentView and show.
		dialog.onWindowAttributesChanged(localLayoutParams);

		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}
}
