/*
 * Requests a teaching-flow step's models over the network and passes them to the attached view.
 * loadStepModels gives this presenter as the listener, so the reply comes back through onAfterNet.
 */
package mvp;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;

/**
 * Loads the models of a teaching-flow step for its TeachingFlowView.
 */
public class TeachingFlowPresenter extends BasePresenter<TeachingFlowView> implements INetinfo2Listener {

    public void loadStepModels(String stepId, String stepType) {
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(stepId);
        ask.setStep_type(stepType);
        CommonUtils.NetRequester.request(ask, this);
    }

    @Override
    public void onAfterNet(String tag, Response response, NetErrorBean error, Object extralData) {
        // A reply that arrives when no view is attached is dropped.
        if (view == null) {
            return;
        }
        // Any other reply counts as a failure, a null response included.
        if (response instanceof Ans4Stepmodel) {
            view.onStepModelsLoaded(((Ans4Stepmodel) response).getRlt_data());
        } else {
            // With no error bean, the view gets an empty message instead of null.
            view.showError(error == null ? "" : error.msg);
        }
    }
}
