/*
 * requestData shows a loading dialog and sends one JSON body, asking for page 1 with 20 items, to
 * both the my-class and the my-course paths; both answer to this presenter. onAfterNet tells the
 * two answers apart by key and shows either the data or the empty state for each. The dialog is
 * closed only through hideLoading.
 */
package presenter;

import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;
import com.lanmetro.pbook.bean.course.mycourselist2.Ans4mycourselist2Bean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.stats.StatisHelper;
import app.util.LoadingDialog2;
import app.util2.ApiPaths;
import contract.LearnView;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习页：请求我的班级（第一页）和我的课程（第一页）
 */
public class LearnPresenter extends BasePresenter<LearnView> implements INetinfo2Listener {

    /**
     * The answer of org/user/getmyclasspage.
     */
    public static class ClassPageResult extends Response {
        private ClassHomeResultInfo rlt_data;

        public ClassHomeResultInfo getRlt_data() {
            return rlt_data;
        }
    }

    /**
     * Replaced on each requestData call, so hideLoading closes only the latest dialog.
     */
    private LoadingDialog2 loading;

    public void requestData() {
        Map<String, String> body = new HashMap<>();
        body.put("customer_id", CommonUtils.appHelper.getCustomerId());
        body.put("page_id", "1");
        body.put("count", "20");
        body.put("version", StatisHelper.getVersion());
        body.put("os_type", StatisHelper.platformType);
        String json = JsonManage.getGson().toJson(body);
        // view.getContext() is called without a null check, so requestData needs an attached view.
        loading = new LoadingDialog2(view.getContext());
        loading.showDialog();
        // Both posts share the same body, so the course list also gets page_id 1 and count 20.
        CommonUtils.modelCache.postRawJson(ApiPaths.ORG_USER_MY_CLASS_PAGE, json, ClassPageResult.class, this, null);
        CommonUtils.modelCache.postRawJson(ApiPaths.COURSE_MY_LIST, json, Ans4mycourselist2Bean.class, this, null);
    }

    public void hideLoading() {
        if (loading != null) loading.dismissSafely();
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // The view is gone once the fragment has detached it.
        if (view == null) return;
        if (ApiPaths.ORG_USER_MY_CLASS_PAGE.equals(key)) {
            // Any other answer, including null on failure, hides the class list instead of showing
            // an error.
            if (ans instanceof ClassPageResult) {
                view.showClasses(((ClassPageResult) ans).getRlt_data());
            } else {
                view.hideClassList();
            }
        } else if (ApiPaths.COURSE_MY_LIST.equals(key)) {
            // A null or differently typed answer falls to showNoCourses, so a failed request looks
            // like an empty course list.
            if (ans instanceof Ans4mycourselist2Bean) {
                view.showCourses(((Ans4mycourselist2Bean) ans).getRlt_data());
            } else {
                view.showNoCourses();
            }
        }
    }
}
