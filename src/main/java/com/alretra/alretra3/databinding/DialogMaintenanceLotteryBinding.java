/*
 * Binds the two ImageViews of the dialog_maintenance_lottery layout, whose root is a
 * RelativeLayout, to final fields. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up both children by id and throws a NullPointerException naming the first
 * one absent; otherwise the private constructor stores the references.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogMaintenanceLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMaintenanceLottery;

  @NonNull
  public final ImageView imgMaintenanceLotteryClose;

  private DialogMaintenanceLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMaintenanceLottery, @NonNull ImageView imgMaintenanceLotteryClose) {
    this.rootView = rootView;
    this.imgMaintenanceLottery = imgMaintenanceLottery;
    this.imgMaintenanceLotteryClose = imgMaintenanceLotteryClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always gets the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_maintenance_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMaintenanceLottery;
      ImageView imgMaintenanceLottery = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenanceLottery == null) {
        break missingId;
      }

      id = R.id.imgMaintenanceLotteryClose;
      ImageView imgMaintenanceLotteryClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenanceLotteryClose == null) {
        break missingId;
      }

      // The root is cast at construction rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, after both child lookups have succeeded.
      return new DialogMaintenanceLotteryBinding((RelativeLayout) rootView, imgMaintenanceLottery,
          imgMaintenanceLotteryClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
