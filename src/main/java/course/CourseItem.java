package course;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import ui.tree.ListItem;

/**
 * A course row of the music and video lists (view type 1): its header data in info, its steps as
 * sub-items that show when it is expanded. isEmpty marks the first course, whose top divider is
 * hidden.
 */
public class CourseItem extends AbstractExpandableItem<StepItem> implements ListItem {

    public boolean isEmpty;

    private StepItem info;

    public StepItem getInfo() {
        return info;
    }

    public void setInfo(StepItem info) {
        this.info = info;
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
