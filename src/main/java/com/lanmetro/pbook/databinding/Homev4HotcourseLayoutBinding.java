/*
 * Binds homev4_hotcourse_layout: a LinearLayout root with a view under id laygreen and a
 * NoScrollListView under id suggestlist. The inflate overloads inflate the layout and delegate to
 * bind. bind checks laygreen, then suggestlist, and throws, naming the first one it does not find.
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
import com.lanmetro.pbook.widget.NoScrollListView;

public final class Homev4HotcourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying id laygreen is accepted without a type check.
   */
  @NonNull
  public final View greenLayout;

  /**
   * The view with id suggestlist must be a NoScrollListView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollListView suggestList;

  private Homev4HotcourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull View greenLayout,
      @NonNull NoScrollListView suggestList) {
    this.rootView = rootView;
    this.greenLayout = greenLayout;
    this.suggestList = suggestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4HotcourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4HotcourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only via addView below; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.homev4_hotcourse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4HotcourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.laygreen;
      View greenLayout = rootView.findViewById(id);
      if (greenLayout == null) {
        break missingId;
      }

      id = R.id.suggestlist;
      NoScrollListView suggestList = rootView.findViewById(id);
      if (suggestList == null) {
        break missingId;
      }

      // Both views were found non-null; the cast still requires the root to be a LinearLayout.
      return new Homev4HotcourseLayoutBinding((LinearLayout) rootView, greenLayout, suggestList);
    }
    // The message carries the resource name of the absent id, e.g. one ending in id/suggestlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
