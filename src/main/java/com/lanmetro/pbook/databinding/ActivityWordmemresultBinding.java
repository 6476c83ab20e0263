/*
 * Wraps the view tree of the activity_wordmemresult layout in one object whose final fields point
 * directly at 25 child views, so callers skip repeated lookups. Both inflate methods end in bind,
 * which can also be called on a tree inflated elsewhere. bind finds each child by id in a fixed
 * order and calls the private constructor only when all of them are found. The first id that
 * matches nothing stops the lookups and is reported by resource name in a NullPointerException, so
 * a returned binding never holds a null view.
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

/**
 * Only bind can create instances, because the constructor is private; the fields are final, so a
 * binding keeps the view references it was built with for its whole life.
 */
public final class ActivityWordmemresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the three BGAProgressBar fields, allBar, noBar and yesBar, has a matching TextView
   * field; allBar alone has a second one, allBarTxtP.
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

  @NonNull
  public final ImageView closeImg;

  /**
   * gifImg is the only GifImageView here; gifImg1 is bound as a plain ImageView, so GIF-specific
   * calls are available only through gifImg.
   */
  @NonNull
  public final GifImageView gifImg;

  @NonNull
  public final ImageView gifImg1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RelativeLayout img1Lay;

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
  public final RelativeLayout txtLay;

  @NonNull
  public final BGAProgressBar yesBar;

  @NonNull
  public final TextView yesBarTxt;

  /**
   * Does no checking of its own; the non-null promise of the fields rests on bind, its only
   * caller, having tested every view first.
   */
  private ActivityWordmemresultBinding(@NonNull RelativeLayout rootView,
      @NonNull BGAProgressBar allBar, @NonNull TextView allBarTxt, @NonNull TextView allBarTxtP,
      @NonNull ImageView apple1, @NonNull ImageView apple2, @NonNull ImageView apple3,
      @NonNull ImageView closeImg, @NonNull GifImageView gifImg, @NonNull ImageView gifImg1,
      @NonNull ImageView img1, @NonNull RelativeLayout img1Lay, @NonNull RelativeLayout layAll,
      @NonNull RelativeLayout layAllProcess, @NonNull RelativeLayout layNo,
      @NonNull RelativeLayout layNoProcess, @NonNull RelativeLayout layYes,
      @NonNull RelativeLayout layYesProcess, @NonNull TextView nextBtn,
      @NonNull BGAProgressBar noBar, @NonNull TextView noBarTxt, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull RelativeLayout txtLay, @NonNull BGAProgressBar yesBar,
      @NonNull TextView yesBarTxt) {
    this.rootView = rootView;
    this.allBar = allBar;
    this.allBarTxt = allBarTxt;
    this.allBarTxtP = allBarTxtP;
    this.apple1 = apple1;
    this.apple2 = apple2;
    this.apple3 = apple3;
    this.closeImg = closeImg;
    this.gifImg = gifImg;
    this.gifImg1 = gifImg1;
    this.img1 = img1;
    this.img1Lay = img1Lay;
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
    this.txtLay = txtLay;
    this.yesBar = yesBar;
    this.yesBarTxt = yesBarTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's XML layout parameters and attaches nothing, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityWordmemresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordmemresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; here parent only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_wordmemresult, parent, false);
    // Attaching comes before bind, so if a required view is missing the root is already in parent
    // when the exception is thrown; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout or the final cast throws ClassCastException;
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityWordmemresultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Every failed lookup breaks to the shared error path after the block; the success path
    // returns from inside it, so the end of the block is reached only by a break.
    missingId: {
      // Only the first missing view in this order is reported; a layout lacking both nobar and
      // txt1 reports nobar.
      id = R.id.allbar;
      // The result type is taken from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view message.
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

      id = R.id.closeimg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.gifimg;
      GifImageView gifImg = rootView.findViewById(id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.gifimg1;
      ImageView gifImg1 = rootView.findViewById(id);
      if (gifImg1 == null) {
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

      id = R.id.txtlay;
      RelativeLayout txtLay = rootView.findViewById(id);
      if (txtLay == null) {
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

      return new ActivityWordmemresultBinding((RelativeLayout) rootView, allBar, allBarTxt,
          allBarTxtP, apple1, apple2, apple3, closeImg, gifImg, gifImg1, img1, img1Lay, layAll,
          layAllProcess, layNo, layNoProcess, layYes, layYesProcess, nextBtn, noBar, noBarTxt,
          txt1, txt2, txtLay, yesBar, yesBarTxt);
    }
    // id still holds the failed lookup's value because each assignment precedes its check;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
