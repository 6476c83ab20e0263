/*
 * Gives typed access to the views of R.layout.server_center: a LinearLayout root and thirty-seven
 * child views, among them rows of text, icons and separator lines and a WebView. Both inflate
 * overloads build the tree and pass it to bind, the only caller of the private constructor. bind
 * searches for each child id in the order the fields are declared and throws on the first one
 * absent, naming it by resource name, so every field of a returned binding is set. No state is
 * kept beyond the view references, which are fixed at construction.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ServerCenterBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast; cuserviceLine,
   * myActivityLine, myActivityLineBoottom, myInfoLine, shareBookLine and voteLine are declared the
   * same way.
   */
  @NonNull
  public final View borrowRecordLineBottom;

  @NonNull
  public final ImageView cuserviceArrow;

  @NonNull
  public final ImageView cuserviceIcon;

  @NonNull
  public final View cuserviceLine;

  @NonNull
  public final ImageView cuservicePlugin;

  /**
   * Bound to R.id.cuservice_qzonenewnum; the myActivity and shareBook groups each have a TextView
   * bound to their own qzonenewnum id, so each group's text is set separately.
   */
  @NonNull
  public final TextView cuserviceQzonenewnum;

  @NonNull
  public final TextView cuserviceText;

  @NonNull
  public final TextView jieguo;

  @NonNull
  public final RelativeLayout layCuservice;

  @NonNull
  public final RelativeLayout layFeedback;

  @NonNull
  public final LinearLayout llButtomOperate;

  @NonNull
  public final LinearLayout llIntegalButtom;

  @NonNull
  public final LinearLayout llLevelButtom;

  @NonNull
  public final ImageView myActivityArrow;

  @NonNull
  public final ImageView myActivityIcon;

  @NonNull
  public final View myActivityLine;

  /**
   * The field name follows the id my_activity_line_boottom as spelled; renaming either one without
   * the other breaks callers or the lookup.
   */
  @NonNull
  public final View myActivityLineBoottom;

  @NonNull
  public final ImageView myActivityPlugin;

  @NonNull
  public final TextView myActivityQzonenewnum;

  @NonNull
  public final TextView myActivityText;

  @NonNull
  public final View myInfoLine;

  @NonNull
  public final TextView orderBookText;

  @NonNull
  public final RelativeLayout relBorrowRecord;

  @NonNull
  public final RelativeLayout relMyActivity;

  @NonNull
  public final RelativeLayout relOrderBook;

  @NonNull
  public final ImageView shareBookArrow;

  @NonNull
  public final ImageView shareBookIcon;

  @NonNull
  public final View shareBookLine;

  @NonNull
  public final ImageView shareBookPlugin;

  @NonNull
  public final TextView shareBookQzonenewnum;

  @NonNull
  public final TextView shareBookText;

  /**
   * Declared as ImageView, so TextView methods such as setText are not available on it; txtWoLevel
   * is also an ImageView.
   */
  @NonNull
  public final ImageView txtIntegal;

  @NonNull
  public final TextView txtIntegalNum;

  @NonNull
  public final TextView txtLevelButtom;

  @NonNull
  public final ImageView txtWoLevel;

  @NonNull
  public final View voteLine;

  /**
   * Found under rootView like the other children; it is returned already attached to the tree, so
   * callers configure it in place.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes through bind, which passes the root and all thirty-seven
   * children in declaration order after checking each against null.
   */
  private ServerCenterBinding(@NonNull LinearLayout rootView,
      @NonNull View borrowRecordLineBottom, @NonNull ImageView cuserviceArrow,
      @NonNull ImageView cuserviceIcon, @NonNull View cuserviceLine,
      @NonNull ImageView cuservicePlugin, @NonNull TextView cuserviceQzonenewnum,
      @NonNull TextView cuserviceText, @NonNull TextView jieguo,
      @NonNull RelativeLayout layCuservice, @NonNull RelativeLayout layFeedback,
      @NonNull LinearLayout llButtomOperate, @NonNull LinearLayout llIntegalButtom,
      @NonNull LinearLayout llLevelButtom, @NonNull ImageView myActivityArrow,
      @NonNull ImageView myActivityIcon, @NonNull View myActivityLine,
      @NonNull View myActivityLineBoottom, @NonNull ImageView myActivityPlugin,
      @NonNull TextView myActivityQzonenewnum, @NonNull TextView myActivityText,
      @NonNull View myInfoLine, @NonNull TextView orderBookText,
      @NonNull RelativeLayout relBorrowRecord, @NonNull RelativeLayout relMyActivity,
      @NonNull RelativeLayout relOrderBook, @NonNull ImageView shareBookArrow,
      @NonNull ImageView shareBookIcon, @NonNull View shareBookLine,
      @NonNull ImageView shareBookPlugin, @NonNull TextView shareBookQzonenewnum,
      @NonNull TextView shareBookText, @NonNull ImageView txtIntegal,
      @NonNull TextView txtIntegalNum, @NonNull TextView txtLevelButtom,
      @NonNull ImageView txtWoLevel, @NonNull View voteLine, @NonNull WebView webView) {
    this.rootView = rootView;
    this.borrowRecordLineBottom = borrowRecordLineBottom;
    this.cuserviceArrow = cuserviceArrow;
    this.cuserviceIcon = cuserviceIcon;
    this.cuserviceLine = cuserviceLine;
    this.cuservicePlugin = cuservicePlugin;
    this.cuserviceQzonenewnum = cuserviceQzonenewnum;
    this.cuserviceText = cuserviceText;
    this.jieguo = jieguo;
    this.layCuservice = layCuservice;
    this.layFeedback = layFeedback;
    this.llButtomOperate = llButtomOperate;
    this.llIntegalButtom = llIntegalButtom;
    this.llLevelButtom = llLevelButtom;
    this.myActivityArrow = myActivityArrow;
    this.myActivityIcon = myActivityIcon;
    this.myActivityLine = myActivityLine;
    this.myActivityLineBoottom = myActivityLineBoottom;
    this.myActivityPlugin = myActivityPlugin;
    this.myActivityQzonenewnum = myActivityQzonenewnum;
    this.myActivityText = myActivityText;
    this.myInfoLine = myInfoLine;
    this.orderBookText = orderBookText;
    this.relBorrowRecord = relBorrowRecord;
    this.relMyActivity = relMyActivity;
    this.relOrderBook = relOrderBook;
    this.shareBookArrow = shareBookArrow;
    this.shareBookIcon = shareBookIcon;
    this.shareBookLine = shareBookLine;
    this.shareBookPlugin = shareBookPlugin;
    this.shareBookQzonenewnum = shareBookQzonenewnum;
    this.shareBookText = shareBookText;
    this.txtIntegal = txtIntegal;
    this.txtIntegalNum = txtIntegalNum;
    this.txtLevelButtom = txtLevelButtom;
    this.txtWoLevel = txtWoLevel;
    this.voteLine = voteLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the add happens next, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.server_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // and the later lookups are skipped; with web_view as the only missing view, all thirty-six
    // earlier searches succeed before the throw.
    missingId: {
      id = R.id.borrow_record_line_bottom;
      // The search covers rootView and its descendants; each assignment to a typed local casts the
      // result, so a view found under the right id but of another class throws ClassCastException
      // instead of taking the missing-view path.
      View borrowRecordLineBottom = rootView.findViewById(id);
      if (borrowRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.cuservice_arrow;
      ImageView cuserviceArrow = rootView.findViewById(id);
      if (cuserviceArrow == null) {
        break missingId;
      }

      id = R.id.cuservice_icon;
      ImageView cuserviceIcon = rootView.findViewById(id);
      if (cuserviceIcon == null) {
        break missingId;
      }

      id = R.id.cuservice_line;
      View cuserviceLine = rootView.findViewById(id);
      if (cuserviceLine == null) {
        break missingId;
      }

      id = R.id.cuservice_plugin;
      ImageView cuservicePlugin = rootView.findViewById(id);
      if (cuservicePlugin == null) {
        break missingId;
      }

      id = R.id.cuservice_qzonenewnum;
      TextView cuserviceQzonenewnum = rootView.findViewById(id);
      if (cuserviceQzonenewnum == null) {
        break missingId;
      }

      id = R.id.cuservice_text;
      TextView cuserviceText = rootView.findViewById(id);
      if (cuserviceText == null) {
        break missingId;
      }

      id = R.id.jieguo;
      TextView jieguo = rootView.findViewById(id);
      if (jieguo == null) {
        break missingId;
      }

      id = R.id.lay_cuservice;
      RelativeLayout layCuservice = rootView.findViewById(id);
      if (layCuservice == null) {
        break missingId;
      }

      id = R.id.lay_feedback;
      RelativeLayout layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }

      id = R.id.ll_buttom_operate;
      LinearLayout llButtomOperate = rootView.findViewById(id);
      if (llButtomOperate == null) {
        break missingId;
      }

      id = R.id.ll_integal_buttom;
      LinearLayout llIntegalButtom = rootView.findViewById(id);
      if (llIntegalButtom == null) {
        break missingId;
      }

      id = R.id.ll_level_buttom;
      LinearLayout llLevelButtom = rootView.findViewById(id);
      if (llLevelButtom == null) {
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

      id = R.id.my_activity_line_boottom;
      View myActivityLineBoottom = rootView.findViewById(id);
      if (myActivityLineBoottom == null) {
        break missingId;
      }

      id = R.id.my_activity_plugin;
      ImageView myActivityPlugin = rootView.findViewById(id);
      if (myActivityPlugin == null) {
        break missingId;
      }

      id = R.id.my_activity_qzonenewnum;
      TextView myActivityQzonenewnum = rootView.findViewById(id);
      if (myActivityQzonenewnum == null) {
        break missingId;
      }

      id = R.id.my_activity_text;
      TextView myActivityText = rootView.findViewById(id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = rootView.findViewById(id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.order_book_text;
      TextView orderBookText = rootView.findViewById(id);
      if (orderBookText == null) {
        break missingId;
      }

      id = R.id.rel_borrow_record;
      RelativeLayout relBorrowRecord = rootView.findViewById(id);
      if (relBorrowRecord == null) {
        break missingId;
      }

      id = R.id.rel_my_activity;
      RelativeLayout relMyActivity = rootView.findViewById(id);
      if (relMyActivity == null) {
        break missingId;
      }

      id = R.id.rel_order_book;
      RelativeLayout relOrderBook = rootView.findViewById(id);
      if (relOrderBook == null) {
        break missingId;
      }

      id = R.id.share_book_arrow;
      ImageView shareBookArrow = rootView.findViewById(id);
      if (shareBookArrow == null) {
        break missingId;
      }

      id = R.id.share_book_icon;
      ImageView shareBookIcon = rootView.findViewById(id);
      if (shareBookIcon == null) {
        break missingId;
      }

      id = R.id.share_book_line;
      View shareBookLine = rootView.findViewById(id);
      if (shareBookLine == null) {
        break missingId;
      }

      id = R.id.share_book_plugin;
      ImageView shareBookPlugin = rootView.findViewById(id);
      if (shareBookPlugin == null) {
        break missingId;
      }

      id = R.id.share_book_qzonenewnum;
      TextView shareBookQzonenewnum = rootView.findViewById(id);
      if (shareBookQzonenewnum == null) {
        break missingId;
      }

      id = R.id.share_book_text;
      TextView shareBookText = rootView.findViewById(id);
      if (shareBookText == null) {
        break missingId;
      }

      id = R.id.txt_integal;
      // This lookup needs the view under txt_integal to be an ImageView; a TextView there would
      // fail at this assignment.
      ImageView txtIntegal = rootView.findViewById(id);
      if (txtIntegal == null) {
        break missingId;
      }

      id = R.id.txt_integal_num;
      TextView txtIntegalNum = rootView.findViewById(id);
      if (txtIntegalNum == null) {
        break missingId;
      }

      id = R.id.txt_level_buttom;
      TextView txtLevelButtom = rootView.findViewById(id);
      if (txtLevelButtom == null) {
        break missingId;
      }

      id = R.id.txt_wo_level;
      ImageView txtWoLevel = rootView.findViewById(id);
      if (txtWoLevel == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; views of the same declared
      // type swapped here would compile and bind to the wrong fields, such as two TextViews
      // exchanged.
      return new ServerCenterBinding((LinearLayout) rootView, borrowRecordLineBottom, cuserviceArrow,
          cuserviceIcon, cuserviceLine, cuservicePlugin, cuserviceQzonenewnum, cuserviceText, jieguo,
          layCuservice, layFeedback, llButtomOperate, llIntegalButtom, llLevelButtom, myActivityArrow,
          myActivityIcon, myActivityLine, myActivityLineBoottom, myActivityPlugin, myActivityQzonenewnum,
          myActivityText, myInfoLine, orderBookText, relBorrowRecord, relMyActivity, relOrderBook,
          shareBookArrow, shareBookIcon, shareBookLine, shareBookPlugin, shareBookQzonenewnum,
          shareBookText, txtIntegal, txtIntegalNum, txtLevelButtom, txtWoLevel, voteLine, webView);
    }
    // Reached only through a break, so id always names the failed lookup; it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only ClassCastException or
    // Resources.NotFoundException will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
