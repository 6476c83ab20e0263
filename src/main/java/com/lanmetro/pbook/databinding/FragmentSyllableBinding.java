/*
 * Binds the views of the fragment_syllable layout to typed final fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds every required child by id, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The resulting object only holds
 * references and never reassigns them. bind can also be called on its own for a tree that was
 * inflated elsewhere.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class FragmentSyllableBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the method the ViewBinding interface declares; it is
   * the same object as the public layout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellFirst;

  @NonNull
  public final RelativeLayout cellSecond;

  @NonNull
  public final TextView cell3004;

  @NonNull
  public final TextView cell3005;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3005;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout6;

  @NonNull
  public final RelativeLayout layout7;

  @NonNull
  public final RelativeLayout layout8;

  @NonNull
  public final TextView textView;

  private FragmentSyllableBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellFirst, @NonNull RelativeLayout cellSecond,
      @NonNull TextView cell3004, @NonNull TextView cell3005, @NonNull ImageView image2,
      @NonNull ImageView image3005, @NonNull RelativeLayout layout, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout6, @NonNull RelativeLayout layout7,
      @NonNull RelativeLayout layout8, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cellFirst = cellFirst;
    this.cellSecond = cellSecond;
    this.cell3004 = cell3004;
    this.cell3005 = cell3005;
    this.image2 = image2;
    this.image3005 = image3005;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyllableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyllableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, yet the parent is still handed over so the
    // inflater can build the root's layout params from it; attaching is done separately by
    // addView. If attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_syllable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyllableBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Each lookup below breaks out of this block at the first absent view, so only the earliest
    // missing id in this order is reported. For example, if c1 and c2 are present but c3 is
    // missing, id holds c3 when the break happens, and c4 onward are never searched.
    missingId: {
      id = R.id.c1;
      RelativeLayout cellFirst = rootView.findViewById(id);
      if (cellFirst == null) {
        break missingId;
      }

      id = R.id.c2;
      RelativeLayout cellSecond = rootView.findViewById(id);
      if (cellSecond == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView cell3004 = rootView.findViewById(id);
      if (cell3004 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView cell3005 = rootView.findViewById(id);
      if (cell3005 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3005 = rootView.findViewById(id);
      if (image3005 == null) {
        break missingId;
      }

      // The root itself fills the layout field with no lookup, so this step cannot hit a missing
      // view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.lay2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      // Field names do not follow the ids: lay3 is stored in layout6, lay4 in layout7 and lay5 in
      // layout8, just as c3 and img3 go to cell3004 and image3005.
      RelativeLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.lay4;
      RelativeLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.lay5;
      RelativeLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is cast again for the private
      // field.
      return new FragmentSyllableBinding((RelativeLayout) rootView, cellFirst, cellSecond, cell3004,
          cell3005, image2, image3005, layout, layout2, layout6, layout7, layout8, textView);
    }
    // Reached only through a break, when id still holds the lookup that returned null; its
    // resource name becomes the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
