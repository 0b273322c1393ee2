/*
 * Walks the app from a fresh launch through the terms, login, register and forgot-password
 * screens, the home tabs, the rows of the my page, the more menu and the device screens, checking
 * every screen it reaches. Navigation goes through touchTo, which sends real touch events to the
 * root view and then asks StartApp.follow for the activity the tap started. check draws the
 * screen, and any new dialog, to a numbered PNG and runs every visible view through checkView.
 * Problems go into the shared faults list instead of failing at once, so one run reports them all;
 * only a tap that opens nothing ends the walk early.
 */
package com.alretra.alretra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app on a phone of 360 x 740 dp (its screens are landscape: 740 x 360) by touch from the
 * start: each control is touched at its centre, as a finger would. On each screen every shown control
 * and text must have a size and lie on the screen (or in a scroller), and every shown control must take
 * a touch at its centre. Saves a picture of each screen to target/walk; -Dwalk.print=true prints each
 * view's size and place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w740dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    /**
     * Messages from every screen checked so far; checkView appends to it, touchTo throws it whole
     * when a tap opens nothing, and the test asserts it is empty at the end.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Count of saved pictures; it gives each file its two-digit prefix, so the pictures sort in
     * walk order (01-..., 02-...).
     */
    private int shots;
    /**
     * The dialog already checked. ShadowDialog.getLatestDialog keeps returning the same dialog on
     * later screens, so without this the dialog would be pictured and checked again under every
     * screen's name.
     */
    private Dialog lastDialog;

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesATouch() throws Exception {
        // Pictures from an earlier run are removed first, so target/walk holds only this walk's
        // files. listFiles gives null when the folder does not exist yet, and the empty array
        // covers that case.
        File[] earlier = new File("target/walk").listFiles();
        for (File picture : earlier == null ? new File[0] : earlier) picture.delete();
        // An empty stored user and no privacy agreement make the launcher flow stop at the terms
        // screen. follow is allowed two screens (the launcher and the one it opens) and up to 5000
        // ms for the second.
        PreferencesUtils.getInstance().putString("USERBEAN", "");
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, false);
        Activity terms = StartApp.follow(StartApp.launcher(), 5000, 2);
        assertEquals(FirstOpenAppActivity.class, terms.getClass());
        Activity login = touchTo(check(terms), R.id.tvYetTermsExplain);
        assertEquals(LoginActivity.class, login.getClass());
        check(login);
        // Each of these taps opens a screen that is only checked; login stays the screen each
        // later tap starts from.
        check(touchTo(login, R.id.tvToRegist));
        check(touchTo(login, R.id.tvForgetPassword));

        // A signed-in user is stored before launching again, so the same launcher intent now
        // settles on home instead of the terms.
        StartApp.signedInUser("{\"username\":\"pilot\",\"email\":\"pilot@example.com\"}");
        Activity home = StartApp.follow(StartApp.launcher(), 5000, 2);
        assertEquals(HomeActivity.class, home.getClass());
        check(home);
        // The user lets the app have what it asks for (storage, location) when it asks.
        StartApp.grantWhatTheAppAsks();
        // Each tab tap must open a new activity; a tab that only swapped content in place would be
        // recorded as opening nothing and would end the walk.
        for (int tab : new int[]{R.id.trvGallery, R.id.trvCourse, R.id.trvService}) {
            check(touchTo(home, tab));
        }
        // The screen the my tab opened is kept so that each of its rows can be tapped from it in
        // turn.
        Activity my = check(touchTo(home, R.id.trvMy));
        for (int row : new int[]{R.id.rlEquipmentLay, R.id.rlFeedBackLay, R.id.rlMoreLay, R.id.llEditUserInfo}) {
            check(touchTo(my, row));
        }
        // Sign-out uses tap rather than touchTo because no new screen is required; check then
        // pictures the my screen again together with any new dialog the tap showed.
        tap(my.findViewById(R.id.outLogin));
        check(my);
        // The more tab's menu: flight records and find the aircraft.
        for (int row : new int[]{R.id.llFlyRecordLay, R.id.llFindAirplaneLay}) {
            // The more tab is tapped before each row, so the menu is shown again after the first
            // row opened its own screen. Home is checked with the menu open before the row is
            // touched.
            tap(home.findViewById(R.id.trvMore));
            check(touchTo(check(home), row));
        }
        // The device button on home, then the device screen's enter button, lead to the
        // instructions screen, whose enter button is the last touch of the walk.
        Activity instructions = touchTo(check(touchTo(home, R.id.tvSelectDevice)), R.id.tvEnterDevice);
        check(touchTo(check(instructions), R.id.instructionEnterMain));

        // Fails with every collected fault, one per line, as its message.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Touches the view at its centre and returns the screen the touch opened. */
    private Activity touchTo(Activity screen, int id) throws Exception {
        // A missing view fails at once, with its resource entry name as the message.
        View view = screen.findViewById(id);
        assertNotNull(screen.getResources().getResourceEntryName(id), view);
        tap(view);
        try {
            // follow gets no wait and one screen, so it only builds the activity. StartApp.next
            // does the waiting: it idles the looper for up to 15 s for a started intent and throws
            // AssertionError when none comes.
            return StartApp.follow(StartApp.next(screen), 0, 1);
        } catch (AssertionError nothingOpened) {
            // The fault is recorded and the whole list is thrown, because the later steps of the
            // walk start from the screen this touch should have opened.
            faults.add(screen.getClass().getSimpleName() + " " + screen.getResources().getResourceEntryName(id) + ": its touch opened nothing");
            throw new AssertionError(String.join("\n", faults));
        }
    }

    /** Scrolls the view into sight, as a user would, and touches it at its centre. */
    private static void tap(View view) {
        // Asks the scrolling parents to bring the whole view into sight immediately (true), so the
        // centre taken after the idle lies inside the window.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = centre(view);
        View root = view.getRootView();
        // Down and up share one downTime, with 50 ms of looper time between them, which keeps the
        // press far shorter than a long press.
        long down = SystemClock.uptimeMillis();
        // The coordinates are window coordinates from centre, sent to the root view. They go
        // through the same hit-testing as a finger, so they reach whichever view is on top at that
        // point, not necessarily this one.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Idling after the up event runs the click it posted and any activity start the click
        // causes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Centre of the view in window coordinates, using integer halving: a 101 x 40 view at 20,300
     * gives 70,320.
     */
    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** Checks the screen and the dialog it shows, if any, and saves their pictures. */
    private Activity check(Activity screen) throws Exception {
        // 500 ms of looper time lets posted layout, animations and delayed work run before the
        // picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String name = screen.getClass().getSimpleName();
        check(name, screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has not been checked yet is looked at; its file and fault
        // names are the screen's name plus -dialog.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            check(name + "-dialog", dialog.getWindow().getDecorView());
        }
        return screen;
    }

    private void check(String name, View root) throws Exception {
        File dir = new File("target/walk");
        dir.mkdirs();
        // At least 1 x 1 px, because Bitmap.createBitmap rejects a zero size, which a root not yet
        // laid out would have.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // With shots at 4 and name HomeActivity, the file becomes 05-HomeActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Boolean.getBoolean reads the system property walk.print and is true only when it is set
        // to true.
        if (Boolean.getBoolean("walk.print")) System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        List<View> views = new ArrayList<>();
        // Gathers the visible views depth-first, each parent before its children, before any of
        // them is checked.
        collect(root, views);
        for (View view : views) checkView(name, root, view);
    }

    private static void collect(View view, List<View> views) {
        // A view that is not VISIBLE is skipped together with its whole subtree. A visible view of
        // zero size is still collected so that checkView reports it.
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    private void checkView(String screen, View root, View view) {
        // A control must be both clickable and have a click listener; a text is a TextView with
        // non-empty text. Views that are neither are only printed.
        boolean control = view.isClickable() && view.hasOnClickListeners();
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        String id = idName(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (Boolean.getBoolean("walk.print") && (!id.isEmpty() || control)) {
            // A view without an id is printed with its grandparent's id, after "in", which places
            // rows and compound controls.
            System.out.printf("   %s %s %dx%d at %d,%d%s%n", view.getClass().getSimpleName(), id.isEmpty() ? "in " + idName((View) view.getParent().getParent()) : id, view.getWidth(),
                    view.getHeight(), at[0], at[1], text ? " \"" + ((TextView) view).getText() + "\"" : "");
        }
        if (!control && !text) return;
        String what = screen + " " + (id.isEmpty() ? view.getClass().getSimpleName() : id);
        // Zero width or height is reported before the placement checks, since such a view can be
        // neither seen nor touched.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            faults.add(what + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            return;
        }
        // Views under a scrolling parent may lie scrolled out, so they are held neither to the
        // screen edges nor to the touch test.
        if (inScroller(view)) return;
        // One extra pixel is allowed on the right and bottom: in a 740 px wide root, a 741 px wide
        // view at x 0 passes and a 742 px one fails.
        if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() + 1 || at[1] + view.getHeight() > root.getHeight() + 1) {
            faults.add(what + " is off the screen (" + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + ")");
            return;
        }
        // Only enabled controls are touch-tested.
        if (control && view.isEnabled() && !takesTouch(root, view)) {
            faults.add(what + " does not take a touch at its centre");
        }
    }

    /** A finger down at the view's centre presses it (then lifts off it, so nothing is clicked). */
    private static boolean takesTouch(View root, View view) {
        // Uses the same centre as tap, so whatever view is on top at that point gets the event.
        int[] at = centre(view);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // isPressed is read after 200 ms of looper time, which covers the short delay View waits
        // before showing a press when a parent can scroll.
        boolean pressed = view.isPressed();
        // CANCEL instead of UP ends the gesture without a click, so checking a control neither
        // opens its screen nor changes state.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    private static String idName(View view) {
        try {
            // An id with no resource entry throws NotFoundException and is named empty, the same
            // as NO_ID.
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            return "";
        }
    }

    private static boolean inScroller(View view) {
        // Climbs the parents while they are Views; the first parent that is not a View, above the
        // decor view, ends the loop.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) return true;
        }
        return false;
    }
}
