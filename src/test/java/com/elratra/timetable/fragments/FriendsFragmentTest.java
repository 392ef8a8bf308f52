/*
 * Tests friends end to end with two fresh users on the same test server. The first user sends a
 * request by address from the drawer's Friends screen. The second user accepts it on the Requests
 * screen. The first user then shares a timetable created on the server by tapping the friend, and
 * the server's list of timetables shared with the second user is checked. A second test checks the
 * server's refusal for an unknown address.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import timetableserver.TimetableServer;

/** Friends: a request sent from the drawer's Friends screen, accepted on the Requests screen, then a timetable shared. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    @Test
    public void requestAcceptAndShareATimetable() throws Exception {
        TimetableServer server = TestServer.start();
        // One suffix for both users keeps the addresses unique per run and lets the test find each
        // user by name prefix.
        long n = System.nanoTime();
        int asha = TestServer.user("asha" + n + "@example.org");
        int ravi = TestServer.user("ravi" + n + "@example.org");

        MainActivity ashas = TestServer.signedIn(asha, new Intent().putExtra("homeScreen", "FromSplash"));
        ashas.findViewById(R.id.friends_layout).performClick();
        TestServer.idleUntil(() -> ashas.findViewById(R.id.friend_edit) != null);
        ((EditText) ashas.findViewById(R.id.friend_edit)).setText("ravi" + n + "@example.org");
        ashas.findViewById(R.id.add_btn).performClick();
        TestServer.idleUntil(() -> "Request sent".equals(ShadowToast.getTextOfLatestToast()));

        // The menuFragment extra opens the activity straight on the requests screen.
        MainActivity ravis = TestServer.signedIn(ravi, new Intent().putExtra("menuFragment", "Friend Request"));
        TestServer.idleUntil(() -> ravis.findViewById(R.id.accept_btn) != null);
        // The request row shows the sender by the part of the address before the @.
        assertNotNull(TestServer.withText(ravis.findViewById(R.id.requests_recycler), "asha" + n));
        ravis.findViewById(R.id.accept_btn).performClick();
        // Accepting removes the only request, so the empty text becomes visible.
        TestServer.idleUntil(() -> ravis.findViewById(R.id.empty_txt).getVisibility() == android.view.View.VISIBLE);

        // The timetable is made on the server for the first user, so its server id can be shared.
        int tableId = TestServer.serverTimetable(asha, 2, "[]").get("id").getAsInt();
        // The homeScreen extra "shareTimetable" with the timetable id opens the friend list that
        // shares that table.
        MainActivity sharing = TestServer.signedIn(asha, new Intent().putExtra("homeScreen", "shareTimetable").putExtra("timeTableID", tableId));
        TestServer.idleUntil(() -> TestServer.withText(sharing.findViewById(R.id.friends_recycler), "ravi" + n) != null);
        TestServer.tap(TestServer.withText(sharing.findViewById(R.id.friends_recycler), "ravi" + n));
        TestServer.idleUntil(() -> "Shared".equals(ShadowToast.getTextOfLatestToast()));

        // Asks the server for the timetables shared with the second user; the shared one must come
        // first.
        JsonObject shared = server.answer("/list_timetable", Map.of("user_id", String.valueOf(ravi), "shared", "1"), new JsonObject(), "");
        assertEquals(tableId, shared.getAsJsonArray("data").get(0).getAsJsonObject().get("timetable_id").getAsInt());
        // After sharing, the activity goes back to the home page.
        assertTrue(sharing.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomePageFragment);
    }

    @Test
    public void unknownFriendIsRefusedWithTheServersMessage() throws Exception {
        TestServer.start();
        MainActivity activity = TestServer.signedIn(TestServer.user("lone" + System.nanoTime() + "@example.org"), new Intent());
        activity.findViewById(R.id.friends_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.friend_edit) != null);
        ((EditText) activity.findViewById(R.id.friend_edit)).setText("nobody@example.org");
        activity.findViewById(R.id.add_btn).performClick();
        // The server's refusal text is shown as the toast.
        TestServer.idleUntil(() -> "No user with that email or phone".equals(ShadowToast.getTextOfLatestToast()));
    }
}
