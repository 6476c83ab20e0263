/*
 * Runs a paged read-and-record exercise. initView sets up a click sound, the audio player, the
 * recorder and the pager adapter, then requests the step model. When the step-model reply arrives,
 * trial steps build their page beans directly from it, while other steps go on to request
 * homework, whose reply goes to the data manager. Player callbacks are passed on only when they
 * belong to the current pager item, and they go to that item's fragment. Page selection updates
 * the header counter, allowing for an optional leading start page, and onDestroy releases the
 * sound pool, the player binding and the recognizer.
 */
package com.lanmetro.pbook.activity.courseactivity.garbedor;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.GarbeDorAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.helpers.CommonUtils;
import app.course.ui.LoadingHelper;
import app.garbedor.GarbeDorDataManager;
import recorder.AudioRecordHelper;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GarbeDorActivity extends BaseActivity implements INetinfo2Listener, StepInfoProvider, AudioManager.RadioListener, AudioRecordHelper.RecordingListener {

    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    @BindView(R.id.pagenum)
    public TextView pagenum;
    @BindView(R.id.close)
    public ImageView close;
    public Stepinfo stepInfo;
    private LoadingHelper progressDialog;
    public Ans4Gethomework homeworkAnswer;
    public GarbeDorDataManager pageManager;

    @BindView(R.id.titletxt)
    public TextView titletxt;
    @BindView(R.id.header)
    public RelativeLayout header;
    public Ans4Stepmodel stepModelAnswer;
    public GarbeDorAdapter adapter;

    public AudioRecordHelper recorder;

    private SoundPool soundPool;
    /**
     * A limit of one means the sound pool plays at most one sound at a time.
     */
    private int maxStreams = 1;
    private final int loadPriority = 1;
    /**
     * Maps a fixed key to the sound-pool sample id. loadSounds stores under key 1 and playSound
     * reads key 1.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    public ActivityHelper activityHelper;
    public AudioManager player;
    public List<GarbeDorPageBean> pageBeans = new ArrayList<GarbeDorPageBean>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_garbedor);
        ButterKnife.bind(this);
        try {
            loadSounds();
            activityHelper = new ActivityHelper(this);
            player = new AudioManager(this, this);
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            progressDialog = new LoadingHelper(this);
            pageManager = new GarbeDorDataManager(this);
            recorder = new AudioRecordHelper(this, this);

            adapter = new GarbeDorAdapter(pageBeans, getSupportFragmentManager());
            pager.setAdapter(adapter);
            // The adapter starts with an empty bean list. The step-model reply fills it and then
            // notifies the adapter.
            requestStepModel();
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }


                @Override
                public void onPageSelected(int i) {
                    // Restarts the page audio on every page change, before the header is updated.
                    player.play();
                    if (pageManager.hasStartPage()) {
                        // With a start page, page 0 is the start page and numbering begins at page 1
                        if (i == 0) {
                            if (pageManager.hasStartPage()) {
                                hideHeader();
                            }
                        } else {
                            // For example, if getPageCount returns 3, items 1 to 3 show "1/3" to
                            // "3/3", and item 4, the end page, hides the header.
                            if (i > pageManager.getPageCount()) {
                                hideHeader();
                            } else {
                                showHeader();
                                pagenum.setText(i + "/" + pageManager.getPageCount());
                            }
                        }
                    } else {
                        // With no start page, item 0 is page 1. With a count of 3, item 2 shows
                        // "3/3" and item 3 hides the header.
                        int pageNumber = i + 1;
                        if (pageNumber > pageManager.getPageCount()) {
                            hideHeader();
                        } else {
                            showHeader();
                            pagenum.setText(pageNumber + "/" + pageManager.getPageCount());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void requestHomework() {
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setStep_id(stepInfo.getStep_id());
        ask4gethomework.setCourse_id(stepInfo.getCourse_id());
        // Sends no tag, so handleHomeworkResponse takes its buildPages branch.
        CommonUtils.NetRequester.request(ask4gethomework, this);
    }

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            closePage();
        }
    }

    @Override
    public void onProgramChanged(Program program) {
        CommonUtils.logInfo("播放准备完成");
    }

    /**
     * Only programs with intent type 21 whose position equals the current pager item count.
     * Callbacks for any other page are dropped.
     */
    private boolean isCurrentProgram(Program program) {
        if (program.intentInfo.intentype != 21) {
            return false;
        }
        return program.position == pager.getCurrentItem();
    }

    @Override
    public void onStopPlaying() {
        player.stop();
    }

    @Override
    public void onAfterNet(String name, Response answer, NetErrorBean error, Object data) {
        // Dispatches on the request path. Replies to any other path are ignored.
        switch (name) {
            case "/course/gethomework.json":
                handleHomeworkResponse(error, answer, data);
                break;
            case "/course/stepmodel.json":
                handleStepModelResponse(error, answer);
                break;
        }

    }

    public void requestHomeworkWithKey(String key) {
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setStep_id(stepInfo.getStep_id());
        ask4gethomework.setCourse_id(stepInfo.getCourse_id());
        // The tag "PRD:<key>" comes back as the data argument and marks the reply as following a
        // recording.
        CommonUtils.NetRequester.requestWithAes(ask4gethomework, this, "PRD" + ":" + key);
    }

    @Override
    public void onPlaying(Program program) {
        if (!isCurrentProgram(program)) {
            return;
        }
        // The fragment looked up may be absent, for example if the adapter has not created it, so
        // null is checked before forwarding.
        FragmentGarbeDor recordFragment = adapter.fragments.get(program.position);
        if (recordFragment != null) {
            recordFragment.onProgramUpdate(program);
        }
    }

    @Override
    public void onPaused(Program program) {
        if (!isCurrentProgram(program)) {
            return;
        }
    }

    @Override
    public void onCompleted(Program program) {
        if (!isCurrentProgram(program)) {
            return;
        }

        FragmentGarbeDor recordFragment = adapter.fragments.get(program.position);
        if (recordFragment != null) {
            recordFragment.onProgramStop(program);
        }
    }

    @Override
    public void onRefreshRecordingtime(Stepmodelinfo sminfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
        // Stops the player only when a program with intent type 21 is playing, then unbinds the
        // player service that onResume bound.
        player.stopProgramIfPlaying(21);
        player.unbindRadioService();
        recorder.releaseRecognizer();
    }

    private void handleHomeworkResponse(NetErrorBean error, Response answer, Object data) {
        try {
            progressDialog.dismiss();
            // On a network error the user sees the message as a toast, and no page data changes.
            if (error != null) {
                CommonUtils.showShortToast(error.msg);
                return;
            }
            homeworkAnswer = (Ans4Gethomework) answer;
            // A "PRD:<file>" tag marks a request made after a page was recorded
            if (data != null && ((String) data).startsWith("PRD")) {
                // The text after the first colon is taken as the file name, so for "PRD:a:b" only
                // "a" reaches updateRecordedPage.
                String[] s = ((String) data).split(":");
                String fileName = s[1];
                pageManager.updateRecordedPage(fileName);
            } else {
                pageManager.buildPages();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void handleStepModelResponse(NetErrorBean error, Response answer) {
        try {
            progressDialog.dismiss();
            if (error != null) {
                CommonUtils.showShortToast(error.msg);
                return;
            }
            stepModelAnswer = (Ans4Stepmodel) answer;
            // Trial steps build their pages from the step model alone. Other steps go on to fetch
            // homework instead.
            if (stepInfo.istry()) {
                if (stepModelAnswer != null && stepModelAnswer.getRlt_data() != null && stepModelAnswer.getRlt_data().size() > 0) {
                    pageBeans.clear();
                    for (int i = 0; i < stepModelAnswer.getRlt_data().size(); ++i) {
                        Stepmodelinfo stepmodelinfo = stepModelAnswer.getRlt_data().get(i);
                        GarbeDorPageBean pageBean = new GarbeDorPageBean(i);
                        pageBean.imgurl = stepmodelinfo.getModel_pic();
                        pageBean.txt = stepmodelinfo.getModel_text();
                        pageBean.audiourl = stepmodelinfo.getModel_audio();
                        pageBean.timestamp = stepmodelinfo.getModel_timestamp();
                        pageBean.model_id = stepmodelinfo.getModel_id();
                        // Only the first model can become the start page, and only when its
                        // validity is "1". For example, three models with the first marked "1"
                        // give beans start(0), page(1), page(2), then end(3).
                        if (i == 0 && stepmodelinfo.getModel_validity() != null && stepmodelinfo.getModel_validity().equals("1")) {
                            pageBean.type = IGxtConstants.GarbeDorFragmentPageType.start;
                        } else {
                            pageBean.type = IGxtConstants.GarbeDorFragmentPageType.page;
                        }
                        pageBeans.add(pageBean);
                    }
                    // A single end bean is appended, indexed one past the last model.
                    GarbeDorPageBean pageBean = new GarbeDorPageBean(stepModelAnswer.getRlt_data().size());
                    pageBean.type = IGxtConstants.GarbeDorFragmentPageType.end;
                    pageBeans.add(pageBean);
                }
                // Without a start page the header shows page 1 straight away. With one, page 0 is
                // the start page and the header stays hidden.
                if (!pageManager.hasStartPage()) {
                    pagenum.setText("1/" + pageManager.getPageCount());
                } else {
                    hideHeader();
                }
                adapter.notifyDataSetChanged();
            } else {
                requestHomework();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void requestStepModel() {
        progressDialog.show();
        Ask4Stepmodel req = new Ask4Stepmodel();
        req.setStep_id(stepInfo.getStep_id());
        CommonUtils.NetRequester.request(req, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the helper here. onResume binds the player service again and resumes the helper.
        activityHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            player.bindRadioService();
            activityHelper.resume();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    private void loadSounds() throws Exception {
        // API 21 and later use the builder with music-stream attributes. Older versions use the
        // legacy constructor on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }
        AssetManager assetManager = this.getAssets();
        // Loads one asset sound under key 1 and closes the descriptor once the load has been
        // queued.
        AssetFileDescriptor afd = assetManager.openFd("wmem_pass.mp3");
        soundIds.put(1, soundPool.load(afd, loadPriority));
        afd.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
            }
        });
    }

    public void playSound() {
        try {
            // Plays at full volume on both channels with no loop and normal rate. A missing key
            // makes the unboxing throw, and that exception is logged.
            soundPool.play(soundIds.get(1), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void startRecording(String fileName) {
        // Recording state is reset by the data manager, keyed by the file name.
        pageManager.resetRecording(fileName);
    }

    /** Stops the page audio. */
    public void stopPlayback() {
        player.stop();
    }

    /** Stops the page audio and any recording, so a page starts afresh. */
    public void resetMedia() {
        player.stop();
        if (recorder.isRecording()) {
            recorder.stop();
        }
    }

    @Override
    public void uploadAudio(Stepmodelinfo mdinfo) {
        // The recorder's finished-model callback hands the model to the data manager for upload.
        pageManager.uploadHomework(mdinfo);
    }

    public void hideHeader() {
        // INVISIBLE keeps the header's space in the layout, so the pages do not shift when it
        // hides.
        header.setVisibility(View.INVISIBLE);
    }

    public void showHeader() {
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public void handleMessage3(Message msg) {

    }


}
