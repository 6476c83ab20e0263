/*
 * Shows one paper's detail as the first row of a pull-to-refresh comment list, lets the user post,
 * reply to, delete and sort comments, collect the paper, attach a cropped photo, and play voice
 * comments through a bound playback service. Startup runs as a chain: initView posts
 * MSG_INIT_PAPER_DETAIL, fetchPaperDetail stores paperDetail and calls initCommentRequest, and
 * that calls loadData, which calls loadCommentList. The shared comments list is edited in place
 * and the adapter reads it, so every change is followed by notifyDataSetChanged. The handler runs
 * UI work for network callbacks, for the banner, list and adapter it is passed to, and for the
 * playback progress loop. The service is bound and the broadcast receiver registered in onResume,
 * and both are released in onPause.
 */
package com.lanmetro.pbook.activity.specol.specolpagedetails;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.activity.myactivity.MyNewspaperListActivity;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日报详情页：展示内容与评论列表，并控制语音评论的播放
 */
public class SpecolPageActivity extends BaseActivity implements
        ActionSheetDialogs.DialogActionListener {

    /**
     * These are handler message codes.
     */
    public static final int CODE_2 = 2;
    /**
     * Handler message codes. The same handler is passed to commentBanner, refreshList and
     * commentAdapter in initView, so these codes can be posted from those objects as well as from
     * this class.
     */
    public static final int MSG_SHOW_PAPER_VIEW = 11;
    public static final int MSG_HIDE_PAPER_VIEW = 12;
    public static final int MSG_INIT_PAPER_DETAIL = 13;
    public static final int MSG_COMMENT_SUCCESS = 14;
    public static final int MSG_COMMENT_FAILED = 15;
    public static final int MSG_ADMIRE_SUCCESS = 16;
    public static final int MSG_ADMIRE_FAILED = 17;
    public static final int MSG_CANCEL_ADMIRE_SUCCESS = 18;
    public static final int MSG_CANCEL_ADMIRE_FAILED = 19;
    public static final int MSG_COMMENT_REFRESH_SUCCESS = 20;
    public static final int MSG_COMMENT_REFRESH_FAILED = 21;
    public static final int MSG_OPEN_COMMENT_INPUT = 22;
    public static final int MSG_RESERVED_23 = 23;
    public static final int MSG_RESERVED_24 = 24;
    public static final int MSG_LOGIN_REQUIRED = 25;//登陆
    public static final int MSG_RADIO_TICK = 31;//显示进度
    public static final int MSG_RADIO_BIND = 32;//绑定网络电台
    public static final int MSG_SHOW_COMMENT_DIALOG = 41;
    public static final int MSG_RESERVED_42 = 42;
    public static final int MSG_REFRESH_RADIO = 51;//刷新播放进度
    public static final int MSG_UPDATE_ADMIRE_COUNT = 52;//点赞数目变化
    public static final int MSG_FLOOR_INPUT_ERROR = 53;//输入的楼层出错
    public static final int MSG_SWITCH_FLOOR = 54;//输入楼层回调
    public static final int MSG_RELOAD_PAPER_DETAIL = 55;//重新加载内容详情
    public static final int MSG_FREQUENT_CLICK = 56;//点击过于频繁
    public static final int MSG_SHOW_LOADING = 57;//显示加载框
    public static final int MSG_HIDE_LOADING = 58;//关闭加载
    public static final int MSG_SEND_VOICE_COMMENT = 59;//发送录音评论
    public static final int MSG_UPDATE_DURATION = 61;//获取声音文件的长度 主线程回调
    /**
     * Value 0 is used both as msg.what and as the "first page" mode. loadData and loadCommentList
     * treat arg1 0 as reloading page one and arg1 1 as appending the next page.
     */
    private static final int PULL_REFRESH = 0;
    //绑定网络电台服务的connector
    public RadioService radioPlayer;
    /**
     * Created in initView, registered for three playback actions in onResume, and unregistered in
     * onPause.
     */
    public RadioReceiver radioReceiver;
    /**
     * Holds the single voice button chosen through message code 60, which looks the view up by the
     * id carried in arg1. When the id changes, the previous button's wave is reset first.
     */
    public TwolevercmtRadioBtn commentRadioBtn;
    private CommentBanner commentBanner;
    private PullToRefreshListView refreshList;
    private ListView listView;
    private PaperCommentAdapter commentAdapter;
    private PapercommentRequest commentRequest;//评论列表请求实体
    /**
     * 评论列表回复实体
     */
    private PapercommentResponse commentResponse;
    private LoginBackVo loginVo;
    private RelativeLayout headLayout;
    private String paperId;
    private PaperdetailBean paperDetail;//封面评论实体
    private ImageView rightImg;
    private ImageView centerImg;
    /**
     * initModeNone and initModeFirst share the value 0 with PULL_REFRESH, and initModeSecond
     * matches the append mode 1.
     */
    private final int initModeNone = PULL_REFRESH;
    private final int initModeFirst = PULL_REFRESH;
    private final int initModeSecond = 1;
    // 分页信息
    private int pageNo = 1;
    /**
     * Sent as the request's count. hasMoreCommentPages and deleteComment also depend on a page
     * holding six comments.
     */
    private final int pageSize = 6;
    /**
     * The same list instance is handed to the adapter in initView and is never reassigned, only
     * cleared, filled, inserted into and removed from. After a normal first-page load, index 0 is
     * the paper-detail row, and index 1 is an empty placeholder when there are no comments.
     */
    private List<CommentList> comments = new ArrayList<CommentList>(pageSize - 1);//控制评论列表信息
    //分享信息
    public String shareTitle = "LOVE English";
    public String shareText = StatisHelper.getSlogan();
    public String shareUrl = "";

    /**
     * "1" and "2" are the two list orders chosen in onActionSelected, and "3" means a floor jump
     * is in progress. lastSortMode keeps the last "1" or "2", so a floor request can still send a
     * real order as pos.
     */
    public String sortMode = "1";
    public String lastSortMode = sortMode;//最后一次存储的排列方式
    /**
     * A non-empty value makes loadCommentList send start_floor. MSG_SWITCH_FLOOR sets it, and
     * choices 11 and 12 clear it.
     */
    public String startFloor = "";
    /**
     * Set only in initView from the launching intent. While it is non-empty, every comment-list
     * request carries this comment_id and pos "1".
     */
    public String focusCommentId = "";
    /**
     * Updated only while sortMode is "1" or "2", so it keeps the full comment count while a floor
     * view is shown. It is passed to the floor input dialog as its upper reference.
     */
    private int totalCount = 0;
    private String photoPath = "";//存放待上传图片的路径
    /**
     * 0 is the normal state. 1 is set by the launch extra or by a floor switch, and it makes the
     * next first-page load skip inserting the detail row and move the flag to 2. fetchPaperDetail
     * also leaves index 0 alone while the flag is 1.
     */
    private int intentFlag = 0;//是否跳转

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the activity. Each case below therefore runs there and may touch views
     * directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_PAPER_VIEW:
                    // Slides the detail header in. The view is made visible together with the
                    // animation start, so it is shown while animating.
                    Animation animIn = AnimationUtils.loadAnimation(SpecolPageActivity.this,
                            R.anim.in_paper_animation);
                    headLayout.startAnimation(animIn);
                    headLayout.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_PAPER_VIEW:
                    // The header stays visible until the out-animation finishes, and only then is
                    // it set to GONE. Hiding it at once would cut the animation off.
                    Animation animOut = AnimationUtils.loadAnimation(SpecolPageActivity.this,
                            R.anim.out_paper_animation);
                    animOut.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            headLayout.setVisibility(View.GONE);
                        }
                    });
                    headLayout.startAnimation(animOut);
                    break;
                case MSG_INIT_PAPER_DETAIL:
                    //获取内容详情
                    fetchPaperDetail();
                    break;
                case MSG_COMMENT_SUCCESS:
                    Toast.makeText(SpecolPageActivity.this, "评论成功", Toast.LENGTH_SHORT).show();

                    // The static pendingPhotoPath points at the cropped upload file written by
                    // onCropResult. After a successful post that file is no longer needed, so it
                    // is deleted here.
                    String photopath = CommentBanner.pendingPhotoPath;
                    if (photopath != null) {
                        FileUtil.deleteFile(photopath);
                    }
                    // Goes back to page one before reloading, so the list is rebuilt from the
                    // first page and includes the new comment.
                    pageNo = 1;
                    SpecolPageActivity.this.loadCommentList(PULL_REFRESH);
                    commentBanner.resetInput();
                    break;
                case MSG_COMMENT_FAILED:
                    Toast.makeText(SpecolPageActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT)
                            .show();

                    break;
            /*
             * 点赞成功
             */
                case MSG_ADMIRE_SUCCESS:
                    // Only the local flag changes here. The count shown in the header is changed
                    // through MSG_UPDATE_ADMIRE_COUNT.
                    paperDetail.setPaper_admiration_status("1");
                    break;
            /* 点赞失败*/
                case MSG_ADMIRE_FAILED:
                    Toast.makeText(SpecolPageActivity.this, "点赞失败，请稍后再试", Toast.LENGTH_SHORT)
                            .show();

                    break;
            /*
             * 取消点赞成功
             */
                case MSG_CANCEL_ADMIRE_SUCCESS:
                    // As with the success case above, only the local status flag changes here.
                    paperDetail.setPaper_admiration_status("0");
                    break;
            /*
             * 取消点赞失败
             */
                case MSG_CANCEL_ADMIRE_FAILED:
                    Toast.makeText(SpecolPageActivity.this, "取消点赞失败，请稍后再试", Toast.LENGTH_SHORT)
                            .show();

                    break;
            /*
             * 评论成功
             */
                case MSG_COMMENT_REFRESH_SUCCESS:
                    // Used for replies to a comment. msg.obj must be a PaperdetailPartrefreshBean,
                    // and handlePartRefresh returns early when it is null.
                    Toast.makeText(SpecolPageActivity.this, "评论成功", Toast.LENGTH_SHORT).show();

                    commentBanner.resetInput();
                    commentBanner.cmtShowInput.setText("");
                    //刷新对应父评论的子评论
                    PaperdetailPartrefreshBean partrefreshBean1 = (PaperdetailPartrefreshBean) msg.obj;

                    handlePartRefresh(partrefreshBean1);
                    break;
            /*
             * 评论失败
             */
                case MSG_COMMENT_REFRESH_FAILED:
                    Toast.makeText(SpecolPageActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT)
                            .show();

                    break;
            /*
             * 回复子评论，唤起对话框
             */
                case MSG_OPEN_COMMENT_INPUT:
                    // Replying needs a cached member. msg.obj carries the id of the comment being
                    // replied to, and without a member the login screen opens instead.
                    if (AppCache.getMember() != null) {
                        String commentId = (String) msg.obj;
                        commentBanner.startSubComment(SpecolPageActivity.this, commentId, handler);
                    } else {
                        //弹出登陆框
                        LoginLauncher.startLoginActivity(SpecolPageActivity.this);
                    }
                    break;
                //登录
                case MSG_LOGIN_REQUIRED:
                    LoginLauncher.startLoginActivity(SpecolPageActivity.this);
                    break;
                case MSG_RADIO_TICK:
                    try {
                        updateRadioButtons();
                        if (radioPlayer == null || !radioPlayer.isPlaying()) {
                            // This path runs while nothing is playing. Polling
                            // continues every 900 ms so the progress view notices playback when it
                            // starts. Removing first keeps a single pending tick. Once playback
                            // runs, updateRadioProgress takes over the scheduling.
                            SpecolPageActivity.this.handler.removeMessages(MSG_RADIO_TICK);
                            SpecolPageActivity.this.handler.sendEmptyMessageDelayed(MSG_RADIO_TICK, 900);
                            return;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Reached while playback is running, or when the play-state check threw
                    // RemoteException. updateRadioProgress then queues the next tick itself.
                    updateRadioProgress();
                    break;
                // The bind uses flags 0, without BIND_AUTO_CREATE, so it does not create the
                // service. The connection callback fires only once the service is running. The
                // null check avoids a second bind while one is already connected.
                case MSG_RADIO_BIND:
                    //绑定到播放电台音频的服务
                    if (radioPlayer == null) {
                        Intent intent = new Intent(SpecolPageActivity.this, RadioPlaybackService.class);
                        bindService(intent, serviceConnection, 0);
                    }
                    break;
                // Same action as MSG_RADIO_BIND under a separate code.
                case 322:
                    if (radioPlayer == null) {
                        Intent intent = new Intent(SpecolPageActivity.this, RadioPlaybackService.class);
                        bindService(intent, serviceConnection, 0);
                    }
                    break;
                //选中评论，弹出删除确认
                case MSG_SHOW_COMMENT_DIALOG:
                    // The tapped comment is kept in a field because the dialog answers later
                    // through onActionSelected, which reads it to pick the delete request.
                    SpecolPageActivity.this.selectedComment = (Papercmt) msg.obj;
                    ActionSheetDialogs.showCommentDeleteDialog(SpecolPageActivity.this,
                            SpecolPageActivity.this);
                    break;
                case MSG_REFRESH_RADIO:
                    updateRadioProgress();
                    break;
            /*
             * 刷新点赞数目
             */
                case MSG_UPDATE_ADMIRE_COUNT:
                    //设置获赞数目
                    if ((Boolean) msg.obj) {
                        //增加获赞数目
                        paperDetail.setPaper_admiration_count(
                                String.valueOf(Integer.valueOf(paperDetail
                                        .getPaper_admiration_count()) + 1));
                    } else {
                        if (Integer.valueOf(paperDetail.getPaper_admiration_count()) <= 0) {
                            paperDetail.setPaper_admiration_count("0");
                        } else
                            paperDetail.setPaper_admiration_count(
                                    String.valueOf(Integer.valueOf(paperDetail
                                            .getPaper_admiration_count()) - 1));
                    }
                    // Pushes the new count into the header's count view, which the adapter exposes
                    // as a field.
                    commentAdapter.cur_info_agree_homepage_bottom
                            .setText(paperDetail.getPaper_admiration_count());
                    break;
                case MSG_FLOOR_INPUT_ERROR:
                    SpecolPageActivity.this.showToast("请正确输入楼层，亲");
                    break;
                case MSG_SWITCH_FLOOR: //输入的楼层号返回
                    // msg.obj is the floor number typed in the dialog. The list restarts at page
                    // one, intentFlag 1 keeps the detail row out of this result, and the view
                    // scrolls to the top.
                    SpecolPageActivity.this.startFloor = (String) msg.obj;
                    pageNo = 1;
                    commentRequest.setPage_id(pageNo);
                    Message msg2 = new Message();
                    msg2.what = PULL_REFRESH;
                    msg2.arg1 = PULL_REFRESH;
                    loadData(msg2);
                    intentFlag = 1;
                    listView.setSelection(0);
                    break;
                case MSG_RELOAD_PAPER_DETAIL:
                    SpecolPageActivity.this.fetchPaperDetail();
                    break;
                case MSG_FREQUENT_CLICK:
                    ToastUtil.show(SpecolPageActivity.this.getThis(), "点击过于频繁，请稍后再试");
                    break;
                case MSG_SHOW_LOADING:
                    showLoading();
                    break;
                case MSG_HIDE_LOADING:
                    dismissLoading();
                    break;
                case MSG_SEND_VOICE_COMMENT:
                    commentBanner.sendVoiceComment(null);
                    break;
                case 60:
                    // arg1 carries a view id, not a count. The wave of the previously selected
                    // button is reset only when a different button is chosen.
                    int wid = msg.arg1;
                    if (commentRadioBtn != null && commentRadioBtn.getId() != wid) {
                        commentRadioBtn.resetWave();
                    }
                    commentRadioBtn = findViewById(wid);

                    break;
                case MSG_UPDATE_DURATION:
                    // Scheduled about 500 ms after playback starts by
                    // onProgramPlaybackStateChanged, so the service can report the length before
                    // it is shown on the single voice button.
                    try {
                        if (null != SpecolPageActivity.this.commentRadioBtn && null != radioPlayer) {
                            long l = radioPlayer.getDuration();
                            commentRadioBtn.showDuration(l);
                        }
                    } catch (Exception e) {
                        Log.e("GXT", e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private Papercmt selectedComment = null;//选中的评论

    /**
     * Formats millisecond positions as elapsed time. The UTC zone keeps the local offset out of
     * the result, so 125000 ms prints "02:05".
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 与电台播放服务连接的回调
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            // Wraps the binder in the service's remote interface and gives it to the adapter and
            // to the single voice button. It then starts the progress loop, which keeps
            // rescheduling itself while the player is set.
            Log.d("GXT", "服务建立连接");

            radioPlayer = RadioService.RadioServiceStub
                    .asInterface(iBinder);
            commentAdapter.initRadioSrevice(radioPlayer);//注册播放器服务
            if (null != commentRadioBtn) {
                commentRadioBtn.setPlayer(radioPlayer);//给单独一条评论的播放框设置播放服务
            }
            updateRadioProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("GXT", "服务连接关闭");

            // The connection can drop while a list item is playing. That item's controls go back
            // to the idle look: play icon, zeroed timeline with max 100 and disabled, and both
            // times "00:00".
            if (commentAdapter.curRadioBtn != null) {
                commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
                        R.drawable.rbt_play);
                commentAdapter.curRadioBtn.getTimeline().reset();
                commentAdapter.curRadioBtn.getStartime().setText(
                        "00:00");
                commentAdapter.curRadioBtn.getTimeline().setMax(100);
                commentAdapter.curRadioBtn.getTimeline().setEnabled(false);
                commentAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                commentAdapter.curRadioBtn.getTimeline().setProgress(0);
                commentAdapter.curRadioBtn.getEndtime().setText(
                        "00:00");
            }
            // The field and the adapter are both cleared, so the later null checks on radioPlayer
            // stop the progress loop and allow a new bind.
            radioPlayer = null;
            commentAdapter.initRadioSrevice(radioPlayer);

        }
    };

    /**
     * 接收电台播放状态的广播
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each handled broadcast must carry a "program" extra, because program.info is read
            // before the action is checked.
            Program program = (Program) intent
                    .getSerializableExtra("program");
            Log.i("GXT", "接收到音乐广播信息: " + program.info.intentype + "--->" + intent.getAction());
            //判断是何种广播消息
            if (intent.getAction().equals(
                    "com.huisharing.pbook.intent.action.PROGRAM_CHANGED")) {
                //节目进行改变
                updateRadioButtons(program, true);
            }
            // The play state comes from "is_playing" and defaults to true when absent. It drives
            // both the button icons and the progress or duration scheduling.
            if (intent.getAction()
                    .equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {

                boolean isPlaying = intent.getBooleanExtra("is_playing",
                        true);
                Log.i("GXT", "音乐播放状态： " + isPlaying);
                updateRadioButtons(program, isPlaying);
                onProgramPlaybackStateChanged(program, isPlaying);
            }

            if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                //广播播放完成事件
                if (program.info.intentype == 4) {
                    if (null != commentRadioBtn) {
                        commentRadioBtn.loadDuration();
                    }
                }
                if (program.info.intentype == 2) {
                    commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
                            R.drawable.rbt_play);
                    commentAdapter.curRadioBtn.getTimeline().reset();
                }
            }
        }
    }

    /**
     * 更新界面UI，刷新开始与暂停 按钮状态
     */
    private void updateRadioButtons(Program program, boolean owns) {
        // Uses the program's intentype and the playing flag to pick one of two looks. Example:
        // intentype 2 while playing takes the first branch, so the list button shows the stop
        // image and the single button's wave resets. Intentype 4 while playing takes the second,
        // so the list button shows play and the single button animates. Other intentype values
        // change nothing.
        if (program.info.intentype == 2 && owns
                || program.info.intentype == 4 && !owns) {
            if (commentAdapter.curRadioBtn != null) {
                commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
                        R.drawable.rbt_stop);
            }
            if (commentRadioBtn != null) {
                commentRadioBtn.resetWave();
            }
        }
        if (program.info.intentype == 2 && !owns
                || program.info.intentype == 4 && owns) {

            if (commentAdapter.curRadioBtn != null) {
                commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
                        R.drawable.rbt_play);
                //重绘进度条
                commentAdapter.curRadioBtn.getTimeline().reset();
                // Ticks are removed only when a list button exists.
                handler.removeMessages(MSG_RADIO_TICK);
            }
            if (commentRadioBtn != null) {
                commentRadioBtn.startAnimation();
            }
        }
    }

    /**
     * Returns a new CommentBean holding only the commenter's name and the text, with no id or
     * voice set.
     */
    private CommentBean buildComment(String customerName, String comment) {
        CommentBean bean = new CommentBean();
        bean.setCustomer_name(customerName);
        bean.setComment(comment);
        return bean;
    }

    /**
     * True only when the last response held at least six comments and pageNo times six minus
     * (total plus one) is at most six. Example: total 20 and pageNo 3 give 18 minus 21, which is
     * -3, so another page is allowed when the last page was full. It returns false when no
     * response has arrived yet.
     */
    private boolean hasMoreCommentPages() {//显示下一页方法判断
        if (commentResponse != null && commentResponse.getRlt_data() != null) {
            PapercommentRltData papercommentRltData = commentResponse.getRlt_data();
            List commentList = papercommentRltData.getCommentList();
            int size = commentList.size();
            int page_id = papercommentRltData.getPage_id();
            int totalCount = papercommentRltData.getTotal() + 1;
            return size != 0 && size >= 6 && pageNo * 6 - totalCount <= 6;
        }
        return false;
    }

    /**
     * Reads the EXIF orientation from the URI's path, decodes the image at a quarter of its width
     * and height in RGB_565, and saves a copy rotated upright to photosrcuri_filepath. Example: a
     * 4000x3000 photo decodes near 1000x750. Any exception in this part is caught, and the square
     * crop of the given URI is started in every case. Its result comes back through
     * onActivityResult with Crop.REQUEST_CROP.
     */
    private void handlePickedPhoto(Uri uri) {
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Matrix m = new Matrix();
            m.reset();
            // Orientation is a single value, so at most one rotation applies. Values other than
            // these three leave the identity matrix, and the image is saved as decoded.
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                m.postRotate(90);
            }
            if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                m.postRotate(180);
            }
            if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                m.postRotate(270);
            }

            Bitmap in = null;
            try {
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inPreferredConfig = Bitmap.Config.RGB_565;
                op.inPurgeable = true;
                op.inInputShareable = true;
                op.inSampleSize = 4; // 宽和高均是原来1/4
                InputStream stream = getContentResolver().openInputStream(uri);
                try {
                    in = BitmapFactory.decodeStream(stream, null, op);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // If decoding failed, in is null, so the exception from this call is caught by the
            // outer handler and nothing is saved.
            Bitmap newbitmap = Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), m, true);
            ResourceSizeParser.saveBitmap(newbitmap,
                    PicselectorBean.photosrcuri_filepath);
            recycleBitmap(newbitmap);
            recycleBitmap(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Crop.of(uri, PicselectorBean.cropuri).asSquare().start(this);
    }


    /**
     * Copies the service's position and duration, both in milliseconds, into the current list
     * button's timeline and time labels. It returns without change when there is no player,
     * nothing is playing, the duration is still zero or no list button is current.
     */
    private void updateRadioButtons() {
        try {
            if (radioPlayer == null) {
                return;
            }
            if (radioPlayer.isPlaying()) {

                long progress = radioPlayer.getPosition();
                long duration = radioPlayer.getDuration();
                if (duration == 0) {
                    return;
                }
                if (commentAdapter.curRadioBtn == null) {
                    return;
                }
                commentAdapter.curRadioBtn.getTimeline().setProgress((int) progress);
                commentAdapter.curRadioBtn.getTimeline().setMax((int) duration);
                commentAdapter.curRadioBtn.getStartime().setText(timeFormat.format(new Date(progress)));
                commentAdapter.curRadioBtn.getEndtime().setText(timeFormat.format(new Date(duration)));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole image at full size. It returns null when the stream cannot be opened or
     * read, and callers pass that result on to compression or saving.
     */
    private Bitmap loadBitmap(Uri uri) {
        InputStream stream;
        Bitmap in;
        try {
            stream = getContentResolver().openInputStream(uri);
            try {
                in = BitmapFactory.decodeStream(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            in = null;
        }
        return in;
    }

    /**
     * On success the cropped image is reloaded, compressed, written to crop4net_filepath and
     * previewed in the banner. On error the crop library's message is shown. On cancel the banner
     * icon is restored and all three intermediate files are deleted.
     */
    private void onCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Log.d("GXT", Crop.getOutput(result).toString());

            Bitmap in = loadBitmap(PicselectorBean.cropuri);
            // The crop is compressed to at most 300 KB before it is saved as the upload file.
            Bitmap b = DrawableUtil.compressToMaxKb(in, 300);
            ResourceSizeParser.saveBitmap(b,
                    PicselectorBean.crop4net_filepath);

            commentBanner.loadPhotoPreview(PicselectorBean.crop4net_filepath);
            // Both the screen and the banner keep the upload path. MSG_COMMENT_SUCCESS deletes this file after
            // the comment is posted.
            photoPath = PicselectorBean.crop4net_filepath;
            CommentBanner.pendingPhotoPath = photoPath;//设置预上传图片
            recycleBitmap(in);
            recycleBitmap(b);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED) {//重置界面状态，恢复到初始状态
            // Puts back the default photo icon and removes the source, crop and upload files, so
            // no partial attachment remains.
            commentBanner.photoImage.setImageResource(R.drawable.pdtl_photo);
            FileUtil.deleteRecursive(PicselectorBean.crop4net_filepath);
            FileUtil.deleteRecursive(PicselectorBean.cropfilepath);
            FileUtil.deleteRecursive(PicselectorBean.photosrcuri_filepath);
        }
    }

    /**
     * Runs each time the paper detail loads, so a detail reload also rebuilds the request and
     * refetches the first comment page. The member's phone and id are attached only when both are
     * non-empty, so an anonymous request leaves them unset.
     */
    private void initCommentRequest() {
        loginVo = AppCache.getMember();
        commentRequest = new PapercommentRequest();
        commentRequest.setProduct_detail_id(paperId);
        commentRequest.setOs_type(StatisHelper.platformType);
        commentRequest.setVersion(StatisHelper.getVersion());
        if (loginVo != null && StringUtil.isStringNotEmpty(loginVo.getCustomer_phone())
                && StringUtil.isStringNotEmpty(loginVo.getCustomer_id())) {
            commentRequest.setCustomer_phone(loginVo.getCustomer_phone());
            commentRequest.setCustomer_id(loginVo.getCustomer_id());
        }
        commentRequest.setCount(pageSize);
        commentRequest.setPage_id(pageNo);
        //执行第0页
        Message msg = new Message();
        msg.what = PULL_REFRESH;
        msg.arg1 = 0;
        loadData(msg);//加载评论列表

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop so no tick runs against a destroyed activity. If the bound
        // service reports a program count of 4, a stop broadcast is sent, and any error from the
        // remote call is ignored.
        handler.removeMessages(MSG_RADIO_TICK);
        Log.d("GXT", "日报详情销毁中");

        if (null != radioPlayer) {//退出是否停止播放
            try {
                if (radioPlayer.getProgramCount() == 4) {
                    RadioBroadcaster.sendStop(this);
                }
            } catch (Exception ex) {
            }

        }

    }

    /**
     * 监听Back键按下事件，正在评论时先关闭评论输入
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open comment editor and consumes the key. Otherwise, a screen
        // launched with "isfromraio" or "NEED_RESTART" opens the home screen and finishes, and any
        // other launch uses goBack. The key is then still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果正在评论则退出评论
            if (commentBanner.closeEditorIfOpen()) {
                return true;
            }
            Intent intent = getIntent();
            if (intent.hasExtra("isfromraio") || intent.hasExtra("NEED_RESTART")) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                goBack();
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Releases what onResume acquired, so each resume and pause pair binds once and unbinds
        // once.
        super.onPause();
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds with flags 0, so this attaches to a running playback service without starting one.
        // The filter lists the three actions RadioReceiver handles.
        bindService(new Intent(this, RadioPlaybackService.class),
                serviceConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        registerReceiver(radioReceiver, filter);
    }

    /**
     * 根据播放状态 更新电台播放按钮的显示
     */
    private void onProgramPlaybackStateChanged(Program program,
                                               boolean isPlaying) {
        // Returns early on a null program. A missing binding is requested through MSG_RADIO_BIND
        // and not created here, and any exception is only logged.
        if (program == null) {
            return;
        }
        try {
            // A broadcast can arrive before the binding exists, and MSG_RADIO_BIND binds in that case.
            if (radioPlayer == null) {
                handler.sendEmptyMessage(MSG_RADIO_BIND);
            }
            if (program.info.intentype == 4) {
                if (isPlaying) {
                    // Removing before sending leaves exactly one pending duration update, even
                    // when several playing broadcasts arrive close together.
                    handler.removeMessages(MSG_UPDATE_DURATION);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_DURATION, 500);
                }
            }
            if (program.info.intentype == 2) {
                if (isPlaying) {
                    updateRadioProgress();
                }
            }
        } catch (Exception e) {
            Log.e("GXT", e.getMessage());
        }
    }

    /**
     * 刷新电台播放进度的缓冲状态，并安排下一次刷新
     */
    private void updateRadioProgress() {

        try {
            if (radioPlayer == null) {
                Log.d("GXT", "下一步测试环节 关闭中");
                return;
            }
            // Pending ticks are cleared first, so exactly one MSG_RADIO_TICK stays queued. This holds
            // whether the call came from the tick itself, from onServiceConnected or from a
            // playing-state broadcast.
            handler.removeMessages(SpecolPageActivity.MSG_RADIO_TICK);
            // If the position has not moved since the last tick, the timeline's start animation
            // runs, which the original comment above the method describes as buffering. Otherwise
            // it is reset.
            long progress = radioPlayer.getPosition();
            if (progress == commentAdapter.curRadioBtn.lastPosition) {//播放位置没有变化时显示缓冲
                commentAdapter.curRadioBtn.getTimeline().start();
            } else
                commentAdapter.curRadioBtn.getTimeline().reset();
            commentAdapter.curRadioBtn.lastPosition = (int) progress;
            // Aims the next tick at about 900 ms past each whole second of the position. Example:
            // a position of 12300 ms gives 900 - 300 = 600 ms. A position of 12950 ms gives -50,
            // which the Handler treats as no delay.
            long next = 900 - progress % 1000;
            handler.sendEmptyMessageDelayed(SpecolPageActivity.MSG_RADIO_TICK, next);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            Log.e("GXT", "nextUpdate");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.specol_paper_detail);
        // Creates the receiver but leaves registering it to onResume. The paper id from the
        // "paperid" extra is used by every request below.
        StatisHelper.networkAvailable = true;
        //绑定事件
        radioReceiver = new RadioReceiver();
        Intent intent = getIntent();
        paperId = intent.getStringExtra("paperid");//拿到内容ID


        // Opening from the collection list marks that list for reload through its static flag.
        if (intent.hasExtra("isfrompapercollect")) {
            //通过拿到收藏过来的变量做不同的操作
            MyNewspaperListActivity.needsReload = true;
        }

        // A comment id passed at launch sets intentFlag to 1, and that id is sent with every list
        // request.
        if (intent.hasExtra("INTENT_LANNENO_INTEND")) {
            intentFlag = 1;
            focusCommentId = intent.getStringExtra("INTENT_LANNENO_INTEND");
        }
        headLayout = findViewById(R.id.lay_head);
        rightImg = findViewById(R.id.right_img);
        centerImg = findViewById(R.id.center_img);
        centerImg.setImageResource(R.drawable.papercmd_positive);

        commentBanner = findViewById(R.id.lay_comment);

        // The banner receives the paper id and the handler, which lets it post the comment and
        // login codes handled above.
        commentBanner.setupCommentBanner(this, paperId, handler);

        refreshList = findViewById(
                R.id.discuss_list);
        refreshList.registerHandler(handler);//注册handler
        // The adapter gets the same comments list and the handler. The player passed here is
        // whatever radioPlayer holds now, and onServiceConnected hands the bound one over through
        // initRadioSrevice.
        commentAdapter = new PaperCommentAdapter(this,
                R.layout.specol_papercomment_item, comments, radioPlayer, handler);
        listView = refreshList.getRefreshableView();
        listView.setAdapter(commentAdapter);
        refreshList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Message msg = new Message();
                        msg.what = PULL_REFRESH;
                        // A pull from the top reloads page one. A pull from the bottom appends
                        // page pageNo + 1 only when hasMoreCommentPages allows it, and otherwise
                        // ends the refresh with a "no more data" toast.
                        if (refreshList.isPullFromStart()) {
                            msg.arg1 = PULL_REFRESH;
                            pageNo = 1;
                        } else { // pull up refresh

                            msg.arg1 = 1;
                            if (hasMoreCommentPages()) {
                                pageNo = pageNo + 1;
                            } else {
                                refreshList.onRefreshComplete();
                                SpecolPageActivity.this.showToast(getThis()
                                        .getString(R.string.nomoredata));
                                return;
                            }
                        }
                        loadData(msg);
                        // The refresh indicator is stopped right after the request is sent, not
                        // when its response arrives.
                        refreshList.onRefreshComplete();
                    }
                });
        // Fetching is posted and not called here, so it runs on the next looper pass after
        // initView has finished.
        handler.sendEmptyMessage(MSG_INIT_PAPER_DETAIL);
        findViewById(R.id.left_img).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // When launched with "isfromraio", every installed package is scanned.
                        // Each one whose application label equals the fixed string is launched,
                        // and goBack then runs in all cases.
                        if (SpecolPageActivity.this.getIntent().hasExtra("isfromraio")) {
                            //查找应用名为 LOVE English 的已安装应用并启动它
                            PackageManager pm = SpecolPageActivity.this.getPackageManager();
                            List<PackageInfo> pinfo = pm
                                    .getInstalledPackages(0);
                            for (int i = 0; i < pinfo.size(); i++) {
                                PackageInfo pi = pinfo.get(i);
                                String sfl = pm
                                        .getApplicationLabel(pi.applicationInfo)
                                        .toString();
                                if (sfl.equals("LOVE English")) {
                                    String packagename = pi.packageName;
                                    Intent resolveIntent = new Intent();
                                    resolveIntent = pm
                                            .getLaunchIntentForPackage(packagename);

                                    SpecolPageActivity.this.startActivity(resolveIntent);
                                }
                            }
                        }

                        SpecolPageActivity.this.goBack();
                    }
                });
        rightImg.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View arg0) {
                // Collecting needs a member. A stored status of "1" means the paper is already
                // collected, so a tap removes it and any other value adds it. Taps before the
                // detail has loaded do nothing.
                if (AppCache.getMember() == null) {
                    handler.sendEmptyMessage(MSG_LOGIN_REQUIRED);
                } else if (paperDetail != null) {
                    if (paperDetail.getPaper_store_status().equals("1")) {
                        requestRemoveStore();
                    } else {
                        requestAddStore();
                    }
                }
            }
        });
        centerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current sortMode is passed in so the dialog can reflect it. The chosen
                // option comes back through onActionSelected as 11, 12 or 13.
                ActionSheetDialogs.showCommentViewModeDialog(SpecolPageActivity.this,
                        SpecolPageActivity.this, sortMode);
            }
        });
        //如果是试听，隐藏评论栏与收藏
        if (getIntent().hasExtra("SPECOL_INTENT_ISSTRIAL")
                && getIntent().getStringExtra("SPECOL_INTENT_ISSTRIAL").equals("1")) {
            // A trial value of "1" hides the comment bar and the collect icon, lets the list fill
            // the frame with no margins, and sets the adapter's trial flag.
            commentBanner.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            refreshList.setLayoutParams(params);
            commentAdapter.mIsTry = true;
        } else {
            commentBanner.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.VISIBLE);
            commentAdapter.mIsTry = false;
        }

    }

    private void requestAddStore() {
        try {
            // Member fields are added only when someone is logged in. The replace chain strips
            // quotes around nested object text and removes every backslash, so an escaped slash
            // such as "\/" from JSONObject is sent as "/".
            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (loginVo != null) {
                js.put("customer_phone", loginVo.getCustomer_phone());
                js.put("customer_id", loginVo.getCustomer_id());
            }
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("product_detail_id", paperId);
            js.put("is_encrypt", "0");
            String jsonParam = js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            String url = "/systemutil/readingpaper/storeadd.json";
            HttpRequestHelper.sendPostJson(url, jsonParam,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                // handleResponse decides whether the result counts as success. The
                                // status and icon change only after rlt_data is read, so a
                                // response without it throws JSONException and leaves the state
                                // unchanged. Network failures are ignored silently.
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                JSONObject resultJson = (JSONObject) result;
                                String data_json = resultJson
                                        .getString("rlt_data");
                                paperDetail.setPaper_store_status("1");
                                rightImg.setImageResource(
                                        R.drawable.pdtl_collected);

                                ToastUtil.show(SpecolPageActivity.this.getThis(), "收藏成功");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    /**
     * Mirror of requestAddStore for the removal endpoint. A handled response sets the status to
     * "0" and shows the uncollected icon.
     */
    private void requestRemoveStore() {
        try {
            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (loginVo != null) {
                js.put("customer_phone", loginVo.getCustomer_phone());
                js.put("customer_id", loginVo.getCustomer_id());
            }
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("product_detail_id", paperId);
            js.put("is_encrypt", "0");
            String jsonParam = js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            String url = "/systemutil/readingpaper/storedel.json";
            HttpRequestHelper.sendPostJson(url, jsonParam,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                JSONObject resultJson = (JSONObject) result;
                                String data_json = resultJson
                                        .getString("rlt_data");
                                paperDetail.setPaper_store_status("0");
                                rightImg.setImageResource(
                                        R.drawable.pdtl_collect);
                                ToastUtil.show(SpecolPageActivity.this.getThis(), "取消收藏成功");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    /**
     * Looks up a drawable by resource name in this app's package. Resources.getIdentifier returns
     * 0 when the name does not exist.
     */
    public int getDrawableIdByName(String str) {
        Context context = getBaseContext();
        int resId = getResources().getIdentifier(str, "drawable",
                context.getPackageName());
        return resId;
    }

    /**
     * Only replaces the field. The adapter and commentRadioBtn keep the player they were last
     * given.
     */
    public void setRadioPlayer(RadioService radioPlayer) {
        this.radioPlayer = radioPlayer;
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 each pass until the output is at most size KB,
     * with KB counted by integer division by 1024. Output over 1,500,000 bytes at quality 100
     * starts the loop from 50, so the first retry uses 40. Example: 512000 bytes with size 300
     * tries 90, 80 and so on. If the first encode already fits, the same bitmap is returned.
     * Otherwise the caller's bitmap is recycled and a new decoded one is returned.
     */
    public Bitmap compressBitmap(Bitmap bitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        System.out.println("压缩前质量压缩到原来的100%时大小为：" + baos.toByteArray().length + "byte");
        int options = 100;
        if (baos.toByteArray().length > 1500000) {
            options = 50;
        }
        boolean ischange = false;
        while (baos.toByteArray().length / 1024 > size) { // 压缩后图片仍大于 size KB 时继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10 qulity
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            System.out.println("质量压缩到原来的" + options + "%时大小为："
                    + baos.toByteArray().length + "byte");
            ischange = true;
        }

        System.out.println("图片压缩后大小：" + baos.toByteArray().length + "byte");
        if (!ischange)
            return bitmap;
        Bitmap rbm = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        recycleBitmap(bitmap);
        return rbm;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("GXT", requestCode + "<--->" + resultCode + "<--->");
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Request 1 clears any recorded upload path first, then runs the
                    // rotate-and-crop step on PicselectorBean.photosrcuri. The new path is
                    // recorded only when onCropResult succeeds.
                    CommentBanner.pendingPhotoPath = "";
                    photoPath = "";
                    handlePickedPhoto(PicselectorBean.photosrcuri);
                }
                break;
            case 3:
                //照相结果处理
                if (data == null) {
                    return;
                }
                photoPath = CommentBanner.pendingPhotoPath;
                Bitmap in = loadBitmap(PicselectorBean.photosrcuri);
                ResourceSizeParser.saveBitmap(in, photoPath);
                commentBanner.loadPhotoPreview(photoPath);
                break;
            case Crop.REQUEST_CROP:
                onCropResult(resultCode, data);
                break;
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // An image picked through the crop library's picker goes through the same
                    // rotate-and-crop path as request 1.
                    handlePickedPhoto(data.getData());
                }
                break;
            default:
                break;
        }
    }


    public void recycleBitmap(Bitmap bitmap) {
        // Null-safe and safe to repeat on an already recycled bitmap. System.gc is only a hint to
        // the runtime.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            Log.d("GXT", "释放bitmap");
            System.gc();
        }
    }

    /**
     * Takes a View so it fits the signature used for layout click handlers. It stops the playback
     * service outright, which also ends any binding to it.
     */
    public void stop(View v) {
        Intent intent = new Intent(this, RadioPlaybackService.class);
        stopService(intent);
    }

    @Override
    public void onActionSelected(int action) {
        switch (action) {
            case 1:
                // Action 1 is the delete confirmation. A selected comment of type "1" is deleted
                // as a top-level comment, and anything else, including no selection, goes through
                // the sub-comment delete.
                if (selectedComment != null && selectedComment.getCmtType().equals("1")) {
                    deleteComment();
                } else {
                    deleteSubComment();
                }
                break;
            case 11:
                centerImg.setImageResource(R.drawable.papercmd_positive);
                // Only real orders are saved into lastSortMode. Example: with sortMode "2",
                // choosing 13 stores "2" and switches to "3". A floor then typed is requested with
                // pos "2" even if 13 is chosen again first.
                if (sortMode.equals("1") || sortMode.equals("2")) {
                    lastSortMode = sortMode;
                }
                // Order "1" clears any floor, restarts at page one and reloads, and the centre
                // icon changes to match.
                sortMode = "1";
                startFloor = "";
                pageNo = 1;
                commentRequest.setPage_id(1);
                Message msg = new Message();
                msg.what = PULL_REFRESH;
                msg.arg1 = PULL_REFRESH;
                loadData(msg);
                // 刷新
                break;
            case 12:
                if (sortMode.equals("1") || sortMode.equals("2")) {
                    lastSortMode = sortMode;
                }
                // Same as option 11, but for order "2" with its own icon.
                sortMode = "2";
                centerImg.setImageResource(R.drawable.papercmd_reverse);
                startFloor = "";
                pageNo = 1;
                commentRequest.setPage_id(1);
                Message msg2 = new Message();
                msg2.what = PULL_REFRESH;
                msg2.arg1 = PULL_REFRESH;
                loadData(msg2);
                // 刷新
                break;
            case 13:
                if (sortMode.equals("1") || sortMode.equals("2")) {
                    lastSortMode = sortMode;
                }
                // Option 13 does not load anything itself. The floor dialog answers through
                // MSG_SWITCH_FLOOR or MSG_FLOOR_INPUT_ERROR, and it gets totalCount as context.
                sortMode = "3";
                centerImg.setImageResource(R.drawable.papercmd_jump);
                ActionSheetDialogs.showSpecolFloorInputDialog(this, this, this, totalCount);
                break;
            default:
                break;
        }
    }

    /**
     * 评论提交后局部刷新：重新加载对应父评论的子评论
     */
    private void handlePartRefresh(PaperdetailPartrefreshBean partrefreshBean) {
        // Only the "submit_add" type is handled. The parent comment is found by matching subcmtid
        // against top-level ids, and its sub-comments are reloaded. An unknown id or type changes
        // nothing.
        if (partrefreshBean == null) {
            return;
        }
        switch (partrefreshBean.type) {
            case "submit_add":
                int index = -1;
                for (int i = 0; i < comments.size(); i++) {
                    if (StringUtil.isStringNotEmpty(comments.get(i).getComment_id())
                            && comments.get(i).getComment_id().equals(partrefreshBean.subcmtid)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    loadSubComments(comments.get(index), index);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the first page of up to three sub-comments for one parent and updates its
     * sub-comment total. When the page has entries, it replaces the parent's sub-comment list and
     * resets its page counter to 1. An empty page only shows a toast.
     */
    private void loadSubComments(final CommentList commentList, final int position) {
        try {
            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            js.put("customer_phone", loginVo.getCustomer_phone());
            js.put("customer_id", loginVo.getCustomer_id());
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("count", "3");
            js.put("parent_comment_id", commentList.getComment_id());
            js.put("page_id", 1);
            js.put("is_encrypt", "0");
            String jsonParam = js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            String url = "/systemutil/readingpaper/subcommentlist.json";
            HttpRequestHelper.sendPostJson(url, jsonParam,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                JSONObject respJSON = (JSONObject) result;
                                JSONObject resultJson = respJSON
                                        .getJSONObject("rlt_data");
                                // JSONObject.getJSONObject throws when rlt_data is absent rather
                                // than returning null, so missing data ends in the JSONException
                                // handler below.
                                if (resultJson != null) {
                                    commentList.setSub_comment_count(Integer.valueOf(resultJson
                                            .getString("total")));
                                    JSONArray mArray = resultJson
                                            .getJSONArray("commentList");
                                    int size = mArray.length();
                                    if (size > 0) {
                                        List<CommentBean> commentBeabList = new ArrayList<CommentBean>();
                                        for (int k = 0; k < mArray.length(); k++) {
                                            JSONObject mvo = (JSONObject) mArray.get(k);
                                            CommentBean map = new CommentBean();
                                            map.setComment(mvo.getString("comment"));
                                            map.setComment_id(mvo.getString("comment_id"));
                                            map.setCustomer_name(mvo.getString("customer_name"));
                                            map.setCustomer_id(mvo.getString("customer_id"));
                                            map.setComment_voice(mvo.getString("comment_voice"));
                                            commentBeabList.add(map);
                                        }
                                        // The sub-comment list is replaced, not appended to, so
                                        // the parent goes back to its first page of replies.
                                        commentList.setCommentpage(1);
                                        commentList.setCommentBean(commentBeabList);
                                        commentAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(SpecolPageActivity.this, "没有更多评论了,亲~",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    /**
     * Sends the selected reply's id with its parent's id. On success the parent is found in
     * comments and the reply is found among its beans, then the reply is removed and the parent's
     * count is lowered by one. selectedComment is cleared only when the parent is found.
     */
    private void deleteSubComment() {
        try {
            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (loginVo != null) {
                js.put("customer_phone", loginVo.getCustomer_phone());
                js.put("customer_id", loginVo.getCustomer_id());
            }
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("comment_id", selectedComment.getComment_id());
            js.put("parent_comment_id", selectedComment.getParent_comment_id());
            js.put("is_encrypt", "0");
            String jsonParam = js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            String url = "/systemutil/readingpaper/subcommentdel.json";
            HttpRequestHelper.sendPostJson(url, jsonParam,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                SpecolPageActivity.this.showToast("评论删除成功");
                            /*
                             * 找到父评论对应的评论对象和子评论的对应位置
                             */
                                int parent_index = -1;
                                for (int i = 0; i < comments.size(); i++) {
                                    if (StringUtil.isStringNotEmpty(comments.get(i).getComment_id()) &&
                                            comments.get(i).getComment_id().equals(selectedComment.getParent_comment_id())) {
                                        parent_index = i;
                                        break;
                                    }
                                }
                                if (parent_index != -1) {
                                    int child_index = -1;
                                    for (int k = 0; k < comments.get(parent_index).getCommentBean().size(); k++) {
                                        if (StringUtil.isStringNotEmpty(comments.get(parent_index)
                                                .getCommentBean().get(k).getComment_id()) && comments.get(parent_index)
                                                .getCommentBean().get(k).getComment_id()
                                                .equals(selectedComment.getComment_id())) {
                                            child_index = k;
                                            break;
                                        }
                                    }
                                    if (child_index != -1) {
                                        comments.get(parent_index).setSub_comment_count(
                                                comments.get(parent_index).getSub_comment_count() - 1);
                                        comments.get(parent_index).getCommentBean().remove(child_index);
                                    }
                                    commentAdapter.notifyDataSetChanged();
                                    selectedComment = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    /**
     * Deletes the selected top-level comment on the server, then removes it from comments by id
     * and recalculates pageNo from the rows that are left.
     */
    private void deleteComment() {
        try {
            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (loginVo != null) {
                js.put("customer_phone", loginVo.getCustomer_phone());
                js.put("customer_id", loginVo.getCustomer_id());
            }
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("comment_id", selectedComment.getComment_id());
            js.put("is_encrypt", "0");
            String jsonParam = js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            String url = "/systemutil/readingpaper/commentdel.json";
            HttpRequestHelper.sendPostJson(url, jsonParam,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                SpecolPageActivity.this.showToast("评论删除成功");
                                /*
                                 * 找到要删除的评论的下标
                                 */
                                int parent_index = -1;
                                for (int i = 0; i < comments.size(); i++) {
                                    if (StringUtil.isStringNotEmpty(comments.get(i).getComment_id()) &&
                                            comments.get(i).getComment_id().equals(selectedComment.getComment_id())) {
                                        parent_index = i; //找到要删除的那条父评论的下标
                                        break;
                                    }
                                }
                                if (parent_index != -1) {
                                    comments.remove(parent_index);
                                    /*
                                     *清除完评论数据后，重新确定列表的总页数
                                     */
                                    if (comments.size() <= 1) {//只剩封面时插入评论空界面
                                        CommentList mc = new CommentList();
                                        mc.setIsEmpty(true);//空界面
                                        comments.add(1, mc);
                                        pageNo = 1;
                                    } else {
                                        // Counts rows without the detail row and rounds up to
                                        // whole pages of six. Example: 13 rows give c = 12 and
                                        // pageNo 2, and 14 rows give c = 13 and pageNo 3.
                                        int c = comments.size() - 1;
                                        if (c % pageSize == 0) {
                                            pageNo = c / pageSize;
                                        }
                                        else {
                                            pageNo = c / pageSize + 1;
                                        }
                                    }
                                    commentAdapter.notifyDataSetChanged();
                                    selectedComment = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    @Override
    public void loadData(Message msg) {
        // arg1 picks the mode, 0 for the first page and 1 to append. Other values are ignored, and
        // msg.what is not read.
        switch (msg.arg1) {
            case PULL_REFRESH:
                loadCommentList(PULL_REFRESH);
                break;
            case 1:
                loadCommentList(1);
                break;
            default:
                break;
        }
    }

    /**
     * @param mode 0：第一页加载  1:加下一页
     */
    private void loadCommentList(final int mode) {
        //每次请求都更新下分页参数
        commentRequest.setPage_id(pageNo);
        // Later settings override earlier ones. pos comes from sortMode, then lastSortMode when a
        // floor is set, then "1" when a focus comment exists. Example: sortMode "3", startFloor
        // "25" and lastSortMode "2" with no focus send start_floor 25 and pos "2". In mode "3"
        // with no floor, pos keeps the value already on the reused request.
        if (sortMode.equals("1")) {
            commentRequest.setPos("1");
        }
        if (sortMode.equals("2")) {
            commentRequest.setPos("2");
        }
        if (StringUtil.isStringNotEmpty(startFloor)) {
            commentRequest.setStart_floor(startFloor);
            commentRequest.setPos(lastSortMode);
        } else {
            commentRequest.setStart_floor(null);
        }
        if (StringUtil.isStringNotEmpty(focusCommentId)) {
            commentRequest.setComment_id(focusCommentId);
            commentRequest.setPos("1");
        }
        commentRequest.setIs_encrypt("0");
        String requestJson = JsonManage.getRequestJson(commentRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentlist.json"),
                requestJson, new AbstractResultCallback() {
                    @Override
                    public void failure(String error) {
                        //取消加载框，出现异常时关闭页面
                        SpecolPageActivity.this.hideLoading();
                        Log.e("GXT", error);
                        SpecolPageActivity.this.finish();
                    }

                    @Override
                    public void success(JsonObject ob) {
                        try {
                            commentResponse = JsonManage.getGson().fromJson(ob,
                                    PapercommentResponse.class);
                            // During a floor view, with sortMode "3", totalCount is left as it
                            // was, so the floor dialog keeps the count from the last plain
                            // listing.
                            if (commentResponse == null || commentResponse.getRlt_data() == null || commentResponse
                                    .getRlt_data().getCommentList() == null || commentResponse.getRlt_data()
                                    .getCommentList().size() == 0) {
                                //用以刷新评论数目为0的情况
                                if (sortMode.equals("1") || sortMode.equals("2")) {
                                    totalCount = 0;

                                }
                            } else {
                                if (sortMode.equals("1") || sortMode.equals("2")) {
                                    totalCount = commentResponse.getRlt_data().getTotal();
                                }
                            }
                            // 当第一页加载时，先把内容详情放在列表第0个位置，没有评论时在第1个位置放入空界面
                            if (mode == PULL_REFRESH) {
                                if (commentResponse == null || commentResponse.getRlt_data() == null ||
                                        commentResponse.getRlt_data().getCommentList() == null || commentResponse
                                        .getRlt_data().getCommentList().size() == 0) {//没有评论
                                    CommentList mc = new CommentList();
                                mc.setIsEmpty(true);//空界面

                                // A missing rlt_data or comment list is replaced with an empty
                                // page-1 result that has a total of 0. This keeps the addAll below
                                // from reading null.
                                if(commentResponse.getRlt_data()==null||commentResponse.getRlt_data().getCommentList()==null){
                                    commentResponse=new PapercommentResponse();
                                    PapercommentRltData rlt_data=new PapercommentRltData();
                                    rlt_data.setPage_id(1);
                                    rlt_data.setTotal(0);
                                    rlt_data.setCommentList(new ArrayList<CommentList>());
                                    commentResponse.setRlt_data(rlt_data);
                                    if (intentFlag == 1) {
                                        intentFlag = 2;
                                    } else {
                                        CommentList mpc = new CommentList();
                                        mpc.setPaperdetailBean(paperDetail);//插入内容界面评论信息
                                        commentResponse.getRlt_data().getCommentList().add(0, mpc);
                                        commentResponse.getRlt_data().getCommentList().add(1, mc);
                                    }
                                }else{
                                    if (intentFlag == 1) {
                                        intentFlag = 2;
                                    } else {
                                        CommentList mpc = new CommentList();
                                        mpc.setPaperdetailBean(paperDetail);//插入内容界面信息
                                        commentResponse.getRlt_data().getCommentList().add(0, mpc);
                                        commentResponse.getRlt_data().getCommentList().add(1, mc);
                                    }
                                }

                                } else {//有评论
                                    if (intentFlag == 1) {
                                        intentFlag = 2;
                                    } else {
                                        CommentList mpc = new CommentList();
                                        mpc.setPaperdetailBean(paperDetail);//插入详情界面信息
                                        commentResponse.getRlt_data().getCommentList().add(0, mpc);
                                    }
                                }

                            } else { // 加载更多
                                if (commentResponse != null && commentResponse.getRlt_data() != null && commentResponse
                                        .getRlt_data().getCommentList() != null && commentResponse.getRlt_data()
                                        .getCommentList().size() > 0) {//有评论
                                    // When an appended page has comments, any empty placeholder at
                                    // index 1 is dropped first, so the placeholder and real
                                    // comments never appear together.
                                    if (comments.size() >= 2 && commentAdapter.getItem(1).isEmpty()) {
                                        //判断是否包含无数据界面，如果有加载更多的时候会删除他
                                        comments.remove(1);
                                    }
                                }
                            }
                            if (mode == PULL_REFRESH) {
                                // A first-page result replaces the list completely, and an
                                // appended page adds to its end. Either way the adapter is
                                // notified, because it reads the same list instance.
                                comments.clear();
                                comments.addAll(commentResponse.getRlt_data().getCommentList());

                                commentAdapter.notifyDataSetChanged();
                            } else { // 加载更多
                                if (commentResponse != null && commentResponse.getRlt_data() != null && commentResponse
                                        .getRlt_data().getCommentList() != null) {
                                    comments.addAll(commentResponse.getRlt_data().getCommentList());
                                    commentAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("GXT", ex.getMessage());
                        }
                    }
                }, 1000);
    }

    /**
     * Shows the loading view before the request and dismisses it on every outcome: handled
     * response, JSON error, failure callback and exceptions while building the request.
     */
    private void fetchPaperDetail() {
        try {

            JSONObject js = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (loginVo != null) {
                js.put("customer_phone", loginVo.getCustomer_phone());
                js.put("customer_id", loginVo.getCustomer_id());
            }
            js.put("version", StatisHelper.getVersion());
            js.put("os_type", StatisHelper.platformType);
            js.put("count", "1");
            js.put("paper_id", paperId);
            js.put("is_encrypt", "0");
            showLoading();
            HttpRequestHelper.sendPostJson("/readingpaper/paperdetail.json", js.toString()
                    .replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String uuid,
                                                   String returnParas) {
                            try {
                                SpecolPageActivity.this.dismissLoading();
                                if (!HttpRequestHelper.handleResponse(
                                        SpecolPageActivity.this, result)) {
                                    return;
                                }
                                JSONObject resultJson = (JSONObject) result;
                                String data_json = resultJson
                                        .getString("rlt_data");
                                PaperdetailBean paperDetail = (PaperdetailBean) JsonUtil
                                        .fromJsonType(data_json,
                                                new TypeToken<PaperdetailBean>() {
                                                }.getType());
                                // The parsed detail becomes the new paperDetail. It also sets the
                                // banner's floor hint and reply target, and the share title and
                                // link.
                                if (paperDetail != null) {//修改赋值
                                    SpecolPageActivity.this.paperDetail = paperDetail;//设置封面实体
                                    if (commentBanner != null)
                                        commentBanner.setFloorHint(paperDetail.getPaper_author());// 设置回复的楼层
                                    shareTitle = paperDetail.getPaper_title();
                                    // The share text is taken from the first model of type "2"
                                    // only, cut to its first 99 characters when it has 100 or
                                    // more. Example: a 150-character text shares characters 0 to
                                    // 98. If that model's text is empty, the default slogan stays.
                                    if (!paperDetail.getModelbean().isEmpty()) {
                                        Iterator<Modelbean> it = paperDetail.getModelbean().iterator();
                                        while (it.hasNext()) {
                                            Modelbean modelbean = it.next();
                                            if (modelbean.getPaper_model_type().equals("2")) {
                                                if (StringUtil.isStringNotEmpty(modelbean.getPaper_model_text())) {
                                                    if (modelbean.getPaper_model_text().length() >= 100) {
                                                        shareText = modelbean.getPaper_model_text().substring(0, 99);
                                                    }
                                                    else
                                                        shareText = modelbean.getPaper_model_text();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    // Built from the mobile base URL and the paper id, in the form
                                    // base + "/mobile/paper/show_" + id + ".do".
                                    shareUrl = StatisHelper.getMobileUrl() + "/mobile/paper/show_" + paperId +
                                            ".do";
                                    commentBanner.setReplyTarget(
                                            paperDetail.getPaper_admiration_status(),
                                            paperDetail.getPaper_author());
                                    //判断收藏栏的显示
                                    if (SpecolPageActivity.this.getIntent().hasExtra(
                                            "SPECOL_INTENT_ISSTRIAL")) {
                                        if (SpecolPageActivity.this.getIntent().getStringExtra(
                                                "SPECOL_INTENT_ISSTRIAL").equals("-1")) {
                                            if (StringUtil.isStringNotEmpty(paperDetail
                                                    .getPaper_store_status())
                                                    && paperDetail.getPaper_store_status().equals("1")) {
                                                rightImg.setImageResource(
                                                        R.drawable.pdtl_collected);
                                            } else {
                                                rightImg.setImageResource(
                                                        R.drawable.pdtl_collect);
                                            }
                                        }
                                    }

                                    // Comments are requested only after the detail has arrived, so
                                    // the detail row the first-page load inserts holds the current
                                    // paperDetail.
                                    initCommentRequest();

                                    // If an earlier list already has a detail row at index 0, that
                                    // row gets the new detail object, except while intentFlag is 1
                                    // and the row was intentionally left out.
                                    if (comments != null && comments.size() >= 1 && comments.get(0)
                                            .getPaperdetailBean() != null && intentFlag != 1) {
                                        comments.get(0).setPaperdetailBean(paperDetail);
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                SpecolPageActivity.this.dismissLoading();
                                Logger.e(e);

                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                            SpecolPageActivity.this.dismissLoading();
                        }
                    }, null, 10000);

        } catch (Exception ex) {
            dismissLoading();
        }
    }

    /**
     * Takes a View so it fits the signature used for layout click handlers. It unbinds the same
     * connection that onResume binds.
     */
    public void unbind(View view) {
        unbindService(serviceConnection);

    }

}
