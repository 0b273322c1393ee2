/*
 * Binds the equipment-certification layout to typed references for its buttons, text view, image
 * view and LinearLayout panels. Both inflate overloads build the tree from
 * R.layout.activity_equipment_certification and pass it to bind. bind finds the twelve children by
 * ID in a fixed order and hands them to the private constructor. Any absent child stops bind with
 * a NullPointerException that names that ID, so a returned binding has every field non-null.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityEquipmentCertificationBinding implements ViewBinding {
  /**
   * Unlike the children, the root is never looked up; bind casts the view it was given to
   * RelativeLayout when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final Button alretraCancelEC;

  @NonNull
  public final LinearLayout alretraCheckGpsLay;

  @NonNull
  public final Button alretraECCancel;

  @NonNull
  public final Button alretraECCleanAllCancel;

  @NonNull
  public final Button alretraECCleanAllList;

  @NonNull
  public final TextView alretraECContext;

  @NonNull
  public final Button alretraECOk;

  @NonNull
  public final LinearLayout alretraECOneLay;

  @NonNull
  public final Button alretraECOtherOk;

  @NonNull
  public final LinearLayout alretraECThreeLay;

  @NonNull
  public final LinearLayout alretraECTwoLay;

  /**
   * Only stores references; bind is the sole caller and passes arguments in this positional order,
   * so a parameter change needs that call changed as well.
   */
  private ActivityEquipmentCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull Button alretraCancelEC,
      @NonNull LinearLayout alretraCheckGpsLay, @NonNull Button alretraECCancel,
      @NonNull Button alretraECCleanAllCancel, @NonNull Button alretraECCleanAllList,
      @NonNull TextView alretraECContext, @NonNull Button alretraECOk,
      @NonNull LinearLayout alretraECOneLay, @NonNull Button alretraECOtherOk,
      @NonNull LinearLayout alretraECThreeLay, @NonNull LinearLayout alretraECTwoLay) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.alretraCancelEC = alretraCancelEC;
    this.alretraCheckGpsLay = alretraCheckGpsLay;
    this.alretraECCancel = alretraECCancel;
    this.alretraECCleanAllCancel = alretraECCleanAllCancel;
    this.alretraECCleanAllList = alretraECCleanAllList;
    this.alretraECContext = alretraECContext;
    this.alretraECOk = alretraECOk;
    this.alretraECOneLay = alretraECOneLay;
    this.alretraECOtherOk = alretraECOtherOk;
    this.alretraECThreeLay = alretraECThreeLay;
    this.alretraECTwoLay = alretraECTwoLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot stays false. A true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_equipment_certification, parent, false);
    if (attachToParent) {
      // The view is attached before bind, so if bind then throws, the incomplete tree is left
      // inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentCertificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.alretraCancelEC;
      Button alretraCancelEC = ViewBindings.findChildViewById(rootView, id);
      if (alretraCancelEC == null) {
        break missingId;
      }

      id = R.id.alretraCheckGpsLay;
      LinearLayout alretraCheckGpsLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGpsLay == null) {
        break missingId;
      }

      id = R.id.alretraECCancel;
      Button alretraECCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCancel == null) {
        break missingId;
      }

      id = R.id.alretraECCleanAllCancel;
      Button alretraECCleanAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCleanAllCancel == null) {
        break missingId;
      }

      id = R.id.alretraECCleanAllList;
      Button alretraECCleanAllList = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCleanAllList == null) {
        break missingId;
      }

      id = R.id.alretraECContext;
      TextView alretraECContext = ViewBindings.findChildViewById(rootView, id);
      if (alretraECContext == null) {
        break missingId;
      }

      id = R.id.alretraECOk;
      Button alretraECOk = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOk == null) {
        break missingId;
      }

      id = R.id.alretraECOneLay;
      LinearLayout alretraECOneLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOneLay == null) {
        break missingId;
      }

      id = R.id.alretraECOtherOk;
      Button alretraECOtherOk = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOtherOk == null) {
        break missingId;
      }

      id = R.id.alretraECThreeLay;
      LinearLayout alretraECThreeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECThreeLay == null) {
        break missingId;
      }

      id = R.id.alretraECTwoLay;
      LinearLayout alretraECTwoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECTwoLay == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups have succeeded.
      return new ActivityEquipmentCertificationBinding((RelativeLayout) rootView,
          calibartionCancel, alretraCancelEC, alretraCheckGpsLay, alretraECCancel,
          alretraECCleanAllCancel, alretraECCleanAllList, alretraECContext, alretraECOk,
          alretraECOneLay, alretraECOtherOk, alretraECThreeLay, alretraECTwoLay);
    }
    // The name comes back in package:type/entry form, so a missing alretraECOk is reported with a
    // name ending in id/alretraECOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
