/*
 * Robolectric tests that drive MainActivity through its controller. start() sets up each instance
 * and records it so the @After hook destroys them all. click() taps every view in a window whose
 * text contains the given string and reports whether any matched. The tests cover screen layout
 * and up navigation, snackbars and the alert dialog, and how activities react to events posted on
 * the default EventBus depending on whether they are resumed.
 */
package com.elsanor.mobifitnessdemo.activity;

import static org.junit.Assert.*;

import android.view.*;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.event.*;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {

    private final ArrayList<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    private static boolean click(Window window, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so "new
        // status" can match a longer message.
        window.getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.forEach(View::performClick);
        return !views.isEmpty();
    }

    @After
    public void destroy() {
        started.forEach(ActivityController::destroy);
    }

    @Test
    public void screen() {
        MainActivity main = start();
        assertEquals("Home", main.getToolbar().getTitle());
        assertNotNull(main.findViewById(R.id.activityFrame).findViewById(android.R.id.text1));
        assertEquals(256, main.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(main.isFinishing());
    }

    @Test
    public void snackbarsAndDialog() {
        MainActivity main = start();
        main.showSnackbar("Title", "Message");
        main.showSnackbarWithDescription(R.string.details, R.string.new_status);
        assertTrue(click(main.getWindow(), "Title\nMessage") && click(main.getWindow(), "Details"));
        // Runs the queued click work so the dialog exists before it is fetched.
        ShadowLooper.idleMainLooper();
        Window dialog = ShadowDialog.getLatestDialog().getWindow();
        assertTrue(click(dialog, "new status") && click(dialog, "OK") && !main.isFinishing());
        // Request code 50 finishes the activity, whereas the dialog's OK, which sends 0, left it
        // running.
        main.onPositiveButtonClicked(50, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void remoteEvents() {
        MainActivity paused = start();
        // Pausing the first instance lets the test check that only the resumed one shows point
        // snackbars.
        started.get(0).pause();
        MainActivity main = start();
        EventBus bus = EventBus.getDefault();
        bus.post(new PointsAddedRemotelyEvent(2, "Swim", false));
        assertFalse(click(main.getWindow(), "new status") || click(paused.getWindow(), "Swim"));
        bus.post(new PointsAddedRemotelyEvent(5, "Run", true));
        assertTrue(click(main.getWindow(), "+5 points\nRun") && click(main.getWindow(), "new status"));
        bus.post(new ClearTaskStackEvent());
        // Clearing the task stack finishes the paused instance but leaves the resumed one running.
        assertTrue(paused.isFinishing() && !main.isFinishing());
        main.getSharedPreferences("app", 0).edit().putInt("unreadNotificationCount", 3).commit();
        bus.post(new UnreadNotificationCountChangedEvent());
        assertEquals("3", main.getToolbar().getSubtitle());
        bus.post(new ThemeChangedEvent());
        // Recreation completes only once the looper runs, after which the old instance is
        // destroyed.
        ShadowLooper.idleMainLooper();
        assertTrue(main.isDestroyed());
    }
}
