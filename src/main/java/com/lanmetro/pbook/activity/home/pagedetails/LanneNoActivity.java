/*
 * Shows one paper's detail page and its comment list, and handles posting, deleting, sorting and
 * floor jumps for comments, the collect toggle, photo cropping for comments and audio playback.
 * The presenter (LanneNoDoer) loads details and comments into its items list, which the adapter is
 * built on and displays, so showComments and the notify calls push presenter changes to the
 * screen. The adapter, CommentBanner and dialogs report events as integer codes to the shared
 * handler, which turns them into refreshes, dialogs, login screens or audio updates. Audio state
 * comes from RadioPlaybackService, bound in onResume and unbound in onPause, and from
 * RadioReceiver broadcasts that switch play buttons and start a progress tick that reschedules
 * itself. Collect and comment requests post JSON bodies and change local state only after
 * HttpRequestHelper.handleResponse accepts the reply.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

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
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtRadioBtn;
import com.lanmetro.pbook.bean.activity.lanneno.Ans4PaperDetailBean;
import com.lanmetro.pbook.bean.activity.lanneno.MultiplePaperDetailItemBean;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.RadioBtnV2;
import com.soundcloud.android.crop.Crop;

import app.radio.RadioService;

import app.net.callback.FileUploadCallback;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

import app.logging.Logger;

import app.util.DrawableUtil;
import app.util.ActionSheetDialogs;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.file.ResourceSizeParser;
import app.util.AppCache;


import login.LoginLauncher;

import app.lanneno.LanneNoDoer;

import app.util2.StringUtil;

import app.widget.ToastUtil;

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
 * Acts as the view for LanneNoDoer, as the pull-to-refresh and load-more listener of the list, and
 * as the listener for choices made in ActionSheetDialogs. Most UI events come back through the
 * handler below, not through direct calls.
 */
public class LanneNoActivity extends BaseActivity implements LanneNoDoer.LanneNoView,
        SwipeRefreshLayout.OnRefreshListener, ActionSheetDialogs.DialogActionListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.right_img)
    private ImageView collectImg;
    /**
     * Created in initContentView. It owns the items list, pageNo, commentPos, startPos, startFloor
     * and totalComments, and this activity reads and writes all of them directly.
     */
    public LanneNoDoer presenter;
    /**
     * Built on the same items list as the presenter. This class also sets its audioPlayer,
     * eventHandler and paperId, and reads its playingRadioBtn, videoHelper and webView.
     */
    public LanneNoAdapter adapter;
    //音频播放器服务接口
    public RadioService radioService;
    //当前的二级评论音频按钮
    public TwolevercmtRadioBtn subRadioBtn;
    //评论排序按钮
    private ImageView sortImg;
    /**
     * Handles comment, reply and photo input. The handler and onActivityResult also share the
     * static CommentBanner.photoPath with it.
     */
    @ViewInject(R.id.lay_comment)
    private CommentBanner commentBanner;
    /**
     * Created in initContentView and registered in onResume, so onResume relies on initContentView
     * having already run.
     */
    public RadioReceiver radioReceiver;
    //当前选中的评论
    private Papercmt selectedComment = null;
    /**
     * Keeps radioService and adapter.audioPlayer pointing at the same bound service, and clears
     * both when the link drops.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            CommonUtils.logD("PaperRadio", "\u670d\u52a1\u5efa\u7acb\u8fde\u63a5");
            // asInterface wraps the raw binder in the RadioService interface. The same object then
            // goes to the adapter and to the current sub-comment button, so every player control
            // shares one connection.
            LanneNoActivity.this.radioService = RadioService.RadioServiceStub.asInterface(binder);
            LanneNoActivity activity = LanneNoActivity.this;
            RadioService service = activity.adapter.audioPlayer = activity.radioService;
            TwolevercmtRadioBtn radioBtn = activity.subRadioBtn;
            if (radioBtn != null) {
                radioBtn.setPlayer(service);
            }
            // Starts the progress tick now that a service exists. If playback is already running,
            // the timeline starts moving without waiting for a broadcast.
            LanneNoActivity.this.checkBuffering();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CommonUtils.logD("PaperRadio", "\u670d\u52a1\u8fde\u63a5\u5173\u95ed");
            // When the service goes away, the button that was playing goes back to its idle look:
            // play icon, cleared timeline, both times at 00:00 and the seek bar disabled with max
            // 100.
            RadioBtnV2 radioBtn = LanneNoActivity.this.adapter.playingRadioBtn;
            if (radioBtn != null) {
                radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                LanneNoActivity.this.adapter.playingRadioBtn.getTimeline().reset();
                LanneNoActivity.this.adapter.playingRadioBtn.getStartime().setText("00:00");
                LanneNoActivity.this.adapter.playingRadioBtn.getTimeline().setMax(100);
                LanneNoActivity.this.adapter.playingRadioBtn.getTimeline().setEnabled(false);
                LanneNoActivity.this.adapter.playingRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                LanneNoActivity.this.adapter.playingRadioBtn.getTimeline().setProgress(0);
                LanneNoActivity.this.adapter.playingRadioBtn.getEndtime().setText("00:00");
            }
            LanneNoActivity activity = LanneNoActivity.this;
            // Both references are cleared, so every later null check skips remote calls until the
            // next onServiceConnected.
            activity.radioService = null;
            activity.adapter.audioPlayer = null;
        }
    };
    /**
     * Turns millisecond counts into minutes:seconds.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // UTC keeps the local zone offset out of the result. For example, 75000 ms formats as
        // 01:15, whereas a zone with a half-hour offset would shift the minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Central event dispatcher. The adapter (eventHandler), CommentBanner (showCommentInput,
     * showReplyInput) and this class send it integer codes. Every case runs on the main thread, so
     * it may change views directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Code 14 means a new top-level comment was accepted. It deletes the photo that
                // was sent, reloads from page 1 and clears the input box.
                case 14: {
                    Toast.makeText(LanneNoActivity.this, "\u8bc4\u8bba\u6210\u529f", Toast.LENGTH_SHORT).show();
                    // CommentBanner.photoPath is static, so it still names the photo attached to
                    // the comment that was just sent.
                    String sentImagePath = CommentBanner.photoPath;
                    if (sentImagePath != null) {
                        FileUtil.deleteFile(sentImagePath);
                    }
                    LanneNoActivity activity = LanneNoActivity.this;
                    // The page number is reset before onRefresh, so the reload shows the first
                    // page and the new comment instead of the page last loaded.
                    activity.presenter.pageNo = 1;
                    activity.onRefresh();
                    LanneNoActivity.this.commentBanner.resetInput();
                    break;
                }
                // Code 15 only shows a toast. The input is left as it is, so the user can send
                // again.
                case 15:
                    Toast.makeText(LanneNoActivity.this,
                            "\u8bc4\u8bba\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                    break;
                // Code 20 means a reply was accepted. Only the affected row is reloaded through
                // partRefresh, and message.obj must be a PaperdetailPartrefreshBean or the cast
                // throws.
                case 20:
                    Toast.makeText(LanneNoActivity.this, "\u8bc4\u8bba\u6210\u529f", Toast.LENGTH_SHORT).show();
                    LanneNoActivity.this.commentBanner.resetInput();
                    LanneNoActivity.this.commentBanner.replyInput.setText("");
                    LanneNoActivity.this.partRefresh((PaperdetailPartrefreshBean) message.obj);
                    break;
                // Code 22 opens the reply box for the String in message.obj, but a guest is sent
                // to login first.
                case 22: {
                    if (AppCache.getMember() == null) {
                        LoginLauncher.startLoginActivity(LanneNoActivity.this);
                        return;
                    }
                    String replyTarget = (String) message.obj;
                    CommentBanner banner = LanneNoActivity.this.commentBanner;
                    LanneNoActivity activity = LanneNoActivity.this;
                    banner.showReplyInput(activity, replyTarget, activity.handler);
                    break;
                }
                // Code 25 comes from actions that need a signed-in member, such as the collect
                // button.
                case 25:
                    LoginLauncher.startLoginActivity(LanneNoActivity.this);
                    return;
                // Code 31 is the progress tick. Exactly one of them is kept queued by
                // removeMessages before each new send.
                case 31:
                    //播放中刷新进度，未播放时稍后再查
                    try {
                        LanneNoActivity.this.updateProgress();
                        RadioService service = LanneNoActivity.this.radioService;
                        // While nothing is playing, the tick only re-arms itself every 900 ms.
                        // While audio plays, checkBuffering re-arms it instead. The loop ends only
                        // through removeMessages(31) in onPause, in checkBuffering or in
                        // updatePlayState.
                        if (service == null || !service.isPlaying()) {
                            LanneNoActivity.this.handler.removeMessages(31);
                            LanneNoActivity.this.handler.sendEmptyMessageDelayed(31, 900L);
                            return;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    LanneNoActivity.this.checkBuffering();
                    break;
                // Code 32 binds only when no service is connected. With flags 0 the binding does
                // not create the service; it connects once the service is running.
                case 32:
                    if (LanneNoActivity.this.radioService == null) {
                        Intent intent = new Intent(LanneNoActivity.this, RadioPlaybackService.class);
                        LanneNoActivity activity = LanneNoActivity.this;
                        activity.bindService(intent, activity.serviceConnection, 0);
                    }
                    break;
                // Code 41 stores the comment to act on and then opens the delete dialog. Choosing
                // delete arrives in onActionSelected with 1, which reads selectedComment.
                case 41: {
                    LanneNoActivity.this.selectedComment = (Papercmt) message.obj;
                    LanneNoActivity activity = LanneNoActivity.this;
                    ActionSheetDialogs.showCommentDeleteDialog(activity, activity);
                    break;
                }
                case 51:
                    LanneNoActivity.this.checkBuffering();
                    break;
                // Code 53 reports a floor number the floor dialog did not accept.
                case 53:
                    LanneNoActivity.this.showToast("\u8bf7\u6b63\u786e\u8f93\u5165\u697c\u5c42\uff0c\u4eb2");
                    break;
                // Code 54 reloads comments starting at the floor in message.obj.
                case 54: {
                    //跳转到指定楼层
                    LanneNoActivity.this.presenter.items.clear();
                    String floor = (String) message.obj;
                    LanneNoDoer presenter = LanneNoActivity.this.presenter;
                    presenter.startFloor = floor;
                    presenter.pageNo = 1;
                    presenter.unusedIndex = 1;
                    presenter.requestCommentsFromStart();
                    break;
                }
                // Code 55 asks for a full refresh, the same as a pull gesture.
                case 55:
                    LanneNoActivity.this.onRefresh();
                    break;
                case 56:
                    CommonUtils.showShortToast("\u70b9\u51fb\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    break;
                // Codes 57 and 58 show and hide the loading dialog, so other components can
                // bracket their work with them.
                case 57:
                    LanneNoActivity.this.showLoadingDialog();
                    break;
                case 58:
                    LanneNoActivity.this.dismissLoadingDialog();
                    break;
                // Code 59 sends the recorded voice comment through the banner with a null
                // argument.
                case 59:
                    LanneNoActivity.this.commentBanner.sendVoiceComment(null);
                    break;
                // Code 60 moves the current sub-comment audio button to the view whose id is in
                // arg1.
                case 60: {
                    //切换当前的二级评论音频按钮
                    int viewId = message.arg1;
                    TwolevercmtRadioBtn current = LanneNoActivity.this.subRadioBtn;
                    // Only the previous button is set idle. Sending the same id again keeps its
                    // current state.
                    if (current != null && current.getId() != viewId) {
                        LanneNoActivity.this.subRadioBtn.showIdle();
                    }
                    LanneNoActivity activity = LanneNoActivity.this;
                    // findViewById returns null when the id is not in this layout, which the
                    // service hand-off below checks for.
                    activity.subRadioBtn = activity.findViewById(viewId);
                    // A button drawn before the service connected holds no player: it gets the
                    // service here, so its next tap pauses or resumes instead of starting again.
                    if (activity.subRadioBtn != null && activity.radioService != null) {
                        activity.subRadioBtn.setPlayer(activity.radioService);
                    }
                    break;
                }
                // Code 61 shows the length of the sub-comment clip. onPlayingStatusChanged sends
                // it 500 ms after that playback starts, when getDuration can report it.
                case 61:
                    try {
                        LanneNoActivity activity = LanneNoActivity.this;
                        if (activity.subRadioBtn != null) {
                            RadioService service = activity.radioService;
                            if (service != null) {
                                long duration = service.getDuration();
                                LanneNoActivity.this.subRadioBtn.showDuration(duration);
                            }
                        }
                    } catch (Exception e) {
                        CommonUtils.logError(e);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Path of the photo to attach. onActivityResult and handleCropResult set it together with
     * CommentBanner.photoPath.
     */
    private String imagePath = "";

    //按照照片方向旋转后裁剪
    private void startCrop(Uri uri) {
        // Reads the EXIF orientation tag from the Uri's file path, rotates a smaller decoded copy
        // upright, saves it, and then starts the square crop. The crop starts even if any step
        // before it failed, because it lies outside this try.
        try {
            int attributeInt = new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            matrix.reset();
            // The EXIF orientation values 6, 3 and 8 map to 90, 180 and 270 degree turns. Any
            // other value, including the default 1, leaves the matrix unrotated.
            if (attributeInt == 6) {
                matrix.postRotate(90.0F);
            }
            if (attributeInt == 3) {
                matrix.postRotate(180.0F);
            }
            if (attributeInt == 8) {
                matrix.postRotate(270.0F);
            }
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                // Each side is decoded at a quarter of its size, so a 4000x3000 photo becomes
                // 1000x750, 16 times fewer pixels. With RGB_565 at two bytes a pixel, that copy
                // takes about 1.5 MB.
                options.inSampleSize = 4;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If decoding failed and bitmap is null, this call throws, the outer catch skips the
            // save, and the crop still starts.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ResourceSizeParser.saveBitmap(rotated, PicselectorBean.photosrcuri_filepath);
            // createBitmap can return the source itself when the matrix changes nothing, so the
            // same object may be recycled twice. recycleBitmap checks isRecycled, so the second
            // call does nothing.
            recycleBitmap(rotated);
            recycleBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The crop result is written to PicselectorBean.cropuri and comes back in onActivityResult
        // as Crop.REQUEST_CROP.
        Crop.of(uri, PicselectorBean.cropuri).asSquare().start(this);
    }

    //根据播放状态更新播放按钮
    private void updatePlayState(Program program, boolean playing) {
        // intentype 2 drives the adapter's main radio button and intentype 4 drives the
        // sub-comment button. For one program the two branches below exclude each other, so
        // starting one kind of audio puts the other kind's button back to idle.
        int intentype = program.info.intentype;
        // Main audio started, or sub-comment audio stopped. The main button shows its stop icon
        // only for type 2, and the sub button goes idle.
        if (intentype == 2 && playing || intentype == 4 && !playing) {
            RadioBtnV2 radioBtn = adapter.playingRadioBtn;
            if (radioBtn != null && intentype == 2) {
                radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
            }
            TwolevercmtRadioBtn subBtn = this.subRadioBtn;
            if (subBtn != null) {
                subBtn.showIdle();
            }
        }
        int intentype1 = program.info.intentype;
        // Main audio stopped, or sub-comment audio started. The main button shows play again with
        // a cleared timeline, and the sub button shows playing only for type 4.
        if (intentype1 == 2 && !playing || intentype1 == 4 && playing) {
            RadioBtnV2 radioBtn = adapter.playingRadioBtn;
            if (radioBtn != null) {
                radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                adapter.playingRadioBtn.getTimeline().reset();
                // The tick is stopped only when a main button exists, because the tick updates
                // only that button.
                handler.removeMessages(31);
            }
            TwolevercmtRadioBtn subBtn = this.subRadioBtn;
            if (subBtn != null && intentype1 == 4) {
                subBtn.showPlaying();
            }
        }
    }

    /**
     * Decodes at full size with no sampling. It returns null when the stream cannot be opened or
     * read, and BitmapFactory may also return null for data it cannot decode.
     */
    private Bitmap decodeBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On success the cropped image is shrunk, saved for upload and shown in the banner. On a crop
     * error the library's message is shown. On cancel the photo button is reset and the three
     * temporary image files are deleted.
     */
    private void handleCropResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = decodeBitmap(PicselectorBean.cropuri);
            // 300 is passed as the size limit, in KB, for the uploaded copy.
            Bitmap compressed = DrawableUtil.compressToMaxKb(bitmap, 300);
            ResourceSizeParser.saveBitmap(compressed, PicselectorBean.crop4net_filepath);
            commentBanner.loadPhoto(PicselectorBean.crop4net_filepath);
            // Both paths are set. Code 14 in the handler later deletes the file named by
            // CommentBanner.photoPath after the comment has been sent.
            CommentBanner.photoPath = imagePath = PicselectorBean.crop4net_filepath;
            recycleBitmap(bitmap);
            recycleBitmap(compressed);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(intent).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED) {
            commentBanner.photoButton.setImageResource(R.drawable.pdtl_photo);
            FileUtil.deleteFile(PicselectorBean.crop4net_filepath);
            FileUtil.deleteFile(PicselectorBean.cropfilepath);
            FileUtil.deleteFile(PicselectorBean.photosrcuri_filepath);
        }
    }

    //收藏
    private void addToStore() {
        // Marks the paper as collected on the server. On success the local store status becomes
        // "1" and the icon changes, which is the state the collect button's click handler reads to
        // choose add or remove.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo vo = AppCache.getMember();
            if (vo != null) {
                object.put("customer_phone", vo.getCustomer_phone());
                object.put("customer_id", vo.getCustomer_id());
            }
            object.put("version", StatisHelper.getVersion());
            object.put("os_type", StatisHelper.platformType);
            // The server identifies the paper by the presenter's detail paperid, so details must
            // be loaded before this runs.
            object.put("product_detail_id", presenter.details.paperid);
            object.put("is_encrypt", "0");
            // Like every request in this class, the serialized body has quotes next to braces and
            // all backslashes removed before it is posted, with a 10000 timeout.
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storeadd.json",
                    object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                @Override
                public void postFileResult(Object result, String code, String message) {
                    try {
                        // When handleResponse rejects the reply, nothing local changes. Any user
                        // feedback for that case comes from handleResponse.
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, result)) {
                            return;
                        }
                        ((JSONObject) result).getString("rlt_data");
                        // The discarded rlt_data read just before this line throws JSONException
                        // when the key is missing, so the status and icon change only when the
                        // reply has it.
                        LanneNoActivity.this.presenter.ans.getRlt_data().setPaper_store_status("1");
                        LanneNoActivity.this.collectImg.setImageResource(R.drawable.pdtl_collected);
                        ToastUtil.show(LanneNoActivity.this.getThis(), "\u6536\u85cf\u6210\u529f");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A network failure leaves the status and icon unchanged and shows nothing.
                @Override
                public void onFailure(String error) {}
            }, null, 10000);
        } catch (Exception e) {}
    }

    //取消收藏
    private void removeFromStore() {
        // The mirror of addToStore. A successful reply sets the store status to "0" and the icon
        // back to its uncollected image.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo vo = AppCache.getMember();
            if (vo != null) {
                object.put("customer_phone", vo.getCustomer_phone());
                object.put("customer_id", vo.getCustomer_id());
            }
            object.put("version", StatisHelper.getVersion());
            object.put("os_type", StatisHelper.platformType);
            object.put("product_detail_id", presenter.details.paperid);
            object.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storedel.json",
                    object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                @Override
                public void postFileResult(Object result, String code, String message) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, result)) {
                            return;
                        }
                        ((JSONObject) result).getString("rlt_data");
                        // Same check as in addToStore: the discarded rlt_data read gates this
                        // update.
                        LanneNoActivity.this.presenter.ans.getRlt_data().setPaper_store_status("0");
                        LanneNoActivity.this.collectImg.setImageResource(R.drawable.pdtl_collect);
                        ToastUtil.show(LanneNoActivity.this.getThis(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {}
            }, null, 10000);
        } catch (Exception e) {}
    }

    //播放位置没有变化时显示缓冲状态
    private void checkBuffering() {
        // Uses the position the service reports to tell buffering from playing. If the position
        // has not moved since the last tick, the timeline runs its waiting animation; otherwise it
        // is reset. It then schedules the next tick.
        try {
            if (radioService == null) {
                return;
            }
            // Removing the queued tick first keeps a single tick queued when this is called from
            // several places at once.
            handler.removeMessages(31);
            long position = radioService.getPosition();
            RadioBtnV2 radioBtn = adapter.playingRadioBtn;
            // An unchanged position between two ticks about a second apart counts as stalled. A
            // missing playingRadioBtn throws here, and the catch logs it.
            if (position == radioBtn.lastPosition) {
                radioBtn.getTimeline().start();
            } else {
                radioBtn.getTimeline().reset();
            }
            adapter.playingRadioBtn.lastPosition = (int) position;
            // The next tick is aimed just before the next whole second of playback. At position
            // 12350 the delay is 900 - 350 = 550 ms. At 12950 it is -50, and Handler treats a
            // negative delay as zero, so the tick runs at once.
            long delay = 900L - position % 1000L;
            handler.sendEmptyMessageDelayed(31, delay);
        } catch (Exception e) {
            CommonUtils.logError(e);
        }
    }

    /**
     * Called for playing-status broadcasts after updatePlayState. A null program is ignored. When
     * no service is connected, code 32 binds one.
     */
    private void onPlayingStatusChanged(Program program, boolean playing) {
        if (program == null) {
            return;
        }
        try {
            if (radioService == null) {
                handler.sendEmptyMessage(32);
            }
            int intentype = program.info.intentype;
            // The pending duration request is replaced, so several quick starts give one duration
            // lookup 500 ms after the last one.
            if (intentype == 4 && playing) {
                handler.removeMessages(61);
                handler.sendEmptyMessageDelayed(61, 500L);
            }
            // A main clip that starts playing starts the progress tick right away, instead of
            // waiting up to 900 ms for the idle re-check.
            if (intentype == 2 && playing) {
                checkBuffering();
            }
        } catch (Exception e) {
            CommonUtils.logError(e);
        }
    }

    //局部刷新
    private void partRefresh(PaperdetailPartrefreshBean bean) {
        // Only the "submit_add" type does anything. It finds the row whose top-level comment id
        // equals bean.subcmtid and reloads that row's sub-comments. Other types and unknown ids
        // change nothing.
        if (bean == null) {
            return;
        }
        String type = bean.type;
        if (type.equals("submit_add")) {
            int index = 0;
            while (true) {
                if (index >= presenter.items.size()) {
                    index = -1;
                    break;
                }
                CommentList jjCommentList = presenter.items.get(index).jjCommentList;
                // Rows without a jjCommentList, or with an empty id, are not comment rows and are
                // skipped.
                if (jjCommentList != null && StringUtil.isNotEmpty(jjCommentList.getComment_id())
                        && jjCommentList.getComment_id().equals(bean.subcmtid)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                refreshSubComments(presenter.items.get(index).jjCommentList, index);
            }
            return;
        }
    }

    //重新获取二级评论
    private void refreshSubComments(CommentList commentList, int position) {
        // Fetches the first page of up to 3 sub-comments for the given parent, then replaces the
        // row's sub-comment list and count and redraws the row at the given position.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo vo = AppCache.getMember();
            object.put("customer_phone", vo.getCustomer_phone());
            object.put("customer_id", vo.getCustomer_id());
            object.put("version", StatisHelper.getVersion());
            object.put("os_type", StatisHelper.platformType);
            // count and page_id ask for the same first slice the list shows, so after a reply the
            // row shows the newest three again.
            object.put("count", "3");
            object.put("parent_comment_id", commentList.getComment_id());
            object.put("page_id", 1);
            object.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentlist.json",
                    object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                @Override
                public void postFileResult(Object result, String code, String message) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, result)) {
                            return;
                        }
                        JSONObject jsonObject = ((JSONObject) result).getJSONObject("rlt_data");
                        if (jsonObject != null) {
                            // The total is stored before the empty check below, so an empty reply
                            // still updates the count, although the row is not redrawn.
                            commentList.setSub_comment_count(Integer.valueOf(jsonObject.getString("total")));
                            JSONArray jsonArray = jsonObject.getJSONArray("commentList");
                            int length = jsonArray.length();
                            int i = 0;
                            // An empty list keeps the sub-comments already shown and only shows a
                            // toast.
                            if (length <= 0) {
                                Toast.makeText(LanneNoActivity.this,
                                        "\u6ca1\u6709\u66f4\u591a\u8bc4\u8bba\u4e86,\u4eb2~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            List<CommentBean> list = new ArrayList<>();
                            for (; i < jsonArray.length(); i++) {
                                JSONObject item = (JSONObject) jsonArray.get(i);
                                CommentBean bean = new CommentBean();
                                bean.setComment(item.getString("comment"));
                                bean.setComment_id(item.getString("comment_id"));
                                bean.setCustomer_name(item.getString("customer_name"));
                                bean.setCustomer_id(item.getString("customer_id"));
                                bean.setComment_voice(item.getString("comment_voice"));
                                list.add(bean);
                            }
                            // The sub-comment page goes back to 1, matching the fresh first page,
                            // so a later "more" request continues from there.
                            LanneNoActivity.this.presenter.items.get(position).jjCommentList.setCommentpage(1);
                            LanneNoActivity.this.presenter.items.get(position).jjCommentList.setCommentBean(list);
                            LanneNoActivity.this.adapter.notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {}
            }, null, 10000);
        } catch (Exception e) {}
    }

    //删除二级评论
    private void deleteSubComment() {
        // Deletes the selected sub-comment on the server. It then finds the parent row by
        // parent_comment_id and the entry by its own comment_id, and removes the entry from the
        // loaded list.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo vo = AppCache.getMember();
            if (vo != null) {
                object.put("customer_phone", vo.getCustomer_phone());
                object.put("customer_id", vo.getCustomer_id());
            }
            object.put("version", StatisHelper.getVersion());
            object.put("os_type", StatisHelper.platformType);
            // selectedComment is set by handler code 41 before the dialog opens, and its parent id
            // is sent as well.
            object.put("comment_id", selectedComment.getComment_id());
            object.put("parent_comment_id", selectedComment.getParent_comment_id());
            object.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentdel.json",
                    object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                @Override
                public void postFileResult(Object result, String code, String message) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, result)) {
                            return;
                        }
                        LanneNoActivity.this.showToast("\u8bc4\u8bba\u5220\u9664\u6210\u529f");
                        int subIndex = 0;
                        int index = 0;
                        while (true) {
                            if (index >= LanneNoActivity.this.presenter.items.size()) {
                                index = -1;
                                break;
                            }
                            CommentList jjCommentList = LanneNoActivity.this.presenter.items.get(index).jjCommentList;
                            if (jjCommentList != null && StringUtil.isNotEmpty(jjCommentList.getComment_id())
                                    && jjCommentList.getComment_id()
                                    .equals(LanneNoActivity.this.selectedComment.getParent_comment_id())) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            CommentList jjCommentList = LanneNoActivity.this.presenter.items.get(index).jjCommentList;
                            while (true) {
                                // The entry is searched only among the sub-comments already loaded
                                // in that row.
                                if (subIndex >= jjCommentList.getCommentBean().size()) {
                                    subIndex = -1;
                                    break;
                                }
                                if (LanneNoActivity.this.selectedComment != null
                                        && StringUtil.isNotEmpty(jjCommentList.getCommentBean().get(subIndex).getComment_id())
                                        && jjCommentList.getCommentBean().get(subIndex).getComment_id()
                                        .equals(LanneNoActivity.this.selectedComment.getComment_id())) {
                                    break;
                                }
                                subIndex++;
                            }
                            if (subIndex != -1) {
                                CommentList parentComment = LanneNoActivity.this.presenter.items.get(index).jjCommentList;
                                // The count drops only when the entry was found locally. With 5
                                // sub-comments of which 3 are loaded, deleting a loaded one gives
                                // a count of 4 with 2 shown.
                                parentComment.setSub_comment_count(parentComment.getSub_comment_count() - 1);
                                parentComment.getCommentBean().remove(subIndex);
                            }
                            // The row is redrawn and the selection cleared even when the entry was
                            // not loaded. Both stay as they were when no parent row matches.
                            LanneNoActivity.this.adapter.notifyItemChanged(index);
                            LanneNoActivity.this.selectedComment = null;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {}
            }, null, 10000);
        } catch (Exception e) {}
    }

    //删除一级评论
    private void deleteComment() {
        // Deletes the selected top-level comment. A successful reply removes its row, updates the
        // adapter, adds an empty placeholder when no comments remain, and otherwise recomputes the
        // page reached so far.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo vo = AppCache.getMember();
            if (vo != null) {
                object.put("customer_phone", vo.getCustomer_phone());
                object.put("customer_id", vo.getCustomer_id());
            }
            object.put("version", StatisHelper.getVersion());
            object.put("os_type", StatisHelper.platformType);
            object.put("comment_id", selectedComment.getComment_id());
            object.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentdel.json",
                    object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                @Override
                public void postFileResult(Object result, String code, String message) {
                    try {
                        if (!HttpRequestHelper.handleResponse(LanneNoActivity.this, result)) {
                            return;
                        }
                        LanneNoActivity.this.showToast("\u8bc4\u8bba\u5220\u9664\u6210\u529f");
                        int index = 0;
                        while (true) {
                            if (index >= LanneNoActivity.this.presenter.items.size()) {
                                index = -1;
                                break;
                            }
                            CommentList jjCommentList = LanneNoActivity.this.presenter.items.get(index).jjCommentList;
                            if (jjCommentList != null && StringUtil.isNotEmpty(jjCommentList.getComment_id())
                                    && jjCommentList.getComment_id()
                                    .equals(LanneNoActivity.this.selectedComment.getComment_id())) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            LanneNoActivity.this.presenter.items.remove(index);
                            LanneNoActivity.this.adapter.notifyItemRemoved(index);
                            // Rows after the removed one move up by one, so their bound positions
                            // are refreshed. With 10 rows and index 3 removed, 9 remain and rows 3
                            // to 8 (6 rows) are notified. Removing the last row needs no range.
                            if (index != LanneNoActivity.this.presenter.items.size()) {
                                LanneNoActivity activity = LanneNoActivity.this;
                                activity.adapter.notifyItemRangeChanged(index, activity.presenter.items.size() - index);
                            }
                            if (!LanneNoActivity.this.presenter.hasComments()) {
                                //没有评论时添加空评论项
                                MultiplePaperDetailItemBean bean = new MultiplePaperDetailItemBean(51);
                                // Item type 51 is the empty-comments placeholder. pageNo goes back
                                // to 1, so the next load starts from the first page.
                                LanneNoActivity.this.presenter.items.add(bean);
                                LanneNoActivity activity = LanneNoActivity.this;
                                activity.presenter.pageNo = 1;
                                activity.adapter.notifyItemInserted(activity.presenter.items.size() - 1);
                            } else {
                                //每页6条，重新计算当前页码
                                int count = LanneNoActivity.this.presenter.countComments();
                                // The loaded count is rounded up to whole pages: 13 comments give
                                // 3 pages and 12 give 2. This keeps load-more requesting the page
                                // after the last one loaded.
                                if (count % 6 == 0) {
                                    LanneNoActivity.this.presenter.pageNo = count / 6;
                                } else {
                                    LanneNoActivity.this.presenter.pageNo = count / 6 + 1;
                                }
                            }
                            LanneNoActivity.this.selectedComment = null;
                        }
                        return;
                    } catch (Exception e) {
                        CommonUtils.logError(e);
                    }
                }

                @Override
                public void onFailure(String error) {}
            }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logError(e);
        }
    }

    //更新播放进度
    private void updateProgress() {
        // Moves the playing button's seek bar and time labels to the service's position and
        // duration. It returns when nothing is connected, when playback is paused, or when the
        // duration is still 0.
        try {
            RadioService service = this.radioService;
            if (service == null) {
                return;
            }
            if (service.isPlaying()) {
                long position = this.radioService.getPosition();
                long duration = this.radioService.getDuration();
                if (duration == 0L) {
                    return;
                }
                RadioBtnV2 radioBtn = adapter.playingRadioBtn;
                if (radioBtn != null) {
                    // Progress and max are both in milliseconds, so the seek bar fills in
                    // proportion to the clip; int casts hold clips up to about 24 days.
                    radioBtn.getTimeline().setProgress((int) position);
                    adapter.playingRadioBtn.getTimeline().setMax((int) duration);
                    adapter.playingRadioBtn.getStartime().setText(timeFormat.format(new Date(position)));
                    adapter.playingRadioBtn.getEndtime().setText(timeFormat.format(new Date(duration)));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onServiceConnected, this does not hand the service to subRadioBtn and does not start
     * the progress tick.
     */
    public void setRadioService(RadioService radioService) {
        // Only the activity's field is set. adapter.audioPlayer keeps its previous value.
        this.radioService = radioService;
    }

    /**
     * Presenter callback with loaded data. It is ignored when the activity is no longer active.
     * Otherwise it stops the refresh spinner and passes the presenter's items list to the adapter.
     */
    @Override
    public void showComments() {
        if (!CommonUtils.activityHelper.isActive(this)) {
            return;
        }
        setRefreshing(false);
        adapter.setNewData(presenter.items);
    }

    /**
     * Checking isRecycled first allows the same bitmap to be passed twice. System.gc only asks the
     * VM to collect.
     */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * Posting to the layout runs the change on the main thread after work already queued there, so
     * callers on other threads can also use it.
     */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                LanneNoActivity.this.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Presenter callback that hands two strings to the banner's thumbs and hint display. It is
     * skipped when the banner view does not exist.
     */
    @Override
    public void setAdmiration(String first, String second) {
        CommentBanner banner = this.commentBanner;
        if (banner != null) {
            banner.refreshThumbsAndHint(first, second);
        }
    }

    /**
     * Sets up the whole screen. The order matters: the layout and view injection come first, then
     * the receiver and presenter, then the adapter built on presenter.items, then the first load,
     * and last the click listeners and the comment input.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.paper_detail_v2);
        ViewUtils.inject(this);
        radioReceiver = new RadioReceiver();
        (presenter = new LanneNoDoer(this)).init();
        // Three ARGB colours cycled by the refresh spinner.
        refreshLayout.setColorSchemeColors(-65536, -16776961, -16711936);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        (this.adapter = new LanneNoAdapter(presenter.items)).isFirstOnly(false);
        this.adapter.setOnLoadMoreListener(this);
        LanneNoAdapter adapter = this.adapter;
        // The adapter sends play, reply, delete and sub-button events to the handler as integer
        // codes.
        adapter.eventHandler = handler;
        // The service is usually still null at this point. onServiceConnected fills
        // adapter.audioPlayer in once binding completes.
        adapter.audioPlayer = radioService;
        // paperid is read right after presenter.init, so init must fill details before it returns.
        adapter.paperId = presenter.details.paperid;
        adapter.openLoadAnimation(1);
        this.adapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more is requested while 5 rows remain below the visible area, so the next page
        // arrives before the user reaches the end.
        this.adapter.setPreLoadNumber(5);
        recyclerView.setAdapter(this.adapter);
        // The first load runs after the adapter exists, because onRefresh pauses the adapter's
        // videos.
        onRefresh();
        // Back arrow. When the activity was opened with the isfromraio extra, it first launches
        // every installed app whose label matches the given text. It then goes back in every case.
        findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从电台进入时返回时打开对应应用
                if (LanneNoActivity.this.getIntent().hasExtra("isfromraio")) {
                    PackageManager packageManager = LanneNoActivity.this.getPackageManager();
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < installedPackages.size(); i++) {
                        PackageInfo info = installedPackages.get(i);
                        if (packageManager.getApplicationLabel(info.applicationInfo).toString()
                                .equals("\u7ed8\u5206\u4eab")) {
                            String packageName = info.packageName;
                            new Intent();
                            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                            LanneNoActivity.this.startActivity(launchIntentForPackage);
                        }
                    }
                }
                LanneNoActivity.this.goBack();
            }
        });
        // A guest is sent to login through code 25. A member toggles according to the store
        // status, and nothing happens while details or the status are not loaded.
        collectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppCache.getMember() == null) {
                    LanneNoActivity.this.handler.sendEmptyMessage(25);
                } else {
                    Ans4PaperDetailBean detail = LanneNoActivity.this.presenter.ans;
                    if (detail != null && CommonUtils.isNotEmpty(detail.getRlt_data().getPaper_store_status())) {
                        if (LanneNoActivity.this.presenter.ans.getRlt_data().getPaper_store_status().equals("1")) {
                            LanneNoActivity.this.removeFromStore();
                        } else {
                            LanneNoActivity.this.addToStore();
                        }
                    }
                }
            }
        });
        (sortImg = (ImageView) findViewById(R.id.center_img)).setImageResource(R.drawable.papercmd_positive);
        // The dialog gets the current commentPos, and its choice comes back through
        // onActionSelected as 11, 12 or 13.
        sortImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanneNoActivity activity = LanneNoActivity.this;
                ActionSheetDialogs.showCommentViewModeDialog(activity, activity, activity.presenter.commentPos);
            }
        });
        // The banner gets the paper id and the handler, and reports results back through codes
        // such as 14, 15, 22 and 59.
        commentBanner.showCommentInput(this, presenter.details.paperid, handler);
    }

    @Override
    public LanneNoAdapter getCommentAdapter() {
        return adapter;
    }

    /**
     * Runs the check 5 ms later on the list's queue, outside the adapter's own callback.
     */
    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = LanneNoActivity.this.presenter.countComments();
                LanneNoActivity activity = LanneNoActivity.this;
                LanneNoDoer presenter = activity.presenter;
                int total = presenter.totalComments;
                // Loading stops once the loaded count reaches the total, for example 12 of 12. A
                // negative total never ends loading, so more pages are always requested.
                if (count >= total && total >= 0) {
                    activity.adapter.loadMoreEnd();
                } else {
                    presenter.loadMoreComments();
                }
            }
        }, 5L);
    }

    /**
     * Presenter callback that puts the given hint into the banner's floor hint. It does nothing
     * without a banner.
     */
    @Override
    public void setAuthor(String hint) {
        CommentBanner banner = this.commentBanner;
        if (banner != null) {
            banner.setFloorHint(hint);
        }
    }

    /**
     * Request 1 with RESULT_OK clears the old photo path and crops PicselectorBean.photosrcuri.
     * Request 3 saves that same image to the banner's current path. Crop.REQUEST_CROP goes to
     * handleCropResult. A successful Crop.REQUEST_PICK crops the picked Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1) {
            if (requestCode != 3) {
                if (requestCode != Crop.REQUEST_CROP) {
                    if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                        startCrop(intent.getData());
                    }
                } else {
                    handleCropResult(resultCode, intent);
                }
            } else {
                // Request 3 without a result Intent saves nothing and leaves the banner as it was.
                if (intent == null) {
                    return;
                }
                imagePath = CommentBanner.photoPath;
                ResourceSizeParser.saveBitmap(decodeBitmap(PicselectorBean.photosrcuri), imagePath);
                commentBanner.loadPhoto(imagePath);
            }
        } else if (resultCode == RESULT_OK) {
            // Both paths are cleared before cropping, so a cancelled crop does not leave the
            // previous photo attached; handleCropResult sets them again on success.
            CommentBanner.photoPath = "";
            imagePath = "";
            startCrop(PicselectorBean.photosrcuri);
        }
    }

    /**
     * Frees the adapter's video players and WebView. Failures are logged, so teardown still
     * completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            adapter.videoHelper.releaseAll();
            WebView webView = adapter.webView;
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            CommonUtils.logError(e);
        }
    }

    /**
     * Back key. The banner handles it first, for example to close an open input. Screens opened
     * with isfromraio or NEED_RESTART start HomeActivity and finish; others use goBack. Both paths
     * also pass the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentBanner.handleBackKey()) {
                return true;
            }
            Intent intent = getIntent();
            if (!intent.hasExtra("isfromraio") && !intent.hasExtra("NEED_RESTART")) {
                goBack();
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The reverse of onResume. Broadcasts and the service link are dropped while the screen is
     * hidden, and the tick stops so it does not keep calling the service.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
        handler.removeMessages(31);
    }

    /**
     * Pull-to-refresh and internal reloads. Videos pause, the spinner shows, and showComments
     * hides it once the presenter delivers.
     */
    @Override
    public void onRefresh() {
        adapter.videoHelper.pauseAll();
        setRefreshing(true);
        presenter.requestDetail();
    }

    /**
     * The service is bound without auto-create, so playback started elsewhere can be followed but
     * no new service is started. The receiver listens for program changes, status changes and
     * completion.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindService(new Intent(this, RadioPlaybackService.class), serviceConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        registerReceiver(radioReceiver, filter);
    }

    //1：删除评论，11：正序，12：倒序，13：跳转楼层
    @Override
    public void onActionSelected(int which) {
        // Sort and jump choices first keep the current mode in startPos, but only when it is "1"
        // or "2", so startPos is never "3". Any exception ends at logError.
        Exception error;
        if (which != 1) {
            switch (which) {
                case 11:
                    try {
                        sortImg.setImageResource(R.drawable.papercmd_positive);
                        if (this.presenter.commentPos.equals("1") || this.presenter.commentPos.equals("2")) {
                            LanneNoDoer presenter = this.presenter;
                            presenter.startPos = presenter.commentPos;
                        }
                        LanneNoDoer presenter = this.presenter;
                        presenter.commentPos = "1";
                        // The floor anchor is cleared, so an ordered reload starts from the first
                        // comment, not from a floor jumped to earlier.
                        presenter.startFloor = "";
                        onRefresh();
                        return;
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                case 12:
                    try {
                        if (this.presenter.commentPos.equals("1") || this.presenter.commentPos.equals("2")) {
                            LanneNoDoer presenter = this.presenter;
                            presenter.startPos = presenter.commentPos;
                        }
                        // Unlike case 11, the mode is set before the icon changes; a failure there
                        // still leaves mode "2" and skips the reload.
                        this.presenter.commentPos = "2";
                        sortImg.setImageResource(R.drawable.papercmd_reverse);
                        this.presenter.startFloor = "";
                        onRefresh();
                        return;
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                case 13:
                    try {
                        if (this.presenter.commentPos.equals("1") || this.presenter.commentPos.equals("2")) {
                            LanneNoDoer presenter = this.presenter;
                            presenter.startPos = presenter.commentPos;
                        }
                        this.presenter.commentPos = "3";
                        sortImg.setImageResource(R.drawable.papercmd_jump);
                        // Mode "3" is set before the dialog opens. The dialog gets totalComments
                        // to check the floor entered.
                        ActionSheetDialogs.showPagedFloorInputDialog(this, this, this, this.presenter.totalComments);
                        return;
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                default:
                    return;
            }
        } else {
            try {
                Papercmt comment = this.selectedComment;
                // Only comment type "1" is a top-level comment. Any other type, or no selection at
                // all, goes to deleteSubComment.
                if (comment != null && comment.getCmtType().equals("1")) {
                    deleteComment();
                    return;
                }
                deleteSubComment();
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        CommonUtils.logError(error);
    }

    /**
     * Lets the presenter look up views of this layout through the view interface.
     */
    @Override
    public View findViewById5(int id) {
        return findViewById(id);
    }

    /**
     * Events reach this screen through handler instead, so this view callback does nothing.
     */
    @Override
    public void onHandleMessage(Message message) {}

    @Override
    public Context onGetContext() {
        return this;
    }

    //接收音频播放状态广播
    public class RadioReceiver extends BroadcastReceiver {
        /**
         * Registered without a Handler, so onReceive runs on the main thread and may change the
         * buttons directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // PROGRAM_CHANGED counts as starting playback. is_playing defaults to true when
                // missing. Any failure, including a missing program extra, goes to Logger.e.
                Program program = (Program) intent.getSerializableExtra("program");
                CommonUtils.logI("PaperRadio",
                        "\u63a5\u6536\u5230\u97f3\u4e50\u5e7f\u64ad\u4fe1\u606f: " + program.info.intentype
                        + "--->" + intent.getAction());
                // Each action is checked separately. A program change counts as starting playback,
                // and a status change updates the buttons before onPlayingStatusChanged starts the
                // tick or asks for a duration.
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED")) {
                    LanneNoActivity.this.updatePlayState(program, true);
                }
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                    boolean playing = intent.getBooleanExtra("is_playing", true);
                    CommonUtils.logI("PaperRadio", "\u97f3\u4e50\u64ad\u653e\u72b6\u6001\uff1a " + playing);
                    LanneNoActivity.this.updatePlayState(program, playing);
                    LanneNoActivity.this.onPlayingStatusChanged(program, playing);
                }
                // On completion only the finished kind's button is reset; a missing main button
                // throws and is logged by the catch.
                if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                    int intentype = program.info.intentype;
                    if (intentype == 4) {
                        TwolevercmtRadioBtn subBtn = LanneNoActivity.this.subRadioBtn;
                        if (subBtn != null) {
                            subBtn.showIdle();
                        }
                    }
                    if (intentype == 2) {
                        LanneNoActivity.this.adapter.playingRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                        LanneNoActivity.this.adapter.playingRadioBtn.getTimeline().reset();
                    }
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }
}
