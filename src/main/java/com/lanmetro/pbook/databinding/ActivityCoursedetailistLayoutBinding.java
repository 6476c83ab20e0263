/*
 * Binds activity_coursedetailist_layout to five fields, one of which is itself a binding for an
 * included header. inflate creates the tree and calls bind. bind finds each view by id in order,
 * converts the view found under headerlay with CoursedetailistHeaderLayoutBinding.bind, and throws
 * with the resource name of the first id that is absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class ActivityCoursedetailistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View avv;

  /**
   * Holds a CoursedetailistHeaderLayoutBinding instead of a view; the raw view found under
   * R.id.headerlay is not kept as a field.
   */
  @NonNull
  public final CoursedetailistHeaderLayoutBinding header;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final TextView textTipInfo;

  private ActivityCoursedetailistLayoutBinding(@NonNull LinearLayout root, @NonNull View avv,
      @NonNull CoursedetailistHeaderLayoutBinding header, @NonNull PullToRefreshListView listView,
      @NonNull LinearLayout noneLayout, @NonNull TextView textTipInfo) {
    this.root = root;
    this.avv = avv;
    this.header = header;
    this.listView = listView;
    this.noneLayout = noneLayout;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCoursedetailistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coursedetailist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailistLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avv;
      View avv = rootView.findViewById(id);
      if (avv == null) {
        break missingId;
      }

      // Only a null lookup breaks here; an exception from the nested bind call propagates from
      // that call rather than through this block's message.
      id = R.id.headerlay;
      View headerlay = rootView.findViewById(id);
      if (headerlay == null) {
        break missingId;
      }
      // Called only after headerlay was found, so the nested bind always receives a non-null view.
      CoursedetailistHeaderLayoutBinding header = CoursedetailistHeaderLayoutBinding.bind(headerlay);

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // noneLayout is found under R.id.nonelay and listView under R.id.list_view; the field names
      // differ from the ids.
      id = R.id.nonelay;
      LinearLayout noneLayout = rootView.findViewById(id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // All five fields are set by now; the cast requires the root to be a LinearLayout.
      return new ActivityCoursedetailistLayoutBinding((LinearLayout) rootView, avv, header,
          listView, noneLayout, textTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
