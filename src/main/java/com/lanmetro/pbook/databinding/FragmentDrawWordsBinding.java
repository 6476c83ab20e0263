package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.draw.view.PaintBrushView;

/**
 * A view binding class for the layout resource {@code fragment_draw_words.xml}.
 */
public final class FragmentDrawWordsBinding implements ViewBinding {
  /**
   * The root view of the {@code fragment_draw_words.xml} layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code iv} view in the {@code fragment_draw_words.xml} layout file.
   */
  @NonNull
  public final ImageView iv;

  /**
   * The {@code iv_bg} view in the {@code fragment_draw_words.xml} layout file.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * The {@code iv_restart} view in the {@code fragment_draw_words.xml} layout file.
   */
  @NonNull
  public final ImageView ivRestart;

  /**
   * The {@code pbv} view in the {@code fragment_draw_words.xml} layout file.
   */
  @NonNull
  public final PaintBrushView pbv;

  /**
   * Private, so instances come only from bind, which has already checked all four children.
   */
  private FragmentDrawWordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBg, @NonNull ImageView ivRestart, @NonNull PaintBrushView pbv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg = ivBg;
    this.ivRestart = ivRestart;
    this.pbv = pbv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code fragment_draw_words.xml} layout file without a parent.
   */
  @NonNull
  public static FragmentDrawWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code fragment_draw_words.xml} layout file, optionally adding it to the given
   * parent.
   */
  @NonNull
  public static FragmentDrawWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params resolve against it; false leaves attaching
    // to addView below.
    View root = inflater.inflate(R.layout.fragment_draw_words, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to an instance of this class by referencing the existing child views.
   * Throws a {@link NullPointerException} naming the first required view that is missing.
   */
  @NonNull
  public static FragmentDrawWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was null.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = rootView.findViewById(id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.pbv;
      PaintBrushView pbv = rootView.findViewById(id);
      if (pbv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even though all
      // four children were found.
      return new FragmentDrawWordsBinding((RelativeLayout) rootView, iv, ivBg, ivRestart, pbv);
    }
    // The root view's resources turn the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
