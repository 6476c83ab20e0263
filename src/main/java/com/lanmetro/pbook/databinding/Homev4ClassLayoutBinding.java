/*
 * Binds homev4_class_layout, a RelativeLayout that contains four views with the ids
 * hot1_courseclass_lay to hot4_courseclass_lay. bind finds each of these by id and at once passes
 * it to Fragmenthomev4CourseclassItemLayoutBinding.bind, keeping the result. Callers therefore
 * reach the inner views through the four nested binding fields, not through views held by this
 * class. Both inflate overloads end in the same bind.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class Homev4ClassLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id hot1_courseclass_lay; secondCourse to fourthCourse
   * follow the same pattern for hot2 to hot4.
   */
  @NonNull
  public final Fragmenthomev4CourseclassItemLayoutBinding firstCourse;

  @NonNull
  public final Fragmenthomev4CourseclassItemLayoutBinding secondCourse;

  @NonNull
  public final Fragmenthomev4CourseclassItemLayoutBinding thirdCourse;

  @NonNull
  public final Fragmenthomev4CourseclassItemLayoutBinding fourthCourse;

  /**
   * Private so that the four nested bindings always come from bind, in the order first to fourth.
   */
  private Homev4ClassLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Fragmenthomev4CourseclassItemLayoutBinding firstCourse,
      @NonNull Fragmenthomev4CourseclassItemLayoutBinding secondCourse,
      @NonNull Fragmenthomev4CourseclassItemLayoutBinding thirdCourse,
      @NonNull Fragmenthomev4CourseclassItemLayoutBinding fourthCourse) {
    this.rootView = rootView;
    this.firstCourse = firstCourse;
    this.secondCourse = secondCourse;
    this.thirdCourse = thirdCourse;
    this.fourthCourse = fourthCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4ClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4ClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent, but attachment happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.homev4_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4ClassLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hot1_courseclass_lay;
      // Looked up as a plain View because only the nested bind call uses it.
      View firstCourse = rootView.findViewById(id);
      if (firstCourse == null) {
        break missingId;
      }
      // The nested bind runs before the next slot is looked up, so anything it throws ends bind
      // here, with slots two to four unchecked.
      Fragmenthomev4CourseclassItemLayoutBinding binding_firstCourse = Fragmenthomev4CourseclassItemLayoutBinding.bind(firstCourse);

      id = R.id.hot2_courseclass_lay;
      View secondCourse = rootView.findViewById(id);
      if (secondCourse == null) {
        break missingId;
      }
      Fragmenthomev4CourseclassItemLayoutBinding binding_secondCourse = Fragmenthomev4CourseclassItemLayoutBinding.bind(secondCourse);

      id = R.id.hot3_courseclass_lay;
      View thirdCourse = rootView.findViewById(id);
      if (thirdCourse == null) {
        break missingId;
      }
      Fragmenthomev4CourseclassItemLayoutBinding binding_thirdCourse = Fragmenthomev4CourseclassItemLayoutBinding.bind(thirdCourse);

      id = R.id.hot4_courseclass_lay;
      View fourthCourse = rootView.findViewById(id);
      if (fourthCourse == null) {
        break missingId;
      }
      Fragmenthomev4CourseclassItemLayoutBinding binding_fourthCourse = Fragmenthomev4CourseclassItemLayoutBinding.bind(fourthCourse);

      // The cast requires the outer root to be a RelativeLayout.
      return new Homev4ClassLayoutBinding((RelativeLayout) rootView, binding_firstCourse,
          binding_secondCourse, binding_thirdCourse, binding_fourthCourse);
    }
    // Only ids that this method looks up itself are reported here; an exception thrown inside a
    // nested bind propagates past this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
