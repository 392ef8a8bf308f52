/*
 * Drives the signed-in main screen against an in-process test server in three flows: the profile
 * opened from the drawer header is edited and saved, the home-screen choice after a first
 * timetable is recorded, and the privacy and terms screens open from the drawer. Each test signs
 * up a fresh account. It then checks the outcome on the server, in shared preferences and in the
 * views, polling where the app finishes its work asynchronously.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import timetableserver.TimetableServer;

/** The drawer's profile, home-screen choice and text screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void profileOpenedFromTheDrawerHeaderIsSaved() throws Exception {
        TimetableServer server = TestServer.start();
        // The nanosecond stamp makes the address differ on every run, so each test signs up an
        // account of its own.
        int user = TestServer.user("asha" + System.nanoTime() + "@example.org");
        MainActivity activity = TestServer.signedIn(user, new Intent());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.profile_picture).performClick();
        // Waits until the profile form holds the loaded name, which begins with the address's
        // prefix, so the edit below is made after the load and is not replaced by it.
        TestServer.idleUntil(() -> activity.findViewById(R.id.profile_name) != null
                && ((TextView) activity.findViewById(R.id.profile_name)).getText().toString().startsWith("asha"));

        ((EditText) activity.findViewById(R.id.profile_name)).setText("Asha Rao");
        activity.findViewById(R.id.save_btn).performClick();
        TestServer.idleUntil(() -> "Profile saved".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the saved profile straight from the server, outside the app, to prove the save
        // reached it and not only the device.
        JsonObject profile = server.answer("/get_profile/" + user, Collections.emptyMap(), new JsonObject(), "");
        assertEquals("Asha Rao", profile.getAsJsonObject("data").get("name").getAsString());
        // The same name must also be cached on the device under the Profile_Page preferences.
        assertEquals("Asha Rao", activity.getSharedPreferences("Profile_Page", Context.MODE_PRIVATE).getString("name", null));
        TextView header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.name);
        // The drawer header updates later, so its name is polled rather than read once.
        TestServer.idleUntil(() -> "Asha Rao".equals(header.getText().toString()));
    }

    @Test
    public void homeScreenChosenAfterTheFirstTimetable() throws Exception {
        TestServer.start();
        // The homeScreen extra set to wallpaper opens the home-screen choice instead of a
        // timetable.
        MainActivity activity = TestServer.signedIn(TestServer.user("w" + System.nanoTime() + "@example.org"), new Intent().putExtra("homeScreen", "wallpaper"));
        activity.findViewById(R.id.weekview_btn).performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof WeekViewFragment);
        // Choosing the week view must store weekView under the homeScreen preferences.
        assertEquals("weekView", activity.getSharedPreferences("homeScreen", Context.MODE_PRIVATE).getString("homeScreen", null));
    }

    @Test
    public void privacyAndTermsOpenFromTheDrawer() throws Exception {
        TestServer.start();
        MainActivity activity = TestServer.signedIn(TestServer.user("p" + System.nanoTime() + "@example.org"), new Intent());
        activity.findViewById(R.id.privacy_layout).performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PrivacyPolicyFragment);
        // A non-empty policy text shows that the screen's content was filled in, not only that its
        // layout was inflated.
        assertTrue(((TextView) activity.findViewById(R.id.policy_text)).getText().length() > 0);
        activity.findViewById(R.id.terms_layout).performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TermsAndConditionFragment);
    }
}
