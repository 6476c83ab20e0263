package com.lanmetro.pbook.customer.cardswipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A stack of cards from a CardStackAdapter, the adapter's first item on top and the next ones
 * peeking out below it. The top card can be dragged sideways: the SwipeListener hears the
 * direction while it moves (SWIPE_LEFT or SWIPE_RIGHT) and, once it is thrown past a third of the
 * width or swipeCard is called, that the front card was swiped. The listener then removes the item
 * from the adapter.
 */
public class StackCardsView extends FrameLayout {

    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    /** Supplies the cards; directions are SWIPE_LEFT/SWIPE_RIGHT bits. */
    public abstract static class CardStackAdapter {
        private StackCardsView view;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public abstract int getSwipeDirection(int position);

        public abstract int getVisibleCount(int position);

        public abstract int getOverlapOffset(int position);

        public abstract boolean isSwipeEnabled(int position);

        public void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Hears the top card move and be swiped away. */
    public interface SwipeListener {
        void onCardMoved(View contentView, float xPercent, int direction);

        void onCardSwiped(int front);
    }

    private CardStackAdapter adapter;
    private SwipeListener swipeListener;
    private View topCard;
    private float downX;

    public StackCardsView(Context context) {
        super(context);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CardStackAdapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        topCard = null;
        int count = adapter.getCount();
        int visible = count == 0 ? 0 : Math.min(count, adapter.getVisibleCount(0));
        float density = getResources().getDisplayMetrics().density;
        for (int i = visible - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            card.setTranslationY(i * adapter.getOverlapOffset(i) * density);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            topCard = card;
        }
    }

    /** Throws the top card away to the given side, as a finished drag would. */
    public void swipeCard(int direction) {
        if (topCard == null || (adapter.getSwipeDirection(0) & direction) == 0) {
            return;
        }
        if (swipeListener != null) {
            swipeListener.onCardMoved(topCard, direction == SWIPE_LEFT ? -1f : 1f, direction);
            swipeListener.onCardSwiped(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return topCard != null && adapter.isSwipeEnabled(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        int direction = dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if ((adapter.getSwipeDirection(0) & direction) != 0) {
                    topCard.setTranslationX(dx);
                    if (swipeListener != null) {
                        swipeListener.onCardMoved(topCard, dx / Math.max(1, getWidth()), direction);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                topCard.setTranslationX(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                    swipeCard(direction);
                }
                break;
        }
        return true;
    }
}
