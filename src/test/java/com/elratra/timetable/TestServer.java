package com.elratra.timetable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.elratra.timetable.others.Config;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import timetableserver.TimetableServer;

/** Runs the web-service stand-in on a free loopback port and points the app's Config.URL at it. */
public final class TestServer {
    private static TimetableServer server;

    public static synchronized TimetableServer start() throws IOException {
        if (server == null) {
            server = new TimetableServer(0);
        }
        Config.URL = server.url();
        return server;
    }

    /** MainActivity for a user signed in as LoginActivity leaves one, with Firebase started as its start-up provider does. */
    public static MainActivity signedIn(int userId, Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("userID", userId).commit();
        app.getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit().putString("user", "1").commit();
        app.getSharedPreferences("settings_page", Context.MODE_PRIVATE).edit().putString("login", "exsisting").commit();
        return Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup().get();
    }

    /** Runs, as Android would, the services of that class that the app has started so far. */
    public static void runStarted(Class<? extends Service> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                Robolectric.buildService(service, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Signs a user in on the stand-in and returns its id. */
    public static int user(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("name", email.substring(0, email.indexOf('@')));
        body.addProperty("email", email);
        return server.answer("/login", Collections.emptyMap(), body, "").get("user_id").getAsInt();
    }

    /** The first view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Creates on the stand-in a Monday-to-Friday timetable "Class 9" of this user: the classes of
     * 45 minutes from 08:30AM, breaks shown, and the breaks given as a JSON array.
     */
    public static JsonObject serverTimetable(int user, int classes, String breaks) {
        JsonObject body = JsonParser.parseString("{\"timetable\":{\"user_id\":" + user + ",\"title\":\"Class 9\","
                + "\"week_start\":\"Monday\",\"week_end\":\"Friday\",\"no_of_class\":\"0" + classes + "\",\"class_length\":\"45\","
                + "\"class_starts\":\"08:30AM\",\"show_break\":1},\"breaks\":" + breaks + "}").getAsJsonObject();
        return server.answer("/add_timetable", Collections.emptyMap(), body, "");
    }

    /** A serverTimetable stored on the device as SettingFragment stores it, and made the current one. */
    public static int currentTimetable(int user, int classes, String breaks) {
        int id = serverTimetable(user, classes, breaks).get("id").getAsInt();
        Context app = RuntimeEnvironment.getApplication();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        SettingsInsertPojo settings = new SettingsInsertPojo();
        settings.setTitle("Class 9");
        settings.setUser_id(user);
        settings.setTable_id(id);
        settings.setReturnTableID(id);
        settings.setWeek_start("Monday");
        settings.setWeek_end("Friday");
        settings.setNo_of_class("0" + classes);
        settings.setClass_length("45");
        settings.setClass_starts("08:30AM");
        settings.setShow_break(1);
        database.getSettingDao().insertOnlySingleValue(settings);
        database.close();
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", id).commit();
        return id;
    }

    /** Taps a view as a finger would: the nearest of it and its parents that takes clicks. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Runs the main looper, where Volley hands its answers over, until done holds (10 s at most) and a little after. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
        // Answers already on their way are handed over here too, not in a later test.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
