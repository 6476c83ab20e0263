/*
 * Checks and submits homework for the host's current step. requestCheck and requestSubmitCheck
 * both fetch the homework record from "/course/gethomework.json", each adding its own action tag
 * so that onSuccessAfterNet can pass the reply through dispatchHomeworkResult to the matching
 * handler. The check handler decides whether the page may close or a dialog should keep the user
 * on it, and the submit handler decides whether to refuse with a toast, report missing uploads, or
 * call submitHomework. A reply from "/course/submithomework.json" re-initialises the
 * ActivityHelper, which has this object registered as its submit listener.
 */
package app.homework3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;

import app.util2.StringUtil;
import app.util2.EncodeUtils;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.LoadingHelper;

import app.course.common.ActivityHelper;
import app.course.common.ActivityHelper.SubmitListener;
import app.course.common.StepInfoProvider;

import app.dialog.AlertDialogBuilder.DialogBuilder;
import app.widget.ToastUtil;

public class HomeworkSubmitDoer extends BaseDoer implements INetinfoListener, StepInfoProvider, SubmitListener {
    /**
     * Built around this object, with this object registered as its submit listener; onSubmitResult
     * calls its init after each non-null submit reply.
     */
    public ActivityHelper submitDoer;

    @Override
    public void onSubmitFinished() {
        // Reached only through the SubmitListener registration made in the constructor.
        showSubmitSuccess();
    }


    /**
     * Page-side hooks; closePage runs whenever a check finds the user may leave, or the user picks
     * the go-back button in a dialog.
     */
    public interface HomeworkCallback {
        void onHomeworkLoaded(Ans4Gethomework result);
        void closePage();
        void hideLoading();
    }

    /**
     * Overwritten on every gethomework reply. confirmSubmit reads its counts, so a record must
     * have arrived before the confirmation dialog is built.
     */
    private Ans4Gethomework homeworkResult;

    public StepHost host;
    public HomeworkCallback callback;
    public NetAskAnsDoer netDoer;
    /**
     * Each request sends one of these tags as its last parameter, and the same tag comes back as
     * obj in the callbacks. Because they are final with constant initialisers, they can serve as
     * switch case labels.
     */
    public final String checkAction = "HOMEWORK_CHECK";
    public final String submitAction = "HOMEWORK_SUBMIT";

    public LoadingHelper loadingDialog;

    /**
     * host must return an Activity from onGetContext, because the loading dialog's constructor
     * casts it; any other Context throws ClassCastException.
     */
    public HomeworkSubmitDoer(StepHost host, HomeworkCallback callback) {
        super(host);
        this.host =  host;
        this.callback = callback;
        netDoer = new NetAskAnsDoer(this);
        submitDoer = new ActivityHelper(this);
        submitDoer.setSubmitListener(this);
        loadingDialog = new LoadingHelper((Activity) host.onGetContext());
    }

    /**
     * The loading dialog is dismissed even when the reply is null, since confirmSubmit shows it
     * before posting. A null reply stops before the helper's init.
     */
    private void onSubmitResult(Ans4submithomework result){
        // 提交作业结果
        loadingDialog.dismiss();
        if (result == null) {
            return;
        }
        submitDoer.init();
    }

    @Override
    public void init() {
    }

    // 提示未提交完作业的对话框
    private void showUnfinishedDialog() {
        DialogBuilder builder = new DialogBuilder(jjBaseContext);
        builder.setTitle("");
        builder.setMessage(jjBaseContext.getString(R.string.pleasetask));
        // The positive button only dismisses the dialog, so the user stays on the page to finish;
        // only the negative button closes the page.
        builder.setPositiveButton(jjBaseContext.getString(R.string.gotosubmit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(jjBaseContext.getString(R.string.gotoback),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.closePage();
                    }
                });
        builder.create().show();
    }

    /**
     * Used by the exit check when the record has no uploaded items. Its buttons behave the same
     * way as in the unfinished-homework dialog.
     */
    private void showNoUploadDialog() {
        DialogBuilder builder = new DialogBuilder(jjBaseContext);
        builder.setTitle("");
        builder.setMessage(jjBaseContext.getString(R.string.donotuploadyourhomework));
        builder.setPositiveButton(jjBaseContext.getString(R.string.gotoupload),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(jjBaseContext.getString(R.string.gotoback),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.closePage();
                    }
                });
        builder.create().show();
    }

    /**
     * The page's loading state is hidden every time, but the prompt appears only when showSuccess
     * is set.
     */
    private void showSubmitSuccess() {
        callback.hideLoading();
        if (showSuccess) {
            DialogBuilder builder = new DialogBuilder(jjBaseContext);
            builder.setTitleRes(R.string.prompt);
            builder.setMessage(jjBaseContext.getString(R.string.successsubmit));
            builder.setPositiveButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * A tag other than the two action strings matches no case, and the reply is ignored.
     */
    private void dispatchHomeworkResult(Ans4Gethomework result, String type) {
        switch (type) {
            case checkAction:
                handleCheckResult(result);
                break;
            case submitAction:
                handleSubmitCheck(result);
                break;
        }
    }

    /**
     * Exit check. If nothing is uploaded, the no-upload dialog opens. For status "0", the counts
     * decide: with submit_times 3 and max_times 3 the page closes, and with 2 of 3 the unfinished
     * dialog opens. Statuses "1" to "4" close the page. Any other status, including null, goes to
     * the mode and step-count branch.
     */
    private void handleCheckResult(Ans4Gethomework result) {
        if (result == null || result.getRlt_data() == null
                || result.getRlt_data().getList() == null
                || result.getRlt_data().getList().size() == 0) {
            showNoUploadDialog();
        } else if (result.getRlt_data().getStatus() != null && result.getRlt_data().getStatus().equals("0")) {
            if (EncodeUtils.toInt(result.getRlt_data().getSubmit_times()) >= EncodeUtils.toInt(result.getRlt_data().getMax_times())) {
                callback.closePage();
            } else {
                showUnfinishedDialog();
            }
        } else if (result.getRlt_data().getStatus() != null && (result.getRlt_data().getStatus().equals("1") || result.getRlt_data().getStatus().equals("2") || result.getRlt_data().getStatus().equals("4") || result.getRlt_data().getStatus().equals("3"))) {
            callback.closePage();
        } else {
            // With mode "2" the uploaded-versus-steps comparison is skipped.
            if (StringUtil.isStringNotEmpty(mode) && mode.equals("2")) {
                callback.closePage();
            } else if (result.getRlt_data().getList() != null && host.getStepModel().getRlt_data() != null && host.getStepModel().getRlt_data().size() > 0) {
                // An example: 2 uploaded items against 3 steps in the step model keeps the user on
                // the page, while 3 or more closes it. With no step model data, the page closes.
                if (result.getRlt_data().getList().size() < host.getStepModel().getRlt_data().size()) {
                    showUnfinishedDialog();
                } else {
                    callback.closePage();
                }
            } else {
                callback.closePage();
            }
        }
    }

    /**
     * Pre-submit check. With no uploaded items it toasts and stops. Statuses "4" and "3" each show
     * their own toast and block submission. Every other status, including "0" to "2" and null,
     * goes on to the count checks.
     */
    private void handleSubmitCheck(Ans4Gethomework result) {
        if (result == null || result.getRlt_data() == null
                || result.getRlt_data().getList() == null
                || result.getRlt_data().getList().size() == 0) {
            ToastUtil.showToast(jjBaseContext, jjBaseContext.getString(R.string.donotuploadyourhomework));
            return;
        }
        String status = result.getRlt_data().getStatus();
        if (StringUtil.isStringNotEmpty(status) && status.equals("4")) {
            Toast.makeText(jjBaseContext, jjBaseContext.getString(R.string.teacherfinishagain), Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isStringNotEmpty(status) && status.equals("3")) {
            Toast.makeText(jjBaseContext, jjBaseContext.getString(R.string.teachercommeting), Toast.LENGTH_SHORT).show();
        } else {
            // Both counts are read the same way as in the exit check.
            if (EncodeUtils.toInt(result.getRlt_data().getSubmit_times()) >= EncodeUtils.toInt(
                    result.getRlt_data().getMax_times())) {
                // Reached when the limit is used up, e.g. submit_times 5 with max_times 5; nothing
                // is sent.
                Toast.makeText(jjBaseContext, jjBaseContext.getString(R.string.max5),
                        Toast.LENGTH_SHORT).show();
            } else if (StringUtil.isStringNotEmpty(mode)
                    && mode.equals("2")) {
                submitHomework();
            } else if (result.getRlt_data().getList() != null && host.getStepModel().getRlt_data() != null && host.getStepModel().getRlt_data().size() > 0) {
                if (result.getRlt_data().getList().size() < host.getStepModel().getRlt_data().size()) {
                    // Uploads fall short of the step count, for example 1 item for 2 steps. The
                    // record goes back to the page only in this case.
                    ToastUtil.showToast(jjBaseContext, jjBaseContext.getString(R.string.donotuploadyourhomework));
                    callback.onHomeworkLoaded(result);
                } else {
                    submitHomework();
                }
            } else {
                submitHomework();
            }
        }
    }

    /**
     * The remaining attempts are max_times minus submit_times; with max 5 and 2 used, the message
     * shows 3 between the two string parts. The negative button only closes the dialog.
     */
    private void confirmSubmit() {
        final int leftTimes = EncodeUtils.toInt(homeworkResult.getRlt_data().getMax_times()) - EncodeUtils.toInt(homeworkResult.getRlt_data().getSubmit_times());
        DialogBuilder builder = new DialogBuilder(jjBaseContext);
        builder.setTitleRes(R.string.prompt);
        builder.setMessage(jjBaseContext.getString(R.string.taskleft1) + leftTimes + jjBaseContext.getString(R.string.taskleft2));
        builder.setPositiveButtonRes(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog shown here is dismissed by onSubmitResult or
                        // onFailuerAfterNet.
                        loadingDialog.show();
                        // The parameters are positional: course id, step id, then
                        // custom_avagescore if it is non-empty, then "false" for step types "11",
                        // "18" and "23". When the score is empty, "false" moves into third place.
                        List<Object> params = new ArrayList<>();
                        params.add(host.currentStep().getCourse_id());
                        params.add(host.currentStep().getStep_id());
                        if (StringUtil.isStringNotEmpty(host.currentStep().custom_avagescore)) {
                            params.add(host.currentStep().custom_avagescore);
                        }
                        if ("11".equals(host.currentStep().getStep_type()) || "18".equals(host.currentStep().getStep_type()) || "23".equals(host.currentStep().getStep_type())) {
                            params.add("false");
                        }
                        netDoer.netInfo(params, "/course/submithomework.json");
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButtonRes(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * With showSuccess false, the request is posted at once, with no confirmation and no loading
     * dialog. With it true, the confirmation dialog decides.
     */
    public void submitHomework() {
        if (!showSuccess) {
            List<Object> params = new ArrayList<>();
            params.add(host.currentStep().getCourse_id());
            params.add(host.currentStep().getStep_id());
            if (StringUtil.isStringNotEmpty(host.currentStep().custom_avagescore)) {
                params.add(host.currentStep().custom_avagescore);
            }
            if ("11".equals(host.currentStep().getStep_type()) || "18".equals(host.currentStep().getStep_type()) || "23".equals(host.currentStep().getStep_type())) {
                params.add("false");
            }
            netDoer.netInfo(params, "/course/submithomework.json");
        } else {
            confirmSubmit();
        }
    }

    /**
     * A single flag controls both the confirmation dialog before submitting and the success prompt
     * after it.
     */
    public boolean showSuccess = true;
    public void setShowSuccess(boolean b){
        showSuccess = b;
    }
    public void requestCheck(){
        // For trial steps no request is made, so none of the check handlers or the page callbacks
        // run.
        if (!host.currentStep().istry()) {
            List<Object> params = new ArrayList<>();
            params.add(host.currentStep().getCourse_id());
            params.add(host.currentStep().getStep_id());
            params.add(checkAction);
            netDoer.netInfo(params, "/course/gethomework.json");
        }
    }

    public void requestSubmitCheck() {
        // Trial steps get a toast instead of a request.
        if (!host.currentStep().istry()) {
            List<Object> l = new ArrayList<Object>();
            l.add(host.currentStep().getCourse_id());
            l.add(host.currentStep().getStep_id());
            l.add(submitAction);
            netDoer.netInfo(l, "/course/gethomework.json");
        } else {
            ToastUtil.showToast(jjBaseContext, jjBaseContext.getString(R.string.trialcourse));
        }
    }

    /**
     * Empty by default; "2" is the only value the checks compare against.
     */
    private String mode = "";

    public void setMode(String mode) {
        this.mode = mode;
    }

    // 直接提交，不检测提交次数
    public void submitHomeworkNow(){
        // Builds the same parameters as submitHomework but ignores showSuccess and skips every
        // count check. A trial step shows a fixed toast instead.
        if (!host.currentStep().istry()) {
            List<Object> params = new ArrayList<>();
            params.add(host.currentStep().getCourse_id());
            params.add(host.currentStep().getStep_id());
            if (StringUtil.isStringNotEmpty(host.currentStep().custom_avagescore)) {
                params.add(host.currentStep().custom_avagescore);
            }
            if ("11".equals(host.currentStep().getStep_type()) || "18".equals(host.currentStep().getStep_type()) || "23".equals(host.currentStep().getStep_type())) {
                params.add("false");
            }
            netDoer.netInfo(params, "/course/submithomework.json");
        } else {
            ToastUtil.showToast(jjBaseContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
        }
    }


    /**
     * Every failure dismisses the loading dialog, then shows the server's message or, if that is
     * empty, the generic network error. Only a failed exit check closes the page; a failed submit
     * leaves it open.
     */
    @Override
    public void onFailuerAfterNet(String url, String code, String msg, Object obj) {
        switch (url) {
            case "/course/gethomework.json":
            case "/course/submithomework.json":
                break;
        }
        loadingDialog.dismiss();
        if (StringUtil.isStringNotEmpty(msg)) {
            ToastUtil.showToast(jjBaseContext, msg);
        } else {
            Resources resource = jjBaseContext.getResources();
            ToastUtil.showToast(jjBaseContext, resource.getString(R.string.neterr_toast));
        }
        if (obj != null && obj.equals(checkAction)) {
            callback.closePage();
        }
    }

    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }

    /**
     * Each URL's result is cast to its reply type. A gethomework reply is stored before dispatch,
     * so confirmSubmit later sees the latest counts.
     */
    @Override
    public void onSuccessAfterNet(String url, Object result, Object obj) {
        switch (url) {
            case "/course/gethomework.json":
                this.homeworkResult = (Ans4Gethomework) result;
                dispatchHomeworkResult(this.homeworkResult, (String) obj);
                break;

            case "/course/submithomework.json":
                onSubmitResult((Ans4submithomework)result);
                break;
        }
    }

    /**
     * Serves the host's current step to StepInfoProvider callers.
     */
    @Override
    public Stepinfo getStepInfo() {
        return host.currentStep();
    }
}
