package app.teacher.view;

import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.base.BaseView;

/**
 * A screen where a teacher reviews and corrects one student's homework, as TeacherHomeworkPresenter
 * reports to it.
 */
public interface TeacherHomeworkView extends BaseView {
    void onHomeworkLoaded(GethomeworkRltData data);

    void onModelStepsLoaded(List<Stepmodelinfo> steps);

    void onCorrectionSuccess();

    void onError(String msg);

    default void showError(String msg) {
        onError(msg);
    }

    default void showHomework(GethomeworkRltData data) {
        onHomeworkLoaded(data);
    }

    default void showStepModels(List<Stepmodelinfo> steps) {
        onModelStepsLoaded(steps);
    }

    default void showCommentSaved() {
        onCorrectionSuccess();
    }
}
