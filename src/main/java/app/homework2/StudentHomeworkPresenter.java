/*
 * Builds a student's homework and step-model requests and sends them through the shared model
 * cache, with this presenter as the listener, then routes each reply to the attached view.
 * loadHomework and loadStepModel send typed request beans. submitHomework posts form fields plus
 * audio files as a multipart upload to the dohomework path. onAfterNet is the single callback for
 * all three: it picks the branch by tag, passes typed answers to the view, and otherwise falls
 * back to showError. The inherited view field is used in every branch, so it must be set before
 * any reply arrives.
 */
package app.homework2;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.UploadFileResultBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.net.FileUploadRequest;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lzy.okgo.model.HttpParams;

import app.course.callback.CourseHomeworkView;
import app.homework.StepRequestHelper;
import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.stats.StatisHelper;
import app.util.AppCache;

import java.io.File;
import java.util.List;

public class StudentHomeworkPresenter extends BasePresenter<CourseHomeworkView>
        implements INetinfo2Listener {

    public StudentHomeworkPresenter() {
    }

    /**
     * The request carries the app version from StatisHelper as well as the course and step ids.
     * The reply comes back through onAfterNet, because this presenter is passed in as the
     * listener.
     */
    public void loadHomework(String stepId, String courseId) {
        Ask4gethomework request = new Ask4gethomework();
        request.setVersion(StatisHelper.getVersion());
        request.setCourse_id(courseId);
        request.setStep_id(stepId);
        CommonUtils.modelCache.request(request, this);
    }

    public void loadStepModel(String stepId, String stepType) {
        Ask4Stepmodel request = new Ask4Stepmodel();
        request.setStep_id(stepId);
        request.setStep_type(stepType);
        CommonUtils.modelCache.request(request, this);
    }

    @Override
    public void onAfterNet(String tag, Response result, NetErrorBean error,
                           Object requestBean) {
        // The tag is the request path that selects the branch. Switching on a null String throws
        // NullPointerException, so a tag is always expected.
        switch (tag) {
            case "/course/gethomework.json": {
                // A failed instanceof covers both a null result and an unexpected response type,
                // and both go to showError. For example, a failure with result null and error.msg
                // "timeout" shows "timeout"; if error is also null, the view shows "".
                if (result instanceof Ans4Gethomework) {
                    Ans4Gethomework homework = (Ans4Gethomework) result;
                    homework.getRlt_data();
                    view.showHomework(homework);
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            case "/course/stepmodel.json": {
                if (result instanceof Ans4Stepmodel) {
                    Ans4Stepmodel stepModel = (Ans4Stepmodel) result;
                    stepModel.getRlt_data();
                    view.showStepModel(stepModel);
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            case "/course/dohomework.json": {
                // Writing "00".equals(...) avoids a NullPointerException when the result code is
                // null. On success the view only hides its loading state and receives no data.
                if (result != null && "00".equals(result.getRlt_code())) {
                    view.hideLoading();
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
            }
            default:
                break;
        }
    }

    public void submitHomework(Stepinfo stepinfo, String modelId,
                               String homeworkIds, List<File> audioFiles) {
        // customer_id is added only when the member has one, but the member itself is
        // dereferenced, so AppCache.getMember() must return a member here. homework_desc is always
        // sent empty. putTrainingParams then adds more fields taken from stepinfo on top of these.
        HttpParams wipe = new HttpParams();
        LoginBackVo member = AppCache.getMember();
        if (member.getCustomer_id() != null) {
            wipe.put("customer_id", member.getCustomer_id());
        }
        wipe.put("course_id", stepinfo.getCourse_id());
        wipe.put("step_id", stepinfo.getStep_id());
        wipe.put("model_id", modelId);
        wipe.put("homework_ids", homeworkIds);
        wipe.put("homework_desc", "");
        StepRequestHelper.putTrainingParams(wipe, stepinfo);

        // The audio files go under the form field "file". The reply is parsed as
        // UploadFileResultBean, and the dohomework branch of onAfterNet checks only its result
        // code.
        FileUploadRequest uploadJob =
                new FileUploadRequest("/course/dohomework.json", wipe, "file",
                        audioFiles);
        CommonUtils.modelCache.uploadFile(uploadJob, UploadFileResultBean.class, this);
    }
}
