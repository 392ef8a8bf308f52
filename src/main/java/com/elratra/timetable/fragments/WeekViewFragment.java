/*
 * Shows a timetable as a grid of period rows and day columns, running from the configured week
 * start to the week end, and opens the subject editor when a cell is tapped. onCreateView picks
 * the timetable id, refreshes the home-screen widget, sets up the toolbar and calls
 * getWeekviewLayout. That method reads settings, period times and subjects from the database,
 * builds the day list, the header labels and one cell list per weekday, and passes them to
 * MyAdapter to draw. MyAdapter reads fragment fields like Localdays, sTimeList and listView
 * directly, so getWeekviewLayout must fill them before rows are drawn, and the database stays open
 * until onDestroyView.
 */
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
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ArrayAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Locale;

/**
 * Fragment that hosts the week grid. Its many package-private fields are shared state between
 * onCreateView, getWeekviewLayout and the two inner adapter classes, which read them directly
 * rather than receiving them as arguments. A static reference to the latest instance is stored in
 * onCreate so that other code can reach it through getInstance.
 */
public class WeekViewFragment extends Fragment {
    MyAdapter customAdapter;
    /**
     * ListView showing one MyAdapter row per period label. getWeekviewLayout sets its adapter, and
     * MyAdapter.getView also replaces its divider drawable each time it builds a row, so the
     * divider follows the current settings.
     */
    ListView listView;

    /**
     * setHasOptionsMenu must be called before the fragment is attached so that the host routes
     * onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected to this fragment.
     * Without it those callbacks are not delivered and the settings shortcut does not appear on
     * this screen.
     */
    public WeekViewFragment() {
        // Required empty public constructor
        // To tell that fragment has its own option menu
        setHasOptionsMenu(true);
    }

    /**
     * Returns the most recently created instance, which onCreate assigns. It is null until the
     * first onCreate runs. Nothing here clears it, so it keeps pointing at the last instance even
     * after that fragment's view has been destroyed.
     */
    public static WeekViewFragment getInstance() {
        return instance;
    }

    /**
     * Argument keys shared by newInstance, which writes them into the Bundle, and onCreate, which
     * reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Log tag used by the Log.d calls in this class, including the calls made from inside the
     * inner adapters.
     */
    private static String TAG = "WeekViewFragment";
    private String mParam1;
    private String mParam2;
    /**
     * Static handle assigned in onCreate. Because it is static, it outlives any single fragment
     * and is overwritten by each newly created instance.
     */
    private static WeekViewFragment instance;
    /**
     * Navigation source read from the "comeFrom" argument in onCreateView. The values "wallpaper",
     * "homepage" and "ShareFragment" each select a toolbar icon, a click action and what is stored
     * under "backbutton". A null value selects a separate branch.
     */
    String comeFrom = null;
    String newTime = null;
    /**
     * Day-name adapter that getWeekviewLayout builds from Localdays and the copied settings
     * object.
     */
    DayWiseAdapter dayWiseAdapter;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    private OnFragmentInteractionListener mListener;
    Typeface poppins;
    /**
     * Handles to the per-day preference files "Monday" to "Sunday" and their "...Edit"
     * counterparts. They are assigned just before being cleared, in the add button handler and in
     * the Sunday cell tap handler.
     */
    SharedPreferences monsharedPreferences, tuesharedPreferences, wedsharedPreferences, thusharedPreferences, frisharedPreferences, satsharedPreferences, sunsharedPreferences,
            periodsIDs, TuesdayperiodsIDs, WednesdayperiodsIDs,
            ThursdayperiodsIDs, FridayperiodsIDs, SaturdayperiodsIDs,
            SundayperiodsIDs;
    /**
     * Row and column data rebuilt by getWeekviewLayout. fullList holds one period label per row,
     * and sTimeList and TimeList hold the start and end times for the same index. Localdays holds
     * three-letter day names for the shown columns, in display order. The three row lists stay
     * index-aligned because one loop fills them together.
     */
    List<String> fullList, daysList, daysList1, subname, sub_color, positions, toList, fromList, TimeList, Localdays, periodsListStr;
    String myTime = null;
    String sub = null;
    String FromTime, ToTime;
    /**
     * Room database built in onCreateView with allowMainThreadQueries. That flag lets every DAO
     * call here (settings, times, subject lists and the tap-time lookups) run synchronously on the
     * UI thread; without it Room throws on main-thread access. It is closed in onDestroyView and
     * rebuilt on the next onCreateView.
     */
    AppDatabase database;
    ArrayList<String> addingNewTime;
    /**
     * Per-day cell lists built in getWeekviewLayout, in which index i holds the cell for row i. A
     * list stays null when its day is not among the shown days or its subject query returns null.
     * MyAdapter then treats it as an empty list and leaves that column blank.
     */
    ArrayList<WeekViewTablePojo> arrlist = null, arrlistTue, arrlistWed, arrlistThu, arrlistFri, arrlistSat, arrlistSun;
    /**
     * Subject row reused for each period match while the day lists are built. It is looked up by
     * the detail's subject id and may be null; in that case the cell keeps only the detail's own
     * fields.
     */
    InsertSubjectPojo subjectpojo;
    /**
     * Array of list slots, allocated with 1000 entries in onCreateView.
     */
    ArrayList<WeekViewTablePojo>[] arrayList = null;
    /**
     * The header labels monday to sunday are positional. getWeekviewLayout writes the first shown
     * day into monday, the next into tuesday, and so on. from and to are overwritten by each
     * MyAdapter.getView call and point at the time views of the row being built.
     */
    TextView monday, tuesday, wednesday, thursday, friday, saturday, sunday, from, to;
    HashSet<String> localset, finalset, timeset, stimeset;
    /**
     * dayperiodList is created empty in onCreateView and passed to MyAdapter as its dayperiod
     * list.
     */
    List<String> dayperiodList, sTimeList;
    /**
     * Activity captured in onCreateView. getWeekviewLayout uses it to write the "daylist"
     * preferences.
     */
    Activity thisActivity;
    /**
     * User id read from the "MyPrefs" file in onCreateView; it is 0 when the key is absent.
     */
    int userID = 0;
    /**
     * Timetable id passed in the "timeTableID" argument, 0 when absent. It is only a fallback,
     * used when the "timetable" preferences hold no id.
     */
    int timetabelArgumentID = 0;
    FloatingActionButton weekFab;
    /**
     * Request code sent with the storage permission request in checkAndRequestPermissions.
     */
    int PERMISSION_ALL = 1;
    LinearLayout daysLayout;
    List<WeekViewTableDatas> listOfWeekTableDatas;
    /**
     * Id of the timetable being shown, resolved in onCreateView. getWeekviewLayout reads the
     * period times through this field rather than through its own parameter, and the cell tap
     * handlers pass it to getSingleSubjectID.
     */
    int timeTableID = 0;
    /**
     * Last text-size bucket chosen in MyAdapter.getView for class cells. It is overwritten on
     * every row and used only right after being set.
     */
    int classtextsize = 0;
    /**
     * Last text-size bucket chosen for the start and end time labels. Like classtextsize, it is
     * rewritten whenever a row is built.
     */
    int daytextsize=0;
    /**
     * Name read from the "timetable" preferences. When present it becomes the toolbar title, until
     * getWeekviewLayout replaces it with the title from the settings row.
     */
    String timeTableName = null;
    String[] myarray = null;
    HashMap<Integer, String> hashMapValues = new HashMap<>();
    List<WeekViewTablePojo> secondPeriodList;
    /**
     * Reset to an empty list at the start of getWeekviewLayout.
     */
    ArrayList<BreakPojo> breakList;
    /**
     * Subject details for one day of the timetable. getWeekviewLayout reassigns it for each day
     * while building the cell lists.
     */
    List<InsertSubjectDetailsPojo> daydetailList;


    /**
     * Callback for the host activity. onButtonPressed forwards a Uri to it only when mListener has
     * been set.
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
        // Packs both strings into the arguments Bundle, so they survive fragment recreation, and
        // onCreate reads them back. The constructor's setHasOptionsMenu call still runs on this
        // path.
        WeekViewFragment fragment = new WeekViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records this fragment as the static instance first, then copies the two factory arguments
     * when a Bundle exists. Missing keys leave mParam1 and mParam2 null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }

    /**
     * Inflates the grid, opens the database, loads the font, and chooses toolbar behaviour and the
     * back-button marker from the "comeFrom" argument. It then refreshes the home-screen widget,
     * resolves the timetable id, draws the grid through getWeekviewLayout and wires the add
     * button. It casts the host to MainActivity to reach its toolbar, so it requires that host
     * class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View weekLayout = inflater.inflate(R.layout.fragment_week_view, container, false);
        // Get main activity
        ((MainActivity) getActivity()).toolbar.setTitle("Time Table");
        // Kept for getWeekviewLayout, which writes the "daylist" preferences through it.
        thisActivity = getActivity();
        // Fresh array on every onCreateView, so a new view never sees slots from an earlier one.
        arrayList = new ArrayList[1000];

        // These collections are recreated on each onCreateView, so every new view starts from
        // empty sets and lists.
        localset = new HashSet<>();
        finalset = new HashSet<>();
        timeset = new HashSet<>();
        dayperiodList = new ArrayList<>();
        stimeset = new HashSet<>();
        daydetailList = new ArrayList<>();
        addingNewTime = new ArrayList<>();
        listOfWeekViewTableLayout = new ArrayList<>();

        // The login file supplies the user id; a missing key yields 0.
        SharedPreferences login = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = login.getInt("userID", 0);
        // Get database instance
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        // Set custom font for if required
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        // checkAndRequestPermissions returns true only when both storage permissions are already
        // granted. Otherwise it starts a request, and the capture is skipped for this creation.
        // The capture happens before this fragment's view is returned, so it records the activity
        // window as it is at that moment.
        if (checkAndRequestPermissions()) {
            takeScreenshot();
        }
        // Arguments decide the navigation setup. The final else handles a fragment created without
        // any Bundle at all.
        if (getArguments() != null) {
            // comeFrom can be null even when arguments exist. A null value selects the branch that
            // sets a back arrow but writes no back-button marker.
            comeFrom = getArguments().getString("comeFrom", null);
            // 0 when the key is absent. It is used only as a fallback for the stored timetable id
            // further down.
            timetabelArgumentID = getArguments().getInt("timeTableID", 0);
            Log.d(TAG, "timetabelArgumentID  ID " + timetabelArgumentID);
            if (comeFrom!=null) {
                // Wallpaper entry: stores "weekViewHome" as the back target, refreshes the widget,
                // and turns the toolbar navigation into a menu icon that opens the drawer instead
                // of going back.
                if (comeFrom.equals("wallpaper")) {
                    // commit writes synchronously, so the marker is on disk before anything after
                    // this method reads the "backbutton" file.
                    SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    backEditor.putString("backbutton", "weekViewHome");
                    backEditor.commit();
                    int[] widgetIds;

                    // Collects the id of every placed WeekViewFinalWidget so the update reaches
                    // all of them. The array is empty when none are placed.
                    widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    // The widget provider is created directly and its onUpdate called with all
                    // ids, instead of an update broadcast being sent.
                    WeekViewFinalWidget widget = new WeekViewFinalWidget();
                    widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
                    // Notifying the collection view registered under the periods list id makes
                    // each widget's remote collection reload its data, so the widget shows the
                    // current timetable.
                    AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the navigation drawer from the start edge. The activity layout
                            // must contain drawer_layout, or findViewById returns null here.
                            DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
                            drawer.openDrawer(Gravity.START);

                        }
                    });
                } else if (comeFrom.equals("homepage")) {

                    // Home-page entry: stores "weekView" as the back target, refreshes the widget
                    // and gives the toolbar a back arrow.
                    SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    backEditor.putString("backbutton", "weekView");
                    backEditor.commit();
                    int[] widgetIds;

                    // Same refresh of every placed WeekViewFinalWidget as the wallpaper branch,
                    // followed by the collection reload notification.
                    widgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    WeekViewFinalWidget widget = new WeekViewFinalWidget();
                    widget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), widgetIds);
                    AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                    ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delegates to the activity's own back handling.
                            getActivity().onBackPressed();
                        }
                    });

                } else if (comeFrom.equals("ShareFragment")) {


                    // Share entry: stores "weekView" as the back target. Unlike the other
                    // branches, it neither refreshes the widget nor changes the navigation icon;
                    // it only replaces the navigation click action.
                    SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
                    backEditor.putString("backbutton", "weekView");
                    backEditor.commit();

                    // A missing "share" key reads as 0, and a non-zero value only produces a log
                    // line.
                    int value = getArguments().getInt("share");
                    if (value != 0) {
                        getArguments().getInt("share");
                        Log.d(TAG, "share");
                    }

                    ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Back arrow press delegates to the activity, as in the other
                            // branches.
                            getActivity().onBackPressed();

                        }
                    });

                }
            }else {
                // Arguments exist but without a comeFrom value: the widget is refreshed and a back
                // arrow set, but no "backbutton" marker is written, so whatever value was stored
                // before stays.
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


            // No arguments at all: same as the home-page path, storing "weekView" as the back
            // target before the widget refresh.
            SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
            backEditor.putString("backbutton", "weekView");
            backEditor.commit();
            int[] widgetIds;

            // Widget refresh identical to the branches above, so every entry path except the share
            // path updates the home-screen widget.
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

        // Floating action button that starts adding a new subject. Its listener is attached at the
        // end of this method.
        weekFab = weekLayout.findViewById(R.id.weekfab);

        // Container of the seven day header labels whose text and weights getWeekviewLayout sets.
        daysLayout = weekLayout.findViewById(R.id.days_Layout);
        //Week days
        monday = weekLayout.findViewById(R.id.monday);
        tuesday = weekLayout.findViewById(R.id.tuesday);
        wednesday = weekLayout.findViewById(R.id.wednesday);
        thursday = weekLayout.findViewById(R.id.thursday);
        friday = weekLayout.findViewById(R.id.friday);
        saturday = weekLayout.findViewById(R.id.saturday);
        sunday = weekLayout.findViewById(R.id.sunday);
        // The ListView that MyAdapter fills. It is stored in a field because getView also changes
        // its divider.
        listView = weekLayout.findViewById(R.id.periods_listView);


        // The "timetable" file remembers the last opened table. Its id takes priority over the id
        // passed in the arguments.
        SharedPreferences timetable = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);

        timeTableID = timetable.getInt("timetable_id", 0);
        timeTableName = timetable.getString("timetable_name", null);

        // A stored id of 0 means none was saved, so the argument id is used and persisted for
        // later visits that arrive without arguments. Example: stored 0 and argument 5 give
        // timeTableID 5, which is written back to the file. If both are 0, 0 is written.
        if (timeTableID == 0) {
            timeTableID = timetabelArgumentID;
            SharedPreferences.Editor getll = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).edit();
            getll.putInt("timetable_id", timeTableID);
            getll.commit();
        } else {
            Log.d(TAG, "Not Zero");
        }
        Log.d(TAG, "Timetalble ID " + timeTableID);
        // The stored name is shown first. getWeekviewLayout later overwrites the title with the
        // title from the settings row when that row exists.
        if (timeTableName != null) {
            ((MainActivity) getActivity()).toolbar.setTitle(timeTableName);
        }
        // Draws the grid only for a non-zero id.
        if (timeTableID != 0) {
            Log.d(TAG, "TIME TABLE  ID " + timeTableID);
            getWeekviewLayout(timeTableID);
        } else {
            // Reached only when both the stored id and the argument id are 0, so the grid stays
            // empty.
            Log.d(TAG, "Timetable id is null");
            timeTableID = timetabelArgumentID;
            Log.d(TAG, "TIME TABLE  ID " + timeTableID);
            if (timeTableID != 0) {
                getWeekviewLayout(timeTableID);

            }
        }


        // Starts a fresh subject entry. It clears every per-day file, each "...Edit" twin and
        // "addsub", stores "add" in "addsubject", then swaps in AddSubjectFragment with sEdit
        // "addsubject" and page "weekview".
        weekFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                // Monday's file is cleared with commit, which is synchronous, and the others with
                // apply. apply updates the in-memory values immediately, so the next fragment
                // reading these files sees them empty either way.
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

                // The "...Edit" files are cleared here, but the cell tap handlers clear only the
                // plain day files.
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
                // commit makes the "add" mode visible before AddSubjectFragment is created and
                // reads it.
                SharedPreferences.Editor sEdit = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                sEdit.putString("add", "add");
                sEdit.commit();
                AddSubjectFragment fragment = new AddSubjectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("sEdit", "addsubject");
                bundle.putString("page", "weekview");
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes this fragment's view, and onDestroyView then closes the
                // database. The transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.main_container, fragment);
                fragmentTransaction.commit();

            }
        });

        return weekLayout;
    }


    /**
     * Forwards the Uri only when a listener has been set. onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only calls super; mListener is not assigned here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Closes the database opened in onCreateView. The view is destroyed whenever another fragment
     * replaces this one, so each new view builds its own database instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    /**
     * Drops the listener reference so the detached fragment holds no callback.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    /**
     * Adds subject_menu to the toolbar. onPrepareOptionsMenu then hides all of its items except
     * the settings shortcut.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Show only the settings item for this fragment
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem must find each of these ids in the inflated menu: a missing item returns null,
        // and the following setVisible would throw.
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

    /**
     * Handles the settings shortcut. It captures a screenshot, writes markers into the
     * "settings_page" and "profile" files, and replaces this fragment with SettingFragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_goto_settings:

                // Called without the permission check used in onCreateView. takeScreenshot catches
                // every failure, so a denied permission only prints a stack trace.
                takeScreenshot();
                // Stores "exsisting" under "login" in the "settings_page" file. The value is kept
                // exactly as spelled, since any reader must compare it character for character.
                SharedPreferences.Editor setLoginStatus = getActivity().getSharedPreferences("settings_page", Context.MODE_PRIVATE).edit();
                setLoginStatus.putString("login", "exsisting");
                setLoginStatus.commit();

                // Stores "no" under "profile_user" before the settings screen opens.
                SharedPreferences.Editor profile_status = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE).edit();
                profile_status.putString("profile_user", "no");
                profile_status.commit();

                // Replaced without a back stack entry, like the other navigations in this class.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new SettingFragment());
                fragmentTransaction.commit();
                // true consumes the click so it is not passed on to other handlers.
                return true;

            default:
                break;
        }

        // Other items go to the default handling, which does not consume them.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Rebuilds all grid data for one timetable. It reads the settings row, derives the shown days
     * and header labels, loads the period times, builds one cell list per weekday by matching
     * period labels against that day's subject details, and sets a new MyAdapter on the list.
     * Nothing is drawn when no settings row exists. Every list it fills is recreated at the start,
     * so a repeat call does not append to old data.
     */
    public void getWeekviewLayout(final int tableid) {


        daysList = new ArrayList<>();

        TimeList=new ArrayList<>();

        sTimeList=new ArrayList<>();

        fromList = new ArrayList<>();

        toList = new ArrayList<>();

        Localdays=new ArrayList<>();

        // fullList will hold the row labels, which can be numbered periods or, when breaks are
        // shown, break names such as the lunch or snacks rows.
        fullList=new ArrayList<>(); //contains period,lunch,snacks

        breakList=new ArrayList<>();

        positions=new ArrayList<>();


        subname = new ArrayList<>();

        sub_color = new ArrayList<>();

        //----------------------- getting the settings value from database ----------------------------------------


        SettingsInsertPojo settings = database.getSettingDao().fetchOneSettingbyTableID(tableid);

        // A missing settings row ends the method with only a log line, and the list keeps whatever
        // adapter it had before.
        if (settings != null) {

            Log.d(TAG, "SettinfInsertPojo " + settings.getReturnTableID());

            // The settings title replaces the toolbar title that onCreateView set.
            Log.d(TAG, "FetchFirstStartPeriod" + settings.getFirststartperoid());

            ((MainActivity) getActivity()).toolbar.setTitle(settings.getTitle());


            //--------------------- getting the First day in database -----------------------------------------
            if (settings.getWeek_start().equals("Monday")) {
                // Week start and week end are compared as exact full English day names, so any
                // other spelling or casing leaves Localdays empty. A Monday start never wraps: the
                // list runs from Mon up to the end day. For example, end Friday gives Mon, Tue,
                // Wed, Thu, Fri.
                Log.d(TAG, " Start Day " + settings.getWeek_start());

                //----------- On Same Day -----------------------
                if (settings.getWeek_end().equals("Monday")) {

                    // A start equal to the end yields a single column.
                    String[] myDay = {"Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //--------------------  on Tuesday ----------------------------------
                    String[] myDay = {"Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------- on wednesday -----------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //------------------- on thursday ---------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on friday --------------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //---------- on saturday ---------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //-------------------- on sunday ------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    // The end of Sunday gives the full seven-day week from Mon to Sun.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }

            } else if (settings.getWeek_start().equals("Tuesday")) {
                //-------------------- on Tuesday --------------------------------------------------------
                if (settings.getWeek_end().equals("Tuesday")) {
                    //-------- on same day ----------------------------------
                    String[] myDay = {"Tue"};
                    // Tuesday start: ends after Tuesday run forward through the week. End Monday
                    // wraps past Sunday and gives all seven days, from Tue through Mon.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------- on Wednesday -----------------------------------------
                    String[] myDay = {"Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //--------------- on Thursday -----------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on Friday ----------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //-------------- on Saturday ----------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------- on sunday ----------------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //----------------------- on monday --------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    // Example of the wrap: Tue, Wed, Thu, Fri, Sat, Sun, Mon, seven columns.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Wednesday")) {
                //-------------------- on wednesday -------------------------------------
                if (settings.getWeek_end().equals("Wednesday")) {
                    //-------- on same day ----------------------------------
                    String[] myDay = {"Wed"};
                    // Wednesday start: the list wraps past Sunday for ends of Monday and Tuesday.
                    // For example, end Monday gives Wed, Thu, Fri, Sat, Sun, Mon, six days.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //-------------- on thursday -----------------------------------------
                    String[] myDay = {"Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on friday -------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //-------------- on saturday ------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------- on sunday ---------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //--------------- on monday --------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //--------------------- on tuesday --------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    // End Tuesday gives the full week beginning on Wednesday, seven columns.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Thursday")) {
                //----------------- on thursday -----------------------------------
                if (settings.getWeek_end().equals("Thursday")) {
                    //-------------------- on same day -------------------------------------------------
                    String[] myDay = {"Thu"};
                    // Thursday start: end Tuesday gives Thu, Fri, Sat, Sun, Mon, Tue, and end
                    // Wednesday gives the full week ending on Wednesday.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on Friday -----------------------------------------------------
                    String[] myDay = {"Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //--------------- on Saturday ---------------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //---------------- on Sunday -----------------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //-------------- on monday -------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //----------------- on tuesday --------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------------- on wednesday --------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Friday")) {
                //-------------------- on friday --------------------------------------------
                if (settings.getWeek_end().equals("Friday")) {
                    //-------------------- on same day --------------------------------------
                    String[] myDay = {"Fri"};
                    // Friday start: ends from Monday to Thursday wrap past Sunday. For example,
                    // end Tuesday gives Fri, Sat, Sun, Mon, Tue.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //------------------ on saturday -----------------------------------------
                    String[] myDay = {"Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------------- on Sunday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //----------------- on Monday ---------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //------------------ on tuesday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------------- on wednesday --------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //--------------------- on thursday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Saturday")) {



                //-------------------------- on saturday ------------------------------------
                if (settings.getWeek_end().equals("Saturday")) {
                    //-------------------- On same day ------------------------------
                    String[] myDay = {"Sat"};
                    // Saturday start: every end except Saturday and Sunday wraps. For example, end
                    // Wednesday gives Sat, Sun, Mon, Tue, Wed.
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //----------------- on sunday ---------------------------------
                    String[] myDay = {"Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //---------------- on Monday -----------------------
                    String[] myDay = {"Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //-------- on tuesday -----------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //---------------------- onwednesday ---------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //------------------------ on thursday ---------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //---------------------- on friday ---------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Sunday")) {
                //------------------------- on sunday ---------------------------------
                if (settings.getWeek_end().equals("Sunday")) {
                    // Sunday start: Sunday comes first and the list runs forward without wrapping.
                    // End Thursday gives Sun through Thu, five days; end Saturday gives seven.
                    String[] myDay = {"Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    String[] myDay = {"Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    String[] myDay = {"Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            }

            // Publishes the number of shown days and the first day's abbreviation in the "daylist"
            // file. Example: Wednesday to Monday stores day_list 6 and getString "Wed". get(0)
            // requires at least one day, which holds only when both week names matched above.
            SharedPreferences pref = thisActivity.getSharedPreferences("daylist", Context.MODE_PRIVATE); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("day_list", Localdays.size());
            String getString = Localdays.get(0);
            editor.putString("getString", getString);
            // commit writes synchronously, before the grid is built.
            editor.commit(); // commit changes


            // Copies the display fields the adapters use into a new settings object. show_break,
            // the title and the week bounds are not copied, so the adapters cannot see them;
            // show_break is read from the original row further down.
            SettingsInsertPojo settingsInsertPojo=new SettingsInsertPojo();
            settingsInsertPojo.setShowinclassbox(settings.getShowinclassbox());
            settingsInsertPojo.setDayTimecolor(settings.getDayTimecolor());
            settingsInsertPojo.setClassTimecolor(settings.getClassTimecolor());
            settingsInsertPojo.setDayTimeTextSize(settings.getDayTimeTextSize());
            settingsInsertPojo.setClassBoxTextSize(settings.getClassBoxTextSize());
            settingsInsertPojo.setColor(settings.getColor());
            settingsInsertPojo.setReturnTableID(settings.getReturnTableID());
            settingsInsertPojo.setDividingLineTransparency(settings.getDividingLineTransparency());
            settingsInsertPojo.setHighlight_color(settings.getHighlight_color());
            settingsInsertPojo.setShare(settings.getShare());
            settingsInsertPojo.setShow_start_time(settings.getShow_start_time());
            settingsInsertPojo.setShow_end_time(settings.getShow_end_time());
            settingsInsertPojo.setPeriod_from_zero(settings.getPeriod_from_zero());




            Log.d(TAG, " Setting POJO "+settings.getDayTimecolor());
            Log.d(TAG,"shared value from setting database "+settings.getShare());


            Log.d(TAG, "Local Day Sixe 7 " + Localdays.size());

            // Built from the day names and the copied settings. DayWiseAdapter colours each name
            // with the same priority MyAdapter uses for period labels.
            dayWiseAdapter = new DayWiseAdapter(getContext(), Localdays, settingsInsertPojo);

            //------------------------------- Getting no of days ---------------------------------------------------

            //-------------  On  7 days ------------------------------------


            if (Localdays.size() > 0) {
                // Header layout: for n days the weight is close to 1.4 divided by n (7 × 0.2 =
                // 1.4, 6 × 0.23 ≈ 1.4, 5 × 0.28 = 1.4, 4 × 0.35 = 1.4, 3 × 0.46 ≈ 1.4, 2 × 0.70 =
                // 1.4). Each branch then gives that weight to all seven labels, not just the shown
                // ones.
                if (Localdays.size() == 7) {
                    Log.d(TAG, "Local Day Sixe 7");
                    // One LayoutParams object, taken from the Sunday label, is changed and then
                    // assigned to all seven labels, so they share that single weight object.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sunday.getLayoutParams();
                    params.weight = (float) 0.2;

                    // Labels are written starting from the first shown day and continue through
                    // seven consecutive days, whatever the number of shown days. Example: a
                    // Thursday start puts Thu in the monday view, Fri in tuesday, and so on, with
                    // Wed in sunday. Only one of these seven checks matches, because get(0) is a
                    // single value.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");
                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");

                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }

                    // The shared params are applied after the labels, so every label ends up with
                    // the weight chosen for this day count.
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //-------------  On  6 days ------------------------------------


                } else if (Localdays.size() == 6) {
                    // Six days: weight 0.23 on params taken from the Saturday label, with the same
                    // label rotation as the seven-day case.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saturday.getLayoutParams();
                    params.weight = (float) 0.23;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //-------------- On 5 days -----------------------------

                } else if (Localdays.size() == 5) {

                    // Five days: weight 0.28 on the Friday label's params. The labels still fill
                    // all seven header views.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) friday.getLayoutParams();
                    params.weight = (float) 0.28;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");
                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //----------------------- On 4 days ---------------------------------

                } else if (Localdays.size() == 4) {

                    // Four days: weight 0.35 on the Thursday label's params.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thursday.getLayoutParams();
                    params.weight = (float) 0.35;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {

                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {


                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }


                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //----------------------- On 3 days -------------------------------------------

                } else if (Localdays.size() == 3) {
                    // Three days: weight 0.46 on the Wednesday label's params.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wednesday.getLayoutParams();
                    params.weight = (float) 0.46;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //--------------------- On 2 days ----------------------------------------------

                } else if (Localdays.size() == 2) {

                    // Two days: weight 0.70 on the Tuesday label's params.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tuesday.getLayoutParams();
                    params.weight = (float) 0.70;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //--------------------- On 1 day ---------------------------------------

                } else if (Localdays.size() == 1) {
                    // One day: weight 1.4 on the Monday label's params, the largest value, since a
                    // single day carries the whole 1.4 total.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) monday.getLayoutParams();
                    params.weight = (float) 1.4;

                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                }

            }

            // Period rows for the table. This reads the timeTableID field rather than the tableid
            // parameter; onCreateView passes that field in, so both hold the same id for the calls
            // shown.
            List<StartAndEndTime> listOfStartTime = database.getStartAndEndTime().getAllStartAndTime(timeTableID);



            Log.d(TAG, "listOfStartTime " + listOfStartTime.size());

            // With no rows, fullList, TimeList and sTimeList stay empty from the top of the
            // method, and the adapter later reports zero rows.
            if (listOfStartTime.size() > 0) {


                // Recreated just before filling, so only this table's rows are present.
                TimeList=new ArrayList<>();

                sTimeList=new ArrayList<>();
                fullList=new ArrayList<>();

                // with breaks shown every row is kept, otherwise only numbered periods
                for (StartAndEndTime s : listOfStartTime) {
                    // With show_break non-zero every row is kept, including break rows; with 0,
                    // only labels made entirely of digits are kept. Example: rows "1", "2",
                    // "Lunch", "3" give fullList 1, 2, 3 when breaks are hidden and all four
                    // labels when shown. All three lists take the same rows, so index i refers to
                    // the same period in each.
                    if (settings.getShow_break()!= 0) {
                        fullList.add(s.getPeriod());
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());
                    }
                    else{
                        // matches requires the whole label to be digits, so "3" passes, while "3a"
                        // or an empty label does not.
                        if (s.getPeriod().matches("\\d+")) {
                            fullList.add(s.getPeriod());
                            TimeList.add(s.getEndTime());
                            sTimeList.add(s.getStartTime());
                        }
                        else {
                            // A skipped break row adds to none of the three lists, which keeps
                            // them the same length.
                            Log.d(TAG, "s.getPeriods contains ");
                        }
                    }

                }


            }

            //---------------------------------------------------- Table Layout ----------------------------
            if (tableid!=0) {
                // The per-day lists are rebuilt from scratch on each pass of this outer row loop,
                // so the lists left when it ends are those from its last pass. With no rows the
                // body does not run and all day lists keep their earlier values, which are null on
                // a first call.
                for (int i = 0; i < fullList.size(); i++) {
                    // Each shown day triggers the one block whose abbreviation matches it; days
                    // missing from Localdays build no list.
                    for (int j = 0; j < Localdays.size(); j++) {

                        if (Localdays.get(j).equals("Mon")) {
                            // Loads Monday's subject details for this table; the day is passed as
                            // the full English name.
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Monday");
                            // A null result leaves arrlist as it was, which is null until it has
                            // first been built.
                            if (daydetailList != null) {

                                // The number is only an initial capacity; the list starts empty.
                                arrlist = new ArrayList<WeekViewTablePojo>(sTimeList.size());


                                //==================== This method to compare period of time table with subject list =============================

                                int k = 0;

                                // Interleaves matched and blank cells so that index k ends up
                                // holding period k's cell. For each period, each detail either
                                // inserts its filled cell at k on a label match or appends a blank
                                // one. Example with periods 1, 2, 3 and details for periods 1 and
                                // 3: after period 1 the list is F1, B; after 2 it is F1, B, B, B;
                                // after 3, F3 goes in at index 2, giving F1, B, F3, B, B, B, so
                                // indexes 0 to 2 match the rows.
                                for (String s : fullList) {

                                    // Every detail is visited for every period, so the list grows
                                    // by the detail count per period; an empty detail list leaves
                                    // it empty and the adapter skips Monday. With details present,
                                    // add at k stays in bounds because the k earlier periods added
                                    // at least k entries. A period label shared by two details
                                    // inserts two cells at k, pushing later rows one place back.
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        // Matching compares the period label strings exactly, so a
                                        // detail's period must equal the time row's label. For
                                        // example, "2" matches "2" but not "02".
                                        if (s.equals(mondayList.getPeriod())) {
                                            // Looks up the subject by the detail's subject id to
                                            // obtain its title, teacher and colour.
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            // A missing subject leaves title, teacher, colour and
                                            // local id unset while the detail fields are still
                                            // copied; null subject fields are likewise skipped
                                            // rather than copied.
                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                // The subject's row id becomes the cell's local id,
                                                // which the tap handler uses to find the subject
                                                // again.
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }

                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            // Period, times, room and return subject id come from
                                            // the detail row, so a filled cell's period always
                                            // equals a row label because the match above required
                                            // it.
                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            // The day comes from the detail row. MyAdapter draws a
                                            // Monday cell only when its day equals "Monday", so
                                            // stored details must use the full name.
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());
                                            // Inserted at k, so the filled cell lands on its row
                                            // index ahead of the blank entries appended so far.
                                            arrlist.add(k, weekViewTablePojo);

                                        } else {
                                            // Blank placeholder: null period and texts, ids 0 and
                                            // day "Monday", so the adapter accepts it as a Monday
                                            // cell but leaves it without text and routes its tap
                                            // to the lookup path.
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Monday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            // Appended at the end. This keeps placeholders behind
                                            // the matched cells and pads the list so that get(i)
                                            // works for every row.
                                            arrlist.add(weekViewTablePojo);


                                        }
                                    }
                                    // Advances to the next row index once every detail has been
                                    // checked against this period.
                                    k++;
                                }


                            }
                            // ============================================================ End of Monday list ==================================================================


                        }
                        // Tuesday cells are built exactly like Monday's, with l as the insertion
                        // index and "Tuesday" written into the placeholders.
                        if (Localdays.get(j).equals("Tue")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Tuesday");
                            if (daydetailList != null) {


                                // Capacity only; the list starts empty and grows by the Tuesday
                                // detail count per period.
                                arrlistTue = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int l = 0;
                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {


                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());


                                            // Inserting at l keeps the filled cell on its row
                                            // index, as in the Monday walk-through.
                                            arrlistTue.add(l, weekViewTablePojo);


                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Tuesday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            // Placeholders carry "Tuesday" so the adapter's day
                                            // check accepts them.
                                            arrlistTue.add(weekViewTablePojo);
                                        }

                                    }
                                    l++;


                                }


                            }
                            // ============================================================ End of Tuesday list ==================================================================


                        }
                        // Wednesday uses the same interleaving, with m as the row index.
                        if (Localdays.get(j).equals("Wed")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Wednesday");
                            if (daydetailList != null) {

                                arrlistWed = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int m = 0;
                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {


                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Insert at m, the current row index, ahead of the
                                            // placeholders.
                                            arrlistWed.add(m, weekViewTablePojo);

                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Wednesday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistWed.add(weekViewTablePojo);
                                        }

                                    }
                                    m++;


                                }
                            }
                            // ============================================================ End of Wednesday list ============================================================

                        }
                        // Thursday uses the same interleaving, with n as the row index.
                        if (Localdays.get(j).equals("Thu")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Thursday");
                            if (daydetailList != null) {


                                arrlistThu = new ArrayList<WeekViewTablePojo>(fullList.size());
                                //==================== This method to compare period of time table with subject list =============================

                                int n = 0;


                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {


                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Insert at n so the cell for period n sits at index
                                            // n.
                                            arrlistThu.add(n, weekViewTablePojo);
                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Thursday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistThu.add(weekViewTablePojo);
                                        }

                                    }

                                    n++;

                                }
                                //============================================================ End of Thursday list ===========================================================


                            }

                        }
                        // Friday uses the same interleaving, with p as the row index.
                        if (Localdays.get(j).equals("Fri")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Friday");
                            if (daydetailList != null) {

                                arrlistFri = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int p = 0;

                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null) {

                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Insert at p so Friday's filled cell lines up with
                                            // its row.
                                            arrlistFri.add(p, weekViewTablePojo);
                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Friday");
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            arrlistFri.add(weekViewTablePojo);
                                        }

                                    }
                                    p++;


                                }

                                //============================================================ End of Friday list =================================================


                            }

                        }
                        // Saturday uses the same interleaving, with r as the row index.
                        if (Localdays.get(j).equals("Sat")) {

                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Saturday");
                            if (daydetailList != null) {


                                arrlistSat = new ArrayList<WeekViewTablePojo>(fullList.size());
                                //==================== This method to compare period of time table with subject list =============================

                                int r = 0;

                                for (String s : fullList) {

                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {
                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null) {
                                                if (subjectpojo.getSubjectTitle() != null) {
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                Log.d(TAG,"SUBJECT ID Saturday "+subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Insert at r so Saturday's filled cell lines up with
                                            // its row.
                                            arrlistSat.add(r, weekViewTablePojo);


                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Saturday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistSat.add(weekViewTablePojo);

                                        }
                                    }
                                    r++;


                                }

                                // ============================================================= End of Saturday list===============================================================


                            }

                        }
                        // Sunday uses the same interleaving. Here the loop variable over periods
                        // is f and the row index is s.
                        if (Localdays.get(j).equals("Sun")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Sunday");
                            if (daydetailList != null) {


                                arrlistSun = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================
                                int s = 0;


                                for (String f : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {
                                        if (f.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null) {
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }

                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Insert at s, the integer row index, not a period
                                            // label.
                                            arrlistSun.add(s, weekViewTablePojo);

                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Sunday");
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            arrlistSun.add(weekViewTablePojo);

                                        }

                                    }
                                    s++;


                                }


                                //==============================================================End of Sunday List ===================================================


                            }

                        }


                    }


                }
                // Hands over the row labels as the adapter's backing list, with Localdays as
                // data2, TimeList in the tolist slot and sTimeList in the fromlist slot, so the
                // adapter shows start times in its from view and end times in its to view. Day
                // lists that are still null become empty inside the constructor.
                MyAdapter adapter = new MyAdapter(getContext(), Localdays, fullList, TimeList,
                        sTimeList, arrlist, arrlistTue, arrlistWed, arrlistThu, arrlistFri, arrlistSat, arrlistSun,

                        dayperiodList,settingsInsertPojo);
                // A new adapter replaces any previous one, so a repeat call redraws the list from
                // the rebuilt data.
                listView.setAdapter(adapter);
            }


        }
        else{
            // No settings row for this table, so nothing is drawn.
            Log.d(TAG,"TABLE Layout is empty ");
        }
    }

    /**
     * Adapter that draws one grid row per period label. The base ArrayAdapter only stores
     * fullListPeriods; getView builds every row itself, and getCount is overridden.
     */
    public class MyAdapter extends ArrayAdapter<String>{

        /**
         * Per-weekday cell lists indexed by row position. Each one becomes an empty list when
         * null, so getView can test size instead of null.
         */
        List<WeekViewTablePojo> weekviewList,weekviewListSun,weekviewListSat,weekviewListFri,weekviewListThu,
                weekviewListWed,weekviewListTue;
        SettingsInsertPojo settingsPojo;
        /**
         * data2 holds the shown day names, and tolist and fromlist hold the end and start times
         * for each row index.
         */
        List<String> data2,fullListPeriods,tolist,fromlist,dayperiod;
        ArrayList<BreakPojo> breakList;
        public MyAdapter(Context context, List<String> data2,List<String> fullListPeriods,
                         List<String> tolist,List<String> fromlist,
                         List<WeekViewTablePojo> weekviewList,List<WeekViewTablePojo> weekviewListTue,
                         List<WeekViewTablePojo> weekviewListWed,List<WeekViewTablePojo> weekviewListThu,
                         List<WeekViewTablePojo> weekviewListFri,List<WeekViewTablePojo> weekviewListSat,
                         List<WeekViewTablePojo> weekviewListSun,
                         List<String> dayperiod,SettingsInsertPojo settingsPojo) {
            // Layout resource 0 is passed because getView never uses the base class's inflation.
            super(context, 0,fullListPeriods);
            this.data2=data2;
            this.fullListPeriods=fullListPeriods;
            this.tolist=tolist;
            this.fromlist=fromlist;
            this.dayperiod=dayperiod;
            this.settingsPojo=settingsPojo;
            this.weekviewList=new ArrayList<>();
            this.weekviewListSun=new ArrayList<>();
            this.weekviewListSat=new ArrayList<>();
            this.weekviewListFri=new ArrayList<>();
            this.weekviewListThu=new ArrayList<>();
            this.weekviewListWed=new ArrayList<>();
            this.weekviewListTue=new ArrayList<>();

            // Each non-null list replaces the empty default. A day with no subject data keeps an
            // empty list, which getView skips.
            if(null!=weekviewList){
                this.weekviewList=weekviewList;
                Log.d(TAG,"Weekview List Monday"+this.weekviewList.toString());
            }

            if(null!=weekviewListTue){
                this.weekviewListTue=weekviewListTue;
            }

            if(null!=weekviewListWed){
                this.weekviewListWed=weekviewListWed;
            }

            if(null!=weekviewListThu){
                this.weekviewListThu=weekviewListThu;
            }

            if(null!=weekviewListFri){
                this.weekviewListFri=weekviewListFri;
            }

            if(null!=weekviewListSat){
                this.weekviewListSat=weekviewListSat;
            }

            if(null!=weekviewListSun){
                this.weekviewListSun=weekviewListSun;
            }

         }

        /**
         * Builds row i. It inflates a new row layout, applies visibility, colours and text sizes
         * from the settings, sets the list divider, weights the shown day cells, then fills each
         * weekday's cell from that day's list and attaches a tap handler that opens the subject
         * editor. It never reuses the recycled view, so every row starts from the layout's
         * defaults.
         */
        @NonNull
        @Override
        public View getView(final int i,  View view, @NonNull ViewGroup viewGroup) {

            LayoutInflater inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so the row takes no layout params from the ListView,
            // while the cell views inside keep the params of their own parent.
            View v = inflater1.inflate(R.layout.time_wise_layout, null);
            final TextView perNo = v.findViewById(R.id.periods_no);
            // from and to are fragment fields, so after this call they point at this row's time
            // labels.
            from = v.findViewById(R.id.start_time);
            to = v.findViewById(R.id.end_time);


            // Cell views are numbered by weekday column: index 1 is the Monday cell, 2 Tuesday,
            // through 7 for Sunday, whatever the header order is.
            final TextView sub1 = v.findViewById(R.id.subject_1);
            final TextView sub2 = v.findViewById(R.id.subject_2);
            final TextView sub3 = v.findViewById(R.id.subject_3);
            final TextView sub4 = v.findViewById(R.id.subject_4);
            final TextView sub5 = v.findViewById(R.id.subject_5);
            final TextView sub6 = v.findViewById(R.id.subject_6);
            final TextView sub7 = v.findViewById(R.id.subject_7);


            final TextView sT1 = v.findViewById(R.id.startTime_1);
            final TextView sT2 = v.findViewById(R.id.startTime_2);
            final TextView sT3 = v.findViewById(R.id.startTime_3);
            final TextView sT4 = v.findViewById(R.id.startTime_4);
            final TextView sT5 = v.findViewById(R.id.startTime_5);
            final TextView sT6 = v.findViewById(R.id.startTime_6);
            final TextView sT7 = v.findViewById(R.id.startTime_7);


            final TextView eT1 = v.findViewById(R.id.endTime_1);
            final TextView eT2 = v.findViewById(R.id.endTime_2);
            final TextView eT3 = v.findViewById(R.id.endTime_3);
            final TextView eT4 = v.findViewById(R.id.endTime_4);
            final TextView eT5 = v.findViewById(R.id.endTime_5);
            final TextView eT6 = v.findViewById(R.id.endTime_6);
            final TextView eT7 = v.findViewById(R.id.endTime_7);


            final TextView room1 = v.findViewById(R.id.room_1);
            final TextView room2 = v.findViewById(R.id.room_2);
            final TextView room3 = v.findViewById(R.id.room_3);
            final TextView room4 = v.findViewById(R.id.room_4);
            final TextView room5 = v.findViewById(R.id.room_5);
            final TextView room6 = v.findViewById(R.id.room_6);
            final TextView room7 = v.findViewById(R.id.room_7);


            // Day cell containers in the same fixed weekday order; their weights, backgrounds and
            // tap handlers are set below.
            final LinearLayout mon = v.findViewById(R.id.monday_layout);
            final LinearLayout tue = v.findViewById(R.id.tuesday_layout);
            final LinearLayout wed = v.findViewById(R.id.wednesday_layout);
            final LinearLayout thu = v.findViewById(R.id.thursday_layout);
            final LinearLayout fri = v.findViewById(R.id.friday_layout);
            final LinearLayout sat = v.findViewById(R.id.saturday_layout);
            final LinearLayout sun = v.findViewById(R.id.sunday_layout);

            // Outer row container.
            final LinearLayout weeklayout = v.findViewById(R.id.weekview_layout);

            // 0 hides the start times with INVISIBLE, which keeps their space so the cells do not
            // shift; 1 shows them; any other value leaves the layout's default.
            if (settingsPojo.getShow_start_time() == 0) {


                sT1.setVisibility(View.INVISIBLE);
                sT2.setVisibility(View.INVISIBLE);
                sT3.setVisibility(View.INVISIBLE);
                sT4.setVisibility(View.INVISIBLE);
                sT5.setVisibility(View.INVISIBLE);
                sT6.setVisibility(View.INVISIBLE);
                sT7.setVisibility(View.INVISIBLE);
            } else if (settingsPojo.getShow_start_time() == 1) {

                sT1.setVisibility(View.VISIBLE);
                sT2.setVisibility(View.VISIBLE);
                sT3.setVisibility(View.VISIBLE);
                sT4.setVisibility(View.VISIBLE);
                sT5.setVisibility(View.VISIBLE);
                sT6.setVisibility(View.VISIBLE);
                sT7.setVisibility(View.VISIBLE);

            }

            // End times follow the same rule: 0 hides, 1 shows, and other values leave the
            // default.
            if (settingsPojo.getShow_end_time() == 0) {
                eT1.setVisibility(View.INVISIBLE);
                eT2.setVisibility(View.INVISIBLE);
                eT3.setVisibility(View.INVISIBLE);
                eT4.setVisibility(View.INVISIBLE);
                eT5.setVisibility(View.INVISIBLE);
                eT6.setVisibility(View.INVISIBLE);
                eT7.setVisibility(View.INVISIBLE);
            }
            if (settingsPojo.getShow_end_time() == 1) {

                eT1.setVisibility(View.VISIBLE);
                eT2.setVisibility(View.VISIBLE);
                eT3.setVisibility(View.VISIBLE);
                eT4.setVisibility(View.VISIBLE);
                eT5.setVisibility(View.VISIBLE);
                eT6.setVisibility(View.VISIBLE);
                eT7.setVisibility(View.VISIBLE);
            }

                SharedPreferences spref = getActivity().getSharedPreferences("color_code", Context.MODE_PRIVATE);
                String string = spref.getString("highlight_color", null);
                Log.d(TAG, "Daytiime color " + settingsPojo.getDayTimecolor());

                // Period number and row times take the day/time colour first, then the highlight
                // colour, then a fixed fallback. Color.parseColor throws on malformed text, so
                // stored colours must be valid colour strings such as "#RRGGBB".
                if (settingsPojo.getDayTimecolor() != null && !settingsPojo.getDayTimecolor().isEmpty()) {

                    perNo.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
                    from.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
                    to.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));

                } else if (settingsPojo.getHighlight_color() != null && !settingsPojo.getHighlight_color().isEmpty()) {
                    // Highlight colour is used only when the day/time colour is null or empty.
                    Log.d(TAG, "HighLight Color " + settingsPojo.getHighlight_color());

                    perNo.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                    from.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                    to.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                } else {
                    // Fallback used when neither colour setting is filled in.
                    perNo.setTextColor(Color.parseColor("#19b2f4"));
                    from.setTextColor(Color.parseColor("#19b2f4"));
                    to.setTextColor(Color.parseColor("#19b2f4"));


                }


            // The class colour is skipped when it is null, the literal text "null", or empty. When
            // set, it applies to subject names, rooms and both time labels in every cell.
            if (settingsPojo.getClassTimecolor() != null && !settingsPojo.getClassTimecolor().equals("null")) {
                if (!settingsPojo.getClassTimecolor().isEmpty()) {
                    sub1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));

                    // Start and end times in the cells also take the class colour, so their colour
                    // follows the class setting rather than the day/time colour.
                    sT1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));

                    eT1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                }
                }
                    // A stored size of 0 keeps the layout's text size. Otherwise the value is
                    // rounded and mapped to a fixed sp size for the cell time labels: 0–30 → 6,
                    // 31–60 → 8, 61–90 → 9, 91–100 → 11. Example: 45 → 8. Values above 100 or
                    // below 0 match no bucket and keep the default.
                    if (settingsPojo.getDayTimeTextSize() != 0) {

                        float temp_size = Float.parseFloat(String.valueOf(settingsPojo.getDayTimeTextSize()));
                        // The value is rounded to the nearest whole number before bucketing, so
                        // the bucket edges are whole numbers.
                        int finalsize = Math.round(temp_size);
                        // The lower bound 0 is inclusive here, while the class-size buckets start
                        // above 0.
                        if (finalsize >= 0 && finalsize <= 30) {
                            daytextsize = 6;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);

                        }

                        // Second bucket: sizes above 30 up to 60 give 8 sp.
                        if (finalsize > 30 && finalsize <= 60) {
                            daytextsize = 8;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);


                        }
                        // Third bucket: sizes above 60 up to 90 give 9 sp.
                        if (finalsize > 60 && finalsize <= 90) {
                            daytextsize = 9;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);


                        }
                        // Top bucket ends at 100; larger values set no size.
                        if (finalsize > 90 && finalsize <= 100) {
                            daytextsize = 11;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);

                        }



            }
            // Class box text (subjects and rooms) has its own buckets: 1–30 → 9, 31–60 → 10, 61–90
            // → 11, 91–100 → 12 sp. 0 or out-of-range values keep the layout size. Example: 75 →
            // 11.
            if (settingsPojo.getClassBoxTextSize() != 0) {

                float temp_size = Float.parseFloat(String.valueOf(settingsPojo.getClassBoxTextSize()));
                int finalsize = Math.round(temp_size);
                if (finalsize > 0 && finalsize <= 30) {
                        classtextsize = 9;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);

                    }
                    // Sizes above 30 up to 60 give 10 sp for subjects and rooms.
                    if (finalsize > 30 && finalsize <= 60) {
                        classtextsize = 10;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }
                    // Sizes above 60 up to 90 give 11 sp.
                    if (finalsize > 60 && finalsize <= 90) {
                        classtextsize = 11;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }
                    // Sizes above 90 up to 100 give 12 sp; anything larger keeps the default.
                    if (finalsize > 90 && finalsize <= 100) {
                        classtextsize = 12;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }


            }

            // Divider colour and transparency are applied to the whole ListView from inside
            // getView, so they are set again each time a row is drawn. "White" handles
            // transparency 0–30, 31–60 and 91–100, and "Black" handles all four ranges. Other
            // values or colour names leave the current divider unchanged. The divider height is 2
            // pixels.
            if (settingsPojo.getColor() != null) {
                if (settingsPojo.getColor().equals("White")) {        // Dividor Color White

                    // Dividing Line Transparency
                    int finalsize = settingsPojo.getDividingLineTransparency();

                    // Each range builds a top-to-bottom gradient that fades from transparent to
                    // the chosen tint and back to transparent.
                    if (finalsize >= 0 && finalsize <= 30) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0xA6FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 30 && finalsize <= 60) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 90 && finalsize <= 100) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }

                } else if (settingsPojo.getColor().equals("Black")) {  // Dividor Color black

                    // Dividing Line Transparency
                    int finalsize = settingsPojo.getDividingLineTransparency();

                    // Black divider ranges mirror the white ones but add a 61–90 range.
                    if (finalsize >= 0 && finalsize <= 30) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 30 && finalsize <= 60) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x50000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 60 && finalsize <= 90) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x90000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 90 && finalsize <= 100) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }

                }
            }



            // Share the row width between the shown days
            if (Localdays.size()==1) {
                // Cell weights follow the header: about 1.4 divided by the number of shown days,
                // applied to the first n cell containers in weekday order (mon, tue, and so on).
                // Example: 3 days gives 0.46 each to mon, tue and wed, while the later cells keep
                // the layout weight. One params object is shared by every cell that receives it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 1.4f;
                mon.setLayoutParams(layoutParams);
            }

            else if (Localdays.size()==2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.70f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);

            } else if (Localdays.size()==3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.46f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);

            } else if (Localdays.size()==4) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.35f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);

            } else if (Localdays.size()==5) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.28f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);

            } else if (Localdays.size()==6) {
                // Six days uses 0.232 here, slightly different from the 0.23 used for the header
                // labels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.232f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);
                sat.setLayoutParams(layoutParams);

            } else if (Localdays.size()==7) {
                // Seven days: 0.20 for every cell, matching the header weight.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.20f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);
                sat.setLayoutParams(layoutParams);
                sun.setLayoutParams(layoutParams);

            }


                // 1 hides the rooms, keeping their space, 2 shows them, and other values leave the
                // layout's default.
                if (settingsPojo.getShowinclassbox() == 1) {
                    room1.setVisibility(View.INVISIBLE);
                    room2.setVisibility(View.INVISIBLE);
                    room3.setVisibility(View.INVISIBLE);
                    room4.setVisibility(View.INVISIBLE);
                    room5.setVisibility(View.INVISIBLE);
                    room6.setVisibility(View.INVISIBLE);
                    room7.setVisibility(View.INVISIBLE);
                } else if (settingsPojo.getShowinclassbox() == 2) {
                    room1.setVisibility(View.VISIBLE);
                    room2.setVisibility(View.VISIBLE);
                    room3.setVisibility(View.VISIBLE);
                    room4.setVisibility(View.VISIBLE);
                    room5.setVisibility(View.VISIBLE);
                    room6.setVisibility(View.VISIBLE);
                    room7.setVisibility(View.VISIBLE);
                }



            // Monday column. An empty list means there is no Monday data, so the cell stays blank
            // with no tap handler. get(i) stays in bounds because a non-empty list holds at least
            // one entry per row.
            if(weekviewList.size()!=0) {
                final WeekViewTablePojo w = weekviewList.get(i);
                Log.d(TAG, "Weekview Adapter get(Position)" + w.getSubjectTitle());

                // Only entries whose day equals "Monday" are drawn and made tappable.
                if (w.getDay().equals("Monday")) {

                    // Only Monday checks that the entry's period is one of the row labels.
                    // Placeholders have a null period, so their text, colour and times stay at the
                    // layout defaults, while filled cells are drawn.
                    if(fullListPeriods.contains(w.getPeriod())) {
                    if (w.getSubjectTitle() != null) {
                        Log.d(TAG, "Monday Get Subject Titles" + w.getSubjectTitle());

                        sub1.setText(w.getSubjectTitle());
                    } else {
                        sub1.setText("");
                    }
                    // A null room clears the text so the cell shows nothing.
                    if (w.getRoom() != null) {
                        room1.setText(w.getRoom());

                    } else {
                        room1.setText("");

                    }
                    // The subject colour fills the cell, and without one the cell is white. A
                    // malformed colour string throws from parseColor.
                    if (w.getSubjectColor() != null) {
                        mon.setBackgroundColor(Color.parseColor(w.getSubjectColor()));

                    } else {
                        mon.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    // The entry's own time only decides whether a time is shown. The text comes
                    // from the row's start time at index i, so every cell in a row shows the same
                    // period times.
                    if (w.getFrom() != null) {
                        sT1.setText(sTimeList.get(i));

                    } else {
                        sT1.setText("");

                    }

                    // End time follows the same rule, using the row's end time at index i.
                    if (w.getTo() != null) {
                        eT1.setText(TimeList.get(i));

                    } else {
                        eT1.setText("");

                    }
                }

                    // Tap handler for this cell, attached even to placeholders. When the entry has
                    // both a return subject id and a local id, those go straight to the editor;
                    // otherwise the return subject id is looked up from the local id, and a toast
                    // reports when nothing is found.
                    mon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            Log.d(TAG, "Monday Click " + w.getReturnSubjectID() + " Local ID " + w.getLocalID());
                            // Both ids must be non-zero for the direct path. Placeholders have
                            // both set to 0, so they always take the lookup path.
                            if (w.getReturnSubjectID() != 0 && w.getLocalID() != 0) {
                                // All seven per-day files are emptied with commit before the
                                // editor opens, so AddSubjectFragment starts without leftovers
                                // from an earlier edit. The "...Edit" files are not cleared here.
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                // Stores the editor mode "Edit"; the add button writes "add" to
                                // the same key.
                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                // Editor arguments: subject_id is the return subject id,
                                // local_subject_id is the local row id, sEdit is "edit", page is
                                // "weekview", and day is the full name of the tapped column.
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",w.getReturnSubjectID());
                                bundle.putInt("local_subject_id",w.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Monday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                // Replaces this fragment without a back stack entry, which tears
                                // down its view and closes its database as part of the swap.
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + w.getLocalID());
                                // Lookup by table id and local id. For a placeholder the local id
                                // is 0.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, w.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    // Same clearing of the seven day files as the direct path,
                                    // done only after the lookup succeeds.
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    // Here subject_id comes from the looked-up row, while
                                    // local_subject_id is still the cell's own local id.
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",w.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Monday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    // Shown when the lookup finds nothing; the screen stays as it
                                    // is.
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }




// Tuesday

            if(weekviewListTue.size()!=0) {

                // Tuesday column, drawn into sub2, room2 and tue whatever position Tuesday has in
                // the header. Unlike Monday there is no check that the period is a row label, so
                // placeholders become cells with empty text and a white background.
                final WeekViewTablePojo wtue = weekviewListTue.get(i);
                // Only entries tagged "Tuesday" are drawn and made tappable.
                if (wtue.getDay().equals("Tuesday")) {

                    if (wtue.getSubjectTitle() != null) {
                        sub2.setText(wtue.getSubjectTitle());
                    } else {
                        sub2.setText("");
                    }
                    if (wtue.getRoom() != null) {
                        room2.setText(wtue.getRoom());
                    } else {
                        room2.setText("");
                    }
                    if (wtue.getSubjectColor() != null) {
                        tue.setBackgroundColor(Color.parseColor(wtue.getSubjectColor()));

                    } else {
                        tue.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    // Start time comes from the row at index i, shown only when the entry has a
                    // from value.
                    if (wtue.getFrom() != null) {
                        sT2.setText(sTimeList.get(i));


                    } else {
                        sT2.setText("");

                    }
                    if (wtue.getTo() != null) {
                        eT2.setText(TimeList.get(i));


                    } else {
                        eT2.setText("");

                    }
                    // Same tap handling as Monday, opening the editor with day "Tuesday".
                    tue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wtue.getReturnSubjectID() != 0 && wtue.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wtue.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wtue.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Tuesday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wtue.getLocalID());
                                // Lookup path for Tuesday cells that lack either id; it uses the
                                // same table id and local id as Monday.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wtue.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wtue.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Tuesday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });

                }
            }


            /// Wednesday

            if(weekviewListWed.size()!=0) {

                // Wednesday column, drawn into the third cell group (sub3, room3, wed).
                // Placeholders become empty white cells, as for Tuesday.
                final WeekViewTablePojo wwed = weekviewListWed.get(i);
                if (wwed.getDay().equals("Wednesday")) {

                    if (wwed.getSubjectTitle() != null) {
                        sub3.setText(wwed.getSubjectTitle());
                    } else {
                        sub3.setText("");
                    }
                    if (wwed.getRoom() != null) {
                        room3.setText(wwed.getRoom());
                    } else {
                        room3.setText("");
                    }
                    if (wwed.getSubjectColor() != null) {
                        wed.setBackgroundColor(Color.parseColor(wwed.getSubjectColor()));

                    } else {
                        wed.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    // Row start time for this cell when the entry has a from value.
                    if (wwed.getFrom() != null) {
                        sT3.setText(sTimeList.get(i));


                    } else {
                        sT3.setText("");

                    }
                    if (wwed.getTo() != null) {
                        eT3.setText(TimeList.get(i));


                    } else {
                        eT3.setText("");

                    }

                    // Tap handling identical to the other days, with day "Wednesday".
                    wed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wwed.getReturnSubjectID() != 0 && wwed.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wwed.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wwed.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Wednesday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wwed.getLocalID());
                                // Lookup by table id and local id for Wednesday cells without both
                                // ids.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wwed.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wwed.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Wednesday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }

            }


// Thursday

            if(weekviewListThu.size()!=0) {
                // Thursday column in the fourth cell group (sub4, room4, thu), filled by the same
                // rules as Tuesday.
                final WeekViewTablePojo wthu = weekviewListThu.get(i);
                if (wthu.getDay().equals("Thursday")) {

                    if (wthu.getSubjectTitle() != null) {
                        sub4.setText(wthu.getSubjectTitle());
                    } else {
                        sub4.setText("");
                    }
                    if (wthu.getRoom() != null) {
                        room4.setText(wthu.getRoom());
                    } else {
                        room4.setText("");
                    }
                    if (wthu.getSubjectColor() != null) {
                        thu.setBackgroundColor(Color.parseColor(wthu.getSubjectColor()));

                    } else {
                        thu.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    // Row start time for this cell when the entry has a from value.
                    if (wthu.getFrom() != null) {
                        sT4.setText(sTimeList.get(i));

                    } else {
                        sT4.setText("");

                    }
                    if (wthu.getTo() != null) {
                        eT4.setText(TimeList.get(i));

                    } else {
                        eT4.setText("");


                    }
                    // Tap handling with day "Thursday".
                    thu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wthu.getReturnSubjectID() != 0 && wthu.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wthu.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wthu.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Thursday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wthu.getLocalID());
                                // Lookup by table id and local id for Thursday cells without both
                                // ids.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wthu.getLocalID());
                                if (returnSubjectID != null) {
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wthu.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Thursday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }


// Friday



            if(weekviewListFri.size()!=0) {

                // Friday column in the fifth cell group (sub5, room5, fri), filled by the same
                // rules.
                final WeekViewTablePojo wfri = weekviewListFri.get(i);
                if (wfri.getDay().equals("Friday")) {
                    if (wfri.getSubjectTitle() != null) {
                        sub5.setText(wfri.getSubjectTitle());
                    } else {
                        sub5.setText("");
                    }
                    if (wfri.getRoom() != null) {
                        room5.setText(wfri.getRoom());
                    } else {
                        room5.setText("");
                    }

                    // Subject colour or white; a malformed colour throws from parseColor.
                    if (wfri.getSubjectColor() != null) {
                        fri.setBackgroundColor(Color.parseColor(wfri.getSubjectColor()));

                    } else {
                        fri.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    if (wfri.getFrom() != null) {
                        sT5.setText(sTimeList.get(i));

                    } else {
                        sT5.setText("");

                    }
                    if (wfri.getTo() != null) {
                        eT5.setText(TimeList.get(i));

                    } else {
                        eT5.setText("");

                    }

                    // Tap handling with day "Friday".
                    fri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wfri.getReturnSubjectID() != 0 && wfri.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wfri.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wfri.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Friday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wfri.getLocalID());
                                // Lookup by table id and local id for Friday cells without both
                                // ids.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wfri.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wfri.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Friday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }


// Saturday



            if(weekviewListSat.size()!=0) {


                // Saturday column in the sixth cell group (sub6, room6, sat), filled by the same
                // rules.
                final WeekViewTablePojo wsat = weekviewListSat.get(i);
                if (wsat.getDay().equals("Saturday")) {

                    if (wsat.getSubjectTitle() != null) {
                        sub6.setText(wsat.getSubjectTitle());
                    } else {
                        sub6.setText("");
                    }
                    if (wsat.getRoom() != null) {
                        room6.setText(wsat.getRoom());
                    } else {
                        room6.setText("");
                    }
                    if (wsat.getSubjectColor() != null) {
                        sat.setBackgroundColor(Color.parseColor(wsat.getSubjectColor()));

                    } else {
                        sat.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    // Row start time for this cell when the entry has a from value.
                    if (wsat.getFrom() != null) {
                        sT6.setText(sTimeList.get(i));

                    } else {
                        sT6.setText("");

                    }
                    if (wsat.getTo() != null) {
                        eT6.setText(TimeList.get(i));


                    } else {
                        eT6.setText("");

                    }

                    // Tap handling with day "Saturday".
                    sat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wsat.getReturnSubjectID() != 0 && wsat.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wsat.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wsat.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Saturday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Saturday Click Table ID " + timeTableID + "Local ID " + wsat.getLocalID());
                                // Lookup by table id and local id for Saturday cells without both
                                // ids.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wsat.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wsat.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Saturday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }

            }

// Sunday

            if(weekviewListSun.size()!=0) {



                // Sunday column in the seventh cell group (sub7, room7, sun), filled by the same
                // rules.
                final WeekViewTablePojo wsun = weekviewListSun.get(i);
                if (wsun.getDay().equals("Sunday")) {

                    if (wsun.getSubjectTitle() != null) {
                        sub7.setText(wsun.getSubjectTitle());
                    } else {
                        sub7.setText("");
                    }
                    if (wsun.getRoom() != null) {
                        room7.setText(wsun.getRoom());
                    } else {
                        room7.setText("");
                    }
                    if (wsun.getSubjectColor() != null) {
                        sun.setBackgroundColor(Color.parseColor(wsun.getSubjectColor()));

                    } else {
                        sun.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    // Row start time for this cell when the entry has a from value.
                    if (wsun.getFrom() != null) {
                        sT7.setText(sTimeList.get(i));

                    } else {
                        sT7.setText("");

                    }
                    if (wsun.getTo() != null) {
                        eT7.setText(TimeList.get(i));


                    } else {
                        eT7.setText("");

                    }
                    // Tap handling with day "Sunday".
                    sun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wsun.getReturnSubjectID() != 0 && wsun.getLocalID() != 0) {
                                // On this path the day preference handles are stored in the
                                // fragment fields before being cleared; the clearing itself
                                // matches the other days.
                                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                                mEditor = monsharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();


                                tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                                mEditor = tuesharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();


                                wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                                mEditor = wedsharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();

                                thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                                mEditor = thusharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wsun.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wsun.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Sunday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Sunday Click Table ID " + timeTableID + "Local ID " + wsun.getLocalID());

                                // Lookup by table id and local id for Sunday cells without both
                                // ids.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wsun.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wsun.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Sunday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();
                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }

            // Labels longer than five characters are drawn at 13 sp. For example, "Lunch" (5
            // characters) keeps the layout size, while "Snacks" (6) is set to 13.
            if (fullListPeriods.get(i).length() > 5) {
                perNo.setTextSize(13);
            }
            // Concatenating with "" turns a null label into the text "null" instead of throwing.
            perNo.setText("" + fullListPeriods.get(i));

            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");

            // Row times come from lists that are index-aligned with the period labels, so position
            // i shows the start and end of period i.
            from.setText("" + fromlist.get(i));
            to.setText("" + tolist.get(i));


            // Applies the font loaded in onCreateView to the row's label and times.
            from.setTypeface(poppins);
            to.setTypeface(poppins);
            perNo.setTypeface(poppins);


            return v;
        }

        /**
         * The row count is the number of period labels, matching the base list.
         */
        @Override
        public int getCount() {
            return fullListPeriods.size();
        }

    }

    /**
     * Formats a millisecond timestamp with the given SimpleDateFormat pattern, in the default time
     * zone and locale. An invalid pattern makes the constructor throw IllegalArgumentException.
     */
    public static String getTime(long timeInMillis, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return dateFormat.format(cal.getTime());
    }

    //create bitmap screenshot
    public void takeScreenshot() {
        // Captures the activity's whole window as a JPEG at quality 100, saved under the fixed
        // name screen_shot.jpg in external storage, so each capture replaces the previous one. The
        // drawing cache is enabled only around the copy. Every failure, including a missing
        // storage permission, is caught and printed, so callers continue normally.
        Date now = new Date();
        try {

            String mPath = Environment.getExternalStorageDirectory().toString() + "/screen_shot" + ".jpg";
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The bitmap is copied out of the drawing cache before the cache is disabled, because
            // disabling it can release the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File file = new File(mPath);
            Log.d(TAG, "File Path "+file);
            // Opening the stream creates the file or truncates an existing one.
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks any app that handles ACTION_VIEW for images to show the given file, passing it as a
     * file Uri.
     */
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Checks both storage permissions, requests the missing ones together under request code
     * PERMISSION_ALL, and returns true only when none is missing. The answer to the request
     * arrives later through the host's permission callback, so a false result means no capture
     * happens during this onCreateView.
     */
    private boolean checkAndRequestPermissions() {
        Log.wtf("Check","checkAndRequestPermissions");
        int store =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_store =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();


        // Read is checked first, so a request for both permissions lists read before write.
        if (read_store != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (store != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // toArray with a sized array returns the missing permissions in the order they were
            // added.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]),PERMISSION_ALL);
            return false;
        }
        return true;
    }

    /**
     * RecyclerView adapter that shows the day names, one row per entry. Each name is coloured with
     * the same priority as the period labels: day/time colour, then highlight colour, then a fixed
     * fallback.
     */
    public class DayWiseAdapter extends RecyclerView.Adapter<DayWiseAdapter.MyViewHolder> {

        private ArrayList<String> dataSet1;
        private ArrayList<String> filterList;
        private ArrayList<String> arraylist;
        Context context;
        LinearLayoutManager linerLayMang;
        SettingsInsertPojo settingsPojo;


        public DayWiseAdapter(Context context, List<String> dataSet1, SettingsInsertPojo settingsPojo) {

            // The cast requires an ArrayList; Localdays, the list getWeekviewLayout passes in, is
            // one.
            this.dataSet1 = (ArrayList<String>) dataSet1;
            this.context = context;        /*************  Creating the ArrayList copy of array passed as an argument  ***********/

            // arraylist is an independent copy of the day names, while filterList refers to the
            // same list as dataSet1.
            arraylist = new ArrayList<>();
            arraylist.addAll(this.dataSet1);
            filterList = this.dataSet1;


            // Holds the copied settings from getWeekviewLayout, read for the colour choice on each
            // bind.
            this.settingsPojo = settingsPojo;


        }


        /****** Create each row view and return its holder ******/

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {

            // Inflated with the RecyclerView as parent but not attached, so the row gets proper
            // layout params and the RecyclerView attaches it itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.day_wise_layout, viewGroup, false);
            MyViewHolder Holder = new MyViewHolder(view);


            return Holder;

        }


        /******* Called for each row, bind data  *****/

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Binds one day name using the font loaded in onCreateView.
            holder.days.setTypeface(poppins);
            holder.days.setText(dataSet1.get(position));

            SharedPreferences spref = getActivity().getSharedPreferences("color_code", Context.MODE_PRIVATE);
            String string = spref.getString("highlight_color", null);

            Calendar cal = Calendar.getInstance();

            // Current weekday name in the device locale, shortened to at most three characters; in
            // English, "Wednesday" becomes "Wed". Math.min keeps shorter names whole.
            String thisDay = cal.getDisplayName(Calendar.DAY_OF_WEEK,
                    Calendar.LONG, Locale.getDefault());


            String currentDay = thisDay.substring(0, Math.min(thisDay.length(), 3));

            // A malformed stored colour makes parseColor throw while binding.
            if (settingsPojo.getDayTimecolor() != null && !settingsPojo.getDayTimecolor().isEmpty()) {

                holder.days.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
            } else if (settingsPojo.getHighlight_color() != null && !settingsPojo.getHighlight_color().isEmpty()) {

                holder.days.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
            } else {
                holder.days.setTextColor(Color.parseColor("#19b2f4"));
            }


        }


        @Override
        public int getItemCount() {
            // One row per day name.
            return dataSet1.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView days;
            CardView cardView;
            ImageView image;
            LinearLayout day_layout;

            /**
             * Binds the day text and its container from the inflated row.
             */
            public MyViewHolder(View view) {
                super(view);
                days = view.findViewById(R.id.day_text);
                day_layout = view.findViewById(R.id.day_layout);
            }
        }
    }
}
