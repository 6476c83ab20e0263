/*
 * Callbacks of the learn task detail screen: the task itself, its completion list with a separate
 * list-error path, general messages, and the end or failure of audio playback.
 */
package contract;

import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.TaskListResultBean;

import app.base.BaseView;

/**
 * A learn task and the list of its completions.
 */
public interface TaskDetailView extends BaseView {
    void showTaskDetail(LearnTaskDetailResultBean info);

    void showTaskList(TaskListResultBean resultBean);

    void showListError(String msg);

    void showMessage(String message);

    void onAudioCompleted();

    void onAudioError(String message);
}
