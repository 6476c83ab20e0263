/*
 * Gives typed access to the views of the fragment_hearing layout, rooted in a LinearLayout,
 * including a RoundImageView and a RecyclerView. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds six views by ID in sequence and either constructs the binding or
 * throws an exception naming the first missing ID.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class FragmentHearingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID iv. Several fields here are named differently from their IDs: speaker is
   * iv_speaker, recyclerView is rv, problemText is tv_problem and tryText is tv_try.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ImageView speaker1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView problemText;

  @NonNull
  public final TextView tryText;

  private FragmentHearingBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView speaker, @NonNull ImageView speaker1, @NonNull RecyclerView recyclerView,
      @NonNull TextView problemText, @NonNull TextView tryText) {
    this.rootView = rootView;
    this.image = image;
    this.speaker = speaker;
    this.speaker1 = speaker1;
    this.recyclerView = recyclerView;
    this.problemText = problemText;
    this.tryText = tryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params its XML yields, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params. Attaching is done through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hearing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block with id still set to that lookup's ID; the block
    // itself ends only by returning.
    missingId: {
      id = R.id.iv;
      // The generic findViewById result is cast to RoundImageView at this assignment, so a view
      // with this ID but another type fails with ClassCastException instead of the missing-view
      // path.
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.iv_speaker1;
      ImageView speaker1 = rootView.findViewById(id);
      if (speaker1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView problemText = rootView.findViewById(id);
      if (problemText == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tryText = rootView.findViewById(id);
      if (tryText == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes bind was given this layout's root.
      return new FragmentHearingBinding((LinearLayout) rootView, image, speaker, speaker1,
          recyclerView, problemText, tryText);
    }
    // Reached only through a break, so id is the ID of the first lookup that returned null. For
    // example, it is tv_problem when the first four views exist; tv_try is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
