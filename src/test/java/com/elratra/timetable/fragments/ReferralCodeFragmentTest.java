/*
 * Checks how a second account gets an owner's timetable onto the device: joining by typed code,
 * finding it on the shared page, or the owner opening their own list. Each path must import the
 * title, break, class and room exactly once and open the right screen. A final test points the app
 * at a port that never answers and leaves the list before the requests fail, to show that late
 * failures do not end the activity. setUp builds the shared server data, and assertImportedOnce
 * and shown are the checks the tests share.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import timetableserver.TimetableServer;

/** Timetables joined by code, listed for sharing and chosen from the list, imported when the device lacks them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ReferralCodeFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private AppDatabase database;
    /**
     * owner created the timetable; user is a second account that joins it by code or by sharing.
     */
    private int owner;
    private int user;
    /**
     * Server id and join code of the owner's timetable, filled in by setUp before each test.
     */
    private int tableId;
    private String code;

    @Before
    public void setUp() throws Exception {
        // Each test starts from an owner's timetable on the server with a Lunch break and one
        // Physics class on Monday period 1 in room Lab, which assertImportedOnce later looks for
        // on the device.
        server = TestServer.start();
        owner = TestServer.user("owner" + System.nanoTime() + "@example.org");
        user = TestServer.user("joiner" + System.nanoTime() + "@example.org");
        JsonObject created = TestServer.serverTimetable(owner, 2, "[{\"title\":\"Lunch\",\"after\":\"1\",\"duration\":\"30\"}]");
        tableId = created.get("id").getAsInt();
        code = created.get("timetable_code").getAsString();
        server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + owner + ",\"timetable_id\":"
                + tableId + ",\"subject_name\":\"Physics\",\"subject_color\":\"#FFB3B3\"},\"details\":[{\"day\":\"Monday\",\"period\":\"1\",\"room\":\"Lab\"}]}")
                .getAsJsonObject(), "");
        // Opens the timetable database; main-thread queries are allowed so the test thread can
        // read it directly in its assertions.
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closed after each test, because setUp opens a new instance every time.
        database.close();
    }

    /**
     * Runs the main looper's pending work, including committed fragment transactions, before
     * reading which fragment fills the main container.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void assertImportedOnce() throws InterruptedException {
        // The count must be exactly one, so a doubled import would not pass this wait.
        TestServer.idleUntil(() -> database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(tableId).size() == 1);
        // The server timetable carries the title Class 9, and its break list must hold only the
        // Lunch entry.
        assertEquals("Class 9", database.getSettingDao().fetchOneSettingbyTableID(tableId).getTitle());
        assertEquals(1, database.getBreakDao().getAllBreaks(database.getSettingDao().fetchOneSettingbyTableID(tableId).getId()).size());
        assertEquals("Lab", database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(tableId).get(0).getRoom());
    }

    @Test
    public void newUserJoinsByCode() throws Exception {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "referral")
                .putExtra("newuser", "true").putExtra("user_id", String.valueOf(user)));
        // The first tap on yes shows the code field; the second, with a three-letter entry, is
        // refused with a length toast.
        activity.findViewById(R.id.yes_btn).performClick();
        ((EditText) activity.findViewById(R.id.referral_edit)).setText("ABC");
        activity.findViewById(R.id.yes_btn).performClick();
        assertEquals("Text length maxium", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.referral_edit)).setText(code.toLowerCase());
        activity.findViewById(R.id.yes_btn).performClick();

        assertImportedOnce();
        TestServer.idleUntil(() -> shown(activity) instanceof HomePageFragment);
        // The joined timetable becomes the current one in the timetable preferences.
        assertEquals(tableId, app.getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0));
    }

    @Test
    public void wrongCodeImportsNothing() throws Exception {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "referral")
                .putExtra("newuser", "true").putExtra("user_id", String.valueOf(user)));
        activity.findViewById(R.id.yes_btn).performClick();
        ((EditText) activity.findViewById(R.id.referral_edit)).setText("ZZZZZZ");
        activity.findViewById(R.id.yes_btn).performClick();
        // A refused code leaves nothing to poll for, so the test sleeps to give the request time
        // to return, then idles the looper to run its callbacks.
        Thread.sleep(300);
        shown(activity);
        assertTrue(shown(activity) instanceof ReferralCodeFragment);
        // No timetable settings may be stored for the joining user.
        assertTrue(database.getSettingDao().getAllSettings(user).isEmpty());
    }

    @Test
    public void sharedTimetableIsImportedOnceAndOpensItsWeek() throws Exception {
        JsonObject join = new JsonObject();
        join.addProperty("user_id", String.valueOf(user));
        join.addProperty("timetable_code", code);
        // Joins the user to the owner's timetable on the server directly, so the app only has to
        // find it on the shared page.
        server.answer("/verifycode", Collections.emptyMap(), join, "");
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("menuFragment", "Timetable"));
        androidx.viewpager.widget.ViewPager tabs = activity.findViewById(R.id.viewpager);
        // Page 1 is the shared-timetable page, and showing it starts the import.
        tabs.setCurrentItem(1);
        assertImportedOnce();
        // A second activity over the same device data must list the timetable without importing it
        // again, as the single stored setting below confirms.
        MainActivity again = TestServer.signedIn(user, new Intent().putExtra("menuFragment", "Timetable"));
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestServer.idleUntil(() -> TestServer.withText(again.findViewById(R.id.main_container), "Class 9") != null);
        // The sleep and idle give any second import the chance to land before the settings are
        // counted.
        Thread.sleep(300);
        shown(again);
        assertEquals(1, database.getSettingDao().getAllSettings(user).size());
        // Tapping the listed title opens that timetable's week.
        TestServer.tap(TestServer.withText(again.findViewById(R.id.main_container), "Class 9"));
        assertTrue(shown(again) instanceof WeekViewFragment);
    }

    @Test
    public void ownTimetablesListImportsAndOpensSettings() throws Exception {
        // The owner's own list, opened as the home screen, imports the timetable without a code.
        MainActivity activity = TestServer.signedIn(owner, new Intent().putExtra("homeScreen", "timetablelist"));
        assertTrue(shown(activity) instanceof TimeTableListFragment);
        assertImportedOnce();
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.main_container), "Class 9") != null);
        TestServer.tap(TestServer.withText(activity.findViewById(R.id.main_container), "Class 9"));
        // Tapping one's own listed timetable opens its settings form.
        assertTrue(shown(activity) instanceof SettingFragment);

        MainActivity sharing = TestServer.signedIn(owner, new Intent().putExtra("menuFragment", "Timetable"));
        TestServer.idleUntil(() -> sharing.findViewById(R.id.settings_icon) != null);
        // The settings icon on the Timetable screen opens the friends screen.
        sharing.findViewById(R.id.settings_icon).performClick();
        assertTrue(shown(sharing) instanceof FriendsFragment);
    }

    @Test
    public void listLeftBeforeItsRequestFailsKeepsTheAppRunning() throws Exception {
        MainActivity activity;
        // The calls wait on a port that never answers, and fail when it closes after the list is left.
        try (ServerSocket silent = new ServerSocket(0, 8, InetAddress.getLoopbackAddress())) {
            // Points the app's requests at the silent port; this static field stays set for all
            // later code in the process.
            com.elratra.timetable.others.Config.URL = "http://127.0.0.1:" + silent.getLocalPort();
            activity = TestServer.signedIn(owner, new Intent().putExtra("homeScreen", "timetablelist"));
            assertTrue(shown(activity) instanceof TimeTableListFragment);
            // Replaces the list with a blank fragment while its requests still wait, so their
            // failures arrive after the list is gone.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new Fragment()).commitNow();
        }
        // The socket is closed by now; the pause lets the failed calls return, and the idle runs
        // their callbacks.
        Thread.sleep(500);
        shown(activity);
        // The activity must still be running after those late failures.
        assertFalse(activity.isFinishing());
    }
}
