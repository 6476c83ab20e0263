/*
 * Exercises the behaviour that BaseActivity gives every screen: messages through its handler, the
 * loading dialog, the reply to a failed request and navigation with extras. Each test builds a
 * fresh activity with setup(), which takes it through create, start and resume, then calls one
 * base method and checks what the user would see.
 */
package com.lanmetro.pbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.lanmetro.pbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen that takes its messages under one of the other hook names. */
    public static class MessageScreen extends BaseActivity {
        /**
         * The hook appends each message's what value in arrival order, so one list shows both that
         * messages arrived and their order.
         */
        final List<Integer> received = new ArrayList<>();

        @Override
        public void onHandleMessage(Message msg) {
            received.add(msg.what);
        }
    }

    @Test
    public void handlerDeliversSentMessagesToTheScreen() {
        MessageScreen screen = Robolectric.buildActivity(MessageScreen.class).setup().get();
        // Both send methods reach the same hook, but only through the main looper, so nothing has
        // arrived yet at the next check.
        screen.sendHandlerMessage(7);
        screen.sendMessage(8);
        assertTrue(screen.received.isEmpty());
        // Running the queued work delivers both messages; 7 before 8 shows they keep the order
        // they were sent in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(7, 8), screen.received);
    }

    @Test
    public void loadingDialogShowsAndHides() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.showLoading();
        // The check reads the dialog inside the loading wrapper, because the wrapper itself has no
        // showing state.
        assertTrue(screen.loadingDialog.dialog.isShowing());
        screen.dismissLoadingDialog();
        assertFalse(screen.loadingDialog.dialog.isShowing());
    }

    @Test
    public void failedRequestTellsOfTheNetwork() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.showLoading();
        // A failed load has to close a dialog that is still open and also post the net_error
        // toast; the two assertions check each half.
        screen.onLoadFailed();
        assertFalse(screen.loadingDialog.dialog.isShowing());
        assertEquals(screen.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gotoActivityHandsOnTheExtras() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("pay", "1250");
        // MessageScreen is only the target class here and is never created; Robolectric records
        // the started intent instead of launching it.
        screen.gotoActivity(screen, MessageScreen.class, extras);
        // The extra must come through under the same key and value, which shows gotoActivity
        // copies the bundle into the intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("1250", next.getStringExtra("pay"));
    }
}
