/*
 * Holds typed references to the children of the R.layout.dialog_return_back layout under a
 * RelativeLayout root. These are three AppCompatTextViews and a TextView, a plain divider View,
 * and four parallel groups, each made of an ImageView, a LinearLayout and an AppCompatTextView.
 * The inflate methods inflate the layout without attaching, add it to a parent if asked, and hand
 * it to bind. bind resolves seventeen ids in a fixed order and either builds a holder of final
 * references or throws naming the first id not found. Callers reach every view through the public
 * fields and the root through getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned exactly once.
 */
public final class DialogReturnBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView alretraReturnCommonCancel;

  @NonNull
  public final AppCompatTextView alretraReturnCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraReturnCommonContent;

  /**
   * Typed TextView while the other three alretraReturnCommon views are AppCompatTextView. bind's
   * lookup casts to whichever type this field declares.
   */
  @NonNull
  public final TextView alretraReturnCommonTitle;

  /**
   * The ImageView, LinearLayout and AppCompatTextView fields come in four groups with matching
   * name suffixes. Each member is looked up separately by its own id.
   */
  @NonNull
  public final ImageView ivReturnCustomizePoint;

  @NonNull
  public final ImageView ivReturnInSitu;

  @NonNull
  public final ImageView ivReturnMobilePoint;

  @NonNull
  public final ImageView ivReturnTakeoffPoint;

  @NonNull
  public final LinearLayout llReturnCustomizePoint;

  @NonNull
  public final LinearLayout llReturnInSitu;

  @NonNull
  public final LinearLayout llReturnMobilePoint;

  @NonNull
  public final LinearLayout llReturnTakeoffPoint;

  @NonNull
  public final AppCompatTextView tvReturnCustomizePoint;

  @NonNull
  public final AppCompatTextView tvReturnInSitu;

  @NonNull
  public final AppCompatTextView tvReturnMobilePoint;

  @NonNull
  public final AppCompatTextView tvReturnTakeoffPoint;

  /**
   * A plain View, so any view type under this id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View vOptCommonLine;

  /**
   * Receives the root and all seventeen children already resolved by bind, and does no checking of
   * its own.
   */
  private DialogReturnBackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView alretraReturnCommonCancel,
      @NonNull AppCompatTextView alretraReturnCommonConfirm,
      @NonNull AppCompatTextView alretraReturnCommonContent,
      @NonNull TextView alretraReturnCommonTitle, @NonNull ImageView ivReturnCustomizePoint,
      @NonNull ImageView ivReturnInSitu, @NonNull ImageView ivReturnMobilePoint,
      @NonNull ImageView ivReturnTakeoffPoint, @NonNull LinearLayout llReturnCustomizePoint,
      @NonNull LinearLayout llReturnInSitu, @NonNull LinearLayout llReturnMobilePoint,
      @NonNull LinearLayout llReturnTakeoffPoint, @NonNull AppCompatTextView tvReturnCustomizePoint,
      @NonNull AppCompatTextView tvReturnInSitu, @NonNull AppCompatTextView tvReturnMobilePoint,
      @NonNull AppCompatTextView tvReturnTakeoffPoint, @NonNull View vOptCommonLine) {
    this.rootView = rootView;
    this.alretraReturnCommonCancel = alretraReturnCommonCancel;
    this.alretraReturnCommonConfirm = alretraReturnCommonConfirm;
    this.alretraReturnCommonContent = alretraReturnCommonContent;
    this.alretraReturnCommonTitle = alretraReturnCommonTitle;
    this.ivReturnCustomizePoint = ivReturnCustomizePoint;
    this.ivReturnInSitu = ivReturnInSitu;
    this.ivReturnMobilePoint = ivReturnMobilePoint;
    this.ivReturnTakeoffPoint = ivReturnTakeoffPoint;
    this.llReturnCustomizePoint = llReturnCustomizePoint;
    this.llReturnInSitu = llReturnInSitu;
    this.llReturnMobilePoint = llReturnMobilePoint;
    this.llReturnTakeoffPoint = llReturnTakeoffPoint;
    this.tvReturnCustomizePoint = tvReturnCustomizePoint;
    this.tvReturnInSitu = tvReturnInSitu;
    this.tvReturnMobilePoint = tvReturnMobilePoint;
    this.tvReturnTakeoffPoint = tvReturnTakeoffPoint;
    this.vOptCommonLine = vOptCommonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogReturnBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment happens only in the addView below. A true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_return_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogReturnBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order, and the first missing id stops the block. If the common buttons
    // and a return-option view are both absent, only alretraReturnCommonCancel is reported.
    missingId: {
      id = R.id.alretraReturnCommonCancel;
      // The lookup is typed by the assignment, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here instead of reaching the missing-view
      // message.
      AppCompatTextView alretraReturnCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonConfirm;
      AppCompatTextView alretraReturnCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonContent;
      AppCompatTextView alretraReturnCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonTitle;
      // Cast to TextView, so an AppCompatTextView under this id also passes, since it extends
      // TextView.
      TextView alretraReturnCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonTitle == null) {
        break missingId;
      }

      id = R.id.ivReturnCustomizePoint;
      // The groups are checked by kind: all four images, then all four containers, then all four
      // labels.
      ImageView ivReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.ivReturnInSitu;
      ImageView ivReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnInSitu == null) {
        break missingId;
      }

      id = R.id.ivReturnMobilePoint;
      ImageView ivReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.ivReturnTakeoffPoint;
      ImageView ivReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.llReturnCustomizePoint;
      // A view with this id of a type other than LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout llReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.llReturnInSitu;
      LinearLayout llReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (llReturnInSitu == null) {
        break missingId;
      }

      id = R.id.llReturnMobilePoint;
      LinearLayout llReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.llReturnTakeoffPoint;
      LinearLayout llReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.tvReturnCustomizePoint;
      AppCompatTextView tvReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.tvReturnInSitu;
      AppCompatTextView tvReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnInSitu == null) {
        break missingId;
      }

      id = R.id.tvReturnMobilePoint;
      AppCompatTextView tvReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.tvReturnTakeoffPoint;
      AppCompatTextView tvReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.vOptCommonLine;
      // Because this lookup is typed View, it can fail only when no view carries the id.
      View vOptCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vOptCommonLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seventeen lookups succeed, so a root of
      // another type is reported last, by ClassCastException.
      return new DialogReturnBackBinding((RelativeLayout) rootView, alretraReturnCommonCancel,
          alretraReturnCommonConfirm, alretraReturnCommonContent, alretraReturnCommonTitle,
          ivReturnCustomizePoint, ivReturnInSitu, ivReturnMobilePoint, ivReturnTakeoffPoint,
          llReturnCustomizePoint, llReturnInSitu, llReturnMobilePoint, llReturnTakeoffPoint,
          tvReturnCustomizePoint, tvReturnInSitu, tvReturnMobilePoint, tvReturnTakeoffPoint,
          vOptCommonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every common view and all four images are found but llReturnInSitu is absent, id
    // was last set to R.id.llReturnInSitu. The lookups after it never run, and the message ends in
    // id/llReturnInSitu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
