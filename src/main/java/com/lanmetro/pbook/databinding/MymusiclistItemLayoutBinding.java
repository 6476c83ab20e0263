/*
 * Binds the views of the mymusiclist_item_layout resource to eight final fields plus the root.
 * inflate builds the view tree, and bind looks up each child by id and fails on the first one
 * absent. Because bind takes any already inflated view, it can also wrap a view created elsewhere,
 * as long as its top element is a LinearLayout and it contains all eight ids.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MymusiclistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextLay;

  @NonNull
  public final View lineLay;

  @NonNull
  public final ImageView mmlStatus;

  @NonNull
  public final ImageView singImg;

  @NonNull
  public final TextView singTitle;

  @NonNull
  public final TextView songNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLay;

  private MymusiclistItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextLay, @NonNull View lineLay, @NonNull ImageView mmlStatus,
      @NonNull ImageView singImg, @NonNull TextView singTitle, @NonNull TextView songNum,
      @NonNull TextView title, @NonNull LinearLayout titleLay) {
    this.rootView = rootView;
    this.contextLay = contextLay;
    this.lineLay = lineLay;
    this.mmlStatus = mmlStatus;
    this.singImg = singImg;
    this.singTitle = singTitle;
    this.songNum = songNum;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymusiclistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymusiclistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root rather than the
    // parent, which LayoutInflater returns when it attaches; addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.mymusiclist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymusiclistItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the label lets any failed check jump straight to the error path
    // with id still naming that view.
    missingId: {
      id = R.id.contextlay;
      LinearLayout contextlay = (LinearLayout) rootView.findViewById(id);
      if (contextlay == null) {
        break missingId;
      }

      id = R.id.linelay;
      View linelay = rootView.findViewById(id);
      if (linelay == null) {
        break missingId;
      }

      id = R.id.mml_status;
      // The casts assume each id is declared with the matching widget type or a subclass; a
      // different type throws ClassCastException instead of the missing-view error.
      ImageView mmlStatus = (ImageView) rootView.findViewById(id);
      if (mmlStatus == null) {
        break missingId;
      }

      id = R.id.singimg;
      ImageView singimg = (ImageView) rootView.findViewById(id);
      if (singimg == null) {
        break missingId;
      }

      id = R.id.singtitle;
      TextView singtitle = (TextView) rootView.findViewById(id);
      if (singtitle == null) {
        break missingId;
      }

      id = R.id.songnum;
      TextView songnum = (TextView) rootView.findViewById(id);
      if (songnum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlelay;
      LinearLayout titlelay = (LinearLayout) rootView.findViewById(id);
      if (titlelay == null) {
        break missingId;
      }

      return new MymusiclistItemLayoutBinding((LinearLayout) rootView, contextlay, linelay,
          mmlStatus, singimg, singtitle, songnum, title, titlelay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing songnum gives a name ending in id/songnum, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
