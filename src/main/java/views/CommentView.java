/*
 * Screen callbacks for a task completion's comments: the loaded list, a posted comment, a like set
 * or cancelled, and errors.
 */
package views;

import com.lanmetro.pbook.bean.classmanage.TrainingCommentListRltDataBean;

import app.base.BaseView;

/**
 * A task completion's comments and likes.
 */
public interface CommentView extends BaseView {
    void onCommentListLoaded(TrainingCommentListRltDataBean dataBean);

    void onCommentPosted();

    void onLikeSuccess();

    void onLikeCancelled();

    void showError(String error);
}
