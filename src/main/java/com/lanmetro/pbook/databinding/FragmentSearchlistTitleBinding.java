/*
 * Gives typed access to the views of the fragment_searchlist_title layout, whose root must be a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * resolves four views by id in a fixed order and builds the instance only if all of them are
 * present.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class FragmentSearchlistTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCategorised;

  @NonNull
  public final TextView infoCategorised;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final TextView titleCategorised;

  private FragmentSearchlistTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCategorised, @NonNull TextView infoCategorised,
      @NonNull LinearLayout laySearch, @NonNull TextView titleCategorised) {
    this.rootView = rootView;
    this.imgCategorised = imgCategorised;
    this.infoCategorised = infoCategorised;
    this.laySearch = laySearch;
    this.titleCategorised = titleCategorised;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static FragmentSearchlistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_searchlist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchlistTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Stops at the first absent view; if img_categorised and info_categorised resolve but
    // lay_search does not, the exception names lay_search.
    missingId: {
      id = R.id.img_categorised;
      ImageView imgCategorised = rootView.findViewById(id);
      if (imgCategorised == null) {
        break missingId;
      }

      id = R.id.info_categorised;
      TextView infoCategorised = rootView.findViewById(id);
      if (infoCategorised == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = rootView.findViewById(id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.title_categorised;
      TextView titleCategorised = rootView.findViewById(id);
      if (titleCategorised == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though all four
      // lookups succeeded.
      return new FragmentSearchlistTitleBinding((LinearLayout) rootView, imgCategorised,
          infoCategorised, laySearch, titleCategorised);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
