/*
 * Every request is built through OrgRequest with the class id, and the two lists also send a page
 * number and the page size. List answers go to a PageListener made for each call. It remembers its
 * page, so a failure on page 1 or below is reported as a refresh error and a failure on a later
 * page as a load error. Task detail and leaving answer to the presenter itself. Its handler reacts
 * only to the leave key, so a task detail answer is dropped.
 */
package presenter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.presenter.BasePresenter;
import app.util2.ApiPaths;
import view.ClassDetailView;

/**
 * A student's class: learn tasks (org/user/gettaskpage), messages (org/user/getmessagepage), a
 * course task opened (org/user/gettaskdetail) and leaving (org/user/cancelclassorder).
 */
public class ClassDetailPresenter extends BasePresenter<ClassDetailView> implements INetinfo2Listener {
    /**
     * The count sent with each paged list; PagerHost and TeacherTaskPresenter send the same value
     * for their paged lists.
     */
    static final String PAGE_SIZE = "10";

    public void loadLearnTasks(int page, String classId) {
        // A new listener for each request keeps every answer tied to the page it asked for, even
        // when two pages are requested one after the other.
        OrgRequest.post(ApiPaths.ORG_USER_TASK_PAGE, LearnTaskListResultBean.class, new PageListener(page),
                "class_id", classId, "page_id", String.valueOf(page), "count", PAGE_SIZE);
    }

    public void loadClassMessages(int page, String classId) {
        OrgRequest.post(ApiPaths.ORG_USER_MESSAGE_PAGE, ClassMessageListResultBean.class, new PageListener(page),
                "class_id", classId, "page_id", String.valueOf(page), "count", PAGE_SIZE);
    }

    /** A course task is opened: its detail is asked for, which marks it seen; no answer is shown. */
    public void loadTaskDetail(String taskId, String classId) {
        OrgRequest.post(ApiPaths.ORG_USER_TASK_DETAIL, LearnTaskDetailResultBean.class, this,
                "task_id", taskId, "class_id", classId);
    }

    public void leaveClass(String classId) {
        OrgRequest.post(ApiPaths.ORG_USER_CANCEL_CLASS_ORDER, CommonResultBean.class, this, "class_id", classId);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // Answers that arrive after the view has been detached are dropped.
        if (view == null) return;
        if (ApiPaths.ORG_USER_CANCEL_CLASS_ORDER.equals(key)) {
            if (ans != null) {
                view.onLeaveClassSuccess();
            } else {
                // A null answer counts as failure; the text is null when no error object came with
                // it.
                view.onError(error != null ? error.msg : null);
            }
        }
    }

    private class PageListener implements INetinfo2Listener {
        private final int page;

        PageListener(int page) {
            this.page = page;
        }

        @Override
        public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
            if (view == null) return;
            if (ans instanceof LearnTaskListResultBean) {
                view.onLearnTaskListLoaded((LearnTaskListResultBean) ans);
            } else if (ans instanceof ClassMessageListResultBean) {
                view.onClassMessageListLoaded((ClassMessageListResultBean) ans);
            } else if (page <= 1) {
                view.onRefreshError(error != null ? error.msg : null);
            } else {
                view.onLoadError(error != null ? error.msg : null);
            }
        }
    }
}
