/*
 * Connects the fields of TaskCompleteEditActivity to the views of its layout, and sends clicks on
 * ten of those views to its single onViewClicked(View) method. The constructor looks each view up
 * by id under a source view, casts it to the field's type and stores it in the activity. Views
 * that also take clicks are kept in this object's own fields, so that unbind can later detach
 * their listeners. unbind may run only once; afterwards the activity's view fields are null and
 * none of those ten views forwards clicks.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.RecordButton;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.customer.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCompleteEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats null as the sign that it has
   * already run and rejects a second call.
   */
  private TaskCompleteEditActivity target;

  /**
   * Each of the following ten fields holds a view that was given a click listener, kept only so
   * unbind can remove that listener; views with no listener need no such field.
   */
  private View viewIvBack;

  private View viewTvPublish;

  private View viewIv;

  private View viewIvVideo;

  private View viewIvDeleteImage;

  private View viewIvDelete;

  private View viewIvSelectImage;

  private View viewIvRecord;

  private View viewIvHide;

  private View viewLoadingView;

  @UiThread
  public TaskCompleteEditActivity_ViewBinding(TaskCompleteEditActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCompleteEditActivity_ViewBinding(final TaskCompleteEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout that lacks any of
    // these ids fails at bind time rather than with a null later; the description string only
    // feeds that error message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, which guards
    // against double taps such as publishing twice; every listener here calls the same
    // onViewClicked, so the activity must tell the buttons apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and not stored here,
    // because unbind only needs to null the activity's field for them.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", RoundImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image, "field 'ivDeleteImage' and method 'onViewClicked'");
    target.ivDeleteImage = Utils.castView(view, R.id.iv_delete_image, "field 'ivDeleteImage'", ImageView.class);
    viewIvDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", WikiRadioBtn.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_image, "field 'ivSelectImage' and method 'onViewClicked'");
    target.ivSelectImage = Utils.castView(view, R.id.iv_select_image, "field 'ivSelectImage'", ImageView.class);
    viewIvSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    viewIvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    viewIvHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", RecordButton.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    // Giving the loading overlay a listener makes it clickable, so taps on it are consumed and
    // reach onViewClicked instead of the views beneath it.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onViewClicked'");
    target.loadingView = Utils.castView(view, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    viewLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before doing anything else, so a second
    // call hits the exception below rather than clearing again.
    TaskCompleteEditActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments, any activity code that reads these fields sees null, so such code
    // must not run after unbind.
    target.view = null;
    target.ivBack = null;
    target.tvPublish = null;
    target.et = null;
    target.iv = null;
    target.ivVideo = null;
    target.ivDeleteImage = null;
    target.rlImage = null;
    target.radioBtn = null;
    target.ivDelete = null;
    target.llAudio = null;
    target.ivSelectImage = null;
    target.ivRecord = null;
    target.ivHide = null;
    target.btnRecord = null;
    target.llRecord = null;
    target.loadingView = null;

    // Removing each listener before dropping the reference means no later click reaches
    // onViewClicked of the unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewIvDeleteImage.setOnClickListener(null);
    viewIvDeleteImage = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvSelectImage.setOnClickListener(null);
    viewIvSelectImage = null;
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewIvHide.setOnClickListener(null);
    viewIvHide = null;
    viewLoadingView.setOnClickListener(null);
    viewLoadingView = null;
  }
}
