/*
 * Drives the profile screens under Robolectric against a local test server, whose store the tests
 * read back to confirm what was saved. setUp points the app at a fresh server, caches a logged-in
 * member with customer_id 1001 and gender 2, reopens ButterKnife clicks and prepares the picture
 * library. tearDown clears the cache and stops the server. The looper is paused, so tests that
 * wait on a server reply poll with waitFor, while screen-only checks assert right after their
 * clicks. Results are read from the server row through user, from AppCache, from started intents
 * or from toasts.
 */
package com.lanmetro.pbook.activity.home.information.ui;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.openPictureLibrary;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.activity.myactivity.ChangePwdSetActivity;
import com.lanmetro.pbook.activity.myactivity.ModSexActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppCache;
import app.util.HashUtil;
import server.StandInServer;

/** The profile: what it shows, gender and password changes saved on the server, and logging out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {
    /**
     * Set from useStandIn in setUp and stopped in tearDown; user reads its store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // The cached member is user 1001, the same row that user() reads on the server; gender 2
        // is what showsTheMemberAndLogsOut expects to see displayed as the woman string.
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        member.setCustomer_name("Lily");
        member.setCustomer_gender("2");
        // The screens read the logged-in member from AppCache, so it is saved before any activity
        // is built.
        AppCache.saveMember(member);
        openButterKnifeClicks();
        openPictureLibrary();
    }

    /**
     * ButterKnife's click debouncing is static and is reopened by a message on the main looper that
     * a test may never run; it is opened before the clicks on ButterKnife-bound views.
     */
    private static void openButterKnifeClicks() throws Exception {
        // Reflection is needed because the flag is an internal static field with no public setter;
        // if the class or field were renamed, setUp would throw and every test would fail.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Clearing the cache keeps one test's member, or its logout, from carrying into the next
        // test.
        AppCache.clearAll();
        stopServer(server);
    }

    /**
     * Reads one field of the stored row for customer 1001 as a string, so a test checks what the
     * server saved rather than what a screen shows; a field missing from the row makes get return
     * null and the call throw.
     */
    private String user(String field) {
        return server.store.find("users", "customer_id", "1001").get(field).getAsString();
    }

    @Test
    public void showsTheMemberAndLogsOut() {
        // setup() runs create, start and resume, so the views are already filled from the cached
        // member when the asserts run.
        EditInformationActivity profile = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        assertEquals("Lily", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(profile.getString(R.string.woman), ((TextView) profile.findViewById(R.id.tv_gender)).getText().toString());
        click(profile.findViewById(R.id.cv_out));
        // Logging out asks for confirmation first; only the dialog's positive button leads to the
        // logout checked below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // After confirming, the cache holds no member and the login screen is the next activity
        // started.
        assertNull(AppCache.getMember());
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void avatarFromTheAlbumOpensTheAlbum() {
        EditInformationActivity profile = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        // Both permissions are granted up front, so the header click opens the picture sheet
        // directly instead of requesting permissions as in
        // interruptedPermissionRequestOpensNoPictureSheet.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.iv_header));
        // The sheet is the latest dialog, and its album entry starts the library's selector
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_posting_addpic_dialog_local));
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), album.getComponent().getClassName());
        assertNotNull(profile.getPackageManager().resolveActivity(album, 0)); // the library's screen is in the manifest
    }

    @Test
    public void interruptedPermissionRequestOpensNoPictureSheet() {
        EditInformationActivity profile = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        // With no permissions granted, the header click starts a permission request, which is
        // captured here as a for-result intent.
        click(profile.findViewById(R.id.iv_header));
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        // the system answers an interrupted request with empty permission and result arrays
        shadowOf(profile).receiveResult(asked, android.app.Activity.RESULT_CANCELED, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[0])
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[0]));
        // The paused looper must be idled so the result is handled before the dialog check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No sheet may appear when the permission arrays come back empty.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void avatarFromTheCameraIsCroppedSquare() {
        EditInformationActivity profile = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.iv_header));
        // The camera entry starts the library's camera screen and not the album selector.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_posting_addpic_dialog_camera));
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.getComponent().getClassName());
        // its crop is asked for a 1:1 frame, as the registration's is, so the round avatar isn't squeezed
        assertEquals(1, PictureSelectionConfig.getInstance().aspect_ratio_x);
        assertEquals(1, PictureSelectionConfig.getInstance().aspect_ratio_y);
    }

    @Test
    public void genderIsSavedOnTheServer() throws Exception {
        // A click on the man layout should send gender 1; the server row is checked first, and
        // then the cache.
        ModSexActivity gender = Robolectric.buildActivity(ModSexActivity.class).setup().get();
        gender.findViewById(R.id.layout_man).performClick();
        // Both waits poll because the save goes through the server while the looper is paused.
        waitFor(() -> "1".equals(user("customer_gender")));
        waitFor(gender::isFinishing);
        // The cached member changes too, from the 2 set in setUp to 1.
        assertEquals("1", AppCache.getMember().getCustomer_gender());
    }

    @Test
    public void birthdayIsSavedOnTheServer() throws Exception {
        // The type extra gives the starting date as yyyyMMdd; confirming without turning the
        // wheels should save that date unchanged.
        Intent intent = new Intent().putExtra("type", "20180515");
        com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity birthday =
                Robolectric.buildActivity(com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity.class, intent).setup().get();
        birthday.findViewById(R.id.tv_confirm).performClick();
        // The success toast marks the server's reply, and only after it appears is the stored row
        // read.
        waitFor(() -> birthday.getString(R.string.mychangeinfo_successchange).equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("20180515", user("customer_birthday"));
    }

    @Test
    public void leapDayMovedToACommonYearIsSavedAsARealDate() throws Exception {
        Intent intent = new Intent().putExtra("type", "20160229");
        com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity birthday =
                Robolectric.buildActivity(com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity.class, intent).setup().get();
        ((com.lanmetro.pbook.widget.WheelView) birthday.findViewById(R.id.year)).setCurrentItem(2017 - 2005);
        // Index 2017 - 2005 = 12 on the year wheel is expected to select 2017, as the 201702
        // prefix checked below shows; February 2017 has no 29th, so the saved day must be moved
        // onto a real date.
        birthday.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> birthday.getString(R.string.mychangeinfo_successchange).equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A lenient parse would turn 20170229 into 20170301 and hide the bad date, so the format
        // is made strict before any parsing.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        String saved = user("customer_birthday");
        // The month must stay 02, so rolling the date into March fails here as well.
        assertEquals("201702", saved.substring(0, 6));
        // a strict parse refuses an impossible date such as 20170229
        assertEquals(saved, format.format(format.parse(saved)));
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        ChangePwdSetActivity change = Robolectric.buildActivity(ChangePwdSetActivity.class).setup().get();
        // Both fields get the same new password; editText finds the actual EditText at or inside
        // each id, which may be a wrapping view.
        editText(change.findViewById(R.id.edit_surepwd_again)).setText("lily5678");
        editText(change.findViewById(R.id.edit_surepwd_again_again)).setText("lily5678");
        change.findViewById(R.id.btn_finish).performClick();
        // The server keeps the HashUtil hash of the password, so the check compares hashes, not
        // plain text.
        waitFor(() -> HashUtil.hash("lily5678").equals(user("customer_password")));
        waitFor(change::isFinishing);
    }

    @Test
    public void phoneChangeStartsWithThePasswordCheck() throws Exception {
        com.lanmetro.pbook.activity.myactivity.phonechange.PhoneBindPwd check =
                Robolectric.buildActivity(com.lanmetro.pbook.activity.myactivity.phonechange.PhoneBindPwd.class).setup().get();
        // A wrong password is tried first, and its rejection toast must appear before the correct
        // one is entered.
        editText(check.findViewById(R.id.edit_pwd)).setText("wrong-password");
        check.findViewById(R.id.btn_finish).performClick();
        // Polls until the latest toast equals the literal text the screen shows when it rejects
        // the password.
        waitFor(() -> "密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The second attempt is accepted, and acceptance is shown by the start of PhoneBindSms.
        editText(check.findViewById(R.id.edit_pwd)).setText("lily1234");
        check.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> {
            // peek leaves the intent in the queue, so each poll sees the same intent;
            // getNextStartedActivity would remove it.
            Intent next = shadowOf(check).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(
                    com.lanmetro.pbook.activity.myactivity.phonechange.PhoneBindSms.class.getName());
        });
    }

    /**
     * Depth-first search that returns the first EditText at or under v, or null when there is
     * none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        // For a view that is not a ViewGroup, the loop condition fails at once and the method
        // returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
