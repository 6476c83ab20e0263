/*
 * Gives typed, non-null handles to the nine views of the activity_puzzle_layout resource and to
 * its LinearLayout root. Both inflate methods end in bind, the only place an instance is built.
 * bind looks each view up under the given root in a fixed order and either returns a fully filled
 * binding or throws. Every field is final and set once by the private constructor, so a binding
 * never changes after bind returns.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPuzzleLayoutBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it; its type is LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final RelativeLayout passBackground;

  @NonNull
  public final ImageView mbImage;

  /**
   * The view under pager must be a NoScrollViewPager, not just any ViewPager, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ImageView passGoodJob;

  @NonNull
  public final ImageView passOk;

  @NonNull
  public final ImageView passRestart;

  @NonNull
  public final TextView text1;

  private ActivityPuzzleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull GifImageView gifImage, @NonNull RelativeLayout passBackground,
      @NonNull ImageView mbImage, @NonNull NoScrollViewPager pager, @NonNull ImageView passGoodJob,
      @NonNull ImageView passOk, @NonNull ImageView passRestart, @NonNull TextView text1) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.gifImage = gifImage;
    this.passBackground = passBackground;
    this.mbImage = mbImage;
    this.pager = pager;
    this.passGoodJob = passGoodJob;
    this.passOk = passOk;
    this.passRestart = passRestart;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added afterwards only if
   * attachToParent is true, so otherwise parent only supplies layout params; attachToParent true
   * with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_puzzle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, so if both img1 and txt1 were
   * absent only img1 would be reported. A found view is checked only by its type: a wrong class
   * throws ClassCastException at the assignment, and a root that is not a LinearLayout fails the
   * cast in the return.
   */
  @NonNull
  public static ActivityPuzzleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img3;
      GifImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.lay_pass_bg;
      RelativeLayout passBackground = rootView.findViewById(id);
      if (passBackground == null) {
        break missingId;
      }

      id = R.id.mb;
      ImageView mbImage = rootView.findViewById(id);
      if (mbImage == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pass_goodjob;
      ImageView passGoodJob = rootView.findViewById(id);
      if (passGoodJob == null) {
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

      id = R.id.txt1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new ActivityPuzzleLayoutBinding((LinearLayout) rootView, firstImage, gifImage,
          passBackground, mbImage, pager, passGoodJob, passOk, passRestart, text1);
    }
    // Reached only through a break, so the stored id is the one that failed; getResourceName gives
    // a package:type/entry name, so a missing pass_ok ends the message with id/pass_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
