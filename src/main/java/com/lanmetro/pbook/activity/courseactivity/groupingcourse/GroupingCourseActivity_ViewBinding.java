/*
 * Connects the activity's ten @BindView fields to views in the layout. Each lookup finds a view by
 * id under the source view, checks its type and assigns it to the matching field; if the view is
 * missing or of another type, it fails with that field's description. The one-argument constructor
 * searches from the window's decor view. unbind clears the target and every bound field, and a
 * second call throws because the target is already null.
 */
package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import butterknife.internal.Utils;

public class GroupingCourseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private GroupingCourseActivity target;

    @UiThread
    public GroupingCourseActivity_ViewBinding(GroupingCourseActivity target) {
        // Searching from the decor view covers every view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupingCourseActivity_ViewBinding(GroupingCourseActivity target, View source) {
        this.target = target;

        // These lookups succeed only after setContentView has inflated the layout, which is why
        // the activity binds right after it.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.timelay = Utils.findRequiredViewAsType(source, R.id.timelay, "field 'timelay'",
                RelativeLayout.class);
        target.timetxt = Utils.findRequiredViewAsType(source, R.id.timetxt, "field 'timetxt'", TextView.class);
        target.txt_acctime = Utils.findRequiredViewAsType(source, R.id.txt_acctime, "field 'txt_acctime'",
                TextView.class);
        target.lay_pass_bg = Utils.findRequiredViewAsType(source, R.id.lay_pass_bg, "field 'lay_pass_bg'",
                RelativeLayout.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.pass_ok = Utils.findRequiredViewAsType(source, R.id.pass_ok, "field 'pass_ok'", ImageView.class);
        target.pass_restart = Utils.findRequiredViewAsType(source, R.id.pass_restart, "field 'pass_restart'",
                ImageView.class);
        target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupingCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above fails on any later call.
        this.target = null;

        // The activity no longer holds the views after unbind.
        target.pager = null;
        target.img1 = null;
        target.timelay = null;
        target.timetxt = null;
        target.txt_acctime = null;
        target.lay_pass_bg = null;
        target.img4 = null;
        target.pass_ok = null;
        target.pass_restart = null;
        target.mb = null;
    }
}
