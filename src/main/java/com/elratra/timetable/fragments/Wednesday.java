/*
 * Lets the user choose which of the timetable's numbered Wednesday periods belong to the subject
 * being edited, and which room each one uses. onCreateView opens the Room database and reads the
 * timetable id and subject id from SharedPreferences. It then calls dataGetFromDB, which works out
 * the active days, loads the period times and the existing Wednesday entries, and installs the
 * inner Adapter. Each row's checkbox and room field write pending choices into the "Wednesday"
 * preferences under keys built from the row position, while unchecking deletes the matching
 * database row at once. Three parallel lists filled in onCreateView (row ids, periods, rooms) stay
 * index-aligned and are read during binding to pre-check rows the subject already holds.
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
 * The inner Adapter reads and changes this fragment's fields directly (positionsIDS, the edit
 * lists, periodsDetails, database), so the fragment's state and the list's behaviour are one unit.
 */
public class Wednesday extends Fragment  {
    private static String TAG="WednesdayFrg";

    /**
     * Built in onCreateView with main-thread queries allowed, so every DAO call here, including
     * those inside click and check listeners, runs synchronously on the UI thread; closed in
     * onDestroyView.
     */
    AppDatabase database;
    /**
     * The "Wednesday" preferences file, holding pending choices keyed by row position (room_N,
     * startTime_N, endTime_N, periods_N, pid_N) and the set of chosen positions under
     * "positions_count".
     */
    SharedPreferences wednesday;
    /**
     * Rooms of the subject's existing Wednesday entries, index-aligned with editPeriodsSet and
     * idsList.
     */
    List<String> roomSet;
    /**
     * Periods the subject already holds on Wednesday; entry i matches roomSet[i] and idsList[i],
     * and removeEditPeriod removes from all three together to keep that alignment.
     */
    List<String>editPeriodsSet;
    /**
     * Set as read from preferences; it is only copied into positionsIDS and not changed here.
     */
    HashSet<String>hashSet;
    List<InsertSubjectDetailsPojo>subdetails;
    /**
     * Database row ids of the subject's Wednesday entries, written to pid_N when a row is
     * pre-checked.
     */
    List<Integer>idsList;
    /**
     * Wednesday entries of all subjects in the timetable, set by the Adapter constructor and used
     * in add mode to hide periods already taken.
     */
    List<InsertSubjectDetailsPojo>periodsDetails;
    List<InsertSubjectDetailsPojo> daydetailList;
    private RecyclerView recyclerView;
    private List<data> dataList = new ArrayList<>();
    /**
     * Replaced with a new instance each time dataGetFromDB runs with a settings row present.
     */
    private Adapter mAdapter;
    List<String>daysList;
    List<String>periodsList=null;
    List<String>fromList=null;
    List<String>toList=null;
    /**
     * End times of the numeric periods, in the same order as fullList.
     */
    List<String>TimeList;
    /**
     * Start times of the numeric periods, in the same order as fullList.
     */
    List<String>sTimeList;
    /**
     * Abbreviated day names from the timetable's week start to its week end, wrapping past Sunday
     * when needed.
     */
    List<String>Localdays;
    /**
     * Numeric period labels, one per list row; row i shows fullList[i] with sTimeList[i] and
     * TimeList[i].
     */
    List<String>fullList;
    List<BreakPojo>breakList;
    /**
     * Ids read from preferences; 0 means none was stored, because getInt falls back to 0.
     */
    int timeTableID=0,subjectID=0,p_id=0;
    SharedPreferences periodsIDs;

    List<WeekViewTablePojo>listOfWeekViewTableLayout=null;
    List<String> periodsListStr;
    List<WeekViewTablePojo> secondPeriodList;

    /**
     * Checked row positions as decimal strings; saved to "positions_count" on every change and
     * parsed back to ints during binding.
     */
    HashSet<String> positionsIDS;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_wednesday, container, false);
        positionsIDS=new HashSet<>();
        // Without allowMainThreadQueries, Room would reject the synchronous DAO calls this class
        // makes from the UI thread.
        database= Room.databaseBuilder(getContext(),AppDatabase.class,"timetable").allowMainThreadQueries().build();
        recyclerView =v.findViewById(R.id.wrview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wednesday=getActivity().getSharedPreferences("Wednesday",Context.MODE_PRIVATE);
        // Null when nothing has been saved yet; the copy loop below then leaves positionsIDS
        // empty.
        hashSet= (HashSet<String>)wednesday.getStringSet("positions_count",null);
        subdetails=new ArrayList<>();
        idsList=new ArrayList<>();
        // The field is only overwritten for a nonzero stored id, so subjectID keeps its initial 0
        // otherwise; p_id follows the same rule.
        if (wednesday.getInt("s_id",0)!=0){
            subjectID=wednesday.getInt("s_id",0);
        }
        if (wednesday.getInt("p_id",0)!=0){
            p_id=wednesday.getInt("p_id",0);
        }


        SharedPreferences tableIDS=getActivity().getSharedPreferences("timetable",Context.MODE_PRIVATE);
        // The chosen timetable comes from a separate "timetable" preferences file; with 0 no
        // adapter is set and the list stays empty.
        timeTableID=tableIDS.getInt("timetable_id",0);
        if (timeTableID!=0){
            // This installs the adapter before the edit lists below are filled; that works because
            // RecyclerView binds rows on a later layout pass, after onCreateView has returned.
            dataGetFromDB(timeTableID);
        }else {
            Log.d(TAG, "Subject Id is null");
        }

        // Copying into a new set keeps later add and remove calls off the instance returned by
        // getStringSet, which SharedPreferences callers must not modify.
        if (hashSet!=null){
            for (String s:hashSet){
              positionsIDS.add(s);
            }
        }
        editPeriodsSet=new ArrayList<>();
        roomSet=new ArrayList<>();

        // Splits the subject's Wednesday entries into three parallel lists; entries (id 7, period
        // "2", room "B1") and (id 9, period "4", room "C3") give idsList [7,9], editPeriodsSet
        // ["2","4"] and roomSet ["B1","C3"].
        subdetails=database.getSubjectDao().getSubjectDayDetails(subjectID,"Wednesday",timeTableID);
        if (subdetails!=null) {
            for (int i=0;i<subdetails.size();i++) {
                idsList.add(subdetails.get(i).getId());
                editPeriodsSet.add(subdetails.get(i).getPeriod());
                roomSet.add(subdetails.get(i).getRoom());
            }
        }
        return v;
    }


    /**
     * Resets the working lists and does nothing more unless a settings row exists for the
     * timetable. If one does, it derives the day range, saves its size and first day, collects the
     * numeric periods with their times, fetches all Wednesday entries and sets a new Adapter.
     */
    public void dataGetFromDB(final int timeTableId) {
        daysList=new ArrayList<>();
        periodsList = new ArrayList<>();
        TimeList=new ArrayList<>();
        sTimeList=new ArrayList<>();
        periodsList=new ArrayList<>();
        fromList=new ArrayList<>();
        toList=new ArrayList<>();
        Localdays=new ArrayList<>();
        fullList=new ArrayList<>();
        breakList=new ArrayList<>();

        SettingsInsertPojo settingsInsertPojo=database.getSettingDao().fetchOneSettingbyTableID(timeTableId);
        if (settingsInsertPojo!=null) {
            // Each branch lists the days from week_start to week_end inclusive, wrapping around
            // the week: start Thursday with end Monday gives Thu, Fri, Sat, Sun, Mon, and equal
            // start and end give one day. Values outside the seven English day names match no
            // branch and leave Localdays empty.
            if (settingsInsertPojo.getWeek_start().equals("Monday")){
                if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Mon","Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Mon","Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Mon","Tue","Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else
                if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Mon","Tue","Wed","Thu","Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Mon","Tue","Wed","Thu","Fri","Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }

                }
            }else   if (settingsInsertPojo.getWeek_start().equals("Tuesday")) {
                if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Tue","Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Tue","Wed","Thu","Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Tue","Wed","Thu","Fri","Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Tue","Wed","Thu","Fri","Sat","Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }

                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Tue","Wed","Thu","Fri","Sat","Sun","Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }
            } else if (settingsInsertPojo.getWeek_start().equals("Wednesday")) {
                if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }

            }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                } else if (settingsInsertPojo.getWeek_end().equals("Friday")) {
                    String[] days = {"Wed", "Thu", "Fri"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingsInsertPojo.getWeek_end().equals("Saturday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingsInsertPojo.getWeek_end().equals("Sunday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingsInsertPojo.getWeek_end().equals("Monday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun","Mon"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                } else if (settingsInsertPojo.getWeek_end().equals("Tuesday")) {
                    String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun","Mon","Tue"};
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Thursday")){
                if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Thu","Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Thu","Fri","Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Thu","Fri","Sat","Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Thu","Fri","Sat","Sun","Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Thu","Fri","Sat","Sun","Mon","Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Thu","Fri","Sat","Sun","Mon","Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Friday")){
                if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Fri","Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }


                }else  if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Fri","Sat","Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Fri","Sat","Sun","Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Fri","Sat","Sun","Mon","Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Fri","Sat","Sun","Mon","Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Fri","Sat","Sun","Mon","Tue","Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }
            }else   if (settingsInsertPojo.getWeek_start().equals("Saturday")){
                if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Sat","Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Sat","Sun","Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Sat","Sun","Mon","Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Sat","Sun","Mon","Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Sat","Sun","Mon","Tue","Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Sat","Sun","Mon","Tue","Wed","Thu","Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }
            }else if (settingsInsertPojo.getWeek_start().equals("Sunday")){
                if (settingsInsertPojo.getWeek_end().equals("Sunday")){
                    String[]days={"Sun"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Monday")){
                    String[]days={"Sun","Mon"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else  if (settingsInsertPojo.getWeek_end().equals("Tuesday")){
                    String[]days={"Sun","Mon","Tue"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Wednesday")){
                    String[]days={"Sun","Mon","Tue","Wed"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Thursday")){
                    String[]days={"Sun","Mon","Tue","Wed","Thu"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Friday")){
                    String[]days={"Sun","Mon","Tue","Wed","Thu","Fri"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }else if (settingsInsertPojo.getWeek_end().equals("Saturday")){
                    String[]days={"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
                    for (int i=0;i<days.length;i++){
                        Localdays.add(days[i]);
                    }
                }
            }

            // Saves the day count and first abbreviation in the "daylist" preferences; for
            // Thursday to Monday that is 5 and "Thu". commit writes synchronously before the
            // method continues.
            SharedPreferences.Editor editor=getActivity().getSharedPreferences("daylist",Context.MODE_PRIVATE).edit();
            editor.putInt("day_list",Localdays.size());
            editor.putString("getString",Localdays.get(0));
            editor.commit();

            List<StartAndEndTime> startAndEndTimeList=database.getStartAndEndTime().getAllStartAndTime(timeTableId);
            // With no stored times the lists created at the top stay empty and the adapter shows
            // zero rows.
            if (startAndEndTimeList.size()>0){
                TimeList=new ArrayList<>();
                sTimeList=new ArrayList<>();
                fullList=new ArrayList<>();
                for (StartAndEndTime s:startAndEndTimeList){
                    // matches needs the whole label to be digits, so "3" is kept while any label
                    // with another character, or an empty one, is skipped together with its times,
                    // keeping the three lists the same length.
                    if (s.getPeriod().matches("\\d+")) {// only numeric periods are listed
                    fullList.add(s.getPeriod());
                    TimeList.add(s.getEndTime());
                    sTimeList.add(s.getStartTime());
                 } else {
                        Log.d(TAG, "s.getPeriods contains ");
                    }
                }

            }
                // Entries of every subject on Wednesday in this timetable, not only the current
                // one.
                if (timeTableId != 0) {
                    daydetailList = new ArrayList<>();
                    daydetailList = database.getSubjectDao().getSubjectListDaywise(timeTableId, "Wednesday");
                }

            // Argument order maps to the Adapter's dataList, fromList and toList: period labels,
            // start times, end times.
            mAdapter=new Adapter(fullList,sTimeList,TimeList,daydetailList);
            recyclerView.setAdapter(mAdapter);

        }

    }

    @Override
    public void onDestroyView() {
        // Closes the database built in onCreateView, so each view creation opens exactly one
        // instance and its teardown closes it.
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Removes the first occurrence of a period from editPeriodsSet and the same index from roomSet
     * and idsList; an unknown period is ignored. Removing "4" from ["2","4"] also drops index 1 of
     * the room and id lists. Because index is an int, idsList.remove removes by position, not the
     * Integer value.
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
     * Shows one card per numeric period. It holds references to the period and time lists and
     * shares the fragment's state for every decision it makes and every value it saves.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        SettingsPojo settingsPojo;
        private List<String>dataList,fromList,toList;


        /**
         * Also hands insObjt to the fragment's periodsDetails, replacing the empty list assigned
         * just before, so periodsDetails is null if insObjt is null.
         */
        public Adapter(List<String>dataList,List<String>fromList,List<String>toList,List<InsertSubjectDetailsPojo>insObjt){
            Wednesday.this.periodsDetails=new ArrayList<>();
            this.dataList=dataList;
            this.fromList=fromList;
            this.toList=toList;
            Wednesday.this.periodsDetails=insObjt;

        }



        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Position indexes all three parallel lists; they have equal length because
            // dataGetFromDB fills them together.
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));

            holder.et.setClickable(true);
            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A period that another subject already has on Wednesday in this timetable
                    // cannot have its room edited here.
                    String editRoomName=database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Wednesday");
                    // The owner lookup runs only when a match exists; a period held by the current
                    // subject goes on to the dialog.
                    if (editRoomName!=null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Wednesday") != subjectID){
                        Toast.makeText(getContext(),"Already Subject added here",Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);
                    }else {
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable: the dialog closes only through its button, which applies
                        // the entered text.
                        dialog.setCancelable(false);
                        Button button = dialog.findViewById(R.id.permission);
                        final EditText interval_title = dialog.findViewById(R.id.interval_title);
                        interval_title.setText(holder.et.getText().toString());
                        // If the box was checked, unchecking fires the checkbox listener set later
                        // in this bind, which clears this position's saved choice and deletes the
                        // subject's row for the period when one exists. The dialog button then
                        // checks it again, and the listener saves the new room text.
                        holder.cb.setChecked(false);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Text is set before setChecked(true) so the listener stores the
                                // new room under room_N.
                                holder.et.setText(interval_title.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        dialog.show();
                    }
                }
            });


            // When "add" in the "addsubject" preferences equals "add", periods already used on
            // Wednesday are hidden; any other value, or none, leaves every row shown.
            SharedPreferences sharedPreferences=getActivity().getSharedPreferences("addsubject",Context.MODE_PRIVATE);
            String add=null;
            if (sharedPreferences.getString("add",null)!=null){
                add=sharedPreferences.getString("add",null);
            }

            if ("add".equals(add)) {
                if (periodsDetails!=null) {
                    // The outcome depends only on this row's period: a match with any entry sets
                    // fLayout to GONE, while non-matching entries set only the card to VISIBLE and
                    // do not change fLayout.
                    for (String s : dataList) {
                        for (InsertSubjectDetailsPojo i : periodsDetails) {
                            if (dataList.get(position).equals(i.getPeriod())) {
                                holder.fLayout.setVisibility(View.GONE);
                            }else {
                                holder.cv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }


            // Restores a saved choice: if this position is in the checked set, its room comes from
            // room_N, so position 2 reads "room_2". The listener for this bind is attached further
            // down.
            if (positionsIDS!=null){
                for (String s:positionsIDS){
                    if (position==Integer.parseInt(s)){
                        holder.et.setText(wednesday.getString("room_"+s,null));
                        holder.cb.setChecked(true);
                    }

                }
            }


            // Pre-checks rows the subject already holds and copies their values into the position
            // keys, with pid_N set to the stored row id. p is incremented for every element,
            // matched or not, so it indexes roomSet and idsList where editPeriodsSet matched. With
            // ["2","4"], period "4" matches at p=1 and uses roomSet[1] and idsList[1].
            if (editPeriodsSet!=null){
                int p=0;
                for (String s:editPeriodsSet){
                    if (dataList.get(position).equals(s)){
                        holder.cb.setChecked(true);
                        positionsIDS.add(String.valueOf(position));

                        if (roomSet!=null){
                            List<String>getRoomNames=new ArrayList<>(roomSet);
                            holder.et.setText(roomSet.get(p));
                            SharedPreferences.Editor s_id=getActivity().getSharedPreferences("Wednesday",Context.MODE_PRIVATE).edit();
                            s_id.putString("startTime_"+position,holder.tv2.getText().toString());
                            s_id.putString("endTime_"+position,holder.tv3.getText().toString());
                            s_id.putString("room_"+position,holder.et.getText().toString());
                            // room1, startTime, endTime and position keep the values of the latest
                            // row written; each later row overwrites them.
                            s_id.putString("room1",holder.et.getText().toString());
                            s_id.putString("startTime",holder.tv2.getText().toString());
                            s_id.putString("endTime",holder.tv3.getText().toString());
                            s_id.putInt("position",position);
                            s_id.putString("periods_"+position,holder.tv1.getText().toString());
                            // The whole checked set is written each time, so after this commit the
                            // stored set matches positionsIDS.
                            s_id.putStringSet("positions_count",positionsIDS);
                            s_id.putInt("pid_"+position,idsList.get(p));
                            s_id.commit();
                        }

                    }
                p++;
                }


            }



            // Runs on every change of the box, whether from a tap or from setChecked in this
            // class. The database checks come first, so a period with an existing Wednesday entry
            // ends up unchecked whichever way it was toggled.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // editRoomName is non-null when the check query finds a match for this period;
                    // getSameSubjectID is compared with subjectID to tell whether that match
                    // belongs to the current subject.
                    String editRoomName=database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Wednesday");
                    int getSameSubjectID=database.getSubjectDao().getSubjectIDSingle(timeTableID,holder.tv1.getText().toString(),"Wednesday");
                    // Toggling a period that already has an entry removes it. Another subject's
                    // entry also triggers a warning. In both cases the saved choice is blanked,
                    // rposition and rperiod record what was removed, the period leaves the edit
                    // lists, and the current subject's row for it is deleted.
                    if (editRoomName!=null){
                        if (getSameSubjectID==subjectID){
                            Log.d(TAG, "lkjgoiajrephkpe");
                        }else {
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        }
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor s_id=getActivity().getSharedPreferences("Wednesday",Context.MODE_PRIVATE).edit();
                        s_id.putString("startTime_"+position,"");
                        s_id.putString("endTime_"+position,"");
                        s_id.putString("room_"+position,"");
                        s_id.putString("room1","");
                        s_id.putString("periods_"+position,"");
                        s_id.putInt("position",position);
                        s_id.putInt("rposition",position);
                        s_id.putString("rperiod",holder.tv1.getText().toString());
                        s_id.putInt("pid_"+position,0);
                        s_id.putStringSet("positions_count",positionsIDS);
                        s_id.commit();
                        removeEditPeriod(holder.tv1.getText().toString());
                        InsertSubjectDetailsPojo gotSubId=database.getSubjectDao().getsubdetailID(subjectID,holder.tv1.getText().toString(),"Wednesday");
                        if (gotSubId!=null) {
                            database.getSubjectDao().deletefromadapter(gotSubId.getId());
                        }
                        // Forces the box off; if it was on, this re-enters the listener, which
                        // then runs its checks against the updated database.
                        holder.cb.setChecked(false);

                    }else {
                        if (isChecked){
                            // Keeps the current room text as the field's hint, then stores the
                            // row's period, times and room under its position. pid_N is 0, unlike
                            // the pre-check step, which stores the existing row id.
                            holder.et.setHint(holder.et.getText().toString());
                            positionsIDS.add(String.valueOf(position));
                            SharedPreferences.Editor s_id=getActivity().getSharedPreferences("Wednesday",Context.MODE_PRIVATE).edit();
                            s_id.putString("startTime_"+position,holder.tv2.getText().toString());
                            s_id.putString("endTime_"+position,holder.tv3.getText().toString());
                            s_id.putString("room_"+position,holder.et.getText().toString());
                            s_id.putString("periods_"+position,holder.tv1.getText().toString());
                            s_id.putString("room1",holder.et.getText().toString());
                            s_id.putString("startTime",holder.tv2.getText().toString());
                            s_id.putString("endTime",holder.tv3.getText().toString());
                            s_id.putInt("pid_"+position,0);
                            s_id.putInt("position",position);
                            s_id.putStringSet("positions_count",positionsIDS);
                            s_id.commit();
                        }else {
                            // Unchecking blanks the same keys, records rposition and rperiod, and
                            // deletes the current subject's stored row for this period if the
                            // lookup returns one.
                            Log.d(TAG, "selected Values  positions delete"+position+" period "+holder.tv1.getText().toString());
                            positionsIDS.remove(String.valueOf(position));
                            SharedPreferences.Editor s_id=getActivity().getSharedPreferences("Wednesday",Context.MODE_PRIVATE).edit();
                            s_id.putString("startTime_"+position,"");
                            s_id.putString("endTime_"+position,"");
                            s_id.putString("room_"+position,"");
                            s_id.putString("room1","");
                            s_id.putString("periods_"+position,"");
                            s_id.putInt("position",position);
                            s_id.putInt("rposition",position);
                            s_id.putString("rperiod",holder.tv1.getText().toString());
                            s_id.putInt("pid_"+position,0);
                            s_id.putStringSet("positions_count",positionsIDS);
                            s_id.commit();
                            removeEditPeriod(holder.tv1.getText().toString());
                            InsertSubjectDetailsPojo gotSubId=database.getSubjectDao().getsubdetailID(subjectID,holder.tv1.getText().toString(),"Wednesday");
                            if (gotSubId!=null) {
                                database.getSubjectDao().deletefromadapter(gotSubId.getId());
                            }

                        }
                    }


                }
            });

        }

        @Override
        public int getItemCount() {
            // One row per numeric period kept by dataGetFromDB.
            return dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so a holder is only reused
            // for the same position, and listeners or visibility changes set during binding never
            // carry over to another period.
            return  position;
        }

        /**
         * Looks up the card's views once per holder; tv4 gets the font, but this class sets no
         * text on it.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder   {
            public TextView tv1,tv2,tv3,tv4;
            public EditText et;
            CheckBox cb;
            CardView cv;
            LinearLayout fLayout;
            public MyViewHolder(View view) {
                super(view);

                tv1 =view.findViewById(R.id.tv1);
                tv2=view.findViewById(R.id.tv2);
                tv3=view.findViewById(R.id.tv3);
                tv4=view.findViewById(R.id.tv4);
                cb=view.findViewById(R.id.cb);
                et=view.findViewById(R.id.et);
                // The font is loaded from assets for each new holder; with one view type per
                // position, that is once per row created.
                Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "font/Poppins-Regular.ttf");
                tv1.setTypeface(custom_font);
                tv2.setTypeface(custom_font);
                tv3.setTypeface(custom_font);
                tv4.setTypeface(custom_font);
                et.setTypeface(custom_font);
                cv=view.findViewById(R.id.card_view);
                fLayout=view.findViewById(R.id.full_layout);

            }

        }


    }
}
