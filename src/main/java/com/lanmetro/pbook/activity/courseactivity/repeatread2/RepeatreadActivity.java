/*
 * Shows one repeat-reading course step as a RecyclerView of model rows, each with audio or video
 * to play and record, followed by a homework row, a type 6 row and blank footers. initView builds
 * the players, the step binder and the adapter, then onRefresh asks for the step's models.
 * onAfterNet routes the stepmodel answer into a rebuilt dataBean.list and then a homework request,
 * and the homework answer either appends the homework rows and calls refreshList or patches rows
 * through updateHomework. dataBean holds the shared page state and list, and adapter.openPosition
 * picks the one row that plays. A Handler runs the delayed work (audio start, row redraws, a 250
 * ms title animation, scroll correction, a repeating gif reload), and player callbacks find their
 * row again from the Program tag.
 */
package com.lanmetro.pbook.activity.courseactivity.repeatread2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.OtherChildRecordActivity;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.repeatread.HomeworkRateItemBean;
import com.lanmetro.pbook.bean.activity.repeatread.IRRA;
import com.lanmetro.pbook.bean.activity.repeatread.MultipleRepeatItemBean;
import com.lanmetro.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.dialog.DialogHelper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import app.player.AudioPlayerController;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.helpers.CommonUtils;

import app.homework4.HomeworkStepBinder;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.logging.Logger;

import app.stats2.StudyTimeTracker;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import ui.tree.ListItem;

import static app.helpers.CommonUtils.appHelper;
import static app.helpers.CommonUtils.hasText;
import static app.helpers.CommonUtils.logException;
import static app.helpers.CommonUtils.logInfo;
import static app.helpers.CommonUtils.modelCache;
import static app.helpers.CommonUtils.showShortToast;

/**
 * Implements the adapter's Host, the step binder's HostCallback, the audio manager's
 * ProgramCallback, the player controller's callback and StepInfoProvider, so rows, recorder and
 * players all report back into this screen and read its dataBean.
 */
public class RepeatreadActivity extends BaseActivity implements IGxtConstants, IRRA, SwipeRefreshLayout.OnRefreshListener, INetinfo2Listener, RepeatreadAdapter.Host, HomeworkStepBinder.HostCallback, AudioManager.ProgramCallback, AudioPlayerController.PlayerCallback, StepInfoProvider {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created in initView from the "Daa_Adapterlist" entry and later refilled from dataBean.list
     * by refreshList; its openPosition is the row that plays and scrolls into place, and the
     * handler and player callbacks read it back.
     */
    public RepeatreadAdapter adapter;
    public AudioManager audioManager;
    public AudioBtnManager audioBtnManager;
    @BindView(R.id.otherchildimg)
    public ImageView otherchildimg;
    public StudyTimeTracker learnRecorder;
    /**
     * Shared page state: a key-value store filled from the launch intent and from each network
     * answer, plus the list the adapter shows and the isVideoType flag that picks video or audio
     * handling everywhere below.
     */
    public RepeatreadActivityDataBean dataBean;
    public Ans4Gethomework homeworkAnswer;
    /**
     * Found from R.id.lay in initView and shown only for video steps; its videoUrl records which
     * row's video it currently holds.
     */
    public RLVideoLayout videoLayout;
    public AudioPlayerController exitGuide;
    /**
     * Only created and initialised when the step has no homework to submit.
     */
    private ActivityHelper noHomeworkHelper;
    @BindView(R.id.left_img)
    public ImageView leftImg;
    public int layoutId = R.layout.activity_repeatread;

    @Override
    public View onFindViewById(int id) {
        return this.findViewById(id);
    }

    public HomeworkStepBinder itemManager;

    /**
     * Message codes for the handler; case 444 has the same value as MSG_PLAY_CURRENT, while 100
     * and 11 are further codes that are sent only from inside this class.
     */
    public final static int MSG_UPDATE_PLAY = 1;
    public final static int MSG_REFRESH_ITEM = 2;
    public final static int MSG_SCROLL_TO = 44;
    public final static int MSG_PLAY_CURRENT = 444;


    /**
     * Static entry points let the item click listener and the handler cases reach the private play
     * and scroll helpers through an explicit activity.
     */
    public static void playCurrentItem(RepeatreadActivity activity) {
        activity.checkNetworkAndPlay();
    }

    public static void scrollTo(RepeatreadActivity activity, int position, boolean smooth) {
        activity.scrollToItem(position, smooth);
    }

    /**
     * Aligns the target row with the top of the list only when it is already on screen; a row at
     * or above the first visible one, or below the last, is just logged. Example: first visible 3,
     * last 7, position 5 gives child index 2, and with smooth true a child top of 240 px scrolls
     * the list by 240.
     */
    private void scrollToItem(int position, boolean smooth) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        logInfo("第一个 " + firstPosition + " 第二个 " + lastPosition);
        if (position <= firstPosition) {
            logInfo("目标距离 可视之前");
        } else if (position <= lastPosition) {
            // getChildAt counts from the first visible row, so the adapter position is shifted by
            // firstPosition; the range checks above keep the index inside the visible children.
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            logInfo("目标距离 " + top);
            // With smooth false nothing moves here, so the MSG_SCROLL_TO case jumps through the
            // layout manager first and then re-sends with smooth true.
            if (smooth) {
                //如果位置在当前可视条目之内，则立即滚动到对应距离
                recyclerView.scrollBy(0, top);
            }
        } else {
            logInfo("目标距离 可视之后");
        }
    }

    /**
     * Rebuilds the blank footer rows after the list: two for video steps, three otherwise.
     * Removing every footer first means repeated calls never stack more than that; inflating
     * against the list's parent with attachToRoot false only supplies layout params.
     */
    private void addEndItems() {
        adapter.removeAllFooterView();
        int N;
        if (dataBean.isVideoType) {
            N = 2;
        } else {
            N = 3;
        }
        for (int i = 1; i <= N; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_repeatread_end_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.addFooterView(view);
        }
    }

    /**
     * Created as a field, so it binds to the looper of the thread building the activity, the main
     * thread. Every case first drops the message once the activity is no longer alive, and any
     * exception is logged instead of thrown.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {

                if (!appHelper.isActivityAlive(RepeatreadActivity.this)) {
                    return;
                }
                switch (msg.what) {
                    // Plays the open row's model audio unless a recording evaluation is running,
                    // in which case the request is dropped. The row index is stored as the Program
                    // tag so onProgramComplete and onPlayingStatusChanged can map their callbacks
                    // back to this row.
                    case 444: {
                        if (adapter.recordPresenter.evaluator.recording) {
                            //当前正在录音评测中
                            return;
                        }

                        // On video steps this stops the video before the audio starts.
                        setRecordPath(null);
                        MultipleRepeatItemBean model = (MultipleRepeatItemBean) dataBean.list.get(adapter.openPosition);
                        Stepmodelinfo jjModel = model.jjModel;
                        Program program = new Program(jjModel.getModel_audio(), 13);
                        program.tag = String.valueOf(adapter.openPosition);
                        audioManager.playProgramList(program);
                    }
                    break;
                    // The obj is a model id posted by refreshAfterDelay; the row the adapter finds
                    // for it is redrawn.
                    case MSG_REFRESH_ITEM: {
                        String model_id = (String) msg.obj;
                        int index = adapter.indexOfModel(model_id);

                        adapter.notifyItemChanged(index);
                    }
                    break;
                    // Two-stage scroll: a direct jump puts openPosition at the top with offset 0,
                    // then message 100 after 100 ms runs scrollToItem again with smooth true, by
                    // which time the row should be visible, to correct any remaining offset.
                    case MSG_SCROLL_TO: {
                        scrollTo(RepeatreadActivity.this, adapter.openPosition, false);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(adapter.openPosition, 0);
                        layoutManager.setStackFromEnd(false);
                        handler.sendEmptyMessageDelayed(100, 100);
                    }
                    break;
                    case 100: {
                        scrollTo(RepeatreadActivity.this, adapter.openPosition, true);
                    }
                    break;
                    // Title animation tick, started by onPlayingStatusChanged for intent type 13.
                    // While the same audio keeps playing, title_play_status cycles 0 to 1, 1 to 2,
                    // 2 to 3 and 3 back to 1, and the message re-posts itself every 250 ms; once
                    // playback stops or another audio takes over, no message is sent and the loop
                    // ends. Example: from 0, four ticks give 1, 2, 3, 1.
                    case MSG_UPDATE_PLAY: {
                        try {
                            int position = msg.arg1;
                            MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(position);
                            // The program title is compared with the row's model audio, so a tick
                            // for a row whose audio is no longer the one playing changes nothing.
                            if (audioManager.isPlaying() && audioManager.playerService.getProgramTitle().equals(item.jjModel.getModel_audio())) {
                                switch (item.jjModel.getCustomModelInfoBean().title_play_status) {
                                    case 0: {
                                        item.jjModel.getCustomModelInfoBean().title_play_status = 1;
                                    }
                                    break;
                                    case 1: {
                                        item.jjModel.getCustomModelInfoBean().title_play_status = 2;
                                    }
                                    break;
                                    case 2: {
                                        item.jjModel.getCustomModelInfoBean().title_play_status = 3;
                                    }
                                    break;
                                    case 3: {
                                        item.jjModel.getCustomModelInfoBean().title_play_status = 1;
                                    }
                                    break;
                                }
                                adapter.notifyItemChanged(position);
                                Message message = new Message();
                                message.what = MSG_UPDATE_PLAY;
                                message.arg1 = position;
                                handler.sendMessageDelayed(message, 250);
                            }
                        } catch (Exception ex) {
                            Logger.e(ex);
                        }
                    }
                    break;
                    // Reloads the other-child gif into otherchildimg; the target's second argument
                    // limits the gif to one loop per load. When the resource is ready the message
                    // is re-posted after 4500 ms, which repeats the animation until onDestroy
                    // removes message 11. A failed load does not re-post, so the loop stops there.
                    case 11: {
                        try {
                            GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(otherchildimg, 1);

                            Glide.with(RepeatreadActivity.this).load(R.drawable.otherchild_gif).listener(new RequestListener<Integer, GlideDrawable>() {
                                @Override
                                public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    GifDecoder gifDecoder = gifDrawable.getDecoder();
                                    // step through every frame of the gif
                                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                        gifDecoder.getDelay(i);
                                    }
                                    handler.sendEmptyMessageDelayed(11, 4500);
                                    return false;
                                }

                                @Override
                                public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(target);
                        } catch (Exception ex) {
                            Logger.e(ex);
                        }
                    }
                    break;
                }
            } catch (Exception ex) {
                logException(ex);
            }
        }
    };

    /**
     * Only left_img is bound here; it takes the same path as the hardware back key.
     */
    @OnClick({R.id.left_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {

            handleBack();
        }
    }


    /**
     * Also called once at the end of initView, since the pull gesture is disabled. It clears
     * queued title ticks and row refreshes and stops evaluation and audio, so none of them act on
     * rows that are about to be replaced. It then requests the step's models, whose answer arrives
     * in onAfterNet.
     */
    @Override
    public void onRefresh() {
        try {
            setRefreshing(true);
            if (handler.hasMessages(MSG_UPDATE_PLAY)) {
                handler.removeMessages(MSG_UPDATE_PLAY);
                logInfo("队列存在，需要删除");
            }
            if (handler.hasMessages(MSG_REFRESH_ITEM)) {
                handler.removeMessages(MSG_REFRESH_ITEM);
                logInfo("队列存在，需要删除 REFRESH_ITEM");
            }

            if (adapter != null && adapter.recordPresenter != null) {
                adapter.recordPresenter.stopEvaluation();
            }
            if (audioManager.isPlaying()) {
                logInfo("停止播放");
                audioManager.stop();
            }
            if (audioManager.isPlaying()) {
                audioManager.stop();
            }
            // The step id comes from the intent extras stored in dataBean; the answer is handled
            // under "/course/stepmodel.json".
            Ask4Stepmodel model = new Ask4Stepmodel();
            model.setStep_id((String) dataBean.get("stepid"));
            //获取课程模块

            modelCache.request(model, this);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Second loading stage, run after the models are in dataBean.list. In try mode ("Daa_Istry"
     * true) no homework is fetched and the model rows are shown at once. Otherwise the answer
     * reaches handleHomeworkResult, where a null data selects the first-load branch. The Boolean
     * cast unboxes, so a missing entry throws, and onAfterNet's catch logs it.
     */
    private void loadHomework() {
        if ((Boolean) dataBean.get("Daa_Istry")) {
            refreshList();
        } else {
            Ask4gethomework ask = new Ask4gethomework();
            ask.setStep_id((String) dataBean.get("stepid"));
            ask.setCourse_id((String) dataBean.get("courseid"));

            modelCache.request(ask, this);
        }
    }

    /**
     * Builds a rate sub-item around a fresh SteppropertylistBean that holds only a codename and a
     * hotspot.
     */
    private HomeworkRateItemBean createRateItem(String codename, String hotspot) {
        HomeworkRateItemBean rateItem = new HomeworkRateItemBean();
        rateItem.steppropertylistBean = new SteppropertylistBean();
        rateItem.steppropertylistBean.setCodename(codename);
        rateItem.steppropertylistBean.setHotspot(hotspot);
        return rateItem;
    }

    /**
     * Wraps the homework answer as a type 2 row. Only when the status is "4" and
     * dataBean.isValidHomeworkRates accepts the answer does it get sub-items: one per
     * steppropertylist entry in order, then a last one with a null bean. Example: three property
     * entries give four sub-items, which expandAll later shows as rows under it. The status must
     * be non-null, since equals is called on it.
     */
    private MultipleRepeatItemBean buildHomeworkItem(Ans4Gethomework ans) {
        MultipleRepeatItemBean model = new MultipleRepeatItemBean(2);
        model.jjHomewrok = ans.getRlt_data();
        String homeworkStatus = ans.getRlt_data().getStatus();
        if (homeworkStatus.equals("4") && dataBean.isValidHomeworkRates(ans)) {
            for (SteppropertylistBean steppropertylistBean : ans.getRlt_data().getSteppropertylist()) {
                HomeworkRateItemBean rateItem = new HomeworkRateItemBean();
                rateItem.steppropertylistBean = steppropertylistBean;
                model.addSubItem(rateItem);
            }
            HomeworkRateItemBean addBean = new HomeworkRateItemBean();
            addBean.steppropertylistBean = null;
            model.addSubItem(addBean);
        }
        return model;
    }

    /**
     * Confirm handler of the non-wifi dialog; it starts playback using the state captured before
     * the dialog opened.
     */
    private boolean onPlayConfirmed(boolean isPlaying, BaseDialog dialog, View v) {
        playVideoOrAudio(isPlaying);
        return false;
    }

    /**
     * On video steps, a video that is already playing is left alone and otherwise started; nothing
     * happens while videoLayout is null. On audio steps message 444 is posted after 1 ms, so the
     * audio starts from the handler rather than inside this call.
     */
    private void playVideoOrAudio(boolean isPlaying) {
        if (dataBean.isVideoType) {
            if (videoLayout != null) {
                if (!isPlaying) {
                    videoLayout.startPlay();
                }
            }
        } else {
            handler.sendEmptyMessageDelayed(444, 1);
        }
    }

    /**
     * Decides what the open row should play. On a video step, if the layout already holds this
     * row's URL and its player is playing, isPlaying stays true and playback is not restarted;
     * otherwise the old video stops and the new URL is stored for startPlay. When
     * deviceInfo.shouldAvoidMobileData() is true playback starts directly; when false a
     * confirmation dialog comes first, and its cancel button starts nothing.
     */
    private void checkNetworkAndPlay() {

        boolean isPlaying = false;
        //判断条件：
        //1.是否为视频，
        //是否正处于播放状态
        if (dataBean.isVideoType) {
            MultipleRepeatItemBean repeatItemBean = (MultipleRepeatItemBean) dataBean.list.get(adapter.openPosition);
            Stepmodelinfo jjModel = repeatItemBean.jjModel;
            String videoUrl = jjModel.getModel_resources();
            if (videoLayout != null) {
                if (videoUrl.equals(videoLayout.videoUrl)
                        && videoLayout.player.getGSYVideoManager().isPlaying()) {
                    isPlaying = true;
                } else {
                    videoLayout.stopIfPlaying();
                    videoLayout.videoUrl = videoUrl;
                }
            }

        }
        if (CommonUtils.deviceInfo.shouldAvoidMobileData()) {
            playVideoOrAudio(isPlaying);
        } else {
            // The lambda needs an effectively final value, and isPlaying is reassigned above, so a
            // copy is captured.
            boolean isPlaying2 = isPlaying;

            DialogHelper.build(this).setMessage("当前不在wifi网络下，是否播放？").setCancelButton("再等等").setOkButton("播放", (dialog, v) -> {
                return onPlayConfirmed(isPlaying2, dialog, v);
            }).show();

        }
    }

    /**
     * Rebinds the adapter to dataBean.list, expands every expandable row so that homework
     * sub-items appear, and plays the open row. The first-load paths end here, including a failed
     * homework request.
     */
    public void refreshList() {
        adapter.setNewData(dataBean.list);
        adapter.expandAll();
        checkNetworkAndPlay();
    }

    /**
     * The order matters: dataBean is filled from the "stepinfo" extra before anything reads it,
     * the managers exist before the adapter receives them, footers are added before setAdapter,
     * and onRefresh starts the first load only after the adapter is attached.
     */
    @Override
    public void initView() {
        setContentView(layoutId);

        ButterKnife.bind(this);
        dataBean = new RepeatreadActivityDataBean();
        dataBean.set(getIntent().getSerializableExtra("stepinfo"));
        Stepinfo stepinfo = (Stepinfo) dataBean.get("Daa_Stepinfo");
        // Step type "11" marks a video step; every other type uses the audio path.
        if (stepinfo.getStep_type().equals("11")) {
            dataBean.isVideoType = true;
        }

        videoLayout = findViewById(R.id.lay);
        if (!dataBean.isVideoType) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }
        learnRecorder = new StudyTimeTracker();
        audioManager = new AudioManager(this, this);
        audioBtnManager = new AudioBtnManager(this);
        itemManager = new HomeworkStepBinder(this);
        exitGuide = new AudioPlayerController(this);


        String submitHomework = (String) dataBean.get("Daa_SubmitHomework");
        // With no homework to submit (missing or "0"), the other-child entry is hidden and the
        // no-homework helper runs. Otherwise the gif entry opens OtherChildRecordActivity with the
        // course and step ids, and the message 11 reload loop starts after 10 ms.
        if (StringUtil.isStringEmpty(submitHomework) || submitHomework.equals("0")) {
            otherchildimg.setVisibility(View.GONE);

            noHomeworkHelper = new ActivityHelper(this);
            noHomeworkHelper.init();
        } else {

            Glide.with(this).load(R.drawable.otherchild_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(otherchildimg);
            otherchildimg.setVisibility(View.VISIBLE);
            otherchildimg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RepeatreadActivity.this, OtherChildRecordActivity.class);
                    intent.putExtra("courseid", (String) dataBean.get("courseid"));
                    intent.putExtra("stepid", (String) dataBean.get("stepid"));
                    startActivity(intent);
                }
            });
            handler.sendEmptyMessageDelayed(11, 10);
        }
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // The swipe gesture is disabled, so the spinner only reflects loads started in code
        // through setRefreshing.
        refreshLayout.setEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        // The adapter starts from the "Daa_Adapterlist" entry; refreshList later replaces its data
        // with dataBean.list.
        adapter = new RepeatreadAdapter((List<ListItem>) dataBean.get("Daa_Adapterlist"));
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        adapter.bindHost(this);
        adapter.activity = this;


        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter shares this activity's audio managers and step binder, so row buttons and
        // the activity drive and observe the same players.
        adapter.audioManager = audioManager;
        adapter.audioBtnManager = audioBtnManager;
        adapter.homeworkHelper = itemManager;
        addEndItems();
        recyclerView.setAdapter(adapter);
        onRefresh();
        // Positions are looked up in dataBean.list; rows without a model, such as the homework row
        // and the type 6 row, ignore clicks.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MultipleRepeatItemBean item = (MultipleRepeatItemBean) dataBean.list.get(position);
                    if (item.jjModel == null) {
                        return;
                    }
                    // Clicking the open row again does nothing. Otherwise audio pauses,
                    // openPosition moves, the new row's media starts through checkNetworkAndPlay,
                    // both the old and new rows are redrawn, and the new row is jumped to the top
                    // of the list.
                    if (position != RepeatreadActivity.this.adapter.openPosition) {
                        if (audioManager != null && audioManager.playerService != null) {
                            audioManager.playerService.pause();
                        }
                        int oldPos = RepeatreadActivity.this.adapter.openPosition;
                        RepeatreadActivity.this.adapter.openPosition = position;
                        playCurrentItem(RepeatreadActivity.this);
                        RepeatreadActivity.this.adapter.notifyItemChanged(oldPos);
                        RepeatreadActivity.this.adapter.notifyItemChanged(RepeatreadActivity.this.adapter.openPosition);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(RepeatreadActivity.this.adapter.openPosition, 0);
                        layoutManager.setStackFromEnd(false);
                    }

                } catch (Exception ex) {
                    logException(ex);
                }
            }
        });
    }

    /**
     * Paired with onPause: the study-time tracker records the step with 1 here and 2 there, and
     * the audio managers are registered here and unregistered there.
     */
    @Override
    public void onResume() {
        super.onResume();
        learnRecorder.recordStep((Stepinfo) dataBean.get("Daa_Stepinfo"), 1);
        audioManager.register();
        audioBtnManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioBtnManager != null) {
            audioBtnManager.unregister();
        }
        learnRecorder.recordStep((Stepinfo) dataBean.get("Daa_Stepinfo"), 2);
        audioManager.unregister();
    }

    /**
     * Handles the gethomework answer. An error shows a toast and still shows the model rows.
     * Otherwise the answer is kept in homeworkAnswer. A non-null data is read as a String tag and
     * goes to updateHomework: a model id from saveRecording, or "gxt-refesh" from refreshPage. A
     * null data is the first load and builds the end of the list.
     */
    private void handleHomeworkResult(com.lanmetro.pbook.bean.Response response, NetErrorBean netErrorBean, Object data) {
        if (netErrorBean != null) {
            showShortToast(netErrorBean.msg);
            refreshList();
        } else {
            if (response != null) {
                homeworkAnswer = (Ans4Gethomework) response;
            }
            if (data != null) {
                String itemPos = (String) data;
                Ans4Gethomework ans = (Ans4Gethomework) response;
                updateHomework(ans, itemPos);
            } else {
                if (response != null) {
                    Ans4Gethomework ans = (Ans4Gethomework) response;
                    dataBean.set(ans);
                    String submitHomework = (String) dataBean.get("Daa_SubmitHomework");
                    // With nothing to submit, the homework row is not appended and only the models
                    // are shown.
                    if (hasText(submitHomework) && submitHomework.equals("0")) {
                        refreshList();
                    } else {
                        // On the first load the homework item and a type 6 item are appended after
                        // the model rows, and the open row is reset to 0. If the answer has no
                        // list, only the model rows are shown.
                        if (ans.getRlt_data() != null && ans.getRlt_data().getList() != null) {
                            MultipleRepeatItemBean model = buildHomeworkItem(ans);
                            dataBean.list.add(model);
                            adapter.openPosition = 0;
                            dataBean.list.add(new MultipleRepeatItemBean(6));
                            refreshList();
                        } else {
                            refreshList();
                        }
                    }
                }
            }
        }


    }

    /**
     * Handles the stepmodel answer. Each model becomes a type 1 row stamped with this page's
     * course and step ids, the new rows replace dataBean.list, and loadHomework then adds the
     * homework part. A null rlt_data keeps the old list and asks for no homework; an error only
     * shows a toast.
     */
    private void handleStepModels(com.lanmetro.pbook.bean.Response response, NetErrorBean netErrorBean, Object data) {
        if (netErrorBean != null) {
            showShortToast(netErrorBean.msg);
        } else {
            if (response != null) {
                Ans4Stepmodel ans = (Ans4Stepmodel) response;
                dataBean.set(ans);
                if (ans.getRlt_data() != null) {
                    List<MultipleRepeatItemBean> list = new ArrayList<MultipleRepeatItemBean>();
                    for (Stepmodelinfo model : ans.getRlt_data()) {
                        MultipleRepeatItemBean soItem;
                        soItem = new MultipleRepeatItemBean(1);
                        soItem.jjModel = model;
                        soItem.jjModel.setCourse_id((String) dataBean.get("courseid"));
                        soItem.jjModel.setStep_id((String) dataBean.get("stepid"));
                        list.add(soItem);

                    }
                    // Clearing before adding also drops the old homework and type 6 rows, so the
                    // homework load can append them again without duplicates.
                    dataBean.list.clear();
                    dataBean.list.addAll(list);
                    loadHomework();
                }
            }
        }
    }

    /**
     * Answers that arrive after the activity is gone are dropped. Every other answer stops the
     * spinner before it is dispatched, and paths other than these two are ignored.
     */
    @Override
    public void onAfterNet(String path, com.lanmetro.pbook.bean.Response response, NetErrorBean netErrorBean, Object data) {
        try {
            if (!appHelper.isActivityAlive(this)) {
                return;
            }
            setRefreshing(false);
            switch (path) {
                case "/course/stepmodel.json":
                    handleStepModels(response, netErrorBean, data);
                    break;
                case "/course/gethomework.json":
                    handleHomeworkResult(response, netErrorBean, data);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Posting queues the change on refreshLayout's message queue instead of applying it inline.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public RepeatreadActivityDataBean getHomeworkData() {
        return dataBean;
    }

    @Override
    public Stepinfo getStepinfo() {
        return (Stepinfo) dataBean.get("Daa_Stepinfo");
    }

    /**
     * Partial update after a recording save or a page refresh, doing nothing when the answer has
     * no list. A model id tag redraws that row, and "gxt-refesh" skips that step. Without homework
     * to submit it stops there. Otherwise the submit row is redrawn (getSubmitPos gives -1 when
     * there is none) and the homework row is rebuilt from the new answer.
     */
    private void updateHomework(Ans4Gethomework ans, String position) {
        if (ans.getRlt_data() == null || ans.getRlt_data().getList() == null) {
            return;
        }
        dataBean.set(ans);
        if (!position.equals("gxt-refesh")) {
            adapter.notifyItemChanged(adapter.indexOfModel(position));
        }
        String submitHomework = (String) dataBean.get("Daa_SubmitHomework");
        if (hasText(submitHomework) && submitHomework.equals("0")) {
            return;
        } else {
            int submitPos = dataBean.getSubmitPos();
            //先刷新一下提交作业按钮
            if (submitPos != -1) {
                adapter.notifyItemChanged(dataBean.getSubmitPos());
            }
        }
        // "Daa_HomeworkPos" is -1 when no homework row exists; then a homework row and a type 6
        // row are appended and the whole list is redrawn.
        int homeworkPos = (int) dataBean.get("Daa_HomeworkPos");
        MultipleRepeatItemBean model = buildHomeworkItem(ans);
        if (homeworkPos == -1) {
            //说明原来没有作业  这种情况基本没有
            logInfo("说明原来没有作业，这种情况基本没有");
            dataBean.list.add(model);
            dataBean.list.add(new MultipleRepeatItemBean(6));
            adapter.notifyDataSetChanged();
        } else {
            // The old rate rows are removed before the homework row is replaced. The first type 4
            // row in dataBean.list is taken as the start of the expanded sub-items, and removing
            // at that same index once per sub-item works because each removal shifts the next row
            // into place. Example: four sub-items starting at index 6 mean remove(6) four times.
            // expandAll then expands the new row's sub-items.
            MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(homeworkPos);
            if (item.hasSubItem()) {
                int size = item.getSubItems().size();
                int rateRankPos = -1;
                for (int i = 0; i < dataBean.list.size(); i++) {
                    if (dataBean.list.get(i).getItemType() == 4) {
                        rateRankPos = i;
                        break;
                    }
                }
                if (rateRankPos >= 0) {
                    for (int i = 0; i < size; i++) {
                        item.removeSubItem(i);
                        adapter.remove(rateRankPos);
                    }
                }
            }
            dataBean.list.set(homeworkPos, model);
            adapter.notifyItemChanged(homeworkPos);
            adapter.expandAll();
        }
    }

    /**
     * Schedules a redraw for this model through MSG_REFRESH_ITEM, posting at once when the delay
     * is 0 or less. The message carries the model id, not a position, so the row is looked up
     * again when the message runs.
     */
    @Override
    public void refreshAfterDelay(Stepmodelinfo item, int delay) {
        Message message = new Message();
        message.what = MSG_REFRESH_ITEM;
        message.obj = item.getModel_id();
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * On video steps this stops the video; message 444 calls it before audio playback starts.
     */
    @Override
    public void setRecordPath(String path) {
        try {
            if (dataBean.isVideoType) {
                videoLayout.stopIfPlaying();
            }
        } catch (Exception ex) {
            logException(ex);
        }
    }

    @Override
    public void onDurationChanged(int offset) {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Called when recording begins; it stops the video and any playing audio so playback does not
     * run during the recording.
     */
    @Override
    public void onRecordStart() {
        if (dataBean.isVideoType) {
            videoLayout.stopIfPlaying();
        }
        if (audioManager.isPlaying()) {
            audioManager.stop();
        }
    }

    /**
     * Fetches the homework again after a recording is saved, tagging the request with the model id
     * so handleHomeworkResult routes it to updateHomework for that row.
     */
    @Override
    public void saveRecording(Stepmodelinfo item) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setStep_id((String) dataBean.get("stepid"));
        ask.setCourse_id((String) dataBean.get("courseid"));
        modelCache.requestWithAes(ask, this, item.getModel_id());
    }

    @Override
    public Stepinfo getCurrentStepinfo() {
        return (Stepinfo) dataBean.get("Daa_Stepinfo");
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    public void onRelease() {

    }

    @Override
    public void onMessage(Message msg) {

    }

    /**
     * Same request tagged "gxt-refesh", which updateHomework treats as a page-wide refresh with no
     * single row to redraw.
     */
    @Override
    public void refreshPage() {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setStep_id((String) dataBean.get("stepid"));
        ask.setCourse_id((String) dataBean.get("courseid"));
        modelCache.requestWithAes(ask, this, "gxt-refesh");
    }

    @Override
    public Ans4Stepmodel getStepmodel() {
        return (Ans4Stepmodel) dataBean.get("Daa_Stepmodel");
    }

    @Override
    public boolean canSubmit() {
        // the footer's 去提交: a homework not yet submitted (status "0") with every sentence recorded
        Ans4Gethomework homework = (Ans4Gethomework) dataBean.get("Daa_Homework");
        // Short-circuit order means itemManager.canSubmit() is asked only once the stored homework
        // exists, has data and has status "0".
        return homework != null && homework.getRlt_data() != null && "0".equals(homework.getRlt_data().getStatus()) && itemManager.canSubmit();
    }

    /**
     * Stops the audio button player and both audio program types, releases the video player on
     * video steps, and removes message 11 so the gif reload loop stops. Other queued messages
     * still reach the handler, which checks appHelper.isActivityAlive first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (audioBtnManager != null) {
                audioBtnManager.stopIfPlaying(7);
            }
            audioManager.stopIfPlaying(13);
            audioManager.stopIfPlaying(14);
            if (dataBean.isVideoType) {
                videoLayout.release();
            }
            handler.removeMessages(11);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Try steps and steps with nothing to submit close at once; all others call exitGuide.init()
     * instead of closing.
     */
    private void handleBack() {
        Stepinfo stepinfo = (Stepinfo) dataBean.get("Daa_Stepinfo");
        if (stepinfo.istry() || (StringUtil.isStringNotEmpty(stepinfo.getSubmit_homework()) && stepinfo.getSubmit_homework().equals("0"))) {
            closePage();
        } else {
            exitGuide.init();
        }
    }

    /**
     * Consumes the back key so it never reaches the default handling; every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Programs with no intent, or an intent type of 0 or less, are ignored. Otherwise the tag is
     * parsed back into the row index set by message 444, and Integer.valueOf throws
     * NumberFormatException for a non-numeric tag. Type 13 sets the title status to 2 and type 14
     * resets playing_startime to -1, and both redraw the row.
     */
    @Override
    public void onProgramComplete(Program program) {
        if (program.programIntent == null) {
            return;
        }
        if (program.programIntent.intentype <= 0) {
            return;
        }
        int position = Integer.valueOf(program.tag);
        MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(position);
        switch (program.programIntent.intentype) {
            case 13:
                item.jjModel.getCustomModelInfoBean().title_play_status = 2;
                adapter.notifyItemChanged(position);
                break;
            case 14:
                item.jjModel.getCustomModelInfoBean().playing_startime = -1;
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgramChanged(Program program) {

    }


    /**
     * For type 13, a playing program starts the MSG_UPDATE_PLAY tick loop for its row, and a
     * stopped one sets the title status to 2 and redraws. For type 14 the row is redrawn, and when
     * not playing its playing_startime is first reset to -1.
     */
    @Override
    public void onPlayingStatusChanged(Program program) {
        if (program.programIntent == null) {
            return;
        }
        if (program.programIntent.intentype <= 0) {
            return;
        }
        int position = Integer.valueOf(program.tag);

        switch (program.programIntent.intentype) {
            case 13:
                if (audioManager.isPlaying()) {
                    Message message = new Message();
                    message.what = MSG_UPDATE_PLAY;
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else {
                    //无法判断，直接刷新一下试试
                    MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(position);
                    item.jjModel.getCustomModelInfoBean().title_play_status = 2;
                    adapter.notifyItemChanged(position);
                }
                break;
            case 14:
                if (audioManager.isPlaying()) {
                    adapter.notifyItemChanged(position);
                } else {
                    MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(position);
                    item.jjModel.getCustomModelInfoBean().playing_startime = -1;
                    adapter.notifyItemChanged(position);
                }
                break;
            default:
                break;
        }
    }
}
