package com.lanmetro.pbook.activity.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppCache;

/** Logged in elsewhere: the member is dropped and the user goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class SSOCheckActivityTest {

    @Test
    public void kickedOutMemberIsDroppedAndSentToLogin() {
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        AppCache.saveMember(member);
        Intent intent = new Intent().putExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY", "您的账号已在其他设备登录");
        SSOCheckActivity check = Robolectric.buildActivity(SSOCheckActivity.class, intent).setup().get();
        assertNull(AppCache.getMember());
        check.findViewById(R.id.surebtn).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }
}
