package com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;

/**
 * A ListView whose rows have a menu (built by a SwipeMenuCreator): swiping a row to the left
 * takes the menu's first item (index 0, the delete entry the screens add) for that row and reports
 * it to the OnMenuItemClickListener. Rows the adapter marks as not swipeable keep still.
 */
public class SwipeMenuListView extends ListView {

    /** Told the row position, its menu and the index of the menu item taken. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final float swipeDistance;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDistance = Math.max(ViewConfiguration.get(context).getScaledTouchSlop() * 4,
                48 * context.getResources().getDisplayMetrics().density);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (downPosition != INVALID_POSITION && -dx >= swipeDistance
                        && Math.abs(ev.getY() - downY) < -dx && swipeEnabled(downPosition)) {
                    int position = downPosition;
                    downPosition = INVALID_POSITION;
                    if (menuCreator != null && onMenuItemClickListener != null) {
                        SwipeMenu menu = new SwipeMenu(getContext());
                        menuCreator.create(menu);
                        onMenuItemClickListener.onMenuItemClick(position, menu, 0);
                    }
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean swipeEnabled(int position) {
        return !(getAdapter() instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) getAdapter()).getSwipEnableByPosition(position);
    }
}
