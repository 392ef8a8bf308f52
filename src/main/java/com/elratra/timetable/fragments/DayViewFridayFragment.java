/*
 * Shows the Friday entries of the selected timetable as a vertical list and opens an edit screen
 * when an entry is tapped. When the view is created, the timetable ID stored under "timetable_id"
 * in the "timetable" preferences selects Friday's period rows from a Room database. Each row is
 * joined with its subject record into a WeekViewTablePojo and handed to the inner adapter. If the
 * ID is 0 nothing is loaded, and if Friday has no rows the list is hidden and an alternate layout
 * is shown. The adapter's click handler reads the fragment's database, timetable ID and activity,
 * so it depends on the view still being alive, because onDestroyView closes the database. A tap
 * clears the per-day preference files, sets "addsubject" to edit mode and swaps AddSubjectFragment
 * into the main container.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.AddSubjectPojo;
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the Room database handle, the loaded rows and the preference handles, all of which the
 * inner adapter reads or writes directly.
 */
public class DayViewFridayFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "DayViewFridayFrg";
    /**
     * Set to null in onDetach; onButtonPressed skips the callback while it is null.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * Activity captured in onCreateView.
     */
    Activity thisActivity;
    /**
     * RecyclerView that holds the Friday entries, found by R.id.listView.
     */
    RecyclerView mondayRecyclerView;
    DayViewFriday dayWiseAdapter;
    AppDatabase database;
    /**
     * Selected timetable ID; the value 0 means none, and onCreateView then loads nothing.
     */
    int timeTableID=0;
    /**
     * Handles to the seven per-day week-view preference files, reassigned on every qualifying tap
     * just before they are cleared.
     */
    SharedPreferences monsharedPreferences,tuesharedPreferences,frisharedPreferences,thusharedPreferences,wedsharedPreferences,sunsharedPreferences,satsharedPreferences;
    int classtextsize = 0;
    int daytextsize = 0;
    /**
     * Handles to the seven per-day "Edit" preference files, cleared only in the click path that
     * looks up the subject ID in the database.
     */
    SharedPreferences moneditsharedPreferences,tueeditsharedPreferences,frieditsharedPreferences,thueditsharedPreferences,wededitsharedPreferences,suneditsharedPreferences,sateditsharedPreferences;
    List<String> daysList;
    /**
     * Raw Friday period rows from the database, before they are joined with their subject records.
     */
    List<InsertSubjectDetailsPojo> table_layouts;
    /**
     * Joined rows built in onCreateView; the adapter holds this same list reference.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    /**
     * Reused for each subject lookup in the load loop and overwritten on every iteration.
     */
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();
    Typeface poppins;
    ListView listView;
    List<String> periodsListStr;
    /**
     * Placeholder layout shown instead of the list when Friday has no rows.
     */
    LinearLayout extra_layout;


    public DayViewFridayFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment arguments so they survive recreation by the fragment
     * manager; onCreate restores them.
     */
    public static DayViewFridayFragment newInstance(String param1, String param2) {
        DayViewFridayFragment fragment = new DayViewFridayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built through the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_day_view_friday, container, false);
        thisActivity = getActivity();
        mondayRecyclerView = view.findViewById(R.id.listView);
        // Tells RecyclerView that its own size does not change with the adapter contents, so item
        // changes need no new layout pass of the list.
        mondayRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(layoutManager);
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        table_layouts = new ArrayList<>();
        listOfWeekViewTableLayout = new ArrayList<>();
        extra_layout = view.findViewById(R.id.extra_layout);

        // allowMainThreadQueries lets the queries below, and the one in the click handler, run
        // synchronously on the UI thread; a new handle is built for each view and closed in
        // onDestroyView.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        SharedPreferences sp = getActivity().getSharedPreferences("timetable",Context.MODE_PRIVATE);
        // Falls back to 0 when the key is absent, which skips the whole loading block.
        timeTableID = sp.getInt("timetable_id",0);
        if(timeTableID!=0)
        {
            // The day is matched by the literal "Friday", so it must equal the day string stored
            // with the rows.
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID,"Friday");
            Log.d(TAG, "Size get All Subjects" + table_layouts.size());
            if (table_layouts != null) {
                for (int i = 0; i < table_layouts.size(); i++) {
                    Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());
                    // Each row's subject is fetched by ID, and rows whose subject lookup returns
                    // null are dropped. For example, 5 Friday rows with one subject missing give 4
                    // list items.
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());
                    if(subjectpojo!=null){
                        WeekViewTablePojo listOfTablePojo = new WeekViewTablePojo();
                        listOfTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        listOfTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        listOfTablePojo.setTo(table_layouts.get(i).getTo());
                        listOfTablePojo.setFrom(table_layouts.get(i).getFrom());
                        listOfTablePojo.setRoom(table_layouts.get(i).getRoom());
                        listOfTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        listOfTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        // Both IDs are carried into the item so the click handler can choose
                        // between editing directly and looking up the subject ID.
                        listOfTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        listOfTablePojo.setLocalID(subjectpojo.getId());
                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + "," + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(listOfTablePojo);
                    }

                }
                Log.d(TAG, " Subject Details Size " + table_layouts.size());
                // The adapter receives the same list reference that was just filled, so it sees
                // every joined row.
                dayWiseAdapter = new DayViewFriday(getContext(), listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);
            }

            // Emptiness is judged on the raw rows, not on the joined list, so if every row's
            // subject is missing, the list stays visible with zero items.
            if (table_layouts.size() == 0) {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);
            }

        }

        return view;
    }

    /**
     * Forwards the URI to the host only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the handle opened in onCreateView; if the view is created again, onCreateView
        // builds a new one.
        database.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }


    /**
     * Callback the host can implement to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Binds each WeekViewTablePojo to a dayview_item_list row and turns a tap on a row into
     * navigation to AddSubjectFragment in edit mode.
     */
    public class DayViewFriday extends RecyclerView.Adapter<DayViewFriday.MyViewHolder> {

        Context context;
        private List<AddSubjectPojo> noteList;
        List<WeekViewTablePojo> listOfweek;
        SettingsPojo settingsPojo;

        public DayViewFriday(Context context, List<WeekViewTablePojo> listOfweek) {
            this.context = context;
            this.listOfweek = listOfweek;
            this.settingsPojo = settingsPojo;
        }


        /**
         * Returning the position gives every position its own view type, so a holder is never
         * reused at a different position. This matters because onBindViewHolder only ever hides
         * hideLayout and never makes it visible again.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Declared final so the click listener below can capture the item.
            final WeekViewTablePojo listPosition = listOfweek.get(position);
            holder.subjectName.setText(listPosition.getSubjectTitle());
            // Colour is applied only when present. Color.parseColor accepts forms such as
            // "#FF5722" and throws IllegalArgumentException on strings it cannot parse.
            if (!(listPosition.getSubjectColor() == null || listPosition.getSubjectColor().isEmpty())) {
                holder.subjectBgLayout.setBackgroundColor(Color.parseColor(listPosition.getSubjectColor()));
            }
            holder.snumber.setText(listPosition.getPeriod());
            holder.starttime.setText(listPosition.getFrom());
            holder.endtime.setText(listPosition.getTo());

            // Rows without a subject title hide the layout that also carries the click listener,
            // so such rows cannot be tapped.
            if (listPosition.getSubjectTitle() == null || listPosition.getSubjectTitle().isEmpty()) {
                holder.hideLayout.setVisibility(View.GONE);
            }

            // A null or empty teacher name shows as blank text rather than as "null".
            if (listPosition.getTeacherName() == null || listPosition.getTeacherName().isEmpty()) {
                Log.d("Empty Empty", "Empty");
                holder.teacherName.setText("");
            } else {
                holder.teacherName.setText(listPosition.getTeacherName());
            }

            // Same blank-text rule for the room name.
            if (listPosition.getRoom() == null || listPosition.getRoom().isEmpty()) {
                Log.d("Empty Empty RoomName", "Empty");
                holder.roomName.setText("");
            } else {
                holder.roomName.setText(listPosition.getRoom());
                Log.d("listPosition.getRoom()",""+listPosition.getRoom());
            }

            // Two edit paths follow: direct when both IDs are known, otherwise through a database
            // lookup that must return a non-zero subject ID.
            holder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG,"sub and local sub id"+listPosition.getReturnSubjectID()+","+listPosition.getLocalID());
                    // Both IDs are non-zero, so the item's own IDs go straight into the edit
                    // arguments.
                    if(listPosition.getReturnSubjectID()!=0 && listPosition.getLocalID()!=0){
                        //Clearing Week View Preferences
                        monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                        monsharedPreferences.edit().clear().commit();
                        tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                        tuesharedPreferences.edit().clear().commit();
                        wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                        wedsharedPreferences.edit().clear().commit();
                        thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                        thusharedPreferences.edit().clear().commit();
                        frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                        frisharedPreferences.edit().clear().commit();
                        satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                        satsharedPreferences.edit().clear().commit();
                        sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                        sunsharedPreferences.edit().clear().commit();

                        // The "add" value "Edit" in the "addsubject" preferences marks the next
                        // AddSubjectFragment session as an edit.
                        SharedPreferences addsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                        SharedPreferences.Editor adsubjectedit = addsubject.edit();
                        adsubjectedit.putString("add", "Edit");
                        adsubjectedit.commit();

                        // The bundle passes the server-side and local subject IDs plus the page
                        // and day, so the edit screen knows where it was opened from.
                        AddSubjectFragment fragment = new AddSubjectFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", listPosition.getReturnSubjectID());
                        bundle.putInt("local_subject_id", listPosition.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Friday");
                        fragment.setArguments(bundle);
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        // replace is not added to the back stack, so pressing Back does not return
                        // to this list.
                        transaction.replace(R.id.main_container, fragment);
                        transaction.commit();
                    }else {
                        // Reached when either ID is 0; the subject ID is then looked up by
                        // timetable ID and local ID.
                        Log.d(TAG,"Dayview Friday Click Table ID "+timeTableID+"Local ID "+listPosition.getLocalID());
                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = database.getSubjectDao().getSingleSubjectID(timeTableID,listPosition.getLocalID());
                        // When the stored subject ID is also 0, the tap does nothing.
                        if(insertSubjectDetailsPojo.getReturnSubjectID()!=0){
                            //Clearing Week View Preferences
                            monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                            monsharedPreferences.edit().clear().commit();
                            tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                            tuesharedPreferences.edit().clear().commit();
                            wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                            wedsharedPreferences.edit().clear().commit();
                            thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            thusharedPreferences.edit().clear().commit();
                            frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                            frisharedPreferences.edit().clear().commit();
                            satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                            satsharedPreferences.edit().clear().commit();
                            sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                            sunsharedPreferences.edit().clear().commit();

                            //Clearing Edit Preferences
                            moneditsharedPreferences = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                            moneditsharedPreferences.edit().clear().commit();
                            tueeditsharedPreferences = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                            tueeditsharedPreferences.edit().clear().commit();
                            wededitsharedPreferences = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                            wededitsharedPreferences.edit().clear().commit();
                            thueditsharedPreferences = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                            thueditsharedPreferences.edit().clear().commit();
                            frieditsharedPreferences = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                            frieditsharedPreferences.edit().clear().commit();
                            sateditsharedPreferences = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                            sateditsharedPreferences.edit().clear().commit();
                            suneditsharedPreferences = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                            suneditsharedPreferences.edit().clear().commit();



                            SharedPreferences addsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                            SharedPreferences.Editor adsubjectedit = addsubject.edit();
                            adsubjectedit.putString("add", "Edit");
                            adsubjectedit.commit();

                            AddSubjectFragment fragment = new AddSubjectFragment();
                            Bundle bundle = new Bundle();
                            // Uses the subject ID returned by the database, not the item's own
                            // value, which was 0 or paired with a local ID of 0.
                            bundle.putInt("subject_id", insertSubjectDetailsPojo.getReturnSubjectID());
                            bundle.putInt("local_subject_id", listPosition.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Friday");
                            fragment.setArguments(bundle);
                            FragmentManager manager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.replace(R.id.main_container, fragment);
                            transaction.commit();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per joined entry, so dropped rows never appear.
            return listOfweek.size();
        }

        /**
         * Caches the row's views once per holder, so binding does not repeat the findViewById
         * lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView days, snumber, starttime, endtime, subjectName, roomName, teacherName;
            ImageView image;
            LinearLayout hideLayout, subjectBgLayout;

            public MyViewHolder(View view) {
                super(view);
                // days and subjectName both resolve R.id.subject_txt and refer to the same
                // TextView.
                days = view.findViewById(R.id.subject_txt);
                snumber = view.findViewById(R.id.snumber);
                starttime = view.findViewById(R.id.start_time);
                endtime = view.findViewById(R.id.end_time);
                subjectName = view.findViewById(R.id.subject_txt);
                roomName = view.findViewById(R.id.room_txt);
                teacherName = view.findViewById(R.id.teacher_txt);
                // subjectBgLayout receives the subject colour, while hideLayout is the tap target
                // and is hidden for untitled rows.
                subjectBgLayout = view.findViewById(R.id.subject_bg_layout);
                hideLayout = view.findViewById(R.id.layout_to_hide);
            }
        }
    }
}
