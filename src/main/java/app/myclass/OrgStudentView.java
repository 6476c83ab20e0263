package app.myclass;

import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * A screen adding the organisation's students to a class, as OrgStudentPresenter reports to it.
 */
public interface OrgStudentView extends BaseView {
    void showOrgStudents(List<OrgStudentListResultBean.OrgStudentListInfoBean> students);

    void onClassOrderSuccess();

    void showMessage(String msg);
}
