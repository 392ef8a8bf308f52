/*
 * Exercises the calendar's event forms and lists. setUp stores one subject, "Physics" with server
 * id 41 in timetable 7, makes 7 the current timetable, signs a fresh user in and opens the
 * calendar from the drawer. Events are added through the forms, with date and time pickers
 * confirmed by ok, or written by storedEvent to both Room and the server. Server sync is driven by
 * hand: TestServer.runStarted(EventService.class) runs the service, then idleUntil polls. Each
 * test checks the local row first and the server copy after.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.services.EventService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import timetableserver.TimetableServer;

/** The calendar's events: exams and homework added with their pickers, listed by day and month, edited, completed,
 * deleted, their details, the holiday list and the reminder screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AddExamFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TimetableServer server;
    /**
     * Opened in setUp on the app's "timetable" file and used for the whole test, for both setup
     * writes and checks.
     */
    private AppDatabase database;
    private MainActivity activity;
    private int user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.user("exam" + System.nanoTime() + "@example.org");
        database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FFB3B3");
        subject.setTimeTableId(7);
        subject.setUserId(user);
        // 41 is the subject id later expected on saved exams and set by storedEvent.
        subject.setReturnSubjectID(41);
        database.getSubjectDao().insertOnlySingleValue(subject);
        // Makes the subject's timetable, 7, the current one before the activity starts.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", 7).commit();
        activity = TestServer.signedIn(user, new Intent());
        activity.findViewById(R.id.exams_layout).performClick();
        // Idles so every test begins with the calendar committed in main_container.
        shown();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Date and time picker dialogs are AlertDialogs; pressing the positive button hands the chosen
     * value to the form, and idling runs what that posts.
     */
    private static void ok(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addExam(String type) {
        // The steps run in form order: subject, title, date, start time, end time, then done.
        activity.findViewById(R.id.fab_exam).performClick();
        assertTrue(shown() instanceof AddExamFragment);
        activity.findViewById(R.id.picksubjectTxt).performClick();
        ListView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.listview_home);
        // The dialog's list is not laid out, so row 0 is built through the adapter and its text
        // view clicked, which picks the one subject stored in setUp.
        subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.textview).performClick();
        ((EditText) activity.findViewById(R.id.exam_type)).setText(type);
        activity.findViewById(R.id.time_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 11 is December: 24 December 2026, stored as "Thursday, 24
        // December, 2026".
        date.updateDate(2026, 11, 24);
        ok(date);
        activity.findViewById(R.id.start_time).performClick();
        TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10:00 and 11:30 in 24-hour time, the same times storedEvent writes as "10:00 AM" and
        // "11:30 AM".
        start.updateTime(10, 0);
        ok(start);
        activity.findViewById(R.id.end_time).performClick();
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        end.updateTime(11, 30);
        ok(end);
        shadowOf(activity).clickMenuItem(R.id.action_done);
    }

    @Test
    public void examAddedIsListedByDayAndMonthAndSentToTheServer() throws Exception {
        activity.findViewById(R.id.fab_exam).performClick();
        shown();
        // Done with no subject picked is refused by a "select subject" toast; the drawer row then
        // returns to the calendar before the real add.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("select subject", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.exams_layout).performClick();
        shown();

        addExam("Mid term");
        assertTrue(shown() instanceof ExamsFragment);
        // Events are keyed by the full date text for the day list and by "December - 2026" for the
        // month list.
        List<EventsPojo> day = database.getEventsDao().getListOfEventsBasedOnDate("Thursday, 24 December, 2026", user);
        assertEquals("Mid term", day.get(0).getEventsTitle());
        assertEquals("Not Yet Completed", day.get(0).getEventsStatus());
        assertEquals(41, day.get(0).getSubjectID());
        assertEquals(1, database.getEventsDao().getListOfEventsBasedOnMonth("December - 2026", user).size());
        TestServer.runStarted(EventService.class);
        // A non-zero return id means the service stored the event on the server and wrote the
        // server id back.
        TestServer.idleUntil(() -> database.getEventsDao().getEventsBasedOnID(day.get(0).getId()).getEventsReturnID() != 0);
        int serverId = database.getEventsDao().getEventsBasedOnID(day.get(0).getId()).getEventsReturnID();
        JsonObject stored = server.answer("/getHomework/" + serverId, Collections.emptyMap(), new JsonObject(), "");
        // The server holds the date as day-month-year, "24-12-2026".
        assertEquals("24-12-2026", stored.getAsJsonObject("data").get("date").getAsString());
    }

    @Test
    public void examAddedOnADeviceInAnotherLanguageIsListedOnItsDay() {
        // Under a German default locale, default-locale date formatting gives German day and month
        // names; the test checks the saved exam still appears in the day's list.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            activity.findViewById(R.id.exams_layout).performClick();
            shown();
            addExam("Mid term");
            assertTrue(shown() instanceof ExamsFragment);
            assertTrue(TestServer.withText(activity.findViewById(R.id.event_listView), "Mid term") != null);
        } finally {
            // Restored in finally so a failing assertion still leaves later tests on the US
            // locale.
            java.util.Locale.setDefault(java.util.Locale.US);
        }
    }

    /** An event stored on the device and on the server, and the calendar opened on its day. */
    private EventsPojo storedEvent(String type, String title) throws Exception {
        // The row is inserted locally, posted to /addevent, and its server id written back, so it
        // looks already synced; the calendar is then opened on its day.
        EventsPojo event = new EventsPojo();
        event.setEventsType(type);
        event.setEventsTitle(title);
        event.setEventsSubTitle("Physics");
        event.setEventsSubject("Physics");
        event.setSubjectID(41);
        event.setEventsColor("#FFB3B3");
        event.setEventsDate("Thursday, 24 December, 2026");
        event.setMonth("December - 2026");
        event.setExamStartTime("10:00 AM");
        event.setExamEndTime("11:30 AM");
        event.setEventsNotes("");
        event.setEventsStatus("Not Yet Completed");
        event.setUserID(user);
        // insertEvents returns the new row id as a long, used here as the local id.
        int local = (int) database.getEventsDao().insertEvents(event);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        body.addProperty("type", type);
        body.addProperty("title", title);
        // The server copy uses "2026-12-24" while the local row keeps the long date text.
        body.addProperty("date", "2026-12-24");
        body.addProperty("status", "Not Yet Completed");
        int serverId = server.answer("/addevent", Collections.emptyMap(), body, "").get("id").getAsInt();
        database.getEventsDao().updateEventsReturnID(serverId, local);
        // Passing selectDate opens the calendar on 24 December 2026 so the event is the list's
        // first row.
        ExamsFragment calendar = new ExamsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("selectDate", "Thursday, 24 December, 2026");
        calendar.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, calendar).commit();
        shown();
        // Read back so the returned event carries the server id just written.
        return database.getEventsDao().getEventsBasedOnID(local);
    }

    private Dialog rowMenu() {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.event_listView);
        // Opens the action menu of the list's first row; the returned dialog holds the edit,
        // delete and complete items.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_img).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editKeepsTheServerIdAndDeleteRemovesTheExamEverywhere() throws Exception {
        EventsPojo exam = storedEvent("exam", "Mid term");
        rowMenu().findViewById(R.id.edit).performClick();
        assertTrue(shown() instanceof AddExamFragment);
        ((EditText) activity.findViewById(R.id.exam_type)).setText("Final");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Editing updates the same local row in place and keeps its server id, so no second event
        // is made.
        assertEquals("Final", database.getEventsDao().getEventsBasedOnID(exam.getId()).getEventsTitle());
        assertEquals(exam.getEventsReturnID(), database.getEventsDao().getEventsBasedOnID(exam.getId()).getEventsReturnID());
        TestServer.runStarted(EventService.class);
        // After the service runs, the server copy is polled until its title reads "Final".
        TestServer.idleUntil(() -> "Final".equals(server.answer("/getHomework/" + exam.getEventsReturnID(), Collections.emptyMap(),
                new JsonObject(), "").getAsJsonObject("data").get("title").getAsString()));
        // list_events takes user_id as a query value; the first entry of its data array is this
        // user's only event.
        JsonObject edited = server.answer("/list_events", Collections.singletonMap("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("exam", edited.get("type").getAsString());
        assertEquals("Not Yet Completed", edited.get("status").getAsString());

        shown();
        rowMenu().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        // The local row goes at once; the server copy answers 404 only after the service has run.
        assertTrue(database.getEventsDao().selectAllEvents().isEmpty());
        TestServer.runStarted(EventService.class);
        TestServer.idleUntil(() -> server.answer("/getHomework/" + exam.getEventsReturnID(), Collections.emptyMap(),
                new JsonObject(), "").get("code").getAsInt() == 404);
    }

    @Test
    public void homeworkMarkedCompletedHereAndOnTheServer() throws Exception {
        EventsPojo homework = storedEvent("homework", "Read chapter 4");
        rowMenu().findViewById(R.id.complete).performClick();
        // Completing changes the local status immediately; the server follows once the service
        // runs.
        assertEquals("Completed", database.getEventsDao().getEventsBasedOnID(homework.getId()).getEventsStatus());
        TestServer.runStarted(EventService.class);
        TestServer.idleUntil(() -> "Completed".equals(server.answer("/list_events", Collections.singletonMap("user_id", String.valueOf(user)),
                new JsonObject(), "").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString()));
    }

    @Test
    public void homeworkSavedWithoutASubjectIsListed() throws Exception {
        // The calendar moved on to next month opens the form on that month's first day.
        ((com.github.sundeepk.compactcalendarview.CompactCalendarView) activity.findViewById(R.id.compactcalendar_view)).scrollRight();
        // The homework form opened here takes its date from the calendar.
        activity.findViewById(R.id.fab_homework).performClick();
        shown();
        ((EditText) activity.findViewById(R.id.holiday_title)).setText("Read chapter 4");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertTrue(shown() instanceof ExamsFragment);
        assertTrue(TestServer.withText(activity.findViewById(R.id.event_listView), "Read chapter 4") != null);
        // The only event stored is the homework just saved.
        EventsPojo homework = database.getEventsDao().selectAllEvents().get(0);
        // The stored month must be the one its date falls in, derived by monthOf.
        assertEquals(monthOf(homework.getEventsDate()), homework.getMonth());
    }

    private static String monthOf(String date) throws Exception {
        // Parses the long date and reformats its month: "Thursday, 24 December, 2026" gives
        // "December - 2026".
        return new java.text.SimpleDateFormat("MMMM - yyyy").format(new java.text.SimpleDateFormat("EEEE, dd MMMM, yyyy").parse(date));
    }

    @Test
    public void eventsEditedIntoAnotherMonthAreListedUnderIt() throws Exception {
        // types and fields are parallel: fields[i] lists the date fields the types[i] form is
        // edited through.
        String[] types = {"reminder", "holiday", "exam", "homework"};
        // The fields each form opens its date picker from; a holiday's end moves first, so it never
        // lies before the start.
        int[][] fields = {{R.id.reminder_date}, {R.id.holiday_end_date, R.id.holiday_start_date}, {R.id.time_date}, {R.id.time_date}};
        for (int i = 0; i < types.length; i++) {
            EventsPojo event = storedEvent(types[i], "Moved " + types[i]);
            if (types[i].equals("holiday")) {
                // A holiday needs start and end dates, so the stored date is written into them
                // before its form is opened.
                database.getEventsDao().updateHoliday(null, event.getEventsTitle(), "", event.getEventsDate(), event.getEventsDate(),
                        event.getEventsDate(), user, event.getId());
            }
            rowMenu().findViewById(R.id.edit).performClick();
            shown();
            for (int field : fields[i]) {
                activity.findViewById(field).performClick();
                DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // Month 0 is January: 14 January 2027, so each event should move to "January -
                // 2027".
                date.updateDate(2027, 0, 14);
                ok(date);
            }
            shadowOf(activity).clickMenuItem(R.id.action_done);
            // types[i] is the assertion message, naming the type that failed.
            assertEquals(types[i], "January - 2027", database.getEventsDao().getEventsBasedOnID(event.getId()).getMonth());
            // Deleting the row keeps the next stored event at list position 0, where rowMenu
            // looks.
            database.getEventsDao().deleteEventBasedOnID(event.getId());
        }
    }

    /** A picture of that width picked from the gallery into the form's next free slot. */
    private void pick(AddHomeworkFragment form, int width) throws Exception {
        // The width ends the content URI, so each picture has its own address.
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/" + width);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Registers PNG bytes for the URI so opening it through the content resolver returns this
        // picture.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(png.toByteArray()));
        // Robolectric's decoder is told this URI decodes to width by 8 pixels.
        org.robolectric.shadows.ShadowBitmapFactory.provideWidthAndHeightHints(picture, width, 8);
        // Hands the picture to the form as if the gallery had returned it.
        form.onActivityResult(AddHomeworkFragment.PICK_IMAGE, android.app.Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void homeworkWithPicturesFromTheGalleryReachesTheServer() throws Exception {
        activity.findViewById(R.id.fab_homework).performClick();
        AddHomeworkFragment form = (AddHomeworkFragment) shown();
        // Pictures 8, 16 and 24 pixels wide fill three slots; removing slots 2 and 3 leaves only
        // the 8-wide one.
        pick(form, 8);
        pick(form, 16);
        pick(form, 24);
        activity.findViewById(R.id.remove_2).performClick();
        activity.findViewById(R.id.remove_3).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Done with pictures but no title is refused; the pictures stay for the second attempt.
        assertEquals(" Title is empty ", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.picksubjectTxt).performClick();
        ListView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.listview_home);
        subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.textview).performClick();
        ((EditText) activity.findViewById(R.id.holiday_title)).setText("Read chapter 4");
        shadowOf(activity).clickMenuItem(R.id.action_done);

        EventsPojo homework = database.getEventsDao().selectAllEvents().get(0);
        assertEquals("homework", homework.getEventsType());
        // image1 is a file path whose decoded picture is the 8-wide one kept; image2 is empty
        // after its removal.
        assertEquals(8, android.graphics.BitmapFactory.decodeFile(homework.getImage1()).getWidth());
        assertEquals(null, homework.getImage2());
        TestServer.runStarted(EventService.class);
        TestServer.idleUntil(() -> database.getEventsDao().getEventsBasedOnID(homework.getId()).getEventsReturnID() != 0);
        JsonObject listed = server.answer("/list_events", Collections.singletonMap("user_id", String.valueOf(user)), new JsonObject(), "")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Only the one remaining picture reaches the server.
        assertEquals(1, listed.getAsJsonArray("images").size());
    }

    @Test
    public void moreActionsRightAfterSavingReachTheServer() throws Exception {
        addExam("Wrong date exam");
        TestServer.runStarted(EventService.class);
        // The delete below is made only once the exam has its server id.
        TestServer.idleUntil(() -> database.getEventsDao().selectAllEvents().get(0).getEventsReturnID() != 0);
        rowMenu().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        TestServer.runStarted(EventService.class);
        // The server's list empties once the service has run the delete.
        TestServer.idleUntil(() -> events().size() == 0);

        activity.findViewById(R.id.fab_homework).performClick();
        shown();
        ((EditText) activity.findViewById(R.id.holiday_title)).setText("Read chapter 4");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        shown();
        TestServer.runStarted(EventService.class);
        // The homework must have a server id before it is completed.
        TestServer.idleUntil(() -> database.getEventsDao().selectAllEvents().get(0).getEventsReturnID() != 0);
        rowMenu().findViewById(R.id.complete).performClick();
        TestServer.runStarted(EventService.class);
        TestServer.idleUntil(() -> "Completed".equals(events().get(0).getAsJsonObject().get("status").getAsString()));
        // A status change for an event that has no server id yet goes nowhere.
        org.robolectric.Robolectric.buildService(EventService.class, new Intent().putExtra("task", "updateStatus")).create().startCommand(0, 1);
    }

    /**
     * Fetches this user's events from the server as a JSON array.
     */
    private com.google.gson.JsonArray events() {
        return server.answer("/list_events", Collections.singletonMap("user_id", String.valueOf(user)), new JsonObject(), "").getAsJsonArray("data");
    }

    @Test
    public void detailsShareAndDeleteAnEvent() throws Exception {
        EventsPojo exam = storedEvent("exam", "Mid term");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.event_listView);
        // Tapping a row's card opens the event's details screen.
        TestServer.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView));
        assertTrue(shown() instanceof EventsEditFragment);
        assertEquals("Mid term", ((android.widget.TextView) activity.findViewById(R.id.exam_type)).getText().toString());
        activity.findViewById(R.id.share).performClick();
        // Sharing starts a chooser; the message itself is the intent carried in its EXTRA_INTENT,
        // and its text includes the date.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Thursday, 24 December, 2026"));
        activity.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        assertTrue(database.getEventsDao().selectAllEvents().isEmpty());
        TestServer.runStarted(EventService.class);
        TestServer.idleUntil(() -> server.answer("/getHomework/" + exam.getEventsReturnID(), Collections.emptyMap(),
                new JsonObject(), "").get("code").getAsInt() == 404);
    }

    @Test
    public void holidayListReachedFromTheFormDeletesOnTheServer() throws Exception {
        JsonObject holiday = new JsonObject();
        holiday.addProperty("user_id", user);
        holiday.addProperty("type", "holiday");
        holiday.addProperty("title", "Winter break");
        // The holiday starts today, written as yyyy-MM-dd.
        holiday.addProperty("start_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        server.answer("/addevent", Collections.emptyMap(), holiday, "");
        activity.findViewById(R.id.fab_holiday).performClick();
        assertTrue(shown() instanceof AddHolidayFragment);
        // Back from the holiday form leads to the holiday list, which loads from the server, hence
        // the wait.
        activity.onBackPressed();
        assertTrue(shown() instanceof HolidayViewFragment);
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.holiday_recycler), "Winter break") != null);
        activity.findViewById(R.id.nextIcon).performClick();
        // nextIcon asks for confirmation; exit_btn confirms, and the toast arrives after the
        // server call finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        TestServer.idleUntil(() -> " Holidays Deleted Successfully ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.answer("/list_events", Collections.singletonMap("user_id", String.valueOf(user)),
                new JsonObject(), "").getAsJsonArray("data").size());
        shown();
        // The holiday list's own fab opens the add form again.
        activity.findViewById(R.id.fab).performClick();
        assertTrue(shown() instanceof AddHolidayFragment);
    }

    @Test
    public void reminderActivityShowsAndDeletesTheServersReminder() throws Exception {
        JsonObject reminder = new JsonObject();
        reminder.addProperty("user_id", user);
        reminder.addProperty("type", "reminder");
        reminder.addProperty("title", "Bring lab coat");
        reminder.addProperty("date", "2026-12-24");
        reminder.addProperty("detail", "White one");
        // The reminder exists only on the server; the activity gets its type and id as extras and
        // fills its views asynchronously.
        int id = server.answer("/addevent", Collections.emptyMap(), reminder, "").get("id").getAsInt();
        com.elratra.timetable.activities.ReminderEditActivity screen = org.robolectric.Robolectric.buildActivity(
                com.elratra.timetable.activities.ReminderEditActivity.class,
                new Intent(app, com.elratra.timetable.activities.ReminderEditActivity.class).putExtra("type", "reminder").putExtra("id", id))
                .setup().get();
        TestServer.idleUntil(() -> "Bring lab coat".equals(((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString()));
        // The server date "2026-12-24" is shown as "24 December 2026", with "Reminder" as the type
        // label.
        assertEquals("24 December 2026", ((android.widget.TextView) screen.findViewById(R.id.date)).getText().toString());
        assertEquals("Reminder", ((android.widget.TextView) screen.findViewById(R.id.exam_type)).getText().toString());
        screen.findViewById(R.id.delete).performClick();
        // After delete, /getReminder for the id answers with code 404.
        TestServer.idleUntil(() -> server.answer("/getReminder/" + id, Collections.emptyMap(), new JsonObject(), "").get("code").getAsInt() == 404);

        // Homework opened on the same screen is labelled as homework.
        reminder.addProperty("type", "homework");
        // The same JSON body is sent again with only its type changed to homework.
        int homework = server.answer("/addevent", Collections.emptyMap(), reminder, "").get("id").getAsInt();
        com.elratra.timetable.activities.ReminderEditActivity item = org.robolectric.Robolectric.buildActivity(
                com.elratra.timetable.activities.ReminderEditActivity.class,
                new Intent(app, com.elratra.timetable.activities.ReminderEditActivity.class).putExtra("type", "homework").putExtra("id", homework))
                .setup().get();
        TestServer.idleUntil(() -> "Bring lab coat".equals(((android.widget.TextView) item.findViewById(R.id.title)).getText().toString()));
        assertEquals("Homework", ((android.widget.TextView) item.findViewById(R.id.exam_type)).getText().toString());
    }
}
