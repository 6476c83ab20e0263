/*
 * Adapts OrgStudentView to the add-students screen. Its default methods forward the student list,
 * class-order success and messages to showStudents, onAddSuccess and showError, so an implementing
 * screen writes only those three.
 */
package contract;

import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;

import java.util.List;

import app.myclass.OrgStudentView;

/**
 * The add-students screen: OrgStudentView under the names the screen implements.
 */
public interface AddStudentView extends OrgStudentView {
    void showStudents(List<OrgStudentListResultBean.OrgStudentListInfoBean> list);

    void showError(String error);

    void onAddSuccess();

    @Override
    default void showOrgStudents(List<OrgStudentListResultBean.OrgStudentListInfoBean> students) {
        showStudents(students);
    }

    /**
     * A successful class order is reported to the screen as students added.
     */
    @Override
    default void onClassOrderSuccess() {
        onAddSuccess();
    }

    @Override
    default void showMessage(String msg) {
        showError(msg);
    }
}
