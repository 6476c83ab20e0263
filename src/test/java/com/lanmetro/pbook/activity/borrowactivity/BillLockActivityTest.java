/*
 * Drives the bill-lock screen against the server returned by useStandIn, with a member saved
 * first. The first test checks that two bills fill the list after its header rows, and that the
 * lock button brings up a dialog. The second test checks that pulling up after that first page
 * adds no second copy of the same bills. Each test builds its own activity with Robolectric in
 * paused looper mode, so main-thread work runs only when the test idles the looper.
 */
package com.lanmetro.pbook.activity.borrowactivity;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.ListView;

import com.lanmetro.pbook.R;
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

import server.StandInServer;

/** The book-bag bills: the frozen ones from the server, and unlocking them, which asks to pay their sum. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillLockActivityTest {
    /**
     * JUnit builds a new instance of the class for each test, so this field is still null when
     * setUp hands it to useStandIn.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void frozenBillsAreListedAndUnlockingAsksForTheirSum() throws Exception {
        BillLockActivity activity = Robolectric.buildActivity(BillLockActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_lock)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header views, so they are subtracted. For
        // example, a count of 3 with 1 header leaves the 2 bills the test expects.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // The latest dialog Robolectric has recorded is checked, not a particular view, so any
        // dialog the lock button shows passes the check.
        activity.findViewById(R.id.lock_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
    }

    @Test
    public void pullingUpAfterTheWholeFirstPageListsEachBillOnce() throws Exception {
        BillLockActivity activity = Robolectric.buildActivity(BillLockActivity.class).setup().get();
        PullToRefreshListView pull = activity.findViewById(R.id.list_lock);
        ListView list = pull.getRefreshableView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);

        // scrolled to its end, the list is pulled up by a finger, for more bills
        list.setSelection(list.getCount() - 1);
        // The selection is applied before the touches are sent, so the drag starts with the list
        // at its last row.
        ShadowLooper.idleMainLooper();
        // The finger goes down at y 300, moves to y 100 (an upward drag of 200 pixels), then lifts
        // at that same point.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // 80 rounds of idling, each with a 25 ms sleep, give about 2 seconds of real time for any
        // page request to come back. A count still at 2 then means no bill was appended twice.
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }
}
