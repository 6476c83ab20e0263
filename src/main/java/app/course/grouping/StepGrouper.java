/*
 * Builds a map from each model's group value to the models of that group, keeping input order
 * within each group and skipping null entries; for example, models in groups A, B, A give {A:
 * [first, third], B: [second]}.
 */
package app.course.grouping;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 步骤分组器
 */
public class StepGrouper {
    /**
     * 根据模型组进行分组，将步骤列表按模型组重新分组，结果字典键是模型组，值是模型列表
     *
     * @param modelInfos 后台返回
     * @return HashMap<String, List<Stepmodelinfo>>
     */
    public static HashMap<String, List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> modelInfos) {
        // 键是模型组，值是该模型组的模型
        HashMap<String, List<Stepmodelinfo>> groupedSteps = new HashMap<>();
        // The list itself must be non-null, since the for-each loop dereferences it.
        for (Stepmodelinfo modelInfo : modelInfos) {
            if (null == modelInfo) {
                continue;
            }
            // A null group is an allowed HashMap key, so models without a group are collected
            // together under the null key.
            String modelGroup = modelInfo.getModel_group();
            if (groupedSteps.containsKey(modelGroup)) { // 如果字典已存在模型组，则将当前模型添加到该模型组下
                List<Stepmodelinfo> stepmodelinfoList = groupedSteps.get(modelGroup);
                stepmodelinfoList.add(modelInfo);
            } else { // 如果字典不存在指定模型组，则创建该模型组项
                List<Stepmodelinfo> stepmodelinfoList = new ArrayList<>(); // 创建List列表，将当前模型加入该列表
                stepmodelinfoList.add(modelInfo);
                groupedSteps.put(modelGroup, stepmodelinfoList); // 将模型组与模型进行映射，加入字典
            }
        }
        return groupedSteps;
    }
}
