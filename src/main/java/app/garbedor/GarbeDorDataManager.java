/*
 * Builds the page list for a recording step from the step models and homework answers held on the
 * activity. It keeps the "completed x/y" title and the page-number header in step with those
 * lists, refreshes a single page after its answer is reloaded, and uploads a recorded audio file.
 * buildPages fills activity.pageBeans with one bean per step model plus a trailing end bean.
 * getPageCount and hasStartPage read the first bean, so they need buildPages to have produced at
 * least one bean first. uploadHomework posts the recording and, on success, asks the activity to
 * request the homework for that model again.
 */
package app.garbedor;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.garbedor.FragmentGarbeDor;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.AppCache;

import app.helpers.CommonUtils;

import app.course.ui.LoadingHelper;

import app.audio.AudioConfig;

import app.stats.StatisHelper;

import app.net.http.AbstractResultCallback;

import app.net.http.HttpHelper;

import app.util2.ApiPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbeDorDataManager {
    public GarbeDorActivity activity;
    /**
     * Loading helper that both upload callbacks dismiss, on failure and on success.
     */
    public LoadingHelper recordHelper;

    public GarbeDorDataManager(GarbeDorActivity activity) {
        this.activity = activity;
        recordHelper = new LoadingHelper(activity);
    }

    // ----------------------------
    //
    // 更新已经录制的页面
    //
    // ----------------------------
    public void updateRecordedPage(String modelId) {
        activity.titletxt.setText(activity.getString(R.string.completed)
                + this.getCompletedCount() + "/" + this.getPageCount());
        // 更新某一个页面的作业状态
        findStepModel(modelId);
        Gethomeworkinfo item = findHomeworkInfo(activity.homeworkAnswer, modelId);
        FragmentGarbeDor fragment = findFragmentByModelId(modelId);
        GarbeDorPageBean bean = this.findPageBean(modelId);
        bean.homeworkItem = item;
        // The score is the part after the first colon, e.g. "p1:3" gives 3; it must be an integer
        // string.
        bean.total_score = Integer.valueOf(item.getStep_properties_scores().split(":")[1]);
        fragment.pageBean = bean;
        // 去掉暂停按钮的状态
        fragment.stopPlayback();
    }

    /**
     * Scans the adapter's fragment map and skips fragments whose bean or model_id is null; returns
     * the first match, or null.
     */
    private FragmentGarbeDor findFragmentByModelId(String modelId) {
        for (Map.Entry<Integer, FragmentGarbeDor> f : activity.adapter.fragments
                .entrySet()) {
            if (f.getValue().pageBean != null
                    && f.getValue().pageBean.model_id != null
                    && f.getValue().pageBean.model_id.equals(modelId)) {
                return f.getValue();
            }
        }
        return null;
    }

    // 返回已经答案
    private Gethomeworkinfo findHomeworkInfo(Ans4Gethomework answer, String modelId) {
        List<Gethomeworkinfo> list = answer.getRlt_data().getList();
        for (Gethomeworkinfo i : list) {
            if (i.getModel_id().equals(modelId)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Linear scan in page order; returns the first bean with a matching model_id, or null.
     */
    private GarbeDorPageBean findPageBean(String modelId) {
        for (int i = 0; i < activity.pageBeans.size(); i++) {
            GarbeDorPageBean bean = activity.pageBeans.get(i);
            if (bean.model_id.equals(modelId)) {
                return bean;
            }
        }
        return null;
    }

    // ----------------------------
    //
    // 创建所有要录制的对象
    //
    // ----------------------------
    public void buildPages() {
        if (activity.homeworkAnswer != null
                && activity.homeworkAnswer.getRlt_data() != null) {
            if (activity.stepModelAnswer != null
                    && activity.stepModelAnswer.getRlt_data() != null
                    && activity.stepModelAnswer.getRlt_data().size() > 0) {

                // Cleared so that a second build does not append duplicate pages.
                activity.pageBeans.clear();
                for (int i = 0; i < activity.stepModelAnswer.getRlt_data().size(); i++) {
                    Stepmodelinfo model = (Stepmodelinfo) activity.stepModelAnswer.getRlt_data().get(
                            i);
                    // Copies course and step ids onto each model; uploadHomework reads them back
                    // from the model.
                    model.setCourse_id(activity.stepInfo.getCourse_id());
                    model.setStep_id(activity.stepInfo.getStep_id());
                    model.setStepinfo(activity.stepInfo);

                    Gethomeworkinfo item = this.findHomeworkInfo(
                            activity.homeworkAnswer, model.getModel_id());

                    GarbeDorPageBean bean = new GarbeDorPageBean(i);
                    bean.imgurl = model.getModel_pic();
                    bean.txt = model.getModel_text();
                    bean.audiourl = model.getModel_audio();
                    bean.timestamp = model.getModel_timestamp();
                    bean.model_id = model.getModel_id();
                    // Only the first model can become a start page, and only with validity "1".
                    // E.g. 4 models, the first valid: start, page, page, page, end, giving 5
                    // beans.
                    if (i == 0 && model.getModel_validity() != null
                            && model.getModel_validity().equals("1")) {
                        bean.type = IGxtConstants.GarbeDorFragmentPageType.start;
                    } else {
                        bean.type = IGxtConstants.GarbeDorFragmentPageType.page;
                    }

                    // Models with no answer keep homeworkItem null; the finish view looks for that
                    // to find unrecorded pages.
                    if (item != null) {
                        bean.homeworkItem = item;
                        bean.total_score = Integer.valueOf(item.getStep_properties_scores().split(":")[1]);
                    }

                    activity.pageBeans.add(bean);
                }
                // The end bean takes the model count as its index, one past the last model page.
                GarbeDorPageBean bean_end = new GarbeDorPageBean(activity.stepModelAnswer.getRlt_data()
                        .size());
                bean_end.type = IGxtConstants.GarbeDorFragmentPageType.end;
                activity.pageBeans.add(bean_end);

            }

            // 创建页码视图
            if (!this.hasStartPage()) {
                activity.pagenum.setText((1)
                        + "/" + this.getPageCount());
            } else
                activity.hideHeader();

            activity.titletxt.setText(activity.getString(R.string.completed)
                    + this.getCompletedCount() + "/" + this.getPageCount());

            activity.adapter.notifyDataSetChanged();
        }
    }

    // 取完成数量
    public int getCompletedCount() {
        if (activity.homeworkAnswer != null
                && activity.homeworkAnswer.getRlt_data() != null
                && activity.homeworkAnswer.getRlt_data().getList() != null) {
            return activity.homeworkAnswer.getRlt_data().getList().size();
        }
        return 0;
    }

    // -----------------------------
    //
    // 根据model_id查找出model
    //
    // -----------------------------
    public Stepmodelinfo findStepModel(String modelId) {
        for (int i = 0; i < activity.stepModelAnswer.getRlt_data().size(); i++) {
            if (((Stepmodelinfo) activity.stepModelAnswer.getRlt_data().get(i)).getModel_id()
                    .equals(modelId))
                return (Stepmodelinfo) activity.stepModelAnswer.getRlt_data().get(i);
        }
        return null;
    }

    // 取总页数,一般页数比录音项多一个结束页,根据条件判断是否在第一页添加起始页
    public int getPageCount() {
        // Subtracts the end page, and also the start page when present. E.g. 5 beans with a start
        // page give 3; 4 beans without give 3.
        if (activity.pageBeans.get(0).type == IGxtConstants.GarbeDorFragmentPageType.start)
            return activity.pageBeans.size() - 2;
        else
            return activity.pageBeans.size() - 1;
    }

    public boolean hasStartPage() {
        if (activity.pageBeans.get(0).type == IGxtConstants.GarbeDorFragmentPageType.start) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the recognised text and sets the start time to -1 before handing the model back to
     * the recorder.
     */
    public void resetRecording(String modelId) {

        Stepmodelinfo model = findStepModel(modelId);

        model.getCustomModelInfoBean().iatResult = "";
        model.getCustomModelInfoBean().recording_startime = -1L;
        activity.recorder.startRecording(model);
    }

    /**
     * Sends the single file at AudioConfig.followReadAudioPath under field "file", together with
     * the form parameters below.
     */
    public void uploadHomework(final Stepmodelinfo model) {
        try {
            List<File> fs = new ArrayList<File>();

            File f = new File(AudioConfig.followReadAudioPath);
            fs.add(f);

            // 参数
            Map<String, String> params = new HashMap<String, String>();

            LoginBackVo v = AppCache.getMember();
            // customer_id is left out when the member has none.
            if (v.getCustomer_id() != null)
                params.put("customer_id", v.getCustomer_id());
            params.put("course_id", model.getCourse_id());
            params.put("step_id", model.getStep_id());
            params.put("version", StatisHelper.getVersion());
            params.put("os_type", StatisHelper.platformType);
            params.put("model_id", model.getModel_id());
            // Carries the recognised text kept on the model's custom info bean.
            params.put("homework_desc", model.getCustomModelInfoBean().iatResult);
            String url = ApiPaths.prefixBaseUrl("/course/dohomework.json");
            HttpHelper.uploadFiles(url, "file", fs, params,
                    new AbstractResultCallback() {

                        @Override
                        public void failure(String msg) {
                            CommonUtils.logDebug("GXT", "上传失败 " + msg);
                            recordHelper.dismiss();
                        }

                        @Override
                        public void success(JsonObject result) {
                            CommonUtils.logNotice("GXT", "上传成功 ");
                            try {
                                recordHelper.dismiss();
                                // Reloads the answer for this model after a successful upload.
                                activity.requestHomeworkWithKey(model.getModel_id());
                            } catch (Exception e) {
                                CommonUtils.logException(e);
                            }
                        }
                    });

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
