/*
 * Gives typed access to the dialog_worry_free_exchange layout: a RelativeLayout root, two
 * ImageViews and a LinearLayout. bind checks the three children by ID in a fixed order and returns
 * a fully set instance or throws naming the first absent one.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogWorryFreeExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  private DialogWorryFreeExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned and can be bound;
    // attaching follows only when requested.
    View root = inflater.inflate(R.layout.dialog_worry_free_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The label and the String of the same name below don't clash, since Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.ivActivityImg;
      ImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // Example: if ivActivityImg and ivClose are found but llDialog is missing, the break skips
      // this line and the message names llDialog.
      return new DialogWorryFreeExchangeBinding((RelativeLayout) rootView, ivActivityImg, ivClose,
          llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
