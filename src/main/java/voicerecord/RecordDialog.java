/*
 * Shows a recording-status dialog and switches its contents between a volume meter, a
 * short-recording warning and a cancel hint. show builds a new Dialog, sizes it from the cached
 * device width and keeps references to its three child views. The hint and volume methods change
 * those views only while the dialog is showing. dismiss clears the dialog reference, so those
 * methods do nothing until show runs again.
 */
package voicerecord;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import app.util.AppCache;

public class RecordDialog {
	/**
	 * Null before show and after dismiss; the hint methods test it before touching the child
	 * views.
	 */
	public Dialog dialog;

	private ImageView iconView;
	private ImageView voiceView;
	private TextView textView;
	private Context context;
	/**
	 * Read only inside show, so setDismissListener must come before show to affect that dialog.
	 */
	private DismissListener dismissListener;

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public RecordDialog(Context context) {
		this.context = context;
	}

	public interface DismissListener {
		void onDismiss();
	}

	public void showTouchHint() {
		if (dialog != null && dialog.isShowing()) {
			// The finger hint shows the volume meter and text and hides the status icon; the
			// warning and cancel hints do the reverse.
			iconView.setVisibility(View.GONE);
			voiceView.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(R.string.shouzhishanghua);
		}

	}

	public void show() {
		dialog = new Dialog(context, R.style.ppraDialogTheme);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_manager, null);
		dialog.setContentView(view);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		if (AppCache.getDevice() != null) {

			// Window size is a fraction of the cached device width; for example, 1080 px gives 555
			// by 466 px. Without cached device data the theme's default size is kept.
			params.width = (int) (AppCache.getDevice().width4px * 0.514);
			params.height = (int) (AppCache.getDevice().width4px * 0.432);
		}
		dialog.getWindow().setAttributes(params);
		iconView = dialog.findViewById(R.id.dialog_icon);
		voiceView = dialog.findViewById(R.id.dialog_voice);
		// Starts the meter on drawable v1 until setVolumeIcon supplies a level.
		voiceView.setBackgroundResource(R.drawable.v1);
		textView = dialog.findViewById(R.id.recorder_dialogtext);
		if (dismissListener != null) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					dismissListener.onDismiss();
				}
			});
		}
		dialog.show();
	}

	public static int dpToPx(Context context, float dpValue) {// dp转px
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; 15 dp at density 1.5 gives
		// 22.5 + 0.5, so 23.
		int value = (int) (dpValue * scale + 0.5f);
		Log.d("GXT", "长宽 " + value);
		return value;

	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void showShortWarning() {
		if (dialog != null && dialog.isShowing()) {
			iconView.setVisibility(View.VISIBLE);
			voiceView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.voice_to_short);
			textView.setText(R.string.timeshort);
		}

	}

	public void setVolumeIcon(int level) {
		if (dialog != null && dialog.isShowing()) {
			// Resolves the drawable by name at runtime, so level 3 uses the drawable named v3.
			int resId = context.getResources().getIdentifier("v" + (level),
					"drawable", context.getPackageName());
			voiceView.setImageResource(resId);
		}

	}

	public void showCancelHint() {
		if (dialog != null && dialog.isShowing()) {
			iconView.setVisibility(View.VISIBLE);
			voiceView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.cancel);
			textView.setText(R.string.want_to_cancle);
		}

	}

}
