/*
 * Runs a home-screen widget that shows a header of day labels above a list whose rows come from
 * WeekviewServices. The system's update broadcast and the widget's refresh button both lead to the
 * static updateAppWidget. For each widget, that method binds the list to the service, wires the
 * refresh click, and relabels the header slots from a day count and a starting day stored in the
 * "daylist" preferences. A refresh tap sends WIDGET_BUTTON back to this class, and onReceive then
 * reruns onUpdate for every widget of this provider and tells each list to reload. The
 * process-wide flag widgetUpdate is copied into the "weekviewWidget" preferences whenever a
 * nonzero day count is found.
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
import android.view.View;
import android.widget.RemoteViews;

/**
 * The system delivers widget broadcasts to this receiver and may create a new instance for each
 * one, so state kept between calls lives only in the static fields and the shared preferences. The
 * code also builds throwaway instances of its own to reach the instance methods
 * getPendingSelfIntent and onUpdate.
 */
public class WeekviewWidget extends AppWidgetProvider {
	/**
	 * Process-wide flag that onReceive sets to "yes" on every refresh tap. updateAppWidget copies
	 * it into the "weekviewWidget" preferences under "widgetUpdate", but only when a nonzero day
	 * count is stored. Because it is static, it returns to its initial value whenever the app
	 * process is recreated.
	 */
	private static String widgetUpdate = "yes";
	private static final String TAG = "Weekview widget";
	/**
	 * Builds and pushes a complete widget layout for each id in appWidgetIds, and pushes nothing
	 * for an empty array. The preferences are reread for every id, so all widgets passed in one
	 * call show the same header. Each push replaces whatever layout the widget had before,
	 * including the bare one that onUpdate sends first.
	 */
	static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		for (int i = 0; i < appWidgetIds.length; i++) {

			// Get the layout for the App Widget
			CharSequence widgetText = context.getString(R.string.appwidget_text);
			Log.d(TAG, "Call WeekView Widget Service Class ");
			// A new RemoteViews starts from the layout's defaults, so slots hidden by an earlier
			// update are not carried over. Every branch below must set the text and visibility of
			// the slots it uses, and slots that no branch touches keep the layout's default text.
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.weekview_widget);

			// Calling Service Class
			Intent serviceIntentUpd = new Intent(context, WeekviewServices.class);
			// The widget id travels as an extra so the service can tell which widget's list it is
			// building.
			serviceIntentUpd.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetIds[i]);
			// Intent.filterEquals ignores extras, so without this line the intents for different
			// widgets would compare equal and the system could reuse one list factory for all of
			// them. Turning the whole intent, extras included, into its own data URI makes each
			// widget's intent distinct.
			serviceIntentUpd.setData(Uri.parse(serviceIntentUpd.toUri(Intent.URI_INTENT_SCHEME)));

			// Binds the list view to the collection that WeekviewServices supplies; the rows come
			// from there, and this method only sets the header above them.
			views.setRemoteAdapter(R.id.periods_listView, serviceIntentUpd);
			// The full update below replaces the views onUpdate pushed, so the refresh click is set here too.
			views.setOnClickPendingIntent(R.id.refresh, new WeekviewWidget().getPendingSelfIntent(context, WIDGET_BUTTON));

			// To get length of the DayList
			SharedPreferences prefs = context.getSharedPreferences("daylist",
					Context.MODE_PRIVATE);
			// Read as the number of header slots to label, from 1 to 7. It is 0 when the key was
			// never written, which skips all relabelling and preference writes below. Any other
			// value outside 1 to 7 still writes the preference but changes no label.
			int value = prefs.getInt("day_list", 0);

			// To get the value of the day
			SharedPreferences prefs1 = context.getSharedPreferences("daylist",
					Context.MODE_PRIVATE);
			// Three-letter name of the first day to show, such as "Tue", or null when absent. It
			// must exactly match, case included, one of the seven spellings tested below, or no
			// slot is relabelled.
			String value1 = prefs1.getString("getString", null);

			// Editor to update widget
			SharedPreferences prefs2 = context.getSharedPreferences(
					"weekviewWidget", Context.MODE_PRIVATE);
			// Edits made through this editor are saved only by the commit inside the nonzero
			// branch, which writes synchronously before the header is built.
			SharedPreferences.Editor editor = prefs2.edit(); 

			Log.d(TAG, "Day" + value1);
			Log.d(TAG, "Daylist Size" + value);

			if (value != 0) {
				
				// This class only ever assigns "yes" to widgetUpdate, so every call that reaches
				// this point stores "yes". The commit runs whether or not anything was put.
				if (widgetUpdate.equals("yes")) {
				editor.putString("widgetUpdate", "yes");
				}
				editor.commit();
				// The seven slots, named monday to sunday in the layout, are positions rather than
				// fixed days. The first slot gets value1 and each following slot gets the next
				// day, wrapping from Sun to Mon, for value slots in all, and the remaining slots
				// are hidden. Here value is 1, so only the first slot shows, labelled with the
				// stored day.
				if (value == 1 && value1 != null) {
					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						// Only this branch and the Monday branch of the five-day block set
						// padding: 30 pixels on the left and right of the slot, and none above or
						// below.
						views.setViewPadding(R.id.monday, 30, 0, 30, 0);
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setViewVisibility(R.id.tuesday, View.GONE);
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				}

				// Two slots: for example, value1 "Sat" labels the first two slots Sat and Sun and
				// hides slots three to seven.
				if (value == 2 && value1 != null) {
					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						views.setTextViewText(R.id.tuesday, "Tue");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setTextViewText(R.id.tuesday, "Wed");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setTextViewText(R.id.tuesday, "Thu");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setTextViewText(R.id.tuesday, "Fri");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setTextViewText(R.id.tuesday, "Sat");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setTextViewText(R.id.tuesday, "Sun");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setTextViewText(R.id.tuesday, "Mon");
						views.setViewVisibility(R.id.wednesday, View.GONE);
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				}

				// Three slots: value1 "Fri" gives Fri, Sat, Sun, and "Sat" wraps past the end of
				// the week to give Sat, Sun, Mon.
				if (value == 3 && value1 != null) {
					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						views.setTextViewText(R.id.tuesday, "Tue");
						views.setTextViewText(R.id.wednesday, "Wed");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setTextViewText(R.id.tuesday, "Wed");
						views.setTextViewText(R.id.wednesday, "Thu");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setTextViewText(R.id.tuesday, "Thu");
						views.setTextViewText(R.id.wednesday, "Fri");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setTextViewText(R.id.tuesday, "Fri");
						views.setTextViewText(R.id.wednesday, "Sat");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setTextViewText(R.id.tuesday, "Sat");
						views.setTextViewText(R.id.wednesday, "Sun");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setTextViewText(R.id.tuesday, "Sun");
						views.setTextViewText(R.id.wednesday, "Mon");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setTextViewText(R.id.tuesday, "Mon");
						views.setTextViewText(R.id.wednesday, "Tue");
						views.setViewVisibility(R.id.thursday, View.GONE);
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				}
				// Four slots: value1 "Thu" yields Thu, Fri, Sat, Sun, and "Fri" crosses the week
				// boundary to give Fri, Sat, Sun, Mon.
				if (value == 4 && value1 != null) {
					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						views.setTextViewText(R.id.tuesday, "Tue");
						views.setTextViewText(R.id.wednesday, "Wed");
						views.setTextViewText(R.id.thursday, "Thu");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setTextViewText(R.id.tuesday, "Wed");
						views.setTextViewText(R.id.wednesday, "Thu");
						views.setTextViewText(R.id.thursday, "Fri");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setTextViewText(R.id.tuesday, "Thu");
						views.setTextViewText(R.id.wednesday, "Fri");
						views.setTextViewText(R.id.thursday, "Sat");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setTextViewText(R.id.tuesday, "Fri");
						views.setTextViewText(R.id.wednesday, "Sat");
						views.setTextViewText(R.id.thursday, "Sun");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setTextViewText(R.id.tuesday, "Sat");
						views.setTextViewText(R.id.wednesday, "Sun");
						views.setTextViewText(R.id.thursday, "Mon");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setTextViewText(R.id.tuesday, "Sun");
						views.setTextViewText(R.id.wednesday, "Mon");
						views.setTextViewText(R.id.thursday, "Tue");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setTextViewText(R.id.tuesday, "Mon");
						views.setTextViewText(R.id.wednesday, "Tue");
						views.setTextViewText(R.id.thursday, "Wed");
						views.setViewVisibility(R.id.friday, View.GONE);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				}
				// Five slots, leaving only the last two hidden: value1 "Wed" yields Wed, Thu, Fri,
				// Sat, Sun.
				if (value == 5 && value1 != null) {

					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						views.setTextViewText(R.id.tuesday, "Tue");
						views.setTextViewText(R.id.wednesday, "Wed");
						views.setTextViewText(R.id.thursday, "Thu");
						views.setTextViewText(R.id.friday, "Fri");
						// The five visible slots get the same 30-pixel side padding as the single
						// slot in the one-day Monday case.
						views.setViewPadding(R.id.monday, 30, 0, 30, 0);
						views.setViewPadding(R.id.tuesday, 30, 0, 30, 0);
						views.setViewPadding(R.id.wednesday, 30, 0, 30, 0);
						views.setViewPadding(R.id.thursday, 30, 0, 30, 0);
						views.setViewPadding(R.id.friday, 30, 0, 30, 0);
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setTextViewText(R.id.tuesday, "Wed");
						views.setTextViewText(R.id.wednesday, "Thu");
						views.setTextViewText(R.id.thursday, "Fri");
						views.setTextViewText(R.id.friday, "Sat");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setTextViewText(R.id.tuesday, "Thu");
						views.setTextViewText(R.id.wednesday, "Fri");
						views.setTextViewText(R.id.thursday, "Sat");
						views.setTextViewText(R.id.friday, "Sun");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setTextViewText(R.id.tuesday, "Fri");
						views.setTextViewText(R.id.wednesday, "Sat");
						views.setTextViewText(R.id.thursday, "Sun");
						views.setTextViewText(R.id.friday, "Mon");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setTextViewText(R.id.tuesday, "Sat");
						views.setTextViewText(R.id.wednesday, "Sun");
						views.setTextViewText(R.id.thursday, "Mon");
						views.setTextViewText(R.id.friday, "Tue");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setTextViewText(R.id.tuesday, "Sun");
						views.setTextViewText(R.id.wednesday, "Mon");
						views.setTextViewText(R.id.thursday, "Tue");
						views.setTextViewText(R.id.friday, "Wed");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setTextViewText(R.id.tuesday, "Mon");
						views.setTextViewText(R.id.wednesday, "Tue");
						views.setTextViewText(R.id.thursday, "Wed");
						views.setTextViewText(R.id.friday, "Thu");
						views.setViewVisibility(R.id.saturday, View.GONE);
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				}

				// Six slots with only the seventh hidden: value1 "Sun" yields Sun, Mon, Tue, Wed,
				// Thu, Fri.
				if (value == 6 && value1 != null) {
					if (value1.equals("Mon")) {
						views.setTextViewText(R.id.monday, "Mon");
						views.setTextViewText(R.id.tuesday, "Tue");
						views.setTextViewText(R.id.wednesday, "Wed");
						views.setTextViewText(R.id.thursday, "Thu");
						views.setTextViewText(R.id.friday, "Fri");
						views.setTextViewText(R.id.saturday, "Sat");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Tue")) {
						views.setTextViewText(R.id.monday, "Tue");
						views.setTextViewText(R.id.tuesday, "Wed");
						views.setTextViewText(R.id.wednesday, "Thu");
						views.setTextViewText(R.id.thursday, "Fri");
						views.setTextViewText(R.id.friday, "Sat");
						views.setTextViewText(R.id.saturday, "Sun");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Wed")) {
						views.setTextViewText(R.id.monday, "Wed");
						views.setTextViewText(R.id.tuesday, "Thu");
						views.setTextViewText(R.id.wednesday, "Fri");
						views.setTextViewText(R.id.thursday, "Sat");
						views.setTextViewText(R.id.friday, "Sun");
						views.setTextViewText(R.id.saturday, "Mon");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Thu")) {
						views.setTextViewText(R.id.monday, "Thu");
						views.setTextViewText(R.id.tuesday, "Fri");
						views.setTextViewText(R.id.wednesday, "Sat");
						views.setTextViewText(R.id.thursday, "Sun");
						views.setTextViewText(R.id.friday, "Mon");
						views.setTextViewText(R.id.saturday, "Tue");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Fri")) {
						views.setTextViewText(R.id.monday, "Fri");
						views.setTextViewText(R.id.tuesday, "Sat");
						views.setTextViewText(R.id.wednesday, "Sun");
						views.setTextViewText(R.id.thursday, "Mon");
						views.setTextViewText(R.id.friday, "Tue");
						views.setTextViewText(R.id.saturday, "Wed");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sat")) {
						views.setTextViewText(R.id.monday, "Sat");
						views.setTextViewText(R.id.tuesday, "Sun");
						views.setTextViewText(R.id.wednesday, "Mon");
						views.setTextViewText(R.id.thursday, "Tue");
						views.setTextViewText(R.id.friday, "Wed");
						views.setTextViewText(R.id.saturday, "Thu");
						views.setViewVisibility(R.id.sunday, View.GONE);
					} else if (value1.equals("Sun")) {
						views.setTextViewText(R.id.monday, "Sun");
						views.setTextViewText(R.id.tuesday, "Mon");
						views.setTextViewText(R.id.wednesday, "Tue");
						views.setTextViewText(R.id.thursday, "Wed");
						views.setTextViewText(R.id.friday, "Thu");
						views.setTextViewText(R.id.saturday, "Fri");
						views.setViewVisibility(R.id.sunday, View.GONE);
					}
				} 
			
				// All seven slots show and none is hidden, so the header is the week rotated to
				// start at value1; for example, "Thu" gives Thu through Wed.
				if (value == 7 && value1 != null) {
			if (value1.equals("Mon")) {
				views.setTextViewText(R.id.monday, "Mon");
				views.setTextViewText(R.id.tuesday, "Tue");
				views.setTextViewText(R.id.wednesday, "Wed");
				views.setTextViewText(R.id.thursday, "Thu");
				views.setTextViewText(R.id.friday, "Fri");
				views.setTextViewText(R.id.saturday, "Sat");
				views.setTextViewText(R.id.sunday, "Sun");
			} else if (value1.equals("Tue")) {
				views.setTextViewText(R.id.monday, "Tue");
				views.setTextViewText(R.id.tuesday, "Wed");
				views.setTextViewText(R.id.wednesday, "Thu");
				views.setTextViewText(R.id.thursday, "Fri");
				views.setTextViewText(R.id.friday, "Sat");
				views.setTextViewText(R.id.saturday, "Sun");
				views.setTextViewText(R.id.sunday, "Mon");
			} else if (value1.equals("Wed")) {
				views.setTextViewText(R.id.monday, "Wed");
				views.setTextViewText(R.id.tuesday, "Thu");
				views.setTextViewText(R.id.wednesday, "Fri");
				views.setTextViewText(R.id.thursday, "Sat");
				views.setTextViewText(R.id.friday, "Sun");
				views.setTextViewText(R.id.saturday, "Mon");
				views.setTextViewText(R.id.sunday, "Tue");
			} else if (value1.equals("Thu")) {
				views.setTextViewText(R.id.monday, "Thu");
				views.setTextViewText(R.id.tuesday, "Fri");
				views.setTextViewText(R.id.wednesday, "Sat");
				views.setTextViewText(R.id.thursday, "Sun");
				views.setTextViewText(R.id.friday, "Mon");
				views.setTextViewText(R.id.saturday, "Tue");
				views.setTextViewText(R.id.sunday, "Wed");
			} else if (value1.equals("Fri")) {
				views.setTextViewText(R.id.monday, "Fri");
				views.setTextViewText(R.id.tuesday, "Sat");
				views.setTextViewText(R.id.wednesday, "Sun");
				views.setTextViewText(R.id.thursday, "Mon");
				views.setTextViewText(R.id.friday, "Tue");
				views.setTextViewText(R.id.saturday, "Wed");
				views.setTextViewText(R.id.sunday, "Thu");
			} else if (value1.equals("Sat")) {
				views.setTextViewText(R.id.monday, "Sat");
				views.setTextViewText(R.id.tuesday, "Sun");
				views.setTextViewText(R.id.wednesday, "Mon");
				views.setTextViewText(R.id.thursday, "Tue");
				views.setTextViewText(R.id.friday, "Wed");
				views.setTextViewText(R.id.saturday, "Thu");
				views.setTextViewText(R.id.sunday, "Fri");
			} else if (value1.equals("Sun")) {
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
			appWidgetManager.updateAppWidget(appWidgetIds[i], views);
		}

	}

	/**
	 * Called by the system through super.onReceive when widgets need refreshing, and by onReceive
	 * after a refresh tap. For each id it first pushes a bare layout with only the refresh click
	 * wired, then hands the whole array to updateAppWidget, whose full push replaces that layout.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		for (int appWidgetId : appWidgetIds) {
			final RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.weekview_widget);

			// Tapping the refresh view sends a WIDGET_BUTTON broadcast back to this class, which
			// onReceive turns into another update.
			views.setOnClickPendingIntent(R.id.refresh,
					getPendingSelfIntent(context, WIDGET_BUTTON));

			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
		// Called once for the whole array after the loop rather than once per id, because
		// updateAppWidget runs its own loop over the ids.
		updateAppWidget(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * Action string that marks the refresh broadcast. getPendingSelfIntent puts it on the intent
	 * and onReceive compares against it, so both must see the same value.
	 */
	public static String WIDGET_BUTTON = "MY_PACKAGE_NAME.WIDGET_BUTTON";
	private static final String ACTION_UPDATE_CLICK1 = "com.elratra.timetable.action.UPDATE_CLICK";

	@Override
	public void onEnabled(Context context) {
		// Enter relevant functionality for when the first widget is created
	}

	@Override
	public void onDisabled(Context context) {
		// Enter relevant functionality for when the last widget is disabled
	}

	/**
	 * Returns a broadcast PendingIntent aimed explicitly at this class and carrying the given
	 * action.
	 */
	private PendingIntent getPendingSelfIntent(Context context, String action) {
		Intent intent = new Intent(context, this.getClass());
		intent.setAction(action);
		// Request code 0 and identical intents mean every widget and every call get the same
		// PendingIntent, so a tap on any widget's refresh reaches the single handler that updates
		// them all.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	/**
	 * Constants used by getCellsForSize: each cell counts CELL_WIDTH toward the total, and
	 * CELL_PADDING is subtracted once.
	 */
	private static final int CELL_WIDTH = 70;
	private static final int CELL_PADDING = 30;

	/**
	 * Returns how many cells fit. n rises from 2 until CELL_WIDTH * n - CELL_PADDING reaches size,
	 * and the result is one less than that n. For size 100, n = 2 already gives 110, so it returns
	 * 1; for size 180, n = 2 gives 110 and n = 3 gives 180, so it returns 2. Every size of 110 or
	 * less, including 0 and negatives, gives 1.
	 */
	private static int getCellsForSize(int size) {
		int n =2;
		Log.d(TAG, "SIZE " + size);
		while (CELL_WIDTH * n - CELL_PADDING < size) {
			++n;
		}

		return n - 1;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class turns standard widget broadcasts, such as the periodic update, into calls
		// to onUpdate and the other callbacks. The refresh action is not one of those broadcasts,
		// so it is handled below.
		super.onReceive(context, intent);
		Log.d(TAG, "onReceive");
		Log.d(TAG, "intent.getAction" + intent.getAction());
		// The refresh button was pressed
		if (WIDGET_BUTTON.equals(intent.getAction())) {
			// Sets the flag that updateAppWidget copies into the "weekviewWidget" preferences.
			widgetUpdate = "yes";
			Log.d(TAG, "Refresh Button click ");
			AppWidgetManager mgr = AppWidgetManager.getInstance(context);
			ComponentName cn = new ComponentName(context,
					WeekviewWidget.class);
			// Every widget of this provider is updated, not only the one that was tapped, because
			// the broadcast carries no widget id.
			int[] appWidgetIds = mgr.getAppWidgetIds(cn);
			// A throwaway instance is enough because onUpdate keeps no instance state.
			WeekviewWidget myWidget = new WeekviewWidget();

			myWidget.onUpdate(context, AppWidgetManager.getInstance(context),
					appWidgetIds);

			final AppWidgetManager mgr1 = AppWidgetManager.getInstance(context);
			final ComponentName cn1 = new ComponentName(context,
					WeekviewWidget.class);

			// Runs after the layouts are pushed and asks the list bound to periods_listView in
			// every widget to reload its data from the service. This makes the rows refresh even
			// though the adapter intent itself did not change.
			mgr1.notifyAppWidgetViewDataChanged(
					mgr1.getAppWidgetIds(cn1), R.id.periods_listView);

		}
	}
}
