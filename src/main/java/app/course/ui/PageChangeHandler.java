/*
 * Connects a MultiViewPager to a host screen through the PagerHost callbacks. consumePendingFlag
 * reads and clears the static StatisHelper.showAdPopup flag, records pageSwitched and calls the
 * host's onFlipRequested. bindPager keeps the host's page label in "current/total" form as pages
 * are selected, asking the host for both the label view and the total text on every selection.
 */
package app.course.ui;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.stats.StatisHelper;
import app.util2.StringUtil;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.pageview.multipageview.MultiViewPager;

/**
 * ViewPager 翻页处理器 — 待处理标记与页码监听。
 *
 *   - 消费全局待处理标记并回调宿主
 *   - 显示当前页码 (当前页/总页数)
 */
public class PageChangeHandler implements IGxtConstants {

    public interface PagerHost {
        /** 获取页码标签 TextView */
        TextView getPageLabel();

        /** 获取总页数文本 */
        String getPageCountText();

        /** 待处理标记被消费时回调 */
        void onFlipRequested();
    }

    public PagerHost host;
    /** 待处理标记已被消费 */
    public boolean pageSwitched = false;

    public PageChangeHandler(PagerHost host) {
        this.host = host;
    }

    /**
     * 若全局标记已设置，则清除它并回调宿主。
     * @return true 如果标记被消费
     */
    public boolean consumePendingFlag() {
        // The flag is static and shared, so clearing it here means only the first call after it is
        // set returns true; later calls return false until something sets it again.
        if (StatisHelper.showAdPopup) {
            StatisHelper.showAdPopup = false;
            pageSwitched = true;
            host.onFlipRequested();
            return true;
        }
        return false;
    }

    /**
     * 设置 ViewPager 的页面切换监听 (页码同步)。
     */
    public void bindPager(MultiViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) { }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third page with a count text of "10"
                // shows "3/10"; an empty count text leaves the label as it was.
                if (!StringUtil.isStringEmpty(host.getPageCountText())) {
                    host.getPageLabel().setText((position + 1) + "/" + host.getPageCountText());
                }
            }
        });
    }
}
