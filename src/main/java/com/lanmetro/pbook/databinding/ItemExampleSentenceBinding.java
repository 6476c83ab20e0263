/*
 * Gives typed access to the item_example_sentence layout, a LinearLayout with two image views and
 * two text views. inflate builds the tree and hands it to bind, which resolves each child by id
 * and returns a binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemExampleSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView listenIcon;

  @NonNull
  public final ImageView sayIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView exampleSentence;

  @NonNull
  public final TextView position;

  private ItemExampleSentenceBinding(@NonNull LinearLayout root, @NonNull ImageView listenIcon,
      @NonNull ImageView sayIcon, @NonNull LinearLayout container,
      @NonNull TextView exampleSentence, @NonNull TextView position) {
    this.root = root;
    this.listenIcon = listenIcon;
    this.sayIcon = sayIcon;
    this.container = container;
    this.exampleSentence = exampleSentence;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExampleSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is the inflated top view rather
    // than parent.
    View root = inflater.inflate(R.layout.item_example_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleSentenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is iv_listen, iv_say, then the root cast, then tv_example_sentence and
      // tv_position. With iv_say and tv_position both missing, the message names iv_say.
      id = R.id.iv_listen;
      ImageView listenIcon = rootView.findViewById(id);
      if (listenIcon == null) {
        break missingId;
      }

      id = R.id.iv_say;
      ImageView sayIcon = rootView.findViewById(id);
      if (sayIcon == null) {
        break missingId;
      }

      // container is the top view itself, so it and getRoot() are the same object. If the top view
      // is not a LinearLayout, this throws ClassCastException before the two text lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_example_sentence;
      TextView exampleSentence = rootView.findViewById(id);
      if (exampleSentence == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      return new ItemExampleSentenceBinding((LinearLayout) rootView, listenIcon, sayIcon, container,
          exampleSentence, position);
    }
    // getResourceName maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
