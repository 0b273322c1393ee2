/*
 * Binds the views of the fragment_course_fly_school layout, a RelativeLayout root holding a
 * LinearLayout, a ViewPager2 and a SegmentTabLayout. inflate builds the tree and passes its root
 * to bind, which looks up the children by id and builds the binding, throwing if one is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.flycotab.SegmentTabLayout;
import com.alretra.alretra3.R;

public final class FragmentCourseFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCourseFlySchoolRoot;

  @NonNull
  public final ViewPager2 novpCourseFlySchool;

  /**
   * The same object as rootView, exposed publicly under the id the root carries.
   */
  @NonNull
  public final RelativeLayout rlCourseFlySchoolRoot;

  @NonNull
  public final SegmentTabLayout stlCourseFlySchool;

  private FragmentCourseFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCourseFlySchoolRoot, @NonNull ViewPager2 novpCourseFlySchool,
      @NonNull RelativeLayout rlCourseFlySchoolRoot,
      @NonNull SegmentTabLayout stlCourseFlySchool) {
    this.rootView = rootView;
    this.llCourseFlySchoolRoot = llCourseFlySchoolRoot;
    this.novpCourseFlySchool = novpCourseFlySchool;
    this.rlCourseFlySchoolRoot = rlCourseFlySchoolRoot;
    this.stlCourseFlySchool = stlCourseFlySchool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's root; parent only supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFlySchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llCourseFlySchoolRoot;
      LinearLayout llCourseFlySchoolRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCourseFlySchoolRoot == null) {
        break missingId;
      }

      id = R.id.novpCourseFlySchool;
      ViewPager2 novpCourseFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (novpCourseFlySchool == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById only searches below the root, so the root
      // is cast and reused instead of searched. This step never breaks out of the block, so id is
      // not updated.
      RelativeLayout rlCourseFlySchoolRoot = (RelativeLayout) rootView;

      id = R.id.stlCourseFlySchool;
      SegmentTabLayout stlCourseFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (stlCourseFlySchool == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot and rlCourseFlySchoolRoot return the same view.
      return new FragmentCourseFlySchoolBinding((RelativeLayout) rootView, llCourseFlySchoolRoot,
          novpCourseFlySchool, rlCourseFlySchoolRoot, stlCourseFlySchool);
    }
    // id here is either llCourseFlySchoolRoot, novpCourseFlySchool or stlCourseFlySchool,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
