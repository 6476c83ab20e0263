/*
 * Binds the mymsg_fragment tree, a LinearLayout root containing an included header and a
 * PullToRefreshListView. bind first resolves the include by id header_message and hands it to
 * LayoutHeaderBinding.bind, then looks up my_message. A missing id throws NullPointerException
 * carrying that id's resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class MymsgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id header_message; the name headerBinding does not follow the id.
   */
  @NonNull
  public final LayoutHeaderBinding headerBinding;

  /**
   * Bound to id my_message and typed as PullToRefreshListView.
   */
  @NonNull
  public final PullToRefreshListView myMessageList;

  private MymsgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding headerBinding,
      @NonNull PullToRefreshListView myMessageList) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.myMessageList = myMessageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets this fragment's own root; any attach is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mymsg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymsgFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View headerMessage = rootView.findViewById(R.id.header_message);
      if (headerMessage == null) {
        id = R.id.header_message;
        break missingId;
      }
      // Runs before my_message is checked, so any failure raised inside LayoutHeaderBinding.bind
      // surfaces first.
      LayoutHeaderBinding binding_headerMessage = LayoutHeaderBinding.bind(headerMessage);

      PullToRefreshListView myMessageList = rootView.findViewById(R.id.my_message);
      if (myMessageList == null) {
        id = R.id.my_message;
        break missingId;
      }

      return new MymsgFragmentBinding((LinearLayout) rootView, binding_headerMessage,
          myMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
