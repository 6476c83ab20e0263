package cacheitem;

import com.lanmetro.pbook.bean.home.myvideocachelist.MVCacheContextBean;

import ui.tree.BaseItem;
import ui.tree.ListItem;

/**
 * A course row of the offline video list (view type 1): the course in course, its cached videos
 * as sub-items. isFirst marks the first course, whose top divider is hidden.
 */
public class CacheCourseItem extends BaseItem<MVCacheContextBean> implements ListItem {

    public boolean isFirst;

    private MVCacheContextBean course;

    public MVCacheContextBean getCourse() {
        return course;
    }

    public void setCourse(MVCacheContextBean course) {
        this.course = course;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
