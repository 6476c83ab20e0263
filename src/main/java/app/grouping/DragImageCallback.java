/*
 * Lets the host decide, for each dragged image view, whether a drag may start and whether a drop
 * is accepted.
 */
package app.grouping;

import com.lanmetro.pbook.activity.courseactivity.groupingcourse.DragImageView;

public interface DragImageCallback {
    /**
     * 是否允许拖拽
     */
    boolean isDragAllowed(DragImageView dragImage);

    /**
     * 是否允许放下
     */
    boolean isDropAllowed(DragImageView dragImage);
}
