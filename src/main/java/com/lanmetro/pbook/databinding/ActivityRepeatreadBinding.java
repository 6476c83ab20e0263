/*
 * Gives typed, non-null handles to the twelve views of the activity_repeatread layout, whose root
 * is a FrameLayout. The handles include three TextView buttons, a RLVideoLayout, several
 * RelativeLayout and LinearLayout sections, and a RecyclerView paired with a SwipeRefreshLayout.
 * Both inflate methods create the layout and hand it to bind. bind looks every view up under that
 * root, in declaration order, before building the binding. A binding exists only when all twelve
 * were found; otherwise bind throws with the first missing id's resource name. The fields are
 * final, so one binding stays tied to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RLVideoLayout;

public final class ActivityRepeatreadBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots bound elsewhere, so getRoot returns
   * FrameLayout and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noGenSubmitButton;

  @NonNull
  public final TextView recInfoButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Found under the id lay, and must be an RLVideoLayout or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RLVideoLayout videoLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * genLayout and noGenLayout are separate views, found under lay_genlay and lay_nogenlay; both
   * must be RelativeLayout.
   */
  @NonNull
  public final RelativeLayout genLayout;

  @NonNull
  public final RelativeLayout noGenLayout;

  /**
   * Found under laylay; it is distinct from videoLayout, which comes from lay.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView otherChildImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; bind is its only caller and passes every argument non-null, in the same order the
   * fields are declared.
   */
  private ActivityRepeatreadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noGenSubmitButton, @NonNull TextView recInfoButton,
      @NonNull TextView submitButton, @NonNull RLVideoLayout videoLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout genLayout,
      @NonNull RelativeLayout noGenLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView leftImage, @NonNull ImageView otherChildImage,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noGenSubmitButton = noGenSubmitButton;
    this.recInfoButton = recInfoButton;
    this.submitButton = submitButton;
    this.videoLayout = videoLayout;
    this.bottomLayout = bottomLayout;
    this.genLayout = genLayout;
    this.noGenLayout = noGenLayout;
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.otherChildImage = otherChildImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout params and
   * starts detached.
   */
  @NonNull
  public static ActivityRepeatreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself; addView is called afterwards only if
   * attachToParent is true, and in that case a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityRepeatreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repeatread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from btn_nogen_submit through refreshLayout and stop at the first null. If both lay
   * and recyclerView were absent, only lay is reported.
   */
  @NonNull
  public static ActivityRepeatreadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_nogen_submit;
      TextView noGenSubmitButton = rootView.findViewById(id);
      if (noGenSubmitButton == null) {
        break missingId;
      }

      id = R.id.btn_recinfo;
      TextView recInfoButton = rootView.findViewById(id);
      if (recInfoButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.lay;
      RLVideoLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lay_genlay;
      RelativeLayout genLayout = rootView.findViewById(id);
      if (genLayout == null) {
        break missingId;
      }

      id = R.id.lay_nogenlay;
      RelativeLayout noGenLayout = rootView.findViewById(id);
      if (noGenLayout == null) {
        break missingId;
      }

      id = R.id.laylay;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.otherchildimg;
      ImageView otherChildImage = rootView.findViewById(id);
      if (otherChildImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point; the cast still throws ClassCastException if
      // the given root is not a FrameLayout.
      return new ActivityRepeatreadBinding((FrameLayout) rootView, noGenSubmitButton, recInfoButton,
          submitButton, videoLayout, bottomLayout, genLayout, noGenLayout, contentLayout, leftImage,
          otherChildImage, recyclerView, refreshLayout);
    }
    // The stored id is the failed one, and getResourceName expands it to package:type/entry. A
    // missing refreshLayout gives a message ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
