/*
 * Holds the myhomework_v2_layout view tree, a LinearLayout root with thirteen required descendants
 * that include a SwipeRefreshLayout and a RecyclerView, and gives each one a public final field.
 * The inflate overloads create the tree from the layout resource and pass it to bind; bind can
 * also wrap a tree inflated elsewhere. bind checks the ids one after another in field order and
 * stops at the first absent one, so a binding exists only when all thirteen views were found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MyhomeworkV2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * layoutOne, layoutTwo, textOne, textTwo, viewOne and viewTwo come from ids ll_1, ll_2, tv_1,
   * tv_2, v_1 and v_2 in bind, and recyclerView comes from rv, so search the layout by those ids,
   * not by field name.
   */
  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so outside code reaches it only through bind, which has already checked every
   * argument for null; the values are stored as given.
   */
  private MyhomeworkV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element of the XML are not applied and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with true the inflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.myhomework_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding bind(@NonNull View rootView) {
    // Set just before each break so the code after the labeled block knows which lookup failed; on
    // success the method returns from inside the block and id is never read.
    int id;
    missingId: {
      View avv = rootView.findViewById(R.id.avv);
      if (avv == null) {
        id = R.id.avv;
        break missingId;
      }

      // findViewById is generic, so this assignment casts the result; an element of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      RelativeLayout desktopTaskbar = rootView.findViewById(R.id.desktop_taskbar);
      if (desktopTaskbar == null) {
        id = R.id.desktop_taskbar;
        break missingId;
      }

      LinearLayout headerLeft = rootView.findViewById(R.id.header_left);
      if (headerLeft == null) {
        id = R.id.header_left;
        break missingId;
      }

      TextView headerText = rootView.findViewById(R.id.header_text);
      if (headerText == null) {
        id = R.id.header_text;
        break missingId;
      }

      ImageView leftImg = rootView.findViewById(R.id.left_img);
      if (leftImg == null) {
        id = R.id.left_img;
        break missingId;
      }

      LinearLayout layoutOne = rootView.findViewById(R.id.ll_1);
      if (layoutOne == null) {
        id = R.id.ll_1;
        break missingId;
      }

      LinearLayout layoutTwo = rootView.findViewById(R.id.ll_2);
      if (layoutTwo == null) {
        id = R.id.ll_2;
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      TextView textOne = rootView.findViewById(R.id.tv_1);
      if (textOne == null) {
        id = R.id.tv_1;
        break missingId;
      }

      TextView textTwo = rootView.findViewById(R.id.tv_2);
      if (textTwo == null) {
        id = R.id.tv_2;
        break missingId;
      }

      View viewOne = rootView.findViewById(R.id.v_1);
      if (viewOne == null) {
        id = R.id.v_1;
        break missingId;
      }

      View viewTwo = rootView.findViewById(R.id.v_2);
      if (viewTwo == null) {
        id = R.id.v_2;
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new MyhomeworkV2LayoutBinding((LinearLayout) rootView, avv, desktopTaskbar, headerLeft,
          headerText, leftImg, layoutOne, layoutTwo, refreshLayout, recyclerView, textOne, textTwo,
          viewOne, viewTwo);
    }
    // Worked case: if avv and desktop_taskbar are found but header_left is not, id is
    // R.id.header_left and the message ends with its full resource name, of the form
    // package:id/header_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
