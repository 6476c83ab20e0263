package presenters;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmetro.pbook.bean.classmanage.TrainingCommentListRltDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import views.CommentView;

/** A completion's comments and likes: posted, listed, liked and taken back; an empty comment is refused. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentPresenterTest {
    private StandInServer server;
    private final List<String> heard = new ArrayList<>();
    private TrainingCommentListRltDataBean comments;

    private final CommentView view = new CommentView() {
        public void onCommentListLoaded(TrainingCommentListRltDataBean dataBean) { comments = dataBean; }
        public void onCommentPosted() { heard.add("posted"); }
        public void onLikeSuccess() { heard.add("liked"); }
        public void onLikeCancelled() { heard.add("unliked"); }
        public void showError(String error) { heard.add("error " + error); }
    };

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", null);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void commentAndLikeACompletion() throws Exception {
        CommentPresenter presenter = new CommentPresenter();
        presenter.attachView(view);
        // A comment of only spaces is refused through showError; heard is empty before this call,
        // so a single entry means that error.
        presenter.postComment("  ", "451", null);
        waitFor(() -> heard.size() == 1);
        assertTrue(heard.get(0).startsWith("error "));

        // The quotes and the backslash must come back from the list unchanged.
        presenter.postComment("Well read, \"Seed\" \\ 2!", "451", null);
        waitFor(() -> heard.contains("posted"));
        presenter.getCommentList(1, "451");
        waitFor(() -> comments != null);
        // The new comment is expected first on page 1 of the list.
        assertEquals("Well read, \"Seed\" \\ 2!", comments.getCommentList().get(0).getComment());

        // Passing "0" brings onLikeSuccess and an admiration_count of 1; passing "1" afterwards
        // brings onLikeCancelled and the count falls back to 0.
        presenter.changeLikeStatus("451", "0");
        waitFor(() -> heard.contains("liked"));
        assertEquals("1", server.store.find("feedbacks", "feedback_id", "451").get("admiration_count").getAsString());
        presenter.changeLikeStatus("451", "1");
        waitFor(() -> heard.contains("unliked"));
        assertEquals("0", server.store.find("feedbacks", "feedback_id", "451").get("admiration_count").getAsString());
    }
}
