/*
 * Gives typed access to the sixteen child views of R.layout.dialog_no_fly_cancel_apply_area_edit
 * and to its RelativeLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order and either builds the object or throws for the first
 * id it cannot find. The fields include edit fields, text views, layouts, a NestedScrollView and a
 * RecyclerView. They are final and non-null once an instance exists, so callers can use them
 * without null checks.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and the instance stays
 * tied to that one view tree.
 */
public final class DialogNoFlyCancelApplyAreaEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPoint;

  @NonNull
  public final AppCompatEditText areaNameEdit;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Unlike the other fields ending in Btn, this one is a RelativeLayout, so click handling or
   * styling code must treat it as a container, not a text view.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final NestedScrollView center;

  @NonNull
  public final AppCompatEditText circleLat;

  @NonNull
  public final LinearLayout circleLin;

  @NonNull
  public final AppCompatEditText circleLon;

  @NonNull
  public final AppCompatEditText circleRadius;

  @NonNull
  public final AppCompatTextView circleStyleBtn;

  @NonNull
  public final AppCompatTextView footBtn;

  @NonNull
  public final AppCompatTextView meterBtn;

  @NonNull
  public final LinearLayout polygonLin;

  @NonNull
  public final AppCompatTextView polygonStyleBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView sureBtn;

  /**
   * The seventeen parameters are positional and several share a type, such as the four
   * AppCompatEditText and five AppCompatTextView values. The call in bind must keep this order, or
   * views are silently swapped with no compile error.
   */
  private DialogNoFlyCancelApplyAreaEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addPoint, @NonNull AppCompatEditText areaNameEdit,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout cancelBtn,
      @NonNull NestedScrollView center, @NonNull AppCompatEditText circleLat,
      @NonNull LinearLayout circleLin, @NonNull AppCompatEditText circleLon,
      @NonNull AppCompatEditText circleRadius, @NonNull AppCompatTextView circleStyleBtn,
      @NonNull AppCompatTextView footBtn, @NonNull AppCompatTextView meterBtn,
      @NonNull LinearLayout polygonLin, @NonNull AppCompatTextView polygonStyleBtn,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView sureBtn) {
    this.rootView = rootView;
    this.addPoint = addPoint;
    this.areaNameEdit = areaNameEdit;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.center = center;
    this.circleLat = circleLat;
    this.circleLin = circleLin;
    this.circleLon = circleLon;
    this.circleRadius = circleRadius;
    this.circleStyleBtn = circleStyleBtn;
    this.footBtn = footBtn;
    this.meterBtn = meterBtn;
    this.polygonLin = polygonLin;
    this.polygonStyleBtn = polygonStyleBtn;
    this.recycler = recycler;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and attachment happens in the next step. Giving
    // parent lets the inflater create layout params for that parent type. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_no_fly_cancel_apply_area_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Any null result leaves the block with id still naming the
    // absent view. Checks run in alphabetical order of id name, so if circleLat and sureBtn are
    // both absent, only circleLat is reported.
    missingId: {
      id = R.id.addPoint;
      LinearLayout addPoint = ViewBindings.findChildViewById(rootView, id);
      if (addPoint == null) {
        break missingId;
      }

      id = R.id.areaNameEdit;
      AppCompatEditText areaNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (areaNameEdit == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // Each lookup result is cast to the declared type when assigned. If the layout gives this id
      // a different widget class, bind fails with ClassCastException, not with the missing-view
      // message.
      RelativeLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.center;
      NestedScrollView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.circleLat;
      AppCompatEditText circleLat = ViewBindings.findChildViewById(rootView, id);
      if (circleLat == null) {
        break missingId;
      }

      id = R.id.circleLin;
      LinearLayout circleLin = ViewBindings.findChildViewById(rootView, id);
      if (circleLin == null) {
        break missingId;
      }

      id = R.id.circleLon;
      AppCompatEditText circleLon = ViewBindings.findChildViewById(rootView, id);
      if (circleLon == null) {
        break missingId;
      }

      id = R.id.circleRadius;
      AppCompatEditText circleRadius = ViewBindings.findChildViewById(rootView, id);
      if (circleRadius == null) {
        break missingId;
      }

      id = R.id.circleStyleBtn;
      AppCompatTextView circleStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (circleStyleBtn == null) {
        break missingId;
      }

      id = R.id.footBtn;
      AppCompatTextView footBtn = ViewBindings.findChildViewById(rootView, id);
      if (footBtn == null) {
        break missingId;
      }

      id = R.id.meterBtn;
      AppCompatTextView meterBtn = ViewBindings.findChildViewById(rootView, id);
      if (meterBtn == null) {
        break missingId;
      }

      id = R.id.polygonLin;
      LinearLayout polygonLin = ViewBindings.findChildViewById(rootView, id);
      if (polygonLin == null) {
        break missingId;
      }

      id = R.id.polygonStyleBtn;
      AppCompatTextView polygonStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (polygonStyleBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // This point is reached only when all sixteen lookups succeeded, so every field passed in is
      // non-null.
      return new DialogNoFlyCancelApplyAreaEditBinding((RelativeLayout) rootView, addPoint,
          areaNameEdit, bottom, cancelBtn, center, circleLat, circleLin, circleLon, circleRadius,
          circleStyleBtn, footBtn, meterBtn, polygonLin, polygonStyleBtn, recycler, sureBtn);
    }
    // getResourceName turns the failed id into a package:id/name string, so an absent recycler
    // yields a message ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
