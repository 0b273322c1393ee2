/*
 * Wraps an inflated act_confirm_acc_dev_info layout by looking up its six child views by ID once
 * and keeping them in public final fields. Callers can call inflate, which inflates the layout and
 * passes the new root to bind, or call bind directly on a view tree they already have. Both paths
 * end in the private constructor. bind fails fast with a NullPointerException naming the first
 * required ID it cannot find, so an instance never holds a null view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_confirm_acc_dev_info that its callers use.
 */
public final class ActConfirmAccDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbConfirmAccDevInfo;

  @NonNull
  public final RelativeLayout rlSnControl;

  @NonNull
  public final TextView tvAccountLay;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvSnControl;

  @NonNull
  public final TextView tvSnLay;

  private ActConfirmAccDevInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbConfirmAccDevInfo, @NonNull RelativeLayout rlSnControl,
      @NonNull TextView tvAccountLay, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvSnControl, @NonNull TextView tvSnLay) {
    this.rootView = rootView;
    this.ntbConfirmAccDevInfo = ntbConfirmAccDevInfo;
    this.rlSnControl = rlSnControl;
    this.tvAccountLay = tvAccountLay;
    this.tvNext = tvNext;
    this.tvSnControl = tvSnControl;
    this.tvSnLay = tvSnLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false lets parent supply layout
    // params while the attach is done by hand below, so both cases share one path into bind.
    View root = inflater.inflate(R.layout.act_confirm_acc_dev_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConfirmAccDevInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // still holds the ID that failed. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ntbConfirmAccDevInfo;
      // findChildViewById searches the descendants of rootView, and the result type is inferred
      // from the local. A view with this ID but another class throws ClassCastException here
      // instead of breaking out.
      NormalTitleBar ntbConfirmAccDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (ntbConfirmAccDevInfo == null) {
        break missingId;
      }

      id = R.id.rlSnControl;
      RelativeLayout rlSnControl = ViewBindings.findChildViewById(rootView, id);
      if (rlSnControl == null) {
        break missingId;
      }

      id = R.id.tvAccountLay;
      TextView tvAccountLay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLay == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSnControl;
      TextView tvSnControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSnControl == null) {
        break missingId;
      }

      id = R.id.tvSnLay;
      TextView tvSnLay = ViewBindings.findChildViewById(rootView, id);
      if (tvSnLay == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActConfirmAccDevInfoBinding((LinearLayout) rootView, ntbConfirmAccDevInfo,
          rlSnControl, tvAccountLay, tvNext, tvSnControl, tvSnLay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message. Example: if tvNext is absent, the first three lookups
    // succeed, id is left at R.id.tvNext, and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
