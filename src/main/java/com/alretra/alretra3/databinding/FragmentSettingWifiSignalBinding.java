/*
 * Holds typed references to every view with an id that this settings screen's layout exposes, so
 * callers can reach each view without looking it up again. Instances come from inflate or bind.
 * inflate expands the layout resource and passes its root to bind. bind finds each child by id,
 * checks that it is present, and hands all of them to the private constructor in one fixed order.
 * The object holds nothing but these final references, which are set once. A layout whose root is
 * not a LinearLayout, or which lacks any listed id, makes bind throw instead of returning a partly
 * filled binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.MBarChart;

/**
 * Meets the ViewBinding contract by returning its LinearLayout root from getRoot. Every public
 * field is final and is assigned exactly once, in the constructor.
 */
public final class FragmentSettingWifiSignalBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot. bind fills it by casting the view it was given, so
   * it is the caller's own view object, not the result of a search.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is filled only from the bind lookup that uses the id of the same
   * name. It is never null once an instance exists, because bind throws before construction
   * whenever a lookup comes back empty.
   */
  @NonNull
  public final ImageView FPVIsOpen;

  /**
   * Typed as the PercentRelativeLayout from the imported widget library. The lookup in bind casts
   * to this class, so the layout must declare a view of this type, or a subclass, under this id.
   */
  @NonNull
  public final PercentRelativeLayout FPVLay;

  /**
   * The digits 0, 1 and 2 in these progress bar names match those of the ProgressLevelLin and
   * tvPowerStrategyLevel fields. This class creates no link between them, so any pairing is done
   * by the code that uses the binding.
   */
  @NonNull
  public final ProgressBar ProgressLevel0;

  @NonNull
  public final ProgressBar ProgressLevel1;

  @NonNull
  public final ProgressBar ProgressLevel2;

  /**
   * These are LinearLayout like rootView but are separate views. Each is found by its own id below
   * the root and is never the root itself.
   */
  @NonNull
  public final LinearLayout ProgressLevelLin0;

  @NonNull
  public final LinearLayout ProgressLevelLin1;

  @NonNull
  public final LinearLayout ProgressLevelLin2;

  /**
   * Stored as a ScrollView reference only. The binding does not touch its scroll position or its
   * children.
   */
  @NonNull
  public final ScrollView aircraftScrollView;

  /**
   * Five numbered text views plus a Close variant, each with a ProgressBar of the same suffix
   * among the pbAvoidanceVideo fields. Adding a sixth entry needs a field, a constructor parameter
   * and assignment, a lookup in bind and an argument in its return call, all in matching
   * positions.
   */
  @NonNull
  public final AppCompatTextView btnAvoidanceVideo1;

  @NonNull
  public final AppCompatTextView btnAvoidanceVideo2;

  @NonNull
  public final AppCompatTextView btnAvoidanceVideo3;

  @NonNull
  public final AppCompatTextView btnAvoidanceVideo4;

  @NonNull
  public final AppCompatTextView btnAvoidanceVideo5;

  @NonNull
  public final AppCompatTextView btnAvoidanceVideoClose;

  /**
   * The fourteen channal fields are declared in text order: 1, then 10 to 14, then 2 to 9. The
   * constructor and bind keep that same order, so code that handles them by number must map names
   * itself rather than rely on declaration order.
   */
  @NonNull
  public final AppCompatTextView channal1;

  @NonNull
  public final AppCompatTextView channal10;

  @NonNull
  public final AppCompatTextView channal11;

  /**
   * bind fills this field from the id channal_12, so the field name and the resource id name
   * differ by an underscore. Searching the layout for channal12 will not find the view.
   */
  @NonNull
  public final AppCompatTextView channal12;

  @NonNull
  public final AppCompatTextView channal13;

  @NonNull
  public final AppCompatTextView channal14;

  @NonNull
  public final AppCompatTextView channal2;

  @NonNull
  public final AppCompatTextView channal3;

  @NonNull
  public final AppCompatTextView channal4;

  @NonNull
  public final AppCompatTextView channal5;

  @NonNull
  public final AppCompatTextView channal6;

  @NonNull
  public final AppCompatTextView channal7;

  @NonNull
  public final AppCompatTextView channal8;

  @NonNull
  public final AppCompatTextView channal9;

  @NonNull
  public final AppCompatTextView ctrType;

  /**
   * An ImageView reference. Like the other image fields it exposes ImageView methods without any
   * further cast by callers.
   */
  @NonNull
  public final ImageView fpvHD;

  /**
   * One of three mode progress bars, alongside fpvSmoothModeProgress and fpvUHDModeProgress. Each
   * has a LinearLayout with a matching name among the llFP fields.
   */
  @NonNull
  public final ProgressBar fpvHdModeProgress;

  @NonNull
  public final ImageView fpvLowLatencyBut;

  @NonNull
  public final PercentRelativeLayout fpvLowLatencyLay;

  @NonNull
  public final AppCompatTextView fpvLowLatencyTip;

  @NonNull
  public final LinearLayout fpvModeContent;

  @NonNull
  public final PercentRelativeLayout fpvModeLay;

  /**
   * A RelativeLayout found by its own id. The binding records nothing about which views sit inside
   * it.
   */
  @NonNull
  public final RelativeLayout fpvModeSwitch;

  @NonNull
  public final AppCompatTextView fpvModeTip;

  @NonNull
  public final LinearLayout fpvModeTipContext;

  @NonNull
  public final ProgressBar fpvSmoothModeProgress;

  @NonNull
  public final AppCompatTextView fpvTip;

  @NonNull
  public final PercentRelativeLayout fpvTypeLay;

  @NonNull
  public final ProgressBar fpvUHDModeProgress;

  /**
   * line1 to line3, vFpvUHDMode and the signal Color fields are plain View, so their lookups
   * accept any view class and can fail only when the id is absent.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Typed as PercentLinearLayout rather than LinearLayout, so the layout must declare that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final PercentLinearLayout llChannelSetLay;

  /**
   * Spelled with FP rather than FPV, unlike the two fields after it. The id used in bind has the
   * same spelling, so a rename must change both together.
   */
  @NonNull
  public final LinearLayout llFPSmoothModeProgress;

  @NonNull
  public final LinearLayout llFPVHDModeProgress;

  @NonNull
  public final LinearLayout llFPVUHDModeProgress;

  @NonNull
  public final LinearLayout llSignalNubmer;

  /**
   * Custom chart widget from this app's widgets package. It is stored by reference only, and no
   * data or settings are applied to it here.
   */
  @NonNull
  public final MBarChart mBarChart;

  /**
   * Three anti-flicker progress bars whose suffixes match the tvAntiFlicker text views. By name
   * they belong under rlAntiFlickerBtns, but the binding records none of that nesting.
   */
  @NonNull
  public final ProgressBar pbAntiFlicker50hz;

  @NonNull
  public final ProgressBar pbAntiFlicker60hz;

  @NonNull
  public final ProgressBar pbAntiFlickerClose;

  @NonNull
  public final ProgressBar pbAvoidanceVideo1;

  @NonNull
  public final ProgressBar pbAvoidanceVideo2;

  @NonNull
  public final ProgressBar pbAvoidanceVideo3;

  @NonNull
  public final ProgressBar pbAvoidanceVideo4;

  @NonNull
  public final ProgressBar pbAvoidanceVideo5;

  @NonNull
  public final ProgressBar pbAvoidanceVideoClose;

  /**
   * A ProgressBar even though it lacks the pb prefix the other bars use. Its text view with the
   * same suffix is tvPowerStrategyClose.
   */
  @NonNull
  public final ProgressBar powerStrategyClose;

  /**
   * Found by id like every other container. Hiding or showing it is left to the caller, since the
   * binding only stores the reference.
   */
  @NonNull
  public final RelativeLayout rlAntiFlicker;

  @NonNull
  public final RelativeLayout rlAntiFlickerBtns;

  @NonNull
  public final RelativeLayout rlAvoidanceVideo;

  @NonNull
  public final RelativeLayout rlAvoidanceVideoBtns;

  /**
   * A RelativeLayout found below the root. It is not the binding root, which is rootView.
   */
  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final RelativeLayout rlPowerStrategy;

  @NonNull
  public final RelativeLayout rlPowerStrategyLevel;

  /**
   * Another PercentRelativeLayout, so the layout must declare that class or a subclass under this
   * id.
   */
  @NonNull
  public final PercentRelativeLayout rlWifiCtrType;

  @NonNull
  public final RelativeLayout rlWifiSignalType;

  /**
   * Stored as a plain TextView, as is tvAllDetele, while most text fields are AppCompatTextView.
   * The declared type limits which methods callers can use without casting.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView setShow4GBut;

  @NonNull
  public final PercentRelativeLayout setShow4GLay;

  @NonNull
  public final AppCompatTextView setShow4GTip;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  /**
   * Each signal text view is paired by name with a View ending in Color. Both halves are looked up
   * separately, so a missing one of either kind makes bind fail.
   */
  @NonNull
  public final AppCompatTextView signaGood;

  @NonNull
  public final View signaGoodColor;

  @NonNull
  public final AppCompatTextView signalBad;

  @NonNull
  public final View signalBadColor;

  @NonNull
  public final AppCompatTextView signalCurrent;

  @NonNull
  public final View signalCurrentColor;

  /**
   * Nubmer is spelled the same way in the id used by bind and in llSignalNubmer. Renaming only one
   * side breaks that lookup.
   */
  @NonNull
  public final AppCompatTextView signalNubmer;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvAntiFlicker50hz;

  @NonNull
  public final AppCompatTextView tvAntiFlicker60hz;

  @NonNull
  public final AppCompatTextView tvAntiFlickerClose;

  /**
   * An AppCompatTextView held by reference. Its text is not set by the binding.
   */
  @NonNull
  public final AppCompatTextView tvAuthenCe;

  @NonNull
  public final AppCompatTextView tvAuthenFcc;

  @NonNull
  public final AppCompatTextView tvFpvHdMode;

  @NonNull
  public final AppCompatTextView tvFpvSmoothMode;

  @NonNull
  public final AppCompatTextView tvFpvUHDMode;

  @NonNull
  public final AppCompatTextView tvPowerStrategyClose;

  /**
   * The tvPowerStrategyLevel digits 0 to 2 match the ProgressLevel and ProgressLevelLin fields.
   * The binding stores each one on its own.
   */
  @NonNull
  public final AppCompatTextView tvPowerStrategyLevel0;

  @NonNull
  public final AppCompatTextView tvPowerStrategyLevel1;

  @NonNull
  public final AppCompatTextView tvPowerStrategyLevel2;

  @NonNull
  public final AppCompatTextView tvWifiSignalType;

  /**
   * Last field in declaration order and the last constructor argument. bind looks it up last, so
   * it is checked only after every other id has been found.
   */
  @NonNull
  public final View vFpvUHDMode;

  /**
   * Private, so instances come only from bind. Each parameter is assigned to the field of the same
   * name without checks, relying on bind to have rejected nulls already. The parameters are
   * positional and many share a type, so swapping two AppCompatTextView arguments in the call from
   * bind would still compile but bind the wrong views to those fields.
   */
  private FragmentSettingWifiSignalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FPVIsOpen, @NonNull PercentRelativeLayout FPVLay,
      @NonNull ProgressBar ProgressLevel0, @NonNull ProgressBar ProgressLevel1,
      @NonNull ProgressBar ProgressLevel2, @NonNull LinearLayout ProgressLevelLin0,
      @NonNull LinearLayout ProgressLevelLin1, @NonNull LinearLayout ProgressLevelLin2,
      @NonNull ScrollView aircraftScrollView, @NonNull AppCompatTextView btnAvoidanceVideo1,
      @NonNull AppCompatTextView btnAvoidanceVideo2, @NonNull AppCompatTextView btnAvoidanceVideo3,
      @NonNull AppCompatTextView btnAvoidanceVideo4, @NonNull AppCompatTextView btnAvoidanceVideo5,
      @NonNull AppCompatTextView btnAvoidanceVideoClose, @NonNull AppCompatTextView channal1,
      @NonNull AppCompatTextView channal10, @NonNull AppCompatTextView channal11,
      @NonNull AppCompatTextView channal12, @NonNull AppCompatTextView channal13,
      @NonNull AppCompatTextView channal14, @NonNull AppCompatTextView channal2,
      @NonNull AppCompatTextView channal3, @NonNull AppCompatTextView channal4,
      @NonNull AppCompatTextView channal5, @NonNull AppCompatTextView channal6,
      @NonNull AppCompatTextView channal7, @NonNull AppCompatTextView channal8,
      @NonNull AppCompatTextView channal9, @NonNull AppCompatTextView ctrType,
      @NonNull ImageView fpvHD, @NonNull ProgressBar fpvHdModeProgress,
      @NonNull ImageView fpvLowLatencyBut, @NonNull PercentRelativeLayout fpvLowLatencyLay,
      @NonNull AppCompatTextView fpvLowLatencyTip, @NonNull LinearLayout fpvModeContent,
      @NonNull PercentRelativeLayout fpvModeLay, @NonNull RelativeLayout fpvModeSwitch,
      @NonNull AppCompatTextView fpvModeTip, @NonNull LinearLayout fpvModeTipContext,
      @NonNull ProgressBar fpvSmoothModeProgress, @NonNull AppCompatTextView fpvTip,
      @NonNull PercentRelativeLayout fpvTypeLay, @NonNull ProgressBar fpvUHDModeProgress,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull PercentLinearLayout llChannelSetLay, @NonNull LinearLayout llFPSmoothModeProgress,
      @NonNull LinearLayout llFPVHDModeProgress, @NonNull LinearLayout llFPVUHDModeProgress,
      @NonNull LinearLayout llSignalNubmer, @NonNull MBarChart mBarChart,
      @NonNull ProgressBar pbAntiFlicker50hz, @NonNull ProgressBar pbAntiFlicker60hz,
      @NonNull ProgressBar pbAntiFlickerClose, @NonNull ProgressBar pbAvoidanceVideo1,
      @NonNull ProgressBar pbAvoidanceVideo2, @NonNull ProgressBar pbAvoidanceVideo3,
      @NonNull ProgressBar pbAvoidanceVideo4, @NonNull ProgressBar pbAvoidanceVideo5,
      @NonNull ProgressBar pbAvoidanceVideoClose, @NonNull ProgressBar powerStrategyClose,
      @NonNull RelativeLayout rlAntiFlicker, @NonNull RelativeLayout rlAntiFlickerBtns,
      @NonNull RelativeLayout rlAvoidanceVideo, @NonNull RelativeLayout rlAvoidanceVideoBtns,
      @NonNull RelativeLayout rlHeadRoot, @NonNull RelativeLayout rlPowerStrategy,
      @NonNull RelativeLayout rlPowerStrategyLevel, @NonNull PercentRelativeLayout rlWifiCtrType,
      @NonNull RelativeLayout rlWifiSignalType, @NonNull TextView save,
      @NonNull ImageView setShow4GBut, @NonNull PercentRelativeLayout setShow4GLay,
      @NonNull AppCompatTextView setShow4GTip, @NonNull ImageView settingBack,
      @NonNull ImageView settingClose, @NonNull AppCompatTextView settingTitle,
      @NonNull AppCompatTextView signaGood, @NonNull View signaGoodColor,
      @NonNull AppCompatTextView signalBad, @NonNull View signalBadColor,
      @NonNull AppCompatTextView signalCurrent, @NonNull View signalCurrentColor,
      @NonNull AppCompatTextView signalNubmer, @NonNull TextView tvAllDetele,
      @NonNull AppCompatTextView tvAntiFlicker50hz, @NonNull AppCompatTextView tvAntiFlicker60hz,
      @NonNull AppCompatTextView tvAntiFlickerClose, @NonNull AppCompatTextView tvAuthenCe,
      @NonNull AppCompatTextView tvAuthenFcc, @NonNull AppCompatTextView tvFpvHdMode,
      @NonNull AppCompatTextView tvFpvSmoothMode, @NonNull AppCompatTextView tvFpvUHDMode,
      @NonNull AppCompatTextView tvPowerStrategyClose,
      @NonNull AppCompatTextView tvPowerStrategyLevel0,
      @NonNull AppCompatTextView tvPowerStrategyLevel1,
      @NonNull AppCompatTextView tvPowerStrategyLevel2,
      @NonNull AppCompatTextView tvWifiSignalType, @NonNull View vFpvUHDMode) {
    this.rootView = rootView;
    // The assignments follow the parameter order one to one. Each field is final, so this is the
    // only place it can be set.
    this.FPVIsOpen = FPVIsOpen;
    this.FPVLay = FPVLay;
    this.ProgressLevel0 = ProgressLevel0;
    this.ProgressLevel1 = ProgressLevel1;
    this.ProgressLevel2 = ProgressLevel2;
    this.ProgressLevelLin0 = ProgressLevelLin0;
    this.ProgressLevelLin1 = ProgressLevelLin1;
    this.ProgressLevelLin2 = ProgressLevelLin2;
    this.aircraftScrollView = aircraftScrollView;
    this.btnAvoidanceVideo1 = btnAvoidanceVideo1;
    this.btnAvoidanceVideo2 = btnAvoidanceVideo2;
    this.btnAvoidanceVideo3 = btnAvoidanceVideo3;
    this.btnAvoidanceVideo4 = btnAvoidanceVideo4;
    this.btnAvoidanceVideo5 = btnAvoidanceVideo5;
    this.btnAvoidanceVideoClose = btnAvoidanceVideoClose;
    this.channal1 = channal1;
    this.channal10 = channal10;
    this.channal11 = channal11;
    this.channal12 = channal12;
    this.channal13 = channal13;
    this.channal14 = channal14;
    this.channal2 = channal2;
    this.channal3 = channal3;
    this.channal4 = channal4;
    this.channal5 = channal5;
    this.channal6 = channal6;
    this.channal7 = channal7;
    this.channal8 = channal8;
    this.channal9 = channal9;
    this.ctrType = ctrType;
    this.fpvHD = fpvHD;
    this.fpvHdModeProgress = fpvHdModeProgress;
    this.fpvLowLatencyBut = fpvLowLatencyBut;
    this.fpvLowLatencyLay = fpvLowLatencyLay;
    this.fpvLowLatencyTip = fpvLowLatencyTip;
    this.fpvModeContent = fpvModeContent;
    this.fpvModeLay = fpvModeLay;
    this.fpvModeSwitch = fpvModeSwitch;
    this.fpvModeTip = fpvModeTip;
    this.fpvModeTipContext = fpvModeTipContext;
    this.fpvSmoothModeProgress = fpvSmoothModeProgress;
    this.fpvTip = fpvTip;
    this.fpvTypeLay = fpvTypeLay;
    this.fpvUHDModeProgress = fpvUHDModeProgress;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llChannelSetLay = llChannelSetLay;
    this.llFPSmoothModeProgress = llFPSmoothModeProgress;
    this.llFPVHDModeProgress = llFPVHDModeProgress;
    this.llFPVUHDModeProgress = llFPVUHDModeProgress;
    this.llSignalNubmer = llSignalNubmer;
    this.mBarChart = mBarChart;
    this.pbAntiFlicker50hz = pbAntiFlicker50hz;
    this.pbAntiFlicker60hz = pbAntiFlicker60hz;
    this.pbAntiFlickerClose = pbAntiFlickerClose;
    this.pbAvoidanceVideo1 = pbAvoidanceVideo1;
    this.pbAvoidanceVideo2 = pbAvoidanceVideo2;
    this.pbAvoidanceVideo3 = pbAvoidanceVideo3;
    this.pbAvoidanceVideo4 = pbAvoidanceVideo4;
    this.pbAvoidanceVideo5 = pbAvoidanceVideo5;
    this.pbAvoidanceVideoClose = pbAvoidanceVideoClose;
    this.powerStrategyClose = powerStrategyClose;
    this.rlAntiFlicker = rlAntiFlicker;
    this.rlAntiFlickerBtns = rlAntiFlickerBtns;
    this.rlAvoidanceVideo = rlAvoidanceVideo;
    this.rlAvoidanceVideoBtns = rlAvoidanceVideoBtns;
    this.rlHeadRoot = rlHeadRoot;
    this.rlPowerStrategy = rlPowerStrategy;
    this.rlPowerStrategyLevel = rlPowerStrategyLevel;
    this.rlWifiCtrType = rlWifiCtrType;
    this.rlWifiSignalType = rlWifiSignalType;
    this.save = save;
    this.setShow4GBut = setShow4GBut;
    this.setShow4GLay = setShow4GLay;
    this.setShow4GTip = setShow4GTip;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.signaGood = signaGood;
    this.signaGoodColor = signaGoodColor;
    this.signalBad = signalBad;
    this.signalBadColor = signalBadColor;
    this.signalCurrent = signalCurrent;
    this.signalCurrentColor = signalCurrentColor;
    this.signalNubmer = signalNubmer;
    this.tvAllDetele = tvAllDetele;
    this.tvAntiFlicker50hz = tvAntiFlicker50hz;
    this.tvAntiFlicker60hz = tvAntiFlicker60hz;
    this.tvAntiFlickerClose = tvAntiFlickerClose;
    this.tvAuthenCe = tvAuthenCe;
    this.tvAuthenFcc = tvAuthenFcc;
    this.tvFpvHdMode = tvFpvHdMode;
    this.tvFpvSmoothMode = tvFpvSmoothMode;
    this.tvFpvUHDMode = tvFpvUHDMode;
    this.tvPowerStrategyClose = tvPowerStrategyClose;
    this.tvPowerStrategyLevel0 = tvPowerStrategyLevel0;
    this.tvPowerStrategyLevel1 = tvPowerStrategyLevel1;
    this.tvPowerStrategyLevel2 = tvPowerStrategyLevel2;
    this.tvWifiSignalType = tvWifiSignalType;
    this.vFpvUHDMode = vFpvUHDMode;
  }

  /**
   * Returns the stored root without a lookup. The LinearLayout return type lets callers use
   * LinearLayout methods directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater builds no parent layout params
   * for the root. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static FragmentSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // and still return the inflated root. Passing true would make inflate return parent, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting_wifi_signal, parent, false);
    // Adding the root by hand after inflation gives the same result as attaching during inflation,
    // but keeps root as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id or a wrong root class surfaces here as an exception from bind. If
    // attachToParent was true, root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be a LinearLayout with every listed id
   * below it, and each lookup is a separate search of the hierarchy.
   */
  @NonNull
  public static FragmentSettingWifiSignalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block lets each failed check jump to the error path with a single break. The
    // normal path ends in the return inside the block, so code after the block runs only after a
    // break.
    missingId: {
      // id is set before each lookup, so at any break it holds the id just searched for. Checks
      // run in field order and stop at the first absent view: with both FPVIsOpen and save
      // missing, only FPVIsOpen is reported.
      id = R.id.FPVIsOpen;
      // findChildViewById returns null when no view with the id is found, which takes the break.
      // The assignment to ImageView casts the result, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-id path.
      ImageView FPVIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (FPVIsOpen == null) {
        break missingId;
      }

      id = R.id.FPVLay;
      PercentRelativeLayout FPVLay = ViewBindings.findChildViewById(rootView, id);
      if (FPVLay == null) {
        break missingId;
      }

      id = R.id.ProgressLevel0;
      ProgressBar ProgressLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevel0 == null) {
        break missingId;
      }

      id = R.id.ProgressLevel1;
      ProgressBar ProgressLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevel1 == null) {
        break missingId;
      }

      id = R.id.ProgressLevel2;
      ProgressBar ProgressLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevel2 == null) {
        break missingId;
      }

      id = R.id.ProgressLevelLin0;
      LinearLayout ProgressLevelLin0 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevelLin0 == null) {
        break missingId;
      }

      id = R.id.ProgressLevelLin1;
      LinearLayout ProgressLevelLin1 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevelLin1 == null) {
        break missingId;
      }

      id = R.id.ProgressLevelLin2;
      LinearLayout ProgressLevelLin2 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLevelLin2 == null) {
        break missingId;
      }

      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideo1;
      AppCompatTextView btnAvoidanceVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideo1 == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideo2;
      AppCompatTextView btnAvoidanceVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideo2 == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideo3;
      AppCompatTextView btnAvoidanceVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideo3 == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideo4;
      AppCompatTextView btnAvoidanceVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideo4 == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideo5;
      AppCompatTextView btnAvoidanceVideo5 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideo5 == null) {
        break missingId;
      }

      id = R.id.btnAvoidanceVideoClose;
      AppCompatTextView btnAvoidanceVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAvoidanceVideoClose == null) {
        break missingId;
      }

      id = R.id.channal1;
      AppCompatTextView channal1 = ViewBindings.findChildViewById(rootView, id);
      if (channal1 == null) {
        break missingId;
      }

      id = R.id.channal10;
      AppCompatTextView channal10 = ViewBindings.findChildViewById(rootView, id);
      if (channal10 == null) {
        break missingId;
      }

      id = R.id.channal11;
      AppCompatTextView channal11 = ViewBindings.findChildViewById(rootView, id);
      if (channal11 == null) {
        break missingId;
      }

      // Looks up channal_12 but stores the result in channal12. If this id is absent, the
      // exception message contains channal_12, not the field name.
      id = R.id.channal_12;
      AppCompatTextView channal12 = ViewBindings.findChildViewById(rootView, id);
      if (channal12 == null) {
        break missingId;
      }

      id = R.id.channal13;
      AppCompatTextView channal13 = ViewBindings.findChildViewById(rootView, id);
      if (channal13 == null) {
        break missingId;
      }

      id = R.id.channal14;
      AppCompatTextView channal14 = ViewBindings.findChildViewById(rootView, id);
      if (channal14 == null) {
        break missingId;
      }

      id = R.id.channal2;
      AppCompatTextView channal2 = ViewBindings.findChildViewById(rootView, id);
      if (channal2 == null) {
        break missingId;
      }

      id = R.id.channal3;
      AppCompatTextView channal3 = ViewBindings.findChildViewById(rootView, id);
      if (channal3 == null) {
        break missingId;
      }

      id = R.id.channal4;
      AppCompatTextView channal4 = ViewBindings.findChildViewById(rootView, id);
      if (channal4 == null) {
        break missingId;
      }

      id = R.id.channal5;
      AppCompatTextView channal5 = ViewBindings.findChildViewById(rootView, id);
      if (channal5 == null) {
        break missingId;
      }

      id = R.id.channal6;
      AppCompatTextView channal6 = ViewBindings.findChildViewById(rootView, id);
      if (channal6 == null) {
        break missingId;
      }

      id = R.id.channal7;
      AppCompatTextView channal7 = ViewBindings.findChildViewById(rootView, id);
      if (channal7 == null) {
        break missingId;
      }

      id = R.id.channal8;
      AppCompatTextView channal8 = ViewBindings.findChildViewById(rootView, id);
      if (channal8 == null) {
        break missingId;
      }

      id = R.id.channal9;
      AppCompatTextView channal9 = ViewBindings.findChildViewById(rootView, id);
      if (channal9 == null) {
        break missingId;
      }

      id = R.id.ctrType;
      AppCompatTextView ctrType = ViewBindings.findChildViewById(rootView, id);
      if (ctrType == null) {
        break missingId;
      }

      id = R.id.fpvHD;
      ImageView fpvHD = ViewBindings.findChildViewById(rootView, id);
      if (fpvHD == null) {
        break missingId;
      }

      id = R.id.fpvHdModeProgress;
      ProgressBar fpvHdModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvHdModeProgress == null) {
        break missingId;
      }

      id = R.id.fpvLowLatencyBut;
      ImageView fpvLowLatencyBut = ViewBindings.findChildViewById(rootView, id);
      if (fpvLowLatencyBut == null) {
        break missingId;
      }

      id = R.id.fpvLowLatencyLay;
      PercentRelativeLayout fpvLowLatencyLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvLowLatencyLay == null) {
        break missingId;
      }

      id = R.id.fpvLowLatencyTip;
      AppCompatTextView fpvLowLatencyTip = ViewBindings.findChildViewById(rootView, id);
      if (fpvLowLatencyTip == null) {
        break missingId;
      }

      id = R.id.fpvModeContent;
      LinearLayout fpvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeContent == null) {
        break missingId;
      }

      id = R.id.fpvModeLay;
      PercentRelativeLayout fpvModeLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeLay == null) {
        break missingId;
      }

      id = R.id.fpvModeSwitch;
      RelativeLayout fpvModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeSwitch == null) {
        break missingId;
      }

      id = R.id.fpvModeTip;
      AppCompatTextView fpvModeTip = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeTip == null) {
        break missingId;
      }

      id = R.id.fpvModeTipContext;
      LinearLayout fpvModeTipContext = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeTipContext == null) {
        break missingId;
      }

      id = R.id.fpvSmoothModeProgress;
      ProgressBar fpvSmoothModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvSmoothModeProgress == null) {
        break missingId;
      }

      id = R.id.fpvTip;
      AppCompatTextView fpvTip = ViewBindings.findChildViewById(rootView, id);
      if (fpvTip == null) {
        break missingId;
      }

      id = R.id.fpvTypeLay;
      PercentRelativeLayout fpvTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvTypeLay == null) {
        break missingId;
      }

      id = R.id.fpvUHDModeProgress;
      ProgressBar fpvUHDModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvUHDModeProgress == null) {
        break missingId;
      }

      // The target type is plain View, so this step fails only when the id is absent, never
      // because of the view's class.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llChannelSetLay;
      PercentLinearLayout llChannelSetLay = ViewBindings.findChildViewById(rootView, id);
      if (llChannelSetLay == null) {
        break missingId;
      }

      id = R.id.llFPSmoothModeProgress;
      LinearLayout llFPSmoothModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llFPSmoothModeProgress == null) {
        break missingId;
      }

      id = R.id.llFPVHDModeProgress;
      LinearLayout llFPVHDModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llFPVHDModeProgress == null) {
        break missingId;
      }

      id = R.id.llFPVUHDModeProgress;
      LinearLayout llFPVUHDModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llFPVUHDModeProgress == null) {
        break missingId;
      }

      id = R.id.llSignalNubmer;
      LinearLayout llSignalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (llSignalNubmer == null) {
        break missingId;
      }

      // The cast requires the layout to declare MBarChart or a subclass under this id.
      id = R.id.mBarChart;
      MBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.pbAntiFlicker50hz;
      ProgressBar pbAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlicker50hz == null) {
        break missingId;
      }

      id = R.id.pbAntiFlicker60hz;
      ProgressBar pbAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlicker60hz == null) {
        break missingId;
      }

      id = R.id.pbAntiFlickerClose;
      ProgressBar pbAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlickerClose == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideo1;
      ProgressBar pbAvoidanceVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideo1 == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideo2;
      ProgressBar pbAvoidanceVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideo2 == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideo3;
      ProgressBar pbAvoidanceVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideo3 == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideo4;
      ProgressBar pbAvoidanceVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideo4 == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideo5;
      ProgressBar pbAvoidanceVideo5 = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideo5 == null) {
        break missingId;
      }

      id = R.id.pbAvoidanceVideoClose;
      ProgressBar pbAvoidanceVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (pbAvoidanceVideoClose == null) {
        break missingId;
      }

      id = R.id.powerStrategyClose;
      ProgressBar powerStrategyClose = ViewBindings.findChildViewById(rootView, id);
      if (powerStrategyClose == null) {
        break missingId;
      }

      id = R.id.rlAntiFlicker;
      RelativeLayout rlAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiFlicker == null) {
        break missingId;
      }

      id = R.id.rlAntiFlickerBtns;
      RelativeLayout rlAntiFlickerBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiFlickerBtns == null) {
        break missingId;
      }

      id = R.id.rlAvoidanceVideo;
      RelativeLayout rlAvoidanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAvoidanceVideo == null) {
        break missingId;
      }

      id = R.id.rlAvoidanceVideoBtns;
      RelativeLayout rlAvoidanceVideoBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlAvoidanceVideoBtns == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.rlPowerStrategy;
      RelativeLayout rlPowerStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rlPowerStrategy == null) {
        break missingId;
      }

      id = R.id.rlPowerStrategyLevel;
      RelativeLayout rlPowerStrategyLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlPowerStrategyLevel == null) {
        break missingId;
      }

      id = R.id.rlWifiCtrType;
      PercentRelativeLayout rlWifiCtrType = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiCtrType == null) {
        break missingId;
      }

      id = R.id.rlWifiSignalType;
      RelativeLayout rlWifiSignalType = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSignalType == null) {
        break missingId;
      }

      // save is typed TextView, so an AppCompatTextView here still passes, being a subclass.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setShow4GBut;
      ImageView setShow4GBut = ViewBindings.findChildViewById(rootView, id);
      if (setShow4GBut == null) {
        break missingId;
      }

      id = R.id.setShow4GLay;
      PercentRelativeLayout setShow4GLay = ViewBindings.findChildViewById(rootView, id);
      if (setShow4GLay == null) {
        break missingId;
      }

      id = R.id.setShow4GTip;
      AppCompatTextView setShow4GTip = ViewBindings.findChildViewById(rootView, id);
      if (setShow4GTip == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.signaGood;
      AppCompatTextView signaGood = ViewBindings.findChildViewById(rootView, id);
      if (signaGood == null) {
        break missingId;
      }

      id = R.id.signaGoodColor;
      View signaGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (signaGoodColor == null) {
        break missingId;
      }

      id = R.id.signalBad;
      AppCompatTextView signalBad = ViewBindings.findChildViewById(rootView, id);
      if (signalBad == null) {
        break missingId;
      }

      id = R.id.signalBadColor;
      View signalBadColor = ViewBindings.findChildViewById(rootView, id);
      if (signalBadColor == null) {
        break missingId;
      }

      id = R.id.signalCurrent;
      AppCompatTextView signalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrent == null) {
        break missingId;
      }

      id = R.id.signalCurrentColor;
      View signalCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrentColor == null) {
        break missingId;
      }

      id = R.id.signalNubmer;
      AppCompatTextView signalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (signalNubmer == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker50hz;
      AppCompatTextView tvAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker50hz == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker60hz;
      AppCompatTextView tvAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker60hz == null) {
        break missingId;
      }

      id = R.id.tvAntiFlickerClose;
      AppCompatTextView tvAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlickerClose == null) {
        break missingId;
      }

      id = R.id.tvAuthenCe;
      AppCompatTextView tvAuthenCe = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenCe == null) {
        break missingId;
      }

      id = R.id.tvAuthenFcc;
      AppCompatTextView tvAuthenFcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenFcc == null) {
        break missingId;
      }

      id = R.id.tvFpvHdMode;
      AppCompatTextView tvFpvHdMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvHdMode == null) {
        break missingId;
      }

      id = R.id.tvFpvSmoothMode;
      AppCompatTextView tvFpvSmoothMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvSmoothMode == null) {
        break missingId;
      }

      id = R.id.tvFpvUHDMode;
      AppCompatTextView tvFpvUHDMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvUHDMode == null) {
        break missingId;
      }

      id = R.id.tvPowerStrategyClose;
      AppCompatTextView tvPowerStrategyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStrategyClose == null) {
        break missingId;
      }

      id = R.id.tvPowerStrategyLevel0;
      AppCompatTextView tvPowerStrategyLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStrategyLevel0 == null) {
        break missingId;
      }

      id = R.id.tvPowerStrategyLevel1;
      AppCompatTextView tvPowerStrategyLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStrategyLevel1 == null) {
        break missingId;
      }

      id = R.id.tvPowerStrategyLevel2;
      AppCompatTextView tvPowerStrategyLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStrategyLevel2 == null) {
        break missingId;
      }

      id = R.id.tvWifiSignalType;
      AppCompatTextView tvWifiSignalType = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSignalType == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup found a view, so no constructor
      // argument is null.
      id = R.id.vFpvUHDMode;
      View vFpvUHDMode = ViewBindings.findChildViewById(rootView, id);
      if (vFpvUHDMode == null) {
        break missingId;
      }

      // None of the lookups above checks the root's class. A root that is not a LinearLayout
      // throws ClassCastException at this cast, after all children have been found. The arguments
      // must stay in the constructor's parameter order.
      return new FragmentSettingWifiSignalBinding((LinearLayout) rootView, FPVIsOpen, FPVLay,
          ProgressLevel0, ProgressLevel1, ProgressLevel2, ProgressLevelLin0, ProgressLevelLin1,
          ProgressLevelLin2, aircraftScrollView, btnAvoidanceVideo1, btnAvoidanceVideo2,
          btnAvoidanceVideo3, btnAvoidanceVideo4, btnAvoidanceVideo5, btnAvoidanceVideoClose,
          channal1, channal10, channal11, channal12, channal13, channal14, channal2, channal3,
          channal4, channal5, channal6, channal7, channal8, channal9, ctrType, fpvHD,
          fpvHdModeProgress, fpvLowLatencyBut, fpvLowLatencyLay, fpvLowLatencyTip, fpvModeContent,
          fpvModeLay, fpvModeSwitch, fpvModeTip, fpvModeTipContext, fpvSmoothModeProgress, fpvTip,
          fpvTypeLay, fpvUHDModeProgress, line1, line2, line3, llChannelSetLay,
          llFPSmoothModeProgress, llFPVHDModeProgress, llFPVUHDModeProgress, llSignalNubmer,
          mBarChart, pbAntiFlicker50hz, pbAntiFlicker60hz, pbAntiFlickerClose, pbAvoidanceVideo1,
          pbAvoidanceVideo2, pbAvoidanceVideo3, pbAvoidanceVideo4, pbAvoidanceVideo5,
          pbAvoidanceVideoClose, powerStrategyClose, rlAntiFlicker, rlAntiFlickerBtns,
          rlAvoidanceVideo, rlAvoidanceVideoBtns, rlHeadRoot, rlPowerStrategy, rlPowerStrategyLevel,
          rlWifiCtrType, rlWifiSignalType, save, setShow4GBut, setShow4GLay, setShow4GTip,
          settingBack, settingClose, settingTitle, signaGood, signaGoodColor, signalBad,
          signalBadColor, signalCurrent, signalCurrentColor, signalNubmer, tvAllDetele,
          tvAntiFlicker50hz, tvAntiFlicker60hz, tvAntiFlickerClose, tvAuthenCe, tvAuthenFcc,
          tvFpvHdMode, tvFpvSmoothMode, tvFpvUHDMode, tvPowerStrategyClose, tvPowerStrategyLevel0,
          tvPowerStrategyLevel1, tvPowerStrategyLevel2, tvWifiSignalType, vFpvUHDMode);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into a name of the form package:type/entry, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name. A layout mismatch therefore fails
    // at bind time, not later when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
