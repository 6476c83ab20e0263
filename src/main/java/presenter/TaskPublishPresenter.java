/*
 * Detail loads and submits go through OrgRequest and answer in onAfterNet. There the detail key is
 * checked first, and every other key is treated as a submit result. Uploads take another path. The
 * same base fields plus the class and leader ids go as form fields with the file, and the result
 * is parsed here and handed to the view on the main thread.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.UploadFileResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.helpers.CommonUtils;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.presenter.BasePresenter;
import app.stats.StatisHelper;
import app.util2.ApiPaths;
import contract.TaskPublishView;

/**
 * A teacher's task: loaded for editing (org/leader/gettaskdetail), published new or as a copy
 * (org/leader/publishtask) or changed (org/leader/updatetask), and its pictures, recordings and
 * videos uploaded (org/leader/uploadfile, the file as "uploadfile"; the answer is its address).
 */
public class TaskPublishPresenter extends BasePresenter<TaskPublishView> implements INetinfo2Listener {

    public void loadTaskDetail(String classId, String taskId) {
        OrgRequest.post(ApiPaths.ORG_LEADER_GET_TASK_DETAIL, LearnTaskDetailResultBean.class, this,
                "class_id", classId, "task_id", taskId);
    }

    /** modifyFlag "1" changes the task taskId; "0" (new) and "2" (copy) publish a new one. */
    public void submitTask(String modifyFlag, String taskId, String classId, String canReply, String leaderId,
                           String title, String desc, String taskInfo) {
        // The path and task_id follow the same flag test. For example, flag "1" posts to update
        // with taskId, while "0", "2" or any other value posts to publish with a null task_id.
        OrgRequest.post("1".equals(modifyFlag) ? ApiPaths.ORG_LEADER_UPDATE_TASK : ApiPaths.ORG_LEADER_PUBLISH_TASK,
                CommonResultBean.class, this, "task_id", "1".equals(modifyFlag) ? taskId : null, "class_id", classId,
                "can_reply", canReply, "leader_id", leaderId, "task_name", title, "task_desc", desc,
                "task_info", taskInfo);
    }

    public void uploadFile(String classId, String leaderId, File file) {
        // Built by hand because OrgRequest only posts JSON; the first three fields are the ones
        // OrgRequest adds.
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", CommonUtils.appHelper.getCustomerId());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        params.put("class_id", classId);
        params.put("leader_id", leaderId);
        // Results reach the view through the main looper, so the view calls run on the UI thread
        // whatever thread the callback runs on.
        final Handler main = new Handler(Looper.getMainLooper());
        HttpHelper.uploadFile(ApiPaths.prefixBaseUrl(ApiPaths.ORG_LEADER_UPLOAD_FILE), "uploadfile", file, params,
                new AbstractResultCallback() {
                    @Override
                    public void success(JsonObject json) {
                        // Parsed on the callback's thread; only the view call is posted.
                        UploadFileResultBean ans = JsonManage.getGson().fromJson(json, UploadFileResultBean.class);
                        main.post(() -> {
                            if (view == null) return;
                            // A success whose rlt_data is missing counts as a failed upload, with
                            // a null message.
                            if (ans != null && ans.getRlt_data() != null) view.onUploadSuccess(ans.getRlt_data());
                            else view.onUploadFailed(null);
                        });
                    }

                    @Override
                    public void failure(String message) {
                        main.post(() -> {
                            // HttpHelper's failure text is passed on unchanged.
                            if (view != null) view.onUploadFailed(message);
                        });
                    }
                });
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        if (view == null) return;
        String msg = error != null ? error.msg : null;
        if (ApiPaths.ORG_LEADER_GET_TASK_DETAIL.equals(key)) {
            if (ans instanceof LearnTaskDetailResultBean) view.onTaskDetailLoaded((LearnTaskDetailResultBean) ans);
            else view.onLoadFailed(msg);
        } else if (ans != null) {
            view.onPublishSuccess();
        } else {
            view.onPublishFailed(msg);
        }
    }
}
