/*
 * Holds typed references to the children of the R.layout.dialog_promotional_activities layout:
 * three ImageViews, a RelativeLayout and a TextView under a RelativeLayout root. Both inflate
 * methods end in bind. bind looks up each child by id in a fixed order and returns a holder of
 * final references, or throws with the resource name of the first id it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned once.
 */
public final class DialogPromotionalActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoPrompts;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvJoinActivity;

  private DialogPromotionalActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose, @NonNull ImageView ivNoPrompts,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvJoinActivity) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.ivClose = ivClose;
    this.ivNoPrompts = ivNoPrompts;
    this.rlBtn = rlBtn;
    this.tvJoinActivity = tvJoinActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root is left detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens only in the addView below, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_promotional_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivActivityImg;
      // findChildViewById is typed by the assignment. A view with this id that is not an ImageView
      // throws ClassCastException here, not the missing-view message.
      ImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoPrompts;
      ImageView ivNoPrompts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPrompts == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvJoinActivity;
      TextView tvJoinActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinActivity == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // RelativeLayout is caught last.
      return new DialogPromotionalActivitiesBinding((RelativeLayout) rootView, ivActivityImg,
          ivClose, ivNoPrompts, rlBtn, tvJoinActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ivClose is absent, id still holds R.id.ivClose, so the message ends in
    // id/ivClose and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
