/*
 * Exposes the views of the activity_mod_birthday layout: a RelativeLayout root with an included
 * header, two texts, a time container, three OSPicker views for day, month and year, and cancel
 * and confirm texts. The inflate overloads build the tree and defer to bind. bind checks nine IDs
 * in field order, delegates the header to LayoutHeaderBinding, and returns the holder or throws
 * for the first missing ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.OSPicker;

public final class ActivityModBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthName;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout linTime;

  /**
   * The three OSPicker fields are bound from os_day, os_month and os_year. Each lookup casts to
   * OSPicker, so another view class under those IDs throws ClassCastException.
   */
  @NonNull
  public final OSPicker osDay;

  @NonNull
  public final OSPicker osMonth;

  @NonNull
  public final OSPicker osYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; only bind constructs the holder, once all nine references are non-null.
   */
  private ActivityModBirthdayBinding(@NonNull RelativeLayout rootView, @NonNull TextView birthName,
      @NonNull LayoutHeaderBinding header, @NonNull TextView infoTimeName,
      @NonNull LinearLayout linTime, @NonNull OSPicker osDay, @NonNull OSPicker osMonth,
      @NonNull OSPicker osYear, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.birthName = birthName;
    this.header = header;
    this.infoTimeName = infoTimeName;
    this.linTime = linTime;
    this.osDay = osDay;
    this.osMonth = osMonth;
    this.osYear = osYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root instead of the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_mod_birthday, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModBirthdayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // Lookups stop at the first miss. For example, if os_month and os_year are both absent, the
    // message names os_month, since it is checked earlier.
    missingId: {
      id = R.id.birth_name;
      TextView birthName = rootView.findViewById(id);
      if (birthName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the pickers are checked, so a header binding is created even when a later
      // lookup fails.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.info_time_name;
      TextView infoTimeName = rootView.findViewById(id);
      if (infoTimeName == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = rootView.findViewById(id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.os_day;
      OSPicker osDay = rootView.findViewById(id);
      if (osDay == null) {
        break missingId;
      }

      id = R.id.os_month;
      OSPicker osMonth = rootView.findViewById(id);
      if (osMonth == null) {
        break missingId;
      }

      id = R.id.os_year;
      OSPicker osYear = rootView.findViewById(id);
      if (osYear == null) {
        break missingId;
      }

      // The field tvCancel binds to the ID tv_cancle, which must match the layout exactly.
      id = R.id.tv_cancle;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityModBirthdayBinding((RelativeLayout) rootView, birthName, binding_header,
          infoTimeName, linTime, osDay, osMonth, osYear, tvCancel, tvConfirm);
    }
    // getResourceName maps the integer ID back to its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
