/*
 * Binds MyVideoPlayActivity's only bound field, videoPlay, to the MyVideoPlayView with id
 * video_play, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.videoplayer.MyVideoPlayView;

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
  private MyVideoPlayActivity target;

  @UiThread
  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks video_play or the view there is not a MyVideoPlayView.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", MyVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlay = null;
  }
}
