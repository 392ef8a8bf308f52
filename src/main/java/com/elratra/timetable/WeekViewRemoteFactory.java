/*
 * Supplies the rows of a timetable app widget: each row is one period, and its cells are that
 * period's entries for the week's days, drawn into one shared row layout. updateWidgetListView
 * reads the selected timetable id from preferences and loads that timetable's JSON from the Room
 * database. It splits the JSON into row labels (periodsListStr, whose size is the row count) and
 * per-row cell lists in arrayList. getViewAt picks a branch by the row's exact cell count, one to
 * seven, and copies times, period text, subject titles and colours into numbered slots. Reloads
 * run from onDataSetChanged and also inside getViewAt, before each row is drawn, whenever the
 * stored widgetUpdate flag is "yes". Whether the day slots are shown also depends on a day count
 * and a day string read from a second preferences file.
 */
package com.elratra.timetable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.room.Room;

import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter contract for a RemoteViews collection. The host asks getCount for the
 * number of rows and getViewAt for each index from 0 to that count minus 1, and calls
 * onDataSetChanged when the widget's data is marked changed. These callbacks share state only
 * through the fields below, which updateWidgetListView replaces and getViewAt reads.
 */
public class WeekViewRemoteFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Context from the constructor. It supplies the package name for each row, the three
     * preference files, the database builder and the layout inflation in the five-cell branch.
     */
    private Context context = null;
    /**
     * Timetable to show. It is re-read from the "timetable" preferences at the start of every
     * reload and passed to the DAO; when no id was stored it is 0, and 0 is then the id queried.
     */
    private int timeTableID = 0;
    private List<String> widgetList = new ArrayList<>();
    /**
     * Every cell parsed by the last reload that found a timetable, in row order and then cell
     * order, holding the same pojo objects as arrayList. It stays null until such a reload, which
     * is why onDestroy checks it before clearing.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout;
    List<WeekViewTablePojo> periodsList;
    List<WeekViewTablePojo> secondPeriodList;
    /**
     * periodsListStr holds the row labels from periods_list and alone decides getCount; daysList
     * receives the days array. All four are replaced by new empty lists at the start of each
     * reload that finds a timetable, before any parsing begins.
     */
    List<String> periodsListStr,daysList,fromList,toList;
    /**
     * Widget id from the intent extra "appWidgetId", 0 when the extra is absent; in this class it
     * is only logged.
     */
    private int appWidgetId;
    private static String TAG = "WidgetRemoteViewFactory";
    /**
     * Cell lists by row: slot i holds the entries stored under the i-th periods_list label. Slots
     * are written by index and not cleared between reloads, so a slot keeps its list until a later
     * reload writes the same index. There are 1000 slots, so a row index of 1000 or more throws
     * during the parse and ends it in the catch-all handler.
     */
    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    /**
     * Room database opened in the constructor and closed in onDestroy. Main-thread queries are
     * allowed on it, so the DAO call in updateWidgetListView runs on whatever thread invokes the
     * reload, including a call from getViewAt.
     */
    AppDatabase database;
    /**
     * show_break setting from the last reload. getViewAt compares it with "0"; when they are
     * equal, a row whose period text doesn't start with a digit is hidden. It is assigned only
     * while period rows are parsed, so it keeps its old value, or null, when a reload parses no
     * row.
     */
    private String show_break;
 /**
  * Day string read from the "daylist" preferences under the key "getString" at the start of each
  * getViewAt. Because the field is static, one value is shared by all instances of this class in
  * the process.
  */
 private  static String day;
    /**
     * Day count read from the same preferences under the key "day_list", 0 when absent. A row
     * changes day-slot visibility only when this equals its own cell count. Like day, it is static
     * and shared.
     */
    private static   int daylist_size = 0;
    /**
     * Starts as "yes", but getViewAt overwrites it with the stored flag, or with null when none is
     * stored, before testing it, so the starting value never decides anything.
     */
    private static String widgetUpdate= "yes";
    /**
     * Receives the intent that bound this factory and reads only its "appWidgetId" extra. The
     * database object is built here, but the timetable is not read until the first reload, so
     * getCount reports 0 until then.
     */
    public WeekViewRemoteFactory(Context context, Intent intent) {
        listOfWeekViewTableLayout = null;
        this.context = context;
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        Log.d("AppWidgetId", String.valueOf(appWidgetId));

        // Builds the handle to the app's "timetable" database with AppDatabase as its schema.
        // Building doesn't open the file; Room opens it on the first DAO call.
        database = Room.databaseBuilder(
                this.context,
                AppDatabase.class,
                "timetable")
                .allowMainThreadQueries().build();
    }

    /**
     * Only logs. Loading is left to onDataSetChanged and to the flag check in getViewAt, so
     * nothing is parsed at creation.
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    /**
     * Reloads synchronously. The host calls this when the widget's data is marked changed and then
     * asks for the count and the rows again, so after this returns getCount reflects the new
     * periods_list.
     */
    @Override
    public void onDataSetChanged() {
        Log.d(TAG, "onDataSetChanged");
        updateWidgetListView();
    }

    /**
     * Releases this instance's resources. The flat list is cleared in place, while arrayList keeps
     * its lists. After the database is closed, a reload would query a closed database, so no
     * callback may trigger one afterwards.
     */
    @Override
    public void onDestroy() {
           if (listOfWeekViewTableLayout != null) {
               listOfWeekViewTableLayout.clear();
           }
           database.close();
    }

    /**
     * The row count is the number of labels in periods_list, not the number of parsed cell lists.
     * Before any reload finds a timetable the list is null and 0 rows are shown. Example:
     * periods_list ["1","2","3"] gives 3, and getViewAt is then asked for indexes 0, 1 and 2 even
     * if data only has a key for "1".
     */
    @Override
    public int getCount() {
        return periodsListStr == null ? 0 : periodsListStr.size();
    }

    /**
     * Builds the row at index position, and the order of steps matters. The optional reload runs
     * first so the row reads fresh cells, then the day preferences are read, then the branch for
     * the row's exact cell count, 1 to 7, runs. A null slot, an empty list or more than seven
     * cells return the layout with nothing set. Each set call only records an action on
     * remoteViews, and the host applies the actions in order, so a later call on the same view
     * wins.
     */
    @Override
    public RemoteViews getViewAt(int position) {
         Log.d("WidgetCreatingView", "WidgetCreatingView");

     // Every row uses time_wise_layout_widget, whatever its cell count; the branches differ only
     // in which slots they set.
     final   RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.time_wise_layout_widget);
        // The flag is stored in the "weekviewWidget" preferences under "widgetUpdate". getString
        // yields null when it was never stored, and because the test below is written as
        // "yes".equals, a null flag simply skips the reload.
        SharedPreferences widgetUpdated = context.getSharedPreferences("weekviewWidget", Context.MODE_PRIVATE);
         widgetUpdate= widgetUpdated.getString("widgetUpdate", null);
        Log.d(TAG,"widgetUpdate"+widgetUpdate);
        // With the flag at "yes", the whole timetable is parsed again for every row the host
        // requests: a widget with 8 rows parses it 8 times per refresh. Nothing in this class
        // resets the flag.
        if ("yes".equals(widgetUpdate)){
            updateWidgetListView();
        }
        // The second preference file, "daylist", holds under "day_list" the count matched against
        // the row's cell count and under "getString" the day tested in the chains below. Absent
        // values give 0 and null: 0 matches no branch's count, and null fails the day test, so
        // either skips every visibility change.
        SharedPreferences day_list = context.getSharedPreferences("daylist", Context.MODE_PRIVATE);
         daylist_size = day_list.getInt("day_list",0);
         day = day_list.getString("getString",null);
        Log.d(TAG,"DayList Size and Day "+ daylist_size +"AND "+day);
        Log.d(TAG,"Widget Subject "+ (arrayList[position] != null ? arrayList[position].size() : 0));


        // The slot is null when the parse never reached this row. Example: periods_list lists 5
        // labels but data has only 3 keys, so rows 3 and 4 are counted by getCount but receive no
        // cells from this parse.
        if (arrayList[position] != null) {
            // There is one branch per cell count. In every branch, cell k colours the k-th day
            // layout in the order monday_layout to sunday_layout, and its title goes to
            // subject_(k+1); the time and period slots follow the per-branch mapping noted below.
            if(arrayList[position].size() == 1) {
                // Day visibility is set only when the stored day count equals this row's cell
                // count and day is one of "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" or "Sun".
                // Otherwise no visibility call is made for the day layouts in this row. With one
                // cell, only the first layout is shown: the layouts are positional slots, as the
                // header's, and the header's first slot names the day.
                if (daylist_size == 1) {
                    // Day strings must match exactly: "Monday", "mon" or "MON" fall through every
                    // case and change nothing, just like a null day.
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);
                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }
                // Cell 0's start and end times go to start_time and end_time. A time is written
                // only when it is non-empty; an empty time leaves the slot as it was.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }
                // Sets the period text and the row's visibility. When show_break is "0", only a
                // period whose first character is a digit is written to periods_no and keeps
                // weekview_layout visible; any other first character hides that layout. The
                // pattern is applied to a single character, so only 0 to 9 match. Example: "3"
                // tests "3", matches, and shows the row with text 3; "Break" tests "B" and sets
                // GONE. Any other show_break value writes the text without the test.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    // show_break must be non-null here, since equals is called on it, so a reload
                    // must have parsed at least one period row before the first row with a
                    // non-empty period is drawn.
                    if (show_break.equals("0")) {
                        // The enclosing test excluded an empty period, so there is a first
                        // character to take.
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            // On this path only the visibility changes; nothing is written to
                            // periods_no.
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        // Here non-numeric labels such as "Break" are shown as they are, and the
                        // row stays visible.
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }




                // Only from, to, period, subject_title and subject_color reach the row. The room,
                // teacher name and short title parsed into the same cell are shown by no branch.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#8000000");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }




                // Cell 0's subject_color becomes monday_layout's background. The string must be a
                // form Color.parseColor accepts, such as "#RRGGBB", "#AARRGGBB" or a colour name
                // it knows; other text makes it throw IllegalArgumentException, which nothing in
                // getViewAt catches. An empty colour sets 0, a fully transparent background.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }

            }
            else if (arrayList[position].size() == 2) {
                // For two cells, the first two layouts show, whatever the day.
                if (daylist_size == 2) {
                    // Trace for this size: a stored count of 2 with day "Fri" shows monday_layout
                    // and tuesday_layout and hides the other five; a stored count of 3 on this
                    // two-cell row makes no visibility call at all.
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);
                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }


                // Two cells: cell 0 fills start_time and end_time, and cell 1 fills the _1 slots
                // and then the _2 slots, so endTime_1 and endTime_2 both show cell 1's end time.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }
                // Every period block writes periods_no and weekview_layout, and the last write
                // wins; here cell 1's blocks run last. Example with show_break "0": cell 0 period
                // "1" and cell 1 period "Lunch" end with the row hidden, while "Lunch" then "1"
                // end visible with text 1.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 1's times go first to startTime_1 and endTime_1.
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }
                // Applies the same period rule as for cell 0; this write replaces cell 0's text
                // and visibility.
                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 1 is read again for startTime_2 and endTime_2. The period block that
                // follows repeats the previous one and gives the same result.
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(1).getTo());

                }
                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }



                // Titles: cell 0 goes to subject_1 and cell 1 to subject_2.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }


                // Backgrounds: cell 0 colours monday_layout and cell 1 colours tuesday_layout,
                // each parsed as in the one-cell row; an empty colour leaves that slot
                // transparent.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }

            }
            else if (arrayList[position].size() == 3) {
                // For three cells, the first three layouts show, whatever the day.
                if (daylist_size == 3) {
                    // Trace: a stored count of 3 with any of the seven day names shows the first
                    // three layouts and hides thursday_layout through sunday_layout.
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);
                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }

                // Three cells: cell 0 fills start_time and end_time, cell 1 fills the _1 slots,
                // and cell 2 fills both the _2 and the _3 slots.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }
                // Period blocks run for cells 0, 1, 2 and 2 again, so cell 2's period decides the
                // row's text and visibility. Example with show_break "0": periods "1", "2",
                // "Break" hide the row.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 1 writes startTime_1 and endTime_1 when its values are non-empty.
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }
                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 2's times go to the _2 slots here, and in the next group to the _3 slots as
                // well.
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(2).getFrom());

                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(2).getTo());

                }
                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }


                // This is the second use of cell 2, for startTime_3 and endTime_3; the period
                // block after it repeats the previous one.
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_3, arrayList[position].get(2).getFrom());

                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_3, arrayList[position].get(2).getTo());

                }
                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }


                // Titles go to subject_1, subject_2 and subject_3 in cell order.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }
                if (arrayList[position].get(2).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_3,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_3, arrayList[position].get(2).getSubjectTitle());

                }


                // Backgrounds for cells 0 to 2 go to monday_layout, tuesday_layout and
                // wednesday_layout, with the same parse rules.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", 0);

                }
            }

            else if (arrayList[position].size() == 4) {

                // For four cells, the first four layouts show, whatever the day.
                if (daylist_size == 4) {

                    // Trace: a stored count of 4 with day "Sun" shows monday_layout through
                    // thursday_layout and hides friday_layout, saturday_layout and sunday_layout.
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);
                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }
                // Four cells: cell 0 fills start_time and end_time, cells 1 and 2 fill the _1 and
                // _2 slots, and cell 3 fills both _3 and _4.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }

                // Period blocks run for cells 0, 1, 2, 3 and 3 again, so cell 3's period decides.
                // Example with show_break "1": the text ends as cell 3's period and stays visible,
                // whatever cells 0 to 2 held.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }

                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // Cell 2 fills startTime_2 and endTime_2.
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(2).getFrom());

                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(2).getTo());

                }
                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 3 fills the _3 slots here and the _4 slots in the next group.
                if (!arrayList[position].get(3).getFrom().isEmpty() && arrayList[position].get(3).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_3, arrayList[position].get(3).getFrom());

                }
                if (!arrayList[position].get(3).getTo().isEmpty() && arrayList[position].get(3).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_3, arrayList[position].get(3).getTo());

                }
                if (!arrayList[position].get(3).getPeriod().isEmpty() && arrayList[position].get(3).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(3).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // This is the second use of cell 3, for startTime_4 and endTime_4; the period
                // block after it repeats the previous result.
                if (!arrayList[position].get(3).getFrom().isEmpty() && arrayList[position].get(3).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_4, arrayList[position].get(3).getFrom());

                }
                if (!arrayList[position].get(3).getTo().isEmpty() && arrayList[position].get(3).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_4, arrayList[position].get(3).getTo());

                }

                if (!arrayList[position].get(3).getPeriod().isEmpty() && arrayList[position].get(3).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(3).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }



                // Titles go to subject_1 through subject_4 in cell order.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }
                if (arrayList[position].get(2).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_3,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_3, arrayList[position].get(2).getSubjectTitle());

                }

                if (arrayList[position].get(3).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_4,"");
                } else {
                    remoteViews.setTextViewText(R.id.subject_4, arrayList[position].get(3).getSubjectTitle());

                }


                // Backgrounds: cells 0 to 2 colour monday_layout to wednesday_layout, and cell 3
                // is handled separately below.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", 0);

                }


                // Cell 3's background has one exception: when its title is exactly "INTERVAL",
                // case included, thursday_layout is painted white whatever subject_color holds. A
                // non-empty colour is still needed to reach that test, and the title must be
                // non-null, since equals is called on it. Example: title "INTERVAL" with colour
                // "#FF0000" gives white, while title "Interval" gives red.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null) {
                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL")) {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor("#FFFFFF"));

                    }
                    else {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }

                }
                else {
                    remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", 0);

                }
            }

            else if (arrayList[position].size() == 5) {

                View mView = LayoutInflater.from(context).inflate(R.layout.time_wise_layout_widget,null);

                LinearLayout monday_layout = mView.findViewById(R.id.monday_layout);
                LinearLayout tuesday_layout= mView.findViewById(R.id.tuesday_layout);
                LinearLayout wednesday_layout =mView.findViewById(R.id.wednesday_layout);
                LinearLayout thursday_layout = mView.findViewById(R.id.thursday_layout);
                LinearLayout friday_layout = mView.findViewById(R.id.friday_layout);
                LinearLayout saturday_layout = mView.findViewById(R.id.saturday_layout);
                LinearLayout sunday_layout = mView.findViewById(R.id.sunday_layout);
                remoteViews.setEmptyView(R.id.monday_layout,R.id.saturday_layout);

                // For five cells, the first five layouts show, whatever the day.
                if (daylist_size == 5) {
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);
                            // Only the "Mon" case sets padding: 70 pixels left and right on padd_1
                            // to padd_5, and none on padd_6. The other five days leave the padding
                            // as it stands. setViewPadding takes pixels, so the visible gap gets
                            // smaller on denser screens.
                            remoteViews.setViewPadding(R.id.padd_1,70,0,70,0);
                            remoteViews.setViewPadding(R.id.padd_2,70,0,70,0);
                            remoteViews.setViewPadding(R.id.padd_3,70,0,70,0);
                            remoteViews.setViewPadding(R.id.padd_4,70,0,70,0);
                            remoteViews.setViewPadding(R.id.padd_5,70,0,70,0);
                            remoteViews.setViewPadding(R.id.padd_6,0,0,0,0);


                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }
                // Five cells: cell 0 fills start_time and end_time, cells 1 to 3 fill the _1 to _3
                // slots, and cell 4 fills both _4 and _5.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }

                // Period blocks run for cells 0 to 4 and then cell 4 again, so cell 4's period
                // decides the row. Example with show_break "0": cells "1", "1", "1", "1", "Free"
                // hide the row.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }

                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {
                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(2).getFrom());

                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(2).getTo());

                }

                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 3 fills the _3 slots.
                if (!arrayList[position].get(3).getFrom().isEmpty() && arrayList[position].get(3).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_3, arrayList[position].get(3).getFrom());

                }
                if (!arrayList[position].get(3).getTo().isEmpty() && arrayList[position].get(3).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_3, arrayList[position].get(3).getTo());

                }

                if (!arrayList[position].get(3).getPeriod().isEmpty() && arrayList[position].get(3).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(3).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // Cell 4 fills the _4 slots here and the _5 slots in the next group.
                if (!arrayList[position].get(4).getFrom().isEmpty() && arrayList[position].get(4).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_4, arrayList[position].get(4).getFrom());

                }
                if (!arrayList[position].get(4).getTo().isEmpty() && arrayList[position].get(4).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_4, arrayList[position].get(4).getTo());

                }

                if (!arrayList[position].get(4).getPeriod().isEmpty() && arrayList[position].get(4).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(4).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // This is the second use of cell 4, for startTime_5 and endTime_5; the period
                // block after it repeats the previous result.
                if (!arrayList[position].get(4).getFrom().isEmpty() && arrayList[position].get(4).getFrom()!=null) {
                    remoteViews.setTextViewText(R.id.startTime_5, arrayList[position].get(4).getFrom());

                }
                if (!arrayList[position].get(4).getTo().isEmpty() && arrayList[position].get(4).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_5, arrayList[position].get(4).getTo());

                }

                if (!arrayList[position].get(4).getPeriod().isEmpty() && arrayList[position].get(4).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(4).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Titles go to subject_1 through subject_5 in cell order.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }
                if (arrayList[position].get(2).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_3,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_3, arrayList[position].get(2).getSubjectTitle());

                }

                if(arrayList[position].get(3).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_4,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_4, arrayList[position].get(3).getSubjectTitle());
                }
                if(arrayList[position].get(4).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_5,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_5, arrayList[position].get(4).getSubjectTitle());
                }

                // Backgrounds: cells 0, 1, 2 and 4 take their own subject_color on monday_layout,
                // tuesday_layout, wednesday_layout and friday_layout, while cell 3 follows the
                // INTERVAL rule on thursday_layout.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", 0);

                }
                // Applies the same INTERVAL rule as in the four-cell row.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null) {
                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL")) {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor("#FFFFFF"));
                    }
                    else {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }

                }
                else {
                    remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", 0);

                }

                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", 0);

                }
            }

            else if (arrayList[position].size() == 6) {
                // For six cells, the first six layouts show and the last is hidden, whatever the
                // day.
                if (daylist_size == 6) {
                    // Trace: a stored count of 6 with day "Wed" shows monday_layout through
                    // saturday_layout and hides sunday_layout; a stored count of 7 on this row
                    // makes no change.
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.GONE);

                        }
                    }

                }
                // Six cells: cell 0 fills start_time and end_time, cells 1 to 4 fill the _1 to _4
                // slots, and cell 5 fills both _5 and _6.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }

                // Period blocks run for cells 0 to 5, so cell 5's block decides visibility; a last
                // block for cell 5 then writes only the text.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }

                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(2).getFrom());

                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(2).getTo());

                }

                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                if (!arrayList[position].get(3).getFrom().isEmpty() && arrayList[position].get(3).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_3, arrayList[position].get(3).getFrom());

                }
                if (!arrayList[position].get(3).getTo().isEmpty() && arrayList[position].get(3).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_3, arrayList[position].get(3).getTo());

                }

                if (!arrayList[position].get(3).getPeriod().isEmpty() && arrayList[position].get(3).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(3).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // Cell 4 fills the _4 slots.
                if (!arrayList[position].get(4).getFrom().isEmpty() && arrayList[position].get(4).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_4, arrayList[position].get(4).getFrom());

                }
                if (!arrayList[position].get(4).getTo().isEmpty() && arrayList[position].get(4).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_4, arrayList[position].get(4).getTo());

                }

                if (!arrayList[position].get(4).getPeriod().isEmpty() && arrayList[position].get(4).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(4).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 5 fills the _5 slots here and the _6 slots in the next group.
                if (!arrayList[position].get(5).getFrom().isEmpty() && arrayList[position].get(5).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_5, arrayList[position].get(5).getFrom());

                }
                if (!arrayList[position].get(5).getTo().isEmpty() && arrayList[position].get(5).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_5, arrayList[position].get(5).getTo());

                }

                // This is the last block in the six-cell row that sets weekview_layout's
                // visibility, so cell 5's period alone decides whether the row shows.
                if (!arrayList[position].get(5).getPeriod().isEmpty() && arrayList[position].get(5).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(5).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(5).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(5).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // This is the second use of cell 5, for startTime_6 and endTime_6.
                if (!arrayList[position].get(5).getFrom().isEmpty() && arrayList[position].get(5).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_6, arrayList[position].get(5).getFrom());

                }
                if (!arrayList[position].get(5).getTo().isEmpty() && arrayList[position].get(5).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_6, arrayList[position].get(5).getTo());

                }



                // Writes cell 5's period text with no show_break test and no visibility call.
                // Example with show_break "0" and period "Break": the previous block hides the
                // row, and this one still puts "Break" into periods_no.
                if (!arrayList[position].get(5).getPeriod().isEmpty() && arrayList[position].get(5).getPeriod()!=null) {


                    remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(5).getPeriod());


                }
                // Titles go to subject_1 through subject_6 in cell order.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }
                if (arrayList[position].get(2).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_3,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_3, arrayList[position].get(2).getSubjectTitle());

                }

                if(arrayList[position].get(3).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_4,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_4, arrayList[position].get(3).getSubjectTitle());
                }
                if(arrayList[position].get(4).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_5,"");
                }
                else {
                    Log.d(TAG, "getsubject title 5" + arrayList[position].get(4).getSubjectTitle());
                    remoteViews.setTextViewText(R.id.subject_5, arrayList[position].get(4).getSubjectTitle());
                }
                if(arrayList[position].get(5).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_6,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_6, arrayList[position].get(5).getSubjectTitle());
                }

                // Backgrounds for cells 0 to 5 go to monday_layout through saturday_layout;
                // sunday_layout gets no colour in this row.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", 0);

                }
                // Applies the INTERVAL rule for cell 3, as in the four- and five-cell rows.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null) {
                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL")) {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor("#FFFFFF"));
                    }
                    else {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }

                }
                else {
                    remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", 0);

                }

                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", 0);

                }

                // Cell 5 colours saturday_layout.
                if (!arrayList[position].get(5).getSubjectColor().isEmpty() && arrayList[position].get(5).getSubjectColor()!=null) {

                    remoteViews.setInt(R.id.saturday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(5).getSubjectColor()));
                }
                else {
                    remoteViews.setInt(R.id.saturday_layout, "setBackgroundColor", 0);

                }
            }
            else if (arrayList[position].size() == 7) {
                // Seven cells: with a stored count of 7 and a known day name, all seven day
                // layouts are made visible.
                if (daylist_size == 7) {
                    if (day != null) {
                        if (day.equals("Mon")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        }  else if (day.equals("Tue")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        } else if (day.equals("Wed")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        } else if (day.equals("Thu")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        } else if (day.equals("Fri")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        } else if (day.equals("Sat")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        } else if (day.equals("Sun")) {
                            remoteViews.setViewVisibility(R.id.monday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_layout, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_layout, View.VISIBLE);

                        }
                    }

                }
                // In the seven-cell row, cell 0 fills start_time and end_time, cells 1 to 5 fill
                // the _1 to _5 slots, and cell 6 fills both _6 and _7.
                if (!arrayList[position].get(0).getFrom().isEmpty() && arrayList[position].get(0).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                }
                if (!arrayList[position].get(0).getTo().isEmpty() && arrayList[position].get(0).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());

                }

                // Period blocks run for cells 0 to 6 in order, so cell 6's period decides the
                // row's text and visibility.
                if (!arrayList[position].get(0).getPeriod().isEmpty() && arrayList[position].get(0).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(0).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(1).getFrom().isEmpty() && arrayList[position].get(1).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_1, arrayList[position].get(1).getFrom());

                }
                if (!arrayList[position].get(1).getTo().isEmpty() && arrayList[position].get(1).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_1, arrayList[position].get(1).getTo());

                }

                if (!arrayList[position].get(1).getPeriod().isEmpty() && arrayList[position].get(1).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(1).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(1).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // From cell 2 onward, each cell writes its own numbered time slots when its
                // value is non-empty.
                if (!arrayList[position].get(2).getFrom().isEmpty() && arrayList[position].get(2).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_2, arrayList[position].get(2).getFrom());


                }
                if (!arrayList[position].get(2).getTo().isEmpty() && arrayList[position].get(2).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_2, arrayList[position].get(2).getTo());

                }

                if (!arrayList[position].get(2).getPeriod().isEmpty() && arrayList[position].get(2).getPeriod()!=null) {

                    Log.d(TAG, "Setting pojo set into wiget" + show_break);

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(2).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(2).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                if (!arrayList[position].get(3).getFrom().isEmpty() && arrayList[position].get(3).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_3, arrayList[position].get(3).getFrom());

                }
                if (!arrayList[position].get(3).getTo().isEmpty() && arrayList[position].get(3).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_3, arrayList[position].get(3).getTo());

                }

                if (!arrayList[position].get(3).getPeriod().isEmpty() && arrayList[position].get(3).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(3).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(3).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                if (!arrayList[position].get(4).getFrom().isEmpty() && arrayList[position].get(4).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_4, arrayList[position].get(4).getFrom());

                }
                if (!arrayList[position].get(4).getTo().isEmpty() && arrayList[position].get(4).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_4, arrayList[position].get(4).getTo());

                }

                if (!arrayList[position].get(4).getPeriod().isEmpty() && arrayList[position].get(4).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(4).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            Log.d(TAG, "str Matches String" + str);

                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(4).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }

                // Cell 5 fills startTime_5 and endTime_5; unlike in the six-cell row, it is not
                // used twice here.
                if (!arrayList[position].get(5).getFrom().isEmpty() && arrayList[position].get(5).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_5, arrayList[position].get(5).getFrom());

                }
                if (!arrayList[position].get(5).getTo().isEmpty() && arrayList[position].get(5).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_5, arrayList[position].get(5).getTo());

                }

                if (!arrayList[position].get(5).getPeriod().isEmpty() && arrayList[position].get(5).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(5).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(5).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            Log.d(TAG, "str Matches String" + str);

                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(5).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }
                // Cell 6 fills both the _6 and _7 slots, the last matching the row's seven cells.
                if (!arrayList[position].get(6).getFrom().isEmpty() && arrayList[position].get(6).getFrom()!=null) {

                    remoteViews.setTextViewText(R.id.startTime_6, arrayList[position].get(6).getFrom());
                    remoteViews.setTextViewText(R.id.startTime_7, arrayList[position].get(6).getFrom());


                }
                if (!arrayList[position].get(6).getTo().isEmpty() && arrayList[position].get(6).getTo()!=null) {

                    remoteViews.setTextViewText(R.id.endTime_6, arrayList[position].get(6).getTo());
                    remoteViews.setTextViewText(R.id.endTime_7, arrayList[position].get(6).getTo());

                }


                // This is the row's last period block, so its result stands. Example with
                // show_break "0": periods "5" on cells 0 to 5 and "Break" on cell 6 end with the
                // row hidden.
                if (!arrayList[position].get(6).getPeriod().isEmpty() && arrayList[position].get(6).getPeriod()!=null) {

                    if (show_break.equals("0")) {
                        String str = arrayList[position].get(6).getPeriod().substring(0, 1);
                        if (str.matches("-?(0|[1-9]\\d*)")) {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(6).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);
                        }
                        else {
                            remoteViews.setViewVisibility(R.id.weekview_layout, View.GONE);

                        }
                    }
                    else {
                        remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(6).getPeriod());
                        remoteViews.setViewVisibility(R.id.weekview_layout, View.VISIBLE);

                    }

                }



                // Titles go to subject_1 through subject_7 in cell order; cell 0's title is also
                // logged.
                if (arrayList[position].get(0).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_1,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    Log.d(TAG, "getsubject title 0" + arrayList[position].get(0).getSubjectTitle());

                    remoteViews.setTextViewText(R.id.subject_1, arrayList[position].get(0).getSubjectTitle());

                }
                if (arrayList[position].get(1).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_2,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_2, arrayList[position].get(1).getSubjectTitle());

                }
                if (arrayList[position].get(2).getSubjectTitle() == null) {
                    remoteViews.setTextViewText(R.id.subject_3,"");
                    int color = Integer.parseInt("#FFFFFF");
                } else {
                    remoteViews.setTextViewText(R.id.subject_3, arrayList[position].get(2).getSubjectTitle());

                }

                if(arrayList[position].get(3).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_4,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_4, arrayList[position].get(3).getSubjectTitle());
                }
                if(arrayList[position].get(4).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_5,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_5, arrayList[position].get(4).getSubjectTitle());
                }
                if(arrayList[position].get(5).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_6,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_6, arrayList[position].get(5).getSubjectTitle());
                }

                // Only this branch writes subject_7.
                if(arrayList[position].get(6).getSubjectTitle() == null){
                    remoteViews.setTextViewText(R.id.subject_7,"");
                }
                else {
                    remoteViews.setTextViewText(R.id.subject_7, arrayList[position].get(6).getSubjectTitle());
                }

                // Backgrounds: cells 0 to 6 colour monday_layout to sunday_layout in order, with
                // cell 3 under the INTERVAL rule; each needs a colour that Color.parseColor
                // accepts.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.monday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.tuesday_layout, "setBackgroundColor", 0);

                }
                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.wednesday_layout, "setBackgroundColor", 0);

                }


                // Applies the same INTERVAL rule for cell 3: a title of exactly "INTERVAL" gives a
                // white thursday_layout.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null) {
                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL")) {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor("#FFFFFF"));
                    }
                    else {
                        remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }

                }
                else {
                    remoteViews.setInt(R.id.thursday_layout, "setBackgroundColor", 0);

                }

                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null) {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.friday_layout, "setBackgroundColor", 0);

                }

                // Cell 5 colours saturday_layout, leaving sunday_layout to cell 6.
                if (!arrayList[position].get(5).getSubjectColor().isEmpty() && arrayList[position].get(5).getSubjectColor()!=null) {

                        remoteViews.setInt(R.id.saturday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(5).getSubjectColor()));


                }
                else {
                    remoteViews.setInt(R.id.saturday_layout, "setBackgroundColor", 0);

                }
                // Only the seven-cell row colours sunday_layout, taking the colour from cell 6.
                if (!arrayList[position].get(6).getSubjectColor().isEmpty() && arrayList[position].get(6).getSubjectColor()!=null) {

                        remoteViews.setInt(R.id.sunday_layout, "setBackgroundColor", Color.parseColor(arrayList[position].get(6).getSubjectColor()));

                }
                else {
                    remoteViews.setInt(R.id.sunday_layout, "setBackgroundColor", 0);

                }
            }
        }



        // Returned whether or not a branch ran; for unmatched sizes no slot has been set.
        return remoteViews;
    }

    /**
     * Returning null makes the host use its default loading view while a row is being built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Every row comes from time_wise_layout_widget, hence a single view type; a branch that used a
     * different layout would need this count raised.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * The item id is the row index. Since hasStableIds returns false, the host does not rely on
     * these ids to keep rows matched across reloads.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Reloads all row data. It reads the timetable id, fetches that timetable's stored layout and,
     * when one exists, parses its JSON into periodsListStr, arrayList, the flat list and
     * show_break. When the DAO returns nothing, every field keeps its previous value. Parse errors
     * are caught and printed, keeping whatever was stored before the failure.
     */
    private void updateWidgetListView() {
        Log.d(TAG , "UpdateWidetListView"+timeTableID);
        // The id is stored in the "timetable" preferences under "timetable_id", and is 0 when
        // absent.
        SharedPreferences Timetable_id = context.getSharedPreferences("timetable", Context.MODE_PRIVATE);
       timeTableID= Timetable_id.getInt("timetable_id", 0);
        Log.d(TAG , "UpdateWidetListView"+timeTableID);
        // This is a synchronous query, allowed on the calling thread by the builder option in the
        // constructor; it returns null when no layout row exists for the id.
        TableLayouts tableLayouts = database.getTableLayoutDao().getTableLayouts(timeTableID);
        JSONObject objJs;
        if (tableLayouts != null) {
            // New empty lists are made before parsing, so a failure part-way leaves partly filled
            // lists rather than the previous ones.
            daysList = new ArrayList<>();
            periodsList = new ArrayList<>();
            periodsListStr = new ArrayList<>();
            periodsList = new ArrayList<>();
            fromList = new ArrayList<>();
            toList = new ArrayList<>();
            // The flat list is replaced on every reload, whereas arrayList slots are overwritten
            // only by index.
            listOfWeekViewTableLayout = new ArrayList<>();
            try {
                // getTableValues holds the whole timetable as one JSON object. The shape read
                // below is {"days":[...], "periods_list":["1","2"],
                // "periods":{"data":{"'1'":[cell, ...], "'2'":[...]}}, "settings":{...,
                // "show_break":"0"}}.
                objJs = new JSONObject(tableLayouts.getTableValues());
                // getJSONArray throws JSONException when "days" is missing or not an array. The
                // outer catch then ends the reload before periods_list is read, leaving
                // periodsListStr empty and the widget at 0 rows.
                JSONArray jsonArray = objJs.getJSONArray("days");
                if (jsonArray.length() >= 1) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                       daysList.add(jsonArray.get(i).toString());

                    }
                }
                // Row labels in display order. Each label also names its row's key in data, and
                // the number of labels is the row count.
                JSONArray object = objJs.getJSONArray("periods_list");
                for (int i = 0; i < object.length(); i++) {
                    Log.d(TAG, " objJs " + object.toString());
                    periodsListStr.add(object.get(i).toString());

                }

                // Inner handler: a failure in periods or settings is caught here after
                // periodsListStr is complete, so the row count stays right while the rows from the
                // failure onward get no new cells.
                try {

                    JSONObject periodsArr = objJs.getJSONObject("periods");
                    // The number of keys in dataArr, not the length of periods_list, sets how many
                    // rows are parsed; each pass takes the label at the same index. Example:
                    // periods_list ["1","2"] looks up "'1'" for row 0 and "'2'" for row 1. With
                    // more keys than labels, object.get throws at the first missing index and
                    // parsing ends there.
                    JSONObject dataArr = periodsArr.getJSONObject("data");
                    // period keys in "data" are wrapped in single quotes
                    for (int i1 = 0; i1 < dataArr.length(); i1++) {
                        Log.d(TAG, " dataArr " + dataArr.toString());
                        // Throws when a quoted label isn't a key in data; parsing then stops at
                        // this row, with earlier rows already stored.
                        JSONArray ja_data = dataArr.getJSONArray("'"+object.get(i1).toString()+"'");
                        // A new list replaces the row's slot before cells are added, so a reload
                        // replaces a row's cells rather than appending to them.
                        arrayList[i1]= new ArrayList<>();

                        // Cells keep the JSON array's order. getViewAt maps cell k to the k-th day
                        // slot, so the array order decides which column an entry fills.
                        for (int i = 0; i < ja_data.length(); i++) {
                            JSONObject jsonObject2 = ja_data.getJSONObject(i);

                            // Every key read here must be present: getString throws JSONException
                            // for a missing one, which stops the parse at this cell with earlier
                            // cells and rows already stored.
                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                            weekViewTablePojo.setPeriod(jsonObject2.getString("period"));
                            weekViewTablePojo.setSubjectTitle(jsonObject2.getString("subject_title"));
                            weekViewTablePojo.setTo(jsonObject2.getString("to"));
                            weekViewTablePojo.setFrom(jsonObject2.getString("from"));
                            weekViewTablePojo.setRoom(jsonObject2.getString("room"));
                            weekViewTablePojo.setTeacherName(jsonObject2.getString("teacher_name"));
                            weekViewTablePojo.setSubjectShortTitle(jsonObject2.getString("subject_shorttitle"));
                            weekViewTablePojo.setSubjectColor(jsonObject2.getString("subject_color"));
                            // The same pojo goes into the row's list and into the flat list, so
                            // both refer to the same objects.
                            arrayList[i1].add(weekViewTablePojo);

                            listOfWeekViewTableLayout.add(weekViewTablePojo);

                        }
                        // Settings are read inside the row loop, so they are parsed once per row
                        // with the same result each time. A missing settings key throws and stops
                        // the loop after the current row's cells are stored, before show_break is
                        // set on that pass.
                        JSONObject setobj = objJs.getJSONObject("settings");
                        // Of the settings read here, only show_break leaves this method, through
                        // the field that getViewAt reads; settingsPojo is a local.
                        SettingsPojo settingsPojo = new SettingsPojo();
                        setobj.getString("title");
                        settingsPojo.setTitle(setobj.getString("title"));
                        settingsPojo.setColor(setobj.getString("color"));
                        settingsPojo.setDividingLineTransparency(setobj.getString("dividingLineTransparency"));
                        settingsPojo.setShowEndTime(setobj.getString("show_end_time"));
                        settingsPojo.setShowStartTime(setobj.getString("show_start_time"));
                        settingsPojo.setTextSize(setobj.getString("text_size"));
                        settingsPojo.setWallpaper(setobj.getString("wallpaper"));
                        settingsPojo.setShowInClassBox(setobj.getString("show_in_classbox"));
                        settingsPojo.setDayTimecolor(setobj.getString("dayTimecolor"));
                        settingsPojo.setClassTimeColor(setobj.getString("classTimecolor"));
                        settingsPojo.setShowdividingLine(setobj.getString("showdividingLine"));
                        settingsPojo.setClassBoxTextSize(setobj.getString("classBoxTextSize"));
                        settingsPojo.setDayTimeTextSize(setobj.getString("dayTimeTextSize"));
                        settingsPojo.setIsbreak(setobj.getString("show_break"));
                        show_break = setobj.getString("show_break");
                        settingsPojo.setShowInClassBox(setobj.getString("show_in_classbox"));

                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
