/*
 * Runs the comment bar under a column detail page. It switches between a collapsed bar, a text box
 * with an optional photo, a reply box and a voice recorder, and stores the current choice in mode.
 * setupCommentBar and openSubCommentMode must run before any listener fires, because they supply
 * the activity, the Handler and the ids that every request reads. Each request posts to a server
 * path through HttpRequestHelper or HttpHelper. The result reaches the caller only as numbered
 * messages sent to its Handler. The static photoPath and savedComment carry the chosen photo and a
 * draft from one instance of the bar to the next.
 */
package com.lanmetro.pbook.activity.specol.specolpagedetails;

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

import com.google.gson.JsonObject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;
import com.soundcloud.android.crop.Crop;

import app.net.callback.FileUploadCallback;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.logging.Logger;
import app.stats.StatisHelper;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.StoragePaths;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 专栏详情评论条
 * 
 * */

public class WebCommentBanner extends RelativeLayout implements ActionSheetDialogs.DialogActionListener {

    /**
     * cmtInput holds top-level comments, which are sent with photoPath through sendComment.
     * cmtShowInput holds replies, which are sent through uploadVoiceComment.
     */
    public EditText cmtInput, cmtShowInput;
    /**
     * Set by setupCommentBar or openSubCommentMode and null before that. Listeners and request
     * callbacks dereference it without a check.
     */
    public SpecolWebPageActivity activity;
    public ImageView cmtImage, shareImage, backImage, thumbsImage, photoImage;
    public AudioRecordButton recordButton;
    public LinearLayout recordBar;
    /**
     * Set by both setup methods. openSubCommentMode takes it from the application context rather
     * than the activity. resetCommentBar and the record-bar click skip keyboard hiding while it is
     * null.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Read from AppCache when the view is built, and read again by uploadCommentWithPhoto and
     * uploadVoiceComment before they use it. The JSON requests read a local variable of the same
     * name instead.
     */
    private LoginBackVo loginVo = AppCache.getMember();

    /**
     * 1 means the collapsed bar is showing, 2 the main text input and 3 the reply box. Switching
     * to the recorder leaves it at 3. handleBackPress consumes back only in modes 2 and 3.
     */
    public int mode;
    /**
     * "1" means liked. The thumbs listener treats any other value as not liked, so a click then
     * sends admire.
     */
    private String thumbsState;
    /**
     * parentCommentId is set only by openSubCommentMode and productDetailId only by
     * setupCommentBar. A reply therefore sends the post id that an earlier setupCommentBar stored.
     * floorName feeds every hint that starts "回复 楼主".
     */
    private String parentCommentId, productDetailId, floorName;
    private Handler handler;

    private TextView infoAns;
    private RelativeLayout showLayout, showLayout2, cmtLayout, recordLayout;
    /**
     * Static, so it outlives one banner. setupCommentBar puts it back into cmtInput only when a
     * photo is pending, and resetCommentBar sets it to null.
     */
    public static String savedComment;
    public static final String imageDir = "huisharing" + File.separator + "images"
            + File.separator;
    /**
     * Static and empty at start. A non-empty value means a photo is attached: setupCommentBar then
     * opens in mode 2, and the photo click offers "change" instead of "add". Both resetCommentBar
     * and the Cancel action set it to null.
     */
    public static String photoPath = "";

    /**
     * Inflates specol_comment_banner, while the plain constructor inflates comment_banner. Both
     * then run the same initViews, so both layouts are expected to hold every id it looks up.
     */
    public WebCommentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.specol_comment_banner, this);
        initViews();
    }

    public WebCommentBanner(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_banner, this);
        initViews();
    }

    /** 初始化 */
    private void initViews() {
        // Must run after inflate, because findViewById only finds children that already exist. A
        // missing id leaves its field null.
        infoAns = findViewById(R.id.info_ans);
        showLayout = findViewById(R.id.lay_show);
        showLayout2 = (RelativeLayout) findViewById(R.id.lay_show2);
        recordLayout = (RelativeLayout) findViewById(R.id.lay_record);
        cmtLayout = (RelativeLayout) findViewById(R.id.lay_cmt);
        cmtInput = findViewById(R.id.info_cmt);
        cmtShowInput = (EditText) findViewById(R.id.info_cmt_show);
        backImage = (ImageView) findViewById(R.id.img_show2);
        photoImage = (ImageView) findViewById(R.id.img_photo);
        thumbsImage = (ImageView) findViewById(R.id.img_thumbs);
        shareImage = (ImageView) findViewById(R.id.img_share);
        cmtImage = findViewById(R.id.img_cmt);
        recordBar = findViewById(R.id.record);
        recordButton = findViewById(R.id.recordButton);
    }

    /** 发送子评论 */
    private void submitSubComment(final String productDetailComment) {
        // Builds the JSON body. Member phone and id go in only when someone is logged in. The
        // parent and post ids come from fields set by the two setup methods.
        try {
            JSONObject params = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (null != loginVo) {
                params.put("customer_phone", loginVo.getCustomer_phone());
                params.put("customer_id", loginVo.getCustomer_id());
            }
            params.put("version", StatisHelper.getVersion());
            params.put("os_type", StatisHelper.platformType);
            params.put("parent_comment_id", parentCommentId);
            params.put("product_detail_id", productDetailId);
            params.put("comment", productDetailComment);
            params.put("is_encrypt", "0");
            // These replacements drop a quote just before { or just after }. The comment keeps
            // its escapes.
            String jason = params.toString();
            jason = jason.replace("\"{", "{");
            jason = jason.replace("}\"", "}");
            jason = jason.replace("}\"", "}");
            // Posts the body to subcommentadd with 10000 as the last argument. The callback
            // reports back through the Handler, not through a return value.
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/subcommentadd.json", jason,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String ex) {
                            // Failure sends code 21, which uploadVoiceComment also sends on
                            // failure.
                            getHandler(WebCommentBanner.this).sendEmptyMessage(21);
                        }

                        @Override
                        public void postFileResult(Object response,
                                String strTime,
                                String cacheKey) {
                            try {
                                // When handleResponse returns false, the method stops and sends no
                                // message at all.
                                if (!HttpRequestHelper.handleResponse(activity,
                                        response))
                                    return;
                                // The refresh bean carries type "submit_add", the post id as
                                // cmtid, the parent id as subcmtid and the sent text. It goes out
                                // as message 20, the same message a successful voice reply builds.
                                PaperdetailPartrefreshBean um = new PaperdetailPartrefreshBean();
                                um.type = "submit_add";
                                um.cmtid = getProductDetailId(WebCommentBanner.this);
                                um.subcmtid = getParentCommentId(WebCommentBanner.this);
                                um.context = productDetailComment;
                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = um;
                                getHandler(WebCommentBanner.this).sendMessage(msg);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    },
                    null,
                    10000);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /** 点赞 */
    private void admireRequest() {
        // Builds the same member, version and platform fields as the sub-comment body, but with
        // only the post id and no comment.
        try {
            JSONObject params = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (null != loginVo) {
                params.put("customer_phone", loginVo.getCustomer_phone());
                params.put("customer_id", loginVo.getCustomer_id());
            }
            params.put("version", StatisHelper.getVersion());
            params.put("os_type", StatisHelper.platformType);
            params.put("product_detail_id", productDetailId);
            params.put("is_encrypt", "0");
            String jason = params.toString();
            // Unlike the sub-comment body, this one also has every backslash removed. For example,
            // a value written as "{\"a\":1}" ends up as {"a":1}, a bare nested object.
            jason = jason.replace("\"{", "{");
            jason = jason.replace("}\"", "}");
            jason = jason.replace("\\", "");
            jason = jason.replace("}\"", "}");
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/admire.json", jason,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String ex) {
                            // Failure sends 17, which cancelAdmireRequest also sends, so the
                            // handler cannot tell which request failed.
                            getHandler(WebCommentBanner.this).sendEmptyMessage(17);
                        }

                        @Override
                        public void postFileResult(Object response,
                                String strTime,
                                String cacheKey) {
                            try {
                                if (!HttpRequestHelper.handleResponse(activity,
                                        response))
                                    return;
                                // The state is stored before the messages go out, so a handler
                                // that calls getThumbsState sees "1". Message 16 follows, then 52
                                // with true, and the icon switches to the liked one.
                                setThumbsState(WebCommentBanner.this, "1");
                                getHandler(WebCommentBanner.this).sendEmptyMessage(16);

                                // 单独发送点赞状态变化
                                Message m = new Message();
                                m.what = 52;
                                m.obj = true;
                                getHandler(WebCommentBanner.this).sendMessage(m);
                                // 更新UI点赞状态为已点赞
                                thumbsImage
                                        .setImageResource(R.drawable.pdtl_thumbsed);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    null,
                    10000);
        }
        catch (Exception e) {

        }
    }

    /** 取消点赞 */
    private void cancelAdmireRequest() {
        // Mirrors admireRequest but posts to admiredel. On success it stores "0", sends 16 and
        // then 52 with false, and shows the unliked icon.
        try {
            JSONObject params = new JSONObject();
            LoginBackVo loginVo = AppCache.getMember();
            if (null != loginVo) {
                params.put("customer_phone", loginVo.getCustomer_phone());
                params.put("customer_id", loginVo.getCustomer_id());
            }
            params.put("version", StatisHelper.getVersion());
            params.put("os_type", StatisHelper.platformType);
            params.put("product_detail_id", productDetailId);
            params.put("is_encrypt", "0");
            String jason = params.toString();
            jason = jason.replace("\"{", "{");
            jason = jason.replace("}\"", "}");
            jason = jason.replace("\\", "");
            jason = jason.replace("}\"", "}");
            HttpRequestHelper.sendPostJson(
                    "/systemutil/readingpaper/admiredel.json", jason,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String ex) {
                            getHandler(WebCommentBanner.this).sendEmptyMessage(17);
                        }

                        @Override
                        public void postFileResult(Object response,
                                String strTime,
                                String cacheKey) {
                            try {
                                if (!HttpRequestHelper.handleResponse(activity,
                                        response))
                                    return;
                                setThumbsState(WebCommentBanner.this, "0");
                                getHandler(WebCommentBanner.this).sendEmptyMessage(16);
                                // 单独发送点赞状态变化
                                Message m = new Message();
                                m.what = 52;
                                m.obj = false;
                                getHandler(WebCommentBanner.this).sendMessage(m);
                                // 更新UI点赞状态为未点赞
                                thumbsImage
                                        .setImageResource(R.drawable.pdtl_thumbs);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    null,
                    10000);
        }
        catch (Exception e) {

        }
    }

    /** 上传评论且带图片 */
    private void uploadCommentWithPhoto(String url, String content) {
        // An empty url gives a null file, which is passed to the upload, so a comment can go out
        // without a photo.
        File newFile;
        if (!StringUtil.isStringEmpty(url)) {
            newFile = new File(url);
        }
        else {
            newFile = null;
        }
        // With nobody logged in it sends 15, the same code as an upload failure, and makes no
        // request.
        loginVo = AppCache.getMember();
        if (loginVo == null) {
            handler.sendEmptyMessage(15);
            return;
        }
        // Form fields for a top-level comment. There is no parent_comment_id, so this goes to
        // commentadd and not to a sub-comment path.
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", loginVo.getCustomer_id());
        params.put("comment", content);
        params.put("customer_phone", loginVo.getCustomer_phone());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        params.put("product_detail_id", productDetailId);

        // The loading indicator shows before the upload, and both callbacks dismiss it.
        activity.showLoading();

        HttpHelper.uploadFileRaw(ApiPaths.prefixBaseUrl(
                "/systemutil/readingpaper/commentadd.json"),
                "photo",
                newFile,
                params,
                new AbstractResultCallback() {
                    @Override
                    public void failure(String ex) {
                        getHandler(WebCommentBanner.this).sendEmptyMessage(15);
                        activity.dismissLoading();
                    }

                    @Override
                    public void success(JsonObject response) {
                        // On success it sends 14, deletes the cropped and captured image files
                        // named in PicselectorBean, dismisses loading and then sends 55. It does
                        // not clear photoPath; resetCommentBar does that.
                        getHandler(WebCommentBanner.this).sendEmptyMessage(14);
                        FileUtil.deleteRecursive(PicselectorBean.crop4net_filepath);// 删除剪切后的图片
                        FileUtil.deleteRecursive(PicselectorBean.cropfilepath);// 删除剪切后的图片
                        FileUtil.deleteRecursive(PicselectorBean.photosrcuri_filepath);// 删除拍照的图片
                        activity.dismissLoading();
                        getHandler(WebCommentBanner.this).sendEmptyMessage(55);
                    }
                });
    }

    /**
     * 处理Back
     */
    public boolean handleBackPress() {
        // Returns true when it used the back press to collapse the bar. For example, in mode 3 the
        // first back calls resetCommentBar, which sets mode 1 and returns true; a second back
        // returns false.
        if (mode == 2 || mode == 3) {
            resetCommentBar();
            return true;
        }
        return false;
    }

    /**
     * 更新评论条状态
     */
    public void setCommentState(String thumbsState, String floorName) {
        // Only "1" shows the liked icon. The hint is "回复 楼主 " when floorName is empty; otherwise a
        // floorName of "floor3" gives "回复 楼主 floor3:". setupCommentBar and resetCommentBar repeat
        // the same hint rule.
        this.thumbsState = thumbsState;
        this.floorName = floorName;
        if (this.thumbsState.equals("1")) {
            thumbsImage.setImageResource(R.drawable.pdtl_thumbsed);
        }
        else {
            thumbsImage.setImageResource(R.drawable.pdtl_thumbs);
        }
        if (StringUtil.isStringEmpty(this.floorName)) {
            cmtInput.setHint("回复 楼主 ");
        }
        else {
            cmtInput.setHint("回复 楼主 " + this.floorName + ":");
        }
    }

    /**
     * 加载图片
     */
    public void loadPhoto(String url) {
        // Draws the file at url into the photo button through DrawableUtil.
        DrawableUtil.displayFile(photoImage, url);
    }

    /**
     * 发送语音评论
     */
    public void uploadVoiceComment(String comment) {
        // Posts to subcommentaddv2 with the file under the field "voice". A null or empty comment
        // is sent as "". The file is always cmt2.mp3 in the record temp directory and is sent only
        // when it exists. A finished recording calls this with null and sends the audio. A text
        // reply deletes that file first and so sends only text.
        try {
            Map<String, String> params = new HashMap<String, String>();
            loginVo = AppCache.getMember();
            if (null != loginVo.getCustomer_id()) {
                params.put("customer_id", loginVo.getCustomer_id());
                params.put("customer_phone", loginVo.getCustomer_phone());
            }
            params.put("version", StatisHelper.getVersion());
            params.put("os_type", StatisHelper.platformType);
            params.put("parent_comment_id", parentCommentId);
            params.put("product_detail_id", productDetailId);
            if (StringUtil.isStringNotEmpty(comment))
                params.put("comment", comment);
            else
                params.put("comment", "");

            File newFile = new File(StoragePaths.recordTempDir, "cmt2.mp3");
            if (!newFile.exists())
                newFile = null;

            HttpHelper
                    .uploadFileRaw(
                            ApiPaths.prefixBaseUrl("/systemutil/readingpaper/subcommentaddv2.json"),
                            "voice", newFile, params,
                            new AbstractResultCallback() {
                                @Override
                                public void failure(String ex) {
                                    Log.d("WCB", "上传失败 " + ex);
                                    getHandler(WebCommentBanner.this).sendEmptyMessage(21);
                                }

                                // Success does not pass through handleResponse, unlike
                                // submitSubComment. It builds the same message 20, with context
                                // set to the comment, which is null for a voice reply.
                                @Override
                                public void success(JsonObject response) {
                                    try {
                                        PaperdetailPartrefreshBean um = new PaperdetailPartrefreshBean();
                                        um.type = "submit_add";
                                        um.cmtid = getProductDetailId(WebCommentBanner.this);
                                        um.subcmtid = getParentCommentId(WebCommentBanner.this);
                                        um.context = comment;
                                        Message msg = new Message();
                                        msg.what = 20;
                                        msg.obj = um;
                                        getHandler(WebCommentBanner.this).sendMessage(msg);
                                    }
                                    catch (Exception e) {
                                        Logger.e(e);
                                    }
                                }
                            });
        }
        catch (Exception e) {
            Logger.e(e);
        }
    }

    /** 设置回复楼层*/
    public void setFloorHint(String floorName) {
        // Stores the name for later hints but rewrites infoAns only while it is visible. It does
        // not touch the cmtInput hint.
        this.floorName = floorName;
        if (infoAns.getVisibility() == View.VISIBLE)
            infoAns.setText("回复 楼主 " + this.floorName + ":");
    }

    /** 评论条和按钮初始化 */
    public void setupCommentBar(final SpecolWebPageActivity activity,
            String productDetailId, final Handler handler) {
        // Stores the page, the post id and the Handler used by every later request. The starting
        // mode comes from the static photoPath: empty gives mode 1 with only showLayout visible;
        // otherwise mode 2 restores any draft and shows the photo.
        this.activity = activity;
        this.productDetailId = productDetailId;
        this.handler = handler;
        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (StringUtil.isStringEmpty(photoPath)) {
            showLayout.setVisibility(View.VISIBLE);
            showLayout2.setVisibility(View.GONE);
            cmtLayout.setVisibility(View.GONE);
            mode = 1;
        }
        else {
            showLayout.setVisibility(View.GONE);
            showLayout2.setVisibility(View.VISIBLE);
            mode = 2;
            cmtInput.setFocusable(true);
            if (StringUtil.isStringNotEmpty(savedComment))
                cmtInput.setText(savedComment);
            loadPhoto(photoPath);
        }
        // 更新回复楼主摘要
        if (StringUtil.isStringEmpty(floorName)) {
            cmtInput.setHint("回复 楼主 ");
        }
        else {
            cmtInput.setHint("回复 楼主 " + floorName + ":");
        }

        // 点赞
        thumbsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in sends 25 and nothing else. Otherwise the click toggles the like,
                // choosing cancelAdmire when the state is "1" and admire when it is anything else.
                if (AppCache.getMember() == null) {
                    handler.sendEmptyMessage(25);
                    return;
                }
                if (getThumbsState(WebCommentBanner.this).equals("1"))
                    cancelAdmire(WebCommentBanner.this);
                else
                    admire(WebCommentBanner.this);
            }
        });

        // 收起评论框
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCommentBar();
            }
        });

        // 分享
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is left to the Handler through code 23.
                getHandler(WebCommentBanner.this).sendEmptyMessage(23);
            }
        });

        // 添加图片
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo it opens the add-picture sheet, otherwise the change-photo sheet.
                // Both report the choice back to onActionSelected on this banner.
                if (!StringUtil.isStringNotEmpty(photoPath))
                    ActionSheetDialogs.showAddPicDialog(WebCommentBanner.this.activity,
                            WebCommentBanner.this);
                else
                    ActionSheetDialogs.showPhotoChangeDialog(WebCommentBanner.this.activity,
                            WebCommentBanner.this);
            }
        });

        // 回复楼主监听
        cmtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a call without a key event, or the key-down call of one, is handled, so the
                // down and up calls for one key press start at most one upload.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {
                        // 发送信息
                        ((InputMethodManager) WebCommentBanner.this.activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(WebCommentBanner.this.activity
                                        .getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        // After trimming, blank text shows a toast and the listener returns false.
                        // Otherwise the text is sent with the current photoPath, and the listener
                        // returns true only in that case.
                        String comment = cmtInput.getText().toString().trim();
                        if (comment == null || "".equals(comment)) {
                            WebCommentBanner.this.activity.showToast(
                                    WebCommentBanner.this.activity.getString(R.string.pleasecomment));
                        }
                        else {
                            sendComment(WebCommentBanner.this, photoPath, comment);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // 回复
        infoAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in sends 25. Otherwise it opens mode 2, focuses cmtInput and shows
                // any pending photo.
                if (AppCache.getMember() == null) {
                    getHandler(WebCommentBanner.this).sendEmptyMessage(25);
                }
                else {
                    showLayout.setVisibility(View.GONE);
                    showLayout2.setVisibility(View.VISIBLE);
                    mode = 2;
                    cmtInput.setFocusable(true);
                    cmtInput.requestFocus();
                    // The Timer asks for the keyboard 100 after the focus request. After its
                    // single run it cancels itself, which ends the Timer's thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            inputMethodManager.showSoftInput(cmtInput, 0);
                            Log.d("WCB", "软键盘显示");
                            timer.cancel();
                        }
                    }, 100);
                    if (StringUtil.isStringNotEmpty(photoPath))
                        loadPhoto(photoPath);
                }
            }
        });
    }

    @Override
    public void onActionSelected(int action) {
        // 0 opens the image picker through Crop, 1 starts the camera with output written to
        // PicselectorBean.photosrcuri and request code 1, and 3 drops the photo and restores the
        // default icon. The activity handles the results of 0 and 1, and any other action number
        // does nothing.
        switch (action) {
            case 0:// 选择图片
                Crop.pickImage(activity);
                break;
            case 1:// 照相
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        PicselectorBean.photosrcuri);
                activity.startActivityForResult(intent, 1);
                break;
            case 3:// Cancel
                photoPath = null;
                photoImage.setImageResource(R.drawable.pdtl_photo);
                break;
        }
    }

    /**
     * 进入回复模式
     *
     * @param activity 所在页面
     * @param productDetailId_comment_id_NO 父评论编号与楼主名，以分隔符连接
     * @param handler 消息处理
     */
    public void openSubCommentMode(final SpecolWebPageActivity activity,
            final String productDetailId_comment_id_NO,
            final Handler handler) {
        // Switches to mode 3 with only cmtLayout visible. It keeps the parent comment id for the
        // reply requests but reuses the productDetailId stored by setupCommentBar.
        this.activity = activity;
        inputMethodManager = (InputMethodManager) ApplicationController
                .getInstance().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The argument must have the form "<parent id>_>GXT<_<floor name>". For example,
        // "c42_>GXT<_floor3" gives parentCommentId "c42", and below it the hint "回复 楼主 floor3:".
        // If the separator is missing, index 1 in the hint line throws.
        parentCommentId = productDetailId_comment_id_NO.split("_>GXT<_")[0];
        this.handler = handler;
        showLayout.setVisibility(View.GONE);
        showLayout2.setVisibility(View.GONE);
        cmtLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
        mode = 3;

        // 回复楼主录音方案
        recordBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLayout.setVisibility(View.GONE);
                showLayout2.setVisibility(View.GONE);
                cmtLayout.setVisibility(View.GONE);
                recordLayout.setVisibility(View.VISIBLE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(
                            cmtShowInput.getWindowToken(), 0);
                bindRecordListeners(productDetailId_comment_id_NO, handler);
            }
        });
        // The comment icon here collapses the whole bar back to mode 1.
        cmtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCommentBar();
            }
        });
        cmtShowInput.setHint("回复 楼主 " + productDetailId_comment_id_NO.split("_>GXT<_")[1] + ":");
        cmtShowInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same guard as the main input: the key-up call of a key press is ignored.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {
                        // 发送信息
                        ((InputMethodManager) WebCommentBanner.this.activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(WebCommentBanner.this.activity
                                        .getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        String comment = cmtShowInput.getText().toString().trim();
                        if (comment == null || "".equals(comment)) {
                            WebCommentBanner.this.activity.showToast(
                                    WebCommentBanner.this.activity.getString(R.string.pleasecomment));
                        }
                        else {
                            // Deleting any leftover recording first means uploadVoiceComment finds
                            // no file and sends a text-only reply.
                            File newFile = new File(StoragePaths.recordTempDir, "cmt2.mp3");
                            if (newFile.exists())
                                newFile.delete();
                            uploadVoiceComment(comment);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        cmtShowInput.setFocusable(true);
        cmtShowInput.requestFocus();
        // Uses the same delayed, self-cancelling keyboard request as the main input, aimed at
        // cmtShowInput.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(cmtShowInput, 0);
                Log.d("WCB", "软键盘显示");
                timer.cancel();
            }
        }, 100);

    }

    /**
     * 绑定录音监听器
     */
    public void bindRecordListeners(
            final String productDetailId_comment_id_NO,
            final Handler handler) {
        // img_record collapses the bar completely. backcmt calls openSubCommentMode again with the
        // same argument, which goes back to the reply text box and registers its listeners again.
        try {
            final View recordBtn = findViewById(R.id.img_record);
            recordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCommentBar();
                }
            });
            View backBtn = findViewById(R.id.backcmt);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSubCommentMode(activity,
                            productDetailId_comment_id_NO, handler);
                }
            });

            // The recorder reports its file path, but the path is only logged. uploadVoiceComment
            // reads the fixed cmt2.mp3 in the record temp directory and sends it with an empty
            // comment.
            recordButton
                    .setAudioFinishRecorderListener(new AudioRecordButton.RecordFinishListener() {
                        @Override
                        public void onRecordFinished(float second,
                                String filePath) {
                            Log.d("WCB", "时间 " + second + "  " + filePath);
                            uploadVoiceComment(null);
                        }
                    });
        }
        catch (Exception e) {
            Log.e("WCB", e.getMessage());
        }
    }

    /** 重置评论条 */
    public void resetCommentBar() {
        // Returns to mode 1 with only showLayout visible, clears cmtInput, rebuilds its hint from
        // floorName and hides the keyboard. It also drops the static photo and draft, so the next
        // setupCommentBar starts collapsed. cmtShowInput keeps its text.
        showLayout.setVisibility(View.VISIBLE);
        showLayout2.setVisibility(View.GONE);
        cmtLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);
        mode = 1;
        cmtInput.setText("");
        if (StringUtil.isStringEmpty(floorName))
            cmtInput.setHint("回复 楼主 ");
        else
            cmtInput.setHint("回复 楼主 " + floorName + ":");
        // 隐藏输入法
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(
                    cmtShowInput.getWindowToken(), 0);
        photoPath = null;
        photoImage.setImageResource(R.drawable.pdtl_photo);
        savedComment = null;
    }

    /** 发送评论 */
    public static void sendComment(WebCommentBanner commentBar, String image, String value) {
        // Static entry used by the main input listener. image may be empty, in which case the
        // comment goes out with no photo.
        commentBar.uploadCommentWithPhoto(image, value);
    }

    /** 点赞 */
    public static void admire(WebCommentBanner commentBar) {
        commentBar.admireRequest();
    }

    /** 取消点赞 */
    public static void cancelAdmire(WebCommentBanner commentBar) {
        commentBar.cancelAdmireRequest();
    }

    /** 点赞状态 */
    public static String setThumbsState(WebCommentBanner commentBar, String thumbsState) {
        // Returns the value it just stored. The like callbacks call it before they send their
        // messages.
        commentBar.thumbsState = thumbsState;
        return commentBar.thumbsState;
    }

    /** 获取点赞状态 */
    public static String getThumbsState(WebCommentBanner commentBar) {
        return commentBar.thumbsState;
    }

    /** 获取handler */
    public static Handler getHandler(WebCommentBanner commentBar) {
        // Null until one of the setup methods runs. Every request callback sends its messages
        // through it.
        return commentBar.handler;
    }

    /** 获取父评论编号 */
    public static String getParentCommentId(WebCommentBanner commentBar) {
        // Null until openSubCommentMode has split its argument.
        return commentBar.parentCommentId;
    }

    /** 获取帖子编号*/
    public static String getProductDetailId(WebCommentBanner commentBar) {
        return commentBar.productDetailId;
    }

    /**
     * These four getters expose the sub-layouts so outside code can change which one is visible.
     * Doing so does not update mode.
     */
    public static RelativeLayout getRecordLayout(WebCommentBanner commentBar) {
        return commentBar.recordLayout;
    }

    public static RelativeLayout getCmtLayout(WebCommentBanner commentBar) {
        return commentBar.cmtLayout;
    }

    public static RelativeLayout getShowLayout2(WebCommentBanner commentBar) {
        return commentBar.showLayout2;
    }

    public static RelativeLayout getShowLayout(WebCommentBanner commentBar) {
        return commentBar.showLayout;
    }

}
