/*
 * Binds the views of the dialog_test_layout resource to typed, final fields so callers can reach
 * each view without doing their own lookups. A binding is created in one of two ways: either
 * inflate method inflates the resource and hands its root to bind, or a caller passes a root it
 * already inflated straight to bind. bind looks up every child ID in a fixed order, and only when
 * all of them are found does it call the private constructor, which stores the root and each view.
 * The first absent ID aborts the whole bind with a NullPointerException that names that ID, so a
 * returned binding never holds a null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.alretra3.R;

/**
 * Instances are immutable holders. Every field is final and set once, so a binding stays tied to
 * the single view tree it was built from. Inflating the layout again yields a new tree and needs a
 * new binding. The old binding's fields keep pointing at the old views and keep them reachable for
 * as long as the binding itself is referenced.
 */
public final class DialogTestLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields. It is the same object
   * bind received, cast to PercentRelativeLayout, so the layout's outermost element must be of
   * that type for bind to succeed.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Holds the first view bind resolves. If the layout lacks this ID, bind stops here before any
   * other ID is searched, and the error names this view.
   */
  @NonNull
  public final HorizontalScrollView air4GDataRoot;

  /**
   * Like each public field, this holds the view that bind found under the R.id constant of the
   * same name. The field, its local in bind and the resource ID share one spelling, so renaming
   * the ID in the layout means renaming the field and its lookup together.
   */
  @NonNull
  public final AppCompatTextView air4GDataTitle;

  /**
   * Holds a container rather than a leaf widget. Callers can add or remove its children at run
   * time, but the field itself keeps pointing to the same LinearLayout for the whole life of the
   * binding.
   */
  @NonNull
  public final LinearLayout airAttitudeData;

  @NonNull
  public final AppCompatTextView airCurrentMode;

  /**
   * One of three HorizontalScrollView fields, with air4GDataRoot and videoDataRoot. All three are
   * found by a search beneath the root, not by a fixed path, so their place in the tree can change
   * without touching bind as long as the ID and widget type stay the same.
   */
  @NonNull
  public final HorizontalScrollView airDataRoot;

  @NonNull
  public final AppCompatTextView airDataTitle;

  @NonNull
  public final AppCompatTextView airFrequencyBand;

  /**
   * Although it shares a prefix with airLogData2 and airLogData3 below, this one is an
   * AppCompatTextView while those two are LinearLayout containers. Code that handles them together
   * has to respect the differing types.
   */
  @NonNull
  public final AppCompatTextView airLogData;

  @NonNull
  public final LinearLayout airLogData2;

  @NonNull
  public final LinearLayout airLogData3;

  @NonNull
  public final LinearLayout airMeteringData;

  @NonNull
  public final LinearLayout airSignalData;

  @NonNull
  public final LinearLayout airUpdateData;

  /**
   * Distinct from airLogData2 above. The names differ in letter case, and resource IDs are
   * case-sensitive identifiers, so each one resolves to its own view and its own field.
   */
  @NonNull
  public final AppCompatTextView airlog2;

  @NonNull
  public final ImageView allUpdate;

  @NonNull
  public final AppCompatTextView allUpdateText;

  /**
   * One of several PercentRelativeLayout fields besides the root. Each is a separate nested
   * container found by ID, never the root itself, because the child search looks beneath the root
   * and not at it.
   */
  @NonNull
  public final PercentRelativeLayout avoidingDataRoot;

  @NonNull
  public final AppCompatTextView avoidingDataTitle;

  @NonNull
  public final AppCompatTextView batPowerStatus;

  @NonNull
  public final AppCompatTextView bzOBSFInfo;

  @NonNull
  public final ImageView campicSet;

  @NonNull
  public final ImageView closeDC;

  /**
   * bind only locates this Spinner and attaches no adapter or listener. Whatever it shows and
   * reports comes from the layout attributes or from code that uses this field after binding.
   */
  @NonNull
  public final Spinner cpuSpinner;

  @NonNull
  public final AppCompatTextView currentSignal;

  @NonNull
  public final ImageView daikuanData;

  @NonNull
  public final PercentRelativeLayout detectDataRoot;

  @NonNull
  public final AppCompatTextView detectDataTitle;

  @NonNull
  public final LinearLayout detectLay2;

  @NonNull
  public final AppCompatTextView detectLog;

  @NonNull
  public final AppCompatTextView detectLog2;

  @NonNull
  public final AppCompatTextView detectLog3;

  @NonNull
  public final AppCompatTextView detectLog4;

  @NonNull
  public final AppCompatTextView detectLog5;

  @NonNull
  public final AppCompatTextView detectLog6;

  @NonNull
  public final AppCompatTextView detectLog7;

  /**
   * Unlike detectLog through detectLog7, which are text views, this member of the numbered series
   * is an ImageView, so text calls made on the others do not apply to it.
   */
  @NonNull
  public final ImageView detectLog8;

  @NonNull
  public final ImageView detectTest;

  /**
   * The only EditText in the binding. bind sets no initial text and no input filter, so reading it
   * through this field returns whatever the layout or the user put there.
   */
  @NonNull
  public final EditText detetTime;

  @NonNull
  public final AppCompatTextView detetTimeBt;

  @NonNull
  public final LinearLayout diciLay;

  @NonNull
  public final LinearLayout eleData;

  /**
   * fb23g, fb24g and fb58g are separate text views with their own IDs. bind resolves them in that
   * order, so if more than one is absent, the error names the earliest absent one.
   */
  @NonNull
  public final AppCompatTextView fb23g;

  @NonNull
  public final AppCompatTextView fb24g;

  @NonNull
  public final AppCompatTextView fb58g;

  @NonNull
  public final ImageView flyLog;

  @NonNull
  public final LinearLayout flyLogData;

  @NonNull
  public final PercentRelativeLayout flyLogDataRoot;

  @NonNull
  public final AppCompatTextView flyLogDataTitle;

  @NonNull
  public final LinearLayout flyLogLay;

  @NonNull
  public final ImageView focusUpdate;

  @NonNull
  public final AppCompatTextView focusUpdateTest;

  @NonNull
  public final AppCompatTextView fpv4GRateInfo;

  @NonNull
  public final AppCompatTextView fpvRateInfo;

  @NonNull
  public final AppCompatTextView fpvSignalInfo;

  @NonNull
  public final LinearLayout frequencyData;

  @NonNull
  public final ImageView frequencyTest;

  @NonNull
  public final AppCompatTextView g4Info;

  @NonNull
  public final AppCompatTextView goDevMode;

  @NonNull
  public final AppCompatTextView goTestMode;

  @NonNull
  public final AppCompatTextView gpsLog;

  @NonNull
  public final AppCompatTextView h24g;

  @NonNull
  public final AppCompatTextView h58g;

  @NonNull
  public final AppCompatTextView hilstateAttiQuatLog;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final AppCompatTextView itImageInfo;

  /**
   * The only field typed as a plain RelativeLayout. The element under this ID must be a
   * RelativeLayout or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout itLogData;

  @NonNull
  public final LinearLayout ll23G24GInfo;

  @NonNull
  public final LinearLayout llSwitch23G24G;

  /**
   * Typed with the library's StickyScrollView class. The element under this ID must be that class
   * or a subclass; a plain scroll view there would be found by the search and then fail the cast
   * in bind.
   */
  @NonNull
  public final StickyScrollView logLay;

  @NonNull
  public final ImageView mainCameSet;

  @NonNull
  public final LinearLayout modeData;

  @NonNull
  public final ImageView newITSurround;

  @NonNull
  public final ImageView newVSurroundDelay;

  @NonNull
  public final LinearLayout otherData;

  @NonNull
  public final PercentRelativeLayout otherDataRoot;

  @NonNull
  public final AppCompatTextView otherDataTitle;

  @NonNull
  public final ImageView realDataSet;

  /**
   * A LinearLayout, separate from the text view tvRealDataShow further down. The two names overlap
   * but are bound to different IDs and different widget types.
   */
  @NonNull
  public final LinearLayout realDataShow;

  @NonNull
  public final AppCompatTextView recordState;

  @NonNull
  public final AppCompatTextView relayFrequencyBand;

  @NonNull
  public final PercentRelativeLayout remoteDataRoot;

  @NonNull
  public final AppCompatTextView remoteDataTitle;

  @NonNull
  public final AppCompatTextView remoteLog;

  @NonNull
  public final PercentRelativeLayout rockerDataRoot;

  @NonNull
  public final AppCompatTextView rockerDataTitle;

  @NonNull
  public final AppCompatTextView rocketData;

  @NonNull
  public final AppCompatTextView rollData;

  /**
   * Despite the root prefix, this is a LinearLayout child found by ID. It is not the binding's
   * root, which getRoot returns.
   */
  @NonNull
  public final LinearLayout rootItImageInfo;

  @NonNull
  public final AppCompatTextView saveStartBt;

  @NonNull
  public final AppCompatTextView saveStopBt;

  @NonNull
  public final AppCompatTextView send4gRocker;

  @NonNull
  public final ImageView showFPV;

  @NonNull
  public final ImageView showRocket;

  @NonNull
  public final ImageView showVerticalScreen;

  @NonNull
  public final AppCompatTextView smartDetectStatus;

  @NonNull
  public final AppCompatTextView sysTime;

  @NonNull
  public final LinearLayout testBtnRoot;

  @NonNull
  public final LinearLayout testData;

  @NonNull
  public final AppCompatTextView testLog;

  @NonNull
  public final LinearLayout tofData;

  @NonNull
  public final AppCompatTextView tofTestInfo;

  @NonNull
  public final AppCompatTextView tvBarometer;

  @NonNull
  public final AppCompatTextView tvDeviceLocation;

  @NonNull
  public final AppCompatTextView tvEle1;

  @NonNull
  public final AppCompatTextView tvEle2;

  @NonNull
  public final AppCompatTextView tvEle3;

  @NonNull
  public final AppCompatTextView tvEle4;

  @NonNull
  public final AppCompatTextView tvLightFlow;

  @NonNull
  public final AppCompatTextView tvMeteringInfo;

  @NonNull
  public final AppCompatTextView tvMeteringTitle;

  @NonNull
  public final AppCompatTextView tvPitch;

  @NonNull
  public final AppCompatTextView tvRealDataShow;

  @NonNull
  public final AppCompatTextView tvRoll;

  @NonNull
  public final AppCompatTextView tvTOF;

  @NonNull
  public final AppCompatTextView tvVideoInfo;

  @NonNull
  public final AppCompatTextView tvYaw;

  /**
   * The second Spinner, resolved independently of cpuSpinner. The two share no adapter or
   * selection state through this binding.
   */
  @NonNull
  public final Spinner txSpinner;

  @NonNull
  public final PercentRelativeLayout upgradeDataRoot;

  @NonNull
  public final AppCompatTextView upgradeDataTitle;

  @NonNull
  public final AppCompatTextView usbReCon;

  @NonNull
  public final HorizontalScrollView videoDataRoot;

  @NonNull
  public final AppCompatTextView videoDataTitle;

  @NonNull
  public final AppCompatTextView videoInfoAllSet;

  /**
   * An ImageView, while videoInfoAllSet just above is a text view. The names are alike, but each
   * maps to its own ID and type.
   */
  @NonNull
  public final ImageView videoInfoSet;

  @NonNull
  public final LinearLayout videoInfoSetRoot;

  /**
   * The final field and the final lookup in bind. A layout that lacks only this view still runs
   * every earlier lookup before the bind fails on it.
   */
  @NonNull
  public final AppCompatTextView ytTemperatrue;

  /**
   * Private, so bind is the only path that creates a binding, and every argument has already
   * passed its null check. The parameter order must match the argument list at the end of bind
   * exactly. Many neighbouring parameters share a type, so a swapped pair would still compile and
   * would bind the wrong views.
   */
  private DialogTestLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull HorizontalScrollView air4GDataRoot, @NonNull AppCompatTextView air4GDataTitle,
      @NonNull LinearLayout airAttitudeData, @NonNull AppCompatTextView airCurrentMode,
      @NonNull HorizontalScrollView airDataRoot, @NonNull AppCompatTextView airDataTitle,
      @NonNull AppCompatTextView airFrequencyBand, @NonNull AppCompatTextView airLogData,
      @NonNull LinearLayout airLogData2, @NonNull LinearLayout airLogData3,
      @NonNull LinearLayout airMeteringData, @NonNull LinearLayout airSignalData,
      @NonNull LinearLayout airUpdateData, @NonNull AppCompatTextView airlog2,
      @NonNull ImageView allUpdate, @NonNull AppCompatTextView allUpdateText,
      @NonNull PercentRelativeLayout avoidingDataRoot, @NonNull AppCompatTextView avoidingDataTitle,
      @NonNull AppCompatTextView batPowerStatus, @NonNull AppCompatTextView bzOBSFInfo,
      @NonNull ImageView campicSet, @NonNull ImageView closeDC, @NonNull Spinner cpuSpinner,
      @NonNull AppCompatTextView currentSignal, @NonNull ImageView daikuanData,
      @NonNull PercentRelativeLayout detectDataRoot, @NonNull AppCompatTextView detectDataTitle,
      @NonNull LinearLayout detectLay2, @NonNull AppCompatTextView detectLog,
      @NonNull AppCompatTextView detectLog2, @NonNull AppCompatTextView detectLog3,
      @NonNull AppCompatTextView detectLog4, @NonNull AppCompatTextView detectLog5,
      @NonNull AppCompatTextView detectLog6, @NonNull AppCompatTextView detectLog7,
      @NonNull ImageView detectLog8, @NonNull ImageView detectTest, @NonNull EditText detetTime,
      @NonNull AppCompatTextView detetTimeBt, @NonNull LinearLayout diciLay,
      @NonNull LinearLayout eleData, @NonNull AppCompatTextView fb23g,
      @NonNull AppCompatTextView fb24g, @NonNull AppCompatTextView fb58g, @NonNull ImageView flyLog,
      @NonNull LinearLayout flyLogData, @NonNull PercentRelativeLayout flyLogDataRoot,
      @NonNull AppCompatTextView flyLogDataTitle, @NonNull LinearLayout flyLogLay,
      @NonNull ImageView focusUpdate, @NonNull AppCompatTextView focusUpdateTest,
      @NonNull AppCompatTextView fpv4GRateInfo, @NonNull AppCompatTextView fpvRateInfo,
      @NonNull AppCompatTextView fpvSignalInfo, @NonNull LinearLayout frequencyData,
      @NonNull ImageView frequencyTest, @NonNull AppCompatTextView g4Info,
      @NonNull AppCompatTextView goDevMode, @NonNull AppCompatTextView goTestMode,
      @NonNull AppCompatTextView gpsLog, @NonNull AppCompatTextView h24g,
      @NonNull AppCompatTextView h58g, @NonNull AppCompatTextView hilstateAttiQuatLog,
      @NonNull ImageView imgCloseDialog, @NonNull AppCompatTextView itImageInfo,
      @NonNull RelativeLayout itLogData, @NonNull LinearLayout ll23G24GInfo,
      @NonNull LinearLayout llSwitch23G24G, @NonNull StickyScrollView logLay,
      @NonNull ImageView mainCameSet, @NonNull LinearLayout modeData,
      @NonNull ImageView newITSurround, @NonNull ImageView newVSurroundDelay,
      @NonNull LinearLayout otherData, @NonNull PercentRelativeLayout otherDataRoot,
      @NonNull AppCompatTextView otherDataTitle, @NonNull ImageView realDataSet,
      @NonNull LinearLayout realDataShow, @NonNull AppCompatTextView recordState,
      @NonNull AppCompatTextView relayFrequencyBand, @NonNull PercentRelativeLayout remoteDataRoot,
      @NonNull AppCompatTextView remoteDataTitle, @NonNull AppCompatTextView remoteLog,
      @NonNull PercentRelativeLayout rockerDataRoot, @NonNull AppCompatTextView rockerDataTitle,
      @NonNull AppCompatTextView rocketData, @NonNull AppCompatTextView rollData,
      @NonNull LinearLayout rootItImageInfo, @NonNull AppCompatTextView saveStartBt,
      @NonNull AppCompatTextView saveStopBt, @NonNull AppCompatTextView send4gRocker,
      @NonNull ImageView showFPV, @NonNull ImageView showRocket,
      @NonNull ImageView showVerticalScreen, @NonNull AppCompatTextView smartDetectStatus,
      @NonNull AppCompatTextView sysTime, @NonNull LinearLayout testBtnRoot,
      @NonNull LinearLayout testData, @NonNull AppCompatTextView testLog,
      @NonNull LinearLayout tofData, @NonNull AppCompatTextView tofTestInfo,
      @NonNull AppCompatTextView tvBarometer, @NonNull AppCompatTextView tvDeviceLocation,
      @NonNull AppCompatTextView tvEle1, @NonNull AppCompatTextView tvEle2,
      @NonNull AppCompatTextView tvEle3, @NonNull AppCompatTextView tvEle4,
      @NonNull AppCompatTextView tvLightFlow, @NonNull AppCompatTextView tvMeteringInfo,
      @NonNull AppCompatTextView tvMeteringTitle, @NonNull AppCompatTextView tvPitch,
      @NonNull AppCompatTextView tvRealDataShow, @NonNull AppCompatTextView tvRoll,
      @NonNull AppCompatTextView tvTOF, @NonNull AppCompatTextView tvVideoInfo,
      @NonNull AppCompatTextView tvYaw, @NonNull Spinner txSpinner,
      @NonNull PercentRelativeLayout upgradeDataRoot, @NonNull AppCompatTextView upgradeDataTitle,
      @NonNull AppCompatTextView usbReCon, @NonNull HorizontalScrollView videoDataRoot,
      @NonNull AppCompatTextView videoDataTitle, @NonNull AppCompatTextView videoInfoAllSet,
      @NonNull ImageView videoInfoSet, @NonNull LinearLayout videoInfoSetRoot,
      @NonNull AppCompatTextView ytTemperatrue) {
    // Plain assignments with no copying and no checks; the constructor relies on bind's null
    // checks. The @NonNull marks are annotations for tooling and are not enforced at run time, so
    // a direct call with a null argument would store that null.
    this.rootView = rootView;
    this.air4GDataRoot = air4GDataRoot;
    this.air4GDataTitle = air4GDataTitle;
    this.airAttitudeData = airAttitudeData;
    this.airCurrentMode = airCurrentMode;
    this.airDataRoot = airDataRoot;
    this.airDataTitle = airDataTitle;
    this.airFrequencyBand = airFrequencyBand;
    this.airLogData = airLogData;
    this.airLogData2 = airLogData2;
    this.airLogData3 = airLogData3;
    this.airMeteringData = airMeteringData;
    this.airSignalData = airSignalData;
    this.airUpdateData = airUpdateData;
    this.airlog2 = airlog2;
    this.allUpdate = allUpdate;
    this.allUpdateText = allUpdateText;
    this.avoidingDataRoot = avoidingDataRoot;
    this.avoidingDataTitle = avoidingDataTitle;
    this.batPowerStatus = batPowerStatus;
    this.bzOBSFInfo = bzOBSFInfo;
    this.campicSet = campicSet;
    this.closeDC = closeDC;
    this.cpuSpinner = cpuSpinner;
    this.currentSignal = currentSignal;
    this.daikuanData = daikuanData;
    this.detectDataRoot = detectDataRoot;
    this.detectDataTitle = detectDataTitle;
    this.detectLay2 = detectLay2;
    this.detectLog = detectLog;
    this.detectLog2 = detectLog2;
    this.detectLog3 = detectLog3;
    this.detectLog4 = detectLog4;
    this.detectLog5 = detectLog5;
    this.detectLog6 = detectLog6;
    this.detectLog7 = detectLog7;
    this.detectLog8 = detectLog8;
    this.detectTest = detectTest;
    this.detetTime = detetTime;
    this.detetTimeBt = detetTimeBt;
    this.diciLay = diciLay;
    this.eleData = eleData;
    this.fb23g = fb23g;
    this.fb24g = fb24g;
    this.fb58g = fb58g;
    this.flyLog = flyLog;
    this.flyLogData = flyLogData;
    this.flyLogDataRoot = flyLogDataRoot;
    this.flyLogDataTitle = flyLogDataTitle;
    this.flyLogLay = flyLogLay;
    this.focusUpdate = focusUpdate;
    this.focusUpdateTest = focusUpdateTest;
    this.fpv4GRateInfo = fpv4GRateInfo;
    this.fpvRateInfo = fpvRateInfo;
    this.fpvSignalInfo = fpvSignalInfo;
    this.frequencyData = frequencyData;
    this.frequencyTest = frequencyTest;
    this.g4Info = g4Info;
    this.goDevMode = goDevMode;
    this.goTestMode = goTestMode;
    this.gpsLog = gpsLog;
    this.h24g = h24g;
    this.h58g = h58g;
    this.hilstateAttiQuatLog = hilstateAttiQuatLog;
    this.imgCloseDialog = imgCloseDialog;
    this.itImageInfo = itImageInfo;
    this.itLogData = itLogData;
    this.ll23G24GInfo = ll23G24GInfo;
    this.llSwitch23G24G = llSwitch23G24G;
    this.logLay = logLay;
    this.mainCameSet = mainCameSet;
    this.modeData = modeData;
    this.newITSurround = newITSurround;
    this.newVSurroundDelay = newVSurroundDelay;
    this.otherData = otherData;
    this.otherDataRoot = otherDataRoot;
    this.otherDataTitle = otherDataTitle;
    this.realDataSet = realDataSet;
    this.realDataShow = realDataShow;
    this.recordState = recordState;
    this.relayFrequencyBand = relayFrequencyBand;
    this.remoteDataRoot = remoteDataRoot;
    this.remoteDataTitle = remoteDataTitle;
    this.remoteLog = remoteLog;
    this.rockerDataRoot = rockerDataRoot;
    this.rockerDataTitle = rockerDataTitle;
    this.rocketData = rocketData;
    this.rollData = rollData;
    this.rootItImageInfo = rootItImageInfo;
    this.saveStartBt = saveStartBt;
    this.saveStopBt = saveStopBt;
    this.send4gRocker = send4gRocker;
    this.showFPV = showFPV;
    this.showRocket = showRocket;
    this.showVerticalScreen = showVerticalScreen;
    this.smartDetectStatus = smartDetectStatus;
    this.sysTime = sysTime;
    this.testBtnRoot = testBtnRoot;
    this.testData = testData;
    this.testLog = testLog;
    this.tofData = tofData;
    this.tofTestInfo = tofTestInfo;
    this.tvBarometer = tvBarometer;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvEle1 = tvEle1;
    this.tvEle2 = tvEle2;
    this.tvEle3 = tvEle3;
    this.tvEle4 = tvEle4;
    this.tvLightFlow = tvLightFlow;
    this.tvMeteringInfo = tvMeteringInfo;
    this.tvMeteringTitle = tvMeteringTitle;
    this.tvPitch = tvPitch;
    this.tvRealDataShow = tvRealDataShow;
    this.tvRoll = tvRoll;
    this.tvTOF = tvTOF;
    this.tvVideoInfo = tvVideoInfo;
    this.tvYaw = tvYaw;
    this.txSpinner = txSpinner;
    this.upgradeDataRoot = upgradeDataRoot;
    this.upgradeDataTitle = upgradeDataTitle;
    this.usbReCon = usbReCon;
    this.videoDataRoot = videoDataRoot;
    this.videoDataTitle = videoDataTitle;
    this.videoInfoAllSet = videoInfoAllSet;
    this.videoInfoSet = videoInfoSet;
    this.videoInfoSetRoot = videoInfoSetRoot;
    this.ytTemperatrue = ytTemperatrue;
  }

  /**
   * Overrides the ViewBinding method, which declares View, with the narrower PercentRelativeLayout
   * return type. Java allows this covariant return, so callers get the concrete type without a
   * cast. It returns the stored view itself, and repeated calls give the same object.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater has nothing to
   * build layout params from, so the layout_ attributes on the outermost element are not applied
   * to the root. It gets params only when a caller adds it to a container.
   */
  @NonNull
  public static DialogTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the code calls a
   * method on parent to add the root. When parent is given but attachToParent is false, parent
   * only shapes the root's layout params and the root stays detached.
   */
  @NonNull
  public static DialogTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller asked to attach, makes inflate return the layout's
    // own root rather than parent, and bind needs that root. A non-null parent still lets the
    // inflater build layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.dialog_test_layout, parent, false);
    if (attachToParent) {
      // Adding the root after inflating gives the same final tree as inflating with attach set to
      // true, but keeps root as the view passed to bind. addView keeps the layout params the
      // inflater already set on root.
      parent.addView(root);
    }
    // The lookups happen here, after any attach. If an ID is missing, the exception is thrown
    // after root may already sit inside parent, and no binding is returned for those views.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one a caller inflated another way.
   * It either returns a fully populated binding or throws; it never returns null or a partial
   * binding. The lookups only read the tree, so a thrown exception leaves the views as they were.
   */
  @NonNull
  public static DialogTestLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it. Each step
    // sets it before its lookup, so after a break it holds the ID that was not found.
    int id;
    // The labeled block gives a single exit for failure. Any failed lookup jumps with break to
    // just past the block, skipping the return, and reaches the throw at the end. The success path
    // leaves only through the return inside the block, so the code after the block runs only after
    // a break.
    missingId: {
      // Lookups run sorted by field name, and that order decides which ID the error reports. For
      // example, if both air4GDataTitle and tvYaw are absent, the break happens at air4GDataTitle
      // and tvYaw is never searched.
      id = R.id.air4GDataRoot;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the ID. Its generic result is cast to HorizontalScrollView at this assignment, so a view
      // of another type under the ID throws ClassCastException instead of reaching the null check.
      HorizontalScrollView air4GDataRoot = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole bind at once. No later view is looked up and no binding
      // object is created.
      if (air4GDataRoot == null) {
        break missingId;
      }

      // Setting id again before each lookup is what lets the error name the right view. Without
      // this line, a missing air4GDataTitle would be reported under the previous ID,
      // air4GDataRoot.
      id = R.id.air4GDataTitle;
      AppCompatTextView air4GDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (air4GDataTitle == null) {
        break missingId;
      }

      id = R.id.airAttitudeData;
      LinearLayout airAttitudeData = ViewBindings.findChildViewById(rootView, id);
      if (airAttitudeData == null) {
        break missingId;
      }

      id = R.id.airCurrentMode;
      AppCompatTextView airCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (airCurrentMode == null) {
        break missingId;
      }

      id = R.id.airDataRoot;
      HorizontalScrollView airDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (airDataRoot == null) {
        break missingId;
      }

      id = R.id.airDataTitle;
      AppCompatTextView airDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (airDataTitle == null) {
        break missingId;
      }

      id = R.id.airFrequencyBand;
      AppCompatTextView airFrequencyBand = ViewBindings.findChildViewById(rootView, id);
      if (airFrequencyBand == null) {
        break missingId;
      }

      id = R.id.airLogData;
      AppCompatTextView airLogData = ViewBindings.findChildViewById(rootView, id);
      if (airLogData == null) {
        break missingId;
      }

      id = R.id.airLogData2;
      LinearLayout airLogData2 = ViewBindings.findChildViewById(rootView, id);
      if (airLogData2 == null) {
        break missingId;
      }

      id = R.id.airLogData3;
      LinearLayout airLogData3 = ViewBindings.findChildViewById(rootView, id);
      if (airLogData3 == null) {
        break missingId;
      }

      id = R.id.airMeteringData;
      LinearLayout airMeteringData = ViewBindings.findChildViewById(rootView, id);
      if (airMeteringData == null) {
        break missingId;
      }

      id = R.id.airSignalData;
      LinearLayout airSignalData = ViewBindings.findChildViewById(rootView, id);
      if (airSignalData == null) {
        break missingId;
      }

      id = R.id.airUpdateData;
      LinearLayout airUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (airUpdateData == null) {
        break missingId;
      }

      id = R.id.airlog2;
      AppCompatTextView airlog2 = ViewBindings.findChildViewById(rootView, id);
      if (airlog2 == null) {
        break missingId;
      }

      id = R.id.allUpdate;
      ImageView allUpdate = ViewBindings.findChildViewById(rootView, id);
      if (allUpdate == null) {
        break missingId;
      }

      id = R.id.allUpdateText;
      AppCompatTextView allUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateText == null) {
        break missingId;
      }

      // Nested containers such as this one are searched the same way as leaf widgets. Finding it
      // does not limit later lookups to its subtree, because each search starts again from
      // rootView.
      id = R.id.avoidingDataRoot;
      PercentRelativeLayout avoidingDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (avoidingDataRoot == null) {
        break missingId;
      }

      id = R.id.avoidingDataTitle;
      AppCompatTextView avoidingDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (avoidingDataTitle == null) {
        break missingId;
      }

      id = R.id.batPowerStatus;
      AppCompatTextView batPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (batPowerStatus == null) {
        break missingId;
      }

      id = R.id.bzOBSFInfo;
      AppCompatTextView bzOBSFInfo = ViewBindings.findChildViewById(rootView, id);
      if (bzOBSFInfo == null) {
        break missingId;
      }

      id = R.id.campicSet;
      ImageView campicSet = ViewBindings.findChildViewById(rootView, id);
      if (campicSet == null) {
        break missingId;
      }

      id = R.id.closeDC;
      ImageView closeDC = ViewBindings.findChildViewById(rootView, id);
      if (closeDC == null) {
        break missingId;
      }

      // The Spinner is only located here. Its type is checked by the cast at this assignment, and
      // its contents are left unchanged.
      id = R.id.cpuSpinner;
      Spinner cpuSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cpuSpinner == null) {
        break missingId;
      }

      id = R.id.currentSignal;
      AppCompatTextView currentSignal = ViewBindings.findChildViewById(rootView, id);
      if (currentSignal == null) {
        break missingId;
      }

      id = R.id.daikuanData;
      ImageView daikuanData = ViewBindings.findChildViewById(rootView, id);
      if (daikuanData == null) {
        break missingId;
      }

      // Each search walks the tree from rootView again. Calling bind a second time on the same
      // tree repeats every search and returns a new binding whose fields point to the same views.
      id = R.id.detectDataRoot;
      PercentRelativeLayout detectDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (detectDataRoot == null) {
        break missingId;
      }

      id = R.id.detectDataTitle;
      AppCompatTextView detectDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (detectDataTitle == null) {
        break missingId;
      }

      id = R.id.detectLay2;
      LinearLayout detectLay2 = ViewBindings.findChildViewById(rootView, id);
      if (detectLay2 == null) {
        break missingId;
      }

      id = R.id.detectLog;
      AppCompatTextView detectLog = ViewBindings.findChildViewById(rootView, id);
      if (detectLog == null) {
        break missingId;
      }

      id = R.id.detectLog2;
      AppCompatTextView detectLog2 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog2 == null) {
        break missingId;
      }

      id = R.id.detectLog3;
      AppCompatTextView detectLog3 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog3 == null) {
        break missingId;
      }

      id = R.id.detectLog4;
      AppCompatTextView detectLog4 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog4 == null) {
        break missingId;
      }

      id = R.id.detectLog5;
      AppCompatTextView detectLog5 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog5 == null) {
        break missingId;
      }

      id = R.id.detectLog6;
      AppCompatTextView detectLog6 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog6 == null) {
        break missingId;
      }

      id = R.id.detectLog7;
      AppCompatTextView detectLog7 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog7 == null) {
        break missingId;
      }

      // Part of the same numbered series as the text views above, but looked up as an ImageView.
      // If the layout put a text view under this ID, the assignment would throw ClassCastException
      // rather than the missing-view error.
      id = R.id.detectLog8;
      ImageView detectLog8 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog8 == null) {
        break missingId;
      }

      id = R.id.detectTest;
      ImageView detectTest = ViewBindings.findChildViewById(rootView, id);
      if (detectTest == null) {
        break missingId;
      }

      // Found as an EditText. Its content is read by whoever holds the binding; bind does not look
      // at the text.
      id = R.id.detetTime;
      EditText detetTime = ViewBindings.findChildViewById(rootView, id);
      if (detetTime == null) {
        break missingId;
      }

      id = R.id.detetTimeBt;
      AppCompatTextView detetTimeBt = ViewBindings.findChildViewById(rootView, id);
      if (detetTimeBt == null) {
        break missingId;
      }

      id = R.id.diciLay;
      LinearLayout diciLay = ViewBindings.findChildViewById(rootView, id);
      if (diciLay == null) {
        break missingId;
      }

      id = R.id.eleData;
      LinearLayout eleData = ViewBindings.findChildViewById(rootView, id);
      if (eleData == null) {
        break missingId;
      }

      id = R.id.fb23g;
      AppCompatTextView fb23g = ViewBindings.findChildViewById(rootView, id);
      if (fb23g == null) {
        break missingId;
      }

      id = R.id.fb24g;
      AppCompatTextView fb24g = ViewBindings.findChildViewById(rootView, id);
      if (fb24g == null) {
        break missingId;
      }

      id = R.id.fb58g;
      AppCompatTextView fb58g = ViewBindings.findChildViewById(rootView, id);
      if (fb58g == null) {
        break missingId;
      }

      id = R.id.flyLog;
      ImageView flyLog = ViewBindings.findChildViewById(rootView, id);
      if (flyLog == null) {
        break missingId;
      }

      id = R.id.flyLogData;
      LinearLayout flyLogData = ViewBindings.findChildViewById(rootView, id);
      if (flyLogData == null) {
        break missingId;
      }

      id = R.id.flyLogDataRoot;
      PercentRelativeLayout flyLogDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (flyLogDataRoot == null) {
        break missingId;
      }

      id = R.id.flyLogDataTitle;
      AppCompatTextView flyLogDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (flyLogDataTitle == null) {
        break missingId;
      }

      id = R.id.flyLogLay;
      LinearLayout flyLogLay = ViewBindings.findChildViewById(rootView, id);
      if (flyLogLay == null) {
        break missingId;
      }

      id = R.id.focusUpdate;
      ImageView focusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (focusUpdate == null) {
        break missingId;
      }

      id = R.id.focusUpdateTest;
      AppCompatTextView focusUpdateTest = ViewBindings.findChildViewById(rootView, id);
      if (focusUpdateTest == null) {
        break missingId;
      }

      id = R.id.fpv4GRateInfo;
      AppCompatTextView fpv4GRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpv4GRateInfo == null) {
        break missingId;
      }

      id = R.id.fpvRateInfo;
      AppCompatTextView fpvRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpvRateInfo == null) {
        break missingId;
      }

      id = R.id.fpvSignalInfo;
      AppCompatTextView fpvSignalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpvSignalInfo == null) {
        break missingId;
      }

      id = R.id.frequencyData;
      LinearLayout frequencyData = ViewBindings.findChildViewById(rootView, id);
      if (frequencyData == null) {
        break missingId;
      }

      id = R.id.frequencyTest;
      ImageView frequencyTest = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTest == null) {
        break missingId;
      }

      id = R.id.g4Info;
      AppCompatTextView g4Info = ViewBindings.findChildViewById(rootView, id);
      if (g4Info == null) {
        break missingId;
      }

      id = R.id.goDevMode;
      AppCompatTextView goDevMode = ViewBindings.findChildViewById(rootView, id);
      if (goDevMode == null) {
        break missingId;
      }

      id = R.id.goTestMode;
      AppCompatTextView goTestMode = ViewBindings.findChildViewById(rootView, id);
      if (goTestMode == null) {
        break missingId;
      }

      id = R.id.gpsLog;
      AppCompatTextView gpsLog = ViewBindings.findChildViewById(rootView, id);
      if (gpsLog == null) {
        break missingId;
      }

      id = R.id.h24g;
      AppCompatTextView h24g = ViewBindings.findChildViewById(rootView, id);
      if (h24g == null) {
        break missingId;
      }

      id = R.id.h58g;
      AppCompatTextView h58g = ViewBindings.findChildViewById(rootView, id);
      if (h58g == null) {
        break missingId;
      }

      id = R.id.hilstateAttiQuatLog;
      AppCompatTextView hilstateAttiQuatLog = ViewBindings.findChildViewById(rootView, id);
      if (hilstateAttiQuatLog == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.itImageInfo;
      AppCompatTextView itImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (itImageInfo == null) {
        break missingId;
      }

      // The assignment requires a RelativeLayout or a subclass here. A different container under
      // this ID passes the search and then fails the cast.
      id = R.id.itLogData;
      RelativeLayout itLogData = ViewBindings.findChildViewById(rootView, id);
      if (itLogData == null) {
        break missingId;
      }

      id = R.id.ll23G24GInfo;
      LinearLayout ll23G24GInfo = ViewBindings.findChildViewById(rootView, id);
      if (ll23G24GInfo == null) {
        break missingId;
      }

      id = R.id.llSwitch23G24G;
      LinearLayout llSwitch23G24G = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch23G24G == null) {
        break missingId;
      }

      // The StickyScrollView type is checked here, after all the lookups before it have already
      // succeeded. A wrong type therefore surfaces only when the lookups reach this ID.
      id = R.id.logLay;
      StickyScrollView logLay = ViewBindings.findChildViewById(rootView, id);
      if (logLay == null) {
        break missingId;
      }

      id = R.id.mainCameSet;
      ImageView mainCameSet = ViewBindings.findChildViewById(rootView, id);
      if (mainCameSet == null) {
        break missingId;
      }

      id = R.id.modeData;
      LinearLayout modeData = ViewBindings.findChildViewById(rootView, id);
      if (modeData == null) {
        break missingId;
      }

      id = R.id.newITSurround;
      ImageView newITSurround = ViewBindings.findChildViewById(rootView, id);
      if (newITSurround == null) {
        break missingId;
      }

      id = R.id.newVSurroundDelay;
      ImageView newVSurroundDelay = ViewBindings.findChildViewById(rootView, id);
      if (newVSurroundDelay == null) {
        break missingId;
      }

      id = R.id.otherData;
      LinearLayout otherData = ViewBindings.findChildViewById(rootView, id);
      if (otherData == null) {
        break missingId;
      }

      // This container and otherData are resolved by separate IDs, and the binding records no
      // parent-child link between them. Moving otherData elsewhere in the layout needs no change
      // here, as long as it stays under rootView.
      id = R.id.otherDataRoot;
      PercentRelativeLayout otherDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (otherDataRoot == null) {
        break missingId;
      }

      id = R.id.otherDataTitle;
      AppCompatTextView otherDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherDataTitle == null) {
        break missingId;
      }

      id = R.id.realDataSet;
      ImageView realDataSet = ViewBindings.findChildViewById(rootView, id);
      if (realDataSet == null) {
        break missingId;
      }

      id = R.id.realDataShow;
      LinearLayout realDataShow = ViewBindings.findChildViewById(rootView, id);
      if (realDataShow == null) {
        break missingId;
      }

      id = R.id.recordState;
      AppCompatTextView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = R.id.relayFrequencyBand;
      AppCompatTextView relayFrequencyBand = ViewBindings.findChildViewById(rootView, id);
      if (relayFrequencyBand == null) {
        break missingId;
      }

      id = R.id.remoteDataRoot;
      PercentRelativeLayout remoteDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteDataRoot == null) {
        break missingId;
      }

      id = R.id.remoteDataTitle;
      AppCompatTextView remoteDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteDataTitle == null) {
        break missingId;
      }

      id = R.id.remoteLog;
      AppCompatTextView remoteLog = ViewBindings.findChildViewById(rootView, id);
      if (remoteLog == null) {
        break missingId;
      }

      id = R.id.rockerDataRoot;
      PercentRelativeLayout rockerDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (rockerDataRoot == null) {
        break missingId;
      }

      id = R.id.rockerDataTitle;
      AppCompatTextView rockerDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (rockerDataTitle == null) {
        break missingId;
      }

      id = R.id.rocketData;
      AppCompatTextView rocketData = ViewBindings.findChildViewById(rootView, id);
      if (rocketData == null) {
        break missingId;
      }

      id = R.id.rollData;
      AppCompatTextView rollData = ViewBindings.findChildViewById(rootView, id);
      if (rollData == null) {
        break missingId;
      }

      id = R.id.rootItImageInfo;
      LinearLayout rootItImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootItImageInfo == null) {
        break missingId;
      }

      // saveStartBt and saveStopBt are found independently. bind registers no click listeners, so
      // whatever happens when they are tapped is set up by code that uses the binding.
      id = R.id.saveStartBt;
      AppCompatTextView saveStartBt = ViewBindings.findChildViewById(rootView, id);
      if (saveStartBt == null) {
        break missingId;
      }

      id = R.id.saveStopBt;
      AppCompatTextView saveStopBt = ViewBindings.findChildViewById(rootView, id);
      if (saveStopBt == null) {
        break missingId;
      }

      id = R.id.send4gRocker;
      AppCompatTextView send4gRocker = ViewBindings.findChildViewById(rootView, id);
      if (send4gRocker == null) {
        break missingId;
      }

      id = R.id.showFPV;
      ImageView showFPV = ViewBindings.findChildViewById(rootView, id);
      if (showFPV == null) {
        break missingId;
      }

      id = R.id.showRocket;
      ImageView showRocket = ViewBindings.findChildViewById(rootView, id);
      if (showRocket == null) {
        break missingId;
      }

      id = R.id.showVerticalScreen;
      ImageView showVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (showVerticalScreen == null) {
        break missingId;
      }

      id = R.id.smartDetectStatus;
      AppCompatTextView smartDetectStatus = ViewBindings.findChildViewById(rootView, id);
      if (smartDetectStatus == null) {
        break missingId;
      }

      // If the layout repeated an ID, the search would return the first match it reaches and leave
      // the other view unbound. Each ID therefore has to be unique under the root for its field to
      // hold the intended view.
      id = R.id.sysTime;
      AppCompatTextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.testBtnRoot;
      LinearLayout testBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (testBtnRoot == null) {
        break missingId;
      }

      id = R.id.testData;
      LinearLayout testData = ViewBindings.findChildViewById(rootView, id);
      if (testData == null) {
        break missingId;
      }

      id = R.id.testLog;
      AppCompatTextView testLog = ViewBindings.findChildViewById(rootView, id);
      if (testLog == null) {
        break missingId;
      }

      id = R.id.tofData;
      LinearLayout tofData = ViewBindings.findChildViewById(rootView, id);
      if (tofData == null) {
        break missingId;
      }

      id = R.id.tofTestInfo;
      AppCompatTextView tofTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tofTestInfo == null) {
        break missingId;
      }

      id = R.id.tvBarometer;
      AppCompatTextView tvBarometer = ViewBindings.findChildViewById(rootView, id);
      if (tvBarometer == null) {
        break missingId;
      }

      id = R.id.tvDeviceLocation;
      AppCompatTextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      // tvEle1 to tvEle4 are four separate IDs looked up in numeric order. The digits are part of
      // the resource names, not an index, so the binding offers no array or loop over them.
      id = R.id.tvEle1;
      AppCompatTextView tvEle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle1 == null) {
        break missingId;
      }

      id = R.id.tvEle2;
      AppCompatTextView tvEle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle2 == null) {
        break missingId;
      }

      id = R.id.tvEle3;
      AppCompatTextView tvEle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle3 == null) {
        break missingId;
      }

      id = R.id.tvEle4;
      AppCompatTextView tvEle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle4 == null) {
        break missingId;
      }

      id = R.id.tvLightFlow;
      AppCompatTextView tvLightFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFlow == null) {
        break missingId;
      }

      id = R.id.tvMeteringInfo;
      AppCompatTextView tvMeteringInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeteringInfo == null) {
        break missingId;
      }

      id = R.id.tvMeteringTitle;
      AppCompatTextView tvMeteringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeteringTitle == null) {
        break missingId;
      }

      id = R.id.tvPitch;
      AppCompatTextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvRealDataShow;
      AppCompatTextView tvRealDataShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDataShow == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      AppCompatTextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvTOF;
      AppCompatTextView tvTOF = ViewBindings.findChildViewById(rootView, id);
      if (tvTOF == null) {
        break missingId;
      }

      id = R.id.tvVideoInfo;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvYaw;
      AppCompatTextView tvYaw = ViewBindings.findChildViewById(rootView, id);
      if (tvYaw == null) {
        break missingId;
      }

      // Looked up separately from cpuSpinner, so a layout that keeps one Spinner and drops the
      // other fails here on this ID alone.
      id = R.id.txSpinner;
      Spinner txSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txSpinner == null) {
        break missingId;
      }

      id = R.id.upgradeDataRoot;
      PercentRelativeLayout upgradeDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDataRoot == null) {
        break missingId;
      }

      id = R.id.upgradeDataTitle;
      AppCompatTextView upgradeDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDataTitle == null) {
        break missingId;
      }

      id = R.id.usbReCon;
      AppCompatTextView usbReCon = ViewBindings.findChildViewById(rootView, id);
      if (usbReCon == null) {
        break missingId;
      }

      // The last of the three HorizontalScrollView lookups. It has the same type check on
      // assignment as air4GDataRoot and airDataRoot.
      id = R.id.videoDataRoot;
      HorizontalScrollView videoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoDataRoot == null) {
        break missingId;
      }

      id = R.id.videoDataTitle;
      AppCompatTextView videoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDataTitle == null) {
        break missingId;
      }

      id = R.id.videoInfoAllSet;
      AppCompatTextView videoInfoAllSet = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoAllSet == null) {
        break missingId;
      }

      id = R.id.videoInfoSet;
      ImageView videoInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoSet == null) {
        break missingId;
      }

      id = R.id.videoInfoSetRoot;
      LinearLayout videoInfoSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoSetRoot == null) {
        break missingId;
      }

      // The last check. Once it passes, every local is non-null and the constructor call below
      // receives no missing view.
      id = R.id.ytTemperatrue;
      AppCompatTextView ytTemperatrue = ViewBindings.findChildViewById(rootView, id);
      if (ytTemperatrue == null) {
        break missingId;
      }

      // The cast to PercentRelativeLayout happens only after all children are found. A layout
      // whose outermost element is another type therefore fails here with ClassCastException even
      // though every child lookup succeeded. The arguments follow the constructor's parameter
      // order one for one.
      return new DialogTestLayoutBinding((PercentRelativeLayout) rootView, air4GDataRoot,
          air4GDataTitle, airAttitudeData, airCurrentMode, airDataRoot, airDataTitle,
          airFrequencyBand, airLogData, airLogData2, airLogData3, airMeteringData, airSignalData,
          airUpdateData, airlog2, allUpdate, allUpdateText, avoidingDataRoot, avoidingDataTitle,
          batPowerStatus, bzOBSFInfo, campicSet, closeDC, cpuSpinner, currentSignal, daikuanData,
          detectDataRoot, detectDataTitle, detectLay2, detectLog, detectLog2, detectLog3,
          detectLog4, detectLog5, detectLog6, detectLog7, detectLog8, detectTest, detetTime,
          detetTimeBt, diciLay, eleData, fb23g, fb24g, fb58g, flyLog, flyLogData, flyLogDataRoot,
          flyLogDataTitle, flyLogLay, focusUpdate, focusUpdateTest, fpv4GRateInfo, fpvRateInfo,
          fpvSignalInfo, frequencyData, frequencyTest, g4Info, goDevMode, goTestMode, gpsLog, h24g,
          h58g, hilstateAttiQuatLog, imgCloseDialog, itImageInfo, itLogData, ll23G24GInfo,
          llSwitch23G24G, logLay, mainCameSet, modeData, newITSurround, newVSurroundDelay,
          otherData, otherDataRoot, otherDataTitle, realDataSet, realDataShow, recordState,
          relayFrequencyBand, remoteDataRoot, remoteDataTitle, remoteLog, rockerDataRoot,
          rockerDataTitle, rocketData, rollData, rootItImageInfo, saveStartBt, saveStopBt,
          send4gRocker, showFPV, showRocket, showVerticalScreen, smartDetectStatus, sysTime,
          testBtnRoot, testData, testLog, tofData, tofTestInfo, tvBarometer, tvDeviceLocation,
          tvEle1, tvEle2, tvEle3, tvEle4, tvLightFlow, tvMeteringInfo, tvMeteringTitle, tvPitch,
          tvRealDataShow, tvRoll, tvTOF, tvVideoInfo, tvYaw, txSpinner, upgradeDataRoot,
          upgradeDataTitle, usbReCon, videoDataRoot, videoDataTitle, videoInfoAllSet, videoInfoSet,
          videoInfoSetRoot, ytTemperatrue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in the form package:id/entry, so the message names the layout ID instead of a bare
    // integer. For example, if only smartDetectStatus is absent, id holds R.id.smartDetectStatus
    // and the message ends in :id/smartDetectStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a broken layout fail at bind time rather
    // than at the first use of an absent view. No binding object is ever created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
