/*
 * Binds R.layout.layout_video_player to three typed child fields plus its RelativeLayout root.
 * inflate builds the tree and hands the root to bind. bind looks up loading, start and
 * surface_container in that order and either returns a filled holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class LayoutVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ENPlayView start;

  /**
   * Filled from R.id.surface_container; a view of a different type there throws ClassCastException
   * in bind.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  private LayoutVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ENDownloadView loading, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root; the optional
    // attach happens below.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the id that was not found.
    int id;
    missingId: {
      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new LayoutVideoPlayerBinding((RelativeLayout) rootView, loading, start,
          surfaceContainer);
    }
    // Example: if loading and start exist but surface_container does not, id is
    // R.id.surface_container and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
