/*
 * Adds training_id and period_id to outgoing request parameters, but only for steps whose type is
 * in a fixed set and that carry a non-empty training_id. One variant fills OkGo HttpParams and the
 * other a plain string map. Both return quietly on null arguments and log exceptions instead of
 * throwing.
 */
package app.homework;

import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lzy.okgo.model.HttpParams;

import app.helpers.CommonUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StepRequestHelper {
    /**
     * Public and mutable, so any change to this set changes which steps both methods tag.
     */
    public static Set<String> TRAINING_STEP_TYPES;

    static{
        TRAINING_STEP_TYPES = new HashSet<>();
        TRAINING_STEP_TYPES.add("2");
        TRAINING_STEP_TYPES.add("5");
        TRAINING_STEP_TYPES.add("11");
        TRAINING_STEP_TYPES.add("14");
        TRAINING_STEP_TYPES.add("18");
        TRAINING_STEP_TYPES.add("21");
        TRAINING_STEP_TYPES.add("23");
    }

    /**
     * 根据当前请求的stepinfo对象，决策是否要加入training_id和period_id参数
     */
    public static void putTrainingParams(HttpParams params, Stepinfo stepinfo){
        try{
            if(params == null || stepinfo == null) return;
            // The type lookup is an exact string match. Step type "14" qualifies, while " 14" or
            // "014" does not.
            if(TRAINING_STEP_TYPES.contains(stepinfo.getStep_type()) && CommonUtils.hasText(stepinfo.training_id)){
                params.put("training_id",stepinfo.training_id);
                params.put("period_id",stepinfo.getPeriod_id());
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 根据当前请求的stepinfo对象，决策是否要加入training_id和period_id参数
     */
    public static void putTrainingParamsToMap(Map<String, String> params, Stepinfo stepinfo){
        try{
            if(params == null || stepinfo == null) return;
            CommonUtils.logInfo("当前step类型 " + stepinfo.getStep_type());
            if(TRAINING_STEP_TYPES.contains(stepinfo.getStep_type()) && CommonUtils.hasText(stepinfo.training_id)){
                params.put("training_id",stepinfo.training_id);
                params.put("period_id",stepinfo.getPeriod_id());
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
