/*
 * Inflates or wraps the fragment_mycourse layout and holds typed references to its LinearLayout
 * root and nine children. These are a SwipeRefreshLayout and a RecyclerView, a loading image and
 * text, header text and line, two further LinearLayouts and a tip text. Both inflate overloads
 * hand the root to bind, which resolves all nine by id or throws for the first one it cannot find.
 * No lookup is repeated after construction; callers read the final fields.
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

public final class FragmentMycourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.default_anim_bg; headerText and textTipInfo likewise come from
   * R.id.header_text and R.id.text_tip_info.
   */
  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View headerline;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.refreshLayout. It is required like every other child, so a layout without it
   * fails in bind.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textTipInfo;

  private FragmentMycourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull TextView headerText, @NonNull View headerline,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv, @NonNull LinearLayout nonelay,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.headerText = headerText;
    this.headerline = headerline;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.nonelay = nonelay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached, with no parent to derive layout params from; the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so parent only shapes the layout params. The addView
    // below runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mycourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycourseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // The nine lookups run in order, and the first null breaks out with id still naming that view.
    // In a layout that lacks both loadingIv and nonelay, only R.id.loadingIv is reported, because
    // the search stops there.
    missingId: {
      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerline;
      View headerline = rootView.findViewById(id);
      if (headerline == null) {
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

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      return new FragmentMycourseBinding((LinearLayout) rootView, defaultAnimBg, headerText,
          headerline, loadingIv, loadingTv, nonelay, recyclerView, refreshLayout, textTipInfo);
    }
    // getResourceName maps the id to its resource name, so the view is reported by name rather
    // than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
