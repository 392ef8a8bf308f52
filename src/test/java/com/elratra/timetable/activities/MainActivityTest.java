/*
 * Tests MainActivity's routing and navigation. setUp starts the test server and creates a user
 * with a fresh email, and each test builds a signed-in MainActivity through TestServer.signedIn.
 * Most tests then check which fragment sits in main_container, read through shown, which idles the
 * looper first. storeTimetables writes timetable rows straight into Room so the drawer list can be
 * checked. Other tests set the shared-preference marks the activity reads (logged_in, homeScreen,
 * backbutton) and check the screens and dialogs they lead to.
 */
package com.elratra.timetable.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.fragments.DayViewFragment;
import com.elratra.timetable.fragments.ExamsFragment;
import com.elratra.timetable.fragments.FriendsFragment;
import com.elratra.timetable.fragments.HomePageFragment;
import com.elratra.timetable.fragments.NotesTabFragment;
import com.elratra.timetable.fragments.PrivacyPolicyFragment;
import com.elratra.timetable.fragments.RequestFragment;
import com.elratra.timetable.fragments.SettingFragment;
import com.elratra.timetable.fragments.SideMenuSettingFragment;
import com.elratra.timetable.fragments.SubjectFragment;
import com.elratra.timetable.fragments.TermsAndConditionFragment;
import com.elratra.timetable.fragments.WeekViewFragment;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import timetableserver.TimetableServer;

/** MainActivity: the start's routing, the drawer, the stored home screen and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context, so the preferences and database files written here are the same
     * ones the activity under test reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private int user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // System.nanoTime keeps each test's email distinct, so each gets an account of its own on
        // the server.
        user = TestServer.user("main" + System.nanoTime() + "@example.org");
    }

    private static Fragment shown(MainActivity activity) {
        // Fragment transactions are committed on the main looper, so it is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void storeTimetables(int count) {
        // As SettingFragment stores a new timetable.
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Starting at 1 gives titles "Class 1" to "Class count".
        for (int i = 1; i <= count; i++) {
            SettingsInsertPojo settings = new SettingsInsertPojo();
            settings.setTitle("Class " + i);
            settings.setUser_id(user);
            // Both ids are 100 + i, so with count 2 the rows are "Class 1" with id 101 and "Class
            // 2" with id 102; the tap test expects 102.
            settings.setReturnTableID(100 + i);
            settings.setTable_id(100 + i);
            settings.setWeek_start("Monday");
            settings.setWeek_end("Friday");
            settings.setNo_of_class("04");
            settings.setClass_length("45");
            settings.setClass_starts("08:30AM");
            database.getSettingDao().insertOnlySingleValue(settings);
        }
        database.close();
    }

    @Test
    public void signedInUserStartsOnTheHomePage() {
        // A "user" entry under logged_in is what this test sets before the splash, which then
        // starts MainActivity rather than LoginActivity; commit writes it synchronously.
        app.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putString("user", "3").commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // signedIn is handed the splash's own intent so whatever extras the splash put on it reach
        // MainActivity.
        assertTrue(shown(TestServer.signedIn(user, next)) instanceof HomePageFragment);
    }

    @Test
    public void drawerHeaderShowsTheProfile() throws Exception {
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", user);
        profile.addProperty("name", "Asha Rao");
        profile.addProperty("email", "asha@example.org");
        // The profile is stored on the server first; the drawer header fills in later, hence the
        // wait for the name below.
        server.answer("/update_profile", Collections.emptyMap(), profile, "");
        MainActivity activity = TestServer.signedIn(user, new Intent());
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        TestServer.idleUntil(() -> "Asha Rao".equals(((TextView) header.findViewById(R.id.name)).getText().toString()));
        // The header's view with id phone shows the email for this profile.
        assertEquals("asha@example.org", ((TextView) header.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity activity = TestServer.signedIn(user, new Intent());
        // rows and screens are parallel arrays: clicking rows[i] must show screens[i], so
        // notes_layout gives NotesTabFragment; home_layout comes last and ends on the home page.
        int[] rows = {R.id.notes_layout, R.id.exams_layout, R.id.friends_layout, R.id.requests_layout, R.id.privacy_layout,
                R.id.terms_layout, R.id.subject_layout, R.id.home_setting, R.id.home_layout};
        Class<?>[] screens = {NotesTabFragment.class, ExamsFragment.class, FriendsFragment.class, RequestFragment.class,
                PrivacyPolicyFragment.class, TermsAndConditionFragment.class, SubjectFragment.class, SideMenuSettingFragment.class,
                HomePageFragment.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i], shown(activity).getClass());
        }
        // The toolbar's settings item is a separate route to SettingFragment from the drawer rows
        // above.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(shown(activity) instanceof SettingFragment);
        activity.findViewById(R.id.help_center_layout).performClick();
        // Help center starts an activity addressed to the package com.whatsapp.
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void timetableRowsOpenTheirSettingsAndNewTimetableStopsAtFive() {
        storeTimetables(2);
        MainActivity activity = TestServer.signedIn(user, new Intent());
        RecyclerView list = activity.findViewById(R.id.menu_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the "Class 2" row opens its settings and stores its id, 100 + 2 = 102, as the
        // current timetable_id.
        TestServer.tap(TestServer.withText(list, "Class 2"));
        assertTrue(shown(activity) instanceof SettingFragment);
        assertEquals(102, app.getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0));
        // With two timetables stored the new-timetable row stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_timetable_layout).getVisibility());

        storeTimetables(3);
        // A fresh activity is built so the check sees the rows stored since the first one started.
        MainActivity full = TestServer.signedIn(user, new Intent());
        assertEquals(View.GONE, full.findViewById(R.id.new_timetable_layout).getVisibility());
    }

    @Test
    public void logoutClearsTheSignInAndReturnsToIt() {
        MainActivity activity = TestServer.signedIn(user, new Intent());
        activity.findViewById(R.id.logout_layout).performClick();
        // Logout asks first; exit_btn is the confirming button of that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_btn).performClick();
        // After confirming, the logged_in user entry is gone, LoginActivity is started and this
        // activity is finishing.
        assertNull(app.getSharedPreferences("logged_in", Context.MODE_PRIVATE).getString("user", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedHomeScreenIsShownAtStartAndByTheBackKey() {
        MainActivity activity = TestServer.signedIn(user, new Intent());
        // home_setting opens SideMenuSettingFragment; shown idles so its switch exists before it
        // is clicked.
        activity.findViewById(R.id.home_setting).performClick();
        shown(activity);
        activity.findViewById(R.id.weekView_switch).performClick();
        // The switch writes "weekView" under homeScreen at once and makes the toolbar's save item
        // visible.
        assertEquals("weekView", app.getSharedPreferences("homeScreen", Context.MODE_PRIVATE).getString("homeScreen", null));
        assertTrue(activity.toolbar.getMenu().findItem(R.id.action_save).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(shown(activity) instanceof HomePageFragment);
        // Started with the FromSplash mark and timetable_id 101, the activity shows the stored
        // week view and passes 101 on as the fragment's timeTableID argument.
        Fragment week = shown(TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash").putExtra("timetable_id", 101)));
        assertTrue(week instanceof WeekViewFragment);
        assertEquals(101, week.getArguments().getInt("timeTableID"));

        // Switching the stored home screen to dayView changes what a FromSplash start shows.
        app.getSharedPreferences("homeScreen", Context.MODE_PRIVATE).edit().putString("homeScreen", "dayView").commit();
        MainActivity dayStart = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        assertTrue(shown(dayStart) instanceof DayViewFragment);
        // After a timetable is saved, its home page is shown.
        assertTrue(shown(TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash").putExtra("timeTableID", 101)))
                instanceof HomePageFragment);
        // The NotesList back mark on the day-view start leads the back key back to the day view.
        app.getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit().putString("backbutton", "NotesList").commit();
        dayStart.onBackPressed();
        assertTrue(shown(dayStart) instanceof DayViewFragment);
    }

    @Test
    public void backKeyRoutesByTheScreenMarkElseAsksToExit() {
        MainActivity activity = TestServer.signedIn(user, new Intent());
        // The addExams back mark makes the back key show the exams calendar.
        app.getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit().putString("backbutton", "addExams").commit();
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ExamsFragment);

        // The sidemenu mark leads to the exit dialog rather than a screen; cancel_btn closes it
        // and the test checks it is no longer showing.
        app.getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit().putString("backbutton", "sidemenu").commit();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel_btn).performClick();
        assertTrue(!exit.isShowing());
    }

    @Test
    public void installReferrerIsHandedToItsReceiver() {
        MainActivity activity = TestServer.signedIn(user, new Intent());
        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=friend");
        // A stub client replaces the field before the callback is called directly with OK, so no
        // real referrer service is contacted and the details bundle is returned as is.
        activity.mReferrerClient = new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { }
            @Override public ReferrerDetails getInstallReferrer() { return new ReferrerDetails(details); }
        };
        activity.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        shadowOf(Looper.getMainLooper()).idle();
        // The referrer string reaches the InstallReferrer log tag as "Referre " followed by the
        // referrer.
        assertTrue(ShadowLog.getLogsForTag("InstallReferrer").stream().anyMatch(log -> log.msg.equals("Referre utm_source=friend")));
    }

    @Test
    public void textSharedFromAnotherAppOpensMainActivity() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Class 9");
        // The manifest's filter makes a text/plain ACTION_SEND resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        TestServer.signedIn(user, share);
        // The subject extra is shown in the toast after a leading space; the second intent shows
        // that EXTRA_TEXT is used when there is no subject.
        assertEquals(" Share Content Value Class 9", ShadowToast.getTextOfLatestToast());
        TestServer.signedIn(user, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Class 10"));
        assertEquals(" Share Content Value Class 10", ShadowToast.getTextOfLatestToast());
    }
}
