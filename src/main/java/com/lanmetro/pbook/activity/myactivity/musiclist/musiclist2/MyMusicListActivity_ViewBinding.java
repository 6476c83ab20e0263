/*
 * Binds seven views of a MyMusicListActivity layout to the activity's fields, then clears them
 * again. The one-argument constructor passes the activity window's decor view to the two-argument
 * one. That constructor finds each id in the source view and casts it to the field's type, and
 * ButterKnife's Utils throws if a view is missing or has the wrong type.
 */
package com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.Utils;

public class MyMusicListActivity_ViewBinding implements Unbinder {
  private MyMusicListActivity target;

  @UiThread
  public MyMusicListActivity_ViewBinding(MyMusicListActivity target) {
    // The decor view is the root of the whole window, so every view id in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusicListActivity_ViewBinding(MyMusicListActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.desktopTaskbar = Utils.findRequiredViewAsType(source, R.id.desktop_taskbar, "field 'desktopTaskbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMusicListActivity target = this.target;
    // target is cleared before the fields, so only the first unbind call succeeds and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.leftImg = null;
    target.shuoming = null;
    target.headerLeft = null;
    target.headerText = null;
    target.desktopTaskbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
