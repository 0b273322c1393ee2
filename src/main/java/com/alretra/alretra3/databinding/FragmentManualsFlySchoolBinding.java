/*
 * Inflates the R.layout.fragment_manuals_fly_school layout, or accepts an already inflated view,
 * and exposes its LinearLayout root plus four required descendants as typed final fields. Both
 * inflate overloads end in bind, which casts the root, looks up each child by id and only then
 * calls the private constructor, so an instance never holds a null reference. A missing child
 * stops construction with a NullPointerException naming that id. A root that is not a LinearLayout
 * fails its cast with a ClassCastException.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentManualsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llManualsFlySchool;

  @NonNull
  public final LinearLayout llSelectManualsProduct;

  @NonNull
  public final RelativeLayout rlManualsProductTitle;

  @NonNull
  public final RecyclerView rvManualsFlySchool;

  @NonNull
  public final SmartRefreshLayout srlManualsFlySchool;

  private FragmentManualsFlySchoolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llManualsFlySchool, @NonNull LinearLayout llSelectManualsProduct,
      @NonNull RelativeLayout rlManualsProductTitle, @NonNull RecyclerView rvManualsFlySchool,
      @NonNull SmartRefreshLayout srlManualsFlySchool) {
    this.rootView = rootView;
    this.llManualsFlySchool = llManualsFlySchool;
    this.llSelectManualsProduct = llSelectManualsProduct;
    this.rlManualsProductTitle = rlManualsProductTitle;
    this.rvManualsFlySchool = rvManualsFlySchool;
    this.srlManualsFlySchool = srlManualsFlySchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it still supplies layout params, but attaching is left to the
    // explicit addView below; passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_manuals_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding bind(@NonNull View rootView) {
    // The root doubles as the llManualsFlySchool field; this cast runs before any lookup, so a
    // root that is not a LinearLayout fails here rather than with a missing-id message.
    LinearLayout llManualsFlySchool = (LinearLayout) rootView;

    int id;
    // Each step stores the id before searching, so a break leaves id holding the first child not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.ll_select_manuals_product;
      LinearLayout llSelectManualsProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSelectManualsProduct == null) {
        break missingId;
      }

      id = R.id.rl_manuals_product_title;
      RelativeLayout rlManualsProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlManualsProductTitle == null) {
        break missingId;
      }

      id = R.id.rv_manuals_fly_school;
      RecyclerView rvManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (rvManualsFlySchool == null) {
        break missingId;
      }

      id = R.id.srl_manuals_fly_school;
      SmartRefreshLayout srlManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (srlManualsFlySchool == null) {
        break missingId;
      }

      return new FragmentManualsFlySchoolBinding((LinearLayout) rootView, llManualsFlySchool,
          llSelectManualsProduct, rlManualsProductTitle, rvManualsFlySchool, srlManualsFlySchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
