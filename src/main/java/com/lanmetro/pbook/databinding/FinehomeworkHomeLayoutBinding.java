/*
 * Binds the views of R.layout.finehomework_home_layout to six typed, non-null fields under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up authorname, authorpic, lay_context, periodname, watchnum and workname in that
 * order. It builds the binding when all are found, or throws naming the first one absent.
 * FinehomeworkLayoutBinding looks up the same six ids in another layout, so both classes depend on
 * these id resources.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class FinehomeworkHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorPic;

  /**
   * Looked up under R.id.lay_context; the other fields match their ids apart from case.
   */
  @NonNull
  public final RelativeLayout contextLayout;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final TextView watchNum;

  @NonNull
  public final TextView workName;

  /**
   * Four of the arguments are TextView, so swapping any two of them compiles and binds the wrong
   * text views.
   */
  private FinehomeworkHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorName, @NonNull ImageView authorPic,
      @NonNull RelativeLayout contextLayout, @NonNull TextView periodName,
      @NonNull TextView watchNum, @NonNull TextView workName) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPic = authorPic;
    this.contextLayout = contextLayout;
    this.periodName = periodName;
    this.watchNum = watchNum;
    this.workName = workName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinehomeworkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinehomeworkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.finehomework_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinehomeworkHomeLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // The lookups stop at the first null; for example, a layout lacking watchnum reports watchnum,
    // and workname is never checked.
    missingId: {
      id = R.id.authorname;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorpic;
      ImageView authorPic = rootView.findViewById(id);
      if (authorPic == null) {
        break missingId;
      }

      id = R.id.lay_context;
      RelativeLayout contextLayout = rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.periodname;
      TextView periodName = rootView.findViewById(id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.watchnum;
      TextView watchNum = rootView.findViewById(id);
      if (watchNum == null) {
        break missingId;
      }

      id = R.id.workname;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FinehomeworkHomeLayoutBinding((RelativeLayout) rootView, authorName, authorPic,
          contextLayout, periodName, watchNum, workName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
