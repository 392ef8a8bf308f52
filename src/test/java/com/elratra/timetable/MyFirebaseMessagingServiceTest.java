/*
 * Drives MyFirebaseMessagingService by handing it RemoteMessage objects built from bundles, so no
 * Firebase delivery is needed. The first test turns on the auto-mute switch in PermissionFragment
 * and checks that it is stored in Room. It then checks that Mute and Unmute messages change the
 * ringer only while the switch is on. The second test sends typed messages and checks each posted
 * notification's title, and that its content intent, launched into a signed-in MainActivity, shows
 * the matching fragment. It also covers a notification-only payload and the storage of a new token
 * in shared preferences.
 */
package com.elratra.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.fragments.ExamsFragment;
import com.elratra.timetable.fragments.NotesTabFragment;
import com.elratra.timetable.fragments.PermissionFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Silent mode and push messages: the auto-mute switch, Mute/Unmute messages, and notifications that open their screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The one application context that the service, the system services and the preferences below
     * all share.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * notify_from chooses what the service does ("Mute", "Unmute", "Notes", "exam"); title goes
     * into the posted notification.
     */
    private static RemoteMessage message(String from, String title) {
        Bundle data = new Bundle();
        data.putString("notify_from", from);
        data.putString("title", title);
        return new RemoteMessage(data);
    }

    /**
     * Idles the main looper first, so pending fragment transactions are committed before
     * main_container is looked up; returns null if it holds no fragment.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void silentModeSwitchIsStoredAndMuteMessagesObeyIt() throws Exception {
        TestServer.start();
        // nanoTime makes the email unique, so each run creates a fresh user on the shared server.
        MainActivity activity = TestServer.signedIn(TestServer.user("mute" + System.nanoTime() + "@example.org"),
                new Intent().putExtra("homeScreen", "FromSplash"));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new PermissionFragment()).commit();
        // Idling here commits the replace, so the switch and permission layout exist before
        // findViewById.
        shown(activity);
        ((CompoundButton) activity.findViewById(R.id.automute_check)).setChecked(true);
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Checking the switch writes "1" to the auto-mute row with id 1 at once.
        assertEquals("1", database.getAutoMuteDao().getAutoMuteSettings(1).getMute());
        activity.findViewById(R.id.permission_layout).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("Mute", ""));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        service.onMessageReceived(message("Unmute", ""));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        ((CompoundButton) activity.findViewById(R.id.automute_check)).setChecked(false);
        // The Unmute above left the ringer normal, so an unchanged normal mode shows this Mute was
        // ignored with the switch off.
        service.onMessageReceived(message("Mute", ""));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        database.close();
    }

    @Test
    public void messagesShowANotificationThatOpensTheirScreen() throws Exception {
        TestServer.start();
        int user = TestServer.user("push" + System.nanoTime() + "@example.org");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Paired by index with screens: "Notes" opens NotesTabFragment and "exam" opens
        // ExamsFragment; both arrays must keep the same length.
        String[] kinds = {"Notes", "exam"};
        Class<?>[] screens = {NotesTabFragment.class, ExamsFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            service.onMessageReceived(message(kinds[i], "Something new"));
            List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            // The shadow keeps every notification posted so far, so the last one is the one this
            // message just produced.
            Notification notification = posted.get(posted.size() - 1);
            assertEquals(kinds[i], notification.extras.getString(Notification.EXTRA_TITLE));
            // getSavedIntent recovers the intent the notification would fire; signedIn then
            // retargets it to MainActivity and launches it.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(screens[i], shown(TestServer.signedIn(user, opened)).getClass());
        }
        // A notification without data, as the console sends it, is shown under its own title.
        Bundle notification = new Bundle();
        // The gcm.n. keys are how a Firebase notification payload sits in the message bundle;
        // there is no notify_from entry here.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Notes");
        notification.putString("gcm.n.body", "New note");
        service.onMessageReceived(new RemoteMessage(notification));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("New note", posted.get(posted.size() - 1).extras.getString(Notification.EXTRA_TEXT));

        // The token is written under "regId" in the "ah_firebase" preferences.
        service.onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
    }
}
