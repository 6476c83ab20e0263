/*
 * Requests one page of a class's student homework list, filtered by student and status. The
 * teacher id comes from the member's leader id. The reply's rlt_data goes to the view, or the
 * error message goes to showError.
 */
package app.teacher;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.office.StudentWorkListRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.util.AppCache;
import app.teacher.view.StudentWorkListView;

/**
 * 学生作业列表
 */
public class StudentWorkListPresenter extends BasePresenter<StudentWorkListView> implements INetinfo2Listener {

    /**
     * 加载学生作业列表
     */
    public void loadStudentWorkList(String classId, String custId, String status, int pageId){
        // classId, custId and status are set exactly as passed, null included. Only pageId is
        // converted to text.
        StudentWorkListRequestBean requestBean = new StudentWorkListRequestBean();
        requestBean.setPage_id(Integer.toString(pageId));
        requestBean.setClass_id(classId);
        requestBean.setStudent_cust_id(custId);
        requestBean.setStatus(status);
        LoginBackVo vo = AppCache.getMember();
        // With no logged-in member, an empty teacher id is sent instead of throwing.
        requestBean.setTeacher_id(vo == null ? "" : vo.getLeader_id());
        CommonUtils.modelCache.request(requestBean,this);
    }

    @Override
    public void onAfterNet(String tag, Response result, NetErrorBean error, Object requestBean) {
        switch (tag){
            case "/org/homework/studenthomeworklist.json":{
                if (result instanceof StudentWorkListResultBean) {
                    StudentWorkListResultBean.StudentWorkListInfoBean infoBean = ((StudentWorkListResultBean) result).getRlt_data();
                    view.showStudentWorkList(infoBean);
                } else {
                    // A null error shows an empty message, the same fallback the other presenters
                    // use.
                    view.showError(error == null ? "" : error.msg);
                }
                break;
            }
        }
    }
}
