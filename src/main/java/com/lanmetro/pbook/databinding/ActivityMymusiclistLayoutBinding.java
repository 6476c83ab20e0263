/*
 * Binds the music-list layout: a PullToRefreshListView, the nonelay container, a tip text view and
 * an included header that has its own binding class. bind finds the header first and wraps it with
 * TitleheaderLayoutBinding.bind, then checks the other three ids. The first absent id stops the
 * lookup and is reported in a NullPointerException.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class ActivityMymusiclistLayoutBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Holds the nested binding returned by TitleheaderLayoutBinding.bind rather than the raw header
   * view.
   */
  @NonNull public final TitleheaderLayoutBinding header;

  @NonNull public final PullToRefreshListView listView;

  @NonNull public final LinearLayout nonelay;

  @NonNull public final TextView textTipInfo;

  private ActivityMymusiclistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleheaderLayoutBinding header, @NonNull PullToRefreshListView listView,
      @NonNull LinearLayout nonelay, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.header = header;
    this.listView = listView;
    this.nonelay = nonelay;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMymusiclistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymusiclistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mymusiclist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymusiclistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before list_view is checked, so anything this
      // call throws surfaces ahead of a missing list_view.
      TitleheaderLayoutBinding binding_header = TitleheaderLayoutBinding.bind(header);

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityMymusiclistLayoutBinding((LinearLayout) rootView, binding_header,
          listView, nonelay, textTipInfo);
    }
    // If list_view and nonelay are both missing, only list_view appears in the message, as
    // com.lanmetro.pbook:id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
