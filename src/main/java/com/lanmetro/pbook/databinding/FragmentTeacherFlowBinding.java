/*
 * Gives typed access to the views of the fragment_teacher_flow layout, whose root is a
 * FrameLayout. Either inflate overload creates the tree and delegates to bind. bind looks up seven
 * children by id in a fixed order and builds the unchanging holder only when all of them are
 * present; otherwise it throws an exception naming the first id not found. Two fields use
 * app-specific view classes, so the layout must declare views of those classes, or subclasses,
 * under their ids.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.customer.RoundImageView;

public final class FragmentTeacherFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as RoundImageView, so the view under iv_header must be that class or a subclass. The
   * generic findViewById casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The same rule applies to SpanTextView under tv_teacher_point.
   */
  @NonNull
  public final SpanTextView tvTeacherPoint;

  /**
   * Typed only as View, so any kind of view under v_bg or v_line is accepted.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  private FragmentTeacherFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBg, @NonNull RoundImageView ivHeader,
      @NonNull TextView tvTeacherName, @NonNull SpanTextView tvTeacherPoint, @NonNull View vBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherPoint = tvTeacherPoint;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_flow, parent, false);
    // Inflating with attachToRoot true would return the parent rather than the new root, so the
    // root is added here afterwards and bind still receives the root itself. A null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherFlowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Lookups run from cl_bottom to v_line; a null from any of them skips the rest and the
    // construction, leaving id set to that lookup for the message below.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_point;
      SpanTextView tvTeacherPoint = rootView.findViewById(id);
      if (tvTeacherPoint == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a tree with another root
      // type passes every lookup and then throws ClassCastException.
      return new FragmentTeacherFlowBinding((FrameLayout) rootView, clBottom, ivBg, ivHeader,
          tvTeacherName, tvTeacherPoint, vBg, vLine);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
