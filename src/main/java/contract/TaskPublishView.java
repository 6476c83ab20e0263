package contract;

import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;

import app.base.BaseView;

/**
 * A teacher publishing, editing or copying a learn task.
 */
public interface TaskPublishView extends BaseView {
    void onTaskDetailLoaded(LearnTaskDetailResultBean rltBean);

    void onLoadFailed(String errMsg);

    void onPublishSuccess();

    void onPublishFailed(String errMsg);

    void onUploadSuccess(String url);

    void onUploadFailed(String errMsg);
}
