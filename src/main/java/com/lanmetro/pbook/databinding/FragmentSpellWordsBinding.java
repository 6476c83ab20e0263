/*
 * Gives typed access to the views of the fragment_spell_words layout, whose root must be a
 * LinearLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * resolves seven views by id in a fixed order and stops at the first one missing. Several fields
 * carry names that differ from their ids, so the lookups in bind are where each field is tied to
 * its id.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class FragmentSpellWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final LinearLayout showOffWords;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView words;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; bind fills it
   * from id v.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Also a plain View, filled from id view.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Only bind calls this, after all seven lookups return views, so the arguments are stored
   * without checks.
   */
  private FragmentSpellWordsBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView speakerImage, @NonNull LinearLayout showOffWords,
      @NonNull RecyclerView recyclerView, @NonNull TextView words, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.image = image;
    this.speakerImage = speakerImage;
    this.showOffWords = showOffWords;
    this.recyclerView = recyclerView;
    this.words = words;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attachToParent true requires a
    // non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_spell_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellWordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first absent view leaves id set to it; if iv resolves but iv_speaker does not, the
    // exception names iv_speaker.
    missingId: {
      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView speakerImage = rootView.findViewById(id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.ll_show_off_words;
      LinearLayout showOffWords = rootView.findViewById(id);
      if (showOffWords == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView words = rootView.findViewById(id);
      if (words == null) {
        break missingId;
      }

      id = R.id.v;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // lookup succeeded.
      return new FragmentSpellWordsBinding((LinearLayout) rootView, image, speakerImage,
          showOffWords, recyclerView, words, dividerTop, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
