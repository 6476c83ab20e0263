/*
 * Connects WordMemPage to SimpleWordMemActivity through PagerHost. Every hook of the page asks the
 * host again on each call, so nothing from the activity is cached here. Sounds, page turns and
 * statistics go to the activity the host returns at that moment.
 */
package wordmem;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.lanmetro.pbook.activity.courseactivity.simplewordmem.SimpleWordMemActivity;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemRltStatisBean;

import java.util.Map;

import view2.WordMemPage;

/**
 * A learning page of SimpleWordMemActivity (see WordMemPage).
 */
public class Group1Presenter extends WordMemPage {

    public interface PagerHost {
        SimpleWordMemActivity getWordMemActivity();

        RelativeLayout getBgLayout();

        WordMemPageBean getPageBean();

        /**
         * False holds back a test page's asking: the pending ask re-checks every 300 ms until this
         * turns true.
         */
        boolean isVisibleToUser();
    }

    protected final PagerHost host;

    public Group1Presenter(PagerHost host) {
        this.host = host;
    }

    @Override
    protected Activity getHostActivity() {
        return host.getWordMemActivity();
    }

    @Override
    protected RelativeLayout getLayout() {
        return host.getBgLayout();
    }

    @Override
    protected WordMemPageBean getBean() {
        return host.getPageBean();
    }

    @Override
    protected boolean isShownToUser() {
        return host.isVisibleToUser();
    }

    @Override
    protected void playAudio(String url) {
        SimpleWordMemActivity activity = host.getWordMemActivity();
        // The activity turns the url into a program, which its audio manager then plays.
        activity.audioManager.playProgram(activity.createProgram(url));
    }

    @Override
    protected void playYes() {
        host.getWordMemActivity().playYesSound();
    }

    @Override
    protected void playNo() {
        host.getWordMemActivity().playNoSound();
    }

    @Override
    protected void playReady() {
        host.getWordMemActivity().playReadySound();
    }

    @Override
    protected void goNext() {
        // Reached from a learning page's next button and after a test page's last word; it moves
        // the activity to its next page.
        host.getWordMemActivity().goNextPage();
    }

    @Override
    protected Map<String, WordMemRltStatisBean> getStats() {
        // Map keyed by word text, which the page fills as words are asked and marks as known on
        // right first taps.
        return host.getWordMemActivity().resultStats;
    }
}
