/*
 * Shown when single sign-on reports the account in use elsewhere. On start it clears the app
 * cache, binds the SSO session and stops radio playback. Its confirm button then sends the user to
 * login and closes this screen, and a static flag records whether the screen currently exists.
 */
package com.lanmetro.pbook.activity.bg;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

import app.util.AppCache;

import app.radio.RadioBroadcaster;

import login.LoginLauncher;

import app.logging.Logger;

import sso.SsoHelper;

/**
 * 单点登录检查
 */
public class SSOCheckActivity extends BaseActivity {

    /**
     * True from initLayout until onDestroy, so other code can tell whether this check screen is
     * already open.
     */
    public static boolean isActive;

    /**
     * Set when a reply reports another device and the check is broadcast; the SSO handler clears
     * it when it drops the message.
     */
    public static boolean ssoCheckPending;

    /**
     * Read from intent extras when the layout is built.
     */
    public String dialogKey,ssoUrl;

    @ViewInject(R.id.info)public TextView info;
    @ViewInject(R.id.surebtn)
    public TextView confirmButton;

    @Override
    public void initLayout() {
    	setContentView(R.layout.activity_ssocheck_layout);
        
        // Injection must run before confirmButton is used below, since the annotated fields are
        // null until then.
        ViewUtils.inject(this);

        isActive = true;


        try {
        	dialogKey = this.getIntent().getStringExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY");
        	ssoUrl = this.getIntent().getStringExtra("INTENT_TYPE_SSOCHECKE_KEY_URL");
        	
            // Any exception from these steps is only logged, so the confirm button is still wired
            // even if clearing or unbinding fails part way.
            AppCache.clearAll();
            SsoHelper.bindSession(this);

            RadioBroadcaster.sendStop(this);
			
        }catch(Exception ex){
        	Logger.logError(ex);
        }
        
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	LoginLauncher.startLoginActivity(getThis());
            	// Finishing after starting login keeps this screen out of the back stack.
            	finish();
            }
        });


    }



    @Override
    public void handleMessage(Message msg) {

    }

	@Override
	public void onDestroy() {
		isActive = false;
		super.onDestroy();
	}

	@Override
	public void onPause() {
        // Passing zero for both animations removes the transition when this screen leaves.
        overridePendingTransition(0, 0);
        super.onPause();
    }


}
