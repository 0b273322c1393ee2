/*
 * Holds typed references to the paid-mode screen's widgets: a title bar, a RecyclerView of modes,
 * a select-all image, a confirm button and two price labels, all under a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind resolves the six children in a fixed
 * order and either constructs the holder with all of them or throws a NullPointerException naming
 * the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

/**
 * 其他页面-付费模式页面布局文件
 */
public final class ActivityMorePaidModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final NormalTitleBar ntbMorePaidMode;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager must be set by the
   * caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvPaidModes;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPreferentialPrice;

  /**
   * Private. The only path to an instance is bind, which guarantees that none of these arguments
   * is null.
   */
  private ActivityMorePaidModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmPay, @NonNull ImageView ivSelectAll,
      @NonNull NormalTitleBar ntbMorePaidMode, @NonNull RecyclerView rvPaidModes,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPreferentialPrice) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.ivSelectAll = ivSelectAll;
    this.ntbMorePaidMode = ntbMorePaidMode;
    this.rvPaidModes = rvPaidModes;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferentialPrice = tvPreferentialPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorePaidModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorePaidModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes layout params, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_more_paid_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorePaidModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // btnConfirmPay is checked first, so it is the one reported if the layout lacks several views.
    missingId: {
      id = R.id.btnConfirmPay;
      TextView btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ntbMorePaidMode;
      NormalTitleBar ntbMorePaidMode = ViewBindings.findChildViewById(rootView, id);
      if (ntbMorePaidMode == null) {
        break missingId;
      }

      id = R.id.rvPaidModes;
      RecyclerView rvPaidModes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidModes == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPreferentialPrice;
      TextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top element to be a LinearLayout. Any other
      // root type throws ClassCastException after all lookups succeed.
      return new ActivityMorePaidModeBinding((LinearLayout) rootView, btnConfirmPay, ivSelectAll,
          ntbMorePaidMode, rvPaidModes, tvOriginalPrice, tvPreferentialPrice);
    }
    // The missing view's id is converted to its resource name so the exception message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
