/*
 * Posts the task id and the feedback JSON through OrgRequest. This is the only request, so every
 * answer here is the completion's: a non-null answer is success, and null shows the error text, or
 * null when no error came.
 */
package presenter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import contract.TaskCompleteEditView;

/**
 * Sends a task's completion (org/user/taskcomplete); feedbackInfo is the JSON of its text and
 * uploaded file.
 */
public class TaskCompleteEditPresenter extends BasePresenter<TaskCompleteEditView> implements INetinfo2Listener {

    public void requestReply(String taskId, String feedbackInfo) {
        OrgRequest.post(ApiPaths.ORG_USER_TASK_COMPLETE, CommonResultBean.class, this,
                "task_id", taskId, "feedback_info", feedbackInfo);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // Answers that arrive after the view is gone are dropped.
        if (view == null) return;
        if (ans != null) {
            view.onPublishSuccess();
        } else {
            view.showError(error != null ? error.msg : null);
        }
    }
}
