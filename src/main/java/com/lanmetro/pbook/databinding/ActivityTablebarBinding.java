/*
 * Binds the activity_tablebar layout, rooted at a LinearLayout, to three parallel groups of views
 * named Learn, Me and Office, each group holding an ImageView, a LinearLayout and a TextView.
 * inflate builds the tree from the layout, attaching it to a parent only on request, and passes
 * the root to bind. bind looks up the nine views by id and returns an instance only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityTablebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three ImageView fields come first, then the three LinearLayouts, then the three TextViews;
   * the constructor and bind keep this same grouping by view type rather than grouping by tab.
   */
  @NonNull
  public final ImageView ivMainTabLearn;

  @NonNull
  public final ImageView ivMainTabMe;

  @NonNull
  public final ImageView ivMainTabOffice;

  @NonNull
  public final LinearLayout llMainTabLearn;

  @NonNull
  public final LinearLayout llMainTabMe;

  @NonNull
  public final LinearLayout llMainTabOffice;

  @NonNull
  public final TextView tvMainTabLearn;

  @NonNull
  public final TextView tvMainTabMe;

  @NonNull
  public final TextView tvMainTabOffice;

  private ActivityTablebarBinding(@NonNull LinearLayout root, @NonNull ImageView ivMainTabLearn,
      @NonNull ImageView ivMainTabMe, @NonNull ImageView ivMainTabOffice,
      @NonNull LinearLayout llMainTabLearn, @NonNull LinearLayout llMainTabMe,
      @NonNull LinearLayout llMainTabOffice, @NonNull TextView tvMainTabLearn,
      @NonNull TextView tvMainTabMe, @NonNull TextView tvMainTabOffice) {
    this.root = root;
    this.ivMainTabLearn = ivMainTabLearn;
    this.ivMainTabMe = ivMainTabMe;
    this.ivMainTabOffice = ivMainTabOffice;
    this.llMainTabLearn = llMainTabLearn;
    this.llMainTabMe = llMainTabMe;
    this.llMainTabOffice = llMainTabOffice;
    this.tvMainTabLearn = tvMainTabLearn;
    this.tvMainTabMe = tvMainTabMe;
    this.tvMainTabOffice = tvMainTabOffice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTablebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is supplied only so that the root gets layout params of
    // the parent's type, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_tablebar, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablebarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookup order is icons, then containers, then labels. For example, if all three icons and
    // ll_main_tab_learn are found but ll_main_tab_me is absent, the message names ll_main_tab_me,
    // and ll_main_tab_office is never searched.
    missingId: {
      id = R.id.iv_main_tab_learn;
      ImageView ivMainTabLearn = rootView.findViewById(id);
      if (ivMainTabLearn == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_me;
      ImageView ivMainTabMe = rootView.findViewById(id);
      if (ivMainTabMe == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_office;
      ImageView ivMainTabOffice = rootView.findViewById(id);
      if (ivMainTabOffice == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_learn;
      LinearLayout llMainTabLearn = rootView.findViewById(id);
      if (llMainTabLearn == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_me;
      LinearLayout llMainTabMe = rootView.findViewById(id);
      if (llMainTabMe == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_office;
      LinearLayout llMainTabOffice = rootView.findViewById(id);
      if (llMainTabOffice == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_learn;
      TextView tvMainTabLearn = rootView.findViewById(id);
      if (tvMainTabLearn == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_me;
      TextView tvMainTabMe = rootView.findViewById(id);
      if (tvMainTabMe == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_office;
      TextView tvMainTabOffice = rootView.findViewById(id);
      if (tvMainTabOffice == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout.
      return new ActivityTablebarBinding((LinearLayout) rootView, ivMainTabLearn, ivMainTabMe,
          ivMainTabOffice, llMainTabLearn, llMainTabMe, llMainTabOffice, tvMainTabLearn,
          tvMainTabMe, tvMainTabOffice);
    }
    // Resolves the numeric id left by the break into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
