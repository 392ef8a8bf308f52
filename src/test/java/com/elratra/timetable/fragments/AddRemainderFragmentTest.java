/*
 * Drives adding a reminder end to end under Robolectric. A signed-in main activity opens the exams
 * screen and then the reminder form, and tries to save it first with an empty title, then with a
 * title. The test then runs the started EventService and checks the event row in Room and the copy
 * the server holds. It finally checks that the screen has gone back to the exams list.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.services.EventService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import timetableserver.TimetableServer;

/** A reminder added from the calendar's menu, refused without a title. */
@RunWith(RobolectricTestRunner.class)
public class AddRemainderFragmentTest {

    @Test
    public void reminderAddedFromTheCalendar() throws Exception {
        TimetableServer server = TestServer.start();
        // The nanoTime suffix makes a new address on each run, so the user never clashes with one
        // made earlier against the same server.
        MainActivity activity = TestServer.signedIn(TestServer.user("r" + System.nanoTime() + "@example.org"), new Intent());
        activity.findViewById(R.id.exams_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.fab_reminder) != null);
        activity.findViewById(R.id.fab_reminder).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.reminder_title) != null);
        // With the title still empty, saving must stop at a toast, so only the latest toast is
        // checked.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("Enter the title", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.reminder_title)).setText("Bring lab coat");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Saving only starts EventService; running it here is what sends the reminder to the
        // server.
        TestServer.runStarted(EventService.class);
        // Opens the same "timetable" database file the app writes to; main-thread queries are
        // allowed because the test queries from the main thread.
        AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // A return id of zero means the server's answer has not been written back yet, so the test
        // waits for a nonzero id.
        TestServer.idleUntil(() -> database.getEventsDao().selectAllEvents().get(0).getEventsReturnID() != 0);
        EventsPojo reminder = database.getEventsDao().selectAllEvents().get(0);
        assertEquals("reminder", reminder.getEventsType());
        // Asks the server's own handler for the reminder under the id the app stored, which proves
        // the row and the server copy are linked.
        JsonObject stored = server.answer("/getReminder/" + reminder.getEventsReturnID(), Collections.emptyMap(), new JsonObject(), "");
        assertEquals("Bring lab coat", stored.getAsJsonObject("data").get("title").getAsString());
        // Once saved, the form must hand the container back to the exams list.
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ExamsFragment);
        database.close();
    }
}
