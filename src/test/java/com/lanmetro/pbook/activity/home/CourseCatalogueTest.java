/*
 * Robolectric tests for the course list, the category grid, course search with its saved keyword,
 * course details handing off to their description page, and the measuring of the two tag layouts
 * used by search. setUp obtains a server from useStandIn and saves member 1001, and tearDown stops
 * the server after every test. idleUntil runs the paused looper until the adapter lists are
 * filled, and shows walks a view tree looking for displayed text. The two layout tests need no
 * server: they measure views built in code at fixed sizes.
 */
package com.lanmetro.pbook.activity.home;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.dialog.ShareDialog;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetailsWebDescActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.bean.course.Ans4CourseClassBean;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.CourseClassBean;
import com.lanmetro.pbook.activity.home.tabsearch.SearchCourseActivity;
import com.lanmetro.pbook.activity.home.tabsearch.SearchHistoryViewGroup;
import com.lanmetro.pbook.activity.home.tabsearch.TagsLayout;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** The course catalogue: a category's course list and the course search with its history, on the stand-in server's courses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseCatalogueTest {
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
    public void courseListShowsTheServersCourses() throws Exception {
        // The title and class type extras select the category; class type 1 must give three
        // courses in the server's order.
        Intent intent = new Intent().putExtra(CourseListActivity.INTENT_TITLE_KEY, "全部")
                .putExtra(CourseListActivity.INTENT_CLASSTYPE_KEY, "1");
        CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        idleUntil(() -> activity.refreshListView.getAdapterList().size() == 3);
        List<?> courses = activity.refreshListView.getAdapterList();
        assertEquals("Phonics Fun", ((CourseBean) courses.get(0)).getCourse_name());
        assertEquals("Story Time", ((CourseBean) courses.get(1)).getCourse_name());
        assertEquals("Song Box", ((CourseBean) courses.get(2)).getCourse_name());
        // Besides being in the adapter, the text must be in the decor view's tree, that is,
        // inflated into a row.
        assertTrue(shows(activity.getWindow().getDecorView(), "Story Time"));
    }

    @Test
    public void categoryOpensItsCourseList() {
        // The category grid gets its data from a serialized Ans4CourseClassBean extra holding one
        // category whose codevalue is 1.
        CourseClassBean category = new CourseClassBean();
        category.setCodename("全部课程");
        category.setCodevalue("1");
        Ans4CourseClassBean info = new Ans4CourseClassBean();
        info.setRlt_data(Collections.singletonList(category));
        CourseClassActivity activity = Robolectric.buildActivity(CourseClassActivity.class,
                new Intent().putExtra("info", info)).setup().get();
        activity.gridView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected target is the courselist package's CourseListActivity, named in full
        // because this package has its own CourseListActivity, used in the first test.
        assertEquals(com.lanmetro.pbook.activity.home.courselist.CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("INTENTYPE_CLASSTYPE"));
    }

    @Test
    public void searchFindsCoursesByNameAndKeepsTheKeyword() throws Exception {
        SearchCourseActivity activity = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        WithClearEditTextwithnoborder box = activity.findViewById(R.id.edit_search);
        // The text goes into the inner editText, and onEditorAction fires the search action the
        // way the keyboard's search key would.
        box.editText.setText("story");
        box.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> activity.listRefresher.getAdapterList().size() == 1);
        assertEquals("Story Time", ((CourseBean) activity.listRefresher.getAdapterList().get(0)).getCourse_name());
        // The keyword kept on searchHelper is what a new search screen must offer again from its
        // history.
        assertEquals("story", activity.searchHelper.keyword);

        // the next visit offers the keyword again
        SearchCourseActivity again = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        // image_layout holds the history entries, and shows finds the keyword among its text
        // views.
        assertTrue(shows(again.findViewById(R.id.image_layout), "story"));
    }

    @Test
    public void courseDetailsOpenTheirDescriptionWithTheServersData() throws Exception {
        CoursedetaisActivity activity = Robolectric.buildActivity(CoursedetaisActivity.class,
                new Intent().putExtra("courseid", "202")).setup().get();
        // Once course 202 loads, the details screen starts the description screen; peek waits
        // without taking the Intent, and get then takes it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursedetailsWebDescActivity.class.getName(), next.getComponent().getClassName());
        // The whole answer travels as a serializable extra, including the package list, whose
        // first id must be 2021.
        Ans4Coursedetails details = (Ans4Coursedetails) next.getSerializableExtra("INTENT_TYPE_ENTRY");
        assertEquals("Story Time", details.getRlt_data().getCourse_name());
        assertEquals("2021", details.getRlt_data().getPackagelist().get(0).getPackage_id());
        // its share button opens the share dialog
        CoursedetailsWebDescActivity desc = Robolectric.buildActivity(CoursedetailsWebDescActivity.class, next).setup().get();
        desc.findViewById(R.id.share).performClick();
        // The share dialog arrives through the fragment manager, and idling the looper lets it be
        // added before the lookup.
        ShadowLooper.idleMainLooper();
        // The tag comes from a new ShareDialog's getDialogName, so the test does not hard-code it.
        assertTrue(desc.getFragmentManager().findFragmentByTag(new ShareDialog().getDialogName()) instanceof ShareDialog);
    }

    @Test
    public void historyGroupIsAsTallAsTheRowsItLaysOut() {
        SearchHistoryViewGroup group = new SearchHistoryViewGroup(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) group.addView(new View(group.getContext()), new ViewGroup.LayoutParams(50, 20));
        // The width is exactly 200 and the height unspecified, so the group reports the height its
        // rows need.
        group.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, 200, group.getMeasuredHeight());
        // the spacing between tags puts the third on a second row
        assertEquals(group.getChildAt(2).getBottom(), group.getMeasuredHeight());
    }

    @Test
    public void tagsLayoutMeasuresItsWidestRowAndAGivenHeight() {
        TagsLayout tags = new TagsLayout(RuntimeEnvironment.getApplication(), null);
        for (int width : new int[] {150, 120, 120}) tags.addView(new View(tags.getContext()), new ViewGroup.MarginLayoutParams(width, 20));
        // At most 200 wide with tags of 150, 120 and 120, both 150+120 and 120+120 exceed 200, so
        // each tag takes its own row and the widest is 150.
        tags.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(150, tags.getMeasuredWidth()); // the first row, one tag to a row

        tags.setPadding(0, 10, 0, 10);
        // With an EXACTLY height spec the measured height is the given 100, whatever the padding
        // and the rows need.
        tags.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(100, tags.getMeasuredHeight());
    }

    /**
     * Depth-first search for a TextView showing exactly text; the loop condition stops at views
     * that are not groups, so those are checked only by the first test.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
