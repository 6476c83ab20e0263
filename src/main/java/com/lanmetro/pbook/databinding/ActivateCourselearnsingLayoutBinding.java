/*
 * Gives typed access to the five child views of the activate_courselearnsing_layout layout, among
 * them a MyScrollView and a LinearLayout named dynamiclay. A holder comes either from inflate,
 * which builds the tree and then calls bind, or from bind on an existing tree. bind casts the root
 * to LinearLayout and checks each child for null in the order listed, stopping at the first one
 * that is absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyScrollView;

public final class ActivateCourselearnsingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final LinearLayout dynamiclay;

  @NonNull
  public final RelativeLayout headlay;

  @NonNull
  public final ImageView imgBg;

  /**
   * Cast from the view found under R.id.scrollView, so that view must be a MyScrollView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  private ActivateCourselearnsingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closebtn, @NonNull LinearLayout dynamiclay,
      @NonNull RelativeLayout headlay, @NonNull ImageView imgBg,
      @NonNull MyScrollView scrollView) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.dynamiclay = dynamiclay;
    this.headlay = headlay;
    this.imgBg = imgBg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateCourselearnsingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCourselearnsingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_courselearnsing_layout, parent, false);
    // The root is attached only after inflation with attachToParent false, so it is added once and
    // bind receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateCourselearnsingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = (ImageView) rootView.findViewById(id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.dynamiclay;
      LinearLayout dynamiclay = (LinearLayout) rootView.findViewById(id);
      if (dynamiclay == null) {
        break missingId;
      }

      id = R.id.headlay;
      RelativeLayout headlay = (RelativeLayout) rootView.findViewById(id);
      if (headlay == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = (MyScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivateCourselearnsingLayoutBinding((LinearLayout) rootView, closebtn,
          dynamiclay, headlay, imgBg, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
