/*
 * Shows the Monday periods of the timetable whose id is stored in the "timetable" preferences,
 * read from a Room database that is built in onCreateView and closed in onDestroyView.
 * onCreateView loads the Monday detail rows and joins each with its subject record into a
 * WeekViewTablePojo. The inner DayViewMonday adapter then draws those items in a RecyclerView.
 * Tapping a row clears the per-day selection preference files, writes "Edit" to the "addsubject"
 * file and replaces the main container with AddSubjectFragment, passing the subject ids in its
 * arguments. If no timetable id is stored (0), nothing is loaded; if the query returns no rows,
 * the list is hidden and extra_layout is shown instead.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.AddSubjectPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the Monday periods of the current timetable.
 * Use the {@link DayViewMondayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DayViewMondayFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Checked for null by onButtonPressed and reset to null in onDetach; onAttach in this class
     * does not assign it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Built anew in every onCreateView with main-thread queries allowed and closed in
     * onDestroyView; the adapter's click handler also queries it, which works because clicks can
     * only arrive while the view exists.
     */
    AppDatabase database;
    /**
     * Stays 0 when the "timetable" preferences hold no "timetable_id", and 0 makes onCreateView
     * skip all loading; the click handler reuses it to look up subject ids.
     */
    int timeTableID = 0;
    RecyclerView mondayRecyclerView;
    List<String> roomlist;
    List<String> daysList;
    List<InsertSubjectDetailsPojo> table_layouts;
    private static String TAG = "DayViewMondayFrg";
    int classtextsize = 0, daytextsize = 0;
    ListView listView;
    DayViewMonday dayWiseAdapter;
    int userID = 0;
    Activity thisActivity;
    InsertSubjectPojo subjectpojo;
    LinearLayout extra_layout;
    Typeface poppins;
    List<InsertSubjectDetailsPojo> subjectListDetails;
    List<String> fromList, toList, title_list, scolor_list, teacher_list;
    List<String> pList;
    List<WeekViewTablePojo> periodsList, secondPeriodList;
    List<String> periodsListStr;
    List<InsertSubjectDetailsPojo> getSubIDlist;
    List<Integer> subjectList;
    /**
     * The joined rows shown on screen; the adapter keeps this same list reference rather than a
     * copy, so items added to it here are the items it binds.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;

    /**
     * Fragments are recreated by the framework through this public no-argument constructor, so
     * arguments must go through newInstance rather than extra constructor parameters.
     */
    public DayViewMondayFragment() {

        subjectpojo = new InsertSubjectPojo();
        // Allocates a 1000-slot array of lists; every slot starts as null until something assigns
        // it.
        arrayList = new ArrayList[1000];

    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so they survive the
     * fragment being destroyed and recreated, and onCreate reads them back from there.
     */
    public static DayViewMondayFragment newInstance(String param1, String param2) {
        DayViewMondayFragment fragment = new DayViewMondayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    ArrayList<WeekViewTablePojo>[] arrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_day_view_monday, container, false);
        // The RecyclerView carries the id listView in the layout, even though it is not a
        // ListView.
        mondayRecyclerView = view.findViewById(R.id.listView);
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change, since
        // its size does not depend on them.
        mondayRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(layoutManager);
        thisActivity = getActivity();
        // Falls back to 0 when "MyPrefs" has no "userID" entry.
        userID = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0);
        extra_layout = view.findViewById(R.id.extra_layout);

        table_layouts = new ArrayList<>();
        subjectListDetails = new ArrayList<>();

        subjectList = new ArrayList<>();
        listOfWeekViewTableLayout  = new ArrayList<>();
        getSubIDlist = new ArrayList<>();
        // allowMainThreadQueries lets the DAO calls below, and those in the click handler, run
        // synchronously on the UI thread while the screen is built or tapped.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        // get timetable id from shared prefs
        SharedPreferences sh = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // A missing key gives 0, and 0 skips the whole block, so the RecyclerView is left without
        // an adapter and extra_layout keeps its layout visibility.
        timeTableID = sh.getInt("timetable_id", 0);
        if (timeTableID != 0) {

            // get all Monday subject details from db as list
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID, "Monday");

            Log.d(TAG, "Size get All Subjects" + table_layouts.size());
            if (table_layouts != null) {
                for (int i = 0; i < table_layouts.size(); i++) {

                    Log.d(TAG, "table_layouts.get(i).getSubjectID()" + table_layouts.get(i).getSubjectID());
                    // One extra query per detail row fetches its subject; a row whose subject is
                    // not found is skipped, so the adapter list can be shorter than table_layouts.
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo!=null){
                        // Merges slot data from the detail row (period, from, to, room, return
                        // subject id) with subject data (title, teacher, colour, local id) into
                        // one display item.
                        WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        // The local id is the subject record's own id; together with the return
                        // subject id it decides which branch the row's click handler takes.
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());

                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + ","
                                + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());

                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }

                }
                Log.d(TAG, " Subject Details Size " + table_layouts.size());

                // Monday part
                dayWiseAdapter = new DayViewMonday(getContext(), listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);

            }

            // The empty check counts detail rows, not joined items: for example 3 Monday rows
            // whose subjects are all missing leave the list visible with 0 items and extra_layout
            // not shown.
            if (table_layouts.size() == 0) {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);

            }
        }
        return view;
    }

    /**
     * Declared as an inner class rather than static, so binding and clicks can reach the
     * fragment's activity, database, timeTableID and TAG.
     */
    public class DayViewMonday extends RecyclerView.Adapter<DayViewMonday.MyViewHolder>{
        private List<AddSubjectPojo> noteList;
        Context context;


        List<WeekViewTablePojo> listOfweek;

        /**
         * Keeps the caller's list reference; getItemCount and onBindViewHolder both read this same
         * list.
         */
        public DayViewMonday(Context context,List<WeekViewTablePojo> listOfWeekViewTableLayout){
            this.context=context;
            this.listOfweek=listOfWeekViewTableLayout;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder{
            TextView days,snumber,starttime,endtime,subjectName,teacherName,roomName;
            LinearLayout  subjectBgLayout, hideLayout;
            ImageView image;

            public MyViewHolder(View view){
                super(view);

                days=view.findViewById(R.id.subject_txt);
                snumber=view.findViewById(R.id.snumber);
                starttime=view.findViewById(R.id.start_time);
                endtime=view.findViewById(R.id.end_time);
                subjectName=view.findViewById(R.id.subject_txt);
                roomName=view.findViewById(R.id.room_txt);
                teacherName=view.findViewById(R.id.teacher_txt);

                subjectBgLayout=view.findViewById(R.id.subject_bg_layout);
                // layout_to_hide is both the tap target that opens the editor and the part hidden
                // for rows without a subject title.
                hideLayout=view.findViewById(R.id.layout_to_hide);

            }
        }

        @NonNull
        @Override
        public DayViewMonday.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself; the
            // parent is passed only to resolve the layout parameters.
            View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.dayview_item_list,parent,false);
            return new DayViewMonday.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewMonday.MyViewHolder holder, int position) {
            WeekViewTablePojo item = listOfweek.get(position);


            holder.subjectName.setText(item.getSubjectTitle());
            // Colour is applied only for a non-empty string; Color.parseColor accepts forms such
            // as "#FF5722" and throws IllegalArgumentException for text it cannot parse.
            if (item.getSubjectColor() != null && !item.getSubjectColor().isEmpty())
                holder.subjectBgLayout.setBackgroundColor(Color.parseColor(item.getSubjectColor()));

            holder.snumber.setText(item.getPeriod());
            holder.starttime.setText(item.getFrom());
            holder.endtime.setText(item.getTo());
            // Because getItemViewType returns the position, a holder is only rebound at its own
            // position, so this hidden state is not carried over to another row.
            if (item.getSubjectTitle() == null || item.getSubjectTitle().isEmpty())
                holder.hideLayout.setVisibility(View.GONE);

            // A new listener is attached on every bind and captures this row's item, so the ids it
            // reads are the ones bound at that position.
            holder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.d(TAG, "sub and local sub id" + item.getReturnSubjectID() + "," + item.getLocalID());

                    // With both ids present the editor opens straight away using the item's own
                    // return subject id; otherwise that id is looked up from the database first.
                    if (item.getReturnSubjectID() != 0 && item.getLocalID() != 0) {
                        // clear the stored day selections before opening the editor
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Monday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up = sharedPreferences.edit();

                        // Each of the seven day files is cleared and committed; commit() writes
                        // synchronously, so the files are empty before AddSubjectFragment is
                        // created.
                        pop_up.clear();
                        pop_up.commit();

                        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("Tuesday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up2 = sharedPreferences2.edit();

                        pop_up2.clear();
                        pop_up2.commit();

                        SharedPreferences sharedPreferenceswednesday = getActivity().getSharedPreferences("Wednesday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_upwednesday = sharedPreferenceswednesday.edit();

                        pop_upwednesday.clear();
                        pop_upwednesday.commit();

                        SharedPreferences sharedPreferencethursday = getActivity().getSharedPreferences("Thursday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_upThursday = sharedPreferencethursday.edit();

                        pop_upThursday.clear();
                        pop_upThursday.commit();

                        SharedPreferences sharedPreferencesFriday = getActivity().getSharedPreferences("Friday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up_fri = sharedPreferencesFriday.edit();

                        pop_up_fri.clear();
                        pop_up_fri.commit();

                        SharedPreferences sharedPreferencesSaturday = getActivity().getSharedPreferences("Saturday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up_sat = sharedPreferencesSaturday.edit();

                        pop_up_sat.clear();
                        pop_up_sat.commit();

                        SharedPreferences sharedPrefSun = getActivity().getSharedPreferences("Sunday",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up_Sunday = sharedPrefSun.edit();

                        pop_up_Sunday.clear();
                        pop_up_Sunday.commit();


                        // Stores "Edit" under the key "add" in the "addsubject" file, alongside
                        // the "sEdit" argument passed in the bundle below.
                        SharedPreferences addsubjects = getActivity().getSharedPreferences("addsubject",
                                Context.MODE_PRIVATE);

                        SharedPreferences.Editor pop_up3 = addsubjects.edit();

                        pop_up3.putString("add", "Edit");
                        pop_up3.commit();


                        AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                        // The arguments carry both ids plus fixed markers for the edit mode, the
                        // calling page ("dayview") and the day ("Monday").
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", item.getReturnSubjectID());
                        bundle.putInt("local_subject_id", item.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Monday");

                        addSubjectFragment.setArguments(bundle);

                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        // The transaction is not added to the back stack, so Back does not return
                        // to this day view through the fragment manager.
                        fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                        fragmentTransaction.commit();
                    } else {
                        Log.d(TAG, "Dayview Monady Click Table ID " + timeTableID + "Local ID " + item.getLocalID());
                        // Fetches the detail row for this timetable and the subject's local id, in
                        // order to obtain the return subject id the item did not carry.
                        InsertSubjectDetailsPojo itemGetSubID = database.getSubjectDao().getSingleSubjectID(timeTableID, item.getLocalID());

                        // When the looked-up id is also 0 the tap does nothing: no preferences are
                        // cleared and no editor is opened.
                        if (itemGetSubID.getReturnSubjectID() != 0) {
                            // clear the stored day and edit selections before opening the editor
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Monday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up = sharedPreferences.edit();

                            pop_up.clear();
                            pop_up.commit();

                            SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("Tuesday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up2 = sharedPreferences2.edit();

                            pop_up2.clear();
                            pop_up2.commit();

                            SharedPreferences sharedPreferenceswednesday = getActivity().getSharedPreferences("Wednesday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_upwednesday = sharedPreferenceswednesday.edit();

                            pop_upwednesday.clear();
                            pop_upwednesday.commit();

                            SharedPreferences sharedPreferencethursday = getActivity().getSharedPreferences("Thursday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_upThursday = sharedPreferencethursday.edit();

                            pop_upThursday.clear();
                            pop_upThursday.commit();

                            SharedPreferences sharedPreferencesFriday = getActivity().getSharedPreferences("Friday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_fri = sharedPreferencesFriday.edit();

                            pop_up_fri.clear();
                            pop_up_fri.commit();

                            SharedPreferences sharedPreferencesSaturday = getActivity().getSharedPreferences("Saturday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_sat = sharedPreferencesSaturday.edit();

                            pop_up_sat.clear();
                            pop_up_sat.commit();

                            SharedPreferences sharedPrefSun = getActivity().getSharedPreferences("Sunday",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_Sunday = sharedPrefSun.edit();

                            pop_up_Sunday.clear();
                            pop_up_Sunday.commit();

                            // Unlike the first branch, this branch also clears the seven
                            // "<Day>Edit" preference files, one after another from Monday to
                            // Sunday.
                            SharedPreferences sharedPreferencesM = getActivity().getSharedPreferences("MondayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_M = sharedPreferencesM.edit();

                            pop_up_M.clear();
                            pop_up_M.commit();

                            SharedPreferences sharedPreferencesT = getActivity().getSharedPreferences("TuesdayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_T = sharedPreferencesT.edit();

                            pop_up_T.clear();
                            pop_up_T.commit();

                            SharedPreferences sharedPreferencesW = getActivity().getSharedPreferences("WednesdayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_W = sharedPreferencesW.edit();

                            pop_up_W.clear();
                            pop_up_W.commit();

                            SharedPreferences sharedPreferencesTh = getActivity().getSharedPreferences("ThursdayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_Th = sharedPreferencesTh.edit();

                            pop_up_Th.clear();
                            pop_up_Th.commit();

                            SharedPreferences sharedPreferencesF = getActivity().getSharedPreferences("FridayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_F = sharedPreferencesF.edit();

                            pop_up_F.clear();
                            pop_up_F.commit();

                            SharedPreferences sharedPreferencesS = getActivity().getSharedPreferences("SaturdayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_S = sharedPreferencesS.edit();

                            pop_up_S.clear();
                            pop_up_S.commit();

                            SharedPreferences sharedPreferencesSn = getActivity().getSharedPreferences("SundayEdit",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up_Sn = sharedPreferencesSn.edit();

                            pop_up_Sn.clear();
                            pop_up_Sn.commit();


                            SharedPreferences addsubjects = getActivity().getSharedPreferences("addsubject",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor pop_up3 = addsubjects.edit();

                            pop_up3.putString("add", "Edit");
                            pop_up3.commit();


                            AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                            Bundle bundle = new Bundle();
                            // The subject id comes from the database lookup rather than the item,
                            // while the local id still comes from the item.
                            bundle.putInt("subject_id", itemGetSubID.getReturnSubjectID());
                            bundle.putInt("local_subject_id", item.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Monday");

                            addSubjectFragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction =
                                    getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
            });

            // Writing an empty string explicitly for a null or empty teacher makes sure the row
            // shows no leftover text from the layout.
            if (item.getTeacherName() == null || item.getTeacherName().isEmpty()) {
                Log.d("Empty Empty", "Empty");
                holder.teacherName.setText("");
            } else {
                holder.teacherName.setText(item.getTeacherName());

            }
            // Rooms follow the same rule as teachers: null or empty gives blank text, and any
            // other value is shown and logged.
            if (item.getRoom() == null || item.getRoom().isEmpty()) {
                Log.d("Empty Empty RoomName", "Empty");
                holder.roomName.setText("");
            } else {
                holder.roomName.setText(item.getRoom());
                Log.d("listPosition.getRoom()", "" + item.getRoom());

            }

        }

        @Override
        public int getItemCount() {
            // Counts joined items, which can be fewer than the Monday detail rows when subjects
            // are missing.
            return listOfweek.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each row its own type, so
            // onCreateViewHolder runs once per position; for example 5 rows need 5 separate
            // holders and none is shared between rows.
            return position;
        }
    }

    /**
     * Forwards the Uri to the host only when a listener is set; otherwise the call is silently
     * ignored.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calls only the superclass method, so mListener is not taken from the context here.
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Room instance built in onCreateView; returning to this fragment builds a
        // fresh one before any query runs.
        database.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its host, so no callback can reach
        // a detached host.
        mListener = null;
    }

    /**
     * Lets this fragment pass interaction events to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Carries a Uri from this fragment to whichever host registers as the listener.
         */
        void onFragmentInteraction(Uri uri);
    }
}
