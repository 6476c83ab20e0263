/*
 * Gives typed access to the close container, horizontal list and pager of the qa_bottombar_v2
 * layout. Both inflate methods build the tree from that layout and pass it to bind. bind looks up
 * each required child and fills the holder, and it also works on a tree inflated elsewhere. A
 * missing child makes bind throw instead of returning a partial holder.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;

public final class QaBottombarV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView scrollView;

  @NonNull
  public final ViewPager pager;

  private QaBottombarV2Binding(@NonNull LinearLayout root, @NonNull RelativeLayout closeLayout,
      @NonNull RecyclerView scrollView, @NonNull ViewPager pager) {
    this.root = root;
    this.closeLayout = closeLayout;
    this.scrollView = scrollView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QaBottombarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaBottombarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it while
    // keeping the root detached. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.qa_bottombar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaBottombarV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it naming the
    // first absent view. For example, if only the pager is missing, id ends as R.id.pager and that
    // name goes into the exception.
    missingId: {
      id = R.id.close;
      RelativeLayout closeLayout = rootView.findViewById(R.id.close);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      RecyclerView scrollView = rootView.findViewById(R.id.id_horizontalScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      return new QaBottombarV2Binding((LinearLayout) rootView, closeLayout, scrollView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
