/*
 * Inflates or wraps the fragment_puzzle_layout layout and holds typed references to its children.
 * These are its LinearLayout root, a PuzzleSelector, a still image, a GifImageView, four
 * LinearLayouts and a nested LinePuzzleLayoutBinding for an included sub-layout. Both inflate
 * overloads go through bind. It resolves each child by id, wraps the included view in its own
 * binding, and either builds the object or throws for the first id it could not find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.puzzle.PuzzleSelector;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentPuzzleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so container and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Resolved from R.id.linearLayout; selector comes from R.id.btn, image from R.id.img and
   * gifImage from R.id.img3.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView image;

  /**
   * A binding over the view found at R.id.line, built by LinePuzzleLayoutBinding.bind instead of
   * being stored as a raw view.
   */
  @NonNull
  public final LinePuzzleLayoutBinding line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final PuzzleSelector selector;

  private FragmentPuzzleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout content,
      @NonNull GifImageView gifImage, @NonNull ImageView image, @NonNull LinePuzzleLayoutBinding line,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull PuzzleSelector selector) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.gifImage = gifImage;
    this.image = image;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent
    // without adding it; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_puzzle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    LinearLayout container = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing id is checked.
    int id;
    missingId: {
      id = R.id.btn;
      PuzzleSelector selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img3;
      GifImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.line;
      // The included view is found as a plain View and handed to LinePuzzleLayoutBinding.bind. Any
      // exception from that call passes straight out of this method.
      View line_ = rootView.findViewById(id);
      if (line_ == null) {
        break missingId;
      }
      LinePuzzleLayoutBinding line = LinePuzzleLayoutBinding.bind(line_);

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // If line1 to line3 all resolve but linearLayout does not, id ends as R.id.linearLayout
      // after every other child was found.
      id = R.id.linearLayout;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new FragmentPuzzleLayoutBinding((LinearLayout) rootView, container, content, gifImage,
          image, line, line1, line2, line3, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
