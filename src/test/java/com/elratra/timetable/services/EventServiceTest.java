/*
 * Robolectric tests that check events move in both directions between the Room events table and
 * the TimetableServer through EventService. setUp starts the server, logs a new user in through
 * its /login answer, and opens the "timetable" database that tearDown closes. The first test adds
 * a holiday through MainActivity's calendar screen, runs the started EventService, and then reads
 * the server's copy back by the id stored on the local row. The second test puts an exam on the
 * server first, runs the service, and then checks the local row and the calendar screen.
 */
package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.fragments.ExamsFragment;
import com.elratra.timetable.objects.EventsPojo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timetableserver.TimetableServer;

/** Events reach the web-service stand-in through EventService, and come back from it. */
@RunWith(RobolectricTestRunner.class)
public class EventServiceTest {
    /**
     * Called directly through answer, both to put data on the server and to read back what
     * EventService sent.
     */
    private TimetableServer server;
    private AppDatabase database;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The user_id in the /login answer is the id every later call uses; the nanoTime suffix
        // keeps the email new on each run.
        userId = server.answer("/login", Collections.emptyMap(),
                JsonParser.parseString("{\"name\":\"Asha\",\"email\":\"asha" + System.nanoTime() + "@example.org\"}").getAsJsonObject(), "")
                .get("user_id").getAsInt();
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void holidayAddedFromTheCalendarReachesTheServer() throws Exception {
        MainActivity activity = TestServer.signedIn(userId, new Intent().putExtra("homeScreen", "FromSplash"));
        // exams_layout opens the calendar screen, and its holiday fab is waited for before it is
        // clicked.
        activity.findViewById(R.id.exams_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.fab_holiday) != null);
        activity.findViewById(R.id.fab_holiday).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.holiday_title) != null);
        ((EditText) activity.findViewById(R.id.holiday_title)).setText("Founders Day");
        // Done in the menu saves the holiday; TestServer.runStarted is then called with
        // EventService so the queued service runs.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        TestServer.runStarted(EventService.class);

        // A non-zero return id on the local row shows that the server has answered and its id was
        // written back.
        TestServer.idleUntil(() -> database.getEventsDao().selectAllEvents().get(0).getEventsReturnID() != 0);
        EventsPojo local = database.getEventsDao().selectAllEvents().get(0);
        // /getHomework is asked for that server id, and the event's fields come back under "data".
        JsonObject detail = server.answer("/getHomework/" + local.getEventsReturnID(), Collections.emptyMap(), new JsonObject(), "");
        assertEquals("Founders Day", detail.getAsJsonObject("data").get("title").getAsString());
        // The stored month has the form "MMMM - yyyy", as the second test checks, so the text
        // before the first space is the month name alone.
        String month = local.getMonth().substring(0, local.getMonth().indexOf(' '));
        // /list_holiday is filtered by user and month name; this user is new, so exactly one
        // holiday is expected.
        JsonObject holidays = server.answer("/list_holiday", java.util.Map.of("user_id", String.valueOf(userId), "month", month), new JsonObject(), "");
        assertEquals(1, holidays.getAsJsonArray("data").size());
        // After saving, the app is expected to go back to ExamsFragment.
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ExamsFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void allEventsBringsTheUsersEventsIn() throws Exception {
        Date today = new Date();
        // The exam is created on the server for today in yyyy-MM-dd form, with no colour field.
        server.answer("/addevent", Collections.emptyMap(), JsonParser.parseString("{\"user_id\":" + userId
                + ",\"type\":\"exam\",\"title\":\"Mid term\",\"subject\":\"Physics\",\"date\":\""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today) + "\",\"status\":\"Not Yet Completed\"}").getAsJsonObject(), "");
        MainActivity activity = TestServer.signedIn(userId, new Intent().putExtra("homeScreen", "FromSplash"));
        TestServer.runStarted(EventService.class);

        TestServer.idleUntil(() -> !database.getEventsDao().selectAllEvents().isEmpty());
        // Local rows use another date form, "EEEE, dd MMMM, yyyy", and that string is what
        // getListOfEventsBasedOnDate is queried with.
        List<EventsPojo> events = database.getEventsDao().getListOfEventsBasedOnDate(
                new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US).format(today), userId);
        assertEquals("Mid term", events.get(0).getEventsTitle());
        assertEquals(new SimpleDateFormat("MMMM - yyyy", Locale.US).format(today), events.get(0).getMonth());
        // Sent without a colour, it is stored without one and shows in grey on the calendar.
        assertNull(events.get(0).getEventsColor());
        activity.findViewById(R.id.exams_layout).performClick();
        // Waits until the exam title shows somewhere in the main container once the calendar
        // screen is open.
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.main_container), "Mid term") != null);
    }
}
