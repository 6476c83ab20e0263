/*
 * Exposes a tab container layout and an InsideViewPager for a tabbed course screen.
 */
package app.course.detail;

import android.widget.LinearLayout;

import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.InsideViewPager;

public interface CourseTabView extends IBaseListener {

    public LinearLayout getTabContainer();

    public InsideViewPager getViewPager();

}
