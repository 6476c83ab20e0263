package com.lanmetro.pbook.activity.specol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanmetro.pbook.activity.specol.myspecol.MySpecolActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.stats.StatisHelper;
import app.util.AppCache;
import server.StandInServer;

/** The columns: their list, the member's columns and a column's tabbed contents, on the stand-in server's columns. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ColumnsTest {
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
    public void columnListShowsEveryColumnAndWhatIsOpen() throws Exception {
        Intent intent = new Intent().putExtra("INTENTYPE_TITILE", "专栏").putExtra("INTENTYPE_CLASSTYPE", "100");
        SpecollistActivity activity = Robolectric.buildActivity(SpecollistActivity.class, intent).setup().get();
        waitFor(() -> activity.refreshList.getAdapterList().size() == 2);
        SpecollistItemBean free = (SpecollistItemBean) activity.refreshList.getAdapterList().get(0);
        SpecollistItemBean paid = (SpecollistItemBean) activity.refreshList.getAdapterList().get(1);
        assertEquals("Parent Corner", free.getSpecol_name());
        assertEquals("1", free.getSpecol_order_status());
        assertEquals("-1", paid.getSpecol_order_status());
    }

    @Test
    public void myColumnsAreTheOpenOnes() throws Exception {
        MySpecolActivity activity = Robolectric.buildActivity(MySpecolActivity.class).setup().get();
        waitFor(() -> activity.refreshList.getAdapterList().size() == 1);
        assertEquals("Parent Corner", ((SpecollistItemBean) activity.refreshList.getAdapterList().get(0)).getSpecol_name());
    }

    @Test
    public void columnContentsHaveATabPerPaperType() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SpecolTabAcitivity.start(caller, "801", "Parent Corner", null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SpecolTabAcitivity activity = Robolectric.buildActivity(SpecolTabAcitivity.class, intent).setup().get();
        waitFor(() -> activity.controller.data.tabAdapter.getCount() == 1);
        assertEquals("Parents", activity.controller.data.tabAdapter.getPageTitle(0).toString());
        assertEquals("801", activity.controller.data.tabAdapter.tabItems.get(0).specolid);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
