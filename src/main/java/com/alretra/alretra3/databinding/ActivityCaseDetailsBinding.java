/*
 * Gives typed access to each view of the activity_case_details layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and delegate to bind, which looks up the
 * children by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws with the resource name of the first missing one. The root appears twice in the result: as
 * the private root returned by getRoot and as the public llCaseDetailsGen field, so both name one
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityCaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCaseState;

  /**
   * Same object as rootView, exposed publicly; anything done through this field or through getRoot
   * acts on one view.
   */
  @NonNull
  public final LinearLayout llCaseDetailsGen;

  @NonNull
  public final LinearLayout llCaseOutcome;

  @NonNull
  public final LinearLayout llFlightLog;

  @NonNull
  public final RelativeLayout rlAnalysisImage;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserUploadImg;

  @NonNull
  public final RecyclerView rvAnalysisImage;

  @NonNull
  public final RecyclerView rvUserUploadImg;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvAnalysisDescription;

  @NonNull
  public final TextView tvAnalysisImage;

  @NonNull
  public final TextView tvCaseCode;

  @NonNull
  public final TextView tvCaseDescription;

  @NonNull
  public final TextView tvCaseState;

  @NonNull
  public final TextView tvCopyCaseCode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFlightLog;

  @NonNull
  public final TextView tvIsLost;

  @NonNull
  public final TextView tvProcessingResult;

  @NonNull
  public final TextView tvProcessingTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores its arguments
   * without checks, so the non-null guarantee rests on bind.
   */
  private ActivityCaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivCaseState, @NonNull LinearLayout llCaseDetailsGen,
      @NonNull LinearLayout llCaseOutcome, @NonNull LinearLayout llFlightLog,
      @NonNull RelativeLayout rlAnalysisImage, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUserUploadImg,
      @NonNull RecyclerView rvAnalysisImage, @NonNull RecyclerView rvUserUploadImg,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvAircraftType,
      @NonNull TextView tvAnalysisDescription, @NonNull TextView tvAnalysisImage,
      @NonNull TextView tvCaseCode, @NonNull TextView tvCaseDescription,
      @NonNull TextView tvCaseState, @NonNull TextView tvCopyCaseCode, @NonNull TextView tvDelete,
      @NonNull TextView tvFlightLog, @NonNull TextView tvIsLost,
      @NonNull TextView tvProcessingResult, @NonNull TextView tvProcessingTime,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCaseState = ivCaseState;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.llCaseOutcome = llCaseOutcome;
    this.llFlightLog = llFlightLog;
    this.rlAnalysisImage = rlAnalysisImage;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.rlUserUploadImg = rlUserUploadImg;
    this.rvAnalysisImage = rvAnalysisImage;
    this.rvUserUploadImg = rvUserUploadImg;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvAircraftType = tvAircraftType;
    this.tvAnalysisDescription = tvAnalysisDescription;
    this.tvAnalysisImage = tvAnalysisImage;
    this.tvCaseCode = tvCaseCode;
    this.tvCaseDescription = tvCaseDescription;
    this.tvCaseState = tvCaseState;
    this.tvCopyCaseCode = tvCopyCaseCode;
    this.tvDelete = tvDelete;
    this.tvFlightLog = tvFlightLog;
    this.tvIsLost = tvIsLost;
    this.tvProcessingResult = tvProcessingResult;
    this.tvProcessingTime = tvProcessingTime;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Returns the LinearLayout given to bind, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the inflated root, not the parent. The
    // parent, if any, only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the type of each local decides the cast. A view found
      // under an id but of another class throws ClassCastException at the assignment instead of
      // taking the missing-view path. Lookups run in field order, which matters only for which
      // missing id gets reported.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCaseState;
      ImageView ivCaseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseState == null) {
        break missingId;
      }

      // The root view itself is llCaseDetailsGen.
      LinearLayout llCaseDetailsGen = (LinearLayout) rootView;

      // The root, cast just above, needs no null check. ViewBindings.findChildViewById searches
      // only beneath the root, so a lookup of the root's own id that way would not find it.
      id = R.id.llCaseOutcome;
      LinearLayout llCaseOutcome = ViewBindings.findChildViewById(rootView, id);
      if (llCaseOutcome == null) {
        break missingId;
      }

      id = R.id.llFlightLog;
      LinearLayout llFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLog == null) {
        break missingId;
      }

      id = R.id.rlAnalysisImage;
      RelativeLayout rlAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlUserUploadImg;
      RelativeLayout rlUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserUploadImg == null) {
        break missingId;
      }

      // Both RecyclerViews come back without an adapter or layout manager from this binding; the
      // screen code has to attach them before any rows are shown.
      id = R.id.rvAnalysisImage;
      RecyclerView rvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rvUserUploadImg;
      RecyclerView rvUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUserUploadImg == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvAnalysisDescription;
      TextView tvAnalysisDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisDescription == null) {
        break missingId;
      }

      id = R.id.tvAnalysisImage;
      TextView tvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.tvCaseCode;
      TextView tvCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCode == null) {
        break missingId;
      }

      id = R.id.tvCaseDescription;
      TextView tvCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvCaseState;
      TextView tvCaseState = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseState == null) {
        break missingId;
      }

      id = R.id.tvCopyCaseCode;
      TextView tvCopyCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCaseCode == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFlightLog;
      TextView tvFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLog == null) {
        break missingId;
      }

      id = R.id.tvIsLost;
      TextView tvIsLost = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLost == null) {
        break missingId;
      }

      id = R.id.tvProcessingResult;
      TextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = R.id.tvProcessingTime;
      TextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      // tvTitle is the only view in this binding typed as AppCompatTextView, so a plain TextView
      // under this id would be found yet fail the cast at this assignment.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // This is the only exit that returns a value; any break skips it, so no partly filled
      // binding ever escapes.
      return new ActivityCaseDetailsBinding((LinearLayout) rootView, imgBack, ivCaseState,
          llCaseDetailsGen, llCaseOutcome, llFlightLog, rlAnalysisImage, rlBack, rlTitle,
          rlUserUploadImg, rvAnalysisImage, rvUserUploadImg, tvAircraftSnCode, tvAircraftType,
          tvAnalysisDescription, tvAnalysisImage, tvCaseCode, tvCaseDescription, tvCaseState,
          tvCopyCaseCode, tvDelete, tvFlightLog, tvIsLost, tvProcessingResult, tvProcessingTime,
          tvTitle, tvUserPhone);
    }
    // Only the first missing id is reported. A layout lacking both tvDelete and tvIsLost throws
    // naming tvDelete, because tvDelete is searched first and the break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
