/*
 * Inflates or wraps the fragment_puzzle_tv_layout layout, keeping typed references to its
 * LinearLayout root and its children. These are a PuzzleSelector, an ImageView, a GifImageView,
 * four LinearLayouts and a LinePuzzleLayoutTvBinding for the view at R.id.line. The inflate
 * overloads delegate to bind, which checks the ids in a fixed order, nests the binding for the
 * included view, and throws naming the first id not found.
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

public final class FragmentPuzzleTvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view itself rather than a separate child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView image;

  /**
   * Built by passing the view at R.id.line to LinePuzzleLayoutTvBinding.bind, so that view's
   * children are reached through this nested binding.
   */
  @NonNull
  public final LinePuzzleLayoutTvBinding line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  /**
   * Found at R.id.btn; image and gifImage come from R.id.img and R.id.img3, and content from
   * R.id.linearLayout.
   */
  @NonNull
  public final PuzzleSelector selector;

  private FragmentPuzzleTvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout content,
      @NonNull GifImageView gifImage, @NonNull ImageView image,
      @NonNull LinePuzzleLayoutTvBinding line, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull PuzzleSelector selector) {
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
  public static FragmentPuzzleTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only informs the layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_puzzle_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleTvLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    LinearLayout container = (LinearLayout) rootView;

    // The root cast above happens first, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    int id;
    // If img3 is missing, id stays R.id.img3, and neither line nor line1 to line3 is looked up.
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
      View line_ = rootView.findViewById(id);
      // Nothing here catches exceptions, so any exception raised by LinePuzzleLayoutTvBinding.bind
      // propagates unchanged out of this method.
      if (line_ == null) {
        break missingId;
      }
      LinePuzzleLayoutTvBinding line = LinePuzzleLayoutTvBinding.bind(line_);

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

      id = R.id.linearLayout;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new FragmentPuzzleTvLayoutBinding((LinearLayout) rootView, container, content, gifImage,
          image, line, line1, line2, line3, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
