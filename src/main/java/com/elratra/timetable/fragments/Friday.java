/*
 * Lists the numbered Friday periods of the active timetable as cards where the user ticks periods
 * and types a room for the subject being edited. Ticks are kept in the "Friday" preferences file,
 * and unticks also delete database rows. onCreateView opens the Room database, reads the subject
 * and timetable ids, calls dataGetFromDB to build the rows and attach the Adapter, then loads this
 * subject's saved Friday rows into three parallel lists. Rows bind only at the later layout pass,
 * after those lists are filled. positionsIDS, mirrored to the positions_count preference, is the
 * ticked state that every row reads and writes.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.elratra.timetable.pojo.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Friday extends Fragment {
    /**
     * Log tag used by every message written in this fragment and its adapter.
     */
    private static String TAG = "FridayFrg";
    private List<data> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private Adapter mAdapter;
    /**
     * friday is the preferences file named "Friday", which holds per-position tick data keyed by
     * adapter position, such as room_3 or pid_3, alongside keys for the last touched row.
     */
    SharedPreferences friday, periodsIDs;
    /**
     * Adapter positions of ticked rows, kept as decimal strings so the set can be saved as a
     * string set preference; onBindViewHolder parses them back with Integer.parseInt.
     */
    HashSet<String> positionsIDS;
    /**
     * The set returned by getStringSet; its entries are copied into positionsIDS because a set
     * returned by SharedPreferences must not be modified in place.
     */
    HashSet<String> hashSet;
    /**
     * Built with main-thread queries allowed, so every DAO call, including those inside click and
     * check listeners, runs synchronously on the UI thread.
     */
    AppDatabase database;
    /**
     * periodsDetails receives all Friday rows of the timetable through the Adapter constructor;
     * subdetails holds only the rows owned by the subject being edited.
     */
    List<InsertSubjectDetailsPojo> periodsDetails, subdetails;
    /**
     * editPeriodsSet and roomSet, together with idsList, are parallel lists: index i in each
     * describes the same saved row, so any removal must use one shared index for all three.
     */
    List<String> editPeriodsSet, roomSet, daysList, Localdays, sTimeList;
    /**
     * fullList, sTimeList and TimeList become the adapter's period labels, start times and end
     * times; one index across the three always refers to one period.
     */
    List<String> periodsList = null, periodsListStr, TimeList, fromList = null, toList = null, fullList;
    List<InsertSubjectDetailsPojo> daydetailList;
    List<Integer> idsList;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    /**
     * Zero means no timetable is selected; dataGetFromDB is then skipped and no adapter is set.
     */
    int timeTableID = 0;
    /**
     * Read from the p_id preference only when that value is nonzero; otherwise it stays 0.
     */
    int p_id;

    List<BreakPojo> breakList;

    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    /**
     * Subject being edited; stays 0 when the s_id preference is absent. Check and click handlers
     * compare it with the owner of a period to tell this subject's periods from those of other
     * subjects.
     */
    int subjectID = 0;
    List<WeekViewTablePojo> secondPeriodList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_friday, container, false);

        positionsIDS = new HashSet<>();
        // The database is named "timetable" and is rebuilt on each view creation, which pairs with
        // the close in onDestroyView.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();

        recyclerView = view.findViewById(R.id.frview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Disables nested scrolling so the list does not scroll on its own inside a scrolling
        // parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        friday = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
        // Null when no ticks have been saved yet; the copy into positionsIDS below checks for that
        // case.
        hashSet = (HashSet<String>) friday.getStringSet("positions_count", null);

        subdetails = new ArrayList<>();
        idsList = new ArrayList<>();
        // A stored 0 and a missing key read the same, so the guard only avoids reassigning the
        // default value.
        if (friday.getInt("s_id", 0) != 0) {
            subjectID = friday.getInt("s_id", 0);
        }
        if (friday.getInt("p_id", 0) != 0) {
            p_id = friday.getInt("p_id", 0);
        }

        SharedPreferences timetable = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // The timetable id lives in a separate "timetable" preferences file, not in the Friday
        // file.
        timeTableID = timetable.getInt("timetable_id", 0);
        Log.d(TAG, "Timetable is Friday frg " + timeTableID);

        // Without a timetable id no rows are built; the subject query below still runs with id 0.
        if (timeTableID != 0) {
            dataGetFromDB(timeTableID);
        } else {
            Log.d(TAG, "Subject Id is null");
        }


        // Restores ticks saved earlier so rows bound later come up checked.
        if (hashSet != null) {
            for (String s : hashSet) {
                positionsIDS.add(s);
            }
        }

        editPeriodsSet = new ArrayList<>();
        roomSet = new ArrayList<>();

        // Rows of this subject on Friday. For example periods "2" and "5" with rooms "A" and "B"
        // and row ids 11 and 14 give editPeriodsSet ["2","5"], roomSet ["A","B"] and idsList
        // [11,14], in the order the query returns them.
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID, "Friday", timeTableID);

        // Null-checked before copying; an empty result leaves all three parallel lists empty, so
        // no row is pre-ticked from the database.
        if (subdetails != null) {
            for (int i = 0; i < subdetails.size(); i++) {
                idsList.add(subdetails.get(i).getId());
                editPeriodsSet.add(subdetails.get(i).getPeriod());
                roomSet.add(subdetails.get(i).getRoom());
            }
        }


        return view;
    }
    /**
     * Reads the timetable's settings and period times, records the week's day range in
     * preferences, then builds the three period lists and attaches a new Adapter. Nothing is shown
     * when no settings row exists for the id.
     */
    public void dataGetFromDB(int timeTableID) {

        // Every list is replaced rather than cleared, so a repeat call starts empty and never
        // appends to rows from an earlier call.
        daysList = new ArrayList<>();
        periodsList = new ArrayList<String>();
        periodsListStr = new ArrayList<>();
        TimeList = new ArrayList<>();
        sTimeList = new ArrayList<>();
        periodsList = new ArrayList<String>();
        fromList = new ArrayList<String>();
        toList = new ArrayList<String>();
        Localdays = new ArrayList<>();
        fullList = new ArrayList<>();
        breakList = new ArrayList<>();
        daydetailList = new ArrayList<>();
        String[] days;

        SettingsInsertPojo TimeTableDatawithWeekDays = database.getSettingDao().fetchOneSettingbyTableID(timeTableID);
        // Without a settings row the method ends here, leaving the recycler without an adapter.
        if (TimeTableDatawithWeekDays != null) {
            // The day range runs from week_start through week_end in week order, wrapping past
            // Sunday. For example start Thursday and end Monday yield Thu, Fri, Sat, Sun, Mon,
            // five days; equal start and end yield a single day.
            if (TimeTableDatawithWeekDays.getWeek_start().equals("Monday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Tuesday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    // An end day just before the start, here Monday after Tuesday, yields all
                    // seven days with the range wrapping over the weekend.
                    days = new String[]{"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Wednesday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Thursday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Friday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Saturday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (TimeTableDatawithWeekDays.getWeek_start().equals("Sunday")) {
                if (TimeTableDatawithWeekDays.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Monday")) {
                    days = new String[]{"Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Friday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (TimeTableDatawithWeekDays.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            // Records the number of days under day_list and the first day's abbreviation under
            // getString in the "daylist" file; commit writes synchronously before the period times
            // are read.
            SharedPreferences list = getActivity().getSharedPreferences("daylist", Context.MODE_PRIVATE);
            SharedPreferences.Editor listEditor = list.edit();
            listEditor.putInt("day_list", Localdays.size());
            listEditor.putString("getString", Localdays.get(0));
            listEditor.commit();

            // Every start and end time row stored for this timetable, including rows whose period
            // label is not a number.
            List<StartAndEndTime> list_of_StartEndTime = database.getStartAndEndTime().getAllStartAndTime(timeTableID);
            Log.d(TAG, "GET ALL List Of Start Time " + list_of_StartEndTime.size());

            // When no rows exist the three lists keep the empty instances made at the top, so the
            // adapter gets zero rows.
            if(list_of_StartEndTime.size() > 0){
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();

                // only numeric periods get a row
                for (StartAndEndTime s : list_of_StartEndTime) {

                    // matches needs the whole label to be digits: "1" and "12" pass, while
                    // "Break", "1a" and "" do not. Skipped rows shift positions, so adapter
                    // position i is the i-th numeric period, not the i-th stored row.
                    if (s.getPeriod().matches("\\d+")) {
                        Log.d(TAG, "s.getPeriods contains string " + s.getPeriod());
                        fullList.add(s.getPeriod());
                        // End times go to TimeList and start times to sTimeList, added in the same
                        // step as the label so all three indexes stay aligned.
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());
                    } else {
                        Log.d(TAG, "s.getPeriods contains ");
                    }
                }
            }
            // Always holds when reached from onCreateView, which calls this method only for a
            // nonzero id.
            if (timeTableID != 0) {
                daydetailList = new ArrayList<>();
                // All subject rows on Friday for this timetable, whatever subject owns them; the
                // adapter uses them to hide taken periods in add mode.
                daydetailList = database.getSubjectDao().getSubjectListDaywise(timeTableID, "Friday");
            }

            // Argument order matters: the constructor's fromList receives start times and its
            // toList receives end times.
            mAdapter = new Adapter(fullList, sTimeList, TimeList, daydetailList);
            recyclerView.setAdapter(mAdapter);
        }
    }
    @Override
    public void onDestroyView() {
        // Closes the database built in onCreateView; each new view builds its own instance.
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Drops a period from the three parallel lists at one shared index so they stay aligned. For
     * editPeriodsSet ["2","5"], removing "5" removes index 1 from each list, so period 5 is no
     * longer pre-ticked on the next bind. An unknown period changes nothing.
     */
    private void removeEditPeriod(String period) {
        int index = editPeriodsSet.indexOf(period);
        if (index >= 0) {
            editPeriodsSet.remove(index);
            roomSet.remove(index);
            idsList.remove(index);
        }
    }

    /**
     * Binds one card per numeric period, showing its label and times, a room box and a tick box
     * whose changes update the Friday preferences and the database.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        SettingsPojo settingsPojo;
        private List<String> dataList;
        private List<String> fromList;
        private List<String> toList;

        /**
         * Returning the position makes every row a distinct view type, so a recycled holder is
         * only reused for the same position, and the listeners and visibility set while binding
         * stay with one period.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the card's label, start and end text views, the room box, the tick box and the
         * layouts whose visibility add mode changes.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1, tv2, tv3, tv4;
            public EditText et;
            CheckBox cb;
            CardView cv;

            LinearLayout fLayout;

            /**
             * Looks up the card's views and applies the font from assets to the text fields; the
             * font is loaded anew for every holder created.
             */
            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.tv1);
                tv2 = view.findViewById(R.id.tv2);
                tv3 = view.findViewById(R.id.tv3);
                tv4 = view.findViewById(R.id.tv4);
                cb = view.findViewById(R.id.cb);
                et = view.findViewById(R.id.et);
                Typeface font= Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(font);
                tv2.setTypeface(font);
                tv3.setTypeface(font);
                tv4.setTypeface(font);
                et.setTypeface(font);
                cv = view.findViewById(R.id.card_view);
                fLayout = view.findViewById(R.id.full_layout);
            }
        }

        /**
         * dd is stored in the fragment's periodsDetails, which onBindViewHolder reads, rather than
         * in a field of the adapter.
         */
        public Adapter(List<String> dataList, List<String> fromList, List<String> toList, List<InsertSubjectDetailsPojo> dd) {
            periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            Friday.this.periodsDetails = dd;
        }

        @Override
        public Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The three lists share indexes, so one position gives the label, start and end of one
            // period.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));
            // Tapping the room box opens the room dialog, unless another subject already holds
            // this period.
            holder.et.setClickable(true);
            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-null result means this period already has a subject on Friday. Editing
                    // another subject's period is refused and the box is cleared.
                    String editDeletePojo = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Friday");
                    // Both queries are needed: the first tells whether any subject holds the
                    // period and the second tells which one, so a period held by the subject being
                    // edited still opens the dialog.
                    if (editDeletePojo != null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Friday") != subjectID) {
                        Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);
                    } else {
                        // The dialog has no title, spans the screen width and cannot be cancelled,
                        // so only the OK button closes it.
                        Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        Button ok = dialog.findViewById(R.id.permission);
                        final EditText interval_title = dialog.findViewById(R.id.interval_title);
                        // Prefills the dialog with the room currently shown in the card.
                        interval_title.setText(holder.et.getText().toString());
                        // When the box was ticked, unticking here runs the check listener's untick
                        // path, which blanks this position's stored room. OK then sets the new
                        // text before re-ticking, so the tick path can store the new room.
                        holder.cb.setChecked(false);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses first, then copies the typed room into the card before
                                // the box is ticked again.
                                dialog.dismiss();
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        dialog.show();
                    }
                }
            });

            // The add flag comes from the "addsubject" file; when it is missing, addValue stays ""
            // and the hiding step below is skipped.
            SharedPreferences addSubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
            String addValue = "";
            if (addSubject.getString("add", null) != null) {
                addValue = addSubject.getString("add", null);
            }
            // In add mode, a row whose label equals the period of any Friday row in periodsDetails
            // has its whole layout hidden. For example if some subject holds period "3", the card
            // labelled "3" is gone.
            if (addValue.equals("add")) {
                if (periodsDetails != null) {
                    for (String s : dataList) {
                        for (InsertSubjectDetailsPojo i : periodsDetails) {
                            if ((dataList.get(position)).equals(i.getPeriod())) {
                                holder.fLayout.setVisibility(View.GONE);
                            } else {
                                holder.cv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // Restores ticks saved by position, taking the room from the room_<position> key. On a
            // holder's first bind no check listener is attached yet, so these calls write nothing
            // back.
            if (positionsIDS != null) {
                for (String s : positionsIDS) {
                    if (position == Integer.parseInt(s)) {
                        holder.et.setText(friday.getString("room_" + s, null));
                        holder.cb.setChecked(true);
                    }
                }
            }
            // i walks editPeriodsSet in step with roomSet and idsList. With editPeriodsSet
            // ["2","5"], roomSet ["A","B"] and idsList [11,14], the card labelled "5" matches at i
            // = 1 and gets room "B" and pid_<position> = 14.
            int i = 0;
            if (editPeriodsSet != null) {
                for (String s : editPeriodsSet) {
                    if ((dataList.get(position)).equals(s)) {
                        holder.cb.setChecked(true);
                        positionsIDS.add(String.valueOf(position));
                        if (roomSet != null) {
                            ArrayList<String> arrayList = new ArrayList<>(roomSet);
                            holder.et.setText(roomSet.get(i));
                            // Stores the per-position keys plus the unsuffixed room1, startTime,
                            // endTime and position keys for the last touched row; a nonzero pid
                            // marks an existing database row, while ticks made by hand store 0.
                            SharedPreferences.Editor x = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                            x.putString("startTime" + "_" + position, holder.tv2.getText().toString());
                            x.putString("endTime" + "_" + position, holder.tv3.getText().toString());
                            x.putString("room" + "_" + position, holder.et.getText().toString());
                            x.putString("room1", holder.et.getText().toString());
                            x.putString("startTime", holder.tv2.getText().toString());
                            x.putString("endTime", holder.tv3.getText().toString());
                            x.putInt("position", position);
                            x.putString("periods_" + position, holder.tv1.getText().toString());
                            x.putStringSet("positions_count", positionsIDS);
                            x.putInt("pid" + "_" + position, idsList.get(i));
                            x.commit();
                        }
                    }
                    i++;
                }
            }
            // Re-queries the database on every tick change, so the outcome depends on what is
            // stored at that moment, not on state captured at bind time.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    String subjectText = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Friday");
                    // The local subjectID is the period's owner and shadows the field, so the
                    // subject being edited is reached as Friday.this.subjectID.
                    int subjectID = database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Friday");
                    Log.d(TAG, "check SubjectText" + subjectText);
                    // Whenever some subject holds this period, the change is handled as an untick
                    // whatever b is: a foreign owner gets a toast, the position's stored keys are
                    // blanked, the period leaves the parallel lists and the box is forced off.
                    if (subjectText != null) {
                        if ((subjectID == Friday.this.subjectID)) {
                            Log.d(TAG, "lkjgoiajrephkpe");
                        } else {
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        }
                        // Removal uses the same decimal string form the set was filled with, so
                        // position 4 removes "4".
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor x = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                        x.putString("startTime" + "_" + position, "");
                        x.putString("endTime" + "_" + position, "");
                        x.putString("room" + "_" + position, "");
                        x.putString("room1", "");
                        x.putString("periods_" + position, "");
                        x.putInt("position", position);
                        // rposition and rperiod record the last position and period removed this
                        // way; only this branch writes them.
                        x.putInt("rposition", position);
                        x.putString("rperiod", holder.tv1.getText().toString());
                        x.putInt("pid" + "_" + position, 0);
                        x.putStringSet("positions_count", positionsIDS);
                        x.commit();
                        removeEditPeriod(holder.tv1.getText().toString());

                        InsertSubjectDetailsPojo subjectDetailsPojo;
                        // The lookup uses the subject being edited together with the period and
                        // day, and only a found row is passed to deletefromadapter.
                        subjectDetailsPojo = database.getSubjectDao().getsubdetailID(Friday.this.subjectID, holder.tv1.getText().toString(), "Friday");

                        if (subjectDetailsPojo != null) {
                            database.getSubjectDao().deletefromadapter(subjectDetailsPojo.getId());
                        }

                        // When the change was a tick, this reverses it and runs the listener once
                        // more with b false.
                        holder.cb.setChecked(false);
                    } else if (b) {
                        // The current room text is also shown as the box's hint.
                        holder.et.setHint(holder.et.getText().toString());
                        positionsIDS.add(String.valueOf(position));
                        SharedPreferences.Editor x = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                        x.putString("startTime" + "_" + position, holder.tv2.getText().toString());
                        x.putString("endTime" + "_" + position, holder.tv3.getText().toString());
                        x.putString("room" + "_" + position, holder.et.getText().toString());
                        x.putString("periods_" + position, holder.tv1.getText().toString());
                        x.putString("room1", holder.et.getText().toString());
                        x.putString("startTime", holder.tv2.getText().toString());
                        x.putString("endTime", holder.tv3.getText().toString());
                        x.putInt("pid" + "_" + position, 0);
                        x.putInt("position", position);
                        x.putStringSet("positions_count", positionsIDS);
                        x.commit();
                    } else {
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor x = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                        x.putString("startTime" + "_" + position, "");
                        x.putString("endTime" + "_" + position, "");
                        x.putString("room" + "_" + position, "");
                        x.putString("room1", "");
                        x.putString("periods_" + position, "");
                        x.putInt("position", position);
                        Log.d(TAG, "Remove Position is" + position);
                        x.putInt("pid" + "_" + position, 0);
                        x.putStringSet("positions_count", positionsIDS);
                        x.commit();
                        removeEditPeriod(holder.tv1.getText().toString());
                        InsertSubjectDetailsPojo subjectDetailsPojo;
                        subjectDetailsPojo = database.getSubjectDao().getsubdetailID(Friday.this.subjectID, holder.tv1.getText().toString(), "Friday");
                        if (subjectDetailsPojo != null) {
                            database.getSubjectDao().deletefromadapter(subjectDetailsPojo.getId());
                            Log.d(TAG, "Subject Detail Deleted successfully in Friday Adapter");
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
}
