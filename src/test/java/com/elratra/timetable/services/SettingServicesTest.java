/*
 * Robolectric tests for SettingServices, which sends a timetable's settings and breaks to the
 * TimetableServer. setUp stores user id 5 in "MyPrefs" and opens the Room database. start builds
 * the intent with the task, local table id, settings parcel and break list, and runs one start
 * command. The "post" test checks that the server's id and code reach the "timetable" preferences
 * and that periods and the week layout are stored under the server id. The "update" test checks
 * that a refusal from the server shows in a toast.
 */
package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.pojo.StartAndEndTime;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** SettingServices against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // User 5 matches the user_id set in settings().
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("userID", 5).commit();
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Three 45-minute classes from 08:30AM, Monday to Friday, with breaks shown.
     */
    private static SettingsInsertPojo settings() {
        SettingsInsertPojo settings = new SettingsInsertPojo();
        settings.setTitle("Class 9");
        settings.setWeek_start("Monday");
        settings.setWeek_end("Friday");
        settings.setNo_of_class("03");
        settings.setClass_length("45");
        settings.setClass_starts("08:30AM");
        settings.setShow_break(1);
        settings.setUser_id(5);
        return settings;
    }

    /**
     * All four extras are put on every call, even when the break list is empty.
     */
    private void start(String task, int localTableId, SettingsInsertPojo settings, ArrayList<BreakPojo> breaks) {
        Intent intent = new Intent(app, SettingServices.class).putExtra("task", task)
                .putExtra("local_table_id", localTableId).putExtra("parcel_data", settings).putExtra("break", breaks);
        Robolectric.buildService(SettingServices.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void postStoresServerIdCodeAndLayout() throws Exception {
        SettingsInsertPojo settings = settings();
        // The Room row id is sent as local_table_id, so the service is handed the local row as
        // well as the settings parcel.
        int localId = (int) database.getSettingDao().insertOnlySingleValue(settings);
        BreakPojo lunch = new BreakPojo();
        lunch.setTitle("Lunch");
        lunch.setAfter("2");
        lunch.setDuration("30");
        lunch.setBreakneed(1);
        ArrayList<BreakPojo> breaks = new ArrayList<>();
        breaks.add(lunch);

        start("post", localId, settings, breaks);
        SharedPreferences timetable = app.getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // Waits for both the server id in the preferences and the layout row under that id, so the
        // checks below never read a half-finished result.
        TestServer.idleUntil(() -> timetable.getInt("timetable_id", 0) != 0
                && database.getTableLayoutDao().getTableLayouts(timetable.getInt("timetable_id", 0)) != null);

        int serverId = timetable.getInt("timetable_id", 0);
        // The local row is fetched by the server id, and its table_id equals that id, which shows
        // the server id was written onto it.
        assertEquals(serverId, database.getSettingDao().fetchOneSettingbyTableID(serverId).getTable_id());
        // The timetable code is six upper-case letters or digits.
        assertTrue(timetable.getString("timetable_code", "").matches("[A-Z0-9]{6}"));
        List<StartAndEndTime> periods = database.getStartAndEndTime().getAllStartAndTime(serverId);
        // 08:30–09:15, 09:15–10:00, Lunch 10:00–10:30, 10:30–11:15: four rows, the break at index
        // 2, and the last one ending at 11:15AM.
        assertEquals(4, periods.size());
        assertEquals("Lunch", periods.get(2).getPeriod());
        assertEquals("10:00AM", periods.get(2).getStartTime());
        assertEquals("11:15AM", periods.get(3).getEndTime());
        TableLayouts layout = database.getTableLayoutDao().getTableLayouts(serverId);
        // The week layout JSON lists five days, Monday to Friday.
        assertEquals(5, new JSONObject(layout.getTableValues()).getJSONArray("days").length());
    }

    @Test
    public void unknownTimetableIsRefusedWithTheServersMessage() throws Exception {
        // "update" is sent for table id 999, so the server's "Timetable not found" message is
        // expected in a toast.
        start("update", 999, settings(), new ArrayList<>());
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Timetable not found"));
    }
}
