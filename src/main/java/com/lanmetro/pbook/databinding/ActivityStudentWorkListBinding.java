/*
 * Binds the activity_student_work_list layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind, which looks up thirteen child views by
 * id and stores them in final fields of a new instance. Callers can either inflate through this
 * class or pass an already inflated root to bind; on both paths the root must be a LinearLayout,
 * because bind casts it. A lookup that returns null stops binding with a NullPointerException
 * naming the missing id, so a returned instance never holds a null view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityStudentWorkListBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and exposed only through getRoot; bind
   * fills it with the very view it was given, cast to LinearLayout, not with a child found by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Looked up under the id rv, not under an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Looked up under the id view, while viewOne and viewTwo come from v_1 and v_2.
   */
  @NonNull
  public final View viewBlank;

  private ActivityStudentWorkListBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewBlank) {
    this.root = root;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStudentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the root by hand below. The parent is still
    // handed over so that LayoutInflater can give the root layout params of the parent's type. A
    // true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_student_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentWorkListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups run in a fixed order, and findViewById searches the root and all of its descendants.
    // For example, if iv_back, ll_1 and ll_2 are found but ll_empty is not, id still holds
    // R.id.ll_empty when the block is left, and no later id is searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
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

      id = R.id.v_1;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.v_2;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityStudentWorkListBinding((LinearLayout) rootView, ivBack, ll1, ll2, llEmpty,
          refreshLayout, recyclerView, tv1, tv2, tvHint, tvTitle, viewOne, viewTwo, viewBlank);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, which the message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
