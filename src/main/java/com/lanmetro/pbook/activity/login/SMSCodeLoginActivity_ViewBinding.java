/*
 * Fills and clears the five view fields of SMSCodeLoginActivity by resource ID, as ButterKnife's
 * Unbinder. The one-argument constructor searches the activity's decor view. Each lookup requires
 * a view of the given type, and its description string names the field in the error raised
 * otherwise. unbind releases the target, so it can succeed only once.
 */
package com.lanmetro.pbook.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.Utils;

public class SMSCodeLoginActivity_ViewBinding implements Unbinder {
    private SMSCodeLoginActivity target;

    @UiThread
    public SMSCodeLoginActivity_ViewBinding(SMSCodeLoginActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SMSCodeLoginActivity_ViewBinding(SMSCodeLoginActivity target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'tvLogin'", TextView.class);
        target.tvApLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvApLogin'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        SMSCodeLoginActivity target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etCode = null;
        target.tvSendMessage = null;
        target.tvLogin = null;
        target.tvApLogin = null;
    }
}
