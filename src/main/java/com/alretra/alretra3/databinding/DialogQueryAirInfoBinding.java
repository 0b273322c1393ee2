/*
 * Holds typed references to the children of the R.layout.dialog_query_air_info layout: an
 * EditText, four AppCompatTextViews and the RelativeLayout root itself. The inflate methods create
 * the layout and hand it to bind. bind resolves each child by id in order and returns a holder of
 * final references, or throws with the resource name of the first id not found. The root fills
 * both rootView and rootQueryAirInfo, so that field and getRoot return the same object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogQueryAirInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAirSn;

  /**
   * Set from the root view rather than from a lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootQueryAirInfo;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogQueryAirInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAirSn,
      @NonNull RelativeLayout rootQueryAirInfo, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.etAirSn = etAirSn;
    this.rootQueryAirInfo = rootQueryAirInfo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueryAirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueryAirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent requires a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_query_air_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogQueryAirInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etAirSn;
      EditText etAirSn = ViewBindings.findChildViewById(rootView, id);
      if (etAirSn == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after etAirSn is found but before tvCancel is checked.
      RelativeLayout rootQueryAirInfo = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Both RelativeLayout arguments are the same object: the root is cast a second time for the
      // rootView field.
      return new DialogQueryAirInfoBinding((RelativeLayout) rootView, etAirSn, rootQueryAirInfo,
          tvCancel, tvConfirm, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a missing tvConfirm gives a message ending in id/tvConfirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
