/*
 * Binds a view tree built from the dialog_choose_surround_type layout. Its public final fields
 * hold two ImageViews, each with a matching PercentRelativeLayout field, plus an ImageView named
 * wcclose. Both inflate overloads produce the tree and call bind, which checks each child by ID in
 * turn and creates the binding only when all of them exist. If any is missing, bind throws with
 * the first missing resource name instead of returning, so an instance never has a null field.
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

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogChooseSurroundTypeBinding implements ViewBinding {
  /**
   * The binding's root, typed as RelativeLayout, which getRoot returns unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSurrounding;

  @NonNull
  public final PercentRelativeLayout imageSurroundingLay;

  @NonNull
  public final ImageView pointInterestSurrounding;

  @NonNull
  public final PercentRelativeLayout pointInterestSurroundingLay;

  @NonNull
  public final ImageView wcclose;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private DialogChooseSurroundTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSurrounding, @NonNull PercentRelativeLayout imageSurroundingLay,
      @NonNull ImageView pointInterestSurrounding,
      @NonNull PercentRelativeLayout pointInterestSurroundingLay, @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.imageSurrounding = imageSurrounding;
    this.imageSurroundingLay = imageSurroundingLay;
    this.pointInterestSurrounding = pointInterestSurrounding;
    this.pointInterestSurroundingLay = pointInterestSurroundingLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSurroundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSurroundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A supplied parent still shapes the root's LayoutParams, and
    // the returned view stays the layout root, which bind needs. Attaching happens in the explicit
    // addView.
    View root = inflater.inflate(R.layout.dialog_choose_surround_type, parent, false);
    // parent must be non-null when attachToParent is true; bind is called only after the root has
    // been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSurroundTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup so the throw below can report it. For example, if
      // pointInterestSurrounding is missing, two lookups succeed, id stays at
      // R.id.pointInterestSurrounding, and the last two views are never searched for.
      id = R.id.imageSurrounding;
      ImageView imageSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (imageSurrounding == null) {
        break missingId;
      }

      id = R.id.imageSurroundingLay;
      PercentRelativeLayout imageSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (imageSurroundingLay == null) {
        break missingId;
      }

      id = R.id.pointInterestSurrounding;
      ImageView pointInterestSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurrounding == null) {
        break missingId;
      }

      id = R.id.pointInterestSurroundingLay;
      PercentRelativeLayout pointInterestSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurroundingLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // The cast is made only after all five children are found; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new DialogChooseSurroundTypeBinding((RelativeLayout) rootView, imageSurrounding,
          imageSurroundingLay, pointInterestSurrounding, pointInterestSurroundingLay, wcclose);
    }
    // getResourceName converts the failed numeric ID into a package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
