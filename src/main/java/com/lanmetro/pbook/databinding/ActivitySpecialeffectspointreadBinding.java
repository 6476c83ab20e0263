/*
 * Binds the fourteen views of the activity_specialeffectspointread layout, whose root is a
 * FrameLayout, to typed fields: seven ImageViews, one GifImageView, three RelativeLayouts, two
 * TextViews and a NoScrollViewPager. inflate produces the tree from the layout resource and hands
 * its root to bind. bind resolves the ids one after another and calls the private constructor only
 * when all fourteen are present. A caller therefore receives either a fully populated binding or
 * an exception naming the first absent id. The fields are final and set once, so a binding always
 * refers to the tree it was bound from.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySpecialeffectspointreadBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, this root is a FrameLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Typed as GifImageView from pl.droidsonroids.gif, so the img4 element must be declared as that
   * class or a subclass. A plain ImageView there fails the lookup with a ClassCastException.
   */
  @NonNull
  public final GifImageView img4;

  @NonNull
  public final RelativeLayout indicatorLay;

  @NonNull
  public final RelativeLayout layPassBg;

  @NonNull
  public final ImageView mb;

  /**
   * Typed as NoScrollViewPager, so the pager element in the layout must be of that class for
   * bind's implicit cast to pass.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ImageView passGoodjob;

  @NonNull
  public final ImageView passOk;

  @NonNull
  public final ImageView passRestart;

  @NonNull
  public final RelativeLayout timelay;

  @NonNull
  public final TextView timetxt;

  @NonNull
  public final TextView txtAcctime;

  /**
   * Private; the references are stored as given, and only bind calls this after null-checking
   * every view.
   */
  private ActivitySpecialeffectspointreadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull GifImageView img4, @NonNull RelativeLayout indicatorLay,
      @NonNull RelativeLayout layPassBg, @NonNull ImageView mb, @NonNull NoScrollViewPager pager,
      @NonNull ImageView passGoodjob, @NonNull ImageView passOk, @NonNull ImageView passRestart,
      @NonNull RelativeLayout timelay, @NonNull TextView timetxt, @NonNull TextView txtAcctime) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.indicatorLay = indicatorLay;
    this.layPassBg = layPassBg;
    this.mb = mb;
    this.pager = pager;
    this.passGoodjob = passGoodjob;
    this.passOk = passOk;
    this.passRestart = passRestart;
    this.timelay = timelay;
    this.timetxt = timetxt;
    this.txtAcctime = txtAcctime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the FrameLayout root itself rather than the parent, which
    // bind's cast relies on.
    View root = inflater.inflate(R.layout.activity_specialeffectspointread, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so a missing id throws with the view already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img1;
      // Lookups follow the alphabetical order of the ids, from img1 through txt_acctime, which
      // decides which id is named when several are missing.
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      GifImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.indicator_lay;
      RelativeLayout indicatorLay = rootView.findViewById(id);
      if (indicatorLay == null) {
        break missingId;
      }

      id = R.id.lay_pass_bg;
      RelativeLayout layPassBg = rootView.findViewById(id);
      if (layPassBg == null) {
        break missingId;
      }

      id = R.id.mb;
      ImageView mb = rootView.findViewById(id);
      if (mb == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pass_goodjob;
      ImageView passGoodjob = rootView.findViewById(id);
      if (passGoodjob == null) {
        break missingId;
      }

      id = R.id.pass_ok;
      ImageView passOk = rootView.findViewById(id);
      if (passOk == null) {
        break missingId;
      }

      id = R.id.pass_restart;
      ImageView passRestart = rootView.findViewById(id);
      if (passRestart == null) {
        break missingId;
      }

      id = R.id.timelay;
      RelativeLayout timelay = rootView.findViewById(id);
      if (timelay == null) {
        break missingId;
      }

      id = R.id.timetxt;
      TextView timetxt = rootView.findViewById(id);
      if (timetxt == null) {
        break missingId;
      }

      id = R.id.txt_acctime;
      TextView txtAcctime = rootView.findViewById(id);
      if (txtAcctime == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a layout rooted in any other type throws a
      // ClassCastException here after every view has been found.
      return new ActivitySpecialeffectspointreadBinding((FrameLayout) rootView, img1, img2, img3,
          img4, indicatorLay, layPassBg, mb, pager, passGoodjob, passOk, passRestart, timelay,
          timetxt, txtAcctime);
    }
    // For example, with pager and timetxt both absent, the pager lookup breaks first, so the
    // message ends in id/pager and timetxt is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
