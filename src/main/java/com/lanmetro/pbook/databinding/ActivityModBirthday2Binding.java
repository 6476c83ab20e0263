/*
 * Holds typed references into the activity_mod_birthday2 layout: a RelativeLayout root with an
 * included header, birthday and time texts, several container layouts, and cancel and confirm
 * texts. inflate creates the view tree and calls bind. bind checks nine IDs in order, binds the
 * included header through LayoutHeaderBinding, and either builds the holder or throws naming the
 * first ID it did not find.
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

public final class ActivityModBirthday2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthName;

  /**
   * Nested binding for the included header, built by LayoutHeaderBinding.bind from the view with
   * ID header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout linTime;

  /**
   * ll, riqiXianshi and riqill are containers typed LinearLayout, RelativeLayout and LinearLayout.
   * Each lookup casts, so a different view class under these IDs throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout riqiXianshi;

  @NonNull
  public final LinearLayout riqill;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; instances exist only after bind has checked every argument non-null.
   */
  private ActivityModBirthday2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthName, @NonNull LayoutHeaderBinding header,
      @NonNull TextView infoTimeName, @NonNull LinearLayout linTime, @NonNull LinearLayout ll,
      @NonNull RelativeLayout riqiXianshi, @NonNull LinearLayout riqill, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.birthName = birthName;
    this.header = header;
    this.infoTimeName = infoTimeName;
    this.linTime = linTime;
    this.ll = ll;
    this.riqiXianshi = riqiXianshi;
    this.riqill = riqill;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModBirthday2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModBirthday2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mod_birthday2, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModBirthday2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // The order of checks sets the error: birth_name is tried first, so with birth_name and
    // tv_confirm both missing only birth_name is reported.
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
      // The header's inner views are resolved here, before the remaining seven lookups, so this
      // call runs even if a later lookup fails.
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

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.riqi_xianshi;
      RelativeLayout riqiXianshi = rootView.findViewById(id);
      if (riqiXianshi == null) {
        break missingId;
      }

      id = R.id.riqill;
      LinearLayout riqill = rootView.findViewById(id);
      if (riqill == null) {
        break missingId;
      }

      // The field tvCancel is looked up by the ID tv_cancle; the layout must keep that exact ID.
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

      // Reached only when all nine lookups pass; the root must itself be a RelativeLayout.
      return new ActivityModBirthday2Binding((RelativeLayout) rootView, birthName, binding_header,
          infoTimeName, linTime, ll, riqiXianshi, riqill, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
