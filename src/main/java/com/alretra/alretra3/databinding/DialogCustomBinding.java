/*
 * Exposes the six child views of the dialog_custom layout as final fields. Inflate builds the tree
 * and hands its root to bind, which fetches each child by id in a fixed order and either returns a
 * full binding or throws for the first id it could not find. The root must be a FrameLayout, since
 * bind casts it to that type.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCommDialogDeleteSubmit;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * The only child typed as plain View, so any view class under this id is accepted; the others
   * must be AppCompatTextView or bind fails with ClassCastException.
   */
  @NonNull
  public final View vCommDialogDeleteSubmit;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogCustomBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCommDialogDeleteSubmit, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull View vCommDialogDeleteSubmit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommDialogDeleteSubmit = tvCommDialogDeleteSubmit;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vCommDialogDeleteSubmit = vCommDialogDeleteSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block; only the path where all six are found
    // returns from inside it.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommDialogDeleteSubmit;
      AppCompatTextView tvCommDialogDeleteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommDialogDeleteSubmit == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.vCommDialogDeleteSubmit;
      View vCommDialogDeleteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vCommDialogDeleteSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another type fails here with
      // ClassCastException.
      return new DialogCustomBinding((FrameLayout) rootView, tvCancel, tvCommDialogDeleteSubmit,
          tvConfirm, tvDialogContent, tvDialogTitle, vCommDialogDeleteSubmit);
    }
    // id holds the last value assigned before the break, so the message names the view whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
