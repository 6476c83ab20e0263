/*
 * JSON requests go through OrgRequest, carry the target id with product type 31 and answer in
 * onAfterNet. A comment with voice leaves that path: it is sent as a multipart upload with the
 * same fields to the comment-add URL, and its result goes straight to the view on the main thread.
 * onAfterNet checks for null first, then matches the list answer by type, then the other answers
 * by key.
 */
package presenters;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.TrainingCommentListRltDataBean;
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
import presenter.OrgRequest;
import views.CommentView;

/**
 * Comments of a task completion (product type 31): the list (systemutil/common/commentlist), a
 * text or voice comment (commentadd, the voice as the file "uploadfile") and the like
 * (admire / admiredel).
 */
public class CommentPresenter extends BasePresenter<CommentView> implements INetinfo2Listener {
    /**
     * Sent as product_type on every request made here, JSON posts and the voice upload alike.
     */
    static final String PRODUCT_TYPE = "31";

    /** The comment list's answer. */
    public static class CommentListResult extends Response {
        private TrainingCommentListRltDataBean rlt_data;

        public TrainingCommentListRltDataBean getRlt_data() {
            return rlt_data;
        }
    }

    public void getCommentList(int page, String targetId) {
        // Ten comments a page; the caller's page number is sent as text.
        OrgRequest.post(ApiPaths.COMMON_COMMENT_LIST, CommentListResult.class, this, "product_detail_id", targetId,
                "product_type", PRODUCT_TYPE, "page_id", String.valueOf(page), "count", "10");
    }

    /** A text comment, or with voice a recorded one. */
    public void postComment(String text, String targetId, File voice) {
        // Without voice, the comment goes as JSON and answers to onAfterNet under the comment-add
        // key.
        if (voice == null) {
            OrgRequest.post(ApiPaths.COMMON_COMMENT_ADD, CommonResultBean.class, this, "product_detail_id", targetId,
                    "product_type", PRODUCT_TYPE, "comment", text);
            return;
        }
        // The upload cannot use OrgRequest, so the base fields OrgRequest would add are put in by
        // hand next to the comment fields.
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", CommonUtils.appHelper.getCustomerId());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        params.put("product_detail_id", targetId);
        params.put("product_type", PRODUCT_TYPE);
        params.put("comment", text);
        // Both upload results are posted to the main looper before the view is touched, whatever
        // thread HttpHelper calls back on.
        final Handler main = new Handler(Looper.getMainLooper());
        HttpHelper.uploadFile(ApiPaths.prefixBaseUrl(ApiPaths.COMMON_COMMENT_ADD), "uploadfile", voice, params,
                new AbstractResultCallback() {
                    @Override
                    public void success(JsonObject json) {
                        // The upload's answer body is not read; any success callback counts as
                        // posted.
                        main.post(() -> {
                            if (view != null) view.onCommentPosted();
                        });
                    }

                    @Override
                    public void failure(String message) {
                        main.post(() -> {
                            if (view != null) view.showError(message);
                        });
                    }
                });
    }

    /** likeState "1" (liked) takes the like back, anything else likes. */
    public void changeLikeStatus(String targetId, String likeState) {
        // A likeState of "1" posts to admire-delete; anything else, null included, posts to
        // admire. The answer's key then tells onAfterNet which view method to call.
        OrgRequest.post("1".equals(likeState) ? ApiPaths.COMMON_ADMIRE_DELETE : ApiPaths.SYSTEMUTIL_COMMON_ADMIRE,
                CommonResultBean.class, this, "product_detail_id", targetId, "product_type", PRODUCT_TYPE);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        if (view == null) return;
        // Null is checked first, so a failed list, comment, like or unlike all show the same error
        // path.
        if (ans == null) {
            view.showError(error != null ? error.msg : null);
        } else if (ans instanceof CommentListResult) {
            view.onCommentListLoaded(((CommentListResult) ans).getRlt_data());
        } else if (ApiPaths.COMMON_COMMENT_ADD.equals(key)) {
            view.onCommentPosted();
        } else if (ApiPaths.SYSTEMUTIL_COMMON_ADMIRE.equals(key)) {
            view.onLikeSuccess();
        } else if (ApiPaths.COMMON_ADMIRE_DELETE.equals(key)) {
            view.onLikeCancelled();
        }
    }
}
