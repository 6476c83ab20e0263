/*
 * Adapts TeacherHomeworkView to the homework detail screen. Loaded homework goes to
 * showHomeworkData, model steps go to showStepList, errors stay on showError, and a correction
 * success does nothing by default.
 */
package contract;

import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.teacher.view.TeacherHomeworkView;

/**
 * The my-homework detail screen: TeacherHomeworkView under the names that screen implements.
 */
public interface HomeWorkView extends TeacherHomeworkView {
    void showHomeworkData(GethomeworkRltData data);

    void showStepList(List<Stepmodelinfo> steps);

    @Override
    void showError(String msg);

    @Override
    default void onHomeworkLoaded(GethomeworkRltData data) {
        showHomeworkData(data);
    }

    @Override
    default void onModelStepsLoaded(List<Stepmodelinfo> steps) {
        showStepList(steps);
    }

    /**
     * Empty default: a screen that must react to a correction has to override this.
     */
    @Override
    default void onCorrectionSuccess() {
    }
}
