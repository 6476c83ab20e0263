/*
 * Wraps the paper_cmt_changephotodialog layout, a LinearLayout root with four TextView children,
 * in an object that exposes each child as a final field. The inflate overloads create the view
 * tree and hand its root to bind. bind resolves the four IDs in a fixed order. It either returns a
 * filled instance or throws on the first ID it cannot find.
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

public final class PaperCmtChangephotodialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView txtPostingAddpicDialogAgain;

  @NonNull
  public final TextView txtPostingAddpicDialogCamera;

  @NonNull
  public final TextView txtPostingAddpicDialogLocal;

  private PaperCmtChangephotodialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView txtPostingAddpicDialogAgain,
      @NonNull TextView txtPostingAddpicDialogCamera,
      @NonNull TextView txtPostingAddpicDialogLocal) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.txtPostingAddpicDialogAgain = txtPostingAddpicDialogAgain;
    this.txtPostingAddpicDialogCamera = txtPostingAddpicDialogCamera;
    this.txtPostingAddpicDialogLocal = txtPostingAddpicDialogLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent's LayoutParams apply to the
    // root without adding it. The addView below attaches only when asked, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.paper_cmt_changephotodialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break skips the constructor and falls through to the throw,
    // with id still set to the ID of the missing view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_again;
      TextView txtPostingAddpicDialogAgain = rootView.findViewById(id);
      if (txtPostingAddpicDialogAgain == null) {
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

      return new PaperCmtChangephotodialogBinding((LinearLayout) rootView, cancel,
          txtPostingAddpicDialogAgain, txtPostingAddpicDialogCamera, txtPostingAddpicDialogLocal);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
