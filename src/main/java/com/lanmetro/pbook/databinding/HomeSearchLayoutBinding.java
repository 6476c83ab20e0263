/*
 * Binds the views of home_search_layout: a LinearLayout root holding a search EditText, a back
 * TextView, a RelativeLayout, a ListView and a clear icon. Both inflate overloads inflate the
 * layout and then call bind. bind resolves the five ids in order and either builds the binding or
 * throws, naming the first id it cannot find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class HomeSearchLayoutBinding implements ViewBinding {
  /**
   * Kept only for getRoot; bind supplies it after casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Private, so the only way to obtain an instance is through bind's null checks.
   */
  private HomeSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull TextView backText, @NonNull RelativeLayout searchLayout, @NonNull ListView listView,
      @NonNull ImageView clearIcon) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.backText = backText;
    this.searchLayout = searchLayout;
    this.listView = listView;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for LayoutParams and attaches separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view that has this id but is not an EditText makes the typed assignment throw
      // ClassCastException instead of taking the null branch.
      id = R.id.edit_home_fragment_serarch;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.home_fragment_back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.home_fragment_search;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.home_search_lv;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.iv_home_fragment_clear;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; the views are
      // stored exactly as found.
      return new HomeSearchLayoutBinding((LinearLayout) rootView, searchEdit, backText,
          searchLayout, listView, clearIcon);
    }
    // Only the first absent id is reported, even if later ids would also fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
