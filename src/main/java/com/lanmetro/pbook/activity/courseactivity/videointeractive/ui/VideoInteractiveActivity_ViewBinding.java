/*
 * Binds the activity's pager to its vp field and clears it again. The one-argument constructor
 * looks views up under the window's decor view and passes that to the two-argument constructor,
 * which fills vp. unbind nulls both the target and vp.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class VideoInteractiveActivity_ViewBinding implements Unbinder {
    private VideoInteractiveActivity target;

    @UiThread
    public VideoInteractiveActivity_ViewBinding(VideoInteractiveActivity videoInteractiveActivity) {
        this(videoInteractiveActivity, videoInteractiveActivity.getWindow().getDecorView());
    }

    @UiThread
    public VideoInteractiveActivity_ViewBinding(VideoInteractiveActivity videoInteractiveActivity, View view) {
        this.target = videoInteractiveActivity;
        videoInteractiveActivity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoInteractiveActivity videoInteractiveActivity = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (videoInteractiveActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoInteractiveActivity.vp = null;
    }
}
