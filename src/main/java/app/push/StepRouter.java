/*
 * Opens the learning screen that matches a course step's type string. dispatchStep stores the step
 * in currentStep and then takes one of three paths. Most types start an Activity at once. Several
 * types first ask the server for the saved homework result and open a result screen if one exists,
 * otherwise the exercise itself. Type "1" fetches a step model over HTTP and opens the video
 * player, or hands off to ActivityHelper, which reaches back through onRetry, onGetContext and
 * getCurrentStep. The host supplies the Activity once, at construction, and is told about step
 * types that have no route.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.activity.telralio.TelraLioActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseWebTestActivity;
import com.lanmetro.pbook.activity.courseactivity.EnglishPointRead2Activity;
import com.lanmetro.pbook.activity.courseactivity.FlashcardActivity;
import com.lanmetro.pbook.activity.courseactivity.HFXVideoPlayerActivity;
import com.lanmetro.pbook.activity.courseactivity.PointreadActivity;
import com.lanmetro.pbook.activity.courseactivity.StepageActivity;
import com.lanmetro.pbook.activity.courseactivity.Texthomework;
import com.lanmetro.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexStepActivity;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.DragJudgmentActivity;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageActivity;
import com.lanmetro.pbook.activity.courseactivity.draw.DrawWordsActivity;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.lanmetro.pbook.activity.courseactivity.groupingcourse.GroupingCourseActivity;
import com.lanmetro.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceActivity;
import com.lanmetro.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.lanmetro.pbook.activity.courseactivity.puzzle.PuzzleActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.lanmetro.pbook.activity.courseactivity.shakepage.ShakepageActivity;
import com.lanmetro.pbook.activity.courseactivity.simplewordmem.SimpleWordMemActivity;
import com.lanmetro.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui.ObviViaActivity;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.ui.InteractiveVideoActivity;
import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;
import com.lanmetro.pbook.activity.courseactivity.wordmem.wordmemrlt.WordMemResultActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.helpers.CommonUtils;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.ApiPaths;

/**
 * 根据步骤类型打开对应的学习页面。
 */
public class StepRouter implements IGxtConstants, StepInfoProvider, ActivityHelper.SubmitListener, INetinfo2Listener {

    /**
     * Callback contract for the owner of the router. onGetContext is read only once, in the
     * constructor, so it must already return a live Activity at that point. onUnknownStep is
     * called from dispatchStep's default branch.
     */
    public interface StepHost {
        Activity onGetContext();
        void onUnknownStep();
    }

    /**
     * Kept for the unknown-step callback; the Activity is cached separately in activity.
     */
    private StepHost host;
    /**
     * The step most recently routed or restored from a reply. launchActivity and onRetry read it,
     * so async callbacks that overwrite it change which step later launches carry.
     */
    private Stepinfo currentStep;
    /**
     * Holds the last step model parsed by loadStepModel's success callback, and is replaced on
     * each successful fetch.
     */
    public Ans4Stepmodel stepModel;
    public Activity activity;

    /**
     * The Activity is captured here and reused for every launch, so the router is tied to one
     * screen instance.
     */
    public StepRouter(StepHost host) {
        this.host = host;
        this.activity = host.onGetContext();
        // ActivityHelper receives this router and registers it as submit listener, so its submit
        // flow ends in onRetry below.
        presenter = new ActivityHelper(this);
        presenter.setSubmitListener(this);
    }

    // ==================== 内部辅助 ====================
    public ActivityHelper presenter;
    /**
     * Attaches currentStep, not a parameter, as the "stepinfo" extra. Callers inside async
     * callbacks therefore launch with whatever step the field holds when the reply arrives.
     */
    private void launchActivity(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("stepinfo", currentStep);
        activity.startActivity(intent);
    }

    // ==================== 查询作业结果后启动 ====================
    private void checkHomeworkAndLaunch(Stepinfo step) {
        // Used for step type "24". It asks the homework endpoint for this course and step, then
        // picks between the syllable result screen and the syllable exercise.
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(step.getCourse_id());
        ask.setStep_id(step.getStep_id());
        CommonUtils.modelCache.requestWithAes(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String url, Response response, NetErrorBean error, Object object) {
                // A network error does not block the learner; it falls back to opening the
                // exercise.
                if (error != null) {
                    launchActivity(SyllableActivity.class);
                } else {
                    Ans4Gethomework ans = (Ans4Gethomework) response;
                    // A saved result counts only when the list has exactly one entry with
                    // non-empty hotspot text. Zero entries, two or more entries, or a blank
                    // hotspot all open the exercise instead.
                    if (ans != null && ans.getRlt_data() != null &&
                            ans.getRlt_data().getSteppropertylist() != null &&
                            ans.getRlt_data().getSteppropertylist().size() == 1 &&
                            CommonUtils.hasText(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                        WordMemResultBean bean = new WordMemResultBean();
                        bean.m_stepinfo = step;
                        // Hotspot text becomes the correct count, for example "7" gives yesNum 7.
                        // allNum is set to -1 rather than a real total.
                        bean.yesNum = Integer.valueOf(ans.getRlt_data().getSteppropertylist().get(0).getHotspot());
                        bean.allNum = -1;
                        // Uses the step captured by the method parameter, so this launch is not
                        // affected by later changes to currentStep.
                        SyllableRltActivity.launch(activity, bean);
                    } else {
                        launchActivity(SyllableActivity.class);
                    }
                }
            }
        }, step);
    }

    /**
     * Step type "33". It passes the given step directly and uses request code 10, so the result is
     * delivered to the host Activity's onActivityResult.
     */
    private void launchInteractiveVideo(Stepinfo step) {
        Intent intent = new Intent(activity, InteractiveVideoActivity.class);
        intent.putExtra("stepinfo", step);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Builds the step-model request from the step id plus platform and app version from
     * StatisHelper. It posts the request as JSON and opens the video player from the first model
     * entry in the reply.
     */
    private void loadStepModel(String stepId, Stepinfo step) {
        Ask4Stepmodel askmodel = new Ask4Stepmodel();
        askmodel.setStep_id(stepId);
        askmodel.setOs_type(StatisHelper.platformType);
        askmodel.setVersion(StatisHelper.getVersion());
        LoginBackVo user = AppCache.getMember();
        if (user != null) {
            // customer_id is sent only when the cached member has both a non-empty phone and a
            // non-empty id. A missing member or either field empty sends the request without it.
            if (app.util2.StringUtil.isStringNotEmpty(user.getCustomer_phone())
                    && app.util2.StringUtil.isStringNotEmpty(user.getCustomer_id())) {
                askmodel.setCustomer_id(user.getCustomer_id());
            }
        }
        askmodel.setIs_encrypt("0");
        String json = JsonManage.getRequestJson(askmodel);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), json, new AbstractResultCallback() {
            @Override
            public void success(JsonObject obj) {
                stepModel = JsonManage.getGson().fromJson(obj, Ans4Stepmodel.class);
                // A null body or an empty rlt_data list starts nothing. Only entry 0 is ever used,
                // even if more are returned.
                if (stepModel != null && stepModel.getRlt_data() != null && stepModel.getRlt_data().size() != 0) {
                    Intent intent = new Intent(activity, HFXVideoPlayerActivity.class);
                    intent.putExtra("title", stepModel.getRlt_data().get(0).getModel_name());
                    // Model type "5" takes its video source from model_resources and type "7" from
                    // model_url. Any other type still opens the player with a title, but with no
                    // videosrc extra and no data URI.
                    if (stepModel.getRlt_data().get(0).getModel_type().equals("5")) {
                        intent.putExtra("videosrc", stepModel.getRlt_data().get(0).getModel_resources());
                        intent.setData(Uri.parse(stepModel.getRlt_data().get(0).getModel_resources()));
                        // Also stored in the static Stepinfo.testv1, which is shared by every
                        // Stepinfo user in the process.
                        Stepinfo.testv1 = stepModel.getRlt_data().get(0).getModel_resources();
                    }
                    if (stepModel.getRlt_data().get(0).getModel_type().equals("7")) {
                        intent.putExtra("videosrc", stepModel.getRlt_data().get(0).getModel_url());
                        intent.setData(Uri.parse(stepModel.getRlt_data().get(0).getModel_url()));
                        Stepinfo.testv1 = stepModel.getRlt_data().get(0).getModel_url();
                    }
                    intent.putExtra("stepinfo", step);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void failure(String error) {
            }
        }, 1000L);
    }

    /**
     * Step type "25". It follows the same result-or-exercise decision as checkHomeworkAndLaunch,
     * but leads to the word-memory result screen or SimpleWordMemActivity.
     */
    private void checkWordMemResult(Stepinfo step) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(step.getCourse_id());
        ask.setStep_id(step.getStep_id());
        CommonUtils.modelCache.requestWithAes(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String url, Response response, NetErrorBean error, Object object) {
                // Restores currentStep from the step echoed back by the request before launching.
                // launchActivity and getCurrentStep then refer to the step this reply belongs to.
                currentStep = (Stepinfo) object;
                if (error != null) {
                    launchActivity(SimpleWordMemActivity.class);
				} else {
					Ans4Gethomework ans = (Ans4Gethomework) response;
					if (ans != null && ans.getRlt_data() != null &&
							ans.getRlt_data().getSteppropertylist() != null &&
							ans.getRlt_data().getSteppropertylist().size() == 1 &&
							CommonUtils.hasText(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
						WordMemResultBean bean = new WordMemResultBean();
						bean.m_stepinfo = getCurrentStep();
						bean.yesNum = Integer.valueOf(ans.getRlt_data().getSteppropertylist().get(0).getHotspot());
						bean.allNum = -1;
						// The bean's step comes from getCurrentStep, which the line that restored
						// currentStep has just set to the echoed step.
						WordMemResultActivity.launch(activity, bean);
					} else {
						launchActivity(SimpleWordMemActivity.class);
					}
				}
			}
		}, step);
    }

    // ==================== 通用结果检查 Activity ====================
    private void checkResultAndLaunch(Stepinfo step, String code, Class<?> cls) {
        // Shared by types "30", "31", "32", "34" and "35". cls is the exercise opened when there
        // is no saved result or the request failed. code is passed on so ResultCheckoutActivity
        // knows which exercise type the result belongs to.
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(step.getCourse_id());
        ask.setStep_id(step.getStep_id());
        CommonUtils.modelCache.requestWithAes(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String url, Response response, NetErrorBean error, Object object) {
                if (error != null) {
                    launchActivity(cls);
                } else {
                    Ans4Gethomework ans = (Ans4Gethomework) response;
                    if (ans != null && ans.getRlt_data() != null &&
                            ans.getRlt_data().getSteppropertylist() != null &&
                            ans.getRlt_data().getSteppropertylist().size() == 1 &&
                            CommonUtils.hasText(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                        // Same rule as the other result checks: exactly one property with hotspot
                        // text, parsed into yesNum, with allNum -1.
                        WordMemResultBean bean = new WordMemResultBean();
                        bean.m_stepinfo = step;
                        bean.yesNum = Integer.valueOf(ans.getRlt_data().getSteppropertylist().get(0).getHotspot());
                        bean.allNum = -1;
						ResultCheckoutActivity.start(activity, bean, code);
                    } else {
                        // launchActivity reads currentStep rather than the captured step, so the
                        // exercise gets whichever step was dispatched last.
                        launchActivity(cls);
                    }
                }
            }
        }, step);
    }

    // ==================== SubmitListener ====================
    @Override
    public void onRetry() {
        // Reached after ActivityHelper's submit flow. It loads the model for the step stored by
        // the last dispatchStep, which only happens for type "1".
        loadStepModel(currentStep.getStep_id(), currentStep);
    }

    // ==================== 步骤分发 ====================
    public void dispatchStep(Stepinfo step) {
        // Must be stored before the switch, because launchActivity and the type "22" request both
        // read the field.
        this.currentStep = step;
        switch (step.getStep_type()) {
            case "1":
                // A non-trial step whose status is not "1" goes through presenter.init() first.
                // Trial steps and steps with status "1" load the video model directly.
                if (!currentStep.istry()) {
                    if (!currentStep.getStep_status().equals("1")) {
                        presenter.init();
                    } else {
                        loadStepModel(currentStep.getStep_id(), currentStep);
                    }
                } else {
                    loadStepModel(currentStep.getStep_id(), currentStep);
                }
                break;
            case "2": {
                // "2" and "28" also pass isfirst=true, which the other direct launches do not set.
                Intent intent = new Intent(activity, HomeworkpicActivity.class);
                intent.putExtra("stepinfo", currentStep);
                intent.putExtra("isfirst", true);
                activity.startActivity(intent);
                break;
            }
            case "3": launchActivity(PointreadActivity.class); break;
            case "4": launchActivity(StepageActivity.class); break;
            case "5": launchActivity(RepeatreadActivity.class); break;
            case "6": launchActivity(Texthomework.class); break;
            case "7": launchActivity(CourseWebTestActivity.class); break;
            case "8": launchActivity(EnglishPointReadActivity.class); break;
            case "9": launchActivity(FlashcardActivity.class); break;
            case "10": launchActivity(EnglishPointRead2Activity.class); break;
            // "5", "11" and "14" all share RepeatreadActivity, and "18" and "21" share
            // FollowReadActivity.
            case "11": launchActivity(RepeatreadActivity.class); break;
            case "12": launchActivity(BralaBexStepActivity.class); break;
            case "13": launchActivity(CourseLearnSingActivity.class); break;
            case "14": launchActivity(RepeatreadActivity.class); break;
            case "15": launchActivity(DragPageActivity.class); break;
            case "16": launchActivity(ShakepageActivity.class); break;
            case "17": launchActivity(TelraLioActivity.class); break;
            case "18":
            case "21": launchActivity(FollowReadActivity.class); break;
            case "19": launchActivity(QAActivity.class); break;
            case "20": launchActivity(PuzzleActivity.class); break;
            case "22": {
                Ask4gethomework ask = new Ask4gethomework();
                ask.setCourse_id(currentStep.getCourse_id());
                ask.setStep_id(currentStep.getStep_id());
                // Passes this router as the listener, so the reply arrives in onAfterNet below.
                // currentStep travels along and comes back as the object argument.
                CommonUtils.modelCache.requestWithAes(ask, this, currentStep);
                break;
            }
            case "23": launchActivity(GarbeDorActivity.class); break;
            case "24": checkHomeworkAndLaunch(currentStep); break;
            case "25": checkWordMemResult(currentStep); break;
            case "26": launchActivity(SpecialEffectsPointReadActivity.class); break;
            case "27": launchActivity(GroupingCourseActivity.class); break;
            case "28": {
                Intent intent = new Intent(activity, HomeworkVideoActivity.class);
                intent.putExtra("stepinfo", currentStep);
                intent.putExtra("isfirst", true);
                // Types "28", "29" and "33" start with request code 10, so their results return to
                // the host Activity; every other type uses plain startActivity.
                activity.startActivityForResult(intent, 10);
                break;
            }
            case "29": {
                Intent intent = new Intent(activity, DrawWordsActivity.class);
                intent.putExtra("stepinfo", currentStep);
                activity.startActivityForResult(intent, 10);
                break;
            }
            case "30": checkResultAndLaunch(currentStep, "30", DragJudgmentActivity.class); break;
            case "31": checkResultAndLaunch(currentStep, "31", FillInTheBlankActivity.class); break;
            case "32": checkResultAndLaunch(currentStep, "32", MultipleChoiceActivity.class); break;
            case "33": launchInteractiveVideo(currentStep); break;
            case "34": checkResultAndLaunch(currentStep, "34", SpellWordsActivity.class); break;
            case "35": checkResultAndLaunch(currentStep, "35", HearingActivity.class); break;
            case "36": launchActivity(ObviViaActivity.class); break;
            // Type "1190" is accepted but does nothing, and it is deliberately not reported to
            // onUnknownStep.
            case "1190": break;
            // Any other type string, including a new server-side type, is reported to the host
            // instead of opening a screen.
            default: host.onUnknownStep(); break;
        }
    }

    // ==================== Word Memory ====================

    @Override
    public void onAfterNet(String path, Response response, NetErrorBean e, Object object) {
        // Only the gethomework reply is handled here, and it is used solely for step type "22".
        // Replies for any other path fall through and are ignored.
        switch (path) {
            case "/course/gethomework.json":
                // Restores the step echoed with the request, so the launch below carries the step
                // that was queried.
                currentStep = (Stepinfo) object;
                if (e != null) {
                    launchActivity(WordMemoryActivity.class);
                } else {
                    Ans4Gethomework ans = (Ans4Gethomework) response;
                    // A saved result (exactly one property with hotspot text) opens the
                    // word-memory result screen. Otherwise, or on error, the word-memory exercise
                    // opens.
                    if (ans != null && ans.getRlt_data() != null &&
                            ans.getRlt_data().getSteppropertylist() != null &&
                            ans.getRlt_data().getSteppropertylist().size() == 1 &&
                            CommonUtils.hasText(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                        WordMemResultBean bean = new WordMemResultBean();
                        bean.m_stepinfo = currentStep;
                        bean.yesNum = Integer.valueOf(ans.getRlt_data().getSteppropertylist().get(0).getHotspot());
                        bean.allNum = -1;
                        WordMemResultActivity.launch(activity, bean);
                    } else {
                        launchActivity(WordMemoryActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Returns the Activity captured in the constructor, not a fresh call to the host.
     */
    @Override
    public Context onGetContext() {
        return activity;
    }

    /**
     * Returns the last step set by dispatchStep or by a reply handler that restored it from the
     * echoed request object.
     */
    @Override
    public Stepinfo getCurrentStep() {
        return currentStep;
    }
}
