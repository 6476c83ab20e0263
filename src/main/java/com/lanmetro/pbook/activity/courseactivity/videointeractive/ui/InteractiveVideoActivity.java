/*
 * Sends a request for the step's models once the Stepinfo extra is present. Each model that
 * carries a JSON exercise array becomes an interaction state keyed by seconds; the states are
 * sorted and the video starts. From then until onDestroy, a main-thread ticker runs
 * checkInteraction every half second. For the first unfinished state whose time the playback has
 * reached, it pauses the player and launches the exercise screen, and onActivityResult resumes
 * playback. The states list is also handed to the player through setData, and the started flag
 * gates both the ticker check and pausing in onPause.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.databinding.ActivityInteractiveVideoBinding;
import com.lanmetro.pbook.widget.videoplayer.InteractiveVideoPlayView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.helpers.CommonUtils;
import app.model.VideoInteractiveState;

/**
 * Step 33: plays the step's video (the model with a model_url) and stops at each interaction point
 * (a model whose model_time, in seconds, is when its exercises, the JSON array in model_resources,
 * come up) to open VideoInteractiveActivity with those exercises; the video goes on when they are
 * done. At the end the replay button shows and the step is marked learned (ActivityHelper).
 */
public class InteractiveVideoActivity extends BaseActivity implements INetinfo2Listener, InteractiveVideoPlayView.SpeedListener, StepInfoProvider {

    /**
     * Request code for the exercise screen; onActivityResult resumes the video for this code and
     * ignores any other.
     */
    public static final int REQUEST_EXERCISES = 11;

    private ActivityInteractiveVideoBinding binding;
    public InteractiveVideoPlayView player;
    private Stepinfo stepInfo;
    /**
     * Kept in ascending order of seconds and rebuilt on each model response; checkInteraction and
     * restart flip the finished and paused flags of these same objects.
     */
    public final List<VideoInteractiveState> states = new ArrayList<>();
    private final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * Set once a video URL has been found and playback started; before that, checkInteraction
     * returns at once and onPause leaves the player alone.
     */
    private boolean started;

    /**
     * Reposts itself after each run, so it keeps polling twice a second until onDestroy removes
     * it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            checkInteraction();
            ticker.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInteractiveVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the intent lacks the extra; then no request is sent and no video plays.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        binding.videoBtnClose.setOnClickListener(v -> finish());
        // Hidden until checkInteraction sees the end of the video.
        binding.centerRestart.setVisibility(View.GONE);
        binding.centerRestart.setOnClickListener(v -> restart());
        player = new InteractiveVideoPlayView(this);
        binding.viewHolder.addView(player, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setOnSpeedClickListener(this);
        if (stepInfo != null) {
            binding.videoTxtTitle.setText(stepInfo.getStep_name());
            Ask4Stepmodel ask = new Ask4Stepmodel();
            ask.setStep_id(stepInfo.getStep_id());
            ask.setStep_type(stepInfo.getStep_type());
            // The answer arrives in onAfterNet, with this activity as the listener.
            CommonUtils.NetRequester.request(ask, this);
        }
    }

    @Override
    public void onAfterNet(String tag, Response response, NetErrorBean error, Object extra) {
        // Any other response type, or a missing data list, stops here with a toast of the error
        // message, or an empty toast when there is no error object.
        if (!(response instanceof Ans4Stepmodel) || ((Ans4Stepmodel) response).getRlt_data() == null) {
            CommonUtils.showShortToast(error == null ? "" : error.msg);
            return;
        }
        String videoUrl = null;
        // The title from onCreate stays unless the video model has a name.
        String title = binding.videoTxtTitle.getText().toString();
        // Clearing first means a repeated response replaces the points instead of duplicating
        // them.
        states.clear();
        for (Stepmodelinfo model : ((Ans4Stepmodel) response).getRlt_data()) {
            // Only the first model with a URL supplies the video and title. The same model can
            // also carry exercises, handled just below.
            if (videoUrl == null && !TextUtils.isEmpty(model.getModel_url())) {
                videoUrl = model.getModel_url();
                if (!TextUtils.isEmpty(model.getModel_name())) title = model.getModel_name();
            }
            ArrayList<ExerciseInfo> exercises = parseExercises(model.getModel_resources());
            if (exercises != null && !exercises.isEmpty()) {
                VideoInteractiveState state = new VideoInteractiveState();
                // A model_time of "90" gives index 90, which becomes due at 90000 ms of playback.
                state.setIndex(parseSeconds(model.getModel_time()));
                state.setExercises(exercises);
                states.add(state);
            }
        }
        // Ascending order lets checkInteraction open the earliest due point first. Equal times
        // keep their response order, since Collections.sort is stable.
        Collections.sort(states, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        binding.videoTxtTitle.setText(title);
        // Without a video URL, the points are kept but nothing plays and the ticker is not
        // started.
        if (videoUrl == null) {
            return;
        }
        player.setUp(videoUrl, false, title);
        player.setData(states);
        player.startPlayLogic();
        started = true;
        // Removing before posting keeps a single ticker loop when a second response arrives.
        ticker.removeCallbacks(tick);
        ticker.post(tick);
    }

    /**
     * Opens the exercises of the first interaction point the video has reached, or, past the last
     * one at the end of the video, shows the replay button.
     */
    public void checkInteraction() {
        if (!started) return;
        int position = player.getCurrentPositionWhenPlaying();
        for (VideoInteractiveState state : states) {
            // Seconds are turned into milliseconds for the comparison. Marking the point finished
            // before launching stops the next tick from opening it again while the exercise screen
            // is up.
            if (!state.isFinished() && position >= state.getIndex() * 1000) {
                state.setFinished(true);
                state.setPaused(true);
                player.onVideoPause();
                Intent intent = new Intent(this, VideoInteractiveActivity.class);
                intent.putExtra("interactive", state.getExercises());
                startActivityForResult(intent, REQUEST_EXERCISES);
                // Returning here means only one point opens per tick; a later point that is also
                // due waits until a tick after playback resumes.
                return;
            }
        }
        int duration = player.getDuration();
        // With a duration of 120000 ms, the replay button appears from 119500 ms on. The
        // visibility check keeps setResult and ActivityHelper from running again on later ticks,
        // and duration > 0 skips the time before the player knows its length.
        if (duration > 0 && position >= duration - 500 && binding.centerRestart.getVisibility() != View.VISIBLE) {
            binding.centerRestart.setVisibility(View.VISIBLE);
            setResult(RESULT_OK);
            new ActivityHelper(this).init();
        }
    }

    private void restart() {
        binding.centerRestart.setVisibility(View.GONE);
        // Resetting every point lets all exercises open again during the replay.
        for (VideoInteractiveState state : states) {
            state.setFinished(false);
            state.setPaused(false);
        }
        player.restartPlayback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXERCISES) {
            // Clears the paused flag on every point, not just the one opened. Any result code
            // resumes, so leaving the exercise screen without finishing also continues the video.
            for (VideoInteractiveState state : states) state.setPaused(false);
            player.onVideoResume(false);
        }
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public void onSpeedChanged(float speed) {
        SpeedDialog dialog = new SpeedDialog();
        dialog.setSpeed(speed);
        // The choice is passed to the player twice, once as the number and once as a label such as
        // "1.5X".
        dialog.setOnSpeedSelectedListener(selected -> {
            player.setSpeed(selected);
            player.setSpeed(selected + "X");
        });
        dialog.show(getSupportFragmentManager(), dialog.getDialogTag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (started) player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the ticker here keeps checkInteraction from reaching the player after it is
        // released.
        ticker.removeCallbacks(tick);
        player.release();
    }

    private static ArrayList<ExerciseInfo> parseExercises(String json) {
        // Only text that starts with "[" after trimming is parsed. Empty or non-array text, or
        // JSON that fails to parse, gives null, and such a model adds no interaction point.
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("[")) return null;
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<ExerciseInfo>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whole seconds only: "12" gives 12, while "12.5", blank or null text all fall back to 0, so
     * those exercises open at the start of the video.
     */
    private static int parseSeconds(String time) {
        try {
            return Integer.parseInt(time.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
