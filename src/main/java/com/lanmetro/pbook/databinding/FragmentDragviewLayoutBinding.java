/*
 * Binds the two-row drag exercise layout to nineteen typed child fields under a LinearLayout root.
 * Each row has an audio image, two draggable images each with a paired image view, an arrow, a
 * RelativeLayout container and a line-drawing view. Shared fields cover an overall audio image, a
 * background and the LinearLayout holding the draggables. inflate builds the tree and passes it to
 * bind. bind looks up all nineteen ids in a fixed order and constructs the binding only after
 * every lookup succeeds. Otherwise it reports the first id that failed.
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
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragLineDrawer;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragableImageView2;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

public final class FragmentDragviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields below are listed alphabetically by resource name, matching the lookup order in bind
   * and the constructor's parameter order.
   */
  @NonNull
  public final AudioImageView allImg;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout dragableLayout;

  @NonNull
  public final DragableImageView2 one1;

  @NonNull
  public final ImageView one1Right;

  @NonNull
  public final DragableImageView2 one2;

  @NonNull
  public final ImageView one2Right;

  @NonNull
  public final ImageView oneArrow;

  @NonNull
  public final AudioImageView oneImg;

  @NonNull
  public final RelativeLayout oneLay;

  @NonNull
  public final DragLineDrawer oneLine;

  @NonNull
  public final DragableImageView2 two1;

  @NonNull
  public final ImageView two1Right;

  @NonNull
  public final DragableImageView2 two2;

  @NonNull
  public final ImageView two2Right;

  @NonNull
  public final ImageView twoArrow;

  @NonNull
  public final AudioImageView twoImg;

  @NonNull
  public final RelativeLayout twoLay;

  @NonNull
  public final DragLineDrawer twoLine;

  /**
   * Every argument comes from bind, which has already checked all of them for null. The parameter
   * order must match the argument list at the end of bind exactly, because several neighbouring
   * parameters share a type.
   */
  private FragmentDragviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioImageView allImg, @NonNull ImageView bg, @NonNull LinearLayout dragableLayout,
      @NonNull DragableImageView2 one1, @NonNull ImageView one1Right,
      @NonNull DragableImageView2 one2, @NonNull ImageView one2Right, @NonNull ImageView oneArrow,
      @NonNull AudioImageView oneImg, @NonNull RelativeLayout oneLay,
      @NonNull DragLineDrawer oneLine, @NonNull DragableImageView2 two1,
      @NonNull ImageView two1Right, @NonNull DragableImageView2 two2, @NonNull ImageView two2Right,
      @NonNull ImageView twoArrow, @NonNull AudioImageView twoImg, @NonNull RelativeLayout twoLay,
      @NonNull DragLineDrawer twoLine) {
    this.rootView = rootView;
    this.allImg = allImg;
    this.bg = bg;
    this.dragableLayout = dragableLayout;
    this.one1 = one1;
    this.one1Right = one1Right;
    this.one2 = one2;
    this.one2Right = one2Right;
    this.oneArrow = oneArrow;
    this.oneImg = oneImg;
    this.oneLay = oneLay;
    this.oneLine = oneLine;
    this.two1 = two1;
    this.two1Right = two1Right;
    this.two2 = two2;
    this.two2Right = two2Right;
    this.twoArrow = twoArrow;
    this.twoImg = twoImg;
    this.twoLay = twoLay;
    this.twoLine = twoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDragviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDragviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the returned View is this layout's own root, which bind
    // needs. The parent argument still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_dragview_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDragviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.all_img;
      // The local type must match the view declared in the layout under this id. If the view with
      // this id is of another class, the assignment fails with ClassCastException instead of
      // reaching the null check.
      AudioImageView allImg = rootView.findViewById(id);
      if (allImg == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.dragableLayout;
      LinearLayout dragableLayout = rootView.findViewById(id);
      if (dragableLayout == null) {
        break missingId;
      }

      // The one_* ids and the two_* ids are distinct resources. Each lookup picks up only the view
      // carrying that exact id, whichever row container holds it.
      id = R.id.one_1;
      DragableImageView2 one1 = rootView.findViewById(id);
      if (one1 == null) {
        break missingId;
      }

      id = R.id.one_1_right;
      ImageView one1Right = rootView.findViewById(id);
      if (one1Right == null) {
        break missingId;
      }

      id = R.id.one_2;
      DragableImageView2 one2 = rootView.findViewById(id);
      if (one2 == null) {
        break missingId;
      }

      id = R.id.one_2_right;
      ImageView one2Right = rootView.findViewById(id);
      if (one2Right == null) {
        break missingId;
      }

      id = R.id.one_arrow;
      ImageView oneArrow = rootView.findViewById(id);
      if (oneArrow == null) {
        break missingId;
      }

      id = R.id.one_img;
      AudioImageView oneImg = rootView.findViewById(id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.one_lay;
      RelativeLayout oneLay = rootView.findViewById(id);
      if (oneLay == null) {
        break missingId;
      }

      id = R.id.one_line;
      DragLineDrawer oneLine = rootView.findViewById(id);
      if (oneLine == null) {
        break missingId;
      }

      // Each earlier check must have passed to reach this point. The first null among the nineteen
      // lookups skips every later one.
      id = R.id.two_1;
      DragableImageView2 two1 = rootView.findViewById(id);
      if (two1 == null) {
        break missingId;
      }

      id = R.id.two_1_right;
      ImageView two1Right = rootView.findViewById(id);
      if (two1Right == null) {
        break missingId;
      }

      id = R.id.two_2;
      DragableImageView2 two2 = rootView.findViewById(id);
      if (two2 == null) {
        break missingId;
      }

      id = R.id.two_2_right;
      ImageView two2Right = rootView.findViewById(id);
      if (two2Right == null) {
        break missingId;
      }

      id = R.id.two_arrow;
      ImageView twoArrow = rootView.findViewById(id);
      if (twoArrow == null) {
        break missingId;
      }

      id = R.id.two_img;
      AudioImageView twoImg = rootView.findViewById(id);
      if (twoImg == null) {
        break missingId;
      }

      id = R.id.two_lay;
      RelativeLayout twoLay = rootView.findViewById(id);
      if (twoLay == null) {
        break missingId;
      }

      id = R.id.two_line;
      DragLineDrawer twoLine = rootView.findViewById(id);
      if (twoLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The argument order pairs each
      // looked-up view with the field of the same name through the constructor.
      return new FragmentDragviewLayoutBinding((LinearLayout) rootView, allImg, bg, dragableLayout,
          one1, one1Right, one2, one2Right, oneArrow, oneImg, oneLay, oneLine, two1, two1Right,
          two2, two2Right, twoArrow, twoImg, twoLay, twoLine);
    }
    // id keeps the value from the failed step. For instance, if one_line is the first id not
    // found, the lookups for the ten views after it never run, and the message names one_line's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
