/*
 * Runs a timed spell-words exercise. The step info comes from the intent, the presenter loads its
 * models, and onStepModelsLoaded turns them into the infos list that the pager adapter shares. The
 * public spell callbacks play feedback sounds and mark wrong sentences. They also move to the next
 * page or, on the last page, send the score and open the result screen. A main-thread Handler
 * ticks a mm:ss clock, a SoundPool plays two short effects, and AudioManager plays the model audio
 * while the current page's speaker state is toggled.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.spellwords.adapter.SpellWordsPagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivitySpellWordsBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.helpers.CommonUtils;
import coursestep.StepInfoLoader;
import mvp.StepModelPresenter;
import mvp.StepModelView;

/**
 * Step 34, spell words: one page per model (model_text the sentence with #word# blanks,
 * model_pic its picture, model_audio its sound). A sentence spelled wrong once no longer counts;
 * after the last one the score "properties:right" is submitted and the shared result screen opens.
 */
public class SpellWordsActivity extends MvpBaseActivity<StepModelPresenter, StepModelView>
        implements StepModelView, StepInfoProvider, AudioManager.ProgramCallback {

    private ActivitySpellWordsBinding binding;
    private final List<SpellWordsInfo> infos = new ArrayList<>();
    private SpellWordsPagerAdapter pagerAdapter;
    private AudioManager audioManager;
    private ActivityHelper tracker;
    private Stepinfo stepInfo;
    private SoundPool soundPool;
    /**
     * Maps the local keys 1 and 2 to the SoundPool sample ids returned by initSounds; playSound
     * looks the id up by key.
     */
    private final HashMap<Integer, Integer> soundIds = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int elapsedSeconds = 0;
    /**
     * With the UTC zone set in onCreate, elapsed seconds format as minutes and seconds from the
     * epoch: 75 s gives "01:15", and at 3600 s the minutes start again from 00.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            binding.tvTime.setText(timeFormat.format(new Date(elapsedSeconds * 1000L)));
            // Reschedules itself every second until onDestroy clears the handler.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpellWordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without UTC, the device's zone offset would be added to the epoch-based Date and could
        // shift the shown minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        audioManager = new AudioManager(this, this);
        tracker = new ActivityHelper(this);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.vp.setNoScroll(true);
        // The adapter is given the same infos list, so the clear and add calls in
        // onStepModelsLoaded change what it holds before setItems.
        pagerAdapter = new SpellWordsPagerAdapter(infos, getSupportFragmentManager());
        binding.vp.setAdapter(pagerAdapter);
        Intent intent = getIntent();
        // With no stepinfo extra, nothing is loaded and the pager stays empty.
        stepInfo = intent == null ? null : (Stepinfo) intent.getSerializableExtra("stepinfo");
        if (stepInfo != null) {
            presenter.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
            new StepInfoLoader(this, stepInfo).load();
        }
        handler.postDelayed(timerTick, 1000);
        try {
            // A failure here is only logged, and playSound then catches and logs its own failure.
            initSounds();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void initSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most two effects sound at once.
        builder.setMaxStreams(2);
        builder.setAudioAttributes(new AudioAttributes.Builder()
                .setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC).build());
        soundPool = builder.build();
        AssetFileDescriptor fd = getAssets().openFd("wmem_no.mp3");
        // SoundPool loads samples asynchronously, so a play right after startup may not be heard
        // yet.
        soundIds.put(1, soundPool.load(fd, 1));
        fd.close();
        fd = getAssets().openFd("reply_error.mp3");
        soundIds.put(2, soundPool.load(fd, 1));
        fd.close();
    }

    private void playSound(int key) {
        try {
            // A missing key unboxes a null id and throws. A missing pool also throws. Either case
            // is caught and logged.
            soundPool.play(soundIds.get(key), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public StepModelPresenter createPresenter() {
        return new StepModelPresenter();
    }

    @Override
    public void onStepModelsLoaded(List<Stepmodelinfo> models) {
        // Cleared first, so a repeated load replaces the pages instead of appending duplicates.
        infos.clear();
        if (models != null) {
            for (Stepmodelinfo model : models) {
                // Models with no text are skipped, so a page index is a position in infos and not
                // in models.
                if (model == null || TextUtils.isEmpty(model.getModel_text())) continue;
                SpellWordsInfo info = new SpellWordsInfo();
                info.setTranslation(model.getModel_text());
                info.setWord(model.getModel_pic());
                info.setPhonetic(model.getModel_audio());
                // Every info starts unchecked, which getRightCount counts as right.
                info.setCorrect(false);
                infos.add(info);
            }
        }
        pagerAdapter.setItems(infos);
    }

    public void onSpellCorrect() {
        playSound(1);
    }

    /** A wrong spelling: the sentence no longer counts as right. */
    public void onSpellWrong() {
        playSound(2);
        // Flags the current page's sentence. Repeated wrong spellings set the same flag, so a
        // sentence loses at most one point.
        infos.get(binding.vp.getCurrentItem()).setChecked(true);
    }

    public int getRightCount() {
        // Counts sentences never spelled wrong: with 5 sentences and 2 flagged, the result is 3.
        int right = 0;
        for (SpellWordsInfo info : infos) {
            if (!info.isChecked()) right++;
        }
        return right;
    }

    /** The sentence is spelled: the next page, or after the last one the submit. */
    public void onSpellFinished() {
        int position = binding.vp.getCurrentItem();
        // Any page but the last advances. With an empty list, 0 < -1 is false and the submit path
        // runs with 0 right.
        if (position < infos.size() - 1) {
            binding.vp.setCurrentItem(position + 1);
            return;
        }
        tracker.init();
        // Computed once before the request, so the submitted score and the result screen's yesNum
        // are the same number.
        final int right = getRightCount();
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepInfo.getCourse_id());
        ask.setStep_id(stepInfo.getStep_id());
        // The value is the step's properties, a colon, and the count; for example, properties "p"
        // and 3 right give "p:3".
        ask.setStep_properties_scores(stepInfo.getStep_properties() + ":" + right);
        CommonUtils.NetRequester.request(ask, (tag, response, error, extra) -> {
            // On error only a toast shows and the activity stays open on the last page.
            if (error != null) {
                CommonUtils.showShortToast(error.msg);
                return;
            }
            WordMemResultBean result = new WordMemResultBean();
            result.allNum = infos.size();
            result.yesNum = right;
            result.m_stepinfo = stepInfo;
            // The result shows all sentences against the right count, and this activity finishes
            // once the result screen is started.
            ResultCheckoutActivity.start(SpellWordsActivity.this, result, "34");
            finish();
        });
    }

    public void playAudio(String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            // Works as a toggle: a tap during playback stops it whatever the url, and otherwise
            // the url starts.
            if (audioManager.isPlaying()) {
                audioManager.stop();
                setSpeaking(false);
            } else {
                // 18 is the same number passed to stopIfPlaying in onDestroy.
                audioManager.play(new Program(url, 18));
                setSpeaking(true);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void setSpeaking(boolean speaking) {
        // Fragments are keyed by page position. A page not yet created gives null, and the call is
        // then skipped.
        SpellWordsFragment fragment = pagerAdapter.fragments.get(binding.vp.getCurrentItem());
        if (fragment != null) fragment.setSpeaking(speaking);
    }

    @Override
    public void showError(String msg) {
        // An empty message falls back to the net_error string.
        showToast(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    @Override
    public void onPlayingStatusChanged(Program program) {
    }

    @Override
    public void onProgramComplete(Program program) {
        // The speaker icon is reset only when playback completes or is stopped in playAudio.
        setSpeaking(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        tracker.pause();
        // The AudioManager is registered only between onResume and onPause, and register failures
        // are logged.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.resume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops timerTick so it no longer posts or writes to the binding after destruction.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) soundPool.release();
        try {
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
