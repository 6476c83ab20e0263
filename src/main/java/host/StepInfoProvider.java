package host;

import com.lanmetro.pbook.bean.course.Stepinfo;

/**
 * A step screen as its step helpers see it; the picture book also names the step being read.
 */
public interface StepInfoProvider extends app.course.common.StepInfoProvider {
    Stepinfo getCurrentStepInfo();
}
