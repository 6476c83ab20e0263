/*
 * Checks that the web screens load whatever address they get in their url extra. One test follows
 * the policy link from the start screen and feeds the recorded intent to the reading page, and the
 * other builds the plain web screen directly and also checks its header's left button.
 */
package com.lanmetro.pbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.startWith.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stats.StatisHelper;

/** Web pages: the privacy policy from the start screen's banner, and the daily reading page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void policyLinkOpensThePolicyPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The click must start the page at once, because the recorded intent is read with no
        // looper run in between.
        start.findViewById(R.id.tv_policy).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(ReadTaskWebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The recorded intent is reused as is, so the page sees exactly the extras the start
        // screen put in it.
        ReadTaskWebViewActivity page = Robolectric.buildActivity(ReadTaskWebViewActivity.class, policy).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The shadow WebView records the last loadUrl call, so this proves the extra was loaded
        // unchanged.
        assertEquals(policy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dailyReadingPageLoads() {
        // The address is built on the app's own mobile base URL, so the test follows whatever base
        // StatisHelper is set to.
        String url = StatisHelper.getMobileUrl() + "/mobile/dailyreading.do";
        Intent intent = new Intent().putExtra("url", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.header_left).performClick();
        // isFinishing turns true as soon as finish is called, so no looper run is needed after the
        // click.
        assertTrue(page.isFinishing());
    }
}
