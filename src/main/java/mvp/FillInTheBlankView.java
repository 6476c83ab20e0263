package mvp;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.base.BaseView;

/**
 * The fill-in-the-blank screen: gets the step's models (question and choice pairs) or a load error.
 */
public interface FillInTheBlankView extends BaseView {

    void onStepModelsLoaded(List<Stepmodelinfo> modelinfos);

    void onLoadError(String message);
}
