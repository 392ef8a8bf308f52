/*
 * Robolectric tests for WeekViewLayoutService: storing a timetable's week and day layouts, and
 * muting the ringer during class time while silent mode is on. The load test starts the service
 * twice against a server timetable and checks that the period rows are stored once and that every
 * day layout is kept. The silent-mode tests either set the service's startTime and endTime fields
 * by hand or let it work them out from eight stored periods. tick advances the main looper by
 * service.zaman milliseconds so the service's timed check runs. silentModeOn starts the server and
 * inserts an AutoMutePojo row with mute "1", which one test later updates.
 */
package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.objects.AutoMutePojo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;



/** WeekViewLayoutService keeps the current timetable's week layout and its seven day views. */
@RunWith(RobolectricTestRunner.class)
public class WeekViewLayoutServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One row shared within a test; switching it off means changing it and calling updateAutoMute.
     */
    private final AutoMutePojo silentMode = new AutoMutePojo();

    @Test
    public void loadStoresTheWeekAndEachDay() throws Exception {
        TestServer.start();
        int id = TestServer.serverTimetable(4, 2, "[]").get("id").getAsInt();
        // The timetable id goes into the "timetable" preferences before the service starts.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", id).commit();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();

        // Started twice before any answer is handed over: each answer stores the periods once.
        Intent load = new Intent(app, WeekViewLayoutService.class).putExtra("task", "load").putExtra("table_id", id);
        WeekViewLayoutService service = Robolectric.buildService(WeekViewLayoutService.class, load).create().get();
        // Start ids 1 and 2 are sent before the looper idles, so both requests are pending at
        // once.
        service.onStartCommand(load, 0, 1);
        service.onStartCommand(load, 0, 2);
        // The sleep gives the server's answers time to arrive before the looper is idled.
        Thread.sleep(500);
        // Sunday's day layout and the table layout are both waited for before any check.
        TestServer.idleUntil(() -> database.getDayLayoutDao().getMondayPojo(id, "Sunday") != null
                && database.getTableLayoutDao().getTableLayouts(id) != null);

        // Two classes and no breaks give two period rows; storing each answer's periods twice
        // would leave four.
        assertEquals(2, database.getStartAndEndTime().getAllStartAndTime(id).size());
        JSONObject tuesday = new JSONObject(database.getDayLayoutDao().getMondayPojo(id, "Tuesday").getTableValues());
        // Each day's layout lists its own day first, "Tue" for Tuesday.
        assertEquals("Tue", tuesday.getJSONArray("days").getString(0));
        database.close();
    }

    @Test
    public void silentModeMutesInsideClassTimeOnlyAndUnmutesAtTheEnd() throws Exception {
        AppDatabase database = silentModeOn();
        // No settings row, so the class times are the ones set below.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", 9).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Created and started once with no intent; the fields below are then set by hand.
        WeekViewLayoutService service = Robolectric.buildService(WeekViewLayoutService.class).create().startCommand(0, 1).get();
        long now = System.currentTimeMillis();

        // The window is one to two hours from now, so a tick now leaves the ringer on.
        service.startTime = now + 3600000;
        service.endTime = now + 7200000;
        tick(service);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));
        // With the start moved to now, the same tick falls inside the window and mutes.
        service.startTime = now;
        tick(service);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_RING));
        // An end one second ago makes the next tick unmute.
        service.endTime = System.currentTimeMillis() - 1000;
        tick(service);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));
        // The first check after the end unmutes, however late it comes, as after the device slept.
        service.endTime = now + 7200000;
        tick(service);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_RING));
        // An end a whole minute ago still unmutes on the first tick.
        service.endTime = System.currentTimeMillis() - 60000;
        tick(service);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));

        // Mute "0" turns silent mode off, and the ringer is expected unmuted once the window has
        // passed.
        silentMode.setMute("0");
        database.getAutoMuteDao().updateAutoMute(silentMode);
        service.endTime = now + 3600000;
        tick(service);
        service.endTime = System.currentTimeMillis() - 1000;
        tick(service);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));
        database.close();
    }

    @Test
    public void silentModeCoversAClassDayThatEndsAfterNoon() throws Exception {
        AppDatabase database = silentModeOn();
        // Eight 45-minute classes from 08:30AM: the last one ends at 02:30PM.
        int id = TestServer.currentTimetable(TestServer.user("noon" + System.nanoTime() + "@example.org"), 8, "[]");
        WeekViewLayoutService service = Robolectric.buildService(WeekViewLayoutService.class).create().startCommand(0, 1).get();
        // Eight classes with no breaks give eight period rows.
        TestServer.idleUntil(() -> database.getStartAndEndTime().getAllStartAndTime(id).size() == 8);
        // A second start command with an empty intent makes the service work out its class times
        // from these rows.
        service.onStartCommand(new Intent(), 0, 2);

        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        // Compared in whole seconds, because the Calendar keeps the current milliseconds.
        assertEquals(day.getTimeInMillis() / 1000, service.startTime / 1000);
        // The minute is still 30, so this is 14:30, the end of the eighth class.
        day.set(Calendar.HOUR_OF_DAY, 14);
        assertEquals(day.getTimeInMillis() / 1000, service.endTime / 1000);
        long now = System.currentTimeMillis();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Muting is expected from five minutes, 300000 ms, before the first class until the last
        // one ends, so the result depends on when the test runs.
        assertEquals(now > service.startTime - 300000 && now < service.endTime, audio.isStreamMute(AudioManager.STREAM_RING));
        database.close();
    }

    private AppDatabase silentModeOn() throws Exception {
        TestServer.start();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        silentMode.setMute("1");
        database.getAutoMuteDao().insertAutoMute(silentMode);
        return database;
    }

    private static void tick(WeekViewLayoutService service) {
        // Advances the looper by the service's own zaman interval, enough for one check to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.zaman));
    }
}
