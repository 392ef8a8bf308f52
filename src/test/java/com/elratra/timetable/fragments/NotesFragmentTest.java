/*
 * Tests notes and question papers on the main activity against the test server. The setup creates
 * a subject on the server for timetable 7 and mirrors it in Room with its server id. It then
 * stores 7 as the current timetable id in the preferences and signs in. The tests add a note with
 * a PDF through the picker and permission flow, and refuse a note without a subject. They list
 * notes online, from the cache when offline, and apart when shared. They also download, share and
 * delete a note, and add, open and delete a question paper. Each add or delete is checked by
 * asking the server for the user's notes or questions.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import timetableserver.TimetableServer;

/** Notes and question papers: added, listed online and from the cache, shared, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NotesFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    private MainActivity activity;
    private int user;
    private int subjectId;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.user("notes" + System.nanoTime() + "@example.org");
        // The subject has no slots; only its server id is needed, so notes can refer to it.
        subjectId = server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + user
                + ",\"timetable_id\":7,\"subject_name\":\"Physics\",\"subject_color\":\"#FFB3B3\"},\"details\":[]}").getAsJsonObject(), "")
                .get("subject_id").getAsInt();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FFB3B3");
        subject.setTimeTableId(7);
        subject.setUserId(user);
        // The local copy carries the server id, which ties notes on the server back to this
        // subject.
        subject.setReturnSubjectID(subjectId);
        database.getSubjectDao().insertOnlySingleValue(subject);
        database.close();
        // commit writes at once, so the activity started next already sees timetable 7, the
        // subject's timetable.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", 7).commit();
        activity = TestServer.signedIn(user, new Intent());
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Finds a tab's fragment among the children of the screen in the main container; it throws
     * when no child has that type.
     */
    private Fragment page(Class<?> type) {
        for (Fragment child : shown().getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Builds an add-note request for the given owner and the setup's subject, with a fixed title
     * and description, the share flag and no documents.
     */
    private JsonObject note(int owner, int share) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", owner);
        body.addProperty("subject_id", subjectId);
        body.addProperty("title", "Optics");
        body.addProperty("description", "Optics summary");
        body.addProperty("share", share);
        body.add("documents", new JsonArray());
        return body;
    }

    @Test
    public void noteWithAPdfIsAddedAndListed() throws Exception {
        activity.findViewById(R.id.notes_layout).performClick();
        shown();
        ViewPager tabs = activity.findViewById(R.id.viewpager);
        // Tab 2 is the add form; page below checks this by type.
        tabs.setCurrentItem(2);
        shown();
        AddNotesFragment form = (AddNotesFragment) page(AddNotesFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // An empty description is refused with an error on the field itself, not with a toast.
        assertEquals(" Description is empty ", ((EditText) activity.findViewById(R.id.edescription)).getError().toString());

        ((EditText) activity.findViewById(R.id.edescription)).setText("Optics summary");
        // A small file that starts with a PDF header is enough for the form to attach as a
        // document.
        File pdf = new File(app.getCacheDir(), "optics.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 optics".getBytes(StandardCharsets.US_ASCII));
        }
        // Drains earlier started activities so the loops below see only what the picker tap
        // starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Only the document picker is looked for below.
        }
        activity.findViewById(R.id.imagedisplay1).performClick();
        // Item 1 of the chooser dialog is the document option, as the ACTION_GET_CONTENT check
        // after the grant shows.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Before the storage permission is granted only its requests open, not the picker.
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }
        // With the storage permissions granted, the same tap must now open the picker.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imagedisplay1).performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        // Delivers the picker's result straight to the form with request code 100 and the file's
        // URI.
        form.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // The save reaches the server in the background, so the test polls until the user has one
        // note there.
        TestServer.idleUntil(() -> server.answer("/getnotes", Map.of("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").size() == 1);
        TestServer.idleUntil(() -> activity.findViewById(R.id.note_recycler_view) != null
                && TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Physics") != null);

        JsonObject mine = server.answer("/getnotes", Map.of("user_id", String.valueOf(user)), new JsonObject(), "");
        int noteId = mine.getAsJsonArray("data").get(0).getAsJsonObject().get("notes_id").getAsInt();
        JsonObject detail = server.answer("/getnotesdetail", Map.of("notes_id", String.valueOf(noteId)), new JsonObject(), "http://h");
        // The stored document keeps the .pdf ending of the picked file.
        assertTrue(detail.getAsJsonObject("data").getAsJsonArray("documents").get(0).getAsString().endsWith(".pdf"));
    }

    @Test
    public void noteWithoutASubjectIsRefused() {
        // A timetable that has no subjects yet.
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Removes the local subjects of timetable 7, so the form has no subject to select.
        database.getSubjectDao().deleteAllCalsses(7);
        database.close();
        activity.findViewById(R.id.notes_layout).performClick();
        shown();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shown();
        ((EditText) activity.findViewById(R.id.edescription)).setText("Optics summary");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(" Please Select the subject ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listComesFromTheCacheOfflineAndSharedNotesApart() throws Exception {
        // One note of the user's own, plus one by the friend that the friend then shares with the
        // user.
        server.answer("/addnotes", Collections.emptyMap(), note(user, 0), "");
        int friend = TestServer.user("friend" + System.nanoTime() + "@example.org");
        server.answer("/addnotes", Collections.emptyMap(), note(friend, 0), "");
        JsonObject share = new JsonObject();
        share.addProperty("user_id", friend);
        share.addProperty("friend_id", user);
        share.addProperty("type", "notes");
        share.addProperty("id", server.answer("/getnotes", Map.of("user_id", String.valueOf(friend)), new JsonObject(), "")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("notes_id").getAsInt());
        server.answer("/share", Collections.emptyMap(), share, "");

        activity.findViewById(R.id.notes_layout).performClick();
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Optics") != null);
        ViewPager tabs = activity.findViewById(R.id.viewpager);
        // Tab 1 is the shared list, where only the friend's note should appear.
        tabs.setCurrentItem(1);
        NotesSharedFragment shared = (NotesSharedFragment) page(NotesSharedFragment.class);
        TestServer.idleUntil(() -> TestServer.withText(shared.getView(), "Optics") != null);

        // A null active network makes the app offline; the note added next exists only on the
        // server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.answer("/addnotes", Collections.emptyMap(), note(user, 0), "");
        // Going home and back rebuilds the notes screen while offline.
        activity.findViewById(R.id.home_layout).performClick();
        activity.findViewById(R.id.notes_layout).performClick();
        shown();
        NotesFragment offline = (NotesFragment) page(NotesFragment.class);
        // The server now holds two of the user's notes, but one is listed, so the list came from
        // the cache.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) offline.getView().findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Opens the notes list, taps the note titled "Optics" and waits until its details show the
     * description.
     */
    private void openTheNote() throws InterruptedException {
        activity.findViewById(R.id.notes_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.note_recycler_view) != null
                && TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Optics") != null);
        TestServer.tap(TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Optics"));
        assertTrue(shown() instanceof NotesDetailsFragment);
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.main_container), "Optics summary") != null);
    }

    @Test
    public void noteDetailsDownloadShareAndDelete() throws Exception {
        JsonObject body = note(user, 0);
        // A base64 document gives the note something to download.
        body.getAsJsonArray("documents").add(android.util.Base64.encodeToString("%PDF-1.4 optics".getBytes(StandardCharsets.US_ASCII),
                android.util.Base64.DEFAULT));
        server.answer("/addnotes", Collections.emptyMap(), body, "");
        openTheNote();
        TestServer.tap(activity.findViewById(R.id.download));
        android.app.DownloadManager downloads = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Download enqueues one request with the system DownloadManager.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        activity.findViewById(R.id.share_notes).performClick();
        assertTrue(shown() instanceof FriendsFragment);

        openTheNote();
        // exit_btn confirms the delete in the dialog.
        activity.findViewById(R.id.share_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        // The screen is left before the answer arrives.
        activity.findViewById(R.id.home_layout).performClick();
        // Running the pending transaction makes the home page current before the delete's answer
        // arrives; the final assert checks the late answer leaves it there.
        activity.getSupportFragmentManager().executePendingTransactions();
        TestServer.idleUntil(() -> server.answer("/getnotes", Map.of("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").size() == 0);
        assertTrue(shown() instanceof HomePageFragment);
    }

    @Test
    public void questionPaperAddedOnItsTabIsListedOpenedAndDeleted() throws Exception {
        // The menuFragment extra "Question" opens the activity on the question papers tabs.
        activity = TestServer.signedIn(user, new Intent().putExtra("menuFragment", "Question"));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shown();
        ((EditText) activity.findViewById(R.id.edescription)).setText("Term paper");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        TestServer.idleUntil(() -> server.answer("/getquestions", Map.of("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").size() == 1);
        TestServer.idleUntil(() -> activity.findViewById(R.id.note_recycler_view) != null
                && TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Physics") != null);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shown();
        activity.onBackPressed();
        assertTrue(shown() instanceof QuestionsFragment);
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Physics") != null);
        TestServer.tap(TestServer.withText(activity.findViewById(R.id.note_recycler_view), "Physics"));
        Fragment details = shown();
        assertTrue(details instanceof QuestionsDetailsFragment);
        TestServer.idleUntil(() -> TestServer.withText(details.getView(), "Term paper") != null);
        // Deletes the paper from its details and confirms, then leaves for home as in the notes
        // test.
        activity.findViewById(R.id.delete_questions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        activity.findViewById(R.id.home_layout).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        TestServer.idleUntil(() -> server.answer("/getquestions", Map.of("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").size() == 0);
        assertTrue(shown() instanceof HomePageFragment);
    }
}
