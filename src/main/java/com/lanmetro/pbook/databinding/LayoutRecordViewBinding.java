/*
 * Binds the record layout's RelativeLayout root and three child views (btnRecord, cpv, ivRecord)
 * to typed final fields, so callers reach them without repeated lookups. Either inflate overload
 * inflates R.layout.layout_record_view and passes the resulting root to bind, which can also be
 * called on a view inflated elsewhere. bind looks up each child by id and builds the instance only
 * when all three are found; otherwise it throws instead of returning a partial binding.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.RecordButton;
import com.lanmetro.pbook.customer.CircularProgressView;

public final class LayoutRecordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final CircularProgressView cpv;

  @NonNull
  public final ImageView ivRecord;

  private LayoutRecordViewBinding(@NonNull RelativeLayout rootView, @NonNull RecordButton btnRecord,
      @NonNull CircularProgressView cpv, @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.cpv = cpv;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done
    // separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves this block, id holds the first
    // missing id in lookup order. For example, if btn_record is found but cpv is not, the message
    // names cpv.
    missingId: {
      id = R.id.btn_record;
      RecordButton btnRecord = (RecordButton) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cpv;
      CircularProgressView cpv = (CircularProgressView) rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      return new LayoutRecordViewBinding((RelativeLayout) rootView, btnRecord, cpv, ivRecord);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
