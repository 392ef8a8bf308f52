/*
 * Exercises the timetable settings form end to end, following each save until it reaches the
 * server through SettingServices. The tests cover a new title, a changed period count, text size
 * and colours set on the appearance screens, deleting all classes and then the timetable, sharing
 * the code, and the refusal of an empty title. Saves are only queued by the form; each test runs
 * the started service itself and then polls both the local Room database and the server's layout
 * answer. settingsOfTheCurrentTimetable drains services begun at start-up so that only this form's
 * work is run.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.services.SettingServices;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import timetableserver.TimetableServer;

/** Creating, editing and deleting a timetable through the settings form. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private int user;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.user("set" + System.nanoTime() + "@example.org");
        // A fresh account per test, and a database handle opened on the test thread so the asserts
        // can query without a background executor.
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    /**
     * Idles the main looper so committed fragment changes and posted callbacks have run before the
     * container is read.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void editedPeriodsReachTheWeekView() throws Exception {
        // Creates a timetable on the server, current for the user, and returns the id used below
        // to query device and server.
        int id = TestServer.currentTimetable(user, 3, "[]");
        // The FromSplash home screen opens the current timetable, where the settings action is
        // offered.
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(shown(activity) instanceof SettingFragment);
        assertEquals("Class 9", ((EditText) activity.findViewById(R.id.schoolname_edit)).getText().toString());
        ((Spinner) activity.findViewById(R.id.class_text)).setSelection(4);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Robolectric records started services without running them, so the SettingServices start
        // queued by Done is run here.
        TestServer.runStarted(SettingServices.class);
        TestServer.idleUntil(() -> database.getStartAndEndTime().getAllStartAndTime(id).size() == 5);

        // A second activity opens a fresh week view over the stored data, whose period list must
        // show all five rows.
        MainActivity week = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        week.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new WeekViewFragment()).commit();
        // commit is asynchronous, so the looper is idled before the list is looked up.
        shown(week);
        assertEquals(5, ((ListView) week.findViewById(R.id.periods_listView)).getAdapter().getCount());
    }

    /**
     * Opens the settings form of the current timetable and empties the queue of started services,
     * so the next runStarted or service check sees only what this form starts.
     */
    private MainActivity settingsOfTheCurrentTimetable() {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shown(activity);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // The services the start has begun are not this form's.
        }
        return activity;
    }

    @Test
    public void deleteAllClassesAndThenTheTimetable() throws Exception {
        int id = TestServer.currentTimetable(user, 3, "[]");
        // Places a Physics class on Monday period 1 on the server, and a matching subject row on
        // the device, so the deletion has something to remove in both places.
        server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + user + ",\"timetable_id\":" + id
                + ",\"subject_name\":\"Physics\",\"subject_color\":\"#FF0000\"},\"details\":[{\"day\":\"Monday\",\"period\":\"1\"}]}").getAsJsonObject(), "");
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setTimeTableId(id);
        database.getSubjectDao().insertOnlySingleValue(subject);

        MainActivity activity = settingsOfTheCurrentTimetable();
        // Confirming the dialog deletes the classes on the device at once; the server copy changes
        // only once the service runs.
        activity.findViewById(R.id.delete_all_classes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        assertEquals("Deleted All classes Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(database.getSubjectDao().getAllSubjects(id, 0).isEmpty());
        TestServer.runStarted(SettingServices.class);
        // Polls the server layout until the first entry of period '1' has an empty subject title,
        // which shows the class was removed there.
        TestServer.idleUntil(() -> server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "").getAsJsonObject("periods")
                .getAsJsonObject("data").getAsJsonArray("'1'").get(0).getAsJsonObject().get("subject_title").getAsString().isEmpty());

        MainActivity again = settingsOfTheCurrentTimetable();
        // Deleting the timetable removes its local settings row, and the server then answers 404
        // for its layout.
        again.findViewById(R.id.delete_timetable_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        assertNull(database.getSettingDao().fetchOneSettingbyTableID(id));
        TestServer.runStarted(SettingServices.class);
        TestServer.idleUntil(() -> server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "").get("code").getAsInt() == 404);
        // After the timetable is deleted, the app restarts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheCodeToWhatsAppOrOpensTheFriends() {
        TestServer.currentTimetable(user, 3, "[]");
        // A known code is put in the preferences so the shared text can be checked for it.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putString("timetable_code", "K7Q2ZP").commit();
        MainActivity activity = settingsOfTheCurrentTimetable();
        activity.findViewById(R.id.share_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selection_whatsapp).performClick();
        // The started intent is a chooser; the intent inside it targets WhatsApp and carries the
        // code in its text, plus a screenshot Uri under the app's provider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent whatsApp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains("K7Q2ZP"));
        android.net.Uri screenshot = whatsApp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elratra.timetable.provider", screenshot.getAuthority());

        activity.findViewById(R.id.share_text).performClick();
        // The same share dialog with the friend choice opens the friends screen instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.selection_friend).performClick();
        assertTrue(shown(activity) instanceof FriendsFragment);
    }

    /** From the appearance screen: a day/time colour picked in the colour picker, and back. */
    private void pickADayTimeColour(MainActivity activity) {
        activity.findViewById(R.id.daytime_pickcolor).performClick();
        assertTrue(shown(activity) instanceof ColorPickerFragment);
        RecyclerView colours = activity.findViewById(R.id.color_recyler);
        // Taps the colour at adapter position 2; the list must already be laid out, which the idle
        // in shown ensures.
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Done on the picker returns to the appearance screen, not to settings.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertTrue(shown(activity) instanceof TextSizeChangeFragment);
    }

    @Test
    public void textSizeAndColoursTravelWithTheNextSave() throws Exception {
        int id = TestServer.currentTimetable(user, 3, "[]");
        MainActivity activity = settingsOfTheCurrentTimetable();
        activity.findViewById(R.id.textChange_layout).performClick();
        assertTrue(shown(activity) instanceof TextSizeChangeFragment);
        ((SeekBar) activity.findViewById(R.id.seekBar_classbox_textsize)).setProgress(80);
        pickADayTimeColour(activity);
        activity.findViewById(R.id.viewlayout).performClick();
        // The layout dialog's white option is chosen and confirmed, and is stored as White.
        ShadowDialog.getLatestDialog().findViewById(R.id.white).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.color_choose).performClick();
        // The first Done closes the appearance screen; the second, on settings, saves and queues
        // the service.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertTrue(shown(activity) instanceof SettingFragment);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        TestServer.runStarted(SettingServices.class);
        // The server's settings hold the new size once the service has sent it.
        TestServer.idleUntil(() -> server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "")
                .getAsJsonObject("settings").get("classBoxTextSize").getAsInt() == 80);
        assertEquals(80, database.getSettingDao().fetchOneSettingbyTableID(id).getClassBoxTextSize());
        assertEquals("White", database.getSettingDao().fetchOneSettingbyTableID(id).getColor());
        // The same save sends showdividingLine as 2 and the picked day/time colour as a string
        // starting with #.
        assertEquals(2, server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "").getAsJsonObject("settings")
                .get("showdividingLine").getAsInt());
        String picked = server.answer("/layout/" + id, Collections.emptyMap(), new JsonObject(), "").getAsJsonObject("settings")
                .get("dayTimecolor").getAsString();
        assertTrue(picked, picked.startsWith("#"));
    }

    @Test
    public void aColourPickedAloneKeepsTheStoredLine() {
        TestServer.currentTimetable(user, 3, "[]");
        // A line colour stored beforehand as Black must survive a save in which only a colour is
        // picked.
        app.getSharedPreferences("divide_color", Context.MODE_PRIVATE).edit().putString("dividedline_color", "Black").commit();
        MainActivity activity = settingsOfTheCurrentTimetable();
        activity.findViewById(R.id.textChange_layout).performClick();
        assertTrue(shown(activity) instanceof TextSizeChangeFragment);
        pickADayTimeColour(activity);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertTrue(shown(activity) instanceof SettingFragment);
        // It must come through to layout_settings as 1, which the default of 0 would not match.
        assertEquals(1, app.getSharedPreferences("layout_settings", Context.MODE_PRIVATE).getInt("dividedline_color", 0));
    }

    @Test
    public void firstTimetableOfANewUserGoesOnToTheHomeScreenChoice() {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "referral")
                .putExtra("newuser", "true").putExtra("user_id", String.valueOf(user)));
        app.getSharedPreferences("settings_page", Context.MODE_PRIVATE).edit().putString("login", "login").commit();
        // Declining to join by code opens an empty settings form for a first timetable.
        activity.findViewById(R.id.no_btn).performClick();
        assertTrue(shown(activity) instanceof SettingFragment);
        ((EditText) activity.findViewById(R.id.schoolname_edit)).setText("Class 10");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Saving a first timetable leads on to the home-screen choice rather than to a timetable.
        assertTrue(shown(activity) instanceof WallpaperFragment);
    }

    @Test
    public void timetableWithoutTitleIsRefused() {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        activity.findViewById(R.id.new_timetable_layout).performClick();
        shown(activity);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // The services the start has begun are not this form's.
        }
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // An empty title is refused with an error on the field.
        assertEquals("Please Enter Schoolname", ((EditText) activity.findViewById(R.id.schoolname_edit)).getError().toString());
        // No service is started either, so nothing reaches the server.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() == null);
    }

    @Test
    public void newTimetableFromTheDrawerIsCreatedOnTheServer() throws Exception {
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        activity.findViewById(R.id.new_timetable_layout).performClick();
        assertTrue(shown(activity) instanceof SettingFragment);
        ((EditText) activity.findViewById(R.id.schoolname_edit)).setText("Class 10");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        TestServer.runStarted(SettingServices.class);
        // The new timetable's id is known only after the server answers, when it is stored as the
        // current one.
        TestServer.idleUntil(() -> app.getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0) != 0);
        int id = app.getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0);
        // The layouts arrive after the id, so they are waited for separately before the stored
        // settings are read.
        TestServer.idleUntil(() -> database.getTableLayoutDao().getTableLayouts(id) != null);
        SettingsInsertPojo stored = database.getSettingDao().fetchOneSettingbyTableID(id);
        assertEquals("Class 10", stored.getTitle());
        // Creating the timetable restarts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
