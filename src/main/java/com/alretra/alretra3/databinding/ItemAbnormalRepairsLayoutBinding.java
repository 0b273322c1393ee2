/*
 * Inflates the item_abnormal_repairs_layout layout and binds its LinearLayout root, a nested
 * RelativeLayout and three text views. Both inflate overloads end in bind, which resolves the four
 * children in a fixed order and throws for the first one missing. As a result, a built instance
 * has every field set.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemAbnormalRepairsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id inside the root, not the root itself; the root is held separately in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootActivationTime;

  @NonNull
  public final TextView tvRepairsCount;

  @NonNull
  public final TextView tvRepairsTime;

  @NonNull
  public final TextView tvRepairsType;

  private ItemAbnormalRepairsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rootActivationTime, @NonNull TextView tvRepairsCount,
      @NonNull TextView tvRepairsTime, @NonNull TextView tvRepairsType) {
    this.rootView = rootView;
    this.rootActivationTime = rootActivationTime;
    this.tvRepairsCount = tvRepairsCount;
    this.tvRepairsTime = tvRepairsTime;
    this.tvRepairsType = tvRepairsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; with attachToParent true the view
    // is then added to it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_abnormal_repairs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: rootActivationTime, tvRepairsCount, tvRepairsTime, tvRepairsType.
    missingId: {
      id = R.id.rootActivationTime;
      RelativeLayout rootActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (rootActivationTime == null) {
        break missingId;
      }

      id = R.id.tvRepairsCount;
      TextView tvRepairsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairsCount == null) {
        break missingId;
      }

      id = R.id.tvRepairsTime;
      TextView tvRepairsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairsTime == null) {
        break missingId;
      }

      id = R.id.tvRepairsType;
      TextView tvRepairsType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairsType == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new ItemAbnormalRepairsLayoutBinding((LinearLayout) rootView, rootActivationTime,
          tvRepairsCount, tvRepairsTime, tvRepairsType);
    }
    // Example: if tvRepairsCount is missing, id is R.id.tvRepairsCount and the lookups for
    // tvRepairsTime and tvRepairsType never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
