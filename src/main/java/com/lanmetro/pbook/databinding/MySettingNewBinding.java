/*
 * Wraps an inflated my_setting_new layout and holds direct references to its named child views, so
 * callers read fields instead of repeating findViewById. Instances come only from bind, which both
 * inflate overloads reach after inflating the layout. bind looks up every required id in a fixed
 * order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. The header entry is wrapped in its own LayoutHeaderBinding rather than
 * stored as a plain View. Every field is final and set once, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MySettingNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, the same object passed to bind; callers use it through
   * getRoot to attach or display the whole screen.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView borrowShareArrow;

  @NonNull
  public final View borrowShareLine;

  @NonNull
  public final View borrowShareLineBoottom;

  @NonNull
  public final ImageView borrowSharePlugin;

  @NonNull
  public final TextView borrowShareQzonenewnum;

  @NonNull
  public final TextView borrowShareText;

  @NonNull
  public final ImageView clearcacheIsNeedUpdate;

  @NonNull
  public final ImageView clearcacheShareArrow;

  @NonNull
  public final View clearcacheShareLine;

  @NonNull
  public final View clearcacheShareLineBoottom;

  @NonNull
  public final ImageView clearcacheSharePlugin;

  @NonNull
  public final TextView clearcacheShareQzonenewnum;

  @NonNull
  public final TextView clearcacheShareText;

  /**
   * Holds a nested binding built from the header subtree, so that section's own children are
   * reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RelativeLayout layAbout;

  @NonNull
  public final RelativeLayout layClearcache;

  @NonNull
  public final View myInfoLine;

  @NonNull
  public final ImageView shareIsNeedUpdate;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance; by the time it runs, every argument has
   * already been found and checked non-null in bind.
   */
  private MySettingNewBinding(@NonNull LinearLayout root, @NonNull ImageView borrowShareArrow,
      @NonNull View borrowShareLine, @NonNull View borrowShareLineBoottom,
      @NonNull ImageView borrowSharePlugin, @NonNull TextView borrowShareQzonenewnum,
      @NonNull TextView borrowShareText, @NonNull ImageView clearcacheIsNeedUpdate,
      @NonNull ImageView clearcacheShareArrow, @NonNull View clearcacheShareLine,
      @NonNull View clearcacheShareLineBoottom, @NonNull ImageView clearcacheSharePlugin,
      @NonNull TextView clearcacheShareQzonenewnum, @NonNull TextView clearcacheShareText,
      @NonNull LayoutHeaderBinding header, @NonNull RelativeLayout layAbout,
      @NonNull RelativeLayout layClearcache, @NonNull View myInfoLine,
      @NonNull ImageView shareIsNeedUpdate, @NonNull View view) {
    this.root = root;
    this.borrowShareArrow = borrowShareArrow;
    this.borrowShareLine = borrowShareLine;
    this.borrowShareLineBoottom = borrowShareLineBoottom;
    this.borrowSharePlugin = borrowSharePlugin;
    this.borrowShareQzonenewnum = borrowShareQzonenewnum;
    this.borrowShareText = borrowShareText;
    this.clearcacheIsNeedUpdate = clearcacheIsNeedUpdate;
    this.clearcacheShareArrow = clearcacheShareArrow;
    this.clearcacheShareLine = clearcacheShareLine;
    this.clearcacheShareLineBoottom = clearcacheShareLineBoottom;
    this.clearcacheSharePlugin = clearcacheSharePlugin;
    this.clearcacheShareQzonenewnum = clearcacheShareQzonenewnum;
    this.clearcacheShareText = clearcacheShareText;
    this.header = header;
    this.layAbout = layAbout;
    this.layClearcache = layClearcache;
    this.myInfoLine = myInfoLine;
    this.shareIsNeedUpdate = shareIsNeedUpdate;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for a detached view: passes a null parent and false, so the result has no parent and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params against it;
    // attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.my_setting_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySettingNewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that was not
    // found, which the code after the block turns into the error message.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path with break, while
    // full success returns from inside it.
    missingId: {
      id = R.id.borrow_share_arrow;
      // findViewById searches rootView and its descendants; the typed local makes the result a
      // cast, so a view with this id but of another class raises ClassCastException instead of
      // null.
      ImageView borrowShareArrow = rootView.findViewById(id);
      if (borrowShareArrow == null) {
        break missingId;
      }

      id = R.id.borrow_share_line;
      View borrowShareLine = rootView.findViewById(id);
      if (borrowShareLine == null) {
        break missingId;
      }

      id = R.id.borrow_share_line_boottom;
      View borrowShareLineBoottom = rootView.findViewById(id);
      if (borrowShareLineBoottom == null) {
        break missingId;
      }

      id = R.id.borrow_share_plugin;
      ImageView borrowSharePlugin = rootView.findViewById(id);
      if (borrowSharePlugin == null) {
        break missingId;
      }

      id = R.id.borrow_share_qzonenewnum;
      TextView borrowShareQzonenewnum = rootView.findViewById(id);
      if (borrowShareQzonenewnum == null) {
        break missingId;
      }

      id = R.id.borrow_share_text;
      TextView borrowShareText = rootView.findViewById(id);
      if (borrowShareText == null) {
        break missingId;
      }

      id = R.id.clearcache_isNeedUpdate;
      ImageView clearcacheIsNeedUpdate = rootView.findViewById(id);
      if (clearcacheIsNeedUpdate == null) {
        break missingId;
      }

      id = R.id.clearcache_share_arrow;
      ImageView clearcacheShareArrow = rootView.findViewById(id);
      if (clearcacheShareArrow == null) {
        break missingId;
      }

      id = R.id.clearcache_share_line;
      View clearcacheShareLine = rootView.findViewById(id);
      if (clearcacheShareLine == null) {
        break missingId;
      }

      id = R.id.clearcache_share_line_boottom;
      View clearcacheShareLineBoottom = rootView.findViewById(id);
      if (clearcacheShareLineBoottom == null) {
        break missingId;
      }

      id = R.id.clearcache_share_plugin;
      ImageView clearcacheSharePlugin = rootView.findViewById(id);
      if (clearcacheSharePlugin == null) {
        break missingId;
      }

      id = R.id.clearcache_share_qzonenewnum;
      TextView clearcacheShareQzonenewnum = rootView.findViewById(id);
      if (clearcacheShareQzonenewnum == null) {
        break missingId;
      }

      id = R.id.clearcache_share_text;
      TextView clearcacheShareText = rootView.findViewById(id);
      if (clearcacheShareText == null) {
        break missingId;
      }

      id = R.id.header;
      // Only presence is checked here; the header's own children are resolved by
      // LayoutHeaderBinding.bind on the next line.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.lay_about;
      RelativeLayout layAbout = rootView.findViewById(id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.lay_clearcache;
      RelativeLayout layClearcache = rootView.findViewById(id);
      if (layClearcache == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = rootView.findViewById(id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.share_isNeedUpdate;
      ImageView shareIsNeedUpdate = rootView.findViewById(id);
      if (shareIsNeedUpdate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; it is only reached after
      // every lookup above has succeeded.
      return new MySettingNewBinding((LinearLayout) rootView, borrowShareArrow, borrowShareLine,
          borrowShareLineBoottom, borrowSharePlugin, borrowShareQzonenewnum, borrowShareText,
          clearcacheIsNeedUpdate, clearcacheShareArrow, clearcacheShareLine,
          clearcacheShareLineBoottom, clearcacheSharePlugin, clearcacheShareQzonenewnum,
          clearcacheShareText, binding_header, layAbout, layClearcache, myInfoLine,
          shareIsNeedUpdate, view);
    }
    // Turns the numeric id into its full resource name, for example a missing borrow_share_line
    // yields a name of the form package:id/borrow_share_line, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
