/*
 * Shows the numbered periods of the chosen timetable as checkable rows with an editable room, and
 * records which rows the current subject uses on Sunday. onCreateView opens the Room database,
 * reads the timetable and subject ids from SharedPreferences and calls dataGetFromDB. That method
 * builds the list of week days, keeps the numeric periods with their start and end times, and
 * attaches an Adapter. Each row's check box and room field write per-position keys to the "Sunday"
 * preferences and can delete this subject's stored Sunday detail. The fragment and its inner
 * Adapter share positionsIDS, editPeriodsSet, roomSet and idsList.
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

public class Sunday extends Fragment {
    /**
     * Preferences file "Sunday". It holds per-row keys suffixed with the row position (startTime_,
     * endTime_, room_, periods_, pid_), plus the position set under "positions_count" and the most
     * recent row's values.
     */
    SharedPreferences sunday;
    private static String TAG = "TuesdayFrg";
    List<String> TimeList;
    private List<data> dataList = new ArrayList<>();
    List<String> periodsList = null;
    List<String> periodsListStr;
    List<String> fromList = null;
    List<String> toList = null;
    private RecyclerView recyclerView;
    private Adapter mAdapter;
    List<String> daysList;
    List<String> Localdays;
    List<String> sTimeList;
    AppDatabase database;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    List<WeekViewTablePojo> secondPeriodList;
    /**
     * The set read from "positions_count". It is only read and copied into positionsIDS, so the
     * set returned by getStringSet is never changed in place.
     */
    HashSet<String> hashSet;
    List<InsertSubjectDetailsPojo> subdetails;
    /**
     * Row positions, stored as decimal strings, whose check box is currently on. After each change
     * it is written back under "positions_count".
     */
    HashSet<String> positionsIDS;
    /**
     * roomSet, editPeriodsSet and idsList are parallel: index i of each describes the same stored
     * Sunday detail of the current subject, so entries must be added and removed together.
     */
    List<String> roomSet;
    List<String> fullList;
    List<BreakPojo> breakList;
    /**
     * Both ids stay 0 when the preferences hold nothing. A zero timeTableID skips loading rows
     * entirely.
     */
    int timeTableID = 0;
    int subjectID = 0;
    int p_id = 0;
    List<Integer> idsList;
    List<String> editPeriodsSet;
    List<InsertSubjectDetailsPojo> daydetailList;
    /**
     * Set by the Adapter constructor to every Sunday detail of the timetable, whatever its
     * subject. The add-mode check in onBindViewHolder reads it.
     */
    List<InsertSubjectDetailsPojo> periodsDetails;
    SharedPreferences periodsIDs;


    /**
     * Runs every setup step on the calling thread. Rows bind during a later layout pass, so
     * positionsIDS, editPeriodsSet, roomSet and idsList are filled below before onBindViewHolder
     * reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.activity_sunday, container, false);
        positionsIDS = new HashSet<>();
        // allowMainThreadQueries lets every DAO call in this file run on the UI thread, including
        // the calls inside the click and check listeners.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();
        recyclerView = view.findViewById(R.id.sunrview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        sunday = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
        // May be null when nothing has been stored yet; the copy loop below checks for that.
        hashSet = (HashSet<String>) sunday.getStringSet("positions_count", null);
        subdetails = new ArrayList<>();
        idsList = new ArrayList<>();

        // A stored value of 0 means no subject, so the field keeps its default of 0.
        if (sunday.getInt("s_id", 0) != 0) {
            subjectID = sunday.getInt("s_id", 0);
        }
        if (sunday.getInt("p_id", 0) != 0) {
            p_id = sunday.getInt("p_id", 0);
        }
        SharedPreferences timetable = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = timetable.getInt("timetable_id", 0);
        // dataGetFromDB needs the database and recyclerView, so it must run after both are set up
        // above.
        if (timeTableID != 0) {
            dataGetFromDB(timeTableID);
        } else {
            Log.d(TAG, "Subject Id is null");
        }

        // Copying into a set this fragment owns lets the listeners add and remove positions
        // without changing the instance SharedPreferences handed back.
        if (hashSet != null) {
            for (String value : hashSet) {
                positionsIDS.add(value);
            }
        }
        editPeriodsSet = new ArrayList<>();
        roomSet = new ArrayList<>();
        // These are the existing Sunday details of the current subject in this timetable. Their
        // periods, rooms and ids fill the three parallel lists so rows can be pre-checked when
        // they bind.
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID, "Sunday", timeTableID);

        if (subdetails != null) {
            for (int l = 0; l < subdetails.size(); l++) {
                idsList.add(subdetails.get(l).getId());
                editPeriodsSet.add(subdetails.get(l).getPeriod());

                roomSet.add(subdetails.get(l).getRoom());
            }
        }

        return view;
    }

    /**
     * Closes the database opened in onCreateView. A new view opens a fresh instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Drops one period from the three parallel lists at the same index so they stay aligned. For
     * example, with editPeriodsSet ["1","3"], roomSet ["A","B"] and idsList [10,12], removing "3"
     * leaves ["1"], ["A"] and [10]. A period that is not present changes nothing.
     */
    private void removeEditPeriod(String period) {
        int index = editPeriodsSet.indexOf(period);
        if (index >= 0) {
            editPeriodsSet.remove(index);
            roomSet.remove(index);
            // index is a primitive int, so List.remove(int) removes by position rather than
            // searching for an Integer value.
            idsList.remove(index);
        }
    }

    /**
     * Loads everything the list needs for timetable id and attaches a new Adapter. When no
     * settings row exists for that id, no adapter is set and the list stays empty.
     */
    public void dataGetFromDB(int id) {

        Log.d(TAG, " No Internet Connections");
        // Every list is replaced on each call, so repeated calls never append to old data.
        daysList = new ArrayList<>();
        periodsList = new ArrayList<>();
        periodsListStr = new ArrayList<>();
        TimeList = new ArrayList<>();
        sTimeList = new ArrayList<>();
        periodsList = new ArrayList<>();
        fromList = new ArrayList<>();
        toList = new ArrayList<>();
        Localdays = new ArrayList<>();
        fullList = new ArrayList<>();
        breakList = new ArrayList<>();
        daydetailList = new ArrayList<>();
        String[] days;
        Log.d(TAG, "Weekview TimeTableID" + id);
        // The timetable's settings give the first and last day of the week used to build
        // Localdays.
        SettingsInsertPojo settings = database.getSettingDao().fetchOneSettingbyTableID(id);
        if (settings != null) {

            // Each start/end pair walks forward from the start day and wraps past Sunday to reach
            // the end day. For example, start Friday and end Tuesday gives Fri, Sat, Sun, Mon, Tue
            // (5 days). When start and end are the same day, the list holds that one day.
            if (settings.getWeek_start().equals("Monday")) {
                if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }

                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }

                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }

            } else if (settings.getWeek_start().equals("Tuesday")) {
                if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }

                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }

            } else if (settings.getWeek_start().equals("Wednesday")) {
                if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Thursday")) {

                if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }

            } else if (settings.getWeek_start().equals("Friday")) {
                if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Saturday")) {
                if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Sunday")) {

                if (settings.getWeek_end().equals("Sunday")) {
                    days = new String[]{"Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    days = new String[]{"Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    days = new String[]{"Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            // Stores how many days the week has and the label of its first day in the "daylist"
            // preferences.
            SharedPreferences preferences = getActivity().getSharedPreferences("daylist", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("day_list", Localdays.size());
            // get(0) expects the branches above to have added at least one day.
            editor.putString("getString", Localdays.get(0));
            editor.commit();

            // collect the numbered periods with their start and end times
            List<StartAndEndTime> s = database.getStartAndEndTime().getAllStartAndTime(id);
            if (s.size() > 0) {
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();
                for (StartAndEndTime p : s) {
                    // Only labels made entirely of digits become rows. For example, "3" is kept
                    // with its start and end times, while a label with any letter is skipped. This
                    // keeps fullList, sTimeList and TimeList the same length and index-aligned.
                    if (p.getPeriod().matches("\\d+")) {
                        fullList.add(p.getPeriod());
                        TimeList.add(p.getEndTime());
                        sTimeList.add(p.getStartTime());
                    } else {
                        Log.d(TAG, "s.getPeriods contains ");
                    }
                }
            }

            // All Sunday details of the timetable, for every subject. The Adapter keeps them for
            // its add-mode check.
            if (id != 0) {
                daydetailList = new ArrayList<>();
                daydetailList = database.getSubjectDao().getSubjectListDaywise(id, "Sunday");
            }
            // The argument order sets the row text: fullList fills the period label, sTimeList the
            // start time and TimeList the end time.
            mAdapter = new Adapter(fullList, sTimeList, TimeList, daydetailList);

            recyclerView.setAdapter(mAdapter);
        }

    }


    /**
     * Binds one row per numeric period and keeps the fragment's shared state and the "Sunday"
     * preferences in step with each row's check box and room text.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        private List<String> dataList;
        private List<String> fromList;
        private List<String> toList;
        SettingsPojo settingsPojo;

        /**
         * The period detail list goes to the outer fragment's periodsDetails rather than to the
         * adapter, which already uses the name dataList for the period labels.
         */
        public Adapter(List<String> dataList, List<String> fromList, List<String> toList, List<InsertSubjectDetailsPojo> periodsList) {
            Sunday.this.periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            Sunday.this.periodsDetails = periodsList;
        }


        @Override
        public Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Giving every position its own view type means RecyclerView only reuses a holder for the
         * same position. Listeners and state set on a holder therefore never move to another
         * period.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Fills the row's text, then restores its checked state from positionsIDS and
         * editPeriodsSet, and only then attaches the check listener. Because of that order, the
         * restoring setChecked calls on a first bind neither write preferences nor delete rows.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // dataList, fromList and toList share indexes, so one position reads the period, its
            // start time and its end time together.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));
            holder.et.setClickable(true);

            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same check the check listener makes. When a detail of another
                    // subject already holds this period on Sunday, no dialog opens and the row is
                    // unchecked.
                    String s = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Sunday");
                    int sub_id = database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Sunday");

                    if (s != null && sub_id != subjectID) {
                        Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);

                    } else {
                        // The dialog edits this row's room text and starts with the current value.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable, so the button is the only way to close the dialog.
                        dialog.setCancelable(false);
                        Button btn = dialog.findViewById(R.id.permission);
                        final EditText interval_title = dialog.findViewById(R.id.interval_title);
                        interval_title.setText(holder.et.getText().toString());
                        // If the row was checked, unchecking it runs the check listener, which
                        // clears this row's preference entries. The button later checks it again
                        // so the listener stores the edited room.
                        holder.cb.setChecked(false);
                        // The new text is set before setChecked(true), so the listener's checked
                        // path reads and saves the edited room.
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        dialog.show();
                    }
                }
            });


            // The "add" flag in the "addsubject" preferences switches on hiding of periods that
            // already have a Sunday detail.
            final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
            String add = null;
            if (sharedPreferences.getString("add", null) != null) {
                add = sharedPreferences.getString("add", null);
            }
            // A row whose period equals the period of any entry in periodsDetails gets its
            // full_layout hidden; otherwise the card is shown.
            if ("add".equals(add) && periodsDetails != null) {
                for (String p : dataList) {
                    for (InsertSubjectDetailsPojo s : periodsDetails) {
                        if (dataList.get(position).equals(s.getPeriod())) {
                            holder.fLayout.setVisibility(View.GONE);
                        } else {
                            holder.cv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // On a holder's first bind the check listener is not attached yet. The setChecked
            // calls in this block and the next restore state without writing preferences or
            // touching the database. Entries in positionsIDS were written as
            // String.valueOf(position), so parseInt maps them back to rows; a non-numeric entry
            // would throw NumberFormatException.
            if (positionsIDS != null) {
                // A stored room_ value replaces the row's room text, which may be null when the
                // key was never written.
                for (String p : positionsIDS) {
                    if (position == Integer.parseInt(p)) {
                        holder.et.setText(sunday.getString("room_" + p, null));
                        holder.cb.setChecked(true);
                    }
                }
            }

            // Pre-checks rows for periods this subject already has on Sunday. count tracks the
            // index into the parallel roomSet and idsList. For example, with editPeriodsSet
            // ["2","5"], roomSet ["R1","R2"] and idsList [7,9], the row for period "5" matches at
            // count 1 and gets room "R2" and pid_ 9.
            if (editPeriodsSet != null) {
                int count = 0;
                for (String s : editPeriodsSet) {
                    if (dataList.get(position).equals(s)) {
                        holder.cb.setChecked(true);
                        positionsIDS.add(String.valueOf(position));
                        if (roomSet != null) {
                            List<String> localRoomSet = new ArrayList<>(roomSet);
                            holder.et.setText(roomSet.get(count));
                            // Writes the same per-position keys as the checked path of the
                            // listener. Here pid_ receives the stored detail's id, while the
                            // listener writes 0.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                            editor.putString("startTime_" + position, holder.tv2.getText().toString());
                            editor.putString("endTime_" + position, holder.tv3.getText().toString());
                            editor.putString("room_" + position, holder.et.getText().toString());
                            editor.putString("room1", holder.et.getText().toString());
                            editor.putString("startTime", holder.tv2.getText().toString());
                            editor.putString("endTime", holder.tv3.getText().toString());
                            editor.putInt("position", position);
                            editor.putString("periods_" + position, holder.tv1.getText().toString());
                            editor.putStringSet("positions_count", positionsIDS);
                            editor.putInt("pid_" + position, idsList.get(count));
                            editor.commit();
                        }
                    }
                    // count advances on every element, matched or not, so it always equals the
                    // current index in editPeriodsSet.
                    count = count + 1;
                }
            }

            // Runs on every change of the box, whether from the user or from setChecked calls made
            // after this bind. It checks the database first for a Sunday detail already on this
            // period.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The query results are used as follows: a non-null s means some detail holds
                    // this period on Sunday, and sub_id tells whose it is.
                    String s = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Sunday");
                    int sub_id = database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Sunday");
                    // When the period is taken, the row is cleared whatever the click did. If
                    // another subject owns it, a toast is shown. This subject's own detail for the
                    // period, if any, is deleted, and the box ends unchecked.
                    if (s != null) {
                        if (sub_id == subjectID) {
                            Log.d(TAG, "lkjgoiajrephkpe");
                        } else {
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        }
                        // The cleared keys are set to "" and pid_ to 0, rather than removed.
                        // rposition and rperiod record which row and period were dropped.
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                        editor.putString("startTime_" + position, "");
                        editor.putString("endTime_" + position, "");
                        editor.putString("room_" + position, "");
                        editor.putString("room1", "");
                        editor.putString("periods_" + position, "");
                        editor.putInt("position", position);
                        editor.putInt("rposition", position);
                        editor.putString("rperiod", holder.tv1.getText().toString());
                        editor.putInt("pid_" + position, 0);
                        editor.putStringSet("positions_count", positionsIDS);
                        editor.commit();
                        // Keeps the parallel lists in step with the cleared row, so a later rebind
                        // does not check it again.
                        removeEditPeriod(holder.tv1.getText().toString());
                        InsertSubjectDetailsPojo pojo = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Sunday");
                        if (pojo != null) {
                            database.getSubjectDao().deletefromadapter(pojo.getId());
                        }
                        // When the box was on, this change fires the listener again with isChecked
                        // false. The period is then queried again, and the unchecked path below
                        // runs if the detail was just deleted.
                        holder.cb.setChecked(false);
                    } else {

                        // The period is free, so turning the box on records the row's times, room
                        // and period under its position. pid_ 0 marks it as having no stored
                        // detail id.
                        if (isChecked == true) {
                            // The current room text is copied into the hint, so it stays visible
                            // if the field is later cleared.
                            holder.et.setHint(holder.et.getText().toString());
                            positionsIDS.add(String.valueOf(position));
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                            editor.putString("startTime_" + position, holder.tv2.getText().toString());
                            editor.putString("endTime_" + position, holder.tv3.getText().toString());
                            editor.putString("room_" + position, holder.et.getText().toString());
                            editor.putString("periods_" + position, holder.tv1.getText().toString());
                            editor.putString("room1", holder.et.getText().toString());
                            editor.putString("startTime", holder.tv2.getText().toString());
                            editor.putString("endTime", holder.tv3.getText().toString());
                            editor.putInt("pid_" + position, 0);
                            editor.putInt("position", position);
                            editor.putStringSet("positions_count", positionsIDS);
                            editor.commit();

                        } else {
                            // Turning the box off clears the same keys as the branch above and
                            // records the dropped row in rposition and rperiod. It then removes
                            // the period from the parallel lists and deletes this subject's Sunday
                            // detail for it if one exists.
                            positionsIDS.remove(String.valueOf(position));
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                            editor.putString("startTime_" + position, "");
                            editor.putString("endTime_" + position, "");
                            editor.putString("room_" + position, "");
                            editor.putString("room1", "");
                            editor.putString("periods_" + position, "");
                            editor.putInt("position", position);
                            editor.putInt("rposition", position);
                            editor.putString("rperiod", holder.tv1.getText().toString());
                            editor.putInt("pid_" + position, 0);
                            editor.putStringSet("positions_count", positionsIDS);
                            editor.commit();
                            removeEditPeriod(holder.tv1.getText().toString());
                            InsertSubjectDetailsPojo pojo = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Sunday");
                            if (pojo != null) {
                                database.getSubjectDao().deletefromadapter(pojo.getId());
                            }

                        }
                    }
                }
            });


        }

        /**
         * One row for each numeric period kept by dataGetFromDB, so an empty period list shows
         * nothing.
         */
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds a row's views. tv1 shows the period, tv2 the start time, tv3 the end time, and et
         * the room.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1, tv2, tv3, tv4;
            CardView cv;
            LinearLayout fLayout;
            CheckBox cb;
            public EditText et;

            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.tv1);
                tv2 = view.findViewById((R.id.tv2));
                tv3 = view.findViewById(R.id.tv3);
                tv4 = view.findViewById(R.id.tv4);
                cb = view.findViewById(R.id.cb);
                et = view.findViewById(R.id.et);
                // The font is loaded from the app's assets for every holder. Since each position
                // has its own view type, that means once per row created.
                Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(font);
                tv2.setTypeface(font);
                tv3.setTypeface(font);
                tv4.setTypeface(font);
                et.setTypeface(font);
                cv = view.findViewById(R.id.card_view);
                fLayout = view.findViewById(R.id.full_layout);
            }
        }
    }

}
