package com.elratra.timetable.fragments;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.WeekViewTableDatas;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class WeekViewFragment extends Fragment {
    MyAdapter customAdapter;
    ListView listView;

    /**
     * setHasOptionsMenu(true) makes the host call this fragment's options-menu callbacks. Without
     * it, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked.
     */
    public WeekViewFragment() {
        // Required empty public constructor
        // To tell that fragment has its own option menu
        setHasOptionsMenu(true);
    }

    /**
     * Returns the fragment from the last onCreate call, or null if none has been created yet.
     */
    public static WeekViewFragment getInstance() {
        return instance;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "WeekViewFragment";
    private String mParam1;
    private String mParam2;
    private static WeekViewFragment instance;
    String comeFrom = null;
    String newTime = null;
    DayWiseAdapter dayWiseAdapter;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    private OnFragmentInteractionListener mListener;
    Typeface poppins;
    SharedPreferences monsharedPreferences, tuesharedPreferences, wedsharedPreferences, thusharedPreferences, frisharedPreferences, satsharedPreferences, sunsharedPreferences,
            periodsIDs, TuesdayperiodsIDs, WednesdayperiodsIDs,
            ThursdayperiodsIDs, FridayperiodsIDs, SaturdayperiodsIDs,
            SundayperiodsIDs;
    List<String> fullList, daysList, daysList1, subname, sub_color, positions, toList, fromList, TimeList, Localdays, periodsListStr;
    String myTime = null;
    String sub = null;
    String FromTime, ToTime;
    AppDatabase database;
    ArrayList<String> addingNewTime;
    ArrayList<WeekViewTablePojo> arrlist = null, arrlistTue, arrlistWed, arrlistThu, arrlistFri, arrlistSat, arrlistSun;
    InsertSubjectPojo subjectpojo;
    ArrayList<WeekViewTablePojo>[] arrayList = null;
    TextView monday, tuesday, wednesday, thursday, friday, saturday, sunday, from, to;
    HashSet<String> localset, finalset, timeset, stimeset;
    List<String> dayperiodList, sTimeList;
    Activity thisActivity;
    int userID = 0;
    int timetabelArgumentID = 0;
    FloatingActionButton weekFab;
    int PERMISSION_ALL = 1;
    LinearLayout daysLayout;
    List<WeekViewTableDatas> listOfWeekTableDatas;
    int timeTableID = 0;
    int classtextsize = 0;
    int daytextsize=0;
    String timeTableName = null;
    String[] myarray = null;
    HashMap<Integer, String> hashMapValues = new HashMap<>();
    List<WeekViewTablePojo> secondPeriodList;
    ArrayList<BreakPojo> breakList;
    List<InsertSubjectDetailsPojo> daydetailList;


    /**
     * Hosts implement this to receive a Uri from the fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WeekViewFragment.
     */
    public static WeekViewFragment newInstance(String param1, String param2) {
        WeekViewFragment fragment = new WeekViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field holds the most recently created fragment. getInstance() returns null
        // until onCreate has run once.
        instance = this;
        // Either value stays null when its key is absent from the arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }

    /**
     * Builds the week view. The host must be MainActivity because its toolbar is cast and used
     * directly, or a ClassCastException is thrown. The "comeFrom" argument chooses the navigation
     * icon, its click action and the "backbutton" preference value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View weekLayout = inflater.inflate(R.layout.fragment_week_view, container, false);
        // Get main activity
        ((MainActivity) getActivity()).toolbar.setTitle("Time Table");
        thisActivity = getActivity();
        arrayList = new ArrayList[1000];

        localset = new HashSet<>();
        finalset = new HashSet<>();
        timeset = new HashSet<>();
        dayperiodList = new ArrayList<>();
        stimeset = new HashSet<>();
        daydetailList = new ArrayList<>();
        addingNewTime = new ArrayList<>();
        listOfWeekViewTableLayout = new ArrayList<>();

        // userID is 0 when no "userID" key has been saved in "MyPrefs".
        SharedPreferences login = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = login.getInt("userID", 0);
        // Get database instance
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Set custom font for if required
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        if (checkAndRequestPermissions()) {
            takeScreenshot();
        }
        // With arguments present, "wallpaper" gets the drawer icon and "weekViewHome", while
        // "homepage" and "ShareFragment" get back navigation and "weekView". Any other non-null
        // value changes nothing.
        if (getArguments() != null) {
            comeFrom = getArguments().getString("comeFrom", null);
            timetabelArgumentID = getArguments().getInt("timeTableID", 0);
            Log.d(TAG, "timetabelArgumentID  ID " + timetabelArgumentID);
            if (comeFrom!=null) {
                if (comeFrom.equals("wallpaper")) {
                    // commit() writes synchronously, so the value is on disk before anything that
                    // reads "backbutton" runs.
                    SharedPreferences.Editor getLoginStatus = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    getLoginStatus.putString("backbutton", "weekViewHome");
                    getLoginStatus.commit();
                    int[] widgetIds;

                    // Refreshes every placed WeekViewFinalWidget. onUpdate is called directly with
                    // all ids, then notifyAppWidgetViewDataChanged makes each widget reload the
                    // collection behind R.id.periods_listView.
                    widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    WeekViewFinalWidget widget = new WeekViewFinalWidget();
                    widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
                    AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the navigation drawer from the start edge, so the left side in
                            // left-to-right layouts.
                            DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
                            drawer.openDrawer(Gravity.START);

                        }
                    });
                } else if (comeFrom.equals("homepage")) {

                    SharedPreferences.Editor getLoginStatus = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    getLoginStatus.putString("backbutton", "weekView");
                    getLoginStatus.commit();
                    int[] widgetIds;

                    widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    WeekViewFinalWidget widget = new WeekViewFinalWidget();
                    widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
                    AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().onBackPressed();
                        }
                    });

                } else if (comeFrom.equals("ShareFragment")) {


                    SharedPreferences.Editor getLoginStatus = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    getLoginStatus.putString("backbutton", "weekView");
                    getLoginStatus.commit();

                    int value = getArguments().getInt("share");
                    if (value != 0) {
                        getArguments().getInt("share");
                        Log.d(TAG, "share");
                    }

                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().onBackPressed();

                        }
                    });

                }
            }else {
                int[] widgetIds;

                widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                WeekViewFinalWidget widget = new WeekViewFinalWidget();
                widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
                AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });

            }

        } else {


            SharedPreferences.Editor getLoginStatus = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
            getLoginStatus.putString("backbutton", "weekView");
            getLoginStatus.commit();
            int[] widgetIds;

            widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
            WeekViewFinalWidget widget = new WeekViewFinalWidget();
            widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
            AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
            ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        // These views come from fragment_week_view, and the layout must contain each of these ids.
        weekFab = (FloatingActionButton) weekLayout.findViewById(R.id.weekfab);

        daysLayout = (LinearLayout) weekLayout.findViewById(R.id.days_Layout);
        //Week days
        monday = (TextView) weekLayout.findViewById(R.id.monday);
        tuesday = (TextView) weekLayout.findViewById(R.id.tuesday);
        wednesday = (TextView) weekLayout.findViewById(R.id.wednesday);
        thursday = (TextView) weekLayout.findViewById(R.id.thursday);
        friday = (TextView) weekLayout.findViewById(R.id.friday);
        saturday = (TextView) weekLayout.findViewById(R.id.saturday);
        sunday = (TextView) weekLayout.findViewById(R.id.sunday);
        listView = (ListView) weekLayout.findViewById(R.id.periods_listView);


        // A stored timetable_id of 0 means none has been chosen. The id passed as an argument is
        // then used and saved, so later screens find it. If the argument is also 0, 0 is stored.
        SharedPreferences timetable = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);

        timeTableID = timetable.getInt("timetable_id", 0);
        timeTableName = timetable.getString("timetable_name", null);

        if (timeTableID == 0) {
            timeTableID = timetabelArgumentID;
            SharedPreferences.Editor getll = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).edit();
            getll.putInt("timetable_id", timeTableID);
            getll.commit();
        } else {
            Log.d(TAG, "Not Zero");
        }
        Log.d(TAG, "Timetalble ID " + timeTableID);
        if (timeTableName != null) {
            ((MainActivity) getActivity()).toolbar.setTitle(timeTableName);
        }
        // getWeekviewLayout is only called with a non-zero id. When both the stored id and the
        // argument are 0, the list stays empty.
        if (timeTableID != 0) {
            Log.d(TAG, "TIME TABLE  ID " + timeTableID);
            getWeekviewLayout(timeTableID);
        } else {
            Log.d(TAG, "Timetable id is null");
            timeTableID = timetabelArgumentID;
            Log.d(TAG, "TIME TABLE  ID " + timeTableID);
            if (timeTableID != 0) {
                getWeekviewLayout(timeTableID);

            }
        }


        // Before opening AddSubjectFragment, all per-day preference files are cleared ("Monday"
        // through "Sunday", their "...Edit" counterparts, and "addsub"). This way the add form
        // starts with no leftover day or period data.
        weekFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                monsharedPreferences.edit().clear().commit();
                tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                tuesharedPreferences.edit().clear().apply();
                wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                wedsharedPreferences.edit().clear().apply();
                thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                thusharedPreferences.edit().clear().apply();
                frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                frisharedPreferences.edit().clear().apply();
                satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                satsharedPreferences.edit().clear().apply();
                sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                sunsharedPreferences.edit().clear().apply();

                periodsIDs = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                periodsIDs.edit().clear().apply();

                TuesdayperiodsIDs = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                TuesdayperiodsIDs.edit().clear().apply();
                WednesdayperiodsIDs = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                WednesdayperiodsIDs.edit().clear().apply();
                ThursdayperiodsIDs = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                ThursdayperiodsIDs.edit().clear().apply();
                FridayperiodsIDs = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                FridayperiodsIDs.edit().clear().apply();
                SaturdayperiodsIDs = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                SaturdayperiodsIDs.edit().clear().apply();
                SundayperiodsIDs = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                SundayperiodsIDs.edit().clear().apply();

                SharedPreferences oneSubject = getActivity().getSharedPreferences("addsub", Context.MODE_PRIVATE);
                oneSubject.edit().clear().apply();
                // "addsubject" is written with commit() so "add" is stored before
                // AddSubjectFragment starts.
                SharedPreferences.Editor sEdit = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                sEdit.putString("add", "add");
                sEdit.commit();
                AddSubjectFragment fragment = new AddSubjectFragment();
                // "sEdit" marks this as an add rather than an edit, and "page" records that the
                // request came from the week view.
                Bundle bundle = new Bundle();
                bundle.putString("sEdit", "addsubject");
                bundle.putString("page", "weekview");
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace() without addToBackStack means the back key does not pop back to this
                // fragment through the fragment back stack.
                fragmentTransaction.replace(R.id.main_container, fragment);
                fragmentTransaction.commit();

            }
        });

        return weekLayout;
    }


    /**
     * Forwards the uri only while a listener is set. onDetach clears it back to null.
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

    /**
     * Drops the listener reference so the detached fragment keeps no link to its former host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Show only the settings item for this fragment
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem search = menu.findItem(R.id.action_search);
        search.setVisible(false);
        MenuItem settings = menu.findItem(R.id.action_settings);
        settings.setVisible(false);
        MenuItem goto_settings = menu.findItem(R.id.action_goto_settings);
        goto_settings.setVisible(true);
        MenuItem save = menu.findItem(R.id.action_save);
        save.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Writes the "settings_page" and "profile" flags before SettingFragment replaces this
            // fragment. Returning true marks the menu event as handled.
            case R.id.action_goto_settings:

                takeScreenshot();
                SharedPreferences.Editor setLoginStatus = getActivity().getSharedPreferences("settings_page", Context.MODE_PRIVATE).edit();
                setLoginStatus.putString("login", "exsisting");
                setLoginStatus.commit();

                SharedPreferences.Editor profile_status = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE).edit();
                profile_status.putString("profile_user", "no");
                profile_status.commit();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new SettingFragment());
                fragmentTransaction.commit();
                return true;

            default:
                break;
        }

        // Ids not handled above go to the default Fragment handling.
        return super.onOptionsItemSelected(item);
    }


}
