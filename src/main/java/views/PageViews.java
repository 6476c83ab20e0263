package views;

import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;

/**
 * The views of a word-memory page; PageInfo is what a PadViewer row is drawn from: the activity
 * that shows the page and the page's data.
 */
public class PageViews {

    public static class PageInfo {
        private final WordMemoryActivity activity;
        private final WordMemPageBean pageBean;

        public PageInfo(WordMemoryActivity activity, WordMemPageBean pageBean) {
            this.activity = activity;
            this.pageBean = pageBean;
        }

        public WordMemoryActivity getActivity() {
            return activity;
        }

        public WordMemPageBean getPageBean() {
            return pageBean;
        }
    }
}
