/*
 * Sits between the flight screen and the drone. The constructor registers it as a drone listener
 * and destroy removes it, so it must be destroyed together with its screen. Each drone event first
 * updates the flight record and the surround state, then specific parts of the view, and is always
 * forwarded to the view last. Screen requests that need a flying, connected aircraft pass through
 * the check chain before becoming commands on sendMsgAPIH517A or the MAVLink sender. Settings
 * chosen on the screen, such as the follow and surround types, the speeds and the delay type, are
 * held in fields and used by later start calls.
 */
package com.alretra.alretra3.module.control;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.MAVLink.common.msg_mission_item;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.alretraDrone.bean.ViewConstant;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirSpatialCoordItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirGenericMarker;
import com.alretra.alretra3.module.control.dialog.IsLockConfirmDialog;
import com.alretra.alretra3.module.control.dialog.ReturnBackDialog;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.recordpath.falllLog.FallDataUtil;
import com.alretra.alretra3.module.recordpath.util.RecordUtil;
import com.alretra.alretra3.module.recordpath.util.TrackDroneDataUtil;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.detection.TargetPositionV2;
import com.alretra.alretra3.widgets.notice.AnimMessage;
import com.alretra.bean.geoTools.GeoTools;
import com.alretra.bean.units.Speed;
import com.alretra.common.AirConstant;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CameraParamenter;
import com.bridalor.drone.bean.HCamera;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the flight control screen: sends the screen's requests to the drone, keeps the
 * mode settings chosen on the screen, and hands every drone event to the view.
 */
public class AirControlPresenter implements AirControlContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private final AirControlContract.View mView;
    private final FragmentActivity mActivity;
    private final AlretraDroneApplication app;
    private final AlretraDrone drone;

    /** 1: the map is the main window, 2: the camera is. */
    private int windowsTag = 1;
    /**
     * Remembers which window was main before focusChangeCam(true), so that focusChangeCam(false)
     * can restore it.
     */
    private int windowsTagBeforeCam = 1;
    private boolean verticalScreen = false;
    /**
     * Only stored and read back here; isParking sets it.
     */
    private boolean autoParking = false;
    private boolean toggleOpen = false;
    private boolean drawerOpen = false;
    /**
     * Gate for both upload methods: while false they return without touching the view.
     * setisSendWaypoint sets it, and updateWaypointLine resets it to true.
     */
    private boolean sendWaypoint = true;
    /**
     * True while the surround dialog is open. It enables the heartbeat readings in surroundEvent
     * and stops doImageSurroundMode from opening the dialog twice.
     */
    private boolean showedSurroundDialog = false;
    /** Whether the drone last reported follow mode (5). */
    private boolean following = false;

    /**
     * The follow type sent by startFollow. 0 is not used here because cancelFollow sends it to end
     * following.
     */
    private int followType = 2;
    /**
     * Type 1 sends surroundRadio and gets no distance readings, type 2 measures from the phone,
     * and type 3 measures from the map point.
     */
    private int surroundType = 1;
    /**
     * The radius startSurround sends for every type except 3. It is 0 until setSurroundRadio is
     * called.
     */
    private int surroundRadio = 0;
    private double surroundLat = 0;
    private double surroundLon = 0;
    /**
     * The last surround state the drone reported, so surroundEvent tells the view only when it
     * changes.
     */
    private boolean surroundFly = false;
    private boolean surroundSuspended = false;
    private float waypointSpeed = 5f;
    private float fullSceneryAngle = 0f;
    private float fullScenerySpeed = 0f;
    /**
     * The type of the last startDelayMode, so both stop methods cancel the same kind. It starts as
     * the image type.
     */
    private int delayType = CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.getValue();
    private double bearing = 0;

    /**
     * Set by setCameraFocus; addFocus does nothing until then.
     */
    private PointAnnotationManager focusManager;
    /**
     * The single focus mark on the map. addFocus deletes the old one before creating the next.
     */
    private PointAnnotation focusMark;

    public AirControlPresenter(AirControlContract.View view, FragmentActivity activity) {
        mView = view;
        mActivity = activity;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        // Registered here and removed in destroy. A presenter that is never destroyed keeps
        // receiving events and keeps holding its view.
        drone.events.addDroneListener(this);
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object mObject) {
        // The record and surround updates run for every event, before the view-specific branches
        // below.
        recordFlight(event);
        surroundEvent(event);
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY) {
            // The distance is cast to int, so 12.9 becomes 12.
            mView.setBatteryView(drone.battery.getBatteryValue(), (int) drone.airHeartBeat.getDistance());
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT) {
            mView.setGPSNum(drone.airGPS.getGpsNumber());
            mView.setairConnectionStatusView(connectionStatus());
            // The follow dialog's readings: the height above take-off and the distance from the phone.
            mView.setFollowAirHight(drone.airBaseParameters.getAltitude());
            // Measured from the phone's position to the aircraft's GPS fix.
            mView.setFollowAirDistance(aircraftDistanceFrom(phonePoint()));
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_LOCATION_GPS) {
            mView.setFollowGpsSign(app.getLocalLatLon().getLocalGPSNumber());
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_FOLLOW_MODE && !following
                || event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FOLLOW_MODE && following) {
            // The drone reports its mode on every status; the view hears when it starts or stops following.
            following = !following;
            // Example: three follow reports in a row flip following once, so startFollowCallBack
            // runs only once.
            if (following) mView.startFollowCallBack(true);
            else mView.cancelFollowCallBack(true);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION) {
            // This status holds until the next heartbeat recomputes it through connectionStatus.
            mView.setairConnectionStatusView(AirModeConstant.ALRETRA_DISCONNECT);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_RECORD || event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_RECORD) {
            // Both record events read the drone's current record flag, so the view follows the
            // flag rather than which event arrived.
            mView.showRecTime(drone.airMode.isRecord());
            // recTime is cast to whole seconds before it is formatted.
            mView.setAlretraCameraRecTime(Utils.secToTimeInt((int) drone.sdCardStatus.recTime));
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            // Each camera status: 1 photo, 2 video, 3 recording (the shutter and the vertical screen's switch follow it).
            mView.setCameraType(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.getValue() ? 1 : drone.airMode.isRecord() ? 3 : 2);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIL_MODE) {
            // Each quad status brings the motors and the mode, and the lock button hears its state.
            mView.setLockFly(lockFly());
        }
        // Every event reaches the view, including the ones handled above.
        mView.onDroneViewEvent(event, drone, mObject);
    }

    /**
     * The status the title bar shows: with the motors stopped, low battery (102), weak GPS (103) or
     * locked and ready (1011); idling (105); in flight, the current mode.
     */
    private int connectionStatus() {
        // With the motors stopped, the battery is checked before GPS, so when both are bad the
        // low-battery status wins.
        int motor = drone.airMode.getMotorStatus();
        if (motor == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {
            return !drone.battery.isBatteryEnough() ? AirModeConstant.ALRETRA_AIR_LOW_BATTERY : !drone.airGPS.isGpsSignalGood() ? AirModeConstant.ALRETRA_WEAK_GPS_SIGNAL : AirModeConstant.ALRETRA_MOTOR_LOCK;
        }
        // Any motor state other than stopped or idling counts as flying and shows the current
        // mode.
        return motor == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.getValue() ? AirModeConstant.ALRETRA_IDLE_SPEED : drone.airMode.getAirCurrentMode();
    }

    /** The lock button's state: 1 motors stopped, 5 idling, in flight 3 returning (mode 4), 4 landing (mode 10), else 2. */
    private int lockFly() {
        int motor = drone.airMode.getMotorStatus(), mode = drone.airMode.getAirCurrentMode();
        if (motor == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) return 1;
        if (motor == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.getValue()) return 5;
        return mode == AirModeConstant.ALRETRA_V2_RETURN_HOME_ONE_KEY ? 3 : mode == AirModeConstant.ALRETRA_V2_LAND_MODE ? 4 : 2;
    }

    /** The flight record runs from the motors' start to their stop; the take-off point is its home. */
    private void recordFlight(AlretraDroneInterfaces.DroneEventsType event) {
        // The position is read on every event but used only by the start and stop branches.
        double lat = drone.airGPS.getAirLat(), lng = drone.airGPS.getAirLon();
        // The isRecordTrack test drops repeated start events, so one flight gets one record.
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_START && !app.mTrackUtil.isRecordTrack) {
            // The fall data snapshot, the selected mode and the motor state are passed along with
            // the start position.
            TrackDroneDataUtil.INSTANCE.startFlyRecording(FallDataUtil.serializeFallData(),
                    drone.airBaseParameters.getAirSelectMode(), drone.airMode.getMotorStatus(), lat, lng);
            app.mTrackUtil.startOrStopRecordingTrack(true, lat + "," + lng, RecordUtil.getcueDate(System.currentTimeMillis()), 0, lat, lng);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP && app.mTrackUtil.isRecordTrack) {
            // Stops only while recording, so a stop without a start is ignored. The landing
            // position closes the record.
            app.mTrackUtil.startOrStopRecordingTrack(false, lat + "," + lng, RecordUtil.getcueDate(System.currentTimeMillis()), 0, lat, lng);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT && app.mTrackUtil.isRecordTrack) {
            // Each heartbeat while recording brings the record the drone's position, attitude and motors.
            TrackDroneDataUtil.INSTANCE.trackGPSStatusandMotroStatus(drone.airMode.getMotorStatus());
        }
    }

    @Override
    public void start() {
        setupView();
    }

    public void setupView() {
        mView.setRockerData();
    }

    @Override
    public void destroy() {
        // Must be called when the screen goes away; nothing else undoes the constructor's
        // registration.
        drone.events.removeDroneListener(this);
    }

    @Override
    public void onResume() {
        mView.updateWirelessStatus();
    }

    // ---- screen state ----

    public boolean isVerticalScreen() {
        return verticalScreen;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        this.verticalScreen = verticalScreen;
    }

    public int getWindowsTag() {
        return windowsTag;
    }

    public void setWindowsTag(int windowsTag) {
        this.windowsTag = windowsTag;
    }

    public boolean isAutoParking() {
        return autoParking;
    }

    @Override
    public void isParking(boolean isParking) {
        // Only stored; isAutoParking reads it back.
        autoParking = isParking;
    }

    public boolean isToggleOpen() {
        return toggleOpen;
    }

    public void openOrCloseRocker(boolean open, int moved) {
        // The flag is updated before the view is told, so isToggleOpen is already correct when the
        // view reacts. The ROCKER option toggles from it.
        toggleOpen = open;
        mView.openOrCloseRocker(open, moved);
    }

    public void selectMap() {
        // windowsTag is set before the view switches, so view code that reads getWindowsTag sees
        // the new window.
        windowsTag = 1;
        mView.selectMap();
    }

    public void selectPlayCamera() {
        windowsTag = 2;
        mView.selectPlayCamera();
    }

    @Override
    public void switchPlay() {
        // Any tag other than 1 is treated as the camera, so the toggle always ends on 1 or 2.
        if (windowsTag == 1) {
            selectPlayCamera();
        } else {
            selectMap();
        }
    }

    /** With true the camera becomes the main window; false brings back the window shown before. */
    @Override
    public void focusChangeCam(boolean chooseCamera) {
        if (chooseCamera) {
            // Example: with the map main, true saves 1 and shows the camera, and a later false
            // returns to the map. If the camera was already main, 2 is saved and false changes
            // nothing.
            windowsTagBeforeCam = windowsTag;
            if (windowsTag != 2) selectPlayCamera();
        } else if (windowsTagBeforeCam == 1 && windowsTag != 1) {
            selectMap();
        }
    }

    @Override
    public void isOpenDrawer() {
        // Each call flips the drawer, while onTouchListener only ever closes it.
        drawerOpen = !drawerOpen;
        mView.isOpenDrawer(drawerOpen, false);
    }

    @Override
    public void onTouchListener() {
        // Closes only an open drawer, so touches while it is closed cause no view call.
        if (drawerOpen) {
            drawerOpen = false;
            mView.isOpenDrawer(false, false);
        }
    }

    @Override
    public void vibrate() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // A 100 ms buzz, skipped when the service is not available.
        if (vibrator != null) vibrator.vibrate(100);
    }

    public void noticeTip(String tipContent, int tipType, int tipShowTime) {
        mView.commNiticeMessage(tipContent, tipType, tipShowTime);
    }

    public void maintenancePromptTips(String crashTime) {
        mView.showPromptTipsView(crashTime);
    }

    @Override
    public void toSettingCamera() {
        mView.showCameraSet();
    }

    @Override
    public void toCalibrationSetting() {
        mView.toSetting("Calibration");
    }

    @Override
    public void showGuideOver() {
        mView.showStudy(false);
    }

    @Override
    public void dismisDialog() {
        mView.dismissModeDialog();
    }

    @Override
    public void recordUserBehavior(int userBehavior) {
        // Stored in AirConstant; takeOff and returnBack record their own actions through this
        // method.
        AirConstant.INSTANCE.setCUserAction(userBehavior);
    }

    // ---- checks ----

    // Each check shows its own tip when it fails; the combined checks stop at the first failure.

    private boolean airConnected() {
        // Besides the tip, the mode picker is hidden, so a failed connection check also closes it.
        if (!drone.airConnectionStatus.isAirConnection()) {
            noticeTip(mActivity.getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000);
            mView.showSelectModle(false);
            return false;
        }
        return true;
    }

    private boolean airIsFly() {
        // Running motors count as flying.
        if (!drone.airHeartBeat.isMotorRunning()) {
            noticeTip(mActivity.getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000);
            return false;
        }
        return true;
    }

    private boolean isCloudGoodState() {
        // An empty gimbal version means none has been reported yet, which fails the same way as a
        // bad gimbal.
        if (TextUtils.isEmpty(drone.airBaseParameters.getCloudVersion()) || !drone.airBaseParameters.isCloudGood()) {
            noticeTip(mActivity.getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000);
            return false;
        }
        return true;
    }

    private boolean heightCheck() {
        // The test is strictly above 4.0, so exactly 4.0 fails and shows the tip.
        if (drone.airBaseParameters.getAltitude() > 4.0f) return true;
        noticeTip(mActivity.getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000);
        return false;
    }

    private boolean detectionTest() {
        // When this test preference is on, the combined checks pass without running any check or
        // showing any tip.
        return PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false);
    }

    @Override
    public boolean lowBatteryNumber() {
        int power = drone.battery.getBatteryValue();
        // true means too low, so callers negate it. 25 counts as low: 25 warns and 26 passes.
        if (power <= 25) {
            // The percentage sign is passed to the format string as an argument rather than
            // written into it.
            noticeTip(String.format(mActivity.getString(R.string.alretra_battery_notify), power, "%"), AnimMessage.WARNING_TYPE, 5000);
            return true;
        }
        return false;
    }

    /** Only flight mode 3 is GPS mode; mode 16 has its own tip. */
    @Override
    public boolean isGPSMode() {
        if (drone.airMode.getAirCurrentMode() != AirModeConstant.ALRETRA_V2_GPS_HOLD) {
            noticeTip(mActivity.getString(drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_VISION_HOLD ? R.string.no_gps_tip1 : R.string.h501m_start_mode_false),
                    AnimMessage.SUGGEST_TYPE, 3000);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkCanGZ() {
        // The order matters: connection, flight, gimbal, battery, GPS mode, then height. && stops
        // at the first failure, so only that tip shows; for example, a connected aircraft on the
        // ground shows only the take-off tip.
        return detectionTest() || airConnected() && airIsFly() && isCloudGoodState() && !lowBatteryNumber() && isGPSMode() && heightCheck();
    }

    @Override
    public boolean checkCanLineMode() {
        // The same chain without the gimbal check.
        return detectionTest() || airConnected() && airIsFly() && !lowBatteryNumber() && isGPSMode() && heightCheck();
    }

    @Override
    public boolean checkCanRangeMode() {
        // Range mode uses exactly the line-mode checks.
        return checkCanLineMode();
    }

    /** Silent: it runs on every mode report. */
    @Override
    public boolean checkCanPark() {
        // The same two conditions as the first checks, but without tips and without hiding the
        // mode picker.
        return drone.airConnectionStatus.isAirConnection() && drone.airHeartBeat.isMotorRunning();
    }

    // ---- follow ----

    @Override
    public void setFollowType(int followType) {
        // Used by the next startFollow; nothing is sent now.
        this.followType = followType;
    }

    @Override
    public boolean startFollow() {
        // Returns false without sending when any check fails. The following flag changes only when
        // the drone reports follow mode.
        if (!checkCanGZ()) return false;
        drone.sendMsgAPIH517A.sendFollowMode(followType);
        return true;
    }

    @Override
    public void cancelFollow() {
        // Type 0 ends following. cancelFollowCallBack arrives later, when the drone reports the
        // change.
        drone.sendMsgAPIH517A.sendFollowMode(0);
    }

    @Override
    public void disChooseFollowTypeWDialog() {
        mView.dismissModeDialog();
    }

    @Override
    public void doIntelligenceFollowMode() {
        // The picture-follow chooser opens only after the full check chain passes.
        if (checkCanGZ()) mView.choosePicFollow();
    }

    // ---- surround ----

    @Override
    public void setSurroundType(int surroundType) {
        this.surroundType = surroundType;
    }

    /** The phone's position. */
    private Point phonePoint() {
        // Built longitude first, the order Point.fromLngLat expects.
        return Point.fromLngLat(app.getLocalLatLon().getNotifyLon(), app.getLocalLatLon().getNotifyLat());
    }

    /** The aircraft's distance from the point, in metres. */
    private double aircraftDistanceFrom(Point point) {
        // Both points are built longitude first, and GeoTools' result is converted to metres.
        return GeoTools.getDistance(point, Point.fromLngLat(drone.airGPS.getAirLon(), drone.airGPS.getAirLat())).valueInMeters();
    }

    /**
     * While the surround dialog shows, each heartbeat brings it the aircraft's height and its
     * distance from the centre (type 2 the phone's position, type 3 the map point); the drone's
     * surround mode (7) entered or left, its radius, speed and pause reach the view once per change.
     */
    private void surroundEvent(AlretraDroneInterfaces.DroneEventsType event) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT && showedSurroundDialog) {
            mView.setSurrowAirHight(drone.airBaseParameters.getAltitude());
            // The centre is computed even for type 1, but it is only used for types 2 and 3.
            Point centre = surroundType == 2 ? phonePoint() : Point.fromLngLat(surroundLon, surroundLat);
            // Type 1 has a fixed radius, so no live distance is sent for it.
            if (surroundType != 1) mView.setSrroundAriRadiusData(aircraftDistanceFrom(centre));
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_SURROUND_FLY && !surroundFly) {
            surroundFly = true;
            mView.startSurroundCallBack(true);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SURROUND_FLY && surroundFly) {
            surroundFly = false;
            mView.cancelSurroundCallBack(true);
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_SURROUND_SPEAK_RADIU) {
            // Radius and speed are sent on every such report, not only when they change.
            mView.setSrroundAriRadiusDataShow(drone.airMode.getSurroundMode().getSurroundRadiu(), drone.airMode.getSurroundMode().getSurroundSpeek());
            boolean suspended = drone.airMode.getSurroundMode().getSurroundStatus() == 4;
            // The field is updated inside the call. A repeated status 4 therefore calls
            // surroundSuspend(true) once, and a later different status calls it with false once.
            if (suspended != surroundSuspended) mView.surroundSuspend(surroundSuspended = suspended);
        }
    }

    @Override
    public void setSurroundRadio(int maxSurroundNum) {
        // Only stored here; startSurround sends it.
        surroundRadio = maxSurroundNum;
    }

    @Override
    public void setSpeedSurround(float speed) {
        // The speed goes straight to the drone and is not kept.
        drone.sendMsgAPIH517A.sendSurroundModeSpeed(speed);
    }

    @Override
    public void setSurroundMapPoint(double lat, double lon) {
        // Used by type 3, both for the heartbeat distance readings and for startSurround's radius.
        surroundLat = lat;
        surroundLon = lon;
    }

    @Override
    public void setShowdSurroundnDialog(boolean isShowed) {
        // The view must report both opening and closing. While this is false, heartbeats bring no
        // surround readings.
        showedSurroundDialog = isShowed;
    }

    /** Type 3 circles the map point picked on the map, at the aircraft's distance from it. */
    @Override
    public boolean startSurround() {
        if (!checkCanGZ()) return false;
        // Example: type 3 with the map point 30 m from the aircraft sends radius 30, while types 1
        // and 2 send surroundRadio.
        float radius = surroundType == 3 ? (float) aircraftDistanceFrom(Point.fromLngLat(surroundLon, surroundLat)) : surroundRadio;
        drone.sendMsgAPIH517A.sendSurroundMode(radius, 0);
        return true;
    }

    @Override
    public void reStartSurround() {
        drone.sendMsgAPIH517A.sendSurroundRecovery();
    }

    @Override
    public void suspendSurroundMode() {
        drone.sendMsgAPIH517A.sendSurroundModeSuspend();
    }

    @Override
    public void centerSurround() {
        drone.sendMsgAPIH517A.sendSurroundModeCenter();
    }

    @Override
    public void cancelSurround() {
        drone.sendMsgAPIH517A.sendSurroundModeStop();
    }

    @Override
    public void doImageSurroundMode() {
        // Opens only when the dialog is not already showing and the checks pass.
        if (!showedSurroundDialog && checkCanGZ()) mView.showSurroundModeView(surroundType);
    }

    @Override
    public void stopDCamSurround() {
        // Uses the stored delayType, so it cancels the kind that was last started.
        drone.sendMsgAPIH517A.delayCamStop717(delayType, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.getValue());
    }

    // ---- modes ----

    /**
     * The mode picker's choices: 1 normal, 3 and 11 follow, 4 and 15 surround, 6 picture follow,
     * 7 line, 10 waypoint, 16 range.
     */
    @Override
    public void setMode(int mode) {
        switch (mode) {
            case 1:
                // Normal mode first stops every running mode through the view.
                stopAllMode();
                mView.showSelectModle(false);
                // The right panel is redrawn for the normal mode only while the motors are stopped.
                if (!drone.airHeartBeat.isMotorRunning()) mView.setRightFragment(windowsTag, 1);
                break;
            case 7:
                // No check runs here before the line panel opens.
                mView.showLineModeView();
                break;
            case 10:
                // Waypoints are set on the map: the map becomes the main window with its route panel.
                selectMap();
                mView.setRightFragment(1, 2);
                mView.showSelectModle(false);
                break;
            case 11:
            case 3:
                // The picker closes whether or not the checks pass; a failed check shows its tip
                // instead of the panel.
                if (checkCanGZ()) mView.showFollowModeView();
                mView.showSelectModle(false);
                break;
            case 15:
            case 4:
                // Surround opens with type 1 here, whatever surroundType currently holds.
                if (checkCanGZ()) mView.showSurroundModeView(1);
                mView.showSelectModle(false);
                break;
            case 16:
                mView.showRangeModeView();
                break;
            case 6:
                if (checkCanGZ()) {
                    // Sends head mode 0 only while head mode is off, before the chooser opens.
                    if (!drone.airMode.isHeadMode()) drone.sendMsgAPIH517A.sendHeadModel((short) 0);
                    mView.choosePicFollow();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void option(Common.EditorTools option) {
        // Null is ignored because a switch on a null enum would throw.
        if (option == null) return;
        switch (option) {
            case selectPhotoVideo: photoOrVideo(); break;
            case videoOrPic: switchPhotoVideo(); break;
            // One button: in flight it offers return home, and on the ground it offers take-off.
            case UnLock: if (drone.airHeartBeat.isMotorRunning()) returnBack(); else takeOff(); break;
            case OneKeyBack: returnBack(); break;
            case PreviewPic: mActivity.startActivity(new Intent(mActivity, PicPreviewActivity.class)); break;
            // Toggles from toggleOpen, passing 0 as the moved value.
            case ROCKER: openOrCloseRocker(!toggleOpen, 0); break;
            // Sends 1 while head mode is on and 0 while it is off.
            case alretraHead: drone.sendMsgAPIH517A.sendHeadModel((short) (drone.airMode.isHeadMode() ? 1 : 0)); break;
            case stopDelayMode: stopDelayMode(); break;
            // 1 pauses the delay camera; restartDelayMode sends 0 to resume it.
            case delayCamSuspend: drone.sendMsgAPIH517A.delayCamPause717(1); break;
            case restartDelayMode: drone.sendMsgAPIH517A.delayCamPause717(0); break;
            case stopRoket: sendRocketStop(); break;
            case stopGoAway: sendGoAwayStop(); break;
            case stopEllipseMode: sendEllipseStop(); break;
            case stopFullSceneryMode: sendFullSceneryStop(); break;
            case stopRangeMode: sendShowRangeStop(); break;
            case AIRLOCATION: findAriLoction(); break;
            case TRASHAll: deleteAllWaypoint(); break;
            case uploadWaypoint: uploadWaypoint(); break;
            case StartWaypoint: startWaypoint(); break;
            default: break;
        }
    }

    public void stopAllMode() {
        mView.fnStopAllMode();
    }

    // ---- camera and lock buttons ----

    /** The shutter: a photo in photo mode; in video mode it starts or stops the recording. */
    private void photoOrVideo() {
        HCamera camera = drone.hCamera;
        // The camera mode is checked first, so in photo mode the record flag is never consulted.
        if (camera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.getValue()) {
            camera.startPhotograph();
        } else if (drone.airMode.isRecord()) {
            camera.stopVideotape();
        } else {
            camera.startVideotape();
        }
    }

    private void switchPhotoVideo() {
        // Switches to the other of photo and recording mode, based on the current camera mode.
        if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.getValue()) {
            drone.hCamera.changeRecordingMode();
        } else {
            drone.hCamera.changePhotographMode();
        }
    }

    /**
     * The lock button on the ground, once confirmed, takes off (command 22, the take-off the
     * remote controller's button sends too); in flight it opens the return dialog (returnBack).
     */
    private void takeOff() {
        // When disconnected, the tip shows and no dialog opens.
        if (!airConnected()) return;
        IsLockConfirmDialog dialog = new IsLockConfirmDialog(mActivity, mActivity.getString(R.string.takeoff),
                mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel));
        dialog.setClicklistener(new IsLockConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The command is sent only after the user confirms; cancel just closes the dialog.
                dialog.dismiss();
                drone.sendMsgAPIH517A.sendIdleSpeed();
                recordUserBehavior(AirConstant.UserAction.UA_OneKeyTakeOff.getValue());
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Return home to the point picked in the dialog; to the phone, the aircraft is sent the phone's position. */
    private void returnBack() {
        if (!airConnected()) return;
        ReturnBackDialog dialog = new ReturnBackDialog(mActivity, mActivity.getString(R.string.returntohome),
                mActivity.getString(R.string.alretra_air_returnback_up_point), mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), 0);
        dialog.setClicklistener(new ReturnBackDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(int backType) {
                dialog.dismiss();
                // The phone's position is sent whatever backType was chosen, narrowed to float.
                drone.sendMsgAPIH517A.sendOpenReturn(backType, (float) app.getLocalLatLon().getNotifyLat(), (float) app.getLocalLatLon().getNotifyLon());
                // Only a direct landing is recorded as a user action.
                if (backType == AirConstant.H117SRETURN_TYPE.H117SDERECT_LAND.getValue()) recordUserBehavior(AirConstant.UserAction.UA_OneKeyLand.getValue());
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void startExhaustionMode(boolean turn) {
        // true sends 1 and false sends 0.
        drone.sendMsgAPIH517A.sendTurnExhaustionMode(turn ? 1 : 0);
    }

    @Override
    public void sendCloudPlatform(int cloudPlatform) {
        // The same value fills both of the command's first two arguments.
        drone.sendMsgAPIH517A.sendCloudPlatform(cloudPlatform, cloudPlatform);
    }

    @Override
    public void sendCloudPlatformClick(int cloudPlatform) {
        drone.sendMsgAPIH517A.sendCloudPlatform(cloudPlatform, cloudPlatform);
    }

    @Override
    public void setCameraZoom(float zoomFloat) {
        // The zoom is truncated to an int, so 2.7 sends 2.
        drone.sendMsgAPIH517A.sendCameraZoomH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.getValue(), (int) zoomFloat);
    }

    @Override
    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    // ---- return home ----

    @Override
    public void findAriLoction() {
        // Centres the map's waypoint view on the aircraft's current fix.
        mView.toWayPointLocation(drone.airGPS.getAirLat(), drone.airGPS.getAirLon());
    }

    /** Marks in the flight record that the user went back to the home page. */
    @Override
    public void isReturnHome() {
        app.mTrackUtil.setReturnHome(1);
    }

    @Override
    public void backToAlternatePoint(int n) {
        // Zero coordinates are sent with the alternate-point return type.
        drone.sendMsgAPIH517A.sendOpenReturn(AirConstant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.getValue(), 0f, 0f);
    }

    /** The aircraft's position becomes the custom return point. */
    @Override
    public void setCustomizeReturn() {
        // Latitude and longitude are narrowed to float.
        drone.sendMsgAPIH517A.sendOpenReturn(AirConstant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.getValue(),
                (float) drone.airGPS.getAirLat(), (float) drone.airGPS.getAirLon());
    }

    @Override
    public void cancelCustomizeReturn() {
        // The same command type as setCustomizeReturn, but with zero coordinates.
        drone.sendMsgAPIH517A.sendOpenReturn(AirConstant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.getValue(), 0f, 0f);
    }

    public void cancelTakeOff() {
        // Closes the rocker, passing 0 as the moved value.
        openOrCloseRocker(false, 0);
    }

    public void disconnectionSaveRealImage() {
        app.mTrackUtil.saveRealImage();
    }

    // ---- waypoints ----

    public AirMission getMission() {
        // The mission is held by the application, so its waypoints outlive this presenter.
        return app.airMission;
    }

    @Override
    public void setisSendWaypoint(boolean status) {
        sendWaypoint = status;
    }

    @Override
    public void setSpeedWaypoint(float speed) {
        // Kept for the waypoints addOneWayPoint creates later, and sent to the drone now.
        waypointSpeed = speed;
        drone.sendMsgAPIH517A.sendWaypointModeSpeed(speed);
    }

    @Override
    public AirMissionItem addOneWayPoint(Point point) {
        if (point == null) return null;
        AirMission mission = getMission();
        // A new point takes the mission's default altitude, the last waypoint speed and a delay of
        // 0.
        AirWaypointh waypoint = new AirWaypointh(mission, point, mission.getDefaultAltitude(), new Speed(waypointSpeed), 0f);
        return recordOneWapoint(waypoint);
    }

    @Override
    public AirMissionItem recordOneWapoint(AirWaypointh airWaypointh) {
        if (airWaypointh == null) return null;
        // Appended at the end, then the mission is notified so the route is redrawn.
        getMission().getItems().add(airWaypointh);
        getMission().notifiyMissionUpdate();
        return airWaypointh;
    }

    @Override
    public void deleteWaypoint(AirMissionItem wayPoint) {
        // The update notice is sent even when the item was not in the list.
        getMission().getItems().remove(wayPoint);
        getMission().notifiyMissionUpdate();
    }

    @Override
    public void deleteAllWaypoint() {
        // Besides clearing and notifying, this also clears the drawn line.
        getMission().getItems().clear();
        getMission().notifiyMissionUpdate();
        mView.clearWaypointLine();
    }

    /** Redraws the route after a marker was moved; sending is allowed again. */
    public void updateWaypointLine(AlretraDrone drone) {
        sendWaypoint = true;
        getMission().notifiyMissionUpdate();
    }

    @Override
    public void onPathFinished(List<Point> mPath) {
        if (mPath == null) return;
        // A new list without null points; the caller's list is left as it is.
        List<Point> path = new ArrayList<>();
        for (Point point : mPath) {
            if (point != null) path.add(point);
        }
        mView.updateMap(path);
    }

    public void onNoFlyTestPathFinished(List<Point> path) {
        // Needs at least two points. Only the first and the last are sent, as the two ends.
        if (path == null || path.size() < 2) return;
        drone.sendMsgAPIH517A.sendNoFlyLocationToAir(path.get(0).latitude(), path.get(0).longitude(),
                path.get(path.size() - 1).latitude(), path.get(path.size() - 1).longitude());
    }

    private List<msg_mission_item> missionItems() {
        List<msg_mission_item> list = new ArrayList<>();
        for (AirMissionItem item : getMission().getItems()) {
            // Only items with coordinates become messages and the rest are skipped, so message
            // indices can differ from item indices.
            if (!(item instanceof AirSpatialCoordItem)) continue;
            AirSpatialCoordItem spatial = (AirSpatialCoordItem) item;
            msg_mission_item msg = new msg_mission_item();
            // x is latitude, y longitude and z altitude in metres, all narrowed to float.
            msg.x = (float) spatial.getCoordinate().latitude();
            msg.y = (float) spatial.getCoordinate().longitude();
            msg.z = (float) spatial.getAltitude().valueInMeters();
            // param2 carries the speed value.
            msg.param2 = (float) spatial.getSpeed().valueInMeters();
            // param1 is the hold delay, set only for AirWaypointh; other items leave it at its
            // default.
            if (item instanceof AirWaypointh) msg.param1 = ((AirWaypointh) item).getDelay();
            list.add(msg);
        }
        return list;
    }

    @Override
    public void uploadWaypointHis(int startWaypointH) {
        // Returns at once while sendWaypoint is false, and the view hears nothing.
        if (!sendWaypoint) return;
        List<msg_mission_item> list = missionItems();
        // An empty list counts as failure, and no message is sent.
        boolean success = !list.isEmpty();
        for (int i = 0; i < list.size() && success; i++) {
            // Each index is sent together with the whole list and the start index. The loop stops
            // at the first false.
            success = drone.mavLinkSendMessage.sendWaypointsHisContinue(list, drone, startWaypointH, i);
        }
        // The mission is saved only after every item was sent.
        if (success) app.dao.saveMission(getMission().getItems());
        mView.uploadWaypointHisResult(success);
    }

    /**
     * Sends the mission's waypoints to the aircraft one by one, keeps the route in the waypoint
     * table once they are sent, and shows the result.
     */
    public void uploadWaypoint() {
        if (!sendWaypoint) return;
        // The wait dialog appears before the loop, so all sending happens while it is up.
        mView.showWaitDialogLay(true);
        List<msg_mission_item> list = missionItems();
        boolean success = !list.isEmpty();
        for (int i = 0; i < list.size() && success; i++) {
            success = drone.mavLinkSendMessage.sendWaypointsContinue(list, drone, i);
        }
        if (success) app.dao.saveMission(getMission().getItems());
        mView.sendWayPointResult(success);
    }

    /** Opens waypoint mode on the aircraft and shows the waypoint flight panel. */
    public void startWaypoint() {
        // true opens the mode, and the panel is shown without waiting for a reply.
        drone.sendMsgAPIH517A.startWayPointModel(true);
        mView.showWaypointModeView();
    }

    @Override
    public void startWaypointHis() {
        drone.sendMsgAPIH517A.startWayPointModel(true);
    }

    @Override
    public void reStartWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointRecovery();
    }

    @Override
    public void suspendWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointModeSuspend();
    }

    @Override
    public void cancelWaypoint() {
        // Cancel is sent first and the mode closed second, always in that order.
        drone.sendMsgAPIH517A.sendCancelWaypoint();
        drone.sendMsgAPIH517A.sendCloseWaypointMode();
    }

    @Override
    public void reEditLine() {
        drone.sendMsgAPIH517A.sendShowLineStop();
        // Stops the line flight and clears its drawing so the line can be edited again.
        mView.cleanLineModeMap();
    }

    // ---- air drop ----

    @Override
    public AirDropItem addOneAirDrop(Point point) {
        if (point == null) return null;
        // Points go into the application's air-drop list.
        return app.airDrop.addAirDrop(point);
    }

    @Override
    public AirDropItem recordOneAirDrop(AirDropPointh airDropPoint) {
        if (airDropPoint == null) return null;
        // Only the coordinate is taken, and a new item is created from it.
        return app.airDrop.addAirDrop(airDropPoint.getCoordinate());
    }

    @Override
    public void deleteAirDrop(AirDropItem airDrop) {
        app.airDrop.removeAirDrop(airDrop);
    }

    @Override
    public void deleteAllAirDrop() {
        app.airDrop.resetAirDrop();
    }

    @Override
    public void sendShowAirDropStart() {
        // Sent with the open action and every value 0; stop is the same with the close action.
        drone.sendMsgAPIH517A.sendAirDropOperate(Common.USER_ACT_TYPE.USER_ACT_OPEN.getValue(), 0f, 0f, 0f, 0f);
    }

    @Override
    public void sendShowAirDropStop() {
        drone.sendMsgAPIH517A.sendAirDropOperate(Common.USER_ACT_TYPE.USER_ACT_CLOSE.getValue(), 0f, 0f, 0f, 0f);
    }

    // ---- camera focus ----

    @Override
    public void setCameraFocus(PointAnnotationManager annotationManager) {
        focusManager = annotationManager;
    }

    @Override
    public PointAnnotation getFocusMark() {
        return focusMark;
    }

    @Override
    public void addFocus(Point mCamera) {
        // Does nothing without a point, or before setCameraFocus has been called.
        if (mCamera == null || focusManager == null) return;
        // The old mark is removed first, so only one mark shows at a time.
        if (focusMark != null) focusManager.delete(focusMark);
        focusMark = focusManager.create(AirGenericMarker.build(mCamera));
        // The focus is sent with the aircraft's current altitude as its height.
        drone.sendMsgAPIH517A.sendFocus((float) mCamera.latitude(), (float) mCamera.longitude(), drone.airBaseParameters.getAltitude());
    }

    // ---- detection ----

    @Override
    public void detectOption(int flowUpDown, short flowLeftRight, float dormax, float dornum, int flowDistance) {
        drone.sendMsgAPIH517A.detectOption(flowUpDown, flowLeftRight, dormax, dornum, flowDistance);
    }

    @Override
    public void detectSpeedOption(int distanceFlowMode, short speedFlowSpeed, float speedFlowDistance, int speedFlowSpeed2) {
        // The fourth value is fixed at 0; the other arguments map onto detectOption in order.
        drone.sendMsgAPIH517A.detectOption(distanceFlowMode, speedFlowSpeed, speedFlowDistance, 0f, speedFlowSpeed2);
    }

    @Override
    public void startOrStopDetectionMode(boolean openMode) {
        // Sends begin or quit with the detect-send mode and every other value 0.
        detectOption(openMode ? AirConstant.DetectOption.BEGIN.getValue() : AirConstant.DetectOption.QUIT.getValue(),
                (short) AirModeConstant.OriginalityMode.DETECT_SEND.getValue(), 0f, 0f, 0);
    }

    @Override
    public void sendDetectPosition(int detectX, int detectY, int width, int hint, int imgWidth, int imgHeight, long sysTime) {
        // The box and the time are sent, and the remaining fields are 0.
        drone.sendMsgAPIH517A.sendDetectPosition(detectX, detectY, width, hint, sysTime, 0, 0, 0, 0, 0, 0, 0);
    }

    /** The box given by its two corners. */
    public void sendDetectPosition2(int x, int y, int x2, int y2, int imgWidth, int imgHeight, long sysTime) {
        // Example: corners (10,20) and (110,70) give width 100 and height 50.
        sendDetectPosition(x, y, x2 - x, y2 - y, imgWidth, imgHeight, sysTime);
    }

    @Override
    public void sendDetectPosition(TargetPositionV2 imgDtPosition, int screenWidth, int screenHeight, int detectAction) {
        // The box and the timestamp come from the detection result, and detectAction is the sixth
        // value.
        drone.sendMsgAPIH517A.sendDetectPosition(imgDtPosition.getPicX1(), imgDtPosition.getPicY1(), imgDtPosition.getPicW(),
                imgDtPosition.getPicH(), imgDtPosition.getUsec(), detectAction, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public void sendDetectPositionTest(int type) {
        drone.sendMsgAPIH517A.detectOptionTest(type);
    }

    // ---- delay camera ----

    @Override
    public void startDelayMode(int shutterSpeed, int videoLength, float speed, int radius, int turnDirection, int yaw, int type, int action) {
        // Stored before sending, so the stop calls cancel this same type.
        delayType = type;
        drone.sendMsgAPIH517A.delayCam717(shutterSpeed, videoLength, speed, radius, turnDirection, yaw, type, action);
    }

    public void stopDelayMode() {
        drone.sendMsgAPIH517A.delayCamStop717(delayType, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.getValue());
    }

    @Override
    public void showDelayTips(int type) {
        // The free and surround delay types have their own tips; any other type gets the general
        // one.
        int tip = type == ViewConstant.INSTANCE.getTIPSFREEDELAYCAM() ? R.string.delay_cam_free_mode
                : type == ViewConstant.INSTANCE.getNEWTIPSRROUNDDELAYCAM() ? R.string.delay_cam_surro_mode : R.string.delay_cam_mode;
        noticeTip(mActivity.getString(tip), AnimMessage.DESC_TYPE, 3000);
    }

    // ---- full scenery ----

    @Override
    public void showFullSceneryPicTips() {
        mView.showFSceneryPicDialog();
    }

    @Override
    public void startFullSceneryPic(int type) {
        // Uses the last stored angle and speed, both 0 until they are set.
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullSceneryAngle, fullScenerySpeed);
    }

    @Override
    public void sendFullScenerySpeed(float speed) {
        // Kept for the start command and also sent now.
        fullScenerySpeed = speed;
        drone.sendMsgAPIH517A.sendFullScenerySetSpeed(speed);
    }

    @Override
    public void sendFullSceneryAngle(float angle) {
        // Kept for the start command and also sent now.
        fullSceneryAngle = angle;
        drone.sendMsgAPIH517A.sendFullScenerySetAngle(angle);
    }

    @Override
    public void sendFullSceneryStart() {
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullSceneryAngle, fullScenerySpeed);
    }

    @Override
    public void sendFullSceneryStop() {
        drone.sendMsgAPIH517A.sendFullSceneryStop();
    }

    // ---- originality modes ----

    @Override
    public void sendEllipseTurn(int direction) {
        drone.sendMsgAPIH517A.sendCircleTurn(direction);
    }

    @Override
    public void sendEllipseStart() {
        // Always starts with the value 0.
        drone.sendMsgAPIH517A.sendEllipseStart(0);
    }

    @Override
    public void sendEllipseStop() {
        drone.sendMsgAPIH517A.sendEllipseStop();
    }

    @Override
    public void sendEllipsePosition(int x, int y, int mWidth, int mHeight) {
        drone.sendMsgAPIH517A.sendEllipsePosition(x, y, mWidth, mHeight);
    }

    @Override
    public void sendRocketStart(int direction) {
        drone.sendMsgAPIH517A.sendRocketStart(direction);
    }

    @Override
    public void sendRocketStop() {
        drone.sendMsgAPIH517A.sendRocketStop();
    }

    @Override
    public void sendRocketPosition(int x, int y, int mWidth, int mHeight) {
        drone.sendMsgAPIH517A.sendRocketPosition(x, y, mWidth, mHeight);
    }

    @Override
    public void sendGoAwayStart(int direction) {
        drone.sendMsgAPIH517A.sendGoAwayStart(direction);
    }

    @Override
    public void sendGoAwayStop() {
        drone.sendMsgAPIH517A.sendGoAwayStop();
    }

    @Override
    public void sendGoAwaytPosition(int x, int y, int mWidth, int mHeight) {
        drone.sendMsgAPIH517A.sendGoAwayPosition(x, y, mWidth, mHeight);
    }

    @Override
    public void sendShowLineStart() {
        drone.sendMsgAPIH517A.sendShowLineStart();
    }

    @Override
    public void sendShowLinePre(float secondAngle, float lineLength, float speedV, float heightSetOrigin) {
        drone.sendMsgAPIH517A.sendShowLinePre(secondAngle, lineLength, speedV, heightSetOrigin);
    }

    @Override
    public void sendShowLineSuspend() {
        drone.sendMsgAPIH517A.sendShowLineSuspend();
    }

    @Override
    public void sendShowLineStop() {
        drone.sendMsgAPIH517A.sendShowLineStop();
    }

    @Override
    public void sendShowLineRecover() {
        drone.sendMsgAPIH517A.sendShowLineRecover();
    }

    @Override
    public void sendShowRangeStart(float heightF) {
        // The height is sent only with open; pause, close and continue send 0.
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_OPEN.getValue(), heightF);
    }

    @Override
    public void sendShowRangeSuspend() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_PAUSE.getValue(), 0f);
    }

    @Override
    public void sendShowRangeStop() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.getValue(), 0f);
    }

    @Override
    public void sendShowRangeRecover() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CONTINUE.getValue(), 0f);
    }
}
