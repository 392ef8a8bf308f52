/*
 * Robolectric tests of two services, each started directly with Robolectric.buildService. The
 * first test puts a timetable and one Physics subject for Monday period 1 on the server. It then
 * stores two unsynced slots and a settings row in Room, plus the user id in "MyPrefs", and checks
 * that one run of HomepageService leaves only the server's slot. The second starts CommonService
 * with task "load" and checks that it shows a toast and starts WeekViewLayoutService.
 */
package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import timetableserver.TimetableServer;

/** The background services that MainActivity and its exit dialog start. */
@RunWith(RobolectricTestRunner.class)
public class HomepageServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startReplacesUnsyncedSlotsWithTheServersOnce() throws Exception {
        TimetableServer server = TestServer.start();
        int user = TestServer.user("hs" + System.nanoTime() + "@example.org");
        // Two classes and no breaks; the returned "id" keys both the settings row and the local
        // slots.
        int id = TestServer.serverTimetable(user, 2, "[]").get("id").getAsInt();
        // The /addsubject answer gives the server's subject id, which the slot that replaces the
        // local ones must carry.
        int subject = server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + user
                + ",\"timetable_id\":" + id + ",\"subject_name\":\"Physics\",\"short_title\":\"Physics\",\"teacher_name\":\"\","
                + "\"subject_color\":\"#FF0000\"},\"details\":[{\"day\":\"Monday\",\"period\":\"1\",\"room\":\"Lab\"}]}").getAsJsonObject(), "")
                .get("subject_id").getAsInt();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        SettingsInsertPojo settings = new SettingsInsertPojo();
        settings.setUser_id(user);
        // The settings row points at the server timetable through returnTableID; at the end the
        // test checks this row was not duplicated.
        settings.setReturnTableID(id);
        database.getSettingDao().insertOnlySingleValue(settings);
        // Two slots with no subject and no return id, for days and periods unlike the server's;
        // both must be gone after the run.
        for (String day : new String[]{"Monday", "Tuesday"}) {
            InsertSubjectDetailsPojo unsynced = new InsertSubjectDetailsPojo();
            unsynced.setTimetableID(id);
            unsynced.setDay(day);
            unsynced.setPeriod("2");
            database.getSubjectDao().insertSubjectDetails(unsynced);
        }
        // userID in "MyPrefs" is set before the service starts.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("userID", user).commit();

        Robolectric.buildService(HomepageService.class, new Intent(app, HomepageService.class)).create().startCommand(0, 1);
        // The first wait ends once a slot carries the server's subject id, which shows the
        // download has landed.
        TestServer.idleUntil(() -> database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(id).stream()
                .anyMatch(slot -> slot.getReturnSubjectID() == subject));
        // The sleep and second wait give any later write time to happen, so the size check sees
        // leftover or duplicate rows instead of passing before they are written.
        Thread.sleep(500);
        TestServer.idleUntil(() -> database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(id).size() == 1);

        List<InsertSubjectDetailsPojo> slots = database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(id);
        assertEquals("Monday", slots.get(0).getDay());
        assertEquals("Lab", slots.get(0).getRoom());
        // Exactly one settings row is left for the user after the run.
        assertEquals(1, database.getSettingDao().getAllSettings(user).size());
        database.close();
    }

    @Test
    public void exitServiceStartsTheWeekLayoutService() {
        Robolectric.buildService(CommonService.class, new Intent(app, CommonService.class).putExtra("task", "load")).create().startCommand(0, 1);
        assertEquals(" MyService Started", ShadowToast.getTextOfLatestToast());
        // getNextStartedService returns the intent that CommonService started, and its component
        // names the service class.
        assertEquals(WeekViewLayoutService.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
