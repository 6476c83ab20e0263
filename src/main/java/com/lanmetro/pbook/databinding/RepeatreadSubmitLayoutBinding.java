/*
 * Binds the three views of repeatread_submit_layout. Each inflate overload creates the layout and
 * passes its root to bind. bind finds gensoundlay, gensoundtxt and subhomeworklay under the root,
 * in that order, and throws a NullPointerException on the first one it cannot find. The same three
 * IDs appear in the larger repeat-read binding, but this class searches only within its own root.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class RepeatreadSubmitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gensoundlay;

  @NonNull
  public final TextView gensoundtxt;

  @NonNull
  public final LinearLayout subhomeworklay;

  private RepeatreadSubmitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gensoundlay, @NonNull TextView gensoundtxt,
      @NonNull LinearLayout subhomeworklay) {
    this.rootView = rootView;
    this.gensoundlay = gensoundlay;
    this.gensoundtxt = gensoundtxt;
    this.subhomeworklay = subhomeworklay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done below, so the inflater
    // returns the new root itself.
    View root = inflater.inflate(R.layout.repeatread_submit_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID of the failed lookup, and the message below reports it.
    missingId: {
      id = R.id.gensoundlay;
      LinearLayout gensoundlay = rootView.findViewById(id);
      if (gensoundlay == null) {
        break missingId;
      }

      id = R.id.gensoundtxt;
      TextView gensoundtxt = rootView.findViewById(id);
      if (gensoundtxt == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      LinearLayout subhomeworklay = rootView.findViewById(id);
      if (subhomeworklay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RepeatreadSubmitLayoutBinding((LinearLayout) rootView, gensoundlay, gensoundtxt,
          subhomeworklay);
    }
    // Converts the numeric ID into its resource name, so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
