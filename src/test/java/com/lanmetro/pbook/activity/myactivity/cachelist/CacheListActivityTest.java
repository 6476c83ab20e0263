/*
 * Seeds the video cache by writing a 2048-byte file at the downloader's cache path for a URL and
 * recording it with CacheManager, then builds CacheListActivity and checks its one group and
 * child. Entering edit mode, selecting all and calling performDelete must remove the file and the
 * process record and show the empty view. StoragePaths is initialised first, before any cache path
 * is taken.
 */
package com.lanmetro.pbook.activity.myactivity.cachelist;

import static com.lanmetro.pbook.TestSupport.click;

import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import app.cache.list.CacheListAdapter;
import app.util.StoragePaths;
import cache.CacheManager;
import videocache.VideoDownloader;

/** The cache by type lists a cached course video under its group and deletes it when selected. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CacheListActivityTest {

    @Test
    public void cachedVideoIsListedAndDeleted() throws Exception {
        // A bare activity only supplies the context.
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get());
        Stepinfo step = new Stepinfo();
        step.setStep_id("4001");
        step.setCourse_id("201");
        CVCDownLoadBean bean = new CVCDownLoadBean();
        bean.stepInfo = step;
        bean.videoUrl = "http://127.0.0.1:9/files/lesson.mp4";
        bean.filePath = "Video";
        // The URL only names the cache file; nothing is fetched, the file is written right below.
        File file = VideoDownloader.getCacheFile(bean.videoUrl);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is zero bytes; the file need only exist.
            out.write(new byte[2048]);
        }
        // The record ties step 4001 of course 201 to the file.
        new CacheManager().saveVideo(bean, file);

        CacheListActivity activity = Robolectric.buildActivity(CacheListActivity.class).setup().get();
        CacheListAdapter adapter = (CacheListAdapter) activity.lv.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        // The video lands in a group of type "2", with the child named after the bean's filePath.
        assertEquals("2", adapter.getGroup(0).type);
        assertEquals("Video", adapter.getChild(0, 0).name);

        // Edit mode exposes selection; select-all must then enable the delete button.
        click(activity.findViewById(R.id.tv_edit));
        activity.findViewById(R.id.tv_all).performClick();
        assertTrue(activity.tvDelete.isEnabled());
        // performDelete is static and takes the activity.
        CacheListActivity.performDelete(activity);
        assertFalse(file.exists());
        // No process rows remain, so the list shows its empty layout.
        assertTrue(new CacheManager().loadProcessList().isEmpty());
        assertEquals(View.VISIBLE, activity.llEmpty.getVisibility());
    }
}
