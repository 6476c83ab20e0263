/*
 * Checks that RegisterActivity refuses an e-mail address without "@" with a toast.
 */
package com.lanmetro.pbook.activity.login;

import static org.junit.Assert.assertEquals;

import com.lanmetro.pbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration by e-mail: an address without "@" is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void addressWithoutAtIsRefusedAsAnInvalidAddress() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mailEdit.editText.setText("lily.example.com");
        // The toast is read straight after the click with no looper idling, so the refusal has to
        // happen synchronously inside the click handler.
        register.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入有效的邮箱地址", ShadowToast.getTextOfLatestToast());
    }
}
