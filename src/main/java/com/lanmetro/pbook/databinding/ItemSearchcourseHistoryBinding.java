/*
 * Binds item_searchcourse_history, a LinearLayout root wrapping one SearchHistoryViewGroup from
 * the app's own code. inflate builds the tree and hands it to bind, which finds that single view
 * and throws if it is absent.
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
import com.lanmetro.pbook.activity.home.tabsearch.SearchHistoryViewGroup;

public final class ItemSearchcourseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept. The root itself is reached through getRoot().
   */
  @NonNull
  public final SearchHistoryViewGroup myviewgroup;

  private ItemSearchcourseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHistoryViewGroup myviewgroup) {
    this.rootView = rootView;
    this.myviewgroup = myviewgroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchcourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchcourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the layout root, while parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.item_searchcourse_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchcourseHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With a single lookup, any missing-view error can only name myviewgroup.
    missingId: {
      id = R.id.myviewgroup;
      SearchHistoryViewGroup myviewgroup = rootView.findViewById(id);
      if (myviewgroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchcourseHistoryBinding((LinearLayout) rootView, myviewgroup);
    }
    // Example: a tree without myviewgroup leaves id as R.id.myviewgroup, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
