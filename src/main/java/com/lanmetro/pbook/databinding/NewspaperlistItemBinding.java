/*
 * Wraps one inflated newspaperlist_item layout with a LinearLayout root and keeps sixteen typed
 * child references: six image views, seven text views and three linear layouts. inflate creates
 * the tree and hands it to bind, and bind can also take a tree inflated elsewhere, such as a
 * reused list row. bind looks up each id in a fixed order, then builds the binding through the
 * private constructor, or throws with the resource name of the first missing id. No nested binding
 * is involved, so every lookup failure is reported by this class alone.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class NewspaperlistItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreeImg;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView lineBriefImg;

  @NonNull
  public final ImageView talkImg;

  /**
   * Bound from id img_tranfer_selected, spelled exactly as in the resources, so renaming the field
   * does not affect the lookup.
   */
  @NonNull
  public final ImageView transferSelectedImg;

  @NonNull
  public final ImageView transferPhotoImg;

  /**
   * This field and the other count and info text views are bound from ids with an info_ prefix,
   * not from ids that match their field names.
   */
  @NonNull
  public final TextView agreeCount;

  @NonNull
  public final TextView authorInfo;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView countBrief;

  @NonNull
  public final TextView nameBrief;

  @NonNull
  public final TextView talkCount;

  /**
   * These three layouts are bound from ids lay_brief, lay_list and lay_one, in that order.
   */
  @NonNull
  public final LinearLayout briefLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final TextView paperTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no field of a built
   * binding is null.
   */
  private NewspaperlistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeImg,
      @NonNull ImageView collectImg, @NonNull ImageView lineBriefImg, @NonNull ImageView talkImg,
      @NonNull ImageView transferSelectedImg, @NonNull ImageView transferPhotoImg,
      @NonNull TextView agreeCount, @NonNull TextView authorInfo, @NonNull TextView collectCount,
      @NonNull TextView countBrief, @NonNull TextView nameBrief, @NonNull TextView talkCount,
      @NonNull LinearLayout briefLayout, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout oneLayout, @NonNull TextView paperTitle) {
    this.rootView = rootView;
    this.agreeImg = agreeImg;
    this.collectImg = collectImg;
    this.lineBriefImg = lineBriefImg;
    this.talkImg = talkImg;
    this.transferSelectedImg = transferSelectedImg;
    this.transferPhotoImg = transferPhotoImg;
    this.agreeCount = agreeCount;
    this.authorInfo = authorInfo;
    this.collectCount = collectCount;
    this.countBrief = countBrief;
    this.nameBrief = nameBrief;
    this.talkCount = talkCount;
    this.briefLayout = briefLayout;
    this.listLayout = listLayout;
    this.oneLayout = oneLayout;
    this.paperTitle = paperTitle;
  }

  /**
   * Returns the object that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row root gets no container layout params and stays detached.
   */
  @NonNull
  public static NewspaperlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params from it
    // yet return the row root itself, which bind requires.
    View root = inflater.inflate(R.layout.newspaperlist_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all sixteen ids, otherwise bind either throws
   * NullPointerException for the first missing id or fails the final cast.
   */
  @NonNull
  public static NewspaperlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup so that a break carries the failed id out of the block;
    // lookups after the failing one never run.
    missingId: {
      id = R.id.img_agree_homepage;
      ImageView agreeImg = rootView.findViewById(id);
      if (agreeImg == null) {
        break missingId;
      }

      id = R.id.img_collect_homepage;
      ImageView collectImg = rootView.findViewById(id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.img_line_brief;
      ImageView lineBriefImg = rootView.findViewById(id);
      if (lineBriefImg == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage;
      ImageView talkImg = rootView.findViewById(id);
      if (talkImg == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView raises ClassCastException on this line,
      // because the lookup's return type is inferred from the declaration.
      id = R.id.img_tranfer_selected;
      ImageView transferSelectedImg = rootView.findViewById(id);
      if (transferSelectedImg == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView transferPhotoImg = rootView.findViewById(id);
      if (transferPhotoImg == null) {
        break missingId;
      }

      id = R.id.info_agree_homepage;
      TextView agreeCount = rootView.findViewById(id);
      if (agreeCount == null) {
        break missingId;
      }

      id = R.id.info_author;
      TextView authorInfo = rootView.findViewById(id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.info_collect_homepage;
      TextView collectCount = rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.info_count_brief;
      TextView countBrief = rootView.findViewById(id);
      if (countBrief == null) {
        break missingId;
      }

      id = R.id.info_name_brief;
      TextView nameBrief = rootView.findViewById(id);
      if (nameBrief == null) {
        break missingId;
      }

      id = R.id.info_talk_homepage;
      TextView talkCount = rootView.findViewById(id);
      if (talkCount == null) {
        break missingId;
      }

      id = R.id.lay_brief;
      LinearLayout briefLayout = rootView.findViewById(id);
      if (briefLayout == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.paper_title;
      TextView paperTitle = rootView.findViewById(id);
      if (paperTitle == null) {
        break missingId;
      }

      // The cast is not checked at compile time, so a root that is not a LinearLayout throws
      // ClassCastException here after all lookups pass.
      return new NewspaperlistItemBinding((LinearLayout) rootView, agreeImg, collectImg,
          lineBriefImg, talkImg, transferSelectedImg, transferPhotoImg, agreeCount, authorInfo,
          collectCount, countBrief, nameBrief, talkCount, briefLayout, listLayout, oneLayout,
          paperTitle);
    }
    // Example: if only lay_one is missing, every lookup through lay_list succeeds, the break
    // leaves id as R.id.lay_one, paper_title is never checked, and the message ends with a name of
    // the form package:id/lay_one.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers get either a complete binding or a failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
