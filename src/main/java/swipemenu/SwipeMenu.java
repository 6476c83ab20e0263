package swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a swiped row's menu, in the order they were added (index 0 first).
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
