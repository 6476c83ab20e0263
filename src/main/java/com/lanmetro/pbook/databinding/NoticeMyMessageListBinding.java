/*
 * Wraps an inflated notice_my_message_list layout with a LinearLayout root and exposes nine typed
 * child views: three image views, one frame layout and five text views. inflate builds the tree
 * and passes it to bind, which checks each id in a fixed order and either builds the binding
 * through the private constructor or throws naming the first missing id. Fields are final, so the
 * binding always points at the views found when bind ran.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class NoticeMyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delFlag;

  /**
   * image and secondImage are bound from ids img and img2.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  /**
   * Bound from id relativeItem; the lookup casts it to FrameLayout, so the layout must declare a
   * FrameLayout under that id.
   */
  @NonNull
  public final FrameLayout itemLayout;

  /**
   * The four text fields map to ids text1 through text4 in order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView unreadMsg;

  /**
   * Called only from bind once every lookup has returned non-null.
   */
  private NoticeMyMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delFlag,
      @NonNull ImageView image, @NonNull ImageView secondImage, @NonNull FrameLayout itemLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView unreadMsg) {
    this.rootView = rootView;
    this.delFlag = delFlag;
    this.image = image;
    this.secondImage = secondImage;
    this.itemLayout = itemLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.unreadMsg = unreadMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static NoticeMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout params; attach is false so the returned view is the
    // root that bind expects.
    View root = inflater.inflate(R.layout.notice_my_message_list, parent, false);
    // With attachToParent true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, but rootView must be a LinearLayout containing all nine ids.
   */
  @NonNull
  public static NoticeMyMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed id and no later
    // id is checked.
    missingId: {
      id = R.id.del_flag;
      ImageView delFlag = rootView.findViewById(id);
      if (delFlag == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.relativeItem;
      FrameLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.unreadmsg;
      TextView unreadMsg = rootView.findViewById(id);
      if (unreadMsg == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast, since the cast is unchecked
      // at compile time.
      return new NoticeMyMessageListBinding((LinearLayout) rootView, delFlag, image, secondImage,
          itemLayout, firstText, secondText, thirdText, fourthText, unreadMsg);
    }
    // Example: if del_flag is missing, the very first check breaks, id is R.id.del_flag, and the
    // message ends with a name of the form package:id/del_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
