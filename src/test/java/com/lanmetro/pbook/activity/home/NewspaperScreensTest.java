/*
 * Robolectric tests that drive the newspaper screens against a local StandInServer. They cover the
 * paper list, recommended papers inside a fragment host, categories, and a paper's detail page
 * with text, photo and voice comments, likes and favourites. They also cover the older detail
 * screen and the column pages. Each test builds an activity with setup(), waits on a condition
 * over adapter data or the server's store, then taps views and checks the next started activity, a
 * toast or the records the server holds. The static server field is handed to useStandIn before
 * every test and stopped once after the last one. Private helpers find rows by type or comment
 * text, scroll a comment's row onto the screen and save a logged-in member through AppCache.
 */
package com.lanmetro.pbook.activity.home;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.FragmentHostActivity;
import com.lanmetro.pbook.activity.home.homepaper.FragmentHomePaper;
import com.lanmetro.pbook.activity.home.pagedetails.CommentBanner;
import com.lanmetro.pbook.activity.myactivity.MyNewspaperListActivity;
import com.lanmetro.pbook.activity.specol.specolpagedetails.SpecolPageActivity;
import com.lanmetro.pbook.activity.specol.specolpagedetails.SpecolWebPageActivity;
import com.lanmetro.pbook.bean.Paperclassinfo;
import com.lanmetro.pbook.bean.activity.lanneno.MultiplePaperDetailItemBean;
import com.lanmetro.pbook.bean.data.NewspaperListBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathListView;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import app.util.AppCache;
import app.util.StoragePaths;
import server.StandInServer;

/** The newspapers: the list, the categories, a paper's detail with its comments, favourites, a column paper's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewspaperScreensTest {
    private static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        // Passes the previous server in and keeps whatever comes back; every test reads and
        // changes server.store through this field, so records added here are seen by later tests
        // unless removed.
        server = useStandIn(server);
    }

    @AfterClass
    public static void stopStandIn() {
        // Runs once after all tests of the class, not after each one.
        stopServer(server);
        // Cleared so a later pointAtStandIn in the same JVM passes null rather than a stopped
        // server.
        server = null;
    }

    @Test
    public void paperListShowsTheNewspapersAndOpensOne() throws Exception {
        // setup() runs create, start, resume and makes the activity visible; the list's data
        // arrives later, so the test waits on the adapter rather than reading it at once.
        NewspaperListActivity activity = Robolectric.buildActivity(NewspaperListActivity.class).setup().get();
        ListView list = ((PathListView) activity.findViewById(R.id.hui_life_list)).getRefreshableView();
        // rows keeps only NewspaperListBean items, so any other kind of row in the adapter does
        // not count toward the two papers.
        waitFor(() -> rows(list.getAdapter(), NewspaperListBean.class).size() == 2);
        assertEquals("The Little Seed", ((NewspaperListBean) rows(list.getAdapter(), NewspaperListBean.class).get(0)).getPaper_title());
        // The click is made with a null view at position 0; the screen must react by starting the
        // detail activity, which is read back from the shadow below.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class.getName(), next.getComponent().getClassName());
        // The first paper, The Little Seed, must carry id 701 in the paperid extra, the same id
        // the other tests open directly.
        assertEquals("701", next.getStringExtra("paperid"));
    }

    @Test
    public void recommendedPapersShowInTheHost() throws Exception {
        // The fragment's class name goes in FRAGMENT_KEY; the host is expected to place it in
        // fragment_container, which the next line looks up and casts.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent().putExtra(FragmentHostActivity.FRAGMENT_KEY, FragmentHomePaper.class.getName())).setup().get();
        FragmentHomePaper papers = (FragmentHomePaper) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // recommendAdapter is read directly from the fragment, so the field must stay reachable
        // from this package.
        waitFor(() -> papers.recommendAdapter.getData().size() == 2);
        assertEquals("The Little Seed", papers.recommendAdapter.getData().get(0).getPaper_title());
    }

    @Test
    public void recommendedPapersStopTheSpinnerWhenTheServerIsDown() throws Exception {
        // The server returned by useStandIn(null) is stopped at once and not stored, so the
        // screen's request finds nothing listening and takes its failure path.
        useStandIn(null).stop(); // no server answers: the request fails
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent().putExtra(FragmentHostActivity.FRAGMENT_KEY, FragmentHomePaper.class.getName())).setup().get();
        FragmentHomePaper papers = (FragmentHomePaper) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Both parts are required: a failure that shows a toast but leaves the swipe spinner
        // refreshing would keep this wait from ending.
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !papers.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void categoriesComeFromTheServer() throws Exception {
        // The categories screen loads asynchronously like the paper list, so its rows are waited
        // on before being read.
        NewspaperClassifyActivity activity = Robolectric.buildActivity(NewspaperClassifyActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.hui_life_list)).getRefreshableView();
        waitFor(() -> rows(list.getAdapter(), Paperclassinfo.class).size() == 2);
        // Index 1 is the second category; rows filters to Paperclassinfo, so other row types do
        // not shift this index.
        assertEquals("Parents", ((Paperclassinfo) rows(list.getAdapter(), Paperclassinfo.class).get(1)).getPaper_type_name());
    }

    @Test
    public void photoCommentOpensTheCropScreen() {
        // A member is saved before the screen is built, so it starts with a logged-in user.
        logIn();
        com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity paper = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // the gallery's answer to Crop.pickImage goes to the library's crop screen, which the manifest declares
        paper.onActivityResult(Crop.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/picked.png")));
        // The pick result was fed straight into onActivityResult without a real gallery; the
        // screen must answer by starting the crop library's activity.
        Intent crop = shadowOf(paper).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // resolveActivity returns null when no declared activity matches, so this check fails if
        // the manifest lacks the crop screen.
        assertNotNull(paper.getPackageManager().resolveActivity(crop, 0));
    }

    @Test
    public void paperDetailShowsItsCommentsAndTakesANewOne() throws Exception {
        // A logged-in member is needed for the comment to be sent under a customer id.
        logIn();
        com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // comments reads the presenter's items, so this waits until the server's existing comment
        // for paper 701 has been loaded into them.
        waitFor(() -> comments(activity).contains("Nice story!"));
        CommentBanner banner = activity.findViewById(R.id.lay_comment);
        // Counted before sending so the final check measures exactly one new comment, whatever
        // earlier tests have stored for paper 701.
        int before = server.store.where("comments", "paper_id", "701").size();

        // the code refuses a comment with no text before anything is sent
        banner.findViewById(R.id.info_ans).performClick();
        // Only spaces: the send below must be refused with the toast, and the count check at the
        // end shows nothing was stored for it.
        banner.commentInput.setText("   ");
        // onEditorAction with IME_ACTION_SEND takes the same path as the keyboard's send key.
        banner.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());

        // The second send has real text, so it goes to the server and comes back into the
        // presenter's items.
        banner.commentInput.setText("Lovely");
        banner.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> comments(activity).contains("Lovely"));
        // Exactly one more comment for 701: the blank one was not stored and the real one was
        // stored once.
        assertEquals(before + 1, server.store.where("comments", "paper_id", "701").size());
    }

    @Test
    public void commentWithAPhotoAndAVoiceReplyArrive() throws Exception {
        logIn();
        // StoragePaths.init must run before recordTempDir is used further down; a bare Activity
        // supplies the context that the start screen supplies in the app.
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get()); // the start screen does this in the app
        com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                new Intent().putExtra("paperid", "702")).setup().get();
        // Paper 702 is used so this test's comments do not mix with the 701 ones the other tests
        // count.
        CommentBanner banner = activity.findViewById(R.id.lay_comment);
        // the crop screen hands back the picked picture: the comment carries it as its "photo" part
        Files.copy(Paths.get("stubs/server/data/files/apple.png"), Paths.get(PicselectorBean.cropfilepath), StandardCopyOption.REPLACE_EXISTING);
        // The Intent is empty: the picture is taken from the file already copied to cropfilepath,
        // not from the result data.
        activity.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        banner.findViewById(R.id.info_ans).performClick();
        banner.commentInput.setText("With a photo");
        banner.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> comments(activity).contains("With a photo"));
        // The stored record is found by its text to read what the server kept for the photo part.
        JsonObject comment = server.store.find("comments", "comment", "With a photo");
        // Only the ending of the stored name is compared, not the path the server keeps it under.
        assertTrue(comment.get("comment_photo").getAsString().endsWith("crop4net.jpg"));

        // a recorded reply to it (the reply button, then the record button's end): its "voice" part
        Files.write(Paths.get(StoragePaths.recordTempDir, "cmt2.mp3"), new byte[]{1, 2, 3});
        // The comment's own id is read from the store, so the reply's parent_comment_id can be
        // matched below.
        String id = comment.get("comment_id").getAsString();
        // The payload joins the comment id and the replied-to name with the literal _>GXT<_ text;
        // this message must come before the empty message 59, which sends the recorded file.
        activity.handler.obtainMessage(22, id + "_>GXT<_Lily").sendToTarget();
        activity.handler.sendEmptyMessage(59);
        // Waits until the store holds any comment whose parent is the photo comment, the reply
        // just sent.
        waitFor(() -> server.store.find("comments", "parent_comment_id", id) != null);
        // The reply's voice field must end with the file name written into recordTempDir.
        assertTrue(server.store.find("comments", "parent_comment_id", id).get("comment_voice").getAsString().endsWith("cmt2.mp3"));
    }

    @Test
    public void paperCommentRowTakesAReplyAndALike() throws Exception {
        logIn();
        // Paper 701 is opened because Tom's comment 901 belongs to it.
        com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // Tom's comment's row scrolled onto the screen: its reply and like are tapped where they are drawn
        assertRowTakesAReplyAndALike(activity, shownPaperRow(activity, "Nice story!"));
    }

    @Test
    public void paperPageVoiceReplyPausesOnItsSecondTap() throws Exception {
        logIn();
        // Nothing listens on this localhost address; the URL is only the data source key that
        // ShadowMediaPlayer answers for with the MediaInfo registered next.
        String url = "http://127.0.0.1:9/files/reply.wav";
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so the player
        // prepares and plays at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The reply is added straight into the store's comments list under comment 901, so the
        // screen loads it with the page.
        JsonObject reply = new JsonObject(); // Lily's voice reply to Tom's comment
        // nextId gives a comment_id not already used in the store.
        reply.addProperty("comment_id", server.store.nextId("comments", "comment_id"));
        reply.addProperty("paper_id", "701");
        reply.addProperty("parent_comment_id", "901");
        reply.addProperty("customer_id", "1001");
        reply.addProperty("customer_name", "Lily");
        reply.addProperty("comment", "");
        reply.addProperty("comment_voice", url);
        // Added before the screen is built; the finally block removes it again so later tests see
        // the original comments.
        server.store.list("comments").add(reply);
        try {
            ActivityController<com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity> screen = Robolectric.buildActivity(
                    com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                    new Intent().putExtra("paperid", "701")).setup();
            // The voice view of Tom's row is taken once; the same view is tapped twice below to
            // check start and then pause.
            View voice = shownPaperRow(screen.get(), "Nice story!").findViewById(R.id.lay_voice);
            // the audio service started after the rows were drawn (the paper's own audio): the screen, back in front, binds to it
            RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class).create().get();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, RadioPlaybackService.class),
                    new ComponentName(app, RadioPlaybackService.class), service.onBind(null));
            // Pause then resume makes the screen bind again now that the binder is registered;
            // idling the looper delivers the connection.
            screen.pause().resume();
            ShadowLooper.idleMainLooper();
            // Cleared so the next started service read below is the one the tap produces.
            shadowOf(app).clearStartedServices();
            click(voice);
            // Robolectric records the startService call but does not run the service, so
            // onStartCommand is called by hand with the recorded intent.
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1); // the device hands the voice to the service
            ShadowLooper.idleMainLooper();
            // The player plays only after the handed-over intent has been processed on the main
            // looper.
            assertTrue(service.player.isPlaying());
            click(voice); // pauses it, not a new start
            // No new start intent: the second tap must reach the bound service as a pause.
            assertNull(shadowOf(app).getNextStartedService());
            assertFalse(service.player.isPlaying());
        } finally {
            // Runs even if an assertion fails, so the shared store does not keep the added reply.
            server.store.list("comments").remove(reply);
        }
    }

    @Test
    public void favouritePaperIsListedInMyFavouritesUntilRemoved() throws Exception {
        logIn();
        // Paper 702 is used, which the favourites screen later lists first.
        com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity detail = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class,
                new Intent().putExtra("paperid", "702")).setup().get();
        // Waits until presenter.ans is non-null before tapping the favourite icon.
        waitFor(() -> detail.presenter.ans != null);
        // right_img toggles: this first tap adds the favourite, the second tap below removes it.
        detail.findViewById(R.id.right_img).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store must now hold a favourite record for paper 702.
        assertFalse(server.store.where("favourites", "paper_id", "702").isEmpty());

        // A second activity is built while the detail screen stays alive, so the same detail
        // instance can be tapped again afterward.
        MyNewspaperListActivity mine = Robolectric.buildActivity(MyNewspaperListActivity.class).setup().get();
        ListView list = ((PathListView) mine.findViewById(R.id.hui_life_list)).getRefreshableView();
        waitFor(() -> !rows(list.getAdapter(), NewspaperListBean.class).isEmpty());
        // The favourites list must show paper 702 first.
        assertEquals("702", ((NewspaperListBean) rows(list.getAdapter(), NewspaperListBean.class).get(0)).getPaper_id());

        // The same icon now removes the favourite, and the toast confirms the removal.
        detail.findViewById(R.id.right_img).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // No favourite record for 702 may remain in the store.
        assertTrue(server.store.where("favourites", "paper_id", "702").isEmpty());
    }

    @Test
    public void olderPaperScreenShowsItsDate() throws Exception {
        // This is the LanneNoActivity of the home package, a different class from the pagedetails
        // one used above.
        com.lanmetro.pbook.activity.home.LanneNoActivity activity = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.LanneNoActivity.class, new Intent().putExtra("paperid", "701")).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.discuss_list)).getRefreshableView();
        // position with null finds the paper's own row, the CommentList with paper details and no
        // comment text, so its presence means the page has loaded.
        waitFor(() -> position(list.getAdapter(), null) >= 0);
        // getView is called directly with no convertView to bind the row, without waiting for the
        // list's own layout.
        View paper = list.getAdapter().getView(position(list.getAdapter(), null), null, list);
        // The expected string fixes both the date and its year-month-day form.
        assertEquals("2026年12月01日", ((TextView) paper.findViewById(R.id.info_date)).getText().toString());
    }

    @Test
    public void olderPaperScreenTakesATypedFloor() throws Exception {
        com.lanmetro.pbook.activity.home.LanneNoActivity activity = Robolectric.buildActivity(
                com.lanmetro.pbook.activity.home.LanneNoActivity.class, new Intent().putExtra("paperid", "701")).setup().get();
        // center_img opens a dialog whose floorbtn opens a second one; each is picked up as the
        // latest dialog.
        click(activity.findViewById(R.id.center_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.floorbtn));
        Dialog floor = ShadowDialog.getLatestDialog();
        ((TextView) floor.findViewById(R.id.info_cmt)).setText("1");
        click(floor.findViewById(R.id.sure)); // the focus is in the dialog: the activity has no focused view
        // After a valid floor number is confirmed the dialog must be closed.
        assertFalse(floor.isShowing());
    }

    @Test
    public void columnPaperPageShowsItsCommentsAndTheirPhotos() throws Exception {
        // Comment 901's stored record gets a photo URL at the server's own port, so the image is
        // served by the same server.
        JsonObject tom = server.store.find("comments", "comment_id", "901");
        tom.addProperty("comment_photo", "http://127.0.0.1:" + server.port() + "/files/apple.png");
        SpecolPageActivity activity = Robolectric.buildActivity(SpecolPageActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // shownCommentRow also finishes the page's WebView load, so the list lays out its comment
        // rows.
        View row = shownCommentRow(activity, "Nice story!");
        TextView comment = row.findViewById(R.id.info_cmt);
        assertEquals("Nice story!", comment.getText().toString());
        // the square photo fills the box the adapter sizes for the row's width
        ImageView photo = row.findViewById(R.id.img_photo);
        // Waits for a measured height above 100 and no pending layout, so width and height are
        // final when compared.
        waitFor(() -> photo.getHeight() > 100 && !photo.isLayoutRequested());
        // The photo is removed before the assertion, so the shared record is restored once the
        // size has been read.
        tom.remove("comment_photo");
        // Equal sides: the square picture fills a box the adapter sizes to the row's width.
        assertEquals(photo.getHeight(), photo.getWidth());
    }

    @Test
    public void columnPaperCommentRowTakesAReplyAndALike() throws Exception {
        logIn();
        SpecolPageActivity activity = Robolectric.buildActivity(SpecolPageActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // The same row helper as the photo test, now with a member logged in so reply and like are
        // allowed.
        View row = shownCommentRow(activity, "Nice story!");
        assertRowTakesAReplyAndALike(activity, row);
    }

    @Test
    public void columnWebPageCommentRowTakesAReply() throws Exception {
        logIn();
        SpecolWebPageActivity activity = Robolectric.buildActivity(SpecolWebPageActivity.class,
                new Intent().putExtra("paperid", "701")).setup().get();
        // Only the reply is checked on the web page screen; its row is found the same way as on
        // the column page.
        click(shownCommentRow(activity, "Nice story!").findViewById(R.id.lay_talk));
        // The hint names Tom, who wrote comment 901, as the commenter being answered.
        assertEquals("回复 楼主 Tom:", ((TextView) activity.findViewById(R.id.info_cmt_show)).getHint().toString());
    }

    @Test
    public void columnPaperPageShowsTheEmptyRowOnceItsOnlyCommentIsDeleted() throws Exception {
        logIn();
        // Paper 703 is used because the comment added here must be its only one for the empty row
        // to appear after deletion.
        SpecolPageActivity activity = Robolectric.buildActivity(SpecolPageActivity.class,
                new Intent().putExtra("paperid", "703")).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.discuss_list)).getRefreshableView();
        waitFor(() -> position(list.getAdapter(), null) >= 0); // the paper's own row: the page has loaded
        // info_ans opens the comment input at the bottom of the page.
        click(activity.findViewById(R.id.info_ans));
        TextView input = activity.findViewById(R.id.lay_show2).findViewById(R.id.info_cmt); // the rows have an info_cmt too
        shadowOf(activity).setCurrentFocus(input); // the tap focused it: Robolectric's activity keeps its own record
        input.setText("Only mine");
        // Sent from the keyboard's send action, as a user would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The new comment's row is found by its text once the list shows it.
        View row = shownCommentRow(activity, "Only mine");
        // btn_delete asks in a dialog, whose txt_posting_addpic_dialog_camera button is the one
        // tapped to confirm.
        click(row.findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_posting_addpic_dialog_camera));
        // Waits for layout as well as the toast, so the list has rebound its rows before
        // visibility is checked.
        waitFor(() -> "评论删除成功".equals(ShadowToast.getTextOfLatestToast()) && !list.isLayoutRequested());
        // the row turns into the empty placeholder: the deleted comment's text no longer shows
        assertTrue(row.findViewById(R.id.text_hurrycmt).isShown());
        // The same row view now shows the placeholder, so the reference taken before deletion
        // still reflects what the list draws.
        assertFalse(row.findViewById(R.id.info_cmt).isShown());
    }

    @Test
    public void columnPaperPageTakesASecondCommentSentFromTheKeyboard() throws Exception {
        logIn();
        SpecolPageActivity activity = Robolectric.buildActivity(SpecolPageActivity.class,
                new Intent().putExtra("paperid", "702")).setup().get();
        // The paper's own row must be present before the input is used, as on the delete test.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.discuss_list)).getRefreshableView();
        waitFor(() -> position(list.getAdapter(), null) >= 0);
        TextView input = activity.findViewById(R.id.lay_show2).findViewById(R.id.info_cmt);
        // Each pass taps info_ans again and refocuses the input, so the second send takes the same
        // path as the first.
        for (String text : new String[]{"First of two", "Second of two"}) {
            click(activity.findViewById(R.id.info_ans));
            shadowOf(activity).setCurrentFocus(input);
            input.setText(text);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // Each text is waited on in the store before the next one is typed, so the two sends
            // happen one after the other.
            waitFor(() -> server.store.find("comments", "comment", text) != null);
        }
    }

    /** The row's reply opens the reply box to Tom's comment 901, and its like reaches the stand-in. */
    private static void assertRowTakesAReplyAndALike(Activity activity, View row) throws InterruptedException {
        // lay_talk must have a laid-out height, so the tap lands on a row the list has actually
        // drawn.
        View talk = row.findViewById(R.id.lay_talk);
        assertTrue(talk.getHeight() > 0);
        click(talk);
        // The reply hint must name Tom's comment as the one being answered.
        assertEquals("回复 楼主 Tom:", ((TextView) activity.findViewById(R.id.info_cmt_show)).getHint().toString());
        View like = row.findViewById(R.id.lay_thumbs);
        assertTrue(like.getHeight() > 0);
        // c901 is the target_id the store gives likes of comment 901; counting before the tap
        // accepts either a new like or its undoing.
        int likes = server.store.where("admirations", "target_id", "c901").size();
        click(like); // a like, or its undoing when another test liked the comment first
        // Any change in the count passes, since the state left by other tests decides the
        // direction.
        waitFor(() -> server.store.where("admirations", "target_id", "c901").size() != likes);
    }

    /** The paper page's row of the comment with that text, scrolled onto the screen once the comments have loaded. */
    private static View shownPaperRow(com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity, String text) throws InterruptedException {
        // Finds the item holding the comment, scrolls the RecyclerView there and waits until its
        // view holder exists with no pending layout; getAsInt throws if no item has that text.
        waitFor(() -> comments(activity).contains(text));
        List<MultiplePaperDetailItemBean> items = activity.adapter.getData();
        // Only items with a jjCommentList are comments; the others, such as the paper itself, are
        // skipped.
        int at = IntStream.range(0, items.size()).filter(i -> items.get(i).jjCommentList != null
                && text.equals(items.get(i).jjCommentList.getComment())).findFirst().getAsInt();
        activity.recyclerView.scrollToPosition(at);
        // A holder exists only for positions on screen, so the scroll must have been laid out
        // first.
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(at) != null && !activity.recyclerView.isLayoutRequested());
        return activity.recyclerView.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The row of the comment with that text as a column page's list draws it, once the paper's page in its first row has loaded. */
    private static View shownCommentRow(Activity activity, String text) throws InterruptedException {
        // The column screens keep their rows in discuss_list, inside a PullToRefreshListView.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.discuss_list)).getRefreshableView();
        // Waits until the adapter holds the comment with that text.
        waitFor(() -> position(list.getAdapter(), text) >= 0);
        // The WebView is taken from a fresh view for the paper's row, not from the list's own
        // children.
        WebView page = list.getAdapter().getView(position(list.getAdapter(), null), null, list).findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, so onPageFinished is invoked by hand through the
        // shadow's client with the last URL it was given.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // ListView children cover only visible rows, so the child index is the adapter position
        // minus the first visible position.
        waitFor(() -> !list.isLayoutRequested() && list.getChildAt(position(list.getAdapter(), text) - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position(list.getAdapter(), text) - list.getFirstVisiblePosition());
    }

    /** The row of the comment with that text; null finds the paper's own row. */
    private static int position(Adapter adapter, String text) {
        // A null adapter or one with no matching CommentList gives -1.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (!(adapter.getItem(i) instanceof CommentList)) continue;
            CommentList row = (CommentList) adapter.getItem(i);
            // With text null it matches the first CommentList that has paper details and a null or
            // empty comment; otherwise the exact comment text, the first such row.
            if (text == null ? row.getPaperdetailBean() != null && (row.getComment() == null || row.getComment().isEmpty()) : text.equals(row.getComment())) return i;
        }
        return -1;
    }

    private static void logIn() {
        // Saves member 1001, Lily, as the logged-in user; the voice reply test uses the same id
        // and name for its stored reply.
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        member.setCustomer_name("Lily");
        AppCache.saveMember(member);
    }

    private static List<String> comments(com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity activity) {
        List<String> texts = new ArrayList<>();
        // Iterates a copy of presenter.items, so the list can change while the wait checks it
        // without breaking the loop.
        for (MultiplePaperDetailItemBean item : new ArrayList<>(activity.presenter.items)) {
            if (item.jjCommentList != null) texts.add(item.jjCommentList.getComment());
        }
        return texts;
    }

    private static List<Object> rows(Adapter adapter, Class<?> type) {
        List<Object> found = new ArrayList<>();
        // A null adapter gives an empty list, so waits started before the adapter is set simply
        // keep waiting.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) found.add(adapter.getItem(i));
        }
        return found;
    }
}
