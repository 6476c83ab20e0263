/*
 * Runs a pager of exercise pages built from the intent's ObviViaBean, picking a fragment class
 * from each exercise's type string. Startup and every page change send a delayed MSG_PLAY_AUDIO to
 * ExerciseHandler on the main thread. The handler then plays the current exercise's audio text
 * through AudioManager and calls the page's onFragmentShown. AudioManager callbacks start and stop
 * a 200 ms speaker icon loop drawn into the page's SpanTextView. Fragments call the public methods
 * to play SoundPool feedback, schedule the next page and exit. Moving past the last page finishes
 * with RESULT_OK.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter.ExercisePagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean.ObviViaBean;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.ActivityExerciseBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import listutil.ListUtils;

import app.util.ActivityUtil;
import app.helpers.CommonUtils;
import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Shows one pager page per exercise from the intent's ObviViaBean. It plays each page's
 * prompt audio, gives feedback sounds and moves through the pages.
 */
public class ExerciseActivity extends FragmentActivity implements AudioManager.ProgramCallback, CancelAdapt {
    /**
     * Sent by scheduleNextPage; handled by calling next.
     */
    public static final int MSG_NEXT = 2;
    public static final int MSG_PLAY_AUDIO = 6;
    /**
     * Created in onCreate without an explicit Looper, so it runs its messages on the main thread.
     */
    private ExerciseHandler handler;

    /**
     * Inner class so it can read the activity's fragments, pagerAdapter and iconState.
     */
    public class ExerciseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT:
                    next();
                    break;
                case MSG_PLAY_AUDIO:
                    // With no pages there is no fragment to read arguments from, so the message is
                    // dropped.
                    if (fragments.isEmpty()) {
                        break;
                    }
                    // The current page's exercise is read from its fragment's arguments, set in
                    // loadExercises.
                    ExerciseInfo info = (ExerciseInfo) pagerAdapter.getItem(getCurrentPage())
                            .getArguments().getSerializable("ExerciseInfo");
                    if (info != null && !TextUtils.isEmpty(info.getAudio())) {
                        // Audio is played only when the text is non-empty, but onFragmentShown
                        // below runs either way, so a video page still starts.
                        startRecordingFromText(info.getAudio());
                    }
                    pagerAdapter.getItem(getCurrentPage()).onFragmentShown();
                    break;
                // Allowed as a case label because iconCycleWhat is a final int field with a
                // constant value.
                case iconCycleWhat:
                    // Cycles the speaker icon while audio is playing
                    switch (iconState) {
                        case iconStateThree:
                            showIcon(R.drawable.icon_f1);
                            iconState = iconStateOne;
                            break;
                        case iconStateOne:
                            showIcon(R.drawable.icon_f2);
                            iconState = iconStateTwo;
                            break;
                        case iconStateTwo:
                            showIcon(R.drawable.icon_f3);
                            iconState = iconStateThree;
                            break;
                    }
                    // Re-sends itself, so the loop runs until onProgramComplete removes these
                    // messages or onDestroy clears the handler.
                    sendEmptyMessageDelayed(iconCycleWhat, 200);
                    break;
            }
        }
    }

    private ActivityExerciseBinding binding;
    private List<ExerciseInfo> exerciseInfos;
    private ExercisePagerAdapter pagerAdapter;
    private AudioManager audioManager;
    private final int iconCycleWhat = 100;
    /**
     * Starts at 3 so the first cycle step shows icon_f1.
     */
    private int iconState = 3;
    private SoundPool soundPool;
    /**
     * Keys 1 to 4 map to the samples loaded in loadSounds: wmem_no, reply_error, excellent,
     * try_again.
     */
    private final HashMap<Integer, Integer> soundIds = new HashMap<>();
    private int maxStreams = 2;
    private final int iconStateOne = 1;
    private final int iconStateTwo = 2;
    private final int iconStateThree = 3;
    private final int iconStateFour = 4;
    /**
     * Filled in loadExercises from the bean's getBgImage and getDetail values.
     */
    public String flowId;
    public String flowName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        audioManager = new AudioManager(this, this);
        handler = new ExerciseHandler();
        // Pixel sizes for 17 dp and 12 dp, passed to the image span showIcon adds.
        textSizes[0] = DensityUtil.dip2px(this, 17.0F);
        textSizes[1] = DensityUtil.dip2px(this, 12.0F);
        // loadExercises must fill fragments before setupPager hands that list to the adapter.
        loadExercises();
        setupPager();
        // A sound loading failure is caught so the activity still opens; the play methods catch
        // their own failures.
        try {
            loadSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // 18 is the same value startRecordingFromText passes when it builds each Program.
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        // Drops pending MSG_NEXT, MSG_PLAY_AUDIO and icon-cycle messages so none runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.register();
        } catch (Exception ignore) {
        }
    }

    private void loadExercises() {
        Intent intent = getIntent();
        if (intent != null) {
            ObviViaBean obviViaBean = (ObviViaBean) intent.getSerializableExtra("ObviViaBean");
            if (obviViaBean != null) {
                this.flowId = obviViaBean.getBgImage();
                this.flowName = obviViaBean.getDetail();
                exerciseInfos = obviViaBean.getExercises();//习题数据
                CommonUtils.loadBlurredImage(this, obviViaBean.getSideImage(), binding.background);
            }
        }
        exerciseInfos = ListUtils.prepare(exerciseInfos);
        for (int i = 0; i < exerciseInfos.size(); i++) {
            ExerciseInfo info = exerciseInfos.get(i);
            // index and total come from exerciseInfos, including entries whose type makes no page,
            // so they can differ from pager positions.
            info.setIndex(i);
            info.setTotal(exerciseInfos.size());
            if (!TextUtils.isEmpty(info.getType())) {
                ExerciseBaseFragment fragment = null;
                // Empty or unmatched types add no page.
                switch (info.getType()) {
                    case "9":
                        fragment = new Exercise1Fragment();
                        break;
                    case "5":
                        List<ExerciseInfo.AnswerBean> answer = info.getAnswer();
                        // Type "5" picks the fill-in page when the answer list is null or empty,
                        // otherwise the choice page.
                        if (answer == null || answer.size() == 0) {
                            //填写题
                            fragment = new Exercise2_2Fragment();
                        } else {
                            //选择题
                            fragment = new Exercise2_1Fragment();
                        }
                        break;
                    case "10":
                        fragment = new Exercise0Fragment();
                        break;
                    case "12":
                        fragment = new Exercise4Fragment();
                        break;
                    case "11":
                        fragment = new Exercise3Fragment();
                        break;
                }
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    // Stored under the key that ExerciseHandler and the fragments read back.
                    bundle.putSerializable("ExerciseInfo", info);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }
    }

    private void loadSounds() throws Exception {
        // The Builder path uses the music stream; older versions use the constructor with the
        // system stream.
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
        // SoundPool loads samples asynchronously, and nothing here waits on the empty load
        // listener registered below.
        soundIds.put(1, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_no.mp3"));
        soundIds.put(2, ActivityUtil.loadAssetSound(soundPool, getAssets(), "reply_error.mp3"));
        soundIds.put(3, ActivityUtil.loadAssetSound(soundPool, getAssets(), "excellent.mp3"));
        soundIds.put(4, ActivityUtil.loadAssetSound(soundPool, getAssets(), "try_again.mp3"));
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
        });
    }

    /**
     * The same list instance is given to the pager adapter in setupPager.
     */
    private final List<ExerciseBaseFragment> fragments = new ArrayList<>();
    public final int[] textSizes = new int[2];

    private void setupPager() {
        binding.close.setOnClickListener(this::onCloseClick);
        pagerAdapter = new ExercisePagerAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps at most one play message queued: two page changes within one second give
                // one play, for whatever page is current when it is delivered.
                if (!handler.hasMessages(MSG_PLAY_AUDIO)) {
                    handler.sendEmptyMessageDelayed(MSG_PLAY_AUDIO, 1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Plays the first page's audio one second after setup, the same delay page changes use.
        handler.sendEmptyMessageDelayed(MSG_PLAY_AUDIO, 1000);
    }

    private void onCloseClick(View v) {
        exitWithResult();
    }

    private void setCurrentPageIconPlaying(boolean playing) {
        // Delegates to the current page; the base fragment does nothing unless a subclass supplies
        // icon view and resources.
        pagerAdapter.getItem(getCurrentPage()).setIconPlaying(playing);
    }

    private void showIcon(int icon) {
        ExerciseBaseFragment fragment = pagerAdapter.getItem(getCurrentPage());
        SpanTextView spanTextView = fragment.getSpanTextView();
        if (spanTextView != null) {
            // Removes the previous span tagged AudioTextView before adding the new one with that
            // tag, so frames replace each other.
            spanTextView.removeTaggedSpan("AudioTextView");
            spanTextView.addImageSpan(icon, 103, textSizes, "AudioTextView");
        }
    }

    private void setCurrentPage(int page) {
        // No smooth scroll; a change of page still fires onPageSelected and so queues that page's
        // audio.
        binding.viewPager.setCurrentItem(page, false);
    }

    public void exitWithResult() {
        // Both the close button and finishing the last page return RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Delay in milliseconds before next runs.
     */
    public void scheduleNextPage(long time) {
        handler.sendEmptyMessageDelayed(MSG_NEXT, time);
    }

    public int getCurrentPage() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onProgramChanged(Program program) {
        // Each program change queues one icon-cycle message, which starts the self-repeating 200
        // ms loop.
        handler.sendEmptyMessage(iconCycleWhat);
    }

    public void startRecording(Program program) {
        audioManager.play(program);
        setCurrentPageIconPlaying(true);
    }

    public void startRecordingFromText(String text) {
        try {
            // The same value 18 is passed to audioManager.stopIfPlaying in onDestroy.
            Program program = new Program(text, 18);
            audioManager.play(program);
            setCurrentPageIconPlaying(true);//播放后高亮
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgramComplete(Program program) {
        // Stops the loop and resets to icon_f3 with state 3, so the next cycle begins at icon_f1.
        setCurrentPageIconPlaying(false);
        handler.removeMessages(iconCycleWhat);
        showIcon(R.drawable.icon_f3);
        iconState = iconStateThree;
    }

    @Override
    public void onPlayingStatusChanged(Program program) {
    }

    public void playExcellentSound() {
        try {
            // Full volume on both channels, priority 0, no loop, normal rate; if soundPool was
            // never created, the exception is logged.
            soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playTryAgainSound() {
        try {
            soundPool.play(soundIds.get(4), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playErrorSound() {
        try {
            soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playWmemNoSound() {
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playPromptSound() {
        try {
            // Uses the same sample key 1 as playWmemNoSound.
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void next() {
        // With four pages, page 3 exits with RESULT_OK and page 1 moves to page 2, which queues
        // that page's audio.
        if (getCurrentPage() == fragments.size() - 1) {
            exitWithResult();
        } else {
            setCurrentPage(getCurrentPage() + 1);
        }
    }

    public void previous() {
        // On page 0 the pager is set to 0 again.
        if (getCurrentPage() > 0) {
            setCurrentPage(getCurrentPage() - 1);
        } else {
            setCurrentPage(0);
        }
    }
}
