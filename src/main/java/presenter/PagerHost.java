/*
 * getTaskDetail stores the class and task ids it was called with. A successful completion reloads
 * the detail with those stored ids, so completeTask needs an earlier getTaskDetail call; without
 * one, the reload sends null ids. All three requests answer to this presenter, and onAfterNet
 * tells them apart by path key.
 */
package presenter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.TaskListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import contract.TaskDetailView;

/**
 * The task detail screen's presenter: the task (org/user/gettaskdetail), its completions page by
 * page (org/user/gettaskfeedbackpage) and completing it (org/user/taskcomplete), after which the
 * task is loaded again.
 */
public class PagerHost extends BasePresenter<TaskDetailView> implements INetinfo2Listener {
    /**
     * Set only by getTaskDetail and read only when a completion succeeds.
     */
    private String classId, taskId;

    public void getTaskDetail(String classId, String taskId) {
        this.classId = classId;
        this.taskId = taskId;
        OrgRequest.post(ApiPaths.ORG_USER_TASK_DETAIL, LearnTaskDetailResultBean.class, this,
                "class_id", classId, "task_id", taskId);
    }

    public void getTaskList(int page, String taskId) {
        // Completions are asked ten at a time, using ClassDetailPresenter.PAGE_SIZE.
        OrgRequest.post(ApiPaths.ORG_USER_TASK_FEEDBACK_PAGE, TaskListResultBean.class, this,
                "task_id", taskId, "page_id", String.valueOf(page), "count", ClassDetailPresenter.PAGE_SIZE);
    }

    public void completeTask(String taskId, String feedbackInfo) {
        // This taskId is not stored; the reload after success uses the ids from the last
        // getTaskDetail call.
        OrgRequest.post(ApiPaths.ORG_USER_TASK_COMPLETE, CommonResultBean.class, this,
                "task_id", taskId, "feedback_info", feedbackInfo);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        if (view == null) return;
        // Worked out once for all branches; it is null when no error object came.
        String msg = error != null ? error.msg : null;
        if (ApiPaths.ORG_USER_TASK_DETAIL.equals(key)) {
            if (ans instanceof LearnTaskDetailResultBean) {
                view.showTaskDetail((LearnTaskDetailResultBean) ans);
            } else {
                view.showMessage(msg);
            }
        } else if (ApiPaths.ORG_USER_TASK_FEEDBACK_PAGE.equals(key)) {
            if (ans instanceof TaskListResultBean) {
                view.showTaskList((TaskListResultBean) ans);
            } else {
                view.showListError(msg);
            }
        } else if (ApiPaths.ORG_USER_TASK_COMPLETE.equals(key)) {
            // Any non-null answer counts as success, whatever its type, and leads to the reload.
            if (ans != null) {
                getTaskDetail(classId, taskId);
            } else {
                view.showMessage(msg);
            }
        }
    }
}
