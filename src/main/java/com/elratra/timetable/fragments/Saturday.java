/*
 * Shows the Saturday rows of a timetable as a checklist of numbered periods. Each row has a start
 * time, an end time and an editable room, and the checked rows are recorded for one subject.
 * onCreateView opens a Room database, reads the timetable id and subject id from shared
 * preferences, builds the rows through dataGetFromDB, and loads the subject's saved Saturday
 * entries into three index-aligned lists. The inner Adapter binds each row and restores its
 * checked state from the saved position set and from those lists. On every check change it writes
 * or blanks per-position keys in the "Saturday" preferences file and may delete the matching
 * database row. The positionsIDS set and that preferences file are the state shared between binds
 * and listeners.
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

/**
 * All state lives in fields that the inner Adapter reads through the enclosing instance. A
 * listener created during a bind therefore sees this fragment's current subjectID, timeTableID and
 * database, not copies taken at bind time.
 */
public class Saturday extends Fragment {

    private static String TAG = "SaturdayFrg";
    private RecyclerView recyclerView;
    /**
     * Only dataGetFromDB assigns this, so it stays null when the timetable id is 0 or no settings
     * row is found.
     */
    private Adapter mAdapter;
    private List<data> dataList = new ArrayList<>();
    /**
     * Position set as read from the "Saturday" preferences when the view is created. Its entries
     * are copied into positionsIDS and it is not used after that.
     */
    HashSet<String> hashSet;
    AppDatabase database;
    /**
     * editPeriodsSet, roomSet and idsList are parallel lists: index i in each describes the same
     * saved Saturday entry of the current subject (its period label, room and database id).
     * removeEditPeriod removes the same index from all three so they stay aligned.
     */
    List<String> editPeriodsSet;
    List<String> roomSet;
    /**
     * Live set of checked row positions as decimal strings, for example "0" and "3". Every
     * preferences write in the adapter stores this set again under "positions_count".
     */
    HashSet<String> positionsIDS;
    /**
     * Handle to the "Saturday" preferences file, used in onCreateView for the saved ids and in
     * onBindViewHolder for restored room text.
     */
    SharedPreferences saturday;
    List<String> daysList = null;
    List<String> periodsList = null;
    List<String> periodsListStr = null;
    List<String> TimeList = null;
    List<String> sTimeList = null;
    List<String> fromList = null;
    List<String> toList = null;
    List<String> Localdays = null;
    List<Integer> idsList;
    SharedPreferences periodsIDs;
    List<String> fullList;
    List<BreakPojo> breakList;
    List<InsertSubjectDetailsPojo> daydetailList;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    List<WeekViewTablePojo> secondPeriodList;
    /**
     * Assigned by the Adapter constructor. In add mode, onBindViewHolder hides any row whose
     * period label matches one of these entries.
     */
    List<InsertSubjectDetailsPojo> periodsDetails;
    List<InsertSubjectDetailsPojo> subdetails;
    /**
     * For all three ids, zero means unset: the lookups in onCreateView only replace the zero when
     * a nonzero value is stored.
     */
    int timeTableID = 0;
    int subjectID = 0;
    int p_id = 0;

    /**
     * Order matters here: open the database, set up the list, read the saved positions and ids,
     * build the rows, then load the subject's entries. The adapter reads all of these later, when
     * it binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_saturday, container, false);

        // Created first so that adding and removing positions in the adapter always has a set,
        // even when no positions were ever saved.
        positionsIDS = new HashSet<>();
        // allowMainThreadQueries lets every DAO call in this class run on the main thread,
        // including the queries inside the click and check listeners.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();
        recyclerView = view.findViewById(R.id.satrview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        saturday = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
        // Null when no position set has been saved yet; the null check before the copy loop covers
        // that case.
        hashSet = (HashSet<String>) saturday.getStringSet("positions_count", null);
        subdetails = new ArrayList<>();
        idsList = new ArrayList<>();

        // getInt returns the default 0 when the key is absent, so a missing key and a stored 0
        // both leave subjectID at 0. The same holds for p_id just below.
        if (saturday.getInt("s_id", 0) != 0) {
            subjectID = saturday.getInt("s_id", 0);
        }
        if (saturday.getInt("p_id", 0) != 0) {
            p_id = saturday.getInt("p_id", 0);
        }
        SharedPreferences sharedPreferences =  getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID  = sharedPreferences.getInt("timetable_id", 0);

        // dataGetFromDB builds and attaches the adapter. Rows are bound only when the RecyclerView
        // is laid out, and that cannot happen before this view is returned and attached. So the
        // position set and lists filled further down are in place by the first bind. With an id of
        // 0 no adapter is attached and the list stays empty.
        if(timeTableID != 0){
            dataGetFromDB(timeTableID);
        }else{
            Log.d(TAG, "Subject Id is null");
        }

        // Copies the saved entries into the fragment's own set, so later add and remove calls act
        // on positionsIDS and not on the set returned by the preferences.
        if (hashSet != null) {
            for(String pos : hashSet) {
                positionsIDS.add(pos);
            }
        }

        editPeriodsSet = new ArrayList<>();
        roomSet = new ArrayList<>();

        // Replaces the empty list made above with the current subject's Saturday entries for this
        // timetable. If subjectID is still 0, the query runs with 0.
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID, "Saturday", timeTableID);

        // Fills the three parallel lists in one pass, so index i in each refers to
        // subdetails.get(i). Example: entries (id 11, period "2", room "A1") and (id 14, period
        // "5", room "B3") give idsList [11, 14], editPeriodsSet ["2", "5"] and roomSet ["A1",
        // "B3"].
        if(subdetails != null){
            for(int index = 0; index < subdetails.size(); index++){
                idsList.add(subdetails.get(index).getId());
                editPeriodsSet.add(subdetails.get(index).getPeriod());
                roomSet.add(subdetails.get(index).getRoom());
            }
        }

        return view;
    }

    /**
     * Each onCreateView builds a new database instance, so closing it here pairs one open with one
     * close per view lifetime. A recreated view opens its own instance again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Drops the first entry whose label equals period from all three parallel lists at the same
     * index, so later binds stop re-checking that row from saved data. Example: with
     * editPeriodsSet ["2", "5"], removing "5" deletes index 1 everywhere, leaving ["2"], ["A1"]
     * and [11]. A label that is not present leaves the lists unchanged.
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
     * Binds rows from three index-aligned lists: period label, start time and end time.
     * getItemViewType gives each position its own type, so a holder is only ever reused for the
     * same position. State left on a holder's views (check mark, room text, visibility) therefore
     * stays with one row.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        /**
         * These shadow the fragment's fields of the same names; inside the adapter they refer to
         * the lists passed to the constructor.
         */
        private List<String> dataList,fromList,toList;
        SettingsPojo settingsPojo;

        /**
         * periodsDetails is stored on the fragment rather than the adapter, and onBindViewHolder
         * reads it through that outer field. The empty list assigned first is replaced by the
         * argument straight away.
         */
        public Adapter(List<String> dataList,List<String> fromList,List<String> toList,List<InsertSubjectDetailsPojo> periodsDetails) {
            Saturday.this.periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            Saturday.this.periodsDetails = periodsDetails;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1, tv2, tv3,tv4;
            CheckBox cb;
            public EditText et;
            CardView cv;
            LinearLayout fLayout;
            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.tv1);
                tv2 = view.findViewById(R.id.tv2);
                tv3 = view.findViewById(R.id.tv3);
                tv4 = view.findViewById(R.id.tv4);
                cb = view.findViewById(R.id.cb);
                et = view.findViewById(R.id.et);

                // The font is loaded from the app's assets once per holder. With one view type per
                // position, that means once for each row whose holder is created.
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

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview, parent, false);
            return new MyViewHolder(v);
        }

        /**
         * Returning the position as the type makes every row its own type. RecyclerView then never
         * hands one row's holder to another row, which keeps the position-based restore in
         * onBindViewHolder tied to the right views.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Steps in each bind: set the texts, attach the room click handler, apply add-mode
         * visibility, restore checks from saved positions, restore checks and rooms from the
         * subject's database entries, and only then attach the check listener.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // fromList and toList must have at least as many entries as dataList. dataGetFromDB
            // fills all three together.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));
            holder.et.setClickable(true);

            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the room field is refused when the database already holds another
                    // subject for this period on Saturday in this timetable. Otherwise a dialog
                    // edits the room text.
                    String uniquePeriod = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Saturday");
                    // getSubjectIDSingle is only queried when the first lookup found an entry,
                    // because && skips its right side once the left side is false.
                    if (uniquePeriod != null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Saturday") != subjectID) {
                        Toast.makeText(getContext(),"Already Subject added here", Toast.LENGTH_LONG).show();
                        // If the box was checked, this uncheck runs the check listener attached at
                        // the end of the bind.
                        holder.cb.setChecked(false);
                    }else {
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);

                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        // With setCancelable(false), a back press or a tap outside does not close
                        // the dialog; its button is the only way out.
                        dialog.setCancelable(false);

                        Button permission = dialog.findViewById(R.id.permission);
                        final EditText interval_title = dialog.findViewById(R.id.interval_title);

                        // Prefills the dialog with the row's current room text so the user edits
                        // it rather than retyping it.
                        interval_title.setText(holder.et.getText().toString());

                        // Clearing the box now and re-checking it on confirm makes the check
                        // listener run after the new room text is in holder.et. If the box was
                        // checked, this uncheck first blanks the row's keys and deletes the
                        // subject's entry for this period.
                        holder.cb.setChecked(false);

                        permission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The text is set before setChecked(true), so the listener reads
                                // the edited room when it stores "room_" plus the position.
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        dialog.show();
                    }
                }
            });

            // Add mode is read from the "addsubject" preferences on every bind, so a change to
            // that flag takes effect on the next bind of each row.
            SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
            String addString = null;
            // getString returns the default null when the key is absent, and "add".equals(null) is
            // false, so a missing key means add mode is off.
            if (sharedPreferences1.getString("add", addString) != null) {
                addString = sharedPreferences1.getString("add", addString);
            }
            // In add mode, a row whose label matches any entry in periodsDetails gets its full
            // layout set to GONE. A non-matching entry only sets the card to VISIBLE, which leaves
            // an earlier GONE on fLayout in place, so one match is enough. Example: entries for
            // periods "2" and "4" hide the row labelled "4". The outer loop repeats the same check
            // once per row label and reaches the same result.
            if (("add".equals(addString)) && (periodsDetails != null)) {
                for (String period : dataList) {
                    for (InsertSubjectDetailsPojo insertSubjectDetailsPojo : periodsDetails) {
                        if (dataList.get(position).equals(insertSubjectDetailsPojo.getPeriod())) {
                            holder.fLayout.setVisibility(View.GONE);
                        } else {
                            holder.cv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Restores rows saved in preferences earlier. Each entry must be a decimal row index,
            // since parseInt throws on anything else. On a first bind no check listener is
            // attached yet, so these setChecked calls only restore state. On a rebind the box
            // already shows the live positions, so they change nothing.
            if (positionsIDS != null) {
                for (String sTring : positionsIDS) {
                    int pos =  Integer.parseInt(sTring);
                    if(position == pos){
                        // Room text comes from "room_" plus the position. A missing key yields
                        // null, which the EditText shows as empty.
                        holder.et.setText(saturday.getString("room_"+sTring,null));
                        holder.cb.setChecked(true);
                    }
                }
            }

            // index2 tracks the current index in editPeriodsSet, so the matching room and database
            // id are read from the same index of roomSet and idsList. It advances on every entry,
            // matched or not.
            int index2 = 0;
            if (editPeriodsSet != null) {
                for (String sTring : editPeriodsSet) {

                    // Matching is by period label, not by position. With editPeriodsSet ["2",
                    // "5"], the row labelled "5" (say at position 3) takes roomSet.get(1) and
                    // idsList.get(1). If a label appears twice, the later entry's room is the one
                    // left in the field.
                    if(dataList.get(position).equals(sTring)){

                        holder.cb.setChecked(true);
                        // Adding the position here means the saved "positions_count" also covers
                        // rows checked because of database entries, not only rows checked by hand.
                        positionsIDS.add(String.valueOf(position));

                        if (roomSet != null) {
                            List<String> roomCopy = new ArrayList<>(roomSet);
                            holder.et.setText(roomSet.get(index2));

                            // Writes the same per-position keys as the check listener's save path.
                            // The single keys "room1", "startTime", "endTime" and "position" end
                            // up holding whichever restored row was bound last.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();

                            editor.putString("startTime_"+position, holder.tv2.getText().toString());
                            editor.putString("endTime_"+position, holder.tv3.getText().toString());
                            editor.putString("room_"+position, holder.et.getText().toString());
                            editor.putString("room1", holder.et.getText().toString());
                            editor.putString("startTime", holder.tv2.getText().toString());
                            editor.putString("endTime", holder.tv3.getText().toString());
                            editor.putInt("position", position);
                            editor.putString("periods_"+position, holder.tv1.getText().toString());
                            editor.putStringSet("positions_count", positionsIDS);
                            // "pid_" plus the position holds the database id of the restored
                            // entry, 14 in the example above. Rows checked by hand store 0
                            // instead.
                            editor.putInt("pid_"+position,idsList.get(index2));
                            // commit writes synchronously on the main thread before the bind
                            // continues, so the next bind reads these values.
                            editor.commit();
                        }

                    }
                    index2++;
                }
            }

            // Attached after the restore steps, so the setChecked(true) calls above do not reach
            // this listener during the first bind of a holder.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both lookups use the row's label and Saturday for this timetable: the first
                    // reports whether any entry exists for the period, the second gives the
                    // subject id stored with it.
                    String uniquePeriod = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Saturday");
                    int pid = database.getSubjectDao().getSubjectIDSingle(timeTableID,holder.tv1.getText().toString(),"Saturday");
                    // Any existing entry for this period sends the change down the removal path,
                    // whatever isChecked is and even when the entry belongs to the current
                    // subject. The only difference is the feedback: a toast for another subject, a
                    // log line for the same one.
                    if (uniquePeriod != null) {
                        if(pid == subjectID){
                            Log.d(TAG, "lkjgoiajrephkpe");
                        }else{
                            Toast.makeText(getContext(),"Already Subject added here", Toast.LENGTH_LONG).show();
                        }
                        // Blanks this row's keys rather than removing them, so later reads get an
                        // empty string. "rposition" and "rperiod" record the row that was cleared
                        // last.
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                        editor.putString("startTime_"+position,"");
                        editor.putString("endTime_"+position,"");
                        editor.putString("room_"+position,"");
                        editor.putString("room1","");
                        editor.putString("periods_"+position,"");
                        editor.putInt("position", position);
                        editor.putInt("rposition", position);
                        editor.putString("rperiod",holder.tv1.getText().toString());
                        editor.putInt("pid_"+position,0);
                        editor.putStringSet("positions_count", positionsIDS);
                        editor.commit();

                        // Keeps the parallel lists from re-checking this row when it is bound
                        // again.
                        removeEditPeriod(holder.tv1.getText().toString());

                        // Looks up the entry by subjectID rather than timeTableID, so only the
                        // current subject's entry for this period is deleted. With no such entry,
                        // nothing is deleted.
                        InsertSubjectDetailsPojo ids = database.getSubjectDao().getsubdetailID(subjectID,holder.tv1.getText().toString(),"Saturday");
                        if(ids != null){
                            int id = ids.getId();
                            database.getSubjectDao().deletefromadapter(id);
                        }
                        // If the box is checked, this calls the listener again with isChecked
                        // false. If it is already unchecked, CompoundButton sends no callback,
                        // which ends the chain.
                        holder.cb.setChecked(false);
                    }else if(isChecked){
                        holder.et.setHint(holder.et.getText().toString());
                        positionsIDS.add(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();

                        editor.putString("startTime_"+position, holder.tv2.getText().toString());
                        editor.putString("endTime_"+position, holder.tv3.getText().toString());
                        editor.putString("room_"+position, holder.et.getText().toString());
                        editor.putString("periods_"+position, holder.tv1.getText().toString());
                        editor.putString("room1", holder.et.getText().toString());
                        editor.putString("startTime", holder.tv2.getText().toString());
                        editor.putString("endTime", holder.tv3.getText().toString());
                        // A row checked by hand has no database id yet, so its "pid_" key is
                        // stored as 0.
                        editor.putInt("pid_"+position,0);
                        // "position", "room1", "startTime" and "endTime" always describe the row
                        // changed most recently; every check change overwrites them.
                        editor.putInt("position", position);
                        editor.putStringSet("positions_count", positionsIDS);
                        editor.commit();
                    }else {
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                        editor.putString("startTime_"+position,"");
                        editor.putString("endTime_"+position,"");
                        editor.putString("room_"+position,"");
                        editor.putString("room1","");
                        editor.putString("periods_"+position,"");
                        editor.putInt("position", position);
                        editor.putInt("rposition", position);
                        editor.putString("rperiod",holder.tv1.getText().toString());
                        editor.putInt("pid_"+position,0);
                        editor.putStringSet("positions_count", positionsIDS);
                        editor.commit();

                        removeEditPeriod(holder.tv1.getText().toString());

                        InsertSubjectDetailsPojo ids = database.getSubjectDao().getsubdetailID(subjectID,holder.tv1.getText().toString(),"Saturday");
                        if(ids != null){
                            int id = ids.getId();
                            database.getSubjectDao().deletefromadapter(id);
                        }
                    }
                }
            });

        }
        @Override
        public int getItemCount() {
            // The row count comes only from the label list; the start and end time lists must
            // match it in length.
            return dataList.size();
        }
    }

    /**
     * Builds the rows for timetable tid and attaches a new Adapter. Steps: read the settings row,
     * derive the day list from week start to week end, store its size and first day, read the
     * period times, keep only numbered periods, read the timetable's Saturday entries, then create
     * the adapter. With no settings row, nothing after the fetch runs and no adapter is attached.
     */
    public void dataGetFromDB(int tid) {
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
        SettingsInsertPojo settingsInsertPojo = database.getSettingDao().fetchOneSettingbyTableID(tid);
        String CodeLanguage[];

        if (settingsInsertPojo != null) {

            // Each start day lists the days from start to end inclusive, wrapping past Sunday back
            // to Monday. Example: start "Thursday" and end "Monday" give Thu, Fri, Sat, Sun, Mon,
            // five entries. Comparison is exact, so a start or end value that matches none of
            // these names leaves Localdays empty.
            if (settingsInsertPojo.getWeek_start().equals("Monday")) {
                    if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                        String[] localcodeLanguage = {"Mon"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                        String[] localcodeLanguage = {"Mon","Tue"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                        String[] localcodeLanguage = {"Mon","Tue","Wed"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                        String[] localcodeLanguage = {"Mon","Tue","Wed","Thu"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                        String[] localcodeLanguage = {"Mon","Tue","Wed","Thu","Fri"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                        String[] localcodeLanguage = {"Mon","Tue","Wed","Thu","Fri","Sat"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                        String[] localcodeLanguage = {"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};
                        CodeLanguage = localcodeLanguage;
                        for (String l : CodeLanguage) {
                            Localdays.add(l);

                        }
                    }

            }else if (settingsInsertPojo.getWeek_start().equals("Tuesday")) {
                if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Tue","Wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Tue","Wed","Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Tue","Wed","Thu","Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Tue","Wed","Thu","Fri","Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Tue","Wed","Thu","Fri","Sat","Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Tue","Wed","Thu","Fri","Sat","Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }

            }else if (settingsInsertPojo.getWeek_start().equals("Wednesday")) {
                if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Wed","Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Wed","Thu","Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Wed","Thu","Fri","Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Wed","Thu","Fri","Sat","Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Wed","Thu","Fri","Sat","Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Wed","Thu","Fri","Sat","Sun","Mon","Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }

            }else if (settingsInsertPojo.getWeek_start().equals("Thursday")) {
                if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Thu","Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Thu","Fri","Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Thu","Fri","Sat","Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Thu","Fri","Sat","Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Thu","Fri","Sat","Sun","Mon","Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Thu","Fri","Sat","Sun","Mon","Tue","wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }

            }else if (settingsInsertPojo.getWeek_start().equals("Friday")) {
                if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Fri","Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Fri","Sat","Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Fri","Sat","Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Fri","Sat","Sun","Mon","Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Fri","Sat","Sun","Mon","Tue","Wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Fri","Sat","Sun","Mon","Tue","Wed","Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }

            }else if (settingsInsertPojo.getWeek_start().equals("Saturday")) {
                if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Sat","Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Sat","Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Sat","Sun","Mon","Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Sat","Sun","Mon","Tue","Wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Sat","Sun","Mon","Tue","Wed","Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Sat","Sun","Mon","Tue","Wed","Thu","Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }

            }else if (settingsInsertPojo.getWeek_start().equals("Sunday")) {
                if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] localcodeLanguage = {"Sun"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] localcodeLanguage = {"Sun","Mon"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] localcodeLanguage = {"Sun","Mon","Tue"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")) {
                    String[] localcodeLanguage = {"Sun","Mon","Tue","Wed"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")) {
                    String[] localcodeLanguage = {"Sun","Mon","Tue","Wed","Thu"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] localcodeLanguage = {"Sun","Mon","Tue","Wed","Thu","Fri"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] localcodeLanguage = {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
                    CodeLanguage = localcodeLanguage;
                    for (String l : CodeLanguage) {
                        Localdays.add(l);

                    }

                }

            }


            // Stores the number of days and the first day's short name in the "daylist"
            // preferences. Localdays.get(0) needs at least one day, and only a matched start and
            // end pair supplies one.
            SharedPreferences.Editor listofdays = getActivity().getSharedPreferences("daylist", Context.MODE_PRIVATE).edit();
            listofdays.putInt("day_list", Localdays.size());
            listofdays.putString("getString", Localdays.get(0));
            listofdays.commit();

            // Fetches every start and end time row of this timetable, whatever its day. Only the
            // period label decides which rows are kept below.
            List<StartAndEndTime> list = database.getStartAndEndTime().getAllStartAndTime(tid);


            Log.d(TAG, "GET ALL List Of Start Time " + list.size());


            // fullList, sTimeList and TimeList are appended together, so index i in each refers to
            // the same period. An empty result keeps the empty lists made at the top, which gives
            // an adapter with no rows.
            if (list.size() > 0) {
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();
                for (StartAndEndTime s : list) {
                    String p = s.getPeriod();
                    // Only labels made entirely of digits pass, for example "3" or "12". A label
                    // with any other character, or an empty label, is skipped and gets no line in
                    // the list.
                    boolean isCode = p.matches("\\d+");
                    if (isCode) {
                        fullList.add(s.getPeriod());
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());
                    }else {
                        Log.d(TAG, "s.getPeriods contains ");
                    }

                }
            }

            if (tid != 0) {
                daydetailList = new ArrayList<>();
                // These Saturday entries for the timetable become periodsDetails, which drives the
                // row hiding in add mode.
                daydetailList = database.getSubjectDao().getSubjectListDaywise(tid,"Saturday");
            }

            // Argument order sets the row layout: fullList gives the labels in tv1, sTimeList the
            // start times in tv2 and TimeList the end times in tv3.
            mAdapter = new Adapter(fullList, sTimeList, TimeList,daydetailList);
            // A repeated call replaces any earlier adapter, and its rows are bound again from
            // scratch.
            recyclerView.setAdapter(mAdapter);
        }
    }

}
