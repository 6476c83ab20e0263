/*
 * Lists a class's organisation students and adds a student to the class. Both requests go through
 * CommonUtils.NetRequester with this presenter as listener, and onAfterNet tells the replies apart
 * by action path. A list reply is shown on the view, and a successful add reply triggers
 * onClassOrderSuccess.
 */
package app.student;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.office.AddStudentRequestBean;
import com.lanmetro.pbook.bean.activity.office.OrgStudentListRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.myclass.OrgStudentView;
import app.presenter.BasePresenter;

/**
 * 合并展示机构学生列表、报名流程
 */
public class OrgStudentPresenter extends BasePresenter<OrgStudentView> implements INetinfo2Listener {

    /**
     * studentId is placed in the student_ids field as given. The reply is handled under the
     * classorder action in onAfterNet.
     */
    public void addStudent(String classId, String studentId) {
        AddStudentRequestBean requestBean = new AddStudentRequestBean();
        requestBean.setClass_id(classId);
        requestBean.setStudent_ids(studentId);
        CommonUtils.NetRequester.request(requestBean, this);
    }

    /**
     * The organisation list is requested by class id, the same key that addStudent uses.
     */
    public void loadOrgStudents(String id) {
        OrgStudentListRequestBean requestBean = new OrgStudentListRequestBean();
        requestBean.setClass_id(id);
        CommonUtils.NetRequester.request(requestBean, this);
    }

    @Override
    public void onAfterNet(String code, Response result, NetErrorBean netErrorBean, Object data) {
        switch (code) {
            case "/org/leader/orgstudentlist.json":
                // Any reply not of the expected list type shows the error text, or an empty string
                // when no NetErrorBean came with it.
                if (result instanceof OrgStudentListResultBean) {
                    OrgStudentListResultBean resultBean = (OrgStudentListResultBean) result;
                    view.showOrgStudents(resultBean.getRlt_data());
                } else {
                    view.showMessage(netErrorBean != null ? netErrorBean.msg : "");
                }
                break;
            case "/org/leader/classorder.json":
                // Success needs a non-null result whose rlt_code equals "00" exactly; no type
                // check is made, unlike the list branch. For example, " 00" is treated as a
                // failure.
                if (result != null && "00".equals(result.getRlt_code())) {
                    view.onClassOrderSuccess();
                } else {
                    view.showMessage(netErrorBean != null ? netErrorBean.msg : "");
                }

                break;
            default:
                break;
        }

    }
}
