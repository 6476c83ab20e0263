/*
 * Binds the item_home5paper_context layout: inflate builds its tree from the resource and passes
 * the root to bind. bind looks up ten child views by id and stores them in final fields under a
 * LinearLayout root. Lookups follow field order, so the first id that findViewById cannot find
 * stops binding and is named in a NullPointerException; nothing is returned partly bound. A built
 * object only holds the references, with no further state.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemHome5paperContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLay;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout learnlay;

  /**
   * Typed as SeekBar, so the view under R.id.seek_progroess must be a SeekBar or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SeekBar seekProgroess;

  @NonNull
  public final TextView studystatus;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final RelativeLayout unlearnlay;

  /**
   * Stores the views bind has checked; it is private, so no object exists unless every lookup
   * succeeded.
   */
  private ItemHome5paperContextBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgLay, @NonNull ImageView img, @NonNull RelativeLayout learnlay,
      @NonNull SeekBar seekProgroess, @NonNull TextView studystatus, @NonNull TextView txt,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull RelativeLayout unlearnlay) {
    this.rootView = rootView;
    this.bgLay = bgLay;
    this.img = img;
    this.learnlay = learnlay;
    this.seekProgroess = seekProgroess;
    this.studystatus = studystatus;
    this.txt = txt;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.unlearnlay = unlearnlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, there is no parent to turn the root's layout_ attributes
   * into layout parameters.
   */
  @NonNull
  public static ItemHome5paperContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome5paperContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind needs. Attaching,
    // when asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home5paper_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and all its descendants; the root itself must be a LinearLayout, which
   * only the cast at the end checks.
   */
  @NonNull
  public static ItemHome5paperContextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_lay;
      RelativeLayout bgLay = (RelativeLayout) rootView.findViewById(id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.learnlay;
      RelativeLayout learnlay = (RelativeLayout) rootView.findViewById(id);
      if (learnlay == null) {
        break missingId;
      }

      id = R.id.seek_progroess;
      SeekBar seekProgroess = (SeekBar) rootView.findViewById(id);
      if (seekProgroess == null) {
        break missingId;
      }

      id = R.id.studystatus;
      TextView studystatus = (TextView) rootView.findViewById(id);
      if (studystatus == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = (TextView) rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = (TextView) rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = (TextView) rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.unlearnlay;
      RelativeLayout unlearnlay = (RelativeLayout) rootView.findViewById(id);
      if (unlearnlay == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemHome5paperContextBinding((LinearLayout) rootView, bgLay, img, learnlay,
          seekProgroess, studystatus, txt, txt3, txt4, txt5, unlearnlay);
    }
    // Only a break gets here, so id is the first missing one, for example R.id.learnlay when
    // bg_lay and img were found; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
