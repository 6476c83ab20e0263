/*
 * Turns a network error object into an optional toast plus a handled flag. Both public methods
 * share processNetError and differ only in whether the toast is shown.
 */
package app.helpers;

import android.content.Context;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;

import app.widget.ToastUtil;

public class NetErrorHandler {


    /**
     * @return 是否已处理
     */
    private boolean processNetError(NetErrorBean err,boolean showToast) {
        // A null error counts as unhandled and shows nothing; any non-null error returns true,
        // with or without a toast.
        if (err == null) {
            return false;
        }

        if (showToast) {
            Context context = ApplicationController.getInstance().getApplicationContext();
            // Uses the error's own message when it has text, and a generic retry message
            // otherwise.
            if (err != null && CommonUtils.hasText(err.msg)) {
                ToastUtil.show(context, err.msg);
            } else {
                String toastText = "网络异常，请稍后再试";
                ToastUtil.show(context, toastText);
            }

        }
        return true;
    }

    public boolean reportNetError(NetErrorBean err) {
        return processNetError(err,false);
    }

    /** Tells the user about the error (its message, else a generic one); true for any non-null error. */
    public boolean handleError(NetErrorBean err) {
        return processNetError(err, true);
    }

}
