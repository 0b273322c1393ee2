/*
 * Binds the eleven required child views of the activity_dealer_registration layout, under a
 * LinearLayout root, to typed final fields. Calls run from inflate to bind to the private
 * constructor. bind looks up each id in the order the fields are declared and stops at the first
 * absent one. It turns that id into a resource name for the NullPointerException message.
 * vPromotion is kept as a plain View, so any view class carrying that id satisfies its lookup.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityDealerRegistrationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind only accepts a root that casts to LinearLayout, and any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final LinearLayout llPromotionRegistration;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvDealerRegistration;

  @NonNull
  public final TextView tvOQCLoginAccount;

  @NonNull
  public final TextView tvRegistrationPromotion;

  @NonNull
  public final TextView tvSNCode;

  @NonNull
  public final TextView tvSNCodePromotion;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanPromotion;

  /**
   * Typed as plain View, so the lookup only requires that some view with this id exists, whatever
   * its class.
   */
  @NonNull
  public final View vPromotion;

  /**
   * Private, so every instance passes through bind's null checks first; the fields are final and
   * are never reassigned afterwards.
   */
  private ActivityDealerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull LinearLayout llPromotionRegistration,
      @NonNull NormalTitleBar ntbAccountManage, @NonNull TextView tvDealerRegistration,
      @NonNull TextView tvOQCLoginAccount, @NonNull TextView tvRegistrationPromotion,
      @NonNull TextView tvSNCode, @NonNull TextView tvSNCodePromotion, @NonNull TextView tvScan,
      @NonNull TextView tvScanPromotion, @NonNull View vPromotion) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.llPromotionRegistration = llPromotionRegistration;
    this.ntbAccountManage = ntbAccountManage;
    this.tvDealerRegistration = tvDealerRegistration;
    this.tvOQCLoginAccount = tvOQCLoginAccount;
    this.tvRegistrationPromotion = tvRegistrationPromotion;
    this.tvSNCode = tvSNCode;
    this.tvSNCodePromotion = tvSNCodePromotion;
    this.tvScan = tvScan;
    this.tvScanPromotion = tvScanPromotion;
    this.vPromotion = vPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller receives a detached root and
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_dealer_registration, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerRegistrationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups do not depend on each other, so their order only decides which id is reported
    // when several views are missing; the first absent one in declaration order wins.
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.llPromotionRegistration;
      LinearLayout llPromotionRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionRegistration == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvDealerRegistration;
      TextView tvDealerRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerRegistration == null) {
        break missingId;
      }

      id = R.id.tvOQCLoginAccount;
      TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvRegistrationPromotion;
      TextView tvRegistrationPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPromotion == null) {
        break missingId;
      }

      id = R.id.tvSNCode;
      TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCode == null) {
        break missingId;
      }

      id = R.id.tvSNCodePromotion;
      TextView tvSNCodePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCodePromotion == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvScanPromotion;
      TextView tvScanPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPromotion == null) {
        break missingId;
      }

      id = R.id.vPromotion;
      // For the typed fields above, a view of the wrong class fails at the assignment with
      // ClassCastException; this one has no concrete class to check, so it can fail only on a
      // missing id.
      View vPromotion = ViewBindings.findChildViewById(rootView, id);
      if (vPromotion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityDealerRegistrationBinding((LinearLayout) rootView, airConnectStatus,
          llPromotionRegistration, ntbAccountManage, tvDealerRegistration, tvOQCLoginAccount,
          tvRegistrationPromotion, tvSNCode, tvSNCodePromotion, tvScan, tvScanPromotion,
          vPromotion);
    }
    // getResourceName gives the full name, for example "com.alretra.alretra3:id/tvScan" when
    // tvScan is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
