package app.course.ui;

import android.content.Context;

import app.util.LoadingDialog2;
import com.lanmetro.pbook.R;

/**
 * Loading 弹窗辅助类。
 *
 * 提供 show/dismiss/showWithMessage 三路调用，
 * 通过 LoadingDialog2 对话框显示加载提示。
 */
public class LoadingHelper {

    public Context context;
    public LoadingDialog2 dialog;
    /** 加载提示文本，默认为 R.string.loading */
    public String message = null;

    public LoadingHelper(Context context) {
        this.context = context;
        message = context.getString(R.string.loading);
    }

    /** 更新加载提示文本 (仅当对话框正在显示时生效) */
    public void updateMessage(String message) {
        // Does not change the stored message, so a dialog created later still uses the old text.
        if (dialog != null && dialog.dialog.isShowing()) {
            dialog.setMessage(message);
        }
    }

    /** 安全关闭加载对话框 */
    public void dismiss() {
        if (context == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        dialog.dismissSafely();
    }

    /** 显示加载对话框 (使用当前设置的 message 文本) */
    public void show() {
        // Created once and then reused. The current message is applied to an existing
        // dialog on each show.
        if (dialog == null) {
            this.dialog = new LoadingDialog2(context, message);
        } else {
            dialog.setMessage(message);
        }
        if (!dialog.dialog.isShowing()) {
            dialog.showDialog();
        }
    }

    /**
     * 显示加载对话框并自定义提示文本
     * @param message 自定义加载提示文本
     */
    public void showWithMessage(String message) {
        this.message = message;
        show();
    }
}
