/*
 * Loads the student list of one class for the class detail view. loadClassStudents sends a request
 * keyed by class id through CommonUtils.NetRequester with this presenter as listener. onAfterNet
 * then shows the list when the reply has the expected type, or a message otherwise.
 */
package app.student;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.office.ClassStudentListRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.ClassStudentListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.myclass.MyClassDetailView;
import app.presenter.BasePresenter;

/**
 * 展示班级学生列表
 */
public class ClassStudentPresenter extends BasePresenter<MyClassDetailView> implements INetinfo2Listener {

    public void loadClassStudents(String classId) {
        ClassStudentListRequestBean requestBean = new ClassStudentListRequestBean();
        requestBean.setClass_id(classId);
        // The reply arrives in onAfterNet and is picked out by its action path.
        CommonUtils.NetRequester.request(requestBean, this);
    }


    @Override
    public void onAfterNet(String code, Response result, NetErrorBean netErrorBean, Object data) {
        switch (code) {
            case "/org/leader/classstudentlist.json":
                // Any reply not of the expected type, including null, shows the error text, or an
                // empty string when no NetErrorBean came with it.
                if (result instanceof ClassStudentListResultBean) {
                    ClassStudentListResultBean resultBean = (ClassStudentListResultBean) result;
                    view.showClassStudents(resultBean.getRlt_data());
                } else {
                    view.showMessage(netErrorBean == null ? "" : netErrorBean.msg);
                }
                break;
            default:
                break;
        }
    }
}
