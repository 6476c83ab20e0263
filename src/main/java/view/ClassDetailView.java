package view;

import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;

import app.base.BaseView;

/**
 * A student's class: its learn tasks and messages, page by page, and leaving it.
 */
public interface ClassDetailView extends BaseView {
    void onLearnTaskListLoaded(LearnTaskListResultBean dataBean);

    void onClassMessageListLoaded(ClassMessageListResultBean dataBean);

    void onLeaveClassSuccess();

    /** A later page failed. */
    void onLoadError(String error);

    /** The first page failed. */
    void onRefreshError(String error);

    void onError(String error);

    void onMessage(String message);

    void onDataEmpty();
}
