package mvp;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.base.BaseView;

/**
 * A step screen fed with the models of its step (course/stepmodel).
 */
public interface StepModelView extends BaseView {

    void onStepModelsLoaded(List<Stepmodelinfo> stepmodelinfos);

    void showError(String msg);
}
