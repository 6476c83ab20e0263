/*
 * Wraps the dictionary home layout so callers get its root LinearLayout and six child views as
 * typed final fields. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id and calls the private constructor only after all six are found, so a binding
 * never holds a null field. If any id is absent, bind throws a NullPointerException naming that
 * id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.widget.MyGridView;

public final class FragmentDictionaryHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivHome;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final MyGridView rv;

  @NonNull
  public final SeekBar seekProgroess;

  @NonNull
  public final TextView tvProgress;

  private FragmentDictionaryHomeBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivHome,
      @NonNull LinearLayout ll, @NonNull RelativeLayout rl, @NonNull MyGridView rv,
      @NonNull SeekBar seekProgroess, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ll = ll;
    this.rl = rl;
    this.rv = rv;
    this.seekProgroess = seekProgroess;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This makes it return the layout root rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dictionary_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_home;
      RoundImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      MyGridView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.seek_progroess;
      SeekBar seekProgroess = rootView.findViewById(id);
      if (seekProgroess == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a tree with any other root
      // type fails here with ClassCastException, even after every child was found.
      return new FragmentDictionaryHomeBinding((LinearLayout) rootView, ivHome, ll, rl, rv,
          seekProgroess, tvProgress);
    }
    // id still holds the last id tried. For example, a tree that has iv_home but lacks ll breaks
    // at the second lookup, so the message names the full resource name of ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
