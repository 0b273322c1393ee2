/*
 * Binds the case-list item layout, giving direct fields for one image view and five text views
 * under a LinearLayout root. The inflate overloads build the view tree and hand its root to bind,
 * which resolves each child by ID in a fixed order and then casts the root. All seven references
 * are set once in the private constructor and never change. A layout lacking any of the six IDs
 * makes bind throw instead of returning a partial binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemCaseListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaseState;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvCaseCode;

  @NonNull
  public final TextView tvCaseDescription;

  @NonNull
  public final TextView tvCaseTime;

  private ItemCaseListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCaseState,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvAircraftType,
      @NonNull TextView tvCaseCode, @NonNull TextView tvCaseDescription,
      @NonNull TextView tvCaseTime) {
    this.rootView = rootView;
    this.ivCaseState = ivCaseState;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvAircraftType = tvAircraftType;
    this.tvCaseCode = tvCaseCode;
    this.tvCaseDescription = tvCaseDescription;
    this.tvCaseTime = tvCaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root. Attachment, if asked
    // for, is done by hand on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_case_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID before searching, so when a break leaves the block, id names exactly
    // the view that was absent. For example, if ivCaseState is found but tvAircraftSnCode is not,
    // the message names tvAircraftSnCode and the remaining four are never searched.
    missingId: {
      id = R.id.ivCaseState;
      ImageView ivCaseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseState == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvCaseCode;
      TextView tvCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCode == null) {
        break missingId;
      }

      id = R.id.tvCaseDescription;
      TextView tvCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvCaseTime;
      TextView tvCaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCaseListLayoutBinding((LinearLayout) rootView, ivCaseState, tvAircraftSnCode,
          tvAircraftType, tvCaseCode, tvCaseDescription, tvCaseTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
