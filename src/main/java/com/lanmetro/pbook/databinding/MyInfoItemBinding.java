/*
 * Binds the my_info_item layout and exposes eight required child views, among them a
 * RoundImageView and three text views. Inflation ends in bind. bind resolves the ids in a fixed
 * order and either builds the binding from all of them or throws a NullPointerException naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class MyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id ll_. The field name belongs only to the binding, so searching the layout
   * resources for llLayout finds nothing.
   */
  @NonNull
  public final LinearLayout llLayout;

  /**
   * Typed as plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View myInfoLine;

  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final ImageView toupiaoArrow;

  /**
   * ageText, nameText and statusText come from the ids uage, uname and ustatus; the field names
   * differ from the resource ids.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final TextView statusText;

  private MyInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull View myInfoLine, @NonNull RelativeLayout personalLayout,
      @NonNull ImageView toupiaoArrow, @NonNull TextView ageText, @NonNull TextView nameText,
      @NonNull RoundImageView userIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.myInfoLine = myInfoLine;
    this.personalLayout = personalLayout;
    this.toupiaoArrow = toupiaoArrow;
    this.ageText = ageText;
    this.nameText = nameText;
    this.userIcon = userIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is the layout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // ll_ is looked up first, so when it is absent the error names ll_ even if later views such
      // as user_icon are missing too.
      id = R.id.ll_;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = rootView.findViewById(id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.rel_personal;
      RelativeLayout personalLayout = rootView.findViewById(id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.toupiao_arrow;
      ImageView toupiaoArrow = rootView.findViewById(id);
      if (toupiaoArrow == null) {
        break missingId;
      }

      id = R.id.uage;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // A view of another class at user_icon throws ClassCastException at this assignment, before
      // the null check, because findViewById infers its result type from the variable.
      RoundImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.ustatus;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new MyInfoItemBinding((LinearLayout) rootView, llLayout, myInfoLine, personalLayout,
          toupiaoArrow, ageText, nameText, userIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
