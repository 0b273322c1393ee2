/*
 * Binds the equipment-list layout to its title bar and RecyclerView. inflate builds
 * R.layout.activity_equipment_list and passes it to bind. bind looks up ntbEquipment and then
 * productList, and constructs the binding only if both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityEquipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbEquipment;

  @NonNull
  public final RecyclerView productList;

  private ActivityEquipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbEquipment, @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.ntbEquipment = ntbEquipment;
    this.productList = productList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ntbEquipment;
      NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ntbEquipment == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // If ntbEquipment exists but productList does not, id already holds productList's ID when
      // the break happens, so the message names productList.
      return new ActivityEquipmentListBinding((RelativeLayout) rootView, ntbEquipment, productList);
    }
    // The message carries the full resource name, for example one ending in id/productList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
