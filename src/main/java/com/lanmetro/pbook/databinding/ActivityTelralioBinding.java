/*
 * Binds the activity_telralio layout: five required views plus an included title layout wrapped in
 * TitleTelralioBinding, all under a FrameLayout root. The inflate overloads create the tree and
 * call bind; bind resolves each id in a fixed order, stops at the first one missing and throws
 * naming it, and otherwise builds the immutable binding through the private constructor.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * View references for activity_telralio. Its root must be a FrameLayout because bind casts it.
 */
public final class ActivityTelralioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout finishLay;

  /**
   * A binding for the included title layout rather than the included view itself.
   */
  @NonNull
  public final TitleTelralioBinding header;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * The cast in bind requires this id to sit on a FrameLayout.
   */
  @NonNull
  public final FrameLayout layContext;

  private ActivityTelralioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout finishLay,
      @NonNull TitleTelralioBinding header, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull FrameLayout layContext) {
    this.rootView = rootView;
    this.finishLay = finishLay;
    this.header = header;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layContext = layContext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelralioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelralioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the view handed to bind is always the inflated root;
    // passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_telralio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelralioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if img2 and lay_context are both missing only img2 is
    // reported.
    missingId: {
      id = R.id.finishLay;
      LinearLayout finishLay = (LinearLayout) rootView.findViewById(id);
      if (finishLay == null) {
        break missingId;
      }

      // Checked before binding so a missing include reports header rather than failing inside
      // TitleTelralioBinding.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header's presence is checked here; the views inside the include are resolved by
      // TitleTelralioBinding.bind itself.
      TitleTelralioBinding binding_header = TitleTelralioBinding.bind(header);

      id = R.id.img1;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.lay_context;
      FrameLayout layContext = (FrameLayout) rootView.findViewById(id);
      if (layContext == null) {
        break missingId;
      }

      // Reached only when all lookups returned views, so every field passed here is non-null.
      return new ActivityTelralioBinding((FrameLayout) rootView, finishLay, binding_header, img1,
          img2, img3, layContext);
    }
    // Reached only by a break, with id left at the lookup that failed; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
