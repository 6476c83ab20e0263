/*
 * Exposes the cancel view and two other TextViews of the paper_cmtdel_dialog layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind. bind collects the three children by ID and
 * builds the holder, or throws if any child is absent. The holder stores references only.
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

public final class PaperCmtdelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView txtPostingAddpicDialogCamera;

  @NonNull
  public final TextView txtPostingAddpicDialogLocal;

  private PaperCmtdelDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView txtPostingAddpicDialogCamera,
      @NonNull TextView txtPostingAddpicDialogLocal) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.txtPostingAddpicDialogCamera = txtPostingAddpicDialogCamera;
    this.txtPostingAddpicDialogLocal = txtPostingAddpicDialogLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCmtdelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCmtdelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // conditional addView then attaches the root only on request. It throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.paper_cmtdel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCmtdelDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each findViewById, so the throw after the block can report which view
    // stopped the binding.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_camera;
      TextView txtPostingAddpicDialogCamera = rootView.findViewById(id);
      if (txtPostingAddpicDialogCamera == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_local;
      TextView txtPostingAddpicDialogLocal = rootView.findViewById(id);
      if (txtPostingAddpicDialogLocal == null) {
        break missingId;
      }

      return new PaperCmtdelDialogBinding((LinearLayout) rootView, cancel,
          txtPostingAddpicDialogCamera, txtPostingAddpicDialogLocal);
    }
    // Reports the failure as a NullPointerException that carries the resource name. For example,
    // if only txt_posting_addpic_dialog_local is absent, the message gives that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
