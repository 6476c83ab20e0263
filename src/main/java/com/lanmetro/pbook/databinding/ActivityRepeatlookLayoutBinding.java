/*
 * Binds the activity_repeatlook_layout resource, whose root is a LinearLayout. Four of its six
 * fields are themselves bindings: bind finds each include's root view by id and passes it to that
 * type's own bind. The pager and scrollView are plain views. The inflate methods create the layout
 * and delegate to bind. The result is an immutable set of handles, returned once every lookup has
 * succeeded.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;

public final class ActivityRepeatlookLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding built from the view under headerlay, not the view itself; the other included
   * parts (linepot, submit, teacherView) are held the same way.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomLinepotLayoutBinding linepot;

  /**
   * A plain androidx ViewPager; any view class found under pager that is not one throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RepeatreadSubmitLayoutBinding submit;

  @NonNull
  public final TeachereviewsLayoutBinding teacherView;

  private ActivityRepeatlookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull CustomLinepotLayoutBinding linepot,
      @NonNull ViewPager pager, @NonNull ScrollView scrollView,
      @NonNull RepeatreadSubmitLayoutBinding submit,
      @NonNull TeachereviewsLayoutBinding teacherView) {
    this.rootView = rootView;
    this.header = header;
    this.linepot = linepot;
    this.pager = pager;
    this.scrollView = scrollView;
    this.submit = submit;
    this.teacherView = teacherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatlookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never done by inflation; addView runs afterwards only for attachToParent true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityRepeatlookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repeatlook_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatlookLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each included part is checked against null first and only then wrapped, so an absent include
    // reports its own id here.
    missingId: {
      id = R.id.headerlay;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if it throws, linepotlay and every later id
      // are never looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.linepotlay;
      View linepot = rootView.findViewById(id);
      if (linepot == null) {
        break missingId;
      }
      CustomLinepotLayoutBinding binding_linepot = CustomLinepotLayoutBinding.bind(linepot);

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitlay;
      View submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }
      RepeatreadSubmitLayoutBinding binding_submit = RepeatreadSubmitLayoutBinding.bind(submit);

      id = R.id.teacherviewlay;
      View teacherView = rootView.findViewById(id);
      if (teacherView == null) {
        break missingId;
      }
      TeachereviewsLayoutBinding binding_teacherView = TeachereviewsLayoutBinding.bind(teacherView);

      // The nested bindings, not their root views, go to the constructor, so callers reach
      // included children through header, linepot, submit and teacherView.
      return new ActivityRepeatlookLayoutBinding((LinearLayout) rootView, binding_header,
          binding_linepot, pager, scrollView, binding_submit, binding_teacherView);
    }
    // For a missing scrollview the message ends with id/scrollview; getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
