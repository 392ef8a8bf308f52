/*
 * Keeps a home-screen week widget current: each widget shows a list backed by
 * WeekviewFinalService, a refresh button, and a header of up to seven day labels. onUpdate arms a
 * repeating 10-second alarm that rebroadcasts the update action to this provider. It then calls
 * the static updateAppWidget, which builds the header from a day count and a starting label saved
 * in the "daylist" preferences. A tap on refresh returns through onReceive as WIDGET_BUTTON, which
 * reruns onUpdate for every instance, makes the list reload, and resets the "dayviewWidget"
 * preferences so DayviewWidget's list reloads as well. The static widgetUpdate string carries a
 * flag from onReceive to updateAppWidget across provider instances.
 */
package com.elratra.timetable;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provider for the week widget. The framework hands it the standard widget broadcasts, and
 * onReceive adds handling for its own refresh action on top of that dispatch. Every layout push
 * goes through updateAppWidget or the short loop in onUpdate, always with a fresh RemoteViews
 * built from R.layout.week_view_final_widget.
 */
public class WeekViewFinalWidget extends AppWidgetProvider {
    /**
     * Log tag for the messages below; the first log call in updateAppWidget spells the same text
     * out literally instead of using this constant.
     */
    private static final String TAG = "WeekviewFinal";
    /**
     * Static, so a value set in onReceive is seen by updateAppWidget even though each broadcast,
     * and each explicit new WeekViewFinalWidget(), runs on a separate instance. When it equals
     * "yes" and a day count is stored, updateAppWidget copies it into the "weekviewWidget"
     * preferences.
     */
    private static String widgetUpdate="yes";
    //Alarm Manager for auto update
    private PendingIntent pendingIntent;
    //Set Click Refresh button
    public static String WIDGET_BUTTON = "MY_PACKAGE_NAME.WIDGET_BUTTON";


    /**
     * Rebuilds the complete layout for each id in appWidgetIds and pushes it: refresh click
     * handler, list adapter bound to WeekviewFinalService, and a day header chosen from the
     * "daylist" preferences. An empty array does nothing. The method is static so it can run
     * without a provider instance, and it creates one only to reach getPendingSelfIntent.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            context.getString(R.string.appwidget_text);

            // Construct the RemoteViews object
            Log.d("WeekviewFinal","Call WeekView Widget Service Class ");
            // A fresh RemoteViews per widget. updateAppWidget replaces the widget's whole view
            // with it, so header slots hidden with GONE on an earlier pass come back as the layout
            // declares them unless a block below hides them again.
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.week_view_final_widget);
            // getPendingSelfIntent is an instance method, hence the throwaway instance. Its
            // getClass() is WeekViewFinalWidget, so a tap broadcasts WIDGET_BUTTON straight back
            // to this provider.
            views.setOnClickPendingIntent(R.id.refresh, new WeekViewFinalWidget().getPendingSelfIntent(context, WIDGET_BUTTON));


            // Remote Adapter
            Intent intent = new Intent(context, WeekviewFinalService.class);
            // Passes the widget id to WeekviewFinalService as an extra on the adapter intent.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent.filterEquals ignores extras, so two widgets would otherwise produce equal
            // adapter intents and the system could hand both the same remote adapter. Setting the
            // data to the intent's own URI form, which includes the id extra, makes the intent for
            // each widget distinct.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            // Binds the periods list to the service; the rows come from there and not from this
            // class.
            views.setRemoteAdapter(R.id.periods_listView, intent);


            // "daylist" supplies the header. day_list is how many day slots to show, 0 when unset,
            // and the "getString" key holds the three-letter label of the first slot, null when
            // unset.
            SharedPreferences dayview = context.getSharedPreferences("daylist", Context.MODE_PRIVATE);
            int day = dayview.getInt("day_list",0);
            String daytext = dayview.getString("getString",null);
            // Separate preferences file whose only write here is the widgetUpdate flag below.
            SharedPreferences weekviewWidget = context.getSharedPreferences("weekviewWidget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = weekviewWidget.edit();
            Log.d(TAG, "Day"+daytext);
            Log.d(TAG, "Daylist Size"+day);
            // With no stored count nothing further is written. The header keeps the layout's own
            // texts and visibility, and the "weekviewWidget" preferences are left as they are; the
            // refresh handler and list adapter are still pushed.
            if (day != 0) {
                // Copies the static flag into storage. If it holds anything other than "yes", the
                // commit below has nothing new to write.
                if (widgetUpdate.equals("yes")) {
                    editor.putString("widgetUpdate", "yes");
                    Log.d(TAG, "Update yes ");
                }
                // commit writes synchronously and returns only after the write finishes, unlike
                // the apply used in onReceive.
                editor.commit();
                // The seven header views act as positional slots: R.id.monday is always the first
                // slot whatever label it gets, R.id.tuesday the second, and so on. Each count
                // block writes daytext into the first slot and the following days into later ones,
                // hides the unused slots, and sets equal padding that shrinks as slots are added.
                // With one slot, only R.id.monday is shown, padded 350 px on the left and the
                // right.
                if (day == 1 && daytext != null) {
                    // A label outside Mon to Sun, such as a full name like "Monday", matches no
                    // branch. The header is then left as in the layout, while the list adapter and
                    // flag are still set.
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        // Padding and visibility are separate actions on different views, so their
                        // order within a branch does not change the result; the later branches set
                        // them the other way round.
                        views.setViewPadding(R.id.monday,350,0,350,0);
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setViewVisibility(R.id.tuesday,View.GONE);
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,350,0,350,0);
                    }
                }

                // Two slots: the label and the day after it, wrapping after Sun. Both get 150 px
                // left and 200 px right padding, and slots three to seven are hidden. Example:
                // daytext "Fri" gives Fri, Sat.
                if (day == 2 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        // Padding here is uneven, 150 px left and 200 px right; the blocks for
                        // three to six slots use the same value on both sides.
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);
                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                    else if (daytext.equals("Sun")) {
                        // Wrap-around case: the day after Sun is Mon, so "Sun" gives Sun, Mon.
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setViewVisibility(R.id.wednesday,View.GONE);
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,150,0,200,0);
                        views.setViewPadding(R.id.tuesday,150,0,200,0);

                    }
                }

                // Three slots, each padded 90 px on both sides, with slots four to seven hidden.
                // Example: "Tue" gives Tue, Wed, Thu.
                if (day == 3 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setTextViewText(R.id.wednesday, "Wed");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setTextViewText(R.id.wednesday, "Thu");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setTextViewText(R.id.wednesday, "Fri");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setTextViewText(R.id.wednesday, "Sat");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setTextViewText(R.id.wednesday, "Sun");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                    else if (daytext.equals("Sat")) {
                        // Wrapping with three slots: "Sat" gives Sat, Sun, Mon.
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setTextViewText(R.id.wednesday, "Mon");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setTextViewText(R.id.wednesday, "Tue");
                        views.setViewVisibility(R.id.thursday,View.GONE);
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,90,0,90,0);
                        views.setViewPadding(R.id.tuesday,90,0,90,0);
                        views.setViewPadding(R.id.wednesday,90,0,90,0);

                    }
                }

                // Four slots, each padded 50 px on both sides, with slots five to seven hidden.
                // Example: "Thu" gives Thu, Fri, Sat, Sun.
                if (day == 4 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setTextViewText(R.id.wednesday, "Wed");
                        views.setTextViewText(R.id.thursday, "Thu");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setTextViewText(R.id.wednesday, "Thu");
                        views.setTextViewText(R.id.thursday, "Fri");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setTextViewText(R.id.wednesday, "Fri");
                        views.setTextViewText(R.id.thursday, "Sat");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setTextViewText(R.id.wednesday, "Sat");
                        views.setTextViewText(R.id.thursday, "Sun");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setTextViewText(R.id.wednesday, "Sun");
                        views.setTextViewText(R.id.thursday, "Mon");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setTextViewText(R.id.wednesday, "Mon");
                        views.setTextViewText(R.id.thursday, "Tue");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setTextViewText(R.id.wednesday, "Tue");
                        views.setTextViewText(R.id.thursday, "Wed");
                        views.setViewVisibility(R.id.friday,View.GONE);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,50,0,50,0);
                        views.setViewPadding(R.id.tuesday,50,0,50,0);
                        views.setViewPadding(R.id.wednesday,50,0,50,0);
                        views.setViewPadding(R.id.thursday,50,0,50,0);

                    }
                }


                // Five slots, each padded 30 px on both sides, with only the sixth and seventh
                // slots hidden. Example: "Wed" gives Wed, Thu, Fri, Sat, Sun.
                if (day == 5 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setTextViewText(R.id.wednesday, "Wed");
                        views.setTextViewText(R.id.thursday, "Thu");
                        views.setTextViewText(R.id.friday, "Fri");

                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);

                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setTextViewText(R.id.wednesday, "Thu");
                        views.setTextViewText(R.id.thursday, "Fri");
                        views.setTextViewText(R.id.friday, "Sat");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setTextViewText(R.id.wednesday, "Fri");
                        views.setTextViewText(R.id.thursday, "Sat");
                        views.setTextViewText(R.id.friday, "Sun");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setTextViewText(R.id.wednesday, "Sat");
                        views.setTextViewText(R.id.thursday, "Sun");
                        views.setTextViewText(R.id.friday, "Mon");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setTextViewText(R.id.wednesday, "Sun");
                        views.setTextViewText(R.id.thursday, "Mon");
                        views.setTextViewText(R.id.friday, "Tue");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);

                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setTextViewText(R.id.wednesday, "Mon");
                        views.setTextViewText(R.id.thursday, "Tue");
                        views.setTextViewText(R.id.friday, "Wed");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);

                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setTextViewText(R.id.wednesday, "Tue");
                        views.setTextViewText(R.id.thursday, "Wed");
                        views.setTextViewText(R.id.friday, "Thu");
                        views.setViewVisibility(R.id.saturday,View.GONE);
                        views.setViewVisibility(R.id.sunday,View.GONE);
                        views.setViewPadding(R.id.monday,30,0,30,0);
                        views.setViewPadding(R.id.tuesday,30,0,30,0);
                        views.setViewPadding(R.id.wednesday,30,0,30,0);
                        views.setViewPadding(R.id.thursday,30,0,30,0);
                        views.setViewPadding(R.id.friday,30,0,30,0);


                    }
                }

                // Six slots, each padded 10 px on both sides, with only R.id.sunday hidden.
                // Example: "Sun" gives Sun, Mon, Tue, Wed, Thu, Fri.
                if (day == 6 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setTextViewText(R.id.wednesday, "Wed");
                        views.setTextViewText(R.id.thursday, "Thu");
                        views.setTextViewText(R.id.friday, "Fri");
                        views.setTextViewText(R.id.saturday, "Sat");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setTextViewText(R.id.wednesday, "Thu");
                        views.setTextViewText(R.id.thursday, "Fri");
                        views.setTextViewText(R.id.friday, "Sat");
                        views.setTextViewText(R.id.saturday, "Sun");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setTextViewText(R.id.wednesday, "Fri");
                        views.setTextViewText(R.id.thursday, "Sat");
                        views.setTextViewText(R.id.friday, "Sun");
                        views.setTextViewText(R.id.saturday, "Mon");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setTextViewText(R.id.wednesday, "Sat");
                        views.setTextViewText(R.id.thursday, "Sun");
                        views.setTextViewText(R.id.friday, "Mon");
                        views.setTextViewText(R.id.saturday, "Tue");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setTextViewText(R.id.wednesday, "Sun");
                        views.setTextViewText(R.id.thursday, "Mon");
                        views.setTextViewText(R.id.friday, "Tue");
                        views.setTextViewText(R.id.saturday, "Wed");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setTextViewText(R.id.wednesday, "Mon");
                        views.setTextViewText(R.id.thursday, "Tue");
                        views.setTextViewText(R.id.friday, "Wed");
                        views.setTextViewText(R.id.saturday, "Thu");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setTextViewText(R.id.wednesday, "Tue");
                        views.setTextViewText(R.id.thursday, "Wed");
                        views.setTextViewText(R.id.friday, "Thu");
                        views.setTextViewText(R.id.saturday, "Fri");
                        views.setViewVisibility(R.id.sunday,View.GONE);

                        views.setViewPadding(R.id.monday,10,0,10,0);
                        views.setViewPadding(R.id.tuesday,10,0,10,0);
                        views.setViewPadding(R.id.wednesday,10,0,10,0);
                        views.setViewPadding(R.id.thursday,10,0,10,0);
                        views.setViewPadding(R.id.friday,10,0,10,0);
                        views.setViewPadding(R.id.saturday,10,0,10,0);

                    }
                }
                // Seven slots: every view gets a label and none is hidden or re-padded, so the
                // layout's own padding applies. The week is rotated to start at daytext, so "Thu"
                // gives Thu, Fri, Sat, Sun, Mon, Tue, Wed. A count above 7 or below 0 matches no
                // block and leaves the header as in the layout, though the flag above is still
                // written.
                if (day == 7 && daytext != null) {
                    if (daytext.equals("Mon")) {
                        views.setTextViewText(R.id.monday, "Mon");
                        views.setTextViewText(R.id.tuesday, "Tue");
                        views.setTextViewText(R.id.wednesday, "Wed");
                        views.setTextViewText(R.id.thursday, "Thu");
                        views.setTextViewText(R.id.friday, "Fri");
                        views.setTextViewText(R.id.saturday, "Sat");
                        views.setTextViewText(R.id.sunday, "Sun");

                    } else if (daytext.equals("Tue")) {
                        views.setTextViewText(R.id.monday, "Tue");
                        views.setTextViewText(R.id.tuesday, "Wed");
                        views.setTextViewText(R.id.wednesday, "Thu");
                        views.setTextViewText(R.id.thursday, "Fri");
                        views.setTextViewText(R.id.friday, "Sat");
                        views.setTextViewText(R.id.saturday, "Sun");
                        views.setTextViewText(R.id.sunday, "Mon");

                    }
                    else if (daytext.equals("Wed")) {
                        views.setTextViewText(R.id.monday, "Wed");
                        views.setTextViewText(R.id.tuesday, "Thu");
                        views.setTextViewText(R.id.wednesday, "Fri");
                        views.setTextViewText(R.id.thursday, "Sat");
                        views.setTextViewText(R.id.friday, "Sun");
                        views.setTextViewText(R.id.saturday, "Mon");
                        views.setTextViewText(R.id.sunday, "Tue");

                    }
                    else if (daytext.equals("Thu")) {
                        views.setTextViewText(R.id.monday, "Thu");
                        views.setTextViewText(R.id.tuesday, "Fri");
                        views.setTextViewText(R.id.wednesday, "Sat");
                        views.setTextViewText(R.id.thursday, "Sun");
                        views.setTextViewText(R.id.friday, "Mon");
                        views.setTextViewText(R.id.saturday, "Tue");
                        views.setTextViewText(R.id.sunday, "Wed");

                    }
                    else if (daytext.equals("Fri")) {
                        views.setTextViewText(R.id.monday, "Fri");
                        views.setTextViewText(R.id.tuesday, "Sat");
                        views.setTextViewText(R.id.wednesday, "Sun");
                        views.setTextViewText(R.id.thursday, "Mon");
                        views.setTextViewText(R.id.friday, "Tue");
                        views.setTextViewText(R.id.saturday, "Wed");
                        views.setTextViewText(R.id.sunday, "Thu");

                    }
                    else if (daytext.equals("Sat")) {
                        views.setTextViewText(R.id.monday, "Sat");
                        views.setTextViewText(R.id.tuesday, "Sun");
                        views.setTextViewText(R.id.wednesday, "Mon");
                        views.setTextViewText(R.id.thursday, "Tue");
                        views.setTextViewText(R.id.friday, "Wed");
                        views.setTextViewText(R.id.saturday, "Thu");
                        views.setTextViewText(R.id.sunday, "Fri");

                    }
                    else if (daytext.equals("Sun")) {
                        views.setTextViewText(R.id.monday, "Sun");
                        views.setTextViewText(R.id.tuesday, "Mon");
                        views.setTextViewText(R.id.wednesday, "Tue");
                        views.setTextViewText(R.id.thursday, "Wed");
                        views.setTextViewText(R.id.friday, "Thu");
                        views.setTextViewText(R.id.saturday, "Fri");
                        views.setTextViewText(R.id.sunday, "Sat");

                    }
                }

            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);


        }
    }


    /**
     * Runs for the framework's update broadcasts, for the alarm armed here, and when onReceive
     * calls it directly after a refresh tap. It arms the alarm first and then pushes a layout for
     * each widget twice: a bare one that carries only the refresh handler, then the complete one
     * from updateAppWidget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Set a repeating alarm for auto update: the alarm sends this provider its update broadcast.
        Intent intentAlarm = new Intent(context, WeekViewFinalWidget.class);
        // ACTION_APPWIDGET_UPDATE makes AppWidgetProvider.onReceive route the alarm's broadcast
        // back into onUpdate, using the ids stored in EXTRA_APPWIDGET_IDS. Each tick therefore
        // refreshes the ids that were passed in when this intent was built.
        intentAlarm.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intentAlarm.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On the same instance a second onUpdate reuses the PendingIntent built the first time, so
        // the ids captured then stay in the alarm.
        if(pendingIntent==null){
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same intent and
            // request code 0. Only the one created here stays valid for the alarm.
            pendingIntent = PendingIntent.getBroadcast(context, 0, intentAlarm, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // ELAPSED_REALTIME counts time since boot and does not wake a sleeping device. The first
        // trigger is due at the current moment, and the interval is 10*1000 = 10000 ms, one
        // broadcast every 10 seconds.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 10*1000, pendingIntent);
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            // Bare layout holding only the refresh handler. updateAppWidget at the end of this
            // method replaces it with the full view for the same ids.
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.week_view_final_widget);
            // Here the instance's own getPendingSelfIntent is used, while updateAppWidget uses a
            // throwaway instance; both build the same WIDGET_BUTTON broadcast to this class.
            views.setOnClickPendingIntent(R.id.refresh, getPendingSelfIntent(context, WIDGET_BUTTON));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }



        // Completes the update with the list adapter and the day header for every id.
        updateAppWidget(context, appWidgetManager, appWidgetIds);


    }

    /**
     * Nothing runs when the first instance is placed; the alarm is armed only from onUpdate.
     */
    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Calling super.onReceive first lets AppWidgetProvider dispatch the standard widget
     * broadcasts, including the alarm's update action, to onUpdate and the other hooks.
     * WIDGET_BUTTON is not one of those actions, so only the branch below acts on it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.d(TAG,"onReceive");
        Log.d(TAG,"intent.getAction"+intent.getAction());
        // Comparing from the constant's side keeps a broadcast that has no action from throwing.
        if(WIDGET_BUTTON.equals(intent.getAction())) {
            // Read by updateAppWidget during the onUpdate call just below, which copies it into
            // the "weekviewWidget" preferences when a day count is stored.
            widgetUpdate="yes";
            Log.d(TAG,"Refresh Button click ");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);


            // Ids of every instance of this provider, so a tap on one widget refreshes all of
            // them.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WeekViewFinalWidget.class));



            // onUpdate needs an instance. This new one has no pendingIntent yet, so the alarm gets
            // a freshly built PendingIntent carrying the current ids, and its first trigger moves
            // to the moment of the tap.
            WeekViewFinalWidget myWidget = new WeekViewFinalWidget();
            myWidget.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);

            //Update the ListView Period Again
            AppWidgetManager appWidgetManagerRefresh = AppWidgetManager.getInstance(context);
            // Asks the remote adapter behind periods_listView to reload its data; the framework
            // then calls onDataSetChanged on the factory serving that list. Pushing a new
            // RemoteViews with the same adapter intent does not by itself make the list fetch its
            // rows again.
            appWidgetManagerRefresh.notifyAppWidgetViewDataChanged(
                    appWidgetManagerRefresh.getAppWidgetIds(new ComponentName(context, WeekViewFinalWidget.class)), R.id.periods_listView);
            // Reset the day view widget to today and update its list
            SimpleDateFormat sdt = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            // "EEEE" with Locale.ENGLISH gives the full English weekday name in the default time
            // zone, such as "Tuesday", whatever the device language. This is a different form from
            // the three-letter labels read from "daylist".
            String daytext = sdt.format(new Date());
            // Writes into DayviewWidget's "dayviewWidget" file: count goes back to 0 and daytext
            // becomes today's name. apply updates the in-memory values at once and writes to disk
            // in the background, so readers in this process see the new values before the change
            // notice below.
            SharedPreferences dayview = context.getSharedPreferences("dayviewWidget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dayview.edit();
            editor.putInt("count", 0);
            editor.putString("daytext", daytext);
            editor.apply();
            // Looks up DayviewWidget's own instances, which are separate from this provider's ids.
            appWidgetManagerRefresh = AppWidgetManager.getInstance(context);
            // Makes the listView adapter of every DayviewWidget reload, so it picks up the values
            // just written.
            appWidgetManagerRefresh.notifyAppWidgetViewDataChanged(
                    appWidgetManagerRefresh.getAppWidgetIds(new ComponentName(context, DayviewWidget.class)), R.id.listView);



        }

    }

    /**
     * Builds the broadcast for the refresh button: an explicit intent to this class with the given
     * action, request code 0 and no flags. Because no flags are passed, a call that matches an
     * existing PendingIntent on component, action and request code gets that one back rather than
     * a new one, so every widget shares the same refresh broadcast.
     */
    private PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }


}
