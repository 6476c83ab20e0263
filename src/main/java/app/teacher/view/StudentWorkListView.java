package app.teacher.view;

import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListResultBean;

import app.base.BaseView;

/**
 * A screen listing the students' work of a task, as StudentWorkListPresenter reports to it.
 */
public interface StudentWorkListView extends BaseView {
    void onListLoaded(StudentWorkListResultBean.StudentWorkListInfoBean bean);

    void onError(String msg);

    default void showError(String msg) {
        onError(msg);
    }

    default void showStudentWorkList(StudentWorkListResultBean.StudentWorkListInfoBean bean) {
        onListLoaded(bean);
    }
}
