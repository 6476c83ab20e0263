/*
 * Typed holder for the four views of the fragment_image layout under its LinearLayout root: two
 * ImageViews, a RecyclerView and a TextView. inflate hands the freshly inflated root to bind,
 * which resolves the four IDs one by one and throws on the first it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under tv_question_stem, and recyclerView under rv; ivBack and ivSpeaker match their
   * IDs.
   */
  @NonNull
  public final TextView questionStem;

  private FragmentImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSpeaker, @NonNull RecyclerView recyclerView,
      @NonNull TextView questionStem) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSpeaker = ivSpeaker;
    this.recyclerView = recyclerView;
    this.questionStem = questionStem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_speaker and rv are also looked up by the hearing binding. Each bind searches only below
      // the rootView it is given, so one layout's views never satisfy the other's binding.
      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView questionStem = rootView.findViewById(id);
      if (questionStem == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new FragmentImageBinding((LinearLayout) rootView, ivBack, ivSpeaker, recyclerView,
          questionStem);
    }
    // id holds the ID whose lookup broke out. For example, with iv_back present and iv_speaker
    // absent, the message names iv_speaker, and rv and tv_question_stem are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
