/*
 * A bottom bar view for a reading-paper detail screen that handles liking, sharing, text and photo
 * comments, and text or voice replies to a comment. bindActivity or setupSubCommentMode must run
 * first, because they set the activity, handler and ids that every listener and request reads. The
 * input state moves between mode 1 (summary bar), 2 (comment box with optional photo) and 3 (reply
 * box, or its voice-record panel), and resetInput returns it to mode 1. Server work is sent
 * through HttpRequestHelper or HttpHelper, and each outcome is reported to the bound Handler as a
 * numeric message code instead of being handled here.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.callback.FileUploadCallback;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.stats.StatisHelper;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.StoragePaths;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;
import com.soundcloud.android.crop.Crop;

import app.logging.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Listens for choices from the add-photo and change-photo action sheets through onActionSelected.
 */
public class CommentBanner extends RelativeLayout implements ActionSheetDialogs.DialogActionListener {

    /**
     * Relative directory path "huisharing/images/" built with the platform separator, so it
     * already ends in a separator and a file name can be appended directly.
     */
    public static final String imageDir = "huisharing" + File.separator
            + "images" + File.separator;
    // --- UI Components ---
    private RelativeLayout showLayout, showLayout2;
    /**
     * Each of the four layouts below is shown one at a time, and the visible one marks the current
     * mode: showLayout for mode 1, showLayout2 for mode 2, commentLayout for mode 3 and
     * recordLayout for voice recording.
     */
    private RelativeLayout commentLayout;
    private RelativeLayout recordLayout;
    /**
     * Text box for a top-level comment, submitted together with pendingImagePath.
     */
    public EditText commentInput;
    /**
     * Text box for a reply in sub-comment mode, submitted through submitVoiceComment.
     */
    public EditText commentInputShow;
    public ImageView showImage;
    public ImageView photoButton, thumbsButton, shareButton, commentButton;
    public LinearLayout recordContainer;
    public AudioRecordButton recordButton;
    private TextView infoAns;
    // --- State ---
    public static String pendingImagePath = ""; // Picked image from gallery/camera
    /**
     * Static like pendingImagePath, so both values are shared by every CommentBanner instance and
     * still exist when a new banner is bound; bindActivity puts them back into the input, and
     * resetInput clears both.
     */
    public static String draftComment; // Draft comment text restored into the input
    public int mode; // 1=default, 2=comment input, 3=reply input
    // --- References ---
    public LanneNoActivity activity;
    /**
     * Set by bindActivity or setupSubCommentMode; resetInput and the record button only use it
     * after a null check.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Cached at construction but read again from AppCache before each upload, so a login after the
     * view was built is still picked up.
     */
    private LoginBackVo loginUser;
    /**
     * Receives every result code from this view (for example 14 and 55 after a comment upload, 15
     * on its failure, 16 and 52 after a like change); the meaning of each code lives in the
     * activity that supplies it.
     */
    private Handler handler;
    /**
     * Id of the paper being viewed, set only by bindActivity and sent in every request.
     */
    private String productDetailId;
    private String admireState; // "1"=already admired, "0"=not admired
    private String parentCommentId; // Parent comment ID for sub-comments
    private String replyToName; // Name shown in the reply hint
    /**
     * Both constructors inflate comment_banner into this view itself, so initViews can find the
     * child views directly.
     */
    public CommentBanner(Context context) {
        super(context);
        loginUser = AppCache.getMember();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_banner, this);
        initViews();
    }

    public CommentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        loginUser = AppCache.getMember();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_banner, this);
        initViews();
    }

    /**
     * Looks up the child views only; listeners are attached later by bindActivity,
     * setupSubCommentMode and setupRecordMode, because they need the activity and handler.
     */
    private void initViews() {
        infoAns = findViewById(R.id.info_ans);
        showLayout = findViewById(R.id.lay_show);
        showLayout2 = findViewById(R.id.lay_show2);
        recordLayout = findViewById(R.id.lay_record);
        commentLayout = findViewById(R.id.lay_cmt);
        commentInput = findViewById(R.id.info_cmt);
        commentInputShow = findViewById(R.id.info_cmt_show);
        showImage = findViewById(R.id.img_show2);
        photoButton = findViewById(R.id.img_photo);
        thumbsButton = findViewById(R.id.img_thumbs);
        shareButton = findViewById(R.id.img_share);
        commentButton = findViewById(R.id.img_cmt);
        recordContainer = findViewById(R.id.record);
        recordButton = findViewById(R.id.recordButton);
    }

    /**
     * Submits a sub-comment (reply) to the server.
     */
    private void submitSubComment(final String cmtSub) {
        // Builds a JSON body for a text reply and posts it. A failed request posts 21 to the
        // handler. A success that handleResponse rejects posts nothing. A success it accepts posts
        // code 20 with a "submit_add" refresh bean that carries the paper id, the parent comment
        // id and the reply text.
        try {
            JSONObject jsonv = new JSONObject();
            LoginBackVo loginUser = AppCache.getMember();
            if (loginUser != null) {
                jsonv.put("customer_phone", loginUser.getCustomer_phone());
                jsonv.put("customer_id", loginUser.getCustomer_id());
            }
            jsonv.put("version", StatisHelper.getVersion());
            jsonv.put("os_type", StatisHelper.platformType);
            jsonv.put("parent_comment_id", parentCommentId);
            jsonv.put("product_detail_id", productDetailId);
            jsonv.put("comment", cmtSub);
            jsonv.put("is_encrypt", "0");
            // Drops a quote just before { or just after }; the comment text keeps its escapes.
            // The last replace repeats the second.
            String params = jsonv.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("}\"", "}");
            // The 10000 passed with the request is the timeout the helper takes for this call.
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/subcommentadd.json", params,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String errorMsg) {
                            getHandler(CommentBanner.this).sendEmptyMessage(21);
                        }

                        @Override
                        public void postFileResult(Object result, String d, String m) {
                            try {
                                // handleResponse decides whether the server reply counts as a
                                // success; on false, no message is sent and the view is left as it
                                // was.
                                if (!HttpRequestHelper.handleResponse(activity, result)) {
                                    return;
                                }
                                PaperdetailPartrefreshBean partRefresh = new PaperdetailPartrefreshBean();
                                partRefresh.type = "submit_add";
                                partRefresh.cmtid = getProductDetailId(CommentBanner.this);
                                partRefresh.subcmtid = getParentCommentId(CommentBanner.this);
                                partRefresh.context = cmtSub;
                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = partRefresh;
                                getHandler(CommentBanner.this).sendMessage(msg);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Admires (likes) the reading paper. Updates thumbs UI on success.
     */
    private void postAdmire() {
        // Sends a like for productDetailId. On an accepted reply it sets admireState to "1", posts
        // 16, then posts 52 with TRUE, and switches the thumbs icon to the filled image. A failed
        // request posts 17, and any exception while building the body is dropped without a
        // message.
        try {
            JSONObject jsonv = new JSONObject();
            LoginBackVo loginUser = AppCache.getMember();
            if (loginUser != null) {
                jsonv.put("customer_phone", loginUser.getCustomer_phone());
                jsonv.put("customer_id", loginUser.getCustomer_id());
            }
            jsonv.put("version", StatisHelper.getVersion());
            jsonv.put("os_type", StatisHelper.platformType);
            jsonv.put("product_detail_id", productDetailId);
            jsonv.put("is_encrypt", "0");
            // Same body rewrite as in submitSubComment, with every backslash dropped too.
            String params = jsonv.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/admire.json", params,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String errorMsg) {
                            getHandler(CommentBanner.this).sendEmptyMessage(17);
                        }

                        @Override
                        public void postFileResult(Object result, String d, String m) {
                            try {
                                if (!HttpRequestHelper.handleResponse(activity, result)) {
                                    return;
                                }
                                // admireState must change before the icon, because the thumbs
                                // click listener chooses between like and cancel by reading it.
                                setAdmireState(CommentBanner.this, "1");
                                getHandler(CommentBanner.this).sendEmptyMessage(16);
                                Message msgAd = new Message();
                                msgAd.what = 52;
                                msgAd.obj = Boolean.TRUE;
                                getHandler(CommentBanner.this).sendMessage(msgAd);
                                thumbsButton
                                        .setImageResource(R.drawable.pdtl_thumbsed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels a previous admire. Updates thumbs UI on success.
     */
    private void postCancelAdmire() {
        // Reverses postAdmire. It calls admiredel.json and, on an accepted reply, sets admireState
        // to "0", posts 16, posts 52 with FALSE and restores the empty thumbs icon. A failed
        // request also posts 17.
        try {
            JSONObject jsonv = new JSONObject();
            LoginBackVo loginUser = AppCache.getMember();
            if (loginUser != null) {
                jsonv.put("customer_phone", loginUser.getCustomer_phone());
                jsonv.put("customer_id", loginUser.getCustomer_id());
            }
            jsonv.put("version", StatisHelper.getVersion());
            jsonv.put("os_type", StatisHelper.platformType);
            jsonv.put("product_detail_id", productDetailId);
            jsonv.put("is_encrypt", "0");
            // Same body rewrite as in submitSubComment, with every backslash dropped too.
            String params = jsonv.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/admiredel.json", params,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            getHandler(CommentBanner.this).sendEmptyMessage(17);
                        }

                        @Override
                        public void postFileResult(Object result, String d, String m) {
                            try {
                                if (!HttpRequestHelper.handleResponse(activity, result)) {
                                    return;
                                }
                                setAdmireState(CommentBanner.this, "0");
                                getHandler(CommentBanner.this).sendEmptyMessage(16);
                                Message msg = new Message();
                                msg.what = 52;
                                msg.obj = Boolean.FALSE;
                                getHandler(CommentBanner.this).sendMessage(msg);
                                thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Back-press hook. In modes 2 and 3 it collapses the input and returns true so the caller can
     * consume the press; in mode 1 it returns false.
     */
    public boolean handleBack() {
        if (mode == 2 || mode == 3) {
            resetInput();
            return true;
        }
        return false;
    }

    /**
     * Updates the like/thumbs state and reply-to user name, toggling the UI icon.
     */
    public void updateReplyState(String state, String replyToUser) {
        // state must not be null, because equals is called on it. Any value other than "1" shows
        // the empty thumbs icon.
        admireState = state;
        replyToName = replyToUser;
        if (state.equals("1")) {
            thumbsButton.setImageResource(R.drawable.pdtl_thumbsed);
        } else {
            thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
        }
        // With replyToUser "Sam" the hint becomes the replayfloorhost text followed by " Sam:".
        // With an empty name it is that text followed by a single space.
        if (StringUtil.isStringEmpty(replyToName)) {
            commentInput.setHint(activity.getString(R.string.replayfloorhost) + " ");
        } else {
            commentInput.setHint(activity.getString(R.string.replayfloorhost) + " " + replyToName + ":");
        }
    }

    /**
     * Shows the chosen image file as the photo button's picture, in place of the default camera
     * icon.
     */
    public void setPhotoImage(String imgpath) {
        DrawableUtil.displayFile(photoButton, imgpath);
    }

    /**
     * Submits a voice comment to the server.
     * Optionally includes a text comment alongside the voice recording.
     *
     * @param voiceComment the optional text accompaniment, or null
     */
    public void submitVoiceComment(String voiceComment) {
        // Posts a reply as multipart form fields through HttpHelper.uploadFileRaw, attaching the
        // recording under the "voice" field when the temp file exists. Success is not checked any
        // further: any success callback posts 20 with a refresh bean whose context is
        // voiceComment, and it can be null when called from the recorder. Failure posts 21.
        try {
            Map<String, String> map = new HashMap<String, String>();
            loginUser = AppCache.getMember();
            // Calls getCustomer_id on the member right away, so a logged-out state (null member)
            // throws and ends in the outer catch with no message sent.
            if (loginUser.getCustomer_id() != null) {
                map.put("customer_id", loginUser.getCustomer_id());
                map.put("customer_phone", loginUser.getCustomer_phone());
            }
            map.put("version", StatisHelper.getVersion());
            map.put("os_type", StatisHelper.platformType);
            map.put("parent_comment_id", parentCommentId);
            map.put("product_detail_id", productDetailId);
            // A null or empty comment is sent as an empty string, so the server always receives
            // the field.
            if (StringUtil.isStringNotEmpty(voiceComment)) {
                map.put("comment", voiceComment);
            } else {
                map.put("comment", "");
            }
            // The recording is read from a fixed file name, not from the path that the recorder
            // reports. The text-reply listener deletes this file first, so a text reply carries no
            // old recording.
            File f = new File(StoragePaths.recordTempDir, "cmt2.mp3");
            File pfile = f.exists() ? f : null;
            HttpHelper.uploadFileRaw(
                    ApiPaths.prefixBaseUrl("/systemutil/readingpaper/subcommentaddv2.json"),
                    "voice",
                    pfile,
                    map,
                    new AbstractResultCallback() {
                        @Override
                        public void failure(String error) {
                            Log.d("GXT", "上传失败 " + error);
                            getHandler(CommentBanner.this).sendEmptyMessage(21);
                        }

                        @Override
                        public void success(JsonObject asJsonObject) {
                            try {
                                PaperdetailPartrefreshBean partRefresh = new PaperdetailPartrefreshBean();
                                partRefresh.type = "submit_add";
                                partRefresh.cmtid = getProductDetailId(CommentBanner.this);
                                partRefresh.subcmtid = getParentCommentId(CommentBanner.this);
                                partRefresh.context = voiceComment;
                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = partRefresh;
                                getHandler(CommentBanner.this).sendMessage(msg);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Stores the name for later hints. The infoAns label is updated only while it is visible;
     * otherwise the name shows up in the next hint built by bindActivity, updateReplyState or
     * resetInput.
     */
    public void setFloorHint(String replayFloor) {
        replyToName = replayFloor;
        if (infoAns.getVisibility() == View.VISIBLE) {
            infoAns.setText(activity.getString(R.string.replayfloorhost)
                    + " " + replayFloor + ":");
        }
    }

    /**
     * Binds the banner to the detail screen for top-level comments and must be called before any
     * listener fires. If a photo is still pending from before, it opens straight into mode 2 with
     * the saved draft and thumbnail. Otherwise it shows the mode-1 bar. It then attaches the like,
     * share, photo, submit and open-input listeners.
     */
    public void bindActivity(final LanneNoActivity lanneNoActivity,
                             String sPaperId, final Handler handler) {
        activity = lanneNoActivity;
        productDetailId = sPaperId;
        this.handler = handler;
        inputMethodManager = (InputMethodManager) lanneNoActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The else branch does not change commentLayout, so its visibility is left as the layout
        // or an earlier call set it.
        if (StringUtil.isStringEmpty(pendingImagePath)) {
            showLayout.setVisibility(View.VISIBLE);
            showLayout2.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            mode = 1;
        } else {
            showLayout.setVisibility(View.GONE);
            showLayout2.setVisibility(View.VISIBLE);
            mode = 2;
            commentInput.setFocusable(true);
            if (StringUtil.isStringNotEmpty(draftComment)) {
                commentInput.setText(draftComment);
            }
            setPhotoImage(pendingImagePath);
        }
        if (StringUtil.isStringEmpty(replyToName)) {
            commentInput.setHint(activity.getString(R.string.replayfloorhost)
                    + " ");
        } else {
            commentInput.setHint(activity.getString(R.string.replayfloorhost)
                    + " " + replyToName + ":");
        }
        // A logged-out user gets code 25 and no request. Otherwise the current admireState picks
        // between cancelling and sending a like.
        thumbsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppCache.getMember() == null) {
                    handler.sendEmptyMessage(25);
                    return;
                }
                // This calls equals on admireState, so the state must already be set, by
                // updateReplyState or an earlier like call.
                if (getAdmireState(CommentBanner.this).equals("1")) {
                    invokeCancelAdmire(CommentBanner.this);
                } else {
                    invokeAdmire(CommentBanner.this);
                }
            }
        });
        // The close image in the comment box drops the input, the pending photo and the draft
        // together through resetInput.
        showImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetInput();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(CommentBanner.this).sendEmptyMessage(23);
            }
        });
        // With no photo chosen it offers the add sheet, and with one it offers the change sheet.
        // Either sheet reports its choice to onActionSelected.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isStringNotEmpty(pendingImagePath)) {
                    ActionSheetDialogs.showAddPicDialog(
                            activity, CommentBanner.this);
                } else {
                    ActionSheetDialogs.showPhotoChangeDialog(
                            activity, CommentBanner.this);
                }
            }
        });
        // Comment input: submits on the send action or the Enter key
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // A hardware Enter reaches this listener as IME_NULL on both key down and key up, so
            // only the key down, or a call without a key event, is handled to keep one press from
            // submitting twice.
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Skip the key up of a hardware Enter
                if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                    // Send covers the soft keyboard's send key, and IME_NULL covers a hardware
                    // Enter key.
                    if ((actionId == EditorInfo.IME_ACTION_SEND)
                            || (actionId == EditorInfo.IME_NULL)) {
                        final InputMethodManager inputMethodManager = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The flag value 2 is the same value as
                        // InputMethodManager.HIDE_NOT_ALWAYS, which the reply listener passes by
                        // name.
                        inputMethodManager.hideSoftInputFromWindow(activity
                                .getCurrentFocus().getWindowToken(), 2);
                        // Because of the trim, text made only of spaces counts as empty and shows
                        // the pleasecomment toast instead of being sent.
                        String com = commentInput.getText().toString().trim();
                        if (com == null || "".equals(com)) {
                            activity.showToast(activity
                                    .getString(R.string.pleasecomment));
                        } else {
                            // The pending photo goes with the text; an empty path makes
                            // uploadCommentWithPhoto send the comment with no file. Returning true
                            // marks the action as handled.
                            uploadCommentWithPhoto(pendingImagePath, com);
                            return true;
                        }
                    }
                }
                // Returning false leaves other editor actions, and the skipped key-up event, to
                // the default handling.
                return false;
            }
        });
        // Tapping the answer label opens mode 2, but only when logged in; otherwise it sends 25,
        // the same code the thumbs button uses.
        infoAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCache.getMember() == null) {
                    getHandler(CommentBanner.this).sendEmptyMessage(25);
                    return;
                }
                showLayout.setVisibility(View.GONE);
                showLayout2.setVisibility(View.VISIBLE);
                mode = 2;
                commentInput.setFocusable(true);
                commentInput.requestFocus();
                // The keyboard is requested 100 ms later so that the focus request above has time
                // to take effect first.
                final Timer keyboardTimer = new Timer();
                keyboardTimer.schedule(new TimerTask() {
                    public void run() {
                        // run executes on the Timer's own thread, not on the UI thread.
                        inputMethodManager.showSoftInput(commentInput, 0);
                        Log.d("GXT", "软键盘显示");
                        // Cancelling inside run ends the Timer thread after this single run;
                        // otherwise the thread would stay alive.
                        keyboardTimer.cancel();
                    }
                }, 100);
                if (StringUtil
                        .isStringNotEmpty(CommentBanner.pendingImagePath)) {
                    setPhotoImage(CommentBanner.pendingImagePath);
                }
            }
        });
    }

    /**
     * ActionSheetDialog selection callback for the photo dialog.
     * @param index the selected menu item (0=gallery, 1=camera, 3=clear)
     */
    @Override
    public void onActionSelected(int index) {
        // 0 opens the crop library's image picker and 1 opens the camera, and both results go back
        // to the activity, not to this view. 3 clears the chosen photo. Any other index, 2
        // included, does nothing.
        switch (index) {
            case 0: {
                // Pick from gallery (crop)
                Crop.pickImage(activity);
                break;
            }
            case 1: {
                // Take photo with camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full image to PicselectorBean.photosrcuri, and the
                // activity gets the result under request code 1.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        PicselectorBean.photosrcuri);
                activity.startActivityForResult(intent, 1);
                break;
            }
            case 3: {
                // Clear selected photo
                pendingImagePath = null;
                // Only the icon and the path are cleared; the text in the input stays.
                photoButton.setImageResource(R.drawable.pdtl_photo);
                break;
            }
        }
    }

    /**
     * Switches to mode 3 to reply to a comment. The second argument holds the parent comment id
     * and the reply-to name joined by the "_>GXT<_" separator, so "123_>GXT<_Sam" gives the id
     * "123" and the hint name "Sam". The string must contain the separator, because index 1 of the
     * split is read.
     */
    public void setupSubCommentMode(LanneNoActivity lanneNoActivity,
                                    final String parentCmtAndReplyUser, final Handler handler) {
        activity = lanneNoActivity;
        // This takes the input method service from the application context, whereas bindActivity
        // takes it from the activity.
        inputMethodManager = (InputMethodManager) ApplicationController.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        parentCommentId = parentCmtAndReplyUser.split("_>GXT<_")[0];
        this.handler = handler;
        showLayout.setVisibility(View.GONE);
        showLayout2.setVisibility(View.GONE);
        // Only the reply box stays visible; the record panel is hidden so that a return from
        // record mode shows the text reply again.
        commentLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
        mode = 3;
        // The microphone container moves to the record panel and passes on the same tag and
        // handler, so its back button can rebuild this reply mode.
        recordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentBanner.getShowLayout(CommentBanner.this).setVisibility(View.GONE);
                CommentBanner.getShowLayout2(CommentBanner.this).setVisibility(View.GONE);
                CommentBanner.getCommentLayout(CommentBanner.this).setVisibility(View.GONE);
                CommentBanner.getRecordLayout(CommentBanner.this).setVisibility(View.VISIBLE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(commentInputShow.getWindowToken(), 0);
                }
                setupRecordMode(parentCmtAndReplyUser, handler);
            }
        });
        // Close the reply input
        commentButton.setOnClickListener(new View.OnClickListener() {
            // Closing the reply returns to mode 1 through resetInput.
            public void onClick(View view) {
                resetInput();
            }
        });
        commentInputShow
                .setHint(activity.getString(R.string.replayfloorhost) + " "
                        + parentCmtAndReplyUser.split("_>GXT<_")[1] + ":");
        // Submit reply on the send action or the Enter key
        commentInputShow
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Same key handling as the comment input: a hardware Enter is handled on
                        // key down only, together with the send action.
                        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                            if ((actionId == EditorInfo.IME_ACTION_SEND)
                                    || (actionId == EditorInfo.IME_NULL)) {
                                final InputMethodManager inputMethodManager = (InputMethodManager) activity
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager
                                        .hideSoftInputFromWindow(
                                                activity.getCurrentFocus()
                                                        .getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                String com = commentInputShow.getText()
                                        .toString().trim();
                                if (com == null || "".equals(com)) {
                                    activity.showToast(activity
                                            .getString(R.string.pleasecomment));
                                } else {
                                    // Clean up temp recording file before submitting
                                    File f = new File(
                                            StoragePaths.recordTempDir, "cmt2.mp3");
                                    // The text reply goes through the voice upload, which attaches
                                    // cmt2.mp3 if it exists, so the file is deleted first to send
                                    // text only.
                                    if (f.exists()) {
                                        f.delete();
                                    }
                                    submitVoiceComment(com);
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
        // The reply box gets focus at once, and the keyboard opens 100 ms later on a one-shot
        // Timer, as in the answer-label listener.
        commentInputShow.setFocusable(true);
        commentInputShow.requestFocus();
        final Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            public void run() {
                inputMethodManager.showSoftInput(commentInputShow, 0);
                Log.d("GXT", "软键盘显示");
                keyboardTimer.cancel();
            }
        }, 100);
    }

    /**
     * Sets up the record panel. The close image fully resets the input, and the back image calls
     * setupSubCommentMode again with the same tag. When a recording ends, it is uploaded with no
     * text. Each call replaces the earlier listeners because setOnClickListener and the recorder
     * setter both keep a single listener.
     */
    public void setupRecordMode(final String tag, final Handler handler) {
        try {
            findViewById(R.id.img_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetInput();
                }
            });
            findViewById(R.id.backcmt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentBanner.this.setupSubCommentMode(activity, tag, handler);
                }
            });
            recordButton.setAudioFinishRecorderListener(new AudioRecordButton.RecordFinishListener() {
                @Override
                public void onRecordFinished(float seconds, String filePath) {
                    // The filePath reported here is only logged; submitVoiceComment reads cmt2.mp3
                    // from recordTempDir.
                    Log.d("GXT", "时间 " + seconds + "  " + filePath);
                    CommentBanner.this.submitVoiceComment(null);
                }
            });
        } catch (Exception e) {
            // getMessage can be null, so the message logged for a failed setup may be empty.
            Log.e("GXT", e.getMessage());
        }
    }

    /**
     * Uploads a comment, with an optional photo, to the comment endpoint.
     *
     * @param photoPath the local path of the photo to attach (may be empty for text-only)
     * @param comment   the comment text
     */
    private void uploadCommentWithPhoto(String photoPath, final String comment) {
        // The upload runs without a file when the path is null or empty, so one method covers both
        // text-only and photo comments.
        final File pfile;
        if (!StringUtil.isStringEmpty(photoPath)) {
            pfile = new File(photoPath);
        } else {
            pfile = null;
        }
        // Check login state
        loginUser = AppCache.getMember();
        // The logged-out case sends 15, the same code as a failed upload, and does not show the
        // loading dialog.
        if (loginUser == null) {
            handler.sendEmptyMessage(15);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("customer_id", loginUser.getCustomer_id());
        map.put("comment", comment);
        map.put("customer_phone", loginUser.getCustomer_phone());
        map.put("version", StatisHelper.getVersion());
        map.put("os_type", StatisHelper.platformType);
        map.put("product_detail_id", productDetailId);
        // The loading dialog is shown before the request, and each callback closes it, so each
        // outcome dismisses it once.
        activity.showLoadingDialog();
        HttpHelper.uploadFileRaw(
                ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentadd.json"),
                "photo",
                pfile,
                map,
                new AbstractResultCallback() {
                    @Override
                    public void failure(String error) {
                        getHandler(CommentBanner.this).sendEmptyMessage(15);
                        activity.dismissLoadingDialog();
                    }

                    @Override
                    public void success(JsonObject result) {
                        // After a successful upload, the three crop and camera temp files are
                        // deleted. pendingImagePath is not cleared here; it stays set until
                        // resetInput or the clear choice.
                        getHandler(CommentBanner.this).sendEmptyMessage(14);
                        FileUtil.deleteRecursive(
                                PicselectorBean.crop4net_filepath);
                        FileUtil.deleteRecursive(
                                PicselectorBean.cropfilepath);
                        FileUtil.deleteRecursive(
                                PicselectorBean.photosrcuri_filepath);
                        activity.dismissLoadingDialog();
                        getHandler(CommentBanner.this).sendEmptyMessage(55);
                    }
                });
    }

    /**
     * Returns to mode 1 from any mode: it shows the summary bar, empties the comment text,
     * rebuilds the hint from replyToName, hides the keyboard, and drops the pending photo and the
     * draft. It calls activity.getString, so bindActivity or setupSubCommentMode must have run
     * before.
     */
    public void resetInput() {
        showLayout.setVisibility(View.VISIBLE);
        showLayout2.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);
        mode = 1;
        commentInput.setText("");
        if (StringUtil.isStringEmpty(replyToName)) {
            commentInput.setHint(activity.getString(R.string.replayfloorhost)
                    + " ");
        } else {
            commentInput.setHint(activity.getString(R.string.replayfloorhost)
                    + " " + replyToName + ":");
        }
        // The reply box's window token is used because the banner's views all share one window, so
        // this hides the keyboard whichever box has focus.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    commentInputShow.getWindowToken(), 0);
        }
        // Clearing the static fields also affects any other CommentBanner instance and the next
        // bindActivity, which then opens in mode 1.
        pendingImagePath = null;
        photoButton.setImageResource(R.drawable.pdtl_photo);
        draftComment = null;
    }

    /**
     * These static accessors take the banner as an argument; the anonymous listeners and callbacks
     * above read and change its private state through them.
     */
    public static RelativeLayout getShowLayout(CommentBanner b) {
        return b.showLayout;
    }

    public static RelativeLayout getShowLayout2(CommentBanner b) {
        return b.showLayout2;
    }

    public static RelativeLayout getCommentLayout(CommentBanner b) {
        return b.commentLayout;
    }

    public static RelativeLayout getRecordLayout(CommentBanner b) {
        return b.recordLayout;
    }

    public static Handler getHandler(CommentBanner b) {
        return b.handler;
    }

    public static String getProductDetailId(CommentBanner b) {
        return b.productDetailId;
    }

    public static String getParentCommentId(CommentBanner b) {
        return b.parentCommentId;
    }

    public static String getAdmireState(CommentBanner b) {
        return b.admireState;
    }

    /**
     * Returns the value it stored, so a call can be chained; the like callbacks ignore the
     * returned value.
     */
    public static String setAdmireState(CommentBanner b, String state) {
        b.admireState = state;
        return state;
    }

    /**
     * The two invoke methods let code holding only a banner reference trigger the private
     * cancel-like and like requests.
     */
    public static void invokeCancelAdmire(CommentBanner b) {
        b.postCancelAdmire();
    }

    public static void invokeAdmire(CommentBanner b) {
        b.postAdmire();
    }

    /**
     * Other classes that hold a banner use this to run the private comment upload, with the same
     * login check and handler codes.
     */
    public static void submitComment(CommentBanner b, String photoPath, String comment) {
        b.uploadCommentWithPhoto(photoPath, comment);
    }

}
