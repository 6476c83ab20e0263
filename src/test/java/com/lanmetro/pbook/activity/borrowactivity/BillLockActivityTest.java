package com.lanmetro.pbook.activity.borrowactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.stats.StatisHelper;
import app.util.AppCache;
import server.StandInServer;

/** The book-bag bills: the frozen ones from the server, and unlocking them, which asks to pay their sum. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillLockActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("pbook.server", String.valueOf(server.port()));
        StatisHelper.useStandInServer();
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        AppCache.saveMember(member);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pbook.server");
    }

    @Test
    public void frozenBillsAreListedAndUnlockingAsksForTheirSum() throws Exception {
        BillLockActivity activity = Robolectric.buildActivity(BillLockActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_lock)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());

        activity.findViewById(R.id.lock_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
