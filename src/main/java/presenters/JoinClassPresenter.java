/*
 * Sends the class search and the class join as posts through OrgRequest, with this presenter as
 * the listener, and routes each answer back to the view by the request path it was sent for. A
 * search succeeds only when a SearchClassResultBean arrives, while a join succeeds on any non-null
 * answer. Each failure hands the view the error's message, or null when there is no error object.
 */
package presenters;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import presenter.OrgRequest;
import app.util2.ApiPaths;
import views.JoinClassView;

/**
 * Searches a class by its invitation code (org/user/classsearch) and joins it (org/user/classorder)
 * for the logged-in member.
 */
public class JoinClassPresenter extends BasePresenter<JoinClassView> implements INetinfo2Listener {

    public void searchClass(String code) {
        OrgRequest.post(ApiPaths.ORG_USER_CLASS_SEARCH, SearchClassResultBean.class, this, "class_code", code);
    }

    public void joinClass(String classId) {
        OrgRequest.post(ApiPaths.ORG_USER_CLASS_ORDER, CommonResultBean.class, this, "class_id", classId);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // While no view is attached (view null), answers are dropped.
        if (view == null) return;
        String msg = error != null ? error.msg : null;
        if (ApiPaths.ORG_USER_CLASS_SEARCH.equals(key)) {
            if (ans instanceof SearchClassResultBean) {
                view.onSearchSuccess((SearchClassResultBean) ans);
            } else {
                view.onSearchFailed(msg);
            }
        } else if (ApiPaths.ORG_USER_CLASS_ORDER.equals(key)) {
            if (ans != null) {
                view.onJoinSuccess();
            } else {
                view.onJoinFailed(msg);
            }
        }
    }
}
