/*
 * Tests the home page of the main activity with a fresh user on the test server. Each test signs
 * in and either waits for the current timetable's layout and periods to reach Room, or taps every
 * home card in turn. Cards are found by their text in the home grid, scrolling one position at a
 * time. The screen each card opens is read from the main container after idling the looper.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import timetableserver.TimetableServer;

/** The home page: its twelve cards, and the current timetable's layout fetched at load. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private int user;
    /**
     * Opens the same "timetable" database the app writes to, so the test can see what the load
     * stored.
     */
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.user("home" + System.nanoTime() + "@example.org");
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    private static Fragment shown(MainActivity activity) {
        // Runs pending fragment transactions before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps the home page card with this name, scrolling the grid to it. */
    private static void card(MainActivity activity, String name) {
        RecyclerView grid = activity.findViewById(R.id.home_recycler);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // A RecyclerView only lays out items near the visible area, so each position is
            // scrolled to before its text is searched.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = TestServer.withText(grid, name);
            if (found != null) {
                TestServer.tap(found);
                return;
            }
        }
        // Reached only when no position holds a card with this text.
        throw new AssertionError("no card " + name);
    }

    @Test
    public void loadFetchesTheCurrentLayoutAndStartsTheSync() throws Exception {
        int id = TestServer.currentTimetable(user, 3, "[]");
        TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        // The layout row appears once the load has fetched the current timetable; the 3 periods
        // are checked next.
        TestServer.idleUntil(() -> database.getTableLayoutDao().getTableLayouts(id) != null);
        assertEquals(3, database.getStartAndEndTime().getAllStartAndTime(id).size());
        List<String> started = new ArrayList<>();
        Intent service;
        // Draining the queue records every service the load started as "short class name:task".
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(service.getComponent().getShortClassName() + ":" + service.getStringExtra("task"));
        }
        assertTrue(started.toString(), started.contains(".services.WeekViewLayoutService:load"));
        assertTrue(started.toString(), started.contains(".services.EventService:allEvents"));
    }

    @Test
    public void eachCardOpensItsScreen() {
        TestServer.currentTimetable(user, 3, "[]");
        // Cards and screens are parallel arrays; Holidays, Reminder and Homework all land on
        // ExamsFragment, like Exams.
        String[] cards = {"Subject", "Notes", "DayView", "WeekView", "Exams", "Question Papers", "Holidays", "Silent Mode",
                "Reminder", "Homework"};
        Class<?>[] screens = {SubjectFragment.class, NotesTabFragment.class, DayViewFragment.class, WeekViewFragment.class,
                ExamsFragment.class, QuestionTabFragment.class, ExamsFragment.class, PermissionFragment.class, ExamsFragment.class,
                ExamsFragment.class};
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        for (int i = 0; i < cards.length; i++) {
            // Going back home before each card makes every tap start from the grid.
            activity.findViewById(R.id.home_layout).performClick();
            shown(activity);
            card(activity, cards[i]);
            // The card name is the failure message, so a wrong screen names its card.
            assertEquals(cards[i], screens[i], shown(activity).getClass());
        }
        activity.findViewById(R.id.home_layout).performClick();
        shown(activity);
        card(activity, "Share");
        // Share opens a dialog first; its button then opens the share tabs.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_btn).performClick();
        assertTrue(shown(activity) instanceof ShareTableTabFragment);
        activity.findViewById(R.id.home_layout).performClick();
        shown(activity);
        card(activity, "Rate Us");
        // Rate Us starts an activity with a market URI for the app's package.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("market://details?id=com.elratra.timetable"));
    }

    @Test
    public void dayViewWithoutAnyTimetableAsksForOne() {
        // No timetable is created here, so the user has no current timetable.
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        card(activity, "DayView");
        assertEquals("Please Choose Any timetable or Create New Time Table ", ShadowToast.getTextOfLatestToast());
        // After the toast, some fragment is still shown in the container.
        assertNotNull(shown(activity));
    }
}
