/*
 * Robolectric tests that run WeekViewFragment and DayViewFragment inside a signed-in MainActivity.
 * setUp asks TestServer for a new user and a current timetable of three classes with a lunch break
 * after period 2. It then writes one Physics slot for Tuesday period 2 straight into the Room
 * database, and waits until the four period rows exist before any test opens a fragment. Each test
 * swaps fragments into main_container through open. shown idles the main looper so pending
 * transactions and click handlers run before the container's fragment is read back.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;


/** The week grid and the day tabs of the current timetable. */
@RunWith(RobolectricTestRunner.class)
public class WeekViewFragmentTest {
    /**
     * Application context used to open the "timetable" Room database whose rows the fragments are
     * expected to show.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    /**
     * Timetable id returned by TestServer.currentTimetable; the subject, its slot and the later
     * settings lookup are all keyed on it.
     */
    private int id;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The System.nanoTime suffix gives each run a distinct email, so setUp asks for a new user
        // every time.
        int user = TestServer.user("week" + System.nanoTime() + "@example.org");
        // The JSON adds one 30-minute break titled Lunch after period 2, so three classes give
        // four period rows, the count waited for below.
        id = TestServer.currentTimetable(user, 3, "[{\"title\":\"Lunch\",\"after\":\"2\",\"duration\":\"30\"}]");
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FFB3B3");
        subject.setTimeTableId(id);
        subject.setUserId(user);
        subject.setReturnSubjectID(41);
        // The row id Room returns becomes the slot's subject id, which links the Tuesday slot to
        // this subject.
        int subjectId = (int) database.getSubjectDao().insertOnlySingleValue(subject);
        InsertSubjectDetailsPojo slot = new InsertSubjectDetailsPojo();
        slot.setSubjectID(subjectId);
        slot.setTimetableID(id);
        slot.setDay("Tuesday");
        slot.setPeriod("2");
        slot.setRoom("Lab 1");
        slot.setReturnSubjectID(41);
        database.getSubjectDao().insertSubjectDetails(slot);
        activity = TestServer.signedIn(user, new Intent().putExtra("homeScreen", "FromSplash"));
        // The period rows are waited for after sign-in; if the grid were built sooner it could
        // hold fewer than four rows and the index-based checks below would fail.
        TestServer.idleUntil(() -> database.getStartAndEndTime().getAllStartAndTime(id).size() == 4);
        database.close();
    }

    /**
     * commit only queues the replace, so shown() has to idle the looper before the new fragment
     * can be found.
     */
    private Fragment open(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        return shown();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void gridShowsPeriodsBreaksAndSubjectsAndOpensTheSubjectForm() {
        open(new WeekViewFragment());
        ListView grid = activity.findViewById(R.id.periods_listView);
        // Rows in order: period 1, period 2, the Lunch break, period 3.
        assertEquals(4, grid.getAdapter().getCount());
        // Row index 1 is period 2; the Physics slot stored for Tuesday is expected in its
        // subject_2 cell.
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("2", ((TextView) second.findViewById(R.id.periods_no)).getText().toString());
        assertEquals("Physics", ((TextView) second.findViewById(R.id.subject_2)).getText().toString());
        // The break row reuses periods_no for its title, and it starts at 10:00AM, where period 2
        // ends.
        View lunch = grid.getAdapter().getView(2, null, grid);
        assertEquals("Lunch", ((TextView) lunch.findViewById(R.id.periods_no)).getText().toString());
        assertEquals("10:00AM", ((TextView) lunch.findViewById(R.id.start_time)).getText().toString());

        // Clicking the Tuesday cell of a row that holds a subject opens AddSubjectFragment with
        // "sEdit" set to "edit".
        second.findViewById(R.id.tuesday_layout).performClick();
        Fragment edit = shown();
        assertTrue(edit instanceof AddSubjectFragment);
        assertEquals("edit", edit.getArguments().getString("sEdit"));
        // The week view is opened again because the click above replaced it.
        open(new WeekViewFragment());
        grid = activity.findViewById(R.id.periods_listView);
        // Row 0 has nothing on Tuesday, so the click only shows a toast and opens no form.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tuesday_layout).performClick();
        assertEquals("No subject available", ShadowToast.getTextOfLatestToast());
        // The week fab opens the same form with no subject picked.
        activity.findViewById(R.id.weekfab).performClick();
        assertTrue(shown() instanceof AddSubjectFragment);
        open(new WeekViewFragment());
        // The settings menu item replaces the current view with SettingFragment.
        shadowOf(activity).clickMenuItem(R.id.action_goto_settings);
        assertTrue(shown() instanceof SettingFragment);
    }

    @Test
    public void dayViewHasATabPerDayOfTheWeekTodayFirstAndOpensTheSubjectForm() {
        open(new DayViewFragment());
        ViewPager pages = activity.findViewById(R.id.viewpager);
        // One page for each day from Monday to Friday.
        assertEquals(5, pages.getAdapter().getCount());
        List<String> days = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday");
        // indexOf gives -1 on a weekend or when the default locale's day names are not English,
        // and Math.max turns that into the first tab; on a Wednesday today is 2.
        int today = days.indexOf(new SimpleDateFormat("EEEE").format(new Date()));
        assertEquals(Math.max(today, 0), pages.getCurrentItem());
        assertEquals("Tuesday", pages.getAdapter().getPageTitle(1).toString());

        // Tab 1 is Tuesday, which holds the Physics slot; shown() lets the page lay out before its
        // text is searched.
        pages.setCurrentItem(1);
        shown();
        TestServer.tap(TestServer.withText(pages, "Physics"));
        assertTrue(shown() instanceof AddSubjectFragment);
        // Reopened after each step, because every click above replaced the day view.
        open(new DayViewFragment());
        activity.findViewById(R.id.dayfab).performClick();
        assertTrue(shown() instanceof AddSubjectFragment);
        open(new DayViewFragment());
        shadowOf(activity).clickMenuItem(R.id.action_goto_settings);
        assertTrue(shown() instanceof SettingFragment);

        // A day asked for opens its own tab in a week that starts midweek.
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // The settings row is looked up by the timetable id, and its week_start is rewritten so
        // the week starts on Wednesday.
        SettingsInsertPojo settings = database.getSettingDao().fetchOneSettingbyTableID(id);
        settings.setWeek_start("Wednesday");
        database.getSettingDao().updateSetting(settings);
        database.close();
        Bundle wednesday = new Bundle();
        // The "day" argument names the tab the fragment should open on.
        wednesday.putString("day", "Wednesday");
        DayViewFragment day = new DayViewFragment();
        day.setArguments(wednesday);
        open(day);
        pages = activity.findViewById(R.id.viewpager);
        // The current page's title is checked rather than an index, because a Wednesday start
        // changes the tab order.
        assertEquals("Wednesday", pages.getAdapter().getPageTitle(pages.getCurrentItem()).toString());
    }
}
