/*
 * Builds the Thursday day view of the current timetable. It reads the timetable id from the
 * "timetable" preferences, loads that timetable's Thursday detail rows from a Room database, and
 * joins each row with its subject record into a WeekViewTablePojo. It then shows the joined rows
 * in a vertical RecyclerView through the inner adapter, or shows a placeholder layout when there
 * are no detail rows. Tapping a row with a usable subject id clears several per-day preference
 * files, marks the "addsubject" preferences as "Edit", and replaces main_container with
 * AddSubjectFragment. The database built in onCreateView is shared with the adapter's click
 * handler and closed in onDestroyView.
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
 * Shows the Thursday subjects of the current timetable.
 * Use the {@link DayViewThursdayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DayViewThursdayFragment extends Fragment {
    private static String                    TAG                    = "DayViewThursdayFrg";
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String              ARG_PARAM1             = "param1";
    private static final String              ARG_PARAM2             = "param2";
    DayViewThursday                          dayWiseAdapter;
    /**
     * Raw Thursday detail rows from getSubjectListDaywise; each names a period, times and room,
     * and points to a subject through getSubjectID.
     */
    List<InsertSubjectDetailsPojo>           table_layouts;
    ListView                                 listView;
    List<String>                             daysList;
    Typeface                                 poppins;
    Activity                                 thisActivity;
    List<String>                             periodsListStr;
    /**
     * Zero means no timetable id was found in preferences; onCreateView then loads nothing, and
     * the click fallback passes this value to getSingleSubjectID.
     */
    int                                      timeTableID            = 0;
    int                                      classtextsize          = 0;
    /**
     * RecyclerView found at R.id.listView that displays the joined rows.
     */
    RecyclerView                             mondayRecyclerView;
    int                                      daytextsize            = 0;
    /**
     * Placeholder shown in place of the list when Thursday has no detail rows.
     */
    LinearLayout                             extra_layout;
    /**
     * Joined rows handed to the adapter; the list is filled completely before the adapter is
     * created.
     */
    List<WeekViewTablePojo>                  listOfWeekViewTableLayout;
    ArrayList<WeekViewTablePojo>[]           arrayList              = new ArrayList[1000];
    private String                           mParam1;
    private String                           mParam2;
    private OnFragmentInteractionListener    mListener;
    /**
     * Overwritten for each detail row in the load loop, so after loading it holds the last subject
     * looked up.
     */
    InsertSubjectPojo                        subjectpojo = new InsertSubjectPojo();
    /**
     * Built in onCreateView and closed in onDestroyView; the adapter's click handler runs DAO
     * queries on this same instance.
     */
    AppDatabase                              database;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; these
     * assignments repeat the field initialisers.
     */
    public DayViewThursdayFragment() {
        // Required public constructor
        timeTableID = 0;
        classtextsize = 0;
        daytextsize = 0;
        listOfWeekViewTableLayout = null;
        arrayList = new ArrayList[1000];
        subjectpojo = new InsertSubjectPojo();
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DayViewThursdayFragment.
     */
    public static DayViewThursdayFragment newInstance(String param1, String param2) {
        // Values travel in the arguments bundle rather than in constructor parameters, so they
        // survive when the framework re-creates the fragment.
        DayViewThursdayFragment fragment = new DayViewThursdayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created through the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_day_view_thursday, container, false);
        // Kept so the fragment can refer to its host activity after this point.
        thisActivity = getActivity();
        mondayRecyclerView = fragmentView.findViewById(R.id.listView);
        // Tells the RecyclerView that content changes never alter its own size, so it can skip
        // re-measuring itself.
        mondayRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager;
        // Vertical orientation with reverseLayout false, so period rows run top to bottom in list
        // order.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(mLayoutManager);
        // createFromAsset throws if the font file is missing from the assets folder.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        table_layouts = new ArrayList<>();
        listOfWeekViewTableLayout = new ArrayList<>();
        extra_layout = fragmentView.findViewById(R.id.extra_layout);
        // allowMainThreadQueries lets the synchronous DAO calls below and in the click handler run
        // on the UI thread; Room rejects main-thread queries without it. Each call of onCreateView
        // builds a new instance.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        SharedPreferences pref = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE); // 0 - for private mode
        // Defaults to 0 when the key is absent, in which case neither the list nor extra_layout is
        // touched and the fragment shows the layout's default state.
        timeTableID = pref.getInt("timetable_id", 0);
        if (timeTableID != 0) {
            // Fetches the detail rows for this timetable whose day matches the literal "Thursday".
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID, "Thursday");
            Log.d(TAG, "Size get All Subjects" + table_layouts.size());
            if (table_layouts != null) {
                // Join step: each detail row is paired with its subject via getSubject. Rows whose
                // subject lookup returns null are skipped, so with 5 detail rows and one missing
                // subject the adapter receives 4 items.
                for (int i = 0; i < table_layouts.size(); i++) {
                    Log.d(TAG, "table_layouts.get(i).getSubjectID()" + table_layouts.get(i).getSubjectID());
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {
                        // Period, times, room and returned subject id come from the detail row;
                        // title, teacher, colour and local id come from the subject record.
                        WeekViewTablePojo listValue = new WeekViewTablePojo();
                        listValue.setPeriod(table_layouts.get(i).getPeriod());
                        listValue.setSubjectTitle(subjectpojo.getSubjectTitle());
                        listValue.setTo(table_layouts.get(i).getTo());
                        listValue.setFrom(table_layouts.get(i).getFrom());
                        listValue.setRoom(table_layouts.get(i).getRoom());
                        listValue.setTeacherName(subjectpojo.getTeacherName());
                        listValue.setSubjectColor(subjectpojo.getSubjectColorCode());
                        listValue.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        // The subject's own id; the click handler falls back to it when the
                        // returned subject id is 0.
                        listValue.setLocalID(subjectpojo.getId());
                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + "," + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(listValue);
                    }

                }
                Log.d(TAG, " Subject Details Size " + table_layouts.size());
                // The adapter is created only after the loop, so it sees the full list and needs
                // no change notifications.
                dayWiseAdapter = new DayViewThursday(getContext(), listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);
            }
            // The test uses the detail rows, not the joined list, so if every subject lookup fails
            // the empty list stays visible and the placeholder stays hidden.
            if (table_layouts.size() == 0)
            {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);
            }
        }
        return fragmentView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the build in onCreateView, since each view creation opens a new database
        // instance.
        database.close();
    }
    /**
     * Forwards the Uri to the listener only when one is set; onDetach sets it back to null.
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
        mListener = null;
    }
    /**
     * Callback for interaction events of this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Inner, non-static adapter binding WeekViewTablePojo rows to dayview_item_list items; being
     * inner lets its click handler reach the fragment's activity, database and timeTableID.
     */
    public class DayViewThursday extends RecyclerView.Adapter<DayViewThursday.MyViewHolder> {
        private List<AddSubjectPojo> noteList;
        Context context;
        List<WeekViewTablePojo> listOfweek;
        SettingsPojo settingsPojo;
        /**
         * Caches item views; days and subjectName are both looked up from R.id.subject_txt, so
         * they are the same TextView.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView teacherName, roomName, starttime, endtime, days, snumber, subjectName;
            ImageView image;
            LinearLayout hideLayout, subjectBgLayout;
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
                hideLayout = view.findViewById(R.id.layout_to_hide);
            }
        }
        /**
         * Keeps the caller's list reference as given, so the adapter shows whatever that list
         * holds.
         */
        public DayViewThursday(Context context, List<WeekViewTablePojo> weekSubjectList) {
            this.context = context;
            this.listOfweek = weekSubjectList;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder2, int position) {
            // Final so the click listener below can capture the row bound at this position.
            final WeekViewTablePojo listPosition = listOfweek.get(position);
            holder2.subjectName.setText(listPosition.getSubjectTitle());
            // Colour is applied only for a non-empty string, otherwise the layout's background
            // stays. Color.parseColor accepts forms such as "#FF5722" and throws
            // IllegalArgumentException for text it cannot parse.
            if (listPosition.getSubjectColor()!=null && !listPosition.getSubjectColor().isEmpty())
            holder2.subjectBgLayout.setBackgroundColor(Color.parseColor(listPosition.getSubjectColor()));
            holder2.snumber.setText(listPosition.getPeriod());
            holder2.starttime.setText(listPosition.getFrom());
            holder2.endtime.setText(listPosition.getTo());
            // The tappable area is hidden for a row with no title; with one view type per
            // position, this holder is only rebound to the same row, so the hidden state stays
            // with that row.
            if (listPosition.getSubjectTitle() == null || listPosition.getSubjectTitle().isEmpty()) {
                holder2.hideLayout.setVisibility(View.GONE);
            }
            // Empty teacher text is set explicitly to "" rather than leaving the view's previous
            // content.
            if (listPosition.getTeacherName() == null || listPosition.getTeacherName().isEmpty()) {
                Log.d("Empty Empty", "Empty");
                holder2.teacherName.setText("");
            } else {
                holder2.teacherName.setText(listPosition.getTeacherName());
            }
            // Same handling for the room name as for the teacher name.
            if (listPosition.getRoom() == null || listPosition.getRoom().isEmpty()) {
                Log.d("Empty Empty RoomName", "Empty");
                holder2.roomName.setText("");
            } else {
                holder2.roomName.setText(listPosition.getRoom());
                Log.d("listPosition.getRoom()", "" + listPosition.getRoom());
            }
            holder2.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "sub and local sub id" + listPosition.getReturnSubjectID() + "," + listPosition.getLocalID());
                    // Two paths: when both the returned and the local subject id are non-zero, the
                    // editor opens with this row's returned id directly; otherwise the returned id
                    // is looked up from the database.
                    if (listPosition.getReturnSubjectID() != 0 && listPosition.getLocalID() != 0) {
                        // Empties the seven per-day preference files from "Monday" to "Sunday";
                        // commit writes synchronously, so they are empty before AddSubjectFragment
                        // is created.
                        SharedPreferences settings = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE); // 0 - for private mode
                        SharedPreferences.Editor editor;
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        settings = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE); // 0 - for private mode
                        editor = settings.edit();
                        editor.clear();
                        editor.commit();
                        SharedPreferences.Editor editor2;
                        SharedPreferences preferences;
                        // Sets "add" to "Edit" in the "addsubject" preferences before the editor
                        // fragment is opened.
                        preferences = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE); // 0 - for private mode
                        editor2 = preferences.edit();
                        editor2.putString("add", "Edit");
                        editor2.commit();
                        Fragment fragment;
                        fragment = new AddSubjectFragment();
                        // Arguments for AddSubjectFragment: both subject ids, the "edit" marker,
                        // "dayview" as the page it came from and "Thursday" as the day.
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", listPosition.getReturnSubjectID());
                        bundle.putInt("local_subject_id", listPosition.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Thursday");
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction;
                        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // Replaces the content of main_container; there is no addToBackStack call,
                        // so the back button does not undo this transaction.
                        fragmentTransaction.replace(R.id.main_container, fragment);
                        fragmentTransaction.commit();
                    } else {
                        // No returned subject id on the item: look it up by timetable and local id
                        Log.d(TAG, "Dayview Thursday Click Table ID " + timeTableID + "Local ID " + listPosition.getLocalID());
                        // Looks up the detail record by the current timetable id and this row's
                        // local subject id to recover a returned subject id.
                        InsertSubjectDetailsPojo value = database.getSubjectDao().getSingleSubjectID(timeTableID, listPosition.getLocalID());
                        // When the looked-up returned id is also 0, the tap does nothing.
                        if (value.getReturnSubjectID() != 0) {
                            // Besides the seven per-day files, this path also empties the seven
                            // "...Edit" files from "MondayEdit" to "SundayEdit".
                            SharedPreferences settings = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE); // 0 - for private mode
                            SharedPreferences.Editor editor;
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            settings = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE); // 0 - for private mode
                            editor = settings.edit();
                            editor.clear();
                            editor.commit();
                            SharedPreferences.Editor editor2;
                            SharedPreferences preferences;
                            preferences = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE); // 0 - for private mode
                            editor2 = preferences.edit();
                            editor2.putString("add", "Edit");
                            editor2.commit();
                            Fragment fragment;
                            fragment = new AddSubjectFragment();
                            Bundle bundle = new Bundle();
                            // Uses the returned id from the database lookup, because the row's own
                            // returned id was 0 on this path.
                            bundle.putInt("subject_id", value.getReturnSubjectID());
                            bundle.putInt("local_subject_id", listPosition.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Thursday");
                            fragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction;
                            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, fragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            // One item per joined row; an empty list gives zero items.
            return listOfweek.size();
        }
        @Override
        public int getItemViewType(int position) {
            // The position itself serves as the view type, so holders are never shared between
            // rows.
            return position;
        }
    }
}
