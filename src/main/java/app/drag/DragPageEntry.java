/*
 * Holds a DragPos together with a DragPageItemBean, with no behaviour.
 */
package app.drag;

import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPos;
import com.lanmetro.pbook.bean.course.dragpage.DragPageItemBean;

public class DragPageEntry {
    public DragPos pos;
    public DragPageItemBean item;
}
