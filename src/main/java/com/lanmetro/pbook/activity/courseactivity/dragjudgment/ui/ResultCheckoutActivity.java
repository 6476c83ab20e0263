/*
 * Shows the score screen after a practice step: it reads the correct and total counts from the
 * launching intent, picks an apple-and-banner image set by ratio, animates three progress bars,
 * and plays a pass sound once it has loaded. When the total arrives as -1, it is first worked out
 * from a server list of the step's models. initView runs setup in order: bind clicks, start the
 * banner and sound, then load the result. Drawing the images posts message 1 to uiHandler, which
 * bounces the apples and then fills the bars through message 2. The next button sends the course
 * and step ids and, on success, opens the activity matching the resource code and closes this one.
 */
package com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.lanmetro.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceActivity;
import com.lanmetro.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.lanmetro.pbook.databinding.ActivitySyllablerltBinding;

import app.anim.AnimDrawable;
import app.helpers.CommonUtils;
import app.stats.StatisHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.syllable3.DataKeys;

public class ResultCheckoutActivity extends BaseActivity implements DataKeys {

    private ActivitySyllablerltBinding binding;

    /**
     * Correct and total answer counts; an allNum of -1 means the total must be fetched from the
     * server before anything is drawn.
     */
    private int allNum, yesNum;
    /**
     * Step type code passed by the launcher; it chooses both how a fetched total is counted and
     * which activity the next button opens.
     */
    private String resource;

    private String stepId;
    private String courseId;
    private Stepinfo stepinfo;

    private SoundPool soundPool;
    /**
     * A single stream is enough for the one pass sound this screen plays.
     */
    private int maxStreams = 1;
    private final int streamType = AudioManager.STREAM_SYSTEM;
    /**
     * Maps a local key to the id SoundPool returns from load; key 1 is the pass sound used by
     * playPassSound.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    /**
     * The bean is optional, while the resource string is always put, even when it is null.
     */
    public static void start(Context context, WordMemResultBean bean, String resource) {
        Intent intent = new Intent(context, ResultCheckoutActivity.class);
        if (bean != null) {
            intent.putExtra("bean",bean);
        }
        intent.putExtra("resource",resource);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView((binding = ActivitySyllablerltBinding.inflate(getLayoutInflater())).getRoot());

        // Without a bean the counts stay 0 and the step and course ids stay null.
        WordMemResultBean bean = (WordMemResultBean) getIntent().getSerializableExtra("bean");
        resource = getIntent().getStringExtra("resource");
        if (bean!=null) {
            allNum = bean.allNum;
            yesNum = bean.yesNum;

            stepinfo = bean.m_stepinfo;
            // stepinfo is read with no null check, so any bean passed in must carry it.
            stepId = bean.m_stepinfo.getStep_id();
            courseId = bean.m_stepinfo.getCourse_id();
        }

        // Order matters: the banner call starts loading the sound before results are drawn, and
        // loadResult needs the counts read above.
        bindClickListeners();

        showResultBanner();

        loadResult();
    }

    private void bindClickListeners() {
        binding.nextBtn.setOnClickListener(v -> refreshHomework(v));
        binding.lay1.setOnClickListener(v -> onContinueClick(v));
    }

    private void refreshHomework(View view){
        Ask4RefreshomeworkBean refreshomeworkBean = new Ask4RefreshomeworkBean();
        refreshomeworkBean.setCourse_id(courseId);
        refreshomeworkBean.setStep_id(stepId);

        // The callback's resource parameter shadows the field; only the error is used further on.
        CommonUtils.netRequester.request(refreshomeworkBean, (resource, response, error, result)->{
            onRefreshResult(resource,response,error,result);
        });
    }

    private void onContinueClick(View view){

        goBack();
    }

    private void onSoundLoaded (SoundPool soundPool,int resource, int i) {

        playPassSound();
    }

    private void onRefreshResult(String resource, Response response, NetErrorBean error, Object result){

        navigateToNextStep(error);
    }

    /**
     * On error a toast shows and the screen stays, so the user can press next again. On success
     * each of five codes opens one follow-up activity with the same stepinfo; any other code just
     * closes this screen.
     */
    private void navigateToNextStep(NetErrorBean error){
        if (error != null) {
            CommonUtils.showShortToast(error.msg);
        } else {
            //finish current activity
            Intent intent = null;
            switch (resource) {
                case "31": {
                    intent = new Intent(getThis(), FillInTheBlankActivity.class);
                    intent.putExtra("stepinfo", stepinfo);
                    startActivity(intent);
                    break;
                }
                case "32": {
                    intent = new Intent(getThis(), MultipleChoiceActivity.class);
                    intent.putExtra("stepinfo", stepinfo);
                    startActivity(intent);
                    break;
                }
                case "34": {
                    intent = new Intent(getThis(), SpellWordsActivity.class);
                    intent.putExtra("stepinfo", stepinfo);
                    startActivity(intent);
                    break;
                }
                case "35": {
                    intent = new Intent(getThis(), HearingActivity.class);
                    intent.putExtra("stepinfo", stepinfo);
                    startActivity(intent);
                    break;
                }
                case "30": {
                    intent = new Intent(getThis(), DragJudgmentActivity.class);
                    intent.putExtra("stepinfo", stepinfo);
                    startActivity(intent);
                    break;
                }
            }

            // Closes this result screen whether or not a code matched.
            finish();
        }
    }

    private void loadResult () {
        // -1 marks an unknown total; only that case waits on the network before drawing.
        if (allNum==-1) {
            requestStepModels();
        } else {
            showResultImages();
            showScoreText();
        }
    }

    /**
     * Bands decide how many apples turn red and which banner image shows. Zero correct is the
     * lowest band and all correct the highest; otherwise the ratio picks one apple up to 0.33, two
     * up to 0.66, and three above that. For example, 2 correct of 5 gives 0.4, two red apples and
     * memrlt_2.
     */
    private void showResultImages () {

        if (yesNum==0) {
            binding.apple1.setImageResource(R.drawable.memrlt_red1);
            binding.apple2.setImageResource(R.drawable.memrlt_gray2);
            binding.apple3.setImageResource(R.drawable.memrlt_gray3);

            binding.img1.setImageResource(R.drawable.memrlt_1);
        } else if (yesNum==allNum) {
            binding.apple1.setImageResource(R.drawable.memrlt_red1);
            binding.apple2.setImageResource(R.drawable.memrlt_red2);
            binding.apple3.setImageResource(R.drawable.memrlt_red3);

            binding.img1.setImageResource(R.drawable.memrlt_3);
        } else {
            double ratio = StatisHelper.roundTo2((double)yesNum / (double)allNum);
            if (ratio<=0.33) {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_gray2);
                binding.apple3.setImageResource(R.drawable.memrlt_gray3);

                binding.img1.setImageResource(R.drawable.memrlt_1);
            } else if (ratio<=0.66) {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_red2);
                binding.apple3.setImageResource(R.drawable.memrlt_gray3);

                binding.img1.setImageResource(R.drawable.memrlt_2);
            } else {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_red2);
                binding.apple3.setImageResource(R.drawable.memrlt_red3);

                binding.img1.setImageResource(R.drawable.memrlt_3);
            }
        }

        // Starts the animation chain. showScoreText runs right after on the same thread, so the
        // bar targets are set before this message is handled.
        uiHandler.sendEmptyMessageDelayed(1,10);
    }

    private void showScoreText () {
        // The score is the ratio as a rounded percentage. For example, 2 of 5 gives 40, so the
        // bars aim at 40, 60 and 40 and the labels read 2, 3 and 40.
        double ratio = StatisHelper.roundTo2((double)yesNum / (double)allNum);
        int score = (int)Math.round(ratio * 100);

        binding.yesBar.setMax(100);
        binding.noBar.setMax(100);
        binding.allBar.setMax(100);

        firstBarTarget = score;
        secondBarTarget = 100-score;
        thirdBarTarget = score;

        // Bars start empty; uiHandler raises them to their targets afterwards.
        binding.yesBar.setProgress(0);
        binding.allBar.setProgress(0);
        binding.noBar.setProgress(0);

        binding.yesBarTxt.setText(""+yesNum);
        binding.noBarTxt.setText(""+(allNum-yesNum));
        binding.allBarTxt.setText(""+score);
    }

    private void initSoundPool () throws Exception {
        // From Lollipop on, the builder is used with music-stream attributes; older versions fall
        // back to the constructor with the system stream and quality 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(maxStreams, streamType, 5);
        }

        // Loads the pass sound from assets and stores the returned id under key 1; the descriptor
        // is closed once load has been called.
        AssetFileDescriptor fd = getAssets().openFd("wmem_pass.mp3");
        soundIds.put(1, soundPool.load(fd, 1));
        fd.close();
        // When loading completes, the pass sound plays at once, whatever the score.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            onSoundLoaded(soundPool,sampleId,status);
        });
    }

    /**
     * Any failure while building the animated banner or the sound pool is logged, and the screen
     * still goes on to show results.
     */
    private void showResultBanner () {
        try {
            AnimDrawable animDrawable = new AnimDrawable(getResources(),R.drawable.qa_rlt_gg);
            binding.gifImg.setImageDrawable(animDrawable);

            initSoundPool();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void requestStepModels () {
        // Collects distinct model groups from the reply; it is made here and captured by the
        // callback, so each request counts into its own list.
        final List<String> modelGroupList = new ArrayList<String>();
        Ask4Stepmodel ask4StepmodelBean = new Ask4Stepmodel();
        ask4StepmodelBean.setStep_id(stepId);
        ask4StepmodelBean.setStep_type(resource);

        CommonUtils.netRequester.requestSimple(ask4StepmodelBean,(result, outer)->{
            onStepModelsLoaded(modelGroupList, result, outer);
        });
    }

    private void onStepModelsLoaded (List<String> modelGroupList, Response result, Object outer) {
        Ans4Stepmodel stepmodel = (Ans4Stepmodel) result;

        // An empty or failed reply leaves the images and bars untouched.
        if (stepmodel!=null && stepmodel.getRlt_data()!=null && stepmodel.getRlt_data().size()>0) {
            Stepmodelinfo stepmodelinfo = null;
            for (int i = 0; i < stepmodel.getRlt_data().size(); i++) {
                stepmodelinfo = stepmodel.getRlt_data().get(i);
                // Null entries are skipped and each group is added once, so the list size is the
                // number of distinct groups.
                if (stepmodelinfo != null && !modelGroupList.contains(stepmodelinfo.getModel_group())) {
                    modelGroupList.add(stepmodelinfo.getModel_group());
                }
            }

            // The total depends on the step type: distinct groups for 32 and 35, half the entries
            // for 31, and all entries otherwise. With six entries in groups A, A, B, B, C, C this
            // gives 3, 3 and 6 respectively. yesNum keeps the value from the intent.
            switch (resource) {
                case "32": {
                    allNum = modelGroupList.size();
                    break;
                }
                case "31": {
                    allNum = stepmodel.getRlt_data().size()/2;
                    break;
                }
                case "35": {
                    allNum = modelGroupList.size();
                    break;
                }
                default: {
                    allNum = stepmodel.getRlt_data().size();
                    break;
                }
            }

            showResultImages();
            showScoreText();
        }
    }

    public void playPassSound() {
        try {
            // Plays the sound under key 1 once, at full volume on both channels and normal rate; a
            // missing pool or id ends in the catch and is only logged.
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Messages routed through the base class are ignored; the result animation runs on uiHandler
     * below.
     */
    @Override
    public void handleMessage(Message message) {}

    // message 1 bounces the apples, message 2 fills the three bars one after another
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1: {
                        YoYo.with(Techniques.Bounce).duration(animationDuration).playOn(binding.apple1);
                        YoYo.with(Techniques.Bounce).duration(animationDuration).playOn(binding.apple2);
                        YoYo.with(Techniques.Bounce).duration(animationDuration).onEnd(
                                animator -> {
                                    uiHandler.sendEmptyMessageDelayed(2,10);
                                }
                        ).playOn(binding.apple3);
                        break;
                    }

                    case 2: {
                        // animationPhase walks the bars in order: yes, then no, then total. Each
                        // tick adds progressStep every progressDelay ms until the bar reaches its
                        // target, and then the next phase starts at once.
                        switch (animationPhase) {
                            case 0: {
                                int value = binding.yesBar.getProgress();
                                if (value>=firstBarTarget) {
                                    animationPhase = 1;
                                    uiHandler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    // Progress grows in steps of 10, so a target of 67 ends with
                                    // the bar at 70, and a target of 40 takes four ticks, about
                                    // 200 ms.
                                    binding.yesBar.setProgress(binding.yesBar.getProgress()+progressStep);
                                    uiHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }

                                break;
                            }
                            case 1: {
                                int value = binding.noBar.getProgress();
                                if (value>=secondBarTarget) {
                                    animationPhase = 2;
                                    uiHandler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    binding.noBar.setProgress(binding.noBar.getProgress()+progressStep);
                                    uiHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }

                                break;
                            }
                            case 2: {
                                int value = binding.allBar.getProgress();
                                if (value>=thirdBarTarget) {
                                    // Resetting to 0 without posting another message ends the
                                    // chain and leaves the phase ready for a later run.
                                    animationPhase = 0;
                                } else {
                                    binding.allBar.setProgress(binding.allBar.getProgress()+progressStep);
                                    uiHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }

                                break;
                            }
                        }

                        break;
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Targets are set by showScoreText; animationPhase is state shared between handler ticks and
     * is stepped from 0 to 2 by message 2.
     */
    public int firstBarTarget = 0, secondBarTarget = 0, thirdBarTarget = 0, animationDuration = 800,
            progressDelay = 50, progressStep = 10, animationPhase = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending animation ticks so none run against the destroyed views.
        uiHandler.removeCallbacksAndMessages(null);

        if (soundPool != null) {
            // Frees the loaded sound; the field is cleared, so a later play call fails into the
            // logged catch.
            soundPool.release();
            soundPool = null;
        }
    }

}
