/*
 * Sits between a homework screen and the helpers that submit homework and record study steps. It
 * forwards screen actions to HomeworkSubmitDoer and StudyTimeTracker, and builds step content
 * views from model data. It also uploads a homework file with course, step and model parameters,
 * then posts refresh or error messages to the view's Handler. The uploading flag is shared between
 * uploadHomeworkFile and its upload callbacks and is read through isUploading. Step and context
 * queries from StepHost are answered by delegating to the view.
 */
package homework;

import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.homework.StepRequestHelper;
import app.homework3.HomeworkSubmitDoer;
import app.homework3.StepHost;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.stats2.StudyTimeTracker;
import app.widget.ToastUtil;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业界面的逻辑处理器
 */

public class HomeworkPresenter extends BaseDoer implements HomeworkSubmitDoer.HomeworkCallback, StepHost, IntentConstants {

	public HomeworkView view;

	public app.homework3.HomeworkSubmitDoer dataHelper;
	public StudyTimeTracker answerHelper;

	public HomeworkPresenter(HomeworkView baseView) {
		super(baseView);
		this.view = baseView;
		// The presenter is passed twice, once as the submit callback and once as the step host.
		dataHelper = new app.homework3.HomeworkSubmitDoer(this, this);
		answerHelper = new StudyTimeTracker();
		dataHelper.setMode( "2");
	}


    @Override
    public void init() {

    }

	private void sendRefreshMessage() {
		// Posts message code 110 with no payload to the view's Handler. sendTextMessage posts code
		// 10 with the text as obj.
		view.getHandler().sendEmptyMessage(110);
	}

	private int dpToPx(int dp) {
		float density = jjBaseContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 15 dp gives
		// 22.5 plus 0.5, which is 23.
		return (int) (dp * density + 0.5f);
	}

	private void sendTextMessage(String msg) {
		Message message = new Message();
		message.what = 10;
		message.obj = msg;
		view.getHandler().sendMessage(message);
	}

	public void stopLoading() {
		dataHelper.requestSubmitCheck();
	}

	public void openAnswerEditor() {
		// Records the current step with code 2, while openAnswerViewer records the same step with
		// code 1.
		answerHelper.recordStep(view.currentStep(), 2);
	}

	@Override
	public void closePage() {
		// 刷新页面
		view.refreshWidgets();
	}

	public void refreshPage() {
		dataHelper.submitHomeworkNow();
	}

	public void renderSteps(LinearLayout lay, List<Stepmodelinfo> rlt_data) {
		// Views are removed first, so each call replaces the content. Items of type "2" become
		// text views, items of type "3" become images, and other types add nothing.
		lay.removeAllViews();
		Context context = jjBaseContext;
		for (Stepmodelinfo smi : rlt_data) {
			// 文字
			if (smi.getModel_type().equals("2")) {
				// 文字标签
				TextView tv = new TextView(context);
				LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textParams.setMargins(dpToPx(15), 0, dpToPx(15), dpToPx(15));
				tv.setLayoutParams(textParams);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				tv.setTextColor(context.getResources().getColor(R.color.paper_details_text));
				tv.setText(smi.getModel_text());
				tv.setLineSpacing(9f, 1f);
				lay.addView(tv);
			}
			// 图片
			if (smi.getModel_type().equals("3")) {
				ImageView img = new ImageView(context);
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				img.getLayoutParams();
				imageParams.setMargins(dpToPx(15), 0, dpToPx(15), dpToPx(15));
				img.setLayoutParams(imageParams);
				// 屏幕宽度减去左右边距
				int imageWidth = ((WindowManager) jjBaseContext.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth() - dpToPx(15) * 2;
				DrawableUtil.displayAvatarRounded(img, smi.getModel_pic(), 20, imageWidth);
				lay.addView(img);
			}
		}
	}

	public boolean isHomeworkSubmitted() {
		// Returns true only when the step's submit_homework is exactly "0". A null value gives
		// false.
		return "0".equals(view.currentStep().getSubmit_homework());
	}

	public void openAnswerViewer() {
		answerHelper.recordStep(view.currentStep(), 1);
	}

	@Override
	public Stepinfo currentStep() {
		return view.currentStep();
	}

	public void cancelRequests() {
		dataHelper.requestCheck();
	}

	public boolean checkTeacherCommenting() {
		// 如果老师正在评改中
		if (view.getHomeworkData() != null && view.getHomeworkData().getRlt_data() != null
				&& view.getHomeworkData().getRlt_data().getStatus().equals("3")) { // 判断老师批阅状态
			// The toast is shown and true is returned only when the homework data and its rlt_data
			// exist and the status is "3". In every other case false is returned with no toast.
			ToastUtil.show(view.onGetContext(), jjBaseContext.getString(R.string.teachercommeting));
			return true;
		}
		return false;
	}

    @Override
    public void onHomeworkLoaded(Ans4Gethomework mData) {

    }

    public void bindHomeworkView(TextView statu, Ans4Gethomework mData) {

    }

	public void onDataEmpty() {
	}

	@Override
	public Context onGetContext() {
		return view.onGetContext();
	}

	@Override
	public void hideLoading() {
		view.hideLoading();
	}



	public void hideHomeworkViews() {
		// The status views are hidden only when isHomeworkSubmitted is true. Otherwise they stay
		// as they are.
		if (!isHomeworkSubmitted()) {
			return ;
		}
		view.onFindViewById(R.id.right_one_img).setVisibility(View.GONE);
		view.onFindViewById(R.id.lay_teacher).setVisibility(View.GONE);
		view.onFindViewById(R.id.img_homeworkstatus).setVisibility(View.GONE);
		view.onFindViewById(R.id.lay_line).setVisibility(View.GONE);
		view.onFindViewById(R.id.homeworkstatus).setVisibility(View.GONE);
	}

	public void uploadHomeworkFile(File file, final boolean refreshAfter) {
		// The flag is set before the request and cleared in both callbacks, so it stays true until
		// the server answers.
		uploading = true;
		List<File> files = new ArrayList<>();
        files.add(file);
        Map<String, String> params = new HashMap<String, String>();
        LoginBackVo member = AppCache.getMember(); // 获取用户信息
        // customer_id is left out of the parameters when the member has none.
        if (member.getCustomer_id() != null) {
            params.put("customer_id", member.getCustomer_id());
        }
        params.put("course_id", view.currentStep().getCourse_id());
        params.put("step_id", view.currentStep().getStep_id()); // 步骤ID
        // model_id comes from the first step-model entry. It is an empty string when the list is
        // missing or empty, or when its first entry is null.
        if (view.getStepModel().getRlt_data() != null
                && view.getStepModel().getRlt_data().size() > 0 && view.getStepModel().getRlt_data().get(0) != null) {
            Stepmodelinfo stepmodelinfo = view.getStepModel().getRlt_data().get(0);
            params.put("model_id", stepmodelinfo.getModel_id()); // 模板ID
        } else {
            params.put("model_id", "");
        }
        params.put("homework_desc", "");
        params.put("version", StatisHelper.getVersion());// 版本
        params.put("os_type", StatisHelper.platformType);// 类型
        StepRequestHelper.putTrainingParamsToMap(params, view.currentStep()); // 添加步骤相关参数

        HttpHelper.uploadFiles(ApiPaths.prefixBaseUrl("/course/dohomework.json"), "file",
                files, params, new AbstractResultCallback() {
                    @Override
                    public void success(JsonObject res) {
                        uploading = false;
                        // The refresh message is posted before refreshPage, which then calls
                        // submitHomeworkNow only if refreshAfter was set.
                        notifyRefresh(HomeworkPresenter.this);
                        if (refreshAfter) {
                            refreshPage();
                        }
                    }

                    @Override
                    public void failure(String e) {
                        uploading = false;
                        notifyRefresh(HomeworkPresenter.this);
                        // The refresh message goes out before the error text, so the handler
                        // receives them in that order.
                        showError(HomeworkPresenter.this, e);
                    }
                });
	}

    private boolean uploading;

    /** True while uploadHomeworkFile's upload runs, so a second submit waits for it. */
    public boolean isUploading() {
        return uploading;
    }

    /** The screen's resume and pause: this presenter holds nothing that runs only while shown. */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return view.getStepModel();
    }

    /**
     * These static wrappers give the upload callbacks access to the private senders through
     * HomeworkPresenter.this.
     */
    public static void notifyRefresh(HomeworkPresenter instance) {
		instance.sendRefreshMessage();
	}

	public static void showError(HomeworkPresenter instance, String errMsg) {
		instance.sendTextMessage(errMsg);
	}
}
