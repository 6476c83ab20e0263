/*
 * Binds the fragment_xx_le layout, a RelativeLayout root holding two images and one RecyclerView,
 * to typed fields. inflate produces the tree and passes its root to bind. bind finds the three
 * children by id in a fixed order; it returns the holder when all of them exist and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class FragmentXxLeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  private FragmentXxLeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXxLeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXxLeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xx_le, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, rather than through the inflater, keeps bind working on
      // the inflated root; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXxLeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Lookups run iv, iv_back, rv. For example, if only rv is missing, the first two succeed, id
    // is left at rv, and the message names it.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Fields are assigned in constructor parameter order, so adding a view means extending the
      // lookups, the constructor and this call together.
      return new FragmentXxLeBinding((RelativeLayout) rootView, iv, ivBack, rv);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
