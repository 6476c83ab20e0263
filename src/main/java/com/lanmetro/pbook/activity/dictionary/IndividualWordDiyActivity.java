/*
 * Lets the user replace a word's picture and pronunciation with their own, and uploads each
 * change. Intent extras supply the word text, its default and custom image and audio URLs and its
 * id. Taps play the default or custom audio, pick or shoot a photo that is then cropped, or start
 * and stop a voice recording that RecordHandler limits to about 30 seconds with an on-screen
 * countdown. Finished crops and recordings go through uploadCustomization, whose response replaces
 * diyImageUrl and diyWordAudio. Leaving hands those two values back to the caller with result code
 * 100.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

import app.util.ActionSheetDialogs;
import app.util.FileUtil;
import util.CropHelper;
import app.util.SpeechInput;
import app.util.StoragePaths;

import app.util2.ApiPaths;
import app.util2.FileProviderUtils;
import app.util2.ThrottledClickListener;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.dictionary.DictionaryUploadResultBean;
import com.lanmetro.pbook.bean.activity.dictionary.UploadResultInfo;
import com.lanmetro.pbook.bean.course.CustomModelInfoBean;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.logging.Logger;
import app.audio.AudioConfig;
import app.widget.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 个性化词的界面
 */

public class IndividualWordDiyActivity extends FragmentActivity implements AudioManager.ProgramCallback, ActionSheetDialogs.DialogActionListener, SpeechInput.SpeechCallback {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.rl_diy)
    public RelativeLayout rlDiy;
    @BindView(R.id.iv_individualword_home)
    public RoundImageView ivIndividualwordHome;
    @BindView(R.id.ll_individualword)
    public LinearLayout llIndividualword;
    @BindView(R.id.tv_individualword)
    public TextView tvIndividualword;
    @BindView(R.id.img_myrecord)
    public ImageView imgMyrecord;
    @BindView(R.id.txt_myrecord)
    public TextView txtMyrecord;
    @BindView(R.id.img_dorecord)
    public ImageView imgDorecord;
    @BindView(R.id.txt_domyrecord)
    public TextView txtDomyrecord;
    @BindView(R.id.lay_dorecording)
    public RelativeLayout layDorecording;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.playing_leftime)
    public TextView playingLeftime;
    @BindView(R.id.dorecoding_leftime)
    public TextView dorecodingLeftime;

    /**
     * Default image and audio URLs from the intent; wordAudio plays when the word text is tapped,
     * and imageUrl is shown when there is no http custom image.
     */
    private String imageUrl;
    private String wordAudio;
    //自定义图片
    private String diyImageUrl;
    //自定义语音
    private String diyWordAudio;
    /**
     * Crop output path; set in onActionSelected before the picker or camera starts, and read when
     * the crop result arrives.
     */
    private String imagePath = "";
    //原始的图片
    private String originalPath = "";
    private SpeechInput recorder;
    private AudioManager audioManager;

    //记录语音录音的开始时间
    public long recordStartTime;
    /**
     * MSG_TICK and MSG_REFRESH_IMAGE are RecordHandler message codes; the REQUEST_* codes link
     * each onActivityResult branch to its pick, capture or crop launch.
     */
    public static final int MSG_TICK = 1000;
    public static final int MSG_REFRESH_IMAGE = 3;
    public static final int REQUEST_CROP_IMAGE = 2;
    private static final int REQUEST_PICK_IMAGE = 0;
    private static final int REQUEST_CAPTURE_IMAGE = 1;
    private String wordId;
    private RecordHandler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individualword_diy);
        // Views must be bound before initViews and loadIntentData touch them, and the recorder and
        // audio manager exist before bindListeners makes any tap possible.
        ButterKnife.bind(this);
        initViews();
        initComponents();
        loadIntentData();
        bindListeners();
    }

    private void initViews() {
        tvTitle.setText(R.string.word_diy);
        // A missing or unreadable font asset is caught, and the default typeface stays.
        try {
            //自定义字体
            Typeface face = Typeface.createFromAsset(getAssets(), "PoppinsSemiBold.ttf");
            tvIndividualword.setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgMyrecord.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        handler = new RecordHandler();
        recorder = new SpeechInput(this, this);
        audioManager = new AudioManager(this, this);
    }

    /**
     * 加载Intent传过来的值
     */
    private void loadIntentData() {
        //显示初始数据
        Intent intent = getIntent();
        String individualword = "";
        // Without an intent the word text is empty and every URL stays null, so the image takes
        // the imageUrl branch with a null URL.
        if (intent != null) {
            individualword = intent.getStringExtra("individualword");
            imageUrl = intent.getStringExtra("imageUrl");
            wordAudio = intent.getStringExtra("wordAudio");
            diyWordAudio = intent.getStringExtra("diyWordAudio");
            diyImageUrl = intent.getStringExtra("diyImageUrl");
            wordId = intent.getStringExtra("wordId");
        }
        tvIndividualword.setText(individualword);
        // A custom image counts only if it begins with "http"; anything else, a local path
        // included, falls back to the default image, fit-centred.
        if (!TextUtils.isEmpty(diyImageUrl) && diyImageUrl.startsWith("http")) {
            ivIndividualwordHome.setScaleType(ImageView.ScaleType.FIT_XY);
            CommonUtils.loadImageWithDefaults(this, ivIndividualwordHome, diyImageUrl, -1);
        } else {
            ivIndividualwordHome.setScaleType(ImageView.ScaleType.FIT_CENTER);
            CommonUtils.loadImageWithDefaults(this, ivIndividualwordHome, imageUrl, -1);
        }
        //录音没有录，不可使用
        if (TextUtils.isEmpty(diyWordAudio)) {
            // Only the icon changes; a tap on it still reaches playDiyAudio.
            imgMyrecord.setImageResource(R.drawable.fread_play_grey);
        }
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        //点击"换个图片"
        rlDiy.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                ActionSheetDialogs.showAddPicSimpleDialog(IndividualWordDiyActivity.this, IndividualWordDiyActivity.this);
            }
        });
        //文本框的播放点击事件
        llIndividualword.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                callPlayWordAudio(IndividualWordDiyActivity.this);
            }
        });
        //myrecord点击事件
        imgMyrecord.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                callPlayDiyAudio(IndividualWordDiyActivity.this);
            }
        });
        //点击"do record"
        imgDorecord.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Recording needs RECORD_AUDIO. When it is missing it is requested with code 1 and
                // this tap records nothing; onRequestPermissionsResult starts recording after a
                // grant.
                boolean permissionStatus = ContextCompat.checkSelfPermission(IndividualWordDiyActivity.this,
                        Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED;
                if (!permissionStatus) {
                    ActivityCompat.requestPermissions(IndividualWordDiyActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    callStartRecording(IndividualWordDiyActivity.this);
                }
            }
        });
        //结束录音并重设录音控件
        layDorecording.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                callResetRecordingView(IndividualWordDiyActivity.this);
            }
        });
    }

    /**
     * The throttled listeners call these static forwarders, and each one runs the matching private
     * method on the given activity.
     */
    public static void callPlayWordAudio(IndividualWordDiyActivity self) {
        self.playWordAudio();
    }

    public static void callPlayDiyAudio(IndividualWordDiyActivity self) {
        self.playDiyAudio();
    }

    public static void callStartRecording(IndividualWordDiyActivity self) {
        self.startRecording();
    }

    public static void callResetRecordingView(IndividualWordDiyActivity self) {
        self.resetRecordingView();
    }

    /**
     * 重设录音控件
     */
    private void resetRecordingView() {
        // Ends the recording started from imgDorecord: it restores the idle controls, then flips
        // the recorder state through toggleRecording, which also drops pending ticks when a
        // recording is running.
        txtDomyrecord.setText(getString(R.string.click_record));
        imgDorecord.setVisibility(View.VISIBLE);
        layDorecording.setVisibility(View.GONE);
        toggleRecording();
    }

    /**
     * 创建原始的uri路径
     *
     * @return 创建的uri
     */
    private Uri createOriginalImageUri() {
        // The folder is created on demand. The file name carries a 12-digit timestamp with
        // one-second resolution, so two calls within the same second produce the same name.
        File tempDir = new File(StoragePaths.photoTempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File tempFile = new File(tempDir, "originalDiy" + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".png");
        Uri imageUri = FileProviderUtils.getUriForFile(this, tempFile);
        // Side effect: onActivityResult later reads originalPath for both the picked and the
        // captured photo.
        originalPath = tempFile.getAbsolutePath();
        return imageUri;
    }


    /**
     * 录音录语时间倒计时
     */
    public class RecordHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Created in onCreate, so messages are handled on the main thread and can update views
            // directly.
            switch (msg.what) {
                case MSG_TICK:
                    try {
                        long now = System.currentTimeMillis();
                        long recordTotalTime = 30;
                        // Despite its name this first holds elapsed whole seconds; for example,
                        // 7,900 ms after the start gives 7.
                        long recordTimeRemaining = (now - recordStartTime) / 1000;
                        //录音超时处理
                        if (recordTimeRemaining > recordTotalTime) {
                            // The limit is strict. An elapsed 30 still shows 00:00, and only 31
                            // stops the recorder, restores the idle controls and ends the loop,
                            // because it returns without scheduling another tick.
                            ToastUtil.show(IndividualWordDiyActivity.this, getString(R.string.record_hint));
                            if (recorder.isRecording()) {
                                //结束录音
                                recorder.stopRecording();
                            }
                            txtDomyrecord.setText(R.string.click_record);
                            imgDorecord.setVisibility(View.VISIBLE);
                            layDorecording.setVisibility(View.GONE);
                            removeMessages(MSG_TICK);
                            return;
                        }
                        // Converts to seconds left: elapsed 7 gives 23, shown as "00:23", and
                        // elapsed 25 gives 5, zero-padded to "00:05".
                        recordTimeRemaining = recordTotalTime - recordTimeRemaining;
                        String leftTime = "";
                        if (recordTimeRemaining < 10) {
                            leftTime += "00:0" + recordTimeRemaining;
                        } else {
                            leftTime += "00:" + recordTimeRemaining;
                        }
                        //显示剩余的时间
                        dorecodingLeftime.setText(leftTime);
                        // A tick every 500 ms makes the display change within half a second of
                        // each whole-second boundary.
                        sendEmptyMessageDelayed(MSG_TICK, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Does the same as the image branch of the upload callback: loads the custom image
                // fit-to-bounds, or a placeholder when diyImageUrl is blank.
                case MSG_REFRESH_IMAGE:
                    ivIndividualwordHome.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (CommonUtils.hasText(diyImageUrl)) {
                        CommonUtils.loadImageWithDefaults(IndividualWordDiyActivity.this,
                                ivIndividualwordHome,
                                diyImageUrl, -1);
                    } else {
                        ivIndividualwordHome.setImageResource(R.drawable.default_glide_load3);
                    }
                    break;
            }
        }
    }

    private void playWordAudio() {
        // Both play methods refuse to start while the recorder is active and show on_recording
        // instead.
        if (recorder.isRecording()) {
            ToastUtil.show(this, getString(R.string.on_recording));
            return;
        }
        try {
            // 18 and 14 are the values onDestroy later passes to stopIfPlaying; default audio goes
            // through play, custom audio through playProgramList.
            Program program = new Program(wordAudio, 18);
            audioManager.play(program);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void playDiyAudio() {
        if (recorder.isRecording()) {
            ToastUtil.show(this, getString(R.string.on_recording));
            return;
        }
        try {
            Program program = new Program(diyWordAudio, 14);
            audioManager.playProgramList(program);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void toggleRecording() {
        if (!recorder.isRecording()) {
            // ok gates the countdown, so recordStartTime and the first tick are set only when
            // startRecording returned normally; any exception is reported as a blocked permission.
            boolean ok = true;
            try {
                recorder.startRecording(new CustomModelInfoBean());
            } catch (Exception e) {
                ok = false;
                ToastUtil.show(this, "录音权限被禁止，请开放后再尝试");
            }
            if (ok) {
                recordStartTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(MSG_TICK, 500);
            }
        } else {
            // Pending ticks are cancelled first so the countdown stops updating.
            handler.removeMessages(MSG_TICK);
            if (recorder.isRecording()) {
                recorder.stopRecording();
            }
        }
    }

    private void startRecording() {
        // Switches to the recording controls and stops any playing audio before the recorder
        // starts.
        txtDomyrecord.setText(getString(R.string.click_end));
        imgDorecord.setVisibility(View.GONE);
        layDorecording.setVisibility(View.VISIBLE);
        if (audioManager != null && audioManager.isPlaying()) {
            audioManager.stop();
        }
        toggleRecording();
    }

    /**
     * 上传自定义的图片或者语音
     *
     * @param imagePath 文件地址
     * @param desc      文件描述，当为JPG或PNG时，为空，否则为语音识别文本
     * @param model     模式，1：为上传图片，0为录音
     */
    private void uploadCustomization(final String imagePath, final String desc, final String model) {
        // The checks depend on model: an image upload needs the file on disk, and a recording
        // needs non-empty recognition text. Each failure shows a toast and sends nothing.
        File image = new File(imagePath);
        if ("1".equals(model)) {
            if (!image.exists()) {
                ToastUtil.show(this, getString(R.string.crop_photo_failed));
                return;
            }
        } else {
            if (TextUtils.isEmpty(desc)) {
                ToastUtil.show(this, getString(R.string.record_hint2));
                return;
            }
        }
        String uid = CommonUtils.ContextChecker.getCustomerId();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", uid);
        params.put("word_id", wordId);
        // Empty for images; for recordings it carries the recognition text.
        params.put("word_desc", desc);
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        //图片与录音的上传字段名不同
        String url = ApiPaths.prefixBaseUrl("/flip/uploadcustomized.json");
        String uploadFileKey;
        // The file field is chosen by desc, not by model. This agrees with model because every
        // image call here passes an empty desc, and recordings with an empty desc returned above.
        if (TextUtils.isEmpty(desc)) {
            uploadFileKey = "customized_pic";
        } else {
            uploadFileKey = "customized_audio";
        }
        HttpHelper.uploadFile(url, uploadFileKey, image, params, new AbstractResultCallback() {
            @Override
            public void failure(String failureReason) {
                ToastUtil.show(IndividualWordDiyActivity.this, failureReason);
            }

            @Override
            public void success(JsonObject object) {
                DictionaryUploadResultBean bean = JsonManage.getGson().fromJson(object, DictionaryUploadResultBean.class);
                // A null bean or a missing rlt_data counts as a failed upload.
                if (bean == null || bean.getRlt_data() == null) {
                    ToastUtil.show(IndividualWordDiyActivity.this, getString(R.string.upload_failed));
                    return;
                }
                UploadResultInfo data = bean.getRlt_data();
                // Both custom URLs are replaced from the response whatever was uploaded, so a
                // field absent from the response becomes null here.
                diyImageUrl = data.getCustomized_pic();
                diyWordAudio = data.getCustomized_audio();
                //刷新界面,更新图片或录音图标
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(model)) {
                            //刷新图片
                            ivIndividualwordHome.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (CommonUtils.hasText(diyImageUrl)) {
                                CommonUtils.loadImageWithDefaults(IndividualWordDiyActivity.this,
                                        ivIndividualwordHome, diyImageUrl, -1);
                            } else {
                                ivIndividualwordHome.setImageResource(R.drawable.default_glide_load3);
                            }
                        } else {
                            //有预置的录音，可以后续点击播放
                            if (TextUtils.isEmpty(diyWordAudio)) {
                                imgMyrecord.setImageResource(R.drawable.fread_play_grey);
                            } else {
                                imgMyrecord.setImageResource(R.drawable.fread_play);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onRecordingFinished(CustomModelInfoBean customModelInfo) {
        // Always uploads the fixed AudioConfig.followReadAudioPath with the recognition text as desc; empty
        // text aborts with record_hint2. A recording that ended by itself ends its countdown here.
        handler.removeMessages(MSG_TICK);
        txtDomyrecord.setText(R.string.click_record);
        imgDorecord.setVisibility(View.VISIBLE);
        layDorecording.setVisibility(View.GONE);
        uploadCustomization(AudioConfig.followReadAudioPath, customModelInfo.iatResult, "0");
    }

    @Override
    public void onProgramComplete(Program program) {
        // Only makes sure the custom-audio icon is visible when playback ends; the other
        // AudioManager callbacks in this class are empty.
        imgMyrecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                //从本地相册选择图片后的操作
                if (data == null) {
                    return;
                }
                // Data is checked before resultCode. A picked image is copied to a fresh
                // originalPath file in photoTempDir and cropped from there to 400 by 400; when
                // external storage is not mounted nothing happens.
                if (resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //创建原始路径
                        createOriginalImageUri();
                        //选择照片后获取绝对路径
                        String pickPath = FileUtil.getPathFromUri(data.getData(), this);
                        File f = new File(pickPath);
                        File ff = new File(originalPath);
                        FileUtil.copyFile2(f, ff);
                        CropHelper.startCrop(this, ff, 400, 400, REQUEST_CROP_IMAGE, true);
                    }
                }
                break;
            // The camera already wrote its photo to originalPath through the EXTRA_OUTPUT set in
            // launchCamera, so no result data is needed here.
            case REQUEST_CAPTURE_IMAGE:
                //从相机选择照片
                if (resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //通过绝对路径创建裁剪图片
                        CropHelper.startCrop(this, new File(originalPath), 400, 400, REQUEST_CROP_IMAGE, true);
                    }
                }
                break;
            // saveCropResult writes to imagePath, and if no file appears there the uncropped
            // original is uploaded instead; a cancelled or data-less crop only shows
            // crop_photo_failed.
            case REQUEST_CROP_IMAGE:
                //查询照片后的裁剪操作
                if (resultCode == RESULT_OK && data != null) {
                    CropHelper.saveCropResult(data, imagePath);
                    File f = new File(imagePath);
                    if (!f.exists()) {
                        uploadCustomization(originalPath, "", "1");
                    } else {
                        uploadCustomization(imagePath, "", "1");
                    }
                } else {
                    ToastUtil.show(IndividualWordDiyActivity.this, getString(R.string.crop_photo_failed));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press and the ll_back click both hand the current custom URLs to the caller with
        // result code 100, including values replaced by uploads.
        Intent intent = new Intent();
        intent.putExtra("diyImageUrl", diyImageUrl);
        intent.putExtra("diyAudio", diyWordAudio);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // 14 and 18 match the Program values used above. All these steps share one try, so an
            // exception in an early step skips the handler clearing and the recorder release.
            audioManager.stopIfPlaying(14);
            audioManager.stopIfPlaying(19);
            audioManager.stopIfPlaying(18);
            handler.removeCallbacksAndMessages(null);
            recorder.release();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume.
        audioManager.unregister();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the RECORD_AUDIO request made from the imgDorecord listener; an empty result
        // array counts as a denial.
        if (requestCode == 1) {
            //授权后的回调
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                ToastUtil.show(this, "您还没有授予录音权限~");
            }
        }
    }


    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onPlayingStatusChanged(Program program) {

    }

    @Override
    public void onStopPlaying() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onRecordingStarted(CustomModelInfoBean customModelInfo) {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Repeats onBackPressed's result handling for the on-screen back button.
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                intent.putExtra("diyImageUrl", diyImageUrl);
                intent.putExtra("diyAudio", diyWordAudio);
                setResult(100, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActionSelected(int which) {
        //照片的分类(本地or相机)
        switch (which) {
            //从所在手机相册中相册中选取
            case 0:
                // Both choices first make sure photoTempDir exists and pick a new imagePath
                // stamped in milliseconds, where the crop result is saved later; values other than
                // 0 and 1 do nothing.
                if (!FileUtil.directoryExists(StoragePaths.photoTempDir)) {
                    FileUtil.getDirectory(StoragePaths.photoTempDir);
                }
                imagePath = StoragePaths.photoTempDir + "diy" + System.currentTimeMillis() + ".png";
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case 1:
                //调用摄像头
                if (!FileUtil.directoryExists(StoragePaths.photoTempDir)) {
                    FileUtil.getDirectory(StoragePaths.photoTempDir);
                }
                imagePath = StoragePaths.photoTempDir + "diy" + System.currentTimeMillis() + ".png";
                launchCamera();
                break;
        }
    }

    /**
     * 打开相机
     */
    private void launchCamera() {
        //创建uri
        Uri uri = createOriginalImageUri();
        // If no app handles the capture intent, nothing is launched and no message is shown, but
        // originalPath has already been changed.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
        }
    }
}
