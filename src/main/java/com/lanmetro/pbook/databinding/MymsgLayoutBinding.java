/*
 * Binds the views of the mymsg_layout resource to typed fields: the inflate methods build the view
 * tree and hand its root to bind, which looks up each required child by id and either builds the
 * binding or throws. The included header is wrapped in its own LayoutHeaderBinding, so callers
 * reach its views through the header field. A binding exists only once every looked-up view was
 * found, so each public field is set and non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MymsgLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); its type matches the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSysmsg;

  @NonNull
  public final Button btnUsermsg;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final View myInfoLine;

  private MymsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSysmsg,
      @NonNull Button btnUsermsg, @NonNull LayoutHeaderBinding header,
      @NonNull FrameLayout loginContent, @NonNull View myInfoLine) {
    this.rootView = rootView;
    this.btnSysmsg = btnSysmsg;
    this.btnUsermsg = btnUsermsg;
    this.header = header;
    this.loginContent = loginContent;
    this.myInfoLine = myInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies LayoutParams, and attaching is done
    // separately below. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mymsg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up, so breaking out of this block lets
    // the code after it report exactly which view was absent; lookups stop at the first missing
    // view.
    missingId: {
      id = R.id.btn_sysmsg;
      Button btnSysmsg = (Button) rootView.findViewById(id);
      if (btnSysmsg == null) {
        break missingId;
      }

      id = R.id.btn_usermsg;
      Button btnUsermsg = (Button) rootView.findViewById(id);
      if (btnUsermsg == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.login_content;
      FrameLayout loginContent = (FrameLayout) rootView.findViewById(id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = rootView.findViewById(id);
      if (myInfoLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new MymsgLayoutBinding((LinearLayout) rootView, btnSysmsg, btnUsermsg,
          binding_header, loginContent, myInfoLine);
    }
    // For example, if btn_usermsg is absent, id still equals R.id.btn_usermsg and the message ends
    // with a name of the form package:id/btn_usermsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
