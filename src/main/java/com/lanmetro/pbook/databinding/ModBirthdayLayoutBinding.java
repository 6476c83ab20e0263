/*
 * Binds the mod_birthday_layout layout, whose only required child is an OSPicker found by the id
 * year. Inflation goes through the three-argument inflate and then bind. bind either wraps the
 * LinearLayout root together with the picker or throws, naming the missing id.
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
import com.lanmetro.pbook.widget.OSPicker;

public final class ModBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSPicker year;

  private ModBirthdayLayoutBinding(@NonNull LinearLayout rootView, @NonNull OSPicker year) {
    this.rootView = rootView;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because attaching is done here by
    // hand rather than by the inflater.
    View root = inflater.inflate(R.layout.mod_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModBirthdayLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.year;
      OSPicker year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The binding is built only after the lookup succeeds, which keeps the year field non-null
      // in every instance.
      return new ModBirthdayLayoutBinding((LinearLayout) rootView, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
