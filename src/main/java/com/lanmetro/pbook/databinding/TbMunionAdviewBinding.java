/*
 * Binds a layout with a loading ProgressBar, a status TextView and two containers under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which resolves the four
 * ids in order and throws on the first one absent. All references are final and set once, so
 * callers can switch progress and content views on one instance without repeating lookups.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TbMunionAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProgressBar, so the element with id loading must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout progressFrame;

  @NonNull
  public final LinearLayout promoterFrame;

  @NonNull
  public final TextView statusMsg;

  private TbMunionAdviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading,
      @NonNull RelativeLayout progressFrame, @NonNull LinearLayout promoterFrame,
      @NonNull TextView statusMsg) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressFrame = progressFrame;
    this.promoterFrame = promoterFrame;
    this.statusMsg = statusMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMunionAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMunionAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tb_munion_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMunionAdviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run as loading, progress_frame, promoter_frame, status_msg. If both promoter_frame
    // and status_msg are absent, the message names promoter_frame.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      RelativeLayout progressFrame = rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.promoter_frame;
      LinearLayout promoterFrame = rootView.findViewById(id);
      if (promoterFrame == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = rootView.findViewById(id);
      if (statusMsg == null) {
        break missingId;
      }

      // Every view was found at this point. A root other than LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new TbMunionAdviewBinding((LinearLayout) rootView, loading, progressFrame,
          promoterFrame, statusMsg);
    }
    // getResourceName expands the numeric id to its package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
