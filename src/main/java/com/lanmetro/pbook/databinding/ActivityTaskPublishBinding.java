/*
 * Binds the activity_task_publish layout, with a RelativeLayout root, to six direct child views
 * and to two nested bindings for its included header and footer. Inflate builds the tree and
 * passes the root to bind. Bind finds each id in turn and, for the footer and header, immediately
 * wraps the found view with that layout's own binding class. The instance is created only after
 * all lookups and both nested binds succeed.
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

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.LoadingView;
import com.lanmetro.pbook.activity.home.classmanage.customer.RichEditTextView;

public final class ActivityTaskPublishBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view, so the footer's children are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutCreateQuestionFootviewBinding footerView;

  @NonNull
  public final LayoutTaskPublishHeaderBinding headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RichEditTextView richView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View; bind does not cast what it finds under this id.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, which has already checked every view and built both nested bindings.
   */
  private ActivityTaskPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCreateQuestionFootviewBinding footerView,
      @NonNull LayoutTaskPublishHeaderBinding headerView, @NonNull ImageView ivBack,
      @NonNull LoadingView loadingView, @NonNull RichEditTextView richView,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.richView = richView;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only provides layout params, and
    // attaching is handled next.
    View root = inflater.inflate(R.layout.activity_task_publish, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw at the end of the method.
    missingId: {
      id = R.id.footer_view;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      // The footer is bound before any later id is checked, so an exception thrown by this nested
      // bind leaves this method unchanged, ahead of other missing-view errors.
      LayoutCreateQuestionFootviewBinding footerViewBinding = LayoutCreateQuestionFootviewBinding.bind(footerView);

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Same as the footer: the header view is handed to its own binding's bind before the
      // remaining lookups run.
      LayoutTaskPublishHeaderBinding headerViewBinding = LayoutTaskPublishHeaderBinding.bind(headerView);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rich_view;
      RichEditTextView richView = (RichEditTextView) rootView.findViewById(id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast restricts bind to layouts whose root is a RelativeLayout.
      return new ActivityTaskPublishBinding((RelativeLayout) rootView, footerViewBinding,
          headerViewBinding, ivBack, loadingView, richView, tvPublish, tvTitle, view);
    }
    // Since id is not reassigned after a failed lookup, it names the first missing view;
    // getResourceName renders it as text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
