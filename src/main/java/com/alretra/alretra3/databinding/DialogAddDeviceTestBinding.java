/*
 * Binds the dialog_add_device_test layout to typed fields: a RelativeLayout root with five
 * required children, among them a LinearLayout and an androidx RecyclerView. inflate creates the
 * tree and hands it to bind, which looks the children up by id in field order. All five must
 * exist; the first absent one ends the search and is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAddDeviceTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from llTestDeviceRoot, which is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTestDeviceClose;

  /**
   * A child found by its own id, not the root, so removing this id from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout llTestDeviceRoot;

  @NonNull
  public final RecyclerView rvTestDevice;

  @NonNull
  public final TextView tvAddTestDevice;

  @NonNull
  public final TextView tvTestDeviceTitle;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private DialogAddDeviceTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTestDeviceClose, @NonNull LinearLayout llTestDeviceRoot,
      @NonNull RecyclerView rvTestDevice, @NonNull TextView tvAddTestDevice,
      @NonNull TextView tvTestDeviceTitle) {
    this.rootView = rootView;
    this.imgTestDeviceClose = imgTestDeviceClose;
    this.llTestDeviceRoot = llTestDeviceRoot;
    this.rvTestDevice = rvTestDevice;
    this.tvAddTestDevice = tvAddTestDevice;
    this.tvTestDeviceTitle = tvTestDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching follows below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order decides the reported id: if rvTestDevice and tvAddTestDevice are both missing,
    // the exception names rvTestDevice and the later two are never searched.
    missingId: {
      id = R.id.imgTestDeviceClose;
      ImageView imgTestDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTestDeviceClose == null) {
        break missingId;
      }

      id = R.id.llTestDeviceRoot;
      LinearLayout llTestDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTestDeviceRoot == null) {
        break missingId;
      }

      id = R.id.rvTestDevice;
      RecyclerView rvTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvTestDevice == null) {
        break missingId;
      }

      id = R.id.tvAddTestDevice;
      TextView tvAddTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestDevice == null) {
        break missingId;
      }

      id = R.id.tvTestDeviceTitle;
      TextView tvTestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDeviceTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogAddDeviceTestBinding((RelativeLayout) rootView, imgTestDeviceClose,
          llTestDeviceRoot, rvTestDevice, tvAddTestDevice, tvTestDeviceTitle);
    }
    // Converts the id left from the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
