/*
 * Shows the current timetable as one swipeable tab per day, using the day range stored in that
 * timetable's settings row in a Room database. onCreateView does the work in a fixed order. It
 * sets the toolbar's navigation button and the "backbutton" preference from the launch arguments,
 * resolves the timetable id from the "timetable" preferences or the arguments, and expands the
 * week start and end into the Localdays abbreviations. It then builds one child page per
 * abbreviation through setupViewPager, selects today's tab, and finally selects the tab named by a
 * "day" argument. The floating button opens AddSubjectFragment after clearing the per-day
 * preference files, and the options menu opens SettingFragment. The database opened in
 * onCreateView is closed in onDestroyView.
 */
package com.elratra.timetable.fragments;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.others.ViewPagerScroller;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hosts the day pages as child fragments of its own child fragment manager. The constructor turns
 * on the options menu so that onPrepareOptionsMenu can choose which shared menu items appear while
 * this screen is showing.
 */
public class DayViewFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Typeface poppins;
    Activity thisActivity;
    private static String TAG = DayViewFragment.class.getSimpleName();
    /**
     * Handles to the per-day preference files. They are assigned only inside the floating button's
     * click handler, where each file is emptied before AddSubjectFragment is opened.
     */
    SharedPreferences frisharedPreferences, satsharedPreferences, sunsharedPreferences, monsharedPreferences, tuesharedPreferences, wedsharedPreferences, thusharedPreferences;
    SharedPreferences frieditsharedPreferences, sateditsharedPreferences, suneditsharedPreferences, moneditsharedPreferences, tueeditsharedPreferences, wededitsharedPreferences, thueditsharedPreferences;
    /**
     * Localdays holds the three-letter day names in tab order and is built in onCreateView. It
     * stays null when no timetable id is found, and dayTabIndex allows for that.
     */
    List<String> listOfDays, daysList, Localdays;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    int selectedPosition = 0;
    List<String> periodsListStr;
    List<String> fromList, toList;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;

    List<WeekViewTablePojo> periodsList, secondPeriodList;

    String days = null;

    TextView tomorrow, yesterday, today;
    ViewPager viewPager;
    TabLayout tabLayout;
    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    /**
     * Request code sent with the storage permission request in checkAndRequestPermissions.
     */
    int PERMISSION_ALL = 1;

    /**
     * timeTableID is the id used for the settings lookup. intentTimetableID comes from the
     * arguments and is used only when the "timetable" preferences hold 0.
     */
    int timeTableID = 0, intentTimetableID = 0;

    /**
     * Caller tag from the arguments: "wallpaper" and "homepage" select the toolbar behaviour, and
     * null takes the plain back-arrow path.
     */
    String comeFrom = null;

    /**
     * Opened for each view in onCreateView, then closed and set to null in onDestroyView, so it is
     * only usable between those two calls.
     */
    AppDatabase database;

    public DayViewFragment() {
        setHasOptionsMenu(true);
    }


    /**
     * Stores both strings as arguments so they survive fragment re-creation. These arguments hold
     * none of the keys onCreateView reads ("comeFrom", "day", "timeTableID"), so a fragment made
     * here takes the non-null-arguments path with all three at their defaults.
     */
    public static DayViewFragment newInstance(String param1, String param2) {
        DayViewFragment fragment = new DayViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created with the bare constructor, so both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed only for layout parameters; with false, the fragment manager
        // attaches the returned view itself.
        final View v = inflater.inflate(R.layout.fragment_day_view, container, false);

        viewPager = v.findViewById(R.id.viewpager);
        tabLayout = v.findViewById(R.id.tabs);

        thisActivity = getActivity();

        // allowMainThreadQueries lets the settings query below run synchronously on the UI thread.
        // Each created view builds its own instance, which onDestroyView closes.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();

        // takeScreenshot runs here only when both storage permissions are already granted.
        // Otherwise the system request dialog is started and this view continues without a
        // screenshot, since the request answers asynchronously.
        if (checkAndRequestPermissions()) {
            takeScreenshot();
        }

        // Three launch cases: arguments with a known comeFrom, arguments without comeFrom, and no
        // arguments at all. Each one sets the toolbar navigation icon and its click handler on
        // MainActivity, so the host must be a MainActivity or the cast throws.
        if (getArguments() != null) {
            Log.d(TAG, " Arguments is  not null");
            // Missing keys give null, null and 0, the same result as launching without them.
            comeFrom = getArguments().getString("comeFrom", null);
            days = getArguments().getString("day", null);
            intentTimetableID = getArguments().getInt("timeTableID", 0);
            if (comeFrom != null) {
                // Coming from the wallpaper, the toolbar shows the menu icon and opens the drawer
                // instead of going back, and the screen is recorded as "weekViewHome".
                if (comeFrom.equals("wallpaper")) {
                    // commit writes the value synchronously, so the preference is already stored
                    // before any later code reads it.
                    SharedPreferences backbtn = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                    SharedPreferences.Editor backEditor = backbtn.edit();
                    backEditor.putString("backbutton", "weekViewHome");
                    backEditor.commit();
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The drawer lives in the activity's layout, not in this fragment's
                            // view, so it is looked up through getActivity.
                            DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
                            drawer.openDrawer(Gravity.START);

                        }
                    });
                } else if (comeFrom.equals("homepage")) {
                    SharedPreferences backbtn = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                    SharedPreferences.Editor backEditor = backbtn.edit();
                    backEditor.putString("backbutton", "dayView");
                    backEditor.commit();
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().onBackPressed();
                            //updating the work around
                            AppWidgetManager gm = AppWidgetManager.getInstance(getContext());
                            int[] ids = gm.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                            WeekViewFinalWidget currentWidget = new WeekViewFinalWidget();
                            currentWidget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), ids);
                            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getContext());
                            widgetManager.notifyAppWidgetViewDataChanged(widgetManager.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                        }
                    });
                }
            } else {


                ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().onBackPressed();
                    }
                });

            }
        } else {
            // Without arguments, the behaviour matches the homepage case: a back arrow that goes
            // back and then refreshes every WeekViewFinalWidget.
            SharedPreferences backbtn = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
            SharedPreferences.Editor backEditor = backbtn.edit();
            backEditor.putString("backbutton", "dayView");
            backEditor.commit();
            ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                    //updating the work around
                    AppWidgetManager gm = AppWidgetManager.getInstance(getContext());
                    int[] ids = gm.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    WeekViewFinalWidget currentWidget = new WeekViewFinalWidget();
                    currentWidget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), ids);
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(getContext());
                    widgetManager.notifyAppWidgetViewDataChanged(widgetManager.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                }
            });

        }


        // createFromAsset throws if the font file is missing from the app's assets.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        /* Changing Drawer Selection*/
        if (!"wallpaper".equals(comeFrom)) {
            SharedPreferences backbtn = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
            SharedPreferences.Editor backEditor = backbtn.edit();
            backEditor.putString("backbutton", "dayView");
            backEditor.commit();
        }

        /*erasing a edit instance when he press a next button in AddSubjectFragment*/

        FloatingActionButton sub = v.findViewById(R.id.dayfab);
        // Before a subject is added, every per-day and per-day edit file is emptied, "addsub" is
        // cleared, and "addsubject" gets add set to "add". This way no earlier entry remains in
        // those files when AddSubjectFragment opens. The apply calls write in the background,
        // while the two commit calls block until written.
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Day sharedPreferences */
                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                monsharedPreferences.edit().clear().apply();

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

                moneditsharedPreferences = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                moneditsharedPreferences.edit().clear().apply();

                tueeditsharedPreferences = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                tueeditsharedPreferences.edit().clear().apply();

                wededitsharedPreferences = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                wededitsharedPreferences.edit().clear().apply();

                thueditsharedPreferences = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                thueditsharedPreferences.edit().clear().apply();

                frieditsharedPreferences = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                frieditsharedPreferences.edit().clear().apply();

                sateditsharedPreferences = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                sateditsharedPreferences.edit().clear().apply();


                suneditsharedPreferences = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                suneditsharedPreferences.edit().clear().apply();

                SharedPreferences addsubject = getActivity().getSharedPreferences("addsub", Context.MODE_PRIVATE);
                SharedPreferences.Editor edite = addsubject.edit();
                edite.clear();
                edite.commit();

                SharedPreferences editaddsubject = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                SharedPreferences.Editor editad = editaddsubject.edit();
                editad.putString("add", "add");
                editad.commit();

                // "sEdit" set to "addsubject" and "page" set to "dayview" tell the new fragment
                // how and from where it was opened. No back-stack entry is added, so this
                // transaction cannot be popped back to this fragment.
                AddSubjectFragment addpd = new AddSubjectFragment();
                Bundle b = new Bundle();
                b.putString("sEdit", "addsubject");
                b.putString("page", "dayview");
                addpd.setArguments(b);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.main_container, addpd);
                transaction.commit();
            }
        });

        //sharedPrefernces to get the timetableID
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID = sharedPreferences.getInt("timetable_id", 0);
        if (timeTableID == 0) {
            //ifthere is no timetable ID
            timeTableID = intentTimetableID;
            //changing the sharedPrefernce timetable Id to until user change that chaging
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).edit();
            editor.putInt("timetable_id", timeTableID);
            editor.commit();
        } else {
            Log.d(TAG, "Not Zero");
        }

        if (timeTableID != 0) {
            Localdays = new ArrayList<>();
            Log.d(TAG, " No Internet Connections");
            // A null row takes the toast branch further down, so no adapter is set and the pager
            // stays empty.
            SettingsInsertPojo singleSetting = database.getSettingDao().fetchOneSettingbyTableID(timeTableID);
            if (singleSetting != null) {
                Log.d(TAG, "getSettings Values IN WEEKVIEW" + singleSetting.getTitle());
                Log.d(TAG, "getSettings Values IN WEEKVIEW Start End" + singleSetting.getWeek_start() + "," + singleSetting.getWeek_end());
                Log.d(TAG, "getSettings ClassStarts IN WEEKVIEW" + singleSetting.getClass_starts() + "&&" + singleSetting.getClass_length());
                ((MainActivity) getActivity()).toolbar.setTitle(singleSetting.getTitle());
                // Expands the start and end names into Localdays by walking forward through the
                // week and wrapping past Sunday. For example, start Friday and end Tuesday gives
                // Fri, Sat, Sun, Mon, Tue. Equal names give a single day. A name that is not one
                // of the seven full English day names, compared case-sensitively, leaves Localdays
                // empty.
                if (singleSetting.getWeek_start().equals("Monday")) {
                    if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }

                } else if (singleSetting.getWeek_start().equals("Tuesday")) {
                    if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        // An end day that comes before the start day wraps round: Tuesday to
                        // Monday gives all seven days.
                        String[] days = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    }
                } else if (singleSetting.getWeek_start().equals("Wednesday")) {
                    if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    }
                } else if (singleSetting.getWeek_start().equals("Thursday")) {
                    if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    }
                } else if (singleSetting.getWeek_start().equals("Friday")) {
                    if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }

                } else if (singleSetting.getWeek_start().equals("Saturday")) {
                    if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        // Saturday to Friday is the full seven-day wrap, ending on the day before
                        // the start.
                        String[] days = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }

                } else if (singleSetting.getWeek_start().equals("Sunday")) {
                    if (singleSetting.getWeek_end().equals("Sunday")) {
                        String[] days = {"Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Monday")) {
                        String[] days = {"Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Tuesday")) {
                        String[] days = {"Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Wednesday")) {
                        String[] days = {"Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Thursday")) {
                        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Friday")) {
                        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (singleSetting.getWeek_end().equals("Saturday")) {
                        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }

                }
                Log.d("dayListS", Localdays.toString());
                // "EEE" in English gives the "Mon".."Sun" names of Localdays, whatever the device
                // language.
                SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.ENGLISH);
                // The date is taken from the device clock and time zone, so the selected tab
                // changes at local midnight.
                String day = df.format(new Date());
                Log.d(TAG, " Current Day " + day);
                // The adapter must be set before setupWithViewPager, which builds one tab per
                // adapter page using the page titles.
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
                // Selects the tab whose abbreviation contains today's. Index i equals the tab
                // index because setupViewPager adds exactly one page per Localdays entry, in the
                // same order. If today is outside the range, for example Sat with Mon to Fri, the
                // pager stays on tab 0.
                if (Localdays.size() > 0) {
                    int i = 0;
                    for (String a : Localdays) {
                        if (a.contains(day)) {
                            int HomepositionofDaystring = i;
                            tabLayout.getTabAt(HomepositionofDaystring).select();
                        }
                        i++;
                    }
                }
                // Done after the adapter is set, so that later page changes, including the "day"
                // selection below, go through the replaced scroller.
                changePagerScroller();

            } else {
                // Shown whenever the settings row for a non-zero id is null.
                Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
            }
        }
        // Runs after today's tab was picked, so a "day" argument overrides it. Each weekday name
        // maps to the index of its tab in Localdays, or the first tab when that day is not shown.
        // ViewPager ignores the call when no adapter was set, as when
        // no timetable id or settings row was found.
        if (days != null) {
            Toast.makeText(getContext(), " Days " + days, Toast.LENGTH_SHORT).show();
            if (days.equals("Monday")) {
                viewPager.setCurrentItem(dayTabIndex("Mon"));
            } else if (days.equals("Tuesday")) {
                viewPager.setCurrentItem(dayTabIndex("Tue"));
            } else if (days.equals("Wednesday")) {
                viewPager.setCurrentItem(dayTabIndex("Wed"));
            } else if (days.equals("Thursday")) {
                viewPager.setCurrentItem(dayTabIndex("Thu"));
            } else if (days.equals("Friday")) {
                viewPager.setCurrentItem(dayTabIndex("Fri"));
            } else if (days.equals("Saturday")) {
                viewPager.setCurrentItem(dayTabIndex("Sat"));
            } else if (days.equals("Sunday")) {
                viewPager.setCurrentItem(dayTabIndex("Sun"));
            }

        }
        return v;
    }


    /**
     * Maps an abbreviation to its tab index. With Localdays [Wed, Thu, Fri], "Fri" gives 2, while
     * "Mon" gives indexOf -1, which Math.max raises to the first tab, 0. A null Localdays also
     * gives 0.
     */
    private int dayTabIndex(String abbreviation) {
        return Localdays == null ? 0 : Math.max(0, Localdays.indexOf(abbreviation));
    }

    /**
     * Forwards the uri only when a listener is set; onDetach sets the listener back to null.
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
     * Closes the database opened in onCreateView. Setting the field to null keeps a second call
     * from closing it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Inflates subject_menu; which of its items are shown is decided in onPrepareOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);


    }

    /**
     * Hides search, settings and save, and shows only the goto-settings item. Each of the four ids
     * must exist in the inflated menu, because findItem returns null for an id that is not there
     * and setVisible would then throw.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem settingsItem = menu.findItem(R.id.action_search);
        settingsItem.setVisible(false);

        MenuItem item1 = menu.findItem(R.id.action_settings);
        item1.setVisible(false);

        MenuItem item2 = menu.findItem(R.id.action_goto_settings);
        item2.setVisible(true);


        MenuItem item4s = menu.findItem(R.id.action_save);
        item4s.setVisible(false);

    }

    /**
     * Goto-settings first calls takeScreenshot without a permission check, relying on its catch to
     * absorb any failure. It then marks "settings_page" login as "exsisting" and "profile_user" as
     * "no", and replaces the container with SettingFragment. Any other item id goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_goto_settings:
                takeScreenshot();

                SharedPreferences shredsett = getActivity().getSharedPreferences("settings_page", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefeditsett = shredsett.edit();
                prefeditsett.putString("login", "exsisting");
                prefeditsett.commit();

                SharedPreferences sharedProfile = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedProfile.edit();
                edit.putString("profile_user", "no");
                edit.commit();

                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.main_container, new SettingFragment());
                transaction.commit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ViewPager keeps its scroller in the private field mScroller. Setting that field through
     * reflection swaps in a ViewPagerScroller for later page changes. If the field is missing,
     * inaccessible or of another type, the exception is logged and the default scroller stays in
     * place.
     */
    private void changePagerScroller() {
        //change view pager scroller
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller pagerScroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, pagerScroller);

        } catch (Exception e) {
            Log.e(TAG, "error of change scroller ", e);
        }
    }

    /**
     * Each three-letter entry contains exactly one of the seven abbreviations, so each entry adds
     * one new child page with the full day name as its tab title. For example, [Thu, Fri] gives a
     * Thursday page and a Friday page in that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (String day : Localdays) {
            if (day.contains("Mon")) {
                adapter.addFragment(new DayViewMondayFragment(), "Monday");
            }
            if (day.contains("Tue")) {
                adapter.addFragment(new DayViewTuesdayFragment(), "Tuesday");
            }
            if (day.contains("Wed")) {
                adapter.addFragment(new DayViewWednesdayFragment(), "Wednesday");
            }
            if (day.contains("Thu")) {
                adapter.addFragment(new DayViewThursdayFragment(), "Thursday");
            }
            if (day.contains("Fri")) {
                adapter.addFragment(new DayViewFridayFragment(), "Friday");
            }
            if (day.contains("Sat")) {
                adapter.addFragment(new DayViewSaturdayFragment(), "Saturday");
            }
            if (day.contains("Sun")) {
                adapter.addFragment(new DayViewSundayFragment(), "Sunday");
            }
        }

        viewPager.setAdapter(adapter);
    }


    /**
     * Two parallel lists keep each page and its title at the same index. All pages are added
     * before setAdapter in setupViewPager, because getCount reads the list size, and pages added
     * later would need a data-change notice.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Captures the whole window through the root view's drawing cache and writes it as a JPEG at
     * quality 100 to a fixed file, screen_shot.jpg, in the external storage root, replacing the
     * previous file each time. Any Throwable, including OutOfMemoryError or a null drawing cache,
     * is printed and swallowed, so callers never see a failure.
     */
    public void takeScreenshot() {
        Date now = new Date();

        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/screen_shot" + ".jpg";

            // create bitmap screen capture
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap copies the cached bitmap, so the copy stays valid after the drawing
            // cache is turned off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            Log.d(TAG, "File Path " + imageFile);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // flush and close happen only after compress returns; an exception before that point
            // goes to the catch.
            outputStream.flush();
            outputStream.close();

        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }

    /**
     * Opens an image file in a viewer app. The FileProvider authority is the package name plus
     * ".provider" and must match a provider declared for the app, and the read grant lets the
     * receiving app open the content uri.
     */
    private void openScreenshot(File imageFile) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", imageFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);

    }

    /**
     * Returns true only when both read and write external storage are already granted. Otherwise
     * it requests just the missing ones under PERMISSION_ALL and returns false at once, because
     * the user's answer arrives later through the activity's permission callback.
     */
    private boolean checkAndRequestPermissions() {
        Log.wtf("Check", "checkAndRequestPermissions");
        int writepermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readpermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_ALL);
            return false;
        }

        return true;
    }

    /**
     * Callback that a host can implement to receive uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
