/*
 * Supplies the rows of a home-screen collection widget that shows a timetable as a week grid, with
 * one list row per period and one column slot per day. updateWidgetListView reads the chosen
 * timetable id from preferences and loads that table's JSON through Room. It fills the per-period
 * cell lists in arrayList, the period labels, and the static colour and break settings that
 * getCount and getViewAt read afterwards. A refresh of the widget's collection runs that parse
 * through onDataSetChanged, and getViewAt can also rerun it when a preference flag says so.
 * getViewAt then chooses a branch by how many cells a row holds and fills that many day slots from
 * the left.
 */
package com.elratra.timetable;

import android.appwidget.AppWidgetManager;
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
 * The static fields below are shared by every instance of this factory in the process, so two
 * widgets showing different tables draw with whichever colours and day settings were stored last.
 */
public class WeekViewFinalRemoteFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Raw classTimecolor setting, kept without a fallback. Only the three-cell branch reads it, to
     * tint the start-time background, and an empty value skips that tint.
     */
    private static String periodsColor;
    /**
     * Text colour for the start time, end time and period number, taken from dayTimecolor on each
     * parse with a fixed fallback when that setting is empty. It stays null until a parse reaches
     * the settings, and getViewAt checks for that before using it.
     */
    private static String daytimecolor;
    /**
     * Text colour for slots that show a subject, from classTimecolor with a fixed fallback.
     * getViewAt passes it straight to Color.parseColor for each titled cell, so after a parse it
     * must be a colour string that method can read, such as a hash and six hex digits.
     */
    private static String classtimecolor;
    /**
     * First-day abbreviation, reloaded from the daylist preferences under the key getString on
     * every getViewAt call. The visibility blocks act only when it equals one of the seven
     * three-letter names, and a null or other value leaves every slot's visibility untouched.
     */
    private static String day;
    /**
     * Number of days the timetable shows, reloaded from the day_list preference on each getViewAt
     * call with 0 as the default. The visibility block of a branch runs only when this equals the
     * row's cell count.
     */
    private static int daylist_size;
    /**
     * Used to open the three preference files, to build the Room database and to supply the
     * package name for each RemoteViews.
     */
    private Context context = null;
    /**
     * Widget id from the launching intent. In this class it is only logged, so every widget served
     * here reads the same timetable_id preference.
     */
    private int appWidgetId;
    /**
     * Last widgetUpdate value read in getViewAt. The starting yes is replaced on the first call,
     * and any value other than yes, including null when the key is missing, skips the reparse.
     */
    private static String widggetupdate="yes";
    private static String TAG="WidgetRemoteViewFinal";
    /**
     * Id of the timetable row to load, read again from preferences at the start of each parse; it
     * falls back to 0 when the timetable_id key is missing.
     */
    private int timeTableID=0;
    List<WeekViewTablePojo> periodsList;
    /**
     * Period labels from periods_list in JSON order. Label i names the row stored at arrayList[i],
     * so list position and array index line up.
     */
    List<String> periodsListStr;
    List<String> daysList;
    List<String> fromList;
    List<String> toList;
    /**
     * Raw show_break setting as a string. When it is the string 0, getViewAt hides rows whose
     * period label does not start with a digit. It stays null until a parse reaches the settings,
     * and getViewAt calls equals on it for every row whose period label is non-empty.
     */
    private String show_break;
    private List<String> widgetList=new ArrayList<>();

    List<WeekViewTablePojo> secondPeriodList;

    // Rows of the week view, one list of cells per period
    ArrayList<WeekViewTablePojo>[] arrayList=new ArrayList[1000];

    /**
     * Flat list of every parsed cell across all periods, rebuilt on each parse and cleared in
     * onDestroy. getViewAt reads its cells from arrayList instead.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout=null;

    /**
     * Room handle opened in the constructor and closed in onDestroy. DAO calls through it run
     * synchronously on whichever thread calls updateWidgetListView.
     */
    AppDatabase database;


    /**
     * Stores the context and widget id, then builds a Room database over the file named timetable.
     * allowMainThreadQueries turns off Room's check against queries on the main thread, so the
     * synchronous table lookup in updateWidgetListView does not throw on that check whichever
     * thread getViewAt or onDataSetChanged runs on.
     */
    public WeekViewFinalRemoteFactory(Context context, Intent intent) {
        this.context = context;

        // EXTRA_APPWIDGET_ID is the framework's extra for the widget id. The INVALID_APPWIDGET_ID
        // default lets construction go on when the intent lacks it.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        Log.d("AppWidgetId",String.valueOf(appWidgetId));
        // Each factory builds its own database instance over the same file, which is why onDestroy
        // closes it.
        database= Room.databaseBuilder(
                context, AppDatabase.class,
                "timetable")
                .allowMainThreadQueries().build();
    }

    /**
     * Nothing is loaded here. Rows first appear after onDataSetChanged, or after getViewAt
     * reparses because of the widgetUpdate flag.
     */
    @Override
    public void onCreate() {
        Log.d(TAG,"onCreate");
    }

    /**
     * Runs a full reparse when the widget's collection is refreshed. The host asks for getCount
     * and the row views after this returns, so the rows, labels and settings it builds are in
     * place before drawing.
     */
    @Override
    public void onDataSetChanged() {
        Log.d(TAG,"onDataSetChanged");
        updateWidgetListView();
    }

    /**
     * The flat list exists only after a parse found a table, hence the null check. The static
     * colour fields and the rows in arrayList are not cleared here.
     */
    @Override
    public void onDestroy() {
        if (listOfWeekViewTableLayout!=null)
        {
            listOfWeekViewTableLayout.clear();
        }
        database.close();
    }

    /**
     * Returns one row per entry in "periods_list". periodsListStr is assigned only once
     * updateWidgetListView finds a table, and until then no rows are reported.
     */
    @Override
    public int getCount() {
        return periodsListStr==null ? 0 : periodsListStr.size();
    }

    /**
     * Returning null lets the host show its default loading view while rows are being built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Builds the view for the period at this position. It may first reparse the table, then
     * reloads the day count and first day from preferences. It fills as many day slots as the row
     * has cells, taking the times and period label from the first cell. A position whose row was
     * never filled, or a row with no cells or more than seven, comes back with at most the time
     * colours set.
     */
    @Override
    public RemoteViews getViewAt(int position) {

        // A new RemoteViews is made for every row, so only the properties set below differ from
        // the layout's defaults. A slot whose visibility block did not run keeps the visibility it
        // has in the XML.
        RemoteViews remoteViews= new RemoteViews(context.getPackageName(), R.layout.weekview_final_layout);

        SharedPreferences sharedPreferences1=context.getSharedPreferences("weekviewWidget",Context.MODE_PRIVATE);

         // When the app has stored yes under widgetUpdate, each row request reparses the whole
         // table before drawing. Nothing here resets the flag, so while it stays yes a list of
         // eight rows triggers eight parses on top of the one from onDataSetChanged.
         widggetupdate=sharedPreferences1.getString("widgetUpdate",null);

        Log.d(TAG,"widgetUpdate"+widggetupdate);

        if ("yes".equals(widggetupdate))
        {
            updateWidgetListView();
        }


        // The daylist preferences give the visible day count and the first day's abbreviation.
        // Their defaults of 0 and null make every visibility block below skip, leaving all slots
        // as the layout defines them.
        SharedPreferences sharedPreferences=context.getSharedPreferences("daylist",Context.MODE_PRIVATE);

        daylist_size=sharedPreferences.getInt("day_list",0);

        day=sharedPreferences.getString("getString",null);

        // Logs the row's cell count, or 0 for a slot that no parse has filled.
        Log.d(TAG,"Widget Subject "+(arrayList[position]==null ? 0 : arrayList[position].size()));


        // arrayList slots are filled only for the indexes the parse loop reached, so any other
        // position is still null and skips straight to the return.
        if (arrayList[position]!=null)
        {
            // One colour is used for the start time, the end time and the period number.
            // Color.parseColor throws IllegalArgumentException on text it cannot read, so the
            // stored dayTimecolor must be a valid colour string.
            if (daytimecolor!=null && !daytimecolor.isEmpty())
            {
                Log.d(TAG,"DayTimeColor not null"+daytimecolor);

                remoteViews.setTextColor(R.id.start_time,Color.parseColor(daytimecolor));
                remoteViews.setTextColor(R.id.end_time,Color.parseColor(daytimecolor));
                remoteViews.setTextColor(R.id.periods_no,Color.parseColor(daytimecolor));
            }


            // A one-cell row uses only the first slot, monday_txt. Slots are filled from the left
            // by position, not matched to the weekday names in their ids.
            if (arrayList[position].size()==1)
            {
                // Visibility changes only when the stored day count equals the row's cell count.
                // For example, daylist_size 3 with a one-cell row leaves all seven slots at their
                // layout visibility while cell 0 is still written into the first slot.
                if (daylist_size==1)
                {
                    if (day!=null)
                    {
                        // Each of the seven names gives the same result in this branch: first slot
                        // visible and the other six GONE. The abbreviation only has to be one of
                        // the seven for the block to act, and any other string changes nothing.
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt,View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // The start and end times come from the first cell of the row, and times in later
                // cells are not read. An empty time leaves the layout's own text in place.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // The period label goes to periods_no. When breaks are hidden, the label also
                // decides whether the row's weekview_layout is shown at all.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        // With show_break equal to 0, only the label's first character is tested
                        // against the integer pattern. Label 3 gives the character 3, which
                        // matches, so the label is shown and the row made visible. A label
                        // starting with a letter fails and the row is set GONE. So does one
                        // starting with a minus sign, since a lone minus has no digit after it.
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            // Any show_break value other than 0 shows the label and the row,
                            // whatever the label holds.
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }



                // A null title leaves the slot blank. Otherwise the slot gets two lines, the title
                // and then the room, drawn in classtimecolor.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#8000000");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }



                // A non-empty subject colour becomes the slot background. With no colour the
                // background is set to 0, which as an ARGB int is fully transparent, so the slot
                // shows through rather than keeping a colour.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }



            }
            else if (arrayList[position].size()==2)
            {

                // Two-cell row. As in the header, the columns are positional slots: whatever the
                // first day, the first two columns show and the others are hidden.
                if (daylist_size==2)
                {
                    if (day!=null)
                    {
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // As in every branch, only cell 0 supplies the times, so both slots of a two-cell
                // row share the period's start and end.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        // Same break rule as the one-cell row: when show_break is 0, a label whose
                        // first character is not a digit hides the whole row.
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }

                // Cell 0 fills the first slot and cell 1 the second. A null title blanks only that
                // slot's text and leaves its text colour as the layout has it.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    // Text is the subject title, a newline, then the room. String concatenation
                    // turns a null room into the text null.
                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle()+"\n"+arrayList[position].get(1).getRoom());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                // Backgrounds are set per cell after the texts. Each cell falls back to
                // transparent on its own, so one coloured and one uncoloured cell can sit side by
                // side.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                // Cell 1's colour, when present, must also be readable by Color.parseColor, or the
                // call throws before the view is returned.
                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }




            }
            else  if (arrayList[position].size()==3)
            {

                // Three-cell row. The first three columns show, whatever the first day.
                if (daylist_size==3)
                {
                    if (day!=null)
                    {
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // The three-cell branch also writes the start time here. Unlike the other branches
                // it then tints the start-time background from periodsColor.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());

                        // periodsColor is the raw classTimecolor value without the fallback used
                        // for classtimecolor, so this check keeps an empty setting away from
                        // Color.parseColor.
                        if (periodsColor!=null && !periodsColor.isEmpty())
                        {
                            remoteViews.setInt(R.id.start_time, "setBackgroundColor", Color.parseColor(periodsColor));

                        }



                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // Period label and break handling follow the same first-character rule as the
                // shorter rows.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }


                // Three cells fill the first three slots in order. For example cells titled Math,
                // Art and Gym land in monday_txt, tuesday_txt and wednesday_txt, whatever first
                // day is stored.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    Log.d(TAG,"getsubject title 1"+arrayList[position].get(1).getSubjectTitle());
                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle()+"\n"+arrayList[position].get(1).getRoom());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(2).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.wednesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.wednesday_txt,arrayList[position].get(2).getSubjectTitle()+"\n"+arrayList[position].get(2).getRoom());

                    remoteViews.setTextColor(R.id.wednesday_txt,Color.parseColor(classtimecolor));
                }

                // Each of the three cells gets its own background, its subject colour or
                // transparent, so an empty cell in the middle stays uncoloured.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", 0);
                }

            }
            else if (arrayList[position].size()==4)
            {

                // Four-cell row. The first four columns show, whatever the first day.
                if (daylist_size==4)
                {
                    if (day!=null)
                    {
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // Four-cell rows take their times from cell 0 alone, like the other branches.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // When show_break is 0, a label beginning with a non-digit removes the row from
                // view. Otherwise the label is shown as given.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }

                // Cells 0 to 3 fill the first four slots, ending at thursday_txt, and the three
                // slots after it are hidden by the visibility block when it runs.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle()+"\n"+arrayList[position].get(1).getRoom());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(2).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.wednesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.wednesday_txt,arrayList[position].get(2).getSubjectTitle()+"\n"+arrayList[position].get(2).getRoom());

                    remoteViews.setTextColor(R.id.wednesday_txt,Color.parseColor(classtimecolor));
                }

                // For the fourth cell, a null title only empties the text. No text colour is set,
                // so the layout's colour applies.
                if (arrayList[position].get(3).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.thursday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.thursday_txt,arrayList[position].get(3).getSubjectTitle()+"\n"+arrayList[position].get(3).getRoom());

                    remoteViews.setTextColor(R.id.thursday_txt,Color.parseColor(classtimecolor));


                }



                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", 0);
                }


                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null)
                {

                    // From four cells upward, the fourth slot has one extra rule. A cell titled
                    // exactly INTERVAL that also has a colour gets a fixed background instead of
                    // its subject colour. The test is case-sensitive, so a title of interval or
                    // Interval keeps its own colour.
                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL"))
                    {
                        int white = Color.parseColor("#FFFFFF");


                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", white);
                    }
                    else
                    {
                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }


                }
                else
                {
                    // A fourth cell without a colour is made transparent, whatever its title.
                    remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", 0 );
                }

            }
            else if (arrayList[position].size()==5)
            {

                View view3 = LayoutInflater.from(context).inflate(R.layout.week_view_final_widget, null);


                LinearLayout monday_txt = view3.findViewById(R.id.monday_txt);
                LinearLayout tuesday_txt = view3.findViewById(R.id.tuesday_txt);
                LinearLayout wednesday_txt = view3.findViewById(R.id.wednesday_txt);
                LinearLayout thursday_txt = view3.findViewById(R.id.thursday_txt);
                LinearLayout friday_txt = view3.findViewById(R.id.friday_txt);
                LinearLayout saturday_txt = view3.findViewById(R.id.saturday_txt);


                remoteViews.setEmptyView(R.id.monday_txt,R.id.saturday_txt);

                // Five-cell row. The first five columns show, whatever the first day.
                if (daylist_size==5)
                {
                    // When the day count is 5 and the day is a known abbreviation, the first five
                    // slots are made visible and saturday_txt and sunday_txt GONE.
                    if (day!=null)
                    {
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.GONE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // The start time again comes from the first cell; an empty value leaves the layout
                // text.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // The break rule hides the row when show_break is 0 and the label's first
                // character is not a digit, as in the other branches.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }

                // Cells 0 to 4 map to the first five slots in order, each showing its title and
                // room or staying blank when the title is null.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle()+"\n"+arrayList[position].get(1).getRoom());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(2).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.wednesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.wednesday_txt,arrayList[position].get(2).getSubjectTitle()+"\n"+arrayList[position].get(2).getRoom());

                    remoteViews.setTextColor(R.id.wednesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(3).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.thursday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.thursday_txt,arrayList[position].get(3).getSubjectTitle()+"\n"+arrayList[position].get(3).getRoom());

                    remoteViews.setTextColor(R.id.thursday_txt,Color.parseColor(classtimecolor));


                }

                // The fifth cell fills friday_txt, the last slot a five-cell row uses.
                if (arrayList[position].get(4).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.friday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.friday_txt,arrayList[position].get(4).getSubjectTitle()+"\n"+arrayList[position].get(4).getRoom());

                    remoteViews.setTextColor(R.id.friday_txt,Color.parseColor(classtimecolor));


                }

                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", 0);
                }


                // The INTERVAL override applies to the fourth cell here too, and only to that
                // cell. An INTERVAL title in any other position keeps its subject colour.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null)
                {

                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL"))
                    {
                        int white = Color.parseColor("#FFFFFF");


                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", white);
                    }
                    else
                    {
                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }


                }
                else
                {
                    remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor",0);
                }

                // The fifth cell's background follows the common rule: its colour when present,
                // transparent otherwise.
                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", 0);
                }



            }
            else if (arrayList[position].size()==6)
            {


                // Six-cell row. The last column is the hidden one, whatever the first day.
                if (daylist_size==6)
                {
                    // For a six-cell row with a matching day count, every known first day yields
                    // six visible slots and sunday_txt GONE.
                    if (day!=null)
                    {
                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.GONE);
                        }
                    }
                }

                // Times are read only from cell 0, so the six cells of a row share one start and
                // end.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // When show_break is 0, a label such as 4 keeps the row visible, while a label
                // starting with a letter sets weekview_layout GONE.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }

                // Cells 0 to 5 fill the first six slots, titles joined with rooms on a second line
                // as in the shorter rows.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle()+"\n"+arrayList[position].get(0).getRoom());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle()+"\n"+arrayList[position].get(1).getRoom());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(2).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.wednesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.wednesday_txt,arrayList[position].get(2).getSubjectTitle()+"\n"+arrayList[position].get(2).getRoom());

                    remoteViews.setTextColor(R.id.wednesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(3).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.thursday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.thursday_txt,arrayList[position].get(3).getSubjectTitle()+"\n"+arrayList[position].get(3).getRoom());

                    remoteViews.setTextColor(R.id.thursday_txt,Color.parseColor(classtimecolor));


                }

                if (arrayList[position].get(4).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.friday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.friday_txt,arrayList[position].get(4).getSubjectTitle()+"\n"+arrayList[position].get(4).getRoom());

                    remoteViews.setTextColor(R.id.friday_txt,Color.parseColor(classtimecolor));


                }

                // The sixth cell fills saturday_txt. sunday_txt is left hidden when the visibility
                // block ran.
                if (arrayList[position].get(5).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.saturday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.saturday_txt,arrayList[position].get(5).getSubjectTitle()+"\n"+arrayList[position].get(5).getRoom());

                    remoteViews.setTextColor(R.id.saturday_txt,Color.parseColor(classtimecolor));


                }

                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", 0);
                }


                // The fourth cell once more takes the fixed background when its title is INTERVAL
                // and it has a colour.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null)
                {

                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL"))
                    {
                        int white = Color.parseColor("#FFFFFF");

                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", white);
                    }
                    else
                    {
                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }


                }
                else
                {
                    remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", 0);
                }

                // The sixth cell's background is its subject colour, or transparent when it has
                // none.
                if (!arrayList[position].get(5).getSubjectColor().isEmpty() && arrayList[position].get(5).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.saturday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(5).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.saturday_txt, "setBackgroundColor", 0);
                }


            }
            else if (arrayList[position].size()==7)
            {


                Log.d(TAG," Array List Size 7 ");

                Log.d(TAG,"Day List Size "+daylist_size);
                // A seven-cell row with a day count of 7 and a known first day makes all seven
                // slots visible, the only branch that shows sunday_txt.
                if (daylist_size==7)
                {


                    if (day!=null)
                    {

                        if (day.equals("Mon"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Tue"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Wed"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Thu"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Fri"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Sat"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                        else if (day.equals("Sun"))
                        {
                            remoteViews.setViewVisibility(R.id.monday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.tuesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.wednesday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.thursday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.friday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.saturday_txt, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.sunday_txt, View.VISIBLE);
                        }
                    }
                }

                // Start and end times still come from cell 0 alone.
                if (!arrayList[position].get(0).getFrom().isEmpty())
                {
                    if (arrayList[position].get(0).getFrom()!=null)
                    {
                        remoteViews.setTextViewText(R.id.start_time, arrayList[position].get(0).getFrom());
                    }
                }

                if (!arrayList[position].get(0).getTo().isEmpty())
                {
                    if (arrayList[position].get(0).getTo()!=null)
                    {
                        remoteViews.setTextViewText(R.id.end_time, arrayList[position].get(0).getTo());
                    }
                }

                // The first-character break test applies unchanged to seven-cell rows.
                if (!arrayList[position].get(0).getPeriod().isEmpty())
                {
                    if (arrayList[position].get(0).getPeriod()!=null)
                    {
                        if (show_break.equals("0"))
                        {
                            String str= arrayList[position].get(0).getPeriod().substring(0,1);
                            if(str.matches("-?(0|[1-9]\\d*)"))
                            {
                                Log.d(TAG,"str Matches Integer"+str);
                                remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);

                            }else
                            {
                                remoteViews.setViewVisibility(R.id.weekview_layout,View.GONE);
                            }
                        }
                        else
                        {
                            remoteViews.setTextViewText(R.id.periods_no, arrayList[position].get(0).getPeriod());
                            remoteViews.setViewVisibility(R.id.weekview_layout,View.VISIBLE);
                        }
                    }
                }

                // Unlike the shorter rows, seven-cell rows put only the subject title in each slot
                // and leave the room out.
                if (arrayList[position].get(0).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.monday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");

                }
                else
                {

                    remoteViews.setTextViewText(R.id.monday_txt,arrayList[position].get(0).getSubjectTitle());

                    remoteViews.setTextColor(R.id.monday_txt,Color.parseColor(classtimecolor));
                }

                // Cell 1 fills tuesday_txt with its title alone, or blanks it when the title is
                // null.
                if (arrayList[position].get(1).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.tuesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.tuesday_txt,arrayList[position].get(1).getSubjectTitle());

                    remoteViews.setTextColor(R.id.tuesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(2).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.wednesday_txt,"");

                    int white = Integer.parseInt("#FFFFFF");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.wednesday_txt,arrayList[position].get(2).getSubjectTitle());

                    remoteViews.setTextColor(R.id.wednesday_txt,Color.parseColor(classtimecolor));
                }

                if (arrayList[position].get(3).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.thursday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.thursday_txt,arrayList[position].get(3).getSubjectTitle());

                    remoteViews.setTextColor(R.id.thursday_txt,Color.parseColor(classtimecolor));


                }

                // Cells 4, 5 and 6 fill friday_txt, saturday_txt and sunday_txt in turn, each with
                // its title only.
                if (arrayList[position].get(4).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.friday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.friday_txt,arrayList[position].get(4).getSubjectTitle());

                    remoteViews.setTextColor(R.id.friday_txt,Color.parseColor(classtimecolor));


                }

                if (arrayList[position].get(5).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.saturday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.saturday_txt,arrayList[position].get(5).getSubjectTitle());

                    remoteViews.setTextColor(R.id.saturday_txt,Color.parseColor(classtimecolor));


                }

                if (arrayList[position].get(6).getSubjectTitle()==null)
                {


                    remoteViews.setTextViewText(R.id.sunday_txt,"");


                }
                else
                {

                    remoteViews.setTextViewText(R.id.sunday_txt,arrayList[position].get(6).getSubjectTitle());

                    remoteViews.setTextColor(R.id.sunday_txt,Color.parseColor(classtimecolor));


                }

                // Each of the seven cells sets its own background, its subject colour or
                // transparent, in slot order.
                if (!arrayList[position].get(0).getSubjectColor().isEmpty() && arrayList[position].get(0).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(0).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.monday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(1).getSubjectColor().isEmpty() && arrayList[position].get(1).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(1).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.tuesday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(2).getSubjectColor().isEmpty() && arrayList[position].get(2).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(2).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.wednesday_txt, "setBackgroundColor", 0);
                }


                // The INTERVAL rule for the fourth cell is the same in seven-cell rows.
                if (!arrayList[position].get(3).getSubjectColor().isEmpty() && arrayList[position].get(3).getSubjectColor()!=null)
                {

                    if (arrayList[position].get(3).getSubjectTitle().equals("INTERVAL"))
                    {
                        int white = Color.parseColor("#FFFFFF");

                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", white);
                    }
                    else
                    {
                        remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(3).getSubjectColor()));
                    }


                }
                else
                {
                    remoteViews.setInt(R.id.thursday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(4).getSubjectColor().isEmpty() && arrayList[position].get(4).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(4).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.friday_txt, "setBackgroundColor", 0);
                }

                if (!arrayList[position].get(5).getSubjectColor().isEmpty() && arrayList[position].get(5).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.saturday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(5).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.saturday_txt, "setBackgroundColor", 0);
                }

                // The seventh cell's colour goes to sunday_txt, the one slot only this branch
                // writes.
                if (!arrayList[position].get(6).getSubjectColor().isEmpty() && arrayList[position].get(6).getSubjectColor()!=null)
                {

                    remoteViews.setInt(R.id.sunday_txt, "setBackgroundColor", Color.parseColor(arrayList[position].get(6).getSubjectColor()));


                }
                else
                {
                    remoteViews.setInt(R.id.sunday_txt, "setBackgroundColor", 0);
                }



            }
            else {
                // Rows with zero cells, or with more than seven, end up here. They are returned
                // with only the time colours applied, if those were set.
                Log.d(TAG," Size Not Present in arrayList[1]");
            }

        }


        // The same RemoteViews object is returned whether or not a branch ran, so the host gets a
        // non-null view for each position.
        return remoteViews;
    }

    /**
     * Every row uses the one weekview_final_layout, so a single view type is reported.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Positions serve as ids. hasStableIds reports false because a reparse can put a different
     * period at the same position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Reloads the chosen timetable and rebuilds the parsed state. Labels go into periodsListStr,
     * cells into arrayList by period index, and colour and break settings into the static and
     * instance fields. When no table row exists for the id, nothing is reset and the earlier data
     * stays in use.
     */
    private void updateWidgetListView()
    {
        Log.d(TAG,"UpdateWidetListView"+timeTableID);
        // The timetable preferences hold the id of the chosen table; without a stored id, 0 is
        // looked up.
        SharedPreferences sharedPreferences = context.getSharedPreferences("timetable",Context.MODE_PRIVATE);

        timeTableID = sharedPreferences.getInt("timetable_id",0);




        // A synchronous Room query returning a single object. It yields null when no row has this
        // id, which skips the whole rebuild.
        TableLayouts table=database.getTableLayoutDao().getTableLayouts(timeTableID);

        Log.d(TAG,"UpdateWidetListView"+timeTableID);

        // Only a found table resets the lists, so a lookup that returns null keeps the previous
        // labels and rows on screen.
        if (table!=null)
        {



            // New lists on each parse keep labels from an earlier table from piling up. arrayList
            // itself is not reset, and its slots are replaced only for the indexes the loop below
            // reaches.
            daysList = new ArrayList<>();
            periodsList = new ArrayList<>();
            periodsListStr = new ArrayList<>();
            periodsList=new ArrayList<>();
            fromList=new ArrayList<>();
            toList=new ArrayList<>();

            // Rebuilt each time so onDestroy clears only the cells of the latest parse.
            listOfWeekViewTableLayout=new ArrayList<>();

            try {

                // Expected shape: a "days" array, a "periods_list" array of labels, a "periods"
                // object whose "data" maps each quoted label to its cell array, and a "settings"
                // object. A missing key throws JSONException, which is caught below, and
                // the rows parsed before it are dropped.
                JSONObject tableObject1=new JSONObject(table.getTableValues());




                JSONArray daysArray1 = tableObject1.getJSONArray("days");


                // Day names are copied as strings in JSON order; an empty days array adds nothing.
                if (daysArray1.length()>=1)
                {
                    for (int i = 0; i <daysArray1.length() ; i++) {


                        daysList.add(daysArray1.get(i).toString());

                    }
                }


                JSONArray periodsArray1 = tableObject1.getJSONArray("periods_list");

                // Labels keep their JSON order, so label i becomes list position i and is the key
                // used for row i below.
                for (int i=0; i<periodsArray1.length(); i++)
                {
                    periodsListStr.add(periodsArray1.get(i).toString());
                }

                JSONObject periodsObject1 = tableObject1.getJSONObject("periods");



                // The data object maps each quoted label to the array of that period's cells, one
                // per day.
                JSONObject object1 = periodsObject1.getJSONObject("data");




                // The loop count is the number of keys in data, while each key is found by index
                // in periods_list. Labels 1 and 2 with data keys '1' and '2' fill arrayList[0] and
                // arrayList[1]. If data holds more keys than there are labels, periodsArray1.get
                // throws JSONException and the catch clears the labels.
                for(int i=0; i<object1.length(); i++)
                {

                    // Period keys in "data" are wrapped in single quotes
                    JSONArray jsonArray1 = object1.getJSONArray("'" + periodsArray1.get(i).toString() + "'");

                    // A new list replaces the slot for each period, so cells from an earlier parse
                    // at that index are dropped.
                    arrayList[i]=new ArrayList<>();

                    Log.d(TAG," jsonArray "+jsonArray1.toString());
                    for (int j=0; j<jsonArray1.length(); j++)
                    {

                        // Each cell must carry all eight string keys read below. getString throws
                        // JSONException when one is missing, which ends the parse and leads to the
                        // catch.
                        JSONObject jsonObject2=jsonArray1.getJSONObject(j);

                        WeekViewTablePojo elem=new WeekViewTablePojo();

                        elem.setPeriod(jsonObject2.getString("period"));
                        elem.setSubjectTitle(jsonObject2.getString("subject_title"));
                        elem.setTo(jsonObject2.getString("to"));
                        elem.setFrom(jsonObject2.getString("from"));
                        elem.setRoom(jsonObject2.getString("room"));
                        elem.setTeacherName(jsonObject2.getString("teacher_name"));
                        elem.setSubjectShortTitle(jsonObject2.getString("subject_shorttitle"));
                        elem.setSubjectColor(jsonObject2.getString("subject_color"));

                        // The same cell object goes into both the row list and the flat list.
                        arrayList[i].add(elem);
                        listOfWeekViewTableLayout.add(elem);


                    }

                    // Settings are read inside the period loop, so they are parsed again for each
                    // period and each pass stores the same values. With an empty data object the
                    // loop never runs, and the colours and show_break keep whatever an earlier
                    // parse left.
                    JSONObject settingsJsonObject = tableObject1.getJSONObject("settings");
                    SettingsPojo settingsElem=new SettingsPojo();
                    String title=settingsJsonObject.getString("title");
                    settingsElem.setTitle(settingsJsonObject.getString("title"));
                    settingsElem.setColor(settingsJsonObject.getString("color"));
                    settingsElem.setDividingLineTransparency(settingsJsonObject.getString("dividingLineTransparency"));
                    settingsElem.setShowEndTime(settingsJsonObject.getString("show_end_time"));
                    settingsElem.setShowStartTime(settingsJsonObject.getString("show_start_time"));
                    settingsElem.setTextSize(settingsJsonObject.getString("text_size"));
                    settingsElem.setWallpaper(settingsJsonObject.getString("wallpaper"));
                    settingsElem.setShowInClassBox(settingsJsonObject.getString("show_in_classbox"));
                    settingsElem.setDayTimecolor(settingsJsonObject.getString("dayTimecolor"));
                    settingsElem.setClassTimeColor(settingsJsonObject.getString("classTimecolor"));

                    Log.d(TAG," DayTime Color Come From Backend "+settingsJsonObject.getString("dayTimecolor"));
                    Log.d(TAG," ClassTime Color Come From Backend "+settingsJsonObject.getString("classTimecolor"));


                    // An empty dayTimecolor falls back to a fixed colour, so the Color.parseColor
                    // calls in getViewAt get a non-empty value after a parse.
                    if (!settingsJsonObject.getString("dayTimecolor").isEmpty() && settingsJsonObject.getString("dayTimecolor")!=null)
                    {
                        daytimecolor=settingsJsonObject.getString("dayTimecolor");
                    }
                    else
                    {
                        daytimecolor="#19b2f4";
                    }

                    // classTimecolor gets the same treatment with its own fixed fallback, since
                    // getViewAt parses it for every titled cell.
                    if (!settingsJsonObject.getString("classTimecolor").isEmpty() && settingsJsonObject.getString("classTimecolor")!=null)
                    {
                        classtimecolor=settingsJsonObject.getString("classTimecolor");
                    }
                    else
                    {
                        classtimecolor="#FFFFFF";
                    }
                    // Every settings key read here must exist. For example, a table without
                    // classBoxTextSize throws at this point, and the catch clears the labels even
                    // though all of that period's cells parsed.
                    settingsElem.setShowdividingLine(settingsJsonObject.getString("showdividingLine"));
                    settingsElem.setClassBoxTextSize(settingsJsonObject.getString("classBoxTextSize"));
                    settingsElem.setDayTimeTextSize(settingsJsonObject.getString("dayTimeTextSize"));

                    // periodsColor keeps the raw value with no fallback, so it can be empty while
                    // classtimecolor holds the fallback.
                    periodsColor=settingsJsonObject.getString("classTimecolor");

                    settingsElem.setIsbreak(settingsJsonObject.getString("show_break"));
                    // show_break is kept as the raw string, and getViewAt compares it with the
                    // string 0.
                    show_break=settingsJsonObject.getString("show_break");
                    settingsElem.setShowInClassBox(settingsJsonObject.getString("show_in_classbox"));
                }


            } catch (JSONException e) {
                // Parse errors are printed. The widget then shows no rows.
                e.printStackTrace();
                // Clearing the labels makes getCount return 0, so no rows are drawn. arrayList and
                // the colour fields may still hold values from this parse or an earlier one.
                periodsListStr.clear();

            }
            catch (Exception b)
            {
                b.printStackTrace();
                // Other runtime failures get the same handling: trace printed, labels cleared. One
                // example is a period past the thousandth indexing beyond arrayList's 1000 slots.
                periodsListStr.clear();
            }
        }
    }
}
