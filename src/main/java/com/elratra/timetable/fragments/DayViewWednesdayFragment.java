/*
 * Shows the Wednesday periods of the timetable whose id is stored under "timetable_id" in the
 * "timetable" preferences. onCreateView opens the Room database, reads that day's subject-detail
 * rows and joins each with its subject record into WeekViewTablePojo rows. It then hands those
 * rows to the inner DayViewWednesday adapter, which binds one card per period. Tapping a card
 * clears the per-day preference files, sets "addsubject" to edit mode and replaces main_container
 * with AddSubjectFragment, passing the subject ids. The adapter reads the fragment's database,
 * timeTableID and activity, so clicks rely on onCreateView having run; onDestroyView closes the
 * database.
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

public class DayViewWednesdayFragment extends Fragment {
    List<String> periodsListStr;
    List<String> daysList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "DayViewWednesdayFrg";

    Typeface poppins;
    RecyclerView mondayRecyclerView;
    private String mParam1;
    private String mParam2;
    Activity thisActivity;
    AppDatabase database;
    private OnFragmentInteractionListener mListener;
    DayViewWednesday dayWiseAdapter ;
    ListView listView;
    LinearLayout extra_layout;

    /**
     * Id of the selected timetable; 0 means no timetable is stored, and onCreateView then loads
     * nothing and leaves both the list and the empty-state layout as the XML defines them.
     */
    int timeTableID = 0;
    int classtextsize = 0;
    int daytextsize = 0;
    /**
     * Rows built in onCreateView; the adapter keeps this same list reference rather than a copy.
     */
    List<WeekViewTablePojo> listOfWeekViewTableLayout=null;
    List<InsertSubjectDetailsPojo> table_layouts;
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();

    ArrayList<WeekViewTablePojo>[] arrayList= new ArrayList[1000];

    public DayViewWednesdayFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static DayViewWednesdayFragment newInstance(String param1, String param2) {
        DayViewWednesdayFragment fragment = new DayViewWednesdayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance, so the params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_day_view_wednesday, container, false);
        thisActivity = getActivity();
        mondayRecyclerView = view.findViewById(R.id.listView);
        // Tells RecyclerView that item changes never change its own size, letting it skip
        // re-measuring on updates.
        mondayRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mondayRecyclerView.setLayoutManager(linearLayoutManager);

        poppins = Typeface.createFromAsset(getActivity().getAssets(),"font/Poppins-Regular.ttf");
        SharedPreferences timetablePref = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);

        extra_layout= view.findViewById(R.id.extra_layout);

        // A new database instance is opened on every view creation and closed in onDestroyView.
        // allowMainThreadQueries lets the DAO calls below run synchronously on the UI thread; Room
        // otherwise throws IllegalStateException for main-thread queries.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Falls back to 0 when the key has never been written, which skips the whole loading
        // block.
        timeTableID = timetablePref.getInt("timetable_id",0);
        if(timeTableID!=0){
            table_layouts = new ArrayList<>();
            listOfWeekViewTableLayout = new ArrayList<>();
            // The query result replaces the empty list assigned two lines above.
            table_layouts= database.getSubjectDao().getSubjectListDaywise(timeTableID,"Wednesday");
            Log.d(TAG,"Size get All Subjects"+table_layouts.size());
            if(table_layouts!=null) {
                // Each detail row is joined with its subject record; details whose subject lookup
                // returns null are dropped. For example, 5 Wednesday details with one missing
                // subject yield 4 rows.
                for (int i = 0; i < table_layouts.size(); i++) {
                    Log.d(TAG, "table_layouts.get(i).getSubjectID()" + table_layouts.get(i).getSubjectID());
                    subjectpojo= database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());
                    if(subjectpojo!=null){
                        WeekViewTablePojo weekViewTablePojo=new WeekViewTablePojo();
                        // Period, times and room come from the day-wise detail row, while title,
                        // teacher, colour and local id come from the subject record.
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        // ReturnSubjectID and the local id are what the adapter's click handler
                        // checks to choose between opening the editor directly and looking the
                        // detail up again.
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName()+","+subjectpojo.getSubjectTitle()+","+subjectpojo.getSubjectColorCode());

                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }
                }

                Log.d(TAG," Subject Details Size "+table_layouts.size());
                // The adapter is created once per view creation, after all rows are built, so no
                // notify call is needed.
                dayWiseAdapter = new DayViewWednesday(getContext(),listOfWeekViewTableLayout);
                mondayRecyclerView.setAdapter(dayWiseAdapter);
            }



            // The empty state depends on the detail count, not the built row count: if 3 details
            // exist but none has a subject, the list stays visible with 0 rows and extra_layout
            // stays hidden.
            if (table_layouts.size()==0)
            {
                mondayRecyclerView.setVisibility(View.GONE);
                extra_layout.setVisibility(View.VISIBLE);
            }

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView and nulls the field so a repeated call does
        // not close it twice; the click handler's lookup branch reads this field.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Forwards the uri to the host listener only when one is set; otherwise the call does nothing.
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
        // Drops the listener reference so the detached fragment holds nothing of its former host.
        mListener = null;
    }

    /**
     * Callback a host can implement to receive a uri from this fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Inner, non-static adapter, so its click handler can reach the enclosing fragment's
     * getActivity(), database, timeTableID and TAG.
     */
    public class DayViewWednesday extends RecyclerView.Adapter<DayViewWednesday.MyViewHolder>
    {

        List<WeekViewTablePojo> listOfweek;
        SettingsPojo settingsPojo;


        private List<AddSubjectPojo> noteList;
        Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView days,starttime,endtime,snumber,subjectName,teacherName,roomName;
            LinearLayout subjectBgLayout, hideLayout;
            ImageView image;

            public MyViewHolder(View view) {
                super(view);
                // days and subjectName both resolve to the same subject_txt view, so setting
                // either changes the same text.
                days = view.findViewById(R.id.subject_txt);
                snumber=view.findViewById(R.id.snumber);
                starttime=view.findViewById(R.id.start_time);
                endtime=view.findViewById(R.id.end_time);

                subjectName=view.findViewById(R.id.subject_txt);
                roomName=view.findViewById(R.id.room_txt);
                teacherName=view.findViewById(R.id.teacher_txt);
                subjectBgLayout = view.findViewById(R.id.subject_bg_layout);
                hideLayout = view.findViewById(R.id.layout_to_hide);
            }
        }

        /**
         * Keeps the caller's list by reference; later changes to it show only after RecyclerView
         * is notified.
         */
        public DayViewWednesday(Context context,List<WeekViewTablePojo> listOfweek) {
            this.context = context;
            this.listOfweek=listOfweek;
        }



        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final WeekViewTablePojo listPosition = listOfweek.get(position);

            holder.subjectName.setText(listPosition.getSubjectTitle());
            String subjectColorCode = listPosition.getSubjectColor();
            // Colour is applied only when a code is present; otherwise the layout's own background
            // stays. Color.parseColor throws IllegalArgumentException for strings it cannot parse,
            // such as a missing leading '#'.
            if (subjectColorCode != null && !subjectColorCode.isEmpty()) {
                holder.subjectBgLayout.setBackgroundColor(Color.parseColor(listPosition.getSubjectColor()));
            }
            holder.snumber.setText(listPosition.getPeriod());


            holder.starttime.setText(listPosition.getFrom());
            holder.endtime.setText(listPosition.getTo());

            // A row without a title hides layout_to_hide, which is also the click target below, so
            // such rows cannot open the editor.
            if (listPosition.getSubjectTitle() == null || listPosition.getSubjectTitle().isEmpty()) {
                holder.hideLayout.setVisibility(View.GONE);
            }
            // Teacher and room are always set, to "" when missing, so a holder never keeps text
            // from an earlier bind.
            if (listPosition.getTeacherName() == null || listPosition.getTeacherName().isEmpty()) {
                Log.d("Empty Empty", "Empty");
                holder.teacherName.setText("");
            } else {
                holder.teacherName.setText(listPosition.getTeacherName());
            }

            if (listPosition.getRoom() == null || listPosition.getRoom().isEmpty()) {
                Log.d("Empty Empty RoomName", "Empty");
                holder.roomName.setText("");
            } else {
                holder.roomName.setText(listPosition.getRoom());
                Log.d("listPosition.getRoom()", "" + listPosition.getRoom());

            }

            // Two paths open the editor. If the row already has both a nonzero returned subject id
            // and a nonzero local id, those are used directly; otherwise the detail is looked up
            // again by timetable id and local id, and the editor opens only if that lookup yields
            // a nonzero returned id.
            holder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG,"sub and local sub id"+listPosition.getReturnSubjectID()+","+listPosition.getLocalID());
                    if (listPosition.getReturnSubjectID() != 0 && listPosition.getLocalID()!=0) {
                        // Empties all seven per-day preference files before the editor opens;
                        // commit writes synchronously, so they are cleared before the fragment is
                        // replaced.
                        SharedPreferences monday = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mondayEditor =  monday.edit();
                        mondayEditor.clear();
                        mondayEditor.commit();

                        SharedPreferences tuesday = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor tuesdayEditor = tuesday.edit();
                        tuesdayEditor.clear();
                        tuesdayEditor.commit();

                        SharedPreferences wednesday = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor wednesdayEditor = wednesday.edit();
                        wednesdayEditor.clear();
                        wednesdayEditor.commit();

                        SharedPreferences thursday = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor thursdayEditor = thursday.edit();
                        thursdayEditor.clear();
                        thursdayEditor.commit();

                        SharedPreferences friday = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor fridayEditor = friday.edit();
                        fridayEditor.clear();
                        fridayEditor.commit();

                        SharedPreferences saturday = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor saturdayEditor = saturday.edit();
                        saturdayEditor.clear();
                        saturdayEditor.commit();

                        SharedPreferences sunday = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                        SharedPreferences.Editor sundayEditor = sunday.edit();
                        sundayEditor.clear();
                        sundayEditor.commit();


                        // Marks the "addsubject" preferences with "add" = "Edit", written before
                        // the transaction so AddSubjectFragment can find it when it starts.
                        SharedPreferences addsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                        SharedPreferences.Editor addSubjectEditor = addsubject.edit();
                        addSubjectEditor.putString("add", "Edit");
                        addSubjectEditor.commit();

                        // Arguments carry the returned subject id, the local subject id, the
                        // "edit" flag, the source page "dayview" and the day "Wednesday".
                        AddSubjectFragment addSubjectFrg = new AddSubjectFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", listPosition.getReturnSubjectID());
                        bundle.putInt("local_subject_id", listPosition.getLocalID());
                        bundle.putString("sEdit", "edit");
                        bundle.putString("page", "dayview");
                        bundle.putString("day", "Wednesday");
                        Log.d(TAG, "sub and local sub id" + listPosition.getReturnSubjectID() + "," + listPosition.getLocalID());
                        addSubjectFrg.setArguments(bundle);
                        // Replaces whatever is in main_container without adding to the back stack,
                        // so this day view is removed rather than kept underneath.
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, addSubjectFrg);
                        fragmentTransaction.commit();
                    }
                    else {
                        Log.d(TAG,"Dayview Wednesday Click Table ID "+timeTableID+"Local ID "+listPosition.getLocalID());
                        // Fetches the stored detail for this timetable and the row's local subject
                        // id to recover the returned subject id the row lacked.
                        InsertSubjectDetailsPojo details = database.getSubjectDao().getSingleSubjectID(timeTableID,listPosition.getLocalID());
                        // If the looked-up returned id is also 0, the tap does nothing.
                        if(details.getReturnSubjectID()!=0){
                            SharedPreferences monday = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor mondayEditor =  monday.edit();
                            mondayEditor.clear();
                            mondayEditor.commit();

                            SharedPreferences tuesday = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor tuesdayEditor = tuesday.edit();
                            tuesdayEditor.clear();
                            tuesdayEditor.commit();

                            SharedPreferences wednesday = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor wednesdayEditor = wednesday.edit();
                            wednesdayEditor.clear();
                            wednesdayEditor.commit();

                            SharedPreferences thursday = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor thursdayEditor = thursday.edit();
                            thursdayEditor.clear();
                            thursdayEditor.commit();

                            SharedPreferences friday = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor fridayEditor = friday.edit();
                            fridayEditor.clear();
                            fridayEditor.commit();

                            SharedPreferences saturday = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor saturdayEditor = saturday.edit();
                            saturdayEditor.clear();
                            saturdayEditor.commit();

                            SharedPreferences sunday = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sundayEditor = sunday.edit();
                            sundayEditor.clear();
                            sundayEditor.commit();


                            // This path additionally empties the seven "...Edit" preference files,
                            // which the direct path above leaves untouched.
                            SharedPreferences mondayedit = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor mondayeditEditor =  mondayedit.edit();
                            mondayeditEditor.clear();
                            mondayeditEditor.commit();

                            SharedPreferences tuesdayedit = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor tuesdayediteditor = tuesdayedit.edit();
                            tuesdayediteditor.clear();
                            tuesdayediteditor.commit();

                            SharedPreferences wednesdayedit = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor wednesdayediteditor = wednesdayedit.edit();
                            wednesdayediteditor.clear();
                            wednesdayediteditor.commit();

                            SharedPreferences thursdayedit = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor thursdayediteditor = thursdayedit.edit();
                            thursdayediteditor.clear();
                            thursdayediteditor.commit();

                            SharedPreferences fridayedit = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor fridayediteditor = fridayedit.edit();
                            fridayediteditor.clear();
                            fridayediteditor.commit();

                            SharedPreferences saturdayedit = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor saturdayediteditor = saturdayedit.edit();
                            saturdayediteditor.clear();
                            saturdayediteditor.commit();

                            SharedPreferences sundayedit = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sundayediteditor = sundayedit.edit();
                            sundayediteditor.clear();
                            sundayediteditor.commit();



                            SharedPreferences addsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                            SharedPreferences.Editor addSubjectEditor = addsubject.edit();
                            addSubjectEditor.putString("add", "Edit");
                            addSubjectEditor.commit();
                            AddSubjectFragment addSubjectFrg = new AddSubjectFragment();
                            Bundle bundle = new Bundle();
                            // subject_id here comes from the looked-up detail, because the row's
                            // own returned id was 0 or its local id was 0.
                            bundle.putInt("subject_id", details.getReturnSubjectID());
                            bundle.putInt("local_subject_id", listPosition.getLocalID());
                            bundle.putString("sEdit", "edit");
                            bundle.putString("page", "dayview");
                            bundle.putString("day", "Wednesday");
                            // Logs the row's ids, not the looked-up one passed in subject_id.
                            Log.d(TAG, "sub and local sub id" + listPosition.getReturnSubjectID() + "," + listPosition.getLocalID());
                            addSubjectFrg.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, addSubjectFrg);
                            fragmentTransaction.commit();
                        }
                    }

                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Counts the built rows, which can be fewer than the detail rows when some subjects
            // were not found.
            return listOfweek.size();
        }
    }
}
