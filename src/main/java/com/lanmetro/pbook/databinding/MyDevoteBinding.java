/*
 * Binds the my_devote layout and exposes eighteen required child views: three LinearLayout
 * sections, two RelativeLayout rows, and image, text and plain divider views. Both inflate
 * overloads end in bind. bind resolves the ids one after another in a fixed order and stops at the
 * first absent one, turning its id into a named NullPointerException. The private constructor is
 * called only when every lookup succeeds, so every public field of a built binding is non-null.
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

public final class MyDevoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttomOperateLayout;

  @NonNull
  public final LinearLayout integalButtomLayout;

  @NonNull
  public final LinearLayout levelButtomLayout;

  @NonNull
  public final ImageView myActivityArrow;

  @NonNull
  public final ImageView myActivityIcon;

  /**
   * Declared as plain View, so callers get only the base View API here, such as visibility, with
   * no widget-specific methods.
   */
  @NonNull
  public final View myActivityLine;

  @NonNull
  public final View myActivityLineBottom;

  @NonNull
  public final ImageView myActivityPlugin;

  @NonNull
  public final TextView myActivityQzoneNewNum;

  @NonNull
  public final TextView myActivityText;

  @NonNull
  public final TextView orderBookText;

  @NonNull
  public final RelativeLayout myActivityLayout;

  @NonNull
  public final RelativeLayout orderBookLayout;

  /**
   * Typed ImageView although its id is txt_integal. The type in bind follows this declaration, so
   * the view at that id must be an ImageView. A TextView there would make bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView integalIcon;

  @NonNull
  public final TextView integalNumText;

  @NonNull
  public final TextView levelButtomText;

  /**
   * Same pattern as integalIcon: the id txt_wo_level is bound to an ImageView.
   */
  @NonNull
  public final ImageView woLevelIcon;

  @NonNull
  public final View voteLine;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null. The
   * arguments must map to the field assignments below one for one.
   */
  private MyDevoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttomOperateLayout, @NonNull LinearLayout integalButtomLayout,
      @NonNull LinearLayout levelButtomLayout, @NonNull ImageView myActivityArrow,
      @NonNull ImageView myActivityIcon, @NonNull View myActivityLine,
      @NonNull View myActivityLineBottom, @NonNull ImageView myActivityPlugin,
      @NonNull TextView myActivityQzoneNewNum, @NonNull TextView myActivityText,
      @NonNull TextView orderBookText, @NonNull RelativeLayout myActivityLayout,
      @NonNull RelativeLayout orderBookLayout, @NonNull ImageView integalIcon,
      @NonNull TextView integalNumText, @NonNull TextView levelButtomText,
      @NonNull ImageView woLevelIcon, @NonNull View voteLine) {
    this.rootView = rootView;
    this.buttomOperateLayout = buttomOperateLayout;
    this.integalButtomLayout = integalButtomLayout;
    this.levelButtomLayout = levelButtomLayout;
    this.myActivityArrow = myActivityArrow;
    this.myActivityIcon = myActivityIcon;
    this.myActivityLine = myActivityLine;
    this.myActivityLineBottom = myActivityLineBottom;
    this.myActivityPlugin = myActivityPlugin;
    this.myActivityQzoneNewNum = myActivityQzoneNewNum;
    this.myActivityText = myActivityText;
    this.orderBookText = orderBookText;
    this.myActivityLayout = myActivityLayout;
    this.orderBookLayout = orderBookLayout;
    this.integalIcon = integalIcon;
    this.integalNumText = integalNumText;
    this.levelButtomText = levelButtomText;
    this.woLevelIcon = woLevelIcon;
    this.voteLine = voteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching happens
    // afterwards through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_devote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if both ll_level_buttom and vote_line are
      // absent, the check on ll_level_buttom runs first and the exception names it, never reaching
      // vote_line.
      id = R.id.ll_buttom_operate;
      LinearLayout buttomOperateLayout = rootView.findViewById(id);
      if (buttomOperateLayout == null) {
        break missingId;
      }

      id = R.id.ll_integal_buttom;
      LinearLayout integalButtomLayout = rootView.findViewById(id);
      if (integalButtomLayout == null) {
        break missingId;
      }

      id = R.id.ll_level_buttom;
      LinearLayout levelButtomLayout = rootView.findViewById(id);
      if (levelButtomLayout == null) {
        break missingId;
      }

      id = R.id.my_activity_arrow;
      ImageView myActivityArrow = rootView.findViewById(id);
      if (myActivityArrow == null) {
        break missingId;
      }

      id = R.id.my_activity_icon;
      ImageView myActivityIcon = rootView.findViewById(id);
      if (myActivityIcon == null) {
        break missingId;
      }

      id = R.id.my_activity_line;
      View myActivityLine = rootView.findViewById(id);
      if (myActivityLine == null) {
        break missingId;
      }

      // The resource id is my_activity_line_boottom while the field is myActivityLineBottom; this
      // lookup is the only place that ties the two together.
      id = R.id.my_activity_line_boottom;
      View myActivityLineBottom = rootView.findViewById(id);
      if (myActivityLineBottom == null) {
        break missingId;
      }

      id = R.id.my_activity_plugin;
      ImageView myActivityPlugin = rootView.findViewById(id);
      if (myActivityPlugin == null) {
        break missingId;
      }

      id = R.id.my_activity_qzonenewnum;
      TextView myActivityQzoneNewNum = rootView.findViewById(id);
      if (myActivityQzoneNewNum == null) {
        break missingId;
      }

      id = R.id.my_activity_text;
      TextView myActivityText = rootView.findViewById(id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.order_book_text;
      TextView orderBookText = rootView.findViewById(id);
      if (orderBookText == null) {
        break missingId;
      }

      id = R.id.rel_my_activity;
      RelativeLayout myActivityLayout = rootView.findViewById(id);
      if (myActivityLayout == null) {
        break missingId;
      }

      id = R.id.rel_order_book;
      RelativeLayout orderBookLayout = rootView.findViewById(id);
      if (orderBookLayout == null) {
        break missingId;
      }

      // findViewById infers its result type from the variable, so a view of the wrong class at
      // this id throws ClassCastException at the assignment, before the null check runs.
      id = R.id.txt_integal;
      ImageView integalIcon = rootView.findViewById(id);
      if (integalIcon == null) {
        break missingId;
      }

      id = R.id.txt_integal_num;
      TextView integalNumText = rootView.findViewById(id);
      if (integalNumText == null) {
        break missingId;
      }

      id = R.id.txt_level_buttom;
      TextView levelButtomText = rootView.findViewById(id);
      if (levelButtomText == null) {
        break missingId;
      }

      id = R.id.txt_wo_level;
      ImageView woLevelIcon = rootView.findViewById(id);
      if (woLevelIcon == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new MyDevoteBinding((LinearLayout) rootView, buttomOperateLayout, integalButtomLayout,
          levelButtomLayout, myActivityArrow, myActivityIcon, myActivityLine, myActivityLineBottom,
          myActivityPlugin, myActivityQzoneNewNum, myActivityText, orderBookText, myActivityLayout,
          orderBookLayout, integalIcon, integalNumText, levelButtomText, woLevelIcon, voteLine);
    }
    // id still holds the value of the failed lookup, since each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
