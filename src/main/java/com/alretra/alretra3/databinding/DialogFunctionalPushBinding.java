/*
 * Gives typed access to the RelativeLayout root and six child views of the dialog_functional_push
 * layout. inflate creates the view tree and hands its root to bind. bind fetches each child by ID
 * in order and builds the binding only if all are present. Otherwise it throws at the first absent
 * ID.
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
import com.alretra.alretra3.module.flysch.utils.videoview.MyJzvdStd;

/**
 * Objects can only be made through bind, because the constructor is private.
 */
public final class DialogFunctionalPushBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFullPlay;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the MyJzvdStd type, so the layout must hold a view of that class or a subclass
   * under this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyJzvdStd ivFunctionalPushVideo;

  /**
   * A child RelativeLayout found by ID, separate from the root RelativeLayout in rootView.
   */
  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  @NonNull
  public final AppCompatTextView tvMoveFunctional;

  private DialogFunctionalPushBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFullPlay, @NonNull ImageView ivClose,
      @NonNull MyJzvdStd ivFunctionalPushVideo, @NonNull RelativeLayout rlBtn,
      @NonNull AppCompatTextView tvFunctionName, @NonNull AppCompatTextView tvMoveFunctional) {
    this.rootView = rootView;
    this.imgFullPlay = imgFullPlay;
    this.ivClose = ivClose;
    this.ivFunctionalPushVideo = ivFunctionalPushVideo;
    this.rlBtn = rlBtn;
    this.tvFunctionName = tvFunctionName;
    this.tvMoveFunctional = tvMoveFunctional;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionalPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunctionalPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root and not the parent; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_functional_push, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionalPushBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    // If several views are absent, only the first in this order is reported; for example, with
    // ivClose and tvFunctionName both absent, the message names ivClose.
    missingId: {
      id = R.id.imgFullPlay;
      ImageView imgFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgFullPlay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The generic return value is cast here to MyJzvdStd, so a view of another type under this
      // ID throws before the null check.
      id = R.id.ivFunctionalPushVideo;
      MyJzvdStd ivFunctionalPushVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionalPushVideo == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvFunctionName;
      AppCompatTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tvMoveFunctional;
      AppCompatTextView tvMoveFunctional = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveFunctional == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned non-null views.
      return new DialogFunctionalPushBinding((RelativeLayout) rootView, imgFullPlay, ivClose,
          ivFunctionalPushVideo, rlBtn, tvFunctionName, tvMoveFunctional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, whose text ends with the resource name
    // of the ID, such as com.alretra.alretra3:id/rlBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
