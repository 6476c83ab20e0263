/*
 * Opens each lesson step screen with a Stepinfo from step, passed in the stepinfo extra. The
 * private waitFor then runs the main looper until the screen has loaded the step from the test
 * server. Each test drives the answers and checks the result bean, the server's store or the view
 * layout. Scored steps are expected to end in ResultCheckoutActivity, whose intent resultOf reads
 * for the total and right counts; waitForStart takes the next started intent. One server serves
 * the whole class through a static field and is stopped after the last test. The last few tests
 * exercise WordMemPageConverter, CourseProcessApi and QAResultActivity with data built in the
 * test.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.DragJudgmentActivity;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.draw.DrawWordsActivity;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.adapter.FillInTheBlankPagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankFragment;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.groupingcourse.DragImageView;
import com.lanmetro.pbook.activity.courseactivity.groupingcourse.GroupingCourseActivity;
import com.lanmetro.pbook.activity.courseactivity.groupingcourse.GroupingCourseFragment;
import com.lanmetro.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceActivity;
import com.lanmetro.pbook.activity.courseactivity.puzzle.FragmentPuzzle;
import com.lanmetro.pbook.activity.courseactivity.puzzle.PuzzleActivity;
import com.lanmetro.pbook.activity.courseactivity.puzzle.PuzzleSelector;
import com.lanmetro.pbook.activity.courseactivity.qa.fragment.gridfragment.QAGridFragment;
import com.lanmetro.pbook.activity.courseactivity.qa.qaresult.QAResultActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.lanmetro.pbook.activity.courseactivity.simplewordmem.SimpleWordMemActivity;
import com.lanmetro.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.lanmetro.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseActivity;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean.ObviViaBean;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui.ObviViaActivity;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.ui.InteractiveVideoActivity;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.ui.VideoInteractiveActivity;
import com.lanmetro.pbook.activity.courseactivity.wordmem.FragmentWordMemory;
import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;
import com.lanmetro.pbook.activity.courseactivity.wordmem.wordmemrlt.WordMemResultActivity;
import com.lanmetro.pbook.bean.activity.syllable.SyllableUItemBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemGroup1Bean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.GenSongWebViewBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.course.qa.QAController;
import app.grouping.GroupingDragState;
import app.db.CourseProcessApi;
import server.StandInServer;
import server.StepRoutes;
import tagflow.TagAdapter;
import view2.WordMemPageConverter;

/** The lesson step screens of types 19 to 36 and their result screen, on the stand-in server's steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepScreens2Test {
    /**
     * Static so the server outlives single tests: each setUp hands the current value back to
     * useStandIn, and stopStandIn stops it once after the class.
     */
    private static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @AfterClass
    public static void stopStandIn() {
        stopServer(server);
        // Cleared after stopping, so the field does not keep a stopped server.
        server = null;
    }

    @Test
    public void fillInTheBlankChipsStandApart() throws Exception {
        // Step 4031 of type 31 is expected to have one page, whose flow layout holds three word
        // chips.
        FillInTheBlankActivity activity = open(FillInTheBlankActivity.class, step("4031", "31"));
        waitFor(() -> activity.vp.getAdapter() != null && activity.vp.getAdapter().getCount() == 1);
        ViewGroup chips = ((FillInTheBlankPagerAdapter) activity.vp.getAdapter()).fragments.get(0).flowLayout;
        // The chips must be laid out (width above zero) before their positions can be measured.
        waitFor(() -> chips.getChildCount() == 3 && chips.getWidth() > 0);
        // a gap between the room of each chip's word and the next one's ("banana" and "pear" read as "bananapear")
        for (int i = 1; i < chips.getChildCount(); i++) {
            TextView word = (TextView) chips.getChildAt(i - 1), next = (TextView) chips.getChildAt(i);
            // The gap runs from where one chip's text area ends to where the next one's begins.
            // For example, word right 120 minus padding 10 gives 110, and next left 118 plus
            // padding 10 gives 128, so the gap is 18 and passes the minimum of 8.
            int gap = next.getLeft() + next.getPaddingLeft() - (word.getRight() - word.getPaddingRight());
            assertTrue(word.getText() + " touches " + next.getText(), gap >= 8);
        }
    }

    @Test
    public void fillInTheBlankRightWordOpensTheResultWithFullScore() throws Exception {
        FillInTheBlankActivity activity = open(FillInTheBlankActivity.class, step("4031", "31"));
        waitFor(() -> activity.vp.getAdapter() != null && activity.vp.getAdapter().getCount() == 1);
        FillInTheBlankFragment page = ((FillInTheBlankPagerAdapter) activity.vp.getAdapter()).fragments.get(0);
        TagAdapter chips = page.flowLayout.getAdapter();
        // Only the chip reading apple is tapped. The commit should then open the result with one
        // question, answered right.
        for (int i = 0; i < chips.getCount(); i++) {
            if ("apple".equals(((FillInTheBlankInfo.AnswerInfo) chips.getItem(i)).getText())) chips.onItemClick(i, null);
        }
        page.tvCommit.performClick();
        WordMemResultBean result = resultOf(activity, "31");
        assertEquals(1, result.allNum);
        assertEquals(1, result.yesNum);
    }

    @Test
    public void fillInTheBlankClosedWhileAWrongWordShakesIsGone() throws Exception {
        // A controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<FillInTheBlankActivity> screen = Robolectric.buildActivity(FillInTheBlankActivity.class,
                new Intent().putExtra("stepinfo", step("4031", "31"))).setup();
        FillInTheBlankActivity activity = screen.get();
        waitFor(() -> activity.vp.getAdapter() != null && activity.vp.getAdapter().getCount() == 1);
        FillInTheBlankFragment page = ((FillInTheBlankPagerAdapter) activity.vp.getAdapter()).fragments.get(0);
        TagAdapter chips = page.flowLayout.getAdapter();
        for (int i = 0; i < chips.getCount(); i++) {
            if ("pear".equals(((FillInTheBlankInfo.AnswerInfo) chips.getItem(i)).getText())) chips.onItemClick(i, null);
        }
        page.tvCommit.performClick();
        // closed while the sentence shakes for the wrong word
        activity.findViewById(R.id.iv_close).performClick();
        // The lifecycle is run to destroy while the wrong-word shake is under way, and the looper
        // then gets a further second of clock. Any delayed work still queued runs after the
        // activity is gone. The test needs only that nothing throws and the activity reports
        // destroyed.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void multipleChoiceRightPickIsScoredWrongFirstIsNot() throws Exception {
        MultipleChoiceActivity activity = open(MultipleChoiceActivity.class, step("4032", "32"));
        // getRightCount returning 1 is taken as the sign the question has loaded, and the counter
        // must read 1/1.
        waitFor(() -> activity.getRightCount() == 1);
        TextView pageNumber = activity.findViewById(R.id.tv_page_number);
        assertEquals("1/1", pageNumber.getText().toString());
        // A wrong answer before the right one leaves the question unscored: 1 question, 0 right.
        activity.onAnswerWrong();
        activity.onAnswerRight();
        WordMemResultBean result = resultOf(activity, "32");
        assertEquals(1, result.allNum);
        assertEquals(0, result.yesNum);
    }

    @Test
    public void spellWordsCountsSentencesSpelledRightAtFirst() throws Exception {
        SpellWordsActivity activity = open(SpellWordsActivity.class, step("4034", "34"));
        // Two sentences load. The first gets a wrong spelling before it is finished, so only the
        // second counts: 2 in all, 1 right.
        waitFor(() -> activity.getRightCount() == 2);
        activity.onSpellWrong();
        activity.onSpellFinished();
        activity.onSpellFinished();
        WordMemResultBean result = resultOf(activity, "34");
        assertEquals(2, result.allNum);
        assertEquals(1, result.yesNum);
    }

    @Test
    public void resultRedoClearsTheHomeworkAndOpensTheStepAgain() throws Exception {
        Stepinfo step = step("4032", "32");
        // The stored homework for member 1001, step 4032 and course 201 is set to status 1 first,
        // so its reset to 0 after the redo tap can be seen.
        StepRoutes.homework(server.store, "1001", "4032", "201").addProperty("status", "1");
        WordMemResultBean bean = new WordMemResultBean();
        bean.allNum = 2;
        bean.yesNum = 1;
        bean.m_stepinfo = step;
        Intent intent = new Intent().putExtra("bean", bean).putExtra("resource", "32");
        ResultCheckoutActivity result = Robolectric.buildActivity(ResultCheckoutActivity.class, intent).setup().get();
        result.findViewById(R.id.next_btn).performClick();
        // The redo tap is expected to reopen MultipleChoiceActivity for the same step 4032 and to
        // clear the stored homework.
        Intent next = waitForStart(result);
        assertEquals(MultipleChoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4032", ((Stepinfo) next.getSerializableExtra("stepinfo")).getStep_id());
        assertEquals("0", StepRoutes.homework(server.store, "1001", "4032", "201").get("status").getAsString());
    }

    @Test
    public void drawWordsGoesThroughItsWordsThenEnds() throws Exception {
        DrawWordsActivity activity = open(DrawWordsActivity.class, step("4029", "29"));
        TextView word = activity.findViewById(R.id.tv_word);
        // The first word shows once the step loads. Each next tap moves on one word, and the tap
        // after the second and last word finishes the screen with RESULT_OK.
        waitFor(() -> "apple".contentEquals(word.getText()));
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("banana", word.getText().toString());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_page_number)).getText().toString());
        activity.findViewById(R.id.tv_next).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void drawWordsPictureLeavesTheBoardItsRoom() throws Exception {
        DrawWordsActivity activity = open(DrawWordsActivity.class, step("4029", "29"));
        waitFor(() -> "apple".contentEquals(((TextView) activity.findViewById(R.id.tv_word)).getText()));
        // the word's picture, once cached, comes back as wide as the board
        ((ImageView) activity.findViewById(R.id.iv)).setImageBitmap(Bitmap.createBitmap(288, 288, Bitmap.Config.ARGB_8888));
        waitFor(() -> !activity.findViewById(R.id.pbv).isLayoutRequested());
        assertTrue(activity.findViewById(R.id.pbv).getHeight() > 0);
    }

    @Test
    public void interactiveVideoStopsForItsExercisesAndIsLearnedAtItsEnd() throws Exception {
        // the host's player prepares the video; the view has no surface, and it plays without one
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        InteractiveVideoActivity activity = open(InteractiveVideoActivity.class, step("4033", "33"));
        waitFor(() -> activity.states.size() == 1);
        waitFor(() -> activity.player.getGSYPlayer() != null && activity.player.getGSYPlayer().isPlaying());
        assertEquals("Fruit video", ((TextView) activity.findViewById(R.id.video_txt_title)).getText().toString());
        // The first checkInteraction starts VideoInteractiveActivity with the step's exercises in
        // the interactive extra. The second call is expected to start nothing.
        activity.checkInteraction();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoInteractiveActivity.class.getName(), next.getComponent().getClassName());
        List<ExerciseInfo> exercises = (List<ExerciseInfo>) next.getSerializableExtra("interactive");
        assertEquals("Which one is the apple?", exercises.get(0).getQuestionStem());
        activity.checkInteraction();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the exercises done, the video plays to its end and the step is learned
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> server.store.where("learnedsteps", "step_id", "4033").size() == 1);
        assertEquals(1, server.store.where("learnedsteps", "step_id", "4033").size());
    }

    @Test
    public void pictureExerciseShowsBothOptionsAndAsksAgainAfterAWrongPick() throws Exception {
        // One type 2 exercise with two answers, the first marked right and the second, which is
        // tapped below, marked wrong.
        ArrayList<ExerciseInfo> exercises = new Gson().fromJson("[{\"type\": \"2\", \"questionStem\": \"Which one is the apple?\","
                + " \"answers\": [{\"isRight\": \"1\"}, {\"isRight\": \"0\"}]}]", new TypeToken<ArrayList<ExerciseInfo>>() {}.getType());
        VideoInteractiveActivity activity = Robolectric.buildActivity(VideoInteractiveActivity.class,
                new Intent().putExtra("interactive", exercises)).setup().visible().get();
        RecyclerView options = activity.findViewById(R.id.rv);
        waitFor(() -> options.getChildCount() == 2);
        // a cached picture as wide as the screen keeps the option's size
        ((ImageView) options.getChildAt(0).findViewById(R.id.iv_answer)).setImageBitmap(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
        waitFor(() -> !options.isLayoutRequested());
        assertEquals(2, options.getChildCount());
        assertTrue(options.getChildAt(1).getRight() <= options.getWidth());
        options.getChildAt(1).performClick();
        // Three seconds of clock after the wrong pick, the screen must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dragPageLeftBeforeItsBackgroundArrivesLetsThePagesGoOn() throws Exception {
        String background = "http://127.0.0.1:" + server.port() + "/files/sun.png";
        // Three pages: a type 7 page with its background at the server's sun.png, then two type 2
        // pages with no answers.
        ArrayList<ExerciseInfo> exercises = new Gson().fromJson("[{\"type\": \"7\", \"backgroundUrl\": \"" + background + "\", \"answers\": []},"
                + " {\"type\": \"2\", \"answers\": []}, {\"type\": \"2\", \"answers\": []}]", new TypeToken<ArrayList<ExerciseInfo>>() {}.getType());
        VideoInteractiveActivity activity = Robolectric.buildActivity(VideoInteractiveActivity.class,
                new Intent().putExtra("interactive", exercises)).setup().visible().get();
        // the drag page has asked for its background and is dropped, two pages on, before the picture comes
        activity.vp.setCurrentItem(2, false);
        // the same picture asked again arrives with the page's own request
        boolean[] arrived = new boolean[1];
        // The one-element array lets the anonymous target set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        Glide.with(activity).load(background).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                arrived[0] = true;
            }
        });
        waitFor(() -> arrived[0]);
        assertTrue(arrived[0]);
        // Once the picture has arrived, the pager must still be on page 2.
        assertEquals(2, activity.vp.getCurrentItem());
    }

    @Test
    public void teachingFlowPageWithExercisesOpensThem() throws Exception {
        ObviViaActivity activity = open(ObviViaActivity.class, step("4036", "36"));
        // getItems is static and takes the activity; it stays null until the pages have loaded.
        waitFor(() -> ObviViaActivity.getItems(activity) != null);
        List<ObviViaBean> pages = ObviViaActivity.getItems(activity);
        assertEquals(1, pages.size());
        assertEquals("Miss Li", pages.get(0).getDetail());
        // The one page's detail and image fields are compared as the server stores them; the image
        // field here holds the sentence text.
        assertEquals("This is a banana. It is yellow.", pages.get(0).getImage());
        // For a page that carries exercises, playOrAdvance is expected to start ExerciseActivity,
        // whose pager then holds one exercise.
        activity.playOrAdvance(pages.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), next.getComponent().getClassName());
        ExerciseActivity exercises = Robolectric.buildActivity(ExerciseActivity.class, next).setup().get();
        ViewPager pager = exercises.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void chatExerciseShowsTheChosenOptionAsTheChildsReply() throws Exception {
        ObviViaBean page = new ObviViaBean();
        page.setDetail("Miss Li");
        // One type 11 exercise with a single sub-exercise, whose single answer is of type 2 with
        // flag 1.
        page.setExercises(new Gson().fromJson("[{\"type\": \"11\", \"subExercises\": [{\"text\": \"Do you like apples?\","
                + " \"answers\": [{\"type\": \"2\", \"flag\": \"1\", \"text\": \"Yes, I do.\"}]}]}]",
                new TypeToken<ArrayList<ExerciseInfo>>() {}.getType()));
        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class,
                new Intent().putExtra("ObviViaBean", page)).setup().visible().get();
        RecyclerView chat = activity.findViewById(R.id.recycler_view);
        // Tapping the teacher's option adds a second row whose reply text equals the chosen
        // answer.
        waitFor(() -> chat.getChildCount() == 1 && chat.getChildAt(0).findViewById(R.id.tv_teacher_options) != null);
        chat.getChildAt(0).findViewById(R.id.tv_teacher_options).performClick();
        waitFor(() -> chat.getChildCount() == 2);
        assertEquals("Yes, I do.", ((TextView) chat.getChildAt(1).findViewById(R.id.tv_student_reply)).getText().toString());
    }

    @Test
    public void syllableStepFillsEachWordWithItsSyllableThenOpensTheResult() throws Exception {
        SyllableActivity activity = open(SyllableActivity.class, step("4024", "24"));
        // Two pages, each with two cards. Only cards whose syllable validity is 1 are tapped, and
        // the pager is expected to move to the next page by itself before the next round.
        for (int page = 0; page < 2; page++) {
            int at = page;
            waitFor(() -> activity.pager.getCurrentItem() == at && activity.adapter.fragments.get(at) != null
                    && activity.adapter.fragments.get(at).pageView.uItems.size() == 2);
            for (SyllableUItemBean card : activity.adapter.fragments.get(at).pageView.uItems) {
                if ("1".equals(card.getData().getSyllable_validity())) card.getLay().performClick();
            }
        }
        assertEquals(SyllableRltActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
    }

    @Test
    public void syllableStepLeftUnfinishedReopensOnThePageItWasLeftAt() throws Exception {
        ActivityController<SyllableActivity> screen = Robolectric.buildActivity(SyllableActivity.class,
                new Intent().putExtra("stepinfo", step("4024", "24"))).setup();
        // The pager is moved to page 1 and the screen is destroyed without the step being
        // finished.
        waitFor(() -> screen.get().pager.getAdapter().getCount() == 2);
        screen.get().pager.setCurrentItem(1);
        screen.pause().stop().destroy();
        // A new screen on the same step must open at page 1, so the position has to survive the
        // destroy.
        SyllableActivity again = open(SyllableActivity.class, step("4024", "24"));
        waitFor(() -> again.pager.getAdapter().getCount() == 2);
        assertEquals(1, again.pager.getCurrentItem());
    }

    @Test
    public void specialEffectsPointReadLaysOutItsPagesPictures() throws Exception {
        SpecialEffectsPointReadActivity activity = open(SpecialEffectsPointReadActivity.class, step("4026", "26"));
        // Three read items are expected. After page 1 is selected, it must hold one picture keyed
        // 5051 that has a drawable and a positive layout width.
        waitFor(() -> activity.readItems.size() == 3);
        activity.pager.setCurrentItem(1);
        waitFor(() -> activity.readAdapter.getFragment(1) != null && activity.readAdapter.getFragment(1).imageViews.size() == 1
                && activity.readAdapter.getFragment(1).imageViews.get("5051").getDrawable() != null);
        assertTrue(activity.readAdapter.getFragment(1).imageViews.get("5051").getLayoutParams().width > 0);
    }

    @Test
    public void specialEffectsPlayModeShowsItsPagesAndTheSpokenPictureTappedMovesOn() throws Exception {
        SpecialEffectsPointReadActivity activity = open(SpecialEffectsPointReadActivity.class, step("4026", "26"));
        // the home page's buttons and the read page beside it, its picture in, as a user sees them before choosing play mode
        waitFor(() -> activity.readAdapter.getFragment(0) != null && activity.readAdapter.getFragment(0).playLayout != null
                && activity.readAdapter.getFragment(1) != null && shows(activity.readAdapter.getFragment(1).imageViews.get("5051")));
        activity.readAdapter.getFragment(0).playLayout.performClick();
        // Tapping play swaps the pager to playAdapter, whose page 1 fragment must report playing
        // and show its picture.
        waitFor(() -> activity.pager.getAdapter() == activity.playAdapter && activity.playAdapter.fragments.get(1) != null
                && activity.playAdapter.fragments.get(1).playing && shows(activity.playAdapter.fragments.get(1).imageViews.get("5051")));
        assertEquals(3, activity.playAdapter.getCount());
        ImageView apple = activity.playAdapter.fragments.get(1).imageViews.get("5051");
        assertNotNull(apple.getDrawable());
        // A touch down on picture 5051 is expected to move the pager on to page 2.
        apple.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> activity.pager.getCurrentItem() == 2);
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void groupingPagesTakeTheirPiecesMovedUpByTouchAndEndOnThePassScreen() throws Exception {
        GroupingCourseActivity activity = open(GroupingCourseActivity.class, step("4027", "27"));
        waitFor(() -> activity.pageBeans.size() == 2);
        for (int page = 0; page < 2; page++) {
            int shown = page;
            // Each page's fragment is fetched only once the activity reports that page as current.
            waitFor(() -> activity.getCurrentPageIndex() == shown && activity.pagerAdapter.getFragment(shown) != null);
            GroupingCourseFragment fragment = activity.pagerAdapter.getFragment(page);
            assertEquals(2, fragment.dragItems.size());
            for (GroupingDragState piece : fragment.dragItems) {
                // Pieces whose drag item is not valid stay in place. Each valid piece is pressed
                // at 0,0 and dragged to y -200, 200 pixels up.
                if (!GroupingCourseFragment.getPageBeanOf(fragment).getDragList().get(piece.getPosition()).isValidity()) continue;
                DragImageView view = piece.getDragImageView();
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, -200, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, -200, 0));
                // After its drop, each valid piece must report a coincide status of 3.
                assertEquals(3, view.getCoincideStatus());
            }
            // Each page's check button is tapped after its pieces are placed. After the last page,
            // the pass layout must become visible.
            fragment.checkButton.performClick();
        }
        waitFor(() -> activity.lay_pass_bg.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.lay_pass_bg.getVisibility());
    }

    @Test
    public void leavingTheGroupingStepStopsItsSound() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The service is created by hand and registered for bindService, so the screen binds to
        // this instance and the test can read its player.
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioPlayback2Service.class), service.binder);
        ActivityController<GroupingCourseActivity> screen = Robolectric.buildActivity(GroupingCourseActivity.class,
                new Intent().putExtra("stepinfo", step("4027", "27"))).setup();
        waitFor(() -> service.player.isPlaying());
        assertTrue(service.player.isPlaying());
        // After destroy and one idle, the player the step started must have stopped.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void quizTakesAnAnswerPerQuestionPageAndOpensItsResult() throws Exception {
        QAActivity activity = open(QAActivity.class, step("4019", "19"));
        waitFor(() -> activity.barBeans.size() == 3);
        // Three bar items over two question pages.
        assertEquals(2, activity.controller.pages.size());
        // the second question's options have pictures: its page is the grid page
        assertTrue(activity.pagerAdapter.getItem(1) instanceof QAGridFragment);
        AdapterView<?> options = activity.pager.findViewById(R.id.list);
        // The list page's first option is picked, and the pager moves to page 1. The first page's
        // answer must be uploaded with index 0 before the grid picture at position 1 is picked.
        options.performItemClick(options.getChildAt(0), 0, 0);
        activity.pager.setCurrentItem(1);
        waitFor(() -> activity.controller.pages.get(0).uploadedIndex == 0);
        AdapterView<?> pictures = activity.pager.findViewById(R.id.grid);
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        activity.pager.setCurrentItem(0);
        // both answers uploaded: the bar's last item submits
        waitFor(() -> activity.barBeans.get(2).type == 2);
        // The bar's third item is tapped once its type is 2, and QAResultActivity must be the next
        // screen started.
        activity.barRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(QAResultActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
    }

    @Test
    public void quizResultSendsAWrongQuestionBackToBeRedone() {
        Gson gson = new Gson();
        // Two models: a, valid in group 1, and b, invalid in group 2. The result screen must count
        // one correct.
        Ans4Stepmodel models = gson.fromJson("{rlt_data:[{model_id:'a',model_group:'1',model_validity:'1'},"
                + "{model_id:'b',model_group:'2',model_validity:'0'}]}", Ans4Stepmodel.class);
        Ans4Gethomework homework = gson.fromJson("{rlt_data:{list:[{model_id:'a',homework_desc:'a'},"
                + "{model_id:'b',homework_desc:'b'}]}}", Ans4Gethomework.class);
        Intent intent = new Intent().putExtra("homework", homework).putExtra("modelinfo", models);
        QAResultActivity result = Robolectric.buildActivity(QAResultActivity.class, intent).setup().get();
        assertEquals(1, result.correctCount);
        ViewGroup bar = (ViewGroup) result.barScrollView.getChildAt(0);
        // Tapping the bar's second entry, question b, must set the static QAController.noIndex to
        // 1 and finish the screen. The field is then set back to -1 for later tests.
        bar.getChildAt(1).performClick();
        assertEquals(1, QAController.noIndex);
        assertTrue(result.isFinishing());
        QAController.noIndex = -1;
    }

    @Test
    public void puzzleCardPictureLeavesTheSentenceOnTheScreen() throws Exception {
        PuzzleActivity activity = open(PuzzleActivity.class, step("4020", "20"));
        // The counter reading 1/2 marks the first of two pages as loaded.
        waitFor(() -> "1/2".contentEquals(activity.txt1.getText()));
        FragmentPuzzle fragment = activity.pageAdapter.fragmentsByPosition.get(0);
        // a card's picture, cached by the step before, comes as wide as the screen
        fragment.cards.values().iterator().next().cardView.setImageBitmap(Bitmap.createBitmap(320, 214, Bitmap.Config.ARGB_8888));
        waitFor(() -> !fragment.line1Layout.isLayoutRequested());
        assertTrue(fragment.line1Layout.getHeight() > 0);
    }

    @Test
    public void puzzlePagesFinishWhenEachBlankTakesItsDroppedCardAndEndOnThePassScreen() throws Exception {
        PuzzleActivity activity = open(PuzzleActivity.class, step("4020", "20"));
        waitFor(() -> "1/2".contentEquals(activity.txt1.getText()));
        for (int page = 0; page < 2; page++) {
            int shown = page;
            waitFor(() -> activity.pager.getCurrentItem() == shown);
            FragmentPuzzle fragment = activity.pageAdapter.fragmentsByPosition.get(page);
            // Each PuzzleSelector blank in the three lines gets the card that findItem matches to
            // the blank's text. A drag start is sent to the card, then a drop on the blank, which
            // must be accepted. Two blanks per page are expected.
            for (ViewGroup line : new ViewGroup[]{fragment.line1Layout, fragment.line2Layout, fragment.line3Layout}) {
                for (int i = 0; i < line.getChildCount(); i++) {
                    if (!(line.getChildAt(i) instanceof PuzzleSelector)) continue;
                    PuzzleSelector slot = (PuzzleSelector) line.getChildAt(i);
                    View card = fragment.findItem(slot.item.text).cardView;
                    card.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0, card, null, null, null, null, false));
                    assertTrue(slot.onDrag(slot, DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, card, null, null, null, null, false)));
                }
            }
            assertEquals(2, fragment.placedCount);
        }
        waitFor(() -> activity.lay_pass_bg.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.lay_pass_bg.getVisibility());
    }

    @Test
    public void readAloudTrialHasStartRecordingAndEndPages() throws Exception {
        Stepinfo step = step("4023", "23");
        // setIstry(true) opens the step as a trial, expected to give three pages: start first, end
        // last.
        step.setIstry(true);
        GarbeDorActivity activity = open(GarbeDorActivity.class, step);
        waitFor(() -> activity.pageBeans.size() == 3);
        assertEquals(IGxtConstants.GarbeDorFragmentPageType.start, activity.pageBeans.get(0).type);
        assertEquals(IGxtConstants.GarbeDorFragmentPageType.end, activity.pageBeans.get(2).type);
    }

    @Test
    public void generatedSongPageOpensTheMembersSongOfTheStepAndCloses() {
        GenSongWebViewBean bean = new GenSongWebViewBean();
        bean.customer_id = "1001";
        bean.stepinfo = step("4014", "14");
        ActivityController<GenSongWebViewActivity> page = Robolectric.buildActivity(GenSongWebViewActivity.class,
                new Intent().putExtra("INTENT_VALUE", bean)).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must carry the c and s parameters and end with an empty share parameter.
        assertTrue(url, url.contains("sh.do?c=") && url.contains("&s=") && url.endsWith("&share="));
        page.pause().stop().destroy();
    }

    @Test
    public void wordMemoryPagesEndInTheSubmittedResult() throws Exception {
        WordMemoryActivity activity = open(WordMemoryActivity.class, step("4022", "22"));
        // Three pages start at counter 1/3. Two goNext calls reach 3/3, and a third submits and
        // opens the word memory result.
        waitFor(() -> activity.pager.getAdapter() != null && activity.pager.getAdapter().getCount() == 3);
        assertEquals("1/3", activity.txt1.getText().toString());
        activity.goNext();
        activity.goNext();
        assertEquals("3/3", activity.txt1.getText().toString());
        activity.goNext();
        Intent next = waitForStart(activity);
        assertEquals(WordMemResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wordMemoryTestPageTappedTwiceStillAsksTheNextWord() throws Exception {
        WordMemoryActivity activity = open(WordMemoryActivity.class, step("4022", "22"));
        waitFor(() -> activity.pager.getAdapter() != null && activity.pager.getAdapter().getCount() == 3);
        activity.goNext();
        activity.goNext();
        waitFor(() -> activity.pageAdapter.fragments.get(2) != null && activity.pageAdapter.fragments.get(2).group2Controller != null
                && activity.pageAdapter.fragments.get(2).group2Controller.getAskedWord() != null);
        FragmentWordMemory page = activity.pageAdapter.fragments.get(2);
        WordMemGroup1Bean first = page.group2Controller.getAskedWord();
        // The asked word's index among the group's two items. Tapping it twice must move the
        // question on once, to the other item at 1 - index (index 0 gives item 1), and start no
        // other screen.
        int index = page.getPageBean().group2Bean.itemList.indexOf(first);
        page.group2Controller.onPictureTapped(index);
        page.group2Controller.onPictureTapped(index);
        WordMemGroup1Bean second = page.getPageBean().group2Bean.itemList.get(1 - index);
        waitFor(() -> page.group2Controller.getAskedWord() != first);
        assertSame(second, page.group2Controller.getAskedWord());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void simpleWordMemoryPagesEndInTheSubmittedResult() throws Exception {
        SimpleWordMemActivity activity = open(SimpleWordMemActivity.class, step("4025", "25"));
        waitFor(() -> activity.pager.getAdapter() != null && activity.pager.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) activity.goNextPage();
        Intent next = waitForStart(activity);
        assertEquals(WordMemResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void trueOrFalseScoresEachSwipeAgainstTheCard() throws Exception {
        DragJudgmentActivity activity = open(DragJudgmentActivity.class, step("4030", "30"));
        TextView pageNumber = activity.findViewById(R.id.tv_page_number);
        waitFor(() -> "1/2".contentEquals(pageNumber.getText()));
        for (int i = 0; i < 2; i++) {
            // Both cards get the same move, 1f with direction 2, and then a swipe. A total of 2
            // with 1 right means one card's answer matches that swipe and the other's does not.
            activity.onCardMoved(null, 1f, 2);
            activity.onCardSwiped(0);
        }
        WordMemResultBean result = resultOf(activity, "30");
        assertEquals(2, result.allNum);
        assertEquals(1, result.yesNum);
    }

    @Test
    public void listeningQuestionAnsweredWrongIsNotCounted() throws Exception {
        HearingActivity activity = open(HearingActivity.class, step("4035", "35"));
        waitFor(() -> activity.vp.getAdapter() != null && activity.vp.getAdapter().getCount() == 1);
        // both options of the row are laid out on screen
        RecyclerView options = activity.findViewById(R.id.rv);
        waitFor(() -> options.getChildCount() > 0);
        assertEquals(2, options.getChildCount());
        // the speaker that plays the question, after which the options show, can be seen
        assertTrue(activity.findViewById(R.id.iv_speaker).getWidth() > 0);
        // A wrong answer followed by scheduleNextPage on the one question gives 1 in all and 0
        // right.
        activity.onAnswerWrong();
        activity.scheduleNextPage();
        WordMemResultBean result = resultOf(activity, "35");
        assertEquals(1, result.allNum);
        assertEquals(0, result.yesNum);
    }

    @Test
    public void wordMemoryLearnsEachWordThenTestsTheGroup() {
        List<Stepmodelinfo> models = new ArrayList<>();
        for (String word : new String[]{"apple", "banana"}) {
            models.add(new com.google.gson.Gson().fromJson("{\"model_text\": \"" + word + "\", \"model_group\": \"1\"}", Stepmodelinfo.class));
        }
        // Two words of group 1 become three pages: a learn page per word (the second has no
        // group2Bean), then a test page holding both words.
        List<WordMemPageBean> pages = WordMemPageConverter.convert(models);
        assertEquals(3, pages.size());
        assertEquals("apple", pages.get(0).group1Bean.txt);
        assertNull(pages.get(1).group2Bean);
        assertEquals(2, pages.get(2).group2Bean.itemList.size());
    }

    @Test
    public void savedStepProgressIsFoundUntilItExpires() throws Exception {
        CourseProcessApi store = new CourseProcessApi();
        // Progress of this type is set to expire after 60, which the test treats as seconds. A
        // record saved now is found with its value1 of 2. One created 61 000 ms ago is past that
        // limit, and its query returns null.
        store.setExpireTime(IGxtConstants.UserCourseProcessType.wordmem_process, 60);
        store.save(progress("4022", System.currentTimeMillis()));
        store.save(progress("4025", System.currentTimeMillis() - 61_000));
        assertEquals("2", store.query(IGxtConstants.UserCourseProcessType.wordmem_process, "201", "4022", "1001").value1);
        assertNull(store.query(IGxtConstants.UserCourseProcessType.wordmem_process, "201", "4025", "1001"));
    }

    /**
     * Builds a word memory progress record for member 1001 and course 201, with value1 2 and the
     * given creation time in milliseconds.
     */
    private static UserCourseProcessBean progress(String stepId, long createTime) {
        UserCourseProcessBean bean = new UserCourseProcessBean();
        bean.type = IGxtConstants.UserCourseProcessType.wordmem_process.name();
        bean.courseid = "201";
        bean.stepid = stepId;
        bean.customerid = "1001";
        bean.value1 = "2";
        bean.createtime = createTime;
        return bean;
    }

    /**
     * Waits for the next started screen, requires it to be ResultCheckoutActivity with the given
     * resource string, and returns the WordMemResultBean it carries in the bean extra.
     */
    private static WordMemResultBean resultOf(Activity activity, String resource) throws InterruptedException {
        Intent next = waitForStart(activity);
        assertEquals(ResultCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(resource, next.getStringExtra("resource"));
        return (WordMemResultBean) next.getSerializableExtra("bean");
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // The array keeps the intent the lambda pulls. getNextStartedActivity removes the intent
        // from Robolectric's queue, so calling it again would not return the same intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Runs the screen through Robolectric's setup() with the step in the stepinfo extra.
     */
    private static <T extends Activity> T open(Class<T> screen, Stepinfo step) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("stepinfo", step)).setup().get();
    }

    /**
     * Sets the course 201, lesson 2101 and period 3101 ids that the server's steps are expected
     * under, with step status 0 and properties score. It is package-private rather than private.
     */
    static Stepinfo step(String id, String type) {
        Stepinfo step = new Stepinfo();
        step.setStep_id(id);
        step.setStep_type(type);
        step.setStep_name("Step " + type);
        step.setStep_properties("score");
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        step.setStep_status("0");
        return step;
    }

    private static boolean shows(ImageView picture) {
        return picture != null && picture.getDrawable() != null;
    }

    /** Lets the main looper run, 100 ms of clock at a time, while the stand-in server answers. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 800 rounds, each moving the looper clock 100 ms and sleeping 20 ms of real time
        // while the server answers: up to 80 s of clock and about 16 s of wall time. A condition
        // never met just ends the loop, and the caller's assertions then report it.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last idle runs anything already queued at the current clock, even after the
        // condition holds.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
