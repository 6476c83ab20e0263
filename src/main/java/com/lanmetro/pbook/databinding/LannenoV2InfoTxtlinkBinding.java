/*
 * Turns the lanneno_v2_info_txtlink layout into a typed holder of its root and its PDTXTLinkLayout
 * child. Both inflate overloads end in bind, which looks up the child, casts the root and builds
 * an immutable binding. A tree inflated elsewhere can also be passed to bind directly.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.PDTXTLinkLayout;

/**
 * Binds the lanneno_v2_info_txtlink layout. Its root must be a LinearLayout, and it must
 * contain a PDTXTLinkLayout under id lay.
 */
public final class LannenoV2InfoTxtlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDTXTLinkLayout txtLinkLayout;

  /**
   * Same object as rootView, since both come from the root cast in bind; it gives public access to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private LannenoV2InfoTxtlinkBinding(@NonNull LinearLayout rootView,
      @NonNull PDTXTLinkLayout txtLinkLayout, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.txtLinkLayout = txtLinkLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoTxtlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoTxtlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. Attachment happens through
    // addView, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.lanneno_v2_info_txtlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoTxtlinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lay;
      PDTXTLinkLayout txtLinkLayout = rootView.findViewById(id);
      if (txtLinkLayout == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing lay is reported before
      // a wrong root type can raise ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new LannenoV2InfoTxtlinkBinding((LinearLayout) rootView, txtLinkLayout,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
