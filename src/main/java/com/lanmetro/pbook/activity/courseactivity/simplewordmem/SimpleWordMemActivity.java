/*
 * Runs a word-memory course step. It requests the step model from the server and converts it into
 * page beans, shown one per page in a pager. goNextPage advances the pager and, on the last page,
 * submits the yes count as the score. When the server accepts, it clears saved progress, opens the
 * result screen and finishes. Network replies arrive through onAfterNet by action path. Audio
 * programs of type 20, tagged with a page index, pause and resume that page's presenters, and a
 * SoundPool plays the short yes, no and ready effects.
 */
package com.lanmetro.pbook.activity.courseactivity.simplewordmem;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.activity.courseactivity.wordmem.wordmemrlt.WordMemResultActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemRltStatisBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ans4submithomework;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.util.ActivityUtil;
import app.helpers.CommonUtils;

import view2.WordMemPageConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import download.TempResManager;

import app.course.ui.LoadingHelper;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

import app.db.CourseProcessApi;

public class SimpleWordMemActivity extends FragmentActivity implements INetinfo2Listener, AudioManager.RadioListener, StepInfoProvider, CancelAdapt {

    @BindView(R.id.pager)
    public NoScrollViewPager pager;

    public WordMemPageAdapter pageAdapter;

    @BindView(R.id.img1)
    public ImageView img1;

    @BindView(R.id.txt1)
    public TextView txt1;

    public AudioManager audioManager;
    private LoadingHelper loadingDialog;

    private Ans4Stepmodel stepModel;

    /**
     * Shared by reference with WordMemPageAdapter. It is cleared and refilled in place, never
     * reassigned, so the adapter's count follows it.
     */
    private List<WordMemPageBean> pageBeans = new ArrayList<>(5);
    /**
     * size() gives the total in the result, and the entries whose rlt is yes give the number
     * correct.
     */
    public Map<String,WordMemRltStatisBean> resultStats = new HashMap<String, WordMemRltStatisBean>();
    public ActivityHelper studyTimer;

    private SoundPool soundPool;
    /**
     * Maps the fixed keys 1, 2 and 3 (yes, no, ready) to the sample ids SoundPool returns when
     * loading.
     */
    private HashMap<Integer,Integer> soundIds = new HashMap<>();
    private int maxStreams = 3;

    public CourseProcessApi processStore;

    private final int yesSoundKey = 1,noSoundKey = 2,readySoundKey = 3;

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Blocks double submission: submitResults clears it before sending, a failed submit sets it
     * back to true, and a successful one leaves it cleared.
     */
    public boolean canSubmit = true;
    /**
     * Set only by restoreProgress, and only to a value from 0 to pageBeans.size().
     */
    public int savedPageIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_wordmem_layout);
            ButterKnife.bind(this);

            processStore = new CourseProcessApi();
            // The expiry value is 60*60*24*10 = 864000, the number of seconds in ten days.
            processStore.setExpireTime(IGxtConstants.UserCourseProcessType.wordmem_process, 60 * 60 * 24 * 10);
            canSubmit = true;

            audioManager = new AudioManager(this, this);

            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

            new StepInfoLoader(this, stepInfo).load();

            pageAdapter = new WordMemPageAdapter(pageBeans,getSupportFragmentManager());
            pager.setNoScroll(true);
            pager.setAdapter(pageAdapter);

            studyTimer = new ActivityHelper(this);

            loadingDialog = new LoadingHelper(this);

            answerConverter = new WordMemPageConverter();

            // Sent only after the adapter and loading helper exist, because the reply handler
            // dismisses the helper and notifies the adapter.
            requestStepModel();

            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // i is zero-based, so with five pages index 0 shows "1/5" and the last index
                    // shows "5/5".
                    txt1.setText((i + 1) + "/" + getPageBeans(SimpleWordMemActivity.this).size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            initSounds();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    public static List getPageBeans(SimpleWordMemActivity activity){
        return activity.pageBeans;
    }

    private boolean isWordMemProgram(Program p){
        // Only type-20 programs made for the page now shown count; a program created on another
        // page keeps that page's index and is ignored.
        boolean isWordMemAudio = p.info.intentype == 20;
        if (!isWordMemAudio) {
            return false;
        }

        return p.index == pager.getCurrentItem();
    }

    /**
     * 为当前页创建单词记忆音频节目（类型 20）
     */
    public Program createProgram(String url){
        // Type 20 and the current page index let isWordMemProgram match the callbacks back to this
        // page. autoPlay is off, and a download broadcast is sent for the URL as an audio temp
        // resource.
        Program program = new Program(url, 20);
        program.autoPlay = false;
        program.index = pager.getCurrentItem();
        TempResManager.sendDownloadBroadcast(this, url, IGxtConstants.TempResType.audio);
        return program;
    }

    @Override
    public void onProgramChanged(Program p) {
        CommonUtils.logInfo("播放准备完成");
    }

    @Override
    public void onPlaying(Program p) {
        if (!isWordMemProgram(p)) {
            return;
        }

        // While page audio plays, that page's presenters are paused, and onCompleted resumes them;
        // the fragment is found by the index stored in createProgram.
        this.pageAdapter.fragmentsByPosition.get(Integer.valueOf(p.index)).pausePage();
    }

    @Override
    public void onPaused(Program p) {

    }

    @Override
    public void onCompleted(Program p) {
        if (!isWordMemProgram(p)) {
            return;
        }

        this.pageAdapter.fragmentsByPosition.get(Integer.valueOf(p.index)).resumePage();
    }


    @Override
    public void onDestroy() {
        try{
            super.onDestroy();
            if(audioManager != null){
                // Only type-20 programs are stopped, then the radio service is unbound, and the
                // sound pool is released last.
                List<Integer> intList = new ArrayList<>();
                intList.add(20);
                audioManager.stopPrograms(intList);
                audioManager.unbindRadioService();
            }
            if(soundPool != null){
                soundPool.release();
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        studyTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Binds on every resume; if binding throws, the exception is logged and the timer
            // resume below is skipped.
            audioManager.bindRadioService();
            studyTimer.resume();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    @OnClick({R.id.img1,R.id.txt1})
    public void onViewClicked(View view) {
        // Both views are routed here, but only img1 finishes the activity; a tap on txt1 falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.img1:
                finish();
                break;
            default:break;
        }
    }

    private void onStepModelLoaded(NetErrorBean error, Response response){
        // Dismissed first, so the loading helper closes on error, on empty data and on success
        // alike.
        loadingDialog.dismiss();

        if (error != null){
            CommonUtils.showShortToast(error.msg);
            return;
        }

        this.stepModel = (Ans4Stepmodel) response;
        // A null model or empty rlt_data leaves the current pages untouched.
        if (stepModel == null || stepModel.getRlt_data() == null || stepModel.getRlt_data().size() <= 0){
            return;
        }

        // Refills the list the adapter holds and resets the counter to the first page of the new
        // size; eight beans give "1/8".
        pageBeans.clear();
        pageBeans.addAll(WordMemPageConverter.convert(stepModel.getRlt_data()));

        txt1.setText("1/" + pageBeans.size());

        pageAdapter.notifyDataSetChanged();
    }

    private void onHomeworkSubmitted(NetErrorBean error,Response response){
        try{
            loadingDialog.dismiss();

            if (error != null){
                CommonUtils.showShortToast(error.msg);
                canSubmit = true;
                return;
            }


            // Stays cleared once the server accepts; a failed submit sets canSubmit back to
            // true.
            canSubmit = false;
            // Deletes the saved page index for this course, step and customer once the server
            // accepts.
            clearProgress();
            Ans4submithomework ans4 = (Ans4submithomework) response;

            // The result screen gets the number of stats entries and how many of them are yes; 10
            // entries with 7 yes give allNum 10 and yesNum 7. The activity finishes after
            // launching it.
            WordMemResultBean resultBean = new WordMemResultBean();
            resultBean.allNum = this.resultStats.size();

            int yesCount = 0;
            for (Map.Entry<String,WordMemRltStatisBean> entry : resultStats.entrySet()){
                if (entry.getValue().rlt == IGxtConstants.WordMemRltType.yes) yesCount++;
            }
            resultBean.yesNum = yesCount;

            resultBean.m_stepinfo = stepInfo;
            WordMemResultActivity.launch(this, resultBean);

            finish();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    private void clearProgress(){
        try{
            // The row is keyed by process type, course id, step id and customer id, the same key
            // that restoreProgress and saveProgress query.
            processStore.delete(IGxtConstants.UserCourseProcessType.wordmem_process, stepInfo.getCourse_id(), stepInfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    private void restoreProgress(){
        try{
            UserCourseProcessBean bean = processStore.query(IGxtConstants.UserCourseProcessType.wordmem_process,stepInfo.getCourse_id(),stepInfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
            if (bean != null){
                // value1 holds the page index as text. A non-numeric value throws and is logged,
                // and an out-of-range number leaves savedPageIndex unchanged; with 5 pages, 0 to 5
                // are accepted.
                int val = Integer.valueOf(bean.value1);
                if (val >= 0 && val <= pageBeans.size()){
                    savedPageIndex = val;
                }
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    private void saveProgress(){
        try{
            // Updates value1 on an existing row, or builds a new row with the step's ids and both
            // timestamps set to now, then saves whichever row it has.
            UserCourseProcessBean bean = processStore.query(IGxtConstants.UserCourseProcessType.wordmem_process,stepInfo.getCourse_id(),stepInfo.getStep_id(),CommonUtils.appHelper.getCustomerId());
            if (bean != null){
                bean.value1 = String.valueOf(pager.getCurrentItem());
            }else{
                bean = new UserCourseProcessBean();
                bean.customerid = CommonUtils.appHelper.getCustomerId();
                bean.value1 = String.valueOf(pager.getCurrentItem());
                bean.stepid = stepInfo.getStep_id();
                bean.steptype = stepInfo.getStep_type();
                bean.createtime = System.currentTimeMillis();
                bean.lastasktime = System.currentTimeMillis();
                bean.lessonid = stepInfo.getLesson_id();
                bean.courseid = stepInfo.getCourse_id();
                bean.periodid = stepInfo.getPeriod_id();
                bean.type = IGxtConstants.UserCourseProcessType.wordmem_process.name();
            }

            processStore.save(bean);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onAfterNet(String action, Response response, NetErrorBean error, Object info) {
        // Replies are routed by action path; actions other than these two are ignored.
        switch (action){
            case "/course/submithomework.json":
                onHomeworkSubmitted(error,response);
                break;
            case "/course/stepmodel.json":
                onStepModelLoaded(error,response);
                break;
        }
    }

    private Stepinfo stepInfo;

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    private void requestStepModel(){
        // Dismissed in onStepModelLoaded when the reply comes back through onAfterNet, which the
        // cache calls because this activity is passed as the listener.
        loadingDialog.show();

        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(this.stepInfo.getStep_id());

        CommonUtils.modelCache.request(ask,this);
    }

    private void initSounds() throws Exception{
        // API 21 and later build the pool with a builder and music-stream attributes, and older
        // versions use the legacy constructor on the system stream; both allow 3 simultaneous
        // streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        }else{
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM,5);
        }

        // SoundPool loads asynchronously, so a sample id is stored at once under its key but may
        // not be playable until loading ends; the listener below only logs completion.
        soundIds.put(yesSoundKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_yes.mp3"));
        soundIds.put(noSoundKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_no.mp3"));
        soundIds.put(readySoundKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_ready.mp3"));

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
            }
        });

    }

    /**
     * 跳转到下一页
     */
    public void goNextPage(){
        // With 5 pages, index 3 moves to 4, while at index 4, the last, the step is submitted
        // instead. An empty list also submits, because 0 < -1 is false.
        int next = pager.getCurrentItem();
        if (next < pageBeans.size() - 1){
            next++;
            pager.setCurrentItem(next );
        }else{
            submitResults();
        }
    }

    public void playYesSound(){
        try{
            // Plays at full left and right volume, priority 0, no loop and normal rate; any
            // exception, such as one from an unset pool or a missing id, is logged.
            soundPool.play(soundIds.get(Integer.valueOf(yesSoundKey)), 1.0F, 1.0F, 0, 0, 1.0F);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    public void playNoSound(){
        try{
            soundPool.play(soundIds.get(Integer.valueOf(noSoundKey)), 1.0F, 1.0F, 0, 0, 1.0F);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    public void playReadySound(){
        try{
            soundPool.play(soundIds.get(Integer.valueOf(readySoundKey)), 1.0F, 1.0F, 0, 0, 1.0F);
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * 隐藏两个提示
     */
    public void hideHints(){
        img1.setVisibility(View.INVISIBLE);
        txt1.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示两个提示
     */
    public void showHints(){
        img1.setVisibility(View.VISIBLE);
        txt1.setVisibility(View.VISIBLE);
    }

    /**
     * 提交结果
     */
    public void submitResults(){
        // Returns at once if a submit is pending or has succeeded. The flag is cleared before the
        // request, so repeated calls from the last page send only once.
        if (!canSubmit) return;
        canSubmit = false;
        WordMemResultBean resultBean = new WordMemResultBean();
        resultBean.allNum = this.resultStats.size();

        int yesCount = 0;
        for (Map.Entry<String,WordMemRltStatisBean> entry : resultStats.entrySet()){
            if (entry.getValue().rlt == IGxtConstants.WordMemRltType.yes) yesCount++;
        }

        studyTimer.init();

        Ask4submithomework req = new Ask4submithomework();
        req.setCourse_id(stepInfo.getCourse_id());
        req.setStep_id(stepInfo.getStep_id());
        // The score field joins the step's properties and the yes count with a colon; properties
        // "p" with 7 yes entries give "p:7".
        req.setStep_properties_scores(stepInfo.getStep_properties() + ":" + yesCount);
        CommonUtils.modelCache.request(req, this);
    }

    public WordMemPageConverter answerConverter;
}
