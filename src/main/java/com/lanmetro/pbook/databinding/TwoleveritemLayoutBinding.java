/*
 * Wraps the twoleveritem_layout view tree: a RelativeLayout root with author and info TextViews
 * and a radiobtn view of type TwolevercmtRadioBtn from the com.lanmetro.pbook.activity.home
 * package. Callers inflate the layout or pass an existing root to bind, which checks the three
 * children in order and throws on the first that is absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;

public final class TwoleveritemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView info;

  /**
   * This has the same simple name as the type bound by TwoleveritemV2LayoutBinding but is a
   * different class, and the view with id radiobtn must be an instance of this one.
   */
  @NonNull
  public final TwolevercmtRadioBtn radioBtn;

  private TwoleveritemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView info, @NonNull TwolevercmtRadioBtn radioBtn) {
    this.rootView = rootView;
    this.author = author;
    this.info = info;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoleveritemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoleveritemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.twoleveritem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoleveritemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      // A radiobtn view of any other class throws ClassCastException at this cast rather than
      // reaching the null check.
      TwolevercmtRadioBtn radioBtn = (TwolevercmtRadioBtn) rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      return new TwoleveritemLayoutBinding((RelativeLayout) rootView, author, info, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
