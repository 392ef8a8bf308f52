/*
 * Drives a home-screen widget that shows one day of the week at a time from the active timetable,
 * with next and previous buttons to step through the configured days. Each render reads the stored
 * timetable id from preferences, loads that timetable's settings through Room, expands the
 * week-start and week-end names into an ordered day list, and picks the day to show: the last
 * selected day, else today, else the first listed day. Button taps arrive as broadcasts in
 * onReceive, which rebuilds the list, moves the static selection one step with wrap-around, then
 * calls onUpdate to re-render and asks the list view's adapter to reload. The selection and the
 * list live in static fields because the system creates a fresh provider instance for each
 * broadcast, so they last only as long as the process does.
 */
package com.elratra.timetable;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.room.Room;

import com.elratra.timetable.objects.SettingsInsertPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 *              This is the class to create the widgets.
 *              And Intent Pressbuttons implemented in these classes.
 */

public class DayviewWidget extends AppWidgetProvider {
    /**
     * Action string carried by the next-day button's broadcast; onReceive compares the incoming
     * action against it to choose the forward branch, so the two values must stay identical.
     */
    public static String WIDGET_BUTTON = "MY_PACKAGE_NAME.WIDGET_BUTTON";
    private static final String TAG = "DayView Widget";
    /**
     * Action string carried by the previous-day button's broadcast, which selects the backward
     * branch in onReceive; it must differ from WIDGET_BUTTON so the two PendingIntents stay
     * distinct.
     */
    private static final String ACTION_UPDATE_CLICK1 = "com.elratra.timetable.action.UPDATE_CLICK";
    /**
     * Shared RemoteViews for the full render. Both updateAppWidget and onReceive reassign it, so
     * whichever runs last owns the views that get pushed.
     */
    static RemoteViews views;
    /**
     * Room handle that is rebuilt and closed around a single settings query on each render or
     * broadcast, so it is not kept open between calls.
     */
    private static AppDatabase database;
    /**
     * Ordered day names for the active timetable, from week start to week end with wrap-around
     * past Sunday. It is rebuilt from scratch each time settings are read, and every index used by
     * the navigation refers to this list.
     */
    static List<String> Localdays;
    /**
     * Records which button was pressed last, "forword" or "backward"; the shown code only writes
     * and logs it.
     */
    private static String direction = "forword";
    /**
     * Index into Localdays of the day selected by the last button press. It is static so that it
     * survives between broadcasts, and it is saved to preferences under "count" on each full
     * render.
     */
    private static int counter = 0;
    /**
     * Id of the active timetable, read from the "timetable" preferences with a default of 0 when
     * nothing has been stored.
     */
    private static int timeTableID;
    /**
     * Raw week-start and week-end names from the settings row, kept only for logging after the day
     * list is built.
     */
    private static String startDAY, endDAY;

    /**
     * The day currently selected on the widget. It is null until the first full render, which sets
     * it to today or to the first listed day, and the buttons then move it along Localdays.
     * Because it is static, a restarted process begins again from today.
     */
    private static String nextday_text;

    /**
     * Flag copied into the "dayviewWidget" preferences on each render; only "yes" is assigned to
     * it here.
     */
    private static String widgetUpdate = "yes";

    /**
     * English name of today's weekday, refreshed on every full render and used when no day has
     * been selected yet.
     */
    static String dayOfTheWeek;

    /**
     * Performs the full render for the given widget ids: it attaches the list adapter service and
     * the two button intents, loads the timetable settings, builds the day list, chooses the day
     * to show, saves the selection to preferences and pushes the views. It uses the static fields,
     * so it must run after onReceive has moved nextday_text for a tap to show up.
     */
    static void updateAppWidget(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Main-thread queries are allowed because widget callbacks run on the main thread and the
        // settings lookup below is a single synchronous fetch.
        database = Room.databaseBuilder(context, AppDatabase.class, "timetable")
                .allowMainThreadQueries().build();

        // Get current WidgetView
        for (int appWidgetId : appWidgetIds) {
            String widgetText = context.getString(R.string.appwidget_text);
            // Construct the RemoteViews object
            views = new RemoteViews(context.getPackageName(), R.layout.dayview_widget);

            // Configure the ListView
            Intent svcIntent = new Intent(context, DayviewServices.class);
            // Add the app widget ID to the intent extras.
            int randomNumber = 20 + (new Random().nextInt(10));
            // The extra is the widget id plus a random offset from 20 to 29, for example id 5
            // becomes 25 to 34, so consecutive updates usually produce intents with different
            // extras.
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId + randomNumber);
            // The intent is encoded into its own data URI so that the extras become part of intent
            // equality; without this, intents that differ only in extras compare equal and the
            // system may reuse an existing adapter instead of binding a fresh one.
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // The list of the widget is filled by DayviewServices through this intent, while this
            // class only supplies the day heading and the buttons.
            views.setRemoteAdapter(R.id.listView, svcIntent);
            // The full render below replaces the views onUpdate pushed, so the buttons are set here too.
            views.setOnClickPendingIntent(R.id.nextday, new DayviewWidget().getPendingSelfIntent(context, WIDGET_BUTTON));
            views.setOnClickPendingIntent(R.id.previousday, new DayviewWidget().getPendingSelfIntent(context, ACTION_UPDATE_CLICK1));

            // The active timetable id is read on every render, so switching timetables elsewhere
            // takes effect at the next update without further signalling.
            SharedPreferences sharedPreferences = context.getSharedPreferences("timetable", Context.MODE_PRIVATE);
            timeTableID = sharedPreferences.getInt("timetable_id",0);

            // A new list is created before filling, so repeated renders do not append days twice.
            Localdays = new ArrayList<>();
            // The database is closed right after the one lookup; any further query in this method
            // would need a new builder.
            SettingsInsertPojo settingsInsertPojo = database.getSettingDao().fetchOneSettingbyTableID(timeTableID);
            database.close();
            // With no settings row for the id, the method returns before anything is pushed,
            // leaving the layout set by onUpdate in place with buttons but no day text, and any
            // remaining widget ids in the loop are skipped.
            if (settingsInsertPojo != null) {
                Log.d(TAG, "getSettings Values IN WEEKVIEW" + settingsInsertPojo.getTitle());
                Log.d(TAG, "getSettings Values IN WEEKVIEW Start End" + settingsInsertPojo.getWeek_start() + ","+settingsInsertPojo.getWeek_end());
                Log.d(TAG, "getSettings ClassStarts IN WEEKVIEW" + settingsInsertPojo.getClass_starts() + "&&" + settingsInsertPojo.getClass_length());
            } else {
                return;
            }
            // Only the first and last day names are stored; the days in between are filled in by
            // the cascade below.
            endDAY = settingsInsertPojo.getWeek_end();
            Log.d(TAG, "End Day of the week " + endDAY);
            startDAY = settingsInsertPojo.getWeek_start();
            Log.d(TAG, "End Day of the week " + startDAY);

            // Expands the start and end names into consecutive days, wrapping from Sunday to
            // Monday. For example start "Thursday" and end "Monday" give Thursday, Friday,
            // Saturday, Sunday, Monday. The comparisons are exact and case-sensitive, and a start
            // equal to the end or a name outside these seven matches no branch and leaves the list
            // empty.
            if (settingsInsertPojo.getWeek_start().equals("Monday")){
                if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Monday","Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Monday","Tuesday","Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String days[] = {"Monday","Tuesday","Wednesday","Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String days[] = {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Tuesday")){
                if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Tuesday","Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String days[] = {"Tuesday","Wednesday","Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String days[] = {"Tuesday","Wednesday","Thursday","Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    // An end day just before the start day gives the full seven days; for example
                    // Tuesday to Monday yields all days with Monday last.
                    String days[] = {"Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Wednesday")){
                if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String days[] = {"Wednesday","Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String days[] = {"Wednesday","Thursday","Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Wednesday","Thursday","Friday","Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String days[] = {"Wednesday","Thursday","Friday","Saturday","Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Wednesday","Thursday","Friday","Saturday","Sunday","Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Thursday")){
                if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String days[] = {"Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String days[] = {"Thursday","Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Thursday","Friday","Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String days[] = {"Thursday","Friday","Saturday","Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Thursday","Friday","Saturday","Sunday","Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Thursday","Friday","Saturday","Sunday","Monday","Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Friday")){
                if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String days[] = {"Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Friday","Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String days[] = {"Friday","Saturday","Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Friday","Saturday","Sunday","Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Friday","Saturday","Sunday","Monday","Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Friday","Saturday","Sunday","Monday","Tuesday","Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Saturday")){
                if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String days[] = {"Saturday","Sunday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String days[] = {"Saturday","Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Saturday","Sunday","Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Saturday","Sunday","Monday","Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Saturday","Sunday","Monday","Tuesday","Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String days[] = {"Saturday","Sunday","Monday","Tuesday","Wednesday","Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Sunday")){
                // Sunday as start mirrors the Monday case: the lists never wrap, because Saturday
                // already ends the calendar run.
                if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String days[] = {"Sunday","Monday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String days[] = {"Sunday","Monday","Tuesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String days[] = {"Sunday","Monday","Tuesday","Wednesday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String days[] = {"Sunday","Monday","Tuesday","Wednesday","Thursday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[] days = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[] days = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                    Log.d(TAG, "LOCALDAYS"+Localdays.toString());
                }
            }
            // From here on the code relies on Localdays holding at least one day, because the
            // fallbacks below read index 0.
            Log.d("dayListS", Localdays.toString());

            //Get today day and write it then check it with list days if it's there show it
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            Date date = new Date();
            // Formatting with "EEEE" and Locale.ENGLISH yields full English names such as
            // "Wednesday" whatever the device language, which is what makes them comparable with
            // the hard-coded names in Localdays.
            dayOfTheWeek = simpleDateFormat.format(date);
            Log.d(TAG, "Today Day" + dayOfTheWeek);

            // Order of choice: a day already selected by the buttons wins; otherwise today if the
            // timetable covers it; otherwise the first configured day. For example with Monday to
            // Friday on a Saturday and no selection yet, Monday is shown.
            if (nextday_text != null) {
                Log.d(TAG, "Next Day Enter inside "+nextday_text );

                    // A previous selection can fall outside the list if the week range was changed
                    // in settings, so it is checked again on every render.
                    if (Localdays.contains(nextday_text)) {
                        Log.d(TAG, "Next day 1"+nextday_text );
                        views.setTextViewText(R.id.day_text, nextday_text);
                    } else {
                        // The stale selection is replaced rather than just hidden, so later button
                        // presses step from the first day.
                        nextday_text = Localdays.get(0);
                        Log.d(TAG, "Next day 2"+nextday_text );
                        views.setTextViewText(R.id.day_text, nextday_text);
                    }
            } else if (Localdays.contains(dayOfTheWeek)) {
                // Storing today as the selection means the next button steps from today rather
                // than from the start of the week.
                nextday_text = dayOfTheWeek;
                Log.d(TAG, "Next day 3"+nextday_text );
                views.setTextViewText(R.id.day_text, dayOfTheWeek);
            } else {
                // Today is outside the configured range, for example Sunday with Monday to Friday,
                // so the first day is shown and becomes the selection.
                nextday_text = Localdays.get(0);
                Log.d(TAG, "Next day 4"+nextday_text );
                views.setTextViewText(R.id.day_text, Localdays.get(0));
            }

            Log.d(TAG, "count "+counter );
            Log.d(TAG, "Direction "+direction );
            Log.d(TAG, "NextDay "+nextday_text);

            String daytext;
            // The chosen day and index are saved under "dayviewWidget" so that code in other
            // components can read the current selection without access to these static fields.
            SharedPreferences.Editor editor = context.getSharedPreferences("dayviewWidget", context.MODE_PRIVATE).edit();
            editor.putInt("count",counter);
            editor.putString("daytext",nextday_text);
            // Copies the static flag into preferences as "yes" or "no" with each render.
            if(widgetUpdate.equals("yes")){
                editor.putString("widgetUpdate","yes");
            } else {
                editor.putString("widgetUpdate","no");
            }
            // commit writes synchronously, so the saved day is already on disk before the views
            // are pushed and before onReceive asks the list to reload.
            editor.commit();

            daytext = String.valueOf(R.id.day_text);


            // Pushes the same views to every id in the array on each pass of the loop, so after
            // the loop all widgets show the render built in the last pass.
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        }
    }

    /**
     * Builds a broadcast PendingIntent that targets this provider class with the given action;
     * onReceive then tells the two buttons apart by that action.
     */
    private PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        // Both buttons use request code 0 and no flags, so they are kept apart only by their
        // differing actions; two calls with the same action return the same PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Called by the base class for update broadcasts and directly after each button press. It
     * first gives each widget a bare layout with working buttons, then performs the full render.
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        Log.d(TAG, "Update ");
        // set the click intents on each of the widgets

        for (int i = 0; i < appWidgetIds.length; i++) {
            // A separate local RemoteViews is used here, so this quick push does not touch the
            // static views used by the full render.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.dayview_widget);

            //Intent for forward
            views.setOnClickPendingIntent(R.id.nextday,
                    getPendingSelfIntent(context, WIDGET_BUTTON));
            //Intent for backward
            views.setOnClickPendingIntent(R.id.previousday,
                    getPendingSelfIntent(context, ACTION_UPDATE_CLICK1));
            // This push makes the buttons active even if the full render below returns early
            // because no settings row exists.
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);


        }

        // The full render runs once for all ids, after the per-widget loop, and its result
        // replaces what the loop pushed.
        updateAppWidget(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Both lifecycle hooks only defer to the base class; no per-widget resources are created or
     * released.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Handles every broadcast sent to the provider. The base call dispatches the standard widget
     * actions, and the rest rebuilds the day list and, for the two button actions only, moves the
     * selection one day and triggers a re-render.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // For a standard update broadcast this runs onUpdate first; the code below then rebuilds
        // the day list but matches neither button action, so nothing more happens.
        super.onReceive(context, intent);

        Log.d(TAG, " Count inside onReceiver" + counter);
        // The static views are replaced here, but the re-render triggered below creates them
        // again, so the day text that is finally shown comes from updateAppWidget reading
        // nextday_text.
        views = new RemoteViews(context.getPackageName(), R.layout.dayview_widget);
        // The settings are reloaded on each broadcast because the static fields may have been lost
        // to a process restart since the last render.
        database = Room.databaseBuilder(context, AppDatabase.class, "timetable")
                .allowMainThreadQueries().build();

        SharedPreferences sharedPreferences = context.getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = sharedPreferences.getInt("timetable_id", 0);

        // The list is rebuilt from the current settings so that index arithmetic below matches the
        // days the next render will use.
        Localdays = new ArrayList<>();
        SettingsInsertPojo settingsInsertPojo = database.getSettingDao().fetchOneSettingbyTableID(timeTableID);
        database.close();
        if (settingsInsertPojo != null) {
            Log.d(TAG, "getSettings Values IN WEEKVIEW" + settingsInsertPojo.getTitle());
            Log.d(TAG, "getSettings Values IN WEEKVIEW Start End" + settingsInsertPojo.getWeek_start() + "," + settingsInsertPojo.getWeek_end());
            Log.d(TAG, "getSettings ClassStarts IN WEEKVIEW" + settingsInsertPojo.getClass_starts() + "&&" + settingsInsertPojo.getClass_length());
        } else {
            // Without a settings row the tap is ignored: no selection change, no re-render and no
            // list refresh.
            return;
        }
        endDAY = settingsInsertPojo.getWeek_end();
        Log.d(TAG, "End Day of the week " + endDAY);
        startDAY = settingsInsertPojo.getWeek_start();
        Log.d(TAG, "End Day of the week " + startDAY);


        // Same expansion as in updateAppWidget; both copies must produce identical lists, or the
        // index chosen here will point to a different day in the render.
        if (settingsInsertPojo.getWeek_start().equals("Monday")) {
            if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Monday", "Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Monday", "Tuesday", "Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Tuesday")) {
            if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Tuesday", "Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Tuesday", "Wednesday", "Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Wednesday")) {
            if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Wednesday", "Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Wednesday", "Thursday", "Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Wednesday", "Thursday", "Friday", "Saturday", "Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Wednesday", "Thursday", "Friday", "Saturday", "Sunday", "Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Thursday")) {
            if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Thursday", "Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Thursday", "Friday", "Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Thursday", "Friday", "Saturday", "Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Thursday", "Friday", "Saturday", "Sunday", "Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Thursday", "Friday", "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Friday")) {
            if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Friday", "Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Friday", "Saturday", "Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Friday", "Saturday", "Sunday", "Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Friday", "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Friday", "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Saturday")) {
            if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                String days[] = {"Saturday", "Sunday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Saturday", "Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Saturday", "Sunday", "Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        } else if (settingsInsertPojo.getWeek_start().equals("Sunday")) {
            if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                String days[] = {"Sunday", "Monday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                String days[] = {"Sunday", "Monday", "Tuesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                String days[] = {"Sunday", "Monday", "Tuesday", "Wednesday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                String days[] = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                String days[] = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                String days[] = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                for (int i = 0; i < days.length; i++) {
                    Localdays.add(days[i]);
                }
                Log.d(TAG, "LOCALDAYS" + Localdays.toString());
            }
        }
        // Forward step with wrap-around. For example with Monday to Friday and Wednesday selected,
        // the index of Wednesday is 2, so the counter becomes 3 and Thursday is shown; from Friday
        // it wraps to Monday.
        if (WIDGET_BUTTON.equals(intent.getAction())) {
            direction = "forword";
            Log.d(TAG, "LocalDays Size " + Localdays.size());
            // When the stored counter already holds the last index, it wraps to 0 straight away
            // without looking up nextday_text.
            if (counter == Localdays.size() - 1) {
                counter = 0;
            }else{
                Log.d(TAG, " Next Day " + nextday_text);
                // indexOf returns -1 when the selection is null or not in the list; -1 is not the
                // last index, so the counter becomes 0 and the first day is shown.
                counter =  Localdays.indexOf(nextday_text);
                if (counter == Localdays.size() - 1) {
                    counter = 0;
                }else {
                    counter = counter + 1;
                }
                Log.d(TAG, " Index of LocalDays " + counter );
            }
                // The new day goes into the static selection, which the re-render below reads and
                // accepts because it is in Localdays.
                nextday_text = Localdays.get(counter);
                views.setTextViewText(R.id.day_text, nextday_text);
                Log.d(TAG, "Nextday_text inside Plus click " + nextday_text);

            // All placed instances of this widget are refreshed together, since they share one
            // static selection.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).
                    getAppWidgetIds(new ComponentName(context, DayviewWidget.class));
            DayviewWidget myWidget = new DayviewWidget();
            // onUpdate is called directly on a new instance rather than through a broadcast, so
            // the re-render happens synchronously inside this receive.
            myWidget.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // Tells each widget's list adapter that its data changed, so the service side reloads
            // its rows for the day just saved to preferences.
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(new ComponentName(context, DayviewWidget.class)), R.id.listView);


        } else if (ACTION_UPDATE_CLICK1.equals(intent.getAction())) {
            // Backward step with wrap-around. For example with Monday to Friday and Thursday
            // selected, index 3 becomes 2 and Wednesday is shown.
            Log.d(TAG, "Backward " + nextday_text);
            direction = "backward";
            // Wrap to the last day when the shown day is the first one (or not in the list)
            if (Localdays.indexOf(nextday_text) <= 0) {
                // Monday at index 0, or a selection that is missing from the list at -1, jumps to
                // the last index; with five days that is 4, Friday.
                counter = Localdays.size() - 1;
            }else{
                Log.d(TAG, " Next Day " + nextday_text);
                // The previous day is read from the current selection, not from the stored
                // counter, so it stays correct even if the counter was left pointing elsewhere.
                counter =  Localdays.indexOf(nextday_text);
                Log.d(TAG, " Index of LocalDays " + counter );
                Log.d(TAG, " Index of " + Localdays.indexOf(nextday_text));
                counter = counter - 1;
            }
            // The counter is always between 0 and size minus 1 here, provided the list is not
            // empty.
            nextday_text = Localdays.get(counter);
            views.setTextViewText(R.id.day_text, nextday_text);
            Log.d(TAG, "Nextday_text inside Plus click " + nextday_text);
            Log.d(TAG, "Into Previous Click in Widget" + intent.getAction() + " and " + counter);
            // Same refresh sequence as the forward branch: re-render all instances, then ask their
            // list adapters to reload.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).
                    getAppWidgetIds(new ComponentName(context, DayviewWidget.class));

            DayviewWidget myWidget = new DayviewWidget();
            // As in the forward branch, onUpdate runs synchronously here and saves the new
            // selection before the list is told to reload.
            myWidget.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // The reload comes after the synchronous re-render, so the adapter sees the committed
            // preferences for the new day.
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(new ComponentName(context, DayviewWidget.class)), R.id.listView);


        }
    }
}
