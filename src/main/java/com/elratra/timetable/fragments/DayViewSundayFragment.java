/*
 * Shows the Sunday periods of the selected timetable as a vertical list and opens the subject
 * editor when a row is tapped. onCreateView opens the Room database and reads the timetable id
 * from the "timetable" preferences. It then loads the Sunday detail rows, joins each with its
 * subject record into a WeekViewTablePojo and hands the list to the inner adapter. When the query
 * returns no Sunday rows, the list is hidden and a separate layout is shown. Tapping a row clears
 * the per-day preference files, stores "Edit" in the "addsubject" preferences and replaces the
 * main container with AddSubjectFragment, passing the subject ids. onDestroyView closes the
 * database handle and drops it.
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
import com.elratra.timetable.pojo.SettingsPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.util.ArrayList;
import java.util.List;

public class DayViewSundayFragment extends Fragment {

    /**
     * Log tag shared with the inner adapter, which reaches it as DayViewSundayFragment.TAG.
     */
    private static String TAG = "DayViewSundayFrg";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Room handle built in onCreateView; the adapter's click handler also queries it, and
     * onDestroyView closes it and sets it to null.
     */
    AppDatabase database;
    /**
     * Sunday detail rows for the selected timetable, one entry per period; replaced by the DAO
     * result during view creation.
     */
    List<InsertSubjectDetailsPojo> table_layouts;

    Typeface poppins;
    /**
     * Id of the selected timetable; 0 means none was found in preferences, and no loading is done.
     */
    int timeTableID=0;
    int classtextsize=0;
    int daytextsize=0;

    /**
     * Reused on each loop pass to hold the subject record looked up for the current detail row.
     */
    InsertSubjectPojo subjectpojo=new InsertSubjectPojo();
    ListView listView;
    ArrayList<WeekViewTablePojo>[] arrayList=new ArrayList[1000];
    RecyclerView mondayRecyclerView;

    Activity thisActivity;
    DayViewSunday dayWiseAdapter;
    List<String> daysList;
    List<String> periodsListStr;

    /**
     * Joined rows shown by the adapter; a detail row is added only when its subject lookup returns
     * a record, so this list can be shorter than table_layouts.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout=null;

    /**
     * Layout shown in place of the list when the timetable has no Sunday rows.
     */
    LinearLayout extra_layout;

    private OnFragmentInteractionListener mListener;

    public DayViewSundayFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments bundle so they survive the fragment being re-created by
     * the framework; onCreate reads them back.
     */
    public static DayViewSundayFragment newInstance(String param1, String param2) {
        DayViewSundayFragment fragment = new DayViewSundayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_day_view_sunday, container, false);

        thisActivity = getActivity();

        mondayRecyclerView = view.findViewById(R.id.listView);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip a full layout pass.
        mondayRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(linearLayoutManager);



        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        table_layouts  = new ArrayList<>();


        listOfWeekViewTableLayout = new ArrayList<>();


        extra_layout = view.findViewById(R.id.extra_layout);



        // allowMainThreadQueries lets the DAO calls below and in the click handler run
        // synchronously on the UI thread; without it Room throws IllegalStateException on
        // main-thread access.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        // The key "timetable_id" defaults to 0 when absent, which skips the whole loading block
        // and leaves the list without an adapter.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = sharedPreferences.getInt("timetable_id",0);

        if(timeTableID != 0)
        {

            // Filters detail rows by timetable id and the day name "Sunday".
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID,"Sunday");

            Log.d(TAG, "Size get All Subjects" +table_layouts.size());



            if(table_layouts!=null)
            {

                // For each detail row the subject is fetched by its subject id; when that lookup
                // returns null the row is skipped and nothing is added for it.
                for(int i=0; i<table_layouts.size(); i++)
                {
                    Log.d(TAG, "table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());

                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());

                    if(subjectpojo!=null)
                    {
                        // Period, start, end, room and server subject id come from the detail row,
                        // while title, teacher, colour and local id come from the subject record;
                        // for example a row with period "1", from "09:00", to "09:45" joined with
                        // its subject becomes one list item.
                        WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();



                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());

                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());

                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());

                        // These two ids decide which edit path the click handler takes: the row's
                        // ReturnSubjectID and the subject's local primary key.
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());


                        Log.d(TAG," Subject Title "+subjectpojo.getTeacherName()+","+subjectpojo.getSubjectTitle()+","+subjectpojo.getSubjectColorCode());


                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }


                }

                Log.d(TAG," Subject Details Size "+table_layouts.size());

                // The adapter is built after the loop, so it receives the fully joined list and
                // keeps that same list reference.
                dayWiseAdapter= new DayViewSunday(getContext(),listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);

            }

            // Uses the count of raw detail rows, not of joined items, so rows dropped by the
            // subject lookup do not by themselves trigger the empty state.
            if(table_layouts.size()==0)
            {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);

            }


        }


        return view;
    }

    /**
     * Inner (non-static) adapter so its click handler can use the fragment's getActivity(),
     * database and timeTableID.
     */
    public class DayViewSunday extends RecyclerView.Adapter<DayViewSunday.MyViewHolder>
    {

        Context context;
        List<WeekViewTablePojo> listOfweek;
        SettingsPojo settingsPojo;

        public DayViewSunday(Context context, List<WeekViewTablePojo> listOfweek) {
            this.context = context;
            this.listOfweek = listOfweek;
            this.settingsPojo = settingsPojo;
        }

        /**
         * Holds the row views found once when a row layout is inflated, so binding avoids repeated
         * findViewById calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView days,snumber,starttime,endtime,subjectName,roomName,teacherName;
            ImageView image;

            LinearLayout subjectBgLayout,hideLayout;



            public MyViewHolder(View itemView) {
                super(itemView);


                days=itemView.findViewById(R.id.subject_txt);
                snumber=itemView.findViewById(R.id.snumber);
                starttime=itemView.findViewById(R.id.start_time);
                endtime=itemView.findViewById(R.id.end_time);
                subjectName=itemView.findViewById(R.id.subject_txt);
                roomName=itemView.findViewById(R.id.room_txt);
                teacherName=itemView.findViewById(R.id.teacher_txt);

                subjectBgLayout=itemView.findViewById(R.id.subject_bg_layout);
                hideLayout=itemView.findViewById(R.id.layout_to_hide);


            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(View);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Declared final so the click listener created below can capture this item.
            final WeekViewTablePojo listPosition = listOfweek.get(position);

            holder.subjectName.setText(listPosition.getSubjectTitle());

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on unrecognised strings; a null or empty colour keeps the
            // existing background.
            if (listPosition.getSubjectColor() != null && !listPosition.getSubjectColor().isEmpty()) {
                holder.subjectBgLayout.setBackgroundColor(Color.parseColor(listPosition.getSubjectColor()));
            }

            holder.snumber.setText(listPosition.getPeriod());
            holder.starttime.setText(listPosition.getFrom());
            holder.endtime.setText(listPosition.getTo());


            // A row without a subject title hides the layout that carries the click listener, so
            // there is nothing to tap on it.
            if(listPosition.getSubjectTitle()== null || listPosition.getSubjectTitle().isEmpty())
            {
                holder.hideLayout.setVisibility(View.GONE);
            }



            // Null or empty names are written as "" so the view does not keep text from a
            // previously bound item.
            if(listPosition.getTeacherName() == null || listPosition.getTeacherName().isEmpty())
            {
                Log.d("Empty Empty","Empty");
                holder.teacherName.setText("");
            }
            else
            {
                holder.teacherName.setText(listPosition.getTeacherName());
            }


            if(listPosition.getRoom() == null || listPosition.getRoom().isEmpty())
            {
                Log.d("Empty Empty RoomName","Empty");
                holder.roomName.setText("");
            }
            else
            {
                holder.roomName.setText(listPosition.getRoom());
                Log.d("listPosition.getRoom()",""+listPosition.getRoom());
            }

            // Two edit paths: when the item carries both ids the editor opens straight away,
            // otherwise the server subject id is looked up from the detail row by timetable and
            // local id.
            holder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d(DayViewSundayFragment.TAG,"sub and local sub id"+listPosition.getReturnSubjectID()+","+listPosition.getLocalID());

                    // Example: ReturnSubjectID 12 and LocalID 5 take this branch and pass
                    // subject_id 12; ReturnSubjectID 0 with LocalID 5 goes to the lookup branch
                    // instead.
                    if(listPosition.getReturnSubjectID() !=0 && listPosition.getLocalID() !=0)
                    {

                        // Each per-day preference file from Monday to Sunday is emptied; commit
                        // writes synchronously, so the files are already empty when the editor
                        // fragment is created.
                        SharedPreferences.Editor sharedPreferences1 = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                        sharedPreferences1.clear();
                        sharedPreferences1.commit();


                        SharedPreferences.Editor sharedPreferences2 = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                        sharedPreferences2.clear();
                        sharedPreferences2.commit();


                        SharedPreferences.Editor sharedPreferences4 = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                        sharedPreferences4.clear();
                        sharedPreferences4.commit();


                        SharedPreferences.Editor sharedPreferences6 = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                        sharedPreferences6.clear();
                        sharedPreferences6.commit();


                        SharedPreferences.Editor sharedPreferences8 = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                        sharedPreferences8.clear();
                        sharedPreferences8.commit();

                        SharedPreferences.Editor sharedPreferences10 = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                        sharedPreferences10.clear();
                        sharedPreferences10.commit();

                        SharedPreferences.Editor sharedPreferences12 = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                        sharedPreferences12.clear();
                        sharedPreferences12.commit();


                        // Stores "Edit" under "add" in the "addsubject" preferences before the
                        // editor fragment is shown.
                        SharedPreferences.Editor add_subject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                        add_subject.putString("add", "Edit");
                        add_subject.commit();


                        // The editor receives both ids plus "sEdit", "page" and "day" markers;
                        // replace is committed without addToBackStack, so no back-stack entry is
                        // recorded for this change.
                        AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", listPosition.getReturnSubjectID());
                        bundle.putInt("local_subject_id", listPosition.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Sunday");
                        addSubjectFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                        fragmentTransaction.commit();


                    }
                    else
                    {
                        Log.d(DayViewSundayFragment.TAG,"Dayview Thursday Click Table ID "+timeTableID+"Local ID "+listPosition.getLocalID());

                        // Fetches the stored detail row for this timetable and local subject id to
                        // recover its server subject id.
                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = database.getSubjectDao().getSingleSubjectID(timeTableID,listPosition.getLocalID());


                        // When the recovered id is 0 as well, the tap does nothing further.
                        if(insertSubjectDetailsPojo.getReturnSubjectID()!=0)
                        {
                            SharedPreferences.Editor sharedPreferences1 = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                            sharedPreferences1.clear();
                            sharedPreferences1.commit();


                            SharedPreferences.Editor sharedPreferences2 = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                            sharedPreferences2.clear();
                            sharedPreferences2.commit();


                            SharedPreferences.Editor sharedPreferences4 = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                            sharedPreferences4.clear();
                            sharedPreferences4.commit();


                            SharedPreferences.Editor sharedPreferences6 = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                            sharedPreferences6.clear();
                            sharedPreferences6.commit();


                            SharedPreferences.Editor sharedPreferences8 = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                            sharedPreferences8.clear();
                            sharedPreferences8.commit();

                            SharedPreferences.Editor sharedPreferences10 = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                            sharedPreferences10.clear();
                            sharedPreferences10.commit();

                            SharedPreferences.Editor sharedPreferences12 = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                            sharedPreferences12.clear();
                            sharedPreferences12.commit();



                            // This path also empties the per-day "Edit" preference files, which
                            // the direct path leaves untouched.
                            SharedPreferences.Editor set1 = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE).edit();
                            set1.clear();
                            set1.commit();


                            SharedPreferences.Editor set2 = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE).edit();
                            set2.clear();
                            set2.commit();


                            SharedPreferences.Editor set4 = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE).edit();
                            set4.clear();
                            set4.commit();


                            SharedPreferences.Editor set6 = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE).edit();
                            set6.clear();
                            set6.commit();


                            SharedPreferences.Editor set8 = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE).edit();
                            set8.clear();
                            set8.commit();

                            SharedPreferences.Editor set10 = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE).edit();
                            set10.clear();
                            set10.commit();

                            SharedPreferences.Editor set12 = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE).edit();
                            set12.clear();
                            set12.commit();

                            SharedPreferences.Editor add_subject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                            add_subject.putString("add", "Edit");
                            add_subject.commit();


                            AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                            Bundle bundle = new Bundle();
                            // The subject id comes from the looked-up detail row, because the list
                            // item's own value was 0 on this path.
                            bundle.putInt("subject_id", insertSubjectDetailsPojo.getReturnSubjectID());
                            bundle.putInt("local_subject_id", listPosition.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Sunday");
                            addSubjectFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                            fragmentTransaction.commit();

                        }

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per joined item, not per raw detail row.
            return listOfweek.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every position its own view type, so a holder is reused
            // only for the position it was created for.
            return position;
        }

    }

    /**
     * Closes the Room handle and clears the field; the next onCreateView builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Passes the uri to the listener when one is set and does nothing otherwise.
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
     * Callback through which the fragment hands a uri to its listener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
