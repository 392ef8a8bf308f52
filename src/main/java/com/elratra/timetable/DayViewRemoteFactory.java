/*
 * Supplies the rows of a home-screen list widget that shows the timetable periods for one weekday.
 * updateWidgetListView fills listOfWeekViewTableLayout from the Room database. It takes the
 * weekday name from the "dayviewWidget" preferences and the timetable id from the "timetable"
 * preferences, then looks up the subject of each day slot. Each WeekViewTablePojo row joins the
 * slot fields (period, times, room) with the subject fields (title, teacher, colour). The host
 * calls onDataSetChanged to rebuild, then reads the shared list through getCount and getViewAt,
 * and getViewAt rebuilds again while the "widgetUpdate" preference is "yes". onDestroy empties the
 * list and closes the database opened in the constructor.
 */
package com.elratra.timetable;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.room.Room;

import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory that DayviewServices creates from the intent it is bound with; every callback below
 * reads or rebuilds the same row list.
 */
public class DayViewRemoteFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Log tag; it is static and not final, so all instances share it.
     */
    private static String TAG = "DayviewRemoteFactory";
    /**
     * Application context passed in by DayviewServices; used for the package name of the row
     * layout and for both preference files.
     */
    private Context context = null;
    private String show_break;

    private List<String> widgetList = new ArrayList<>();
    /**
     * Last value of the "widgetUpdate" preference seen by getViewAt. It is static, so every
     * factory instance in the process shares it, and the initial "yes" is overwritten before it is
     * ever tested.
     */
    private static String widgetUpdate = "yes";
    /**
     * Widget id from the intent extra, falling back to 0 when the extra is absent; here it is only
     * logged.
     */
    private int appWidgetId;
    /**
     * Room handle built in the constructor and closed in onDestroy. allowMainThreadQueries lets
     * the synchronous DAO calls made inside the factory callbacks run without Room rejecting them
     * for the calling thread.
     */
    AppDatabase database;
    /**
     * String extra "next_day" from the intent, null when the extra is absent.
     */
    private String next_day;

    List<String> daysList;
    List<WeekViewTablePojo> periodsList;
    List<String> periodsListStr;
    List<WeekViewTablePojo> secondPeriodList;
    List<String> fromList;
    List<String> toList;

    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];

    /**
     * Rows the widget shows, in the order getSubjectListDaywise returns the slots. A rebuild
     * replaces it with a new list rather than clearing it, so getCount and getViewAt always read
     * whichever list is current.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout = new ArrayList<>();

    /**
     * Copy of the "count" preference (default 0), re-read on every rebuild.
     */
    int count = 0;
    /**
     * Subject fetched most recently in the rebuild loop; it is reassigned for each slot.
     */
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();

    /**
     * Timetable whose slots are listed; taken from the "timetable_id" preference, with 0 when it
     * is unset.
     */
    private int timeTableID = 0;


    /**
     * Keeps the context, logs the widget id, stores next_day and opens the "timetable" database.
     * Every DAO call in this class goes through that one handle until onDestroy closes it.
     */
    public DayViewRemoteFactory(Context context, Intent intent) {
        this.context = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,0);
        Log.d("AppWidgetId",String.valueOf(appWidgetId));
        next_day = intent.getStringExtra("next_day");
        database = Room.databaseBuilder(context, AppDatabase.class, "timetable").allowMainThreadQueries().build();
    }

    /**
     * Does no setup here; the row list is first filled by onDataSetChanged, or by getViewAt when
     * the widgetUpdate flag is "yes".
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    /**
     * Called by the host when the collection is marked changed. It rebuilds the rows
     * synchronously, so the getCount that follows already sees the new size.
     */
    @Override
    public void onDataSetChanged() {

        Log.d(TAG, "onDataSetChanged");
        updateWidgetListView();
    }

    /**
     * Drops the rows and closes the database; no DAO call may run on this factory after this.
     */
    @Override
    public void onDestroy() {

        listOfWeekViewTableLayout.clear();
        database.close();

    }

    /**
     * Number of slots whose subject record was found. It is 0 before any rebuild, when the day has
     * no slots, and when the stored day name matches none of the seven names.
     */
    @Override
    public int getCount() {

        return listOfWeekViewTableLayout.size();
    }

    /**
     * Inflates widget_dayview_item for one position. When widgetUpdate is "yes" the whole list is
     * rebuilt first, so each row request re-queries the database while that flag stays set.
     * Positions past the end get a row with layout_to_hide gone.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        Log.d(TAG,"DayViewRemoteFactory");
        final RemoteViews rv = new RemoteViews(context.getPackageName(),R.layout.widget_dayview_item);
        SharedPreferences sharedPreferences = context.getSharedPreferences("dayviewWidget", Context.MODE_PRIVATE);
        widgetUpdate = sharedPreferences.getString("widgetUpdate",null);
        Log.d(TAG,"widgetUpdate" + widgetUpdate);
        // Comparing with the literal first keeps a missing preference (null) from throwing; null
        // simply skips the rebuild.
        if ("yes".equals(widgetUpdate)){
            updateWidgetListView();
        }
        // The rebuild just above can shrink the list below the size the host got from getCount.
        // For example, if getCount said 5 and the rebuild found only 3 subjects, position 4
        // returns a hidden row instead of throwing.
        if (position >= listOfWeekViewTableLayout.size()) {
            rv.setViewVisibility(R.id.layout_to_hide,View.GONE);
            return rv;
        }
        WeekViewTablePojo   dayviewpojo = listOfWeekViewTableLayout.get(position);
                Log.d(TAG,"Inside RemoteViews "+dayviewpojo.getSubjectTitle());


                 // Period, start, end and room come from the day slot, while title and teacher
                 // come from the subject record, as merged in updateWidgetListView.
                 rv.setTextViewText(R.id.subject_txt,dayviewpojo.getSubjectTitle());
                 rv.setTextViewText(R.id.snumber,dayviewpojo.getPeriod());
                 rv.setTextViewText(R.id.start_time,dayviewpojo.getFrom());
                rv.setTextViewText(R.id.end_time,dayviewpojo.getTo());
                rv.setTextViewText(R.id.room_txt,dayviewpojo.getRoom());
                rv.setTextViewText(R.id.teacher_txt,dayviewpojo.getTeacherName());
                // A row with an empty title is collapsed, not removed, so it still counts in
                // getCount and keeps its position.
                if (dayviewpojo.getSubjectTitle().isEmpty()) {
                    Log.d(TAG, " Layout is hide  " + position + " " + dayviewpojo.getSubjectTitle().isEmpty());
                    rv.setViewVisibility(R.id.layout_to_hide,View.GONE);
                }
                // The colour is applied only when it is present. Color.parseColor accepts forms
                // such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for any
                // other text, so a stored value like "#FF5722" paints subject_bg_layout orange.
                if (dayviewpojo.getSubjectColor() != null
                        && !dayviewpojo.getSubjectColor().isEmpty()) {

                    rv.setInt(R.id.subject_bg_layout,
                            "setBackgroundColor",Color.parseColor(dayviewpojo.getSubjectColor()));
                }




        return rv;

    }

    /**
     * Returning null makes the host show its default loading view while rows are being built.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Every row uses the same widget_dayview_item layout, so there is one view type.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * The position doubles as the id; with hasStableIds false, the host does not match rows across
     * updates by id.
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
     * Reads "count" and "daytext" from "dayviewWidget" and the timetable id, then runs one of
     * seven branches that differ only in the day name given to getSubjectListDaywise. Each slot's
     * subject is fetched by id, and a slot with no subject record is skipped, so the rows can be
     * fewer than the slots. A "daytext" that is empty or not an exact, case-sensitive English day
     * name (for example "monday") matches no branch and leaves the previous rows unchanged.
     */
    private void updateWidgetListView() {


        SharedPreferences sharedPreferences = context.getSharedPreferences("dayviewWidget", Context.MODE_PRIVATE);
        count = sharedPreferences.getInt("count", 0);
        String dayOfWeek = sharedPreferences.getString("daytext", "");
        Log.d(TAG," DayOfWeek is "+ dayOfWeek);
        // The timetable id is re-read from the separate "timetable" preference file on every
        // rebuild, so a change of timetable shows up at the next rebuild.
        timeTableID = context.getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id",0);
        if (dayOfWeek.equals("Monday")){
            // Slots of the selected timetable for Monday; the other branches run the same query
            // with their own day name.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Monday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                // A new list is assigned instead of clearing the old one, so rows from a
                // previously shown day never mix with this day's rows.
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    // One subject query per slot; with N slots, a rebuild runs N + 1 queries.
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    // A slot whose subject id has no matching subject record produces no row.
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        // The local id is the subject record's own id, while the return subject id
                        // is copied from the slot.
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        // Rows are appended in slot order, which becomes the widget's row order.
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Monday is empty");

            }

        }
        else if (dayOfWeek.equals("Tuesday")){
            // Tuesday branch: same steps as Monday, with its own query day name.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Tuesday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Tuesday is empty");

            }

        }
        else if (dayOfWeek.equals("Wednesday")){
            // Wednesday branch: same steps as Monday.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Wednesday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Wednesday is empty");

            }

        }
        else if (dayOfWeek.equals("Thursday")){
            // Thursday branch: same steps as Monday.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Thursday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Thursday is empty");

            }

        }
        else if (dayOfWeek.equals("Friday")){
            // Friday branch: same steps as Monday.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Friday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Friday is empty");

            }

        }
        else if (dayOfWeek.equals("Saturday")){
            // Saturday branch: same steps as Monday.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Saturday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Saturday is empty");

            }

        }
        else if (dayOfWeek.equals("Sunday")){
            // Sunday branch, the last name checked; any other value of daytext falls through all
            // seven tests.
            List<InsertSubjectDetailsPojo> table_layouts = database.getSubjectDao().getSubjectListDaywise(this.timeTableID,"Sunday");
            Log.d(TAG,"getSettingValues" + table_layouts.size());
            if(table_layouts != null){
                daysList = new ArrayList<>();
                periodsList = new ArrayList<>();
                periodsListStr = new ArrayList<>();
                periodsList = new ArrayList<>();
                fromList = new ArrayList<>();
                toList = new ArrayList<>();
                listOfWeekViewTableLayout = new ArrayList<>();

                for(int i= 0;i< table_layouts.size();i++) {

                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().
                            getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {

                        WeekViewTablePojo     weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName() +","+ subjectpojo.getSubjectTitle()
                                +","+subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }



                }

            }else {
                Log.d(TAG," Sunday is empty");

            }

        }





    }
}
