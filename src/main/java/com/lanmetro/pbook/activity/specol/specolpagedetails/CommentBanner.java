/*
 * Drives a bottom bar under a page that switches between four panels: a collapsed bar, a top-level
 * comment editor with an optional photo, a reply editor, and a voice-recording panel. The current
 * panel is tracked by the mode field (1, 2 or 3) and by which layouts are visible.
 * setupCommentBanner must run first: it stores the activity, page id and Handler, and wires the
 * like, share, photo, keyboard and send listeners. startSubComment later switches to a reply to
 * one comment, and bindRecordListeners adds the voice panel. Every network outcome is reported
 * back only as a numbered Handler message, sometimes carrying a PaperdetailPartrefreshBean or a
 * Boolean, while the two static pending fields keep an unsent photo path and text shared by all
 * instances.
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

import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.StoragePaths;
import app.util2.ApiPaths;
import app.util2.StringUtil;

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
 * 评论栏：点赞、分享、发表评论（可附图片）以及楼中回复（文字或语音）。
 */
public class CommentBanner extends RelativeLayout implements ActionSheetDialogs.DialogActionListener {
    /**
     * Owning screen, set by setupCommentBanner and replaced by startSubComment. It is used for
     * dialogs, toasts, the progress dialog, hiding the keyboard and starting the camera or picker.
     */
    public SpecolPageActivity activity;

    /**
     * Page id sent with every request. Only setupCommentBanner sets it, so a reply started through
     * startSubComment carries whatever setup stored earlier.
     */
    private String productDetailId;
    /**
     * Id of the comment being replied to, taken by startSubComment from the part of its argument
     * before the separator. Both reply uploads send it as parent_comment_id.
     */
    private String parentCommentId;

    public ImageView showImage;
    public ImageView photoImage;
    public ImageView thumbsImage;
    public ImageView shareImage;
    private TextView infoAnswer;
    /**
     * Name used in the reply hints as "回复 楼主 <name>:"; when it is empty the hint ends after "楼主 ".
     */
    private String floorName;

    /**
     * "1" when the page is liked, anything else otherwise. It is set by setReplyTarget and by the
     * like and unlike callbacks, and the like button reads it to pick which request to send.
     */
    private String admired;

    // need reset when dismiss
    public static  String pendingText;

    // comment: show panel
    private RelativeLayout showLayout;

    // answer: show panel
    private RelativeLayout showLayout2;
    public EditText cmtShowInput;

    // mode: comment
    private RelativeLayout cmtLayout;

    // mode: record
    private RelativeLayout recordLayout;
    public AudioRecordButton recordButton;
    public LinearLayout recordContainer;
    public ImageView cmtImage;

    public EditText cmtInput;
    public final static String imageDir = "huisharing" + File.separator + "images" + File.separator;
    /**
     * Path of the photo attached to a top-level comment; being static, it outlives this view. When
     * it is non-empty, setupCommentBanner reopens the editor with the preview, and the photo
     * button shows the change dialog instead of the add dialog. resetInput and delete action 3 set
     * it to null.
     */
    public static String pendingPhotoPath = "";
    public InputMethodManager inputManager;
    /**
     * Member read at construction. uploadComment and sendVoiceComment read AppCache again before
     * use, so a login after construction is picked up.
     */
    private LoginBackVo loginInfo = AppCache.getMember();
    /**
     * Receiver of all result messages. It is replaced by both setupCommentBanner and
     * startSubComment, so whichever ran last gets the callbacks.
     */
    private Handler handler;
    /**
     * 1 is the collapsed bar, 2 the top-level editor and 3 the reply editor; closeEditorIfOpen
     * treats 2 and 3 as open. Opening the voice panel does not change it, so it stays 3 there.
     */
    public int mode;

    public CommentBanner(Context context) {
        super(context);

        //调用设置样式
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as parent, so the findViewById calls in bindViews
        // search its children. Both constructors inflate before binding for that reason.
        inflater.inflate(R.layout.comment_banner, this);

        bindViews();
    }

    public CommentBanner(Context context, AttributeSet attrs) {

        super(context, attrs);

        //调用设置样式
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_banner, this);

        bindViews();
    }

    //为控件绑定id
    private void bindViews() {
        infoAnswer = findViewById(R.id.info_ans);
        showLayout = findViewById(R.id.lay_show);
        showLayout2 = findViewById(R.id.lay_show2);
        recordLayout = findViewById(R.id.lay_record);
        cmtLayout = findViewById(R.id.lay_cmt);
        cmtInput = findViewById(R.id.info_cmt);
        cmtShowInput = findViewById(R.id.info_cmt_show);

        showImage = findViewById(R.id.img_show2);
        photoImage = findViewById(R.id.img_photo);

        thumbsImage = findViewById(R.id.img_thumbs);
        shareImage = findViewById(R.id.img_share);
        cmtImage = findViewById(R.id.img_cmt);

        recordContainer = findViewById(R.id.record);
        recordButton = findViewById(R.id.recordButton);

    }


    /**
     * Sends a text reply as a JSON body to the sub-comment endpoint. The member fields are only
     * added when someone is logged in; the parent and page ids come from the fields, which
     * startSubComment and setupCommentBanner fill.
     */
    private void sendComment(final String comment){
        try{
            JSONObject jo = new JSONObject();
            LoginBackVo member = AppCache.getMember();
            if(member != null){
                jo.put("customer_phone", member.getCustomer_phone());
                jo.put("customer_id", member.getCustomer_id());
            }
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("parent_comment_id", parentCommentId);
            jo.put("product_detail_id", productDetailId);
            jo.put("comment", comment);
            jo.put("is_encrypt", "0");
            // 输出json创造{非json字符串
            String encryptData = jo.toString().replace("\"{","{").
                    replace("}\"","}").
                    replace("}\"", "}");

            // The body sent here is the JSON text with a quote just before { or just after }
            // removed. The comment text keeps its escapes.
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentadd.json",
                    encryptData,
                    new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String arg0) {
                            // Failure posts a bare message 21, the same code the voice reply posts
                            // on failure.
                            handler.sendEmptyMessage(21);

                        }

                        @Override
                        public void postFileResult(Object result, String houseUrl, String filePath) {
                            try {
                                // handleResponse decides whether the reply counts as accepted;
                                // when it returns false, nothing is posted to the handler.
                                if(!HttpRequestHelper.handleResponse(activity, result)){
                                    return;
                                }

                                // 创造返回值信息
                                PaperdetailPartrefreshBean returnbean = new PaperdetailPartrefreshBean();

                                // The bean tells the handler where a reply was added: cmtid holds
                                // the page id, subcmtid the parent comment id and context the
                                // typed text. It is delivered as message 20.
                                returnbean.type = "submit_add";
                                returnbean.cmtid = productDetailId;
                                returnbean.subcmtid = parentCommentId;
                                returnbean.context  = comment;

                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = returnbean;
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    }, null, 10000);

        }catch(Exception e){
            Logger.e(e);
        }
    }

    /**
     * Likes the page. The body carries the member fields when logged in, plus the page id,
     * version, os type and is_encrypt "0".
     */
    private void sendAdmire(){
        try{
            JSONObject jo = new JSONObject();
            LoginBackVo member = AppCache.getMember();
            if(member != null){
                jo.put("customer_phone", member.getCustomer_phone());
                jo.put("customer_id", member.getCustomer_id());
            }
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("product_detail_id", productDetailId);
            jo.put("is_encrypt", "0");

            // 输出json创造{非json字符串
            String encryptData = jo.toString().replace("\"{","{").
                    replace("}\"","}").replace("\\", "").
                    replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/admire.json",
                    encryptData,
                    new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String arg0) {
                            // Failure of both like and unlike posts message 17.
                            handler.sendEmptyMessage(17);

                        }

                        @Override
                        public void postFileResult(Object result, String houseUrl, String filePath) {
                            try {
                                if(!HttpRequestHelper.handleResponse(activity, result)){
                                    return;
                                }

                                // The state flips to "1" before the messages go out, so the next
                                // tap sends the unlike request. Message 16 goes out bare, and 52
                                // carries true as the new like state.
                                admired = "1";
                                handler.sendEmptyMessage(16);

                                Message msg = new Message();
                                msg.what = 52;
                                msg.obj = true;
                                handler.sendMessage(msg);

                                thumbsImage.setImageResource(R.drawable.pdtl_thumbsed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);

        }catch(Exception e){
        }
    }

    /**
     * Mirror of sendAdmire against the admiredel endpoint with the same body. On success admired
     * becomes "0", message 52 carries false and the icon returns to the empty thumb.
     */
    private void sendCancelAdmire(){
        try{
            JSONObject jo = new JSONObject();
            LoginBackVo member = AppCache.getMember();
            if(member != null){
                jo.put("customer_phone", member.getCustomer_phone());
                jo.put("customer_id", member.getCustomer_id());
            }
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("product_detail_id", productDetailId);
            jo.put("is_encrypt", "0");

            // 输出json创造{非json字符串
            String encryptData = jo.toString().replace("\"{","{").
                    replace("}\"","}").replace("\\", "").
                    replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/admiredel.json",
                    encryptData,
                    new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String arg0) {
                            handler.sendEmptyMessage(17);

                        }

                        @Override
                        public void postFileResult(Object result, String houseUrl, String filePath) {
                            try {
                                if(!HttpRequestHelper.handleResponse(activity, result)){
                                    return;
                                }
                                admired = "0";
                                handler.sendEmptyMessage(16);

                                Message msg = new Message();
                                msg.what = 52;
                                msg.obj = false;
                                handler.sendMessage(msg);

                                thumbsImage.setImageResource(R.drawable.pdtl_thumbs);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);

        }catch(Exception e){

        }



    }

    /**
     * Posts a top-level comment as a multipart upload, with the image under the "photo" field. An
     * empty path leaves the file null, so only the text and ids are sent.
     */
    private void uploadComment(String _photoPath, final String comment) {
        File picfile = null;
        if (!StringUtil.isStringEmpty(_photoPath)) {
            picfile = new File(_photoPath);
        }

        // Reads the member again. With nobody logged in it posts message 15, the same code as an
        // upload failure, and returns before the progress dialog is shown.
        loginInfo = AppCache.getMember();
        // loginInfo为null
        if (loginInfo == null) {
            handler.sendEmptyMessage(15);
            return;
        }

        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("customer_id", loginInfo.getCustomer_id()); // 客户ID
        mapParams.put("comment", comment); // 评论内容
        mapParams.put("customer_phone", loginInfo.getCustomer_phone()); // 手机号码

        mapParams.put("version", StatisHelper.getVersion()); // 版本号
        mapParams.put("os_type", StatisHelper.platformType); // 操作系统


        mapParams.put("product_detail_id", productDetailId); // 产品ID


        // Both callbacks dismiss this dialog, so each upload that starts also closes it.
        activity.showProgressDialog();
        HttpHelper.uploadFileRaw(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentadd.json"),
                "photo", picfile, mapParams, new AbstractResultCallback() {
                    @Override
                    public void failure(String t) {
                        handler.sendEmptyMessage(15);
                        activity.dismissProgress();
                    }

                    @Override
                    public void success(JsonObject result) {
                        // On success the order is: message 14, deleting the three cached crop and
                        // camera files, dismissing the dialog, then message 55. pendingPhotoPath
                        // itself is not cleared here.
                        handler.sendEmptyMessage(14);
                        // 删除缓存文件
                        FileUtil.deleteRecursive(PicselectorBean.crop4net_filepath);
                        FileUtil.deleteRecursive(PicselectorBean.cropfilepath);
                        FileUtil.deleteRecursive(PicselectorBean.photosrcuri_filepath);
                        activity.dismissProgress();
                        // 上传成功后通知 handler
                        handler.sendEmptyMessage(55);



                    }
                });
    }

    /**
     * Returns true when an editor (mode 2 or 3) was open and has just been reset to the collapsed
     * bar, and false when nothing changed.
     */
    public boolean closeEditorIfOpen(){
        if(mode == 2 || mode == 3){
            resetInput();
            return true;
        }
        return false;
    }

    /**
     * admired must not be null, since equals is called on it. The two values set the thumb icon
     * and the top-level editor hint; a null or empty floorName gives "回复 楼主 ".
     */
    public void setReplyTarget(String admired, String floorName){
        // update reply target
        this.admired = admired;
        this.floorName = floorName;

        if (admired.equals("1")) {
            thumbsImage.setImageResource(R.drawable.pdtl_thumbsed);
        } else {
            thumbsImage.setImageResource(R.drawable.pdtl_thumbs);
        }

        if (StringUtil.isStringEmpty(this.floorName)) {
            cmtInput.setHint("回复 楼主 ");
        } else {
            cmtInput.setHint("回复 楼主 " + this.floorName + ":");
        }
    }

    // 加载图片到预览框内
    public void loadPhotoPreview(String path){
        // The image is drawn from the file path by DrawableUtil. The path is not stored here;
        // callers keep it in pendingPhotoPath.
        DrawableUtil.displayFile(photoImage, path);
    }

    /*====================记录语音评论================*/
    // recording subcomment
    public void sendVoiceComment(final String comment){
        // Uploads a reply to parentCommentId, attaching the recording if one exists. It is used
        // for text replies from the reply editor and, with null, right after a recording finishes.
        try {
            Map<String, String> mapParams = new HashMap<String, String>();
            loginInfo = AppCache.getMember();
            // The member id and phone are sent only when the cached member has an id.
            if (loginInfo.getCustomer_id() != null) {
                mapParams.put("customer_id", loginInfo.getCustomer_id()); // 客户ID
                mapParams.put("customer_phone", loginInfo.getCustomer_phone());
            }
            mapParams.put("version", StatisHelper.getVersion()); // 版本号
            mapParams.put("os_type", StatisHelper.platformType); // 操作系统
            mapParams.put("parent_comment_id", parentCommentId); // 评论ID
            mapParams.put("product_detail_id", productDetailId); // 报刊详情ID

            // A null or empty comment is sent as "", so a voice-only reply still carries the
            // field.
            if (StringUtil.isStringNotEmpty(comment)) {
                mapParams.put("comment", comment); // 评论内容
            } else {
                mapParams.put("comment", ""); // 评论内容
            }

            // The recording is always looked up as cmt2.mp3 in recordTempDir, whatever path the
            // recorder reports. When that file is absent, the upload goes out with no "voice"
            // part.
            File voiceFile = new File(StoragePaths.recordTempDir, "cmt2.mp3");
            if (!voiceFile.exists()) {
                voiceFile = null;
            }
            HttpHelper.uploadFileRaw(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/subcommentaddv2.json"),
                    "voice", voiceFile, mapParams, new AbstractResultCallback() {

                        @Override
                        public void failure(String t) {
                            Log.d("GXT", "上传失败 " + t);
                            handler.sendEmptyMessage(21);
                        }

                        @Override
                        public void success(JsonObject result) {
                            // Success posts the same message-20 bean as sendComment, without
                            // inspecting the result. For a voice-only reply, context is the null
                            // that was passed in.
                            try {



                                // 创造返回值信息
                                PaperdetailPartrefreshBean returnbean = new PaperdetailPartrefreshBean();

                                returnbean.type = "submit_add";
                                returnbean.cmtid = productDetailId;
                                returnbean.subcmtid = parentCommentId;
                                returnbean.context  = comment;

                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = returnbean;
                                handler.sendMessage(msg);

                            } catch (Exception e) {
                                Logger.e(e);
                            }

                        }
                    });

        }catch(Exception e){
            Logger.e(e);
        }
    }

    /**
     * Changes only the infoAnswer text, and only while that view is visible. The cmtInput hint
     * keeps the old name until setReplyTarget, resetInput or setupCommentBanner sets it again.
     */
    public void setFloorHint(String floorName){
        // update floor hint
        this.floorName = floorName;
        if (infoAnswer.getVisibility()==View.VISIBLE) {
            infoAnswer.setText("回复 楼主 " + this.floorName + ":");
        }
    }

    // 输入框回答
    public void setupCommentBanner(SpecolPageActivity _activity, String _productDetailId, final Handler _handler){
        // These three fields must be set before any listener below fires, because the listeners
        // and the upload callbacks read them.
        this.activity = _activity;
        this.productDetailId = _productDetailId;
        this.handler = _handler;

        final Handler handler = _handler;

        inputManager = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A photo left from an earlier banner reopens the top-level editor (mode 2) with the saved
        // text and its preview. Otherwise the collapsed bar is shown with mode 1.
        if (StringUtil.isStringEmpty(pendingPhotoPath)) {
            showLayout.setVisibility(View.VISIBLE);
            showLayout2.setVisibility(View.GONE);
            cmtLayout.setVisibility(View.GONE);
            mode = 1;
        }else{
            // 还原富评论状态
            showLayout.setVisibility(View.GONE);
            showLayout2.setVisibility(View.VISIBLE);
            mode = 2;

            cmtInput.setFocusable(true);

            // 还原输入文本框内容
            if(StringUtil.isStringNotEmpty(pendingText)){
                cmtInput.setText(pendingText);
            }
            // 加载已有图片
            loadPhotoPreview(pendingPhotoPath);

        }

        // 重置提示信息
        if (StringUtil.isStringEmpty(floorName)) {
            cmtInput.setHint("回复 楼主 ");
        } else {
            cmtInput.setHint("回复 楼主 " + floorName + ":");
        }

        // 给点赞按钮添加监听
        thumbsImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginBackVo member = AppCache.getMember();
                if(member==null){
                    handler.sendEmptyMessage(25);
                }else{
                    // admired is only assigned by setReplyTarget and the like callbacks, so
                    // setReplyTarget has to run before the first tap here.
                    if (admired.equals("1")) {
                        sendCancelAdmire();
                    } else {
                        sendAdmire();
                    }
                }
            }
        });

        // 给键盘按钮的监听
        showImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                resetInput();

            }
        });

        // 给纸飞机添加监听
        shareImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sharing is left entirely to the handler through message 23.
                CommentBanner.this.handler.sendEmptyMessage(23);

            }
        });
        // 给添加图片按钮添加监听
        photoImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                //弹出底部更换图片弹出layer
                if (!StringUtil.isStringNotEmpty(pendingPhotoPath)) {
                    ActionSheetDialogs.showAddPicDialog(activity, CommentBanner.this);
                } else {
                    ActionSheetDialogs.showPhotoChangeDialog(activity, CommentBanner.this);
                }
            }
        });

        // 绑定 edittext 快捷键
        cmtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Callbacks without a key event, and key-down events, are acted on. Enter on a
            // hardware keyboard reports IME_NULL for both key down and key up, and the key up is
            // ignored, so one press sends once.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event == null || event.getAction() == KeyEvent.ACTION_DOWN){

                    // 在软键盘按下发送键或回车键，才会触发这个逻辑
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {

                        /////////// 关闭当前View的输入键盘////////////////////
                        InputMethodManager imm = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the text is checked, so it closes even
                        // when an empty comment is refused.
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        // Trimming makes input of only spaces count as empty: "   " becomes "",
                        // the toast is shown and false is returned, leaving the action unhandled.
                        String inputdata = cmtInput.getText().toString().trim();
                        if(inputdata == null || "".equals(inputdata)){
                            activity.showToast(activity.getString(R.string.pleasecomment));
                            return false;
                        }else{
                            // The pending photo, possibly empty, goes with the typed text;
                            // returning true marks the action as handled.
                            uploadComment(pendingPhotoPath, inputdata);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }

                return false;

            }
        });

        // Tapping the collapsed field opens the top-level editor when someone is logged in, and
        // otherwise posts message 25.
        infoAnswer.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View arg0) {
                LoginBackVo member = AppCache.getMember();
                if(member == null){
                    CommentBanner.this.handler.sendEmptyMessage(25);
                }else{
                    showLayout.setVisibility(View.GONE);
                    showLayout2.setVisibility(View.VISIBLE);
                    mode = 2;

                    cmtInput.setFocusable(true);
                    cmtInput.requestFocus();

                    // The keyboard is asked for 100 ms after the focus request, on the timer's own
                    // thread. The task cancels its timer after this single run so that thread
                    // ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask(){
                        public void run() {
                            inputManager.showSoftInput(cmtInput, 0);
                            Log.d("GXT", "软键盘显示");
                            timer.cancel();
                        }
                    }, 100);

                    // A photo kept from before is shown again in the preview.
                    if(StringUtil.isStringNotEmpty(pendingPhotoPath)){
                        loadPhotoPreview(pendingPhotoPath);
                    }
                }
            }

        });
    }

    // implements DialogActionListener
    @Override
    public void onActionSelected(int action){
        // Action codes from the picture dialogs: 0 opens the picker through Crop, 1 starts the
        // camera, and 3 drops the attached photo. Every other value, 2 included, does nothing.
        switch (action) {
            case 0:
                // 本地图片
                Crop.pickImage(activity);


                break;
            case 1:
                // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动相机意图
                // The camera writes its picture to PicselectorBean.photosrcuri, and the result
                // returns to the activity under request code 1.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, PicselectorBean.photosrcuri); // 指定图片输出地址
                activity.startActivityForResult(intent, 1); // 启动时获取返回结果
                break;
            case 3:
                // 删除

                pendingPhotoPath = null;
                photoImage.setImageResource(R.drawable.pdtl_photo);
                break;

            default:
                break;
        }
    }


    // 重置整个XML
    public void resetInput(){
        // Returns every panel to the collapsed bar and mode 1, and clears both static pending
        // fields so a later setupCommentBanner starts collapsed. Only cmtInput is emptied; the
        // reply field cmtShowInput keeps its text.
        showLayout.setVisibility(View.VISIBLE);
        showLayout2.setVisibility(View.GONE);
        cmtLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);


        mode = 1;

        cmtInput.setText("");
        if (StringUtil.isStringEmpty(floorName)) {
            cmtInput.setHint("回复 楼主 ");
        } else {
            cmtInput.setHint("回复 楼主 " + floorName + ":");
        }

        if(inputManager != null){
            // The keyboard is hidden using the reply field's window token. Both fields are
            // children of this view and so share its window.
            inputManager.hideSoftInputFromWindow(cmtShowInput.getWindowToken(), 0);
        }

        pendingPhotoPath = null;
        photoImage.setImageResource(R.drawable.pdtl_photo);

        pendingText = null;
    }

    /**
     * Switches to the reply editor for one comment. parentAndFloor must hold the parent id and
     * floor name joined by "_>GXT<_", or reading index 1 for the hint throws. For "88_>GXT<_3",
     * the parent id becomes "88" and the hint "回复 楼主 3:". Each call registers every listener
     * again, replacing the earlier ones.
     */
    public void startSubComment(final SpecolPageActivity activity,
                                final String parentAndFloor
                                , final Handler handler){
        this.activity = activity;
        // The input service comes from the application context here, rather than from the activity
        // as in setupCommentBanner.
        this.inputManager = (InputMethodManager) ApplicationController.getInstance()
                .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        this.parentCommentId = parentAndFloor.split("_>GXT<_")[0];
        this.handler = handler;

        showLayout.setVisibility(View.GONE);
        showLayout2.setVisibility(View.GONE);
        cmtLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);

        mode = 3;

        // 给输入框"加号"添加语音按钮
        recordContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLayout.setVisibility(View.GONE);
                showLayout2.setVisibility(View.GONE);
                cmtLayout.setVisibility(View.GONE);
                recordLayout.setVisibility(View.VISIBLE);

                // 关闭软键盘
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(cmtShowInput.getWindowToken(), 0);
                }

                bindRecordListeners(parentAndFloor, handler);
            }
        });

        // 给关闭按钮添加监听
        cmtImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                resetInput();
            }
        });

        // 给输入框添加提示
        cmtShowInput.setHint("回复 楼主 " + parentAndFloor.split("_>GXT<_")[1] + ":");
        // 绑定 edittext 快捷键
        cmtShowInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event == null || event.getAction() == KeyEvent.ACTION_DOWN){

                    // 在软键盘按下发送键或回车键，才会触发这个逻辑
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {

                        /////////// 关闭当前View的输入键盘////////////////////
                        InputMethodManager imm = (InputMethodManager)
                                CommentBanner.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(CommentBanner.this.activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        String inputdata = cmtShowInput.getText().toString().trim();
                        if(inputdata == null || "".equals(inputdata)){
                            CommentBanner.this.activity.showToast(CommentBanner.this.activity.getString(R.string.pleasecomment));
                            return false;
                        }else{

                            // 删除缓存录音文件
                            File voicetempFile = new File(StoragePaths.recordTempDir, "cmt2.mp3");
                            if (voicetempFile.exists()) {
                                voicetempFile.delete();
                            }
                            // 上传文字
                            sendVoiceComment(inputdata);

                        }

                        return true;
                    } else {
                        return false;
                    }
                }

                return false;

            }
        });

        cmtShowInput.setFocusable(true);
        cmtShowInput.requestFocus();



        // Same delayed keyboard request as in the collapsed-field listener, here for the reply
        // field.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run() {
                inputManager.showSoftInput(cmtShowInput, 0);
                Log.d("GXT", "软键盘显示");
                timer.cancel();
            }
        }, 100);


    }

    /**
     * Wires the voice panel. Close resets everything, back returns to the text reply through
     * startSubComment with the same arguments, and a finished recording is uploaded at once.
     */
    public void bindRecordListeners(final String parentAndFloor,
                                    final Handler handler){
        try {
            // 关闭的监听，重置输入框状态
            View recordBackImageView = findViewById(R.id.img_record);
            recordBackImageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    resetInput();
                }
            });

            // 返回的监听，回到文字回复状态
            View backcmtlayoutLayout = findViewById(R.id.backcmt);
            backcmtlayoutLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Going back runs all of startSubComment again, which re-registers every reply
                    // listener and reopens the keyboard.
                    startSubComment(activity, parentAndFloor, handler);
                }
            });


            // 录音完后
            recordButton
                    .setAudioFinishRecorderListener(new AudioRecordButton.RecordFinishListener() {

                        @Override
                        public void onRecordFinished(float second, String filePath) {
                            Log.d("GXT", "时间 "+second+"  "+filePath);

                            // The reported filePath is only logged. sendVoiceComment reads
                            // cmt2.mp3 from recordTempDir and sends it with an empty comment.
                            sendVoiceComment(null);
                        }
                    });


        } catch (Exception e1) {
            // An exception while binding is logged under the tag "GXT", and any listeners after
            // the failing step stay unset.
            Log.e("GXT", e1.getMessage());
        }

    }
}
