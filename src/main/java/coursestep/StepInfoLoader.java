package coursestep;

import android.content.Context;

import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

/**
 * Marks a step as opened by the signed-in member: its status is kept in the local "coursestep"
 * store under phone, course, lesson, period and step id. Without a member nothing is kept.
 */
public class StepInfoLoader {

    private final Context context;
    private final Stepinfo stepinfo;

    public StepInfoLoader(Context context, Stepinfo stepinfo) {
        this.context = context;
        this.stepinfo = stepinfo;
    }

    public boolean load() {
        LoginBackVo member = AppCache.getMember();
        if (member == null || stepinfo == null) {
            return false;
        }
        return AppCache.saveCourseStepStatus(member.getCustomer_phone(), stepinfo.getCourse_id(),
                stepinfo.getLesson_id(), stepinfo.getPeriod_id(), stepinfo.getStep_id(), true);
    }
}
