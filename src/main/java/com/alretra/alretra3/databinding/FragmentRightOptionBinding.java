/*
 * Binds the views of the fragment_right_option layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind. They can also call bind directly on
 * a view already inflated from that layout. bind looks up each required view by ID in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when every lookup succeeds does it call the private constructor, which stores the views in final
 * fields tied to that one view tree.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;

/**
 * The ViewBinding contract asks only for getRoot; every other view is exposed as a public final
 * field that callers read directly.
 */
public final class FragmentRightOptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as rightRootView,
   * since bind passes the root for both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null, so the NonNull marks hold for the whole life of the binding.
   */
  @NonNull
  public final ImageView CSImage;

  @NonNull
  public final FrameLayout airDropItemDetail;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final StrokeTextView cameraISO;

  @NonNull
  public final PercentRelativeLayout cameraLeftTools;

  @NonNull
  public final ProgressBar cameraPhotoProgress;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  @NonNull
  public final ImageView cameraToggleVideoPic;

  @NonNull
  public final ImageView globalSet;

  @NonNull
  public final StrokeTextView alretraCameraRecTime;

  @NonNull
  public final ImageView alretraDelLine;

  @NonNull
  public final ImageView alretraDelPoint;

  @NonNull
  public final PercentLinearLayout alretraDeletPiont;

  @NonNull
  public final ImageView alretraFocus;

  @NonNull
  public final ImageView alretraGuide;

  @NonNull
  public final PercentLinearLayout alretraGuidePiont;

  @NonNull
  public final ImageView alretraHeadImage;

  @NonNull
  public final PercentLinearLayout alretraHeadLay;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final AppCompatTextView alretraRockerAileron;

  @NonNull
  public final AppCompatTextView alretraRockerElevator;

  @NonNull
  public final LinearLayout alretraRockerLay;

  @NonNull
  public final AppCompatTextView alretraRockerRudder;

  @NonNull
  public final AppCompatTextView alretraRockerThrottle;

  @NonNull
  public final ImageView alretraUploadImage;

  @NonNull
  public final AppCompatTextView alretraUploadText;

  @NonNull
  public final PercentLinearLayout alretraWayDraw;

  @NonNull
  public final ImageView alretraWayLine;

  @NonNull
  public final ImageView alretraWayPoint;

  @NonNull
  public final AppCompatTextView alretraWaypointOtherMode;

  @NonNull
  public final ImageView ivAirdrop;

  @NonNull
  public final TextView leftWaypoint;

  @NonNull
  public final PercentLinearLayout mapRightLayTwo;

  @NonNull
  public final FrameLayout missionItemDetail;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final PercentLinearLayout modeImageLay;

  @NonNull
  public final AppCompatTextView modeText;

  @NonNull
  public final RelativeLayout photosVideoLay;

  @NonNull
  public final PercentRelativeLayout prrAirdrop;

  @NonNull
  public final LinearLayout rightDeleteRoute;

  @NonNull
  public final LinearLayout rightDrawRoute;

  @NonNull
  public final LinearLayout rightGuide;

  /**
   * Not looked up by ID: bind fills it with the root view itself cast to PercentRelativeLayout, so
   * it is the same instance as rootView and as the value of getRoot.
   */
  @NonNull
  public final PercentRelativeLayout rightRootView;

  @NonNull
  public final PercentLinearLayout rightUpload;

  @NonNull
  public final PercentLinearLayout rootRockMapLay;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TextView timerCamTime;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly. Many parameters share a type (there are many ImageView and
   * PercentLinearLayout slots), so swapping two of them still compiles but silently puts views in
   * the wrong fields.
   */
  private FragmentRightOptionBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView CSImage, @NonNull FrameLayout airDropItemDetail, @NonNull ImageView camType,
      @NonNull StrokeTextView cameraISO, @NonNull PercentRelativeLayout cameraLeftTools,
      @NonNull ProgressBar cameraPhotoProgress, @NonNull ImageView cameraPhotosOrVideo,
      @NonNull ImageView cameraToggleVideoPic, @NonNull ImageView globalSet,
      @NonNull StrokeTextView alretraCameraRecTime, @NonNull ImageView alretraDelLine,
      @NonNull ImageView alretraDelPoint, @NonNull PercentLinearLayout alretraDeletPiont,
      @NonNull ImageView alretraFocus, @NonNull ImageView alretraGuide,
      @NonNull PercentLinearLayout alretraGuidePiont, @NonNull ImageView alretraHeadImage,
      @NonNull PercentLinearLayout alretraHeadLay, @NonNull PercentLinearLayout alretraRecTimeLay,
      @NonNull AppCompatTextView alretraRockerAileron,
      @NonNull AppCompatTextView alretraRockerElevator, @NonNull LinearLayout alretraRockerLay,
      @NonNull AppCompatTextView alretraRockerRudder,
      @NonNull AppCompatTextView alretraRockerThrottle, @NonNull ImageView alretraUploadImage,
      @NonNull AppCompatTextView alretraUploadText, @NonNull PercentLinearLayout alretraWayDraw,
      @NonNull ImageView alretraWayLine, @NonNull ImageView alretraWayPoint,
      @NonNull AppCompatTextView alretraWaypointOtherMode, @NonNull ImageView ivAirdrop,
      @NonNull TextView leftWaypoint, @NonNull PercentLinearLayout mapRightLayTwo,
      @NonNull FrameLayout missionItemDetail, @NonNull ImageView modeImage,
      @NonNull PercentLinearLayout modeImageLay, @NonNull AppCompatTextView modeText,
      @NonNull RelativeLayout photosVideoLay, @NonNull PercentRelativeLayout prrAirdrop,
      @NonNull LinearLayout rightDeleteRoute, @NonNull LinearLayout rightDrawRoute,
      @NonNull LinearLayout rightGuide, @NonNull PercentRelativeLayout rightRootView,
      @NonNull PercentLinearLayout rightUpload, @NonNull PercentLinearLayout rootRockMapLay,
      @NonNull AppCompatTextView textView3, @NonNull TextView timerCamTime) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind returns
    // before calling here whenever a lookup fails.
    this.rootView = rootView;
    this.CSImage = CSImage;
    this.airDropItemDetail = airDropItemDetail;
    this.camType = camType;
    this.cameraISO = cameraISO;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraPhotoProgress = cameraPhotoProgress;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraToggleVideoPic = cameraToggleVideoPic;
    this.globalSet = globalSet;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraDelLine = alretraDelLine;
    this.alretraDelPoint = alretraDelPoint;
    this.alretraDeletPiont = alretraDeletPiont;
    this.alretraFocus = alretraFocus;
    this.alretraGuide = alretraGuide;
    this.alretraGuidePiont = alretraGuidePiont;
    this.alretraHeadImage = alretraHeadImage;
    this.alretraHeadLay = alretraHeadLay;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerLay = alretraRockerLay;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraUploadImage = alretraUploadImage;
    this.alretraUploadText = alretraUploadText;
    this.alretraWayDraw = alretraWayDraw;
    this.alretraWayLine = alretraWayLine;
    this.alretraWayPoint = alretraWayPoint;
    this.alretraWaypointOtherMode = alretraWaypointOtherMode;
    this.ivAirdrop = ivAirdrop;
    this.leftWaypoint = leftWaypoint;
    this.mapRightLayTwo = mapRightLayTwo;
    this.missionItemDetail = missionItemDetail;
    this.modeImage = modeImage;
    this.modeImageLay = modeImageLay;
    this.modeText = modeText;
    this.photosVideoLay = photosVideoLay;
    this.prrAirdrop = prrAirdrop;
    this.rightDeleteRoute = rightDeleteRoute;
    this.rightDrawRoute = rightDrawRoute;
    this.rightGuide = rightGuide;
    this.rightRootView = rightRootView;
    this.rightUpload = rightUpload;
    this.rootRockMapLay = rootRockMapLay;
    this.textView3 = textView3;
    this.timerCamTime = timerCamTime;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the view passed to bind, not a copy. Adding it to a parent or removing it affects
    // the view tree every field belongs to.
    return rootView;
  }

  @NonNull
  public static FragmentRightOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are therefore not turned into params until some later caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // lets the inflater create layout params of the parent's type for the root, and attaching is
    // then done by hand below, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_right_option, parent, false);
    if (attachToParent) {
      // Called on parent without a null check. Passing attachToParent true therefore requires a
      // non-null parent, or this line throws before bind runs.
      parent.addView(root);
    }
    // The inflated root goes through the same checked lookup as a direct bind call. A layout that
    // lacks any required ID fails here rather than later when a field is used.
    return bind(root);
  }

  /**
   * The view must be the root of a fragment_right_option layout, or at least a
   * PercentRelativeLayout whose children carry every required ID. The method either returns a
   * complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentRightOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block. Control then falls through
    // to the error code after it while id still holds the ID that failed. Only the success path
    // returns from inside the block.
    missingId: {
      // Lookups run in field order, and the first absent view ends the method. For example, if
      // CSImage and camType are both missing, only CSImage is reported, because the block is left
      // before camType is tried.
      id = R.id.CSImage;
      // findChildViewById searches the root's descendants and returns whatever type the variable
      // on the left declares. A view with this ID but a different class would fail here with a
      // ClassCastException, not with the missing-view message.
      ImageView CSImage = ViewBindings.findChildViewById(rootView, id);
      if (CSImage == null) {
        break missingId;
      }

      id = R.id.airDropItemDetail;
      FrameLayout airDropItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (airDropItemDetail == null) {
        break missingId;
      }

      id = R.id.camType;
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = R.id.cameraISO;
      // Same pattern with the app's own StrokeTextView class. The view in the layout under this ID
      // must be that class or a subclass for the assignment to succeed.
      StrokeTextView cameraISO = ViewBindings.findChildViewById(rootView, id);
      if (cameraISO == null) {
        break missingId;
      }

      id = R.id.cameraLeftTools;
      PercentRelativeLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = R.id.cameraPhotoProgress;
      ProgressBar cameraPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotoProgress == null) {
        break missingId;
      }

      id = R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = R.id.cameraToggleVideoPic;
      ImageView cameraToggleVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggleVideoPic == null) {
        break missingId;
      }

      id = R.id.globalSet;
      ImageView globalSet = ViewBindings.findChildViewById(rootView, id);
      if (globalSet == null) {
        break missingId;
      }

      id = R.id.alretraCameraRecTime;
      StrokeTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraDelLine;
      ImageView alretraDelLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelLine == null) {
        break missingId;
      }

      id = R.id.alretraDelPoint;
      ImageView alretraDelPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelPoint == null) {
        break missingId;
      }

      id = R.id.alretraDeletPiont;
      PercentLinearLayout alretraDeletPiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeletPiont == null) {
        break missingId;
      }

      id = R.id.alretraFocus;
      ImageView alretraFocus = ViewBindings.findChildViewById(rootView, id);
      if (alretraFocus == null) {
        break missingId;
      }

      id = R.id.alretraGuide;
      ImageView alretraGuide = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuide == null) {
        break missingId;
      }

      id = R.id.alretraGuidePiont;
      PercentLinearLayout alretraGuidePiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuidePiont == null) {
        break missingId;
      }

      id = R.id.alretraHeadImage;
      ImageView alretraHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadImage == null) {
        break missingId;
      }

      id = R.id.alretraHeadLay;
      PercentLinearLayout alretraHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadLay == null) {
        break missingId;
      }

      id = R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      AppCompatTextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      AppCompatTextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerLay;
      LinearLayout alretraRockerLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerLay == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      AppCompatTextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      AppCompatTextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraUploadImage;
      ImageView alretraUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadImage == null) {
        break missingId;
      }

      id = R.id.alretraUploadText;
      AppCompatTextView alretraUploadText = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadText == null) {
        break missingId;
      }

      id = R.id.alretraWayDraw;
      PercentLinearLayout alretraWayDraw = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayDraw == null) {
        break missingId;
      }

      id = R.id.alretraWayLine;
      ImageView alretraWayLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayLine == null) {
        break missingId;
      }

      id = R.id.alretraWayPoint;
      ImageView alretraWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayPoint == null) {
        break missingId;
      }

      id = R.id.alretraWaypointOtherMode;
      AppCompatTextView alretraWaypointOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointOtherMode == null) {
        break missingId;
      }

      id = R.id.ivAirdrop;
      ImageView ivAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivAirdrop == null) {
        break missingId;
      }

      id = R.id.leftWaypoint;
      // Declared as plain TextView, unlike the AppCompatTextView fields around it. Any TextView
      // subclass placed under this ID is accepted.
      TextView leftWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (leftWaypoint == null) {
        break missingId;
      }

      id = R.id.mapRightLayTwo;
      PercentLinearLayout mapRightLayTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapRightLayTwo == null) {
        break missingId;
      }

      id = R.id.missionItemDetail;
      FrameLayout missionItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (missionItemDetail == null) {
        break missingId;
      }

      id = R.id.modeImage;
      ImageView modeImage = ViewBindings.findChildViewById(rootView, id);
      if (modeImage == null) {
        break missingId;
      }

      id = R.id.modeImageLay;
      PercentLinearLayout modeImageLay = ViewBindings.findChildViewById(rootView, id);
      if (modeImageLay == null) {
        break missingId;
      }

      id = R.id.modeText;
      AppCompatTextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.photosVideoLay;
      RelativeLayout photosVideoLay = ViewBindings.findChildViewById(rootView, id);
      if (photosVideoLay == null) {
        break missingId;
      }

      id = R.id.prrAirdrop;
      PercentRelativeLayout prrAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (prrAirdrop == null) {
        break missingId;
      }

      id = R.id.rightDeleteRoute;
      LinearLayout rightDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDeleteRoute == null) {
        break missingId;
      }

      id = R.id.rightDrawRoute;
      LinearLayout rightDrawRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawRoute == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      LinearLayout rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own ID cannot be found that
      // way; the root itself is used instead. The cast needs no null check but throws
      // ClassCastException if the root is not a PercentRelativeLayout. That can happen only after
      // all the lookups above have succeeded, since any failure earlier leaves the block first.
      PercentRelativeLayout rightRootView = (PercentRelativeLayout) rootView;

      id = R.id.rightUpload;
      // Lookups resume after the root cast and follow the same rule: a null result breaks out with
      // id set to this view's ID.
      PercentLinearLayout rightUpload = ViewBindings.findChildViewById(rootView, id);
      if (rightUpload == null) {
        break missingId;
      }

      id = R.id.rootRockMapLay;
      PercentLinearLayout rootRockMapLay = ViewBindings.findChildViewById(rootView, id);
      if (rootRockMapLay == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here for
      // the rootView parameter, and rightRootView receives the same object, so the binding holds
      // the root twice under two names.
      return new FragmentRightOptionBinding((PercentRelativeLayout) rootView, CSImage,
          airDropItemDetail, camType, cameraISO, cameraLeftTools, cameraPhotoProgress,
          cameraPhotosOrVideo, cameraToggleVideoPic, globalSet, alretraCameraRecTime, alretraDelLine,
          alretraDelPoint, alretraDeletPiont, alretraFocus, alretraGuide, alretraGuidePiont,
          alretraHeadImage, alretraHeadLay, alretraRecTimeLay, alretraRockerAileron,
          alretraRockerElevator, alretraRockerLay, alretraRockerRudder, alretraRockerThrottle,
          alretraUploadImage, alretraUploadText, alretraWayDraw, alretraWayLine, alretraWayPoint,
          alretraWaypointOtherMode, ivAirdrop, leftWaypoint, mapRightLayTwo, missionItemDetail,
          modeImage, modeImageLay, modeText, photosVideoLay, prrAirdrop, rightDeleteRoute,
          rightDrawRoute, rightGuide, rightRootView, rightUpload, rootRockMapLay, textView3,
          timerCamTime);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName turns it into the package-qualified form, such as package:id/camType. That
    // method can itself throw if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource rather than as a null
    // field. Callers never see a binding whose fields are unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
