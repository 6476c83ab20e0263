/*
 * Binds search_history_list, a LinearLayout root with one required TextView, history_text. Each
 * inflate overload creates the layout and defers to bind. bind returns a binding holding the root
 * and that text view, or throws a NullPointerException naming the ID if the view is absent.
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

public final class SearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyText;

  /**
   * Stores the two references. Nothing in this class changes them afterwards.
   */
  private SearchHistoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is never attached by the inflater, only by the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_text;
      // Searches the root and its descendants. A view of another class at this ID throws
      // ClassCastException on assignment.
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchHistoryListBinding((LinearLayout) rootView, historyText);
    }
    // Converts history_text's numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
