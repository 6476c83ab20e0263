/*
 * Ties the views of the activity_detail layout to typed, non-null fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated view straight to bind. bind
 * searches the view tree for every ID in a fixed order and builds the object only once all of them
 * are found, so a returned binding never holds a null view. If the layout lacks any of them, bind
 * throws instead of returning a partial binding.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same view
   * that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView allContentImg;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final Button buttonActivityEnroll;

  @NonNull
  public final TextView enrollActivityTime;

  @NonNull
  public final LinearLayout enrollTime;

  @NonNull
  public final TextView enrollTimeName;

  @NonNull
  public final TextView huiLifeTip;

  @NonNull
  public final ImageView imgActivityItemPhoto;

  @NonNull
  public final ImageView imgPeoNums;

  @NonNull
  public final ImageView imgTransferPhone;

  @NonNull
  public final TextView infoAddressName;

  @NonNull
  public final TextView infoAgeName;

  @NonNull
  public final TextView infoFee;

  @NonNull
  public final TextView infoPeoNums;

  @NonNull
  public final TextView infoPhoneName;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout layoutContentShow;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linFee;

  @NonNull
  public final LinearLayout linNotice;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final NoScrollListView listActivityComment;

  @NonNull
  public final ImageView nikeAddressArrow;

  @NonNull
  public final LinearLayout peopleNums;

  @NonNull
  public final RelativeLayout relImageSlide;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textActivityAddress;

  @NonNull
  public final TextView textActivityAge;

  @NonNull
  public final TextView textActivityAllContent;

  @NonNull
  public final TextView textActivityInfo;

  @NonNull
  public final TextView textActivityMore;

  @NonNull
  public final TextView textActivityMycomment;

  @NonNull
  public final TextView textActivityPhone;

  @NonNull
  public final TextView textActivityPhotoTitle;

  @NonNull
  public final TextView textActivityTime;

  @NonNull
  public final TextView textActivityTitle;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textPeoNums;

  /**
   * Only stores references and runs no checks of its own, because bind has already proved each
   * argument non-null before calling it.
   */
  private ActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView allContentImg,
      @NonNull TextView bookBrief, @NonNull Button buttonActivityEnroll,
      @NonNull TextView enrollActivityTime, @NonNull LinearLayout enrollTime,
      @NonNull TextView enrollTimeName, @NonNull TextView huiLifeTip,
      @NonNull ImageView imgActivityItemPhoto, @NonNull ImageView imgPeoNums,
      @NonNull ImageView imgTransferPhone, @NonNull TextView infoAddressName,
      @NonNull TextView infoAgeName, @NonNull TextView infoFee, @NonNull TextView infoPeoNums,
      @NonNull TextView infoPhoneName, @NonNull TextView infoTimeName,
      @NonNull LinearLayout layoutContentShow, @NonNull LinearLayout linAddress,
      @NonNull LinearLayout linAge, @NonNull LinearLayout linFee, @NonNull LinearLayout linNotice,
      @NonNull LinearLayout linPhone, @NonNull LinearLayout linTime, @NonNull LinearLayout linTitle,
      @NonNull NoScrollListView listActivityComment, @NonNull ImageView nikeAddressArrow,
      @NonNull LinearLayout peopleNums, @NonNull RelativeLayout relImageSlide,
      @NonNull ScrollView scrollview, @NonNull TextView textActivityAddress,
      @NonNull TextView textActivityAge, @NonNull TextView textActivityAllContent,
      @NonNull TextView textActivityInfo, @NonNull TextView textActivityMore,
      @NonNull TextView textActivityMycomment, @NonNull TextView textActivityPhone,
      @NonNull TextView textActivityPhotoTitle, @NonNull TextView textActivityTime,
      @NonNull TextView textActivityTitle, @NonNull TextView textFee,
      @NonNull TextView textPeoNums) {
    this.rootView = rootView;
    // Each field is assigned once here and is final, so a binding keeps pointing at the view
    // objects found during its bind call even if the tree is changed afterwards.
    this.allContentImg = allContentImg;
    this.bookBrief = bookBrief;
    this.buttonActivityEnroll = buttonActivityEnroll;
    this.enrollActivityTime = enrollActivityTime;
    this.enrollTime = enrollTime;
    this.enrollTimeName = enrollTimeName;
    this.huiLifeTip = huiLifeTip;
    this.imgActivityItemPhoto = imgActivityItemPhoto;
    this.imgPeoNums = imgPeoNums;
    this.imgTransferPhone = imgTransferPhone;
    this.infoAddressName = infoAddressName;
    this.infoAgeName = infoAgeName;
    this.infoFee = infoFee;
    this.infoPeoNums = infoPeoNums;
    this.infoPhoneName = infoPhoneName;
    this.infoTimeName = infoTimeName;
    this.layoutContentShow = layoutContentShow;
    this.linAddress = linAddress;
    this.linAge = linAge;
    this.linFee = linFee;
    this.linNotice = linNotice;
    this.linPhone = linPhone;
    this.linTime = linTime;
    this.linTitle = linTitle;
    this.listActivityComment = listActivityComment;
    this.nikeAddressArrow = nikeAddressArrow;
    this.peopleNums = peopleNums;
    this.relImageSlide = relImageSlide;
    this.scrollview = scrollview;
    this.textActivityAddress = textActivityAddress;
    this.textActivityAge = textActivityAge;
    this.textActivityAllContent = textActivityAllContent;
    this.textActivityInfo = textActivityInfo;
    this.textActivityMore = textActivityMore;
    this.textActivityMycomment = textActivityMycomment;
    this.textActivityPhone = textActivityPhone;
    this.textActivityPhotoTitle = textActivityPhotoTitle;
    this.textActivityTime = textActivityTime;
    this.textActivityTitle = textActivityTitle;
    this.textFee = textFee;
    this.textPeoNums = textPeoNums;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is left detached, for
   * callers that attach it themselves.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and does any attaching itself, so bind receives the
   * layout's own root; a given parent still supplies layout params for that root. A true
   * attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's root, because
    // LayoutInflater returns the parent instead when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one built by inflate; findViewById
   * also checks rootView itself.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with break, while
    // id keeps the ID whose lookup failed.
    missingId: {
      // id is set before each findViewById so that, after a break, it names the view not found;
      // with both lin_fee and lin_notice absent, the lin_fee lookup runs first and the message
      // names lin_fee.
      id = R.id.all_content_img;
      // findViewById takes its return type from the variable, so a view found under this ID that
      // is not an ImageView fails with ClassCastException rather than yielding null.
      ImageView allContentImg = rootView.findViewById(id);
      if (allContentImg == null) {
        break missingId;
      }

      id = R.id.book_brief;
      TextView bookBrief = rootView.findViewById(id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.button_activity_enroll;
      Button buttonActivityEnroll = rootView.findViewById(id);
      if (buttonActivityEnroll == null) {
        break missingId;
      }

      id = R.id.enroll_activity_time;
      TextView enrollActivityTime = rootView.findViewById(id);
      if (enrollActivityTime == null) {
        break missingId;
      }

      id = R.id.enroll_time;
      LinearLayout enrollTime = rootView.findViewById(id);
      if (enrollTime == null) {
        break missingId;
      }

      id = R.id.enroll_time_name;
      TextView enrollTimeName = rootView.findViewById(id);
      if (enrollTimeName == null) {
        break missingId;
      }

      id = R.id.hui_life_tip;
      TextView huiLifeTip = rootView.findViewById(id);
      if (huiLifeTip == null) {
        break missingId;
      }

      id = R.id.img_activity_item_photo;
      ImageView imgActivityItemPhoto = rootView.findViewById(id);
      if (imgActivityItemPhoto == null) {
        break missingId;
      }

      id = R.id.img_peo_nums;
      ImageView imgPeoNums = rootView.findViewById(id);
      if (imgPeoNums == null) {
        break missingId;
      }

      id = R.id.img_transfer_phone;
      ImageView imgTransferPhone = rootView.findViewById(id);
      if (imgTransferPhone == null) {
        break missingId;
      }

      id = R.id.info_address_name;
      TextView infoAddressName = rootView.findViewById(id);
      if (infoAddressName == null) {
        break missingId;
      }

      id = R.id.info_age_name;
      TextView infoAgeName = rootView.findViewById(id);
      if (infoAgeName == null) {
        break missingId;
      }

      id = R.id.info_fee;
      TextView infoFee = rootView.findViewById(id);
      if (infoFee == null) {
        break missingId;
      }

      id = R.id.info_peo_nums;
      TextView infoPeoNums = rootView.findViewById(id);
      if (infoPeoNums == null) {
        break missingId;
      }

      id = R.id.info_phone_name;
      TextView infoPhoneName = rootView.findViewById(id);
      if (infoPhoneName == null) {
        break missingId;
      }

      id = R.id.info_time_name;
      TextView infoTimeName = rootView.findViewById(id);
      if (infoTimeName == null) {
        break missingId;
      }

      id = R.id.layout_content_show;
      LinearLayout layoutContentShow = rootView.findViewById(id);
      if (layoutContentShow == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = rootView.findViewById(id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_age;
      LinearLayout linAge = rootView.findViewById(id);
      if (linAge == null) {
        break missingId;
      }

      id = R.id.lin_fee;
      LinearLayout linFee = rootView.findViewById(id);
      if (linFee == null) {
        break missingId;
      }

      id = R.id.lin_notice;
      LinearLayout linNotice = rootView.findViewById(id);
      if (linNotice == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = rootView.findViewById(id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = rootView.findViewById(id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = rootView.findViewById(id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.list_activity_comment;
      // Declared as the app's NoScrollListView, so another view class under list_activity_comment
      // throws ClassCastException here instead of taking the missing-ID path.
      NoScrollListView listActivityComment = rootView.findViewById(id);
      if (listActivityComment == null) {
        break missingId;
      }

      id = R.id.nike_address_arrow;
      ImageView nikeAddressArrow = rootView.findViewById(id);
      if (nikeAddressArrow == null) {
        break missingId;
      }

      id = R.id.people_nums;
      LinearLayout peopleNums = rootView.findViewById(id);
      if (peopleNums == null) {
        break missingId;
      }

      id = R.id.rel_image_slide;
      RelativeLayout relImageSlide = rootView.findViewById(id);
      if (relImageSlide == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_activity_address;
      TextView textActivityAddress = rootView.findViewById(id);
      if (textActivityAddress == null) {
        break missingId;
      }

      id = R.id.text_activity_age;
      TextView textActivityAge = rootView.findViewById(id);
      if (textActivityAge == null) {
        break missingId;
      }

      id = R.id.text_activity_all_content;
      TextView textActivityAllContent = rootView.findViewById(id);
      if (textActivityAllContent == null) {
        break missingId;
      }

      id = R.id.text_activity_info;
      TextView textActivityInfo = rootView.findViewById(id);
      if (textActivityInfo == null) {
        break missingId;
      }

      id = R.id.text_activity_more;
      TextView textActivityMore = rootView.findViewById(id);
      if (textActivityMore == null) {
        break missingId;
      }

      id = R.id.text_activity_mycomment;
      TextView textActivityMycomment = rootView.findViewById(id);
      if (textActivityMycomment == null) {
        break missingId;
      }

      id = R.id.text_activity_phone;
      TextView textActivityPhone = rootView.findViewById(id);
      if (textActivityPhone == null) {
        break missingId;
      }

      id = R.id.text_activity_photo_title;
      TextView textActivityPhotoTitle = rootView.findViewById(id);
      if (textActivityPhotoTitle == null) {
        break missingId;
      }

      id = R.id.text_activity_time;
      TextView textActivityTime = rootView.findViewById(id);
      if (textActivityTime == null) {
        break missingId;
      }

      id = R.id.text_activity_title;
      TextView textActivityTitle = rootView.findViewById(id);
      if (textActivityTitle == null) {
        break missingId;
      }

      id = R.id.text_fee;
      TextView textFee = rootView.findViewById(id);
      if (textFee == null) {
        break missingId;
      }

      // Last lookup; passing it means every local handed to the constructor below is non-null.
      id = R.id.text_peo_nums;
      TextView textPeoNums = rootView.findViewById(id);
      if (textPeoNums == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, matching getRoot's return type; any other
      // root class throws ClassCastException here, after all child lookups have already passed.
      return new ActivityDetailBinding((FrameLayout) rootView, allContentImg, bookBrief,
          buttonActivityEnroll, enrollActivityTime, enrollTime, enrollTimeName, huiLifeTip,
          imgActivityItemPhoto, imgPeoNums, imgTransferPhone, infoAddressName, infoAgeName, infoFee,
          infoPeoNums, infoPhoneName, infoTimeName, layoutContentShow, linAddress, linAge, linFee,
          linNotice, linPhone, linTime, linTitle, listActivityComment, nikeAddressArrow, peopleNums,
          relImageSlide, scrollview, textActivityAddress, textActivityAge, textActivityAllContent,
          textActivityInfo, textActivityMore, textActivityMycomment, textActivityPhone,
          textActivityPhotoTitle, textActivityTime, textActivityTitle, textFee, textPeoNums);
    }
    // Reached only through a break, so id holds the unresolved ID; getResourceName turns it into
    // the package:type/entry form, for instance a name ending in id/lin_fee, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, so no binding is returned and callers
    // must treat a layout lacking any of these IDs as an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
