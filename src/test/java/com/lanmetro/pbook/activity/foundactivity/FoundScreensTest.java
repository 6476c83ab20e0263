/*
 * Robolectric tests that drive the found-page screens against the server from useStandIn, then
 * check the widgets and the rows that server's store holds afterwards. Each test builds its
 * activity from an Intent and uses waitFor to let the paused looper run until the asynchronous
 * loads land. It then clicks views or alert buttons and reads the favourites, signups or
 * defaultsites collections, or the next started Intent. setUp saves member 1003 into AppCache
 * before every test, and the server is kept in a static field until the class is done.
 */
package com.lanmetro.pbook.activity.foundactivity;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.FragmentHostActivity;
import com.lanmetro.pbook.activity.MapLocationActivity;
import com.lanmetro.pbook.activity.home.found.FragmentWelmeLia;
import com.lanmetro.pbook.activity.myactivity.SignupDetailsActivity;
import com.lanmetro.pbook.bean.Activitys;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.AppCache;
import server.StandInServer;

/** The found page's events (sign up, cancel) and pickup sites (set the default site, its place). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FoundScreensTest {
    /**
     * Static so one server can outlive a single test: setUp hands it back to useStandIn, and
     * stopStandIn stops it once after the last test.
     */
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // Member 1003 is saved before each test so the screens that read the current member act as
        // this customer; the sign-up test then looks up the signups store by this same id.
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1003");
        member.setCustomer_phone("13800000003");
        member.setCustomer_name("Tom");
        member.setCustomer_birthday("2020-05-01");
        AppCache.saveMember(member);
    }

    @AfterClass
    public static void stopStandIn() {
        stopServer(server);
        // Nulled after stopping so the static field does not keep a stopped server.
        server = null;
    }

    @Test
    public void foundPageInTheHostShowsTheColumnsAndCourses() throws Exception {
        // The host is told which fragment to show by class name through FRAGMENT_KEY, and setup()
        // must have committed it into fragment_container for the lookup below to find it.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent().putExtra(FragmentHostActivity.FRAGMENT_KEY, FragmentWelmeLia.class.getName())).setup().get();
        FragmentWelmeLia found = (FragmentWelmeLia) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Both adapters fill asynchronously, so the wait needs all three columns and at least one
        // course before either list is read.
        waitFor(() -> found.presenter.specolAdapter.getCount() == 3 && found.presenter.courseAdapter.getCount() > 0);
        assertEquals("Reading Club", found.presenter.specolItems.get(1).getSpecol_name());
        assertEquals("Phonics Fun", found.presenter.courseItems.get(0).getCourse_name());
    }

    @Test
    public void eventsListOpensAnEventWhoseButtonsCollectAndSignUp() throws Exception {
        HuiLifeActivity list = Robolectric.buildActivity(HuiLifeActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.hui_life_list)).getRefreshableView();
        // count tallies only Activitys items, so other adapter items do not count toward the two
        // events.
        waitFor(() -> rows.getAdapter() != null && count(rows.getAdapter(), Activitys.class) == 2);

        // The detail screen is opened directly with activityId 1302 rather than through a list
        // row.
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class,
                new Intent().putExtra("activityId", "1302")).setup().get();
        TextView title = detail.findViewById(R.id.text_activity_title);
        waitFor(() -> "Craft Morning".contentEquals(title.getText()));
        // The app_set click must add a favourites row for activity 1302 in the server's store,
        // which is what the wait polls for.
        detail.findViewById(R.id.app_set).performClick();
        waitFor(() -> !server.store.where("favourites", "activity_id", "1302").isEmpty());
        detail.findViewById(R.id.button_activity_enroll).performClick();
        // getNextStartedActivity returns the recorded Intent without launching it, so the test
        // checks that ActivitySubmit is the target and that the same activityId is forwarded.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySubmit.class.getName(), next.getComponent().getClassName());
        assertEquals("1302", next.getStringExtra("activityId"));
    }

    @Test
    public void signUpThenCancelOnce() throws Exception {
        ActivitySubmit submit = Robolectric.buildActivity(ActivitySubmit.class,
                new Intent().putExtra("activityId", "1301")).setup().get();
        // Submitting opens a confirmation alert, and only its positive button sends the sign-up,
        // after which a signups row for 1003 appears with status 1.
        submit.findViewById(R.id.button_activity_signup_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.store.where("signups", "customer_id", "1003").isEmpty());
        // The cancel check further down reads this same object again, expecting the server's
        // status change to show in it.
        JsonObject signup = server.store.where("signups", "customer_id", "1003").get(0);
        assertEquals("1", signup.get("signup_status").getAsString());

        // a second sign-up to the same event is refused, and the refusal is shown
        ActivitySubmit again = Robolectric.buildActivity(ActivitySubmit.class,
                new Intent().putExtra("activityId", "1301")).setup().get();
        // Message 0 is sent straight to the screen's handler; a sign-up for this customer and
        // event is already stored, so the toast asserted next is the refusal.
        again.sendHandlerMessage(0);
        waitFor(() -> "您已报名该活动".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // SignupDetailsActivity takes the event and sign-up ids through a serialized Activitys
        // extra, filled here from the stored sign-up.
        Activitys info = new Activitys();
        info.setActivity_id("1301");
        info.setSignup_id(signup.get("signup_id").getAsString());
        SignupDetailsActivity detail = Robolectric.buildActivity(SignupDetailsActivity.class,
                new Intent().putExtra("activeinfo", info)).setup().get();
        // all its fields, the birthday (Tom's) and the state after it
        TextView birth = detail.findViewById(R.id.info_babybirth);
        // The birthday text arrives with the loaded details, so waiting for it ensures the status
        // and button are read after the load.
        waitFor(() -> "2019年02月11日".contentEquals(birth.getText()));
        assertEquals("报名成功", ((TextView) detail.findViewById(R.id.info_status)).getText().toString());
        assertTrue(detail.findViewById(R.id.button_activity_enroll).isShown());
        // On this screen the enroll button cancels: once the alert is confirmed, the stored
        // sign-up's status goes from 1 to 0.
        detail.findViewById(R.id.button_activity_enroll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "0".equals(signup.get("signup_status").getAsString()));

        // The same id chosen through the options menu on the now cancelled sign-up again asks for
        // confirmation, and its positive button ends in the asserted toast.
        detail.onOptionsMenuSelected(R.id.button_activity_enroll);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "报名已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void siteBecomesTheDefaultAndShowsItsPlace() throws Exception {
        // Only site_id is set; the address and coordinates shown come from the server's record for
        // site 1401.
        Sites site = new Sites();
        site.setSite_id("1401");
        Intent intent = new Intent().putExtra("customerId", "1003").putExtra("customerPhone", "13800000003")
                .putExtra("site", site);
        TransferDetails activity = Robolectric.buildActivity(TransferDetails.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.text_transfer_station_address);
        waitFor(() -> "1 Main Street".contentEquals(address.getText()));
        activity.findViewById(R.id.button_transfer_selected).performClick();
        // The wait only sees that a defaultsites row exists for customer 1003; the assertion after
        // it checks that the row names site 1401.
        waitFor(() -> server.store.find("defaultsites", "customer_id", "1003") != null);
        assertEquals("1401", server.store.find("defaultsites", "customer_id", "1003").get("site_id").getAsString());

        activity.findViewById(R.id.img_location).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // 0 is the fallback if the latitude extra is missing, and the 0.001 delta absorbs double
        // rounding.
        assertEquals(39.98, map.getDoubleExtra("latitude", 0), 0.001);
    }

    @Test
    public void defaultSiteScreenOpensBeforeAnySiteIsChosen() throws Exception {
        // a member who has chosen no site yet (an earlier test may have stored one)
        LoginBackVo member = AppCache.getMember();
        // clearAll drops every cached value, the member included, so the member read just before
        // is saved straight back.
        AppCache.clearAll();
        AppCache.saveMember(member);
        DefaultTransferActivity screen = Robolectric.buildActivity(DefaultTransferActivity.class).setup().get();
        // Even with no site chosen, the lay_see row must still lead to ComTransferActivity.
        click(screen.findViewById(R.id.lay_see));
        assertEquals(ComTransferActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickupSitesListTheSitesWithNoLoadingLeftOverThem() throws Exception {
        ComTransferActivity sites = Robolectric.buildActivity(ComTransferActivity.class).setup().get();
        // The row's text view exists only after a row has been inflated, so waiting for it waits
        // for the list load.
        waitFor(() -> sites.findViewById(R.id.text_tranfer_list_shop) != null);
        assertEquals("Zhongguancun Pickup", ((TextView) sites.findViewById(R.id.text_tranfer_list_shop)).getText().toString());
        // The loading dialog shown for the request must be dismissed once the rows are in.
        assertFalse(sites.loadingDialog.dialog.isShowing());
    }

    @Test
    public void areaWithNoSitesEmptiesTheSiteList() throws Exception {
        // A new area under parent 1102 is added straight to the store before the screen loads, and
        // choosing it must leave the site list with no Sites rows.
        JsonObject area = new JsonObject();
        area.addProperty("area_code", "110203");
        area.addProperty("parent_code", "1102");
        area.addProperty("short_name", "Xueyuan");
        server.store.list("areas").add(area);
        TransferActivity sites = Robolectric.buildActivity(TransferActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) sites.findViewById(R.id.transfer_list)).getRefreshableView();
        waitFor(() -> rows.getAdapter() != null && count(rows.getAdapter(), Sites.class) == 2);
        click(sites.findViewById(R.id.layout_city));
        // The city picker is a dialog whose grid must reach four areas; position 3, the last of
        // them, is then clicked.
        GridView areas = ShadowDialog.getLatestDialog().findViewById(R.id.gv_main);
        waitFor(() -> areas.getAdapter().getCount() == 4);
        areas.performItemClick(null, 3, 0);
        waitFor(() -> count(rows.getAdapter(), Sites.class) == 0);
    }

    @Test
    public void kindergartenNeedsTheChildsNameAndClass() throws Exception {
        Sites site = new Sites();
        site.setSite_id("1402");
        Intent intent = new Intent().putExtra("customerId", "1002").putExtra("customerPhone", "13800000002")
                .putExtra("site", site);
        KinderGartenTransferDetails activity = Robolectric.buildActivity(KinderGartenTransferDetails.class, intent).setup().get();
        // Idling runs the queued site load before the first click, so validation is what refuses,
        // not a missing site.
        ShadowLooper.idleMainLooper();
        // Validation goes name first, then class; each refusal is a toast, and customer 1002 ends
        // up with no defaultsites row.
        activity.findViewById(R.id.button_transfer_selected).performClick();
        waitFor(() -> "请完善宝宝姓名".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((TextView) activity.findViewById(R.id.babyname)).setText("Tom");
        activity.findViewById(R.id.button_transfer_selected).performClick();
        waitFor(() -> "请选择班级".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, server.store.find("defaultsites", "customer_id", "1002"));
    }

    @Test
    public void kindergartenClassPickersConfirmSetsTheClassTheSiteTakes() throws Exception {
        Sites site = new Sites();
        site.setSite_id("1402");
        Intent intent = new Intent().putExtra("customerId", "1003").putExtra("customerPhone", "13800000003")
                .putExtra("site", site);
        KinderGartenTransferDetails activity = Robolectric.buildActivity(KinderGartenTransferDetails.class, intent).setup().get();
        waitFor(() -> "2 Park Road".contentEquals(((TextView) activity.findViewById(R.id.text_transfer_station_address)).getText()));
        ((TextView) activity.findViewById(R.id.babyname)).setText("Tom");
        // img_xiala opens the class picker as a popup window, which is read back through the
        // application's shadow.
        click(activity.findViewById(R.id.img_xiala));
        View picker = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Waiting until no layout is pending gives the grid its children and the confirm view a
        // size, which the item click and the height check need.
        waitFor(() -> picker.findViewById(R.id.categorised_gridview) != null && !picker.isLayoutRequested());
        GridView classes = picker.findViewById(R.id.categorised_gridview);
        // Position 1 picks the second class, and its child view is passed so the listener receives
        // a real row.
        classes.performItemClick(classes.getChildAt(1), 1, 1);
        // the popup's confirm is tapped where it is drawn
        View confirm = picker.findViewById(R.id.lay_cancel);
        assertTrue(confirm.getHeight() > 0);
        click(confirm);
        assertEquals("Sunshine Class 2", ((TextView) activity.findViewById(R.id.class_select)).getText().toString());
        click(activity.findViewById(R.id.button_transfer_selected));
        // The stored row carries sub_site_id 140202 for the chosen class, so the wait matches on
        // it rather than on the customer.
        waitFor(() -> server.store.find("defaultsites", "sub_site_id", "140202") != null);
    }

    /**
     * Counts the items that are instances of type; null items fail isInstance and are skipped, and
     * an empty adapter gives 0.
     */
    private static int count(Adapter adapter, Class<?> type) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) n++;
        }
        return n;
    }
}
