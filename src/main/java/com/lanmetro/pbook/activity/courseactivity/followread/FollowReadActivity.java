/*
 * Runs a follow-read homework screen: a list of step models whose rows play model audio, play back
 * the child's own recordings and record new attempts, plus a button that submits the whole step
 * once every item is done. The AudioConfig presenter holds the step list, homework result and step
 * model, and the FollowReadAdapter is built on the presenter's list. The presenter, adapter and
 * AudioManager call back into this activity through the interfaces it implements. Audio events
 * change per-row flags on each model's custom bean and redraw single rows, and delayed row work
 * goes through the handler's three message codes.
 */
package com.lanmetro.pbook.activity.courseactivity.followread;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.OtherChildRecordActivity;
import com.lanmetro.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.lanmetro.pbook.bean.course.GenSongWebViewBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;
import com.lanmetro.pbook.bean.radio.Programintent;

import java.util.List;

import app.util.AppCache;
import app.stats.StatisHelper;
import app.stats2.StudyTimeTracker;
import app.logging.Logger;
import app.widget.ToastUtil;
import com.bumptech.glide.Glide;
import app.audio.AudioConfig;

/**
 * Implements the presenter, adapter and audio callback interfaces, so those three collaborators
 * can all report back to this one screen.
 */
public class FollowReadActivity extends BaseActivity implements AudioConfig.HomeworkCallback, FollowReadAdapter.PlayListener, AudioManager.ProgramCallback {
    /**
     * Kept as a field so the anonymous click listeners can start activities and show toasts
     * without qualifying the outer instance.
     */
    public Context context = this;
    @ViewInject(R.id.back)
    public ImageView backButton;
    @ViewInject(R.id.btn_recinfo)
    public TextView recInfoButton;
    @ViewInject(R.id.listview)
    public ListView listView;
    @ViewInject(R.id.otherchildimg)
    public ImageView otherChildImage;
    public FollowReadAdapter adapter;
    /**
     * Owns the shared row list, the homework result and the step model that both the list and the
     * submit logic read.
     */
    public AudioConfig presenter;
    public AudioManager audioManager;
    /**
     * Read once from the "stepinfo" intent extra in initView; supplies the course and step ids and
     * the trial flag used below.
     */
    private Stepinfo stepInfo;
    /**
     * Logs study progress for the step, with code 1 from onResume and code 2 from onPause.
     */
    public StudyTimeTracker progressRecorder;

    /**
     * Messages sent by this screen go to the separate handler field below, which has its own
     * switch, so this override does nothing.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.acitivy_followread_layout);
        ViewUtils.inject(this);
        // Must be read before any listener fires, because the click handlers and submit logic
        // dereference it.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        progressRecorder = new StudyTimeTracker();
        // The presenter is created before initListView because the adapter is built directly on
        // presenter.steps.
        presenter = new AudioConfig(this);
        initListView();
        // Passes this activity as the program callback, so playback events arrive in
        // onPlayingStatusChanged and onProgramComplete.
        audioManager = new AudioManager(this, this);
        // Presenter and submit helper are initialised only after the adapter and audio manager
        // exist, since their callbacks use both.
        presenter.init();
        presenter.submitHelper.init();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowReadActivity.this.finish();
            }
        });

        // Loads the animated drawable as a GIF and caches its source data, then shows it as the
        // entry point to other children's recordings.
        Glide.with(context).load(R.drawable.otherchild_gif)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(otherChildImage);
        otherChildImage.setVisibility(View.VISIBLE);
        otherChildImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherChildRecordActivity.class);
                // The other-records screen gets the current step's course id and step id as
                // extras.
                intent.putExtra("courseid", getStepInfoOf(FollowReadActivity.this).getCourse_id());
                intent.putExtra("stepid", getStepInfoOf(FollowReadActivity.this).getStep_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Plain field accessor that the anonymous listeners use to reach the step info.
     */
    private static Stepinfo getStepInfoOf(FollowReadActivity activity) {
        return activity.stepInfo;
    }

    @Override
    public AudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    public Stepinfo getCurrentStep() {
        return stepInfo;
    }

    private void initListView() {
        // The adapter shares the presenter's list, so later changes to presenter.steps show up
        // once the rows are redrawn.
        adapter = new FollowReadAdapter(this, R.layout.item_fread_layout, presenter.steps);
        // Registers this activity as the adapter's play listener, which is how rows reach
        // uploadAudio, postRefresh and the other callbacks.
        adapter.initListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(FollowReadActivity.this, position);
            }
        });
    }

    private static void onListItemClick(FollowReadActivity activity, int position) {
        activity.switchToItem(position);
    }

    /**
     * Expands the tapped row and collapses the open one, pausing playback and stopping any
     * recording first. Any exception, such as a bad index, is logged and the remaining steps are
     * skipped.
     */
    private void switchToItem(int position) {
        try {
            Stepmodelinfo info = adapter.getList().get(position);
            //关闭上一个item的高度
            adapter.getList().get(adapter.openIndex).getCustomModelInfoBean().is_autopage_open = false;
            if (audioManager != null && audioManager.playerService != null) {
                audioManager.playerService.pause();
            }
            if (adapter.iseDoer.isRecording()) {
                adapter.iseDoer.stopRecording();
            }

            // The old row is redrawn in its collapsed state before the new row's flag is set, so
            // both rows end up drawn correctly.
            refreshItemView(adapter.openIndex);
            adapter.getList().get(position).getCustomModelInfoBean().is_autopage_open = true;
            refreshItemView(position);
            Message msg = new Message();
            msg.what = FollowReadActivity.MSG_SCROLL_TO;
            msg.arg1 = position;
            // After 100 ms, MSG_SCROLL_TO redraws the new row again and smooth-scrolls it to the
            // top of the list.
            handler.sendMessageDelayed(msg, 100);
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    /**
     * Maps an adapter position to a child view by subtracting the first visible position: position
     * 7 with first visible 5 gives child 2. Rows scrolled above the window are skipped.
     */
    private void refreshItemView(int position) {
        int visiblePos = listView.getFirstVisiblePosition();
        int offset = position - visiblePos;
        if (offset < 0) return;
        View view = listView.getChildAt(offset);
        adapter.updateView(view, position);
    }

    /** The player's program or state changed: the rows show the new play state. */
    private void onProgramUpdated() {
        // Rebinds every visible row, unlike refreshItemView, which redraws one.
        adapter.notifyDataSetChanged();
    }

    private void onPlayingStatusChangedHelper() {
        onProgramUpdated();
    }

    /**
     * Finds the row by its model id through the adapter, which lets delayed messages carry an id
     * instead of a position that might go stale.
     */
    private void refreshItemByModelId(String modelId) {
        int position = adapter.getItemPosByModelid(modelId);
        refreshItemView(position);
    }

    /**
     * Message codes for the handler below: toggle the title-playing animation, refresh a row by
     * model id, and scroll to a row.
     */
    public static final int MSG_TOGGLE_PLAY = 1;
    public static final int MSG_REFRESH_BY_ID = 2;
    public static final int MSG_SCROLL_TO = 3;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Animation loop: while the player is playing this row's model audio, it steps
                // title_play_status 0→1, 1→2, 2→3, 3→1 and reposts itself every 250 ms. The loop
                // ends when playback stops or another title is playing.
                case MSG_TOGGLE_PLAY:
                    try {
                        Stepmodelinfo info = adapter.getList().get(msg.arg1);
                        if (audioManager.isPlaying()) {
                            // The player's program title is compared with the row's model audio to
                            // decide whether this row is the one being played.
                            if (audioManager.playerService.getProgramTitle().equals(info.getModel_audio())) {
                                int cur_state = info.getCustomModelInfoBean().title_play_status;
                                switch (cur_state) {
                                    case 0: {
                                        info.getCustomModelInfoBean().title_play_status = 1;
                                        break;
                                    }
                                    case 1: {
                                        info.getCustomModelInfoBean().title_play_status = 2;
                                        break;
                                    }
                                    case 2: {
                                        info.getCustomModelInfoBean().title_play_status = 3;
                                        break;
                                    }
                                    case 3: {
                                        info.getCustomModelInfoBean().title_play_status = 1;
                                        break;
                                    }
                                }
                                refreshItemView(msg.arg1);
                                Message toggleMsg = new Message();
                                toggleMsg.what = MSG_TOGGLE_PLAY;
                                toggleMsg.arg1 = msg.arg1;
                                handler.sendMessageDelayed(toggleMsg, 250);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                    break;
                case MSG_REFRESH_BY_ID:
                    // obj carries the model id string set by postRefresh or the own-recording
                    // branch.
                    refreshItemByModelId((String) msg.obj);
                    break;
                case MSG_SCROLL_TO:
                    refreshItemView(msg.arg1);
                    listView.smoothScrollToPositionFromTop(msg.arg1, 0);
                    break;
            }
        }
    };

    @Override
    public void onPlayingStatusChanged(Program program) {
        // Every playing-state change rebinds all rows. Only programs carrying an intent type above
        // zero also update one row, and that row is picked by parsing program.index as its list
        // position.
        onProgramUpdated();
        if (program.intent != null) {
            if (program.intent.intentype > 0) {
                int appPlayPos = Integer.valueOf(program.index);
                switch (program.intent.intentype) {
                    // The child's own recording: while playing, the row is redrawn again 800 ms
                    // later; once stopped, playing_startime -1 marks it as not playing.
                    case Programintent.FOLLOWREAD_AUTO_MYRECORD: {
                        if (audioManager.isPlaying()) {
                            Message refreshMsg = new Message();
                            refreshMsg.what = MSG_REFRESH_BY_ID;
                            refreshMsg.obj = adapter.getList().get(appPlayPos).getModel_id();
                            handler.sendMessageDelayed(refreshMsg, 800);
                        } else {
                            adapter.getList().get(appPlayPos).getCustomModelInfoBean().playing_startime = -1;
                            refreshItemView(appPlayPos);
                        }
                        break;
                    }
                    // The model audio: starting playback begins the MSG_TOGGLE_PLAY loop at once;
                    // stopping sets title_play_status to 2.
                    case Programintent.FOLLOWREAD_AUTO: {
                        if (audioManager.isPlaying()) {
                            Message toggleMsg = new Message();
                            toggleMsg.what = MSG_TOGGLE_PLAY;
                            toggleMsg.arg1 = appPlayPos;
                            handler.sendMessage(toggleMsg);
                        } else {
                            Stepmodelinfo info = adapter.getList().get(appPlayPos);
                            info.getCustomModelInfoBean().title_play_status = 2;
                            refreshItemView(appPlayPos);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onRecordSaved(String record_id) {
    }

    @Override
    public void postRefresh(Stepmodelinfo model, int inMills) {
        // Delays above zero are honoured; zero or negative values send the refresh without delay.
        Message refreshMsg = new Message();
        refreshMsg.what = MSG_REFRESH_BY_ID;
        refreshMsg.obj = model.getModel_id();
        if (inMills > 0) {
            handler.sendMessageDelayed(refreshMsg, inMills);
        } else {
            handler.sendMessage(refreshMsg);
        }
    }

    @Override
    public void onSubmitSuccess() {
        try {
            // Opens the song-generation screen with a bean holding the member id, the step, the
            // homework result and the step model. Any exception is logged and the screen is not
            // opened.
            Intent intent = new Intent(this, GenSongWebViewActivity.class);
            GenSongWebViewBean bean = new GenSongWebViewBean();
            bean.customer_id = AppCache.getMember().getCustomer_id();
            bean.stepinfo = stepInfo;
            bean.ans4Gethomework = presenter.homeworkResult;
            // The bean holds the presenter's own result object, so setting status "4" here also
            // changes presenter.homeworkResult.
            bean.ans4Gethomework.getRlt_data().setStatus("4");
            bean.ans4Stepmodel = presenter.stepModel;
            intent.putExtra("INTENT_VALUE", bean);
            intent.putExtra("FOLLOWREAD", "FOLLOWREAD");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void setAllHomeworkFinished(boolean isFinished) {
        if (!isFinished) {
            recInfoButton.setBackgroundResource(R.drawable.shape_fread_recinfo);
            recInfoButton.setText(getString(R.string.unrecord));
        } else {
            recInfoButton.setBackgroundResource(R.drawable.shape_fread_recinfo_green);
            recInfoButton.setText(getString(R.string.generate));
        }
        recInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs every item finished and a step that is not a trial; a running
                // recording or a result with status "3" blocks it with a toast.
                if (presenter.checkAllHomeworkFinished() && !FollowReadActivity.getStepInfoOf(FollowReadActivity.this).istry()) {
                    if (adapter.iseDoer.isRecording()) {
                        ToastUtil.show(FollowReadActivity.this, getString(R.string.recording));
                        return;
                    }
                    if (presenter.homeworkResult != null && presenter.homeworkResult.getRlt_data() != null) {
                        if (presenter.homeworkResult.getRlt_data().getStatus().equals("3")) {
                            ToastUtil.show(context, getString(R.string.teachercommeting));
                            return;
                        }
                    }
                    //累加
                    double total = 0;
                    // The grade is the mean of each row's total_score, rounded to two places and
                    // bucketed: ≥2.5→"3", ≥1.5→"2", ≥0.5→"1", else "0". For example, scores 3, 2,
                    // 2 give 7/3 = 2.33, so "2". An empty list gives 0/0 = NaN, which fails every
                    // test and yields "0".
                    List<Stepmodelinfo> infoList = presenter.stepModel.getRlt_data();
                    for (Stepmodelinfo info : infoList) {
                        total += info.getCustomModelInfoBean().total_score;
                    }
                    //除以题数
                    double avg = total / presenter.stepModel.getRlt_data().size();
                    avg = StatisHelper.roundTo2(avg);
                    String avage = "";
                    if (avg >= 2.5) {
                        avage = "3";
                    } else if (avg >= 1.5) {
                        avage = "2";
                    } else if (avg >= 0.5) {
                        avage = "1";
                    } else {
                        avage = "0";
                    }
                    String step_properties = "";
                    step_properties = getStepInfoOf(FollowReadActivity.this).getStep_properties();
                    // The grade is appended after a colon to the step's properties string and
                    // stored in custom_avagescore before submitting.
                    step_properties += (":" + avage);
                    getStepInfoOf(FollowReadActivity.this).custom_avagescore = step_properties;

                    presenter.submitHomework();
                } else {
                    // A trial step gets its own message; otherwise the user is told to finish all
                    // tasks.
                    if (getStepInfoOf(FollowReadActivity.this).istry()) {
                        ToastUtil.show(context, getString(R.string.trialcourse));
                    } else
                        ToastUtil.show(FollowReadActivity.this, getString(R.string.pleasefinishalltask));
                }
            }
        });
    }

    @Override
    public void scrollToPage(final int pos) {
        // Posted to the list's queue so it runs after pending layout; it rebinds the rows, then
        // jumps to pos at the top with no animation.
        listView.post(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
                listView.setSelectionFromTop(pos, 0);
            }
        });
    }

    @Override
    public void showHomeworkResult(String modelId) {
        refreshItemByModelId(modelId);
    }

    //================程序回调======================

    @Override
    public void onProgramChanged(Program program) {
        // A program change only rebinds all rows; unlike onPlayingStatusChanged, no single row's
        // flags change.
        onPlayingStatusChangedHelper();
    }

    @Override
    public void onProgramComplete(Program program) {
        // On completion, each program type returns its row to the same state as the stopped
        // branches of onPlayingStatusChanged: start time -1 for own recordings, status 2 for model
        // audio.
        onProgramUpdated();
        if (program.intent != null) {
            if (program.intent.intentype > 0) {
                int appPlayPos = Integer.valueOf(program.index);
                Stepmodelinfo item = adapter.getList().get(appPlayPos);
                switch (program.intent.intentype) {
                    case Programintent.FOLLOWREAD_AUTO_MYRECORD: {
                        item.getCustomModelInfoBean().playing_startime = -1;
                        refreshItemView(appPlayPos);
                        break;
                    }
                    case Programintent.FOLLOWREAD_AUTO: {
                        item.getCustomModelInfoBean().title_play_status = 2;
                        refreshItemView(appPlayPos);
                        break;
                    }
                }
            }
        }
    }

    //=================程序回调==========================

    @Override
    public void onRefreshRecordingtime(Stepmodelinfo stepinfoent) {
        refreshItemByModelId(stepinfoent.getModel_id());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both program types this screen starts and releases the recorder.
        audioManager.stopIfPlaying(Programintent.FOLLOWREAD_AUTO);
        audioManager.stopIfPlaying(Programintent.FOLLOWREAD_AUTO_MYRECORD);
        adapter.iseDoer.releaseRecognizer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: progress code 2 and unregistering here match code 1 and register()
        // there.
        progressRecorder.recordStep(stepInfo, 2);
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        progressRecorder.recordStep(stepInfo, 1);
        audioManager.register();
    }

    @Override
    public void uploadAudio(Stepmodelinfo stepmodelinfo) {
        // Row recordings are uploaded through the presenter, which owns homework submission.
        presenter.uploadHomework(stepmodelinfo);
    }

    @Override
    public Context onGetContext() {
        return this;
    }


}
