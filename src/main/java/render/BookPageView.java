package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.animation.ValueAnimator;

import telralio.render.PageCallback;

/**
 * The picture book's page: a press on the right half turns to the next page, one on the left
 * half back to the previous. While a page turns, the turning page (turnBitmap) slides over the
 * page behind it; a turn completes on release unless it was dragged back past its start.
 */
public class BookPageView extends PageCallback {

    /** What the page view asks of the reader screen. */
    public interface PageHost {
        /** The page now shown has settled: its audio plays. */
        void playCurrentAudio();
    }

    public boolean firstPageReady = false;
    public boolean flipping = false;
    public Bitmap turnBitmap;

    private final int width;
    private final int height;
    private PageHost host;
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private final Paint edgePaint = new Paint();

    private float downX = -1;
    private float touchX;
    private boolean backward = false;
    private boolean turning = false;
    /** After a completed turn the page behind is the one shown. */
    private boolean showBack = false;
    private float progress = 0;
    private ValueAnimator animator;

    public BookPageView(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        edgePaint.setColor(Color.argb(80, 0, 0, 0));
    }

    public void setHost(PageHost host) {
        this.host = host;
    }

    /** The page shown (front) and the page behind it (back). */
    public void setBitmaps(Bitmap front, Bitmap back) {
        frontBitmap = front;
        backBitmap = back;
    }

    /** True when the last press was on the left half, so it turns back a page. */
    public boolean isFirstLayShown() {
        return backward;
    }

    /** True unless the page was dragged back past where the press began. */
    public boolean isIdle() {
        return !turning || (backward ? touchX >= downX : touchX <= downX);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // the side of a press is known before the screen's touch listener asks for it
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            backward = event.getX() < width / 2f;
        }
        return super.dispatchTouchEvent(event);
    }

    public void onTouchDown(float x, float y) {
        if (animator != null) {
            animator.end();
        }
        downX = x;
        touchX = x;
        backward = x < width / 2f;
    }

    /** A turn begins: the page being turned is turnBitmap. */
    public void prepareTurn() {
        turning = true;
        showBack = false;
        progress = 0;
    }

    public boolean handleTouch(MotionEvent event) {
        if (!turning) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                progress = Math.min(1f, Math.abs(touchX - downX) / width);
                flipping = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = event.getX();
                finishTurn(isIdle());
                break;
            default:
                break;
        }
        return true;
    }

    private void finishTurn(final boolean complete) {
        animator = ValueAnimator.ofFloat(progress, complete ? 1f : 0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                progress = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                turning = false;
                flipping = false;
                if (complete) {
                    showBack = true;
                    if (host != null) {
                        host.playCurrentAudio();
                    }
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onPageReady() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (firstPageReady && pageDrawn) {
            firstPageReady = false;
            if (host != null) {
                host.playCurrentAudio();
            }
        }
        if (!turning || turnBitmap == null || backBitmap == null) {
            Bitmap shown = showBack ? backBitmap : frontBitmap;
            if (shown != null) {
                canvas.drawBitmap(shown, 0, 0, null);
            }
            return;
        }
        // forward: the page slides out to the left over the next page; backward: the previous
        // page slides in from the left over the page shown
        if (backward) {
            float left = -width + progress * width;
            canvas.drawBitmap(turnBitmap, 0, 0, null);
            canvas.drawBitmap(backBitmap, left, 0, null);
            canvas.drawRect(left + width, 0, left + width + 8, height, edgePaint);
        } else {
            float left = -progress * width;
            canvas.drawBitmap(backBitmap, 0, 0, null);
            canvas.drawBitmap(turnBitmap, left, 0, null);
            canvas.drawRect(left + width, 0, left + width + 8, height, edgePaint);
        }
    }
}
