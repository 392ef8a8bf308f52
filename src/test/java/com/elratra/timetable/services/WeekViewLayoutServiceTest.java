package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/** WeekViewLayoutService keeps the current timetable's week layout and its seven day views. */
@RunWith(RobolectricTestRunner.class)
public class WeekViewLayoutServiceTest {

    @Test
    public void loadStoresTheWeekAndEachDay() throws Exception {
        TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        int id = TestServer.serverTimetable(4, 2, "[]").get("id").getAsInt();
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", id).commit();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();

        Robolectric.buildService(WeekViewLayoutService.class, new Intent(app, WeekViewLayoutService.class)
                .putExtra("task", "load").putExtra("table_id", id)).create().startCommand(0, 1);
        TestServer.idleUntil(() -> database.getDayLayoutDao().getMondayPojo(id, "Sunday") != null
                && database.getTableLayoutDao().getTableLayouts(id) != null);

        assertEquals(2, database.getStartAndEndTime().getAllStartAndTime(id).size());
        JSONObject tuesday = new JSONObject(database.getDayLayoutDao().getMondayPojo(id, "Tuesday").getTableValues());
        assertEquals("Tue", tuesday.getJSONArray("days").getString(0));
        database.close();
    }
}
