/*
 * Connects WordMemPage to WordMemoryActivity through a Callback. Each of the page's abstract hooks
 * is answered by asking the callback, and the activity is fetched afresh on every call rather than
 * kept. Sounds, page turns and result statistics therefore all go to whatever activity the
 * callback returns at that moment.
 */
package view2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemRltStatisBean;

import java.util.Map;

/**
 * A learning page of WordMemoryActivity (see WordMemPage).
 */
public class Group1Controller extends WordMemPage {

    public interface Callback {
        WordMemoryActivity getWordMemoryActivity();

        RelativeLayout getBgLayout();

        WordMemPageBean getPageBean();

        /**
         * While this is false, a test page does not ask its next word; it checks again every 300
         * ms.
         */
        boolean isUserVisible();
    }

    protected final Callback callback;

    public Group1Controller(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Activity getHostActivity() {
        return callback.getWordMemoryActivity();
    }

    @Override
    protected RelativeLayout getLayout() {
        return callback.getBgLayout();
    }

    @Override
    protected WordMemPageBean getBean() {
        return callback.getPageBean();
    }

    @Override
    protected boolean isShownToUser() {
        return callback.isUserVisible();
    }

    @Override
    protected void playAudio(String url) {
        WordMemoryActivity activity = callback.getWordMemoryActivity();
        // The activity builds a playable program from the url, and its audio manager plays it.
        activity.audioManager.playProgram(activity.createProgram(url));
    }

    @Override
    protected void playYes() {
        callback.getWordMemoryActivity().playYesSound();
    }

    @Override
    protected void playNo() {
        callback.getWordMemoryActivity().playNoSound();
    }

    @Override
    protected void playReady() {
        callback.getWordMemoryActivity().playReadySound();
    }

    @Override
    protected void goNext() {
        callback.getWordMemoryActivity().goNext();
    }

    @Override
    protected Map<String, WordMemRltStatisBean> getStats() {
        // The activity's own map, keyed by word text: the page adds an entry when a word is first
        // asked and updates it on taps.
        return callback.getWordMemoryActivity().rltStats;
    }
}
