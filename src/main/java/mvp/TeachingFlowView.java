package mvp;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.base.BaseView;

/**
 * The guided teaching flow: gets the step's models, grouped there into flow pages, or an error.
 */
public interface TeachingFlowView extends BaseView {

    void onStepModelsLoaded(List<Stepmodelinfo> modelInfos);

    void showError(String error);
}
