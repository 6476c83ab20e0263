package view;

import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;

import app.base.BaseView;

/**
 * A teacher's list of a class's learn tasks (sortable) or messages.
 */
public interface TeacherTaskView extends BaseView {
    void showLearnTaskList(LearnTaskListResultBean resultBean);

    /** The task list failed. */
    void onLoadFailed(String errorMessage);

    void showClassMessageList(ClassMessageListResultBean resultBean);

    /** The message list failed. */
    void onRequestFailed(String errorMessage);

    void onSortSuccess();

    void onSortFailed(String errorMessage);
}
