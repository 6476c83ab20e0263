/*
 * Loads a teacher's class list and per-class student homework statistics for MyClassView, with
 * both requests keyed by the member's leader id. Both requests go through the shared model cache
 * with this presenter as the listener. onAfterNet picks the branch by tag, unwraps rlt_data from
 * the typed result for the view, and otherwise calls showError with the error message or "". The
 * switch has no default, so a tag matching neither path is ignored and the view is not touched.
 */
package app.teacher;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.office.MyClassRequestBean;
import com.lanmetro.pbook.bean.activity.office.StudentWorkRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.util.AppCache;
import app.teacher.view.MyClassView;

public class MyClassPresenter  extends BasePresenter<MyClassView> implements INetinfo2Listener {

    /**
     * 加载我的班级
     */
    public void loadMyClasses(){
        MyClassRequestBean requestBean = new MyClassRequestBean();
        LoginBackVo vo = AppCache.getMember();
        // With no logged-in member, an empty leader id is sent instead of throwing. The call
        // always asks for page 1 with a count of "999"; this method does no further paging.
        requestBean.setLeader_id(vo == null ? "" : vo.getLeader_id());
        requestBean.setPage_id("1");
        requestBean.setCount("999");
        CommonUtils.modelCache.request(requestBean,this);
    }

    /**
     * 获取教师名下学生作业统计
     */
    public void loadStudentWorkStat(String classId, int pageId){
        StudentWorkRequestBean requestBean = new StudentWorkRequestBean();
        LoginBackVo vo = AppCache.getMember();
        // teacher_id is filled from the member's leader id, the same field loadMyClasses uses.
        // pageId is sent as given with no range check; for example, 2 becomes "2".
        requestBean.setTeacher_id(vo == null ? "" : vo.getLeader_id());
        requestBean.setClass_id(classId);
        requestBean.setPage_id(Integer.toString(pageId));
        CommonUtils.modelCache.request(requestBean,this);
    }

    @Override
    public void onAfterNet(String tag, Response result, NetErrorBean error, Object requestBean) {
        switch (tag){
            case "/org/leader/getmyclasspage.json":{
                if(result instanceof MyClassResultBean){
                    MyClassResultBean.MyClassInfoBean infoBean = ((MyClassResultBean)result).getRlt_data();
                    view.showMyClasses(infoBean);
                }else{
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            case "/org/homework/studenthomeworkstat.json":{
                if(result instanceof StudentWorkResultBean){
                    StudentWorkResultBean.StudentWorkInfoBean infoBean = ((StudentWorkResultBean)result).getRlt_data();
                    view.showStudentWorkStat(infoBean);
                }else{
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
        }
    }
}
