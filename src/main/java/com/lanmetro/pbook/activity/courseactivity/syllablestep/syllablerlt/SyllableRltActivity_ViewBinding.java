/*
 * Connects the activity's view fields to the views of a layout by id, and clears them again. Each
 * lookup uses findRequiredViewAsType, so a missing id or a view of another type fails during
 * construction. unbind nulls every field and may run only once.
 */
package com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lanmetro.pbook.R;

import pl.droidsonroids.gif.GifImageView;

public class SyllableRltActivity_ViewBinding implements Unbinder {
  private SyllableRltActivity target;

  @UiThread
  public SyllableRltActivity_ViewBinding(SyllableRltActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyllableRltActivity_ViewBinding(SyllableRltActivity target, View source) {
    this.target = target;

    // Each field is assigned from its layout id in the order the fields are declared.
    target.apple1 = Utils.findRequiredViewAsType(source, R.id.apple1, "field 'apple1'", ImageView.class);
    target.apple2 = Utils.findRequiredViewAsType(source, R.id.apple2, "field 'apple2'", ImageView.class);
    target.apple3 = Utils.findRequiredViewAsType(source, R.id.apple3, "field 'apple3'", ImageView.class);
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifimg, "field 'gifImg'", GifImageView.class);
    target.yesbar = Utils.findRequiredViewAsType(source, R.id.yesbar, "field 'yesbar'", BGAProgressBar.class);
    target.yesbartxt = Utils.findRequiredViewAsType(source, R.id.yesbartxt, "field 'yesbartxt'", TextView.class);
    target.layYesProcess = Utils.findRequiredViewAsType(source, R.id.lay_yes_process, "field 'layYesProcess'", RelativeLayout.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", RelativeLayout.class);
    target.nobar = Utils.findRequiredViewAsType(source, R.id.nobar, "field 'nobar'", BGAProgressBar.class);
    target.nobartxt = Utils.findRequiredViewAsType(source, R.id.nobartxt, "field 'nobartxt'", TextView.class);
    target.layNoProcess = Utils.findRequiredViewAsType(source, R.id.lay_no_process, "field 'layNoProcess'", RelativeLayout.class);
    target.layNo = Utils.findRequiredViewAsType(source, R.id.lay_no, "field 'layNo'", RelativeLayout.class);
    target.allbar = Utils.findRequiredViewAsType(source, R.id.allbar, "field 'allbar'", BGAProgressBar.class);
    target.allbartxt = Utils.findRequiredViewAsType(source, R.id.allbartxt, "field 'allbartxt'", TextView.class);
    target.layAllProcess = Utils.findRequiredViewAsType(source, R.id.lay_all_process, "field 'layAllProcess'", RelativeLayout.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", RelativeLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllableRltActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails even if nulling is
    // interrupted.
    this.target = null;

    target.apple1 = null;
    target.apple2 = null;
    target.apple3 = null;
    target.gifImg = null;
    target.yesbar = null;
    target.yesbartxt = null;
    target.layYesProcess = null;
    target.layYes = null;
    target.nobar = null;
    target.nobartxt = null;
    target.layNoProcess = null;
    target.layNo = null;
    target.allbar = null;
    target.allbartxt = null;
    target.layAllProcess = null;
    target.layAll = null;
    target.nextBtn = null;
  }
}
