/*
 * Serves the teacher side of homework review. It loads a chosen student's homework and step models
 * by that student's customer id, and saves a review as a form post that can carry a voice file.
 * onAfterNet picks the branch by tag. It passes the unwrapped rlt_data (GethomeworkRltData or a
 * List of Stepmodelinfo) to the view rather than the whole response. When the save returns
 * rlt_code "00", it calls showCommentSaved. Every failure path calls showError with the error
 * message or "".
 */
package app.teacher;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lzy.okgo.model.HttpParams;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.teacher.view.TeacherHomeworkView;

import java.io.File;
import java.util.List;

public class TeacherHomeworkPresenter extends BasePresenter<TeacherHomeworkView> implements INetinfo2Listener {

    public TeacherHomeworkPresenter() {

    }


    /**
     * 修改讲评
     */
    public void updateHomeworkComment(String hcId,String teacherId,String scores,String desc,File file){
        // teacher_id comes from the caller, while customer_id is read separately from appHelper.
        HttpParams params = new HttpParams();
        params.put("hc_id", hcId);
        params.put("teacher_id",teacherId);
        params.put("step_properties_scores",scores);
        params.put("teacher_desc",desc);
        params.put("customer_id",CommonUtils.appHelper.getCustomerId());
        // The voice part is added only when the file is non-null and exists on disk. Without a
        // recording, only the text fields are posted.
        if(file!=null && file.exists()){
            params.put("voice",file);
        }
        // CommonResultBean tells the cache how to parse the reply, which onAfterNet then checks
        // under the same path.
        CommonUtils.modelCache.postForm("/teacher/updatehomeworkcommentv2.json",params, CommonResultBean.class,this,"");
    }


    public void loadStudentHomework(String custId, String stepId, String courseId) {
        // Unlike the student-side request, no version is set here. student_cust_id selects whose
        // homework is returned.
        Ask4gethomework wipe = new Ask4gethomework();
        wipe.setStep_id(stepId);
        wipe.setCourse_id(courseId);
        wipe.setStudent_cust_id(custId);
        CommonUtils.modelCache.request(wipe, this);
    }

    public void loadStepModel(String custId, String stepId, String stepType) {
        Ask4Stepmodel wipe = new Ask4Stepmodel();
        wipe.setStep_id(stepId);
        wipe.setStep_type(stepType);
        // The student id is set here too, so the step models belong to the chosen student.
        wipe.setStudent_cust_id(custId);
        CommonUtils.modelCache.request(wipe, this);
    }

    @Override
    public void onAfterNet(String tag, Response result, NetErrorBean error, Object requestBean) {
        switch (tag) {
            case "/course/gethomework.json": {
                if (result instanceof Ans4Gethomework) {
                    Ans4Gethomework homework = (Ans4Gethomework) result;
                    GethomeworkRltData data = homework.getRlt_data();
                    view.showHomework(data);
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            case "/course/stepmodel.json": {
                if (result instanceof Ans4Stepmodel) {
                    Ans4Stepmodel model = (Ans4Stepmodel) result;
                    List<Stepmodelinfo> data = model.getRlt_data();
                    view.showStepModels(data);
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            // This case needs no braces because it declares no local variables.
            case "/teacher/updatehomeworkcommentv2.json":
                if (result != null && "00".equals(result.getRlt_code())) {
                     view.showCommentSaved();
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            default:
                break;
        }
    }
}
