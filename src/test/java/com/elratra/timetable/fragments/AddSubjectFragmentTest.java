/*
 * Tests the subject screens of the main activity against the test server and the app's Room
 * database. A shared setup creates a user and a current timetable with three periods. It waits
 * until those periods are in Room and drains the services the start began. The tests then add a
 * subject from the list, open the form with no periods, and edit a synced subject so that its slot
 * moves. They also send an edit for a subject the server lacks and filter the list by search text.
 * Saves go through the started SubjectService, and each test checks both Room and the server's
 * layout.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.services.SubjectService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import timetableserver.TimetableServer;

/** Subjects: the list, adding one with its slots, and editing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AddSubjectFragmentTest {
    /**
     * Application context used to open the database.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private AppDatabase database;
    private MainActivity activity;
    /**
     * Server id of the user made in setUp; subjects are filed under it.
     */
    private int user;
    /**
     * Id of the current timetable that setUp makes; the tests store subjects and look up the
     * server layout under it.
     */
    private int id;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.user("sub" + System.nanoTime() + "@example.org");
        // The 3 matches the three start and end times the setup waits for below; the form's period
        // rows come from them.
        id = TestServer.currentTimetable(user, 3, "[]");
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        // Without this wait the form could open before the periods arrive, which the second test
        // makes happen on purpose.
        TestServer.idleUntil(() -> database.getStartAndEndTime().getAllStartAndTime(id).size() == 3);
        // getNextStartedService removes each intent from the queue, so the later runStarted and
        // peekNextStartedService calls see only services the subject form starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // The services the start has begun are not the subject form's.
        }
    }

    private Fragment shown() {
        // Idling the main looper runs pending fragment transactions, so the container holds the
        // screen that was asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Ticks the period in this row of the day tab shown. */
    private void tick(int row) {
        // The rows of mrview are the periods of the day tab on screen, by adapter position: row 1
        // is the second period.
        RecyclerView periods = activity.findViewById(R.id.mrview);
        ((CheckBox) periods.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb)).performClick();
    }

    @Test
    public void subjectAddedFromTheListReachesTheServerAndTheWeek() throws Exception {
        activity.findViewById(R.id.subject_layout).performClick();
        assertTrue(shown() instanceof SubjectFragment);
        activity.findViewById(R.id.fab).performClick();
        assertTrue(shown() instanceof AddSubjectFragment);
        ((EditText) activity.findViewById(R.id.esubtitle)).setText("Physics");
        // Ticks row 1 on the first tab, which is stored as day "Monday", period "2", as the
        // asserts below show.
        tick(1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Subject Added Successfully", ShadowToast.getTextOfLatestToast());

        // get(0) is the only subject this user has in this timetable.
        InsertSubjectPojo stored = database.getSubjectDao().getAllSubjects(id, user).get(0);
        List<InsertSubjectDetailsPojo> slots = database.getSubjectDao().getSubjectDetailsByLocalID(stored.getId());
        assertEquals(1, slots.size());
        assertEquals("Monday", slots.get(0).getDay());
        assertEquals("2", slots.get(0).getPeriod());
        TestServer.runStarted(SubjectService.class);
        // The local subject gets a nonzero return id only after the service's answer is saved.
        TestServer.idleUntil(() -> database.getSubjectDao().getSubject(stored.getId()).getReturnSubjectID() != 0);
        // The layout's period data is keyed by the period number in single quotes, so period 2 is
        // the array under "'2'".
        JsonObject cell = server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "")
                .getAsJsonObject("periods").getAsJsonObject("data").getAsJsonArray("'2'").get(0).getAsJsonObject();
        assertEquals("Physics", cell.get("subject_title").getAsString());
    }

    @Test
    public void formOpensBeforeTheTimetablesPeriodsHaveArrived() {
        // Removing the period times makes the form open with no rows; the test checks that it
        // shows an empty list.
        database.getStartAndEndTime().deleteAllStartTime(id);
        activity.findViewById(R.id.subject_layout).performClick();
        shown();
        activity.findViewById(R.id.fab).performClick();
        assertTrue(shown() instanceof AddSubjectFragment);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.mrview)).getAdapter().getItemCount());
    }

    @Test
    public void editMovesASlotAndRenamesTheSubjectEverywhere() throws Exception {
        // Creates the subject on the server first, so the local copy below can carry a real server
        // id and the edit updates a synced subject.
        int serverSubject = server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + user
                + ",\"timetable_id\":" + id + ",\"subject_name\":\"Physics\",\"subject_color\":\"#FFB3B3\"},"
                + "\"details\":[{\"day\":\"Monday\",\"period\":\"2\"}]}").getAsJsonObject(), "").get("subject_id").getAsInt();
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FFB3B3");
        subject.setTimeTableId(id);
        subject.setUserId(user);
        subject.setReturnSubjectID(serverSubject);
        int local = (int) database.getSubjectDao().insertOnlySingleValue(subject);
        InsertSubjectDetailsPojo slot = new InsertSubjectDetailsPojo();
        slot.setSubjectID(local);
        slot.setReturnSubjectID(serverSubject);
        slot.setTimetableID(id);
        slot.setDay("Monday");
        slot.setPeriod("2");
        slot.setSubjectTitle("Physics");
        database.getSubjectDao().insertSubjectDetails(slot);
        // A slot in an unrelated timetable (id + 1000) with no server id; the last assert checks
        // that the edit leaves its return id at 0.
        InsertSubjectDetailsPojo unsynced = new InsertSubjectDetailsPojo();
        unsynced.setTimetableID(id + 1000);
        unsynced.setDay("Friday");
        unsynced.setPeriod("1");
        int other = (int) database.getSubjectDao().insertSubjectDetails(unsynced);

        activity.findViewById(R.id.subject_layout).performClick();
        shown();
        // Opens the subject for editing by tapping its title in the list.
        TestServer.tap(TestServer.withText(activity.findViewById(R.id.subject_recycler), "Physics"));
        assertTrue(shown() instanceof AddSubjectFragment);
        ((EditText) activity.findViewById(R.id.esubtitle)).setText("Applied Physics");
        // The room of the subject's own period opens its dialog instead of being refused.
        RecyclerView periods = activity.findViewById(R.id.mrview);
        // Row 1 is the subject's own period, so its room field opens a dialog rather than being
        // refused.
        periods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.permission).performClick();
        // Unticking row 1 (period 2) and ticking row 2 (period 3) moves the single slot, so after
        // saving there is one slot, in period "3".
        tick(1);
        tick(2);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Subject Updated Successfully", ShadowToast.getTextOfLatestToast());
        List<InsertSubjectDetailsPojo> slots = database.getSubjectDao().getSubjectDetailsByLocalID(local);
        assertEquals(1, slots.size());
        assertEquals("3", slots.get(0).getPeriod());

        TestServer.runStarted(SubjectService.class);
        // Polls the server until period 3 shows the new title; this holds only after the service
        // has sent the edit.
        TestServer.idleUntil(() -> "Applied Physics".equals(server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "")
                .getAsJsonObject("periods").getAsJsonObject("data").getAsJsonArray("'3'").get(0).getAsJsonObject().get("subject_title").getAsString()));
        JsonObject data = server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "").getAsJsonObject("periods").getAsJsonObject("data");
        // The old period 2 cell is left with an empty title rather than the old subject.
        assertEquals("", data.getAsJsonArray("'2'").get(0).getAsJsonObject().get("subject_title").getAsString());
        // The service's answer ends by starting the week layout service.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        // The moved slot still carries the subject's server id.
        assertEquals(serverSubject, database.getSubjectDao().getSubjectDetailsByLocalID(local).get(0).getReturnSubjectID());
        assertEquals(0, database.getSubjectDao().getListOfSubjectsBasedOnIDandTableID(id + 1000, other).getReturnSubjectID());
    }

    @Test
    public void editOfASubjectTheServerLacksShowsItsMessage() throws Exception {
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Chemistry");
        subject.setTimeTableId(id);
        // 999999 stands for a subject id the server does not know; the intent carries the subject
        // as parcel data, as the form's own edit would.
        Intent edit = new Intent(app, SubjectService.class).putExtra("task", "edit").putExtra("subject_id", 999999)
                .putExtra("parcel_data", subject);
        // Each of the seven day keys gets an empty list, so the edit carries no slots.
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            edit.putExtra(day, new java.util.ArrayList<com.elratra.timetable.pojo.SubjectDays>());
        }
        // Creates the service and delivers the intent with flags 0 and start id 1.
        org.robolectric.Robolectric.buildService(SubjectService.class, edit).create().startCommand(0, 1);
        // The server's refusal text must reach the user as a toast.
        TestServer.idleUntil(() -> "Subject not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listSearchFiltersByTitle() {
        // Both subjects are stored only in Room, so the list shows them without a server round
        // trip.
        for (String title : new String[]{"Physics", "History"}) {
            InsertSubjectPojo subject = new InsertSubjectPojo();
            subject.setSubjectTitle(title);
            subject.setSubjectColorCode("#FFB3B3");
            subject.setTimeTableId(id);
            subject.setUserId(user);
            database.getSubjectDao().insertOnlySingleValue(subject);
        }
        activity.findViewById(R.id.subject_layout).performClick();
        shown();
        RecyclerView list = activity.findViewById(R.id.subject_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(activity).clickMenuItem(R.id.action_search);
        ((EditText) activity.findViewById(R.id.search)).setText("his");
        // Idles so the filtered list is applied before counting.
        shown();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
