/*
 * Shows the result screen of a syllable step. It draws three apple images and a second grade image
 * from the share of correct answers, plus three progress bars with their texts, an animated
 * drawable and a pass sound. initActivity sets the layout, binds views, builds the data store and
 * UI binder, registers keys and flows in initResult, wires clicks in handleBusFlows, then calls
 * showResult. showResult draws from stored counts or fetches the total first. refreshApples posts
 * message 1 to animHandler, which bounces the apples and then fills the yes, no and all bars one
 * after another.
 */
package com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt;

import android.animation.Animator;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.anim.AnimDrawable;
import app.db.CourseProcessApi;
import app.helpers.CommonUtils;
import app.syllable3.DataKeys;
import numbers.NumberUtils;
import app.syllable4.SyllableDataStore;
import app.syllable4.SyllableUiBinder;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

/**
 * View fields are public because SyllableRltActivity_ViewBinding assigns them directly from the
 * layout.
 */
public class SyllableRltActivity extends BaseActivity   implements DataKeys {

    @BindView(R.id.apple1)
    public ImageView apple1;
    @BindView(R.id.apple2)
    public ImageView apple2;
    @BindView(R.id.apple3)
    public ImageView apple3;
    @BindView(R.id.gifimg)
    public GifImageView gifImg;

    /**
     * Limits the SoundPool to one stream at a time.
     */
    private int maxStreams = 1;
    /**
     * Key in soundIds under which the loaded sample id is stored and later read by playPassSound.
     */
    private final int passSoundKey = 1;
    private SoundPool soundPool;
    private HashMap<Integer,Integer> soundIds = new HashMap<>();

    /**
     * Layout given to setContentView; it must contain every id bound below, or binding throws.
     */
    public int layoutRes = R.layout.activity_syllablerlt;

    @BindView(R.id.yesbar)
    public BGAProgressBar yesbar;

    @BindView(R.id.yesbartxt)
    public TextView yesbartxt;

    @BindView(R.id.lay_yes_process)
    public RelativeLayout layYesProcess;

    @BindView(R.id.lay_yes)
    public RelativeLayout layYes;

    @BindView(R.id.nobar)
    public BGAProgressBar nobar;

    @BindView(R.id.nobartxt)
    public TextView nobartxt;

    @BindView(R.id.lay_no_process)
    public RelativeLayout layNoProcess;

    @BindView(R.id.lay_no)
    public RelativeLayout layNo;

    @BindView(R.id.allbar)
    public BGAProgressBar allbar;

    @BindView(R.id.allbartxt)
    public TextView allbartxt;

    @BindView(R.id.lay_all_process)
    public RelativeLayout layAllProcess;

    @BindView(R.id.lay_all)
    public RelativeLayout layAll;

    @BindView(R.id.next_btn)
    public TextView nextBtn;

    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public void initActivity() {
        // setContentView must come before ButterKnife.bind, since binding searches the window's
        // decor view for each required id.
        setContentView(layoutRes);
        ButterKnife.bind(this);
        courseProcessApi = new CourseProcessApi();
        data = new DataBean();
        pageViewManager = new SyllableUiBinder(this);
        dataStore = new SyllableDataStore(this);
        // initResult must run before showResult, because it registers DA_Rlt_OKNum and
        // DA_Rlt_AllNum, which showResult and the drawing methods read.
        initResult();
        handleBusFlows();
        showResult();
    }



    public static void launch(Context context, WordMemResultBean bean) {
        Intent intent = new Intent(context, SyllableRltActivity.class);
        if (bean != null) {
            intent.putExtra("bean",bean);
        }
        context.startActivity(intent);
    }

    public DataBean data;
    public SyllableDataStore dataStore;
    public SyllableUiBinder pageViewManager;
    public CourseProcessApi courseProcessApi;

    private void handleBusFlows() {
        // Each flow name in data.busFlows is dispatched in list order.
        for (String flow: data.busFlows) {
            dispatchBusFlow(flow);
        }
    }

    private void dispatchBusFlow(String flow) {
        // The try sits inside the per-flow call, so one failing flow is logged and the loop still
        // dispatches the rest.
        try {
            data.resBusFlow(flow);
            switch (flow) {
                case "Bus_RefreshHomework" : //刷新作业
                    bindNextClick();
                    break;
                case "Bus_ClosePage": //关闭页面
                    bindCloseClick();
                    break;
                default:
                    CommonUtils.logErrorMessage("存在未实现的业务流 ： "+flow);
                    break;
            }
        }catch (Exception e) {
            CommonUtils.logException(e);
        }
    }



    private void bindCloseClick() {
        // Id 201 is the view that initResult bound to flow "Bus_ClosePage".
        pageViewManager.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
    }

    private void bindNextClick() {
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built on each click, so it carries the course and step ids stored
                // at click time.
                Ask4RefreshomeworkBean bean = new Ask4RefreshomeworkBean();
                bean.setCourse_id((String) dataStore.resolveData("DA_CourseId"));
                bean.setStep_id((String) dataStore.resolveData("DA_StepId"));
                CommonUtils.NetRequester.request(bean, new INetinfo2Listener() {
                    @Override
                    public void onAfterNet(String netReferenceId, Response res, NetErrorBean error, Object o) {
                        // Both success and failure go to onSubmitResult, which tells them apart by
                        // the error argument.
                        onSubmitResult(error,res);
                    }
                });
            }
        });
    }

    private void reportCourseProcess() {
        try {
            // A missing or wrongly typed DA_StepInfo throws here and is only logged, so
            // onSubmitResult still opens the next screen.
            Stepinfo info = (Stepinfo) dataStore.resolveData("DA_StepInfo");
            courseProcessApi.updateProcess(IGxtConstants.UserCourseProcessType.syllable_process,info.getCourse_id(), info.getStep_id(), CommonUtils.ContextChecker.check());
        }catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onSubmitResult(NetErrorBean error, Response res) {
        // On error the user sees the message and stays on this screen; nothing is reported or
        // opened.
        if (error != null ){
            CommonUtils.showShortToast(error.msg);
            return;
        }
        reportCourseProcess();
        Intent intent = new Intent(getThis(), SyllableActivity.class);
        intent.putExtra("stepinfo" , (Stepinfo) dataStore.resolveData("DA_StepInfo"));
        startActivity(intent);
        // Finishing removes this result screen, so going back from SyllableActivity does not
        // return here.
        finish();
    }

    private void initResult() {
        try {
            dataStore.registerKey("DA_Rlt_OKNum");
            dataStore.registerKey("DA_Rlt_AllNum");
            dataStore.registerKey("DA_CourseId");
            dataStore.addBusFlow("Bus_RefreshHomework");
            pageViewManager.bindUi(201).bindFlow("Bus_ClosePage").setDescription("关闭页面");

            AnimDrawable gg = new AnimDrawable(getResources(), R.drawable.qa_rlt_gg);
            gifImg.setImageDrawable(gg);

            initSound();
        }catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Builds a one-stream pool, loads the pass sound from assets and plays it once loading
     * completes; a failure propagates to initResult, which logs it.
     */
    private void initSound() throws Exception{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
// 传入音频数量
            builder.setMaxStreams(maxStreams);
// AudioAttributes是一个封装音频各种属性的类
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
// 设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
// 加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
// 音频的品质为5
            soundPool = new SoundPool(maxStreams,
                    AudioManager.STREAM_MUSIC, 5);
        }
        // openFd works only on assets stored uncompressed; otherwise it throws.
        AssetFileDescriptor wmem_pass = getAssets().openFd("wmem_pass.mp3");
        // Stored under passSoundKey, which playPassSound reads.
        soundIds.put(passSoundKey,soundPool.load(wmem_pass,1));
        // The descriptor is closed right after handing it to load.
        wmem_pass.close();
        // Plays the sound whenever a load completes, ignoring the status; only one sample is
        // loaded here.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
                playPassSound();
            }
        });
    }

    public void playPassSound(){
        try {
            // Full volume on both channels, priority 0, loop 0 (play once), normal rate; a missing
            // sample id makes the unboxing throw, which is logged.
            soundPool.play(soundIds.get(passSoundKey)
                    ,1,
                    1,0,0,1);
        }catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the pool's resources; after nulling, a late playPassSound throws and is
        // logged instead of using a released pool.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    private void showResult() {
        // The value -1 marks counts that were never stored; in that case drawing waits for the
        // network total.
        int allRlt = (int) dataStore.resolveData("DA_Rlt_AllNum");
        //防止没有存储rltData
        if (allRlt == -1) {
            loadRltData();
            return;
        }
        refreshApples();
        setupProgressBars();
    }

    private void loadRltData() {
        Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
        ask4Stepmodel.setStep_id((String) dataStore.resolveData("DA_StepId"));
        ask4Stepmodel.setStep_type("24");

        CommonUtils.NetRequester.requestSimple(ask4Stepmodel, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response res, Object o) {
                Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel) res;
                // On a null or empty result nothing is stored, drawn or animated.
                if (ans4Stepmodel == null || ans4Stepmodel.getRlt_data() == null || ans4Stepmodel.getRlt_data().size() <= 0){

                }else {
                    // The total is the number of result entries; the correct count is still read
                    // from the store as it stands.
                    dataStore.putData("DA_Rlt_AllNum",ans4Stepmodel.getRlt_data().size());
                    refreshApples();
                    setupProgressBars();
                }
            }
        });
    }

    /**
     * Target values the animation handler ticks each bar toward; set by setupProgressBars.
     */
    public int yesProgress = 0;
    public int noProgress = 0;
    public int allProgress = 0;
    public int pendingUpdates = 0;
    public int pendingSounds = 0;
    public int pendingChecks = 0;
    /**
     * The bars show percentages, but the texts show counts (yes, no) and the percentage (all).
     * Example: 3 of 4 correct gives 0.75 * 100 = 75, so the yes bar targets 75, the no bar 25 and
     * the all bar 75.
     */
    private void setupProgressBars() {
        int yesNum = (int) dataStore.resolveData("DA_Rlt_OKNum");
        int allNum = (int) dataStore.resolveData("DA_Rlt_AllNum");
        int allRate = (int) Math.round(NumberUtils.roundTo2((double) yesNum / (double) allNum)*100);
        yesbar.setMax(100);
        nobar.setMax(100);
        allbar.setMax(100);
        yesProgress = allRate;
        noProgress = 100 - allRate;
        allProgress = allRate;
        // Bars start at 0 so animHandler fills them from empty.
        yesbar.setProgress(0);
        allbar.setProgress(0);
        nobar.setProgress(0);
        yesbartxt.setText(""+yesNum);
        // Wrong count is total minus correct, e.g. 3 of 4 shows 1.
        nobartxt.setText(""+(allNum - yesNum));
        allbartxt.setText(""+allRate);
    }


    private void refreshApples() {
        int RltOKNum = (int) dataStore.resolveData("DA_Rlt_OKNum");
        int RltAllNum = (int) dataStore.resolveData("DA_Rlt_AllNum");
        // Zero correct wins over the other cases, so 0 of 0 also shows one red apple.
        if (RltOKNum == 0) {
            apple1.setImageResource(R.drawable.memrlt_red1);
            apple2.setImageResource(R.drawable.memrlt_gray2);
            apple3.setImageResource(R.drawable.memrlt_gray3);
            pageViewManager.img(1).setImageResource(R.drawable.memrlt_1);
        }else if(RltOKNum == RltAllNum) {
            apple1.setImageResource(R.drawable.memrlt_red1);
            apple2.setImageResource(R.drawable.memrlt_red2);
            apple3.setImageResource(R.drawable.memrlt_red3);
            pageViewManager.img(1).setImageResource(R.drawable.memrlt_3);
        }else {
            // Example: 1 of 4 is 0.25 and shows one red apple, 2 of 5 is 0.4 and shows two, 3 of 4
            // is 0.75 and shows three.
            double rltRate = NumberUtils.roundTo2((double) RltOKNum / (double) RltAllNum);
            if (rltRate <= 0.33) {
                apple1.setImageResource(R.drawable.memrlt_red1);
                apple2.setImageResource(R.drawable.memrlt_gray2);
                apple3.setImageResource(R.drawable.memrlt_gray3);
                pageViewManager.img(1).setImageResource(R.drawable.memrlt_1);
            } else if (rltRate <= 0.66) {
                apple1.setImageResource(R.drawable.memrlt_red1);
                apple2.setImageResource(R.drawable.memrlt_red2);
                apple3.setImageResource(R.drawable.memrlt_gray3);
                pageViewManager.img(1).setImageResource(R.drawable.memrlt_2);
            } else {
                apple1.setImageResource(R.drawable.memrlt_red1);
                apple2.setImageResource(R.drawable.memrlt_red2);
                apple3.setImageResource(R.drawable.memrlt_red3);
                pageViewManager.img(1).setImageResource(R.drawable.memrlt_3);
            }
        }
        // Starts the animation chain 10 ms after the images are set.
        animHandler.sendEmptyMessageDelayed(1,10);
    }

    /**
     * Bounce length in ms, ms between bar ticks, and the progress added per tick.
     */
    public int animDuration = 800;
    public int tickDelay = 50;
    public int progressStep = 10;
    /**
     * Which bar is filling: 0 yes, 1 no, 2 all.
     */
    public int phase = 0;


    /**
     * Created with no looper argument, so it runs on the thread that created the activity.
     */
    private Handler animHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Apple 1 and apple 2 only bounce; their end callbacks do nothing.
                        YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {

                            }
                        }).playOn(apple1);
                        YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {

                            }
                        }).playOn(apple2);
                        // All three bounces share one duration, so the end of apple 3 starts the
                        // bar filling.
                        YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animHandler.sendEmptyMessageDelayed(2,10);
                            }
                        }).playOn(apple3);
                        break;
                    case 2:
                        switch (phase) {
                            case 0:
                                // Example: target 75, step 10, delay 50 gives ticks 0 to 80, eight
                                // steps of about 400 ms, before moving to phase 1.
                                if (yesbar.getProgress() >= yesProgress) {
                                    phase = 1;
                                    // Zero delay switches to the next bar at once.
                                    animHandler.sendEmptyMessageDelayed(2,0);
                                }else {
                                    yesbar.setProgress(yesbar.getProgress() + progressStep);
                                    animHandler.sendEmptyMessageDelayed(2,tickDelay);
                                }
                                break;
                            case 1:
                                if (nobar.getProgress() >= noProgress) {
                                    phase = 2;
                                    animHandler.sendEmptyMessageDelayed(2,0);
                                }else {
                                    nobar.setProgress(nobar.getProgress() + progressStep);
                                    animHandler.sendEmptyMessageDelayed(2,tickDelay);
                                }
                                break;
                            case 2:
                                if (allbar.getProgress() >= allProgress) {
                                    // No message is posted, so the chain stops; resetting phase
                                    // lets a new message 2 start from the yes bar.
                                    phase = 0;
                                }else {
                                    allbar.setProgress(allbar.getProgress() + progressStep);
                                    animHandler.sendEmptyMessageDelayed(2,tickDelay);
                                }
                                break;
                        }
                        break;
                }
            }catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
}
