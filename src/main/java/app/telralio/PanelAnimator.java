/*
 * Slides a LinearLayout up out of sight or down into place with translate animations measured in
 * its own height. It can also hide the layout at once without animating.
 */
package app.telralio;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 抽屉动画逻辑
 */
public class PanelAnimator
{
    public Context context;

    public PanelAnimator(Context context)
    {
        this.context = context;
    }

    /**
     * 隐藏指定layout
     */
    public void slideUpAndHide(final LinearLayout layout)
    {
        // Brought to the front and made visible first, so the slide can be seen even if the layout
        // was gone.
        layout.bringToFront();
        layout.setVisibility(View.VISIBLE);

        // Moves from its place up by its full height (0 to -1 of its own height) over 600 ms.
        TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1f);
        ani.setDuration(600);
        ani.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is set to GONE only after the slide ends, so it stays visible while
                // it moves.
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        layout.startAnimation(ani);
    }

    /**
     * Hides the layout at once, with no animation.
     */
    public void hideLayout(LinearLayout layout)
    {
        layout.bringToFront();
        layout.setVisibility(View.GONE);
    }

    /**
     * 展示指定layout
     */
    public void slideDownAndShow(final LinearLayout layout)
    {
        layout.bringToFront();
        layout.setVisibility(View.VISIBLE);

        // Starts one full height above its place and slides down into it over 500 ms. No end
        // listener is needed because visibility is already VISIBLE.
        TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1f,Animation.RELATIVE_TO_SELF,0f);
        ani.setDuration(500);
        layout.startAnimation(ani);
    }
}
