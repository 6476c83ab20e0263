/*
 * Mutable holder for one drag in progress: the dragged image view, its group position and the
 * index of the dragged item. Each field is set and read on its own, and nothing keeps the three
 * consistent with each other.
 */
package app.grouping;

import com.lanmetro.pbook.activity.courseactivity.groupingcourse.DragImageView;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePositon;

public class GroupingDragState {
    private DragImageView dragImageView;
    private GroupingCoursePositon groupPosition;

    /**
     * 当前拖动的 item
     */
    private int position = -1;

    public DragImageView getDragImageView() {
        return dragImageView;
    }

    public int getPosition() {
        return position;
    }

    public GroupingCoursePositon getGroupPosition() {
        return groupPosition;
    }

    public void setDragImageView(DragImageView dragImageView) {
        this.dragImageView = dragImageView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setGroupPosition(GroupingCoursePositon groupPosition) {
        this.groupPosition = groupPosition;
    }
}
