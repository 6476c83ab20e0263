/*
 * Holds from and to DragPos values, a pinned flag, title.
 */
package app.drag;

import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPos;

public class DragState {
    public DragPos from, to;
    public boolean pinned = false;
    public String title;
}
