/*
 * Posts the message id and class id through OrgRequest and answers to itself. A
 * ClassMessageDetailResultBean goes to onDetailLoaded. Anything else, null included, goes to
 * onMessage with the error's text, or with null when no error came.
 */
package presenter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import view.ClassMessageDetailView;

/**
 * Loads one class message (org/user/getmessagedetail).
 */
public class ClassMessageDetailPresenter extends BasePresenter<ClassMessageDetailView> implements INetinfo2Listener {

    public void loadMessageDetail(String messageId, String classId) {
        OrgRequest.post(ApiPaths.ORG_USER_MESSAGE_DETAIL, ClassMessageDetailResultBean.class, this,
                "message_id", messageId, "class_id", classId);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // An answer that arrives after the view has been detached is dropped.
        if (view == null) return;
        if (ans instanceof ClassMessageDetailResultBean) {
            view.onDetailLoaded((ClassMessageDetailResultBean) ans);
        } else {
            view.onMessage(error != null ? error.msg : null);
        }
    }
}
