/*
 * Binds the activity_syllablerlt layout to 27 typed views held in public final fields, with a
 * RelativeLayout as the root. The views mix platform widgets with BGAProgressBar and GifImageView
 * from third-party libraries, so the layout must declare those exact classes under the ids looked
 * up. inflate creates the tree, optionally adds it to a parent and hands the root to bind. bind
 * checks every id in turn and only then calls the private constructor, so callers get either all
 * 27 views or a NullPointerException naming the first one that is absent.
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

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lanmetro.pbook.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySyllablerltBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, not a child looked up by id.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * allBar, noBar and yesBar are each a BGAProgressBar, bound from allbar, nobar and yesbar. Each
   * has a TextView found under the same id plus txt (allbartxt, nobartxt, yesbartxt), and allBar
   * has a second one from allbartxt_p.
   */
  @NonNull
  public final BGAProgressBar allBar;

  @NonNull
  public final TextView allBarTxt;

  @NonNull
  public final TextView allBarTxtP;

  @NonNull
  public final ImageView apple1;

  @NonNull
  public final ImageView apple2;

  @NonNull
  public final ImageView apple3;

  /**
   * Typed as GifImageView, so the assignment from findViewById in bind throws ClassCastException
   * if the view under gifimg is of another class; the same holds for every typed field here.
   */
  @NonNull
  public final GifImageView gifImg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RelativeLayout img1Lay;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final RelativeLayout lay4;

  /**
   * These six RelativeLayouts come from lay_all, lay_all_process, lay_no, lay_no_process, lay_yes
   * and lay_yes_process, with the underscores turned into camel case.
   */
  @NonNull
  public final RelativeLayout layAll;

  @NonNull
  public final RelativeLayout layAllProcess;

  @NonNull
  public final RelativeLayout layNo;

  @NonNull
  public final RelativeLayout layNoProcess;

  @NonNull
  public final RelativeLayout layYes;

  @NonNull
  public final RelativeLayout layYesProcess;

  /**
   * Bound from next_btn and held as a TextView, so only TextView members are available on it
   * without a cast.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final BGAProgressBar noBar;

  @NonNull
  public final TextView noBarTxt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final BGAProgressBar yesBar;

  @NonNull
  public final TextView yesBarTxt;

  /**
   * Private and reached only from bind. Its parameters follow the same order as the lookups there.
   * Many of them share a type (eleven RelativeLayouts besides the root, seven TextViews, five
   * ImageViews), so swapping two arguments of the same type would still compile but bind the wrong
   * views.
   */
  private ActivitySyllablerltBinding(@NonNull RelativeLayout root, @NonNull BGAProgressBar allBar,
      @NonNull TextView allBarTxt, @NonNull TextView allBarTxtP, @NonNull ImageView apple1,
      @NonNull ImageView apple2, @NonNull ImageView apple3, @NonNull GifImageView gifImg,
      @NonNull ImageView img1, @NonNull RelativeLayout img1Lay, @NonNull ImageView img2,
      @NonNull RelativeLayout lay1, @NonNull RelativeLayout lay2, @NonNull RelativeLayout lay3,
      @NonNull RelativeLayout lay4, @NonNull RelativeLayout layAll,
      @NonNull RelativeLayout layAllProcess, @NonNull RelativeLayout layNo,
      @NonNull RelativeLayout layNoProcess, @NonNull RelativeLayout layYes,
      @NonNull RelativeLayout layYesProcess, @NonNull TextView nextBtn,
      @NonNull BGAProgressBar noBar, @NonNull TextView noBarTxt, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull BGAProgressBar yesBar, @NonNull TextView yesBarTxt) {
    this.root = root;
    this.allBar = allBar;
    this.allBarTxt = allBarTxt;
    this.allBarTxtP = allBarTxtP;
    this.apple1 = apple1;
    this.apple2 = apple2;
    this.apple3 = apple3;
    this.gifImg = gifImg;
    this.img1 = img1;
    this.img1Lay = img1Lay;
    this.img2 = img2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.layAll = layAll;
    this.layAllProcess = layAllProcess;
    this.layNo = layNo;
    this.layNoProcess = layNoProcess;
    this.layYes = layYes;
    this.layYesProcess = layYesProcess;
    this.nextBtn = nextBtn;
    this.noBar = noBar;
    this.noBarTxt = noBarTxt;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.yesBar = yesBar;
    this.yesBarTxt = yesBarTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySyllablerltBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params derived from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllablerltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and the root is added by hand below when attachToParent is set;
    // passing parent anyway lets LayoutInflater give the root layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_syllablerlt, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyllablerltBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // There are 27 lookups, in the same order as the fields. For example, if allbar through gifimg
    // are found but img1 is not, id equals R.id.img1, and later ids such as img1lay are never
    // searched.
    missingId: {
      id = R.id.allbar;
      BGAProgressBar allBar = rootView.findViewById(id);
      if (allBar == null) {
        break missingId;
      }

      id = R.id.allbartxt;
      TextView allBarTxt = rootView.findViewById(id);
      if (allBarTxt == null) {
        break missingId;
      }

      id = R.id.allbartxt_p;
      TextView allBarTxtP = rootView.findViewById(id);
      if (allBarTxtP == null) {
        break missingId;
      }

      id = R.id.apple1;
      ImageView apple1 = rootView.findViewById(id);
      if (apple1 == null) {
        break missingId;
      }

      id = R.id.apple2;
      ImageView apple2 = rootView.findViewById(id);
      if (apple2 == null) {
        break missingId;
      }

      id = R.id.apple3;
      ImageView apple3 = rootView.findViewById(id);
      if (apple3 == null) {
        break missingId;
      }

      id = R.id.gifimg;
      GifImageView gifImg = rootView.findViewById(id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1lay;
      RelativeLayout img1Lay = rootView.findViewById(id);
      if (img1Lay == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      RelativeLayout lay4 = rootView.findViewById(id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay_all;
      RelativeLayout layAll = rootView.findViewById(id);
      if (layAll == null) {
        break missingId;
      }

      id = R.id.lay_all_process;
      RelativeLayout layAllProcess = rootView.findViewById(id);
      if (layAllProcess == null) {
        break missingId;
      }

      id = R.id.lay_no;
      RelativeLayout layNo = rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.lay_no_process;
      RelativeLayout layNoProcess = rootView.findViewById(id);
      if (layNoProcess == null) {
        break missingId;
      }

      id = R.id.lay_yes;
      RelativeLayout layYes = rootView.findViewById(id);
      if (layYes == null) {
        break missingId;
      }

      id = R.id.lay_yes_process;
      RelativeLayout layYesProcess = rootView.findViewById(id);
      if (layYesProcess == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nobar;
      BGAProgressBar noBar = rootView.findViewById(id);
      if (noBar == null) {
        break missingId;
      }

      id = R.id.nobartxt;
      TextView noBarTxt = rootView.findViewById(id);
      if (noBarTxt == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.yesbar;
      BGAProgressBar yesBar = rootView.findViewById(id);
      if (yesBar == null) {
        break missingId;
      }

      id = R.id.yesbartxt;
      TextView yesBarTxt = rootView.findViewById(id);
      if (yesBarTxt == null) {
        break missingId;
      }

      // Runs only after all 27 views are found; rootView itself must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivitySyllablerltBinding((RelativeLayout) rootView, allBar, allBarTxt,
          allBarTxtP, apple1, apple2, apple3, gifImg, img1, img1Lay, img2, lay1, lay2, lay3, lay4,
          layAll, layAllProcess, layNo, layNoProcess, layYes, layYesProcess, nextBtn, noBar,
          noBarTxt, txt1, txt2, yesBar, yesBarTxt);
    }
    // Turns the failing numeric id into its resource name for the message, which ends in id/nobar
    // when, for example, nobar is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
