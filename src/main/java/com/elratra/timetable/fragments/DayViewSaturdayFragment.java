/*
 * Shows the Saturday periods of the current timetable as a vertical list, and opens the subject
 * editor when a row is tapped. onCreateView reads the timetable id from the "timetable"
 * preferences, loads that day's detail rows through Room, joins each one with its subject record
 * into a WeekViewTablePojo and hands the finished list to the inner adapter. If no detail rows
 * exist, a placeholder layout is shown instead. On a tap, the adapter clears the per-day
 * preference files, marks the "addsubject" preferences as "Edit" and replaces the main container
 * with AddSubjectFragment, passing the subject ids in a bundle. The database field is opened in
 * onCreateView, closed in onDestroyView, and also used by the click handler's fallback lookup.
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
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

public class DayViewSaturdayFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Log tag shared by the fragment's log calls and by the adapter's click handler.
     */
    private static String TAG = "DayViewSaturdayFrg";
    ListView listView;
    AppDatabase database;
    /**
     * Stays 0 when no "timetable_id" is stored, and onCreateView then skips all loading. In that
     * case no adapter is set and extra_layout keeps its XML visibility.
     */
    int timeTableID = 0;
    LinearLayout extra_layout;
    List<String> daysList;
    List<String> periodsListStr;
    DayViewSaturday dayWiseAdapter;
    Typeface poppins;
    Activity thisActivity;
    int classtextsize = 0;
    int daytextsize = 0;
    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    /**
     * The adapter keeps a reference to this same list object rather than a copy, so the list and
     * the adapter's rows are one and the same.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    /**
     * Saturday detail rows from the DAO, each carrying a period, times, room and a subject id that
     * is resolved into a full subject record in the loop below.
     */
    List<InsertSubjectDetailsPojo> table_layouts;
    /**
     * Overwritten on each loop iteration with the subject looked up for the current detail row.
     */
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    RecyclerView mondayRecyclerView;

    public DayViewSaturdayFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the fragment arguments so they survive re-creation; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static DayViewSaturdayFragment newInstance(String param1, String param2) {
        DayViewSaturdayFragment fragment = new DayViewSaturdayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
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
        View view = inflater.inflate(R.layout.fragment_day_view_saturday, container, false);

        thisActivity = getActivity();

        mondayRecyclerView = view.findViewById(R.id.listView);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, letting it skip a relayout of itself on item updates.
        mondayRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mondayLayManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(mondayLayManager);

        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        // Both lists are created anew on every onCreateView, so rebuilding the view after
        // returning to this screen does not append rows onto those from the previous build.
        table_layouts = new ArrayList<>();
        listOfWeekViewTableLayout = new ArrayList<>();

        extra_layout = view.findViewById(R.id.extra_layout);
        // allowMainThreadQueries lets every DAO call here and in the click handler run
        // synchronously on the UI thread; without it Room throws IllegalStateException on
        // main-thread queries.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Activity.MODE_PRIVATE);
        // getInt returns the default 0 when the key is absent, which the check below treats as "no
        // timetable selected".
        timeTableID = sharedPreferences.getInt("timetable_id", 0);

        if (timeTableID != 0) {
            // Rows are matched on the timetable id and the literal day name "Saturday", so this
            // string must equal the day value the rows were saved with.
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID, "Saturday");

            Log.d(TAG, "Size get All Subjects" + table_layouts.size());

            if (table_layouts != null) {

                for (int m = 0; m < table_layouts.size(); m++) {

                    Log.d(TAG, "table_layouts.get(i).getSubjectID()" + table_layouts.get(m).getSubjectID());

                    // The subject lookup can return null when no subject row matches. That detail
                    // row is then dropped, so the built list can be shorter than table_layouts;
                    // for example, 5 detail rows with one missing subject give 4 list items.
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(m).getSubjectID());

                    if (subjectpojo != null) {
                        WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                        // Period, times, room and the returned subject id come from the detail
                        // row, while title, teacher, colour and the local id come from the subject
                        // record. The local id is the subject's own primary key.
                        weekViewTablePojo.setPeriod(table_layouts.get(m).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(m).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(m).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(m).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(m).getReturnSubjectID());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());

                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + "," + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());

                        listOfWeekViewTableLayout.add(weekViewTablePojo);

                    }


                }

                Log.d(TAG, " Subject Details Size " + table_layouts.size());

                // Built only after the loop, so the adapter starts with the complete joined list
                // and needs no change notifications.
                dayWiseAdapter = new DayViewSaturday(getContext(), listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);

            }

            // The placeholder depends on the raw detail-row count, not on the joined list. If
            // every detail row lacks a subject, the RecyclerView stays visible but shows nothing.
            if (table_layouts.size() == 0) {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Forwards the uri to the listener only when one is set; mListener stays null unless some
     * other code assigns it.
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
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Room instance opened in onCreateView and nulls the field; the next
        // onCreateView builds a fresh one.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Adapter that binds each joined WeekViewTablePojo to a dayview_item_list row and opens the
     * editor when a row is tapped. As an inner class it reaches the fragment's database,
     * timeTableID and activity.
     */
    public class DayViewSaturday extends RecyclerView.Adapter<DayViewSaturdayFragment.DayViewSaturday.MyViewHolder> {

        private List<AddSubjectPojo> noteList;
        Context context;
        List<WeekViewTablePojo> listOfweek;
        SettingsPojo settingsPojo;

        /**
         * Caches the row's views once per inflated item so binding does no repeated findViewById
         * calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView days, snumber, starttime, endtime, subjectName, roomName, teacherName;
            ImageView image;
            LinearLayout subjectBgLayout, hideLayout;

            public MyViewHolder(View view) {
                super(view);

                days = view.findViewById(R.id.subject_txt);
                snumber = view.findViewById(R.id.snumber);
                starttime = view.findViewById(R.id.start_time);
                endtime = view.findViewById(R.id.end_time);
                subjectName = view.findViewById(R.id.subject_txt);
                roomName = view.findViewById(R.id.room_txt);
                teacherName = view.findViewById(R.id.teacher_txt);
                subjectBgLayout = view.findViewById(R.id.subject_bg_layout);
                // hideLayout is both the tap target for editing and the part hidden for rows
                // without a title.
                hideLayout = view.findViewById(R.id.layout_to_hide);
            }
        }


        public DayViewSaturday(Context context, List<WeekViewTablePojo> listOfWeekViewTableLayout) {
            this.context = context;
            listOfweek = listOfWeekViewTableLayout;
        }

        @NonNull
        @Override
        public DayViewSaturdayFragment.DayViewSaturday.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);

            return new DayViewSaturdayFragment.DayViewSaturday.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final DayViewSaturdayFragment.DayViewSaturday.MyViewHolder holder, int position) {
            // Declared final so the click listener below can capture the row's data.
            final WeekViewTablePojo listPosition = listOfweek.get(position);

            holder.subjectName.setText(listPosition.getSubjectTitle());

            // The colour is applied only when it is non-null and non-empty; otherwise the layout
            // keeps its XML background. Color.parseColor accepts strings such as "#FF5722" and
            // throws IllegalArgumentException for an unrecognised format.
            if (!(null == listPosition.getSubjectColor()) && !listPosition.getSubjectColor().isEmpty()) {
                holder.subjectBgLayout.setBackgroundColor(Color.parseColor(listPosition.getSubjectColor()));
            }

            holder.snumber.setText(listPosition.getPeriod());
            holder.starttime.setText(listPosition.getFrom());
            holder.endtime.setText(listPosition.getTo());

            // A row with no title hides the clickable layout, so that row cannot open the editor.
            if (listPosition.getSubjectTitle() == null || listPosition.getSubjectTitle().isEmpty()) {
                holder.hideLayout.setVisibility(View.GONE);
            }

            // Blank teacher names are set to an explicit empty string, so the TextView never shows
            // leftover text.
            if (listPosition.getTeacherName() == null || listPosition.getTeacherName().isEmpty()) {
                Log.d("Empty Empty", "Empty");
                holder.teacherName.setText("");
            } else {
                holder.teacherName.setText(listPosition.getTeacherName());

            }

            // Room names are handled the same way: null or empty becomes "".
            if (listPosition.getRoom() == null || listPosition.getRoom().isEmpty()) {

                Log.d("Empty Empty RoomName", "Empty");

                holder.roomName.setText("");

            } else {

                holder.roomName.setText(listPosition.getRoom());

                Log.d("listPosition.getRoom()", "" + listPosition.getRoom());
            }

            // The tap takes one of two paths. If the row already has both a returned subject id
            // and a local id, it opens the editor directly. Otherwise it looks the detail row up
            // again by local id and opens the editor only if that row has a returned id.
            holder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d(TAG, "sub and local sub id" + listPosition.getReturnSubjectID() + "," + listPosition.getLocalID());

                    // Both ids must be non-zero; for example, ids 12 and 3 take this branch, while
                    // 0 and 3 fall through to the database lookup.
                    if (listPosition.getReturnSubjectID() != 0 && listPosition.getLocalID() != 0) {

                        //Clear Day list

                        SharedPreferences settings = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                        // Clears all seven day-named preference files with commit, which writes
                        // synchronously, so the stored per-day data is already empty before the
                        // editor fragment is created.
                        SharedPreferences.Editor editor = settings.edit();
                        editor.clear();
                        editor.commit();

                        SharedPreferences settings1 = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = settings1.edit();
                        editor1.clear();
                        editor1.commit();

                        SharedPreferences settings2 = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = settings2.edit();
                        editor2.clear();
                        editor2.commit();

                        SharedPreferences settings3 = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = settings3.edit();
                        editor3.clear();
                        editor3.commit();

                        SharedPreferences settings4 = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = settings4.edit();
                        editor4.clear();
                        editor4.commit();

                        SharedPreferences settings5 = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor5 = settings5.edit();
                        editor5.clear();
                        editor5.commit();

                        SharedPreferences settings6 = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor6 = settings6.edit();
                        editor6.clear();
                        editor6.commit();

                        // Writes the "add" = "Edit" marker into the "addsubject" preferences
                        // before the editor opens.
                        SharedPreferences.Editor addSubSharedPref = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                        addSubSharedPref.putString("add", "Edit");
                        addSubSharedPref.commit();


                        AddSubjectFragment addSubjectFragment = new AddSubjectFragment();

                        // The bundle carries the returned id as "subject_id", the local id as
                        // "local_subject_id", and "page" and "day" values that identify this
                        // screen and day.
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", listPosition.getReturnSubjectID());
                        bundle.putInt("local_subject_id", listPosition.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Saturday");
                        addSubjectFragment.setArguments(bundle);

                        // replace is not followed by addToBackStack, so the back button does not
                        // pop back to this list through the fragment back stack.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_container, addSubjectFragment);
                        transaction.commit();

                    } else {

                        Log.d(TAG, "Dayview Thursday Click Table ID " + timeTableID + "Local ID " + listPosition.getLocalID());

                        // Fetches the detail row for the current timetable and the row's local
                        // subject id, to recover a returned id that the list item lacked.
                        InsertSubjectDetailsPojo insertSubjectPojo = database.getSubjectDao().getSingleSubjectID(timeTableID, listPosition.getLocalID());

                        // The editor opens only when the looked-up row has a non-zero returned id;
                        // otherwise the tap does nothing.
                        if (insertSubjectPojo.getReturnSubjectID() != 0) {


                            //Clear Day list

                            SharedPreferences settings = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.clear();
                            editor.commit();

                            SharedPreferences settings1 = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.clear();
                            editor1.commit();

                            SharedPreferences settings2 = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = settings2.edit();
                            editor2.clear();
                            editor2.commit();

                            SharedPreferences settings3 = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = settings3.edit();
                            editor3.clear();
                            editor3.commit();

                            SharedPreferences settings4 = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor4 = settings4.edit();
                            editor4.clear();
                            editor4.commit();

                            SharedPreferences settings5 = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor5 = settings5.edit();
                            editor5.clear();
                            editor5.commit();

                            SharedPreferences settings6 = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor6 = settings6.edit();
                            editor6.clear();
                            editor6.commit();

                            //clear WeekEdit

                            SharedPreferences settingsMondayEdit = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                            // Unlike the direct path, this path also clears the seven "…Edit"
                            // preference files, again with synchronous commits.
                            SharedPreferences.Editor editorMondayEdit = settingsMondayEdit.edit();
                            editorMondayEdit.clear();
                            editorMondayEdit.commit();

                            SharedPreferences settingsTuesdayEdit = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorTuesdayEdit = settingsTuesdayEdit.edit();
                            editorTuesdayEdit.clear();
                            editorTuesdayEdit.commit();

                            SharedPreferences settingsWednesdayEdit = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorWednesdayEdit = settingsWednesdayEdit.edit();
                            editorWednesdayEdit.clear();
                            editorWednesdayEdit.commit();

                            SharedPreferences settingsThursdayEdit = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorThursdayEdit = settingsThursdayEdit.edit();
                            editorThursdayEdit.clear();
                            editorThursdayEdit.commit();

                            SharedPreferences settingsFridayEdit = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorFridayEdit = settingsFridayEdit.edit();
                            editorFridayEdit.clear();
                            editorFridayEdit.commit();

                            SharedPreferences settingsSaturdayEdit = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorSaturdayEdit = settingsSaturdayEdit.edit();
                            editorSaturdayEdit.clear();
                            editorSaturdayEdit.commit();

                            SharedPreferences settingsSundayEdit = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorSundayEdit = settingsSundayEdit.edit();
                            editorSundayEdit.clear();
                            editorSundayEdit.commit();

                            SharedPreferences.Editor addSubSharedPref = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                            addSubSharedPref.putString("add", "Edit");
                            addSubSharedPref.commit();


                            AddSubjectFragment addSubjectFragment = new AddSubjectFragment();

                            Bundle bundle = new Bundle();
                            // Here "subject_id" comes from the freshly looked-up row rather than
                            // from the list item, while "local_subject_id" still comes from the
                            // item.
                            bundle.putInt("subject_id", insertSubjectPojo.getReturnSubjectID());
                            bundle.putInt("local_subject_id", listPosition.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Saturday");
                            addSubjectFragment.setArguments(bundle);

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.main_container, addSubjectFragment);
                            transaction.commit();


                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the shared list built in onCreateView.
            return listOfweek.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView only reuses a holder for the
            // same position. State from an earlier bind, such as a hidden layout or a background
            // colour, therefore stays with the row it was set for.
            return position;
        }
    }

    /**
     * Callback for passing a Uri to the host when onButtonPressed is called.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
