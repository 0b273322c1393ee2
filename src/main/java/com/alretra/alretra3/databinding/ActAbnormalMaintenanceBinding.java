/*
 * Binds the act_abnormal_maintenance layout to typed fields, so callers reach its views without
 * lookups. inflate builds the view tree and passes it to bind, which finds each required child by
 * id and hands them all to the private constructor. If a view is missing, bind stops at the first
 * absent one and throws a NullPointerException naming that resource. A layout edit that drops or
 * renames an id therefore fails at bind time, not on first use.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;

/**
 * Holds the views of act_abnormal_maintenance that its callers use.
 */
public final class ActAbnormalMaintenanceBinding implements ViewBinding {
  /**
   * The cast in bind assumes the layout's top view is a LinearLayout, so changing the root type
   * breaks binding with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once built, because bind calls the constructor
   * only after all lookups succeed.
   */
  @NonNull
  public final TextView activationTime;

  @NonNull
  public final TextView airSnInfo;

  @NonNull
  public final LinearLayout llAbnormalLastTwo;

  @NonNull
  public final LinearLayout llAbnormalLastTwoTitle;

  @NonNull
  public final LinearLayout llBasicInfoTitle;

  /**
   * Binding only locates the two ListViews; callers must set their adapters.
   */
  @NonNull
  public final ListView nolvAbnormalList;

  @NonNull
  public final ListView nolvMaintenanceTestingInfoList;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final RelativeLayout recordDebugModelLay;

  /**
   * Its type must match the XML tag, or the assignment in bind fails with a class cast.
   */
  @NonNull
  public final PercentRelativeLayout rootAirBasicInfo;

  @NonNull
  public final TextView tvDetectionTime;

  @NonNull
  public final TextView tvLandingTime;

  @NonNull
  public final AppCompatTextView tvMaintenanceTestingInfoTitle;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ActAbnormalMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activationTime, @NonNull TextView airSnInfo,
      @NonNull LinearLayout llAbnormalLastTwo, @NonNull LinearLayout llAbnormalLastTwoTitle,
      @NonNull LinearLayout llBasicInfoTitle, @NonNull ListView nolvAbnormalList,
      @NonNull ListView nolvMaintenanceTestingInfoList, @NonNull NormalTitleBar ntbAbnormal,
      @NonNull RelativeLayout recordDebugModelLay, @NonNull PercentRelativeLayout rootAirBasicInfo,
      @NonNull TextView tvDetectionTime, @NonNull TextView tvLandingTime,
      @NonNull AppCompatTextView tvMaintenanceTestingInfoTitle, @NonNull TextView tvOperatorName) {
    this.rootView = rootView;
    this.activationTime = activationTime;
    this.airSnInfo = airSnInfo;
    this.llAbnormalLastTwo = llAbnormalLastTwo;
    this.llAbnormalLastTwoTitle = llAbnormalLastTwoTitle;
    this.llBasicInfoTitle = llBasicInfoTitle;
    this.nolvAbnormalList = nolvAbnormalList;
    this.nolvMaintenanceTestingInfoList = nolvMaintenanceTestingInfoList;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
    this.rootAirBasicInfo = rootAirBasicInfo;
    this.tvDetectionTime = tvDetectionTime;
    this.tvLandingTime = tvLandingTime;
    this.tvMaintenanceTestingInfoTitle = tvMaintenanceTestingInfoTitle;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the root tag are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the root by hand afterwards. This lets the parent
    // supply layout params while bind still receives the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.act_abnormal_maintenance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAbnormalMaintenanceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error reports the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.activationTime;
      // Searches the views below rootView, so a child may sit at any depth.
      TextView activationTime = ViewBindings.findChildViewById(rootView, id);
      if (activationTime == null) {
        break missingId;
      }

      id = R.id.airSnInfo;
      TextView airSnInfo = ViewBindings.findChildViewById(rootView, id);
      if (airSnInfo == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastTwo;
      LinearLayout llAbnormalLastTwo = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastTwo == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastTwoTitle;
      LinearLayout llAbnormalLastTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastTwoTitle == null) {
        break missingId;
      }

      id = R.id.llBasicInfoTitle;
      LinearLayout llBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.nolvAbnormalList;
      ListView nolvAbnormalList = ViewBindings.findChildViewById(rootView, id);
      if (nolvAbnormalList == null) {
        break missingId;
      }

      id = R.id.nolvMaintenanceTestingInfoList;
      ListView nolvMaintenanceTestingInfoList = ViewBindings.findChildViewById(rootView, id);
      if (nolvMaintenanceTestingInfoList == null) {
        break missingId;
      }

      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      RelativeLayout recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.rootAirBasicInfo;
      PercentRelativeLayout rootAirBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootAirBasicInfo == null) {
        break missingId;
      }

      id = R.id.tvDetectionTime;
      TextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tvLandingTime;
      TextView tvLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingTime == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTestingInfoTitle;
      // Typed as AppCompatTextView, so a plain TextView in the layout would fail the cast here.
      AppCompatTextView tvMaintenanceTestingInfoTitle = ViewBindings.findChildViewById(rootView,
          id);
      if (tvMaintenanceTestingInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed.
      return new ActAbnormalMaintenanceBinding((LinearLayout) rootView, activationTime, airSnInfo,
          llAbnormalLastTwo, llAbnormalLastTwoTitle, llBasicInfoTitle, nolvAbnormalList,
          nolvMaintenanceTestingInfoList, ntbAbnormal, recordDebugModelLay, rootAirBasicInfo,
          tvDetectionTime, tvLandingTime, tvMaintenanceTestingInfoTitle, tvOperatorName);
    }
    // getResourceName gives the package:type/name form of the id, so the message points at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
