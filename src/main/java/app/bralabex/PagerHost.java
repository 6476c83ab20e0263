package app.bralabex;

import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.List;

/**
 * What BralabexPagerDoer reads from the listen-music screen: its pager, the song beans and the
 * position to start at.
 */
public interface PagerHost extends IBaseListener {
    ViewPager getViewPager();

    List<BralabexBean> getBeans();

    AudioListBtnManager getBtnManager();

    Integer getCurrentPosition();
}
