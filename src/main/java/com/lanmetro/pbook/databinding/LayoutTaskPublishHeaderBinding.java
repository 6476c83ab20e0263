/*
 * Binds the task publish header layout, a LinearLayout root, to an ImageView ivSelect, a
 * LinearLayout llCanreply and two EditText fields, tvTaskDesc and tvTaskTitle. inflate inflates
 * R.layout.layout_task_publish_header and passes the root to bind. bind resolves the four ids in
 * order and throws naming the first one it cannot find, so a returned binding always has all four
 * fields set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LayoutTaskPublishHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCanreply;

  /**
   * Declared as EditText despite the tv prefix, so the view under tv_task_desc must be an EditText
   * or subclass for the cast in bind to succeed.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final EditText tvTaskTitle;

  private LayoutTaskPublishHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llCanreply, @NonNull EditText tvTaskDesc,
      @NonNull EditText tvTaskTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llCanreply = llCanreply;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the header detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_publish_header, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Checked after iv_select, so when both are missing the exception names iv_select.
      id = R.id.ll_canreply;
      LinearLayout llCanreply = (LinearLayout) rootView.findViewById(id);
      if (llCanreply == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = (EditText) rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      EditText tvTaskTitle = (EditText) rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new LayoutTaskPublishHeaderBinding((LinearLayout) rootView, ivSelect, llCanreply,
          tvTaskDesc, tvTaskTitle);
    }
    // id still holds whichever of the four ids failed, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
