/*
 * Robolectric tests for class management against a local StandInServer. A student joins a class by
 * its invitation code, opens and leaves it, and completes a task; a teacher lists classes,
 * reorders, deletes and publishes tasks, and publishes messages students read. Task completions
 * are shown with their text, video, audio or picture. Each test logs a member in through AppCache,
 * builds a screen with the intent extras it reads, taps through it and checks the server's store
 * or the views. A server comes from useStandIn before each test and is stopped after it; the local
 * click idles the main looper before every tap, and confirm presses the positive button of the
 * latest alert dialog.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import static com.lanmetro.pbook.TestSupport.openPictureLibrary;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanmetro.pbook.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.lanmetro.pbook.TestSupport;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.home.classmanage.adapter.TeacherLearnTaskListAdapter;
import com.lanmetro.pbook.activity.home.classmanage.customer.IEditView;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.util.AppCache;
import server.StandInServer;

/**
 * Class management: joining a class by its invitation code, a student's class (tasks, leaving),
 * completing a task, and the teacher's classes and task publishing, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClassManageTest {
    /**
     * An instance field: JUnit builds a new test object for each test, so useStandIn receives null
     * every time here.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        openPictureLibrary();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so records a test adds to the store do not reach the next one.
        stopServer(server);
    }

    /**
     * leaderId null saves a student; the teacher tests pass leader id 501.
     */
    private static void login(String customerId, String leaderId) {
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id(customerId);
        member.setLeader_id(leaderId);
        AppCache.saveMember(member);
    }

    /**
     * Reads the class record's students array and checks it for the customer id as a JSON string.
     */
    private boolean inClass(String classId, String customerId) {
        return server.store.find("classes", "class_id", classId).getAsJsonArray("students")
                .contains(new JsonPrimitive(customerId));
    }

    /**
     * Reads the tv TextView in the latest toast's view, for screens whose toasts use their own
     * layout.
     */
    private static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void joinByInvitationCodeOpensTheClass() throws Exception {
        login("1004", null);
        JoinClassActivity join = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        // sun301 is the code the server data links to class 301, the Sunflower Class.
        join.et.setText("sun301");
        click(join.ivSearch);
        waitFor(() -> "Sunflower Class".equals(join.tvClassName.getText().toString()));
        // The search result panel becomes visible once a class is found.
        assertEquals(View.VISIBLE, join.slSearchResult.getVisibility());

        click(join.tvJoinClass);
        // Joining finishes the screen; after that the store lists 1004 in class 301 and
        // ClassDetailActivity is started with its id.
        waitFor(join::isFinishing);
        assertTrue(inClass("301", "1004"));
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("classId"));
    }

    @Test
    public void wrongOrEmptyCodeJoinsNothing() throws Exception {
        login("1004", null);
        JoinClassActivity join = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        // A search with an empty field is answered at once with the please_enter_code toast.
        click(join.ivSearch);
        assertEquals(join.getString(R.string.please_enter_code), customToast());

        join.et.setText("NOPE");
        click(join.ivSearch);
        waitFor(() -> "邀请码不存在".equals(customToast()));
        // A failed lookup leaves the class name empty, so the join tap below is refused with
        // wmz_join_conditions.
        assertEquals("", join.tvClassName.getText().toString());
        click(join.tvJoinClass);
        assertEquals(join.getString(R.string.wmz_join_conditions), customToast());
        assertFalse(inClass("301", "1004"));

        click(join.ivNoInvitationCode);
        // The no-code icon opens the page that explains how to get a code.
        assertEquals(HowToGetActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentClassShowsItsTasksAndIsLeft() throws Exception {
        login("1001", null);
        Intent open = new Intent().putExtra("classId", "301").putExtra("className", "Sunflower Class").putExtra("source", "0");
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, open).setup().get();
        // Waits until the adapter is set and has at least one task row.
        waitFor(() -> detail.rv.getAdapter() != null && detail.rv.getAdapter().getItemCount() > 0);
        // ivOperate is shown to a student; tapping it and confirming leaves the class.
        assertEquals(View.VISIBLE, detail.ivOperate.getVisibility());

        click(detail.ivOperate);
        confirm();
        // Leaving finishes the screen, and the store no longer lists 1001 in class 301.
        waitFor(detail::isFinishing);
        assertFalse(inClass("301", "1001"));
    }

    @Test
    public void studentsCourseTaskOpensItsPeriodsSteps() throws Exception {
        JsonObject task = new JsonObject();
        for (String[] f : new String[][]{{"task_id", "402"}, {"class_id", "301"}, {"leader_id", "501"}, {"task_name", "Lesson one"},
                {"task_desc", "Letters"}, {"task_type", "2"}, {"task_attrobj", "201,3101"}, {"publish_status", "1"}, {"index", "1"}}) {
            task.addProperty(f[0], f[1]);
        }
        server.store.list("tasks").add(task);
        login("1003", null);
        Intent open = new Intent().putExtra("classId", "301").putExtra("className", "Sunflower Class").putExtra("source", "0");
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, open).setup().get();
        // At least two rows: the added task is expected at position 1.
        waitFor(() -> detail.rv.getAdapter() != null && detail.rv.getAdapter().getItemCount() >= 2);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920, so
        // findViewHolderForAdapterPosition returns a holder for the row.
        detail.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        detail.rv.layout(0, 0, 1080, 1920);
        click(detail.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_base));
        Intent steps = TestSupport.nextStartedActivity(detail);
        assertEquals(SteplistActivity.class.getName(), steps.getComponent().getClassName());
        // The steps screen receives its period as a serialized Intent2SteplistBean under
        // GEC_INTENT_KEY.
        Intent2SteplistBean period = (Intent2SteplistBean) steps.getSerializableExtra("GEC_INTENT_KEY");
        assertEquals("3101", period.periodid);
        // The period's name combines its number and the course's name.
        assertEquals("Period 1 of Phonics Fun", period.periodname);
    }

    @Test
    public void taskIsCompletedWithText() throws Exception {
        login("1001", null);
        Intent open = new Intent().putExtra("classId", "301").putExtra("taskId", "401");
        TaskCompleteEditActivity edit = Robolectric.buildActivity(TaskCompleteEditActivity.class, open).setup().get();
        // Publishing with an empty text is confirmed, then refused with content_cant_empty.
        click(edit.tvPublish);
        confirm();
        assertEquals(edit.getString(R.string.content_cant_empty), ShadowToast.getTextOfLatestToast());

        edit.et.setText("We read it together");
        click(edit.tvPublish);
        confirm();
        // Exactly one feedback from 1001 must be stored after the second, non-empty publish.
        waitFor(() -> server.store.where("feedbacks", "customer_id", "1001").size() == 1);
        JsonObject done = server.store.where("feedbacks", "customer_id", "1001").get(0);
        // The typed text is stored inside feedback_info rather than being its whole value.
        assertTrue(done.get("feedback_info").getAsString().contains("We read it together"));
    }

    @Test
    public void teacherSeesItsClassesAndPublishesATask() throws Exception {
        login("1002", "501");
        TeacherClassManageActivity classes = Robolectric.buildActivity(TeacherClassManageActivity.class).setup().get();
        // Teacher 501 must see at least two classes.
        waitFor(() -> classes.rv.getAdapter().getItemCount() >= 2);

        Intent open = new Intent().putExtra("classId", "302").putExtra("leaderId", "501");
        CourseTaskPublishActivity course = Robolectric.buildActivity(CourseTaskPublishActivity.class, open).setup().get();
        // A plain performClick, without idling the looper first, because the refusal comes before
        // any request.
        course.findViewById(R.id.tv_publish).performClick();
        assertEquals(course.getString(R.string.select_course_period), ShadowToast.getTextOfLatestToast());
        // Nothing is stored for class 302 after the refusal.
        assertEquals(0, server.store.where("tasks", "class_id", "302").size());
    }

    @Test
    public void periodWheelConfirmedBeforeItHasPeriodsStaysOpen() {
        login("1002", "501");
        Intent open = new Intent().putExtra("classId", "302").putExtra("leaderId", "501");
        CourseTaskPublishActivity course = Robolectric.buildActivity(CourseTaskPublishActivity.class, open).setup().get();
        PeriodListDialog periods = new PeriodListDialog();
        // Course 299 has no periods, so confirming must leave the dialog attached.
        periods.setCourseId("299"); // a course with no periods
        periods.show(course.getSupportFragmentManager(), periods.getTagName());
        // Idling lets the dialog fragment create its view before it is looked up.
        ShadowLooper.idleMainLooper();
        TestSupport.click(periods.getView().findViewById(R.id.tv_confirm));
        assertTrue(periods.isAdded());
    }

    @Test
    public void tasksDraggedBackToTheirFirstOrderAreSavedSo() throws Exception {
        // deepCopy gives an independent record for task 402; without it both ids would share one
        // JsonObject.
        JsonObject second = server.store.find("tasks", "task_id", "401").deepCopy();
        second.addProperty("task_id", "402");
        server.store.list("tasks").add(second);
        login("1002", "501");
        Intent open = new Intent().putExtra("curSource", "0").putExtra("leaderId", "501").putExtra("classId", "301");
        TeacherTaskOrMessageListActivity tasks = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, open).setup().get();
        TeacherLearnTaskListAdapter adapter = (TeacherLearnTaskListAdapter) tasks.rv.getAdapter();
        waitFor(() -> adapter.getTaskList() != null && adapter.getTaskList().size() == 2);
        // Each round enters sort mode, swaps rows 0 and 1 and leaves sort mode to save; task 401's
        // index goes to 1, then back to 0 when swapped again.
        for (String firstIndex : new String[]{"1", "0"}) {
            click(tasks.tvSort);
            adapter.onItemMove(0, 1);
            click(tasks.tvSort);
            waitFor(() -> new JsonPrimitive(firstIndex).equals(server.store.find("tasks", "task_id", "401").get("index")));
        }
    }

    @Test
    public void taskDeletedWhileAnEarlierDeleteIsAnsweredIsTheOneTapped() throws Exception {
        // Three copies of task 401 give four tasks, 401 to 404, in class 301.
        for (String id : new String[]{"402", "403", "404"}) {
            JsonObject task = server.store.find("tasks", "task_id", "401").deepCopy();
            task.addProperty("task_id", id);
            server.store.list("tasks").add(task);
        }
        login("1002", "501");
        Intent open = new Intent().putExtra("curSource", "0").putExtra("leaderId", "501").putExtra("classId", "301");
        TeacherTaskOrMessageListActivity tasks = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, open).setup().get();
        TeacherLearnTaskListAdapter adapter = (TeacherLearnTaskListAdapter) tasks.rv.getAdapter();
        waitFor(() -> adapter.getTaskList() != null && adapter.getTaskList().size() == 4);
        tasks.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laid out by hand so view holders exist for rows 0 and 2.
        tasks.rv.layout(0, 0, 1080, 1920);
        // the first task's delete confirmed; the third's asked before the first is answered
        click(tasks.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        confirm();
        click(tasks.rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete));
        // Waits until 401 is gone and the list holds three, before confirming the second delete.
        waitFor(() -> server.store.find("tasks", "task_id", "401") == null && adapter.getTaskList().size() == 3);
        confirm();
        waitFor(() -> server.store.find("tasks", "task_id", "403") == null);
        // Task 404, the row after the tapped one, must still exist.
        assertNotNull(server.store.find("tasks", "task_id", "404"));
        // With 401 and 403 gone the order is 402, 404, so 404 at index 1 shows the tapped row was
        // deleted, not a shifted one.
        assertEquals("404", adapter.getTaskList().get(1).getTask_id());
    }

    @Test
    public void teacherPublishesATaskOnlyWithItsContent() throws Exception {
        login("1002", "501");
        Intent open = new Intent().putExtra("classId", "301").putExtra("leaderId", "501");
        TaskPublishEditActivity publish = Robolectric.buildActivity(TaskPublishEditActivity.class, open).setup().get();
        // Title and description alone are refused: the content area is still empty.
        publish.titleEdit.setText("Reading");
        publish.descEdit.setText("Page three");
        click(publish.publishButton);
        confirm();
        assertEquals(publish.getString(R.string.content_cant_empty), ShadowToast.getTextOfLatestToast());

        ((IEditView) publish.contentContainer.getChildAt(0)).setContent("Read page three aloud");
        // The first content view now holds text, so the publish is accepted.
        click(publish.publishButton);
        confirm();
        // Class 301 already holds task 401, so two tasks means the new one was stored.
        waitFor(() -> server.store.where("tasks", "class_id", "301").size() == 2 && publish.isFinishing());
        JsonObject task = server.store.find("tasks", "task_name", "Reading");
        // The typed content is stored inside task_info.
        assertTrue(task.get("task_info").getAsString().contains("Read page three aloud"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void editedTaskShowsItsTextAbovePicturesOfTheirSize() throws Exception {
        login("1002", "501");
        Intent open = new Intent().putExtra("classId", "301").putExtra("leaderId", "501").putExtra("taskId", "401").putExtra("isModify", "1");
        TaskPublishEditActivity publish = Robolectric.buildActivity(TaskPublishEditActivity.class, open).setup().get();
        // Waits until a picture view exists and layout is done, so the views' bounds are final.
        waitFor(() -> publish.contentContainer.findViewById(R.id.iv) != null && !publish.contentContainer.isLayoutRequested());
        // the task's text, then its picture below it
        View text = publish.contentContainer.getChildAt(1), picture = publish.contentContainer.getChildAt(2);
        // The text is child 1 and the picture child 2 of the content container; the picture must
        // start below the text and be at least 100 px wide.
        assertTrue(picture.getTop() >= text.getBottom() && picture.findViewById(R.id.iv).getWidth() >= 100);
    }

    @Test
    public void taskPictureFromTheAlbumOpensTheAlbum() {
        login("1002", "501");
        Intent open = new Intent().putExtra("classId", "301").putExtra("leaderId", "501");
        TaskPublishEditActivity publish = Robolectric.buildActivity(TaskPublishEditActivity.class, open).setup().get();
        // Both permissions are granted first, so the album choice goes straight to the picture
        // library's selector.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(publish.selectImageButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_posting_addpic_dialog_local));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskShowsItsCompletions() throws Exception {
        login("1001", null);
        Intent open = new Intent().putExtra("classId", "301").putExtra("taskId", "401").putExtra("source", "1");
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        // The adapter must be a BaseQuickAdapter before getData is read; task 401 has one
        // completion.
        waitFor(() -> task.rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) task.rv.getAdapter()).getData().size() == 1);
        // The student viewer sees the button to complete the task.
        assertEquals(View.VISIBLE, task.tvGoComplete.getVisibility());
    }

    @Test
    public void completionWithAVideoShowsItsTextAndVideo() throws Exception {
        login("1001", null);
        // feedback_info holds JSON with a data array of parts: a txt part and a video part served
        // on the server's port.
        server.store.find("feedbacks", "feedback_id", "451").addProperty("feedback_info",
                "{\"data\":[{\"txt\":\"I sang it\"},{\"video\":\"http://127.0.0.1:" + server.port() + "/files/lesson.mp4\"}]}");
        Intent open = new Intent().putExtra("classId", "301").putExtra("taskId", "401").putExtra("source", "1");
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        // The video box must be present and visible before the text is checked.
        waitFor(() -> task.rv.findViewById(R.id.rl_video) != null && task.rv.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
        assertEquals("I sang it", ((TextView) task.rv.findViewById(R.id.expand_text_view)).getText().toString());
    }

    @Test
    public void completionChangedToPlainTextNoLongerShowsItsVideoAfterARefresh() throws Exception {
        login("1001", null);
        JsonObject feedback = server.store.find("feedbacks", "feedback_id", "451");
        feedback.addProperty("feedback_info",
                "{\"data\":[{\"txt\":\"I sang it\"},{\"video\":\"http://127.0.0.1:" + server.port() + "/files/lesson.mp4\"}]}");
        Intent open = new Intent().putExtra("classId", "301").putExtra("taskId", "401").putExtra("source", "1");
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        waitFor(() -> task.rv.findViewById(R.id.rl_video) != null && task.rv.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);

        // the same row, bound again to text that is not JSON: it shows the text alone
        feedback.addProperty("feedback_info", "Sung once more");
        // onRefresh reloads the completions; the same row is bound again with the plain text.
        task.onRefresh();
        waitFor(() -> "Sung once more".equals(((TextView) task.rv.findViewById(R.id.expand_text_view)).getText().toString()));
        // The video box is hidden again, not left from the earlier binding.
        assertEquals(View.GONE, task.rv.findViewById(R.id.rl_video).getVisibility());
    }

    @Test
    public void completionsPlayingAudioStillShowsPlayingAfterARefresh() throws Exception {
        // Every data source gets a 5000 ms MediaInfo with no delay, so any audio URL prepares at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class).create().get();
        // Binding to RadioPlayback2Service returns this instance's binder, so its player is the
        // one checked below.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioPlayback2Service.class), service.binder);
        login("1001", null);
        JsonObject feedback = server.store.find("feedbacks", "feedback_id", "451");
        String audio = "{\"audio\":\"http://127.0.0.1:" + server.port() + "/files/apple.wav\"}";
        feedback.addProperty("feedback_info", "{\"data\":[{\"txt\":\"I sang it\"}," + audio + "]}");
        Intent open = new Intent().putExtra("classId", "301").putExtra("taskId", "401").putExtra("source", "1");
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        waitFor(() -> task.rv.findViewById(R.id.lay_voice) != null && task.rv.findViewById(R.id.lay_voice).isShown());
        click(task.rv.findViewById(R.id.lay_voice));
        // An AnimationDrawable background on voice_pic marks the voice as playing.
        waitFor(() -> task.rv.findViewById(R.id.voice_pic).getBackground() instanceof AnimationDrawable);

        // the row bound again while its audio plays keeps showing it
        feedback.addProperty("feedback_info", "{\"data\":[{\"txt\":\"I sang it twice\"}," + audio + "]}");
        // Refreshing while the audio plays binds the row again with the new text.
        task.onRefresh();
        waitFor(() -> "I sang it twice".equals(((TextView) task.rv.findViewById(R.id.expand_text_view)).getText().toString()));
        // The refresh must not stop the player.
        assertTrue(service.player.isPlaying());
        assertTrue(task.rv.findViewById(R.id.voice_pic).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void pictureOnlyCompletionShowsItsPictureAtItsSize() throws Exception {
        login("1002", "501");
        // headerInfo passes the completion's content in the intent, with an empty txt part and one
        // image.
        Intent open = new Intent().putExtra("id", "451").putExtra("userName", "Lily")
                .putExtra("headerInfo", "{\"data\":[{\"txt\":\"\"},{\"image\":\"http://127.0.0.1:" + server.port() + "/files/apple.png\"}]}");
        TaskCompleteDetailActivity detail = Robolectric.buildActivity(TaskCompleteDetailActivity.class, open).setup().get();
        // The image must be shown and at least 100 px wide.
        waitFor(() -> detail.findViewById(R.id.iv_image) != null && detail.findViewById(R.id.iv_image).isShown()
                && detail.findViewById(R.id.iv_image).getWidth() >= 100);
    }

    @Test
    public void teacherPublishesAMessageThatStudentsRead() throws Exception {
        login("1002", "501");
        Intent open = new Intent().putExtra("classId", "301").putExtra("leaderId", "501");
        MessagePublishEditActivity publish = Robolectric.buildActivity(MessagePublishEditActivity.class, open).setup().get();
        // A title alone is refused, as with tasks.
        publish.etTitle.setText("Trip");
        click(publish.tvPublish);
        confirm();
        assertEquals(publish.getString(R.string.content_cant_empty), ShadowToast.getTextOfLatestToast());
        publish.et.setText("We visit the zoo on Friday");
        click(publish.tvPublish);
        confirm();
        // With body text added the message is stored under its title.
        waitFor(() -> server.store.find("messages", "message_name", "Trip") != null);

        // Logging in as student 1001 replaces the cached member before the reading screen is
        // built.
        login("1001", null);
        // The message id is read from the store, since the server assigned it.
        String id = server.store.find("messages", "message_name", "Trip").get("message_id").getAsString();
        ClassMessageDetailActivity read = Robolectric.buildActivity(ClassMessageDetailActivity.class,
                new Intent().putExtra("classId", "301").putExtra("messageId", id)).setup().get();
        waitFor(() -> "We visit the zoo on Friday".equals(read.tvContent.getText().toString()));
        // The sender's name shown is the teacher's name the server returns for the message.
        assertEquals("Ms Wang", read.tvName.getText().toString());
    }

    /** A tap as the user makes it: the main looper runs before and after, as between real taps. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        TestSupport.click(view);
    }

    /** The confirm button of the dialog on screen. */
    private static void confirm() {
        // Casts the latest dialog to AlertDialog, so it fails when the screen shows some other
        // kind of dialog.
        TestSupport.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
