/*
 * Holds typed references to the views of the R.layout.fragment_air_control_vs layout, so a caller
 * can reach each one through a final field instead of calling findViewById itself. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root to bind directly. bind looks up each required id beneath the root in a
 * fixed sequence, stops at the first one it cannot find, and throws a NullPointerException naming
 * that id. Only when all are found does it call the private constructor, which copies each
 * reference into its field. The instance keeps no other state, and getRoot returns the same root
 * view that bind was given.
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

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.utils.SlideViewController;
import com.alretra.alretra3.module.control.view.FollowModeSelectView;
import com.alretra.alretra3.widgets.CreativityDrawView;
import com.alretra.alretra3.widgets.FingerDrawViewV2;
import com.alretra.alretra3.widgets.StrokeTextView;
import com.alretra.alretra3.widgets.mapscaleview.MapScaleView;

/**
 * Implements ViewBinding, whose single method is getRoot. Every public field is final and assigned
 * once in the constructor, so a binding never changes which view a field refers to, even if the
 * hierarchy is altered afterwards. A binding belongs to one inflated hierarchy; inflating the
 * layout again gives new views and needs a new binding from inflate or bind.
 */
public final class FragmentAirControlVsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as the public rootView field, because bind
   * passes its cast root for both constructor parameters; the trailing underscore keeps the two
   * names apart.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  @NonNull
  public final StrokeTextView HNAValue;

  @NonNull
  public final StrokeTextView HSNAValue;

  /**
   * Names starting with a capital letter, like this one and SlidingDrawerRight, are kept as the
   * layout ids spell them; renaming the field without renaming the id breaks the R.id reference in
   * bind.
   */
  @NonNull
  public final PercentLinearLayout LatLonshowLay;

  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final StrokeTextView VSNAValue;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  @NonNull
  public final RelativeLayout airConnectBtn;

  @NonNull
  public final StrokeTextView airConnectionStatus;

  @NonNull
  public final LinearLayout airConnectionStatusFra;

  @NonNull
  public final StrokeTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final StrokeTextView airNameLine;

  @NonNull
  public final StrokeTextView airNameText;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final LinearLayout attitudeTestLay;

  @NonNull
  public final PercentRelativeLayout batteryBtn;

  @NonNull
  public final StrokeTextView batteryV;

  /**
   * bottom1 to bottom5 are ImageView fields, each with a matching bottomNText and bottomLayN field
   * of the same number. The binding records no relation between them: every lookup starts from the
   * root, so whether a view sits inside a given container is decided by the layout alone.
   */
  @NonNull
  public final ImageView bottom1;

  /**
   * Declared as AppCompatTextView, so the layout view with this id must be that class or a
   * subclass; a plain TextView with this id would still be found, but the assignment in bind would
   * fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView bottom1Text;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final AppCompatTextView bottom2Text;

  @NonNull
  public final ImageView bottom3;

  @NonNull
  public final AppCompatTextView bottom3Text;

  @NonNull
  public final ImageView bottom4;

  @NonNull
  public final AppCompatTextView bottom4Text;

  @NonNull
  public final ImageView bottom5;

  @NonNull
  public final AppCompatTextView bottom5Text;

  @NonNull
  public final RelativeLayout bottomLay1;

  @NonNull
  public final RelativeLayout bottomLay2;

  @NonNull
  public final RelativeLayout bottomLay3;

  @NonNull
  public final RelativeLayout bottomLay4;

  @NonNull
  public final RelativeLayout bottomLay5;

  @NonNull
  public final ImageView bzFasterOp;

  /**
   * Typed as the platform ProgressBar. The binding sets neither its range nor its progress, so it
   * shows whatever the layout declares until a caller changes it.
   */
  @NonNull
  public final ProgressBar bzFasterProgress;

  @NonNull
  public final PercentRelativeLayout bzFasterRoot;

  @NonNull
  public final PercentRelativeLayout bzLayout;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final PercentLinearLayout cameraLeftTools;

  @NonNull
  public final RelativeLayout cameraPTZAngleTools;

  @NonNull
  public final ImageView cameraParameters;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  /**
   * Declared as plain TextView, so any TextView subclass in the layout is accepted here, including
   * AppCompatTextView, unlike the fields declared with the narrower AppCompatTextView type.
   */
  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageView cancelFocus;

  @NonNull
  public final PercentRelativeLayout cav;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  /**
   * The Percent layout fields come from the commonwidget percent package; the binding only stores
   * them, so their percentage-based sizing is applied by the layouts themselves during
   * measurement, not by anything here.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final PercentFrameLayout contextLay;

  @NonNull
  public final PercentFrameLayout delayCamLay;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  @NonNull
  public final PercentLinearLayout fragmentOptionHeadView;

  @NonNull
  public final PercentLinearLayout h501mOptionLeftFragment;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final StrokeTextView alretraBatteryLevel;

  @NonNull
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final PercentRelativeLayout alretraModeLayout;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final StrokeTextView alretraPitch;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final StrokeTextView alretraRockerAileron;

  @NonNull
  public final StrokeTextView alretraRockerElevator;

  @NonNull
  public final StrokeTextView alretraRockerRudder;

  @NonNull
  public final StrokeTextView alretraRockerThrottle;

  @NonNull
  public final StrokeTextView alretraRoll;

  @NonNull
  public final StrokeTextView alretraTopAirLatLon;

  @NonNull
  public final StrokeTextView alretraTopRockerLatLon;

  @NonNull
  public final StrokeTextView alretraYaw;

  @NonNull
  public final ImageView alretraZinoGridLine;

  @NonNull
  public final ImageView imgOpenMode;

  @NonNull
  public final ImageView imgPTZAngle;

  @NonNull
  public final ImageView imgPTZAngleBg;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final ImageView imgStopMode;

  @NonNull
  public final ImageView leftIsUnLock;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final PercentRelativeLayout modeRunningLay;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout rockLay;

  /**
   * Public alias of the root. No id lookup is made for it; bind fills it from the same cast root
   * it passes for rootView_, so this field and getRoot() return one instance, and changes made
   * through either are seen through both.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final TextView setCameraBall;

  @NonNull
  public final ImageView setCameraBg;

  @NonNull
  public final PercentRelativeLayout setCameraFocal;

  @NonNull
  public final RelativeLayout setCameraFocalLay;

  @NonNull
  public final ImageView setCameraRightBall;

  @NonNull
  public final ImageView setCameraRightBg;

  @NonNull
  public final RelativeLayout setCameraRightLay;

  @NonNull
  public final PercentRelativeLayout setCoundLay;

  @NonNull
  public final AppCompatTextView showLogInfo;

  /**
   * One of two fields typed as plain FrameLayout, along with slidingDrawerContent; the view found
   * must be a FrameLayout or a subclass, which a PercentFrameLayout would also satisfy if it
   * extends FrameLayout.
   */
  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  /**
   * Typed as SlideViewController from the control utilities package. Since findChildViewById only
   * returns View subclasses, the layout must place a view of this class under this id; the binding
   * stores the reference and calls nothing on it.
   */
  @NonNull
  public final SlideViewController slideViewController;

  /**
   * The only field whose name differs from its id: bind looks it up with
   * R.id.sliding_drawer_content, so renaming that id in the layout means editing the lookup in
   * bind, not this field.
   */
  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final TextView timerCamTime;

  @NonNull
  public final TextView timerCamera;

  /**
   * top1 to top5 follow the same scheme as the bottom fields, an ImageView, a matching topNText
   * and a topLayN field per number, each found independently from the root.
   */
  @NonNull
  public final ImageView top1;

  @NonNull
  public final AppCompatTextView top1Text;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final AppCompatTextView top2Text;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final AppCompatTextView top3Text;

  @NonNull
  public final ImageView top4;

  @NonNull
  public final AppCompatTextView top4Text;

  @NonNull
  public final ImageView top5;

  @NonNull
  public final AppCompatTextView top5Text;

  @NonNull
  public final RelativeLayout topLay1;

  @NonNull
  public final RelativeLayout topLay2;

  @NonNull
  public final RelativeLayout topLay3;

  @NonNull
  public final RelativeLayout topLay4;

  @NonNull
  public final RelativeLayout topLay5;

  /**
   * topOne, topTwo and topThree are declared in alphabetical order, so topThree comes before
   * topTwo here, in bind and in the constructor; nothing in this class depends on their numeric
   * sense, only on the three lists staying in step.
   */
  @NonNull
  public final PercentLinearLayout topOne;

  @NonNull
  public final PercentLinearLayout topThree;

  @NonNull
  public final PercentLinearLayout topTwo;

  @NonNull
  public final RelativeLayout touchFocusLay;

  @NonNull
  public final StrokeTextView tvPTZAngle;

  /**
   * The last three fields hold custom views from the project's widgets and control view packages.
   * The binding passes them nothing beyond what inflation already did, so any setup they need
   * falls to the caller after bind returns.
   */
  @NonNull
  public final CreativityDrawView vsfCreativityDrawView;

  @NonNull
  public final FingerDrawViewV2 vsfFingerDrawView;

  @NonNull
  public final FollowModeSelectView vsfViewFollowModeSelect;

  /**
   * Private, so instances come only from bind. It takes one argument per field in declaration
   * order and stores each unchanged, with no null checks of its own; it relies on bind having
   * rejected any missing view. Because many parameters share a type, such as the many ImageView
   * ones, swapping two arguments at the call in bind would still compile but tie a field to the
   * wrong view, so the parameter list and that argument list must be edited together.
   */
  private FragmentAirControlVsBinding(@NonNull PercentFrameLayout rootView_,
      @NonNull StrokeTextView HNAValue, @NonNull StrokeTextView HSNAValue,
      @NonNull PercentLinearLayout LatLonshowLay,
      @NonNull PercentLinearLayout SlidingDrawerRight, @NonNull StrokeTextView VSNAValue,
      @NonNull PercentLinearLayout airBackBtn, @NonNull RelativeLayout airConnectBtn,
      @NonNull StrokeTextView airConnectionStatus,
      @NonNull LinearLayout airConnectionStatusFra, @NonNull StrokeTextView airGPSSignal,
      @NonNull ImageView airGPSSignalImage, @NonNull StrokeTextView airNameLine,
      @NonNull StrokeTextView airNameText, @NonNull ImageView airPicSingal,
      @NonNull ImageView airTitleRemoteSignalSignal, @NonNull LinearLayout attitudeTestLay,
      @NonNull PercentRelativeLayout batteryBtn, @NonNull StrokeTextView batteryV,
      @NonNull ImageView bottom1, @NonNull AppCompatTextView bottom1Text, @NonNull ImageView bottom2,
      @NonNull AppCompatTextView bottom2Text, @NonNull ImageView bottom3,
      @NonNull AppCompatTextView bottom3Text, @NonNull ImageView bottom4,
      @NonNull AppCompatTextView bottom4Text, @NonNull ImageView bottom5,
      @NonNull AppCompatTextView bottom5Text, @NonNull RelativeLayout bottomLay1,
      @NonNull RelativeLayout bottomLay2, @NonNull RelativeLayout bottomLay3,
      @NonNull RelativeLayout bottomLay4, @NonNull RelativeLayout bottomLay5,
      @NonNull ImageView bzFasterOp, @NonNull ProgressBar bzFasterProgress,
      @NonNull PercentRelativeLayout bzFasterRoot, @NonNull PercentRelativeLayout bzLayout,
      @NonNull ImageView camType, @NonNull ImageView cameraDown,
      @NonNull PercentLinearLayout cameraLeftTools,
      @NonNull RelativeLayout cameraPTZAngleTools, @NonNull ImageView cameraParameters,
      @NonNull ImageView cameraPhotosOrVideo, @NonNull TextView cameraShutter,
      @NonNull ImageView cameraUp, @NonNull TextView cameraZoom, @NonNull ImageView cancelFocus,
      @NonNull PercentRelativeLayout cav, @NonNull RelativeLayout centerFocusLay,
      @NonNull TextView centerLock, @NonNull PercentRelativeLayout container,
      @NonNull PercentFrameLayout contextLay, @NonNull PercentFrameLayout delayCamLay,
      @NonNull RelativeLayout detetionTest, @NonNull ImageView focusCenter,
      @NonNull RelativeLayout focusLay, @NonNull ImageView focusTouch,
      @NonNull PercentLinearLayout fragmentOptionHeadView,
      @NonNull PercentLinearLayout h501mOptionLeftFragment,
      @NonNull ImageView alretraBatteryImg, @NonNull StrokeTextView alretraBatteryLevel,
      @NonNull AppCompatTextView alretraCameraRecTime,
      @NonNull PercentRelativeLayout alretraModeLayout, @NonNull PercentLinearLayout alretraPhotoLay,
      @NonNull ImageView alretraPicSingalImg, @NonNull StrokeTextView alretraPitch,
      @NonNull PercentLinearLayout alretraRecTimeLay,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull StrokeTextView alretraRockerAileron,
      @NonNull StrokeTextView alretraRockerElevator, @NonNull StrokeTextView alretraRockerRudder,
      @NonNull StrokeTextView alretraRockerThrottle, @NonNull StrokeTextView alretraRoll,
      @NonNull StrokeTextView alretraTopAirLatLon, @NonNull StrokeTextView alretraTopRockerLatLon,
      @NonNull StrokeTextView alretraYaw, @NonNull ImageView alretraZinoGridLine,
      @NonNull ImageView imgOpenMode, @NonNull ImageView imgPTZAngle,
      @NonNull ImageView imgPTZAngleBg, @NonNull ImageView imgScreenSwitching,
      @NonNull ImageView imgStopMode, @NonNull ImageView leftIsUnLock, @NonNull ImageView lockRes,
      @NonNull AppCompatTextView masterLensTip, @NonNull PercentFrameLayout modeDialogView,
      @NonNull PercentRelativeLayout modeRunningLay, @NonNull LinearLayout noitceLayout,
      @NonNull PercentFrameLayout originalityLay, @NonNull ImageView remoteIcon,
      @NonNull PercentLinearLayout remoteLay, @NonNull PercentLinearLayout rockLay,
      @NonNull PercentFrameLayout rootView, @NonNull MapScaleView scaleView,
      @NonNull TextView setCameraBall, @NonNull ImageView setCameraBg,
      @NonNull PercentRelativeLayout setCameraFocal, @NonNull RelativeLayout setCameraFocalLay,
      @NonNull ImageView setCameraRightBall, @NonNull ImageView setCameraRightBg,
      @NonNull RelativeLayout setCameraRightLay, @NonNull PercentRelativeLayout setCoundLay,
      @NonNull AppCompatTextView showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull ImageView slideButtonLeft,
      @NonNull SlideViewController slideViewController,
      @NonNull FrameLayout slidingDrawerContent, @NonNull TextView timerCamTime,
      @NonNull TextView timerCamera, @NonNull ImageView top1, @NonNull AppCompatTextView top1Text,
      @NonNull ImageView top2, @NonNull AppCompatTextView top2Text, @NonNull ImageView top3,
      @NonNull AppCompatTextView top3Text, @NonNull ImageView top4, @NonNull AppCompatTextView top4Text,
      @NonNull ImageView top5, @NonNull AppCompatTextView top5Text, @NonNull RelativeLayout topLay1,
      @NonNull RelativeLayout topLay2, @NonNull RelativeLayout topLay3,
      @NonNull RelativeLayout topLay4, @NonNull RelativeLayout topLay5,
      @NonNull PercentLinearLayout topOne, @NonNull PercentLinearLayout topThree,
      @NonNull PercentLinearLayout topTwo, @NonNull RelativeLayout touchFocusLay,
      @NonNull StrokeTextView tvPTZAngle, @NonNull CreativityDrawView vsfCreativityDrawView,
      @NonNull FingerDrawViewV2 vsfFingerDrawView,
      @NonNull FollowModeSelectView vsfViewFollowModeSelect) {
    // Each parameter shadows the field of the same name, so the this. prefix is what makes each
    // store reach the field; dropping it would leave a final field unassigned, which does not
    // compile.
    this.rootView_ = rootView_;
    this.HNAValue = HNAValue;
    this.HSNAValue = HSNAValue;
    this.LatLonshowLay = LatLonshowLay;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.VSNAValue = VSNAValue;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airNameLine = airNameLine;
    this.airNameText = airNameText;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.attitudeTestLay = attitudeTestLay;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.bottom1 = bottom1;
    this.bottom1Text = bottom1Text;
    this.bottom2 = bottom2;
    this.bottom2Text = bottom2Text;
    this.bottom3 = bottom3;
    this.bottom3Text = bottom3Text;
    this.bottom4 = bottom4;
    this.bottom4Text = bottom4Text;
    this.bottom5 = bottom5;
    this.bottom5Text = bottom5Text;
    this.bottomLay1 = bottomLay1;
    this.bottomLay2 = bottomLay2;
    this.bottomLay3 = bottomLay3;
    this.bottomLay4 = bottomLay4;
    this.bottomLay5 = bottomLay5;
    this.bzFasterOp = bzFasterOp;
    this.bzFasterProgress = bzFasterProgress;
    this.bzFasterRoot = bzFasterRoot;
    this.bzLayout = bzLayout;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraPTZAngleTools = cameraPTZAngleTools;
    this.cameraParameters = cameraParameters;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraShutter = cameraShutter;
    this.cameraUp = cameraUp;
    this.cameraZoom = cameraZoom;
    this.cancelFocus = cancelFocus;
    this.cav = cav;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.container = container;
    this.contextLay = contextLay;
    this.delayCamLay = delayCamLay;
    this.detetionTest = detetionTest;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraModeLayout = alretraModeLayout;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraPitch = alretraPitch;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraRoll = alretraRoll;
    this.alretraTopAirLatLon = alretraTopAirLatLon;
    this.alretraTopRockerLatLon = alretraTopRockerLatLon;
    this.alretraYaw = alretraYaw;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgOpenMode = imgOpenMode;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.imgScreenSwitching = imgScreenSwitching;
    this.imgStopMode = imgStopMode;
    this.leftIsUnLock = leftIsUnLock;
    this.lockRes = lockRes;
    this.masterLensTip = masterLensTip;
    this.modeDialogView = modeDialogView;
    this.modeRunningLay = modeRunningLay;
    this.noitceLayout = noitceLayout;
    this.originalityLay = originalityLay;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rockLay = rockLay;
    // Receives the same object that was stored in rootView_ above, since bind passes its cast root
    // in both positions.
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraFocalLay = setCameraFocalLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slideViewController = slideViewController;
    this.slidingDrawerContent = slidingDrawerContent;
    this.timerCamTime = timerCamTime;
    this.timerCamera = timerCamera;
    this.top1 = top1;
    this.top1Text = top1Text;
    this.top2 = top2;
    this.top2Text = top2Text;
    this.top3 = top3;
    this.top3Text = top3Text;
    this.top4 = top4;
    this.top4Text = top4Text;
    this.top5 = top5;
    this.top5Text = top5Text;
    this.topLay1 = topLay1;
    this.topLay2 = topLay2;
    this.topLay3 = topLay3;
    this.topLay4 = topLay4;
    this.topLay5 = topLay5;
    this.topOne = topOne;
    this.topThree = topThree;
    this.topTwo = topTwo;
    this.touchFocusLay = touchFocusLay;
    this.tvPTZAngle = tvPTZAngle;
    this.vsfCreativityDrawView = vsfCreativityDrawView;
    this.vsfFingerDrawView = vsfFingerDrawView;
    this.vsfViewFollowModeSelect = vsfViewFollowModeSelect;
  }

  /**
   * Returns the root stored by the constructor. The return type is narrowed to PercentFrameLayout
   * from the interface's View, which Java allows as a covariant override, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Form for callers that add the root to a parent themselves or use it directly: it delegates
   * with a null parent and attachToParent false, so, as LayoutInflater does without a parent, the
   * layout root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentAirControlVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent lets LayoutInflater build the root's
   * LayoutParams for that parent's type; attaching is a separate step after inflation. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentAirControlVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. That keeps root the PercentFrameLayout that bind casts; with true, LayoutInflater
    // would return parent instead, and the cast and the id searches would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_air_control_vs, parent, false);
    // Attaching after inflation adds root as the last child of parent through addView(View), using
    // the LayoutParams built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, but bind searches beneath root only, so attaching to
    // parent never changes which views are found.
    return bind(root);
  }

  /**
   * Accepts an already inflated hierarchy whose top view must be a PercentFrameLayout and which
   * holds a view for every id looked up below, each assignable to its declared type. A missing id
   * ends in a NullPointerException naming it. A root of another type ends in ClassCastException at
   * the cast. A child with the right id but the wrong class ends in ClassCastException at its
   * assignment, because the generic result of findChildViewById is only checked when stored.
   */
  @NonNull
  public static FragmentAirControlVsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is declared outside the labelled block so that after
    // a break it still names the view that was not found, which the error message reports.
    int id;
    // Labelled block used as a single exit for each failed lookup: every break missingId jumps
    // past the return to the error code after the block. The success path returns from inside the
    // block, so control reaches the code after it only when a view is absent.
    missingId: {
      // Each step below has the same three parts: record the id, search for it beneath rootView,
      // and leave the block if nothing was found. For example, if the layout had no view with id
      // HSNAValue, the HNAValue step would succeed, id would be set to R.id.HSNAValue, the search
      // would return null, the exception would name HSNAValue, and none of the later lookups would
      // run.
      id = R.id.HNAValue;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches; the result is cast to the
      // local's declared type when stored.
      StrokeTextView HNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HNAValue == null) {
        break missingId;
      }

      id = R.id.HSNAValue;
      StrokeTextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValue == null) {
        break missingId;
      }

      id = R.id.LatLonshowLay;
      PercentLinearLayout LatLonshowLay = ViewBindings.findChildViewById(rootView, id);
      if (LatLonshowLay == null) {
        break missingId;
      }

      id = R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.VSNAValue;
      StrokeTextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValue == null) {
        break missingId;
      }

      id = R.id.airBackBtn;
      PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (airBackBtn == null) {
        break missingId;
      }

      id = R.id.airConnectBtn;
      RelativeLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (airConnectBtn == null) {
        break missingId;
      }

      id = R.id.airConnectionStatus;
      StrokeTextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = R.id.airConnectionStatusFra;
      LinearLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = R.id.airGPSSignal;
      StrokeTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignal == null) {
        break missingId;
      }

      id = R.id.airGPSSignalImage;
      ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignalImage == null) {
        break missingId;
      }

      id = R.id.airNameLine;
      StrokeTextView airNameLine = ViewBindings.findChildViewById(rootView, id);
      if (airNameLine == null) {
        break missingId;
      }

      id = R.id.airNameText;
      StrokeTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      id = R.id.airPicSingal;
      ImageView airPicSingal = ViewBindings.findChildViewById(rootView, id);
      if (airPicSingal == null) {
        break missingId;
      }

      id = R.id.airTitleRemoteSignalSignal;
      ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
      if (airTitleRemoteSignalSignal == null) {
        break missingId;
      }

      id = R.id.attitudeTestLay;
      LinearLayout attitudeTestLay = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTestLay == null) {
        break missingId;
      }

      id = R.id.batteryBtn;
      PercentRelativeLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.batteryV;
      StrokeTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters. Only the first
      // absent id is reported, so a layout lacking several of these views shows one failure at a
      // time, each found only after the previous one is resolved.
      id = R.id.bottom1;
      ImageView bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom1Text;
      AppCompatTextView bottom1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom1Text == null) {
        break missingId;
      }

      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom2Text;
      AppCompatTextView bottom2Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Text == null) {
        break missingId;
      }

      id = R.id.bottom3;
      ImageView bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom3Text;
      AppCompatTextView bottom3Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom3Text == null) {
        break missingId;
      }

      id = R.id.bottom4;
      ImageView bottom4 = ViewBindings.findChildViewById(rootView, id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.bottom4Text;
      AppCompatTextView bottom4Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom4Text == null) {
        break missingId;
      }

      id = R.id.bottom5;
      ImageView bottom5 = ViewBindings.findChildViewById(rootView, id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom5Text;
      AppCompatTextView bottom5Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom5Text == null) {
        break missingId;
      }

      id = R.id.bottomLay1;
      RelativeLayout bottomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay1 == null) {
        break missingId;
      }

      id = R.id.bottomLay2;
      RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay2 == null) {
        break missingId;
      }

      id = R.id.bottomLay3;
      RelativeLayout bottomLay3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay3 == null) {
        break missingId;
      }

      id = R.id.bottomLay4;
      RelativeLayout bottomLay4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay4 == null) {
        break missingId;
      }

      id = R.id.bottomLay5;
      RelativeLayout bottomLay5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay5 == null) {
        break missingId;
      }

      id = R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      // The declared type decides what is accepted: here any ProgressBar subclass in the layout
      // satisfies the lookup, while a view of another class under this id fails the assignment.
      id = R.id.bzFasterProgress;
      ProgressBar bzFasterProgress = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterProgress == null) {
        break missingId;
      }

      id = R.id.bzFasterRoot;
      PercentRelativeLayout bzFasterRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterRoot == null) {
        break missingId;
      }

      id = R.id.bzLayout;
      PercentRelativeLayout bzLayout = ViewBindings.findChildViewById(rootView, id);
      if (bzLayout == null) {
        break missingId;
      }

      id = R.id.camType;
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = R.id.cameraDown;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = R.id.cameraLeftTools;
      PercentLinearLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = R.id.cameraPTZAngleTools;
      RelativeLayout cameraPTZAngleTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraPTZAngleTools == null) {
        break missingId;
      }

      id = R.id.cameraParameters;
      ImageView cameraParameters = ViewBindings.findChildViewById(rootView, id);
      if (cameraParameters == null) {
        break missingId;
      }

      id = R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.cameraUp;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      id = R.id.cameraZoom;
      TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      id = R.id.cancelFocus;
      ImageView cancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocus == null) {
        break missingId;
      }

      id = R.id.cav;
      PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
      if (cav == null) {
        break missingId;
      }

      id = R.id.centerFocusLay;
      RelativeLayout centerFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (centerFocusLay == null) {
        break missingId;
      }

      id = R.id.centerLock;
      TextView centerLock = ViewBindings.findChildViewById(rootView, id);
      if (centerLock == null) {
        break missingId;
      }

      id = R.id.container;
      PercentRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      id = R.id.delayCamLay;
      PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
      if (delayCamLay == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = R.id.focusCenter;
      ImageView focusCenter = ViewBindings.findChildViewById(rootView, id);
      if (focusCenter == null) {
        break missingId;
      }

      id = R.id.focusLay;
      RelativeLayout focusLay = ViewBindings.findChildViewById(rootView, id);
      if (focusLay == null) {
        break missingId;
      }

      id = R.id.focusTouch;
      ImageView focusTouch = ViewBindings.findChildViewById(rootView, id);
      if (focusTouch == null) {
        break missingId;
      }

      id = R.id.fragmentOptionHeadView;
      PercentLinearLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.h501mOptionLeftFragment;
      PercentLinearLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      // These lookups also follow the field and parameter order. The order has no other effect,
      // but a new view should be added at the same position in four places, the field, the
      // constructor parameter, the constructor assignment and the argument list at the end of this
      // block, so that the lists stay aligned.
      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      StrokeTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryLevel == null) {
        break missingId;
      }

      id = R.id.alretraCameraRecTime;
      AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraModeLayout;
      PercentRelativeLayout alretraModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alretraModeLayout == null) {
        break missingId;
      }

      id = R.id.alretraPhotoLay;
      PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPhotoLay == null) {
        break missingId;
      }

      id = R.id.alretraPicSingalImg;
      ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraPicSingalImg == null) {
        break missingId;
      }

      id = R.id.alretraPitch;
      StrokeTextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitch == null) {
        break missingId;
      }

      id = R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      StrokeTextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      StrokeTextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      StrokeTextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      StrokeTextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraRoll;
      StrokeTextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
      if (alretraRoll == null) {
        break missingId;
      }

      id = R.id.alretraTopAirLatLon;
      StrokeTextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopAirLatLon == null) {
        break missingId;
      }

      id = R.id.alretraTopRockerLatLon;
      StrokeTextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopRockerLatLon == null) {
        break missingId;
      }

      id = R.id.alretraYaw;
      StrokeTextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
      if (alretraYaw == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.imgOpenMode;
      ImageView imgOpenMode = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenMode == null) {
        break missingId;
      }

      id = R.id.imgPTZAngle;
      ImageView imgPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngle == null) {
        break missingId;
      }

      id = R.id.imgPTZAngleBg;
      ImageView imgPTZAngleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngleBg == null) {
        break missingId;
      }

      id = R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
        break missingId;
      }

      id = R.id.imgStopMode;
      ImageView imgStopMode = ViewBindings.findChildViewById(rootView, id);
      if (imgStopMode == null) {
        break missingId;
      }

      id = R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = R.id.lockRes;
      ImageView lockRes = ViewBindings.findChildViewById(rootView, id);
      if (lockRes == null) {
        break missingId;
      }

      id = R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
        break missingId;
      }

      id = R.id.modeDialogView;
      PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (modeDialogView == null) {
        break missingId;
      }

      id = R.id.modeRunningLay;
      PercentRelativeLayout modeRunningLay = ViewBindings.findChildViewById(rootView, id);
      if (modeRunningLay == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.originalityLay;
      PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
      if (originalityLay == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      id = R.id.remoteLay;
      PercentLinearLayout remoteLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteLay == null) {
        break missingId;
      }

      id = R.id.rockLay;
      PercentLinearLayout rockLay = ViewBindings.findChildViewById(rootView, id);
      if (rockLay == null) {
        break missingId;
      }

      // The root is cast here, between the rockLay and scaleView lookups, at the position the
      // public rootView field takes in the constructor's argument list. So a layout lacking any
      // view looked up before this point fails with the NullPointerException first, while a root
      // that is not a PercentFrameLayout fails here only if all those earlier lookups succeeded.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      // From here on the cast has already succeeded, so a failure can only be an absent id or a
      // child of the wrong class.
      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.setCameraBall;
      TextView setCameraBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBall == null) {
        break missingId;
      }

      id = R.id.setCameraBg;
      ImageView setCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBg == null) {
        break missingId;
      }

      id = R.id.setCameraFocal;
      PercentRelativeLayout setCameraFocal = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocal == null) {
        break missingId;
      }

      id = R.id.setCameraFocalLay;
      RelativeLayout setCameraFocalLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocalLay == null) {
        break missingId;
      }

      id = R.id.setCameraRightBall;
      ImageView setCameraRightBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBall == null) {
        break missingId;
      }

      id = R.id.setCameraRightBg;
      ImageView setCameraRightBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBg == null) {
        break missingId;
      }

      id = R.id.setCameraRightLay;
      RelativeLayout setCameraRightLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightLay == null) {
        break missingId;
      }

      id = R.id.setCoundLay;
      PercentRelativeLayout setCoundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCoundLay == null) {
        break missingId;
      }

      id = R.id.showLogInfo;
      AppCompatTextView showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
        break missingId;
      }

      id = R.id.slideButtonLeft;
      ImageView slideButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonLeft == null) {
        break missingId;
      }

      id = R.id.slideViewController;
      SlideViewController slideViewController = ViewBindings.findChildViewById(rootView, id);
      if (slideViewController == null) {
        break missingId;
      }

      // The id is R.id.sliding_drawer_content while the local and field are named
      // slidingDrawerContent; if it is absent, the error message reports the resource name of
      // sliding_drawer_content.
      id = R.id.sliding_drawer_content;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      id = R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      id = R.id.top1;
      ImageView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top1Text;
      AppCompatTextView top1Text = ViewBindings.findChildViewById(rootView, id);
      if (top1Text == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2Text;
      AppCompatTextView top2Text = ViewBindings.findChildViewById(rootView, id);
      if (top2Text == null) {
        break missingId;
      }

      id = R.id.top3;
      ImageView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3Text;
      AppCompatTextView top3Text = ViewBindings.findChildViewById(rootView, id);
      if (top3Text == null) {
        break missingId;
      }

      id = R.id.top4;
      ImageView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top4Text;
      AppCompatTextView top4Text = ViewBindings.findChildViewById(rootView, id);
      if (top4Text == null) {
        break missingId;
      }

      id = R.id.top5;
      ImageView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top5Text;
      AppCompatTextView top5Text = ViewBindings.findChildViewById(rootView, id);
      if (top5Text == null) {
        break missingId;
      }

      id = R.id.topLay1;
      RelativeLayout topLay1 = ViewBindings.findChildViewById(rootView, id);
      if (topLay1 == null) {
        break missingId;
      }

      id = R.id.topLay2;
      RelativeLayout topLay2 = ViewBindings.findChildViewById(rootView, id);
      if (topLay2 == null) {
        break missingId;
      }

      id = R.id.topLay3;
      RelativeLayout topLay3 = ViewBindings.findChildViewById(rootView, id);
      if (topLay3 == null) {
        break missingId;
      }

      id = R.id.topLay4;
      RelativeLayout topLay4 = ViewBindings.findChildViewById(rootView, id);
      if (topLay4 == null) {
        break missingId;
      }

      id = R.id.topLay5;
      RelativeLayout topLay5 = ViewBindings.findChildViewById(rootView, id);
      if (topLay5 == null) {
        break missingId;
      }

      // topOne, topThree and topTwo are looked up in this alphabetical order, matching the field
      // and parameter order.
      id = R.id.topOne;
      PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.topThree;
      PercentLinearLayout topThree = ViewBindings.findChildViewById(rootView, id);
      if (topThree == null) {
        break missingId;
      }

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      StrokeTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      id = R.id.vsfCreativityDrawView;
      CreativityDrawView vsfCreativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfCreativityDrawView == null) {
        break missingId;
      }

      id = R.id.vsfFingerDrawView;
      FingerDrawViewV2 vsfFingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfFingerDrawView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means each search in this block returned a non-null
      // view.
      id = R.id.vsfViewFollowModeSelect;
      FollowModeSelectView vsfViewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vsfViewFollowModeSelect == null) {
        break missingId;
      }

      // All lookups succeeded. rootView_ appears twice in this argument list, first for the
      // private root field and again at the position of the public rootView field, so both refer
      // to one view. The arguments must stay in the constructor's parameter order, as noted at the
      // constructor.
      return new FragmentAirControlVsBinding(rootView_, HNAValue, HSNAValue, LatLonshowLay,
          SlidingDrawerRight, VSNAValue, airBackBtn, airConnectBtn, airConnectionStatus,
          airConnectionStatusFra, airGPSSignal, airGPSSignalImage, airNameLine, airNameText,
          airPicSingal, airTitleRemoteSignalSignal, attitudeTestLay, batteryBtn, batteryV, bottom1,
          bottom1Text, bottom2, bottom2Text, bottom3, bottom3Text, bottom4, bottom4Text, bottom5,
          bottom5Text, bottomLay1, bottomLay2, bottomLay3, bottomLay4, bottomLay5, bzFasterOp,
          bzFasterProgress, bzFasterRoot, bzLayout, camType, cameraDown, cameraLeftTools,
          cameraPTZAngleTools, cameraParameters, cameraPhotosOrVideo, cameraShutter, cameraUp,
          cameraZoom, cancelFocus, cav, centerFocusLay, centerLock, container, contextLay,
          delayCamLay, detetionTest, focusCenter, focusLay, focusTouch, fragmentOptionHeadView,
          h501mOptionLeftFragment, alretraBatteryImg, alretraBatteryLevel, alretraCameraRecTime,
          alretraModeLayout, alretraPhotoLay, alretraPicSingalImg, alretraPitch, alretraRecTimeLay,
          alretraRemoteSignalImg, alretraRockerAileron, alretraRockerElevator, alretraRockerRudder,
          alretraRockerThrottle, alretraRoll, alretraTopAirLatLon, alretraTopRockerLatLon, alretraYaw,
          alretraZinoGridLine, imgOpenMode, imgPTZAngle, imgPTZAngleBg, imgScreenSwitching,
          imgStopMode, leftIsUnLock, lockRes, masterLensTip, modeDialogView, modeRunningLay,
          noitceLayout, originalityLay, remoteIcon, remoteLay, rockLay, rootView_, scaleView,
          setCameraBall, setCameraBg, setCameraFocal, setCameraFocalLay, setCameraRightBall,
          setCameraRightBg, setCameraRightLay, setCoundLay, showLogInfo, showLogInfoLay,
          slideButtonLeft, slideViewController, slidingDrawerContent, timerCamTime, timerCamera,
          top1, top1Text, top2, top2Text, top3, top3Text, top4, top4Text, top5, top5Text, topLay1,
          topLay2, topLay3, topLay4, topLay5, topOne, topThree, topTwo, touchFocusLay, tvPTZAngle,
          vsfCreativityDrawView, vsfFingerDrawView, vsfViewFollowModeSelect);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, so the message names the layout entry rather than a
    // raw integer; it resolves the name through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and of both inflate methods need no
    // throws clause; concat joins the fixed prefix and the name. Because bind ends here on
    // failure, it never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
