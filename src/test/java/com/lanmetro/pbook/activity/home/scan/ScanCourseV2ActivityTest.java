/*
 * Drives ScanCourseV2Activity's album-picture path under Robolectric with native graphics, so real
 * Bitmap pixels reach the zxing decoder. Each test draws a Bitmap, and pick saves it as a
 * temporary PNG and hands its file Uri to onActivityResult as if the album had returned it. The
 * test then runs the paused main looper until a started activity or a toast shows the outcome.
 * setUp hands a StandInServer to useStandIn and saves a member before each test, and tearDown
 * passes the server to stopServer.
 */
package com.lanmetro.pbook.activity.home.scan;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** Scanning a book's bar code from a picture: the real zxing decoder reads it, the server names the period it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanCourseV2ActivityTest {
    /**
     * JUnit 4 makes a new instance for each test method, so this field is always null when setUp
     * passes it to useStandIn.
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
    public void booksBarCodeOpensItsPeriod() throws Exception {
        // The writer decides the final matrix size, so the loops below read getWidth and getHeight
        // instead of assuming 400 by 120.
        BitMatrix code = new MultiFormatWriter().encode("9787000002012", BarcodeFormat.EAN_13, 400, 120);
        // The extra 40 pixels leave a 20-pixel white border on every side, which is the quiet zone
        // a bar-code reader expects around the bars. A 400x120 matrix gives a 440x160 picture.
        Bitmap picture = Bitmap.createBitmap(code.getWidth() + 40, code.getHeight() + 40, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white first and only
        // the set modules are then painted black.
        picture.eraseColor(Color.WHITE);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                // Shifted by 20 on both axes so the code sits inside the white border.
                if (code.get(x, y)) picture.setPixel(x + 20, y + 20, Color.BLACK);
            }
        }
        ScanCourseV2Activity activity = pick(picture);
        // Decoding and the server lookup finish off the main thread, so the looper is idled until
        // a start is queued. peekNextStartedActivity leaves that intent in the queue for the next
        // line to take.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SteplistActivity.class.getName(), next.getComponent().getClassName());
        // The period id and course name come from the server's data for the scanned number,
        // carried as an Intent2SteplistBean under this extra key.
        Intent2SteplistBean period = (Intent2SteplistBean) next.getSerializableExtra("GEC_INTENT_KEY");
        assertEquals("3101", period.periodid);
        assertEquals("Phonics Fun", period.coursename);
    }

    @Test
    public void pictureWithoutACodeSaysSo() throws Exception {
        // A plain white picture holds no bars, so the decode fails and the activity reports it in
        // a toast, which waitFor polls for.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(blank);
        waitFor(() -> "图片解析失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The scan screen, given picture as the one picked from the album. */
    private static ScanCourseV2Activity pick(Bitmap picture) throws Exception {
        // PNG is lossless, so the quality argument of 100 has no effect on the saved pixels.
        File file = File.createTempFile("book", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() runs the activity through create, start and resume before the result arrives.
        // pickImageRequestCode must match the branch in onActivityResult that reads a picked
        // picture.
        ScanCourseV2Activity activity = Robolectric.buildActivity(ScanCourseV2Activity.class).setup().get();
        activity.onActivityResult(ScanCourseV2Activity.pickImageRequestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        return activity;
    }
}
