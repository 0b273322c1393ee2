/*
 * Wraps one inflated activity_air_control layout and gives callers typed, final, non-null fields
 * for a fixed set of views inside it. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from R.layout.activity_air_control, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up every required id under that root in
 * a fixed sequence, then either builds the binding from the found views or throws
 * NullPointerException naming the first absent id. The object holds no other state, and getRoot
 * returns the outer RelativeLayout that callers put on screen.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.utils.SlideViewController;
import com.alretra.alretra3.module.control.view.FollowModeSelectView;
import com.alretra.alretra3.widgets.CircularProgressView;
import com.alretra.alretra3.widgets.CloundControlView;
import com.alretra.alretra3.widgets.CreativityDrawView;
import com.alretra.alretra3.widgets.DelayStatusView;
import com.alretra.alretra3.widgets.FilletFrameLayout;
import com.alretra.alretra3.widgets.FingerDrawViewV2;
import com.alretra.alretra3.widgets.RadarSuperView;
import com.alretra.alretra3.widgets.RaderShowView;
import com.alretra.alretra3.widgets.StrokeTextView;
import com.alretra.alretra3.widgets.VerticalSeekBar;
import com.alretra.alretra3.widgets.mapscaleview.MapScaleView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every field is final, so a binding points at the same views for its whole life; new
 * views need a fresh inflate or bind.
 */
public final class ActivityAirControlBinding implements ViewBinding {
  /**
   * Outer root of the layout. It is typed RelativeLayout because bind casts the view it receives
   * to that class, and getRoot returns it. It is a separate object from the public field rootView,
   * which holds a child PercentFrameLayout whose id is R.id.rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Each public field below is filled from a lookup in bind. If the view under an id is not an
   * instance of the field's declared class, bind fails with ClassCastException at that lookup.
   * Changing a view's class in the layout therefore means changing the field type, the constructor
   * parameter type and bind's local variable type together.
   */
  @NonNull
  public final PercentFrameLayout AvoidanceVideoRoot;

  @NonNull
  public final PercentLinearLayout ClearTrajectoryRight;

  /**
   * EVSeek and EVSeekDef share the VerticalSeekBar type, as do many neighbouring fields. Only
   * their distinct ids keep them apart, so an argument swapped between same-typed fields would
   * still compile and bind the wrong view.
   */
  @NonNull
  public final VerticalSeekBar EVSeek;

  @NonNull
  public final VerticalSeekBar EVSeekDef;

  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final FrameLayout avoidanceVideo;

  /**
   * Declared only as View, so any view class placed under this id passes bind's cast. Callers must
   * cast it themselves to reach class-specific methods.
   */
  @NonNull
  public final View avoidanceVideoBg;

  @NonNull
  public final FilletFrameLayout avoidanceVideoLay;

  /**
   * bottom1 to bottom5 each pair with a bottomNText view and a bottomLayN container declared
   * further down. bind looks up the image and then the text for each number, 1 through 5, before
   * it looks up any container.
   */
  @NonNull
  public final ImageView bottom1;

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

  /**
   * bottomLay1 to bottomLay5 are RelativeLayout containers. Their ids are checked only after all
   * ten bottom image and text views, so when views from both groups are absent, the error names
   * the image or text id.
   */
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
  public final ImageView btnClearTrajectory;

  /**
   * Typed AppCompatTextView despite its btn prefix; the field type follows the view's class, not
   * the id name.
   */
  @NonNull
  public final AppCompatTextView btnSetHWChennel;

  @NonNull
  public final FrameLayout cameraCircleLay;

  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final ImageView cancelFocus;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  /**
   * clBzRoot and container share the PercentRelativeLayout type, so only their ids tell them apart
   * when they are passed to the constructor.
   */
  @NonNull
  public final PercentRelativeLayout clBzRoot;

  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final PercentFrameLayout contextLay;

  /**
   * cpvDelayCamProgress is a CircularProgressView. The TextView tvDelayCamProgress and the
   * RelativeLayout rlCPV sit elsewhere in the field list, because fields are kept in name order
   * rather than grouped by where they appear in the layout.
   */
  @NonNull
  public final CircularProgressView cpvDelayCamProgress;

  @NonNull
  public final CreativityDrawView creativityDrawView;

  @NonNull
  public final PercentFrameLayout delayCamLay;

  /**
   * delayShow and delayShowFullPic are both DelayStatusView, another same-typed pair whose
   * constructor arguments must not be swapped.
   */
  @NonNull
  public final DelayStatusView delayShow;

  @NonNull
  public final DelayStatusView delayShowFullPic;

  @NonNull
  public final RelativeLayout detetionTest;

  /**
   * The only field typed EditText. getText on it returns an Editable, unlike the read-only text
   * views elsewhere in this binding.
   */
  @NonNull
  public final EditText etHWChennel;

  @NonNull
  public final FingerDrawViewV2 fingerDrawView;

  /**
   * A LineChartView from the hellocharts library, not a FrameLayout despite the fl prefix. The
   * FrameLayout is flCalHistogramRoot, declared just below.
   */
  @NonNull
  public final LineChartView flCalHistogramChart;

  @NonNull
  public final FrameLayout flCalHistogramRoot;

  /**
   * focusCenter and focusTouch are ImageViews, and focusLay, centerFocusLay and touchFocusLay are
   * RelativeLayouts. bind checks these ids in field order, so they are spread across the lookup
   * sequence.
   */
  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  @NonNull
  public final FrameLayout fragmentOptionHeadView;

  @NonNull
  public final FrameLayout fragmentOptionSet;

  @NonNull
  public final PercentFrameLayout globalCalibFrame;

  @NonNull
  public final ImageView globalLine;

  /**
   * h717HScreen is a PercentFrameLayout while h717VScreen is a plain FrameLayout. A change to
   * either view's class in the layout has to be matched here separately.
   */
  @NonNull
  public final PercentFrameLayout h717HScreen;

  @NonNull
  public final FrameLayout h717VScreen;

  /**
   * The alretra-prefixed fields follow h717VScreen here and in bind, ahead of the img fields. They
   * are not in strict alphabetical position, so the field order is not a dependable index.
   */
  @NonNull
  public final FrameLayout alretra501FiveMode;

  @NonNull
  public final TextView alretraCommTitle;

  @NonNull
  public final PercentRelativeLayout alretraDelayCamProgress;

  @NonNull
  public final PercentFrameLayout alretraFirstShowBg;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final PercentFrameLayout alretraWaypointDialogLay;

  @NonNull
  public final ImageView alretraZinoGridLine;

  @NonNull
  public final ImageView imgCalHistogramclose;

  @NonNull
  public final ImageView imgCloseView;

  /**
   * imgHeightBelow, llHeightBelow and tvHeightBelow have three different types: ImageView,
   * LinearLayout and StrokeTextView. Each is checked against its own class in bind.
   */
  @NonNull
  public final ImageView imgHeightBelow;

  @NonNull
  public final ImageView ivHWSiliconTest;

  @NonNull
  public final LinearLayout llHWSiliconTest;

  @NonNull
  public final LinearLayout llHeightBelow;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final FrameLayout mapview;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final LinearLayout noitceLayout;

  /**
   * The four option fragment holders are all FrameLayouts. They share one type, so their
   * constructor arguments can be swapped without a compile error.
   */
  @NonNull
  public final FrameLayout optionLeftDataFragment;

  @NonNull
  public final FrameLayout optionLeftFragment;

  @NonNull
  public final FrameLayout optionRightDataFragment;

  @NonNull
  public final FrameLayout optionRightFragment;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  /**
   * Typed ParkingControlView, which is imported from a package outside com.alretra.alretra3. A
   * change to that class's hierarchy affects the cast in bind as well.
   */
  @NonNull
  public final ParkingControlView parkingLay;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The radar fields use four different types: RaderShowView, FrameLayout, ImageView and
   * RadarSuperView. The class names are used exactly as imported.
   */
  @NonNull
  public final RaderShowView radarBg;

  @NonNull
  public final FrameLayout radarButton;

  @NonNull
  public final ImageView radarChange;

  @NonNull
  public final ImageView radarChangeMap;

  @NonNull
  public final FrameLayout radarMapFpvBg;

  @NonNull
  public final RadarSuperView radarPlane;

  @NonNull
  public final RelativeLayout rlCPV;

  @NonNull
  public final RelativeLayout rlCalHistogramRoot;

  @NonNull
  public final PercentFrameLayout rootMapFpv;

  /**
   * Holds the child PercentFrameLayout with id R.id.rootView, not the layout root; use getRoot for
   * the root. In bind this value lives in a local named rootView_, so that the local does not
   * clash with bind's own parameter named rootView.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  /**
   * A MapScaleView from the app's mapscaleview package, found and cast like any other field.
   */
  @NonNull
  public final MapScaleView scaleView;

  /**
   * Typed CloundControlView; the name is used exactly as the import spells it.
   */
  @NonNull
  public final CloundControlView setCameraLay;

  @NonNull
  public final AppCompatTextView showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  /**
   * Despite its name this is a view in the layout. findChildViewById only returns View subclasses,
   * so SlideViewController must extend View for bind to compile.
   */
  @NonNull
  public final SlideViewController slideViewController;

  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final PercentLinearLayout slidingDrawerContentRoot;

  @NonNull
  public final FrameLayout switchCircleLay;

  @NonNull
  public final ImageView thumbnailChange;

  @NonNull
  public final ImageView thumbnailMapChange;

  /**
   * timerCamera and cameraShutter are plain TextViews, while many other text fields are
   * AppCompatTextView. The declared class is the one bind casts to.
   */
  @NonNull
  public final TextView timerCamera;

  /**
   * top1 to top5, with their topNText views and topLay1 to topLay5 containers, follow the same
   * scheme as the bottom set. bind checks image and text per number first and the containers
   * after.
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

  @NonNull
  public final RelativeLayout touchFocusLay;

  @NonNull
  public final TextView tvDelayCamProgress;

  /**
   * The tvHW text views are all AppCompatTextView. Because they share one type, the constructor's
   * argument order is the only thing tying each one to the right field.
   */
  @NonNull
  public final AppCompatTextView tvHWAirRSSI;

  @NonNull
  public final AppCompatTextView tvHWAirRateLevel;

  @NonNull
  public final AppCompatTextView tvHWCPUTemperature;

  @NonNull
  public final AppCompatTextView tvHWChennel;

  @NonNull
  public final AppCompatTextView tvHWRSSI;

  @NonNull
  public final AppCompatTextView tvHWRateLevel;

  @NonNull
  public final AppCompatTextView tvHWSiliconBitrate;

  /**
   * The only StrokeTextView field, so it is cast to that class rather than to a plain TextView.
   */
  @NonNull
  public final StrokeTextView tvHeightBelow;

  @NonNull
  public final TextView tvRIDSN;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Like avoidanceVideoBg, this field is typed only as View, so any view class under this id
   * passes bind.
   */
  @NonNull
  public final View videoBg;

  /**
   * A FollowModeSelectView from the app's module.control.view package, checked just before
   * virtualRockerView, the final lookup.
   */
  @NonNull
  public final FollowModeSelectView viewFollowModeSelect;

  @NonNull
  public final FrameLayout virtualRockerView;

  private ActivityAirControlBinding(@NonNull RelativeLayout rootView_,
      @NonNull PercentFrameLayout AvoidanceVideoRoot,
      @NonNull PercentLinearLayout ClearTrajectoryRight, @NonNull VerticalSeekBar EVSeek,
      @NonNull VerticalSeekBar EVSeekDef, @NonNull PercentLinearLayout SlidingDrawerRight,
      @NonNull FrameLayout avoidanceVideo, @NonNull View avoidanceVideoBg,
      @NonNull FilletFrameLayout avoidanceVideoLay, @NonNull ImageView bottom1,
      @NonNull AppCompatTextView bottom1Text, @NonNull ImageView bottom2,
      @NonNull AppCompatTextView bottom2Text, @NonNull ImageView bottom3,
      @NonNull AppCompatTextView bottom3Text, @NonNull ImageView bottom4,
      @NonNull AppCompatTextView bottom4Text, @NonNull ImageView bottom5,
      @NonNull AppCompatTextView bottom5Text, @NonNull RelativeLayout bottomLay1,
      @NonNull RelativeLayout bottomLay2, @NonNull RelativeLayout bottomLay3,
      @NonNull RelativeLayout bottomLay4, @NonNull RelativeLayout bottomLay5,
      @NonNull ImageView btnClearTrajectory, @NonNull AppCompatTextView btnSetHWChennel,
      @NonNull FrameLayout cameraCircleLay, @NonNull TextView cameraShutter,
      @NonNull ImageView cancelFocus, @NonNull RelativeLayout centerFocusLay,
      @NonNull TextView centerLock, @NonNull PercentRelativeLayout clBzRoot,
      @NonNull PercentRelativeLayout container, @NonNull PercentFrameLayout contextLay,
      @NonNull CircularProgressView cpvDelayCamProgress, @NonNull CreativityDrawView creativityDrawView,
      @NonNull PercentFrameLayout delayCamLay, @NonNull DelayStatusView delayShow,
      @NonNull DelayStatusView delayShowFullPic, @NonNull RelativeLayout detetionTest,
      @NonNull EditText etHWChennel, @NonNull FingerDrawViewV2 fingerDrawView,
      @NonNull LineChartView flCalHistogramChart, @NonNull FrameLayout flCalHistogramRoot,
      @NonNull ImageView focusCenter, @NonNull RelativeLayout focusLay,
      @NonNull ImageView focusTouch, @NonNull FrameLayout fragmentOptionHeadView,
      @NonNull FrameLayout fragmentOptionSet, @NonNull PercentFrameLayout globalCalibFrame,
      @NonNull ImageView globalLine, @NonNull PercentFrameLayout h717HScreen,
      @NonNull FrameLayout h717VScreen, @NonNull FrameLayout alretra501FiveMode,
      @NonNull TextView alretraCommTitle, @NonNull PercentRelativeLayout alretraDelayCamProgress,
      @NonNull PercentFrameLayout alretraFirstShowBg, @NonNull FrameLayout alretraPlayCamera,
      @NonNull PercentFrameLayout alretraWaypointDialogLay, @NonNull ImageView alretraZinoGridLine,
      @NonNull ImageView imgCalHistogramclose, @NonNull ImageView imgCloseView,
      @NonNull ImageView imgHeightBelow, @NonNull ImageView ivHWSiliconTest,
      @NonNull LinearLayout llHWSiliconTest, @NonNull LinearLayout llHeightBelow,
      @NonNull ImageView lockRes, @NonNull FrameLayout mapview,
      @NonNull AppCompatTextView masterLensTip, @NonNull LinearLayout noitceLayout,
      @NonNull FrameLayout optionLeftDataFragment, @NonNull FrameLayout optionLeftFragment,
      @NonNull FrameLayout optionRightDataFragment, @NonNull FrameLayout optionRightFragment,
      @NonNull PercentFrameLayout originalityLay, @NonNull PercentFrameLayout otherLay,
      @NonNull ParkingControlView parkingLay, @NonNull ProgressBar progressBar2,
      @NonNull RaderShowView radarBg, @NonNull FrameLayout radarButton,
      @NonNull ImageView radarChange, @NonNull ImageView radarChangeMap,
      @NonNull FrameLayout radarMapFpvBg, @NonNull RadarSuperView radarPlane,
      @NonNull RelativeLayout rlCPV, @NonNull RelativeLayout rlCalHistogramRoot,
      @NonNull PercentFrameLayout rootMapFpv, @NonNull PercentFrameLayout rootView,
      @NonNull MapScaleView scaleView, @NonNull CloundControlView setCameraLay,
      @NonNull AppCompatTextView showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull ImageView slideButtonLeft, @NonNull SlideViewController slideViewController,
      @NonNull FrameLayout slidingDrawerContent, @NonNull PercentLinearLayout slidingDrawerContentRoot,
      @NonNull FrameLayout switchCircleLay, @NonNull ImageView thumbnailChange,
      @NonNull ImageView thumbnailMapChange, @NonNull TextView timerCamera,
      @NonNull ImageView top1, @NonNull AppCompatTextView top1Text, @NonNull ImageView top2,
      @NonNull AppCompatTextView top2Text, @NonNull ImageView top3,
      @NonNull AppCompatTextView top3Text, @NonNull ImageView top4,
      @NonNull AppCompatTextView top4Text, @NonNull ImageView top5,
      @NonNull AppCompatTextView top5Text, @NonNull RelativeLayout topLay1,
      @NonNull RelativeLayout topLay2, @NonNull RelativeLayout topLay3,
      @NonNull RelativeLayout topLay4, @NonNull RelativeLayout topLay5,
      @NonNull RelativeLayout touchFocusLay, @NonNull TextView tvDelayCamProgress,
      @NonNull AppCompatTextView tvHWAirRSSI, @NonNull AppCompatTextView tvHWAirRateLevel,
      @NonNull AppCompatTextView tvHWCPUTemperature, @NonNull AppCompatTextView tvHWChennel,
      @NonNull AppCompatTextView tvHWRSSI, @NonNull AppCompatTextView tvHWRateLevel,
      @NonNull AppCompatTextView tvHWSiliconBitrate, @NonNull StrokeTextView tvHeightBelow,
      @NonNull TextView tvRIDSN, @NonNull AppCompatTextView tvTitle, @NonNull View videoBg,
      @NonNull FollowModeSelectView viewFollowModeSelect, @NonNull FrameLayout virtualRockerView) {
    // Each parameter goes into the field with the same name, except here: the first parameter, the
    // outer layout root, goes into rootView_. Further down, the parameter named rootView goes into
    // the public field rootView.
    this.rootView_ = rootView_;
    this.AvoidanceVideoRoot = AvoidanceVideoRoot;
    this.ClearTrajectoryRight = ClearTrajectoryRight;
    this.EVSeek = EVSeek;
    this.EVSeekDef = EVSeekDef;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.avoidanceVideo = avoidanceVideo;
    this.avoidanceVideoBg = avoidanceVideoBg;
    this.avoidanceVideoLay = avoidanceVideoLay;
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
    this.btnClearTrajectory = btnClearTrajectory;
    this.btnSetHWChennel = btnSetHWChennel;
    this.cameraCircleLay = cameraCircleLay;
    this.cameraShutter = cameraShutter;
    this.cancelFocus = cancelFocus;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.clBzRoot = clBzRoot;
    this.container = container;
    this.contextLay = contextLay;
    this.cpvDelayCamProgress = cpvDelayCamProgress;
    this.creativityDrawView = creativityDrawView;
    this.delayCamLay = delayCamLay;
    this.delayShow = delayShow;
    this.delayShowFullPic = delayShowFullPic;
    this.detetionTest = detetionTest;
    this.etHWChennel = etHWChennel;
    this.fingerDrawView = fingerDrawView;
    this.flCalHistogramChart = flCalHistogramChart;
    this.flCalHistogramRoot = flCalHistogramRoot;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.fragmentOptionSet = fragmentOptionSet;
    this.globalCalibFrame = globalCalibFrame;
    this.globalLine = globalLine;
    this.h717HScreen = h717HScreen;
    this.h717VScreen = h717VScreen;
    this.alretra501FiveMode = alretra501FiveMode;
    this.alretraCommTitle = alretraCommTitle;
    this.alretraDelayCamProgress = alretraDelayCamProgress;
    this.alretraFirstShowBg = alretraFirstShowBg;
    this.alretraPlayCamera = alretraPlayCamera;
    this.alretraWaypointDialogLay = alretraWaypointDialogLay;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgCalHistogramclose = imgCalHistogramclose;
    this.imgCloseView = imgCloseView;
    this.imgHeightBelow = imgHeightBelow;
    this.ivHWSiliconTest = ivHWSiliconTest;
    this.llHWSiliconTest = llHWSiliconTest;
    this.llHeightBelow = llHeightBelow;
    this.lockRes = lockRes;
    this.mapview = mapview;
    this.masterLensTip = masterLensTip;
    this.noitceLayout = noitceLayout;
    this.optionLeftDataFragment = optionLeftDataFragment;
    this.optionLeftFragment = optionLeftFragment;
    this.optionRightDataFragment = optionRightDataFragment;
    this.optionRightFragment = optionRightFragment;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.parkingLay = parkingLay;
    this.progressBar2 = progressBar2;
    this.radarBg = radarBg;
    this.radarButton = radarButton;
    this.radarChange = radarChange;
    this.radarChangeMap = radarChangeMap;
    this.radarMapFpvBg = radarMapFpvBg;
    this.radarPlane = radarPlane;
    this.rlCPV = rlCPV;
    this.rlCalHistogramRoot = rlCalHistogramRoot;
    this.rootMapFpv = rootMapFpv;
    // This is the child found under R.id.rootView, passed in from bind's local rootView_, not the
    // root set above.
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.setCameraLay = setCameraLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slideViewController = slideViewController;
    this.slidingDrawerContent = slidingDrawerContent;
    this.slidingDrawerContentRoot = slidingDrawerContentRoot;
    this.switchCircleLay = switchCircleLay;
    this.thumbnailChange = thumbnailChange;
    this.thumbnailMapChange = thumbnailMapChange;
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
    this.touchFocusLay = touchFocusLay;
    this.tvDelayCamProgress = tvDelayCamProgress;
    this.tvHWAirRSSI = tvHWAirRSSI;
    this.tvHWAirRateLevel = tvHWAirRateLevel;
    this.tvHWCPUTemperature = tvHWCPUTemperature;
    this.tvHWChennel = tvHWChennel;
    this.tvHWRSSI = tvHWRSSI;
    this.tvHWRateLevel = tvHWRateLevel;
    this.tvHWSiliconBitrate = tvHWSiliconBitrate;
    this.tvHeightBelow = tvHeightBelow;
    this.tvRIDSN = tvRIDSN;
    this.tvTitle = tvTitle;
    this.videoBg = videoBg;
    this.viewFollowModeSelect = viewFollowModeSelect;
    this.virtualRockerView = virtualRockerView;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind. After inflate this is the layout's top element,
    // which callers put on screen or add to a container.
    return rootView_;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityAirControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent type from which to build LayoutParams for
    // the root element, so its layout size attributes are not applied. Use the three-argument form
    // with a parent when those are needed.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, the addView call below
   * is made on parent.
   */
  @NonNull
  public static ActivityAirControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately. Passing parent still lets
    // the inflater build the root's LayoutParams from the parent's type, and inflate then returns
    // the root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_air_control, parent, false);
    if (attachToParent) {
      // Adds root with the LayoutParams built during inflation, as the last child of parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws while root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts the root of any tree that holds the activity_air_control views, whether or not inflate
   * produced it. The root itself is cast to RelativeLayout only after every child lookup succeeds.
   */
  @NonNull
  public static ActivityAirControlBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one ends the lookup and its id is reported.
    int id;
    // Labelled block. Each failed lookup breaks out to the code after the block, and full success
    // returns from inside it. Control therefore reaches the code after the block only when a view
    // is missing, and id then holds the id that failed.
    missingId: {
      // id is set before each lookup so that after a break it still names the view just searched
      // for. Moving an assignment after its lookup would make the message report the previous id.
      id = R.id.AvoidanceVideoRoot;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // including when rootView is not a ViewGroup; in that case this first lookup fails and
      // AvoidanceVideoRoot is reported. The result is cast to the local's type on assignment, so a
      // view of another class raises ClassCastException instead of taking the missing-view path.
      PercentFrameLayout AvoidanceVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (AvoidanceVideoRoot == null) {
        break missingId;
      }

      id = R.id.ClearTrajectoryRight;
      PercentLinearLayout ClearTrajectoryRight = ViewBindings.findChildViewById(rootView, id);
      if (ClearTrajectoryRight == null) {
        break missingId;
      }

      id = R.id.EVSeek;
      VerticalSeekBar EVSeek = ViewBindings.findChildViewById(rootView, id);
      if (EVSeek == null) {
        break missingId;
      }

      id = R.id.EVSeekDef;
      VerticalSeekBar EVSeekDef = ViewBindings.findChildViewById(rootView, id);
      if (EVSeekDef == null) {
        break missingId;
      }

      id = R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.avoidanceVideo;
      FrameLayout avoidanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideo == null) {
        break missingId;
      }

      // Stored as a plain View, so only a missing id can fail here, never a class mismatch.
      id = R.id.avoidanceVideoBg;
      View avoidanceVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideoBg == null) {
        break missingId;
      }

      id = R.id.avoidanceVideoLay;
      FilletFrameLayout avoidanceVideoLay = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideoLay == null) {
        break missingId;
      }

      // The numbered bottom views are checked image before text for each number, 1 through 5. If
      // bottom3Text and bottomLay2 were both absent, bottom3Text would be reported because its
      // lookup comes earlier.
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

      // The containers are checked only after all ten bottom image and text views have been found.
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

      id = R.id.btnClearTrajectory;
      ImageView btnClearTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTrajectory == null) {
        break missingId;
      }

      // Cast to AppCompatTextView. A plain TextView under this id would pass the null check but
      // fail the cast.
      id = R.id.btnSetHWChennel;
      AppCompatTextView btnSetHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (btnSetHWChennel == null) {
        break missingId;
      }

      id = R.id.cameraCircleLay;
      FrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.cancelFocus;
      ImageView cancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocus == null) {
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

      id = R.id.clBzRoot;
      PercentRelativeLayout clBzRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBzRoot == null) {
        break missingId;
      }

      // Cast to PercentRelativeLayout, the same class as clBzRoot just before it.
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

      // The CircularProgressView for cpvDelayCamProgress is checked here, well before
      // tvDelayCamProgress and rlCPV, which come later in name order.
      id = R.id.cpvDelayCamProgress;
      CircularProgressView cpvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvDelayCamProgress == null) {
        break missingId;
      }

      id = R.id.creativityDrawView;
      CreativityDrawView creativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (creativityDrawView == null) {
        break missingId;
      }

      id = R.id.delayCamLay;
      PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
      if (delayCamLay == null) {
        break missingId;
      }

      id = R.id.delayShow;
      DelayStatusView delayShow = ViewBindings.findChildViewById(rootView, id);
      if (delayShow == null) {
        break missingId;
      }

      id = R.id.delayShowFullPic;
      DelayStatusView delayShowFullPic = ViewBindings.findChildViewById(rootView, id);
      if (delayShowFullPic == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      // Cast to EditText. A non-editable TextView under this id raises ClassCastException here
      // rather than an error naming the id.
      id = R.id.etHWChennel;
      EditText etHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (etHWChennel == null) {
        break missingId;
      }

      id = R.id.fingerDrawView;
      FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      // The chart is checked before its FrameLayout root, following field order rather than
      // nesting in the layout.
      id = R.id.flCalHistogramChart;
      LineChartView flCalHistogramChart = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramChart == null) {
        break missingId;
      }

      id = R.id.flCalHistogramRoot;
      FrameLayout flCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramRoot == null) {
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
      FrameLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.fragmentOptionSet;
      FrameLayout fragmentOptionSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionSet == null) {
        break missingId;
      }

      id = R.id.globalCalibFrame;
      PercentFrameLayout globalCalibFrame = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibFrame == null) {
        break missingId;
      }

      id = R.id.globalLine;
      ImageView globalLine = ViewBindings.findChildViewById(rootView, id);
      if (globalLine == null) {
        break missingId;
      }

      id = R.id.h717HScreen;
      PercentFrameLayout h717HScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717HScreen == null) {
        break missingId;
      }

      id = R.id.h717VScreen;
      FrameLayout h717VScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717VScreen == null) {
        break missingId;
      }

      // The alretra-prefixed ids are checked here, between h717VScreen and imgCalHistogramclose.
      // Their place in the reporting order follows this sequence, not the alphabet.
      id = R.id.alretra501FiveMode;
      FrameLayout alretra501FiveMode = ViewBindings.findChildViewById(rootView, id);
      if (alretra501FiveMode == null) {
        break missingId;
      }

      id = R.id.alretraCommTitle;
      TextView alretraCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommTitle == null) {
        break missingId;
      }

      id = R.id.alretraDelayCamProgress;
      PercentRelativeLayout alretraDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelayCamProgress == null) {
        break missingId;
      }

      id = R.id.alretraFirstShowBg;
      PercentFrameLayout alretraFirstShowBg = ViewBindings.findChildViewById(rootView, id);
      if (alretraFirstShowBg == null) {
        break missingId;
      }

      id = R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.alretraWaypointDialogLay;
      PercentFrameLayout alretraWaypointDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.imgCalHistogramclose;
      ImageView imgCalHistogramclose = ViewBindings.findChildViewById(rootView, id);
      if (imgCalHistogramclose == null) {
        break missingId;
      }

      id = R.id.imgCloseView;
      ImageView imgCloseView = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseView == null) {
        break missingId;
      }

      // Starts the HeightBelow trio. Its LinearLayout and StrokeTextView are checked at different
      // points further down.
      id = R.id.imgHeightBelow;
      ImageView imgHeightBelow = ViewBindings.findChildViewById(rootView, id);
      if (imgHeightBelow == null) {
        break missingId;
      }

      id = R.id.ivHWSiliconTest;
      ImageView ivHWSiliconTest = ViewBindings.findChildViewById(rootView, id);
      if (ivHWSiliconTest == null) {
        break missingId;
      }

      id = R.id.llHWSiliconTest;
      LinearLayout llHWSiliconTest = ViewBindings.findChildViewById(rootView, id);
      if (llHWSiliconTest == null) {
        break missingId;
      }

      id = R.id.llHeightBelow;
      LinearLayout llHeightBelow = ViewBindings.findChildViewById(rootView, id);
      if (llHeightBelow == null) {
        break missingId;
      }

      id = R.id.lockRes;
      ImageView lockRes = ViewBindings.findChildViewById(rootView, id);
      if (lockRes == null) {
        break missingId;
      }

      id = R.id.mapview;
      FrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      // The four option fragment holders are checked one after another, data holders before plain
      // ones on each side.
      id = R.id.optionLeftDataFragment;
      FrameLayout optionLeftDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (optionLeftDataFragment == null) {
        break missingId;
      }

      id = R.id.optionLeftFragment;
      FrameLayout optionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (optionLeftFragment == null) {
        break missingId;
      }

      id = R.id.optionRightDataFragment;
      FrameLayout optionRightDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (optionRightDataFragment == null) {
        break missingId;
      }

      id = R.id.optionRightFragment;
      FrameLayout optionRightFragment = ViewBindings.findChildViewById(rootView, id);
      if (optionRightFragment == null) {
        break missingId;
      }

      id = R.id.originalityLay;
      PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
      if (originalityLay == null) {
        break missingId;
      }

      id = R.id.otherLay;
      PercentFrameLayout otherLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLay == null) {
        break missingId;
      }

      // Cast to ParkingControlView. A view of any other class under this id fails the cast, even
      // if it looks the same in the layout.
      id = R.id.parkingLay;
      ParkingControlView parkingLay = ViewBindings.findChildViewById(rootView, id);
      if (parkingLay == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The radar lookups check four different classes in sequence. Each must match its field type
      // or the cast on assignment fails.
      id = R.id.radarBg;
      RaderShowView radarBg = ViewBindings.findChildViewById(rootView, id);
      if (radarBg == null) {
        break missingId;
      }

      id = R.id.radarButton;
      FrameLayout radarButton = ViewBindings.findChildViewById(rootView, id);
      if (radarButton == null) {
        break missingId;
      }

      id = R.id.radarChange;
      ImageView radarChange = ViewBindings.findChildViewById(rootView, id);
      if (radarChange == null) {
        break missingId;
      }

      id = R.id.radarChangeMap;
      ImageView radarChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (radarChangeMap == null) {
        break missingId;
      }

      id = R.id.radarMapFpvBg;
      FrameLayout radarMapFpvBg = ViewBindings.findChildViewById(rootView, id);
      if (radarMapFpvBg == null) {
        break missingId;
      }

      id = R.id.radarPlane;
      RadarSuperView radarPlane = ViewBindings.findChildViewById(rootView, id);
      if (radarPlane == null) {
        break missingId;
      }

      id = R.id.rlCPV;
      RelativeLayout rlCPV = ViewBindings.findChildViewById(rootView, id);
      if (rlCPV == null) {
        break missingId;
      }

      id = R.id.rlCalHistogramRoot;
      RelativeLayout rlCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCalHistogramRoot == null) {
        break missingId;
      }

      id = R.id.rootMapFpv;
      PercentFrameLayout rootMapFpv = ViewBindings.findChildViewById(rootView, id);
      if (rootMapFpv == null) {
        break missingId;
      }

      // The local is named rootView_ because bind's parameter is already called rootView. The
      // child found here goes into the public field rootView, while the parameter becomes the
      // private rootView_ field; renaming either side means changing both ends of that swap.
      id = R.id.rootView;
      PercentFrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.setCameraLay;
      CloundControlView setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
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

      // Found like any other view, which requires SlideViewController to extend View, as the
      // generic bound of findChildViewById demands.
      id = R.id.slideViewController;
      SlideViewController slideViewController = ViewBindings.findChildViewById(rootView, id);
      if (slideViewController == null) {
        break missingId;
      }

      id = R.id.slidingDrawerContent;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.slidingDrawerContentRoot;
      PercentLinearLayout slidingDrawerContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContentRoot == null) {
        break missingId;
      }

      id = R.id.switchCircleLay;
      FrameLayout switchCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (switchCircleLay == null) {
        break missingId;
      }

      id = R.id.thumbnailChange;
      ImageView thumbnailChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailChange == null) {
        break missingId;
      }

      id = R.id.thumbnailMapChange;
      ImageView thumbnailMapChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapChange == null) {
        break missingId;
      }

      id = R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      // The top set follows the bottom set's pattern: top1 with top1Text through top5 with
      // top5Text, then topLay1 to topLay5.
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

      id = R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = R.id.tvDelayCamProgress;
      TextView tvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayCamProgress == null) {
        break missingId;
      }

      // The tvHW text views are checked in name order, not in any order they have on screen.
      id = R.id.tvHWAirRSSI;
      AppCompatTextView tvHWAirRSSI = ViewBindings.findChildViewById(rootView, id);
      if (tvHWAirRSSI == null) {
        break missingId;
      }

      id = R.id.tvHWAirRateLevel;
      AppCompatTextView tvHWAirRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWAirRateLevel == null) {
        break missingId;
      }

      id = R.id.tvHWCPUTemperature;
      AppCompatTextView tvHWCPUTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHWCPUTemperature == null) {
        break missingId;
      }

      id = R.id.tvHWChennel;
      AppCompatTextView tvHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWChennel == null) {
        break missingId;
      }

      id = R.id.tvHWRSSI;
      AppCompatTextView tvHWRSSI = ViewBindings.findChildViewById(rootView, id);
      if (tvHWRSSI == null) {
        break missingId;
      }

      id = R.id.tvHWRateLevel;
      AppCompatTextView tvHWRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWRateLevel == null) {
        break missingId;
      }

      id = R.id.tvHWSiliconBitrate;
      AppCompatTextView tvHWSiliconBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvHWSiliconBitrate == null) {
        break missingId;
      }

      // Cast to StrokeTextView, so a plain TextView under this id fails the cast.
      id = R.id.tvHeightBelow;
      StrokeTextView tvHeightBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightBelow == null) {
        break missingId;
      }

      id = R.id.tvRIDSN;
      TextView tvRIDSN = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDSN == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoBg;
      View videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.viewFollowModeSelect;
      FollowModeSelectView viewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowModeSelect == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every id above was found with its expected
      // class.
      id = R.id.virtualRockerView;
      FrameLayout virtualRockerView = ViewBindings.findChildViewById(rootView, id);
      if (virtualRockerView == null) {
        break missingId;
      }

      // The parameter itself is cast to RelativeLayout here, so a root of another class fails only
      // after every child is known to be present. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap would compile
      // while binding the wrong view to a field.
      return new ActivityAirControlBinding((RelativeLayout) rootView, AvoidanceVideoRoot,
          ClearTrajectoryRight, EVSeek, EVSeekDef, SlidingDrawerRight, avoidanceVideo,
          avoidanceVideoBg, avoidanceVideoLay, bottom1, bottom1Text, bottom2, bottom2Text, bottom3,
          bottom3Text, bottom4, bottom4Text, bottom5, bottom5Text, bottomLay1, bottomLay2,
          bottomLay3, bottomLay4, bottomLay5, btnClearTrajectory, btnSetHWChennel, cameraCircleLay,
          cameraShutter, cancelFocus, centerFocusLay, centerLock, clBzRoot, container, contextLay,
          cpvDelayCamProgress, creativityDrawView, delayCamLay, delayShow, delayShowFullPic,
          detetionTest, etHWChennel, fingerDrawView, flCalHistogramChart, flCalHistogramRoot,
          focusCenter, focusLay, focusTouch, fragmentOptionHeadView, fragmentOptionSet,
          globalCalibFrame, globalLine, h717HScreen, h717VScreen, alretra501FiveMode, alretraCommTitle,
          alretraDelayCamProgress, alretraFirstShowBg, alretraPlayCamera, alretraWaypointDialogLay,
          alretraZinoGridLine, imgCalHistogramclose, imgCloseView, imgHeightBelow, ivHWSiliconTest,
          llHWSiliconTest, llHeightBelow, lockRes, mapview, masterLensTip, noitceLayout,
          optionLeftDataFragment, optionLeftFragment, optionRightDataFragment, optionRightFragment,
          originalityLay, otherLay, parkingLay, progressBar2, radarBg, radarButton, radarChange,
          radarChangeMap, radarMapFpvBg, radarPlane, rlCPV, rlCalHistogramRoot, rootMapFpv,
          rootView_, scaleView, setCameraLay, showLogInfo, showLogInfoLay, slideButtonLeft,
          slideViewController, slidingDrawerContent, slidingDrawerContentRoot, switchCircleLay,
          thumbnailChange, thumbnailMapChange, timerCamera, top1, top1Text, top2, top2Text, top3,
          top3Text, top4, top4Text, top5, top5Text, topLay1, topLay2, topLay3, topLay4, topLay5,
          touchFocusLay, tvDelayCamProgress, tvHWAirRSSI, tvHWAirRateLevel, tvHWCPUTemperature,
          tvHWChennel, tvHWRSSI, tvHWRateLevel, tvHWSiliconBitrate, tvHeightBelow, tvRIDSN,
          tvTitle, videoBg, viewFollowModeSelect, virtualRockerView);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, for example ending in id/mapview when R.id.mapview was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never get a partly filled
    // binding. The message starts with fixed text and ends with the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
