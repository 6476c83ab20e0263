/*
 * Screen where a user writes a reply to a class task: text plus at most one attachment, which can
 * be an image, a voice recording or a video. Picking or recording an attachment uploads the file
 * at once through uploadFile. The success callback shows the matching preview and stores the
 * returned URL in replyInfo, the single shared slot for the attachment. Deleting a preview empties
 * that slot, and the pickers refuse to open while a preview is shown. Publishing asks for
 * confirmation, then submitReply sends text and attachment as JSON through the presenter.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util2.ApiPaths;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import picturecallback.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.ImageViewActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.CameraActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.lanmetro.pbook.activity.home.classmanage.customer.RecordButton;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.bean.classmanage.UploadFileResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;
import com.luck.picture.lib.entity.LocalMedia;

import compress.CompressListener;
import compress.CompressFilter;
import compress.ImageCompressor;

import contract.TaskCompleteEditView;

import org.greenrobot.eventbus.EventBus;

import app.helpers.CommonUtils;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permission.PermissionListener;

import app.permission.PermissionRequester;

import picker.MediaPicker;

import presenter.TaskCompleteEditPresenter;

import com.gyf.immersionbar.ImmersionBar;

import app.stats.StatisHelper;

import app.widget.ToastUtil;

import app.util.ActionSheetDialogs;
import app.util.StoragePaths;

public class TaskCompleteEditActivity extends MvpBaseActivity<TaskCompleteEditPresenter, TaskCompleteEditView> implements TaskCompleteEditView, AudioManager.RadioListener, ActionSheetDialogs.DialogActionListener {


    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.ll_audio)
    public LinearLayout llAudio;
    @BindView(R.id.radio_btn)
    public WikiRadioBtn radioBtn;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.rl_image)
    public RelativeLayout rlImage;
    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.iv_delete_image)
    public ImageView ivDeleteImage;
    @BindView(R.id.loadingView)
    public LinearLayout loadingView;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    @BindView(R.id.btn_record)
    public RecordButton btnRecord;
    @BindView(R.id.iv_hide)
    public ImageView ivHide;
    @BindView(R.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R.id.iv_select_image)
    public ImageView ivSelectImage;
    @BindView(R.id.iv_record)
    public ImageView ivRecord;
    /**
     * Both are read from the launch intent in onCreate; classId goes with every upload and taskId
     * with the published reply.
     */
    private String classId;
    private String taskId;
    /**
     * Set by the handler when a message with what 60 arrives carrying a view id in arg1; onPlaying
     * shows the audio duration on it.
     */
    private WikiRadioBtn selectedRadioBtn;

    private MessageHandler messageHandler;
    private AudioManager audioManager;

    private ImmersionBar tipPopup;

    /**
     * The reply's only attachment, null when there is none; each successful upload replaces it and
     * either delete button clears it.
     */
    private QuestionOrReplyUploadInfo replyInfo;

    private static final int MSG_SHOW_LOADING = 1;
    private static final int MSG_IMAGE_RESULT = 2;


    private String videoPath;

    /**
     * Built in onCreate with no looper argument, so it runs on the main thread; uploadFile passes
     * it to radioBtn.bind for audio playback.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 60:
                    selectedRadioBtn = findViewById(msg.arg1);
                    break;
                // An empty path means no image was produced, so the user gets a toast instead of
                // an upload; otherwise the file is uploaded as type 0, an image.
                case MSG_IMAGE_RESULT:
                    String path = (String) msg.obj;
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.show(TaskCompleteEditActivity.this, getString(R.string.image_processing_failed));
                    } else {
                        uploadFile(new File(path), "0");
                    }
                    break;
                case MSG_SHOW_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }


    @Override
    public TaskCompleteEditPresenter createPresenter() {
        return new TaskCompleteEditPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_complete_edit);
        // Binding must come before showDimPopup and setupRecordListener, which use view and
        // btnRecord.
        ButterKnife.bind(this);
        audioManager = new AudioManager(this, this);
        messageHandler = new MessageHandler();
        showDimPopup();
        readIntentExtras();
        setupRecordListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none reach the views after the screen is gone.
        messageHandler.removeCallbacksAndMessages(null);
        audioManager.stopProgramIfPlaying(4);
        hideKeyboard();
        if (tipPopup !=null) {
            // The bar is released with the screen.
            tipPopup = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent !=null) {
            // The path comes from the new intent; a frame read from that file becomes the preview
            // thumbnail before the video is uploaded.
            videoPath = intent.getStringExtra("videoPath");
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            Bitmap bitmap;
            try {
                bitmap = mmr.getFrameAtTime();
            } finally {
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
            iv.setImageBitmap(bitmap);
            loadingView.setVisibility(View.VISIBLE);
            // Type 2 makes the upload callback show the video icon over this thumbnail and store
            // the URL as the reply's video.
            uploadFile(new File(videoPath), "2");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The radio service is bound only while the screen is in the foreground, paired with
        // bindRadioService in onResume.
        audioManager.unbindRadioService();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioManager.bindRadioService();
    }

    @OnClick({R.id.iv_back, R.id.tv_publish, R.id.radio_btn, R.id.iv_delete, R.id.iv_delete_image, R.id.iv_select_image, R.id.iv, R.id.iv_video, R.id.iv_record, R.id.iv_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // Publishing happens only from the confirm button of this dialog; cancel just
                // closes it.
                showDialog("", getString(R.string.confirm_to_publish), getString(R.string.cancel), null, getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply();
                    }
                });
                break;
            case R.id.iv_delete:
                // Removing the audio preview also drops the attachment, which lets the pickers
                // open again.
                llAudio.setVisibility(View.GONE);
                replyInfo =null;
                break;
            case R.id.iv_delete_image:
                // Video previews share rlImage with images, so the video icon is hidden only when
                // the removed attachment was a video.
                if (replyInfo !=null && !TextUtils.isEmpty(replyInfo.getVideo())) {
                    ivVideo.setVisibility(View.GONE);
                }
                rlImage.setVisibility(View.GONE);
                replyInfo =null;
                break;
            case R.id.iv_select_image:
                //相机和存储权限
                PermissionRequester.request(TaskCompleteEditActivity.this, new PermissionListener() {
                    @Override
                    public void onGranted(List<String> grantedPermission) {
                        showImagePicker();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }

                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv:
                // Only an image attachment opens full screen; with audio, video or no attachment
                // the tap is ignored.
                if (replyInfo !=null && !TextUtils.isEmpty(replyInfo.getImage())) {
                    ImageViewActivity.start(this, replyInfo.getImage());
                }
                break;
            case R.id.iv_video:
                if (replyInfo !=null && !TextUtils.isEmpty(replyInfo.getVideo())) {
                    Intent i = new Intent(this, VideoPlayActivity.class);
                    i.putExtra("videoPath", replyInfo.getVideo());
                    i.putExtra("onlyPlay",true);
                    startActivity(i);
                }
                break;
            case R.id.iv_record:
                //录音和存储权限
                PermissionRequester.request(TaskCompleteEditActivity.this, new PermissionListener() {
                    @Override
                    public void onGranted(List<String> grantedPermission) {
                        showRecordPanel();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }

                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.iv_hide:
                llRecord.setVisibility(View.GONE);
                break;
        }
    }

    private void showRecordPanel() {
        // Opens only while neither the audio nor the image/video preview is shown, keeping at most
        // one attachment; otherwise the upload_hint1 toast appears.
        if (llAudio.getVisibility() == View.GONE && rlImage.getVisibility() == View.GONE) {
            hideKeyboard();
            llRecord.setVisibility(View.VISIBLE);
        }else {
            ToastUtil.show(this,getString(R.string.upload_hint1));
        }
    }

    private void showImagePicker() {
        if (llAudio.getVisibility() == View.GONE && rlImage.getVisibility() == View.GONE) {
            hideKeyboard();
            // The record panel is closed so it does not stay open behind the picker dialog.
            llRecord.setVisibility(View.GONE);
            ActionSheetDialogs.showVideoPicDialog(this,this);
        }else {
            ToastUtil.show(this,getString(R.string.upload_hint1));
        }
    }

    @Override
    public void showError(String msg) {
        // An empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onPublishSuccess() {
        // The string event lets subscribers to it reload before this screen closes.
        EventBus.getDefault().post("RefreshTaskDetailList");
        showToast(getString(R.string.p_success));
        finish();
    }

    @Override
    public void onActionSelected(int action) {
        // Choices 0 and 1 pick an image from the gallery or camera and report through
        // PickResultListener; choice 2 starts CameraActivity instead.
        switch (action) {
            case 0:
                MediaPicker.openGallery(this, new PickResultListener());
                break;
            case 1:
                MediaPicker.openCamera(this, new PickResultListener());
                break;
            case 2:
                openCamera();
                break;
        }
    }

    public class PickResultListener implements ResultCallback<LocalMedia> {

        private PickResultListener() {
        }

        @Override
        public void onSuccess(List<LocalMedia> result) {
            // Only the first selected item is used; a null or empty result ends here.
            if (result == null || result.size() == 0) {
                return;
            }
            LocalMedia media = result.get(0);
            if (media == null) {
                return;
            }
            String path = "";
            // Cropped and uncompressed uses the crop path, neither cropped nor compressed uses the
            // real path, and any compressed item uses the compress path; for example isCut true
            // with isCompressed false picks getCutPath.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                path = media.getRealPath();
            } else {
                path = media.getCompressPath();
            }
            File file = new File(path);
            // A missing file is dropped silently, with no toast and no loading view.
            if (!file.exists()) {
                return;
            }
            compressImage(file);
        }

        @Override
        public void onCancel() {

        }
    }

    private void compressImage(File file) {
        // onStart shows the loading view, a successful compression uploads the result as an image,
        // and the filter skips empty paths.
        ImageCompressor
                .with(TaskCompleteEditActivity.this)
                .load(file)
                .setThreshold(100)
                .filter(new CompressFilter() {
                    @Override
                    public boolean accept(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                })
                .setListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file, "0");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on error because onStart may already have shown it.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                        ToastUtil.show(TaskCompleteEditActivity.this, getString(R.string.image_processing_failed));
                    }

                    @Override
                    public void onStart() {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }).launch();
    }

    /**
     * Either extra is null if the launcher did not set it.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            taskId = getIntent().getStringExtra("taskId");
        }
    }

    @Override
    public void onPlaying(Program program) {
        // Shows the length of the playing audio on the button chosen by the last what-60 message.
        selectedRadioBtn.showDuration(audioManager.getDuration());
    }

    @Override
    public void onPaused(Program program) {

    }

    @Override
    public void onCompleted(Program program) {

    }

    @Override
    public void onProgramChanged(Program program) {

    }

    private void setupRecordListener() {
        // When recording ends the file is uploaded as type 1, so the upload callback shows the
        // audio preview.
        btnRecord.setAudioFinishRecorderListener(new RecordButton.OnRecordFinishedListener() {
            @Override
            public void onFinished(float seconds, String audioFile) {
                // Uploads the fixed file cmt2.mp3 under StoragePaths.recordTempDir, not the audioFile
                // argument. This relies on the recording landing at that path.
                File file = new File(StoragePaths.recordTempDir, "cmt2.mp3");
                uploadFile(file, "1");
            }
        });
    }


    private void showDimPopup() {
        // The bar builder is kept in a field that onDestroy clears; view is set as the title bar
        // and a dark status bar font is requested.
        tipPopup = ImmersionBar.with(this);
        tipPopup.titleBar(view)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    private void openCamera() {
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra("CAMERA_SOURCE", "002");
        startActivity(i);
    }

    private void submitReply() {
        // Text alone, an attachment alone, or both are accepted; only when both are missing is the
        // reply refused.
        String txt = et.getText().toString();
        if (TextUtils.isEmpty(txt) && replyInfo == null) {
            showToast(getString(R.string.content_cant_empty));
            return;
        }
        CreateQuestionOrReplyUploadBean bean = new CreateQuestionOrReplyUploadBean();
        // The text item always comes first, even when empty, and the attachment follows if there
        // is one; text "hi" plus an image gives two entries, the second holding only the image
        // URL.
        List<QuestionOrReplyUploadInfo> replyList = new ArrayList<>();
        QuestionOrReplyUploadInfo replyInfo1 = new QuestionOrReplyUploadInfo();
        replyInfo1.setTxt(txt);
        replyList.add(replyInfo1);
        if (replyInfo != null) {
            replyList.add(replyInfo);
        }
        bean.setData(replyList);
        Gson gson = new Gson();
        // The whole bean is serialized with Gson and sent with taskId through the presenter.
        presenter.requestReply(taskId, gson.toJson(bean));
    }

    private void hideLoadingOnUi() {
        // Posted to the UI thread because the upload callbacks that call this may run off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void uploadFile(File file, String type) {
        Map<String, String> params = new HashMap<>();
        // Each upload carries the customer id, app version, platform type and classId as form
        // fields beside the file part named uploadfile.
        params.put("customer_id", CommonUtils.appHelper.getCustomerId());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        params.put("class_id", classId);
        HttpHelper.uploadFile(ApiPaths.prefixBaseUrl("/org/user/uploadfile.json"), "uploadfile", file, params, new AbstractResultCallback() {
            @Override
            public void failure(String message) {
                hideLoadingOnUi();
                ToastUtil.show(TaskCompleteEditActivity.this, message);
            }

            @Override
            public void success(JsonObject jsonObject) {
                UploadFileResultBean uploadFileResultBean = JsonManage.getGson().fromJson(jsonObject, UploadFileResultBean.class);
                // A response without rlt_data counts as a failed upload: loading is hidden, a
                // toast is shown and replyInfo is left unchanged.
                if (uploadFileResultBean != null && uploadFileResultBean.getRlt_data() != null) {
                    String url = uploadFileResultBean.getRlt_data();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setVisibility(View.GONE);
                            }
                            // Whatever the type, the record panel is closed once the upload
                            // succeeds.
                            llRecord.setVisibility(View.GONE);
                            // type picks the preview: 0 shows the image, 1 binds the audio button,
                            // 2 shows the video icon over the thumbnail already set; each case
                            // replaces replyInfo with a new object holding only that URL.
                            if ("0".equals(type)) {
                                rlImage.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(url)) {
                                    CommonUtils.loadImageWithDefaults(TaskCompleteEditActivity.this, iv, url, -1);
                                } else {
                                    iv.setImageResource(R.drawable.default_glide_load3);
                                }
                                replyInfo = new QuestionOrReplyUploadInfo();
                                replyInfo.setImage(url);
                            } else if ("1".equals(type)) {
                                llAudio.setVisibility(View.VISIBLE);
                                radioBtn.bind(url, messageHandler, audioManager);
                                replyInfo = new QuestionOrReplyUploadInfo();
                                replyInfo.setAudio(url);
                            } else if ("2".equals(type)) {
                                rlImage.setVisibility(View.VISIBLE);
                                ivVideo.setVisibility(View.VISIBLE);
                                replyInfo = new QuestionOrReplyUploadInfo();
                                replyInfo.setVideo(url);
                            }
                        }
                    });

                } else {
                    hideLoadingOnUi();
                    ToastUtil.show(TaskCompleteEditActivity.this, getString(R.string.upload_failed));
                }
            }
        });
    }


}
