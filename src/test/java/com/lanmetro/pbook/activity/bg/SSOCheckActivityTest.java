package com.lanmetro.pbook.activity.bg;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.service.BgmonitorService;

import app.util.AppCache;

/** Logged in elsewhere: the member is dropped and the user goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class SSOCheckActivityTest {

    @Test
    public void kickedOutMemberIsDroppedAndSentToLogin() {
        saveMember("1001", null);
        Intent intent = new Intent().putExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY", "您的账号已在其他设备登录");
        SSOCheckActivity check = Robolectric.buildActivity(SSOCheckActivity.class, intent).setup().get();
        assertNull(AppCache.getMember());
        check.findViewById(R.id.surebtn).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void replyNamingAnotherDeviceOpensTheCheckScreen() {
        Robolectric.buildService(BgmonitorService.class).create();
        Intent reply = new Intent("INTENT_TYPE_SSOCHECKE")
                .putExtra("INTENT_TYPE_SSOCHECKE_KEY", "2|0|498another-device|您的账号已在其他设备登录")
                .putExtra("INTENT_TYPE_SSOCHECKE_KEY_URL", "user/changedata.json");
        RuntimeEnvironment.getApplication().sendBroadcast(reply);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the latest start comes back first: the check screen, then the home screen under it
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(SSOCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", check.getStringExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY"));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
