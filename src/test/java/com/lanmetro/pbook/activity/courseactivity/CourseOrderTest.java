/*
 * Walks the paid-course order path against the test server. It covers the coupon screen's check,
 * the confirmation screen with and without a coupon that covers the price, an order placed unpaid
 * and sent to the pay screen, the details path that leads to the waiting screen, and cancelling a
 * waiting order. After each step the server's store is read to check the order's recorded status.
 * Static fields such as PromocodeActivity.promocodeModel and StatisHelper.payStatus carry results
 * from one screen to the next, so the order of calls within a test matters.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import server.StandInServer;

/**
 * Ordering a paid course: the coupon check, the order confirmation, the pending order and its
 * payment, which the payment stand-ins never complete.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseOrderTest {
    /**
     * A new instance per test means this field is null each time setUp hands it to useStandIn.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        member.setCustomer_name("Lily");
        AppCache.saveMember(member);
        // each test is a new start of the app: no order request of an earlier test counts as a repeat
        HttpRequestHelper.lastClickTimes.clear();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * Opens the coupon screen for course 202 at a price of 99, types the given code and taps
     * finish. It then waits on the static promocodeModel.isSendMsg flag, which the tests treat as
     * the check having returned. Callers read status and discount from that static model, and read
     * screen fields such as couponDesc from the returned activity.
     */
    private PromocodeActivity checkCoupon(String code) throws Exception {
        Intent intent = new Intent().putExtra("courseid", "202").putExtra("payprice", "99")
                .putExtra("orderprice", "99").putExtra("editinfo", "");
        PromocodeActivity activity = Robolectric.buildActivity(PromocodeActivity.class, intent).setup().get();
        activity.editInfo.setText(code);
        // the screen focuses its code field; Robolectric reports a current focus only when told
        shadowOf(activity).setCurrentFocus(activity.editInfo);
        activity.findViewById(R.id.finish).performClick();
        idleUntil(() -> PromocodeActivity.promocodeModel.isSendMsg);
        return activity;
    }

    /**
     * An unknown code is expected to give status 1, along with the description text and toast text
     * asserted here.
     */
    @Test
    public void wrongCouponCodeIsRefused() throws Exception {
        PromocodeActivity activity = checkCoupon("NOSUCHCODE");
        assertEquals("1", PromocodeActivity.promocodeModel.status);
        assertEquals("此优惠码无效", activity.couponDesc.getText().toString());
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A known code is expected to give status 2 and a discount of 10, both kept as strings.
     */
    @Test
    public void rightCouponCodeGivesItsDiscount() throws Exception {
        checkCoupon("WELCOME10");
        assertEquals("2", PromocodeActivity.promocodeModel.status);
        assertEquals("10", PromocodeActivity.promocodeModel.discount);
    }

    /** The order confirmation of course 202, as its package picker opens it. */
    private Intent confirmation() {
        // The package is the first entry of course 202's packagelist in the server's store, parsed
        // with Gson into a Courepackage. The confirmation therefore sees the same package data the
        // server holds.
        JsonObject course = server.store.find("courses", "course_id", "202");
        Courepackage pack = new Gson().fromJson(course.getAsJsonArray("packagelist").get(0), Courepackage.class);
        return new Intent().putExtra("courseid", "202").putExtra("coursename", "Story Time")
                .putExtra("imgpic", course.get("course_detail_pic").getAsString()).putExtra("feetype", "1")
                .putExtra("packageinfo", pack).putExtra("showlesson", "1");
    }

    @Test
    public void couponThatCoversThePriceOrdersTheCourseFree() throws Exception {
        // The confirmation screen is created before the coupon check, so it already exists when
        // the static promocodeModel changes.
        ActivityController<CourseordersureActivity> controller = Robolectric.buildActivity(CourseordersureActivity.class, confirmation()).setup();
        checkCoupon("FREE202");
        // Pausing and resuming after the check runs the confirmation's resume step again. The test
        // expects the price text to show the free label only after that.
        CourseordersureActivity confirm = controller.pause().resume().get();
        assertEquals("免费", confirm.truePrice.getText().toString());
        // A free order opens the course's lesson list rather than a pay screen, and the server
        // records the order with status 1.
        click(confirm.findViewById(R.id.btn_sure));
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // the course opens: its lessons (show_lesson "1")
        assertEquals(Lessionlist2Activity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", server.store.find("orders", "product_id", "202").get("order_status").getAsString());
    }

    @Test
    public void orderIsPlacedUnpaidAndStaysUnpaid() throws Exception {
        CourseordersureActivity confirm = Robolectric.buildActivity(CourseordersureActivity.class, confirmation()).setup().get();

        // the confirm button orders only what a coupon made free
        click(confirm.findViewById(R.id.btn_sure));
        // With no coupon, the button shows only the toast asserted here, and the store still holds
        // no order.
        assertEquals("优惠码不合法", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.list("orders").size());

        // submitOrderAction is called directly to place the order the button refused. It is
        // expected to start the pay screen once the server answers.
        CourseordersureActivity.submitOrderAction(confirm);
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CourseorderpayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = server.store.find("orders", "product_id", "202");
        assertEquals("0", order.get("order_status").getAsString());
        // The pay id is the stored order id with a P in front: an order id of 57 would give P57.
        assertEquals("P" + order.get("order_id").getAsString(), pay.getStringExtra("payid"));

        // paying through WeChat Pay: the stand-in never answers paid
        CourseorderpayActivity payScreen = Robolectric.buildActivity(CourseorderpayActivity.class, pay).setup().get();
        // The amount is read as the pay screen formats it, with a space before the unit.
        assertEquals("0.99 元", ((TextView) payScreen.findViewById(R.id.info_payvalue11)).getText().toString());
        payScreen.findViewById(R.id.radio_wxpay).performClick();
        payScreen.findViewById(R.id.btn_sure).performClick();
        // StatisHelper.payStatus is static. Its type turning to coursepay marks that the pay
        // attempt has reported back. Its status must then differ from 1, the stored order must
        // stay at 0, and the pay screen must stay open.
        idleUntil(() -> StatisHelper.payStatus.type != null && StatisHelper.payStatus.type.equals("coursepay"));
        assertNotEquals(1, StatisHelper.payStatus.status);
        assertEquals("0", server.store.find("orders", "product_id", "202").get("order_status").getAsString());
        assertTrue(!payScreen.isFinishing());
    }

    @Test
    public void orderFromTheDetailsWaitsForItsPayment() throws Exception {
        // course 203 is ordered and paid online (course_type 2)
        com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity details = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity.class,
                new Intent().putExtra("courseid", "203")).setup().get();
        // The details screen for course 203 is expected to start the web description screen by
        // itself. That recorded intent is used to build the description screen.
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        android.app.Activity desc = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetailsWebDescActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        desc.findViewById(R.id.buy).performClick();
        idleUntil(() -> shadowOf(desc).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(desc).getNextStartedActivity();
        assertEquals(CourseorderwaitActivity.class.getName(), waiting.getComponent().getClassName());
        // The buy button places the order at once, stored with status 0, and opens the waiting
        // screen rather than a pay screen.
        assertEquals("0", server.store.find("orders", "product_id", "203").get("order_status").getAsString());

        CourseorderwaitActivity wait = Robolectric.buildActivity(CourseorderwaitActivity.class, waiting).setup().get();
        TextView countdown = wait.findViewById(R.id.info_countdowntime);
        // The countdown is read once it shows its leading character. Either 29 or 30 minutes left
        // is accepted, so the check holds on either side of a minute boundary.
        idleUntil(() -> countdown.getText().toString().startsWith("剩"));
        assertTrue(countdown.getText().toString().startsWith("剩29分") || countdown.getText().toString().startsWith("剩30分"));
        wait.sureButton.performClick();
        idleUntil(() -> shadowOf(wait).peekNextStartedActivity() != null);
        Intent pay = shadowOf(wait).getNextStartedActivity();
        assertEquals(CourseorderpayActivity.class.getName(), pay.getComponent().getClassName());
        // The waiting screen's confirm button opens the pay screen with the pay value as a string:
        // 199 for course 203.
        assertEquals("199", pay.getStringExtra("payvalue"));
    }

    @Test
    public void pendingOrderShowsItsCountdownAndCanBeCancelled() throws Exception {
        // an unpaid order, as the confirmation above leaves it
        CourseorderwaitActivity wait = waitingScreenOfAnUnpaidOrder();
        TextView countdown = wait.findViewById(R.id.info_countdowntime);
        // Besides its leading character, the countdown text ends with a fixed suffix, and the
        // order is still at status 0 before the cancel.
        assertTrue(countdown.getText().toString().endsWith("秒自动关闭"));
        assertEquals("0", server.store.find("orders", "product_id", "202").get("order_status").getAsString());

        click(wait.findViewById(R.id.btn_cancel));
        // The cancel tap shows an alert, and its positive button confirms. The screen then
        // finishes, and the store's order moves to status 4.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(wait::isFinishing);
        assertTrue(wait.isFinishing());
        assertEquals("4", server.store.find("orders", "product_id", "202").get("order_status").getAsString());
    }

    @Test
    @Config(qualifiers = "de") // a phone in German writes decimals with a comma
    public void pendingOrderShowsItsPriceOnAPhoneInGerman() throws Exception {
        CourseorderwaitActivity wait = waitingScreenOfAnUnpaidOrder();
        // The de qualifier switches the locale, yet the price is expected with a point: 0.99, not
        // 0,99.
        assertEquals("￥ 0.99元", wait.truePriceText.getText().toString());
    }

    /** Orders course 202 unpaid, then opens its waiting screen once the countdown shows. */
    private CourseorderwaitActivity waitingScreenOfAnUnpaidOrder() throws Exception {
        CourseordersureActivity.submitOrderAction(Robolectric.buildActivity(CourseordersureActivity.class, new Intent()
                .putExtra("courseid", "202").putExtra("coursename", "Story Time").putExtra("feetype", "1")
                .putExtra("packageinfo", new Gson().fromJson(server.store.find("courses", "course_id", "202")
                        .getAsJsonArray("packagelist").get(0), Courepackage.class))).setup().get());
        idleUntil(() -> server.store.find("orders", "product_id", "202") != null);

        // The waiting screen gets only the course id and name, and is returned once its countdown
        // text has appeared.
        Intent intent = new Intent().putExtra("courseid", "202").putExtra("coursename", "Story Time");
        CourseorderwaitActivity wait = Robolectric.buildActivity(CourseorderwaitActivity.class, intent).setup().get();
        TextView countdown = wait.findViewById(R.id.info_countdowntime);
        idleUntil(() -> countdown.getText().toString().startsWith("剩"));
        return wait;
    }
}
