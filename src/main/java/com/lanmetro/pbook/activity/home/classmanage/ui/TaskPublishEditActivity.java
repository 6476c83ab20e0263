/*
 * Lets a teacher write or edit a class task made of a title, a description, a can-reply switch and
 * a body of text, image and audio items, then publish it through TaskPublishPresenter. Picked
 * images are compressed and uploaded and recorded audio is uploaded directly. onUploadSuccess
 * inserts the returned URL using the media kind remembered by the last uploadFile call. The
 * isModify extra chooses a blank form, a form filled later by onTaskDetailLoaded, or one filled
 * from a copied task in the intent. Publishing turns the body's children into JSON for submitTask.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ActionSheetDialogs;
import app.util.StoragePaths;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.EditAudioView;
import com.lanmetro.pbook.activity.home.classmanage.customer.EditImageView;
import com.lanmetro.pbook.activity.home.classmanage.customer.IEditView;
import com.lanmetro.pbook.activity.home.classmanage.customer.LoadingView;
import com.lanmetro.pbook.activity.home.classmanage.customer.RecordButton;
import com.lanmetro.pbook.activity.home.classmanage.customer.RichEditTextView;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityTaskPublishBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;
import com.luck.picture.lib.entity.LocalMedia;

import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionRequester;

import app.widget.ToastUtil;

import permission.PermissionListener;

import picturecallback.ResultCallback;

import picker.MediaPicker;

import presenter.TaskPublishPresenter;

import contract.TaskPublishView;

public class TaskPublishEditActivity extends MvpBaseActivity<TaskPublishPresenter, TaskPublishView>
        implements TaskPublishView, ActionSheetDialogs.DialogActionListener,
        AudioManager.RadioListener, View.OnClickListener {

    /**
     * Message codes handled by MessageHandler; that handler is also given to the rich editor
     * through loadItems and insertMediaAtCursor.
     */
    private static final int MSG_SHOW_LOADING = 1;
    private static final int MSG_IMAGE_RESULT = 2;

    private ActivityTaskPublishBinding binding;
    public TextView titleView;
    public RichEditTextView contentContainer;
    public ImageView backButton;
    public TextView publishButton;
    public ImageView selectImageButton;
    public ImageView recordIconButton;
    public ImageView hideButton;
    public RecordButton recordButton;
    public LinearLayout footerLayout;
    public LoadingView loadingView;
    public EditText titleEdit;
    public EditText descEdit;
    public LinearLayout canReplyLayout;
    public ImageView canReplyCheck;

    private AudioManager audioManager;
    private MessageHandler messageHandler;
    private WikiRadioBtn wikiRadioBtn;
    /**
     * Set by uploadFile to "1" for an image or "2" for audio and read in onUploadSuccess, so it
     * always describes the most recent upload request.
     */
    private String mediaType;
    private String classId;
    /**
     * Read from the intent and passed to loadTaskDetail and submitTask.
     */
    private String taskId;
    private String leaderId;
    private String canReply = "0";//能否跟进回复：0-否，1-能
    private String modifyFlag = "0";//修改标志：0-新增，1-修改，2-复制重新发布

    /**
     * Allows one audio item only: the recording footer is shown when no child is an EditAudioView,
     * and with one already present a hint toast appears instead.
     */
    private void tryAddAudio() {
        // 录音权限在点击录音按键时申请
        int audioCount = 0;
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View childView = contentContainer.getChildAt(i);
            if (childView instanceof EditAudioView) {
                audioCount++;
            }
        }
        if (audioCount < 1) {
            hideKeyboard();
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show(this, getString(R.string.task_publish_upload_hint2));
        }

    }

    /**
     * Allows up to five images: with four EditImageView children the picker sheet still opens,
     * with five the limit toast appears. The keyboard and recording footer are hidden before the
     * sheet opens.
     */
    private void tryAddImage() {
        int picCount = 0;
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View childView = contentContainer.getChildAt(i);
            if (childView instanceof EditImageView) {
                picCount++;
            }
        }
        if (picCount < 5) {
            hideKeyboard();
            footerLayout.setVisibility(View.GONE);
            ActionSheetDialogs.showAddPicSimpleDialog(this, this);
        } else {
            ToastUtil.show(this, getString(R.string.task_publish_upload_hint1));
        }
    }

    /**
     * Rebuilds the body from stored JSON. Malformed JSON is caught and only printed, leaving the
     * body unchanged; a null string gives a null bean and also no change.
     */
    private void loadContent(String jsonData) {
        Gson gson = new Gson();
        try {
            CreateQuestionOrReplyUploadBean createBean = gson.fromJson(jsonData, CreateQuestionOrReplyUploadBean.class);
            if (createBean != null) {
                List<QuestionOrReplyUploadInfo> data = createBean.getData();
                contentContainer.loadItems(data, messageHandler, audioManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compression runs asynchronously: onStart shows the loading view, onSuccess uploads the new
     * file as an image, and onError hides the loading view and shows a failure toast. The filter
     * rejects only empty paths.
     */
    private void compressAndUploadImage(File file) {
        ImageCompressor.with(this)
                .load(file)
                .setQuality(100)
                .filter(new CompressFilter() {
                    @Override
                    public boolean accept(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .setListener(new CompressListener() {
                    @Override
                    public void onSuccess(File newFile) {
                        uploadFile(newFile, "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                        ToastUtil.show(TaskPublishEditActivity.this, getString(R.string.image_processing_failed));
                    }

                    @Override
                    public void onStart() {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }).launch();
    }

    /**
     * Must run after bindViews, since it writes to the title and header views, and after the
     * handler and audio manager exist, since loadContent passes them to the editor. A missing
     * isModify extra leaves modifyFlag null, which falls to the add-task branch.
     */
    private void initFromIntent() {
        LearnTaskDetailResultInfo rltData = null;//复制重新发布时传递过来的
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            taskId = getIntent().getStringExtra("taskId");
            modifyFlag = getIntent().getStringExtra("isModify");
            rltData = (LearnTaskDetailResultInfo) getIntent().getSerializableExtra("copyContent");
        }
        if ("1".equals(modifyFlag)) {
            titleView.setText(getString(R.string.modify_task));
            // Modify mode fills the form asynchronously; the presenter answers through
            // onTaskDetailLoaded.
            presenter.loadTaskDetail(classId, taskId);
        } else if ("2".equals(modifyFlag)) {
            titleView.setText(getString(R.string.copy_task));
            if (rltData != null) {
                loadContent(rltData.getTask_info());
                titleEdit.setText(rltData.getTask_name());
                descEdit.setText(rltData.getTask_desc());
                // canReply is taken from the copied task, and any value other than "0" shows the
                // checked icon.
                canReply = rltData.getCan_reply();
                if ("0".equals(canReply)) {
                    canReplyCheck.setImageResource(R.drawable.icon_no_select_green);
                } else {
                    canReplyCheck.setImageResource(R.drawable.icon_selected_green);
                }
            }
        } else {
            titleView.setText(getString(R.string.add_task));
        }
    }

    private void setListeners() {
        // The recording length is passed on, but onAudioRecordFinished does not use it; only the
        // file is uploaded.
        recordButton.setAudioFinishRecorderListener((secondTime, filePath) -> {
            onAudioRecordFinished(secondTime, filePath);
        });
        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        selectImageButton.setOnClickListener(this);
        recordIconButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        canReplyLayout.setOnClickListener(this);
    }

    private void bindViews() {
        animator.statusBarColor(R.color.yhq_green).statusBarDarkFont(true, 0.2f).init();
        titleView = binding.tvTitle;
        contentContainer = binding.richView;
        backButton = binding.ivBack;
        publishButton = binding.tvPublish;
        selectImageButton = binding.footerView.selectImage;
        recordIconButton = binding.footerView.recordImage;
        hideButton = binding.footerView.hideImage;
        recordButton = binding.footerView.btnRecord;
        footerLayout = binding.footerView.llRecord;
        loadingView = binding.loadingView;
        titleEdit = binding.headerView.tvTaskTitle;
        descEdit = binding.headerView.tvTaskDesc;
        canReplyLayout = binding.headerView.llCanreply;
        canReplyCheck = binding.headerView.ivSelect;

        // 设置录音最大时间
        recordButton.setMaxTime(120);
    }

    /**
     * 点击EditText以外区域，隐藏软键盘
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window rectangle. Points exactly on the border count as outside because the comparisons
        // are strict.
        if (v == null)
            return false;
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void onAudioRecordFinished(float timeSec, String filePath) {
        // filePath is resolved against StoragePaths.recordTempDir before upload.
        File audioFile = new File(StoragePaths.recordTempDir, filePath);
        uploadFile(audioFile, "2");
    }

    /**
     * Walks the body's children in order, so the JSON keeps the on-screen sequence. Validation
     * checks the body first, then the title, then the description, and each failure stops with its
     * own toast.
     */
    private void submitTask() {
        CreateQuestionOrReplyUploadBean createBean = new CreateQuestionOrReplyUploadBean();
        List<QuestionOrReplyUploadInfo> contentList = new ArrayList<>();
        int childCount = contentContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = contentContainer.getChildAt(i);
            QuestionOrReplyUploadInfo upInfo = new QuestionOrReplyUploadInfo();
            // IEditView is tested first, so a child of that type is read as text; text children
            // with empty content are dropped.
            if (childView instanceof IEditView) {
                String txt = ((IEditView) childView).getContent();
                if (TextUtils.isEmpty(txt)) {
                    continue;
                } else {
                    upInfo.setTxt(txt);
                }
            } else if (childView instanceof EditImageView) {
                upInfo.setImage(((EditImageView) childView).getImageUrl());
            } else if (childView instanceof EditAudioView) {
                upInfo.setAudio(((EditAudioView) childView).getAudioUrl());
            }
            contentList.add(upInfo);
        }

        if (contentList.size() == 0) {
            ToastUtil.show(this, getString(R.string.content_cant_empty));
            return;
        } else {
            createBean.setData(contentList);
        }
        String title = titleEdit.getText().toString().trim();
        String desc = descEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, getString(R.string.title_cant_empty));
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show(this, getString(R.string.desc_no_empty));
            return;
        }
        Gson gson = new Gson();
        String jsonContent = gson.toJson(createBean);
        // The outcome arrives through onPublishSuccess or onPublishFailed.
        presenter.submitTask(modifyFlag, taskId, classId, canReply, leaderId, title, desc, jsonContent);
    }

    /**
     * Records the media kind before the request, because onUploadSuccess receives only the URL.
     */
    private void uploadFile(File file, String mediaType) {
        this.mediaType = mediaType;
        presenter.uploadFile(classId, leaderId, file);
    }

    @Override
    public void onPublishSuccess() {
        // Posted as a plain string, so it reaches EventBus subscribers that accept String events.
        EventBus.getDefault().post("TeacherTaskOrMessageListRefresh");
        // A copied task opens the task list and leaves this screen open; the other modes show a
        // success toast and finish.
        if ("2".equals(modifyFlag)) {//复制成功，跳回任务列表页
            Intent intentFromMain = new Intent(TaskPublishEditActivity.this, TeacherTaskOrMessageListActivity.class);
            intentFromMain.putExtra("curSource","0");
            intentFromMain.putExtra("leaderId", leaderId);
            intentFromMain.putExtra("classId", classId);
            startActivity(intentFromMain);
        } else {
            showToast(getString(R.string.p_success));
            finish();
        }
    }

    @Override
    public void onUploadSuccess(String url) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        footerLayout.setVisibility(View.GONE);
        // The URL is inserted at the text cursor as the kind recorded by the last uploadFile call.
        contentContainer.insertMediaAtCursor(url, mediaType, messageHandler, audioManager);
    }

    @Override
    public void onTaskDetailLoaded(LearnTaskDetailResultBean rltBean) {
        // When the result carries no data, the server message is shown, or a generic network error
        // if that message is empty.
        LearnTaskDetailResultInfo rltData = rltBean.getRlt_data();
        if (rltData != null) {
            loadContent(rltData.getTask_info());
            titleEdit.setText(rltData.getTask_name());
            descEdit.setText(rltData.getTask_desc());
            canReply = rltData.getCan_reply();
            if ("0".equals(canReply)) {
                canReplyCheck.setImageResource(R.drawable.icon_no_select_green);
            } else {
                canReplyCheck.setImageResource(R.drawable.icon_selected_green);
            }
        } else {
            if (TextUtils.isEmpty(rltBean.getRlt_msg())) {
                showToast(getString(R.string.net_error));
            } else {
                showToast(rltBean.getRlt_msg());
            }
        }
    }

    @Override
    public TaskPublishPresenter createPresenter() {
        return new TaskPublishPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before listeners are set and before the intent is read, because both of
        // those steps use the bound fields.
        binding = ActivityTaskPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        audioManager = new AudioManager(this, this);
        messageHandler = new MessageHandler();
        bindViews();
        setListeners();
        initFromIntent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        audioManager.stopProgramIfPlaying(4);
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the bind in onResume, so the radio service stays bound only while the
        // activity is resumed.
        audioManager.unbindRadioService();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioManager.bindRadioService();
    }

    @Override
    public void onProgramChanged(Program item) {

    }

    @Override
    public void onPaused(Program item) {

    }

    @Override
    public void onPlaying(Program item) {
        // wikiRadioBtn is set when MessageHandler receives what 60 with a view id in arg1; this
        // shows the current duration on that control.
        wikiRadioBtn.showDuration(audioManager.getDuration());
    }

    @Override
    public void onCompleted(Program item) {

    }

    @Override
    public void onLoadFailed(String errMsg) {
        // A RadioListener failure hides the loading view and the footer, then shows the message or
        // a network error if the message is empty.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        footerLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(errMsg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errMsg);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per tap. The event is always
        // passed on, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPublishFailed(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errMsg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_canreply) {
            // Toggles between "0" and "1"; any value other than "0" becomes "0".
            if ("0".equals(canReply)) {
                canReply = "1";
                canReplyCheck.setImageResource(R.drawable.icon_selected_green);
            } else {
                canReply = "0";
                canReplyCheck.setImageResource(R.drawable.icon_no_select_green);
            }
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_publish) {
            // Publishing asks for confirmation first, and submitTask runs only from the confirm
            // button.
            showDialog("", getString(R.string.confirm_to_publish), getString(R.string.cancel), null, getString(R.string.confirm),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitTask();
                        }
                    });
        } else if (id == R.id.iv_select_image) {
            // Camera and storage permissions are requested before the picker sheet; onDenied is
            // empty, so a denial does nothing.
            PermissionRequester.request(this, new PermissionListener() {
                @Override
                public void onGranted(List<String> grantedPermission) {
                    tryAddImage();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_record) {
            // Microphone and storage permissions are requested before showing the recorder footer;
            // a denial does nothing.
            PermissionRequester.request(this, new PermissionListener() {
                @Override
                public void onGranted(List<String> grantedPermission) {
                    tryAddAudio();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_hide) {
            // Hides only the recording footer; the body is left unchanged.
            footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadFailed(String errMsg) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(errMsg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errMsg);
        }
    }

    @Override
    public void onActionSelected(int action) {
        // 0 picks one from the gallery, 1 takes a photo; anything else is ignored.
        switch (action) {
            case 0:
                MediaPicker.openGallery(this, new MediaSelectCallback());
                break;

            case 1:
                MediaPicker.openCamera(this, new MediaSelectCallback());
                break;

            default:
                break;
        }
    }

    /**
     * Takes the first picked item only. It uses the cropped path when the item is cropped and not
     * compressed, the original path when it is not compressed, and the compressed path otherwise.
     * A file that does not exist stops the upload silently.
     */
    public class MediaSelectCallback implements ResultCallback<LocalMedia> {
        private MediaSelectCallback() {
        }

        @Override
        public void onSuccess(List<LocalMedia> result) {
            // Null or empty result lists are ignored.
            if (result != null && result.size() != 0) {
                LocalMedia media = result.get(0);
                if (media == null) {
                    return;
                }
                String path = "";
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    path = media.getRealPath();
                } else {
                    path = media.getCompressPath();
                }
                File file = new File(path);
                if (!file.exists()) {
                    return;
                }
                compressAndUploadImage(file);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Created in onCreate with the no-argument constructor, so it handles messages on the main
     * thread's looper.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    break;

                // 查找播放进度控件
                case 60:
                    // arg1 carries a view id, and the control found is kept for onPlaying.
                    wikiRadioBtn = findViewById(msg.arg1);
                    break;

                case MSG_IMAGE_RESULT:
                    // obj must be a String path; an empty or null path shows a failure toast,
                    // otherwise the file is uploaded as an image.
                    String filePath = (String) msg.obj;
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtil.show(TaskPublishEditActivity.this, getString(R.string.image_processing_failed));
                    } else {
                        File file = new File(filePath);
                        uploadFile(file, "1");
                    }
                    break;
            }
        }
    }
}
