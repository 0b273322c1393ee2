/*
 * Inflates the item_add_device_test layout and binds its LinearLayout root, two images, a
 * RelativeLayout and three text views. Both inflate overloads end in bind, which looks up six ids
 * in a fixed order. It returns an instance only when all six are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemAddDeviceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevicePic;

  @NonNull
  public final ImageView imgDeviceSelectState;

  /**
   * Bound from R.id.item_lay, so this field's name differs from its id's name.
   */
  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final TextView tvAirName;

  @NonNull
  public final TextView tvAirSnName;

  @NonNull
  public final TextView tvDeviceSelectState;

  private ItemAddDeviceTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDevicePic, @NonNull ImageView imgDeviceSelectState,
      @NonNull RelativeLayout itemLay, @NonNull TextView tvAirName,
      @NonNull TextView tvAirSnName, @NonNull TextView tvDeviceSelectState) {
    this.rootView = rootView;
    this.imgDevicePic = imgDevicePic;
    this.imgDeviceSelectState = imgDeviceSelectState;
    this.itemLay = itemLay;
    this.tvAirName = tvAirName;
    this.tvAirSnName = tvAirSnName;
    this.tvDeviceSelectState = tvDeviceSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so parent only provides layout parameters; addView
    // attaches afterward when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run imgDevicePic, imgDeviceSelectState, item_lay, tvAirName, tvAirSnName, then
    // tvDeviceSelectState.
    missingId: {
      id = R.id.imgDevicePic;
      ImageView imgDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (imgDevicePic == null) {
        break missingId;
      }

      id = R.id.imgDeviceSelectState;
      ImageView imgDeviceSelectState = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceSelectState == null) {
        break missingId;
      }

      // The lookup uses the id exactly as named in R, underscores included, unlike the camel-case
      // ids around it.
      id = R.id.item_lay;
      RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      TextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirSnName;
      TextView tvAirSnName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSnName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSelectState;
      TextView tvDeviceSelectState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSelectState == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemAddDeviceTestBinding((LinearLayout) rootView, imgDevicePic, imgDeviceSelectState,
          itemLay, tvAirName, tvAirSnName, tvDeviceSelectState);
    }
    // Example: with imgDevicePic present but imgDeviceSelectState absent, id is
    // R.id.imgDeviceSelectState and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
