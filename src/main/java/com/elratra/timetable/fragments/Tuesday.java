/*
 * Shows the Tuesday column of a timetable as a list of numbered periods, each with a start and end
 * time, a room field and a checkbox, and records which periods the current subject takes on
 * Tuesday. onCreateView opens the Room database and reads the timetable id and subject id from
 * shared preferences. It then lets dataGetFromDB build the adapter from the timetable settings and
 * period times, and loads the subject's existing Tuesday periods into three index-aligned lists.
 * While binding, the adapter restores checked rows from the "Tuesday" preferences and from those
 * lists, and each checkbox change writes per-position keys such as room_N, periods_N and pid_N,
 * plus the positions_count set, back to "Tuesday". Turning a row off, or toggling a period that
 * already has a subject, can also delete the current subject's database detail for that period.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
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

import static android.content.Context.MODE_PRIVATE;

/**
 * Keeps its state in fields shared by the fragment and its inner adapter: the adapter's listeners
 * read timeTableID, subjectID, positionsIDS and the edit lists directly, so these must be set
 * before any row is bound.
 */
public class Tuesday extends Fragment {
    private static String TAG = "TuesdayFrg";
    private RecyclerView recyclerView;
    private List<data> dataList = new ArrayList<>();
    private Adapter mAdapter;
    List<String> periodsList = null;
    List<String> daysList, periodsListStr;
    /**
     * Preferences file "Tuesday", read here for the saved position set and ids; the adapter writes
     * to the same file through new editors on each change.
     */
    SharedPreferences tuesday;

    AppDatabase database;
    /**
     * The positions_count set as returned by getStringSet, or null when it was never written; it
     * is only copied, because a set returned by SharedPreferences must not be modified.
     */
    HashSet<String> hashSet;
    List<String> fromList = null;
    List<String> toList = null;
    List<WeekViewTablePojo> secondPeriodList;
    List<InsertSubjectDetailsPojo> subdetails;
    /**
     * editPeriodsSet, roomSet and idsList are index-aligned: entry k of each comes from the same
     * database row of the current subject on Tuesday (period label, room, row id). sTimeList holds
     * period start times aligned with fullList and TimeList.
     */
    List<String> editPeriodsSet,sTimeList;
    List<String> roomSet;
    List<Integer> idsList;
    /**
     * Every subject's Tuesday details in this timetable; the Adapter constructor assigns it, and
     * the bind code uses it only to hide periods that are already taken in add mode.
     */
    List<InsertSubjectDetailsPojo> periodsDetails;
    SharedPreferences periodsIDs;
    /**
     * Row positions, as decimal strings, that are treated as checked; it is saved as
     * positions_count on each checkbox change and parsed back with Integer.parseInt, so it must
     * hold only numeric strings.
     */
    HashSet<String> positionsIDS;
    /**
     * End times, aligned index by index with fullList and sTimeList.
     */
    List<String> TimeList;
    /**
     * Period labels that consist only of digits, in the order the database returned them.
     */
    List<String> fullList;
    List<BreakPojo> breakList;
    /**
     * Abbreviated day names from the week start through the week end, wrapping past Sunday when
     * needed.
     */
    List<String> Localdays;
    List<InsertSubjectDetailsPojo> daydetailList;

    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    /**
     * Timetable id from the "timetable" preferences; 0 means no timetable is set, and in that case
     * no adapter is ever attached.
     */
    int timeTableID = 0;
    /**
     * Subject being edited, from "s_id" in "Tuesday"; the checkbox logic compares the stored owner
     * of a period with it to tell the user's own entry from a clash.
     */
    int subjectID = 0;
    int p_id = 0;

    /**
     * Empty public constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public Tuesday() {
    }

    /**
     * dataGetFromDB creates the adapter before positionsIDS and the edit lists are filled. Rows
     * are bound during the later layout pass, after this method returns, so by then those lists
     * are ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_tuesday, container, false);
        positionsIDS = new HashSet<>();
        // allowMainThreadQueries lets every DAO call here, including those inside click and
        // checkbox listeners, run synchronously on the UI thread; without it Room throws on
        // main-thread access. The instance is closed in onDestroyView, so each new view opens a
        // fresh one.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();

        recyclerView = rootView.findViewById(R.id.turview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        tuesday = getActivity().getSharedPreferences("Tuesday", MODE_PRIVATE);
        // Null when nothing was saved yet, which leaves positionsIDS empty.
        hashSet = (HashSet<String>) tuesday.getStringSet("positions_count", null);
        subdetails = new ArrayList<>();
        idsList = new ArrayList<>();

        // Both ids default to 0 when their keys are absent, so subjectID and p_id keep their
        // initial 0.
        if (tuesday.getInt("s_id", 0) != 0) {
            subjectID = tuesday.getInt("s_id", 0);
        }

        if (tuesday.getInt("p_id", 0) != 0) {
            p_id = tuesday.getInt("p_id", 0);
        }

        // The id comes from a separate "timetable" preferences file; with 0, dataGetFromDB is
        // skipped and the recycler has no adapter.
        timeTableID = getActivity().getSharedPreferences("timetable", MODE_PRIVATE).getInt("timetable_id", 0);
        if (timeTableID != 0) {
            dataGetFromDB(timeTableID);
        } else {
            Log.d(TAG, "Subject Id is null");
        }

        if (hashSet != null) {
            for (String i : hashSet) {
                positionsIDS.add(i);
            }
        }

        editPeriodsSet = new ArrayList<>();
        roomSet = new ArrayList<>();
        // Loads the current subject's own Tuesday rows; the loop splits them into the aligned
        // lists. For example, rows (id 10, period "1", room "A1") and (id 12, period "3", room
        // "B2") give idsList [10, 12], editPeriodsSet ["1", "3"] and roomSet ["A1", "B2"].
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID, "Tuesday", timeTableID);
        if (subdetails != null) {
            for (int i = 0; i < subdetails.size(); i++) {
                Log.d(TAG, "Values for i and subdetails size" + i + " and" + subdetails.get(i).getId());
                idsList.add(subdetails.get(i).getId());
                Log.d(TAG, " idsList " + subdetails.get(i).getId());
                editPeriodsSet.add(subdetails.get(i).getPeriod());
                Log.d(TAG, "editPeriodsSet In Tuesday " + subdetails.get(i).getPeriod());
                roomSet.add(subdetails.get(i).getRoom());
            }
        }

        return rootView;
    }

    /**
     * Builds the day range and period table for one timetable and attaches a new adapter. When the
     * timetable has no settings row it only resets the lists, and no adapter is set.
     */
    public void dataGetFromDB(final int timeTableId) {
        Log.d(TAG, " No Internet Connections");

        // All lists are recreated on each call, so a repeated call never appends to earlier
        // results.
        daysList = new ArrayList<String>();
        periodsList = new ArrayList<String>();
        periodsListStr = new ArrayList<String>();
        TimeList = new ArrayList<String>();
        sTimeList = new ArrayList<String>();
        periodsList = new ArrayList<String>();
        fromList = new ArrayList<String>();
        toList = new ArrayList<String>();

        Localdays = new ArrayList<String>();
        fullList = new ArrayList<>();
        breakList = new ArrayList<>();
        daydetailList = new ArrayList<>();

        Log.d(TAG, "Weekview TimeTableID" + timeTableId);
        SettingsInsertPojo getSettings = database.getSettingDao().fetchOneSettingbyTableID(timeTableId);

        // Each week_start branch lists the days from the start day to the end day, wrapping past
        // Sunday back to Monday. For example, start "Thursday" and end "Monday" give Thu, Fri,
        // Sat, Sun, Mon, and a start equal to the end gives a single day. Both values must be full
        // day names with a capital first letter; any other pair matches no branch and leaves
        // Localdays empty.
        if (getSettings != null) {
            // A Monday start never wraps, so its arrays only run forward to Sunday.
            if (getSettings.getWeek_start().equals("Monday")) {

                if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Mon", "Tue", "Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat",};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Tuesday")) {

                if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Tue", "Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Tue", "Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Tue", "Wed", "Thu", "Fri", "Sat",};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Wednesday")) {

                if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Wed", "Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Wed", "Thu", "Fri", "Sat",};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Thursday")) {

                if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Thu", "Fri", "Sat",};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Friday")) {

                if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Fri", "Sat",};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Fri", "Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Saturday")) {

                if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Sat"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Sat", "Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Sat", "Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            } else if (getSettings.getWeek_start().equals("Sunday")) {

                if (getSettings.getWeek_end().equals("Sunday")) {

                    String a[] = {"Sun"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Monday")) {

                    String a[] = {"Sun", "Mon"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Tuesday")) {

                    String a[] = {"Sun", "Mon", "Tue"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Wednesday")) {

                    String a[] = {"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Thursday")) {

                    String a[] = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Friday")) {

                    String a[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                } else if (getSettings.getWeek_end().equals("Saturday")) {

                    String a[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < a.length; i++) {
                        Localdays.add(a[i]);
                    }
                }
            }

            // Saves the number of days in the range and the first one; Localdays.get(0) needs at
            // least one day, so a start/end pair that matched no branch throws
            // IndexOutOfBoundsException here.
            SharedPreferences daySharedPreferences = getActivity().getSharedPreferences("daylist", MODE_PRIVATE);
            SharedPreferences.Editor daySplit = daySharedPreferences.edit();
            daySplit.putInt("day_list", Localdays.size());
            daySplit.putString("getString", Localdays.get(0));
            daySplit.commit();

            List<StartAndEndTime> listOfStartAndEndTimes = database.getStartAndEndTime().getAllStartAndTime(timeTableId);
            Log.d(TAG, "GET ALL List Of Start Time " + listOfStartAndEndTimes.size());
            // With no stored times, the lists stay empty from the reset above and the adapter
            // shows no rows.
            if (listOfStartAndEndTimes.size() > 0) {
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();
                for (StartAndEndTime s : listOfStartAndEndTimes) {

                    // matches needs the whole label to be digits, so labels such as "Break" or
                    // "2a" are skipped. The three lists grow together and stay aligned: labels
                    // "1", "Lunch", "2" give fullList ["1", "2"], with their start and end times
                    // at the same indexes.
                    if (s.getPeriod().matches("\\d+")) {
                        Log.d(TAG, "s.getPeriods contains string " + s.getPeriod());
                        fullList.add(s.getPeriod());
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());

                    } else {
                        Log.d(TAG, "s.getPeriods contains ");

                    }
                }
            }
            if (timeTableId != 0) {
                daydetailList = new ArrayList<>();
                // Fetches the Tuesday details of every subject in the timetable, not only the
                // current subject's.
                daydetailList = database.getSubjectDao().getSubjectListDaywise(timeTableId, "Tuesday");

            }
            // The arguments are period labels, start times, end times and day details; the
            // adapter's own fromList and toList shadow the fragment fields of the same names and
            // hold these start and end times.
            mAdapter = new Adapter(fullList, sTimeList, TimeList, daydetailList);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Removes the first occurrence of a period, together with the room and id at the same index,
     * so the three lists stay aligned; a period that is not present leaves them unchanged. Because
     * index is an int, idsList.remove uses the by-position overload, not remove(Object), which
     * would look for an Integer value.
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
     * Binds one row per numbered period. The three string lists must have equal lengths, since
     * getItemCount uses only dataList while binding reads the same index from all three.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        private List<String> dataList;
        private List<String> fromList;
        private List<String> toList;
        SettingsPojo settingsPojo;

        /**
         * Stores the day details on the fragment, where the bind code reads them; the first new
         * ArrayList is replaced at once, so periodsDetails is null if the DAO returned null.
         */
        public Adapter(List<String> dataList, List<String> fromList, List<String> toList, List<InsertSubjectDetailsPojo> periodsDetails) {
            Tuesday.this.periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            Tuesday.this.periodsDetails = periodsDetails;
        }

        /**
         * Because getItemViewType returns the position, a holder made here is only ever reused for
         * the same position.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // The listeners read tv1 back to query by period, so it must keep the label from
            // dataList.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));

            holder.et.setClickable(true);
            holder.et.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Looks up whether another subject already holds this period on Tuesday in this
                    // timetable. If one does, the room dialog is not opened and the box is
                    // cleared.
                    String SubjectAlreadyExistOrNot = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Tuesday");
                    // The dialog opens only when no subject holds this period or when the holder
                    // is the subject being edited.
                    if (SubjectAlreadyExistOrNot != null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Tuesday") != subjectID) {
                        Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);
                    } else {
                        // The dialog cannot be cancelled, so its button is the only way out; the
                        // room field is prefilled from the row.
                        final Dialog showWarning = new Dialog(getContext());
                        showWarning.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        showWarning.setContentView(R.layout.edit_roomname_dialogbox);
                        Window window2 = showWarning.getWindow();
                        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                        showWarning.setCancelable(false);
                        Button permission = showWarning.findViewById(R.id.permission);
                        final EditText interval_title = showWarning.findViewById(R.id.interval_title);

                        interval_title.setText(holder.et.getText().toString());
                        // Turning the box off here and on again in the button handler fires the
                        // checkbox listener twice, because setChecked notifies only on a real
                        // change. The row's saved entry is cleared, and may lose its database
                        // detail, and is then stored again with the new room text. If the box was
                        // already off, only the second change fires.
                        holder.cb.setChecked(false);
                        permission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showWarning.dismiss();
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        showWarning.show();
                    }
                }
            });


            // Add mode comes from the "add" key in the "addsubject" preferences; only the exact
            // value "add" turns the hiding on.
            final SharedPreferences addData = getActivity().getSharedPreferences("addsubject", MODE_PRIVATE);
            String otherDetails = null;
            if (addData.getString("add", null) != null) {
                otherDetails = addData.getString("add", null);
            }

            if ("add".equals(otherDetails)) {
                if (periodsDetails != null) {
                    // A row is hidden when any Tuesday detail has its period label, because the
                    // else branch makes the card visible but never restores fLayout.
                    for (String b : dataList) {
                        for (InsertSubjectDetailsPojo c : periodsDetails) {
                            if (dataList.get(position).equals(c.getPeriod())) {
                                holder.fLayout.setVisibility(View.GONE);
                            } else {
                                holder.cv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            //set Room name from shared preferences
            if (positionsIDS != null) {
                // Each saved position is parsed back to an int; on a match the room comes from
                // room_N and the box is checked. On a holder's first bind no checkbox listener is
                // attached yet, so these setChecked calls write nothing.
                for (String i : positionsIDS) {
                    if (position == Integer.parseInt(i)) {
                        holder.et.setText(tuesday.getString("room_" + i, null));
                        holder.cb.setChecked(true);
                    }
                }
            }
            //set Room name from Database
            if (editPeriodsSet != null) {
                // count is the index of j in the aligned lists. With editPeriodsSet ["1", "3"],
                // roomSet ["A1", "B2"] and idsList [10, 12], the row labelled "3" at position 2
                // matches when count is 1, so it shows "B2" and writes room_2 = "B2" and pid_2 =
                // 12.
                int count = 0;
                for (String j : editPeriodsSet) {
                    if (dataList.get(position).equals(j)) {
                        holder.cb.setChecked(true);
                        positionsIDS.add(String.valueOf(position));
                        if (roomSet != null) {
                            ArrayList<String> roomnameList = new ArrayList<>(roomSet);
                            holder.et.setText(roomSet.get(count));
                            // Writes the restored row as if the user had just checked it,
                            // including the database row id under pid_N. room1, startTime, endTime
                            // and position are single keys, so after binding they hold whichever
                            // matching row was bound last.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Tuesday", MODE_PRIVATE).edit();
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
                    count++;
                }
            }

            // The listener is attached again on every bind; the captured position is the N used in
            // every key it writes.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Both lookups go by period label; a non-null checkSubjectText means some
                    // subject already has this period on Tuesday in this timetable.
                    final String checkSubjectText = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Tuesday");
                    final int checkSubjectTextID = database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Tuesday");
                    Log.d(TAG, "check SubjectText" + checkSubjectText);
                    // When the period is taken, a toggle in either direction clears the row. The
                    // toast appears only when another subject holds it; the saved keys are
                    // blanked, the period leaves the aligned lists, the current subject's detail
                    // for it is deleted and the box is forced off.
                    if (checkSubjectText != null) {
                        if (checkSubjectTextID == subjectID) {
                            Log.d(TAG, "lkjgoiajrephkpe");
                        } else {
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        }

                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Tuesday", MODE_PRIVATE).edit();
                        editor.putString("startTime_" + position, "");
                        editor.putString("endTime_" + position, "");
                        editor.putString("room_" + position, "");
                        editor.putString("room1", "");
                        editor.putString("periods_" + position, "");
                        // position, rposition and rperiod record the row that was cleared last.
                        editor.putInt("position", position);
                        editor.putInt("rposition", position);
                        editor.putString("rperiod", holder.tv1.getText().toString());
                        editor.putInt("pid_" + position, 0);
                        editor.putStringSet("positions_count", positionsIDS);
                        editor.commit();
                        removeEditPeriod(holder.tv1.getText().toString());
                        InsertSubjectDetailsPojo getsubjectDetails = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Tuesday");
                        if (getsubjectDetails != null) {
                            database.getSubjectDao().deletefromadapter(getsubjectDetails.getId());
                            Log.d(TAG, "Subject Detail Deleted successfully in Tuesday Adapter adapter");
                        }
                        // If the toggle was to on, this fires the listener again with false; if
                        // the box is already off, setChecked does nothing.
                        holder.cb.setChecked(false);
                    } else if (isChecked) {
                        // The hint shows the current room text if the field is emptied later.
                        holder.et.setHint(holder.et.getText().toString());
                        positionsIDS.add(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Tuesday", MODE_PRIVATE).edit();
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
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Tuesday", MODE_PRIVATE).edit();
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
                        InsertSubjectDetailsPojo getsubjectDetails = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Tuesday");
                        if (getsubjectDetails != null) {
                            database.getSubjectDao().deletefromadapter(getsubjectDetails.getId());
                            Log.d(TAG, "Subject Detail Deleted successfully in Tuesday Adapter adapter");
                        }
                    }
                }
            });
        }

        /**
         * The row count follows the period labels only; sTimeList and TimeList must be at least as
         * long, or binding throws.
         */
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Each position is its own view type, so a holder is never reused for another row; hidden
         * layouts, checked states and listeners stay with their row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds one row's views: tv1 period label, tv2 start time, tv3 end time, tv4 only styled
         * here, et room name, cb selection, plus the card and its full layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            public TextView tv1, tv2, tv3, tv4;
            public EditText et;
            CheckBox cb;
            CardView cv;
            LinearLayout fLayout;

            public MyViewHolder(final View view) {
                super(view);

                tv1 = view.findViewById(R.id.tv1);
                tv2 = view.findViewById(R.id.tv2);
                tv3 = view.findViewById(R.id.tv3);
                tv4 = view.findViewById(R.id.tv4);
                cb = view.findViewById(R.id.cb);
                et = view.findViewById(R.id.et);

                // The font is loaded from assets for each new holder; with one view type per
                // position, that means at least once for every row shown.
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

                tv1.setTypeface(type);
                tv2.setTypeface(type);
                tv3.setTypeface(type);
                tv4.setTypeface(type);
                et.setTypeface(type);

                cv = view.findViewById(R.id.card_view);
                fLayout = view.findViewById(R.id.full_layout);
            }
        }
    }
}
