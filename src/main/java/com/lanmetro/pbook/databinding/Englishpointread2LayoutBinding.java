/*
 * Wraps the view tree inflated from R.layout.englishpointread2_layout in an object that holds a
 * typed, non-null reference to each of fourteen views found by id. Both inflate overloads pass the
 * inflated root to bind. bind searches the root for every id in a fixed order. It either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * Callers get an instance only through inflate or bind, then reach the views through the public
 * final fields and the root through getRoot.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

public final class Englishpointread2LayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout because bind
   * casts the view it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.allflag; field names do not always match id names, so the pairing in bind is
   * the reference when renaming either.
   */
  @NonNull
  public final RelativeLayout allFlagLayout;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView centerSu;

  @NonNull
  public final ImageView closeSu;

  /**
   * The six level-one and level-two images come from R.id.l1_img1 to l1_img3 and R.id.l2_img1 to
   * l2_img3, each as an AudioImageView.
   */
  @NonNull
  public final AudioImageView level1Img1;

  @NonNull
  public final AudioImageView level1Img2;

  @NonNull
  public final AudioImageView level1Img3;

  @NonNull
  public final AudioImageView level2Img1;

  @NonNull
  public final AudioImageView level2Img2;

  @NonNull
  public final AudioImageView level2Img3;

  @NonNull
  public final AudioImageView level3Img;

  @NonNull
  public final AudioImageView level4Img;

  @NonNull
  public final ImageView leftSu;

  @NonNull
  public final ImageView rightSu;

  /**
   * Arguments are stored in the order given, and many share a type, so passing two AudioImageView
   * or ImageView arguments in swapped order still compiles but binds the wrong views.
   */
  private Englishpointread2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allFlagLayout, @NonNull RelativeLayout bgLayout,
      @NonNull ImageView centerSu, @NonNull ImageView closeSu, @NonNull AudioImageView level1Img1,
      @NonNull AudioImageView level1Img2, @NonNull AudioImageView level1Img3,
      @NonNull AudioImageView level2Img1, @NonNull AudioImageView level2Img2,
      @NonNull AudioImageView level2Img3, @NonNull AudioImageView level3Img,
      @NonNull AudioImageView level4Img, @NonNull ImageView leftSu, @NonNull ImageView rightSu) {
    this.rootView = rootView;
    this.allFlagLayout = allFlagLayout;
    this.bgLayout = bgLayout;
    this.centerSu = centerSu;
    this.closeSu = closeSu;
    this.level1Img1 = level1Img1;
    this.level1Img2 = level1Img2;
    this.level1Img3 = level1Img3;
    this.level2Img1 = level2Img1;
    this.level2Img2 = level2Img2;
    this.level2Img3 = level2Img3;
    this.level3Img = level3Img;
    this.level4Img = level4Img;
    this.leftSu = leftSu;
    this.rightSu = rightSu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Englishpointread2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Englishpointread2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so the inflater returns the inflated
    // layout itself rather than the parent; the parent is still passed so that the root's layout
    // params are generated from it.
    View root = inflater.inflate(R.layout.englishpointread2_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Englishpointread2LayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // The success path returns from inside this labeled block, so the statements after it run only
    // after a break has left id holding the missing view's id; for example, if l2_img1 is absent,
    // the lookups from allflag through l1_img3 succeed, the error names l2_img1, and the later ids
    // are never checked.
    missingId: {
      id = R.id.allflag;
      // findViewById searches rootView and its descendants, and assigning the result to the
      // declared type throws ClassCastException if the view found has another class.
      RelativeLayout allFlagLayout = rootView.findViewById(id);
      if (allFlagLayout == null) {
        break missingId;
      }

      id = R.id.bg_lay;
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.centersu;
      ImageView centerSu = rootView.findViewById(id);
      if (centerSu == null) {
        break missingId;
      }

      id = R.id.closesu;
      ImageView closeSu = rootView.findViewById(id);
      if (closeSu == null) {
        break missingId;
      }

      id = R.id.l1_img1;
      AudioImageView level1Img1 = rootView.findViewById(id);
      if (level1Img1 == null) {
        break missingId;
      }

      id = R.id.l1_img2;
      AudioImageView level1Img2 = rootView.findViewById(id);
      if (level1Img2 == null) {
        break missingId;
      }

      id = R.id.l1_img3;
      AudioImageView level1Img3 = rootView.findViewById(id);
      if (level1Img3 == null) {
        break missingId;
      }

      id = R.id.l2_img1;
      AudioImageView level2Img1 = rootView.findViewById(id);
      if (level2Img1 == null) {
        break missingId;
      }

      id = R.id.l2_img2;
      AudioImageView level2Img2 = rootView.findViewById(id);
      if (level2Img2 == null) {
        break missingId;
      }

      id = R.id.l2_img3;
      AudioImageView level2Img3 = rootView.findViewById(id);
      if (level2Img3 == null) {
        break missingId;
      }

      id = R.id.l3_img;
      AudioImageView level3Img = rootView.findViewById(id);
      if (level3Img == null) {
        break missingId;
      }

      id = R.id.l4_img;
      AudioImageView level4Img = rootView.findViewById(id);
      if (level4Img == null) {
        break missingId;
      }

      id = R.id.leftsu;
      ImageView leftSu = rootView.findViewById(id);
      if (leftSu == null) {
        break missingId;
      }

      id = R.id.rightsu;
      ImageView rightSu = rootView.findViewById(id);
      if (rightSu == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast then throws ClassCastException
      // if rootView is not a LinearLayout.
      return new Englishpointread2LayoutBinding((LinearLayout) rootView, allFlagLayout, bgLayout,
          centerSu, closeSu, level1Img1, level1Img2, level1Img3, level2Img1, level2Img2, level2Img3,
          level3Img, level4Img, leftSu, rightSu);
    }
    // getResourceName gives the id in its full package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
