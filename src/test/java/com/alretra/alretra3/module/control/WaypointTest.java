/*
 * Drives the waypoint job while a DroneStandIn is running. flightScreen goes from the launcher
 * through home to the flight screen with a signed-in user, the MAVLink service and the needed
 * permissions, and returns once the link is up. The test picks the waypoint tool, taps two map
 * points through the map's click listeners, and uploads. It then reads back both the mission the
 * DroneStandIn received and the rows in DBHelper's waypont table. Last, it picks the delete tool,
 * fires the marker click listeners at the first point, and checks the app's mission list.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.runMavLinkService;
import static com.alretra.alretra3.StartApp.flightScreenFrom;
import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static com.alretra.alretra3.StartApp.mapView;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import com.MAVLink.common.msg_mission_item;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.database.data.DBHelper;
import com.alretra.standin.DroneStandIn;
import com.bridalor.service.MAVLinkService;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.AnnotationKt;
import com.mapbox.maps.plugin.annotation.AnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.gestures.GesturesKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The waypoint job on the flight screen: the waypoint tool, two taps on the map and the upload
 * button give the drone a two-item mission and keep the route as two rows of the waypoint table;
 * the delete-point tool and a tap on a waypoint's marker then remove it from the mission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class WaypointTest {

    private final DroneStandIn standIn = new DroneStandIn();
    /** The MAVLink service the home screen started, as the system runs it. */
    static ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void twoMapTapsAndUploadGiveTheDroneATwoPointMission() throws Exception {
        Activity flight = flightScreen(standIn);
        flight.findViewById(R.id.alretraWayPoint).performClick();
        // fromLngLat takes longitude first, so this is latitude 22.5431, longitude 113.9512.
        tapMap(flight, Point.fromLngLat(113.9512, 22.5431));
        tapMap(flight, Point.fromLngLat(113.9530, 22.5445));
        flight.findViewById(R.id.rightUpload).performClick();

        // The supplier returns null until the DroneStandIn holds exactly two items, and returns
        // the list once it does.
        List<msg_mission_item> mission = await(() -> standIn.mission().size() == 2 ? standIn.mission() : null);
        // In a MAVLink mission item x holds latitude and y longitude as floats, so both are
        // compared within 1e-4.
        assertEquals(22.5445f, mission.get(1).x, 1e-4f);
        assertEquals(113.9530f, mission.get(1).y, 1e-4f);
        // try-with-resources closes the cursor; the table name is spelled waypont, and each
        // uploaded point is one row.
        try (Cursor rows = new DBHelper(flight).getReadableDatabase().rawQuery("select wpLat from waypont", null)) {
            assertEquals(2, rows.getCount());
        }

        // The delete-point tool and a tap on the first waypoint's marker remove that waypoint.
        flight.findViewById(R.id.alretraDelPoint).performClick();
        // Only a marker within 1e-6 degrees of the first tapped point gets the click.
        tapMarker(flight, Point.fromLngLat(113.9512, 22.5431));
        // The app's airMission list must drop to one item after the deletion.
        List<AirMissionItem> items = ((AlretraDroneApplication) flight.getApplication()).airMission.getItems();
        assertEquals(1, items.size());
    }

    /** Home, device selection and instructions lead to the flight screen, linked to the drone stand-in. */
    static Activity flightScreen(DroneStandIn standIn) throws Exception {
        // Started here, so callers must not start the DroneStandIn again before calling.
        standIn.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\"}");
        Activity home = follow(launcher(), 5000, 2);
        // The service is started after the home screen is reached, and its controller is kept for
        // tearDown.
        service = runMavLinkService();
        // Granted before the flight screen is opened, so the screen finds location and media
        // access already allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity flight = flightScreenFrom(home);
        // Returns only once the drone object reports the link, so callers act on a connected
        // screen.
        waitFor(() -> app.drone.airConnectionStatus.isAirConnection());
        return flight;
    }

    /** A tap on the map, as the map hands it to the click listeners the screen registered. */
    private static void tapMap(Activity flight, Point point) {
        // mapView looks the MapView up in the flight screen's view tree.
        MapView map = mapView(flight.getWindow().getDecorView());
        GesturesKt.getGestures(map).getMapClickListeners().forEach(listener -> listener.onMapClick(point));
        // Idling runs the work the listeners queued, so the next tap or the upload sees this
        // point.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap on the map's marker at that point, as the map hands it to the marker click listeners. */
    private static void tapMarker(Activity flight, Point point) {
        // All annotation managers are scanned, but only point managers hold waypoint markers.
        for (AnnotationManager<?, ?, ?, ?, ?> manager : AnnotationKt.getAnnotations(mapView(flight.getWindow().getDecorView())).getManagers()) {
            if (!(manager instanceof PointAnnotationManager)) continue;
            for (PointAnnotation marker : ((PointAnnotationManager) manager).getAnnotations()) {
                // Every marker that matches fires every click listener of its manager, so
                // duplicate markers at one point would each be clicked.
                if (Math.abs(marker.getPoint().latitude() - point.latitude()) < 1e-6 && Math.abs(marker.getPoint().longitude() - point.longitude()) < 1e-6) {
                    ((PointAnnotationManager) manager).getClickListeners().forEach(listener -> listener.onAnnotationClick(marker));
                }
            }
        }
        // Idling lets the removal that the listeners queued finish before the caller checks the
        // mission.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
