/*
 * Holds typed references to thirteen views of the activity_student_work layout, whose top element
 * is a RelativeLayout. Callers get an instance through inflate or bind, and inflate only builds
 * the tree and hands it to bind. bind looks up the views one by one in field order, stops and
 * throws at the first one missing, and otherwise passes all of them with the root to the private
 * constructor. Nothing is looked up again later, because the fields are final references fixed at
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lanmetro.pbook.R;

public final class ActivityStudentWorkBinding implements ViewBinding {
  /**
   * getRoot returns this reference unchanged. bind casts its argument to RelativeLayout, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup, and only its
   * absence can make bind fail here.
   */
  @NonNull
  public final View view;

  @NonNull
  public final WheelPicker wp;

  /**
   * The only caller is bind, which has already ensured every argument is non-null. The constructor
   * itself checks nothing.
   */
  private ActivityStudentWorkBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitle, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llTitle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rv,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View view, @NonNull WheelPicker wp) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llEmpty = llEmpty;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rl = rl;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.view = view;
    this.wp = wp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater give the root that parent's
    // kind of layout params, while the line below makes the attach decision. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_student_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets each failed check jump past the return to the throw below, with id still
    // holding the value assigned just before that check.
    missingId: {
      id = R.id.cv;
      // findViewById matches rootView itself or a descendant with the id, or returns null. The
      // typed local adds a cast, so a view of the wrong class throws ClassCastException instead of
      // breaking out.
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wp;
      WheelPicker wp = rootView.findViewById(id);
      if (wp == null) {
        break missingId;
      }

      return new ActivityStudentWorkBinding((RelativeLayout) rootView, cv, ivBack, ivTitle,
          llEmpty, llTitle, refreshLayout, rl, rlHeader, rv, tvHint, tvTitle, view, wp);
    }
    // Example: if every view before tv_title was found but tv_title was not, id is R.id.tv_title
    // here and the message ends in id/tv_title. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
