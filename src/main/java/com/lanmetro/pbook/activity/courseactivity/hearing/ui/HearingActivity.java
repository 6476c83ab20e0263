/*
 * Runs the listening exercise for one course step. It reads the step from the intent, asks the
 * presenter for its models, groups them into questions, and shows one question per page in a pager
 * advanced only by code. Prompt audio goes through AudioManager; when a prompt finishes on the
 * page that started it, a delayed message asks that page's fragment to reveal its next option.
 * Wrong or skipped answers block reveals, stop audio and play a short SoundPool clip. On the last
 * page, a delayed next-page message counts questions never marked done, submits that count and
 * opens the result screen.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.hearing.adapter.HearingPagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.NoScrollViewPager;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mvp.StepModelPresenter;
import mvp.StepModelView;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

/**
 * 听力辨音
 */
public class HearingActivity extends MvpBaseActivity<StepModelPresenter, StepModelView>
        implements StepModelView,
        AudioManager.ProgramCallback, StepInfoProvider {

    /**
     * Message codes for HearingHandler; both are posted with an 800 ms delay.
     */
    public static final int MSG_NEXT_PAGE = 2;
    public static final int MSG_PLAY_AUDIO = 3;
    /**
     * Local keys into soundIds, not SoundPool sample ids; the real ids are the values
     * SoundPool.load returned.
     */
    private final int soundNoId = 1;
    private final int soundErrorId = 2;
    @BindView(R.id.tv_page_number)
    public TextView tvPageNumber;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.vp)
    public NoScrollViewPager vp;
    private List<HearingBean> beans = new ArrayList<>();
    private HearingHandler handler;
    /**
     * Model groups already seen, in order of first use; buildHearingBeans checks it to tell a new
     * group from a member of the current one.
     */
    private java.util.List<String> groups = new java.util.ArrayList<>();
    private HearingPagerAdapter pagerAdapter;
    /**
     * Incremented only in the final MSG_NEXT_PAGE tally and submitted as the step score.
     */
    private int wrongCount = 0;
    /**
     * True after a wrong or skipped answer; while true MSG_PLAY_AUDIO does nothing, and
     * playCurrentAudio clears it.
     */
    private boolean answering = false;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    private int maxStreams = 2;
    private ActivityHelper activityHelper;
    private AudioManager audioManager;
    /**
     * Page that started the latest playback, so a completion arriving after a page change does not
     * schedule a reveal on the new page.
     */
    private int playingIndex;
    private Stepinfo stepInfo;


    /**
     * Walks the models in order and cuts them into batches by model group. Each finished batch
     * becomes one question: its first model supplies text, picture and audio, and the rest become
     * shuffled options. Example with groups a,a,a,b,b: at index 3 the new group b flushes [0,1,2]
     * into a question with options 1 and 2. Index 4 is the last grouped model, so it joins [3] and
     * flushes at once, giving a question with option 4.
     */
    private void buildHearingBeans(List<Stepmodelinfo> stepModels) {
        if (stepModels == null) return;
        List<Stepmodelinfo> options = new ArrayList<>(5);
        // Index of the last model that has a group; trailing null or ungrouped entries are
        // skipped. Reaching this index forces the final batch to flush inside the loop.
        int last = stepModels.size() - 1;
        while (last >= 0 && (stepModels.get(last) == null
                || TextUtils.isEmpty(stepModels.get(last).getModel_group()))) {
            last--;
        }
        for (int i = 0; i < stepModels.size(); i++) {
            Stepmodelinfo modelInfo = stepModels.get(i);
            if (modelInfo != null && !TextUtils.isEmpty(modelInfo.getModel_group())) {
                // A group already seen means the model belongs to the batch being collected,
                // except at the last index, which must fall through to flush.
                if (groups.contains(modelInfo.getModel_group()) &&
                        (i != last)) {
                    //同组
                    options.add(modelInfo);
                    continue;
                }
                if (i == last) {
                    options.add(modelInfo);
                }
                groups.add(modelInfo.getModel_group());
                //遇到新的一组，先把已收集的一组生成题目
                if (options.size() > 0) {
                    HearingBean bean = new HearingBean();
                    List<HearingBean.OptionsBean> optionsBeans = new ArrayList<>();
                    for (int j = 0; j < options.size(); j++) {
                        Stepmodelinfo optionInfo = options.get(j);
                        if (j == 0) {
                            bean.setText(optionInfo.getModel_text());
                            bean.setPic(optionInfo.getModel_pic());
                            bean.setAudio(optionInfo.getModel_audio());
                            bean.setAnswered(false);
                        } else {
                            HearingBean.OptionsBean optionsBean = new HearingBean.OptionsBean();
                            optionsBean.setAudio(optionInfo.getModel_audio());
                            // Only the exact string "1" marks a correct option; anything else,
                            // including null, counts as wrong.
                            optionsBean.setValid("1".equals(optionInfo.getModel_validity()));
                            optionsBean.setChosen(false);
                            optionsBeans.add(optionsBean);
                        }
                    }
                    // Shuffling keeps the correct option from always sitting at the same position.
                    Collections.shuffle(optionsBeans);
                    bean.setOptions(optionsBeans);
                    beans.add(bean);
                    options.clear();
                }
                // The current model starts the next batch as its question entry.
                options.add(modelInfo);
            }
        }

        // Needs pagerAdapter, so initViewPager must run before the models load.
        pagerAdapter.setBeans(beans);
    }


    private void initViewPager() {
        // Keeps up to six pages on each side alive, so their fragments stay in the adapter's map.
        vp.setOffscreenPageLimit(6);
        vp.setNoScroll(true);
        pagerAdapter = new HearingPagerAdapter(beans, getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the counter as the pager moves; page index 2 of 5 shows 3/5.
                tvPageNumber.setText((position + 1) + "/" + beans.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Starts or stops the speaker animation on the current page's fragment, which must already be
     * in the adapter's map.
     */
    private void setCurrentFragmentEnabled(boolean enabled) {
        HearingFragment fragment = pagerAdapter.fragments.get(vp.getCurrentItem());
        fragment.setSpeakerAnimating(enabled);

    }

    @Override
    public Stepinfo getCurrentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * The step comes from the "stepinfo" extra; without it nothing is loaded and the pager stays
     * empty.
     */
    private void readStepInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        if (stepInfo != null) {
            presenter.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
        }

    }

    /**
     * Builds a two-stream SoundPool, attributes-based from Lollipop on and the legacy constructor
     * before that. It then loads both feedback clips from assets, mapping the local keys to the
     * returned sample ids. Each asset descriptor is closed in finally even if loading throws, and
     * exceptions reach onCreate.
     */
    private void initSoundPool() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attr = new AudioAttributes.Builder();
            attr.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attr.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }

        AssetFileDescriptor noFd = getAssets().openFd("wmem_no.mp3");
        try {
            soundIds.put(soundNoId, soundPool.load(noFd, 1));
        } finally {
            noFd.close();
        }
        AssetFileDescriptor errorFd = getAssets().openFd("reply_error.mp3");
        try {
            soundIds.put(soundErrorId, soundPool.load(errorFd, 1));
        } finally {
            errorFd.close();
        }
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
        });
    }

    public void scheduleNextPage() {
        handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, 800);
    }

    /**
     * Skipped answer: blocks the next reveal, drops any queued one, stops prompt audio and plays
     * the "no" clip. Unlike onAnswerWrong, it does not mark the question done.
     */
    public void onAnswerSkipped() {
        answering = true;
        handler.removeMessages(MSG_PLAY_AUDIO);
        if (audioManager.isPlaying()) {
            audioManager.stop();
        }
        playNoSound();
    }

    public void onAnswerWrong() {
        answering = true;
        handler.removeMessages(MSG_PLAY_AUDIO);
        if (audioManager.isPlaying()) {
            audioManager.stop();
        }
        // Marks the current question done; at the end only questions left not done are counted.
        beans.get(vp.getCurrentItem()).setDone(true);
        playErrorSound();
    }

    @Override
    public StepModelPresenter createPresenter() {
        return new StepModelPresenter();
    }

    /**
     * Runs when AudioManager reports the prompt finished. It stops the speaker animation and
     * schedules the next reveal only if the user is still on the page that started playback.
     */
    @Override
    public void onProgramComplete(final Program program) {
        setCurrentFragmentEnabled(false);
        Log.e("curPlayFragment", playingIndex + "");
        if (playingIndex == vp.getCurrentItem()) {
            scheduleReplay();
        }
    }

    @Override
    public void onProgramChanged(final Program program) {

    }

    @Override
    public void onPlayingStatusChanged(final Program program) {

    }

    /**
     * Records the page, plays the URL and starts the speaker animation; failures are printed and
     * the screen carries on without sound.
     */
    public void playAudioUrl(String url) {
        try {
            this.playingIndex = vp.getCurrentItem();
            // onDestroy passes the same value 18 to stopIfPlaying.
            Program program =
                    new Program(url, 18);
            audioManager.play(program);
            setCurrentFragmentEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playErrorSound() {
        try {
            // If the pool failed to build or the clip key is missing, the exception is logged
            // instead of crashing.
            soundPool.play(soundIds.get(soundErrorId), (float) 1.0, (float) 1.0, 0, 0, (float) 1.0);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void scheduleReplay() {
        handler.sendEmptyMessageDelayed(MSG_PLAY_AUDIO, 800);
    }

    /**
     * Same as playAudioUrl but without starting the speaker animation.
     */
    public void queueAudio(String url) {
        try {
            playingIndex = vp.getCurrentItem();
            Program program =
                    new Program(url, 18);
            audioManager.play(program);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playNoSound() {
        try {
            soundPool.play(soundIds.get(soundNoId), (float) 1.0, (float) 1.0, 0, 0, (float) 1.0);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Starts a question by clearing the answering block and playing the prompt. A question without
     * audio skips straight to scheduling the first reveal.
     */
    public void playCurrentAudio() {
        answering = false;
        HearingBean bean = beans.get(vp.getCurrentItem());
        if (bean != null && !TextUtils.isEmpty(bean.getAudio())) {
            playAudioUrl(bean.getAudio());
        } else {
            this.scheduleReplay();
        }
    }

    @Override
    public void showError(final String msg) {
        // Empty messages fall back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onStepModelsLoaded(final List<Stepmodelinfo> stepmodelinfos) {
        buildHearingBeans(stepmodelinfos);
    }

    /**
     * Order matters: views are bound before use, handler and audioManager exist before anything
     * plays, and the pager adapter exists before models are requested. A sound pool failure is
     * only printed, so the screen still opens without feedback clips.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing);
        ButterKnife.bind(this);
        handler = new HearingHandler();
        audioManager = new AudioManager(this, this);
        activityHelper = new ActivityHelper(this);
        initViewPager();
        readStepInfo();

        if (stepInfo != null) {
            new StepInfoLoader(this, stepInfo).load();
        }
        try {
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        // A null token removes every pending message, so no delayed page change or reveal reaches
        // the finished activity.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityHelper.pause();
        // AudioManager stays unregistered while paused and is registered again in onResume.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityHelper.resume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Created on the main thread in onCreate, so its messages run there and may touch views.
     */
    public class HearingHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    int currentIndex = vp.getCurrentItem();
                    // On the last page, counts every question not marked done and submits that
                    // count. For example, 5 questions with 2 wrong answers give wrongCount 3.
                    if (currentIndex == beans.size() - 1) {
                        for (int i = 0; i < beans.size(); i++) {
                            if (!beans.get(i).isDone()) {
                                ++wrongCount;
                            }
                        }
                        activityHelper.init();
                        final Ask4submithomework hw = new Ask4submithomework();
                        hw.setCourse_id(stepInfo.getCourse_id());
                        hw.setStep_id(stepInfo.getStep_id());
                        // Score string is the step properties, a colon and the count, so a count
                        // of 3 ends in ":3".
                        hw.setStep_properties_scores(stepInfo.getStep_properties() + ":" + wrongCount);

                        // Copied into an effectively final local so the lambda can read it.
                        int finalCount = wrongCount;
                        CommonUtils.netRequester.request(hw, (String netinfoType, Response response, NetErrorBean bean, Object model) -> {
                            // A non-null error bean means the submit failed; the toast shows its
                            // message and the user stays on the page.
                            if (bean != null) {
                                //hw fail
                                CommonUtils.showShortToast(bean.msg);
                            } else {
                                final WordMemResultBean resultBean = new WordMemResultBean();
                                resultBean.allNum = beans.size();
                                resultBean.yesNum = finalCount;
                                resultBean.m_stepinfo = stepInfo;
                                // On success the result screen gets the question total and the
                                // count, then this activity closes.
                                ResultCheckoutActivity.start(HearingActivity.this, resultBean, "35");
                                finish();
                            }
                        });
                    }
                    // Runs even after the last-page submit; ViewPager clamps the index to the last
                    // page, so the page stays put.
                    vp.setCurrentItem(currentIndex + 1);
                    break;
                case MSG_PLAY_AUDIO:
                    // Ignored after a wrong or skipped answer until playCurrentAudio clears the
                    // flag.
                    if (answering) return;
                    HearingFragment fragment = pagerAdapter.fragments.get(vp.getCurrentItem());
                    // A page that has no fragment yet is skipped.
                    if (fragment != null) {
                        fragment.showNextOption();
                    }
                    break;
            }
        }
    }
}
