/*
 * Binds a view tree built from the dialog_check_sdcard layout. inflate creates the tree and passes
 * it to bind, which finds the three child views under the root and hands them with the root to the
 * private constructor. An instance exists only when every lookup succeeded, so its public fields
 * never hold null. getRoot returns the same RelativeLayout that bind received.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogCheckSdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelCheckDialog;

  @NonNull
  public final ImageView checkDialogSeekbar;

  @NonNull
  public final AppCompatTextView checkDialogTitle;

  /**
   * Private and called only from bind, after each view has been checked for null.
   */
  private DialogCheckSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelCheckDialog, @NonNull ImageView checkDialogSeekbar,
      @NonNull AppCompatTextView checkDialogTitle) {
    this.rootView = rootView;
    this.cancelCheckDialog = cancelCheckDialog;
    this.checkDialogSeekbar = checkDialogSeekbar;
    this.checkDialogTitle = checkDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree is not attached anywhere and its root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root LayoutParams matching parent,
    // and the inflater returns the layout root itself; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_check_sdcard, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSdcardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // If checkDialogSeekbar is absent, the break leaves id at R.id.checkDialogSeekbar, the
      // message names it, and checkDialogTitle is never looked up.
      id = R.id.cancelCheckDialog;
      ImageView cancelCheckDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelCheckDialog == null) {
        break missingId;
      }

      id = R.id.checkDialogSeekbar;
      ImageView checkDialogSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogSeekbar == null) {
        break missingId;
      }

      id = R.id.checkDialogTitle;
      AppCompatTextView checkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast is checked only here, after all three children
      // were found.
      return new DialogCheckSdcardBinding((RelativeLayout) rootView, cancelCheckDialog,
          checkDialogSeekbar, checkDialogTitle);
    }
    // Only a break reaches this point, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
