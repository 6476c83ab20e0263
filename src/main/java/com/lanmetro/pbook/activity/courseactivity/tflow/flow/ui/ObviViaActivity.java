/*
 * Runs a paged teaching flow: when the presenter delivers step models, they are grouped, turned
 * into beans by the factory, and each bean becomes a fragment in a ViewPager. A UiHandler drives
 * the timed work: one message plays the current page's audio a second after a page is selected,
 * another swaps the speaker icon every 200 ms while audio plays, and a third reveals the result
 * panel. Next either opens ExerciseActivity for a bean with exercises, resuming in
 * onActivityResult, or advances; finishing the last page shows the result panel and deletes the
 * saved position. The page index is stored per course key when leaving and offered back through a
 * dialog on the next visit.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideInRightAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseActivity;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.adapter.ObviViaPagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean.ObviViaBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityTeacherFlowBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.util2.ThrottledClickListener;
import app.util2.EncodeUtils;
import app.util2.DensityUtil;

import app.helpers.CommonUtils;

import app.obvivia.ObviViaProgressManager;

import app.course.grouping.StepGrouper;

import scroller.FixedSpeedScroller;

import factory.FlowBeanFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mvp.TeachingFlowPresenter;
import mvp.TeachingFlowView;

import me.jessyan.autosize.internal.CancelAdapt;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

public class ObviViaActivity extends MvpBaseActivity<TeachingFlowPresenter, TeachingFlowView>
    implements AudioManager.ProgramCallback, TeachingFlowView, StepInfoProvider, CancelAdapt {

    /**
     * Icon size in pixels, filled in onCreate and read by every fragment when it appends its
     * speaker icon.
     */
    public final int[] iconSizes = new int[2];
    /**
     * Maps soundKey to the SoundPool sample id of the chime loaded in initSoundPool.
     */
    private final HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * One fragment per flowItems entry in the same order, so a pager position indexes both lists.
     */
    private final List<ObviViaFragment> fragments = new ArrayList<>();

    private final int soundKey = 1;
    /**
     * Message code for the icon animation; it shares the UiHandler with codes 88 and 99, so it
     * must stay distinct from them.
     */
    private final int tickWhat = 100;
    private String courseKey;
    /**
     * Page index restored from the progress store; 0 means no record, and then no resume dialog is
     * shown.
     */
    private int savedProgress = 0;
    /**
     * Current speaker frame, 1 to 3; 3 is the idle frame icon_f3.
     */
    private int iconState = 3;

    private SoundPool soundPool;
    private UiHandler handler;
    private Stepinfo stepInfo;
    private AudioManager audioManager;
    private ActivityHelper playerHelper;
    private List<ObviViaBean> flowItems;
    private ActivityTeacherFlowBinding binding;
    private ObviViaPagerAdapter pagerAdapter;

    /**
     * Created in onCreate on the main thread, so its messages run there and may touch views.
     */
    public class UiHandler extends Handler{

        public static final int VIEW_PAGER_PERFORM_CLICK = 88;
        public static final int RESET_PAGER_IF_CAN_BE_LOOP = 99;

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what){
                case RESET_PAGER_IF_CAN_BE_LOOP:
                    showTip(ObviViaActivity.this);
                    break;
                case VIEW_PAGER_PERFORM_CLICK:
                    // Plays the page that is current when the message fires, not the page that
                    // posted it, so quick swipes within the second play only the page the user
                    // stops on.
                    ObviViaFragment fragment = fragments.get(getCurrentPosition());
                    if(fragment != null){
                        fragment.playBeanAudio();
                    }
                    break;
                case tickWhat:
                    // Cycle the speaker icon frames while audio plays
                    if(ObviViaActivity.getIconState(ObviViaActivity.this) == 1) {
                        // Starting from idle state 3, the frames run f1, f2, f3 and then repeat,
                        // each shown for 200 ms, so one full cycle takes 600 ms.
                        showIcon(ObviViaActivity.this, R.drawable.icon_f2);
                        setIconState(ObviViaActivity.this, 2);
                    } else if(ObviViaActivity.getIconState(ObviViaActivity.this) == 2) {
                        showIcon(ObviViaActivity.this, R.drawable.icon_f3);
                        setIconState(ObviViaActivity.this, 3);
                    } else if(ObviViaActivity.getIconState(ObviViaActivity.this) == 3) {
                        showIcon(ObviViaActivity.this, R.drawable.icon_f1);
                        setIconState(ObviViaActivity.this, 1);
                    }
                    // Reschedules itself every 200 ms until it is cleared in resetPlayState,
                    // onProgramComplete or onDestroy.
                    sendEmptyMessageDelayed(tickWhat, 200);
                    break;
            }
        }
    }

    /**
     * Stores the current page index as a string under courseKey, which loadStepInfo later parses
     * back; the write runs on a new thread so the main thread does not wait for the store.
     */
    private void saveProgress(){

        new Thread(){
            @Override
            public void run() {
                super.run();
                ObviViaProgressManager.getInstance().saveProgress(courseKey, String.valueOf(getCurrentPosition()));
            }
        }.start();

    }

    /**
     * Stops audio, drops every pending handler message (including a queued auto-play or result
     * panel) and puts the icon back to f3 with state 3. Every navigation calls this, so the
     * previous page's audio or animation never continues.
     */
    private void resetPlayState(){

        stopAudio();
        handler.removeCallbacksAndMessages(null);
        showIcon(R.drawable.icon_f3);
        iconState = 3;
    }

    /**
     * Deletes this course's saved position on a new thread once the flow reaches its end.
     */
    private void clearProgress(){

        new Thread(){
            @Override
            public void run() {
                super.run();
                ObviViaProgressManager.getInstance().deleteProgress(courseKey);
            }
        }.start();

    }

    /**
     * The save is skipped while the result panel is visible, because clearProgress already removed
     * the record when the panel was shown, and saving would bring the last page back as a resume
     * point.
     */
    public void saveAndFinish() {
        if(binding.clResult.getVisibility() != View.VISIBLE) saveProgress();
        finish();
    }

    @Override
    public TeachingFlowPresenter createPresenter() {

        return new TeachingFlowPresenter();
    }

    /**
     * courseKey combines the course, lesson and period ids and keys saving, loading and deleting
     * progress. With no stored record, savedProgress stays 0; otherwise it is the stored string
     * parsed by EncodeUtils.parseProgress.
     */
    private void loadStepInfo(){

        Intent intent = getIntent();

        if(intent != null){
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
            courseKey = stepInfo.getCourse_id()+stepInfo.getLesson_id()+stepInfo.getPeriod_id();
        }
        if(stepInfo != null) StepStats.record(stepInfo.getStep_id(), stepInfo.getStep_type());
        if(ObviViaProgressManager.getInstance().getProgress(courseKey)==null){
            savedProgress = 0;
        }else{
            savedProgress = EncodeUtils.parseProgress(ObviViaProgressManager.getInstance().getProgress(courseKey).progress);
        }
    }

    /**
     * Next and Previous are wrapped in ThrottledClickListener, while close and end both save and
     * finish.
     */
    private void bindClickListeners() {

        binding.tvRepaly.setOnClickListener(this::onSkipClick);
        binding.tvEnd.setOnClickListener(this::onExitClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ivPrevious.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                previous();
            }
        });
        binding.ivNext.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                playOrAdvance(flowItems.get(getCurrentPosition()));
            }
        });
        // An empty listener makes the result panel clickable, so taps on it stop there instead of
        // reaching the views behind it.
        binding.clResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {};
        });
    }

    /**
     * Pager index used to index both flowItems and fragments.
     */
    public int getCurrentPosition(){ return binding.vp.getCurrentItem(); }

    /**
     * A bean with at least one exercise opens ExerciseActivity with request code 1000, and
     * onActivityResult then does the advancing. Otherwise, on the last page the result panel
     * appears and progress is deleted; on any other page the pager moves on, and onPageSelected
     * queues that page's audio. For example, with 5 pages and no exercises, index 4 shows the
     * panel and index 2 moves to 3.
     */
    public void playOrAdvance(ObviViaBean bean){

        resetPlayState();

        if(bean != null && bean.getExercises() != null && bean.getExercises().size() > 0){
            Intent intent = new Intent(ObviViaActivity.this, ExerciseActivity.class);
            intent.putExtra("ObviViaBean", bean);
            startActivityForResult(intent, 1000);
        } else {
            if(getCurrentPosition() == fragments.size() - 1){
                showTip(ObviViaActivity.this);
                playerHelper.init(); clearProgress();
            }else{
                binding.vp.setCurrentItem(getCurrentPosition() + 1);
            }
        }
    }

    public void handleProgram(Program program) {

        audioManager.playProgramList(program);
    }

    /**
     * Wraps the URL as a Program of type 18, the same value onDestroy stops. The tick starts only
     * when none is queued, so replaying does not double the animation speed.
     */
    public void playAudioUrl(String audioUrl){

        try{
            Program program = new Program(audioUrl,18);
            audioManager.play(program);
            if(!handler.hasMessages(tickWhat)) handler.sendEmptyMessage(tickWhat);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plays the chime at full left and right volume, priority 0, no loop, normal rate. If the pool
     * or the sample id is missing, the exception is only logged, and the panel still appears
     * without sound.
     */
    public void playSound() {
        try{
            soundPool.play(soundIds.get(soundKey), 1, 1, 0, 0, 1);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * Swaps ViewPager's private mScroller for a FixedSpeedScroller with an accelerating
     * interpolator through reflection; if that fails, the pager keeps its default scroller. The
     * resume dialog appears only when a saved position above 0 exists.
     */
    private void setupPager(){

        pagerAdapter = new ObviViaPagerAdapter(fragments, getSupportFragmentManager());

        binding.vp.setAdapter(pagerAdapter);
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Interpolator sInterpolator = new AccelerateInterpolator();
            FixedSpeedScroller scroller = new FixedSpeedScroller(this, sInterpolator);
            mScroller.set(binding.vp, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(savedProgress > 0){
            showDialog(getString(R.string.app_tip), getString(R.string.tf_learn_prompt),
                getString(R.string.study_again), this::onStudyAgainClick,
                getString(R.string.continue_studying), this::onContinueClick
            );
        }

        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                // Each page selection queues that page's audio one second later unless one is
                // already queued. A jump through Continue therefore reuses a pending message,
                // which plays whichever page is current when it fires.
                if(!getHandler(ObviViaActivity.this).hasMessages(UiHandler.VIEW_PAGER_PERFORM_CLICK))
                    getHandler(ObviViaActivity.this).sendEmptyMessageDelayed(UiHandler.VIEW_PAGER_PERFORM_CLICK, 1000);
            }
        });

        // Covers the first page, for which ViewPager does not call onPageSelected when the adapter
        // is set.
        if(!handler.hasMessages(UiHandler.VIEW_PAGER_PERFORM_CLICK))
            handler.sendEmptyMessageDelayed(UiHandler.VIEW_PAGER_PERFORM_CLICK, 1000);
    }

    @Override
    public void onProgramChanged(Program program) {}
    @Override
    public void onPlayingStatusChanged(Program program) {}

    /**
     * Audio ended, so the tick stops and the icon rests on the idle frame.
     */
    @Override
    public void onProgramComplete(Program program) {

        handler.removeMessages(tickWhat);
        showIcon(this, R.drawable.icon_f3);
        setIconState(this, 3);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Does nothing on page 0 apart from stopping audio. When the previous page's title differs, it
     * jumps to the first page with that title; otherwise it steps back one page. For example, with
     * titles A, A, B, B: from index 2 the previous title A differs from B, so it goes to index 0,
     * and from index 3 it goes to index 2.
     */
    public void previous() {

        resetPlayState();

        if(getCurrentPosition()==0)return;

        ObviViaBean current = flowItems.get(getCurrentPosition());
        ObviViaBean previous = flowItems.get(getCurrentPosition()-1);

        if(!current.getTitle().equals(previous.getTitle())){
            int index = 0;

            for(int i=0; i<flowItems.size();i++){
                if(flowItems.get(i).getTitle().equals(previous.getTitle())){
                    index = i; break;
                }
            }
            binding.vp.setCurrentItem(index);

        }else{
            binding.vp.setCurrentItem(getCurrentPosition() - 1);
        }
    }

    public void stopAudio() {

        if( audioManager != null && audioManager.isPlaying()) audioManager.stop();
    }

    /**
     * An empty or null message falls back to the generic network error text.
     */
    @Override
    public void showError(String error) {
        if(TextUtils.isEmpty(error)) showToast(getString(R.string.net_error));
        else showToast(error);
    }

    /**
     * Groups the models by model group, and the first entry of group "0" supplies the picture and
     * text passed to the factory. Each bean gets its position as index and goes to its fragment
     * under the "ObviViaBean" key that ObviViaFragment.loadArguments reads. The pager is set up
     * only after every fragment exists; a null list leaves it empty.
     */
    @Override
    public void onStepModelsLoaded(List<Stepmodelinfo> modelInfos) {

        if(modelInfos != null){

            HashMap<String, List<Stepmodelinfo>> teacherParts = StepGrouper.groupByModelGroup(modelInfos);
            List<Stepmodelinfo> mainCharactors = teacherParts.get("0");
            String model_pic = mainCharactors.get(0).getModel_pic();
            String model_text = teacherParts.get("0").get(0).getModel_text();
            flowItems = FlowBeanFactory.build(teacherParts, model_text, model_pic);
            for(int i=0; i<flowItems.size(); i++){
                ObviViaBean flowBean = flowItems.get(i);
                flowBean.setIndex(i)  ;
                ObviViaFragment obviViaFragment = new ObviViaFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ObviViaBean", flowBean);
                obviViaFragment.setArguments(bundle);
                fragments.add(obviViaFragment);
            }

            setupPager();
        }
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    /**
     * Hides the result panel and returns to page 0 without animation, so the flow can be played
     * again.
     */
    private void onSkipClick(View view) {
        binding.clResult.setVisibility(View.GONE);
        binding.vp.setCurrentItem(0, false);
    }

    private void onExitClick(View view) {
        saveAndFinish();
    }

    private void onCloseClick(View view) {
        saveAndFinish();
    }

    /**
     * Removes the saved record; the pager is already on page 0.
     */
    private void onStudyAgainClick(View view) {
        ObviViaProgressManager.getInstance().deleteProgress(courseKey);
    }

    /**
     * Jumps straight to the saved page without animation.
     */
    private void onContinueClick(View view) {
        binding.vp.setCurrentItem(savedProgress, false);
    }

    /**
     * Removes the tagged "AudioTextView" span before appending the new frame, so the current
     * page's text always carries one speaker icon.
     */
    private void showIcon(int resId) {
        SpanTextView spanTextView = pagerAdapter.getItem(getCurrentPosition()).getTextView();
        spanTextView.removeSpan("AudioTextView");
        spanTextView.appendImage(resId, 103, iconSizes, "AudioTextView");
    }

    /**
     * Plays the chime, shows the result panel and slides it in from the right over one second.
     */
    private void showTipWithAnimation() {
        playSound();
        binding.clResult.setVisibility(View.VISIBLE);
        YoYo.with(new SlideInRightAnimator()).duration(1000).playOn(binding.clResult);
    }

    /**
     * Static accessors give the UiHandler and the page listener access to the activity's private
     * state.
     */
    public static List getItems(ObviViaActivity activity) {

        return activity.flowItems;
    }

    public static UiHandler getHandler(ObviViaActivity activity) {

        return activity.handler;
    }

    public static List getFragments(ObviViaActivity activity) {

        return activity.fragments;
    }

    public static int getIconState(ObviViaActivity activity) {

        return activity.iconState;
    }

    public static void showIcon(ObviViaActivity activity, int resId) {

        activity.showIcon(resId);
    }

    /**
     * Returns the state just stored.
     */
    public static int setIconState(ObviViaActivity activity, int state) {

        activity.iconState = state; return activity.iconState;
    }

    public static void showTip(ObviViaActivity activity) {

        activity.showTipWithAnimation();
    }

    public static String getCourseKey(ObviViaActivity activity) {

        return activity.courseKey;
    }

    /**
     * The binding is inflated first because listeners, the handler and setupPager use it.
     * iconSizes and the handler are ready before the presenter is asked for step models, since
     * fragment views read the sizes and setupPager posts to the handler.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityTeacherFlowBinding.inflate(getLayoutInflater())).getRoot());
        audioManager = new AudioManager(this, this);
        handler = new UiHandler();
        playerHelper = new ActivityHelper(this);
        // dp converted to pixels: at a density of 3, 17 dp and 12 dp become 51 and 36 px.
        iconSizes[0] = DensityUtil.dp2px(this, 17.0f);
        iconSizes[1] = DensityUtil.dp2px(this, 12.0f);

        loadStepInfo();
        bindClickListeners();

        if(stepInfo != null) new StepInfoLoader(this, stepInfo).load();
        if(stepInfo != null) presenter.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());

        // A failure here is only printed; playSound then fails quietly.
        try {
            initSoundPool();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * From Lollipop on, a builder makes a two-stream pool with legacy music stream attributes;
     * older versions use the constructor on the system stream. The chime asset is loaded and its
     * sample id is stored under soundKey. SoundPool loads asynchronously, so a playSound before
     * loading finishes may be silent.
     */
    private void initSoundPool() throws Exception {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            //noinspection deprecation
            soundPool = new SoundPool(2, android.media.AudioManager.STREAM_SYSTEM, 5);
        }
        AssetFileDescriptor afd = getAssets().openFd("pz_ok.mp3");
        soundIds.put(soundKey, soundPool.load(afd, 1));
        afd.close();
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
        });
    }

    /**
     * Stops type 18 audio and drops every queued message, so no delayed auto-play, tick or panel
     * runs against a destroyed activity; then the sound pool is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try{
            audioManager.stopIfPlaying(18);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
        handler.removeCallbacksAndMessages(null);
        if(soundPool != null) soundPool.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerHelper.pause();
        audioManager.unregister();
    }

    /**
     * Re-registers the audio manager unregistered in onPause; a failure is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        playerHelper.resume();
        try{
            audioManager.register();
        }catch (Exception ignored){}
    }

    /**
     * Request 1000 comes from playOrAdvance, and any result code is handled the same way. On the
     * last page, progress is deleted and the result panel is shown 600 ms later; otherwise the
     * pager moves to the next page without animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000){
            if(getCurrentPosition() == fragments.size()-1){
                playerHelper.init();
                clearProgress();handler.sendEmptyMessageDelayed(UiHandler.RESET_PAGER_IF_CAN_BE_LOOP, 600);
            } else{
                binding.vp.setCurrentItem(getCurrentPosition() + 1, false);
            }
        }
    }
}
