/*
 * Drives sign-in under Robolectric from the splash screen onwards. Each test follows the intent
 * the splash starts into LoginActivity, fills the form and presses sign in. The returning-user
 * case first registers an account and two timetables on the test server. It then checks the stored
 * user id, the Room user row, the newuser flag handed to MainActivity and the timetable rows
 * pulled into the database. A user with only a phone number gets the "true" flag, and a form with
 * neither email nor phone is refused by a toast.
 */
package com.elratra.timetable.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.fragments.ReferralCodeFragment;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import timetableserver.TimetableServer;

/** Sign-in, from the launcher's SplashScreenActivity to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Started anew before each test; the tests use it to create accounts and timetables before the
     * app asks for them.
     */
    private TimetableServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private LoginActivity loginFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the main looper clock by two seconds lets work the splash posted with a delay
        // run, so an activity has been started by the time it is read below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is built from the splash's own intent, so any extras the splash added
        // reach it.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void returningUserSignsInToTheirTimetableList() throws Exception {
        // Registers the account through /login and keeps the reply's user_id; the same name and
        // email are typed below, so sign-in should match this known account rather than create
        // one.
        int known = server.answer("/login", Collections.emptyMap(),
                JsonParser.parseString("{\"name\":\"Asha\",\"email\":\"asha@example.org\"}").getAsJsonObject(), "")
                .get("user_id").getAsInt();
        // The second arguments, 2 and 3, are the counts of start-and-end-time rows asserted for
        // these timetables at the end.
        int first = TestServer.serverTimetable(known, 2, "[]").get("id").getAsInt();
        int second = TestServer.serverTimetable(known, 3, "[]").get("id").getAsInt();
        LoginActivity login = loginFromSplash();
        type(login, R.id.name, "Asha");
        type(login, R.id.email, "asha@example.org");
        login.findViewById(R.id.sign_in).performClick();
        // Sign-in answers asynchronously, so the looper is idled until an activity start is
        // queued; peek leaves it queued for getNextStartedActivity below.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent main = shadowOf(login).getNextStartedActivity();
        // The newuser extra is the string "false", not a boolean.
        assertEquals("false", main.getStringExtra("newuser"));
        Context app = RuntimeEnvironment.getApplication();
        // The default 0 makes a missing userID fail the comparison with the real id.
        assertEquals(known, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0));
        // Opens the same "timetable" Room file the app uses; main-thread queries are allowed
        // because the test reads it directly, and it is closed at the end.
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        assertEquals("asha@example.org", database.getUserDao().fetchOneUserbyUserID(known).getEmail());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ReferralCodeFragment);
        // Declining the referral prompt with no_btn lets the main screen go on; the wait is for a
        // view showing "Class 9" inside main_container.
        activity.findViewById(R.id.no_btn).performClick();
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.main_container), "Class 9") != null);
        // Settings and table layouts for both timetables arrive in the background, so the test
        // waits for all of them before counting the time rows.
        TestServer.idleUntil(() -> database.getSettingDao().getAllSettings(known).size() == 2
                && database.getTableLayoutDao().getTableLayouts(first) != null && database.getTableLayoutDao().getTableLayouts(second) != null);
        assertEquals(2, database.getStartAndEndTime().getAllStartAndTime(first).size());
        assertEquals(3, database.getStartAndEndTime().getAllStartAndTime(second).size());
        database.close();
    }

    @Test
    public void newUserGoesToTheJoinByCodeScreen() throws Exception {
        LoginActivity login = loginFromSplash();
        type(login, R.id.name, "Ravi");
        type(login, R.id.phone, "5550101");
        login.findViewById(R.id.sign_in).performClick();
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals("true", main.getStringExtra("newuser"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ReferralCodeFragment);
    }

    @Test
    public void signInWithoutEmailOrPhoneIsRefused() {
        LoginActivity login = loginFromSplash();
        type(login, R.id.name, "Ravi");
        login.findViewById(R.id.sign_in).performClick();
        // The toast is checked right after the click with no looper idling, so the refusal is
        // shown during the click itself.
        assertEquals("Enter your email or phone number", ShadowToast.getTextOfLatestToast());
    }
}
