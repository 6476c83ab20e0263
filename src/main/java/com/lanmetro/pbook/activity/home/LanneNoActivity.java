/*
 * Shows one reading-paper article with its comment thread, lets the user post, reply to, delete
 * and page through comments, and drives play buttons for audio from a separate playback service.
 * At startup the paper detail loads first. Its success callback builds the comment request and
 * fetches the first comment page, so nothing can be paged before the detail arrives. Network
 * callbacks, list views, the comment banner and the adapter all send `what` codes to one
 * main-thread handler, which runs the UI changes. Those parts share `commentList`, `pageId`, the
 * sort fields and `selectedComment`. Playback events come in through a bound `RadioService` and a
 * broadcast receiver that is registered in `onResume` and removed in `onPause`.
 */
package com.lanmetro.pbook.activity.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.myactivity.MyNewspaperListActivity;
import com.lanmetro.pbook.adapter.indexapt.PaperCommentAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.data.PapercommentRltData;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.newspaper.PaperdetailBean;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.bean.request.PapercommentRequest;
import com.lanmetro.pbook.bean.response.PapercommentResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.soundcloud.android.crop.Crop;

import app.net.callback.FileUploadCallback;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.file.ResourceSizeParser;
import app.logging.Logger;
import login.LoginLauncher;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import app.stats.StatisHelper;
import app.widget.ToastUtil;
import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the listener for the action-sheet dialogs. `onActionSelected` gets the delete
 * choice and the sort and floor choices from those sheets.
 */
public class LanneNoActivity
extends BaseActivity
implements ActionSheetDialogs.DialogActionListener {

    /**
     * These are `what` codes for `handler`. The handler is given to the comment banner, the
     * pull-to-refresh list and the adapter, so those parts can send these codes as well as this
     * class.
     */
    public static final int MSG_SHOW_PAPER = 11;
    public static final int MSG_HIDE_PAPER = 12;
    public static final int MSG_LOAD_DETAIL = 13;
    public static final int MSG_COMMENT_SUCCESS = 14;
    public static final int MSG_COMMENT_FAILED = 15;
    public static final int MSG_ADMIRE_SUCCESS = 16;
    public static final int MSG_ADMIRE_FAILED = 17;
    public static final int MSG_CANCEL_ADMIRE_SUCCESS = 18;
    public static final int MSG_CANCEL_ADMIRE_FAILED = 19;
    public static final int MSG_SUBCOMMENT_SUCCESS = 20;
    public static final int MSG_SUBCOMMENT_FAILED = 21;
    public static final int MSG_OPEN_COMMENT_INPUT = 22;
    public static final int MSG_REPLY_SUCCESS = 23;
    public static final int MSG_REPLY_FAILED = 24;
    public static final int MSG_LOGIN_REQUIRED = 25;
    public static final int MSG_PROGRESS_UPDATE = 31;
    public static final int MSG_BIND_RADIO = 32;
    public static final int MSG_SHOW_COMMENT_DIALOG = 41;
    public static final int MSG_DELETE_COMMENT = 42;
    public static final int MSG_PLAYBACK_PROGRESS = 51;
    public static final int MSG_ADMIRE_COUNT = 52;
    public static final int MSG_FLOOR_INPUT_ERROR = 53;
    public static final int MSG_FLOOR_CHANGED = 54;
    public static final int MSG_RELOAD_DETAIL = 55;
    public static final int MSG_FREQUENT_OPS = 56;
    public static final int MSG_SHOW_LOADING = 57;
    public static final int MSG_STOP_LOADING = 58;
    public static final int MSG_SEND_VOICE_COMMENT = 59;
    public static final int MSG_UPDATE_DURATION = 61;
    public RadioService radioService;
    /**
     * Built in `initView` around `commentList` itself, so changing that list in place and then
     * calling `notifyDataSetChanged` is how every comment load and delete shows on screen.
     */
    private PaperCommentAdapter commentAdapter;
    public RadioReceiver radioReceiver;
    /**
     * The comment-area play button that is currently active. The handler's code 60 swaps it for
     * the view whose id is in `arg1`. Service connect and the playback events then drive it.
     */
    public TwolevercmtRadioBtn commentRadioBtn;
    private RelativeLayout layoutHead;
    private ImageView rightImage;
    private ImageView centerImage;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private CommentBanner commentBanner;
    /**
     * Null until the paper detail has loaded and `initCommentRequest` runs. Until then
     * `loadComments` returns without doing anything. The object is reused for every later page,
     * sort or floor request, so any field not set again keeps its last value.
     */
    private PapercommentRequest commentRequest;
    private PapercommentResponse commentResponse;
    private PaperdetailBean paperDetail;
    private LoginBackVo loginVo;
    private String paperId;
    /**
     * `modeRefresh` and `modeLoadMore` are both 0. The values that really pick a load mode are the
     * `arg1` values given to `loadData`: 0 replaces the list and 1 appends.
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 0;
    private final int modeInit = 1;
    /**
     * One-based index of the last comment page asked for. The page size is 6 throughout, so page 3
     * covers comments 13 to 18.
     */
    private int pageId = 1;
    private final int pageSize = 6;
    /**
     * Item 0 is a header row that holds the `PaperdetailBean`, unless the screen was opened on a
     * target comment or floor. When there are no comments, item 1 is a placeholder marked empty.
     * Real comments follow after these.
     */
    private List<CommentList> commentList = new ArrayList<>(5);
    /**
     * Default share fields. `loadPaperDetail` replaces them with the paper title, a text excerpt
     * and a mobile URL once the detail arrives.
     */
    public String shareTitle = "LOVE English";
    public String shareDesc = StatisHelper.getSlogan();
    public String shareUrl = "";
    /**
     * Comment order. "1" and "2" are the two list orders set by actions 11 and 12, and "3" is
     * floor-jump mode set by action 13.
     */
    public String sortMode = "1";
    /**
     * Changes only while `sortMode` is "1" or "2", so it still holds the last real order after a
     * switch to "3". `loadComments` sends it as `pos` when a start floor is set.
     */
    public String lastSortMode = "1";
    /**
     * When either of these is non-empty, `loadComments` sends it and overrides the order. The
     * floor takes `lastSortMode` and the target comment forces `pos` "1". Choosing a new sort
     * order clears both.
     */
    public String startFloor = "";
    public String targetCommentId = "";
    /**
     * Total comment count from the last list response, taken only in sort modes "1" and "2". It is
     * passed to the floor-input dialog.
     */
    private int floorNumber = 0;
    private String imagePath = "";
    /**
     * 0 is a normal open. 1 means the screen opened on a target comment or jumped to a floor, so
     * the next full load leaves out the header row. That load then sets it to 2, and later loads
     * add the header again.
     */
    private int entryType = 0;
    /**
     * Created on the thread that constructs the activity, the main thread, so every case may touch
     * views.
     */
    public Handler handler = new Handler(){
        // Dispatches on `msg.what`. A code with no case does nothing. Several cases read a typed
        // `msg.obj`, so the sender must attach the matching type.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Progress loop. While the service is missing or not playing, it only polls again
                // in 900 ms. While playing, it updates the bar and hands rescheduling to
                // `updatePlaybackProgress`. A `RemoteException` skips the polling branch and goes
                // on to `updatePlaybackProgress`.
                case MSG_PROGRESS_UPDATE:
                    try {
                        updateRadioProgress();
                        if (radioService == null || false == radioService.isPlaying()) {
                            handler.removeMessages(MSG_PROGRESS_UPDATE);
                            handler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 900);
                            break;
                        }
                    }
                    catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    updatePlaybackProgress();
                    break;
                // `obj` is the long-pressed comment. It is kept in `selectedComment` so that
                // delete choice 1 in `onActionSelected` knows which comment to remove.
                case MSG_SHOW_COMMENT_DIALOG:
                    selectedComment = (Papercmt)msg.obj;
                    ActionSheetDialogs.showCommentDeleteDialog(LanneNoActivity.this, LanneNoActivity.this);
                    break;
                // Only the cached admiration status changes here. The count shown on screen is
                // updated separately through `MSG_ADMIRE_COUNT`.
                case MSG_ADMIRE_SUCCESS:
                    paperDetail.setPaper_admiration_status("1");
                    break;
                case MSG_CANCEL_ADMIRE_SUCCESS:
                    paperDetail.setPaper_admiration_status("0");
                    break;
                case MSG_ADMIRE_FAILED:
                    Toast.makeText(LanneNoActivity.this, "点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                case MSG_CANCEL_ADMIRE_FAILED:
                    Toast.makeText(LanneNoActivity.this, "取消点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                // The fade-in starts first and the header is then made visible. The hide case
                // below waits for `onAnimationEnd` before calling GONE, so the out animation can
                // finish playing.
                case MSG_SHOW_PAPER:
                    Animation animation1 = AnimationUtils.loadAnimation(LanneNoActivity.this, R.anim.in_paper_animation);
                    layoutHead.startAnimation(animation1);
                    layoutHead.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_PAPER:
                    Animation animation2 = AnimationUtils.loadAnimation(LanneNoActivity.this, R.anim.out_paper_animation);
                    animation2.setAnimationListener(new Animation.AnimationListener(){

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        layoutHead.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }
                    });
                                layoutHead.startAnimation(animation2);
                    break;
                case MSG_LOAD_DETAIL:
                    loadPaperDetail();
                    break;
                // After a top-level comment is posted, the attached image file is deleted and the
                // list reloads from page 1 in replace mode, so the new comment appears in its
                // server position.
                case MSG_COMMENT_SUCCESS:
                    Toast.makeText(LanneNoActivity.this, LanneNoActivity.this.getString(R.string.successcmt), Toast.LENGTH_SHORT).show();
                    String path = CommentBanner.pendingImagePath;
                    if (path != null) {
                        FileUtil.deleteFile(path);
                    }
                    pageId = 1;
                    loadComments(0);
                    commentBanner.resetInput();
                    break;
                case MSG_COMMENT_FAILED:
                    Toast.makeText(LanneNoActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                // A reply refreshes only its parent comment through `handlePartRefresh`, so `obj`
                // must be a `PaperdetailPartrefreshBean`. A null `obj` reloads nothing.
                case MSG_SUBCOMMENT_SUCCESS:
                    Toast.makeText(LanneNoActivity.this, LanneNoActivity.this.getString(R.string.successcmt), Toast.LENGTH_SHORT).show();
                    commentBanner.resetInput();
                    commentBanner.commentInputShow.setText("");
                    handlePartRefresh((PaperdetailPartrefreshBean)msg.obj);
                    break;
                case MSG_SUBCOMMENT_FAILED:
                    Toast.makeText(LanneNoActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                // When no member is cached, this opens login and returns before `obj` is read.
                // Otherwise `obj` is the id string of the comment being replied to.
                case MSG_OPEN_COMMENT_INPUT:
                    if (AppCache.getMember() == null) {
                        LoginLauncher.startLoginActivity(LanneNoActivity.this);
                        return;
                    }
                    String comment2reply = (String)msg.obj;
                    commentBanner.setupSubCommentMode(LanneNoActivity.this, comment2reply, LanneNoActivity.this.handler);
                    break;
                case MSG_LOGIN_REQUIRED:
                    LoginLauncher.startLoginActivity(LanneNoActivity.this);
                    break;
                // `obj` is a `Boolean`: true adds one and false takes one away, never going below
                // zero. For example, "5" with true becomes "6", and "0" with false stays "0".
                case MSG_ADMIRE_COUNT:
                    if ((Boolean)msg.obj) {
                        paperDetail.setPaper_admiration_count(String.valueOf(Integer.valueOf(paperDetail.getPaper_admiration_count()) + 1));
                    } else {
                        int admire_count = Integer.valueOf(paperDetail.getPaper_admiration_count());
                        if (admire_count <= 0) {
                            paperDetail.setPaper_admiration_count("0");
                        } else {
                            paperDetail.setPaper_admiration_count(String.valueOf(admire_count - 1));
                        }
                    }
                    commentAdapter.cur_info_agree_homepage_bottom.setText(paperDetail.getPaper_admiration_count());
                    break;
                case MSG_STOP_LOADING:
                    LanneNoActivity.this.dismissLoadingDialog();
                    break;
                case MSG_SHOW_LOADING:
                    LanneNoActivity.this.showLoadingDialog();
                    break;
                case MSG_RELOAD_DETAIL:
                    loadPaperDetail();
                    break;
                case MSG_FLOOR_INPUT_ERROR:
                    LanneNoActivity.this.showToast("请正确输入楼层，亲");
                    break;
                // `obj` is the floor as a String. `entryType` is set to 1 after `loadData`
                // returns, but the request is asynchronous, so its callback still sees 1 and
                // builds the list without the header row.
                case MSG_FLOOR_CHANGED:
                    startFloor = (String)msg.obj;
                    targetCommentId = "";
                    pageId = 1;
                    commentRequest.setPage_id(pageId);
                    Message loadmsg = new Message();
                    loadmsg.what = 0;
                    loadmsg.arg1 = 0;
                    LanneNoActivity.this.loadData(loadmsg);
                    entryType = 1;
                    listView.setSelection(0);
                    break;
                case MSG_FREQUENT_OPS:
                    ToastUtil.show(LanneNoActivity.this.getThis(), LanneNoActivity.this.getString(R.string.frequentops));
                    break;
                case MSG_SEND_VOICE_COMMENT: {
                    commentBanner.submitVoiceComment(null);
                    break;
                }
                // Binds only when no service is held yet. Flag 0 omits `BIND_AUTO_CREATE`, so this
                // binding never starts the service itself.
                case MSG_BIND_RADIO:
                case 322: {
                    if (radioService != null) break;
                    Intent intent = new Intent(LanneNoActivity.this, RadioPlaybackService.class);
                    LanneNoActivity.this.bindService(intent, radioConnection, 0);
                    break;
                }
                case MSG_PLAYBACK_PROGRESS: {
                    LanneNoActivity.this.updatePlaybackProgress();
                    break;
                }
                // Scheduled by `onProgramChanged` 500 ms after playback starts, so the service has
                // time to report a duration before the comment button shows it.
                case MSG_UPDATE_DURATION: {
                    try {
                        if (commentRadioBtn != null && radioService != null) {
                            commentRadioBtn.showDuration(radioService.getDuration());
                        }
                    }
                    catch (Exception e) {
                        Log.e("GXT", e.getMessage());
                    }
                    break;
                }
                // `arg1` is a view id. The wave on the previous button is cleared only when a
                // different button takes over, and the new view then becomes `commentRadioBtn`.
                case 60: {
                    int id = msg.arg1;
                    if (commentRadioBtn != null && commentRadioBtn.getId() != id) {
                        commentRadioBtn.resetWave();
                    }
                    commentRadioBtn = LanneNoActivity.this.findViewById(id);
                }
            }
        }
    };
    /**
     * Set by `MSG_SHOW_COMMENT_DIALOG` and read by the delete requests. Their success callbacks
     * clear it once the comment is found and removed locally.
     */
    private Papercmt selectedComment;
    /**
     * Prints milliseconds as minutes:seconds. The time zone is UTC so the device offset is not
     * added, which makes 125000 ms print as "02:05". Hours are not printed, so 3725000 ms also
     * prints as "02:05".
     */
    public SimpleDateFormat timeFormat;
    private ServiceConnection radioConnection;

    public LanneNoActivity() {
        this.selectedComment = null;
        this.timeFormat = new SimpleDateFormat("mm:ss");
        this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // On connect, the binder is wrapped as a `RadioService`, handed to the adapter and the
        // active comment button, and the progress loop starts. On disconnect, the adapter's
        // current button is reset to its idle look before the reference is cleared.
        this.radioConnection = new ServiceConnection(){

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d("GXT", "\u670d\u52a1\u5efa\u7acb\u8fde\u63a5");
                radioService = RadioService.RadioServiceStub.asInterface(service);
                commentAdapter.initRadioSrevice(radioService);
                if (commentRadioBtn != null) {
                    commentRadioBtn.setPlayer(radioService);
                }
                LanneNoActivity.this.updatePlaybackProgress();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d("GXT", "\u670d\u52a1\u8fde\u63a5\u5173\u95ed");
                if (commentAdapter.curRadioBtn != null) {
                    commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                    commentAdapter.curRadioBtn.getTimeline().reset();
                    commentAdapter.curRadioBtn.getStartime().setText("00:00");
                    commentAdapter.curRadioBtn.getTimeline().setMax(100);
                    commentAdapter.curRadioBtn.getTimeline().setEnabled(false);
                    commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                    commentAdapter.curRadioBtn.getTimeline().setProgress(0);
                    commentAdapter.curRadioBtn.getEndtime().setText("00:00");
                }
                radioService = null;
                commentAdapter.initRadioSrevice(radioService);
            }
        };
    }

    /**
     * Decodes the picked or captured photo at reduced size, rotates it upright from its EXIF
     * orientation, saves it to `photosrcuri_filepath`, and then starts a square crop of the given
     * `uri` into `cropuri`.
     */
    private void handlePhotoUri(Uri uri) {
        Bitmap rotated;
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            // These are standard EXIF orientation values. 6 needs a 90° turn, 3 needs 180° and 8
            // needs 270°. A missing tag gives 1, so the matrix stays as the identity.
            int orientation = exif.getAttributeInt("Orientation", 1);
            Matrix m = new Matrix();
            m.reset();
            if (orientation == 6) {
                m.postRotate(90.0f);
            }
            if (orientation == 3) {
                m.postRotate(180.0f);
            }
            if (orientation == 8) {
                m.postRotate(270.0f);
            }
            Bitmap tempbitmap = null;
            try (InputStream in = this.getContentResolver().openInputStream(uri)) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                // A sample size of 4 keeps one pixel in 4 along each side. For example, a
                // 4000×3000 photo decodes as 1000×750, and `RGB_565` uses 2 bytes per pixel, so
                // the result is about 1.5 MB.
                opt.inSampleSize = 4;
                tempbitmap = BitmapFactory.decodeStream(in, null, opt);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            // If decoding failed, `tempbitmap` is null here and the outer catch takes over. Both
            // bitmaps are recycled only on the success path.
            rotated = Bitmap.createBitmap(tempbitmap, 0, 0, tempbitmap.getWidth(), tempbitmap.getHeight(), m, true);
            ResourceSizeParser.saveBitmap(rotated, PicselectorBean.photosrcuri_filepath);
            this.recycleBitmap(rotated);
            this.recycleBitmap(tempbitmap);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Cropping starts even if the rotate-and-save step failed. The result arrives in
        // onActivityResult under Crop.REQUEST_CROP.
        Crop.of(uri, PicselectorBean.cropuri).asSquare().start(this);
    }

    /**
     * Sets both kinds of play button from a program event. Type 2 while playing, or type 4 while
     * stopped, shows the stop icon on the adapter's button and clears the comment button's wave.
     * The opposite pairs show the play icon, reset the timeline, cancel pending progress ticks and
     * start the comment button's animation.
     */
    private void updatePlaybackUi(Program pg, boolean playing) {
        if (pg.info.intentype == 2 && playing || pg.info.intentype == 4 && !playing) {
            if (this.commentAdapter.curRadioBtn != null) {
                this.commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
            }
            if (this.commentRadioBtn != null) {
                this.commentRadioBtn.resetWave();
            }
        }
        if (pg.info.intentype == 2 && !playing || pg.info.intentype == 4 && playing) {
            if (this.commentAdapter.curRadioBtn != null) {
                this.commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                this.commentAdapter.curRadioBtn.getTimeline().reset();
                this.handler.removeMessages(MSG_PROGRESS_UPDATE);
            }
            if (this.commentRadioBtn != null) {
                this.commentRadioBtn.startAnimation();
            }
        }
    }

    /**
     * Registered in `onResume` for the three playback actions. Every intent is expected to carry a
     * `Program` extra named "program". If it is missing, the exception that follows is logged by
     * the catch and no UI changes.
     */
    public class RadioReceiver
    extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Program pg = (Program)intent.getSerializableExtra("program");
                Log.i("GXT", "\u63a5\u6536\u5230\u97f3\u4e50\u5e7f\u64ad\u4fe1\u606f: " + pg.info.intentype + "--->" + intent.getAction());
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED")) {
                    LanneNoActivity.this.updatePlaybackUi(pg, true);
                }
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                    // If the extra is missing, `is_playing` counts as true. The UI is updated
                    // first, then `onProgramChanged` binds the service if needed and schedules the
                    // duration or progress updates.
                    boolean playing = intent.getBooleanExtra("is_playing", true);
                    Log.i("GXT", "\u97f3\u4e50\u64ad\u653e\u72b6\u6001\uff1a " + playing);
                    LanneNoActivity.this.updatePlaybackUi(pg, playing);
                    LanneNoActivity.this.onProgramChanged(pg, playing);
                }
                // On completion, type 4 makes the comment button load its duration again. Type 2
                // returns the adapter's current button to play and resets its timeline.
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                    int type = pg.info.intentype;
                    if (type == 4 && LanneNoActivity.this.commentRadioBtn != null) {
                        LanneNoActivity.this.commentRadioBtn.loadDuration();
                    }
                    if (type == 2) {
                        LanneNoActivity.this.commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                        LanneNoActivity.this.commentAdapter.curRadioBtn.getTimeline().reset();
                    }
                }
            }
            catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    /**
     * Decodes at full size, with no sampling. An open or read failure is printed and the method
     * returns null, which callers pass on to save or compress.
     */
    private Bitmap decodeBitmapFromUri(Uri uri) {
        Bitmap originalBitmap = null;
        try (InputStream in = this.getContentResolver().openInputStream(uri)) {
            originalBitmap = BitmapFactory.decodeStream(in);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return originalBitmap;
    }

    /**
     * Handles the crop screen's reply. OK compresses the crop to at most 300 KB, saves it for
     * upload, shows it as the banner's preview and records its path. Error shows the crop
     * library's message. Cancel returns the photo button to its default icon and deletes all three
     * working files.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Log.d("GXT", Crop.getOutput(result).toString());
            Bitmap originalBitmap = this.decodeBitmapFromUri(PicselectorBean.cropuri);
            Bitmap compressedCrop = DrawableUtil.compressToMaxKb(originalBitmap, 300);
            ResourceSizeParser.saveBitmap(compressedCrop, PicselectorBean.crop4net_filepath);
            this.commentBanner.setPhotoImage(PicselectorBean.crop4net_filepath);
            // The path is stored both here and in the banner's shared static field.
            // `MSG_COMMENT_SUCCESS` reads that static field to delete the file after posting.
            CommentBanner.pendingImagePath = this.imagePath = PicselectorBean.crop4net_filepath;
            this.recycleBitmap(originalBitmap);
            this.recycleBitmap(compressedCrop);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED) {
            this.commentBanner.photoButton.setImageResource(R.drawable.pdtl_photo);
            FileUtil.deleteRecursive(PicselectorBean.crop4net_filepath);
            FileUtil.deleteRecursive(PicselectorBean.cropfilepath);
            FileUtil.deleteRecursive(PicselectorBean.photosrcuri_filepath);
        }
    }

    /**
     * Sets up the reusable comment-list request for this paper, then starts a replace-mode load.
     * It runs again on each detail load, so member details are picked up again after login.
     */
    private void initCommentRequest() {
        this.loginVo = AppCache.getMember();
        this.commentRequest = new PapercommentRequest();
        this.commentRequest.setProduct_detail_id(this.paperId);
        this.commentRequest.setOs_type(StatisHelper.platformType);
        this.commentRequest.setVersion(StatisHelper.getVersion());
        // Customer fields are attached only when both the phone and the id are non-empty.
        // Otherwise the request goes out without a member.
        if (this.loginVo != null && StringUtil.isStringNotEmpty(this.loginVo.getCustomer_phone()) && StringUtil.isStringNotEmpty(this.loginVo.getCustomer_id())) {
            this.commentRequest.setCustomer_phone(this.loginVo.getCustomer_phone());
            this.commentRequest.setCustomer_id(this.loginVo.getCustomer_id());
        }
        // The count matches `pageSize`. The paging maths in `hasMoreComments` and `deleteComment`
        // also use 6.
        this.commentRequest.setCount(6);
        this.commentRequest.setPage_id(this.pageId);
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        this.loadData(msg);
    }

    /**
     * Fetches the paper detail while showing the loading dialog. On success it stores the detail
     * and updates the author hint, share fields, favourite icon and header row, and it calls
     * `initCommentRequest`, which starts the comment load. Both the network failure and a thrown
     * exception dismiss the dialog.
     */
    private void loadPaperDetail() {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            if (loginInfo != null) {
                paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
                paperRequest.put("customer_id", loginInfo.getCustomer_id());
            }
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("count", "1");
            paperRequest.put("paper_id", this.paperId);
            paperRequest.put("is_encrypt", "0");
            this.showLoadingDialog();
            // The replace chain removes a quote next to `{` or `}` and then every backslash. This
            // puts any nested object that was stored as a JSON string inline, and it also undoes
            // the `\/` escaping that `JSONObject.toString` adds to slashes. The other requests
            // here shape their JSON the same way.
            HttpRequestHelper.sendPostJson("/readingpaper/paperdetail.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                    LanneNoActivity.this.dismissLoadingDialog();
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        LanneNoActivity.this.dismissLoadingDialog();
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        JSONObject errorTag = (JSONObject)tag;
                        // `handleResponse` has already accepted `tag`, so it is read as a
                        // `JSONObject` whose "rlt_data" field holds the detail as a JSON string.
                        PaperdetailBean paperdetailBean = JsonUtil.fromJsonType(errorTag.getString("rlt_data"), new TypeToken<PaperdetailBean>(){}.getType());
                        if (paperdetailBean != null) {
                            paperDetail = paperdetailBean;
                            if (commentBanner != null) {
                                commentBanner.setFloorHint(LanneNoActivity.this.paperDetail.getPaper_author());
                            }
                            shareTitle = paperDetail.getPaper_title();
                            if (!paperDetail.getModelbean().isEmpty()) {
                                // only the first text module (type "2") is used for the share description
                                for (Modelbean modelbean : paperDetail.getModelbean()) {
                                    if (!modelbean.getPaper_model_type().equals("2")) continue;
                                    if (StringUtil.isStringNotEmpty(modelbean.getPaper_model_text())) {
                                        // For text of 100 characters or more, `substring(0, 99)`
                                        // keeps the first 99. A 150-character text gives 99
                                        // characters, while a 99-character text is used whole.
                                        if (modelbean.getPaper_model_text().length() >= 100) {
                                            shareDesc = modelbean.getPaper_model_text().substring(0, 99);
                                        } else {
                                            shareDesc = modelbean.getPaper_model_text();
                                        }
                                    }
                                    break;
                                }
                            }
                            shareUrl = StatisHelper.getMobileUrl() + "/mobile/paper/show_" + paperId + ".do";
                            commentBanner.updateReplyState(paperDetail.getPaper_admiration_status(), paperDetail.getPaper_author());
                            // A store status of exactly "1" means the paper is already a
                            // favourite. Empty or any other value shows the collect icon, and
                            // `rightImage`'s click handler checks the same status.
                            if (StringUtil.isStringNotEmpty(paperdetailBean.getPaper_store_status()) && paperdetailBean.getPaper_store_status().equals("1")) {
                                rightImage.setImageResource(R.drawable.pdtl_collected);
                            } else {
                                rightImage.setImageResource(R.drawable.pdtl_collect);
                            }
                            initCommentRequest();
                            // The header row is swapped for the new detail only when item 0
                            // already is a header and the screen was not opened in target mode.
                            // This keeps the header current when `MSG_RELOAD_DETAIL` fetches the
                            // detail again.
                            if (commentList != null && commentList.size() >= 1 && commentList.get(0).getPaperdetailBean() != null && entryType != 1) {
                                commentList.get(0).setPaperdetailBean(paperDetail);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        dismissLoadingDialog();
                        Logger.e(e);
                    }
                }
            }, null, 10000);
        }
        catch (Exception errorResponse) {
            this.dismissLoadingDialog();
        }
    }

    /**
     * Adds this paper to the member's favourites. After a response that `handleResponse` accepts,
     * the local status becomes "1" and the icon changes. Network failures and request-building
     * errors are silent.
     */
    private void addToFavorite() {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            if (loginInfo != null) {
                paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
                paperRequest.put("customer_id", loginInfo.getCustomer_id());
            }
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("product_detail_id", this.paperId);
            paperRequest.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storeadd.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        JSONObject errorTag = (JSONObject)tag;
                        errorTag.getString("rlt_data");
                        paperDetail.setPaper_store_status("1");
                        rightImage.setImageResource(R.drawable.pdtl_collected);
                        ToastUtil.show(LanneNoActivity.this.getThis(), "收藏成功");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        }
        catch (Exception e) {
        }
    }

    /**
     * Mirror of `addToFavorite` using the delete endpoint. It sets the status to "0" and shows the
     * uncollected icon.
     */
    private void removeFromFavorite() {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            if (loginInfo != null) {
                paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
                paperRequest.put("customer_id", loginInfo.getCustomer_id());
            }
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("product_detail_id", this.paperId);
            paperRequest.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storedel.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        JSONObject result = (JSONObject)tag;
                        result.getString("rlt_data");
                        paperDetail.setPaper_store_status("0");
                        rightImage.setImageResource(R.drawable.pdtl_collect);
                        ToastUtil.show(LanneNoActivity.this.getThis(), "取消收藏成功");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        }
        catch (Exception e) {
        }
    }

    /**
     * Builds a display-only comment holding just a name and text. No id or customer fields are
     * set.
     */
    private CommentBean buildComment(String userName, String commentText) {
        CommentBean comment4show = new CommentBean();
        comment4show.setCustomer_name(userName);
        comment4show.setComment(commentText);
        return comment4show;
    }

    /**
     * Decides whether a pull-up should ask for another page. A page with fewer than 6 items is
     * treated as the last one. With a full page, the answer is yes unless `pageId × 6` is more
     * than 6 above the server total plus one.
     */
    private boolean hasMoreComments() {
        if (this.commentResponse != null && this.commentResponse.getRlt_data() != null) {
            PapercommentRltData rltData = this.commentResponse.getRlt_data();
            int countInThisPage = rltData.getCommentList().size();
            int curPage = rltData.getPage_id();
            // For example, with `pageId` 3 and total 10: 18 − 11 = 7 > 6, so there are no more
            // comments. With `pageId` 2 and total 20: 12 − 21 < 6, so more are loaded.
            int alreadyLoaded = rltData.getTotal() + 1;
            int totalNumber = this.pageId * 6;
            if (countInThisPage == 0 || countInThisPage < 6) {
                return false;
            }
            if (totalNumber - alreadyLoaded > 6) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Queues the next progress tick and shows the timeline's stalled state when the position has
     * not moved since the last tick. It needs the adapter's `curRadioBtn`. Without one, the
     * general catch logs, and the pending tick was already removed, so the loop stops.
     */
    private void updatePlaybackProgress() {
        try {
            if (this.radioService == null) {
                Log.d("GXT", "\u4e0b\u4e00\u6b65\u6d4b\u8bd5\u73af\u8282 \u5173\u95ed\u4e2d");
                return;
            }
            this.handler.removeMessages(MSG_PROGRESS_UPDATE);
            long mills = this.radioService.getPosition();
            // an unchanged position means playback is stalled, so the buffering state is shown
            if (mills == this.commentAdapter.curRadioBtn.lastPosition) {
                this.commentAdapter.curRadioBtn.getTimeline().start();
            } else {
                this.commentAdapter.curRadioBtn.getTimeline().reset();
            }
            this.commentAdapter.curRadioBtn.lastPosition = (int) mills;
            // The next tick lands just before the next whole second. At position 2350 ms the delay
            // is 900 − 350 = 550 ms. A remainder above 900 gives a negative delay, which `Handler`
            // treats as zero.
            long mills2 = 900 - mills % 1000;
            this.handler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, mills2);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            Log.e("GXT", "nextUpdate");
        }
    }

    /**
     * Reacts to a playing-status event. It binds through the handler if no service is held yet.
     * Type 4 playing queues one duration update in 500 ms, replacing any pending one. Type 2
     * playing starts the progress loop.
     */
    private void onProgramChanged(Program pg, boolean playing) {
        if (pg == null) {
            return;
        }
        try {
            if (this.radioService == null) {
                this.handler.sendEmptyMessage(MSG_BIND_RADIO);
            }
            int type = pg.info.intentype;
            if (type == 4 && playing) {
                this.handler.removeMessages(MSG_UPDATE_DURATION);
                this.handler.sendEmptyMessageDelayed(MSG_UPDATE_DURATION, 500);
            }
            if (type == 2 && playing) {
                this.updatePlaybackProgress();
            }
        }
        catch (Exception e) {
            Log.e("GXT", e.getMessage());
        }
    }

    /**
     * Only the "submit_add" type is acted on. It finds the top-level comment whose id equals
     * `subcmtid` and reloads that comment's replies. Any other type, or an id not in the list,
     * changes nothing.
     */
    private void handlePartRefresh(PaperdetailPartrefreshBean refresh) {
        if (refresh == null) {
            return;
        }
        switch (refresh.type) {
            case "submit_add": {
                int cmt_index = -1;
                for (int i = 0; i < this.commentList.size(); ++i) {
                    if (!StringUtil.isStringNotEmpty(this.commentList.get(i).getComment_id()) || !this.commentList.get(i).getComment_id().equals(refresh.subcmtid)) continue;
                    cmt_index = i;
                    break;
                }
                if (cmt_index == -1) break;
                this.loadSubComments(this.commentList.get(cmt_index), cmt_index);
            }
        }
    }

    /**
     * Fetches the first page of up to 3 replies for one top-level comment and replaces its reply
     * list in place. It expects a logged-in member: without one, the outer catch ends the call
     * before any request is sent.
     */
    private void loadSubComments(final CommentList parentComment, final int indexInList) {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
            paperRequest.put("customer_id", loginInfo.getCustomer_id());
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("count", "3");
            paperRequest.put("parent_comment_id", parentComment.getComment_id());
            paperRequest.put("page_id", 1);
            paperRequest.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentlist.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        JSONObject errorTag = (JSONObject)tag;
                        JSONObject rltData = errorTag.getJSONObject("rlt_data");
                        if (rltData != null) {
                            // The reply count comes from the server total before the empty check.
                            // An empty page therefore still updates the count, but it leaves the
                            // old reply list in place and shows a no-more-comments toast.
                            parentComment.setSub_comment_count(Integer.valueOf(rltData.getString("total")));
                            JSONArray comments = rltData.getJSONArray("commentList");
                            if (comments.length() <= 0) {
                                Toast.makeText(LanneNoActivity.this, "\u6ca1\u6709\u66f4\u591a\u8bc4\u8bba\u4e86,\u4eb2~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            List<CommentBean> list = new ArrayList<CommentBean>();
                            for (int i = 0; i < comments.length(); ++i) {
                                JSONObject commentJson = (JSONObject)comments.get(i);
                                CommentBean commentBean = new CommentBean();
                                commentBean.setComment(commentJson.getString("comment"));
                                commentBean.setComment_id(commentJson.getString("comment_id"));
                                commentBean.setCustomer_name(commentJson.getString("customer_name"));
                                commentBean.setCustomer_id(commentJson.getString("customer_id"));
                                commentBean.setComment_voice(commentJson.getString("comment_voice"));
                                list.add(commentBean);
                            }
                            // Reply paging goes back to page 1, since this is the first page. Both
                            // the parent and `indexInList` are captured by the callback.
                            parentComment.setCommentpage(1);
                            parentComment.setCommentBean(list);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        }
        catch (Exception e) {
        }
    }

    /**
     * Deletes the selected reply on the server, then removes it locally. First it finds the parent
     * by `parent_comment_id`, then the reply by id inside that parent. It decrements the reply
     * count only when both are found.
     */
    private void deleteSubComment() {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            if (loginInfo != null) {
                paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
                paperRequest.put("customer_id", loginInfo.getCustomer_id());
            }
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("comment_id", this.selectedComment.getComment_id());
            paperRequest.put("parent_comment_id", this.selectedComment.getParent_comment_id());
            paperRequest.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentdel.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        int sub_index;
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        LanneNoActivity.this.showToast("评论删除成功");
                        int parentIndex = -1;
                        for (int j = 0; j < commentList.size(); ++j) {
                            if (!StringUtil.isStringNotEmpty(commentList.get(j).getComment_id()) || !commentList.get(j).getComment_id().equals(selectedComment.getParent_comment_id())) continue;
                            parentIndex = j;
                            break;
                        }
                        int subcommentIndex = -1;
                        if (parentIndex != -1) {
                            for (sub_index = 0; sub_index < commentList.get(parentIndex).getCommentBean().size(); ++sub_index) {
                                if (!StringUtil.isStringNotEmpty(commentList.get(parentIndex).getCommentBean().get(sub_index).getComment_id()) || !commentList.get(parentIndex).getCommentBean().get(sub_index).getComment_id().equals(selectedComment.getComment_id())) continue;
                                subcommentIndex = sub_index;
                                break;
                            }
                            // When the parent is found but the reply is not among the loaded ones,
                            // the list is still redrawn and the selection cleared, but the count
                            // keeps its value.
                            if (subcommentIndex != -1) {
                                int subCommentCount = commentList.get(parentIndex).getSub_comment_count();
                                commentList.get(parentIndex).setSub_comment_count(subCommentCount - 1);
                                commentList.get(parentIndex).getCommentBean().remove(subcommentIndex);
                            }
                            commentAdapter.notifyDataSetChanged();
                            selectedComment = null;
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        }
        catch (Exception e) {
        }
    }

    /**
     * Deletes the selected top-level comment. After a response that `handleResponse` accepts, it
     * removes the comment from `commentList` and recalculates `pageId` from how many comments are
     * left. If only the header remains, the empty placeholder goes back in and paging starts from
     * page 1.
     */
    private void deleteComment() {
        try {
            JSONObject paperRequest = new JSONObject();
            LoginBackVo loginInfo = AppCache.getMember();
            if (loginInfo != null) {
                paperRequest.put("customer_phone", loginInfo.getCustomer_phone());
                paperRequest.put("customer_id", loginInfo.getCustomer_id());
            }
            paperRequest.put("version", StatisHelper.getVersion());
            paperRequest.put("os_type", StatisHelper.platformType);
            paperRequest.put("comment_id", this.selectedComment.getComment_id());
            paperRequest.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentdel.json", paperRequest.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void postFileResult(Object tag, String filePath, String fileUrl) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, tag)) {
                            return;
                        }
                        LanneNoActivity.this.showToast("评论删除成功");
                        int index = -1;
                        for (int i = 0; i < commentList.size(); ++i) {
                            if (!StringUtil.isStringNotEmpty(commentList.get(i).getComment_id()) || !commentList.get(i).getComment_id().equals(selectedComment.getComment_id())) continue;
                            index = i;
                            break;
                        }
                        if (index != -1) {
                            commentList.remove(index);
                            if (commentList.size() <= 1) {
                                CommentList emptyItem = new CommentList();
                                emptyItem.setIsEmpty(true);
                                commentList.add(1, emptyItem);
                                pageId = 1;
                            } else {
                                // the first item is the paper header, the rest are comments in pages of 6
                                int commentCount = commentList.size() - 1;
                                // Page count rounds up. For example, 12 comments give page 2, 13
                                // give page 3, and 6 give page 1.
                                if (commentCount % 6 == 0) {
                                    pageId = commentCount / 6;
                                } else {
                                    pageId = commentCount / 6 + 1;
                                }
                            }
                            commentAdapter.notifyDataSetChanged();
                            selectedComment = null;
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        }
        catch (Exception e) {
        }
    }

    /**
     * Fetches comment page `pageId`. Mode 0 replaces `commentList` and mode 1 appends to it. A
     * failed request dismisses progress and closes the activity.
     */
    private void loadComments(final int requestMode) {
        if (this.commentRequest == null) {
            return;
        }
        this.commentRequest.setPage_id(this.pageId);
        // Sets the order field in a fixed sequence. The sort mode goes first, then a start floor
        // replaces it with `lastSortMode`, then a target comment forces "1". In mode "3" with no
        // floor or target, the request keeps the `pos` it last had.
        if (this.sortMode.equals("1")) {
            this.commentRequest.setPos("1");
        }
        if (this.sortMode.equals("2")) {
            this.commentRequest.setPos("2");
        }
        if (StringUtil.isStringNotEmpty(this.startFloor)) {
            this.commentRequest.setStart_floor(this.startFloor);
            this.commentRequest.setPos(this.lastSortMode);
        } else {
            this.commentRequest.setStart_floor(null);
        }
        if (StringUtil.isStringNotEmpty(this.targetCommentId)) {
            this.commentRequest.setComment_id(this.targetCommentId);
            this.commentRequest.setPos("1");
        } else {
            this.commentRequest.setComment_id(null);
        }
        this.commentRequest.setIs_encrypt("0");
        String paperJson = JsonManage.getRequestJson(this.commentRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentlist.json"), paperJson, new AbstractResultCallback(){

            @Override
            public void failure(String err) {
                LanneNoActivity.this.dismissProgress();
                Log.e("GXT", err);
                LanneNoActivity.this.finish();
            }

            @Override
            public void success(JsonObject tag) {
                try {
                    commentResponse = JsonManage.getGson().fromJson(tag, PapercommentResponse.class);
                    // An empty or missing list resets `floorNumber` to 0. Otherwise it takes the
                    // server total, and both apply only in sort modes "1" and "2".
                    if (commentResponse == null || commentResponse.getRlt_data() == null || commentResponse.getRlt_data().getCommentList() == null || commentResponse.getRlt_data().getCommentList().size() == 0) {
                        if (sortMode.equals("1") || sortMode.equals("2")) {
                            floorNumber = 0;
                        }
                    } else if (sortMode.equals("1") || sortMode.equals("2")) {
                        floorNumber = commentResponse.getRlt_data().getTotal();
                    }
                    // In replace mode the header row is put in front of the results, and the empty
                    // placeholder at index 1 when there are no comments. A missing `rlt_data` is
                    // first replaced by an empty page 1 with total 0, so the copy below always has
                    // a list.
                    if (requestMode == 0) {
                        if (commentResponse == null || commentResponse.getRlt_data() == null || commentResponse.getRlt_data().getCommentList() == null || commentResponse.getRlt_data().getCommentList().size() == 0) {
                            CommentList emptyItem = new CommentList();
                            emptyItem.setIsEmpty(true);
                            if (commentResponse.getRlt_data() == null || commentResponse.getRlt_data().getCommentList() == null) {
                                commentResponse = new PapercommentResponse();
                                PapercommentRltData rltData = new PapercommentRltData();
                                rltData.setPage_id(1);
                                rltData.setTotal(0);
                                rltData.setCommentList(new ArrayList<>());
                                commentResponse.setRlt_data(rltData);
                                // In target or floor-jump mode (`entryType` 1) the header is left
                                // out once and the mode moves to 2. The next replace load adds the
                                // header again.
                                if (entryType == 1) {
                                    entryType = 2;
                                } else {
                                    CommentList item = new CommentList();
                                    item.setPaperdetailBean(paperDetail);
                                    commentResponse.getRlt_data().getCommentList().add(0, item);
                                    commentResponse.getRlt_data().getCommentList().add(1, emptyItem);
                                }
                            } else {
                                if (entryType == 1) {
                                    entryType = 2;
                                } else {
                                    CommentList item = new CommentList();
                                    item.setPaperdetailBean(paperDetail);
                                    commentResponse.getRlt_data().getCommentList().add(0, item);
                                    commentResponse.getRlt_data().getCommentList().add(1, emptyItem);
                                }
                            }
                        } else {
                            if (entryType == 1) {
                                entryType = 2;
                            } else {
                                CommentList item = new CommentList();
                                item.setPaperdetailBean(paperDetail);
                                commentResponse.getRlt_data().getCommentList().add(0, item);
                            }
                        }
                    } else if (commentResponse != null && commentResponse.getRlt_data() != null && commentResponse.getRlt_data().getCommentList() != null && commentResponse.getRlt_data().getCommentList().size() > 0 && commentList.size() >= 2 && commentAdapter.getItem(1).isEmpty()) {
                        commentList.remove(1);
                    }
                    if (requestMode == 0) {
                        commentList.clear();
                        commentList.addAll(commentResponse.getRlt_data().getCommentList());
                        commentAdapter.notifyDataSetChanged();
                    } else if (commentResponse != null && commentResponse.getRlt_data() != null && commentResponse.getRlt_data().getCommentList() != null) {
                        commentList.addAll(commentResponse.getRlt_data().getCommentList());
                        commentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("GXT", e.getMessage());
                }
            }
        }, 1000L);
    }

    /**
     * Updates the adapter's current button from the service, but only while it plays and reports a
     * non-zero duration. For example, 65000 of 180000 ms shows "01:05" and "03:00".
     */
    private void updateRadioProgress() {
        try {
            if (this.radioService == null) {
                return;
            }
            if (this.radioService.isPlaying()) {
                long current = this.radioService.getPosition();
                long duration = this.radioService.getDuration();
                if (duration == 0) {
                    return;
                }
                if (this.commentAdapter.curRadioBtn != null) {
                    // The timeline's progress and maximum are both in milliseconds, cast to int.
                    this.commentAdapter.curRadioBtn.getTimeline().setProgress((int)current);
                    this.commentAdapter.curRadioBtn.getTimeline().setMax((int)duration);
                    this.commentAdapter.curRadioBtn.getStartime().setText(this.timeFormat.format(new Date(current)));
                    this.commentAdapter.curRadioBtn.getEndtime().setText(this.timeFormat.format(new Date(duration)));
                }
            }
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a drawable by resource name in this app's package. `getIdentifier` returns 0 when
     * no such name exists.
     */
    public int getDrawableId(String name) {
        Context ctx = this.getBaseContext();
        return this.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public void setRadioService(RadioService radioservice) {
        this.radioService = radioservice;
    }

    /**
     * Encodes to JPEG and, if the result is larger than `maxkb` kilobytes, encodes again at lower
     * quality until it fits. The first retry uses quality 90, or 40 when the full-quality bytes
     * are more than 1500000. When re-encoding happened, the returned bitmap is new and the input
     * is recycled, so callers must not use the input afterwards.
     */
    public Bitmap compressBitmap(Bitmap image, int maxkb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        System.out.println("\u538b\u7f29\u524d\u8d28\u91cf\u538b\u7f29\u5230\u539f\u6765\u7684100%\u65f6\u5927\u5c0f\u4e3a\uff1a" + baos.toByteArray().length + "byte");
        int options = 100;
        if (baos.toByteArray().length > 1500000) {
            options = 50;
        }
        boolean recompressed = false;
        // Integer division by 1024 decides whether the size fits. For example, 307199 bytes count
        // as 299 KB, which passes for 300, while 308224 bytes count as 301 KB and force another
        // step down.
        while (baos.toByteArray().length / 1024 > maxkb) {
            recompressed = true;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            System.out.println("\u8d28\u91cf\u538b\u7f29\u5230\u539f\u6765\u7684" + options + "%\u65f6\u5927\u5c0f\u4e3a\uff1a" + baos.toByteArray().length + "byte");
        }
        System.out.println("\u56fe\u7247\u538b\u7f29\u540e\u5927\u5c0f\uff1a" + baos.toByteArray().length + "byte");
        if (recompressed) {
            Bitmap compressed = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
            this.recycleBitmap(image);
            return compressed;
        }
        return image;
    }

    /**
     * Only `arg1` is read. 0 loads in replace mode and 1 in append mode, and any other value does
     * nothing.
     */
    @Override
    public void loadData(Message msg) {
        switch (msg.arg1) {
            case 0: {
                this.loadComments(msg.arg1);
                break;
            }
            case 1: {
                this.loadComments(msg.arg1);
            }
        }
    }

    /**
     * Sets up the screen and starts the load chain by sending `MSG_LOAD_DETAIL`. The adapter is
     * created with `radioService`, which is still null here, because the service is bound in
     * `onResume`. `onServiceConnected` hands it to the adapter later.
     */
    @Override
    public void initView() {
        this.setContentView(R.layout.paper_detail);
        StatisHelper.networkAvailable = true;
        this.radioReceiver = new RadioReceiver();
        Intent intent = this.getIntent();
        // The "paperid" extra identifies the paper for every request. "INTENT_LANNENO_INTEND"
        // carries a comment id that opens the screen in target mode, so the first list load is
        // aimed at that comment.
        this.paperId = intent.getStringExtra("paperid");
        if (intent.hasExtra("isfrompapercollect")) {
            MyNewspaperListActivity.needsReload = true;
        }
        if (intent.hasExtra("INTENT_LANNENO_INTEND")) {
            this.entryType = 1;
            this.targetCommentId = intent.getStringExtra("INTENT_LANNENO_INTEND");
        }
        this.layoutHead = this.findViewById(R.id.lay_head);
        this.rightImage = this.findViewById(R.id.right_img);
        this.rightImage.setVisibility(View.GONE);
        this.centerImage = this.findViewById(R.id.center_img);
        this.centerImage.setImageResource(R.drawable.papercmd_positive);
        this.commentBanner = this.findViewById(R.id.lay_comment);
        this.commentBanner.bindActivity(this, this.paperId, this.handler);
        this.refreshListView = this.findViewById(R.id.discuss_list);
        this.refreshListView.setHandler(this.handler);
        this.commentAdapter = new PaperCommentAdapter(this, R.layout.papercomment_item, this.commentList, this.radioService, this.handler);
        this.listView = this.refreshListView.getRefreshableView();
        this.listView.setAdapter(this.commentAdapter);
        // A pull-down returns to page 1 in replace mode. A pull-up first asks `hasMoreComments`
        // and then moves forward one page in append mode. `onRefreshComplete` is called as soon as
        // the request is sent, without waiting for the response.
        this.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener(){

            @Override
            public void onRefresh() {
                Message msg = new Message();
                msg.what = 0;
                if (LanneNoActivity.this.refreshListView.isPullDownRefresh()) {
                    msg.arg1 = 0;
                    pageId = 1;
                } else {
                    msg.arg1 = 1;
                    if (!hasMoreComments()) {
                        refreshListView.onRefreshComplete();
                        LanneNoActivity.this.showToast(LanneNoActivity.this.getThis().getString(R.string.nomoredata));
                        return;
                    }
                    ++pageId;
                }
                LanneNoActivity.this.loadData(msg);
                refreshListView.onRefreshComplete();
            }
        });
        this.handler.sendEmptyMessage(MSG_LOAD_DETAIL);
        this.findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // When opened with "isfromraio", every installed package whose label matches the
                // fixed string is launched before this screen goes back.
                if (LanneNoActivity.this.getIntent().hasExtra("isfromraio")) {
                    PackageManager packageManager = LanneNoActivity.this.getPackageManager();
                    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < pinfo.size(); ++i) {
                        PackageInfo pi = pinfo.get(i);
                        String label = packageManager.getApplicationLabel(pi.applicationInfo).toString();
                        if (!label.equals("LOVE English")) continue;
                        String packageName = pi.packageName;
                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                        LanneNoActivity.this.startActivity(launchIntentForPackage);
                    }
                }
                LanneNoActivity.this.goBack();
            }
        });
        // Not logged in sends the login message. Otherwise the favourite is toggled based on the
        // store status cached from the paper detail.
        this.rightImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (AppCache.getMember() == null) {
                    LanneNoActivity.this.handler.sendEmptyMessage(MSG_LOGIN_REQUIRED);
                } else if (LanneNoActivity.this.paperDetail.getPaper_store_status().equals("1")) {
                    LanneNoActivity.this.removeFromFavorite();
                } else {
                    LanneNoActivity.this.addToFavorite();
                }
            }
        });
        this.centerImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ActionSheetDialogs.showCommentViewModeDialog(LanneNoActivity.this, LanneNoActivity.this, LanneNoActivity.this.sortMode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        Log.d("GXT", requestCode + "<--->" + resultCode + "<--->");
        switch (requestCode) {
            case 3: {
                if (result == null) {
                    return;
                }
                this.imagePath = CommentBanner.pendingImagePath;
                ResourceSizeParser.saveBitmap(this.decodeBitmapFromUri(PicselectorBean.photosrcuri), this.imagePath);
                this.commentBanner.setPhotoImage(this.imagePath);
                break;
            }
            // The pending image paths are cleared first, so a previous selection does not stay
            // attached while this photo is processed.
            case 1: {
                if (resultCode != RESULT_OK) break;
                this.imagePath = CommentBanner.pendingImagePath = "";
                this.handlePhotoUri(PicselectorBean.photosrcuri);
                break;
            }
            case Crop.REQUEST_PICK: {
                if (resultCode != RESULT_OK) break;
                this.handlePhotoUri(result.getData());
                break;
            }
            case Crop.REQUEST_CROP: {
                this.handleCropResult(resultCode, result);
            }
        }
    }

    /**
     * Stops the progress loop so no ticks arrive after destruction. A stop broadcast is sent only
     * when the service reports a program count of 4, and errors from that query are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeMessages(MSG_PROGRESS_UPDATE);
        Log.d("GXT", "\u65e5\u62a5\u8be6\u60c5\u9500\u6bc1\u4e2d");
        if (this.radioService != null) {
            try {
                if (this.radioService.getProgramCount() == 4) {
                    RadioBroadcaster.sendStop(this);
                }
            }
            catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.commentBanner.handleBack()) {
                return true;
            }
            Intent intent = this.getIntent();
            if (intent.hasExtra("isfromraio") || intent.hasExtra("NEED_RESTART")) {
                this.startActivity(new Intent(this, HomeActivity.class));
                this.finish();
            } else {
                this.goBack();
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterReceiver(this.radioReceiver);
        this.unbindService(this.radioConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent radio = new Intent(this, RadioPlaybackService.class);
        // Flag 0 omits `BIND_AUTO_CREATE`, so `onServiceConnected` runs only while the playback
        // service has been created by something else.
        this.bindService(radio, this.radioConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        this.registerReceiver(this.radioReceiver, filter);
    }

    /**
     * Null and already-recycled bitmaps are skipped, so calling this twice on the same bitmap is
     * harmless.
     */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            Log.d("GXT", "\u91ca\u653ebitmap");
            System.gc();
        }
    }

    /**
     * Stops the playback service itself, so the service stops for every component using it, not
     * only this screen.
     */
    public void stop(View view) {
        this.stopService(new Intent(this, RadioPlaybackService.class));
    }

    /**
     * Handles choices from the action sheets. 1 deletes `selectedComment`, 11 and 12 switch order
     * and reload from page 1, and 13 enters floor mode and asks for a floor. Each order change
     * first saves a real order ("1" or "2") in `lastSortMode`.
     */
    @Override
    public void onActionSelected(int type) {
        switch (type) {
            case 13: {
                if (this.sortMode.equals("1") || this.sortMode.equals("2")) {
                    this.lastSortMode = this.sortMode;
                }
                this.sortMode = "3";
                this.centerImage.setImageResource(R.drawable.papercmd_jump);
                ActionSheetDialogs.showFloorInputDialog(LanneNoActivity.this, LanneNoActivity.this, LanneNoActivity.this, LanneNoActivity.this.floorNumber);
                break;
            }
            // `CmtType` "1" marks a top-level comment. Any other value, or no selection at all,
            // goes to `deleteSubComment`.
            case 1: {
                if (this.selectedComment != null && this.selectedComment.getCmtType().equals("1")) {
                    this.deleteComment();
                    break;
                }
                this.deleteSubComment();
                break;
            }
            // Switching order clears any floor or target and reloads page 1, so the list shows the
            // new order from the start.
            case 12: {
                if (this.sortMode.equals("1") || this.sortMode.equals("2")) {
                    this.lastSortMode = this.sortMode;
                }
                this.sortMode = "2";
                this.centerImage.setImageResource(R.drawable.papercmd_reverse);
                this.startFloor = "";
                this.targetCommentId = "";
                this.pageId = 1;
                if (this.commentRequest != null) {
                    this.commentRequest.setPage_id(this.pageId);
                }
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = 0;
                this.loadData(msg);
                break;
            }
            case 11: {
                this.centerImage.setImageResource(R.drawable.papercmd_positive);
                if (this.sortMode.equals("1") || this.sortMode.equals("2")) {
                    this.lastSortMode = this.sortMode;
                }
                this.sortMode = "1";
                this.startFloor = "";
                this.targetCommentId = "";
                this.pageId = 1;
                if (this.commentRequest != null) {
                    this.commentRequest.setPage_id(this.pageId);
                }
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = 0;
                this.loadData(msg);
            }
        }
    }

    /**
     * Releases the service binding that `onResume` made.
     */
    public void unbind(View view) {
        this.unbindService(this.radioConnection);
    }

}
