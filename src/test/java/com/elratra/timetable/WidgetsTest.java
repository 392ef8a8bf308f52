/*
 * Tests the day and week widget providers, their RemoteViews factories, WeekViewLayoutService and
 * RestartServiceReceiver. Timetables are set up either directly in Room or on the TestServer, with
 * "timetable_id" in preferences selecting the one in use. For the week widget, the layout service
 * is then started by hand. The test waits until the service has stored a table layout before
 * creating widgets through the AppWidgetManager shadow. Each factory is refreshed with
 * onDataSetChanged before its rows are read. Rows are inflated with apply so their views can be
 * checked.
 */
package com.elratra.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.room.Room;

import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.services.WeekViewLayoutService;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timetableserver.TimetableServer;


/** The home-screen widgets and the receiver that keeps the layout service running. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * Shared by all tests for databases, preferences and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index 0 is Monday and 6 is Sunday. indexOf gives -1 if today's formatted name is not in this
     * list, so the day test needs English day names.
     */
    private static final List<String> DAYS = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    /**
     * Throws if the id is missing or not a TextView, which fails the test at the lookup.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void dayWidgetCyclesThroughTheWeekBothWays() {
        // Three days that do not hold today, so the widget starts on the first of them.
        int today = DAYS.indexOf(new SimpleDateFormat("EEEE").format(new Date()));
        // The modulo wraps past Sunday. For example, if today is Saturday (5), then first is
        // Sunday (6), second is Monday (0) and third is Tuesday (1). The week set below therefore
        // may itself wrap.
        String first = DAYS.get((today + 1) % 7);
        String second = DAYS.get((today + 2) % 7);
        String third = DAYS.get((today + 3) % 7);
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        SettingsInsertPojo settings = new SettingsInsertPojo();
        // The settings row holds only a week and id 7; there are no subjects, since the test looks
        // only at the header.
        settings.setWeek_start(first);
        settings.setWeek_end(third);
        settings.setReturnTableID(7);
        database.getSettingDao().insertOnlySingleValue(settings);
        database.close();
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", 7).commit();

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Each update builds the widget anew from the views last pushed, as a restarted home screen does.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        // createWidget runs the first update; today lies outside the three-day week, so the header
        // starts on its first day.
        int id = shadowOf(manager).createWidget(DayviewWidget.class, R.layout.dayview_widget);
        assertEquals(first, text(shadowOf(manager).getViewFor(id), R.id.day_text));
        DayviewWidget widget = new DayviewWidget();
        // After the third day the next step wraps back to the first day of the stored week, not to
        // the day after it.
        String[] forward = {second, third, first};
        for (String expected : forward) {
            widget.onReceive(app, new Intent(app, DayviewWidget.class).setAction(DayviewWidget.WIDGET_BUTTON));
            assertEquals(expected, text(shadowOf(manager).getViewFor(id), R.id.day_text));
        }
        // The widget is showing first here, and this action steps one day back, wrapping to the
        // week's last day.
        widget.onReceive(app, new Intent(app, DayviewWidget.class).setAction("com.elratra.timetable.action.UPDATE_CLICK"));
        assertEquals(third, text(shadowOf(manager).getViewFor(id), R.id.day_text));
        // The buttons still answer after an update.
        shadowOf(manager).getViewFor(id).findViewById(R.id.nextday).performClick();
        // Clicking fires the button's pending broadcast; idling delivers it, so the update is
        // applied before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // From the third day, next wraps to the first, proving the button was re-bound by the
        // update above.
        assertEquals(first, text(shadowOf(manager).getViewFor(id), R.id.day_text));
    }

    @Test
    public void widgetsPlacedBeforeAnyTimetableKeepTheirLayout() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Nothing is stored in this test, so the header keeps its placeholder text "Today" instead
        // of failing.
        int day = shadowOf(manager).createWidget(DayviewWidget.class, R.layout.dayview_widget);
        assertEquals("Today", text(shadowOf(manager).getViewFor(day), R.id.day_text));
        shadowOf(manager).createWidget(WeekViewFinalWidget.class, R.layout.week_view_final_widget);
        // An intent without a widget id, to check that the factory does not depend on one.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WeekviewFinalService.class).onGetViewFactory(new Intent());
        rows.onDataSetChanged();
        // With no timetable the week factory yields no rows; onDestroy is then called as a host
        // would.
        assertEquals(0, rows.getCount());
        rows.onDestroy();
    }

    @Test
    public void weekWidgetShowsTheStoredWeekAndUpdatesItselfByAlarm() throws Exception {
        TestServer.start();
        int user = TestServer.user("widget" + System.nanoTime() + "@example.org");
        // Three classes and no breaks, so three rows are expected below.
        int table = TestServer.serverTimetable(user, 3, "[]").get("id").getAsInt();
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", table).commit();
        // "day_list" and "getString" are stored as the week's settings; "Mon" is the text the
        // first header must show.
        app.getSharedPreferences("daylist", Context.MODE_PRIVATE).edit().putInt("day_list", 5).putString("getString", "Mon").commit();
        // The service is created and started by hand, as the system would run a started service.
        Robolectric.buildService(WeekViewLayoutService.class, new Intent(app, WeekViewLayoutService.class)).create().startCommand(0, 1);
        // Waits up to 10 s, idling the main looper where the network answers land, until the
        // service has stored a layout for this timetable.
        TestServer.idleUntil(() -> database.getTableLayoutDao().getTableLayouts(table) != null);
        database.close();

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WeekViewFinalWidget.class, R.layout.week_view_final_widget);
        // The header view with id monday shows the stored label.
        assertEquals("Mon", text(shadowOf(manager).getViewFor(id), R.id.monday));
        Intent rowsIntent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WeekviewFinalService.class).onGetViewFactory(rowsIntent);
        rows.onDataSetChanged();
        // One row per class: the three created above.
        assertEquals(3, rows.getCount());
        View first = rows.getViewAt(0).apply(app, new FrameLayout(app));
        // Classes run from class_starts, so the first row starts at 08:30AM.
        assertEquals("08:30AM", text(first, R.id.start_time));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The first scheduled alarm must exist; it is expected to be a broadcast that sends the
        // widget update action.
        android.app.PendingIntent operation = shadowOf(alarms).getScheduledAlarms().get(0).operation;
        assertTrue(shadowOf(operation).isBroadcast());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(operation).getSavedIntent().getAction());
    }

    @Test
    public void weekWidgetsStartingMidweekShowEachDayUnderItsHeader() throws Exception {
        // start returns the server, so subjects can be added through answer directly.
        TimetableServer server = TestServer.start();
        int user = TestServer.user("midweek" + System.nanoTime() + "@example.org");
        // A two-day week, Tuesday to Wednesday, with a single class per day.
        int table = server.answer("/add_timetable", Collections.emptyMap(), JsonParser.parseString("{\"timetable\":{\"user_id\":" + user
                + ",\"title\":\"Class 9\",\"week_start\":\"Tuesday\",\"week_end\":\"Wednesday\",\"no_of_class\":\"01\","
                + "\"class_length\":\"45\",\"class_starts\":\"08:30AM\",\"show_break\":1},\"breaks\":[]}").getAsJsonObject(), "")
                .get("id").getAsInt();
        // Physics is placed in period 1 on Tuesday only.
        server.answer("/addsubject", Collections.emptyMap(), JsonParser.parseString("{\"subject\":{\"user_id\":" + user + ",\"timetable_id\":"
                + table + ",\"subject_name\":\"Physics\",\"subject_color\":\"#FFB3B3\"},\"details\":[{\"day\":\"Tuesday\",\"period\":\"1\"}]}")
                .getAsJsonObject(), "");
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        app.getSharedPreferences("timetable", Context.MODE_PRIVATE).edit().putInt("timetable_id", table).commit();
        app.getSharedPreferences("daylist", Context.MODE_PRIVATE).edit().putInt("day_list", 2).putString("getString", "Tue").commit();
        Robolectric.buildService(WeekViewLayoutService.class, new Intent(app, WeekViewLayoutService.class)).create().startCommand(0, 1);
        TestServer.idleUntil(() -> database.getTableLayoutDao().getTableLayouts(table) != null);
        database.close();

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WeekViewFinalWidget.class, R.layout.week_view_final_widget);
        // Header columns are positional: the view with id monday shows the week's first day, here
        // "Tue".
        assertEquals("Tue", text(shadowOf(manager).getViewFor(id), R.id.monday));
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WeekviewFinalService.class).onGetViewFactory(new Intent());
        rows.onDataSetChanged();
        View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        // monday_txt is the first column, so it holds Tuesday's Physics.
        assertEquals(View.VISIBLE, row.findViewById(R.id.monday_txt).getVisibility());
        assertTrue(text(row, R.id.monday_txt).startsWith("Physics"));
        // The second column (Wednesday) stays visible, and the third column is gone, because the
        // week has only two days.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tuesday_txt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.wednesday_txt).getVisibility());

        // The second week factory is checked in the same way: its first layout carries Physics,
        // and its third layout is hidden.
        rows = Robolectric.setupService(WeekviewServices.class).onGetViewFactory(new Intent());
        rows.onDataSetChanged();
        row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, row.findViewById(R.id.monday_layout).getVisibility());
        assertEquals("Physics", text(row, R.id.subject_1));
        assertEquals(View.GONE, row.findViewById(R.id.wednesday_layout).getVisibility());
    }

    @Test
    public void restartReceiverStartsTheLayoutServiceInTheForeground() {
        // The action string is used as it stands; the receiver must start the layout service.
        new RestartServiceReceiver().onReceive(app, new Intent("YouWillNeverKillMe"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WeekViewLayoutService.class.getName(), started.getComponent().getClassName());
        WeekViewLayoutService service = Robolectric.buildService(WeekViewLayoutService.class, started).create().get();
        // After create alone, the service already has a foreground notification.
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);
    }
}
