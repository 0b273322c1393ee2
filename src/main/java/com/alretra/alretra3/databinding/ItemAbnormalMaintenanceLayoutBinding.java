/*
 * Inflates the item_abnormal_maintenance_layout layout and binds its LinearLayout root and four
 * text views. Both inflate overloads end in bind, which looks the four ids up in a fixed order and
 * constructs the binding only when every one is found. As a result, code holding an instance can
 * use each field without null checks.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemAbnormalMaintenanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExceptionType;

  @NonNull
  public final AppCompatTextView tvItemLandingTime;

  @NonNull
  public final AppCompatTextView tvItemOperatorName;

  @NonNull
  public final AppCompatTextView tvSubmitStatus;

  private ItemAbnormalMaintenanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExceptionType, @NonNull AppCompatTextView tvItemLandingTime,
      @NonNull AppCompatTextView tvItemOperatorName, @NonNull AppCompatTextView tvSubmitStatus) {
    this.rootView = rootView;
    this.tvExceptionType = tvExceptionType;
    this.tvItemLandingTime = tvItemLandingTime;
    this.tvItemOperatorName = tvItemOperatorName;
    this.tvSubmitStatus = tvSubmitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true the view is
    // added afterward, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_abnormal_maintenance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run tvExceptionType, tvItemLandingTime, tvItemOperatorName, then tvSubmitStatus;
    // when several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.tvExceptionType;
      AppCompatTextView tvExceptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionType == null) {
        break missingId;
      }

      id = R.id.tvItemLandingTime;
      AppCompatTextView tvItemLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLandingTime == null) {
        break missingId;
      }

      id = R.id.tvItemOperatorName;
      AppCompatTextView tvItemOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperatorName == null) {
        break missingId;
      }

      id = R.id.tvSubmitStatus;
      AppCompatTextView tvSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a root of the wrong type is detected.
      return new ItemAbnormalMaintenanceLayoutBinding((LinearLayout) rootView, tvExceptionType,
          tvItemLandingTime, tvItemOperatorName, tvSubmitStatus);
    }
    // Example: a layout lacking both tvItemLandingTime and tvSubmitStatus leaves id at
    // R.id.tvItemLandingTime, so the exception names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
