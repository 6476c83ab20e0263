package app.myclass;

import com.lanmetro.pbook.bean.activity.office.result.ClassStudentListResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * A screen listing the students of a class, as ClassStudentPresenter reports to it.
 */
public interface MyClassDetailView extends BaseView {
    void showStudents(List<ClassStudentListResultBean.ClassStudentListInfoBean> students);

    void showError(String msg);

    default void showClassStudents(List<ClassStudentListResultBean.ClassStudentListInfoBean> students) {
        showStudents(students);
    }

    default void showMessage(String msg) {
        showError(msg);
    }
}
