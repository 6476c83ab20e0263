/*
 * Wraps the inflated newspaperlist layout, whose root is a LinearLayout, and keeps direct
 * references to fourteen child views plus a nested binding for the clock subtree, so callers never
 * search the tree themselves. Both inflate methods build the view tree and pass it to bind. bind
 * looks up every required id in a fixed order, then either builds the binding through the private
 * constructor or throws an exception naming the first id it could not find. All fields are final
 * and set once, so a binding reflects the tree as it was when bind ran.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathListView;

public final class NewspaperlistBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot, typed as the LinearLayout
   * that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the subtree under id clock rather than a plain view, so the clock's own
   * children are reached through this object.
   */
  @NonNull
  public final ClockNewBinding clock;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final PathListView huiLifeList;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final ImageView nonelayImg;

  @NonNull
  public final ImageView rightImg;

  /**
   * Bound from id shuoming, not from an id that matches the field name, so renaming the field does
   * not change the lookup.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView textTipInfo;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private NewspaperlistBinding(@NonNull LinearLayout rootView, @NonNull ClockNewBinding clock,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull PathListView huiLifeList, @NonNull ImageView leftImg, @NonNull ImageView loadingIv,
      @NonNull TextView loadingTv, @NonNull FrameLayout mainView, @NonNull LinearLayout nonelay,
      @NonNull ImageView nonelayImg, @NonNull ImageView rightImg, @NonNull TextView description,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.clock = clock;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.huiLifeList = huiLifeList;
    this.leftImg = leftImg;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.mainView = mainView;
    this.nonelay = nonelay;
    this.nonelayImg = nonelayImg;
    this.rightImg = rightImg;
    this.description = description;
    this.textTipInfo = textTipInfo;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewspaperlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the root itself, which bind needs; any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.newspaperlist, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated, not only one from inflate, but rootView must be a
   * LinearLayout holding every id below.
   */
  @NonNull
  public static NewspaperlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed; later ids are never checked once one is missing.
    missingId: {
      id = R.id.clock;
      View clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }
      // The found clock view goes to ClockNewBinding.bind before the remaining lookups continue.
      ClockNewBinding binding_clock = ClockNewBinding.bind(clock);

      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hui_life_list;
      // findViewById infers its return type from this declaration, so a view with this id that is
      // not a PathListView raises ClassCastException on this line instead of breaking out.
      PathListView huiLifeList = rootView.findViewById(id);
      if (huiLifeList == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.nonelayimg;
      ImageView nonelayImg = rootView.findViewById(id);
      if (nonelayImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // The cast is not checked at compile time, so a root that is not a LinearLayout throws
      // ClassCastException here even after all lookups succeed.
      return new NewspaperlistBinding((LinearLayout) rootView, binding_clock, defaultAnimBg,
          desktopTaskbar, headerLeft, headerText, huiLifeList, leftImg, loadingIv, loadingTv,
          mainView, nonelay, nonelayImg, rightImg, description, textTipInfo);
    }
    // Example: if header_text is absent, lookups for clock through header_left succeed, the break
    // leaves id as R.id.header_text, and getResourceName turns it into a name of the form
    // package:id/header_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller receives either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
