/*
 * Checks that CourseActivity's recommended list shows exactly the titles of the media whose lang
 * is 2 in academy.json, in file order. The expected titles are read from the JSON with Gson before
 * the screen opens. The activity is then built, and the main looper is pumped in 20 ms steps until
 * the RecyclerView has rows or 15 seconds pass. ServerStandIn is started before each test and
 * stopped after it.
 */
package com.alretra.alretra3.module.flysch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.flysch.activity.CourseActivity;
import com.alretra.standin.ServerStandIn;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opens the academy screen in English: its first tab (recommended) asks the academy server for the
 * English media and shows one row a medium, titled as the stand-in's academy.json holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "en-rUS-w800dp-h400dp-land")
public class AcademyTest {
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recommendedTabListsTheServersMedia() throws Exception {
        // Gson turns JSON numbers in an untyped Map into Double, so lang is read through
        // Number.intValue() rather than cast to Integer.
        Map<String, List<Map<String, Object>>> academy = new Gson().fromJson(
                Files.readString(Paths.get("stubs/com/alretra/standin/data/academy.json")), Map.class);
        List<String> expected = new ArrayList<>();
        for (Map<String, Object> media : academy.get("medias")) {
            if (((Number) media.get("lang")).intValue() == 2) expected.add((String) media.get("title"));
        }
        // Keeps the test from passing on nothing: with no lang-2 media, an empty shown list would
        // equal an empty expected list.
        assertFalse(expected.isEmpty());

        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // The loop ends after the first pass that reads any row. Every row must therefore be laid
        // out by then, or the comparison fails; after 15 s with no rows, shown stays empty and the
        // assert fails.
        for (long end = System.currentTimeMillis() + 15000; shown.isEmpty() && System.currentTimeMillis() < end; ) {
            // The real sleep gives the background reply time to arrive, and idleFor then moves the
            // paused main looper on 20 ms so posted and delayed UI work runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The list is looked up on every pass because it may not exist yet; a null list counts
            // as zero rows.
            RecyclerView list = course.findViewById(R.id.rvRecommendFlySchoolList);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tvRecommendFlySchoolTitle)).getText().toString());
            }
        }
        // Order counts: rows must appear in the same order as the matching media in the file.
        assertEquals(expected, shown);
    }
}
