package app.teacher.view;

import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkResultBean;

import app.base.BaseView;

/**
 * A screen showing a member's classes (and, for a teacher, the class's work): what the class
 * presenters report to. The presenters' names hand on to the screen's.
 */
public interface MyClassView extends BaseView {
    void showClassList(MyClassResultBean.MyClassInfoBean data);

    void showError(String msg);

    default void showStudentWorks(StudentWorkResultBean.StudentWorkInfoBean bean) {
    }

    default void showMyClasses(MyClassResultBean.MyClassInfoBean data) {
        showClassList(data);
    }

    default void showStudentWorkStat(StudentWorkResultBean.StudentWorkInfoBean bean) {
        showStudentWorks(bean);
    }

    default void showMessage(String msg) {
        showError(msg);
    }
}
