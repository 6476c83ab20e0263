/*
 * Holds typed references to the views of the activity_sex_mod layout, whose root is a LinearLayout
 * containing an included header, two LinearLayouts and two ImageViews. Callers get an instance
 * from inflate, which builds the view tree from the layout resource and hands its root to bind.
 * They can also call bind directly on a tree they already hold. bind null-checks each looked-up id
 * in a fixed order and only then runs the private constructor, so a caller receives either a
 * populated binding or an exception naming the first absent id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivitySexModBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutWomen;

  @NonNull
  public final ImageView radioMan;

  @NonNull
  public final ImageView radioWoman;

  private ActivitySexModBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull LinearLayout layoutMan, @NonNull LinearLayout layoutWomen,
      @NonNull ImageView radioMan, @NonNull ImageView radioWoman) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMan = layoutMan;
    this.layoutWomen = layoutWomen;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexModBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no container to build layout params
    // from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root rather than
    // the parent. A non-null parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_sex_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexModBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      View header;
      id = R.id.header;
      header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before any of the remaining ids are checked.
      LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(header);

      id = R.id.layout_man;
      LinearLayout layoutMan = rootView.findViewById(id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layout_women;
      LinearLayout layoutWomen = rootView.findViewById(id);
      if (layoutWomen == null) {
        break missingId;
      }

      id = R.id.radio_man;
      ImageView radioMan = rootView.findViewById(id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      ImageView radioWoman = rootView.findViewById(id);
      if (radioWoman == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySexModBinding((LinearLayout) rootView, headerBinding, layoutMan,
          layoutWomen, radioMan, radioWoman);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
