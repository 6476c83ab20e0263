/*
 * Loads the model list for one step from the server, groups it by model group, and records study
 * triggers. Callers must set stepInfo before calling requestStepModels. On success it replaces
 * answer and groupedSteps, resets currentGroup to 0 and calls onStepsLoaded. A failed request, or
 * a reply with null or empty data, goes to showError instead. saveStep stores records in
 * stepCache, and clearCache uploads them.
 */
package app.course.ui;

import android.content.Context;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.stats2.StudyTimeUploader;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载、解析步骤数据，保存步骤学习状态
 */

public class StepModelPresenter
{
    public StepModelCallback callback;
    public LoginBackVo loginInfo;
    public Context context;
    public static final int DEFAULT_GROUP_TYPE=2;
    public Stepinfo stepInfo;
    /**步骤请求这个请求参数请求来的数据*/
    public Ans4Stepmodel answer;
    /**步骤请求请求发送的参数*/
    public Ask4Stepmodel askRequest;
    public List<List<Stepmodelinfo>> groupedSteps;
    //当前显示在第几张
    public int currentGroup = 0;
    //存放学习步骤数据的工具类
    public StudyTimeUploader stepCache;

    public StepModelPresenter(Context ctx,StepModelCallback cb){
        context=ctx;
        callback=cb;
        // The member is read once here and may be null, so a later login is not seen by this
        // presenter.
        loginInfo=AppCache.getMember();
        stepCache=new StudyTimeUploader();
    }

    /**
     * Groups are kept in first-seen order, and the new list index is the map size before the
     * insert. Example: groups A, B, A, C give [[A1, A3], [B2], [C4]].
     */
    private void groupStepsByModel()
    {
        List<Stepmodelinfo> rlt_data=answer.getRlt_data();
        groupedSteps=new ArrayList<>();
        Map<String,Integer> group2ParentIndex=new HashMap<>();
        for (Stepmodelinfo stepmodelinfo : rlt_data)
        {
            if (group2ParentIndex.containsKey(stepmodelinfo.getModel_group()))
            {
                Integer parentIndex=group2ParentIndex.get(stepmodelinfo.getModel_group());
                groupedSteps.get(parentIndex).add(stepmodelinfo);
            }
            else
            {
                int size=group2ParentIndex.keySet().size();
                group2ParentIndex.put(stepmodelinfo.getModel_group(),size);
                List<Stepmodelinfo> stepmodelinfos=new ArrayList<>();
                stepmodelinfos.add(stepmodelinfo);
                groupedSteps.add(stepmodelinfos);
            }
        }
    }

    public void requestStepModels()
    {
        askRequest=new Ask4Stepmodel();
        askRequest.setStep_id(stepInfo.getStep_id());
        askRequest.setOs_type(StatisHelper.platformType);
        askRequest.setVersion(StatisHelper.getVersion());
        if(loginInfo!= null){
            // The customer id is sent only when both the phone and the id are non-empty.
            if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
                    && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())
                    ){
                askRequest.setCustomer_id(loginInfo.getCustomer_id());
            }
        }
        askRequest.setIs_encrypt("0");
        String modeljson = JsonManage.getRequestJson(askRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), modeljson, new AbstractResultCallback()
        {
            @Override
            public void failure(String msg)
            {
                callback.showError(msg);
            }

            @Override
            public void success(JsonObject jsonObj)
            {
                answer = JsonManage.getGson().fromJson(jsonObj,Ans4Stepmodel.class);
                // Empty data is reported with an empty message, so the UI cannot tell it apart
                // from other errors by the text.
                if (answer==null || answer.getRlt_data()==null || answer.getRlt_data().size()==0)
                {
                    callback.showError("");
                }
                else
                {
                    // groupStepsByModel reads the answer field, so answer must be assigned before
                    // this call.
                    groupStepsByModel();
                    currentGroup=0;
                    callback.onStepsLoaded();
                }
            }
        }, 1000L);
    }

    public interface StepModelCallback
    {
        void onStepsLoaded();
        void showError(String msg);
    }

    /**
     * The records saved through saveStep are uploaded here.
     */
    public void clearCache(){
        stepCache.uploadRecords();
    }

    public void saveStep(Stepmodelinfo model,String pos)
    {
        //存储日志
        stepCache.recordTrigger(model,pos);
    }
}
