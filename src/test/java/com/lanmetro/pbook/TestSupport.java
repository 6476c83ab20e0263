package com.lanmetro.pbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.stats.StatisHelper;
import app.util.AppCache;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lzy.okgo.OkGo;
import server.StandInServer;

/** Helpers the tests share: waiting on the app's background work, the stand-in server and a stored member. */
public final class TestSupport {
    private TestSupport() {}

    /** Runs the main looper until done holds, for at most 800 × 25 ms, then once more. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** As idleUntil, and fails when done never held. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** The next activity that activity starts, waited for as long as 200 × 25 ms; null when none starts. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        return next;
    }

    /** Clicks view and runs what the click posted to the main looper. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The picture library ignores an open that comes within 800 ms of its last one, which an earlier
     * test may have made just before; its last open is put long before, so each test's first open is taken.
     */
    public static void openPictureLibrary() throws Exception {
        java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Starts the stand-in server on a free port unless server is running already, and points the app at it. */
    public static StandInServer useStandIn(StandInServer server) throws Exception {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("pbook.server", String.valueOf(server.port()));
        StatisHelper.useStandInServer();
        return server;
    }

    public static void stopServer(StandInServer server) {
        // the app's requests still on their way are answered in this test, not in the next one
        try {
            idleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (server != null) server.stop();
        System.clearProperty("pbook.server");
    }

    /** Stores a logged-in member, as a login does. */
    public static void saveMember(String id, String phone) {
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id(id);
        member.setCustomer_phone(phone);
        AppCache.saveMember(member);
    }
}
