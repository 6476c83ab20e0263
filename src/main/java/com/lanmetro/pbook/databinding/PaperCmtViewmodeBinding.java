/*
 * Gives typed access to the four TextViews of the paper_cmt_viewmode layout, which sit under a
 * LinearLayout root. Inflation and binding are separate steps, so a view inflated elsewhere can
 * still be bound. inflate creates the tree and delegates to bind. bind throws NullPointerException
 * naming the first of the four IDs it cannot find.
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

public final class PaperCmtViewmodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView floorbtn;

  @NonNull
  public final TextView positivebtn;

  @NonNull
  public final TextView reversebtn;

  private PaperCmtViewmodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView floorbtn, @NonNull TextView positivebtn, @NonNull TextView reversebtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.floorbtn = floorbtn;
    this.positivebtn = positivebtn;
    this.reversebtn = reversebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCmtViewmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCmtViewmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paper_cmt_viewmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCmtViewmodeBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for error reporting. If both floorbtn and reversebtn were missing,
    // the message would name floorbtn, because its lookup runs first and breaks before reversebtn
    // is tried.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.floorbtn;
      TextView floorbtn = rootView.findViewById(id);
      if (floorbtn == null) {
        break missingId;
      }

      id = R.id.positivebtn;
      TextView positivebtn = rootView.findViewById(id);
      if (positivebtn == null) {
        break missingId;
      }

      id = R.id.reversebtn;
      TextView reversebtn = rootView.findViewById(id);
      if (reversebtn == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null views, which is what
      // makes the @NonNull field annotations hold.
      return new PaperCmtViewmodeBinding((LinearLayout) rootView, cancel, floorbtn, positivebtn,
          reversebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
