/*
 * Binds the views of the mysetting_about resource: eleven child views, one of them the included
 * header wrapped in a LayoutHeaderBinding, plus the LinearLayout root. inflate creates the tree
 * and passes its root to bind. bind resolves every id in a fixed order and constructs the binding
 * only after all of them are found, so each public field is non-null once a binding exists. The
 * constructor just stores the views it is given.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MysettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RelativeLayout layComment;

  @NonNull
  public final RelativeLayout relShareCode;

  @NonNull
  public final View shareBookLine;

  @NonNull
  public final View shareBookLineTop;

  @NonNull
  public final TextView shareBookText;

  @NonNull
  public final View shareCodeLineBottom;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final View voteLine;

  @NonNull
  public final TextView xieyiAbout;

  private MysettingAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName,
      @NonNull LayoutHeaderBinding header, @NonNull RelativeLayout layComment,
      @NonNull RelativeLayout relShareCode, @NonNull View shareBookLine,
      @NonNull View shareBookLineTop, @NonNull TextView shareBookText,
      @NonNull View shareCodeLineBottom, @NonNull TextView versionName, @NonNull View voteLine,
      @NonNull TextView xieyiAbout) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.header = header;
    this.layComment = layComment;
    this.relShareCode = relShareCode;
    this.shareBookLine = shareBookLine;
    this.shareBookLineTop = shareBookLineTop;
    this.shareBookText = shareBookText;
    this.shareCodeLineBottom = shareCodeLineBottom;
    this.versionName = versionName;
    this.voteLine = voteLine;
    this.xieyiAbout = xieyiAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // requires; addView does the attaching, and the root still gets LayoutParams generated from
    // the parent.
    View root = inflater.inflate(R.layout.mysetting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysettingAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_name;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      // The header id is looked up as a plain View because it refers to an included layout; its
      // children are resolved by LayoutHeaderBinding.bind, not here.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.lay_comment;
      RelativeLayout layComment = (RelativeLayout) rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.rel_share_code;
      RelativeLayout relShareCode = (RelativeLayout) rootView.findViewById(id);
      if (relShareCode == null) {
        break missingId;
      }

      id = R.id.share_book_line;
      View shareBookLine = rootView.findViewById(id);
      if (shareBookLine == null) {
        break missingId;
      }

      id = R.id.share_book_line_top;
      View shareBookLineTop = rootView.findViewById(id);
      if (shareBookLineTop == null) {
        break missingId;
      }

      id = R.id.share_book_text;
      TextView shareBookText = (TextView) rootView.findViewById(id);
      if (shareBookText == null) {
        break missingId;
      }

      // The layout id is share_code_line_boottom while the field it fills is shareCodeLineBottom,
      // so searching for one name will not find the other.
      id = R.id.share_code_line_boottom;
      View shareCodeLineBoottom = rootView.findViewById(id);
      if (shareCodeLineBoottom == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = (TextView) rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      id = R.id.xieyi_about;
      TextView xieyiAbout = (TextView) rootView.findViewById(id);
      if (xieyiAbout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the type View or
      // TextView, so swapping two of the same type would still compile but bind the wrong views.
      return new MysettingAboutBinding((LinearLayout) rootView, companyName, binding_header,
          layComment, relShareCode, shareBookLine, shareBookLineTop, shareBookText,
          shareCodeLineBoottom, versionName, voteLine, xieyiAbout);
    }
    // Reached only through a break. The message names the first id in lookup order that was
    // absent; for example, a missing vote_line is reported even if xieyi_about is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
