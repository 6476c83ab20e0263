/*
 * The answer is parsed as LearnPresenter.ClassPageResult, the same type as the student's class
 * page. The request is posted through OrgRequest with the leader id, the page and a count of 10.
 */
package presenters;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import presenter.LearnPresenter;
import presenter.OrgRequest;
import views.ClassManageView;

/**
 * Loads the classes a teacher leads (org/leader/getmyclasspage), ten a page.
 */
public class ClassManagePresenter extends BasePresenter<ClassManageView> implements INetinfo2Listener {

    public void loadClassList(int page, String leaderId) {
        OrgRequest.post(ApiPaths.ORG_LEADER_MY_CLASS_PAGE, LearnPresenter.ClassPageResult.class, this,
                "leader_id", leaderId, "page_id", String.valueOf(page), "count", "10");
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        if (view == null) return;
        // Anything else, null included, goes to showError with the error text, or with null when
        // no error came.
        if (ans instanceof LearnPresenter.ClassPageResult) {
            view.showClassList(((LearnPresenter.ClassPageResult) ans).getRlt_data());
        } else {
            view.showError(error != null ? error.msg : null);
        }
    }
}
