/*
 * Runs one follow-read exercise step against the server. init fetches the step's models from
 * "/course/stepmodel.json". For a non-trial step, that response triggers a
 * "/course/gethomework.json" request. Its answer is merged into the shared steps list by
 * bindHomeworkToSteps, which also picks the page to show, and the callback is told whether the
 * whole step is finished. uploadHomework posts the recorded wav at followReadAudioPath with the
 * recognized text, then asks for homework again with a "PRD:" tag so only that model's result is
 * refreshed. stepModel, homeworkResult and steps are filled only by network responses, so the
 * lookups and bindHomeworkToSteps need the stepmodel response first.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.course.ui.LoadingHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.StoragePaths;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ans4submithomework;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.widget.ToastUtil;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioConfig extends BaseDoer implements INetinfoListener, StepInfoProvider, ActivityHelper.SubmitListener {

    /**
     * Single recording file shared by the recognizer settings and the local AudioRecorder (both
     * write it) and uploadHomework (reads it), so every recording overwrites the previous one.
     */
    public static String followReadAudioPath = StoragePaths.recordTempDir + "followread.wav";
    /**
     * Event string passed to onRecordSaved after a successful upload.
     */
    public static String successRecordEvent = "SUCCESS_RECORD";
    public Ans4Stepmodel stepModel;
    public Ans4Gethomework homeworkResult;
    /**
     * Step models in display order, rebuilt by bindHomeworkToSteps; it stays empty until the
     * stepmodel response arrives, so findStepModelInfo returns null before then.
     */
    public List<Stepmodelinfo> steps = new ArrayList<Stepmodelinfo>(10);
    /**
     * Written only by checkAllHomeworkFinished, as a copy of its last result.
     */
    public boolean homeworkDone = false;
    public HomeworkCallback listener;
    public LoadingHelper loadingDialog;
    public NetAskAnsDoer netDoer;
    public ActivityHelper submitHelper;

    /**
     * The callback's onGetContext is cast to Activity for the loading dialog, so a callback that
     * returns a non-Activity context makes construction throw ClassCastException.
     */
    public AudioConfig(HomeworkCallback listener) {
        super(listener);
        this.listener = listener;

        loadingDialog = new LoadingHelper((Activity)listener.onGetContext());
        // Results of every netInfo call come back through onSuccessAfterNet or onFailuerAfterNet
        // on this object.
        netDoer = new NetAskAnsDoer(this);
        submitHelper = new ActivityHelper(this);
    }

    /**
     * Find the information related to a listening Model ID.
     *
     * @param homeworkAns Get homework response result.
     * @param model_id    Model ID.
     */
    private Gethomeworkinfo findHomeworkInfo(Ans4Gethomework homeworkAns, String model_id) {
        // Linear scan with the first match winning; returns null when no entry has this model_id.
        // Expects getRlt_data() and its list to be non-null, which bindHomeworkToSteps checks
        // before calling.
        List<Gethomeworkinfo> homeworks = homeworkAns.getRlt_data().getList();
        for (Gethomeworkinfo info : homeworks) {
            if (info.getModel_id().equals(model_id)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Find the information related to a certain Model ID from the step model.
     *
     * @param model_id
     */
    private Stepmodelinfo findStepModelInfo(String model_id) {
        // Same first-match search, over the loaded steps; returns null if the model is not in the
        // list.
        for (int index = 0; index < steps.size(); index++) {
            if (steps.get(index).getModel_id().equals(model_id)) {
                return steps.get(index);
            }
        }
        return null;
    }

    /**
     * Determine if the Model ID is already included.
     *
     * @param model_id Model ID
     * @param list   List of homework answer data by model id
     * @return True is included, false is not.
     */
    public static boolean containsModelId(String model_id, List<Gethomeworkinfo> list) {
        // A list that isListEmpty reports as empty gives false without iterating.
        if (StringUtil.isListEmpty(list)) {
            return false;
        }
        for (Gethomeworkinfo info : list) {
            if (info.getModel_id().equals(model_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submit the listening audio to the server.
     */
    public void uploadHomework(final Stepmodelinfo stepModelInfo) {
        // Exactly one file, the shared wav, sent under the multipart field name "file".
        List<File> files = new ArrayList<>();
        files.add(new File(AudioConfig.followReadAudioPath));

        Map<String, String> params = new HashMap<>();

        // customer_id is included only when the logged-in member has one; the member object itself
        // is used without a null check.
        LoginBackVo member = AppCache.getMember();
        if (member.getCustomer_id() != null) {
            params.put("customer_id", member.getCustomer_id());
        }

        params.put("course_id", stepModelInfo.getCourse_id());
        params.put("step_id", stepModelInfo.getStep_id());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);

        params.put("model_id", stepModelInfo.getModel_id());
        // homework_desc carries the text SpeechEvaluator stored: merged recognizer text, "" after
        // a recognizer error, or "#" when the local recorder was used.
        params.put("homework_desc", stepModelInfo.getCustomModelInfoBean().iatResult);

        // The dialog shown here is dismissed in both the failure and success callbacks.
        loadingDialog.showWithMessage(jjBaseContext.getString(R.string.evaluating));
        HttpHelper.uploadFiles(ApiPaths.prefixBaseUrl("/course/dohomework.json"), "file", files, params, new AbstractResultCallback() {
            @Override
            public void failure(String errorMessage) {
                Log.d("GXT", "上传失败 " + errorMessage);
                loadingDialog.dismiss();
            }

            @Override
            public void success(JsonObject result) {
                Log.i("GXT", "上传成功 ");
                loadingDialog.dismiss();
                // Re-requests homework for just this model so the PRD branch of onSuccessAfterNet
                // fills in its new score, and only then notifies the callback.
                requestHomework(stepModelInfo.getModel_id());
                //  Callback listener
                listener.onRecordSaved(AudioConfig.successRecordEvent);// audio saved
            }
        });
    }

    /**
     * Request the homework results of the current step from the server.
     *
     * @param model_id
     */
    public void requestHomework(String model_id) {
        // Trial steps never request homework, so nothing is sent and no response arrives.
        if (!listener.getCurrentStep().istry()) {
            List parameters = new ArrayList();
            parameters.add(listener.getCurrentStep().getCourse_id());
            parameters.add(listener.getCurrentStep().getStep_id());

            // With a model id the last parameter is "PRD:<id>", e.g. "PRD:42", which the response
            // handler treats as a single-model refresh. Without one, "repeatread" leads to a full
            // rebind.
            if (StringUtil.isStringNotEmpty(model_id)) {
                parameters.add("PRD:" + model_id);
            } else {
                parameters.add("repeatread");
            }
            netDoer.netInfo(parameters, "/course/gethomework.json");
        }
    }

    /**
     * Data initialization.
     */
    @Override
    public void init() {
        // Only the step id is sent; the response starts the rest of the loading chain in
        // onSuccessAfterNet.
        List parameters = new ArrayList();
        parameters.add(listener.getCurrentStep().getStep_id());
        loadingDialog.show();
        netDoer.netInfo(parameters, "/course/stepmodel.json");
    }

    /**
     * Associate the information related to the step model with the homework completion information.
     */
    public void bindHomeworkToSteps() {
        // Cleared and refilled at the end with the same objects held by stepModel, so changes made
        // here are visible through both.
        steps.clear();
        for (int index = 0; index < stepModel.getRlt_data().size(); index++) {
            Stepmodelinfo stepModelInfo = (Stepmodelinfo) stepModel.getRlt_data().get(index);
            // Position and title_play_status are reset on every bind, including rebinds after an
            // upload.
            stepModelInfo.getCustomModelInfoBean().index = index;
            stepModelInfo.getCustomModelInfoBean().title_play_status = 2;
            if (homeworkResult != null
                    && homeworkResult.getRlt_data() != null
                    && StringUtil.isListNotEmpty(homeworkResult.getRlt_data().getList())) {
                Gethomeworkinfo homeworkInfo = findHomeworkInfo(homeworkResult, stepModelInfo.getModel_id());
                if (homeworkInfo != null) {
                    stepModelInfo.getCustomModelInfoBean().isHomeworkFinished = true;
                    stepModelInfo.getCustomModelInfoBean().homeworkItem = homeworkInfo;
                    // A score string in "name:value" form sets total_score from the part after the
                    // first colon, e.g. "score:85" gives 85. A non-numeric value throws
                    // NumberFormatException.
                    if (StringUtil.isStringNotEmpty(homeworkInfo.getStep_properties_scores())) {
                        if (homeworkInfo.getStep_properties_scores().contains(":")) {
                            stepModelInfo.getCustomModelInfoBean().total_score = Integer.valueOf(homeworkInfo.getStep_properties_scores().split(":")[1]);
                        }
                    }
                }
            }
            // Copies the current step's type, trial flag, step id and course id onto each model;
            // uploadHomework later reads course_id and step_id from these copies.
            stepModelInfo.setStep_type(listener.getCurrentStep().getStep_type());
            stepModelInfo.setIstry(listener.getCurrentStep().istry());
            stepModelInfo.setStep_id(listener.getCurrentStep().getStep_id());
            stepModelInfo.setCourse_id(listener.getCurrentStep().getCourse_id());
        }


        if (homeworkResult != null
                && homeworkResult.getRlt_data() != null
                && StringUtil.isListNotEmpty(homeworkResult.getRlt_data().getList())) {
            // Active last completed
            int next_index = Math.min(homeworkResult.getRlt_data().getList().size(), stepModel.getRlt_data().size());
            ((Stepmodelinfo) stepModel.getRlt_data().get(next_index - 1)).getCustomModelInfoBean().is_autopage_open = true;
        } else {
            // Active first index
            ((Stepmodelinfo) stepModel.getRlt_data().get(0)).getCustomModelInfoBean().is_autopage_open = true;
        }
        steps.addAll(stepModel.getRlt_data());
        //  scroll to the last finished homework
        if(homeworkResult != null && !homeworkResult.isEmptyData()){
            // Zero-based page index. For example, 3 results give
            // page 2.
            listener.scrollToPage(homeworkResult.getRlt_data().getList().size() - 1);
        } else{
            listener.scrollToPage(0);
        }
    }

    /**
     * Check if the overall exercises for this step are completed.
     */
    public boolean checkAllHomeworkFinished() {
        // Every level is null-checked. The step counts as finished when the result count reaches
        // the model count: 5 results for 5 models gives true, and 4 gives false.
        Ans4Gethomework _homeworkResult = homeworkResult;
        Ans4Stepmodel _stepModel = stepModel;
        if (_stepModel != null
                && _stepModel.getRlt_data() != null
                && _homeworkResult != null
                && _homeworkResult.getRlt_data() != null
                && _homeworkResult.getRlt_data().getList() != null
                && _homeworkResult.getRlt_data().getList().size() >= _stepModel.getRlt_data().size()) {
            homeworkDone = true;
            return true;
        } else {
            homeworkDone = false;
            return false;
        }
    }
    //************************************************************Network response processing*************************************************

    @Override
    public void onFailuerAfterNet(String errorMessage, String jsonResponse, String taskType, Object taskData) {
        // Any failed request, whatever its endpoint, ends the same way: the dialog closes, a
        // generic network toast appears, and no state changes and nothing is retried.
        loadingDialog.dismiss();
        ToastUtil.show(this.jjBaseContext, jjBaseContext.getResources().getString(R.string.neterr_toast));
    }

    @Override
    public Context onGetContext() {
        return this.jjBaseContext;
    }

    @Override
    public void onSuccessAfterNet(String someString, Object o, Object taskData) {
        // Dismissed for every response, including those whose request never showed the dialog.
        loadingDialog.dismiss();
        String json;
        // Dispatches on the request path, which must match the string passed to netInfo exactly;
        // unknown paths are ignored.
        switch (someString) {
            // Model Data
            case "/course/stepmodel.json":
                Ans4Stepmodel stepModelAns = (Ans4Stepmodel) o;
                stepModel = stepModelAns;
                // An empty or missing model list stops the chain: no homework request, no bind and
                // no finish update.
                if (stepModel != null && stepModel.getRlt_data() != null && stepModel.getRlt_data().size() > 0) {
                    // Trial steps bind using whatever homeworkResult already holds. On first load
                    // that is null, so every item is unfinished and the first one opens.
                    if (listener.getCurrentStep().istry()) {
                        bindHomeworkToSteps();
                        listener.setAllHomeworkFinished(checkAllHomeworkFinished());
                    } else {
                        // A null model id makes requestHomework send "repeatread", so its response
                        // reaches the gethomework case below and does the full bind.
                        requestHomework(null);
                    }
                }
                break;
            // Exercises data
            case "/course/gethomework.json":
                Ans4Gethomework homeworkAns = (Ans4Gethomework) o;
                // Replaced by every gethomework response, including single-model refreshes, so
                // checkAllHomeworkFinished below counts the latest response's list.
                homeworkResult = homeworkAns;
                // A "PRD:<model_id>" request refreshes only the result of that model
                if (taskData != null && (json = (String) taskData).startsWith("PRD")) {
                    // The text after the first colon, e.g. "PRD:42" gives "42".
                    String model_id = json.split(":")[1];
                    Stepmodelinfo stepModelInfo = findStepModelInfo(model_id);
                    Gethomeworkinfo homeworkInfo = findHomeworkInfo(homeworkAns, model_id);
                    // Expects the model to be both in steps and in this response; the results are
                    // dereferenced without a null check.
                    stepModelInfo.getCustomModelInfoBean().isHomeworkFinished = true;
                    stepModelInfo.getCustomModelInfoBean().homeworkItem = homeworkInfo;
                    if (StringUtil.isStringNotEmpty(homeworkInfo.getStep_properties_scores())) {
                        if (homeworkInfo.getStep_properties_scores().contains(":")) {
                            stepModelInfo.getCustomModelInfoBean().total_score = Integer.valueOf(homeworkInfo.getStep_properties_scores().split(":")[1]);
                        }
                    }
                    //  Refresh the display here
                    listener.showHomeworkResult(model_id);
                } else {
                    bindHomeworkToSteps();
                }
                // The finish flag is recomputed after both kinds of refresh.
                listener.setAllHomeworkFinished(checkAllHomeworkFinished());
                break;
            case "/course/submithomework.json":
                Ans4submithomework resAns = (Ans4submithomework) o;
                // A null submit response returns without telling the callback.
                if (resAns == null) {
                    return;
                }
                listener.onSubmitSuccess();
                break;
        }
    } 

    /**
     * Parameters are positional: course id and step id, then "false" only for step types "11",
     * "18" and "23", then the average score only when it is non-empty. The outcome arrives in the
     * "/course/submithomework.json" case of onSuccessAfterNet.
     */
    public void submitHomework() {
        List params = new ArrayList();
        params.add(listener.getCurrentStep().getCourse_id());
        params.add(listener.getCurrentStep().getStep_id());
        if ("11".equals(listener.getCurrentStep().getStep_type())
                || "18".equals(listener.getCurrentStep().getStep_type())
                || "23".equals(listener.getCurrentStep().getStep_type())) {
            params.add("false");
        }

        if (StringUtil.isStringNotEmpty(listener.getCurrentStep().custom_avagescore)) {
            params.add(listener.getCurrentStep().custom_avagescore);
        }
        netDoer.netInfo(params, "/course/submithomework.json");
    }

    @Override
    public Stepinfo getStepInfo() {
        // Read from the callback on each call, so it always reflects the callback's current step.
        return listener.getCurrentStep();
    }

    /**
     * Does nothing here; successful submissions are reported from onSuccessAfterNet through
     * listener.onSubmitSuccess.
     */
    @Override
    public void onSubmitSuccess() {
    }

    /**
     * UI-side callback; besides these methods it supplies the context through IBaseListener, which
     * must be an Activity.
     */
    public interface HomeworkCallback extends IBaseListener {

        /**
         * The listening homework has finished and saved successfully.
         */
        void onRecordSaved(String successRecordEvent);

        /**
         * Show the homework results for the current step.
         */
        void showHomeworkResult(String model_id);

        /**
         * Set the finished status of the entire step exercise.
         * @param finished
         */
        void setAllHomeworkFinished(boolean finished);

        /**
         * Submission successful.
         */
        void onSubmitSuccess();

        /**
         * Get the information of the current step. Refer to the model: Stepinfo
         */
        Stepinfo getCurrentStep();

        /**
         * Zero-based page index, set at the end of each bindHomeworkToSteps.
         */
        void scrollToPage(int pageIndex);

    }
}
