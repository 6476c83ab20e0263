/*
 * Binds the homework footer of a course step page. It reads step info, the homework answer, the
 * step model and a submit flag from the host's data map, then decides which of the generate or
 * plain layouts, buttons and labels show. Generation is allowed once the homework list holds at
 * least as many entries as the step model has, and the generate button then opens
 * GenSongWebViewActivity with those objects. The class also acts as the callback for its
 * AudioPlayerController and is handed to its ActivityHelper, and both work from the same host.
 */
package app.homework4;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.lanmetro.pbook.bean.activity.repeatread.IRRA;
import com.lanmetro.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.GenSongWebViewBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.stats.IntentConstants;
import app.helpers.CommonUtils;

import app.player.AudioPlayerController;
import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class HomeworkStepBinder implements IGxtConstants, IntentConstants,
        IRRA, AudioPlayerController.PlayerCallback, StepInfoProvider {

    /**
     * Taken once from the host at construction and returned by onGetContext.
     */
    private final Activity activity;

    public HomeworkStepBinder(HostCallback owner) {
        this.host = owner;
        this.activity = host.getContext();
        // Both helpers are handed this object, which implements the player's callback and
        // StepInfoProvider.
        this.player = new AudioPlayerController(this);
        this.recordHelper = new ActivityHelper(this);
    }

    public HostCallback host;

    public AudioPlayerController player;

    private final ActivityHelper recordHelper;

    @Override
    public Activity onGetContext() {
        return activity;
    }

    public void bindView(BaseViewHolder viewHolder) {
        try {
            final Stepinfo stepinfo = (Stepinfo) host.getHomeworkData().get("Daa_Stepinfo");
            TextView recInfoView = viewHolder.getView(R.id.btn_recinfo);
            RelativeLayout nogenLay = viewHolder.getView(R.id.lay_nogenlay);
            RelativeLayout genLay = viewHolder.getView(R.id.lay_genlay);
            RelativeLayout bottomLay = viewHolder.getView(R.id.lay_bottom);
            Ans4Gethomework rescueHomework = (Ans4Gethomework) host.getHomeworkData().get("Daa_Homework");
            // Everything is hidden unless a homework answer exists with status "0". A null
            // homework, a null rlt_data or any other status hides all four views.
            if (rescueHomework == null || rescueHomework.getRlt_data() == null || !("0").equals(rescueHomework.getRlt_data().getStatus())) {
                bottomLay.setVisibility(View.GONE);
                nogenLay.setVisibility(View.GONE);
                genLay.setVisibility(View.GONE);
                recInfoView.setVisibility(View.GONE);
                return;
            }

            boolean submitted = false;

            String submitObject = (String) host.getHomeworkData().get("Daa_SubmitHomework");
            // Counts as submitted only when the stored string is exactly "0". Null, empty or any
            // other text leave it false.
            if (CommonUtils.hasText(submitObject) && submitObject.equals("0")) {
                submitted = true;
            }
            if (submitted) {
                // The helper is initialised only for submitted homework, and again on every bind.
                recordHelper.init();
            }

            // A null stepinfo throws here and is caught below, leaving the views as already set.
            // Step type "14" selects the generate layout. Every other type uses the plain one and,
            // once submitted, hides the bottom bar and skips the buttons.
            if (stepinfo.getStep_type().equals("14")) {
                genLay.setVisibility(View.VISIBLE);
                nogenLay.setVisibility(View.GONE);
            } else {
                genLay.setVisibility(View.GONE);
                if (submitted) {
                    bottomLay.setVisibility(View.GONE);
                    return;
                }
                nogenLay.setVisibility(View.VISIBLE);
            }
            boolean allGenerated = isAllGenerated();
            boolean canSubmit = canSubmit();

            // Visibility was set just above, so this branch follows the step-type test.
            if (genLay.getVisibility() == View.VISIBLE) {
                recInfoView = viewHolder.getView(R.id.btn_recinfo);

                if (allGenerated) {
                    recInfoView.setBackgroundResource(R.drawable.shape_fread_recinfo_green);
                    recInfoView.setText(R.string.generate);
                } else {
                    recInfoView.setText(R.string.homeworkunfinished);
                    recInfoView.setBackgroundResource(R.drawable.shape_fread_recinfo);
                }
                TextView submitButton = viewHolder.getView(R.id.btn_submit);
                if (submitted) {
                    submitButton.setVisibility(View.GONE);
                } else {
                    submitButton.setVisibility(View.VISIBLE);
                    // The colour follows canSubmit, but the listener is attached either way, so a
                    // click when not ready still reaches player.submit.
                    submitButton.setBackgroundResource(canSubmit ? R.drawable.shape_fread_recinfo_green : R.drawable.shape_fread_recinfo);
                    submitButton.setOnClickListener(v -> onRecordClick(v));
                }
                // The generate handler checks isAllGenerated again at click time, because the host
                // data may change after binding.
                recInfoView.setOnClickListener(v -> {
                    onGenerateClick(stepinfo, v);
                });
            } else {
                TextView submitButton = viewHolder.getView(R.id.btn_nogen_submit);
                submitButton.setBackgroundResource(canSubmit ? R.drawable.shape_fread_recinfo_green : R.drawable.shape_fread_recinfo);
                // The label and colour of the plain layout's button both follow canSubmit. Its
                // click always goes to onSubmitClick.
                submitButton.setText(canSubmit ? R.string.gotosubmit : R.string.homeworkunfinished);
                submitButton.setOnClickListener(v -> onSubmitClick(v));
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDurationChanged(int currentDuration) {
    }

    @Override
    public Stepinfo getStepinfo() {
        return (Stepinfo) host.getHomeworkData().get("Daa_Stepinfo");
    }

    @Override
    public Ans4Stepmodel getStepmodel() {
        return (Ans4Stepmodel) host.getHomeworkData().get("Daa_Stepmodel");
    }

    /**
     * Compares counts only. With 3 step models, a list of 3 or more gives true and a list of 2
     * gives false, and zero models with an empty list also gives true. Any missing object or list
     * gives false.
     */
    public boolean isAllGenerated() {
        Ans4Gethomework homework = (Ans4Gethomework) host.getHomeworkData().get("Daa_Homework");
        Ans4Stepmodel stepModel = (Ans4Stepmodel) host.getHomeworkData().get("Daa_Stepmodel");
        return stepModel != null && stepModel.getRlt_data() != null && homework != null && homework.getRlt_data() != null
                && homework.getRlt_data().getList() != null && homework.getRlt_data().getList().size() >= stepModel.getRlt_data().size();
    }

    /**
     * A missing homework also makes isAllGenerated false, so this returns the same result as
     * isAllGenerated in every case.
     */
    public boolean canSubmit() {
        Ans4Gethomework homework = (Ans4Gethomework) host.getHomeworkData().get("Daa_Homework");
        if (homework == null)
            return false;
        return isAllGenerated();
    }

    @Override
    public void onRefresh() {
        host.refreshPage();
    }

    @Override
    public Stepinfo getCurrentStepinfo() {
        return getStepinfo();
    }

    /**
     * The submit and record buttons both end in player.submit.
     */
    private void onSubmitClick(View view) {
        player.submit();
    }

    private void onRecordClick(View view) {
        player.submit();
    }

    private void onGenerateClick(final Stepinfo stepinfo, final View view) {
        if (isAllGenerated()) {
            Intent intent = new Intent(activity, GenSongWebViewActivity.class);
            GenSongWebViewBean genSongWebViewBean = new GenSongWebViewBean();
            // The customer id comes from CommonUtils.appHelper rather than the host data. The
            // homework and step model are read fresh from the host map at click time.
            genSongWebViewBean.customer_id = CommonUtils.appHelper.getCustomerId();
            genSongWebViewBean.stepinfo = stepinfo;
            genSongWebViewBean.ans4Gethomework = (Ans4Gethomework) host.getHomeworkData().get("Daa_Homework");
            genSongWebViewBean.ans4Stepmodel = (Ans4Stepmodel) host.getHomeworkData().get("Daa_Stepmodel");
            intent.putExtra("INTENT_VALUE", genSongWebViewBean);
            host.getContext().startActivity(intent);
        } else {
            CommonUtils.showShortToast("不可以生成音频");
        }
    }


    /**
     * Implemented by the page that owns this binder. getHomeworkData supplies the map read under
     * the Daa_ keys, and refreshPage is what onRefresh triggers.
     */
    public interface HostCallback {

        Activity getContext();

        RepeatreadActivityDataBean getHomeworkData();

        View onFindViewById(int viewId);

        void refreshPage();
    }

}
