/*
 * Opens each lesson step screen under Robolectric against a local HTTP server and checks what the
 * screen loads, shows and sends back. Before every test the shared server is passed to useStandIn
 * and replaced by what it returns, and member "1001" is saved. Each test builds a Stepinfo with
 * step(), hands it to a screen in the "stepinfo" extra through open(), then runs the paused main
 * looper with idleUntil or waitFor until the network-backed state appears. Assertions then read
 * the screen's fields and views, or the server's store. songStart() and song() read the Program a
 * screen asks RadioPlayback2Service to play, and drag() replays window drag events.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.GifSeekBar;
import com.lanmetro.pbook.widget.RadioBtnV2;
import com.lanmetro.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexStepActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageFragment;
import com.lanmetro.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.lanmetro.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.lanmetro.pbook.activity.courseactivity.shakepage.ShakepageActivity;
import com.lanmetro.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.lanmetro.pbook.activity.telralio.TelraLioActivity;
import com.lanmetro.pbook.bean.activity.repeatread.MultipleRepeatItemBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;
import com.lanmetro.pbook.widget.videoplayer.HuiSharingVideoView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lzy.okgo.OkGo;
import server.StandInServer;
import server.StepRoutes;
import videocache.VideoDownloader;

/** The lesson step screens of types 1 to 18, each opened as StepRouter opens it, on the stand-in server's steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepScreensTest {
    /**
     * Static because JUnit builds a new instance per test, so only a static field carries the
     * server from one test to the next and to the class teardown. Tests that stop it set it to
     * null, so the next useStandIn call receives null rather than a stopped server.
     */
    private static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        // Runs before every test: the current server, possibly null, goes in, and whatever
        // useStandIn returns becomes the shared one.
        server = useStandIn(server);
        // Member "1001" is the same member id that the homework records below are fetched for with
        // StepRoutes.homework.
        saveMember("1001", "13800000001");
    }

    @AfterClass
    public static void stopStandIn() {
        // Runs once after the last test, then clears the field so no stopped server is left
        // referenced.
        stopServer(server);
        server = null;
    }

    @Test
    public void lessonVideoIsCachedThenFoundOnTheDevice() throws Exception {
        Stepinfo step = step("4001", "1");
        step.isDownloadVideo = true;
        // Points at the server's own port, and the same string later keys getCachedVideoPath, so
        // both must match exactly.
        String src = "http://127.0.0.1:" + server.port() + "/files/lesson.mp4";
        Intent intent = new Intent().putExtra("title", "Apple song").putExtra("videosrc", src).putExtra("stepinfo", step);
        HFXVideoPlayerActivity activity = Robolectric.buildActivity(HFXVideoPlayerActivity.class, intent).setup().get();
        HuiSharingVideoView video = activity.findViewById(R.id.video_view);
        // Before any click the cache label shows the cache_video text, the not-yet-cached state.
        assertEquals(activity.getString(R.string.cache_video), video.cacheText.getText().toString());

        video.cacheLayout.performClick();
        // getBroadcastIntents keeps every broadcast the application sent, so the last one is the
        // request this click just made.
        List<Intent> asks = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent ask = asks.get(asks.size() - 1);
        assertEquals(VideoDownloader.ACTION_ASK, ask.getAction());
        // The test runs the download itself with the bean carried by the broadcast instead of
        // waiting for a receiver to do it.
        new VideoDownloader().download((CVCDownLoadBean) ask.getSerializableExtra(VideoDownloader.KEY_BEAN));
        // 600 ms of looper time lets the posted progress and completion updates reach the label.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(activity.getString(R.string.cached), video.cacheText.getText().toString());
        assertNotNull(activity.cacheManager.getCachedVideoPath(step, src));
    }

    @Test
    public void pointReadShowsTheStepsSentences() throws Exception {
        PointreadActivity activity = open(PointreadActivity.class, step("4003", "3"));
        GridView grid = activity.findViewById(R.id.gridview);
        // The adapter is set only after the step's data arrives, so both the null check and the
        // count of two sentences are needed.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void audioPageShowsItsAudioAndText() throws Exception {
        StepageActivity activity = open(StepageActivity.class, step("4004", "4"));
        ViewGroup models = activity.findViewById(R.id.lay_model);
        // Two children are expected: a RadioBtnV2 player first, then the step's text view.
        idleUntil(() -> models.getChildCount() == 2);
        assertEquals("A banana is long and yellow.", ((TextView) models.getChildAt(1)).getText().toString());
        // playing steps the seek bar's thumb through drawables loaded by name (cstmm1-10, cstmm0 at rest)
        GifSeekBar timeline = ((RadioBtnV2) models.getChildAt(0)).getTimeline();
        timeline.start();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        // After 1200 ms of playback the thumb has moved past frame 1, which shows frames are
        // advancing rather than fixed.
        assertTrue(timeline.frameIndex > 1);
        timeline.reset();
    }

    @Test
    public void repeatReadListsTheSentencesToRecordUnderTheOtherChildrensPicture() throws Exception {
        Stepinfo step = step("4005", "5");
        // Only this repeat-read test marks the step as homework to submit. The other two open the
        // same step without it.
        step.setSubmit_homework("1");
        RepeatreadActivity activity = open(RepeatreadActivity.class, step);
        // Waits for both the sentence list and the picture of other children, which arrive
        // separately, before asserting either.
        idleUntil(() -> activity.adapter != null && activity.adapter.getItemCount() >= 2
                && activity.otherchildimg.getDrawable() instanceof GifDrawable);
        assertTrue(activity.adapter.getItemCount() >= 2);
        assertTrue(activity.otherchildimg.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void repeatReadRecordingOnceUploadedIsFoundByItsRow() throws Exception {
        RepeatreadActivity activity = open(RepeatreadActivity.class, step("4005", "5"));
        // indexOfModel answers -1 until model "5009" is in the adapter's data.
        idleUntil(() -> activity.adapter != null && activity.adapter.indexOfModel("5009") != -1);
        Stepmodelinfo apple = ((MultipleRepeatItemBean) activity.adapter.getData().get(activity.adapter.indexOfModel("5009"))).jjModel;
        // The first startEvaluation begins recording this row and the second ends it. The upload
        // follows the second call, as the failing test below shows by stopping the server between
        // them.
        activity.adapter.recordPresenter.startEvaluation(apple);
        activity.adapter.recordPresenter.startEvaluation(apple);
        // the upload's success reloads the homework, where the row's own recording is looked up
        BooleanSupplier found = () -> activity.dataBean.get("Daa_Homework") != null
                && ((Ans4Gethomework) activity.dataBean.get("Daa_Homework")).getRlt_data().getList()
                .stream().anyMatch(done -> "5009".equals(done.getModel_id()) && done.getPath() != null);
        waitFor(found);
    }

    @Test
    public void repeatReadRecordingWhoseUploadFailsSaysSo() throws Exception {
        RepeatreadActivity activity = open(RepeatreadActivity.class, step("4005", "5"));
        idleUntil(() -> activity.adapter != null && activity.adapter.indexOfModel("5009") != -1);
        Stepmodelinfo apple = ((MultipleRepeatItemBean) activity.adapter.getData().get(activity.adapter.indexOfModel("5009"))).jjModel;
        activity.adapter.recordPresenter.startEvaluation(apple);
        // the server can't be reached when the recording ends
        stopServer(server);
        server = null;
        activity.adapter.recordPresenter.startEvaluation(apple);
        // The recording ends with the server gone, so the upload fails and the screen's failure
        // toast must appear.
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repeatReadSubmitsOnlyAFinishedHomeworkAndIsLeftOnceItIsSubmitted() throws Exception {
        Stepinfo step = step("4011", "11");
        step.setSubmit_homework("1");
        RepeatreadActivity activity = open(RepeatreadActivity.class, step);
        waitFor(() -> activity.dataBean.get("Daa_Homework") != null);
        // StepRoutes.homework gives the server's own record for member 1001, step 4011, course
        // 201, so edits made to it here show in the server's later answers.
        JsonObject homework = StepRoutes.homework(server.store, "1001", "4011", "201");
        // the footer's 作业未完成: nothing is sent
        activity.itemManager.player.submit();
        // Waiting until OkGo has no running calls makes sure any request the submit might have
        // sent has finished before submit_times is read.
        idleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("0", homework.get("submit_times").getAsString());

        // One recorded row is added for each of the step's two models "5021" and "5022", each
        // pointing at a file the server serves, which completes the homework.
        for (String model : new String[]{"5021", "5022"}) {
            JsonObject item = new JsonObject();
            item.addProperty("homework_id", "h" + model);
            item.addProperty("model_id", model);
            item.addProperty("path", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
            homework.getAsJsonArray("list").add(item);
        }
        // refreshPage reloads the homework from the server, and only then can canSubmit see the
        // added rows.
        activity.refreshPage();
        waitFor(() -> activity.itemManager.canSubmit());
        // 去提交: back asks, and its submit is sent; once submitted, back leaves without asking
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Status "1" on the reloaded homework and submit_times of "1" show that exactly one submit
        // reached the server.
        waitFor(() -> "1".equals(((Ans4Gethomework) activity.dataBean.get("Daa_Homework")).getRlt_data().getStatus()));
        assertEquals("1", homework.get("submit_times").getAsString());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second back press finds the homework submitted, so the screen finishes instead of
        // showing a dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTestLoadsTheStepsPage() throws Exception {
        CourseWebTestActivity activity = open(CourseWebTestActivity.class, step("4007", "7"));
        WebView web = CourseWebTestActivity.getWebView(activity);
        // The page is loaded only after the step's data arrives, so the test waits until the last
        // loaded URL names steptest.html.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("steptest.html"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/files/steptest.html?customer_code="));
    }

    @Test
    public void pictureReadMakesAPagePerGroup() throws Exception {
        EnglishPointReadActivity activity = open(EnglishPointReadActivity.class, step("4008", "8"));
        // both groups are playable, so a home page comes first
        idleUntil(() -> activity.readPages.size() == 3);
        // Three pages: the home page and one page for each of the step's two groups.
        assertEquals(3, activity.readPages.size());
        assertTrue(activity.readPages.get(0).isHomePage());
        assertEquals(1, activity.readPages.get(1).getItemList().size());
        // the first group's page lays its picture out at the picture's scale
        activity.pager.setCurrentItem(1);
        // The fragment exists only once the pager has built page 1, and its picture view keyed by
        // model "5015" needs a drawable before its size is set.
        idleUntil(() -> activity.readAdapter.getFragment(1) != null && activity.readAdapter.getFragment(1).imageViews.size() == 1
                && activity.readAdapter.getFragment(1).imageViews.get("5015").getDrawable() != null);
        // A positive width shows the layout was sized from the loaded picture rather than left at
        // its default.
        assertTrue(activity.readAdapter.getFragment(1).imageViews.get("5015").getLayoutParams().width > 0);
    }

    @Test
    public void olderPictureReadPagesTheStepsModels() throws Exception {
        // Written out in full because the imported EnglishPointReadActivity from the pointread
        // package has the same simple name.
        com.lanmetro.pbook.activity.courseactivity.EnglishPointReadActivity activity =
                open(com.lanmetro.pbook.activity.courseactivity.EnglishPointReadActivity.class, step("4008", "8"));
        idleUntil(() -> activity.pageManager.pages != null);
        assertEquals(2, activity.pageManager.pages.size());
        // The same step 4008 gives two pages here, and the current page holds one model.
        assertEquals(1, activity.pageManager.getCurrentPageBeans().size());
    }

    @Test
    public void flashcardTapIsUploadedAsStudyInfo() throws Exception {
        FlashcardActivity activity = open(FlashcardActivity.class, step("4009", "9"));
        // The click listener is attached only after the grouped steps load, so clicking earlier
        // would do nothing.
        idleUntil(() -> activity.controller.groupedSteps != null && activity.letter1Image.imageView.hasOnClickListeners());
        // The count is taken before the tap, so the new record sits at index before in the list.
        int before = server.store.list("studyinfos").size();
        activity.letter1Image.imageView.performClick();
        // The study info is looked for only after the close button is pressed, so the tap and the
        // close together lead to the upload.
        activity.closeButton.performClick();
        idleUntil(() -> server.store.list("studyinfos").size() > before);
        // The new record must name model "5101", the one whose picture was tapped.
        assertTrue(server.store.list("studyinfos").get(before).toString().contains("5101"));
    }

    @Test
    public void eightSlotPageShowsItsEightModelsAndASlotPlaysItsSound() throws Exception {
        EnglishPointRead2Activity activity = open(EnglishPointRead2Activity.class, step("4010", "10"));
        idleUntil(() -> activity.presenter.groupedSteps != null && !activity.presenter.groupedSteps.isEmpty());
        assertEquals(1, activity.presenter.groupedSteps.size());
        List<Stepmodelinfo> models = activity.presenter.groupedSteps.get(0);
        assertEquals(8, models.size());
        // each slot is bound to its model once its picture is in
        AudioImageView[] slots = {activity.line1Image1, activity.line1Image2, activity.line1Image3, activity.line2Image1,
                activity.line2Image2, activity.line2Image3, activity.line3Image, activity.line4Image};
        // A slot's program is set only once its picture has loaded, so the test waits until all
        // eight are bound.
        idleUntil(() -> Arrays.stream(slots).allMatch(slot -> slot.program != null));
        for (int i = 0; i < 8; i++) assertEquals(models.get(i).getModel_audio(), slots[i].program.url);
        activity.line4Image.imageView.performClick();
        // Tapping the last slot sends the song service a start whose Program carries the eighth
        // model's audio.
        assertEquals(models.get(7).getModel_audio(), song(songStart()).url);
    }

    @Test
    public void musicStepPlaysItsSongsAndShowsTheirTimes() throws Exception {
        // Every source reports a 5000 ms duration, which is where the end time "00:05" comes from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class).create().get();
        // Registers this service instance's binder so the screen's bindService connects to it
        // rather than to a new service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioPlayback2Service.class), service.binder);
        ActivityController<BralaBexStepActivity> screen = Robolectric.buildActivity(BralaBexStepActivity.class,
                new Intent().putExtra("stepinfo", step("4012", "12"))).setup();
        BralaBexStepActivity activity = screen.get();
        idleUntil(() -> activity.musicBeans.size() == 2);
        assertEquals("apple", activity.musicBeans.get(0).title);
        TextView title = activity.findViewById(R.id.songtitle);
        assertEquals("apple", title.getText().toString());
        // Robolectric records startService calls without running them, so the screen's start
        // intent is delivered to the service by hand.
        service.onStartCommand(songStart(), 0, 1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.startime)).getText().toString());
        assertEquals("00:05", ((TextView) activity.findViewById(R.id.endtime)).getText().toString());
        // the next song follows, under its own title
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        service.onStartCommand(songStart(), 0, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("banana", title.getText().toString());
        // leaving the step stops its song
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Destroying the screen must leave the shared service's player stopped.
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void learnToSingShowsALinePerModelThatPlaysWhenTappedAndIsLearned() throws Exception {
        CourseLearnSingActivity activity = open(CourseLearnSingActivity.class, step("4013", "13"));
        LinearLayout lines = activity.findViewById(R.id.dynamiclay);
        // One line per model: two lines for the step's two models.
        idleUntil(() -> lines.getChildCount() == 2);
        assertEquals(2, lines.getChildCount());
        lines.getChildAt(1).performClick();
        // Tapping the second line sends its model's audio, banana.wav, to the song service.
        assertTrue(song(songStart()).url.endsWith("/files/banana.wav"));
        // The tap also records the step as learned on the server, exactly once for step 4013.
        waitFor(() -> server.store.where("learnedsteps", "step_id", "4013").size() == 1);
    }

    @Test
    public void dragPageIsBuiltFromItsFourGroupsAndAPieceDroppedOnTheWrongLineComesBack() throws Exception {
        DragPageActivity activity = open(DragPageActivity.class, step("4015", "15"));
        idleUntil(() -> activity.dragPageBeans.size() == 1);
        // The step's four groups make a single drag page, so the pager holds one page.
        assertEquals(1, activity.pager.getAdapter().getCount());

        // the apple (group one) dropped on line two, which takes only group two's words
        ShadowLooper.idleMainLooper();
        // The pager's first fragment is the drag page built above.
        DragPageFragment page = (DragPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = activity.getWindow().getDecorView(), apple = page.oneOneView;
        // Starting the drag with the apple as local state hides the apple, as the next assertion
        // checks.
        drag(root, DragEvent.ACTION_DRAG_STARTED, apple, apple, false);
        assertEquals(View.INVISIBLE, apple.getVisibility());
        // false means no view accepted the drop, since line two takes only group two's words.
        assertFalse(drag(root, DragEvent.ACTION_DROP, page.twoLine, apple, false));
        drag(root, DragEvent.ACTION_DRAG_ENDED, page.twoLine, apple, false);
        // Once the drag ends unaccepted, the apple is shown again at its place.
        assertEquals(View.VISIBLE, apple.getVisibility());
    }

    /** A drag event of piece, at the middle of view, sent to the window as the device sends it; answers whether a view took it. */
    private static boolean drag(View root, int action, View at, View piece, boolean result) {
        // getLocationInWindow gives the view's top-left corner in window pixels. Adding half the
        // width and height moves the event to the view's centre.
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        // The event goes to the decor view, which routes it to whatever view lies at that point.
        // piece becomes the event's local state, and result is what DRAG_ENDED reports as the
        // drop's result.
        return root.dispatchDragEvent(DragEvent.obtain(action, xy[0] + at.getWidth() / 2f, xy[1] + at.getHeight() / 2f,
                0, 0, 0, piece, null, null, null, null, result));
    }

    @Test
    public void shakeMakesACardOfEachGroupOfThree() throws Exception {
        ShakepageActivity activity = open(ShakepageActivity.class, step("4016", "16"));
        idleUntil(() -> activity.shakeController.pages != null);
        // The step's models fall into two groups of three, so two cards are made.
        assertEquals(2, activity.shakeController.pages.size());
    }

    @Test
    public void pictureBookLoadsItsPages() throws Exception {
        TelraLioActivity activity = open(TelraLioActivity.class, step("4017", "17"));
        // The pages arrive over the network, so the test waits for all three before reading the
        // first page's text.
        idleUntil(() -> activity.storyModel.pages.size() == 3);
        assertEquals("An apple a day", activity.storyModel.pages.get(0).txt);
        // the first page's picture comes and is drawn
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(activity, "curBitmap") != null);
    }

    @Test
    public void followReadIsSubmittedOnceEverySentenceIsRecorded() throws Exception {
        // The homework is seeded before the screen opens, so its first load already finds both
        // sentences recorded.
        JsonObject homework = StepRoutes.homework(server.store, "1001", "4018", "201");
        JsonArray list = homework.getAsJsonArray("list");
        for (String model : new String[]{"5035", "5036"}) {
            JsonObject item = new JsonObject();
            item.addProperty("homework_id", "h" + model);
            item.addProperty("model_id", model);
            item.addProperty("path", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
            list.add(item);
        }
        FollowReadActivity activity = open(FollowReadActivity.class, step("4018", "18"));
        // The button switches to the generate text only after the screen sees every sentence
        // recorded.
        idleUntil(() -> activity.getString(R.string.generate).contentEquals(activity.recInfoButton.getText()));
        activity.recInfoButton.performClick();
        // nextStartedActivity gives the screen the click started, which must be the song web view.
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(GenSongWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The click also submits the homework, so the server's record now has status "1".
        assertEquals("1", homework.get("status").getAsString());
    }

    @Test
    public void followReadWithSentencesLeftCannotBeSubmitted() throws Exception {
        FollowReadActivity activity = open(FollowReadActivity.class, step("4021", "21"));
        idleUntil(() -> activity.adapter.getCount() == 2);
        // Step 4021 has no recorded rows, so the button keeps the unrecord text once both
        // sentences are listed.
        assertEquals(activity.getString(R.string.unrecord), activity.recInfoButton.getText().toString());
    }

    /** The start that the screen sent the song service, once sent. */
    private static Intent songStart() throws InterruptedException {
        // An array holds the result because the lambda can only capture effectively final locals.
        Intent[] start = new Intent[1];
        idleUntil(() -> {
            // getNextStartedService takes each recorded start off the queue, so starts without a
            // program list are skipped and dropped.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && started.hasExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST)) start[0] = started;
            return start[0] != null;
        });
        // Fails the test here if idleUntil gave up before any program start was seen.
        assertNotNull(start[0]);
        return start[0];
    }

    private static Program song(Intent start) {
        // The program list extra holds a single serialized Program, the song to play.
        return (Program) start.getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST);
    }

    private static <T extends Activity> T open(Class<T> screen, Stepinfo step) {
        // setup() takes the screen through create, start and resume and makes it visible, so view
        // lookups work as soon as it returns.
        return Robolectric.buildActivity(screen, new Intent().putExtra("stepinfo", step)).setup().get();
    }

    static Stepinfo step(String id, String type) {
        Stepinfo step = new Stepinfo();
        step.setStep_id(id);
        step.setStep_type(type);
        step.setStep_name("Step " + type);
        // Course "201" is the course the homework records in these tests are fetched under.
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        // Every step starts with status "0".
        step.setStep_status("0");
        return step;
    }
}
