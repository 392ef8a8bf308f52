/*
 * Shows the Monday page of a timetable editor as a list of numbered periods with start and end
 * times, where each row's checkbox and room field assign that period to the subject being edited.
 * onCreateView opens the Room database and reads the timetable and subject ids from
 * SharedPreferences. dataGetFromDB then loads the period times and every Monday record and
 * installs the Adapter, after which onCreateView loads the subject's own Monday periods, rooms and
 * record ids into three index-aligned lists. When a row is bound, the Adapter checks it if its
 * position was saved in preferences or its period belongs to the subject. Each later check or
 * uncheck is mirrored into the "Monday" preferences under keys suffixed with the row position, and
 * an uncheck also deletes the subject's database record for that period. The positionsIDS set is
 * shared by the fragment and the adapter and is written back as "positions_count" on each change.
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
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Keeps its state in instance fields that outlive the detach/attach cycle in setUserVisibleHint,
 * because that cycle rebuilds only the view. onCreateView recreates some of these fields each
 * time, but it leaves subjectID and p_id at their earlier values when the stored ids are 0.
 */
public class Monday extends Fragment {
    private static String TAG = "MondayFrg";
    List<String> periodsList = null;
    List<String> fromList = null;
    List<String> toList = null;
    List<String> daysList;
    /**
     * TimeList holds each numbered period's end time and sTimeList its start time, both
     * index-aligned with fullList.
     */
    List<String> TimeList;
    List<String> sTimeList;
    /**
     * Abbreviated day names from the configured week start to the week end, in order.
     */
    List<String> Localdays;
    List<WeekViewTablePojo> secondPeriodList;
    List<InsertSubjectDetailsPojo> subdetails;
    HashSet<String> hashSet;
    /**
     * editPeriodsSet, roomSet and idsList are parallel: the same index holds one Monday record of
     * the current subject (period label, room, record id). removeEditPeriod removes from all three
     * at once to keep them aligned.
     */
    List<String> editPeriodsSet;
    List<String> roomSet;
    List<Integer> idsList;
    /**
     * Period labels made only of digits, one per list row, in the order the database returned
     * them.
     */
    List<String> fullList;
    /**
     * Set by the Adapter constructor to every Monday record of the timetable, for any subject;
     * read only in add mode to hide rows.
     */
    List<InsertSubjectDetailsPojo> periodsDetails;
    List<InsertSubjectDetailsPojo> daydetailList;
    private RecyclerView recyclerView;
    private Adapter mAdapter;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    AppDatabase database;
    /**
     * The "Monday" preferences file, where each row's state is stored under keys suffixed with its
     * position, e.g. room_3 for row 3.
     */
    SharedPreferences monday;
    /**
     * Read from the "timetable" preferences; 0 means no timetable is selected, and then no adapter
     * is built.
     */
    int timeTableID = 0;
    /**
     * The subject being edited; the adapter compares the owner of a period's database record
     * against it.
     */
    int subjectID = 0;
    int p_id = 0;
    SharedPreferences periodsIDs;
    /**
     * Positions of the checked rows, as decimal strings such as "3"; each checkbox change writes
     * the whole set back as "positions_count".
     */
    HashSet<String> positionsIDS;

    /**
     * Order matters. The database must exist before dataGetFromDB and the subject query run. The
     * parallel lists and positionsIDS are filled after the adapter is set, which works because the
     * adapter reads them only when rows are bound, during layout after this method has returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_monday,container,false);
        positionsIDS = new HashSet<String>();
        // A view rebuilt by detach/attach reuses the open database, because onDestroy, which
        // closes it and sets it to null, runs only when the fragment itself is destroyed.
        if (database == null) {
            database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                    .allowMainThreadQueries()   //Allows room to do operation on main thread
                    .build();
        }
        recyclerView = root.findViewById(R.id.mrview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        monday = getActivity().getSharedPreferences("Monday",Context.MODE_PRIVATE);
        // Null when nothing has been saved yet. The set is only read and copied below, never
        // changed in place, because SharedPreferences does not allow changes to the set instance
        // it returns.
        hashSet = (HashSet<String>) monday.getStringSet("positions_count",null);
        subdetails = new ArrayList<InsertSubjectDetailsPojo>();
        idsList = new ArrayList<Integer>();
        // Overwrites the id only when a non-zero id is stored, so after a view rebuild a 0 in
        // preferences leaves the earlier value in place; p_id below follows the same rule.
        if (monday.getInt("s_id",0)!=0){
            subjectID = monday.getInt("s_id",0);
        }
        if (monday.getInt("p_id",0)!=0){
            p_id = monday.getInt("p_id",0);
        }
        SharedPreferences timetableID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = timetableID.getInt("timetable_id",0);
        // Without a timetable id there is no settings row to read, so no adapter is set and the
        // list stays empty.
        if (timeTableID!=0){
            dataGetFromDB(timeTableID);
        }
        else {
            Log.d(TAG,"Subject Id is null");
        }
        if (hashSet!=null){
            // Copying into the fresh positionsIDS lets the adapter add and remove positions freely
            // before it stores the set again.
            for (String s: hashSet){
                positionsIDS.add(s);
            }
        }
        editPeriodsSet = new ArrayList<String>();
        roomSet = new ArrayList<String>();
        // Loads this subject's Monday records for the timetable. Each record fills the same index
        // of idsList, editPeriodsSet and roomSet, and onBindViewHolder relies on that alignment to
        // pair a matched period with its room and record id.
        subdetails = database.getSubjectDao().getSubjectDayDetails(subjectID,"Monday",timeTableID);
        if (subdetails!=null){
            for (int i=0; i<subdetails.size();i++){
                idsList.add(subdetails.get(i).getId());
                editPeriodsSet.add(subdetails.get(i).getPeriod());
                roomSet.add(subdetails.get(i).getRoom());
            }
        }
        return root;
    }

    /**
     * Binds one row per numbered period from three index-aligned lists of labels, start times and
     * end times. Every list must be at least as long as dataList, because getItemCount uses its
     * size and onBindViewHolder reads the other two lists at the same position.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        private List<String> dataList;
        private List<String> fromList;
        private List<String> toList;
        SettingsPojo settingsPojo;
        List<WeekViewTablePojo> listsub;
        /**
         * periods holds every Monday record of the timetable. It is stored in the fragment's
         * periodsDetails field, not in the adapter, so each new Adapter replaces it.
         */
        public Adapter(List<String> dataList, List<String> fromList, List<String> toList,List<InsertSubjectDetailsPojo> periods) {
            periodsDetails = new ArrayList<>();
            this.dataList = dataList;
            this.fromList = fromList;
            this.toList = toList;
            periodsDetails = periods;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            holder.tv1.setText(dataList.get(position));
            holder.tv2.setText(fromList.get(position));
            holder.tv3.setText(toList.get(position));
            holder.et.setClickable(true);
            // A period that another subject already has on Monday cannot be edited; the box is forced
            // off instead. Otherwise the box is unchecked while the dialog is open. Pressing save
            // checks it again, which changes its state and so fires the checked listener that
            // persists the room.
            holder.et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first query finds any Monday record for this period in the timetable,
                    // and getSubjectIDSingle names its owner. Only an owner different from
                    // subjectID blocks editing.
                    String editTextDetails = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Monday");
                    if (editTextDetails!=null && database.getSubjectDao().getSubjectIDSingle(timeTableID, holder.tv1.getText().toString(), "Monday") != subjectID){
                        Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        holder.cb.setChecked(false);
                    }
                    else {
                        // The dialog is not cancelable, so the only way out is the save button,
                        // which always re-checks the box and so stores the typed room.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.edit_roomname_dialogbox);
                        final Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        Button button =  dialog.findViewById(R.id.permission);
                        EditText editText = dialog.findViewById(R.id.interval_title);
                        // Pre-fills the dialog with the current room so saving without typing
                        // keeps it.
                        editText.setText(holder.et.getText().toString());
                        holder.cb.setChecked(false);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                holder.et.setText(editText.getText().toString());
                                holder.cb.setChecked(true);
                            }
                        });
                        dialog.show();
                    }

                }
            });
            // Only in add mode, a row whose period already has a Monday record for any subject is
            // hidden entirely. Example: with records for "02" and "04", row "04" first fails
            // against "02", which only makes the card visible, and then matches "04", which hides
            // the full layout. A non-matching record never undoes a match.
            SharedPreferences values = getActivity().getSharedPreferences("addsubject",Context.MODE_PRIVATE);
            if (values.getString("add",null)!=null){
                String shared = values.getString("add",null);
                if (shared.equals("add")){
                    if (periodsDetails != null) {
                        for (String s : dataList) {
                            for (InsertSubjectDetailsPojo periodData : periodsDetails) {
                                if (dataList.get(position).equals(periodData.getPeriod())){
                                    holder.fLayout.setVisibility(View.GONE);
                                }
                                else {
                                    holder.cv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
            // Restores a checked state saved by position. Integer.parseInt turns the stored
            // strings back into positions, so "3" matches row 3, and the room comes from that
            // position's room_ key.
            if (positionsIDS!=null){
                for (String s : positionsIDS) {
                    if (position == Integer.parseInt(s)) {
                        holder.et.setText(monday.getString("room_"+s, null));
                        holder.cb.setChecked(true);
                    }
                }
            }
            if (editPeriodsSet!=null){
                // i advances for every entry, matched or not, so it stays in step with
                // editPeriodsSet. Example: with editPeriodsSet ["02","05"], row "05" matches at
                // i=1 and reads roomSet[1] and idsList[1].
                int i=0;
                for (String s : editPeriodsSet) {
                    if (dataList.get(position).equals(s)) {
                        holder.cb.setChecked(true);
                        // Adding the position here makes the subject's stored period part of
                        // positions_count when it is written below.
                        positionsIDS.add(String.valueOf(position));
                        if (roomSet!=null){
                            ArrayList<String> listRoom = new ArrayList<>(roomSet);
                            String room = listRoom.get(i);
                            holder.et.setText(room);
                            // Labels are all digits because fullList keeps no others, so parsing
                            // succeeds. For example, "03" gives next "04" and previous "02", and
                            // "1" gives "02" and "00", because %02d pads to two digits.
                            int nextPeriod_int = Integer.parseInt(holder.tv1.getText().toString())+1;
                            int preiodPred_int = Integer.parseInt(holder.tv1.getText().toString())-1;
                            String previousPeriod = String.format("%02d", preiodPred_int);
                            String nextPeriod = String.format("%02d", nextPeriod_int);
                            Log.d(TAG, " Digits Format "+nextPeriod);
                            // Writes the row under position-suffixed keys. room1, startTime and
                            // endTime have no suffix and so hold only the row written last. Unlike
                            // a fresh check, which stores 0, this path stores the record's
                            // database id under pid_<position>. commit writes synchronously before
                            // the bind continues.
                            SharedPreferences.Editor sp = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                            sp.putString("startTime_"+position,holder.tv2.getText().toString());
                            sp.putString("endTime_"+position,holder.tv3.getText().toString());
                            sp.putString("room_"+position,holder.et.getText().toString());
                            sp.putString("room1",holder.et.getText().toString());
                            sp.putString("startTime",holder.tv2.getText().toString());
                            sp.putString("endTime",holder.tv3.getText().toString());
                            sp.putInt("position"+position,position);
                            sp.putString("periods_"+position,holder.tv1.getText().toString());
                            sp.putString("periods_sec_"+position,nextPeriod);
                            sp.putString("periods_prev_"+position,previousPeriod);
                            sp.putStringSet("positions_count",positionsIDS);
                            sp.putInt("pid_"+position,idsList.get(i));
                            sp.commit();
                        }
                    }
                    i++;
                }
            }

            // Any change on a period that already has a Monday record, whoever owns it, clears the
            // row. It removes the position, blanks the row's keys, drops the period from the
            // parallel lists and deletes this subject's record for it. Only a period with no
            // record takes the isChecked path below.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String editDetails = database.getSubjectDao().getSubjectDayDetailsforCheck(timeTableID,holder.tv1.getText().toString(),"Monday");
                    int subID = database.getSubjectDao().getSubjectIDSingle(timeTableID,holder.tv1.getText().toString(),"Monday");
                    if (editDetails!=null){
                        // When the record belongs to the current subject, nothing is shown;
                        // clearing still goes ahead.
                        if (subID == subjectID){
                            Log.d(TAG, "lkjgoiajrephkpe");
                        }
                        else
                            Toast.makeText(getContext(), "Already Subject added here", Toast.LENGTH_LONG).show();
                        positionsIDS.remove(String.valueOf(position));
                        SharedPreferences.Editor spp = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                        spp.putString("startTime_"+position,"");
                        spp.putString("endTime_"+position,"");
                        spp.putString("room_"+position,"");
                        spp.putString("room1","");
                        spp.putString("periods_"+position,"");
                        spp.putInt("position",position);
                        spp.putString("periods_sec_"+position,"");
                        spp.putString("periods_prev_"+position,"");
                        Log.d(TAG, "Remove Position is"+position);
                        // rposition and rperiod hold the position and label of the row removed
                        // last.
                        spp.putInt("rposition",position);
                        spp.putString("rperiod",holder.tv1.getText().toString());
                        spp.putInt("pid_"+position,0);
                        spp.putStringSet("positions_count",positionsIDS);
                        spp.commit();
                        removeEditPeriod(holder.tv1.getText().toString());
                        // The lookup is filtered by subjectID, so a record owned by another
                        // subject is never deleted from here.
                        InsertSubjectDetailsPojo returnSubdetails = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(),"Monday");
                        if (returnSubdetails!=null){
                            database.getSubjectDao().deletefromadapter(returnSubdetails.getId());
                        }
                        // Reverts a check made on an occupied period. If that changes the state,
                        // it re-enters this listener once with isChecked false. The nested call
                        // cannot recurse further, because the box is already unchecked by then.
                        holder.cb.setChecked(false);
                    }
                    else {
                        if (isChecked){
                            // Keeps the room visible as a hint if the field is later emptied.
                            holder.et.setHint(holder.et.getText().toString());
                            positionsIDS.add(String.valueOf(position));
                            int nextPeriod_int = Integer.parseInt(holder.tv1.getText().toString())+1;
                            int preiodPred_int = Integer.parseInt(holder.tv1.getText().toString())-1;
                            String nextPeriod = String.format("%02d", nextPeriod_int);
                            String previousPeriod = String.format("%02d", preiodPred_int);
                            Log.d(TAG, " Digits Format "+nextPeriod);
                            SharedPreferences.Editor sp = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                            sp.putString("startTime_"+position,holder.tv2.getText().toString());
                            sp.putString("endTime_"+position,holder.tv3.getText().toString());
                            sp.putString("room_"+position,holder.et.getText().toString());
                            sp.putString("periods_"+position,holder.tv1.getText().toString());
                            sp.putString("room1",holder.et.getText().toString());
                            sp.putString("startTime",holder.tv2.getText().toString());
                            sp.putString("endTime",holder.tv3.getText().toString());
                            // A freshly checked period has no database record yet, so its record
                            // id is stored as 0.
                            sp.putInt("pid_"+position,0);
                            sp.putInt("position",position);
                            sp.putString("periods_sec_"+position,nextPeriod);
                            sp.putString("periods_prev_"+position,previousPeriod);
                            sp.putStringSet("positions_count",positionsIDS);
                            sp.commit();
                            Log.d(TAG, "Periods ID "+positionsIDS.toString());
                        }
                        else {
                            // Unchecking a period that has no Monday record blanks the same keys
                            // as the occupied path. The database lookup below then usually finds
                            // nothing and only logs.
                            positionsIDS.remove(String.valueOf(position));
                            SharedPreferences.Editor spp = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                            spp.putString("startTime_"+position,"");
                            spp.putString("endTime_"+position,"");
                            spp.putString("room_"+position,"");
                            spp.putString("room1","");
                            spp.putString("periods_"+position,"");
                            spp.putInt("position",position);
                            spp.putInt("rposition",position);
                            spp.putString("periods_sec_"+position,"");
                            spp.putString("periods_prev_"+position,"");
                            spp.putString("rperiod",holder.tv1.getText().toString());
                            spp.putInt("pid_"+position,0);
                            spp.putStringSet("positions_count",positionsIDS);
                            spp.commit();
                            removeEditPeriod(holder.tv1.getText().toString());
                            InsertSubjectDetailsPojo returnSubdetails = database.getSubjectDao().getsubdetailID(subjectID, holder.tv1.getText().toString(),"Monday");
                            if (returnSubdetails!=null){
                                database.getSubjectDao().deletefromadapter(returnSubdetails.getId());
                            }
                            else {
                                Log.d(TAG, " returnSubdetailID Null");
                            }
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per numbered period; the time lists must have at least this many entries.
            return dataList.size();
        }
        @Override
        public int getItemViewType(int position) {return position;
        }

        /**
         * Loads the font from assets each time a holder is created, which happens once per
         * position because every position has its own view type.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1,tv2,tv3,tv4;
            public EditText et;
            CheckBox cb;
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

    /**
     * Needs database and recyclerView set and the fragment attached, because it reads preferences
     * through getActivity(). If the timetable has no settings row, nothing is built and no adapter
     * is set.
     */
    public void dataGetFromDB(int id) {
        Log.d(TAG, " No Internet Connections");
        daysList = new ArrayList<>();
        periodsList = new ArrayList<>();
        TimeList = new ArrayList<>();
        sTimeList = new ArrayList<>();
        periodsList = new ArrayList<>();
        fromList = new ArrayList<>();
        toList = new ArrayList<>();
        Localdays = new ArrayList<>();
        fullList = new ArrayList<>();
        daydetailList = new ArrayList<>();
        SettingsInsertPojo settings = database.getSettingDao().fetchOneSettingbyTableID(id);
        // Builds Localdays from week_start to week_end inclusive, wrapping from Sunday back to
        // Monday. For example, start Thursday and end Monday gives Thu, Fri, Sat, Sun, Mon, so
        // day_list is 5.
        if (settings != null) {
            if(settings.getWeek_start().equals("Monday"))
            {
                if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Mon","Tue","Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Mon","Tue","Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Mon","Tue","Wed","Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Mon","Tue","Wed","Thu","Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Tuesday"))
            {
                if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Tue","Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Tue","Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Tue","Wed","Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Tue","Wed","Thu","Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Tue","Wed","Thu","Fri","Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Tue","Wed","Thu","Fri","Sat","Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Wednesday"))
            {
                if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Wed","Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Wed","Thu","Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Wed","Thu","Fri","Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Wed","Thu","Fri","Sat","Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Wed","Thu","Fri","Sat","Sun","Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Thursday"))
            {
                if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Thu","Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Thu","Fri","Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Thu","Fri","Sat","Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Thu","Fri","Sat","Sun","Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Thu","Fri","Sat","Sun","Mon","Tue","wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Friday"))
            {
                if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Fri","Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Fri","Sat","Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Fri","Sat","Sun","Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Fri","Sat","Sun","Mon","Tue","Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Fri","Sat","Sun","Mon","Tue","Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Saturday"))
            {
                if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Sat","Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Sat","Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Sat","Sun","Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Sat","Sun","Mon","Tue","Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Sat","Sun","Mon","Tue","Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Sat","Sun","Mon","Tue","Wed","Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(settings.getWeek_start().equals("Sunday"))
            {
                if(settings.getWeek_end().equals("Sunday"))
                {
                    String[] days = {"Sun"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Monday"))
                {
                    String[] days = {"Sun","Mon"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Tuesday"))
                {
                    String[] days = {"Sun","Mon","Tue"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Wednesday"))
                {
                    String[] days = {"Sun","Mon","Tue","Wed"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Thursday"))
                {
                    String[] days = {"Sun","Mon","Tue","Wed","Thu"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Friday"))
                {
                    String[] days = {"Sun","Mon","Tue","Wed","Thu","Fri"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
                else if(settings.getWeek_end().equals("Saturday"))
                {
                    String[] days = {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
                    for(int i=0;i<days.length;i++)
                    {
                        Localdays.add(days[i]);
                    }
                }
            }
            // Localdays.get(0) needs at least one day, which holds only when week_start and
            // week_end both match one of the spellings compared above. The count and the first day
            // go to the "daylist" preferences.
            SharedPreferences.Editor mdd = getActivity().getSharedPreferences("daylist", Context.MODE_PRIVATE).edit();
            mdd.putInt("day_list",Localdays.size());
            mdd.putString("getString",Localdays.get(0));
            mdd.commit();
            List<StartAndEndTime> dodo = database.getStartAndEndTime().getAllStartAndTime(id);
            Log.d(TAG, "GET ALL List Of Start Time "+dodo.size());
            if (dodo.size()>0)
            {
                for(StartAndEndTime s:dodo)
                {
                    // matches requires the whole label to be digits, so "04" is kept and a label
                    // with any other character is skipped. The three lists are appended together,
                    // which keeps each period's label, end time and start time at the same index
                    // for the adapter.
                    if(s.getPeriod().matches("\\d+"))
                    {
                        fullList.add(s.getPeriod());
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());
                    }
                    else
                    {
                        Log.d(TAG, "s.getPeriods contains ");
                    }

                }
            }

            if (id!=0){
                daydetailList = new ArrayList<InsertSubjectDetailsPojo>();
                // Fetches Monday records for every subject of the timetable; the adapter uses them
                // only for add-mode hiding.
                daydetailList = database.getSubjectDao().getSubjectListDaywise(id,"Monday");
                Log.d(TAG, " DayDetails SIze "+daydetailList.size());
            }
            // The adapter takes the start times second and the end times third, so sTimeList comes
            // before TimeList.
            mAdapter = new Adapter(fullList,sTimeList,TimeList,daydetailList);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Removes the first occurrence of period from all three parallel lists at the same index, and
     * does nothing if it is absent. Example: editPeriodsSet ["02","05"] with "05" removes index 1
     * from editPeriodsSet, roomSet and idsList.
     */
    private void removeEditPeriod(String period) {
        int index = editPeriodsSet.indexOf(period);
        if (index >= 0) {
            editPeriodsSet.remove(index);
            roomSet.remove(index);
            idsList.remove(index);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            getFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

}
