/*
 * Follows settings navigation with no server: each test builds a screen, taps one view, reads the
 * next started intent from the activity's shadow and, where it matters, builds the target screen
 * from that intent to check what it shows or that it finishes. The flows are about to the
 * agreement web page, the title to the debug info, the statistics screen and the city picker. The
 * text helper gathers TextView text for the debug-screen check.
 */
package com.lanmetro.pbook.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.activity.pay.StatisActivity;
import com.lanmetro.pbook.test.Test4cicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stats.StatisHelper;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;

/** Settings: about and the user agreement page, the debug info screen, the statistics screen, the city picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutLeadsToTheAgreementPage() {
        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        settings.findViewById(R.id.lay_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(MySettingAboutActivity.class.getName(), about.getComponent().getClassName());

        // Built from the captured intent, the about page gets the extras the settings screen put
        // there.
        MySettingAboutActivity aboutPage = Robolectric.buildActivity(MySettingAboutActivity.class, about).setup().get();
        aboutPage.findViewById(R.id.xieyi_about).performClick();
        Intent agreement = shadowOf(aboutPage).getNextStartedActivity();
        assertEquals(ReadTaskWebViewActivity.class.getName(), agreement.getComponent().getClassName());

        ReadTaskWebViewActivity web = Robolectric.buildActivity(ReadTaskWebViewActivity.class, agreement).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        // The web view must load exactly the url extra the about page put in its intent.
        assertEquals(agreement.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void titleOpensTheDebugInfo() {
        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        // The header title is clickable and opens the debug screen, Test4cicle.
        settings.findViewById(R.id.header_text).performClick();
        Intent debug = shadowOf(settings).getNextStartedActivity();
        assertEquals(Test4cicle.class.getName(), debug.getComponent().getClassName());
        Test4cicle info = Robolectric.buildActivity(Test4cicle.class, debug).setup().get();
        // The debug screen must show "UID" in one of its TextViews.
        assertTrue(text(info.getWindow().getDecorView()).contains("UID"));
    }

    @Test
    public void eventStatisticsScreenClosesAfterRecording() {
        // as after registering: a member is stored
        com.lanmetro.pbook.entity.LoginBackVo member = new com.lanmetro.pbook.entity.LoginBackVo();
        member.setCustomer_id("1001");
        app.util.AppCache.saveMember(member);
        MyNewMySettingActivity from = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        Info4EventStatis info = new Info4EventStatis();
        info.eventCode = 100;
        info.eventName = "register";
        // Event code 100 named "register" is passed to StatisHelper, which must start
        // StatisActivity from the settings screen.
        StatisHelper.startStatisPage(from, info);
        Intent statis = shadowOf(from).getNextStartedActivity();
        assertEquals(StatisActivity.class.getName(), statis.getComponent().getClassName());
        StatisActivity activity = Robolectric.buildActivity(StatisActivity.class, statis).setup().get();
        // The statistics screen finishes during its own setup and starts no other screen.
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Clears the saved member so it does not reach later tests.
        app.util.AppCache.clearAll();
    }

    @Test
    public void tappingTheCityClosesThePicker() {
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        picker.findViewById(R.id.text_home_city).performClick();
        // A single tap on the city text must finish the picker.
        assertTrue(picker.isFinishing());
    }

    /**
     * Same pre-order TextView walk as in the message test, one newline after each text.
     */
    private static String text(View v) {
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
