package contract;

import app.base.BaseView;

/**
 * Completing a learn task with text and one picture, recording or video.
 */
public interface TaskCompleteEditView extends BaseView {
    void onPublishSuccess();

    void showError(String msg);
}
