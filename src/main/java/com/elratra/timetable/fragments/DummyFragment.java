/*
 * Shows the classes scheduled for today's weekday and a separate event list, in two RecyclerViews
 * inflated from one layout. onCreateView opens the Room database, wires both lists, and then calls
 * getClassForDay with the current weekday name. getClassForDay reads the selected timetable id
 * from the "timetable" shared preferences and loads that day's slot rows. It joins each slot with
 * its subject record into WeekViewTablePojo rows and hands them to ClassAdapter, which draws a
 * time range, a subject title and a circle in the subject's colour. getClassForDay depends on
 * database and classRecylerView, so it only works after onCreateView has assigned them.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.Events;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DummyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DummyFragment extends Fragment {
    /**
     * Log tag used by the messages in getClassForDay.
     */
    public static String TAG = "DummyFragment";
    private RecyclerView.LayoutManager mlayoutManager;
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;


    public DummyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DummyFragment.
     */
    public static DummyFragment newInstance(String param1, String param2) {
        // Putting the values in the arguments bundle lets the framework restore them when it
        // recreates the fragment through the empty constructor.
        DummyFragment fragment = new DummyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    EventAdapter eventAdapter;

    Typeface poppins;
    List<Events> listOfevents;

    ClassAdapter adapterClass;
    AppDatabase database;
    /**
     * Replaced with a fresh list on every getClassForDay call, and the ClassAdapter built there
     * keeps a reference to that list.
     */
    ArrayList<WeekViewTablePojo> listOfWeekViewTableLayout = null;

    AVLoadingIndicatorView avi;
    SharedPreferences sharedpreferences;
    Integer user_id;

    LinearLayoutManager  clayoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_dummy, container, false);
        // Loaded once per view creation and stored in a field so that every ClassAdapter binding
        // can reuse it.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        listOfevents=new ArrayList<>();

        // Captures the moment the view is created, and sdf turns it into the weekday key that
        // selects today's classes.
        d=new Date();

        recyclerView = view.findViewById(R.id.recylerView);
        classRecylerView = view.findViewById(R.id.classRecyerview);

        // A LayoutManager can be attached to only one RecyclerView, so the field is assigned a
        // second new instance before the class list is wired below.
        clayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(clayoutManager);

        eventAdapter = new EventAdapter(getContext(), listOfevents);
        recyclerView.setAdapter(eventAdapter);



        // allowMainThreadQueries lets the DAO calls in getClassForDay run synchronously on the UI
        // thread instead of throwing.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();

        clayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        classRecylerView.setHasFixedSize(true);

        classRecylerView.setLayoutManager(clayoutManager);
        // Must run after database and classRecylerView are assigned, because getClassForDay uses
        // both.
        getClassForDay(sdf.format(d));

        return  view;
    }

    /**
     * Forwards the uri only while a listener is set, and onDetach clears it.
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
    boolean isFABOpen = false;
    List<InsertSubjectDetailsPojo> table_layouts;
    /**
     * Zero means no timetable is selected, and getClassForDay then skips loading.
     */
    int timeTableID = 0;
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());



    /**
     * The pattern gives the full weekday name in the default locale, for example "Monday", and
     * that string is passed to the DAO as the day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");

    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();

    Date d;

    /**
     * Builds the class rows for one weekday name and attaches them to classRecylerView through a
     * new ClassAdapter.
     */
    public void getClassForDay(String day)
    {
        listOfWeekViewTableLayout = new ArrayList<>();
        // When the key is absent the default is 0, so nothing is queried and the class list keeps
        // its current adapter.
        timeTableID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0);
        if (timeTableID != 0) {
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID, day);

            Log.d(TAG, "Size get All Subjects" + table_layouts.size());
            if (table_layouts != null && table_layouts.size() > 0){
                for (int i = 0; i < table_layouts.size(); i++) {
                    Log.d(TAG, "table_layouts.get(i).getSubjectID()" + table_layouts.get(i).getSubjectID());
                    // Each slot's subject is looked up by id, and a slot whose subject is not
                    // found adds no row.
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());

                    if (subjectpojo != null) {
                        // Time, period, room and return subject id come from the slot row, while
                        // title, teacher, colour and local id come from the subject.
                        WeekViewTablePojo pojo = new WeekViewTablePojo();

                        pojo.setPeriod(table_layouts.get(i).getPeriod());
                        pojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        pojo.setTo(table_layouts.get(i).getTo());
                        pojo.setFrom(table_layouts.get(i).getFrom());
                        pojo.setRoom(table_layouts.get(i).getRoom());
                        pojo.setTeacherName(subjectpojo.getTeacherName());
                        pojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        pojo.setLocalID(subjectpojo.getId());
                        pojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        Log.d(TAG, " Subject Title " + subjectpojo.getTeacherName() + "," + subjectpojo.getSubjectTitle() + "," + subjectpojo.getSubjectColorCode());
                        listOfWeekViewTableLayout.add(pojo);
                    }
                    // This check runs inside the loop, so after each slot the adapter is rebuilt
                    // over the rows gathered so far, or a toast is shown while there are none yet.
                    if(listOfWeekViewTableLayout.size()>0) {
                        adapterClass = new ClassAdapter(getActivity(), listOfWeekViewTableLayout);

                        classRecylerView.setAdapter(adapterClass);
                        adapterClass.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(getContext(),"No Classes Present",Toast.LENGTH_LONG).show();
                        if (adapterClass != null) {
                            adapterClass.notifyDataSetChanged();
                        }
                    }
                }
            }
            else{
                // When the day has no slots, an adapter over the empty list is attached, which
                // clears any rows shown before.
                adapterClass = new ClassAdapter(getActivity(), listOfWeekViewTableLayout);

                classRecylerView.setAdapter(adapterClass);
                adapterClass.notifyDataSetChanged();
            }
        }


    }

    /**
     * Callback for passing a Uri to the host, invoked only through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    RecyclerView recyclerView,classRecylerView,eventRecylerView;
    Dialog dialog;

    /**
     * Adapter for the event list that binds only the menu button of each row to a bottom sheet.
     */
    public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {
        Context context;
        private final PublishSubject<String> onClickSubject = PublishSubject.create();
        private List<Events> events;

        public EventAdapter(Context context, List<Events> events) {
            this.events = events;
            this.context = context;
        }

        @Override
        public EventAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_layout_items, parent, false);

            return new EventAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EventAdapter.MyViewHolder holder, final int position) {

            if (holder instanceof EventAdapter.MyViewHolder) {
                // Each bind replaces the listener on the recycled row, so a row never keeps one
                // from an earlier position.
                holder.threeDots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Built with the fragment's context and the bottom_sheet layout, and shown
                        // as soon as the views are looked up.
                        BottomSheetDialog dialog = new BottomSheetDialog(getContext());

                        dialog.setContentView(R.layout.bottom_sheet);

                        TextView complete = dialog.findViewById(R.id.complete);
                        TextView edit = dialog.findViewById(R.id.edit);
                        TextView delete = dialog.findViewById(R.id.delete);
                        TextView share = dialog.findViewById(R.id.share);
                        LinearLayout completeEventLayout = dialog.findViewById(R.id.completeEventLayout);
                        dialog.show();

                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            // The row count is fixed at ten and does not read the events list.
            return 10;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txtVersion;
            TextView txtTitle;
            TextView txtContent, threeDots;
            LinearLayout threeDotsLayout;
            CardView cardView;
            View colorView;

            public MyViewHolder(View view) {
                super(view);
                txtTitle = view.findViewById(R.id.event_title);
                txtContent = view.findViewById(R.id.event_content);
                threeDots = view.findViewById(R.id.action_img);
                cardView = view.findViewById(R.id.cardView);
                colorView= view.findViewById(R.id.color_img);
                threeDotsLayout=view.findViewById(R.id.threeDotsLayout);
            }
        }


    }

    /**
     * Renders WeekViewTablePojo rows into the same item layout that EventAdapter uses.
     */
    public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.MyViewHolder> {
        /**
         * Held by reference, so changes made to the list outside the adapter appear after a notify
         * call.
         */
        private ArrayList<WeekViewTablePojo> dataSet;
        Context context;

        public ClassAdapter(Context context,ArrayList<WeekViewTablePojo> data) {
            this.dataSet = data;
            this.context = context;
        }

        @Override
        public ClassAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_layout_items, parent, false);

            return new ClassAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ClassAdapter.MyViewHolder holder, final int position) {

                // Both text views use the Poppins typeface loaded in onCreateView.
                holder.txtTitle.setTypeface(poppins);
                holder.txtContent.setTypeface(poppins);

            // Class rows have no menu, so the view that EventAdapter uses as its button is hidden.
            holder.info.setVisibility(View.GONE);

            // Calendar.getInstance starts from the current time, so only the year, month and day
            // are overridden and the time of day keeps its current value.
            Calendar startTime3 = Calendar.getInstance();
            startTime3.set(Calendar.YEAR, 2019);
            startTime3.set(Calendar.MONTH, Calendar.SEPTEMBER);
            startTime3.set(Calendar.DAY_OF_MONTH, 3);


            long time = startTime3.getTimeInMillis();

            Log.d("millitime", "" + startTime3.getTimeInMillis());

            // The event is created but not added anywhere
            Event ev3 = new Event(Color.parseColor("#5b39c6"), time, "Some extra data that I want to store.");

            // With a from of 09:00 and a to of 10:00, the title reads "09:00 - 10:00".
            holder.txtTitle.setText(dataSet.get(position).getFrom()+" - "+dataSet.get(position).getTo());

            holder.txtContent.setText(dataSet.get(position).getSubjectTitle());

            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and
            // when the colour is null or empty the background is left as it was.
            if (dataSet.get(position).getSubjectColor() != null && dataSet.get(position).getSubjectColor().isEmpty() == false ) {

                    int strokeColor = Color.parseColor(dataSet.get(position).getSubjectColor());
                    int fillColor = Color.parseColor(dataSet.get(position).getSubjectColor());

                    // The oval is filled and stroked with the same colour, using a 5 px stroke.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(fillColor); // Changes this drawable to use a single color instead of a gradient
                    gd.setShape(GradientDrawable.OVAL);
                    gd.setStroke(5, strokeColor);
                    holder.colorImg.setBackground(gd);


                }

        }


        @Override
        public int getItemCount() {

            // Equals the number of rows built by getClassForDay.
            return dataSet.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txtTitle;
            TextView txtVersion,info;
            TextView txtContent;
            View colorImg;

            public MyViewHolder(View view) {
                super(view);
                txtTitle = view.findViewById(R.id.event_title);
                txtContent = view.findViewById(R.id.event_content);
                // Maps to action_img, the same id that EventAdapter binds as its menu button.
                info = view.findViewById(R.id.action_img);
                colorImg= view.findViewById(R.id.color_img);
            }
        }
    }


}
