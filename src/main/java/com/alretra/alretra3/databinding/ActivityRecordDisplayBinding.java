/*
 * Binds the views of the activity_record_display layout to typed, final fields, so callers reach
 * each widget without their own findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or hands an already inflated tree
 * straight to bind. bind looks up every required id in a fixed order beneath the root and stops at
 * the first id with no matching view. It turns that id into its resource name for a
 * NullPointerException message. Only when every lookup succeeds does it call the private
 * constructor, which just stores the references. The root itself must be a RelativeLayout, because
 * bind casts it to one and getRoot returns it typed that way.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.SignalView;
import com.alretra.alretra3.widgets.StrokeTextView;
import com.mapbox.maps.MapView;

/**
 * Holds no state beyond the view references set once in the constructor. The fields are final and
 * public, so callers read widgets directly but cannot rebind them. A new layout tree needs a new
 * binding from bind or inflate.
 */
public final class ActivityRecordDisplayBinding implements ViewBinding {
    /**
     * The tree root handed to bind, kept private and exposed through getRoot. It is the same
     * object bind searched, so every other field refers to a view somewhere beneath this root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First lookup in bind, from R.id.FCRecStickData. If the root is not a ViewGroup at all,
     * findChildViewById returns null at once, so this is the id the error reports in that case
     * even though the layout may define it.
     */
    @NonNull
    public final AppCompatTextView FCRecStickData;

    /**
     * Bound from R.id.RSServiceVersionKt. The found view must be an instance of AppCompatTextView,
     * because bind assigns the lookup result to this type and any other class fails there with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView RSServiceVersionKt;

    /**
     * Comes from R.id.RSVersionKt. It sits beside RSServiceVersionKt in the parameter list and in
     * the argument list, and swapping the two would still compile while binding each field to the
     * other's view.
     */
    @NonNull
    public final AppCompatTextView RSVersionKt;

    /**
     * From R.id.RWServiceVersionKt. Like the other text fields, it is checked in bind only for
     * presence and class, not for visibility or content.
     */
    @NonNull
    public final AppCompatTextView RWServiceVersionKt;

    /**
     * From R.id.RWVersionKt. It shares its type with its neighbours, so only its position in the
     * constructor call ties it to this field.
     */
    @NonNull
    public final AppCompatTextView RWVersionKt;

    /**
     * From R.id.TofEnabledSta. The field copies the id's leading capital exactly, unlike the ids
     * with underscores that are turned into camel case.
     */
    @NonNull
    public final AppCompatTextView TofEnabledSta;

    /**
     * From R.id.airAirStatusText. If this view is absent, bind stops here and never runs any later
     * lookup.
     */
    @NonNull
    public final AppCompatTextView airAirStatusText;

    /**
     * From R.id.airAutopilotVerText. Being final, the reference stays tied to the tree bind
     * searched, even if that tree is later detached or replaced.
     */
    @NonNull
    public final AppCompatTextView airAutopilotVerText;

    @NonNull
    public final AppCompatTextView airBatteryStatusText;

    /**
     * From R.id.airCrashInfoText. A separate view from logCrashInfo, which bind looks up under its
     * own id.
     */
    @NonNull
    public final AppCompatTextView airCrashInfoText;

    /**
     * From R.id.airEle1Text. airEle2Text to airEle4Text follow the same pattern, and their order
     * in the constructor call must match the field order.
     */
    @NonNull
    public final AppCompatTextView airEle1Text;

    @NonNull
    public final AppCompatTextView airEle2Text;

    @NonNull
    public final AppCompatTextView airEle3Text;

    @NonNull
    public final AppCompatTextView airEle4Text;

    /**
     * From R.id.airGPSSignalImage. Typed as ImageView, so the lookup accepts an ImageView or any
     * subclass under that id.
     */
    @NonNull
    public final ImageView airGPSSignalImage;

    @NonNull
    public final AppCompatTextView airGPSStatusText;

    /**
     * From R.id.airGpsLatText. copyAirGpsLat is a separate AppCompatTextView with its own id, not
     * an alias for this view.
     */
    @NonNull
    public final AppCompatTextView airGpsLatText;

    @NonNull
    public final AppCompatTextView airLockKt;

    /**
     * The id is spelled airMorotStatusStrText in the layout too, so the field keeps that spelling,
     * and a rename has to change both places together.
     */
    @NonNull
    public final AppCompatTextView airMorotStatusStrText;

    @NonNull
    public final AppCompatTextView airPictureVerText;

    @NonNull
    public final AppCompatTextView airPitchText;

    @NonNull
    public final AppCompatTextView airRemoteVersionKt;

    @NonNull
    public final AppCompatTextView airRollText;

    @NonNull
    public final AppCompatTextView airServiceAutopilotVerText;

    @NonNull
    public final AppCompatTextView airServicePictureVerText;

    @NonNull
    public final AppCompatTextView airServiceRemoteVersionKt;

    /**
     * From R.id.airServiceYunTaiVerText. The casing differs from airYuntaiStatusText, and each
     * field follows its own id exactly, so the two spellings cannot be unified in one place only.
     */
    @NonNull
    public final AppCompatTextView airServiceYunTaiVerText;

    @NonNull
    public final AppCompatTextView airTemplatesText;

    @NonNull
    public final AppCompatTextView airYawText;

    @NonNull
    public final AppCompatTextView airYunTaiVerText;

    @NonNull
    public final AppCompatTextView airYuntaiStatusText;

    /**
     * From R.id.airtype. The field name is all lower case because the id is, and binding names
     * never change a letter's case.
     */
    @NonNull
    public final AppCompatTextView airtype;

    @NonNull
    public final AppCompatTextView appversion;

    @NonNull
    public final AppCompatTextView apsTime;

    /**
     * From R.id.attitudeErrorListLay. Must be a FrameLayout or subclass, so changing the container
     * type in the layout needs the field type changed too.
     */
    @NonNull
    public final FrameLayout attitudeErrorListLay;

    /**
     * Declared as plain TextView, unlike most text fields here. Any TextView subclass under
     * R.id.attitudeErrorListSpinners therefore satisfies bind.
     */
    @NonNull
    public final TextView attitudeErrorListSpinners;

    @NonNull
    public final AppCompatTextView avoidanceSetKt;

    /**
     * From R.id.batAdaptiveValue. Read as an AppCompatTextView, so setting a plain View with this
     * id in the layout would fail in bind.
     */
    @NonNull
    public final AppCompatTextView batAdaptiveValue;

    @NonNull
    public final AppCompatTextView batCapacityKt;

    @NonNull
    public final AppCompatTextView batErrorCntValue;

    /**
     * From R.id.batSerialNum. copybatSerialNum is looked up separately under its own lower-case-b
     * id.
     */
    @NonNull
    public final AppCompatTextView batSerialNum;

    @NonNull
    public final AppCompatTextView batVer;

    /**
     * Typed as the library PercentRelativeLayout, so R.id.batteryBtn must use that class or a
     * subclass. A stock RelativeLayout there fails the cast in bind.
     */
    @NonNull
    public final PercentRelativeLayout batteryBtn;

    @NonNull
    public final AppCompatTextView batteryCom;

    /**
     * Bound from R.id.battery_control, not from an id spelled like the field. A search of the
     * layout for the field name will not find it.
     */
    @NonNull
    public final AppCompatTextView batteryControl;

    @NonNull
    public final AppCompatTextView batteryLongUnunseKt;

    @NonNull
    public final AppCompatTextView batteryUseTime;

    /**
     * Typed as the app's StrokeTextView, so callers reach that class's own methods without
     * casting.
     */
    @NonNull
    public final StrokeTextView batteryV;

    @NonNull
    public final AppCompatTextView beginnerModeKt;

    @NonNull
    public final AppCompatTextView biggerBatteryErrorText;

    @NonNull
    public final AppCompatTextView bitrate4GKt;

    /**
     * Bound from R.id.control_mode. The underscore is dropped and the next letter capitalised in
     * the field name.
     */
    @NonNull
    public final AppCompatTextView controlMode;

    @NonNull
    public final AppCompatTextView copyActionEmail;

    @NonNull
    public final AppCompatTextView copyAirGpsLat;

    @NonNull
    public final AppCompatTextView copyAirSn;

    @NonNull
    public final AppCompatTextView copyHomeLat;

    @NonNull
    public final AppCompatTextView copyRemoteSn;

    @NonNull
    public final AppCompatTextView copyUserEmail;

    /**
     * From R.id.copybatSerialNum. The lower-case b after copy matches the id, unlike the other
     * copy fields.
     */
    @NonNull
    public final AppCompatTextView copybatSerialNum;

    /**
     * From R.id.current. Typed as TextView, so a plain TextView or any subclass is accepted.
     */
    @NonNull
    public final TextView current;

    @NonNull
    public final AppCompatTextView currentBatteryErrorText;

    /**
     * Bound from R.id.dianji_1. The underscore in the id is dropped in the field name, and dianji2
     * to dianji4 follow the same pattern.
     */
    @NonNull
    public final AppCompatTextView dianji1;

    @NonNull
    public final AppCompatTextView dianji2;

    @NonNull
    public final AppCompatTextView dianji3;

    @NonNull
    public final AppCompatTextView dianji4;

    /**
     * From R.id.dianyaText. This id already has no underscore, so field and id are spelled alike.
     */
    @NonNull
    public final AppCompatTextView dianyaText;

    @NonNull
    public final AppCompatTextView disconnectionBehavior;

    /**
     * Bound from R.id.errors_count2Kt. Only the underscore is removed and the following letter
     * raised; the digit and Kt suffix stay as written.
     */
    @NonNull
    public final AppCompatTextView errorsCount2Kt;

    @NonNull
    public final AppCompatTextView exhaustionModeKt;

    @NonNull
    public final AppCompatTextView fchwVersion;

    /**
     * Bound from R.id.fenya_1. Like fenya2 to fenya6, except fenya5Lin, the field drops the id's
     * underscore.
     */
    @NonNull
    public final AppCompatTextView fenya1;

    @NonNull
    public final AppCompatTextView fenya2;

    @NonNull
    public final AppCompatTextView fenya3;

    @NonNull
    public final AppCompatTextView fenya4;

    @NonNull
    public final AppCompatTextView fenya5;

    /**
     * A LinearLayout from R.id.fenya5Lin. This is the one fenya id without an underscore, so its
     * field and id match letter for letter.
     */
    @NonNull
    public final LinearLayout fenya5Lin;

    @NonNull
    public final AppCompatTextView fenya6;

    @NonNull
    public final AppCompatTextView fillLightSetKt;

    /**
     * From R.id.flRecordRoot. Must be a FrameLayout or subclass; a different container type in the
     * layout fails in bind.
     */
    @NonNull
    public final FrameLayout flRecordRoot;

    @NonNull
    public final AppCompatTextView flyNumberKt;

    @NonNull
    public final AppCompatTextView gimbalAngleKt;

    @NonNull
    public final AppCompatTextView glQualityKt;

    @NonNull
    public final AppCompatTextView glStatusKt;

    @NonNull
    public final AppCompatTextView gpsError;

    /**
     * From R.id.gpsErrorKtHead. A plain TextView, while its neighbour gpsError is an
     * AppCompatTextView, so the two accept different classes.
     */
    @NonNull
    public final TextView gpsErrorKtHead;

    /**
     * From R.id.graphSpinners. Declared as TextView, so any TextView subclass fits.
     */
    @NonNull
    public final TextView graphSpinners;

    @NonNull
    public final AppCompatTextView has4GKt;

    /**
     * Bound from R.id.history_error, with the underscore removed in the field name.
     */
    @NonNull
    public final AppCompatTextView historyError;

    /**
     * Bound from R.id.history_fangdian. The field drops the underscore and capitalises the letter
     * after it.
     */
    @NonNull
    public final AppCompatTextView historyFangdian;

    @NonNull
    public final AppCompatTextView homeLatText;

    /**
     * A StrokeTextView from R.id.alretraBatteryLevel. Callers using StrokeTextView methods on it
     * rely on the layout keeping that class.
     */
    @NonNull
    public final StrokeTextView alretraBatteryLevel;

    /**
     * One of the ProgressBar fields named alretraProgressBar plus a side and direction. Each is a
     * separate lookup, and a missing one stops bind at its own id.
     */
    @NonNull
    public final ProgressBar alretraProgressBarLeftBottom;

    @NonNull
    public final ProgressBar alretraProgressBarLeftUp;

    @NonNull
    public final ProgressBar alretraProgressBarLeftleft;

    @NonNull
    public final ProgressBar alretraProgressBarLeftright;

    @NonNull
    public final ProgressBar alretraProgressBarRightBottom;

    @NonNull
    public final ProgressBar alretraProgressBarRightUp;

    @NonNull
    public final ProgressBar alretraProgressBarRightleft;

    @NonNull
    public final ProgressBar alretraProgressBarRightright;

    /**
     * From R.id.alretraRecordJoystickLeftLog. A LinearLayout, while the following LeftOne and
     * LeftTwo fields are FrameLayouts.
     */
    @NonNull
    public final LinearLayout alretraRecordJoystickLeftLog;

    @NonNull
    public final FrameLayout alretraRecordJoystickLeftOne;

    @NonNull
    public final FrameLayout alretraRecordJoystickLeftTwo;

    /**
     * From R.id.img4GIT. Typed as ImageView, so the layout may use any ImageView subclass here.
     */
    @NonNull
    public final ImageView img4GIT;

    @NonNull
    public final ImageView img4GSignal;

    @NonNull
    public final ImageView imgExpandTestInfo;

    @NonNull
    public final ImageView imgMapNight;

    @NonNull
    public final ImageView imgMapSatellite;

    @NonNull
    public final ImageView imgMapStandard;

    /**
     * Typed as plain View, so the lookup accepts any widget with R.id.imgMapTypeOption. Callers
     * get only View methods unless they cast.
     */
    @NonNull
    public final View imgMapTypeOption;

    @NonNull
    public final ImageView imgRecordBattery;

    @NonNull
    public final ImageView imgRecordHDImg;

    @NonNull
    public final ImageView imgRetractTestInfo;

    @NonNull
    public final AppCompatTextView imuKt;

    @NonNull
    public final AppCompatTextView isFallKt;

    @NonNull
    public final AppCompatTextView isHeadModeKt;

    /**
     * From R.id.isKill. An AppCompatTextView despite the is prefix; bind checks the class, not the
     * name.
     */
    @NonNull
    public final AppCompatTextView isKill;

    @NonNull
    public final AppCompatTextView isPowerOffKt;

    @NonNull
    public final AppCompatTextView isReturnHomePage;

    /**
     * From R.id.ivDvView. An ImageView, so the lookup accepts any ImageView subclass.
     */
    @NonNull
    public final ImageView ivDvView;

    @NonNull
    public final AppCompatTextView jdHeightText;

    /**
     * Declared as ImageView, unlike most fields ending in Kt, which are AppCompatTextView.
     * Treating it as text will not compile.
     */
    @NonNull
    public final ImageView joystickTypeKt;

    /**
     * Declared RelativeLayout although its name starts like several LinearLayout fields. bind
     * checks the class, not the name.
     */
    @NonNull
    public final RelativeLayout llRecordBackRoot;

    @NonNull
    public final RelativeLayout llRecordContextRoot;

    /**
     * A PercentLinearLayout from R.id.llRecordGPSRoot. The library class must be used in the
     * layout for the cast in bind to pass.
     */
    @NonNull
    public final PercentLinearLayout llRecordGPSRoot;

    @NonNull
    public final PercentLinearLayout llRecordHDRoot;

    /**
     * From R.id.llRecordHaedRoot. The field keeps the id's spelling, so a rename must touch the
     * layout and this class together.
     */
    @NonNull
    public final LinearLayout llRecordHaedRoot;

    @NonNull
    public final LinearLayout llRecordJoyLog;

    @NonNull
    public final PercentLinearLayout llRecordJoystickRoot;

    @NonNull
    public final LinearLayout llRecordPlayRoot;

    /**
     * A PercentRelativeLayout, not a linear one, from R.id.llRecordShowBackRoot. The type comes
     * from the layout, not from the name.
     */
    @NonNull
    public final PercentRelativeLayout llRecordShowBackRoot;

    @NonNull
    public final LinearLayout llTestShowDataView;

    @NonNull
    public final LinearLayout llTestShowView;

    @NonNull
    public final AppCompatTextView logCrashInfo;

    /**
     * From R.id.logCrashInfoRoot. A LinearLayout, found separately from the logCrashInfo text
     * inside it or elsewhere.
     */
    @NonNull
    public final LinearLayout logCrashInfoRoot;

    /**
     * From R.id.mapShowType. An ImageView, separate from mapShowTypeLay and rlMapShowType, which
     * bind looks up as containers.
     */
    @NonNull
    public final ImageView mapShowType;

    @NonNull
    public final LinearLayout mapShowTypeLay;

    @NonNull
    public final AppCompatTextView modifiedBatKt;

    @NonNull
    public final FrameLayout motorErrorListLay;

    @NonNull
    public final TextView motorErrorListSpinners;

    @NonNull
    public final AppCompatTextView movingTakeOffKt;

    /**
     * From R.id.noitceLayout. The field copies the id's spelling exactly.
     */
    @NonNull
    public final LinearLayout noitceLayout;

    @NonNull
    public final AppCompatTextView phoneSignal4GKt;

    @NonNull
    public final AppCompatTextView plat;

    @NonNull
    public final AppCompatTextView pw1002Version;

    /**
     * From R.id.pw1002VersionTitle. It sits next to pw1002Version, and both share a type, so their
     * argument order in bind matters.
     */
    @NonNull
    public final AppCompatTextView pw1002VersionTitle;

    @NonNull
    public final AppCompatTextView rcfpvbitrateKt;

    /**
     * The library StickyScrollView from R.id.recordDebugModelLay. A standard ScrollView here would
     * fail the cast in bind.
     */
    @NonNull
    public final StickyScrollView recordDebugModelLay;

    @NonNull
    public final LinearLayout recordDebugModelRoot;

    /**
     * A StrokeTextView from R.id.recordGPSnumber. It needs that class in the layout, as the note
     * in bind says.
     */
    @NonNull
    public final StrokeTextView recordGPSnumber;

    @NonNull
    public final ImageView recordHDWifi;

    @NonNull
    public final ImageView recordJoystickWifi;

    /**
     * A FrameLayout from R.id.recordShareFragment. The binding only stores it; whatever is later
     * placed inside it is managed by other code.
     */
    @NonNull
    public final FrameLayout recordShareFragment;

    @NonNull
    public final TextView recordShowAddress;

    @NonNull
    public final AppCompatTextView recordShowAirLatLng;

    @NonNull
    public final ImageView recordShowAirLocation;

    @NonNull
    public final AppCompatTextView recordShowAllDis;

    @NonNull
    public final AppCompatTextView recordShowAllTime;

    @NonNull
    public final ImageView recordShowBack;

    @NonNull
    public final ImageView recordShowBackFull;

    @NonNull
    public final TextView recordShowDate;

    @NonNull
    public final TextView recordShowDis;

    @NonNull
    public final TextView recordShowFastForward;

    @NonNull
    public final TextView recordShowHeight;

    @NonNull
    public final ImageView recordShowIsJoystick;

    @NonNull
    public final ImageView recordShowIsPlay;

    @NonNull
    public final AppCompatTextView recordShowJoystickLatLng;

    /**
     * From R.id.recordShowLeftArroe. The field copies the id's spelling, so code elsewhere must
     * use this exact name.
     */
    @NonNull
    public final ImageView recordShowLeftArroe;

    /**
     * The Mapbox MapView found under R.id.recordShowMap. The binding only stores the reference and
     * does nothing else with the map.
     */
    @NonNull
    public final MapView recordShowMap;

    @NonNull
    public final ImageView recordShowPic;

    @NonNull
    public final ImageView recordShowRightArrow;

    /**
     * From R.id.recordShowSeekBar. Only stored here; its range, progress and listeners are left to
     * the code that holds this binding.
     */
    @NonNull
    public final SeekBar recordShowSeekBar;

    @NonNull
    public final ImageView recordShowShare;

    @NonNull
    public final TextView recordShowSpeed;

    @NonNull
    public final AppCompatTextView remoteSnText;

    /**
     * Bound from R.id.remotecrol_battery. The field drops the underscore and capitalises the
     * letter after it.
     */
    @NonNull
    public final AppCompatTextView remotecrolBattery;

    /**
     * From R.id.returnBackOptionkt. A plain TextView with a lower-case kt, matching the id rather
     * than the Kt fields around it.
     */
    @NonNull
    public final TextView returnBackOptionkt;

    @NonNull
    public final AppCompatTextView returnHeightKt;

    /**
     * A PercentRelativeLayout from R.id.rl4GModule. The cast in bind needs that library class in
     * the layout.
     */
    @NonNull
    public final PercentRelativeLayout rl4GModule;

    @NonNull
    public final RelativeLayout rlExpandTestInfo;

    @NonNull
    public final RelativeLayout rlMapShowType;

    @NonNull
    public final RelativeLayout rlRecordHaedOpt;

    @NonNull
    public final RelativeLayout rlRecordJoystickRoot;

    @NonNull
    public final RelativeLayout rlRecordSpinners;

    @NonNull
    public final RelativeLayout rlRetractTestInfo;

    @NonNull
    public final AppCompatTextView rw1002Version;

    /**
     * From R.id.sceneReplay. A FrameLayout, separate from the sceneReplayTv text and the
     * showSceneReplay container.
     */
    @NonNull
    public final FrameLayout sceneReplay;

    @NonNull
    public final TextView sceneReplayTv;

    /**
     * Bound from R.id.sensors_healthKt. The underscore goes and the h is raised; the Kt suffix is
     * unchanged.
     */
    @NonNull
    public final AppCompatTextView sensorsHealthKt;

    /**
     * Bound from R.id.sensors_presentKt, converted to camel case the same way as sensorsHealthKt.
     */
    @NonNull
    public final AppCompatTextView sensorsPresentKt;

    @NonNull
    public final FrameLayout showSceneReplay;

    @NonNull
    public final ImageView showSceneReplayImg;

    @NonNull
    public final ImageView showSceneReplayIsClose;

    @NonNull
    public final ImageView showSceneReplayIsPlay;

    /**
     * A ConstraintLayout despite the Rl ending. The layout must use ConstraintLayout or a subclass
     * for R.id.showSceneReplayRl.
     */
    @NonNull
    public final ConstraintLayout showSceneReplayRl;

    @NonNull
    public final AppCompatTextView signal4GKt;

    @NonNull
    public final AppCompatTextView snText;

    @NonNull
    public final AppCompatTextView strongWindKt;

    /**
     * From R.id.strongWindKt2. It shares a type with strongWindKt, so swapping their arguments
     * would compile and cross the views.
     */
    @NonNull
    public final AppCompatTextView strongWindKt2;

    @NonNull
    public final TextView strongWindKtHead;

    /**
     * The app's SignalView from R.id.sv4GSignal. Like other custom widgets here, it needs that
     * exact class or a subclass in the layout.
     */
    @NonNull
    public final SignalView sv4GSignal;

    @NonNull
    public final AppCompatTextView timeStampText;

    @NonNull
    public final AppCompatTextView tofBottomKt;

    @NonNull
    public final AppCompatTextView tofReflectionIntensity;

    @NonNull
    public final AppCompatTextView tofStatusKt;

    @NonNull
    public final AppCompatTextView tofVersionKt;

    /**
     * From R.id.total. A plain TextView, so any TextView subclass is accepted.
     */
    @NonNull
    public final TextView total;

    @NonNull
    public final AppCompatTextView totalFlyTime;

    @NonNull
    public final AppCompatTextView tv4GLog;

    @NonNull
    public final AppCompatTextView tvActionEmail;

    @NonNull
    public final AppCompatTextView tvActivationTime;

    @NonNull
    public final AppCompatTextView tvEle1Log;

    @NonNull
    public final AppCompatTextView tvEle2Log;

    @NonNull
    public final AppCompatTextView tvEle3Log;

    @NonNull
    public final AppCompatTextView tvEle4Log;

    @NonNull
    public final AppCompatTextView tvIsSecondPhone;

    @NonNull
    public final AppCompatTextView tvPitchLog;

    @NonNull
    public final AppCompatTextView tvRollLog;

    @NonNull
    public final AppCompatTextView tvUserEmail;

    @NonNull
    public final AppCompatTextView tvYawLog;

    @NonNull
    public final AppCompatTextView typeUse4GKt;

    @NonNull
    public final AppCompatTextView uRockTypeKt;

    @NonNull
    public final AppCompatTextView use4GKt;

    @NonNull
    public final AppCompatTextView useOriginalChargerText;

    @NonNull
    public final AppCompatTextView userActionKt;

    /**
     * From R.id.userBehaviorSpinners. A plain TextView, while userBehaviorSpinnersLay below is its
     * FrameLayout counterpart.
     */
    @NonNull
    public final TextView userBehaviorSpinners;

    @NonNull
    public final FrameLayout userBehaviorSpinnersLay;

    @NonNull
    public final TextView userLookHand;

    @NonNull
    public final TextView userLookVersion;

    @NonNull
    public final AppCompatTextView volDiffDtValue;

    /**
     * Last field and last lookup in bind. It is only checked after every earlier id has been
     * found.
     */
    @NonNull
    public final AppCompatTextView volDiffStatusKt;

    private ActivityRecordDisplayBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView FCRecStickData,
            @NonNull AppCompatTextView RSServiceVersionKt,
            @NonNull AppCompatTextView RSVersionKt,
            @NonNull AppCompatTextView RWServiceVersionKt,
            @NonNull AppCompatTextView RWVersionKt,
            @NonNull AppCompatTextView TofEnabledSta,
            @NonNull AppCompatTextView airAirStatusText,
            @NonNull AppCompatTextView airAutopilotVerText,
            @NonNull AppCompatTextView airBatteryStatusText,
            @NonNull AppCompatTextView airCrashInfoText,
            @NonNull AppCompatTextView airEle1Text,
            @NonNull AppCompatTextView airEle2Text,
            @NonNull AppCompatTextView airEle3Text,
            @NonNull AppCompatTextView airEle4Text,
            @NonNull ImageView airGPSSignalImage,
            @NonNull AppCompatTextView airGPSStatusText,
            @NonNull AppCompatTextView airGpsLatText,
            @NonNull AppCompatTextView airLockKt,
            @NonNull AppCompatTextView airMorotStatusStrText,
            @NonNull AppCompatTextView airPictureVerText,
            @NonNull AppCompatTextView airPitchText,
            @NonNull AppCompatTextView airRemoteVersionKt,
            @NonNull AppCompatTextView airRollText,
            @NonNull AppCompatTextView airServiceAutopilotVerText,
            @NonNull AppCompatTextView airServicePictureVerText,
            @NonNull AppCompatTextView airServiceRemoteVersionKt,
            @NonNull AppCompatTextView airServiceYunTaiVerText,
            @NonNull AppCompatTextView airTemplatesText,
            @NonNull AppCompatTextView airYawText,
            @NonNull AppCompatTextView airYunTaiVerText,
            @NonNull AppCompatTextView airYuntaiStatusText,
            @NonNull AppCompatTextView airtype,
            @NonNull AppCompatTextView appversion,
            @NonNull AppCompatTextView apsTime,
            @NonNull FrameLayout attitudeErrorListLay,
            @NonNull TextView attitudeErrorListSpinners,
            @NonNull AppCompatTextView avoidanceSetKt,
            @NonNull AppCompatTextView batAdaptiveValue,
            @NonNull AppCompatTextView batCapacityKt,
            @NonNull AppCompatTextView batErrorCntValue,
            @NonNull AppCompatTextView batSerialNum,
            @NonNull AppCompatTextView batVer,
            @NonNull PercentRelativeLayout batteryBtn,
            @NonNull AppCompatTextView batteryCom,
            @NonNull AppCompatTextView batteryControl,
            @NonNull AppCompatTextView batteryLongUnunseKt,
            @NonNull AppCompatTextView batteryUseTime,
            @NonNull StrokeTextView batteryV,
            @NonNull AppCompatTextView beginnerModeKt,
            @NonNull AppCompatTextView biggerBatteryErrorText,
            @NonNull AppCompatTextView bitrate4GKt,
            @NonNull AppCompatTextView controlMode,
            @NonNull AppCompatTextView copyActionEmail,
            @NonNull AppCompatTextView copyAirGpsLat,
            @NonNull AppCompatTextView copyAirSn,
            @NonNull AppCompatTextView copyHomeLat,
            @NonNull AppCompatTextView copyRemoteSn,
            @NonNull AppCompatTextView copyUserEmail,
            @NonNull AppCompatTextView copybatSerialNum,
            @NonNull TextView current,
            @NonNull AppCompatTextView currentBatteryErrorText,
            @NonNull AppCompatTextView dianji1,
            @NonNull AppCompatTextView dianji2,
            @NonNull AppCompatTextView dianji3,
            @NonNull AppCompatTextView dianji4,
            @NonNull AppCompatTextView dianyaText,
            @NonNull AppCompatTextView disconnectionBehavior,
            @NonNull AppCompatTextView errorsCount2Kt,
            @NonNull AppCompatTextView exhaustionModeKt,
            @NonNull AppCompatTextView fchwVersion,
            @NonNull AppCompatTextView fenya1,
            @NonNull AppCompatTextView fenya2,
            @NonNull AppCompatTextView fenya3,
            @NonNull AppCompatTextView fenya4,
            @NonNull AppCompatTextView fenya5,
            @NonNull LinearLayout fenya5Lin,
            @NonNull AppCompatTextView fenya6,
            @NonNull AppCompatTextView fillLightSetKt,
            @NonNull FrameLayout flRecordRoot,
            @NonNull AppCompatTextView flyNumberKt,
            @NonNull AppCompatTextView gimbalAngleKt,
            @NonNull AppCompatTextView glQualityKt,
            @NonNull AppCompatTextView glStatusKt,
            @NonNull AppCompatTextView gpsError,
            @NonNull TextView gpsErrorKtHead,
            @NonNull TextView graphSpinners,
            @NonNull AppCompatTextView has4GKt,
            @NonNull AppCompatTextView historyError,
            @NonNull AppCompatTextView historyFangdian,
            @NonNull AppCompatTextView homeLatText,
            @NonNull StrokeTextView alretraBatteryLevel,
            @NonNull ProgressBar alretraProgressBarLeftBottom,
            @NonNull ProgressBar alretraProgressBarLeftUp,
            @NonNull ProgressBar alretraProgressBarLeftleft,
            @NonNull ProgressBar alretraProgressBarLeftright,
            @NonNull ProgressBar alretraProgressBarRightBottom,
            @NonNull ProgressBar alretraProgressBarRightUp,
            @NonNull ProgressBar alretraProgressBarRightleft,
            @NonNull ProgressBar alretraProgressBarRightright,
            @NonNull LinearLayout alretraRecordJoystickLeftLog,
            @NonNull FrameLayout alretraRecordJoystickLeftOne,
            @NonNull FrameLayout alretraRecordJoystickLeftTwo,
            @NonNull ImageView img4GIT,
            @NonNull ImageView img4GSignal,
            @NonNull ImageView imgExpandTestInfo,
            @NonNull ImageView imgMapNight,
            @NonNull ImageView imgMapSatellite,
            @NonNull ImageView imgMapStandard,
            @NonNull View imgMapTypeOption,
            @NonNull ImageView imgRecordBattery,
            @NonNull ImageView imgRecordHDImg,
            @NonNull ImageView imgRetractTestInfo,
            @NonNull AppCompatTextView imuKt,
            @NonNull AppCompatTextView isFallKt,
            @NonNull AppCompatTextView isHeadModeKt,
            @NonNull AppCompatTextView isKill,
            @NonNull AppCompatTextView isPowerOffKt,
            @NonNull AppCompatTextView isReturnHomePage,
            @NonNull ImageView ivDvView,
            @NonNull AppCompatTextView jdHeightText,
            @NonNull ImageView joystickTypeKt,
            @NonNull RelativeLayout llRecordBackRoot,
            @NonNull RelativeLayout llRecordContextRoot,
            @NonNull PercentLinearLayout llRecordGPSRoot,
            @NonNull PercentLinearLayout llRecordHDRoot,
            @NonNull LinearLayout llRecordHaedRoot,
            @NonNull LinearLayout llRecordJoyLog,
            @NonNull PercentLinearLayout llRecordJoystickRoot,
            @NonNull LinearLayout llRecordPlayRoot,
            @NonNull PercentRelativeLayout llRecordShowBackRoot,
            @NonNull LinearLayout llTestShowDataView,
            @NonNull LinearLayout llTestShowView,
            @NonNull AppCompatTextView logCrashInfo,
            @NonNull LinearLayout logCrashInfoRoot,
            @NonNull ImageView mapShowType,
            @NonNull LinearLayout mapShowTypeLay,
            @NonNull AppCompatTextView modifiedBatKt,
            @NonNull FrameLayout motorErrorListLay,
            @NonNull TextView motorErrorListSpinners,
            @NonNull AppCompatTextView movingTakeOffKt,
            @NonNull LinearLayout noitceLayout,
            @NonNull AppCompatTextView phoneSignal4GKt,
            @NonNull AppCompatTextView plat,
            @NonNull AppCompatTextView pw1002Version,
            @NonNull AppCompatTextView pw1002VersionTitle,
            @NonNull AppCompatTextView rcfpvbitrateKt,
            @NonNull StickyScrollView recordDebugModelLay,
            @NonNull LinearLayout recordDebugModelRoot,
            @NonNull StrokeTextView recordGPSnumber,
            @NonNull ImageView recordHDWifi,
            @NonNull ImageView recordJoystickWifi,
            @NonNull FrameLayout recordShareFragment,
            @NonNull TextView recordShowAddress,
            @NonNull AppCompatTextView recordShowAirLatLng,
            @NonNull ImageView recordShowAirLocation,
            @NonNull AppCompatTextView recordShowAllDis,
            @NonNull AppCompatTextView recordShowAllTime,
            @NonNull ImageView recordShowBack,
            @NonNull ImageView recordShowBackFull,
            @NonNull TextView recordShowDate,
            @NonNull TextView recordShowDis,
            @NonNull TextView recordShowFastForward,
            @NonNull TextView recordShowHeight,
            @NonNull ImageView recordShowIsJoystick,
            @NonNull ImageView recordShowIsPlay,
            @NonNull AppCompatTextView recordShowJoystickLatLng,
            @NonNull ImageView recordShowLeftArroe,
            @NonNull MapView recordShowMap,
            @NonNull ImageView recordShowPic,
            @NonNull ImageView recordShowRightArrow,
            @NonNull SeekBar recordShowSeekBar,
            @NonNull ImageView recordShowShare,
            @NonNull TextView recordShowSpeed,
            @NonNull AppCompatTextView remoteSnText,
            @NonNull AppCompatTextView remotecrolBattery,
            @NonNull TextView returnBackOptionkt,
            @NonNull AppCompatTextView returnHeightKt,
            @NonNull PercentRelativeLayout rl4GModule,
            @NonNull RelativeLayout rlExpandTestInfo,
            @NonNull RelativeLayout rlMapShowType,
            @NonNull RelativeLayout rlRecordHaedOpt,
            @NonNull RelativeLayout rlRecordJoystickRoot,
            @NonNull RelativeLayout rlRecordSpinners,
            @NonNull RelativeLayout rlRetractTestInfo,
            @NonNull AppCompatTextView rw1002Version,
            @NonNull FrameLayout sceneReplay,
            @NonNull TextView sceneReplayTv,
            @NonNull AppCompatTextView sensorsHealthKt,
            @NonNull AppCompatTextView sensorsPresentKt,
            @NonNull FrameLayout showSceneReplay,
            @NonNull ImageView showSceneReplayImg,
            @NonNull ImageView showSceneReplayIsClose,
            @NonNull ImageView showSceneReplayIsPlay,
            @NonNull ConstraintLayout showSceneReplayRl,
            @NonNull AppCompatTextView signal4GKt,
            @NonNull AppCompatTextView snText,
            @NonNull AppCompatTextView strongWindKt,
            @NonNull AppCompatTextView strongWindKt2,
            @NonNull TextView strongWindKtHead,
            @NonNull SignalView sv4GSignal,
            @NonNull AppCompatTextView timeStampText,
            @NonNull AppCompatTextView tofBottomKt,
            @NonNull AppCompatTextView tofReflectionIntensity,
            @NonNull AppCompatTextView tofStatusKt,
            @NonNull AppCompatTextView tofVersionKt,
            @NonNull TextView total,
            @NonNull AppCompatTextView totalFlyTime,
            @NonNull AppCompatTextView tv4GLog,
            @NonNull AppCompatTextView tvActionEmail,
            @NonNull AppCompatTextView tvActivationTime,
            @NonNull AppCompatTextView tvEle1Log,
            @NonNull AppCompatTextView tvEle2Log,
            @NonNull AppCompatTextView tvEle3Log,
            @NonNull AppCompatTextView tvEle4Log,
            @NonNull AppCompatTextView tvIsSecondPhone,
            @NonNull AppCompatTextView tvPitchLog,
            @NonNull AppCompatTextView tvRollLog,
            @NonNull AppCompatTextView tvUserEmail,
            @NonNull AppCompatTextView tvYawLog,
            @NonNull AppCompatTextView typeUse4GKt,
            @NonNull AppCompatTextView uRockTypeKt,
            @NonNull AppCompatTextView use4GKt,
            @NonNull AppCompatTextView useOriginalChargerText,
            @NonNull AppCompatTextView userActionKt,
            @NonNull TextView userBehaviorSpinners,
            @NonNull FrameLayout userBehaviorSpinnersLay,
            @NonNull TextView userLookHand,
            @NonNull TextView userLookVersion,
            @NonNull AppCompatTextView volDiffDtValue,
            @NonNull AppCompatTextView volDiffStatusKt) {
        // Stored first and never changed; getRoot hands back this same reference.
        this.rootView = rootView;
        this.FCRecStickData = FCRecStickData;
        this.RSServiceVersionKt = RSServiceVersionKt;
        this.RSVersionKt = RSVersionKt;
        this.RWServiceVersionKt = RWServiceVersionKt;
        this.RWVersionKt = RWVersionKt;
        this.TofEnabledSta = TofEnabledSta;
        this.airAirStatusText = airAirStatusText;
        this.airAutopilotVerText = airAutopilotVerText;
        this.airBatteryStatusText = airBatteryStatusText;
        this.airCrashInfoText = airCrashInfoText;
        this.airEle1Text = airEle1Text;
        this.airEle2Text = airEle2Text;
        this.airEle3Text = airEle3Text;
        this.airEle4Text = airEle4Text;
        this.airGPSSignalImage = airGPSSignalImage;
        this.airGPSStatusText = airGPSStatusText;
        this.airGpsLatText = airGpsLatText;
        this.airLockKt = airLockKt;
        this.airMorotStatusStrText = airMorotStatusStrText;
        this.airPictureVerText = airPictureVerText;
        this.airPitchText = airPitchText;
        this.airRemoteVersionKt = airRemoteVersionKt;
        this.airRollText = airRollText;
        this.airServiceAutopilotVerText = airServiceAutopilotVerText;
        this.airServicePictureVerText = airServicePictureVerText;
        this.airServiceRemoteVersionKt = airServiceRemoteVersionKt;
        this.airServiceYunTaiVerText = airServiceYunTaiVerText;
        this.airTemplatesText = airTemplatesText;
        this.airYawText = airYawText;
        this.airYunTaiVerText = airYunTaiVerText;
        this.airYuntaiStatusText = airYuntaiStatusText;
        this.airtype = airtype;
        this.appversion = appversion;
        this.apsTime = apsTime;
        this.attitudeErrorListLay = attitudeErrorListLay;
        this.attitudeErrorListSpinners = attitudeErrorListSpinners;
        this.avoidanceSetKt = avoidanceSetKt;
        this.batAdaptiveValue = batAdaptiveValue;
        this.batCapacityKt = batCapacityKt;
        this.batErrorCntValue = batErrorCntValue;
        this.batSerialNum = batSerialNum;
        this.batVer = batVer;
        this.batteryBtn = batteryBtn;
        this.batteryCom = batteryCom;
        this.batteryControl = batteryControl;
        this.batteryLongUnunseKt = batteryLongUnunseKt;
        this.batteryUseTime = batteryUseTime;
        this.batteryV = batteryV;
        this.beginnerModeKt = beginnerModeKt;
        this.biggerBatteryErrorText = biggerBatteryErrorText;
        this.bitrate4GKt = bitrate4GKt;
        this.controlMode = controlMode;
        this.copyActionEmail = copyActionEmail;
        this.copyAirGpsLat = copyAirGpsLat;
        this.copyAirSn = copyAirSn;
        this.copyHomeLat = copyHomeLat;
        this.copyRemoteSn = copyRemoteSn;
        this.copyUserEmail = copyUserEmail;
        this.copybatSerialNum = copybatSerialNum;
        this.current = current;
        this.currentBatteryErrorText = currentBatteryErrorText;
        this.dianji1 = dianji1;
        this.dianji2 = dianji2;
        this.dianji3 = dianji3;
        this.dianji4 = dianji4;
        this.dianyaText = dianyaText;
        this.disconnectionBehavior = disconnectionBehavior;
        this.errorsCount2Kt = errorsCount2Kt;
        this.exhaustionModeKt = exhaustionModeKt;
        this.fchwVersion = fchwVersion;
        this.fenya1 = fenya1;
        this.fenya2 = fenya2;
        this.fenya3 = fenya3;
        this.fenya4 = fenya4;
        this.fenya5 = fenya5;
        this.fenya5Lin = fenya5Lin;
        this.fenya6 = fenya6;
        this.fillLightSetKt = fillLightSetKt;
        this.flRecordRoot = flRecordRoot;
        this.flyNumberKt = flyNumberKt;
        this.gimbalAngleKt = gimbalAngleKt;
        this.glQualityKt = glQualityKt;
        this.glStatusKt = glStatusKt;
        this.gpsError = gpsError;
        this.gpsErrorKtHead = gpsErrorKtHead;
        this.graphSpinners = graphSpinners;
        this.has4GKt = has4GKt;
        this.historyError = historyError;
        this.historyFangdian = historyFangdian;
        this.homeLatText = homeLatText;
        // The alretra assignments sit between homeLatText and img4GIT, matching their place in the
        // parameter list rather than an alphabetical position for the letter a.
        this.alretraBatteryLevel = alretraBatteryLevel;
        this.alretraProgressBarLeftBottom = alretraProgressBarLeftBottom;
        this.alretraProgressBarLeftUp = alretraProgressBarLeftUp;
        this.alretraProgressBarLeftleft = alretraProgressBarLeftleft;
        this.alretraProgressBarLeftright = alretraProgressBarLeftright;
        this.alretraProgressBarRightBottom = alretraProgressBarRightBottom;
        this.alretraProgressBarRightUp = alretraProgressBarRightUp;
        this.alretraProgressBarRightleft = alretraProgressBarRightleft;
        this.alretraProgressBarRightright = alretraProgressBarRightright;
        this.alretraRecordJoystickLeftLog = alretraRecordJoystickLeftLog;
        this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
        this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
        this.img4GIT = img4GIT;
        this.img4GSignal = img4GSignal;
        this.imgExpandTestInfo = imgExpandTestInfo;
        this.imgMapNight = imgMapNight;
        this.imgMapSatellite = imgMapSatellite;
        this.imgMapStandard = imgMapStandard;
        this.imgMapTypeOption = imgMapTypeOption;
        this.imgRecordBattery = imgRecordBattery;
        this.imgRecordHDImg = imgRecordHDImg;
        this.imgRetractTestInfo = imgRetractTestInfo;
        this.imuKt = imuKt;
        this.isFallKt = isFallKt;
        this.isHeadModeKt = isHeadModeKt;
        this.isKill = isKill;
        this.isPowerOffKt = isPowerOffKt;
        this.isReturnHomePage = isReturnHomePage;
        this.ivDvView = ivDvView;
        this.jdHeightText = jdHeightText;
        this.joystickTypeKt = joystickTypeKt;
        this.llRecordBackRoot = llRecordBackRoot;
        this.llRecordContextRoot = llRecordContextRoot;
        this.llRecordGPSRoot = llRecordGPSRoot;
        this.llRecordHDRoot = llRecordHDRoot;
        this.llRecordHaedRoot = llRecordHaedRoot;
        this.llRecordJoyLog = llRecordJoyLog;
        this.llRecordJoystickRoot = llRecordJoystickRoot;
        this.llRecordPlayRoot = llRecordPlayRoot;
        this.llRecordShowBackRoot = llRecordShowBackRoot;
        this.llTestShowDataView = llTestShowDataView;
        this.llTestShowView = llTestShowView;
        this.logCrashInfo = logCrashInfo;
        this.logCrashInfoRoot = logCrashInfoRoot;
        this.mapShowType = mapShowType;
        this.mapShowTypeLay = mapShowTypeLay;
        this.modifiedBatKt = modifiedBatKt;
        this.motorErrorListLay = motorErrorListLay;
        this.motorErrorListSpinners = motorErrorListSpinners;
        this.movingTakeOffKt = movingTakeOffKt;
        this.noitceLayout = noitceLayout;
        this.phoneSignal4GKt = phoneSignal4GKt;
        this.plat = plat;
        this.pw1002Version = pw1002Version;
        this.pw1002VersionTitle = pw1002VersionTitle;
        this.rcfpvbitrateKt = rcfpvbitrateKt;
        this.recordDebugModelLay = recordDebugModelLay;
        this.recordDebugModelRoot = recordDebugModelRoot;
        this.recordGPSnumber = recordGPSnumber;
        this.recordHDWifi = recordHDWifi;
        this.recordJoystickWifi = recordJoystickWifi;
        this.recordShareFragment = recordShareFragment;
        this.recordShowAddress = recordShowAddress;
        this.recordShowAirLatLng = recordShowAirLatLng;
        this.recordShowAirLocation = recordShowAirLocation;
        this.recordShowAllDis = recordShowAllDis;
        this.recordShowAllTime = recordShowAllTime;
        this.recordShowBack = recordShowBack;
        this.recordShowBackFull = recordShowBackFull;
        this.recordShowDate = recordShowDate;
        this.recordShowDis = recordShowDis;
        this.recordShowFastForward = recordShowFastForward;
        this.recordShowHeight = recordShowHeight;
        this.recordShowIsJoystick = recordShowIsJoystick;
        this.recordShowIsPlay = recordShowIsPlay;
        this.recordShowJoystickLatLng = recordShowJoystickLatLng;
        this.recordShowLeftArroe = recordShowLeftArroe;
        this.recordShowMap = recordShowMap;
        this.recordShowPic = recordShowPic;
        this.recordShowRightArrow = recordShowRightArrow;
        this.recordShowSeekBar = recordShowSeekBar;
        this.recordShowShare = recordShowShare;
        this.recordShowSpeed = recordShowSpeed;
        this.remoteSnText = remoteSnText;
        this.remotecrolBattery = remotecrolBattery;
        this.returnBackOptionkt = returnBackOptionkt;
        this.returnHeightKt = returnHeightKt;
        this.rl4GModule = rl4GModule;
        this.rlExpandTestInfo = rlExpandTestInfo;
        this.rlMapShowType = rlMapShowType;
        this.rlRecordHaedOpt = rlRecordHaedOpt;
        this.rlRecordJoystickRoot = rlRecordJoystickRoot;
        this.rlRecordSpinners = rlRecordSpinners;
        this.rlRetractTestInfo = rlRetractTestInfo;
        this.rw1002Version = rw1002Version;
        this.sceneReplay = sceneReplay;
        this.sceneReplayTv = sceneReplayTv;
        this.sensorsHealthKt = sensorsHealthKt;
        this.sensorsPresentKt = sensorsPresentKt;
        this.showSceneReplay = showSceneReplay;
        this.showSceneReplayImg = showSceneReplayImg;
        this.showSceneReplayIsClose = showSceneReplayIsClose;
        this.showSceneReplayIsPlay = showSceneReplayIsPlay;
        this.showSceneReplayRl = showSceneReplayRl;
        this.signal4GKt = signal4GKt;
        this.snText = snText;
        this.strongWindKt = strongWindKt;
        this.strongWindKt2 = strongWindKt2;
        this.strongWindKtHead = strongWindKtHead;
        this.sv4GSignal = sv4GSignal;
        this.timeStampText = timeStampText;
        this.tofBottomKt = tofBottomKt;
        this.tofReflectionIntensity = tofReflectionIntensity;
        this.tofStatusKt = tofStatusKt;
        this.tofVersionKt = tofVersionKt;
        this.total = total;
        this.totalFlyTime = totalFlyTime;
        this.tv4GLog = tv4GLog;
        this.tvActionEmail = tvActionEmail;
        this.tvActivationTime = tvActivationTime;
        this.tvEle1Log = tvEle1Log;
        this.tvEle2Log = tvEle2Log;
        this.tvEle3Log = tvEle3Log;
        this.tvEle4Log = tvEle4Log;
        this.tvIsSecondPhone = tvIsSecondPhone;
        this.tvPitchLog = tvPitchLog;
        this.tvRollLog = tvRollLog;
        this.tvUserEmail = tvUserEmail;
        this.tvYawLog = tvYawLog;
        this.typeUse4GKt = typeUse4GKt;
        this.uRockTypeKt = uRockTypeKt;
        this.use4GKt = use4GKt;
        this.useOriginalChargerText = useOriginalChargerText;
        this.userActionKt = userActionKt;
        this.userBehaviorSpinners = userBehaviorSpinners;
        this.userBehaviorSpinnersLay = userBehaviorSpinnersLay;
        this.userLookHand = userLookHand;
        this.userLookVersion = userLookVersion;
        this.volDiffDtValue = volDiffDtValue;
        // Last assignment. No checks happen here, because bind already rejected any null before
        // calling this constructor.
        this.volDiffStatusKt = volDiffStatusKt;
    }

    /**
     * Returns the RelativeLayout bind received. The narrower return type, compared with the View
     * that ViewBinding declares, saves callers a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is returned detached and gets no layout params from a
     * container. The caller must attach it itself.
     */
    @NonNull
    public static ActivityRecordDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false with the null parent means the three-argument form never reaches
        // parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root. With a parent and false, the root is inflated against the parent but left unattached.
     */
    @NonNull
    public static ActivityRecordDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent but false lets the inflater build layout params for the root from the
        // parent, while attaching is left to the addView call below. Both paths return a root that
        // bind can search.
        View root = inflater.inflate(R.layout.activity_record_display, parent, false);
        // Adds the root once, after inflation, carrying the layout params generated above.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind only searches beneath the root, so attaching it first does not change which views
        // it finds.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a RelativeLayout and holds every required
     * id beneath it. A missing id ends in NullPointerException. A view of the wrong class ends in
     * ClassCastException at its assignment. A root that is not a RelativeLayout passes the lookups
     * only if it is a ViewGroup with all ids, and then fails at the final cast.
     */
    @NonNull
    public static ActivityRecordDisplayBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is set before each lookup, so after a break
        // it still names the view that was not found.
        int id;
        // Labelled block: a break jumps past the return to the error code after the block.
        // Reaching that code therefore always means some lookup failed.
        missingId: {
            // Lookups run top to bottom. When several views are missing, only the first in this
            // order is reported, so fixing a layout can surface the next missing id on the
            // following run.
            id = R.id.FCRecStickData;
            // findChildViewById searches the subtrees of rootView's children and returns null if
            // none holds the id; the root's own id is not matched. With duplicate ids, the first
            // child subtree that contains one wins. The assignment casts the result to
            // AppCompatTextView.
            AppCompatTextView FCRecStickData = ViewBindings.findChildViewById(rootView, id);
            // A null here, or in any later check, breaks out with id still set to this lookup's
            // id, which becomes the reported name.
            if (FCRecStickData == null) {
                break missingId;
            }

            id = R.id.RSServiceVersionKt;
            AppCompatTextView RSServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RSServiceVersionKt == null) {
                break missingId;
            }

            id = R.id.RSVersionKt;
            AppCompatTextView RSVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RSVersionKt == null) {
                break missingId;
            }

            id = R.id.RWServiceVersionKt;
            AppCompatTextView RWServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RWServiceVersionKt == null) {
                break missingId;
            }

            id = R.id.RWVersionKt;
            AppCompatTextView RWVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RWVersionKt == null) {
                break missingId;
            }

            id = R.id.TofEnabledSta;
            AppCompatTextView TofEnabledSta = ViewBindings.findChildViewById(rootView, id);
            if (TofEnabledSta == null) {
                break missingId;
            }

            id = R.id.airAirStatusText;
            AppCompatTextView airAirStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airAirStatusText == null) {
                break missingId;
            }

            id = R.id.airAutopilotVerText;
            AppCompatTextView airAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
            if (airAutopilotVerText == null) {
                break missingId;
            }

            id = R.id.airBatteryStatusText;
            AppCompatTextView airBatteryStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airBatteryStatusText == null) {
                break missingId;
            }

            id = R.id.airCrashInfoText;
            AppCompatTextView airCrashInfoText = ViewBindings.findChildViewById(rootView, id);
            if (airCrashInfoText == null) {
                break missingId;
            }

            id = R.id.airEle1Text;
            AppCompatTextView airEle1Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle1Text == null) {
                break missingId;
            }

            id = R.id.airEle2Text;
            AppCompatTextView airEle2Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle2Text == null) {
                break missingId;
            }

            id = R.id.airEle3Text;
            AppCompatTextView airEle3Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle3Text == null) {
                break missingId;
            }

            id = R.id.airEle4Text;
            AppCompatTextView airEle4Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle4Text == null) {
                break missingId;
            }

            id = R.id.airGPSSignalImage;
            // The lookup's generic result is cast to ImageView by this assignment, so a TextView
            // carrying this id would throw ClassCastException instead of breaking to the
            // missing-id path.
            ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
            if (airGPSSignalImage == null) {
                break missingId;
            }

            id = R.id.airGPSStatusText;
            AppCompatTextView airGPSStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airGPSStatusText == null) {
                break missingId;
            }

            id = R.id.airGpsLatText;
            AppCompatTextView airGpsLatText = ViewBindings.findChildViewById(rootView, id);
            if (airGpsLatText == null) {
                break missingId;
            }

            id = R.id.airLockKt;
            AppCompatTextView airLockKt = ViewBindings.findChildViewById(rootView, id);
            if (airLockKt == null) {
                break missingId;
            }

            id = R.id.airMorotStatusStrText;
            // The R.id name keeps the layout's spelling, so the constant must match the layout
            // exactly or this line stops compiling.
            AppCompatTextView airMorotStatusStrText = ViewBindings.findChildViewById(rootView, id);
            if (airMorotStatusStrText == null) {
                break missingId;
            }

            id = R.id.airPictureVerText;
            AppCompatTextView airPictureVerText = ViewBindings.findChildViewById(rootView, id);
            if (airPictureVerText == null) {
                break missingId;
            }

            id = R.id.airPitchText;
            AppCompatTextView airPitchText = ViewBindings.findChildViewById(rootView, id);
            if (airPitchText == null) {
                break missingId;
            }

            id = R.id.airRemoteVersionKt;
            AppCompatTextView airRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (airRemoteVersionKt == null) {
                break missingId;
            }

            id = R.id.airRollText;
            AppCompatTextView airRollText = ViewBindings.findChildViewById(rootView, id);
            if (airRollText == null) {
                break missingId;
            }

            id = R.id.airServiceAutopilotVerText;
            AppCompatTextView airServiceAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServiceAutopilotVerText == null) {
                break missingId;
            }

            id = R.id.airServicePictureVerText;
            AppCompatTextView airServicePictureVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServicePictureVerText == null) {
                break missingId;
            }

            id = R.id.airServiceRemoteVersionKt;
            AppCompatTextView airServiceRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (airServiceRemoteVersionKt == null) {
                break missingId;
            }

            id = R.id.airServiceYunTaiVerText;
            AppCompatTextView airServiceYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServiceYunTaiVerText == null) {
                break missingId;
            }

            id = R.id.airTemplatesText;
            AppCompatTextView airTemplatesText = ViewBindings.findChildViewById(rootView, id);
            if (airTemplatesText == null) {
                break missingId;
            }

            id = R.id.airYawText;
            AppCompatTextView airYawText = ViewBindings.findChildViewById(rootView, id);
            if (airYawText == null) {
                break missingId;
            }

            id = R.id.airYunTaiVerText;
            AppCompatTextView airYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
            if (airYunTaiVerText == null) {
                break missingId;
            }

            id = R.id.airYuntaiStatusText;
            AppCompatTextView airYuntaiStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airYuntaiStatusText == null) {
                break missingId;
            }

            id = R.id.airtype;
            // Lookup for the all-lower-case id airtype. Resource ids are case sensitive, so an id
            // spelled differently in the layout would not resolve to this constant.
            AppCompatTextView airtype = ViewBindings.findChildViewById(rootView, id);
            if (airtype == null) {
                break missingId;
            }

            id = R.id.appversion;
            AppCompatTextView appversion = ViewBindings.findChildViewById(rootView, id);
            if (appversion == null) {
                break missingId;
            }

            id = R.id.apsTime;
            AppCompatTextView apsTime = ViewBindings.findChildViewById(rootView, id);
            if (apsTime == null) {
                break missingId;
            }

            id = R.id.attitudeErrorListLay;
            // First container lookup in bind; the FrameLayout check applies at this assignment.
            FrameLayout attitudeErrorListLay = ViewBindings.findChildViewById(rootView, id);
            if (attitudeErrorListLay == null) {
                break missingId;
            }

            id = R.id.attitudeErrorListSpinners;
            // Plain TextView target, so an AppCompatTextView or any other TextView subclass with
            // this id passes.
            TextView attitudeErrorListSpinners = ViewBindings.findChildViewById(rootView, id);
            if (attitudeErrorListSpinners == null) {
                break missingId;
            }

            id = R.id.avoidanceSetKt;
            AppCompatTextView avoidanceSetKt = ViewBindings.findChildViewById(rootView, id);
            if (avoidanceSetKt == null) {
                break missingId;
            }

            id = R.id.batAdaptiveValue;
            AppCompatTextView batAdaptiveValue = ViewBindings.findChildViewById(rootView, id);
            if (batAdaptiveValue == null) {
                break missingId;
            }

            id = R.id.batCapacityKt;
            AppCompatTextView batCapacityKt = ViewBindings.findChildViewById(rootView, id);
            if (batCapacityKt == null) {
                break missingId;
            }

            id = R.id.batErrorCntValue;
            AppCompatTextView batErrorCntValue = ViewBindings.findChildViewById(rootView, id);
            if (batErrorCntValue == null) {
                break missingId;
            }

            id = R.id.batSerialNum;
            AppCompatTextView batSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (batSerialNum == null) {
                break missingId;
            }

            id = R.id.batVer;
            AppCompatTextView batVer = ViewBindings.findChildViewById(rootView, id);
            if (batVer == null) {
                break missingId;
            }

            id = R.id.batteryBtn;
            // The cast to PercentRelativeLayout happens here, so a plain RelativeLayout under
            // R.id.batteryBtn throws ClassCastException rather than reaching the missing-id
            // message.
            PercentRelativeLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
            if (batteryBtn == null) {
                break missingId;
            }

            id = R.id.batteryCom;
            AppCompatTextView batteryCom = ViewBindings.findChildViewById(rootView, id);
            if (batteryCom == null) {
                break missingId;
            }

            // The id constant keeps the underscore from the layout while the local variable and
            // field use camel case; renaming the layout id breaks this line, not the field.
            id = R.id.battery_control;
            AppCompatTextView batteryControl = ViewBindings.findChildViewById(rootView, id);
            if (batteryControl == null) {
                break missingId;
            }

            id = R.id.batteryLongUnunseKt;
            AppCompatTextView batteryLongUnunseKt = ViewBindings.findChildViewById(rootView, id);
            if (batteryLongUnunseKt == null) {
                break missingId;
            }

            id = R.id.batteryUseTime;
            AppCompatTextView batteryUseTime = ViewBindings.findChildViewById(rootView, id);
            if (batteryUseTime == null) {
                break missingId;
            }

            // StrokeTextView lookups, here and for alretraBatteryLevel and recordGPSnumber, need
            // that exact widget class, or a subclass, in the layout.
            id = R.id.batteryV;
            StrokeTextView batteryV = ViewBindings.findChildViewById(rootView, id);
            if (batteryV == null) {
                break missingId;
            }

            id = R.id.beginnerModeKt;
            AppCompatTextView beginnerModeKt = ViewBindings.findChildViewById(rootView, id);
            if (beginnerModeKt == null) {
                break missingId;
            }

            id = R.id.biggerBatteryErrorText;
            AppCompatTextView biggerBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
            if (biggerBatteryErrorText == null) {
                break missingId;
            }

            id = R.id.bitrate4GKt;
            AppCompatTextView bitrate4GKt = ViewBindings.findChildViewById(rootView, id);
            if (bitrate4GKt == null) {
                break missingId;
            }

            // Looks up R.id.control_mode for the controlMode field; the two spellings differ only
            // by the underscore rule.
            id = R.id.control_mode;
            AppCompatTextView controlMode = ViewBindings.findChildViewById(rootView, id);
            if (controlMode == null) {
                break missingId;
            }

            id = R.id.copyActionEmail;
            AppCompatTextView copyActionEmail = ViewBindings.findChildViewById(rootView, id);
            if (copyActionEmail == null) {
                break missingId;
            }

            id = R.id.copyAirGpsLat;
            AppCompatTextView copyAirGpsLat = ViewBindings.findChildViewById(rootView, id);
            if (copyAirGpsLat == null) {
                break missingId;
            }

            id = R.id.copyAirSn;
            AppCompatTextView copyAirSn = ViewBindings.findChildViewById(rootView, id);
            if (copyAirSn == null) {
                break missingId;
            }

            id = R.id.copyHomeLat;
            AppCompatTextView copyHomeLat = ViewBindings.findChildViewById(rootView, id);
            if (copyHomeLat == null) {
                break missingId;
            }

            id = R.id.copyRemoteSn;
            AppCompatTextView copyRemoteSn = ViewBindings.findChildViewById(rootView, id);
            if (copyRemoteSn == null) {
                break missingId;
            }

            id = R.id.copyUserEmail;
            AppCompatTextView copyUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (copyUserEmail == null) {
                break missingId;
            }

            id = R.id.copybatSerialNum;
            AppCompatTextView copybatSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (copybatSerialNum == null) {
                break missingId;
            }

            id = R.id.current;
            // The TextView target accepts subclasses, so a layout that changes this view to an
            // AppCompatTextView still binds.
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.currentBatteryErrorText;
            AppCompatTextView currentBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
            if (currentBatteryErrorText == null) {
                break missingId;
            }

            // The first of four underscore ids, R.id.dianji_1 to R.id.dianji_4, each with its own
            // null check and break.
            id = R.id.dianji_1;
            AppCompatTextView dianji1 = ViewBindings.findChildViewById(rootView, id);
            if (dianji1 == null) {
                break missingId;
            }

            id = R.id.dianji_2;
            AppCompatTextView dianji2 = ViewBindings.findChildViewById(rootView, id);
            if (dianji2 == null) {
                break missingId;
            }

            id = R.id.dianji_3;
            AppCompatTextView dianji3 = ViewBindings.findChildViewById(rootView, id);
            if (dianji3 == null) {
                break missingId;
            }

            id = R.id.dianji_4;
            AppCompatTextView dianji4 = ViewBindings.findChildViewById(rootView, id);
            if (dianji4 == null) {
                break missingId;
            }

            id = R.id.dianyaText;
            AppCompatTextView dianyaText = ViewBindings.findChildViewById(rootView, id);
            if (dianyaText == null) {
                break missingId;
            }

            id = R.id.disconnectionBehavior;
            AppCompatTextView disconnectionBehavior = ViewBindings.findChildViewById(rootView, id);
            if (disconnectionBehavior == null) {
                break missingId;
            }

            // Looks up R.id.errors_count2Kt for errorsCount2Kt; a missing view reports the
            // underscore form in the error message, since the message uses the resource name.
            id = R.id.errors_count2Kt;
            AppCompatTextView errorsCount2Kt = ViewBindings.findChildViewById(rootView, id);
            if (errorsCount2Kt == null) {
                break missingId;
            }

            id = R.id.exhaustionModeKt;
            AppCompatTextView exhaustionModeKt = ViewBindings.findChildViewById(rootView, id);
            if (exhaustionModeKt == null) {
                break missingId;
            }

            id = R.id.fchwVersion;
            AppCompatTextView fchwVersion = ViewBindings.findChildViewById(rootView, id);
            if (fchwVersion == null) {
                break missingId;
            }

            // Starts the fenya run, where fenya_1 to fenya_6 carry underscores but fenya5Lin,
            // looked up between fenya_5 and fenya_6, does not.
            id = R.id.fenya_1;
            AppCompatTextView fenya1 = ViewBindings.findChildViewById(rootView, id);
            if (fenya1 == null) {
                break missingId;
            }

            id = R.id.fenya_2;
            AppCompatTextView fenya2 = ViewBindings.findChildViewById(rootView, id);
            if (fenya2 == null) {
                break missingId;
            }

            id = R.id.fenya_3;
            AppCompatTextView fenya3 = ViewBindings.findChildViewById(rootView, id);
            if (fenya3 == null) {
                break missingId;
            }

            id = R.id.fenya_4;
            AppCompatTextView fenya4 = ViewBindings.findChildViewById(rootView, id);
            if (fenya4 == null) {
                break missingId;
            }

            id = R.id.fenya_5;
            AppCompatTextView fenya5 = ViewBindings.findChildViewById(rootView, id);
            if (fenya5 == null) {
                break missingId;
            }

            id = R.id.fenya5Lin;
            // The only LinearLayout lookup in the fenya run; a text view with this id fails the
            // cast here.
            LinearLayout fenya5Lin = ViewBindings.findChildViewById(rootView, id);
            if (fenya5Lin == null) {
                break missingId;
            }

            id = R.id.fenya_6;
            AppCompatTextView fenya6 = ViewBindings.findChildViewById(rootView, id);
            if (fenya6 == null) {
                break missingId;
            }

            id = R.id.fillLightSetKt;
            AppCompatTextView fillLightSetKt = ViewBindings.findChildViewById(rootView, id);
            if (fillLightSetKt == null) {
                break missingId;
            }

            id = R.id.flRecordRoot;
            // FrameLayout check for R.id.flRecordRoot; any FrameLayout subclass also passes.
            FrameLayout flRecordRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRecordRoot == null) {
                break missingId;
            }

            id = R.id.flyNumberKt;
            AppCompatTextView flyNumberKt = ViewBindings.findChildViewById(rootView, id);
            if (flyNumberKt == null) {
                break missingId;
            }

            id = R.id.gimbalAngleKt;
            AppCompatTextView gimbalAngleKt = ViewBindings.findChildViewById(rootView, id);
            if (gimbalAngleKt == null) {
                break missingId;
            }

            id = R.id.glQualityKt;
            AppCompatTextView glQualityKt = ViewBindings.findChildViewById(rootView, id);
            if (glQualityKt == null) {
                break missingId;
            }

            id = R.id.glStatusKt;
            AppCompatTextView glStatusKt = ViewBindings.findChildViewById(rootView, id);
            if (glStatusKt == null) {
                break missingId;
            }

            id = R.id.gpsError;
            AppCompatTextView gpsError = ViewBindings.findChildViewById(rootView, id);
            if (gpsError == null) {
                break missingId;
            }

            id = R.id.gpsErrorKtHead;
            TextView gpsErrorKtHead = ViewBindings.findChildViewById(rootView, id);
            if (gpsErrorKtHead == null) {
                break missingId;
            }

            id = R.id.graphSpinners;
            TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
            if (graphSpinners == null) {
                break missingId;
            }

            id = R.id.has4GKt;
            AppCompatTextView has4GKt = ViewBindings.findChildViewById(rootView, id);
            if (has4GKt == null) {
                break missingId;
            }

            // R.id.history_error keeps its underscore here; the error message for a miss shows
            // this underscore form too.
            id = R.id.history_error;
            AppCompatTextView historyError = ViewBindings.findChildViewById(rootView, id);
            if (historyError == null) {
                break missingId;
            }

            // Same underscore-to-camel-case pairing as history_error, for R.id.history_fangdian.
            id = R.id.history_fangdian;
            AppCompatTextView historyFangdian = ViewBindings.findChildViewById(rootView, id);
            if (historyFangdian == null) {
                break missingId;
            }

            id = R.id.homeLatText;
            AppCompatTextView homeLatText = ViewBindings.findChildViewById(rootView, id);
            if (homeLatText == null) {
                break missingId;
            }

            id = R.id.alretraBatteryLevel;
            // StrokeTextView cast for R.id.alretraBatteryLevel, covered by the note on batteryV
            // above.
            StrokeTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (alretraBatteryLevel == null) {
                break missingId;
            }

            // The ProgressBar lookups run in declaration order, LeftBottom, LeftUp, Leftleft,
            // Leftright and then the Right ones, so a missing bar is reported in that order.
            id = R.id.alretraProgressBarLeftBottom;
            ProgressBar alretraProgressBarLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarLeftBottom == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarLeftUp;
            ProgressBar alretraProgressBarLeftUp = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarLeftUp == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarLeftleft;
            ProgressBar alretraProgressBarLeftleft = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarLeftleft == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarLeftright;
            ProgressBar alretraProgressBarLeftright = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarLeftright == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarRightBottom;
            ProgressBar alretraProgressBarRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarRightBottom == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarRightUp;
            ProgressBar alretraProgressBarRightUp = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarRightUp == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarRightleft;
            ProgressBar alretraProgressBarRightleft = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarRightleft == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarRightright;
            ProgressBar alretraProgressBarRightright = ViewBindings.findChildViewById(rootView, id);
            if (alretraProgressBarRightright == null) {
                break missingId;
            }

            id = R.id.alretraRecordJoystickLeftLog;
            // LinearLayout check, while the next two joystick lookups expect FrameLayout; moving
            // views between these ids in the layout needs the field types changed as well.
            LinearLayout alretraRecordJoystickLeftLog = ViewBindings.findChildViewById(rootView, id);
            if (alretraRecordJoystickLeftLog == null) {
                break missingId;
            }

            id = R.id.alretraRecordJoystickLeftOne;
            FrameLayout alretraRecordJoystickLeftOne = ViewBindings.findChildViewById(rootView, id);
            if (alretraRecordJoystickLeftOne == null) {
                break missingId;
            }

            id = R.id.alretraRecordJoystickLeftTwo;
            FrameLayout alretraRecordJoystickLeftTwo = ViewBindings.findChildViewById(rootView, id);
            if (alretraRecordJoystickLeftTwo == null) {
                break missingId;
            }

            id = R.id.img4GIT;
            ImageView img4GIT = ViewBindings.findChildViewById(rootView, id);
            if (img4GIT == null) {
                break missingId;
            }

            id = R.id.img4GSignal;
            ImageView img4GSignal = ViewBindings.findChildViewById(rootView, id);
            if (img4GSignal == null) {
                break missingId;
            }

            id = R.id.imgExpandTestInfo;
            ImageView imgExpandTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandTestInfo == null) {
                break missingId;
            }

            id = R.id.imgMapNight;
            ImageView imgMapNight = ViewBindings.findChildViewById(rootView, id);
            if (imgMapNight == null) {
                break missingId;
            }

            id = R.id.imgMapSatellite;
            ImageView imgMapSatellite = ViewBindings.findChildViewById(rootView, id);
            if (imgMapSatellite == null) {
                break missingId;
            }

            id = R.id.imgMapStandard;
            ImageView imgMapStandard = ViewBindings.findChildViewById(rootView, id);
            if (imgMapStandard == null) {
                break missingId;
            }

            id = R.id.imgMapTypeOption;
            // Assigning to View accepts any class, so only absence can fail this lookup.
            View imgMapTypeOption = ViewBindings.findChildViewById(rootView, id);
            if (imgMapTypeOption == null) {
                break missingId;
            }

            id = R.id.imgRecordBattery;
            ImageView imgRecordBattery = ViewBindings.findChildViewById(rootView, id);
            if (imgRecordBattery == null) {
                break missingId;
            }

            id = R.id.imgRecordHDImg;
            ImageView imgRecordHDImg = ViewBindings.findChildViewById(rootView, id);
            if (imgRecordHDImg == null) {
                break missingId;
            }

            id = R.id.imgRetractTestInfo;
            ImageView imgRetractTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgRetractTestInfo == null) {
                break missingId;
            }

            id = R.id.imuKt;
            AppCompatTextView imuKt = ViewBindings.findChildViewById(rootView, id);
            if (imuKt == null) {
                break missingId;
            }

            id = R.id.isFallKt;
            AppCompatTextView isFallKt = ViewBindings.findChildViewById(rootView, id);
            if (isFallKt == null) {
                break missingId;
            }

            id = R.id.isHeadModeKt;
            AppCompatTextView isHeadModeKt = ViewBindings.findChildViewById(rootView, id);
            if (isHeadModeKt == null) {
                break missingId;
            }

            id = R.id.isKill;
            AppCompatTextView isKill = ViewBindings.findChildViewById(rootView, id);
            if (isKill == null) {
                break missingId;
            }

            id = R.id.isPowerOffKt;
            AppCompatTextView isPowerOffKt = ViewBindings.findChildViewById(rootView, id);
            if (isPowerOffKt == null) {
                break missingId;
            }

            id = R.id.isReturnHomePage;
            AppCompatTextView isReturnHomePage = ViewBindings.findChildViewById(rootView, id);
            if (isReturnHomePage == null) {
                break missingId;
            }

            id = R.id.ivDvView;
            ImageView ivDvView = ViewBindings.findChildViewById(rootView, id);
            if (ivDvView == null) {
                break missingId;
            }

            id = R.id.jdHeightText;
            AppCompatTextView jdHeightText = ViewBindings.findChildViewById(rootView, id);
            if (jdHeightText == null) {
                break missingId;
            }

            id = R.id.joystickTypeKt;
            // ImageView check for R.id.joystickTypeKt, even though most ...Kt ids here are text
            // views.
            ImageView joystickTypeKt = ViewBindings.findChildViewById(rootView, id);
            if (joystickTypeKt == null) {
                break missingId;
            }

            id = R.id.llRecordBackRoot;
            // The cast is to RelativeLayout even though the name starts with ll; the layout must
            // keep that class for this id.
            RelativeLayout llRecordBackRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordBackRoot == null) {
                break missingId;
            }

            id = R.id.llRecordContextRoot;
            RelativeLayout llRecordContextRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordContextRoot == null) {
                break missingId;
            }

            id = R.id.llRecordGPSRoot;
            // Library PercentLinearLayout check; a stock LinearLayout here throws
            // ClassCastException.
            PercentLinearLayout llRecordGPSRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordGPSRoot == null) {
                break missingId;
            }

            id = R.id.llRecordHDRoot;
            PercentLinearLayout llRecordHDRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordHDRoot == null) {
                break missingId;
            }

            id = R.id.llRecordHaedRoot;
            LinearLayout llRecordHaedRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordHaedRoot == null) {
                break missingId;
            }

            id = R.id.llRecordJoyLog;
            LinearLayout llRecordJoyLog = ViewBindings.findChildViewById(rootView, id);
            if (llRecordJoyLog == null) {
                break missingId;
            }

            id = R.id.llRecordJoystickRoot;
            PercentLinearLayout llRecordJoystickRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordJoystickRoot == null) {
                break missingId;
            }

            id = R.id.llRecordPlayRoot;
            LinearLayout llRecordPlayRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordPlayRoot == null) {
                break missingId;
            }

            id = R.id.llRecordShowBackRoot;
            // PercentRelativeLayout check for R.id.llRecordShowBackRoot.
            PercentRelativeLayout llRecordShowBackRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRecordShowBackRoot == null) {
                break missingId;
            }

            id = R.id.llTestShowDataView;
            LinearLayout llTestShowDataView = ViewBindings.findChildViewById(rootView, id);
            if (llTestShowDataView == null) {
                break missingId;
            }

            id = R.id.llTestShowView;
            LinearLayout llTestShowView = ViewBindings.findChildViewById(rootView, id);
            if (llTestShowView == null) {
                break missingId;
            }

            id = R.id.logCrashInfo;
            AppCompatTextView logCrashInfo = ViewBindings.findChildViewById(rootView, id);
            if (logCrashInfo == null) {
                break missingId;
            }

            id = R.id.logCrashInfoRoot;
            LinearLayout logCrashInfoRoot = ViewBindings.findChildViewById(rootView, id);
            if (logCrashInfoRoot == null) {
                break missingId;
            }

            id = R.id.mapShowType;
            ImageView mapShowType = ViewBindings.findChildViewById(rootView, id);
            if (mapShowType == null) {
                break missingId;
            }

            id = R.id.mapShowTypeLay;
            LinearLayout mapShowTypeLay = ViewBindings.findChildViewById(rootView, id);
            if (mapShowTypeLay == null) {
                break missingId;
            }

            id = R.id.modifiedBatKt;
            AppCompatTextView modifiedBatKt = ViewBindings.findChildViewById(rootView, id);
            if (modifiedBatKt == null) {
                break missingId;
            }

            id = R.id.motorErrorListLay;
            FrameLayout motorErrorListLay = ViewBindings.findChildViewById(rootView, id);
            if (motorErrorListLay == null) {
                break missingId;
            }

            id = R.id.motorErrorListSpinners;
            TextView motorErrorListSpinners = ViewBindings.findChildViewById(rootView, id);
            if (motorErrorListSpinners == null) {
                break missingId;
            }

            id = R.id.movingTakeOffKt;
            AppCompatTextView movingTakeOffKt = ViewBindings.findChildViewById(rootView, id);
            if (movingTakeOffKt == null) {
                break missingId;
            }

            id = R.id.noitceLayout;
            // The constant carries the layout's spelling noitceLayout, so this line only compiles
            // while that id exists.
            LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noitceLayout == null) {
                break missingId;
            }

            id = R.id.phoneSignal4GKt;
            AppCompatTextView phoneSignal4GKt = ViewBindings.findChildViewById(rootView, id);
            if (phoneSignal4GKt == null) {
                break missingId;
            }

            id = R.id.plat;
            AppCompatTextView plat = ViewBindings.findChildViewById(rootView, id);
            if (plat == null) {
                break missingId;
            }

            id = R.id.pw1002Version;
            AppCompatTextView pw1002Version = ViewBindings.findChildViewById(rootView, id);
            if (pw1002Version == null) {
                break missingId;
            }

            id = R.id.pw1002VersionTitle;
            AppCompatTextView pw1002VersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (pw1002VersionTitle == null) {
                break missingId;
            }

            id = R.id.rcfpvbitrateKt;
            AppCompatTextView rcfpvbitrateKt = ViewBindings.findChildViewById(rootView, id);
            if (rcfpvbitrateKt == null) {
                break missingId;
            }

            id = R.id.recordDebugModelLay;
            // StickyScrollView check, the only scroll container bind looks up.
            StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
            if (recordDebugModelLay == null) {
                break missingId;
            }

            id = R.id.recordDebugModelRoot;
            LinearLayout recordDebugModelRoot = ViewBindings.findChildViewById(rootView, id);
            if (recordDebugModelRoot == null) {
                break missingId;
            }

            id = R.id.recordGPSnumber;
            // StrokeTextView check for R.id.recordGPSnumber, the last of the StrokeTextView
            // lookups.
            StrokeTextView recordGPSnumber = ViewBindings.findChildViewById(rootView, id);
            if (recordGPSnumber == null) {
                break missingId;
            }

            id = R.id.recordHDWifi;
            ImageView recordHDWifi = ViewBindings.findChildViewById(rootView, id);
            if (recordHDWifi == null) {
                break missingId;
            }

            id = R.id.recordJoystickWifi;
            ImageView recordJoystickWifi = ViewBindings.findChildViewById(rootView, id);
            if (recordJoystickWifi == null) {
                break missingId;
            }

            id = R.id.recordShareFragment;
            // Only checks that a FrameLayout with this id exists; it does not require it to be
            // empty.
            FrameLayout recordShareFragment = ViewBindings.findChildViewById(rootView, id);
            if (recordShareFragment == null) {
                break missingId;
            }

            id = R.id.recordShowAddress;
            TextView recordShowAddress = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAddress == null) {
                break missingId;
            }

            id = R.id.recordShowAirLatLng;
            AppCompatTextView recordShowAirLatLng = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAirLatLng == null) {
                break missingId;
            }

            id = R.id.recordShowAirLocation;
            ImageView recordShowAirLocation = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAirLocation == null) {
                break missingId;
            }

            id = R.id.recordShowAllDis;
            AppCompatTextView recordShowAllDis = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAllDis == null) {
                break missingId;
            }

            id = R.id.recordShowAllTime;
            AppCompatTextView recordShowAllTime = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAllTime == null) {
                break missingId;
            }

            id = R.id.recordShowBack;
            ImageView recordShowBack = ViewBindings.findChildViewById(rootView, id);
            if (recordShowBack == null) {
                break missingId;
            }

            id = R.id.recordShowBackFull;
            ImageView recordShowBackFull = ViewBindings.findChildViewById(rootView, id);
            if (recordShowBackFull == null) {
                break missingId;
            }

            id = R.id.recordShowDate;
            TextView recordShowDate = ViewBindings.findChildViewById(rootView, id);
            if (recordShowDate == null) {
                break missingId;
            }

            id = R.id.recordShowDis;
            TextView recordShowDis = ViewBindings.findChildViewById(rootView, id);
            if (recordShowDis == null) {
                break missingId;
            }

            id = R.id.recordShowFastForward;
            TextView recordShowFastForward = ViewBindings.findChildViewById(rootView, id);
            if (recordShowFastForward == null) {
                break missingId;
            }

            id = R.id.recordShowHeight;
            TextView recordShowHeight = ViewBindings.findChildViewById(rootView, id);
            if (recordShowHeight == null) {
                break missingId;
            }

            id = R.id.recordShowIsJoystick;
            ImageView recordShowIsJoystick = ViewBindings.findChildViewById(rootView, id);
            if (recordShowIsJoystick == null) {
                break missingId;
            }

            id = R.id.recordShowIsPlay;
            ImageView recordShowIsPlay = ViewBindings.findChildViewById(rootView, id);
            if (recordShowIsPlay == null) {
                break missingId;
            }

            id = R.id.recordShowJoystickLatLng;
            AppCompatTextView recordShowJoystickLatLng = ViewBindings.findChildViewById(rootView, id);
            if (recordShowJoystickLatLng == null) {
                break missingId;
            }

            id = R.id.recordShowLeftArroe;
            // The constant uses the layout's spelling recordShowLeftArroe, while the matching
            // right-side id is recordShowRightArrow.
            ImageView recordShowLeftArroe = ViewBindings.findChildViewById(rootView, id);
            if (recordShowLeftArroe == null) {
                break missingId;
            }

            id = R.id.recordShowMap;
            // The Mapbox MapView cast; the layout must declare that class for R.id.recordShowMap.
            MapView recordShowMap = ViewBindings.findChildViewById(rootView, id);
            if (recordShowMap == null) {
                break missingId;
            }

            id = R.id.recordShowPic;
            ImageView recordShowPic = ViewBindings.findChildViewById(rootView, id);
            if (recordShowPic == null) {
                break missingId;
            }

            id = R.id.recordShowRightArrow;
            ImageView recordShowRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (recordShowRightArrow == null) {
                break missingId;
            }

            id = R.id.recordShowSeekBar;
            // SeekBar check; any SeekBar subclass in the layout also passes.
            SeekBar recordShowSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (recordShowSeekBar == null) {
                break missingId;
            }

            id = R.id.recordShowShare;
            ImageView recordShowShare = ViewBindings.findChildViewById(rootView, id);
            if (recordShowShare == null) {
                break missingId;
            }

            id = R.id.recordShowSpeed;
            TextView recordShowSpeed = ViewBindings.findChildViewById(rootView, id);
            if (recordShowSpeed == null) {
                break missingId;
            }

            id = R.id.remoteSnText;
            AppCompatTextView remoteSnText = ViewBindings.findChildViewById(rootView, id);
            if (remoteSnText == null) {
                break missingId;
            }

            // R.id.remotecrol_battery keeps its underscore; it fills the remotecrolBattery field.
            id = R.id.remotecrol_battery;
            AppCompatTextView remotecrolBattery = ViewBindings.findChildViewById(rootView, id);
            if (remotecrolBattery == null) {
                break missingId;
            }

            id = R.id.returnBackOptionkt;
            // Plain TextView check for R.id.returnBackOptionkt, wider than the AppCompatTextView
            // checks on either side.
            TextView returnBackOptionkt = ViewBindings.findChildViewById(rootView, id);
            if (returnBackOptionkt == null) {
                break missingId;
            }

            id = R.id.returnHeightKt;
            AppCompatTextView returnHeightKt = ViewBindings.findChildViewById(rootView, id);
            if (returnHeightKt == null) {
                break missingId;
            }

            id = R.id.rl4GModule;
            // PercentRelativeLayout check for R.id.rl4GModule.
            PercentRelativeLayout rl4GModule = ViewBindings.findChildViewById(rootView, id);
            if (rl4GModule == null) {
                break missingId;
            }

            id = R.id.rlExpandTestInfo;
            RelativeLayout rlExpandTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlExpandTestInfo == null) {
                break missingId;
            }

            id = R.id.rlMapShowType;
            RelativeLayout rlMapShowType = ViewBindings.findChildViewById(rootView, id);
            if (rlMapShowType == null) {
                break missingId;
            }

            id = R.id.rlRecordHaedOpt;
            RelativeLayout rlRecordHaedOpt = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordHaedOpt == null) {
                break missingId;
            }

            id = R.id.rlRecordJoystickRoot;
            RelativeLayout rlRecordJoystickRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordJoystickRoot == null) {
                break missingId;
            }

            id = R.id.rlRecordSpinners;
            RelativeLayout rlRecordSpinners = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordSpinners == null) {
                break missingId;
            }

            id = R.id.rlRetractTestInfo;
            RelativeLayout rlRetractTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlRetractTestInfo == null) {
                break missingId;
            }

            id = R.id.rw1002Version;
            AppCompatTextView rw1002Version = ViewBindings.findChildViewById(rootView, id);
            if (rw1002Version == null) {
                break missingId;
            }

            id = R.id.sceneReplay;
            FrameLayout sceneReplay = ViewBindings.findChildViewById(rootView, id);
            if (sceneReplay == null) {
                break missingId;
            }

            id = R.id.sceneReplayTv;
            TextView sceneReplayTv = ViewBindings.findChildViewById(rootView, id);
            if (sceneReplayTv == null) {
                break missingId;
            }

            // R.id.sensors_healthKt keeps its underscore; the pair with sensors_presentKt is
            // looked up health first.
            id = R.id.sensors_healthKt;
            AppCompatTextView sensorsHealthKt = ViewBindings.findChildViewById(rootView, id);
            if (sensorsHealthKt == null) {
                break missingId;
            }

            id = R.id.sensors_presentKt;
            AppCompatTextView sensorsPresentKt = ViewBindings.findChildViewById(rootView, id);
            if (sensorsPresentKt == null) {
                break missingId;
            }

            id = R.id.showSceneReplay;
            FrameLayout showSceneReplay = ViewBindings.findChildViewById(rootView, id);
            if (showSceneReplay == null) {
                break missingId;
            }

            id = R.id.showSceneReplayImg;
            ImageView showSceneReplayImg = ViewBindings.findChildViewById(rootView, id);
            if (showSceneReplayImg == null) {
                break missingId;
            }

            id = R.id.showSceneReplayIsClose;
            ImageView showSceneReplayIsClose = ViewBindings.findChildViewById(rootView, id);
            if (showSceneReplayIsClose == null) {
                break missingId;
            }

            id = R.id.showSceneReplayIsPlay;
            ImageView showSceneReplayIsPlay = ViewBindings.findChildViewById(rootView, id);
            if (showSceneReplayIsPlay == null) {
                break missingId;
            }

            id = R.id.showSceneReplayRl;
            // ConstraintLayout check; the Rl in the name has no effect on what class is required.
            ConstraintLayout showSceneReplayRl = ViewBindings.findChildViewById(rootView, id);
            if (showSceneReplayRl == null) {
                break missingId;
            }

            id = R.id.signal4GKt;
            AppCompatTextView signal4GKt = ViewBindings.findChildViewById(rootView, id);
            if (signal4GKt == null) {
                break missingId;
            }

            id = R.id.snText;
            AppCompatTextView snText = ViewBindings.findChildViewById(rootView, id);
            if (snText == null) {
                break missingId;
            }

            id = R.id.strongWindKt;
            AppCompatTextView strongWindKt = ViewBindings.findChildViewById(rootView, id);
            if (strongWindKt == null) {
                break missingId;
            }

            id = R.id.strongWindKt2;
            AppCompatTextView strongWindKt2 = ViewBindings.findChildViewById(rootView, id);
            if (strongWindKt2 == null) {
                break missingId;
            }

            id = R.id.strongWindKtHead;
            TextView strongWindKtHead = ViewBindings.findChildViewById(rootView, id);
            if (strongWindKtHead == null) {
                break missingId;
            }

            id = R.id.sv4GSignal;
            // SignalView check; the layout must use the app's class or a subclass for this id.
            SignalView sv4GSignal = ViewBindings.findChildViewById(rootView, id);
            if (sv4GSignal == null) {
                break missingId;
            }

            id = R.id.timeStampText;
            AppCompatTextView timeStampText = ViewBindings.findChildViewById(rootView, id);
            if (timeStampText == null) {
                break missingId;
            }

            id = R.id.tofBottomKt;
            AppCompatTextView tofBottomKt = ViewBindings.findChildViewById(rootView, id);
            if (tofBottomKt == null) {
                break missingId;
            }

            id = R.id.tofReflectionIntensity;
            AppCompatTextView tofReflectionIntensity = ViewBindings.findChildViewById(rootView, id);
            if (tofReflectionIntensity == null) {
                break missingId;
            }

            id = R.id.tofStatusKt;
            AppCompatTextView tofStatusKt = ViewBindings.findChildViewById(rootView, id);
            if (tofStatusKt == null) {
                break missingId;
            }

            id = R.id.tofVersionKt;
            AppCompatTextView tofVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (tofVersionKt == null) {
                break missingId;
            }

            id = R.id.total;
            // Plain TextView check for R.id.total.
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.totalFlyTime;
            AppCompatTextView totalFlyTime = ViewBindings.findChildViewById(rootView, id);
            if (totalFlyTime == null) {
                break missingId;
            }

            id = R.id.tv4GLog;
            AppCompatTextView tv4GLog = ViewBindings.findChildViewById(rootView, id);
            if (tv4GLog == null) {
                break missingId;
            }

            id = R.id.tvActionEmail;
            AppCompatTextView tvActionEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvActionEmail == null) {
                break missingId;
            }

            id = R.id.tvActivationTime;
            AppCompatTextView tvActivationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationTime == null) {
                break missingId;
            }

            id = R.id.tvEle1Log;
            AppCompatTextView tvEle1Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle1Log == null) {
                break missingId;
            }

            id = R.id.tvEle2Log;
            AppCompatTextView tvEle2Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle2Log == null) {
                break missingId;
            }

            id = R.id.tvEle3Log;
            AppCompatTextView tvEle3Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle3Log == null) {
                break missingId;
            }

            id = R.id.tvEle4Log;
            AppCompatTextView tvEle4Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle4Log == null) {
                break missingId;
            }

            id = R.id.tvIsSecondPhone;
            AppCompatTextView tvIsSecondPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvIsSecondPhone == null) {
                break missingId;
            }

            id = R.id.tvPitchLog;
            AppCompatTextView tvPitchLog = ViewBindings.findChildViewById(rootView, id);
            if (tvPitchLog == null) {
                break missingId;
            }

            id = R.id.tvRollLog;
            AppCompatTextView tvRollLog = ViewBindings.findChildViewById(rootView, id);
            if (tvRollLog == null) {
                break missingId;
            }

            id = R.id.tvUserEmail;
            AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tvYawLog;
            AppCompatTextView tvYawLog = ViewBindings.findChildViewById(rootView, id);
            if (tvYawLog == null) {
                break missingId;
            }

            id = R.id.typeUse4GKt;
            AppCompatTextView typeUse4GKt = ViewBindings.findChildViewById(rootView, id);
            if (typeUse4GKt == null) {
                break missingId;
            }

            id = R.id.uRockTypeKt;
            AppCompatTextView uRockTypeKt = ViewBindings.findChildViewById(rootView, id);
            if (uRockTypeKt == null) {
                break missingId;
            }

            id = R.id.use4GKt;
            AppCompatTextView use4GKt = ViewBindings.findChildViewById(rootView, id);
            if (use4GKt == null) {
                break missingId;
            }

            id = R.id.useOriginalChargerText;
            AppCompatTextView useOriginalChargerText = ViewBindings.findChildViewById(rootView, id);
            if (useOriginalChargerText == null) {
                break missingId;
            }

            id = R.id.userActionKt;
            AppCompatTextView userActionKt = ViewBindings.findChildViewById(rootView, id);
            if (userActionKt == null) {
                break missingId;
            }

            id = R.id.userBehaviorSpinners;
            // TextView check; the FrameLayout lookup for userBehaviorSpinnersLay follows directly.
            TextView userBehaviorSpinners = ViewBindings.findChildViewById(rootView, id);
            if (userBehaviorSpinners == null) {
                break missingId;
            }

            id = R.id.userBehaviorSpinnersLay;
            FrameLayout userBehaviorSpinnersLay = ViewBindings.findChildViewById(rootView, id);
            if (userBehaviorSpinnersLay == null) {
                break missingId;
            }

            id = R.id.userLookHand;
            TextView userLookHand = ViewBindings.findChildViewById(rootView, id);
            if (userLookHand == null) {
                break missingId;
            }

            id = R.id.userLookVersion;
            TextView userLookVersion = ViewBindings.findChildViewById(rootView, id);
            if (userLookVersion == null) {
                break missingId;
            }

            id = R.id.volDiffDtValue;
            AppCompatTextView volDiffDtValue = ViewBindings.findChildViewById(rootView, id);
            if (volDiffDtValue == null) {
                break missingId;
            }

            id = R.id.volDiffStatusKt;
            // Last lookup; passing its check means every required view was found and the
            // constructor call below runs.
            AppCompatTextView volDiffStatusKt = ViewBindings.findChildViewById(rootView, id);
            if (volDiffStatusKt == null) {
                break missingId;
            }

            // Only reached when no lookup broke out. The cast throws ClassCastException if the
            // root is not a RelativeLayout. The arguments must keep the constructor's parameter
            // order, since many neighbours share a type and a swap would still compile.
            return new ActivityRecordDisplayBinding((RelativeLayout) rootView, FCRecStickData,
                    RSServiceVersionKt, RSVersionKt, RWServiceVersionKt, RWVersionKt,
                    TofEnabledSta, airAirStatusText, airAutopilotVerText, airBatteryStatusText,
                    airCrashInfoText, airEle1Text, airEle2Text, airEle3Text,
                    airEle4Text, airGPSSignalImage, airGPSStatusText, airGpsLatText,
                    airLockKt, airMorotStatusStrText, airPictureVerText, airPitchText,
                    airRemoteVersionKt, airRollText, airServiceAutopilotVerText, airServicePictureVerText,
                    airServiceRemoteVersionKt, airServiceYunTaiVerText, airTemplatesText, airYawText,
                    airYunTaiVerText, airYuntaiStatusText, airtype, appversion,
                    apsTime, attitudeErrorListLay, attitudeErrorListSpinners, avoidanceSetKt,
                    batAdaptiveValue, batCapacityKt, batErrorCntValue, batSerialNum,
                    batVer, batteryBtn, batteryCom, batteryControl,
                    batteryLongUnunseKt, batteryUseTime, batteryV, beginnerModeKt,
                    biggerBatteryErrorText, bitrate4GKt, controlMode, copyActionEmail,
                    copyAirGpsLat, copyAirSn, copyHomeLat, copyRemoteSn,
                    copyUserEmail, copybatSerialNum, current, currentBatteryErrorText,
                    dianji1, dianji2, dianji3, dianji4,
                    dianyaText, disconnectionBehavior, errorsCount2Kt, exhaustionModeKt,
                    fchwVersion, fenya1, fenya2, fenya3,
                    fenya4, fenya5, fenya5Lin, fenya6,
                    fillLightSetKt, flRecordRoot, flyNumberKt, gimbalAngleKt,
                    glQualityKt, glStatusKt, gpsError, gpsErrorKtHead,
                    graphSpinners, has4GKt, historyError, historyFangdian,
                    homeLatText, alretraBatteryLevel, alretraProgressBarLeftBottom, alretraProgressBarLeftUp,
                    alretraProgressBarLeftleft, alretraProgressBarLeftright, alretraProgressBarRightBottom, alretraProgressBarRightUp,
                    alretraProgressBarRightleft, alretraProgressBarRightright, alretraRecordJoystickLeftLog, alretraRecordJoystickLeftOne,
                    alretraRecordJoystickLeftTwo, img4GIT, img4GSignal, imgExpandTestInfo,
                    imgMapNight, imgMapSatellite, imgMapStandard, imgMapTypeOption,
                    imgRecordBattery, imgRecordHDImg, imgRetractTestInfo, imuKt,
                    isFallKt, isHeadModeKt, isKill, isPowerOffKt,
                    isReturnHomePage, ivDvView, jdHeightText, joystickTypeKt,
                    llRecordBackRoot, llRecordContextRoot, llRecordGPSRoot, llRecordHDRoot,
                    llRecordHaedRoot, llRecordJoyLog, llRecordJoystickRoot, llRecordPlayRoot,
                    llRecordShowBackRoot, llTestShowDataView, llTestShowView, logCrashInfo,
                    logCrashInfoRoot, mapShowType, mapShowTypeLay, modifiedBatKt,
                    motorErrorListLay, motorErrorListSpinners, movingTakeOffKt, noitceLayout,
                    phoneSignal4GKt, plat, pw1002Version, pw1002VersionTitle,
                    rcfpvbitrateKt, recordDebugModelLay, recordDebugModelRoot, recordGPSnumber,
                    recordHDWifi, recordJoystickWifi, recordShareFragment, recordShowAddress,
                    recordShowAirLatLng, recordShowAirLocation, recordShowAllDis, recordShowAllTime,
                    recordShowBack, recordShowBackFull, recordShowDate, recordShowDis,
                    recordShowFastForward, recordShowHeight, recordShowIsJoystick, recordShowIsPlay,
                    recordShowJoystickLatLng, recordShowLeftArroe, recordShowMap, recordShowPic,
                    recordShowRightArrow, recordShowSeekBar, recordShowShare, recordShowSpeed,
                    remoteSnText, remotecrolBattery, returnBackOptionkt, returnHeightKt,
                    rl4GModule, rlExpandTestInfo, rlMapShowType, rlRecordHaedOpt,
                    rlRecordJoystickRoot, rlRecordSpinners, rlRetractTestInfo, rw1002Version,
                    sceneReplay, sceneReplayTv, sensorsHealthKt, sensorsPresentKt,
                    showSceneReplay, showSceneReplayImg, showSceneReplayIsClose, showSceneReplayIsPlay,
                    showSceneReplayRl, signal4GKt, snText, strongWindKt,
                    strongWindKt2, strongWindKtHead, sv4GSignal, timeStampText,
                    tofBottomKt, tofReflectionIntensity, tofStatusKt, tofVersionKt,
                    total, totalFlyTime, tv4GLog, tvActionEmail,
                    tvActivationTime, tvEle1Log, tvEle2Log, tvEle3Log,
                    tvEle4Log, tvIsSecondPhone, tvPitchLog, tvRollLog,
                    tvUserEmail, tvYawLog, typeUse4GKt, uRockTypeKt,
                    use4GKt, useOriginalChargerText, userActionKt, userBehaviorSpinners,
                    userBehaviorSpinnersLay, userLookHand, userLookVersion, volDiffDtValue,
                    volDiffStatusKt);
        }
        // Reached only after a break, with id naming the failed lookup. getResourceName gives the
        // full name of the form package:id/entry, so a missing batteryV reads as the package name
        // followed by :id/batteryV instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract of bind and of every
        // field. The message is the fixed prefix joined to the resource name with concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
