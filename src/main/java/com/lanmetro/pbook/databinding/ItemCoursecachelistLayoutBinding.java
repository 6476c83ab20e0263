/*
 * Gives typed access to the item_coursecachelist_layout layout, a LinearLayout with an image, a
 * plain View and two text views. inflate builds the tree and bind resolves each child by id,
 * returning a binding or throwing with the first missing id's name.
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

public final class ItemCoursecachelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView deleteFlag;

  /**
   * Declared as plain View, so the element under layline can be any view type without failing the
   * lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonSize;

  private ItemCoursecachelistLayoutBinding(@NonNull LinearLayout root,
      @NonNull ImageView deleteFlag, @NonNull View dividerLine, @NonNull TextView lessonName,
      @NonNull TextView lessonSize) {
    this.root = root;
    this.deleteFlag = deleteFlag;
    this.dividerLine = dividerLine;
    this.lessonName = lessonName;
    this.lessonSize = lessonSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCoursecachelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursecachelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the inflated top view. parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_coursecachelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursecachelistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is del_flag, layline, lesson_name, lesson_size, so if layline and lesson_size
      // are both missing the message names layline.
      id = R.id.del_flag;
      ImageView deleteFlag = rootView.findViewById(id);
      if (deleteFlag == null) {
        break missingId;
      }

      id = R.id.layline;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = rootView.findViewById(id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lesson_size;
      TextView lessonSize = rootView.findViewById(id);
      if (lessonSize == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout last, so a wrong top type only shows up after all
      // four children were found.
      return new ItemCoursecachelistLayoutBinding((LinearLayout) rootView, deleteFlag, dividerLine,
          lessonName, lessonSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
