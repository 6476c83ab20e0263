/*
 * Gives typed, non-null access to the views of R.layout.finehomework_layout: a RelativeLayout root
 * with an author name and picture, a lay_context container, and the periodname, watchnum and
 * workname text views. The two inflate overloads both end in bind. bind resolves the six ids in
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Its fields and lookups match
 * FinehomeworkHomeLayoutBinding and differ only in the layout inflated.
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

public final class FinehomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * authorName, periodName, watchNum and workName come from the lowercase ids authorname,
   * periodname, watchnum and workname.
   */
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorPic;

  @NonNull
  public final RelativeLayout contextLayout;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final TextView watchNum;

  @NonNull
  public final TextView workName;

  /**
   * authorName, periodName, watchNum and workName are all TextView, so their order is checked only
   * by position, not by the compiler.
   */
  private FinehomeworkLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorName,
      @NonNull ImageView authorPic, @NonNull RelativeLayout contextLayout,
      @NonNull TextView periodName, @NonNull TextView watchNum, @NonNull TextView workName) {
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
  public static FinehomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinehomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finehomework_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinehomeworkLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // A lookup returning null breaks to the throw below with id still set; if authorpic is absent,
    // the message names authorpic and the lookups from lay_context onward are skipped.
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

      // Reached only after all six lookups succeed; the cast then throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FinehomeworkLayoutBinding((RelativeLayout) rootView, authorName, authorPic,
          contextLayout, periodName, watchNum, workName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
