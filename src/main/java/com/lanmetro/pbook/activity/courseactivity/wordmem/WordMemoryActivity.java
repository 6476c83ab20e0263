/*
 * Runs a word-memory course step. onCreate sets up the pager and requests the step model, and
 * onAfterNet sends each response by its path: the step model fills the pages, and the submit
 * result opens the result screen. Pages call goNext to advance, and the last page submits the
 * score built from rltStats. Audio programs made by createProgram pause the current page's
 * animations while playing and resume them on completion. The current page index is saved locally
 * on destroy unless a submit has succeeded. Short effects play from a SoundPool.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem;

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

import app.course.ui.LoadingHelper;

import app.db.CourseProcessApi;

import view2.WordMemPageConverter;

import download.TempResManager;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordMemoryActivity extends FragmentActivity implements INetinfo2Listener, AudioManager.RadioListener, StepInfoProvider {
    public CourseProcessApi courseProcessApi;
    private Stepinfo stepInfo;
    public ActivityHelper activityHelper;
    public AudioManager audioManager;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    public WordMemPageAdapter pageAdapter;
    @BindView(R.id.txt1)
    public TextView txt1;
    private LoadingHelper loadingHelper;
    public WordMemPageConverter converter;
    private Ans4Stepmodel stepModel;
    /**
     * The same list object is handed to WordMemPageAdapter, so refilling it here changes what the
     * pager shows.
     */
    private List<WordMemPageBean> pages = new ArrayList(5);
    /**
     * At submit time, the number of entries is the total and the entries whose rlt is yes are the
     * correct count.
     */
    public Map<String, WordMemRltStatisBean> rltStats = new HashMap<>();

    /**
     * Only programs of type 20, the type createProgram uses, whose page index equals the page now
     * shown qualify. Audio from a page already left therefore does not pause the new page.
     */
    private boolean isCurrentPageProgram(Program program) {
        boolean result = false;
        if (program.intentInfo.intentype != 20) {
            return false;
        }
        int currentItem = this.pager.getCurrentItem();
        if (program.pageIndex == currentItem) {
            result = true;
        }
        return result;
    }

    /**
     * Stores the current page index as a string in value1. An existing row is updated; otherwise a
     * new row is filled with the step, lesson, course and period ids. Errors are logged and not
     * thrown.
     */
    private void saveProgress() {
        try {
            UserCourseProcessBean process = this.courseProcessApi.query(IGxtConstants.UserCourseProcessType.wordmem_process, this.stepInfo.getCourse_id(), this.stepInfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
            if (process != null) {
                process.value1 = String.valueOf(this.pager.getCurrentItem());
            } else {
                process = new UserCourseProcessBean();
                process.customerid = CommonUtils.appHelper.getCustomerId();
                process.value1 = String.valueOf(this.pager.getCurrentItem());
                process.stepid = this.stepInfo.getStep_id();
                process.steptype = this.stepInfo.getStep_type();
                process.createtime = System.currentTimeMillis();
                process.lastasktime = System.currentTimeMillis();
                process.lessonid = this.stepInfo.getLesson_id();
                process.courseid = this.stepInfo.getCourse_id();
                process.periodid = this.stepInfo.getPeriod_id();
                process.type = IGxtConstants.UserCourseProcessType.wordmem_process.name();
            }
            this.courseProcessApi.save(process);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void clearProgress() {
        try {
            this.courseProcessApi.delete(IGxtConstants.UserCourseProcessType.wordmem_process, this.stepInfo.getCourse_id(), this.stepInfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public int savedPage;

    /**
     * value1 is parsed as an int, and a non-numeric value throws and is logged. The range check
     * includes pages.size(), so with 5 pages any saved value from 0 to 5 is accepted into
     * savedPage.
     */
    private void restoreProgress() {
        try {
            UserCourseProcessBean process = this.courseProcessApi.query(IGxtConstants.UserCourseProcessType.wordmem_process, this.stepInfo.getCourse_id(), this.stepInfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
            if (process != null) {
                int startPage = Integer.valueOf(process.value1).intValue();
                if (startPage >= 0 && startPage <= this.pages.size()) {
                    this.savedPage = startPage;
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Null or empty rlt_data leaves the pages unchanged. restoreProgress must run after pages are
     * refilled, because its range check uses pages.size().
     */
    private void onStepModelLoaded(NetErrorBean errorBean, Response response) {
        this.loadingHelper.dismiss();
        if (errorBean != null) {
            CommonUtils.showShortToast(errorBean.msg);
        } else {
            this.stepModel = (Ans4Stepmodel) response;
            if (this.stepModel != null && this.stepModel.getRlt_data() != null && this.stepModel.getRlt_data().size() > 0) {
                this.pages.clear();
                this.pages.addAll(WordMemPageConverter.convert(this.stepModel.getRlt_data()));
                this.txt1.setText("1/" + this.pages.size());
                restoreProgress();
                this.pageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * saveOnDestroy is turned off before finish so onDestroy does not write progress back after
     * clearProgress deletes it. Example: 10 entries with 7 yes give allNum 10 and yesNum 7.
     */
    private void onSubmitted(NetErrorBean errorBean, Response response) {
        try {
            this.loadingHelper.dismiss();
            if (errorBean != null) {
                CommonUtils.showShortToast(errorBean.msg);
            } else {
                this.saveOnDestroy = false;
                clearProgress();
                Ans4submithomework ans = (Ans4submithomework) response;
                WordMemResultBean rltBean = new WordMemResultBean();
                rltBean.allNum = this.rltStats.size();
                int yesNum = 0;
                for (Map.Entry<String, WordMemRltStatisBean> entry : this.rltStats.entrySet()) {
                    if (entry.getValue().rlt == IGxtConstants.WordMemRltType.yes) {
                        yesNum++;
                    }
                }
                rltBean.yesNum = yesNum;
                rltBean.m_stepinfo = this.stepInfo;
                WordMemResultActivity.launch(this, rltBean);
                finish();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The response comes back through onAfterNet with the stepmodel path, and that path dismisses
     * the loading dialog.
     */
    private void requestStepModel() {
        this.loadingHelper.show();
        Ask4Stepmodel data = new Ask4Stepmodel();
        data.setStep_id(this.stepInfo.getStep_id());
        CommonUtils.modelCache.request(data, this);
    }

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * At most three effects can play at the same time.
     */
    private int maxStreams = 3;
    private final int idYes = 1;
    private final int idNo = 2;
    private final int idReady = 3;

    /**
     * From Lollipop on, sounds go to the music stream through AudioAttributes; older devices use
     * the legacy constructor on the system stream. The load listener only logs when loading ends.
     */
    private void initSounds() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(this.maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            this.soundPool = builder.build();
        } else {
            this.soundPool = new SoundPool(this.maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }
        // idYes, idNo and idReady are the keys that playYesSound, playNoSound and playReadySound look up.
        this.soundIds.put(idYes, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_yes.mp3"));
        this.soundIds.put(idNo, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_no.mp3"));
        this.soundIds.put(idReady, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_ready.mp3"));
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
            }
        });
    }

    /**
     * Type 20 is what isCurrentPageProgram checks for. The page index is taken when the program is
     * created, autoPlay is off, and a download broadcast is sent for the audio URL.
     */
    public Program createProgram(String audioUrl) {
        Program program = new Program(audioUrl, 20);
        program.autoPlay = false;
        program.pageIndex = this.pager.getCurrentItem();
        TempResManager.sendDownloadBroadcast(this, audioUrl, IGxtConstants.TempResType.audio);
        return program;
    }

    @Override
    public void onCompleted(Program program) {
        if (isCurrentPageProgram(program)) {
            this.pageAdapter.fragments.get(program.pageIndex).resumeAnimations();
        }
    }

    @Override
    public void onPaused(Program program) {
    }

    @Override
    public void onPlaying(Program program) {
        if (isCurrentPageProgram(program)) {
            this.pageAdapter.fragments.get(program.pageIndex).pauseAnimations();
        }
    }

    @Override
    public void onProgramChanged(Program program) {
        CommonUtils.logInfo("播放准备完成");
    }

    public boolean saveOnDestroy = true;

    /**
     * Any path other than these two is ignored.
     */
    @Override
    public void onAfterNet(String path, Response response, NetErrorBean errorBean, Object requestBean) {
        path.hashCode();
        if (!path.equals("/course/submithomework.json")) {
            if (path.equals("/course/stepmodel.json")) {
                onStepModelLoaded(errorBean, response);
            }
        } else {
            onSubmitted(errorBean, response);
        }
    }

    /**
     * ButterKnife must bind before the pager is used. The adapter is attached while pages is still
     * empty and fills in when the step model arrives. Everything runs in one try, so an exception
     * skips the remaining steps and is only logged.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_wordmem_layout);
            ButterKnife.bind(this);
            this.courseProcessApi = new CourseProcessApi();
            this.courseProcessApi.setExpireTime(IGxtConstants.UserCourseProcessType.wordmem_process, 864000L);
            this.saveOnDestroy = true;
            this.audioManager = new AudioManager(this, this);
            this.stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            this.pageAdapter = new WordMemPageAdapter(this.pages, getSupportFragmentManager());
            this.pager.setNoScroll(true);
            this.pager.setAdapter(this.pageAdapter);
            this.activityHelper = new ActivityHelper(this);
            this.loadingHelper = new LoadingHelper(this);
            this.converter = new WordMemPageConverter();
            requestStepModel();
            this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The counter shows a 1-based position, for example page index 2 of 5 shows
                    // "3/5".
                    WordMemoryActivity.this.txt1.setText((position + 1) + "/" + WordMemoryActivity.this.pages.size());
                }
            });
            initSounds();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Releases the SoundPool and unbinds the radio service that onResume binds. Progress is then
     * saved unless a successful submit cleared saveOnDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.soundPool != null) {
            this.soundPool.release();
        }
        this.audioManager.unbindRadioService();
        if (this.saveOnDestroy) {
            saveProgress();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.activityHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            this.audioManager.bindRadioService();
            this.activityHelper.onResume();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * txt1 clicks also land here but have no effect; only img1 closes the screen.
     */
    @OnClick({R.id.img1, R.id.txt1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img1) {
            finish();
        }
    }

    /**
     * On the last page, index pages.size() - 1, this submits instead of moving on: with 5 pages,
     * index 4 submits.
     */
    public void goNext() {
        int currentIndex = this.pager.getCurrentItem();
        if (currentIndex < this.pages.size() - 1) {
            this.pager.setCurrentItem(currentIndex + 1);
        } else {
            submitResult();
        }
    }

    /**
     * Plays once at full volume, priority 0, no loop, normal rate. Any exception from a missing
     * pool or sound id is logged.
     */
    public void playNoSound() {
        try {
            this.soundPool.play(this.soundIds.get(idNo).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playReadySound() {
        try {
            this.soundPool.play(this.soundIds.get(idReady).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playYesSound() {
        try {
            this.soundPool.play(this.soundIds.get(idYes).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public Stepinfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    public void hideViews() {
        this.img1.setVisibility(View.INVISIBLE);
        this.txt1.setVisibility(View.INVISIBLE);
    }

    public void showViews() {
        this.img1.setVisibility(View.VISIBLE);
        this.txt1.setVisibility(View.VISIBLE);
    }

    /**
     * The score string joins the step properties and the yes count, so properties "p" with 7
     * correct give "p:7". The response returns through onAfterNet to onSubmitted, which recomputes
     * the same counts for the result screen.
     */
    public void submitResult() {
        WordMemResultBean rltBean = new WordMemResultBean();
        rltBean.allNum = this.rltStats.size();
        int yesNum = 0;
        for (Map.Entry<String, WordMemRltStatisBean> entry : this.rltStats.entrySet()) {
            if (entry.getValue().rlt == IGxtConstants.WordMemRltType.yes) {
                yesNum++;
            }
        }
        this.activityHelper.init();
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(this.stepInfo.getCourse_id());
        ask.setStep_id(this.stepInfo.getStep_id());
        ask.setStep_properties_scores(this.stepInfo.getStep_properties() + ":" + yesNum);
        CommonUtils.modelCache.request(ask, this);
    }
}
