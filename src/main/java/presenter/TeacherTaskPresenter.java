/*
 * Each request goes through OrgRequest with the leader and class ids and answers to this
 * presenter. onAfterNet routes the answer by path key and sends each failure to its own view
 * method, with the error text or null when no error came. Answers under any other key are ignored.
 */
package presenter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import view.TeacherTaskView;

/**
 * A teacher's class tasks (org/leader/gettaskpage, all in one list), messages
 * (org/leader/getmessagepage, paged) and the tasks' order (org/leader/updatetaskpos).
 */
public class TeacherTaskPresenter extends BasePresenter<TeacherTaskView> implements INetinfo2Listener {

    public void getLearnTaskList(String leaderId, String classId) {
        // Page 1 with a count of 999 asks for the whole task list in a single request, so the
        // tasks are not paged.
        OrgRequest.post(ApiPaths.ORG_LEADER_TASK_PAGE, LearnTaskListResultBean.class, this,
                "leader_id", leaderId, "class_id", classId, "page_id", "1", "count", "999");
    }

    public void getClassMessageList(int page, String leaderId, String classId) {
        // Messages use the caller's page number and a page size of 10, taken from
        // ClassDetailPresenter.
        OrgRequest.post(ApiPaths.ORG_LEADER_MESSAGE_PAGE, ClassMessageListResultBean.class, this,
                "leader_id", leaderId, "class_id", classId, "page_id", String.valueOf(page),
                "count", ClassDetailPresenter.PAGE_SIZE);
    }

    /** taskIds: the class's task ids in their new order, comma separated. */
    public void saveTaskSort(String leaderId, String classId, String taskIds) {
        OrgRequest.post(ApiPaths.ORG_LEADER_UPDATE_TASK_POS, CommonResultBean.class, this,
                "leader_id", leaderId, "class_id", classId, "task_ids", taskIds);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        if (view == null) return;
        String msg = error != null ? error.msg : null;
        if (ApiPaths.ORG_LEADER_TASK_PAGE.equals(key)) {
            if (ans instanceof LearnTaskListResultBean) view.showLearnTaskList((LearnTaskListResultBean) ans);
            else view.onLoadFailed(msg);
        } else if (ApiPaths.ORG_LEADER_MESSAGE_PAGE.equals(key)) {
            if (ans instanceof ClassMessageListResultBean) view.showClassMessageList((ClassMessageListResultBean) ans);
            else view.onRequestFailed(msg);
        } else if (ApiPaths.ORG_LEADER_UPDATE_TASK_POS.equals(key)) {
            // Any non-null answer counts as a saved order; nothing is reloaded here.
            if (ans != null) view.onSortSuccess();
            else view.onSortFailed(msg);
        }
    }
}
