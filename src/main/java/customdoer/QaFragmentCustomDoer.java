package customdoer;

import android.content.Context;

import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAActivity;

import app.course.qa.QAController;

/**
 * Keeps the quiz bar of QAActivity in step with a question page: a question that already has an
 * answer, or whose choice is picked, is marked done on the bar.
 */
public class QaFragmentCustomDoer {

    public interface QaFragmentListener {
        Context onGetContext();
    }

    private final QaFragmentListener listener;

    public QaFragmentCustomDoer(QaFragmentListener listener) {
        this.listener = listener;
    }

    private QAController controller() {
        Context context = listener.onGetContext();
        return context instanceof QAActivity ? ((QAActivity) context).controller : null;
    }

    /** A question is shown unanswered on the page: it is marked done when an answer is on record. */
    public void checkTitleModel(String titleModelId) {
        QAController controller = controller();
        if (controller != null && controller.findHomework(titleModelId) != null) {
            controller.markPageCompleted(titleModelId);
        }
    }

    /** A choice of the question has been picked. */
    public void onModelSelected(String titleModelId) {
        QAController controller = controller();
        if (controller != null) {
            controller.markPageCompleted(titleModelId);
        }
    }
}
