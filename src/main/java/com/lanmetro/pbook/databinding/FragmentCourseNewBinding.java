/*
 * Binds the fragment_course_new layout: a LinearLayout root with two Buttons, two LinearLayout
 * containers, a PullToRefreshListView, and an ImageView and TextView under the same loadingIv and
 * loadingTv ids that the course layout uses. inflate builds the tree and passes it to bind, which
 * resolves the seven ids in order and throws a NullPointerException naming the first missing one.
 * Otherwise the private constructor stores all seven as non-null final fields.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class FragmentCourseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublished;

  @NonNull
  public final Button btnUnpublish;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  /**
   * bind is the only caller, and it passes only references that have already passed their null
   * checks.
   */
  private FragmentCourseNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublished,
      @NonNull Button btnUnpublish, @NonNull LinearLayout defaultAnimBg,
      @NonNull LinearLayout emptyLay, @NonNull PullToRefreshListView listView,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.btnPublished = btnPublished;
    this.btnUnpublish = btnUnpublish;
    this.defaultAnimBg = defaultAnimBg;
    this.emptyLay = emptyLay;
    this.listView = listView;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned root is the layout's LinearLayout rather than the parent;
    // addView then attaches it if asked, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checks run in this order, so if for example both empty_lay and loadingTv were missing,
      // empty_lay would be the one reported.
      id = R.id.btn_published;
      Button btnPublished = rootView.findViewById(id);
      if (btnPublished == null) {
        break missingId;
      }

      id = R.id.btn_unpublish;
      Button btnUnpublish = rootView.findViewById(id);
      if (btnUnpublish == null) {
        break missingId;
      }

      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.empty_lay;
      LinearLayout emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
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

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout, even
      // after every lookup succeeded.
      return new FragmentCourseNewBinding((LinearLayout) rootView, btnPublished, btnUnpublish,
          defaultAnimBg, emptyLay, listView, loadingIv, loadingTv);
    }
    // Runs only after a break, with id left at the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
