/*
 * Binds the fragment_learn layout: a LinearLayout root holding ten views, namely an ImageView,
 * three LinearLayouts, two NoScrollListViews, a TryRefreshableView and three TextViews. Instances
 * are made only by bind, reached either directly with an existing root or through the inflate
 * overloads. bind resolves the IDs in a fixed order and stops at the first one that is absent. It
 * then throws a NullPointerException naming that ID, so a partly filled binding is never returned.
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
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.TryRefreshableView;

public final class FragmentLearnBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the same type bind casts the given root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMyClass;

  @NonNull
  public final LinearLayout llMyCourse;

  /**
   * classList and courseList come from lv_class and lv_course. institutionName, myClass and
   * myCourse drop the tv_ prefix of their IDs, while the ll and iv fields keep theirs.
   */
  @NonNull
  public final NoScrollListView classList;

  @NonNull
  public final NoScrollListView courseList;

  /**
   * Looked up under the ID refresh, and typed as the app's TryRefreshableView, so the layout must
   * declare that exact class or a subclass under this ID.
   */
  @NonNull
  public final TryRefreshableView refresh;

  @NonNull
  public final TextView institutionName;

  @NonNull
  public final TextView myClass;

  @NonNull
  public final TextView myCourse;

  private FragmentLearnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMyClass,
      @NonNull LinearLayout llMyCourse, @NonNull NoScrollListView classList,
      @NonNull NoScrollListView courseList, @NonNull TryRefreshableView refresh,
      @NonNull TextView institutionName, @NonNull TextView myClass, @NonNull TextView myCourse) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.llEmpty = llEmpty;
    this.llMyClass = llMyClass;
    this.llMyCourse = llMyCourse;
    this.classList = classList;
    this.courseList = courseList;
    this.refresh = refresh;
    this.institutionName = institutionName;
    this.myClass = myClass;
    this.myCourse = myCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root, which
    // bind needs. Attaching is then done by addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Ten lookups share the single id variable. A null at any of them breaks out of this labelled
    // block, and the throw after it reports whichever ID was assigned last.
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_my_class;
      LinearLayout llMyClass = rootView.findViewById(id);
      if (llMyClass == null) {
        break missingId;
      }

      id = R.id.ll_my_course;
      LinearLayout llMyCourse = rootView.findViewById(id);
      if (llMyCourse == null) {
        break missingId;
      }

      id = R.id.lv_class;
      NoScrollListView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.lv_course;
      NoScrollListView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      // A view with this ID but a type other than TryRefreshableView fails the implicit cast at
      // this assignment with ClassCastException, not with the missing-view exception.
      id = R.id.refresh;
      TryRefreshableView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_institution_name;
      TextView institutionName = rootView.findViewById(id);
      if (institutionName == null) {
        break missingId;
      }

      id = R.id.tv_my_class;
      TextView myClass = rootView.findViewById(id);
      if (myClass == null) {
        break missingId;
      }

      id = R.id.tv_my_course;
      TextView myCourse = rootView.findViewById(id);
      if (myCourse == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The cast requires a
      // LinearLayout root.
      return new FragmentLearnBinding((LinearLayout) rootView, ivScan, llEmpty, llMyClass,
          llMyCourse, classList, courseList, refresh, institutionName, myClass, myCourse);
    }
    // For example, if every lookup through lv_course succeeds and refresh is missing, id is
    // R.id.refresh here. The three TextView IDs after it are never checked, so only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
