/*
 * Drives the column screens against a local test server, using columns 801, 802 and 803, with
 * member 1001 saved before each test. Each test builds activities with Robolectric, waits with
 * idleUntil until the server's answer reaches the screen or a next activity is started, then
 * builds that next screen from the started intent. Orders the app places are read back from the
 * server's store, which is how a test sees what was sent.
 */
package com.lanmetro.pbook.activity.specol;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.dialog.ShareDialog;
import com.lanmetro.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.lanmetro.pbook.activity.specol.myspecol.MySpecolActivity;
import com.lanmetro.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.activity.specol.specolwebdesc.SpecoldetailsWebDescActivity;
import com.lanmetro.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.detail.SpecolNavigator;
import com.google.gson.JsonObject;
import server.StandInServer;

/** The columns: their list, the member's columns and a column's tabbed contents, on the stand-in server's columns. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ColumnsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // useStandIn receives the previous server field and returns the one this test uses;
        // tearDown hands it to stopServer.
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void columnListShowsEveryColumnAndWhatIsOpen() throws Exception {
        Intent intent = new Intent().putExtra("INTENTYPE_TITILE", "专栏").putExtra("INTENTYPE_CLASSTYPE", "100");
        SpecollistActivity activity = Robolectric.buildActivity(SpecollistActivity.class, intent).setup().get();
        // The list fills only after the server answers, so the looper is idled until the adapter
        // holds all three columns.
        idleUntil(() -> activity.refreshList.getAdapterList().size() == 3);
        SpecollistItemBean free = (SpecollistItemBean) activity.refreshList.getAdapterList().get(0);
        SpecollistItemBean paid = (SpecollistItemBean) activity.refreshList.getAdapterList().get(1);
        assertEquals("Parent Corner", free.getSpecol_name());
        // The first column's order status is "1" and the second's "-1"; myColumnsAreTheOpenOnes
        // below lists only the first.
        assertEquals("1", free.getSpecol_order_status());
        assertEquals("-1", paid.getSpecol_order_status());
    }

    @Test
    public void columnDetailsOpenTheirDescription() throws Exception {
        SpecoldetaisActivity activity = Robolectric.buildActivity(SpecoldetaisActivity.class,
                new Intent().putExtra("courseid", "802")).setup().get();
        // The details screen loads column 802 and then starts the description screen by itself;
        // peek leaves the intent in place for getNextStartedActivity to take.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecoldetailsWebDescActivity.class.getName(), next.getComponent().getClassName());
        // The loaded details reach the description screen as a Serializable extra under
        // INTENT_TYPE_ENTRY.
        Ans4SpecoldetailsBean details = (Ans4SpecoldetailsBean) next.getSerializableExtra("INTENT_TYPE_ENTRY");
        assertEquals("Reading Club", details.getRlt_data().getSpecol_name());
        assertEquals("30", details.getRlt_data().getSpecol_price());
        // its share button opens the share dialog
        SpecoldetailsWebDescActivity desc = Robolectric.buildActivity(SpecoldetailsWebDescActivity.class, next).setup().get();
        desc.findViewById(R.id.share).performClick();
        // The dialog's fragment is found by its tag only after the main looper has run the work
        // the click queued.
        ShadowLooper.idleMainLooper();
        // A fresh ShareDialog is built only to read the tag name the shown dialog is registered
        // under.
        assertTrue(desc.getFragmentManager().findFragmentByTag(new ShareDialog().getDialogName()) instanceof ShareDialog);
    }

    @Test
    public void orderedColumnWaitsUnpaid() throws Exception {
        SpecoldetaisActivity details = Robolectric.buildActivity(SpecoldetaisActivity.class,
                new Intent().putExtra("courseid", "802")).setup().get();
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        SpecoldetailsWebDescActivity desc = Robolectric.buildActivity(SpecoldetailsWebDescActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Buying column 802 goes through the server first, so the next activity is awaited rather
        // than read straight away.
        desc.findViewById(com.lanmetro.pbook.R.id.buy).performClick();
        idleUntil(() -> shadowOf(desc).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(desc).getNextStartedActivity();
        assertEquals(SpecolorderwaitActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("802", waiting.getStringExtra("courseid"));
        // The server now holds an order for product 802 with status "0", and the wait screen is
        // opened for it.
        assertEquals("0", server.store.find("orders", "product_id", "802").get("order_status").getAsString());
    }

    @Test
    public void expiredColumnOrderIsCancelledAndTheColumnsDetailsOpen() throws Exception {
        // an unpaid order of column 802 placed two hours ago, past its time to pay
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "90802");
        order.addProperty("order_status", "0");
        order.addProperty("product_type", "specol");
        order.addProperty("product_id", "802");
        order.addProperty("customer_id", "1001");
        // Two hours back: 2 * 3600 * 1000 = 7,200,000 ms before now.
        order.addProperty("created", System.currentTimeMillis() - 2 * 3600 * 1000L);
        server.store.list("orders").add(order);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // checkOrder asks the server about the column's order; here the stale order's status
        // becomes "4" and the details screen is started for 802.
        new SpecolNavigator(caller).checkOrder("802", "Reading Club");
        idleUntil(() -> shadowOf(caller).peekNextStartedActivity() != null);
        assertEquals("4", server.store.find("orders", "order_id", "90802").get("order_status").getAsString());
        Intent details = shadowOf(caller).getNextStartedActivity();
        assertEquals(SpecoldetaisActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("802", details.getStringExtra("courseid"));
    }

    @Test
    public void couponColumnsOrderReachesItsConfirmation() throws Exception {
        SpecoldetaisActivity details = Robolectric.buildActivity(SpecoldetaisActivity.class,
                new Intent().putExtra("courseid", "801")).setup().get();
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        SpecoldetailsWebDescActivity desc = Robolectric.buildActivity(SpecoldetailsWebDescActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        desc.findViewById(com.lanmetro.pbook.R.id.buy).performClick();
        // Unlike 802, buying column 801 starts the confirmation screen during the click itself, so
        // nothing is idled first.
        Intent sure = shadowOf(desc).getNextStartedActivity();
        assertEquals(SpecolordersureActivity.class.getName(), sure.getComponent().getClassName());
        assertEquals("801", sure.getStringExtra("courseid"));
    }

    @Test
    public void couponThatCoversThePriceOrdersTheColumnFree() throws Exception {
        // The controller is kept so the confirmation screen can be paused and resumed after the
        // promo code screen has done its work.
        ActivityController<SpecolordersureActivity> controller = Robolectric.buildActivity(SpecolordersureActivity.class, new Intent()
                .putExtra("courseid", "803").putExtra("coursename", "Story Corner").putExtra("feetype", "1")
                .putExtra("packageinfo", "0").putExtra("specol_list_price", "30").putExtra("specol_price", "20")).setup();
        Intent check = new Intent().putExtra("courseid", "803").putExtra("payprice", "20").putExtra("orderprice", "20")
                .putExtra("editinfo", "").putExtra("issepcol", "issepcol");
        PromocodeActivity promo = Robolectric.buildActivity(PromocodeActivity.class, check).setup().get();
        // The code is typed into the promo screen's field, which is also given focus before the
        // finish button is clicked.
        promo.editInfo.setText("FREE803");
        shadowOf(promo).setCurrentFocus(promo.editInfo);
        promo.findViewById(R.id.finish).performClick();
        // The test waits on the isSendMsg flag of the static promocodeModel before going back to
        // the confirmation screen.
        idleUntil(() -> PromocodeActivity.promocodeModel.isSendMsg);
        // Pausing and resuming the confirmation screen brings it up to date with the accepted
        // code, after which its real price shows the free label.
        SpecolordersureActivity confirm = controller.pause().resume().get();
        assertEquals("免费", confirm.priceReal.getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent tabs = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SpecolTabAcitivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("Story Corner", tabs.getStringExtra("SPECOL_NAME")); // the tab screen's title
        // The free order for 803 is stored with status "1", not the "0" of the unpaid order in
        // orderedColumnWaitsUnpaid.
        assertEquals("1", server.store.find("orders", "product_id", "803").get("order_status").getAsString());
    }

    @Test
    public void paidColumnsTrialHasATabPerPaperType() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches from the caller, so the test takes the started intent and builds the tab
        // screen from it itself.
        SpecolTabAcitivity.start(caller, "802", "Reading Club", "1");
        SpecolTabAcitivity activity = Robolectric.buildActivity(SpecolTabAcitivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Column 802 yields two paper-type tabs, "Stories" then "Parents", once the server
        // answers.
        idleUntil(() -> activity.controller.data.tabAdapter.getCount() == 2);
        assertEquals("Stories", activity.controller.data.tabAdapter.getPageTitle(0).toString());
        // the tab strip shows each type's title, and a tap on one turns the pager to its page
        ViewGroup tabs = (ViewGroup) activity.tabStrip.getChildAt(0);
        assertEquals("Parents", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void myColumnsAreTheOpenOnes() throws Exception {
        MySpecolActivity activity = Robolectric.buildActivity(MySpecolActivity.class).setup().get();
        // Only one of the three listed columns is among member 1001's columns: "Parent Corner",
        // whose order status was "1" in the column list.
        idleUntil(() -> activity.refreshList.getAdapterList().size() == 1);
        assertEquals("Parent Corner", ((SpecollistItemBean) activity.refreshList.getAdapterList().get(0)).getSpecol_name());
    }

    @Test
    public void columnContentsHaveATabPerPaperType() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A null last argument, where the paid trial passes "1", still gives column 801 one tab.
        SpecolTabAcitivity.start(caller, "801", "Parent Corner", null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SpecolTabAcitivity activity = Robolectric.buildActivity(SpecolTabAcitivity.class, intent).setup().get();
        idleUntil(() -> activity.controller.data.tabAdapter.getCount() == 1);
        assertEquals("Parents", activity.controller.data.tabAdapter.getPageTitle(0).toString());
        // Each tab item keeps the column id it was built for.
        assertEquals("801", activity.controller.data.tabAdapter.tabItems.get(0).specolid);
    }
}
