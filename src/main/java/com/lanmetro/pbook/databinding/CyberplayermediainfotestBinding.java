/*
 * Gives typed access to the cyberplayermediainfotest layout: fourteen TextViews, one ImageView and
 * a LinearLayout root. inflate creates the tree and hands it to bind, which resolves all fifteen
 * ids one after another and builds a single immutable instance. The first id that cannot be found
 * stops bind with a NullPointerException naming that id.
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

public final class CyberplayermediainfotestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioBitrateKb;

  @NonNull
  public final TextView audioCodecId;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView fileSizeKb;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView frameRate;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView sampleRate;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView totalBitrateKb;

  @NonNull
  public final TextView videoBitrateKb;

  @NonNull
  public final TextView videoCodecId;

  @NonNull
  public final TextView width;

  /**
   * The argument order matches the order of bind's lookups; adding or removing a view means
   * changing the field, this signature and the call in bind together.
   */
  private CyberplayermediainfotestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioBitrateKb, @NonNull TextView audioCodecId,
      @NonNull TextView channel, @NonNull TextView extension, @NonNull TextView fileSizeKb,
      @NonNull TextView fileTitle, @NonNull TextView frameRate, @NonNull TextView height,
      @NonNull ImageView infoImage, @NonNull TextView sampleRate, @NonNull TextView timeTotal,
      @NonNull TextView totalBitrateKb, @NonNull TextView videoBitrateKb,
      @NonNull TextView videoCodecId, @NonNull TextView width) {
    this.rootView = rootView;
    this.audioBitrateKb = audioBitrateKb;
    this.audioCodecId = audioCodecId;
    this.channel = channel;
    this.extension = extension;
    this.fileSizeKb = fileSizeKb;
    this.fileTitle = fileTitle;
    this.frameRate = frameRate;
    this.height = height;
    this.infoImage = infoImage;
    this.sampleRate = sampleRate;
    this.timeTotal = timeTotal;
    this.totalBitrateKb = totalBitrateKb;
    this.videoBitrateKb = videoBitrateKb;
    this.videoCodecId = videoCodecId;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyberplayermediainfotestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller places
    // getRoot in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyberplayermediainfotestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from that parent
    // without being added; the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.cyberplayermediainfotest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyberplayermediainfotestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Some fields are named differently from their ids: audioBitrateKb reads abitratekb,
      // totalBitrateKb reads totbitratekb and videoBitrateKb reads vbitratekb, so renaming an id
      // means editing the R.id constant here and not the field.
      id = R.id.abitratekb;
      TextView audioBitrateKb = rootView.findViewById(id);
      if (audioBitrateKb == null) {
        break missingId;
      }

      id = R.id.audiocodecid;
      TextView audioCodecId = rootView.findViewById(id);
      if (audioCodecId == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.filesizekb;
      TextView fileSizeKb = rootView.findViewById(id);
      if (fileSizeKb == null) {
        break missingId;
      }

      id = R.id.filetitle;
      TextView fileTitle = rootView.findViewById(id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.framerate;
      TextView frameRate = rootView.findViewById(id);
      if (frameRate == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      // info_image is the only lookup typed ImageView; a view of another type with that id makes
      // this assignment throw ClassCastException instead of the missing-view error.
      id = R.id.info_image;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.samplerate;
      TextView sampleRate = rootView.findViewById(id);
      if (sampleRate == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.totbitratekb;
      TextView totalBitrateKb = rootView.findViewById(id);
      if (totalBitrateKb == null) {
        break missingId;
      }

      id = R.id.vbitratekb;
      TextView videoBitrateKb = rootView.findViewById(id);
      if (videoBitrateKb == null) {
        break missingId;
      }

      id = R.id.videocodecid;
      TextView videoCodecId = rootView.findViewById(id);
      if (videoCodecId == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = rootView.findViewById(id);
      if (width == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after all fifteen lookups
      // succeed.
      return new CyberplayermediainfotestBinding((LinearLayout) rootView, audioBitrateKb,
          audioCodecId, channel, extension, fileSizeKb, fileTitle, frameRate, height, infoImage,
          sampleRate, timeTotal, totalBitrateKb, videoBitrateKb, videoCodecId, width);
    }
    // Only a break reaches this line: if every lookup up to samplerate succeeds but time_total is
    // missing, id still equals R.id.time_total, that name goes into the message, and totbitratekb
    // through width are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
