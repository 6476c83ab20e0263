/*
 * Wraps the dialog_manager layout: its LinearLayout root plus two image views and one text view,
 * each held as a typed field. Both inflate overloads end in bind. A caller holding an
 * already-inflated root can call bind directly. bind looks up every child by ID and builds the
 * object only when all three are found, so each field of a constructed binding is non-null.
 * Otherwise it throws before any object exists.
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

public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final ImageView dialogVoice;

  @NonNull
  public final TextView recorderDialogText;

  private DialogManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull ImageView dialogVoice, @NonNull TextView recorderDialogText) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogVoice = dialogVoice;
    this.recorderDialogText = recorderDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. Passing parent still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_voice;
      ImageView dialogVoice = rootView.findViewById(id);
      if (dialogVoice == null) {
        break missingId;
      }

      id = R.id.recorder_dialogtext;
      TextView recorderDialogText = rootView.findViewById(id);
      if (recorderDialogText == null) {
        break missingId;
      }

      return new DialogManagerBinding((LinearLayout) rootView, dialogIcon, dialogVoice,
          recorderDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
