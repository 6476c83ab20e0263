/*
 * Feeds a mixed list of repeat-reading rows into a RecyclerView, choosing a layout per item type 1
 * to 6 and binding each row in convert. Type 1 rows expand only at openPosition, showing title
 * audio, a record button and playback of the saved homework recording; the other type 1 rows show
 * a collapsed title and a done flag. Data and actions go through the Host set by bindHost.
 * SpeechDelegate callbacks update recording state on the open row and redraw it. activity,
 * audioManager and homeworkHelper are used without checks, so the caller must assign them before
 * rows are bound.
 */
package com.lanmetro.pbook.activity.courseactivity.repeatread2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.repeatread.HomeworkRateItemBean;
import com.lanmetro.pbook.bean.activity.repeatread.IRRA;
import com.lanmetro.pbook.bean.activity.repeatread.MultipleRepeatItemBean;
import com.lanmetro.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.util2.StringUtil;
import app.widget.ToastUtil;
import app.logging.Logger;
import app.helpers.CommonUtils;
import app.homework4.HomeworkStepBinder;
import app.homework4.HomeworkViewBinder;
import app.homework4.SpeechDelegate;
import ui.tree.ListItem;

import java.util.List;

public class RepeatreadAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> implements
        IRRA,
        SpeechDelegate.DelegateCallback {
    public RepeatreadAdapter.Host host;
    public RepeatreadActivity activity;
    /**
     * Adapter position of the single expanded type 1 row. It starts at 0, so the first row is
     * open, and recording callbacks for any other row are ignored.
     */
    public int openPosition = 0;
    public AudioManager audioManager;
    /**
     * Created in bindHost with this adapter as its callback. bindOpen reads its
     * evaluator.recording flag, and the record buttons call startEvaluation.
     */
    public SpeechDelegate recordPresenter;
    public HomeworkStepBinder homeworkHelper;
    public AudioBtnManager audioBtnManager;

    /**
     * Maps each item type number to its row layout; convert switches on the same numbers.
     */
    public RepeatreadAdapter(List<ListItem> data) {
        super(data);
        addItemType(1, R.layout.item_repeatread_layout);
        addItemType(2, R.layout.item_repeatread_teachere_layout);
        addItemType(3, R.layout.item_repeatread_end_layout);
        addItemType(4, R.layout.item_repeathome_homework_rating_layout);
        //视频
        addItemType(5, R.layout.repeatlook_v2_info_video);

        addItemType(6, R.layout.item_repeat_homeworksubmit);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        try {
            switch (helper.getItemViewType()) {
                case 1:
                    bindJjItem(helper, (MultipleRepeatItemBean) item);
                    break;
                case 5:
                    RLVideoLayout video = helper.getView(R.id.lay);
                    break;
                case 2:
                    bindTeacher(helper, (MultipleRepeatItemBean) item, audioBtnManager);
                    break;
                case 4:
                    // The name and rating are hidden when the rate item has no property bean.
                    // Otherwise the hotspot string is parsed as the star rating, so "3.5" gives
                    // 3.5 stars and an empty string gives 0. A non-numeric hotspot throws and ends
                    // up in the catch below.
                    HomeworkRateItemBean rateItem = (HomeworkRateItemBean) item;
                    if (rateItem.steppropertylistBean==null){
                        helper.getView(R.id.name).setVisibility(View.GONE);
                        helper.getView(R.id.ratingbar).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.name).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ratingbar).setVisibility(View.VISIBLE);
                        if (StringUtil.isStringNotEmpty(rateItem.steppropertylistBean.getHotspot())){
                            ((RatingBar)helper.getView(R.id.ratingbar)).setRating(Float.parseFloat(rateItem.steppropertylistBean.getHotspot()));
                        }else {
                            ((RatingBar)helper.getView(R.id.ratingbar)).setRating(0f);
                        }
                    }
                    break;
                case 6:
                    // Binding for the submission row is handed entirely to homeworkHelper.
                    homeworkHelper.bindView(helper);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    //有音频
    private void bindTeacher(BaseViewHolder viewHolder, MultipleRepeatItemBean item, AudioBtnManager audioBtnManager) {
        // Teacher rows are bound from the item's homework, the host's data and the shared audio
        // button manager.
        HomeworkViewBinder.bindHomework(host.getContext(), viewHolder, item.jjHomewrok, host.getHomeworkData(), audioBtnManager);
    }

    private void bindJjItem(final BaseViewHolder helper, MultipleRepeatItemBean item) {
        Stepmodelinfo data = item.jjModel;
        // Both halves get their visibility set on every bind, because a recycled holder may still
        // show the other state from an earlier position.
        if (helper.getAdapterPosition() == openPosition) {
            helper.getView(R.id.lay_open).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_close).setVisibility(View.GONE);
            bindOpen(helper, data);
        } else {
            helper.getView(R.id.lay_open).setVisibility(View.GONE);
            helper.getView(R.id.lay_close).setVisibility(View.VISIBLE);
            bindClosed(helper, data);
        }
    }

    /**
     * Scans linearly and returns the first data index whose jjModel has the given id, skipping
     * items without a model. Returns -1 when nothing matches.
     */
    public int indexOfModel(String modelId) {
        List<ListItem> d = getData();
        for (int i = 0; i < d.size(); i++) {
            MultipleRepeatItemBean itemBean = (MultipleRepeatItemBean) d.get(i);
            if (itemBean.jjModel == null) {
                continue;
            }
            if (itemBean.jjModel.getModel_id().equals(modelId)) {
                return i;
            }
        }
        return -1;
    }

    public void bindHost(RepeatreadAdapter.Host host) {
        this.host = host;
        // Each bindHost call creates a fresh SpeechDelegate, so bindHost must run before any open
        // row is bound or clicked.
        recordPresenter = new SpeechDelegate(this);
    }

    @Override
    public Context onGetContext() {
        return host.getContext();
    }

    @Override
    public void onStartPlaying(Stepmodelinfo modelinfo) {
        CommonUtils.logInfo("录音成功");
        host.saveRecording(modelinfo);
    }

    @Override
    public void onStopPlaying() {
        CommonUtils.logInfo("开始录音");
        host.onRecordStart();
    }

    @Override
    public void onUploadAudio(Stepmodelinfo stepmodel) {
        // An upload is handled the same way as a refresh, which clears the open row's recording
        // text.
        onRefreshRecording(stepmodel);
    }

    @Override
    public void onRefreshRecording(Stepmodelinfo modelinfo) {
        int index = indexOfModel(modelinfo.getModel_id());
        if (index == -1) {
            return;
        }
        if (index != openPosition) {
            return;
        }
        MultipleRepeatItemBean bean = (MultipleRepeatItemBean) getData().get(index);
        bean.jjModel.getCustomModelInfoBean().recording_updatetime = null;
        notifyItemChanged(index);
    }

    @Override
    public void onRecordResult(String result, Stepmodelinfo modelinfo) {
        int index = indexOfModel(modelinfo.getModel_id());
        if (index == -1) {
            return;
        }
        if (index != openPosition) {
            return;
        }
        MultipleRepeatItemBean bean = (MultipleRepeatItemBean) getData().get(index);
        bean.jjModel.getCustomModelInfoBean().recording_updatetime = result;
        notifyItemChanged(index);
    }


    private void bindDoRecord(final BaseViewHolder holder, final Stepmodelinfo stepmodelinfo) {
        try {
            // A blank recording_updatetime shows the record icon and the click-to-record text.
            // Otherwise the recording layout appears with that value as its time text, and its
            // click also calls startEvaluation after checkCanRecord.
            if (CommonUtils.isBlank(stepmodelinfo.getCustomModelInfoBean().recording_updatetime)) {
                ((TextView) holder.getView(R.id.txt_domyrecord)).setText(activity.getString(R.string.clickrecord));
                holder.getView(R.id.img_dorecord).setVisibility(View.VISIBLE);
                holder.getView(R.id.lay_dorecording).setVisibility(View.GONE);
                ((ImageView) holder.getView(R.id.img_dorecord)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trial lessons show a toast and never start evaluation.
                        if (stepmodelinfo.istry()) {
                            ToastUtil.show(mContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
                            return;
                        }
                        if (checkCanRecord(stepmodelinfo)) {
                            recordPresenter.startEvaluation(stepmodelinfo);
                        }
                    }

                });
            } else {
                ((TextView) holder.getView(R.id.txt_domyrecord)).setText(activity.getString(R.string.clickfinish));
                holder.getView(R.id.img_dorecord).setVisibility(View.GONE);
                holder.getView(R.id.lay_dorecording).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.getView(R.id.lay_dorecording)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkCanRecord(stepmodelinfo)) {
                            recordPresenter.startEvaluation(stepmodelinfo);
                        }
                    }
                });
                ((TextView) holder.getView(R.id.dorecoding_leftime)).setText(stepmodelinfo.getCustomModelInfoBean().recording_updatetime);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void bindMyRecord(final BaseViewHolder holder, final Stepmodelinfo stepmodelinfo) {
        try {
            // A playing_startime of -1 means this row is not playing its saved recording; any
            // other value is the click time in milliseconds.
            if (stepmodelinfo.getCustomModelInfoBean().playing_startime == -1) {
                holder.getView(R.id.img_myrecord).setVisibility(View.VISIBLE);
                holder.getView(R.id.lay_playing).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.playing_leftime)).setText("0");
                holder.getView(R.id.img_myrecord).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Playback is refused while a recording is under way, meaning
                            // recording_startime is not -1.
                            if (stepmodelinfo.getCustomModelInfoBean().recording_startime != -1) {
                                ToastUtil.show(mContext, "正在录音...");
                                return;
                            }
                            //是否有作业
                            RepeatreadActivityDataBean groupDataBean = host.getHomeworkData();
                            // Looks up the saved homework for this model under the Daa_Homework
                            // key. Without an entry or a path there is nothing to play.
                            Ans4Gethomework homework = (Ans4Gethomework) groupDataBean.get("Daa_Homework");
                            Gethomeworkinfo gethomeworkinfo = findHomework(stepmodelinfo.getModel_id(), homework);
                            if (gethomeworkinfo == null || StringUtil.isStringEmpty(gethomeworkinfo.getPath())) {
                                ToastUtil.show(mContext, "您还没有录制作业");
                                return;
                            }
                            host.setRecordPath(gethomeworkinfo.getPath());
                            // Setting the start time before playback makes the next bind take the
                            // playing branch.
                            stepmodelinfo.getCustomModelInfoBean().playing_startime = System.currentTimeMillis();
                            Program program=new Program(gethomeworkinfo.getPath(), 14);
                            // Tags the program with this row's adapter position as text, the same
                            // way title audio is tagged in bindOpen.
                            program.tag=String.valueOf(holder.getAdapterPosition());
                            audioManager.playProgramList(program);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
            } else {
                holder.getView(R.id.img_myrecord).setVisibility(View.GONE);
                holder.getView(R.id.lay_playing).setVisibility(View.VISIBLE);
                RepeatreadActivityDataBean groupDataBean = host.getHomeworkData();
                Ans4Gethomework homework = (Ans4Gethomework) groupDataBean.get("Daa_Homework");
                Gethomeworkinfo gethomeworkinfo = findHomework(stepmodelinfo.getModel_id(), homework);
                // Elapsed seconds are shown only when the player is on this homework's file. For
                // example, a position of 4500 ms shows 4, because of integer division by 1000.
                if (audioManager.isPlaying() && audioManager.playerService.getCurrentProgram().url.equals(gethomeworkinfo.getPath())) {
                    ((TextView) holder.getView(R.id.playing_leftime)).setText("" + audioManager.playerService.getPosition() / 1000L);
                }
                // Asks the host to refresh this model after 800 ms. This is requested again on
                // every bind that reaches this branch.
                host.refreshAfterDelay(stepmodelinfo, 800);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns false with a toast for a trial lesson, or when the activity's homework answer has
     * status "3". A missing answer or missing result data allows recording.
     */
    private boolean checkCanRecord(Stepmodelinfo modelinfo) {
        if (modelinfo.istry()) {
            CommonUtils.showShortToast("当前为试用课程，此功能暂未开放，请您购买正式课程");
            return false;
        }
        if (activity.homeworkAnswer != null) {
            if (activity.homeworkAnswer.getRlt_data() != null) {
                if (activity.homeworkAnswer.getRlt_data().getStatus().equals("3")) {
                    CommonUtils.showShortToast("Your teacher hasn't commented the homework,please wait");
                    return false;
                }
            }
        }
        return true;
    }

    private void bindClosed(BaseViewHolder holder, Stepmodelinfo item) {
        String title = item.getModel_text();
        // The text is split on @@. Exactly two parts give two trimmed lines, so "Hello @@ World"
        // shows "Hello" and "World". Any other count, such as no separator or two separators,
        // shows the whole text on one line.
        String[] titlelist = title.split("\\@\\@");
        if (titlelist.length == 2) {
            holder.getView(R.id.close_title2).setVisibility(View.VISIBLE);
            holder.setText(R.id.close_title1, titlelist[0].trim());
            holder.setText(R.id.close_title2, titlelist[1].trim());
        } else {
            holder.setText(R.id.close_title1, item.getModel_text().trim());
            holder.getView(R.id.close_title2).setVisibility(View.GONE);
        }

        // The done flag is shown when the host's jjHomeWork holds an entry for this model.
        Ans4Gethomework homework = host.getHomeworkData().jjHomeWork;
        if (hasHomework(item.getModel_id(), homework)) {
            holder.getView(R.id.fread_flag2).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.fread_flag2).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first homework entry whose model id equals modelid. A missing answer, missing
     * result data or missing list gives null.
     */
    private Gethomeworkinfo findHomework(String modelid, Ans4Gethomework ans) {
        if (ans == null)
            return null;
        if (ans.getRlt_data() == null)
            return null;
        if (ans.getRlt_data().getList() == null)
            return null;
        for (Gethomeworkinfo info : ans.getRlt_data().getList()) {
            if (info.getModel_id().equals(modelid)) {
                return info;
            }
        }
        return null;
    }

    private boolean hasHomework(String modelid, Ans4Gethomework ans) {
        return findHomework(modelid, ans) != null;
    }


    private void bindOpen(final BaseViewHolder holder, final Stepmodelinfo item) {
        String title = item.getModel_text();
        // The position is captured at bind time for the page number and for the title click's
        // program tag.
        final int position = holder.getAdapterPosition();
        String[] titlelist = title.split("\\@\\@");
        if (titlelist.length == 2) {
            Logger.logw("modelid "+item.getModel_id()+" "+titlelist[0].trim());
            Logger.logw("modelid "+item.getModel_id()+" "+titlelist[1].trim());
            holder.setText(R.id.title, titlelist[0].trim());
            holder.getView(R.id.title2).setVisibility(View.VISIBLE);
            holder.setText(R.id.title2, titlelist[1].trim());
        } else {
            holder.setText(R.id.title, item.getModel_text().trim());
            holder.getView(R.id.title2).setVisibility(View.GONE);
        }

        Ans4Gethomework homework = host.getHomeworkData().jjHomeWork;
        boolean isfinish = hasHomework(item.getModel_id(), homework);
        if (isfinish) {
            holder.getView(R.id.fread_flag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.fread_flag).setVisibility(View.GONE);
        }
        // The page text is one-based over the host's step model count, so position 2 of 10 steps
        // shows 3/10.
        String pagenumtext = (position + 1) + "/" + host.getHomeworkData().ans4Stepmodel.getRlt_data().size();
        holder.setText(R.id.pagenum, pagenumtext);
        // The playing layout is reset here, but bindMyRecord below may show it again. The record
        // icon is full colour when homework exists and grey otherwise.
        holder.getView(R.id.lay_playing).setVisibility(View.GONE);
        ((ImageView) holder.getView(R.id.img_myrecord)).setVisibility(View.VISIBLE);
        if (isfinish) {
            ((ImageView) holder.getView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play);
        } else {
            ((ImageView) holder.getView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play_grey);
        }

        holder.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title audio is refused while the evaluator is recording. Otherwise the record
                // path is cleared and the model's audio is played, tagged with the captured
                // position.
                if (recordPresenter.evaluator.recording) {
                    CommonUtils.showShortToast("正在录音...");
                    return;
                }
                host.setRecordPath(null);
                Program program=new Program(item.getModel_audio(), 13);
                program.tag=String.valueOf(position);
                audioManager.playProgramList(program);
            }
        });
        // title_play_status 0 to 3 picks one of four title icons. Any other value keeps the
        // previous image, which may come from a recycled row.
        switch (item.getCustomModelInfoBean().title_play_status) {
            case 0:
                ((ImageView) holder.getView(R.id.img_title)).setImageResource(R.drawable.fread_p1);
                break;
            case 1:
                ((ImageView) holder.getView(R.id.img_title)).setImageResource(R.drawable.fread_p2);
                break;
            case 2:
                ((ImageView) holder.getView(R.id.img_title)).setImageResource(R.drawable.fread_p3);
                break;
            case 3:
                ((ImageView) holder.getView(R.id.img_title)).setImageResource(R.drawable.fread_p4);
                break;
        }

        //录音
        bindDoRecord(holder, item);
        //我的录音
        bindMyRecord(holder, item);
    }

    /**
     * Callbacks the adapter needs from its owner: homework data, context, record path, delayed
     * refresh and recording notifications. It is supplied through bindHost before any row is
     * bound.
     */
    public interface Host {
        RepeatreadActivityDataBean getHomeworkData();

        Context getContext();

        void setRecordPath(String path);

        void refreshAfterDelay(Stepmodelinfo modelinfo, int delay);

        void onRecordStart();

        void saveRecording(Stepmodelinfo modelinfo);
    }
}
