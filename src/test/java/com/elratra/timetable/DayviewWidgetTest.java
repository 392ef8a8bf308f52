/*
 * Checks the day widget against state written straight into the Room "timetable" database: one
 * settings row, one subject and one slot dated today, all under timetable id 7, plus the
 * "timetable_id" preference pointing at 7. Creating the widget through the AppWidgetManager shadow
 * must put today's name in the header. The DayviewServices factory, once refreshed with
 * onDataSetChanged, must yield exactly that one row with its subject, room and start time.
 */
package com.elratra.timetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.room.Room;

import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The day widget, updated by the widget manager, shows today and today's classes of the chosen timetable. */
@RunWith(RobolectricTestRunner.class)
public class DayviewWidgetTest {

    @Test
    public void widgetShowsTodaysSubjects() {
        Application app = RuntimeEnvironment.getApplication();
        // The full day name in the default locale, for example "Tuesday"; the slot is stored under
        // this same string, and the Monday-to-Sunday week below holds every day, so the slot is
        // found whatever today is.
        String today = new SimpleDateFormat("EEEE").format(new Date());
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        SettingsInsertPojo settings = new SettingsInsertPojo();
        settings.setTitle("Class 9");
        settings.setWeek_start("Monday");
        settings.setWeek_end("Sunday");
        // Id 7 here must match the subject's and slot's timetable id and the preference written
        // below; otherwise the widget would find no timetable.
        settings.setReturnTableID(7);
        database.getSettingDao().insertOnlySingleValue(settings);
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setTeacherName("Mr Rao");
        subject.setSubjectColorCode("#FF0000");
        subject.setTimeTableId(7);
        // The insert returns the new row id as a long, and the slot is linked to the subject
        // through it.
        int subjectId = (int) database.getSubjectDao().insertOnlySingleValue(subject);
        InsertSubjectDetailsPojo slot = new InsertSubjectDetailsPojo();
        slot.setSubjectID(subjectId);
        slot.setDay(today);
        slot.setPeriod("2");
        slot.setFrom("09:00 AM");
        slot.setTo("09:45 AM");
        slot.setRoom("Lab 1");
        slot.setTimetableID(7);
        database.getSubjectDao().insertSubjectDetails(slot);
        // Closed before the widget is created, so nothing is left unwritten in this builder's
        // connection when the widget reads.
        database.close();
        // commit writes synchronously, so the id is readable before createWidget runs the
        // provider's first update.
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", 7).commit();

        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DayviewWidget.class, R.layout.dayview_widget);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals(today, ((TextView) widget.findViewById(R.id.day_text)).getText().toString());

        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The intent carries the widget id, as a host's would; onDataSetChanged must run before
        // getCount, or the factory has loaded no rows.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(DayviewServices.class).onGetViewFactory(intent);
        rows.onDataSetChanged();
        assertEquals(1, rows.getCount());
        // apply inflates the RemoteViews into real views, so the row's TextViews can be read.
        View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Physics", ((TextView) row.findViewById(R.id.subject_txt)).getText().toString());
        assertEquals("Lab 1", ((TextView) row.findViewById(R.id.room_txt)).getText().toString());
        assertEquals("09:00 AM", ((TextView) row.findViewById(R.id.start_time)).getText().toString());
    }
}
