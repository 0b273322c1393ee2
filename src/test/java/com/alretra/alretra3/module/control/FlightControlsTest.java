package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.pickMode;
import static com.alretra.alretra3.StartApp.takeOff;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.mapView;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropCoordItem;
import com.alretra.alretra3.database.data.DBHelper;
import com.alretra.alretra3.module.control.video.VideoFragment;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.bean.SoftwareBus;
import com.alretra.standin.DroneStandIn;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.AnnotationKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The flight screen's buttons against the drone stand-in: the shutter takes a photo and, after the
 * switch to video, starts a recording, whose time the drone reports and the screen shows, and stops
 * it at the next tap; the lock button takes off and, in flight, opens the return dialog, whose
 * "land here" row lands and whose take-off point the drone returns to, which the drone reports as
 * its flight mode and the lock button shows; a mode picked in the mode picker (range) is flown; time-lapse's GO
 * reaches the drone; a drag on the EV bar sends its value to the camera; vertical shooting opens the vertical screen; the airdrop button closes the
 * airdropper and the next tap's drop point opens it and is recorded; the album button opens the album;
 * settings → image transmission marks the channel of the drone's Wi-Fi scan; park detection started
 * before the first frame waits for it and ends when the video closes (the native detector is not here:
 * a plain one that finds nothing stands in for it); the screen's window gone, its radar leaves the
 * compass sensor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FlightControlsTest {
    private final DroneStandIn standIn = new DroneStandIn();
    private AlretraDrone drone;
    private AirControlActivity flight;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        flight = linkedFlightScreen();
        drone = AlretraApplication.getApplication().drone;
        Thread.sleep(2000); // the camera and album buttons take one tap in 2 s, whichever test tapped last
    }

    @After
    public void tearDown() {
        unlinkFlightScreen(standIn);
    }

    @Test
    public void photoAndRecordingReachTheDrone() throws Exception {
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> standIn.files().stream().anyMatch(f -> f.endsWith(".JPG")));

        flight.findViewById(R.id.cameraToggleVideoPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlCameraVideo).performClick();
        waitFor(() -> drone.hCamera.getCameraMode() == 1);
        Thread.sleep(1500); // the shutter takes one tap in 1.5 s
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(standIn::recording);
        TextView time = flight.findViewById(R.id.alretraCameraRecTime);
        waitFor(() -> flight.findViewById(R.id.alretraRecTimeLay).getVisibility() == View.VISIBLE
                && time.getText().toString().matches("00:00:0[1-9]"));
        Thread.sleep(1500);
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> !standIn.recording() && standIn.files().stream().anyMatch(f -> f.endsWith(".MP4"))
                && flight.findViewById(R.id.alretraRecTimeLay).getVisibility() != View.VISIBLE);
    }

    /** In flight the lock button opens the return dialog; its "land here" row lands the drone. */
    @Test
    public void theReturnDialogsLandHereRowLands() throws Exception {
        takeOff(flight);
        Thread.sleep(1500); // the lock button takes one tap in 1.5 s
        flight.findViewById(R.id.leftIsUnLock).performClick();
        Dialog returnBack = ShadowDialog.getLatestDialog();
        returnBack.findViewById(R.id.llReturnInSitu).performClick();
        returnBack.findViewById(R.id.alretraReturnCommonConfirm).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_LAND_MODE && !drone.airHeartBeat.isMotorRunning());
    }

    /** Return home to the preselected take-off point: the lock button shows the return until the drone lands there. */
    @Test
    public void returnHomeShowsOnTheLockButtonUntilTheDroneLands() throws Exception {
        takeOff(flight);
        Thread.sleep(1500); // the lock button takes one tap in 1.5 s
        ImageView lock = flight.findViewById(R.id.leftIsUnLock);
        lock.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraReturnCommonConfirm).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_RETURN_HOME_ONE_KEY
                && shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.back_to_home_anim);
        waitFor(() -> !drone.airHeartBeat.isMotorRunning()
                && shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.icon_unlocks);
    }

    @Test
    public void aModeFromThePickerReachesTheDrone() throws Exception {
        takeOff(flight);
        pickMode(flight, "RANGE_MOD");
        waitFor(() -> flight.findViewById(R.id.goRange) != null);
        flight.findViewById(R.id.goRange).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_RANGE_MODE);
    }

    /** Free time-lapse: its GO passes the storage check (the drone's internal storage has room) and reaches the drone. */
    @Test
    public void timeLapseGoReachesTheDrone() throws Exception {
        pickMode(flight, "DELAYCAM");
        waitFor(() -> flight.findViewById(R.id.llFreeModeLay) != null);
        flight.findViewById(R.id.llFreeModeLay).performClick();
        flight.findViewById(R.id.GOText).performClick();
        waitFor(() -> Integer.valueOf(0).equals(standIn.cameraSetting(22))); // the time-lapse component: start
    }

    /** A drag on the EV bar sends its value to the camera as custom metering (metering is component 16: 2 lock, 1 custom). */
    @Test
    public void theEvBarsDragReachesTheDrone() throws Exception {
        flight.findViewById(R.id.centerLock).performClick();
        waitFor(() -> Integer.valueOf(2).equals(standIn.cameraSetting(16)));
        View ev = flight.findViewById(R.id.EVSeekDef);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            ev.dispatchTouchEvent(MotionEvent.obtain(down, down, action, 0, 0, 0));
        }
        waitFor(() -> Integer.valueOf(1).equals(standIn.cameraSetting(16)));
    }

    /**
     * Vertical shooting (video at 4K) shows the screen switch, which opens the vertical screen in flight: its lock
     * button hears the flying state and opens the return dialog; its shutter starts a recording.
     */
    @Test
    public void verticalShootingOpensTheVerticalScreen() throws Exception {
        takeOff(flight);
        flight.findViewById(R.id.cameraToggleVideoPic).performClick();
        Dialog camera = ShadowDialog.getLatestDialog();
        camera.findViewById(R.id.rlCameraVideo).performClick();
        waitFor(() -> camera.findViewById(R.id.rlVideoVerticalBeat).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.rlVideoVerticalBeat).performClick();
        View screenSwitch = flight.findViewById(R.id.imgScreenSwitching);
        waitFor(() -> screenSwitch.getVisibility() == View.VISIBLE);
        camera.dismiss();
        screenSwitch.performClick();
        waitFor(() -> flight.getSupportFragmentManager().findFragmentById(R.id.h717VScreen) != null);
        View vertical = flight.getSupportFragmentManager().findFragmentById(R.id.h717VScreen).requireView();
        ImageView lock = vertical.findViewById(R.id.leftIsUnLock);
        waitFor(() -> lock.isEnabled() && shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.icon_locks);
        lock.performClick();
        Dialog returnBack = ShadowDialog.getLatestDialog();
        assertTrue(returnBack.isShowing() && returnBack.findViewById(R.id.alretraReturnCommonConfirm) != null);
        returnBack.dismiss();
        Thread.sleep(1500); // the shutter takes one tap in 1.5 s
        vertical.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(standIn::recording);
    }

    /** The airdrop button closes the airdropper; the next tap's Go opens it and records the drone's position as a drop point. */
    @Test
    public void theAirdropButtonClosesTheAirdropperAndItsGoRecordsADropPoint() throws Exception {
        View airdrop = flight.findViewById(R.id.ivAirdrop);
        waitFor(() -> flight.findViewById(R.id.prrAirdrop).getVisibility() == View.VISIBLE);
        airdrop.performClick();
        waitFor(() -> drone.airdropData.isAirdropperIsClosure());
        airdrop.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGo).performClick();
        AirDrop drops = ((AlretraDroneApplication) flight.getApplication()).airDrop;
        waitFor(() -> !drone.airdropData.isAirdropperIsClosure() && drops.getAirDropList().size() == 1);
        Point point = ((AirDropCoordItem) drops.getAirDropList().get(0)).getCoordinate();
        try (Cursor rows = new DBHelper(flight).getReadableDatabase().rawQuery("select airdrop_lat from airdrop", null)) {
            assertEquals(1, rows.getCount());
        }
        assertTrue(AnnotationKt.getAnnotations(mapView(flight.getWindow().getDecorView())).getManagers().stream()
                .filter(m -> m instanceof PointAnnotationManager)
                .anyMatch(m -> ((PointAnnotationManager) m).getAnnotations().stream().anyMatch(a -> a.getPoint().equals(point))));
    }

    @Test
    public void theVideoFrameTimesAreAveragedWithoutACrash() throws Exception {
        // The video reports each frame's time; the flight screen averages them for its detection tip.
        for (int i = 0; i < 71; i++) flight.screeUpdateTime(40L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!flight.isFinishing());
    }

    @Test
    public void parkDetectionWaitsForTheFirstFrameAndEndsWithTheVideo() throws Exception {
        VideoFragment<?, ?> video = (VideoFragment<?, ?>) flight.getSupportFragmentManager().findFragmentById(R.id.alretraPlayCamera);
        RxBus.getDefault().postSticky(new SoftwareBus(1, 1280, 720)); // the decoder has told the video's size
        waitFor(() -> video.getVideoWidth() == 1280);
        AtomicInteger detected = new AtomicInteger();
        CountDownLatch ended = new CountDownLatch(1);
        ParkDetection detector = new ParkDetection() {
            @Override public boolean initDetector(int width, int height, int threads, String modelPath) { return true; }
            @Override public ParkPosition detectionStartV2(byte[] frame) { detected.incrementAndGet(); LockSupport.parkNanos(30_000_000); return new ParkPosition(); }
            @Override public void detectionEnd() { ended.countDown(); }
        };
        java.lang.reflect.Field field = VideoFragment.class.getDeclaredField("parkDetection");
        field.setAccessible(true);
        field.set(video, detector);
        video.parkInit(); // no frame decoded yet
        Thread.sleep(300);
        ((AlretraDroneApplication) flight.getApplication()).getVideoDecode().mCallBack(new byte[1280 * 720 * 3]);
        waitFor(() -> detected.get() > 0);
        flight.getSupportFragmentManager().beginTransaction().remove(video).commitNow();
        assertTrue(ended.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void theRadarLeavesTheCompassWhenTheScreensWindowIsGone() {
        SensorManager sensors = (SensorManager) flight.getSystemService(Context.SENSOR_SERVICE);
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        // As at the screen's end: its window is removed.
        flight.getWindowManager().removeViewImmediate(flight.getWindow().getDecorView());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void theAlbumButtonOpensTheAlbum() throws Exception {
        flight.findViewById(R.id.cameraPreviewPic).performClick();
        Intent next = shadowOf(flight).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theImageTransmissionPageMarksTheDronesChannel() throws Exception {
        // The page reopens the phone's direct line as it opens and closes itself when the line's state changes: open it first.
        TypeCommon.userCloseDirectLine = false;
        waitFor(() -> drone.airHeartBeat.getIsDirectLine() == 1);
        flight.findViewById(R.id.settingBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        flight.findViewById(R.id.relaysettingsRBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drone is on channel 149 of its scan.
        TextView channel = flight.findViewById(R.id.channal5);
        int marked = ContextCompat.getColor(flight, R.color.signal_3);
        waitFor(() -> channel.getCurrentTextColor() == marked);
        assertEquals("149", channel.getText().toString());
        // With a scan in hand, picking another channel asks to confirm instead of refusing.
        flight.findViewById(R.id.channal2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DarkCommonDefaultDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
