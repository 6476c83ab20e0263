/*
 * Checks the offline video cache from download to deletion: a lesson video is downloaded from a
 * local test server, the cache list screen shows it under its course, a tap on its row starts the
 * player, and deleting it removes the file, the cache's process list entry and the screen's items.
 */
package com.lanmetro.pbook.activity.myactivity.myvideocachelist;

import static com.lanmetro.pbook.TestSupport.click;

import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.activity.courseactivity.HFXVideoPlayerActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.util.IGxtConstants.VideoCacheStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import cache.CacheManager;
import cacheitem.CacheCourseItem;
import app.util.StoragePaths;
import server.StandInServer;
import videocache.VideoDownloader;

/** A lesson video cached from the server is listed offline, plays from the list and is deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyVideoCacheListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Storage paths are set up from a bare Activity context before the downloader or cache
        // manager look up any file.
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get());
        // Port 0 is passed here; the real port is read back with port() when the video URL is
        // built.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View row(MyVideoCacheListActivity activity, int position) {
        RecyclerView list = activity.ui.list(601).getRecyclerView();
        // Robolectric does not lay the list out by itself, so it is measured and laid out at a
        // fixed 1080 by 1920; without that, findViewHolderForAdapterPosition finds no holder and
        // the itemView access fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cachedVideoIsListedPlayedAndDeleted() {
        Stepinfo step = new Stepinfo();
        step.setStep_id("4001");
        step.setStep_name("Video");
        step.setCourse_id("201");
        step.setCourse_name("Phonics Fun");
        step.setPeriod_id("3101");
        CVCDownLoadBean bean = new CVCDownLoadBean();
        bean.stepInfo = step;
        bean.videoUrl = "http://127.0.0.1:" + server.port() + "/files/lesson.mp4";
        bean.filePath = "Video";
        // The file and cache status are asserted right after this call with no looper idling, so
        // the download has to be complete when it returns.
        new VideoDownloader().download(bean);
        File file = VideoDownloader.getCacheFile(bean.videoUrl);
        CacheManager cache = new CacheManager();
        assertTrue(file.exists());
        assertEquals(VideoCacheStatus.chached, cache.getStatus(bean.videoUrl, "4001"));

        MyVideoCacheListActivity activity = Robolectric.buildActivity(MyVideoCacheListActivity.class).setup().get();
        // Two items: position 0 holds the CacheCourseItem for the course, so the row that plays
        // the video is at position 1.
        assertEquals(2, activity.items.size());
        assertEquals("Phonics Fun", ((CacheCourseItem) activity.items.get(0)).getCourse().getCourseName());

        row(activity, 1).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HFXVideoPlayerActivity.class.getName(), play.getComponent().getClassName());

        activity.ui.get(102).performClick();
        click(row(activity, 1));
        assertFalse(file.exists());
        assertTrue(cache.loadProcessList().isEmpty());
        assertEquals(0, activity.items.size());
    }
}
