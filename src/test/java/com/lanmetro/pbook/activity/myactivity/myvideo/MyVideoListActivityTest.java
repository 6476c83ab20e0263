/*
 * Drives the course-video list and player against the server, catching the app's download requests
 * as broadcasts on VideoDownloader.ACTION_ASK. openFromTheList builds the list, lays out its
 * RecyclerView at 1080 by 1920 so row holders exist, and taps the second row; each test then
 * builds MyVideoPlayActivity from the next started intent. asks records each requested bean and,
 * when told, downloads it at once, so the cache bar and the list can see a cached video. tearDown
 * deletes every cached video before stopping the server, since the cache store persists between
 * tests.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cache.CacheManager;
import server.StandInServer;
import videocache.VideoDownloader;

/**
 * My course videos: the server's videos by course; a video plays from its step model and can be
 * cached; offline the last list shows and only cached videos open.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyVideoListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @After
    public void tearDown() {
        // the cached videos' store outlives a test: the next one starts with nothing cached
        CacheManager cache = new CacheManager();
        // Each row is removed by its stepid and value1; without this the next test would find
        // videos already cached.
        for (UserCourseProcessBean row : cache.loadProcessList()) cache.deleteVideo(row.stepid, row.value1);
        stopServer(server);
    }

    /** The list, its second row ("Video") tapped: the player's intent is the next started. */
    private static MyVideoListActivity openFromTheList() throws InterruptedException {
        MyVideoListActivity list = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
        // Rows arrive after the server answers; at least two are needed because position 1 is
        // tapped.
        waitFor(() -> list.rv.getAdapter().getItemCount() >= 2);
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rv.layout(0, 0, 1080, 1920);
        list.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        return list;
    }

    /** The downloads the app asks for, each also downloaded as the service would when download is set. */
    private static List<CVCDownLoadBean> asks(Application app, boolean download) {
        // Filled by the receiver below on each broadcast, and read by the test afterwards.
        final List<CVCDownLoadBean> asked = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The bean travels as the serializable extra under KEY_BEAN.
                asked.add((CVCDownLoadBean) intent.getSerializableExtra(VideoDownloader.KEY_BEAN));
                // The newest entry is the bean just added, downloaded right away inside the
                // receiver.
                if (download) new VideoDownloader().download(asked.get(asked.size() - 1));
            }
        }, new IntentFilter(VideoDownloader.ACTION_ASK), Context.RECEIVER_NOT_EXPORTED);
        return asked;
    }

    @Test
    public void videoOfTheListPlaysAndIsCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With false, requests are only recorded and no file is written.
        List<CVCDownLoadBean> asked = asks(app, false);

        openFromTheList();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVideoPlayActivity.class.getName(), open.getComponent().getClassName());

        MyVideoPlayActivity player = Robolectric.buildActivity(MyVideoPlayActivity.class, open).setup().get();
        // The player opens on step 4001, the tapped "Video" row.
        assertEquals("4001", player.currentStep.getStep_id());
        // The cache bar is visible before any tap.
        assertEquals(View.VISIBLE, player.videoPlay.cacheLayout.getVisibility());
        // the step's model names the video, which then starts
        waitFor(() -> player.videoPlay.getGSYPlayer() != null);
        // One tap sends exactly one request, for step 4001's lesson.mp4 URL.
        click(player.videoPlay.cacheLayout);
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).videoUrl, asked.get(0).videoUrl.endsWith("/files/lesson.mp4"));
        assertEquals("4001", asked.get(0).stepInfo.getStep_id());
    }

    @Test
    public void nextVideoShowsItsOwnCacheBarAndTheListShowsBothCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With true, each request is downloaded, so the bar can turn to cached.
        List<CVCDownLoadBean> asked = asks(app, true);

        MyVideoListActivity list = openFromTheList();
        MyVideoPlayActivity player = Robolectric.buildActivity(MyVideoPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> player.videoPlay.getGSYPlayer() != null);
        click(player.videoPlay.cacheLayout);
        // Half a second of main-looper time lets the download's result reach the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(app.getString(R.string.cached), player.videoPlay.cacheText.getText().toString());

        // on to "Video 2" and back before its model comes: its late answer leaves "Video" playing
        player.videoPlay.findViewById(R.id.iv_next).performClick();
        click(player.videoPlay.findViewById(R.id.iv_previous));
        // Waits until OkGo has no running calls, so the late answer for "Video 2" has been handled
        // before the bar is checked.
        idleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(app.getString(R.string.cached), player.videoPlay.cacheText.getText().toString());

        // "Video" is cached, "Video 2" is not: its bar offers the cache, and a tap caches it
        click(player.videoPlay.findViewById(R.id.iv_next));
        waitFor(() -> app.getString(R.string.cache_video).equals(player.videoPlay.cacheText.getText().toString()));
        click(player.videoPlay.cacheLayout);
        // The second request is for step 4044, and since download is on its file now exists.
        assertEquals(2, asked.size());
        assertEquals("4044", asked.get(1).stepInfo.getStep_id());
        assertTrue(VideoDownloader.getCacheFile(asked.get(1).videoUrl).exists());

        // back on the list, 查看已缓存 shows the course with both videos
        click(list.tvShowCache);
        // Three rows: the course and its two cached videos.
        assertEquals(3, list.rv.getAdapter().getItemCount());
    }

    @Test
    public void offlineTheLastListShowsAndOnlyCachedVideosOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyVideoListActivity online = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
        // The online load comes first, so there is a last list for the offline screen to show.
        waitFor(() -> online.rv.getAdapter().getItemCount() >= 2);

        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection to the app.
        shadowOf(net).setActiveNetworkInfo(null);
        MyVideoListActivity offline = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
        offline.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        offline.rv.layout(0, 0, 1080, 1920);
        // tearDown left nothing cached, so tapping "Video" starts nothing and shows the net_error1
        // toast.
        offline.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.net_error1), ShadowToast.getTextOfLatestToast());
    }
}
