/*
 * Wraps the views of fragment_homepaper_v2_layout: a SwipeRefreshLayout, a RecyclerView, two other
 * RelativeLayouts, an ImageView, a TextView and a plain View. Both inflate overloads inflate the
 * layout without attaching it, optionally add the root to parent, and then call bind. bind checks
 * seven IDs in a fixed order and stops at the first one findViewById cannot resolve under
 * rootView, reporting it by resource name. Otherwise it builds the binding with the root cast to
 * RelativeLayout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Binding for fragment_homepaper_v2_layout with a RelativeLayout root. It shares the IDs arrow4,
 * header_text, lay_title_newspaper and laygreen4 with the welmelia layout, but each binding
 * searches only under its own root.
 */
public final class FragmentHomepaperV2LayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, which is what bind casts the given root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout layTitleNewspaper;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and any view
   * type under this ID satisfies bind.
   */
  @NonNull
  public final View laygreen4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Its field name matches its ID exactly, as do recyclerView and title. arrow4 and header_text
   * differ only by the camel-case conversion.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  private FragmentHomepaperV2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow4, @NonNull TextView headerText,
      @NonNull RelativeLayout layTitleNewspaper, @NonNull View laygreen4,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.arrow4 = arrow4;
    this.headerText = headerText;
    this.layTitleNewspaper = layTitleNewspaper;
    this.laygreen4 = laygreen4;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepaperV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params come from the XML alone, and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepaperV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. The root is attached
    // separately by addView, which needs a non-null parent when attachToParent is true, and bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_homepaper_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepaperV2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.arrow4;
      ImageView arrow4 = rootView.findViewById(id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay_title_newspaper;
      RelativeLayout layTitleNewspaper = rootView.findViewById(id);
      if (layTitleNewspaper == null) {
        break missingId;
      }

      id = R.id.laygreen4;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // type mismatch.
      View laygreen4 = rootView.findViewById(id);
      if (laygreen4 == null) {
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

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if rootView is some other type of
      // view, before any field is set.
      return new FragmentHomepaperV2LayoutBinding((RelativeLayout) rootView, arrow4, headerText,
          layTitleNewspaper, laygreen4, recyclerView, refreshLayout, title);
    }
    // getResourceName turns the saved int into its full resource name. For example, if arrow4 and
    // header_text are found but lay_title_newspaper is not, the message names lay_title_newspaper,
    // and the four later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
