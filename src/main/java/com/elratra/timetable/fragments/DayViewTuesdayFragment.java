/*
 * Shows the Tuesday timetable as a vertical list of period cards, and opens the subject editor
 * when a card is tapped. When the view is created, it reads the selected timetable id from shared
 * preferences and loads that day's period rows from the Room database. It joins each row to its
 * subject record to build WeekViewTablePojo items for the inner adapter. The adapter binds the
 * period, times, subject, teacher, room and colour; on a tap it clears the per-day preference
 * files and swaps AddSubjectFragment into the main container. The database opened in onCreateView
 * is closed in onDestroyView.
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

public class DayViewTuesdayFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private static String TAG = "DayViewTuesdayFrg";
    /**
     * timeTableID holds the id read from preferences; 0 means none is stored, and then all loading
     * is skipped.
     */
    int timeTableID = 0,classtextsize =0,daytextsize=0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    List<String> daysList;
    ListView listView;
    AppDatabase database;
    RecyclerView mondayRecyclerView;
    DayViewTuesday dayWiseAdapter;
    List<InsertSubjectDetailsPojo> table_layouts;
    LinearLayoutManager linearLayoutManager;
    Activity thisActivity;
    List<String> periodsListStr,fromList,toList;
    Typeface poppins;
    List<WeekViewTablePojo> listOfWeekViewTable=null;
    ArrayList<WeekViewTablePojo>[] arrayList=new ArrayList[1000];
    /**
     * Reassigned for every detail row in the loading loop, so after loading it holds only the
     * subject found for the last row.
     */
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();
    List<WeekViewTablePojo> periodsList,secondPeriodList;
    LinearLayout extra_layout;


    public DayViewTuesdayFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the two strings into the argument bundle, which the system keeps when it re-creates the
     * fragment; onCreate reads them back.
     */
    public static DayViewTuesdayFragment newInstance(String param1, String param2) {
        DayViewTuesdayFragment fragment = new DayViewTuesdayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, so both
        // parameters stay null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_day_view_tuesday, container, false);

        mondayRecyclerView = view.findViewById(R.id.listView);
        // Tells RecyclerView that changes in adapter content do not change its own size, so it
        // need not re-measure itself on each change.
        mondayRecyclerView.setHasFixedSize(true);
        thisActivity = getActivity();





        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mondayRecyclerView.setLayoutManager(manager); // <-- set layout manager to RecyclerView here

        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        // The id comes from the "timetable" preference file shared with the rest of the app; the
        // default 0 is what the check below treats as no timetable selected.
        timeTableID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id",0);
        table_layouts = new ArrayList<>();


        listOfWeekViewTable = new ArrayList<>();


        extra_layout=view.findViewById(R.id.extra_layout);


        // allowMainThreadQueries lets the DAO calls below, and the one in the click handler, run
        // synchronously on the UI thread; without it Room throws on these calls. Each creation of
        // the view builds a new instance, and onDestroyView closes it.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();


        // With id 0 nothing is queried. No adapter is attached, and extra_layout keeps the
        // visibility set in the layout file.
        if(timeTableID !=0)
        {
            // Fetches the detail rows (period, times, room, subject ids) for this timetable whose
            // day is "Tuesday"; the order of the returned list is the order the cards appear in.
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID,"Tuesday");
            Log.d(TAG,"Size get All Subjects"+table_layouts.size());

                if (table_layouts != null) {



                    for (int i = 0; i < table_layouts.size(); i++) {
                        Log.d(TAG,"table_layouts.get(i).getSubjectID()"+table_layouts.get(i).getSubjectID());

                        // Joins each row to its subject record by subject id to get the title,
                        // teacher and colour; a row whose subject is not found is left out of the
                        // list.
                        subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());


                        if(subjectpojo!=null) {

                            WeekViewTablePojo table_layout = new WeekViewTablePojo();
                            table_layout.setPeriod(table_layouts.get(i).getPeriod());
                            table_layout.setSubjectTitle(subjectpojo.getSubjectTitle());
                            table_layout.setTo(table_layouts.get(i).getTo());
                            table_layout.setFrom(table_layouts.get(i).getFrom());
                            table_layout.setRoom(table_layouts.get(i).getRoom());
                            table_layout.setTeacherName(subjectpojo.getTeacherName());
                            table_layout.setSubjectColor(subjectpojo.getSubjectColorCode());
                            // Two ids are carried for the click handler: the detail row's return
                            // subject id and the subject's local id. For example, a row with
                            // return id 0 and local id 5 takes the lookup branch when tapped.
                            table_layout.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                            table_layout.setLocalID(subjectpojo.getId());
                            Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + "," + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());
                            listOfWeekViewTable.add(table_layout);


                        }

                    }


                    Log.d(TAG, " Subject Details Size " +table_layouts.size());

                    // The adapter keeps a reference to listOfWeekViewTable, since its constructor
                    // only assigns it and makes no copy.
                    dayWiseAdapter = new DayViewTuesday(getContext(), listOfWeekViewTable);
                    mondayRecyclerView.setAdapter(dayWiseAdapter);

                }

                // The empty state depends on the count of detail rows, not of list items. If rows
                // exist but none matches a subject, the list stays visible and shows no cards.
                if (table_layouts.size() == 0) {

                    mondayRecyclerView.setVisibility(View.GONE);
                    extra_layout.setVisibility(View.VISIBLE);

                }


        }



        return view;
    }

    /**
     * Binds WeekViewTablePojo items to dayview_item_list rows and handles taps. As an inner class
     * it uses the fragment's database, timeTableID and getActivity().
     */
    public class DayViewTuesday extends RecyclerView.Adapter<DayViewTuesday.MyViewHolder> {


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView days, snumber, subjectName, roomName, teacherName, starttime, endtime;
            public ImageView image;
            LinearLayout subjectBgLayout,hideLayout;

            public MyViewHolder(View view) {
                super(view);

                // days and subjectName both refer to the same subject_txt view.
                days = view.findViewById(R.id.subject_txt);
                snumber = view.findViewById(R.id.snumber);

                starttime = view.findViewById(R.id.start_time);
                endtime = view.findViewById(R.id.end_time);
                subjectName = view.findViewById(R.id.subject_txt);
                roomName = view.findViewById(R.id.room_txt);
                teacherName = view.findViewById(R.id.teacher_txt);
                subjectBgLayout=view.findViewById(R.id.subject_bg_layout);
                // layout_to_hide is both the tap target and the part that is hidden for rows with
                // no subject title.
                hideLayout=view.findViewById(R.id.layout_to_hide);
            }
        }

        Context context;
        List<WeekViewTablePojo> listOfweek;
        private List<AddSubjectPojo> noteList;
        SettingsPojo settingsPojo;

        public DayViewTuesday(Context c, List<WeekViewTablePojo> listOfweek) {
            context = c;
            this.listOfweek = listOfweek;
        }

        @Override
        public DayViewTuesday.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dayview_item_list, parent, false);

            return new DayViewTuesday.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

            // n is final so the click listener below can capture the item for this row.
            final WeekViewTablePojo n = listOfweek.get(i);
            myViewHolder.subjectName.setText(n.getSubjectTitle());
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for others, so a stored colour code must use such a form.
            // When there is no code, the row keeps the background from its layout.
            if(n.getSubjectColor()!=null && !(n.getSubjectColor().isEmpty()))
            {
                myViewHolder.subjectBgLayout.setBackgroundColor(Color.parseColor(n.getSubjectColor()));

            }

            myViewHolder.snumber.setText(n.getPeriod());
            myViewHolder.starttime.setText(n.getFrom());
            myViewHolder.endtime.setText(n.getTo());


            // A view that is GONE receives no clicks, so rows without a subject title have no tap
            // target and never open the editor.
            if(n.getSubjectTitle()==null || n.getSubjectTitle().isEmpty())
            {
                myViewHolder.hideLayout.setVisibility(View.GONE);
            }



            // do not display text if teacher name is empty
            if (n.getTeacherName() == null || n.getTeacherName().isEmpty()) {
                Log.d("Empty Empty","Empty");
                // Setting "" clears any text left from an earlier bind of this holder.
                myViewHolder.teacherName.setText("");

            } else {
                myViewHolder.teacherName.setText(n.getTeacherName());

            }


            // do not display text if room name is empty
            if (n.getRoom() == null || n.getRoom().isEmpty()) {
                Log.d("Empty Empty RoomName","Empty");
                myViewHolder.roomName.setText("");


            } else {
                myViewHolder.roomName.setText(n.getRoom());
                Log.d("listPosition.getRoom()",n.getRoom()+"");

            }




            // Each bind sets a new listener that replaces the old one, so a reused holder always
            // acts on the item it was bound to last.
            myViewHolder.hideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d(TAG,"sub and local sub id"+n.getReturnSubjectID()+","+n.getLocalID());
                    // When both ids are non-zero the row already knows its return subject id, so
                    // the editor gets it directly. Otherwise the id is looked up in the database
                    // by timetable id and local id.
                    if(n.getReturnSubjectID()!=0 && n.getLocalID()!=0) {



                        // commit writes synchronously, so the cleared day files and the
                        // "addsubject" value are stored before AddSubjectFragment is created.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                        editor.clear();
                        editor.commit();


                        SharedPreferences.Editor Tueeditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                        Tueeditor.clear();
                        Tueeditor.commit();


                        SharedPreferences.Editor wedediotr = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                        wedediotr.clear();
                        wedediotr.commit();

                        SharedPreferences.Editor thurediotr = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                        thurediotr.clear();
                        thurediotr.commit();


                        SharedPreferences.Editor frieditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                        frieditor.clear();
                        frieditor.commit();

                        SharedPreferences.Editor satediotr = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                        satediotr.clear();
                        satediotr.commit();


                        SharedPreferences.Editor sunediotr = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                        sunediotr.clear();
                        sunediotr.commit();


                        // Unlike the day files, this file is written rather than cleared: "add" is
                        // set to "Edit" and its other keys are kept.
                        SharedPreferences.Editor subjectsediotr = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                        subjectsediotr.putString("add", "Edit");
                        subjectsediotr.commit();


                        // The bundle carries both ids, the "edit" mode, the source page "dayview"
                        // and the day "Tuesday".
                        final AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                        Bundle args = new Bundle();
                        args.putInt("subject_id", n.getReturnSubjectID());
                        args.putInt("local_subject_id", n.getLocalID());
                        args.putString("sEdit", "edit");
                        args.putString("page","dayview");
                        args.putString("day","Tuesday");
                        addSubjectFragment.setArguments(args);

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // replace removes whatever fragment is in main_container, including this
                        // one. No back-stack entry is added, so Back does not undo this
                        // transaction.
                        fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                        fragmentTransaction.commit();
                    }

                    else
                    {
                        Log.d(TAG,"Dayview Tuesday Click Table ID "+timeTableID+"Local ID "+n.getLocalID());

                        // look up the stored subject id for this local subject
                        InsertSubjectDetailsPojo single=  database.getSubjectDao().getSingleSubjectID(timeTableID,n.getLocalID());

                        // The editor opens only if the stored row has a non-zero return subject
                        // id; if it is 0, the tap does nothing beyond the log line above.
                        if(single.getReturnSubjectID()!=0) {


                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();


                            SharedPreferences.Editor Tueeditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                            Tueeditor.clear();
                            Tueeditor.commit();


                            SharedPreferences.Editor wedediotr = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                            wedediotr.clear();
                            wedediotr.commit();

                            SharedPreferences.Editor thurediotr = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                            thurediotr.clear();
                            thurediotr.commit();


                            SharedPreferences.Editor frieditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                            frieditor.clear();
                            frieditor.commit();

                            SharedPreferences.Editor satediotr = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                            satediotr.clear();
                            satediotr.commit();


                            SharedPreferences.Editor sunediotr = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                            sunediotr.clear();
                            sunediotr.commit();


                            // This branch also clears the seven "...Edit" files, which the other
                            // branch leaves untouched.
                            SharedPreferences.Editor monTueediotr = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE).edit();
                            monTueediotr.clear();
                            monTueediotr.commit();

                            SharedPreferences.Editor tueeditter = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE).edit();
                            tueeditter.clear();
                            tueeditter.commit();

                            SharedPreferences.Editor wededitor = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE).edit();
                            wededitor.clear();
                            wededitor.commit();

                            SharedPreferences.Editor thuediotr = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE).edit();
                            thuediotr.clear();
                            thuediotr.commit();

                            SharedPreferences.Editor frieditor1 = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE).edit();
                            frieditor1.clear();
                            frieditor1.commit();

                            SharedPreferences.Editor saturdayEditor = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE).edit();
                            saturdayEditor.clear();
                            saturdayEditor.commit();

                            SharedPreferences.Editor sunneeditor = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE).edit();
                            sunneeditor.clear();
                            sunneeditor.commit();


                            SharedPreferences.Editor subjectsediotr = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                            subjectsediotr.putString("add", "Edit");
                            subjectsediotr.commit();


                            final AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                            Bundle args = new Bundle();
                            // Passes the id from the database lookup rather than the one on the
                            // row item, together with the row's local id.
                            args.putInt("subject_id", single.getReturnSubjectID());
                            args.putInt("local_subject_id", n.getLocalID());
                            args.putString("sEdit", "edit");
                            args.putString("page","dayview");
                            args.putString("day","Tuesday");
                            addSubjectFragment.setArguments(args);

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
            // Counts only the items that matched a subject, not every detail row loaded.
            return listOfweek.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each row its own type, so RecyclerView
            // reuses a holder only for the same position. State set during one bind, such as a
            // hidden layout or a background colour, therefore never carries over to a different
            // row.
            return position;
        }



    }

    /**
     * Closes the Room instance opened in onCreateView and sets it to null, so the next
     * onCreateView builds a fresh one.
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
     * Passes the uri on only when a listener is set; onDetach resets it to null.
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
     * A host implements this to receive the uri events sent by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
