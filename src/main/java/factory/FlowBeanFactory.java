package factory;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean.ObviViaBean;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the grouped models of a teaching-flow step into its pages. Group "0" is the teacher (its
 * text and picture are passed in); every other group, in numeric order, is one section whose
 * models are its pages: model_name the section title, model_text the teacher's point,
 * model_pic the picture, model_audio the narration, and model_resources, when it holds a JSON
 * array, the exercises that follow the page.
 */
public class FlowBeanFactory {

    public static List<ObviViaBean> build(HashMap<String, List<Stepmodelinfo>> parts, String teacherText, String teacherPic) {
        List<String> groups = new ArrayList<>(parts.keySet());
        groups.remove("0");
        Collections.sort(groups, (a, b) -> Integer.compare(toInt(a), toInt(b)));
        List<ObviViaBean> beans = new ArrayList<>();
        for (String group : groups) {
            for (Stepmodelinfo model : parts.get(group)) {
                ObviViaBean bean = new ObviViaBean();
                bean.setTitle(TextUtils.isEmpty(model.getModel_name()) ? group : model.getModel_name());
                bean.setDetail(teacherText);
                bean.setBgImage(teacherPic);
                bean.setImage(model.getModel_text());
                bean.setSideImage(model.getModel_pic());
                bean.setAudioUrl(model.getModel_audio());
                bean.setExercises(parseExercises(model.getModel_resources()));
                beans.add(bean);
            }
        }
        return beans;
    }

    private static List<ExerciseInfo> parseExercises(String json) {
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("[")) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<List<ExerciseInfo>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }
}
