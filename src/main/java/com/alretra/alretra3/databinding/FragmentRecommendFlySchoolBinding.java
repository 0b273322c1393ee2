/*
 * Binds the fragment_recommend_fly_school layout. It holds the RelativeLayout root, the same root
 * again as llRecommendFlySchoolList, and two children found by id: a RecyclerView and a
 * SmartRefreshLayout. bind returns an instance only when both children are found; otherwise it
 * throws, naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class FragmentRecommendFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Holds the same object as rootView, since bind assigns the cast root to it rather than looking
  // up an id.
  @NonNull
  public final RelativeLayout llRecommendFlySchoolList;

  @NonNull
  public final RecyclerView rvRecommendFlySchoolList;

  @NonNull
  public final SmartRefreshLayout srlRecommendFlySchoolList;

  private FragmentRecommendFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRecommendFlySchoolList,
      @NonNull RecyclerView rvRecommendFlySchoolList,
      @NonNull SmartRefreshLayout srlRecommendFlySchoolList) {
    this.rootView = rootView;
    this.llRecommendFlySchoolList = llRecommendFlySchoolList;
    this.rvRecommendFlySchoolList = rvRecommendFlySchoolList;
    this.srlRecommendFlySchoolList = srlRecommendFlySchoolList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_recommend_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before either id is checked.
      RelativeLayout llRecommendFlySchoolList = (RelativeLayout) rootView;

      id = R.id.rvRecommendFlySchoolList;
      // Lookup order is the RecyclerView, then the SmartRefreshLayout; if both are missing, the
      // message names rvRecommendFlySchoolList.
      RecyclerView rvRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFlySchoolList == null) {
        break missingId;
      }

      id = R.id.srlRecommendFlySchoolList;
      SmartRefreshLayout srlRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendFlySchoolList == null) {
        break missingId;
      }

      return new FragmentRecommendFlySchoolBinding((RelativeLayout) rootView,
          llRecommendFlySchoolList, rvRecommendFlySchoolList, srlRecommendFlySchoolList);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
