/*
 * Asks the server whether a customer has any homework history and passes only a yes or no to the
 * view. loadHistory sends the customer id and then the key to the history endpoint through a
 * NetAskAnsDoer built with this presenter as its listener. A failed call and an empty or missing
 * result both show as no records.
 */
package homework2;

import app.logging.Logger;

import com.lanmetro.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;

import java.util.ArrayList;
import java.util.List;

public class HomeworkHistoryPresenter implements INetinfoListener {

    public NetAskAnsDoer askAnswerDoer;
    private final HomeworkHistoryView view;

    public HomeworkHistoryPresenter(HomeworkHistoryView view) {
        askAnswerDoer = new NetAskAnsDoer(this);
        this.view = view;
    }

    public void loadHistory(String customerId, String privateKey) {
        // If building or sending the request throws, the error is only logged, and the view gets
        // no setHasRecords call at all.
        try {
            List<Object> params = new ArrayList<>();
            params.add(customerId);
            params.add(privateKey);
            askAnswerDoer.netInfo(params, "/course/gethistoryhomework.json");
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void onFailuerAfterNet(String action, String error, String msg, Object param) {
        view.setHasRecords(false);
    }

    @Override
    public void onSuccessAfterNet(String action, Object param, Object rlt) {
        // The bean is read from param, not from rlt, and a cast failure here is not caught. One or
        // more entries in rlt_data count as having records, so a list of zero items reports false.
        Ans4HomeworkRecordBean bean = (Ans4HomeworkRecordBean) param;
        if (bean != null && bean.getRlt_data() != null && bean.getRlt_data().size() > 0) {
            view.setHasRecords(true);
        } else {
            view.setHasRecords(false);
        }
    }

    public interface HomeworkHistoryView {
        void setHasRecords(boolean hasData);
    }
}
