/*
 * Fetches the step models for the step held in stepInfo and groups them by model_group for the
 * caller. stepInfo must be set before requestStepModels runs. The request sends the step id,
 * platform and version, plus the customer id when the cached member has both a phone and an id. On
 * success groupStepModels fills groupedSteps, currentIndex is reset to 0 and onStepsLoaded runs. A
 * network failure passes its message to onStepError, and a reply with no rlt_data entries passes
 * an empty message.
 */
package app.course.ui;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.course.common.StepInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StepModelLoader implements StepInfoProvider {
    public Stepinfo stepInfo;
    public LoginBackVo loginInfo;
    public Context context;
    public List<List<Stepmodelinfo>> groupedSteps;
    public Ans4Stepmodel answerModel;
    public Ask4Stepmodel askModel;
    public int currentIndex = 0;
    public StepCallback callback;

    public StepModelLoader(Context context, StepCallback callback) {
        this.context = context;
        this.callback = callback;
        // The member is read once, here, so this instance does not see a later login.
        this.loginInfo = AppCache.getMember();
    }

    private void groupStepModels() {
        List<Stepmodelinfo> steps = answerModel.getRlt_data();
        //分组
        groupedSteps = new ArrayList<>();
        // Maps each group key to the index of its list in groupedSteps. The next index is the
        // map's current size, so groups keep the order of their first appearance. Example: four
        // steps in groups A, B, A, C give [[first, third], [second], [fourth]].
        Map<String, Integer> cache = new HashMap<>();
        for (Stepmodelinfo step : steps) {
            if (cache.containsKey(step.getModel_group())) {
                int i = cache.get(step.getModel_group());
                groupedSteps.get(i).add(step);
            } else {
                cache.put(step.getModel_group(), cache.keySet().size());
                List<Stepmodelinfo> groupSteps = new ArrayList<>();
                groupSteps.add(step);
                groupedSteps.add(groupSteps);
            }
        }
    }

    public void requestStepModels() {
        askModel = new Ask4Stepmodel();
        askModel.setStep_id(stepInfo.getStep_id());
        askModel.setOs_type(StatisHelper.platformType);
        askModel.setVersion(StatisHelper.getVersion());
        if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            askModel.setCustomer_id(loginInfo.getCustomer_id());
        }
        askModel.setIs_encrypt("0");

        String json = JsonManage.getRequestJson(askModel);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), json, new AbstractResultCallback() {
            @Override
            public void failure(String message) {
                callback.onStepError(message);
            }

            @Override
            public void success(JsonObject jsonObject) {

                answerModel = JsonManage.getGson().fromJson(jsonObject, Ans4Stepmodel.class);
                // A null model, null data or an empty list each end in onStepError with an empty
                // message, and groupedSteps keeps its earlier content.
                if (answerModel == null || answerModel.getRlt_data() == null || answerModel.getRlt_data().size() == 0) {
                    callback.onStepError("");
                    return;
                }
                groupStepModels();
                // currentIndex is reset only after grouping succeeds, so it points at the first
                // group of the new result.
                currentIndex = 0;
                callback.onStepsLoaded();
            }
        }, 1000L);
    }

    public static interface StepCallback {
        void onStepsLoaded();

        void onStepError(String error);
    }

    @Override
    public android.content.Context onGetContext() {
        // Both StepInfoProvider methods return null here; the context and the step info are held
        // in the public fields instead.
        return null;
    }

    @Override
    public Stepinfo getStepInfo() {
        return null;
    }

}
