/*
 * Gives typed access to the fourteen views of the qa_result layout under a FrameLayout root: text
 * fields, several image views, a LinearLayout gallery, a QabarScrollView and a RelativeLayout.
 * inflate builds the tree and hands it to bind. bind resolves every ID in the order the fields are
 * declared and constructs the holder only after all fourteen are found. The first ID that resolves
 * to nothing stops the search and is reported by name in a NullPointerException.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.qa.QabarScrollView;

public final class QaResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout gallery;

  /**
   * Typed as QabarScrollView and bound from R.id.id_horizontalScrollView. The same ID name is a
   * RecyclerView in QaBottombarV2Binding, so the element type depends on which layout is bound.
   */
  @NonNull
  public final QabarScrollView scrollView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rimg1;

  @NonNull
  public final ImageView rimg2;

  @NonNull
  public final ImageView rimg3;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  private QaResultBinding(@NonNull FrameLayout root, @NonNull TextView finishText,
      @NonNull TextView hintText, @NonNull LinearLayout gallery,
      @NonNull QabarScrollView scrollView, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull RelativeLayout lay1, @NonNull ImageView leftImg, @NonNull ImageView rimg1,
      @NonNull ImageView rimg2, @NonNull ImageView rimg3, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3) {
    this.root = root;
    this.finishText = finishText;
    this.hintText = hintText;
    this.gallery = gallery;
    this.scrollView = scrollView;
    this.img1 = img1;
    this.img2 = img2;
    this.lay1 = lay1;
    this.leftImg = leftImg;
    this.rimg1 = rimg1;
    this.rimg2 = rimg2;
    this.rimg3 = rimg3;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params during inflation. The root is attached by the
    // addView call below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.qa_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaResultBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so when a lookup fails the break
    // carries it to the getResourceName call after the block.
    int id;
    missingId: {
      id = R.id.finishtxt;
      TextView finishText = rootView.findViewById(R.id.finishtxt);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.hintxt;
      TextView hintText = rootView.findViewById(R.id.hintxt);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.id_gallery;
      LinearLayout gallery = rootView.findViewById(R.id.id_gallery);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      // findViewById infers the QabarScrollView type from the assignment. If the view under this
      // ID is of another class, the implicit cast throws ClassCastException before the null check
      // is reached.
      QabarScrollView scrollView = rootView.findViewById(R.id.id_horizontalScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(R.id.img2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      RelativeLayout lay1 = rootView.findViewById(R.id.lay_1);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(R.id.left_img);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rimg1;
      ImageView rimg1 = rootView.findViewById(R.id.rimg1);
      if (rimg1 == null) {
        break missingId;
      }

      id = R.id.rimg2;
      ImageView rimg2 = rootView.findViewById(R.id.rimg2);
      if (rimg2 == null) {
        break missingId;
      }

      id = R.id.rimg3;
      ImageView rimg3 = rootView.findViewById(R.id.rimg3);
      if (rimg3 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(R.id.t1);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(R.id.t2);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(R.id.t3);
      if (t3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The FrameLayout cast fails if the
      // qa_result root is of another type.
      return new QaResultBinding((FrameLayout) rootView, finishText, hintText, gallery, scrollView,
          img1, img2, lay1, leftImg, rimg1, rimg2, rimg3, t1, t2, t3);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. The resource name, in package:type/entry form, identifies the child;
    // for example, it ends in id/t2 when only t2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
