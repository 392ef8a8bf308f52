/*
 * Shows Thursday's numbered periods for the current timetable as a list of cards, each with a tick
 * box and a room field, and records which periods a subject uses. onCreateView opens the Room
 * database and reads the timetable and subject ids from preferences. It then calls dataGetFromDB,
 * which builds the week's day list from the settings row, loads period times and Thursday's
 * subject details, and installs the Adapter. Afterwards it fills three parallel lists (periods,
 * rooms, detail ids) for this subject, which onBindViewHolder uses to pre-tick rows. The fragment
 * and Adapter share positionsIDS and the "Thursday" preferences file, where each tick or untick
 * writes or clears per-position keys and unticking also deletes the matching subject-detail row.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment for one weekday; every query and preference key below uses the literal "Thursday".
 */
public class Thursday extends Fragment {

    private static String TAG = "TuesdayFrg";
    List<String> periodsList = null;
    List<String> fromList = null;
    List<String> toList = null;
    AppDatabase database;
    List<String> daysList;
    List<String> sTimeList;
    List<String> TimeList;
    List<String> fullList;
    List<String> periodsListStr;
    List<BreakPojo> breakList;
    List<String> Localdays;
    /**
     * Positions saved by an earlier session, read from "positions_count"; null when that key has
     * never been written.
     */
    HashSet<String> hashSet;
    /**
     * roomSet, editPeriodsSet and idsList are parallel: index i in each describes the same saved
     * subject detail, and removeEditPeriod removes from all three together to keep them aligned.
     */
    List<String> roomSet;
    List<String> editPeriodsSet;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    /**
     * Read from the "timetable" preferences; 0 means no timetable is selected, and then no adapter
     * is built.
     */
    int timeTableID = 0;
    /**
     * Subject being edited, from "s_id" in the Thursday preferences; stays 0 when nothing is
     * stored.
     */
    int subjectID = 0;
    int p_id = 0;
    List<Integer> idsList;
    List<InsertSubjectDetailsPojo> daydetailList;
    List<InsertSubjectDetailsPojo> subdetails;
    List<WeekViewTablePojo> secondPeriodList;
    List<InsertSubjectDetailsPojo> periodsDetails;
    /**
     * Row positions (as decimal strings such as "0", "3") that are currently ticked; every change
     * is written back under "positions_count".
     */
    HashSet<String> positionsIDS;
    SharedPreferences periodsIDs;
    private Adapter mAdapter;
    private RecyclerView recyclerView;
    SharedPreferences thursday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_thursday, container, false);

        positionsIDS = new HashSet<>();
        // Main-thread queries are allowed because DAO calls run directly from bind code and click
        // and check listeners; the instance is closed in onDestroyView.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        recyclerView = view.findViewById(R.id.thrview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Holds per-row state under keys suffixed with the row position, plus single keys that
        // hold the last row written.
        thursday = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);


        // getStringSet returns null when "positions_count" is absent, which the null check further
        // down handles.
        hashSet = (HashSet<String>) thursday.getStringSet("positions_count", null);
        subdetails = new ArrayList<>();
        idsList = new ArrayList<>();
        daydetailList = new ArrayList<>();

        // Both branches only copy a nonzero stored value; because the fields start at 0, a missing
        // key or a stored 0 leaves them at 0 either way.
        if (thursday.getInt("s_id", 0) != 0) {
            subjectID = thursday.getInt("s_id", 0);
        }
        if (thursday.getInt("p_id", 0) != 0) {
            p_id = thursday.getInt("p_id", 0);
        }

        SharedPreferences prefer = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = prefer.getInt("timetable_id", 0);

        // Without a timetable id the RecyclerView is never given an adapter and shows no rows.
        if (timeTableID != 0) {
            dataGetFromDB(timeTableID);
        } else {
            Log.d(TAG, "Subject Id is null");
        }

        // Copies the saved positions into positionsIDS, which the listeners mutate and store
        // again.
        if (hashSet != null) {

            for (String s : hashSet) {
                positionsIDS.add(s);
            }
        }
        editPeriodsSet = new ArrayList<>();
        roomSet = new ArrayList<>();
        // Loads only this subject's Thursday details. Binding happens during layout after
        // onCreateView returns, so these lists are filled before any row binds. Example: details
        // for periods "1" and "3" with rooms "A" and "B" give editPeriodsSet ["1","3"], roomSet
        // ["A","B"] and idsList with their two ids.
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID, "Thursday", timeTableID);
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
     * Builds the day list from the settings row, saves its size and first day, loads the numbered
     * periods' start and end times plus all Thursday subject details, and hands them to a new
     * Adapter. It does nothing past the reset of the lists when the settings row is null.
     */
    public void dataGetFromDB(final int timeTableId) {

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


        // One settings row per timetable holds the week's first and last day names.
        SettingsInsertPojo settingpojo = database.getSettingDao().fetchOneSettingbyTableID(timeTableId);

        if (settingpojo != null) {
            // Each start-day branch lists days from start to end, wrapping past Sunday, so an end
            // day just before the start gives all seven. Example: start "Friday", end "Tuesday"
            // gives Fri, Sat, Sun, Mon, Tue (5 days). A start or end name that matches no branch
            // leaves Localdays empty.
            if (settingpojo.getWeek_start().equals("Monday")) {
                if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            //tue start
            else if (settingpojo.getWeek_start().equals("Tuesday")) {
                if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {

                    String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {

                    // End day one before the start day: the full seven-day wrap beginning on
                    // Tuesday.
                    String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            //wednessday start
            else if (settingpojo.getWeek_start().equals("Wednesday")) {

                if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            //thursday start

            else if (settingpojo.getWeek_start().equals("Thursday")) {
                // Thursday-start week: Thursday alone when the end is also Thursday, otherwise
                // wrapping forward to the end day.
                if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            //Friday start

            else if (settingpojo.getWeek_start().equals("Friday")) {
                // Friday-start week: the list crosses the weekend first, so an end of "Monday"
                // gives Fri, Sat, Sun, Mon.
                if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            //Satuarday start

            else if (settingpojo.getWeek_start().equals("Saturday")) {
                if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Sat", "Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }


            //Sunday start
            else if (settingpojo.getWeek_start().equals("Sunday")) {
                // Sunday-start week never wraps; an end of "Saturday" gives all seven in order.
                if (settingpojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Sun", "Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Sun", "Mon", "Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Wednesday")) {
                    String[] days = {"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Thursday")) {
                    String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingpojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }

            // Publishes the number of days and the first day under the "daylist" file; commit
            // writes synchronously before the time query below.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("daylist", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putInt("day_list", Localdays.size());
            editor.putString("getString", Localdays.get(0));
            editor.commit();


            // Rows for every period label of this timetable, in the order the DAO returns them.
            List<StartAndEndTime> stPojoList = database.getStartAndEndTime().getAllStartAndTime(timeTableId);

            // When there are no rows, the three lists stay as the empty lists created at the top
            // of the method, and the adapter shows nothing.
            if (stPojoList.size() > 0) {
                TimeList = new ArrayList<String>();
                sTimeList = new ArrayList<String>();
                fullList = new ArrayList<String>();

                for (StartAndEndTime s : stPojoList) {
                    // Only labels made solely of digits, such as "1" or "12", become rows; a label
                    // with any other character is logged and skipped. The three lists are appended
                    // together so index i in each refers to the same period.
                    if (s.getPeriod().matches("\\d+")) {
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
                // All subjects' Thursday details for this timetable, not just the current subject;
                // the Adapter uses them to hide taken periods in add mode.
                daydetailList = database.getSubjectDao().getSubjectListDaywise(timeTableId, "Thursday");

            }


            // Row count comes from fullList; sTimeList and TimeList supply each row's start and
            // end time at the same index.
            mAdapter = new Adapter(fullList, sTimeList, TimeList, daydetailList);
            recyclerView.setAdapter(mAdapter);


        }
    }

    /**
     * Closes the database opened in onCreateView; a recreated view opens a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Drops the first entry for the period from editPeriodsSet and the same index from roomSet and
     * idsList; no-op when the period is absent. Example: periods ["1","3"], removing "3" leaves
     * ["1"] and the first room and id.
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
     * One card per numbered Thursday period; binding both restores saved state and writes it to
     * preferences.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        /**
         * dataList holds period labels, fromList start times and toList end times, all indexed by
         * row position; the last two shadow the fragment's fields of the same names.
         */
        private List<String> dataList;
        private List<String> fromList;
        private List<String> toList;
        SettingsPojo settingsPojo;

        /**
         * The details list is stored on the fragment's periodsDetails field, which
         * onBindViewHolder reads for add-mode hiding.
         */
        public Adapter(List<String> dataList, List<String> fromList, List<String> toList, List<InsertSubjectDetailsPojo> periodsDetails) {

            Thursday.this.periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            Thursday.this.periodsDetails = periodsDetails;


        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view;


            // Every row uses the same card layout; only the view type differs per row.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview, parent, false);

            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1, tv2, tv3, tv4;
            public EditText et;
            LinearLayout fLayout;
            CardView cv;
            CheckBox cb;


            /**
             * Looks up the card's views and applies the Poppins font from assets to the four
             * labels and the room field; the font is loaded again for each holder created.
             */
            public MyViewHolder(final View v) {
                super(v);
                tv1 = v.findViewById(R.id.tv1);
                tv2 = v.findViewById(R.id.tv2);
                tv3 = v.findViewById(R.id.tv3);
                tv4 = v.findViewById(R.id.tv4);
                cb = v.findViewById(R.id.cb);
                et = v.findViewById(R.id.et);

                Typeface poppinsFont = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(poppinsFont);
                tv2.setTypeface(poppinsFont);
                tv3.setTypeface(poppinsFont);
                tv4.setTypeface(poppinsFont);
                et.setTypeface(poppinsFont);
                cv = v.findViewById(R.id.card_view);
                fLayout = v.findViewById(R.id.full_layout);

            }
        }

        /**
         * Order of steps: set labels, attach the room click handler, hide taken periods in add
         * mode, restore saved ticks, pre-tick this subject's periods, then attach the check
         * listener. On a holder's first bind, the listener is set after these steps, so their
         * setChecked calls do not reach it.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // Shows the period label, then start and end times at the same index.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));
            holder.et.setClickable(true);


            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the room field is refused with a toast when another subject already
                    // holds this period on Thursday. Otherwise the room dialog opens prefilled
                    // with the current text.
                    String inSubDe = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Thursday");
                    // Blocks only when the period has a detail and its subject id differs from the
                    // one being edited; a period held by the current subject still opens the
                    // dialog.
                    if (inSubDe != null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Thursday") != subjectID) {
                        Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);

                    } else {
                        final Dialog dialog = new Dialog(getContext());

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);

                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);

                        // The dialog's confirm button; the dialog cannot be cancelled, so closing
                        // it goes through this button.
                        Button permission = dialog.findViewById(R.id.permission);

                        final EditText interval_title = dialog.findViewById(R.id.interval_title);
                        interval_title.setText(holder.et.getText().toString());

                        // Untick before the dialog so that confirming ticks the box again and
                        // fires the check listener.
                        holder.cb.setChecked(false);

                        permission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Room text is set before ticking so the check listener stores the
                                // new room under "room_" plus the position.
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);


                            }
                        });
                        dialog.show();

                    }

                }
            });
            // Mode flag from the "addsubject" file; only the value "add" enables hiding of taken
            // periods.
            SharedPreferences addsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);

            String addSub = addsubject.getString("add", null) != null ? addsubject.getString("add", null) : null;

            // In add mode, a row whose period appears in any Thursday detail has its whole layout
            // hidden. Example: detail periods ["2","5"] and row "5": the "2" entry makes the card
            // visible, then "5" sets the layout GONE, and later entries only touch the card, so
            // the row stays hidden.
            if (addSub.equals("add")) {
                if (periodsDetails != null) {
                    for (String s : dataList) {
                        for (InsertSubjectDetailsPojo s2 : periodsDetails) {

                            if (dataList.get(position).equals(s2.getPeriod())) {
                                holder.fLayout.setVisibility(View.GONE);
                            } else {

                                holder.cv.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }

            }


            // Restores ticks saved earlier: for the row whose position is in the set, its room
            // comes from "room_" plus that position and the box is ticked. Every stored entry is
            // written with String.valueOf(position), so parseInt gets digits.
            if (positionsIDS != null) {
                for (String s : positionsIDS) {
                    if (position == Integer.parseInt(s)) {
                        String roomIDS = thursday.getString("room_" + s, null);
                        holder.et.setText(roomIDS);
                        holder.cb.setChecked(true);
                    }
                }
            }

            // Ticks rows whose period belongs to this subject's saved details; a is the index into
            // the parallel lists and advances for every entry, matched or not. Example:
            // editPeriodsSet ["1","3"] and row "3" at position 2 give a = 1, so the room is
            // roomSet[1] and "pid_2" is idsList[1].
            if (editPeriodsSet != null) {
                int a = 0;
                for (String s : editPeriodsSet) {
                    if (dataList.get(position).equals(s)) {
                        holder.cb.setChecked(true);;
                        positionsIDS.add(String.valueOf(position));

                        if (roomSet != null) {
                            new ArrayList<> (roomSet);
                            holder.et.setText(roomSet.get(a));

                            // Writes the row's times, room, label and detail id under keys
                            // suffixed with its position; "room1", "startTime", "endTime" and
                            // "position" end up holding the last row written.
                            SharedPreferences sp = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("startTime_" + position, holder.tv2.getText().toString());
                            editor.putString("endTime_" + position, holder.tv3.getText().toString());
                            editor.putString("room_" + position, holder.et.getText().toString());
                            editor.putString("room1", holder.et.getText().toString());
                            editor.putString("startTime", holder.tv2.getText().toString());
                            editor.putString("endTime", holder.tv3.getText().toString());
                            editor.putInt("position", position);
                            editor.putString("periods_" + position, holder.tv1.getText().toString());
                            editor.putStringSet("positions_count", positionsIDS);
                            editor.putInt("pid_" + position, idsList.get(a));

                            editor.commit();
                        }
                    }
                    a++;
                }

            }

            // Handles ticks and unticks. A period that already has any Thursday detail goes
            // through the release path whatever the new state; other periods are saved or cleared
            // according to isChecked.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // insd is non-null when some subject already has a detail for this period;
                    // subID tells whose it is.
                    String insd = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID, holder.tv1.getText().toString(), "Thursday");
                    int subID = database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Thursday");


                    if (insd != null) {

                        if (subID == subjectID) {
                            Log.d(TAG, "lkjgoiajrephkpe");
                        } else {
                            // The toast appears only when the owner is another subject, but the
                            // clearing below runs in both cases.
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        }

                        // Clears the row by writing empty strings and a pid of 0 rather than
                        // removing keys, and records this row under "rposition" and "rperiod" as
                        // the last one released.
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences sp = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();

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


                        // Keeps the edit lists in step so a later rebind does not re-tick this
                        // period from a stale entry.
                        removeEditPeriod(holder.tv1.getText().toString());

                        //delete operation

                        InsertSubjectDetailsPojo subde = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Thursday");
                        if (subde != null) {
                            database.getSubjectDao().deletefromadapter(subde.getId());
                        }


                        // Leaves the box unticked whichever subject owns the period.
                        holder.cb.setChecked(false);


                    } else {

                        // A free period being ticked: the current room text also becomes the
                        // field's hint, and the row is added to positionsIDS.
                        if (isChecked) {
                            holder.et.setHint(holder.et.getText().toString());
                            positionsIDS.add(String.valueOf(position));
                            SharedPreferences sp = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();

                            // Same keys as the pre-tick step, but "pid_" plus the position is 0
                            // here instead of an existing detail id.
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
                            // A free period being unticked: same clearing as the release path,
                            // then this subject's detail for the period is deleted if one exists.
                            positionsIDS.remove(String.valueOf(position));
                            SharedPreferences sp = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();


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

                            // Drops the period from the parallel edit lists before the delete so a
                            // rebind will not tick it again.
                            removeEditPeriod(holder.tv1.getText().toString());
                            InsertSubjectDetailsPojo sde = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(), "Thursday");
                            if (sde != null) {
                                database.getSubjectDao().deletefromadapter(sde.getId());
                                Log.d(TAG, "Subject Detail Deleted successfully in Thursday Adapter adapter");
                            }
                        }
                    }
                }
            });
        }

        /**
         * One row per numbered period kept in dataGetFromDB.
         */
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Using the position as the view type puts each row in its own pool, so a holder, with its
         * listeners and state, is never rebound to a different row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
