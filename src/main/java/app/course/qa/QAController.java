/*
 * Runs a question-and-answer step. init requests the step's models; the reply is grouped into one
 * page per model group, and then the homework records are fetched to restore chosen answers and
 * colour the navigation bar. An answer is posted by uploadAnswer. On success the page either
 * closes or refetches homework with a "PRD:<modelId>" parameter, whose reply refreshes that page's
 * bar item or, when a submit is pending, submits the count of correct answers. The submit reply
 * opens the result activity. The pages, stepGroups, both server replies and the two upload flags
 * are the state shared across these callbacks.
 */
package app.course.qa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.helpers.LogUtils;
import app.stats.StatisHelper;
import app.logging.Logger;
import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.course.ui.LoadingHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.lanmetro.pbook.activity.courseactivity.qa.qaresult.QAResultActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QABarAdapter;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAPagerAdapter;
import com.lanmetro.pbook.bean.activity.qa.QABarBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答题控制器
 */
public class QAController extends BaseDoer implements INetinfoListener, StepInfoProvider {
    public QAView view;
    public NetAskAnsDoer netDoer;
    public LoadingHelper loadingDialog;
    public ActivityHelper helper;

    public static int noIndex = -1;
    public static boolean loaded = false;

    /**
     * One page per model group, in the order the groups first appear, so index i here matches
     * index i of stepGroups. Each page is identified by the model id of its first model.
     */
    public List<QAPageDataBean> pages = new ArrayList<>();
    /**
     * Null until the stepmodel reply arrives. isHomeworkFinished, buildBar and countValidAnswers
     * read its size or elements.
     */
    public List<List<Stepmodelinfo>> stepGroups; // 将模型按模型组划分
    /**
     * The last stepmodel reply; findStepModel searches it.
     */
    public Ans4Stepmodel stepModelResult;
    /**
     * The last gethomework reply; it stays null before the first one and in trial mode.
     */
    public Ans4Gethomework homeworkResult;

    /**
     * Set by uploadAndClose and cleared in the upload success and failure callbacks.
     */
    public boolean closeAfterUpload = false; // 上传完成后是否关闭页面
    /**
     * Set by uploadAndSubmit and cleared by buildBar and onFailuerAfterNet. While it is true, the
     * next gethomework reply submits the homework instead of refreshing the bar.
     */
    public boolean submitAfterUpload = false; // 上传完成后是否提交做题结果

    /**
     * 构造器
     *
     * @param view 视图接口
     */
    public QAController(QAView view) {
        super(view);
        this.view = view;
        // The controller passes itself as the listener, and the callbacks below handle each
        // endpoint's reply.
        this.netDoer = new NetAskAnsDoer(this);
        // jjBaseContext must be an Activity here, or the cast throws.
        this.loadingDialog = new LoadingHelper((Activity) this.jjBaseContext);
        this.helper = new ActivityHelper(this);
    }

    /**
     * 问答页面的视图接口
     */
    public interface QAView extends IBaseListener {
        List<QABarBean> getBarItems();

        QABarAdapter getBarAdapter();

        Stepinfo getStepInfo();

        void setBarClickable(boolean clickable);

        void onClose();

        void finishStep();

        QAPagerAdapter getPagerAdapter();

        QABarController getBarController();
    }

    /**
     * 根据模型id查找页面数据
     */
    private QAPageDataBean findPageByModelId(String modelId) {
        // Matches only the first model of each page and returns null when nothing matches. It
        // expects every page to hold at least one model.
        for (int k = 0; k < pages.size(); k++) {
            if (pages.get(k).modelInfos.get(0).getModel_id().equals(modelId)) {
                return pages.get(k);
            }
        }
        return null;
    }

    /**
     * 统计正确答案数量
     *
     * @return 正确答案数量int
     */
    public int countValidAnswers() {
        // For each page i, the method finds the homework record for the page's first model id,
        // then looks in stepGroups.get(i) for the model whose id equals the record's
        // homework_desc, which is the chosen answer. A chosen model with validity "1" counts as
        // correct. For example, three pages whose answers have validity "1", "0", "1" give 2. It
        // expects each page to have a record whose answer lies in that page's group.
        int correctAnswerCount = 0; // 正确答案数量
        for (int i = 0; i < pages.size(); i++) {
            QAPageDataBean pageData = pages.get(i);
            Stepmodelinfo stepmodelinfo = pageData.modelInfos.get(0);
            Gethomeworkinfo homeworkinfo = findHomework(stepmodelinfo.getModel_id());

            // 根据作业描述获得对应的modelInfo
            Stepmodelinfo answerModel = null;
            for (Stepmodelinfo modelInfo : stepGroups.get(i)) {
                if (modelInfo.getModel_id().equals(homeworkinfo.getHomework_desc())) {
                    answerModel = modelInfo;
                    break;
                }
            }
            Logger.logMessage("page " + i + " 答案 " + homeworkinfo.getHomework_desc() + " 值 " + answerModel.getModel_validity());
            if (answerModel.getModel_validity().equals("1")) {
                correctAnswerCount++;
            }
        }
        return correctAnswerCount;
    }

    /**
     * 添加导航条元素
     *
     * @param list 导航条元素列表
     */
    public void buildBar(List<QABarBean> list) {
        // The bar is rebuilt from scratch: one item per page, plus a trailing completion item.
        // Drawable names use the 1-based page number, so page k = 2 gets "qabar_gray_3",
        // "qabar_yellow_3" and so on. The icon is gray with no record, yellow once answered, and
        // green or red by the chosen answer's validity once the homework is finished.
        list.clear(); // 导航条列表清空操作
        boolean isHomeworkFinished = isHomeworkFinished();
        // Any pending submit is dropped when the bar is rebuilt.
        if (submitAfterUpload) {
            submitAfterUpload = false;
        }
        for (int k = 0; k < pages.size(); k++) {
            QABarBean qaBarBean = new QABarBean();
            if (k == 0) {
                qaBarBean.selecType = 5;
            } else {
                qaBarBean.selecType = 6;
            }
            qaBarBean.type = 1;
            Stepmodelinfo stepmodelinfo = pages.get(k).modelInfos.get(0);
            Gethomeworkinfo homeworkinfo = findHomework(stepmodelinfo.getModel_id());
            if (null == homeworkinfo) { // 没有记录，图标变灰
                qaBarBean.resId = getDrawableResId("qabar_gray_" + (k + 1));
            } else { // 有记录，图标变黄或根据答案正确与否变绿或红
                QAPageDataBean qaPageDataBean = findPageByModelId(stepmodelinfo.getModel_id());
                // The first time a page receives its record, the model it names is marked as
                // chosen. The record is then stored on the page, so later rebuilds skip the
                // marking.
                if (null == qaPageDataBean.homeworkInfo) {
                    List<Stepmodelinfo> stepmodelinfoContent = qaPageDataBean.modelInfos;
                    // 标记作业记录中所选的答案
                    for (Stepmodelinfo sc : stepmodelinfoContent) {
                        if (sc.getModel_id().equals(homeworkinfo.getHomework_desc())) {
                            sc.getCustomModelInfoBean().qaselectindex = 1;
                        }
                    }
                } else {
                    if (qaPageDataBean.homeworkInfo != null &&
                            !qaPageDataBean.homeworkInfo.getHomework_desc().equals(homeworkinfo.getHomework_desc())) {
                    }
                }
                qaPageDataBean.homeworkInfo = homeworkinfo;
                if (isHomeworkFinished && homeworkinfo != null) {
                    // The chosen answer is looked up among all step models, not only this page's
                    // group.
                    if (findStepModel(homeworkinfo.getHomework_desc()).getModel_validity().equals("1")) {
                        qaBarBean.resId = getDrawableResId("qabar_green_" + (k + 1));
                    } else {
                        qaBarBean.resId = getDrawableResId("qabar_red_" + (k + 1));
                    }
                } else {
                    qaBarBean.resId = getDrawableResId("qabar_yellow_" + (k + 1));
                }
            }
            qaBarBean.index = k;
            list.add(qaBarBean);
        }
        QABarBean qaBarBean = new QABarBean();
        // "Complete" means the record count equals the group count, that is, every page has a
        // record.
        if (homeworkResult != null &&
                homeworkResult.getRlt_data() != null &&
                StringUtil.isListNotEmpty(homeworkResult.getRlt_data().getList()) &&
                homeworkResult.getRlt_data().getList().size() == stepGroups.size()) {
            qaBarBean.resId = getDrawableResId("qabar_complete"); // 完成
            qaBarBean.type = 2;
        } else {
            qaBarBean.resId = getDrawableResId("qabar_uncomplete"); // 未完成
            qaBarBean.type = 1;
        }
        qaBarBean.index = stepGroups.size() + 1;
        list.add(qaBarBean);
        // Clicks stay enabled until refreshBarItem disables them again.
        view.setBarClickable(true);
    }

    /**
     * 更新导航条中指定元素和最后的完成状态元素
     *
     * @param qaBarBean 导航条元素
     * @param position  索引值
     */
    private void refreshBarItem(List<QABarBean> qaBarBean, int position) {
        // Called after one answer's upload has been recorded. The page's icon turns yellow and the
        // trailing completion item is recomputed with the same rule as buildBar. Only those two
        // positions are redrawn, and bar clicks are switched off.
        qaBarBean.get(position).resId = getDrawableResId("qabar_yellow_" + (position + 1));
        QABarBean homeworkBean = qaBarBean.get(qaBarBean.size() - 1);
        if (homeworkResult != null &&
                homeworkResult.getRlt_data() != null &&
                StringUtil.isListNotEmpty(homeworkResult.getRlt_data().getList()) &&
                homeworkResult.getRlt_data().getList().size() == stepGroups.size()) {
            homeworkBean.resId = getDrawableResId("qabar_complete"); // 完成
            homeworkBean.type = 2;
        } else {
            homeworkBean.resId = getDrawableResId("qabar_uncomplete"); // 未完成
            homeworkBean.type = 1;
        }
        view.getBarAdapter().notifyItemChanged(position);
        view.getBarAdapter().notifyItemChanged(qaBarBean.size() - 1);
        view.setBarClickable(false);
    }

    /**
     * 根据modelgroup对模型进行分组
     */
    private List<List<Stepmodelinfo>> groupStepsByModel(List<Stepmodelinfo> stepmodelinfos) {
        // Groups keep the order in which they first appear. The map records each group's index in
        // the outer list, so group values A, B, A, C give [[a1, a3], [b], [c]]. Each model also
        // receives the step's trial flag. A page is then built per group; the code reads the
        // group's second model, so every group needs at least two. Any exception is logged, and
        // the groups and pages built so far are kept.
        List<List<Stepmodelinfo>> modelsDividedByGroup = new ArrayList<>(); // 嵌套的列表存储分组后的模型
        try {
            Map<String, Integer> groups = new HashMap<>(); // 键是模型组名字，值是模型所在列表的索引值
            for (int i = 0; i < stepmodelinfos.size(); i++) {
                Stepmodelinfo modelInfo = stepmodelinfos.get(i);
                modelInfo.setIstry(view.getStepInfo().istry()); // 存储istry参数进模板配置
                if (groups.containsKey(modelInfo.getModel_group())) { // 已存在模型组，将模型加入该模型组所在索引值对应的列表中
                    modelsDividedByGroup.get(groups.get(modelInfo.getModel_group())).add(modelInfo);
                } else {
                    groups.put(modelInfo.getModel_group(), modelsDividedByGroup.size()); // 记录模型组对应的列表的索引
                    List<Stepmodelinfo> modelInfos = new ArrayList<>();
                    modelInfos.add(modelInfo); // 创建模型列表，并将模型加入该列表
                    modelsDividedByGroup.add(modelInfos); // 将模型列表加入嵌套列表
                }
            }
            for (int i = 0; i < modelsDividedByGroup.size(); i++) {
                List<Stepmodelinfo> sc = modelsDividedByGroup.get(i);
                QAPageDataBean qaPageDataBean = new QAPageDataBean();
                qaPageDataBean.pageIndex = i;
                // A picture on the second model of the group makes the page a picture question;
                // otherwise it is a choice question.
                if (StringUtil.isStringNotEmpty(sc.get(1).getModel_pic())) {
                    qaPageDataBean.pageType = 2; // 图片题
                } else {
                    qaPageDataBean.pageType = 1; // 选择题
                }
                qaPageDataBean.modelInfos.addAll(sc);
                pages.add(qaPageDataBean);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return modelsDividedByGroup;
    }

    /**
     * 查询作业记录中的作业描述，确定所选答案在模型列表中（不含首项）的索引值
     *
     * @return 索引值
     */
    private int indexOfHomeworkStep(List<Stepmodelinfo> stepmodelInfos, String modelId) {
        // Returns -1 when there is no homework data, no record for modelId, or no matching answer.
        // The search starts at index 1 and shifts the result down by one, so the first answer
        // option maps to 0. For example, a match at stepmodelInfos[3] returns 2.
        if (null == homeworkResult || homeworkResult.isEmptyData()) {
            return -1;
        }
        Gethomeworkinfo answerInfo = null;
        List<Gethomeworkinfo> answerInfos = homeworkResult.getRlt_data().getList();
        for (Gethomeworkinfo gethomeworkinfo : answerInfos) {
            if (gethomeworkinfo.getModel_id().equals(modelId)) {
                answerInfo = gethomeworkinfo;
                break;
            }
        }
        if (null == answerInfo) {
            return -1;
        }
        for (int i = 1; i < stepmodelInfos.size(); i++) {
            if (stepmodelInfos.get(i).getModel_id().equals(answerInfo.getHomework_desc())) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * 根据模型id查找作业记录
     */
    public Gethomeworkinfo findHomework(String model_id) {
        // A linear search by model id in which the first match wins. It returns null when the
        // reply, its data or its list is missing, or when nothing matches.
        if (homeworkResult == null || homeworkResult.getRlt_data() == null ||
                StringUtil.isListEmpty(homeworkResult.getRlt_data().getList())) {
            return null;
        }
        for (int i = 0; i < homeworkResult.getRlt_data().getList().size(); i++) {
            if (homeworkResult.getRlt_data().getList().get(i).getModel_id().equals(model_id)) {
                return homeworkResult.getRlt_data().getList().get(i);
            }
        }
        return null;
    }

    /**
     * 根据id查找模型
     */
    public Stepmodelinfo findStepModel(String modelId) {
        // A linear search over the stepmodel reply in which the first match wins. It returns null
        // when the reply is missing or empty, or when no model matches.
        if (stepModelResult == null || StringUtil.isListEmpty(stepModelResult.getRlt_data())) {
            return null;
        }
        for (int i = 0; i < stepModelResult.getRlt_data().size(); i++) {
            if (stepModelResult.getRlt_data().get(i).getModel_id().equals(modelId)) {
                return stepModelResult.getRlt_data().get(i);
            }
        }
        return null;
    }

    /**
     * 获取资源id
     */
    public int getDrawableResId(String name) {
        // Resolves the drawable by name at run time with Resources.getIdentifier, which returns 0
        // when no drawable has that name.
        return jjBaseContext.getResources().getIdentifier(name, "drawable", jjBaseContext.getPackageName());
    }

    /**
     * 请求作业记录，modelId非空时附带PRD标记，试用时不请求
     */
    public void fetchHomework(String modelId) {
        // In trial mode nothing is requested, so homeworkResult stays null.
        if (!view.getStepInfo().istry()) {
            List<Object> homeworkParams = new ArrayList<>();
            homeworkParams.add(view.getStepInfo().getCourse_id());
            homeworkParams.add(view.getStepInfo().getStep_id());
            if (StringUtil.isStringNotEmpty(modelId)) {
                // The gethomework reply handler splits a tag of this "PRD:<modelId>" form on ':'
                // to recover the page's model id.
                homeworkParams.add("PRD:" + modelId);
            }
            netDoer.netInfo(homeworkParams, "/course/gethomework.json");
        }
    }

    /**
     * 上传作答结果
     *
     * @param value       所选答案的模型
     * @param modelDesYYY 模板id
     */
    public void uploadAnswer(Stepmodelinfo value, String modelDesYYY) {
        // The answer is posted as a multipart upload with an empty file list. model_id carries the
        // page's id (modelDesYYY), and homework_desc carries the chosen model's id.
        // AppCache.getMember() must return a member. customer_id is left out when the member has
        // none.
        ArrayList<File> documentFileList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        LoginBackVo loginBackVo = AppCache.getMember();
        if (loginBackVo.getCustomer_id() != null) {
            params.put("customer_id", loginBackVo.getCustomer_id());
        }
        params.put("course_id", view.getStepInfo().getCourse_id());
        params.put("step_id", view.getStepInfo().getStep_id());
        params.put("model_id", modelDesYYY);
        // 从value（页面模型）中提取作业描述，对应model_id
        params.put("homework_desc", value.getModel_id());
        // The score is sent as "<step properties>:<validity>"; for example, properties "P" and a
        // correct answer give "P:1".
        params.put("step_properties_scores", view.getStepInfo().getStep_properties() + ":" + value.getModel_validity());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        HttpHelper.uploadFiles(ApiPaths.prefixBaseUrl("/course/dohomework.json"), "file",
                documentFileList, params, new AbstractResultCallback() {
                    // A failed upload logs and clears closeAfterUpload; submitAfterUpload keeps
                    // its value.
                    @Override
                    public void failure(String error) {
                        LogUtils.logNotice("GXT", "上传失败 " + error);
                        closeAfterUpload = false;
                    }

                    @Override
                    public void success(JsonObject item) {
                        LogUtils.logNotice("GXT", "上传成功 ");
                        // The close path skips the homework refetch, so the bar is not refreshed
                        // before the page closes.
                        if (closeAfterUpload) { // 如果上传后需要关闭当前页面
                            closeAfterUpload = false;
                            view.onClose();
                        } else {
                            // Passing the page id makes this a tagged post-upload refresh rather
                            // than the initial load.
                            fetchHomework(modelDesYYY);
                        }
                    }
                });
    }


    public void uploadAndClose(Stepmodelinfo stepmodelinfo, String modelId) {
        // The flag must be set before the upload starts so that the success callback sees it.
        closeAfterUpload = true;
        uploadAnswer(stepmodelinfo, modelId);
    }

    /**
     * 初始化，请求步骤模型
     */
    @Override
    public void init() {
        List<Object> param = new ArrayList<>();
        // The loading dialog is dismissed in both network callbacks.
        loadingDialog.show();
        param.add(view.getStepInfo().getStep_id());
        netDoer.netInfo(param, "/course/stepmodel.json");
    }

    public void uploadAndSubmit(Stepmodelinfo stepmodelinfo, String modelId) {
        // After the upload, the refetched homework reply reads this flag and submits the count of
        // correct answers.
        submitAfterUpload = true;
        uploadAnswer(stepmodelinfo, modelId);
    }

    /**
     * 将指定页面的导航条元素及完成状态元素标记为已完成
     */
    public void markPageCompleted(String modelId) {
        // The page is found by its first model id, and its icon is reset to yellow if it exists.
        // The trailing item is then marked complete unconditionally, unlike buildBar's count
        // check, so the bar list must not be empty.
        int index = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).modelInfos.get(0).getModel_id().equals(modelId)) {
                index = i;
                break;
            }
        }
        if (index != -1) { // 重置item
            view.getBarItems().get(index).resId = getDrawableResId("qabar_yellow_" + (index + 1));
            view.getBarController().notifyBarItemChanged(index);
        }
        int size = view.getBarItems().size() - 1;
        view.getBarItems().get(size).resId = getDrawableResId("qabar_complete");
        view.getBarItems().get(size).type = 2;
        view.getBarController().notifyBarItemChanged(size);
    }

    @Override
    public Stepinfo getStepInfo() {
        return view.getStepInfo();
    }

    /**
     * 作业记录是否完整且状态为已提交（"4"）
     */
    public boolean isHomeworkFinished() {
        // stepGroups must already be set. Status "4" is also set locally when the submit reply
        // arrives.
        return homeworkResult != null && !homeworkResult.isEmptyData() &&
                stepGroups.size() == homeworkResult.getRlt_data().getList().size() &&
                homeworkResult.getRlt_data().getStatus().equals("4");
    }

    public void submitHomework(String param) {
        List<Object> params = new ArrayList<>();
        params.add(view.getStepInfo().getCourse_id());
        params.add(view.getStepInfo().getStep_id());
        // The value is sent as "<step properties>:<count>", for example "P:2" when two answers are
        // correct.
        params.add(view.getStepInfo().getStep_properties() + ":" + param);
        netDoer.netInfo(params, "/course/submithomework.json");
    }

    /**
     * 成功时回调
     *
     * @param tag 自定义参数，用于进行判断，要传什么内容就传什么内容
     */
    @Override
    public void onSuccessAfterNet(String uri, Object result, Object tag) {
        // Replies are dispatched by endpoint. The stepmodel reply groups the models into pages and
        // then either finishes the step in trial mode or starts the initial untagged homework
        // fetch.
        loadingDialog.dismiss();
        switch (uri) {
            case "/course/stepmodel.json":
                stepModelResult = (Ans4Stepmodel) result;
                applyStepModels();
                if (view.getStepInfo().istry()) {
                    view.finishStep();
                } else {
                    fetchHomework(null);
                }
                break;
            case "/course/gethomework.json":
                try {
                    homeworkResult = (Ans4Gethomework) result;
                    // A "PRD:<modelId>" tag marks the refresh after one answer was uploaded. That
                    // page's chosen answer becomes its uploaded one.
                    if (null != tag && ((String) tag).startsWith("PRD")) {
                        // The model id is recovered from the tag; "PRD:m7" gives "m7". The search
                        // runs over the pager adapter's page list rather than pages.
                        String modelId = ((String) tag).split(":")[1];
                        int index = -1;
                        List<QAPageDataBean> pageDataBeans = view.getPagerAdapter().pageData;
                        for (int i = 0; i < pageDataBeans.size(); i++) {
                            QAPageDataBean qaPageDataBean = pageDataBeans.get(i);
                            if (qaPageDataBean.modelInfos.get(0).getModel_id().equals(modelId)) {
                                // The selection on that page is now the uploaded one.
                                qaPageDataBean.uploadedIndex = qaPageDataBean.selectedIndex;
                                index = i;
                                break;
                            }
                        }
                        // A pending submit takes precedence over the bar refresh. The flag stays
                        // true until buildBar or a network failure clears it.
                        if (submitAfterUpload) {
                            submitHomework(String.valueOf(countValidAnswers()));
                            break;
                        }
                        if (index != -1) {
                            refreshBarItem(view.getBarItems(), index);
                        }
                        break;
                    }
                    // On the untagged initial load, a pending submit is sent; otherwise the step
                    // is finished.
                    if (submitAfterUpload) {
                        submitHomework(String.valueOf(countValidAnswers()));
                        break;
                    }
                    view.finishStep();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case "/course/submithomework.json":
                // The status is marked "4" locally so that isHomeworkFinished holds, and then both
                // replies are handed to the result activity.
                homeworkResult.getRlt_data().setStatus("4");
                Intent intent = new Intent(jjBaseContext, QAResultActivity.class);
                intent.putExtra("homework", homeworkResult);
                intent.putExtra("modelinfo", stepModelResult);
                jjBaseContext.startActivity(intent);
                break;
        }
    }

    /**
     * 使用已获得的模型数据，重新对模型进行分组
     */
    private void applyStepModels() {
        // stepGroups is replaced and pages are appended to, and the pager is told to redraw from
        // them.
        List<Stepmodelinfo> stepmodelinfos = stepModelResult.getRlt_data();
        stepGroups = groupStepsByModel(stepmodelinfos);
        view.getPagerAdapter().notifyDataSetChanged(); // 重置pager
    }

    @Override
    public void onFailuerAfterNet(String url, String msg, String errCode, Object tag) {
        // Clearing the flag stops a later homework reply from submitting.
        loadingDialog.dismiss();
        submitAfterUpload = false;
    }

    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }
}
