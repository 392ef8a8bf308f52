/*
 * Shows a form for adding or editing one timetable subject: a required title, an optional teacher,
 * a colour swatch, and one tab per weekday of the active timetable. On save it writes the subject
 * and its per-day period rows to the local Room database, then hands them to SubjectService.
 * onCreateView builds the day range from the timetable settings and fills the tabs with the
 * timetable's period labels and times. It then reads its arguments to decide whether it is adding,
 * editing, or being refilled with a chosen colour. The save menu item runs validation(), which
 * gathers each day's chosen periods from the SharedPreferences file named after that day and calls
 * addSubjects() or editSubjects() according to updateBackend. Fields such as subjectID,
 * localSubjectID, page, day and subjectColor are set in onCreateView and read later by the save,
 * back and toolbar handlers, so the arguments must be read before any of those run.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.DayviewWidget;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.EditSubPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.SubjectDays;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.elratra.timetable.services.SubjectService;

import io.fabric.sdk.android.Fabric;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AddSubjectFragment extends Fragment {

    /**
     * Callback target for onButtonPressed. This class never assigns it, and onDetach clears it, so
     * the forwarding call only fires if some other code sets it while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2. The
     * rest of the screen reads other argument keys such as "sEdit", "Edit", "page" and "day"
     * directly from getArguments().
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "AddSubject";

    private String mParam1;
    private String mParam2;

    /**
     * Id of the signed-in user, copied from the "MyPrefs" preference "userID" only when that value
     * is non-zero. addSubjects and editSubjects copy it onto the subject only when non-zero, but
     * they copy it onto every period row even when it is 0.
     */
    int userID = 0;

    LinearLayout choose_color;
    View choosecolor_view;
    TextView tsubtitle, tteacher, tsubjectcolor, addsubject, save;
    EditText esubtitle, eteacher;
    ImageView backpress;

    AppDatabase database;

    List<String> colorsString;
    List<EditSubPojo> editSubjectList;

    Random randomizer;
    String random;

    /**
     * subjectID is the subject id that getSubjectBasedOnReturnID looks up and that the subject row
     * keeps as its return subject id. localSubjectID is the local row id that getSubject looks up.
     * Editing works with either: when subjectID is 0, validation and editSubjects recover it from
     * the local row's return subject id.
     */
    int subjectID = 0, localSubjectID = 0;
    List<InsertSubjectDetailsPojo> removeList;

    /**
     * Name of the screen to return to ("dayview", "weekview" or "subject"), taken from the "page"
     * argument. The toolbar and back-key handlers do nothing when it is null or unmatched, while
     * addSubjects and editSubjects call equals on it and so need it non-null.
     */
    String page = null;
    /**
     * Colour string stored with the subject and its period rows. It starts as a random palette
     * entry and is replaced by a loaded subject's colour or by the "color_code" argument. It must
     * stay parseable by Color.parseColor because it is drawn on the swatch.
     */
    String subjectColor = null;
    /**
     * Chooses the save path in validation: "addsubject" inserts a new subject, "edit" updates an
     * existing one, and any other value, including null, makes save do nothing after the title
     * check.
     */
    String updateBackend = null;
    String comeFrom = null;
    /**
     * Weekday name from the "day" argument. It picks the tab to open and is passed back to
     * DayViewFragment when leaving for the day view.
     */
    String day = null;
    /**
     * Active timetable id from the "timetable" preferences. A value of 0 skips building the day
     * tabs, and the id is stored on every subject and period row written here.
     */
    int timetableID = 0;
    Activity thisActivity = null;

    TabLayout tabLayout;
    ViewPager viewPager;

    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;

    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];

    List<WeekViewTablePojo> periodsList;
    List<WeekViewTablePojo> secondPeriodList;

    /**
     * Localdays holds the three-letter day names of the timetable's week, in order from its start
     * day. fullList, sTimeList and TimeList are parallel lists: index i holds a period label, its
     * start time and its end time, and all three are handed to every day tab.
     */
    ArrayList<String> Localdays, TimeList, sTimeList, fullList, fromList, toList;
    List<String> daysList, periodsListStr, PeriodsNew;

    List<BreakPojo> breakList;

    List<Integer> rem_periods, new_periodsIDs;

    HashSet<String> periodsHashSetMonday;
    HashSet<String> periodsHashSetTuesday;
    HashSet<String> periodsHashSetWednesday;
    HashSet<String> periodsHashSetThursday;
    HashSet<String> periodsHashSetFriday;
    HashSet<String> periodsHashSetSaturday;
    HashSet<String> periodsHashSetSunday;

    Set<String> roomSetMonday;
    Set<String> roomSetTuesday;
    Set<String> roomSetWednesday;
    Set<String> roomSetThursday;
    Set<String> roomSetFriday;
    Set<String> roomSetSaturday;
    Set<String> roomSetSunday;

    /**
     * One list per weekday of the periods chosen for this subject. validation() rebuilds all seven
     * lists from the per-day preference files before each save, and addSubjects, editSubjects and
     * the SubjectService intent read them.
     */
    List<SubjectDays> listOfSubjects, listOfSubjectsTuesday, listOfSubjectsWed, listOfSubjectsThur,
            listOfSubjectsFri, listOfSubjectsSat, listOfSubjectsSun;

    /**
     * Turning the options menu on here makes the host call onCreateOptionsMenu and
     * onPrepareOptionsMenu, which supply the save action that triggers validation().
     */
    public AddSubjectFragment() {

        setHasOptionsMenu(true);
    }

    /**
     * Factory that stores the two strings under ARG_PARAM1 and ARG_PARAM2, so onCreate can read
     * them back after the framework recreates the fragment from its arguments.
     */
    public static AddSubjectFragment newInstance(String param1, String param2) {
        AddSubjectFragment fragment = new AddSubjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two factory parameters out of the arguments. The screen's own mode and ids are
     * read later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the whole screen in one pass. It loads fonts and the palette, picks a starting
     * colour, and builds the day tabs from the timetable settings and period times. It then
     * applies the arguments: add, edit, or colour refill. Finally it wires the colour picker, the
     * toolbar back arrow and the swatch. The order matters because the argument handling
     * overwrites the random colour and uses views and the ViewPager created earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_add_subject, container, false);

        // Starts Crashlytics reporting through Fabric with this fragment's context before any
        // other setup, so failures later in view creation can be reported.
        Fabric.with(getContext(), new Crashlytics());

        ((MainActivity) getActivity()).toolbar.setTitle("Subjects");

        ((MainActivity) getActivity()).toolbar
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);


        // Fresh empty sets and lists are created on every view creation, so nothing gathered by an
        // earlier view of this fragment carries over.
        periodsHashSetMonday = new HashSet<>();
        periodsHashSetTuesday = new HashSet<>();
        periodsHashSetWednesday = new HashSet<>();
        periodsHashSetThursday = new HashSet<>();
        periodsHashSetFriday = new HashSet<>();
        periodsHashSetSaturday = new HashSet<>();
        periodsHashSetSunday = new HashSet<>();

        roomSetMonday = new HashSet<>();
        roomSetTuesday = new HashSet<>();
        roomSetWednesday = new HashSet<>();
        roomSetThursday = new HashSet<>();
        roomSetFriday = new HashSet<>();
        roomSetSaturday = new HashSet<>();
        roomSetSunday = new HashSet<>();

        removeList = new ArrayList<>();
        rem_periods = new ArrayList<>();
        new_periodsIDs = new ArrayList<>();
        PeriodsNew = new ArrayList<>();

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        choose_color = view.findViewById(R.id.choose_color);
        tsubtitle = view.findViewById(R.id.tsubtitle);
        tteacher = view.findViewById(R.id.tteacher);
        tsubjectcolor = view.findViewById(R.id.tsubjectcolor);

        esubtitle = view.findViewById(R.id.esubtitle);

        eteacher = view.findViewById(R.id.eteacher);

        // Opens the "timetable" Room database with main-thread queries allowed. Every DAO call in
        // this class therefore runs synchronously on the UI thread, and a result is available on
        // the next line.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        // When either text field loses focus, the soft keyboard is hidden using that field's
        // window token. Gaining focus only logs.
        esubtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d(TAG, "Focuses");

                } else {
                    Log.d(TAG, "Focus Chaneged");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(esubtitle.getWindowToken(), 0);
                }
            }
        });

        eteacher.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d(TAG, "Focuses");

                } else {
                    Log.d(TAG, "Focus Chaneged");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eteacher.getWindowToken(), 0);
                }
            }
        });

        choosecolor_view = view.findViewById(R.id.choosecolor_view);
        save = view.findViewById(R.id.save);

        thisActivity = getActivity();

        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        // Renders the label with a red asterisk through HTML, marking the title as the one field
        // validation() refuses to leave empty.
        tsubtitle.setText(Html.fromHtml("Subject Title " + "<font color='#EE0000'>*</font>"));

        // Loads the font from the app's assets and applies it to the three labels and two inputs.
        // A missing asset file makes createFromAsset throw, so the file must ship with the app.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "font/Poppins-Regular.ttf");

        tsubtitle.setTypeface(typeface);
        tteacher.setTypeface(typeface);
        tsubjectcolor.setTypeface(typeface);
        esubtitle.setTypeface(typeface);
        eteacher.setTypeface(typeface);

        // The palette must be filled before the random colour below is drawn from it, because
        // nextInt(colorsString.size()) needs a non-empty list.
        pickColors();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "MyPrefs", 0);

        // A stored user id of 0 counts as no user, so userID keeps its default of 0.
        int id = sharedPreferences.getInt("userID", 0);

        if (id != 0) {
            Log.d(TAG, " User ID " + id);
            userID = id;
        }

        // Marks the shared "edit_sub" flag as add mode ("0") on every view creation. The edit and
        // e_color branches below switch it to "1", and the a_color branch sets "0" again. commit()
        // writes synchronously, so the value is stored before the method continues.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(
                "edit_sub", 0).edit();
        editor.putString("edit", "0");
        editor.commit();

        // nextInt(size) returns an index from 0 to size-1. With 35 palette entries, a draw of 7
        // selects the eighth entry, which becomes both the swatch background and subjectColor
        // until the arguments replace it.
        randomizer = new Random();
        random = colorsString.get(randomizer.nextInt(colorsString.size()));
        choosecolor_view.setBackgroundColor(Color.parseColor(random));
        subjectColor = random;

        SharedPreferences sharedPreferences1 = getActivity()
                .getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // A missing "timetable_id" reads as 0, which skips tab building and only shows a toast.
        timetableID = sharedPreferences1.getInt("timetable_id", 0);

        if (timetableID != 0) {
            daysList = new ArrayList<>();
            TimeList = new ArrayList<>();
            sTimeList = new ArrayList<>();
            periodsList = new ArrayList<>();
            fromList = new ArrayList<>();
            toList = new ArrayList<>();
            Localdays = new ArrayList<>();
            breakList = new ArrayList<>();

            // The timetable's settings row supplies the week's first and last day and whether
            // break rows are shown. When it is null, no tabs, period lists or adapter are set up.
            SettingsInsertPojo pojo = database.getSettingDao()
                    .fetchOneSettingbyTableID(timetableID);

            if (pojo != null) {
                // Localdays is built as the run of weekdays from week_start to week_end, moving
                // forward and wrapping past Sunday. For example, start Monday and end Friday gives
                // Mon, Tue, Wed, Thu, Fri. When start equals end, the list holds one day. A start
                // or end name that matches none of these strings leaves Localdays empty, and then
                // no tabs are created.
                if (pojo.getWeek_start().equals("Monday")) {
                    if (pojo.getWeek_end().equals("Monday")) {
                        String days[] = {"Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {

                        String days[] = {"Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {

                        String days[] = {"Mon", "Tue", "Wed"};

                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (pojo.getWeek_end().equals("Sunday")) {

                        String days[] = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    }

                } else if (pojo.getWeek_start().equals("Tuesday")) {
                    if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Tue", "Wed"};

                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        // Wrapping case: a Tuesday start with a Monday end yields all seven days,
                        // beginning with Tue and ending with Mon, so tab order follows the
                        // timetable's week rather than the calendar.
                        String days[] = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }

                } else if (pojo.getWeek_start().equals("Wednesday")) {
                    if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        // Example of wrapping: start Wednesday and end Monday gives Wed, Thu, Fri,
                        // Sat, Sun, Mon, six tabs in that order.
                        String days[] = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }


                } else if (pojo.getWeek_start().equals("Thursday")) {
                    if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Thu", "Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        String days[] = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }


                } else if (pojo.getWeek_start().equals("Friday")) {
                    if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Fri", "Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        String days[] = {"Fri", "Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }


                } else if (pojo.getWeek_start().equals("Saturday")) {
                    if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Sat", "Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        String days[] = {"Sat", "Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Sat", "Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    }
                } else if (pojo.getWeek_start().equals("Sunday")) {
                    if (pojo.getWeek_end().equals("Sunday")) {
                        String days[] = {"Sun"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Monday")) {
                        String days[] = {"Sun", "Mon"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Tuesday")) {
                        String days[] = {"Sun", "Mon", "Tue"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Wednesday")) {
                        String days[] = {"Sun", "Mon", "Tue", "Wed"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Thursday")) {
                        String days[] = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }
                    } else if (pojo.getWeek_end().equals("Friday")) {
                        String days[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    } else if (pojo.getWeek_end().equals("Saturday")) {
                        String days[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                        for (int i = 0; i < days.length; i++) {
                            Localdays.add(days[i]);
                        }

                    }

                }

                // Fetches every period row of this timetable. Each row gives one label plus its
                // start and end time, which feed the three parallel lists below.
                List<StartAndEndTime> startAndEndTimeList = database
                        .getStartAndEndTime()
                        .getAllStartAndTime(timetableID);

                Log.d(TAG, " List OF Start Time " + startAndEndTimeList.size());

                // With no rows yet (a new timetable whose periods the server has not sent), the
                // lists stay empty and each day tab shows no period.
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();
                if (startAndEndTimeList.size() > 0) {

                    // Each accepted row is appended to all three lists in the same step, which
                    // keeps index i aligned across fullList, sTimeList and TimeList.
                    for (StartAndEndTime s : startAndEndTimeList) {

                        // A non-zero show_break keeps every row. Zero keeps only rows whose label
                        // is made entirely of digits: for example "3" and "12" are kept, while
                        // "1a" or an empty label are skipped.
                        if (pojo.getShow_break() != 0) {
                            fullList.add(s.getPeriod());
                            TimeList.add(s.getEndTime());
                            sTimeList.add(s.getStartTime());
                        } else {
                            // Without breaks shown, only numbered periods are listed
                            if (s.getPeriod().matches("\\d+")) {
                                fullList.add(s.getPeriod());
                                TimeList.add(s.getEndTime());
                                sTimeList.add(s.getStartTime());
                            } else {
                                Log.d(TAG, "s.getPeriods contains ");
                            }
                        }

                    }

                }

                Log.d(TAG, "Local Days Size " + Localdays.size());
                // The off-screen page limit equals the number of days, so with N tabs the pager
                // keeps every day page alive. The adapter must be set before setupWithViewPager so
                // the TabLayout can read the page titles.
                viewPager.setOffscreenPageLimit(Localdays.size());
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
            }

        } else {
            // Without a timetable id only this toast appears. The form still shows, but there are
            // no day tabs and no period lists.
            Toast.makeText(thisActivity, "TimeTable ID is null", Toast.LENGTH_SHORT).show();
        }

        // Argument handling. "sEdit" selects add or edit and sets the ids used on save. "Edit"
        // selects edit, the a_color or e_color refill, or a new random colour. "page" and "day"
        // control navigation and the initial tab.
        if (getArguments() != null) {
            String edit = getArguments().getString("Edit", null);
            String sEdit = getArguments().getString("sEdit", null);
            page = getArguments().getString("page", null);
            day = getArguments().getString("day", null);
            Log.d(TAG, "ComeFrom 1 " + sEdit);
            // sEdit "edit" loads the stored subject into the form and flags edit mode. sEdit
            // "addsubject" only records the ids, leaving the form blank. Either way updateBackend
            // ends up equal to sEdit, which is what validation() later switches on.
            if (sEdit != null) {

                if (sEdit.equals("edit")) {
                    Log.d(TAG, " Enter into Edit Subject ");

                    SharedPreferences.Editor editor11 = getActivity().getSharedPreferences(
                            "edit_sub", 0).edit();
                    editor11.putString("edit", "1");
                    editor11.commit();

                    subjectID = getArguments().getInt("subject_id", 0);
                    updateBackend = getArguments().getString("sEdit", null);
                    localSubjectID = getArguments().getInt("local_subject_id", 0);
                    Log.d(TAG, "Subject ID inside Arguments " + subjectID);
                    Log.d(TAG, "Local Subject ID inside Arguments " + localSubjectID);

                    // The server-side id wins when both are present: subjectDetails looks the
                    // subject up by its return id, and subjectDetailsFromLocal is used only when
                    // subjectID is 0 and localSubjectID is not.
                    if (subjectID != 0) {
                        Log.d(TAG, "Subject ID is" + subjectID);

                        subjectDetails(subjectID);

                    } else if (localSubjectID != 0) {
                        Log.d(TAG, " LocalSubjectID " + localSubjectID);
                        subjectDetailsFromLocal(localSubjectID);
                    }

                }

                if (sEdit.equals("addsubject")) {
                    subjectID = getArguments().getInt("subject_id", 0);
                    updateBackend = getArguments().getString("sEdit", null);
                }

            }


            // The "Edit" argument repeats the edit path with the same id preference, so a caller
            // can reach edit mode through either key. Note that updateBackend is still read from
            // "sEdit" here.
            if (edit != null) {
                if (edit.equals("edit")) {

                    subjectID = getArguments().getInt("subject_id", 0);
                    updateBackend = getArguments().getString("sEdit", null);
                    localSubjectID = getArguments().getInt("local_subject_id", 0);
                    Log.d(TAG, "Local Subject ID inside Arguments Edit 2 " + localSubjectID + " and " + subjectID);

                    if (subjectID != 0) {
                        subjectDetails(subjectID);

                    } else if (localSubjectID != 0) {
                        Log.d(TAG, " LocalSubjectID " + localSubjectID);
                        subjectDetailsFromLocal(localSubjectID);
                    }

                } else if (edit.equals("a_color")) {

                    ((MainActivity) getActivity()).toolbar.setTitle("Subjects");

                    // a_color refill: title and teacher come back from the "colorpicker_" keys,
                    // and the colour from "color_code". The edit flag is reset to "0", so the
                    // screen stays in add mode.
                    esubtitle.setText(getArguments().getString("colorpicker_esubtitle"));
                    eteacher.setText(getArguments().getString("colorpicker_eteacher"));


                    String get_col = getArguments().getString("color_code");
                    // color_code must be a string Color.parseColor accepts, such as "#RRGGBB" or
                    // "#AARRGGBB"; anything else makes it throw IllegalArgumentException while the
                    // view is being created.
                    choosecolor_view.setBackgroundColor(Color.parseColor(get_col));
                    subjectColor = get_col;

                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences(
                            "edit_sub", 0).edit();
                    editor1.putString("edit", "0");
                    editor1.commit();


                } else if (edit.equals("e_color")) {

                    ((MainActivity) getActivity()).toolbar.setTitle("Subjects");


                    esubtitle.setText(getArguments().getString("colorpicker_esubtitle"));
                    eteacher.setText(getArguments().getString("colorpicker_eteacher"));

                    // e_color refill restores edit mode. The server id comes from the key
                    // "subjectID" and the save mode from "update", unlike the other branches,
                    // which use "subject_id" and "sEdit". The edit flag is set back to "1".
                    subjectID = getArguments().getInt("subjectID");
                    updateBackend = getArguments().getString("update");
                    localSubjectID = getArguments().getInt("local_subject_id", 0);

                    String get_col = getArguments().getString("color_code");
                    choosecolor_view.setBackgroundColor(Color.parseColor(get_col));
                    subjectColor = get_col;

                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences(
                            "edit_sub", 0).edit();
                    editor1.putString("edit", "1");
                    editor1.commit();

                } else {
                    // Any other "Edit" value draws a second random palette colour, replacing the
                    // one picked earlier.
                    Random random1 = new Random();
                    String ca = colorsString.get(random1.nextInt(colorsString.size()));
                    choosecolor_view.setBackgroundColor(Color.parseColor(ca));
                    subjectColor = ca;
                }

            } else {
                Log.d(TAG, "Argument is null");
            }

            // The tab index is fixed per weekday name and counted from the first tab as built in
            // setupViewPager. With a week starting on Monday, Monday is 0 and Sunday is 6.
            // ViewPager clamps an index past the last tab to the last tab.
            if (day != null) {
                if (day.equals("Monday")) {
                    viewPager.setCurrentItem(0);
                } else if (day.equals("Tuesday")) {
                    viewPager.setCurrentItem(1);
                } else if (day.equals("Wednesday")) {
                    viewPager.setCurrentItem(2);
                } else if (day.equals("Thursday")) {
                    viewPager.setCurrentItem(3);
                } else if (day.equals("Friday")) {
                    viewPager.setCurrentItem(4);
                } else if (day.equals("Saturday")) {
                    viewPager.setCurrentItem(5);
                } else if (day.equals("Sunday")) {
                    viewPager.setCurrentItem(6);
                }
            } else {
                // With no "day" argument the first tab, which is the week's start day, is shown.
                viewPager.setCurrentItem(0);
            }

        }

        // Opens the colour picker in place of this screen. The current title, teacher, ids and
        // page go in its bundle, so the unsaved input is kept. Nothing happens unless the
        // arguments carry sEdit "edit" or "addsubject". Because replace is used, this fragment's
        // view is destroyed and rebuilt on return.
        choose_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ColorPickerFragment colorFragment = new ColorPickerFragment();
                Bundle bundle = new Bundle();

                if (getArguments() != null) {

                    String sEdit = getArguments().getString("sEdit", null);

                    if (sEdit != null) {
                        if (sEdit.equals("edit")) {
                            // Edit mode also passes the local id and updateBackend under "update".
                            // The e_color branch of onCreateView reads "update" and
                            // "local_subject_id" back.
                            bundle.putString("comeFrom", "Editsubject");
                            bundle.putString("esubtitle", "" + esubtitle.getText().toString());
                            bundle.putString("eteacher", "" + eteacher.getText().toString());
                            bundle.putInt("subject_id", subjectID);
                            bundle.putInt("local_subject_id", localSubjectID);
                            bundle.putString("update", updateBackend);
                            bundle.putString("page", page);
                            colorFragment.setArguments(bundle);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, colorFragment);
                            ft.commit();
                        } else if (sEdit.equals("addsubject")) {
                            bundle.putString("comeFrom", "addsubject");
                            bundle.putString("esubtitle", "" + esubtitle.getText().toString());
                            bundle.putString("eteacher", "" + eteacher.getText().toString());
                            bundle.putInt("subject_id", subjectID);
                            bundle.putString("page", page);
                            colorFragment.setArguments(bundle);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, colorFragment);
                            ft.commit();
                        }
                    }

                }

            }
        });

        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before leaving, both home-screen widgets are refreshed. For each class, the ids
                // of placed widgets are fetched, onUpdate is run on a new provider instance, and
                // notifyAppWidgetViewDataChanged makes each widget's list view reload its data.
                // This covers week view and day view alike.
                int[] ids = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                new WeekViewFinalWidget().onUpdate(getContext(),
                        AppWidgetManager.getInstance(getContext()), ids);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds
                        (new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);


                int[] ids1 = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), DayviewWidget.class));
                new DayviewWidget().onUpdate(getContext(),
                        AppWidgetManager.getInstance(getContext()), ids1);

                AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(getContext());
                appWidgetManager1.notifyAppWidgetViewDataChanged(appWidgetManager1
                        .getAppWidgetIds
                                (new ComponentName(getContext(), DayviewWidget.class)), R.id
                        .listView);

                // Returns to the screen named by page, handing the day back to the day view so it
                // reopens on the same weekday. A null or unknown page leaves the user on this
                // screen after the widget refresh.
                if (page != null) {
                    if (page.equals("dayview")) {
                        DayViewFragment dayViewFragment = new DayViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("day", day);
                        dayViewFragment.setArguments(bundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, dayViewFragment);
                        ft.commit();
                    } else if (page.equals("subject")) {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new SubjectFragment());
                        ft.commit();
                    } else if (page.equals("weekview")) {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new WeekViewFragment());
                        ft.commit();
                    }
                }

            }
        });


        return view;
    }

    /**
     * Forwards a Uri to the listener only when one is set; with mListener null the call is
     * ignored.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only defers to the superclass; it does not look up a listener from the context, so mListener
     * stays as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Dropping the listener reference on detach means onButtonPressed becomes a no-op once the
     * fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Contract for a host that wants Uri events from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fills the form from the subject whose return id is sID, and records the ids of its period
     * rows in the per-day preference files. getSubjectBasedOnReturnID must find a row, because the
     * result is used without a null check. Its detail rows are then fetched by the subject's local
     * id, not by sID.
     */
    public void subjectDetails(int sID) {

        List<SubjectDays> subList = new ArrayList<>();

        InsertSubjectPojo insertSubjectPojo = new InsertSubjectPojo();

        insertSubjectPojo = database
                .getSubjectDao()
                .getSubjectBasedOnReturnID(sID);

        List<InsertSubjectDetailsPojo> insertSubjectDetailsPojoList = database
                .getSubjectDao()
                .getSubjectDetails(insertSubjectPojo.getId());

        editSubjectList = new ArrayList<EditSubPojo>();

        // Title and teacher go straight into the inputs, so validation() later reads these values
        // unless the user changes them.
        esubtitle.setText(insertSubjectPojo.getSubjectTitle());

        eteacher.setText(insertSubjectPojo.getTeacherName());

        // A non-empty stored colour is shown and kept. An empty one keeps the swatch's current
        // colour, which is the random palette pick, and stores it as a string. The colour code
        // must not be null, since isEmpty() is called on it.
        if (!insertSubjectPojo.getSubjectColorCode().isEmpty()) {
            choosecolor_view.setBackgroundColor(Color
                    .parseColor(insertSubjectPojo
                            .getSubjectColorCode()));
            subjectColor = insertSubjectPojo.getSubjectColorCode();

        } else {
            // The swatch background is a ColorDrawable because setBackgroundColor was used on it.
            // %06X is only a minimum width, and Java formats a negative int in two's complement.
            // An opaque colour such as 0xFFFFE6E6 therefore becomes "#FFFFE6E6", with alpha first,
            // which Color.parseColor accepts.
            int color = ((ColorDrawable) choosecolor_view.getBackground()).getColor();
            subjectColor = String.format("#%06X", color);
        }


        // One pass per stored period row. Each pass overwrites "p_id" in the "SDID" file, so after
        // the loop it holds the id of the last row in the list.
        for (int i = 0; i < insertSubjectDetailsPojoList.size(); i++) {

            String days = insertSubjectDetailsPojoList.get(i).getDay();

            SharedPreferences sharedPreferences =
                    getActivity().getSharedPreferences(
                            "SDID", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
            editor.commit();

            // Writes the subject's local id and the row id into the file named after the row's
            // day. Two Monday rows with ids 4 and 9, in that order, leave Monday's "p_id" at 9. A
            // day string matching none of the seven names is only recorded in "SDID".
            if (days.equals("Monday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Monday", 0);

                SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                editor1.putInt("s_id", insertSubjectPojo.getId());
                editor1.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                editor1.commit();


            } else if (days.equals("Tuesday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Tuesday", 0);
                SharedPreferences.Editor tues = sharedPreferences2.edit();
                tues.putInt("s_id", insertSubjectPojo.getId());
                tues.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                tues.commit();


            } else if (days.equals("Wednesday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Wednesday", 0);
                SharedPreferences.Editor wed = sharedPreferences2.edit();
                wed.putInt("s_id", insertSubjectPojo.getId());
                wed.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                wed.commit();


            } else if (days.equals("Thursday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Thursday", 0);
                SharedPreferences.Editor thurs = sharedPreferences2.edit();
                thurs.putInt("s_id", insertSubjectPojo.getId());
                thurs.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                thurs.commit();


            } else if (days.equals("Friday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Friday", 0);
                SharedPreferences.Editor friday = sharedPreferences2.edit();
                friday.putInt("s_id", insertSubjectPojo.getId());
                friday.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());

                friday.commit();


            } else if (days.equals("Saturday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Saturday", 0);
                SharedPreferences.Editor sat = sharedPreferences2.edit();
                sat.putInt("s_id", insertSubjectPojo.getId());
                sat.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                sat.commit();


            } else if (days.equals("Sunday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Sunday", 0);

                SharedPreferences.Editor sun = sharedPreferences2.edit();
                sun.putInt("s_id", insertSubjectPojo.getId());
                sun.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());

                sun.commit();

            }

        }

    }


    /**
     * Same as subjectDetails, except the subject is found by its local row id through getSubject.
     * It is chosen when the caller has no return id, and it likewise assumes the row exists.
     */
    public void subjectDetailsFromLocal(int subjectid) {


        List<SubjectDays> subList = new ArrayList<>();

        InsertSubjectPojo insertSubjectPojo = new InsertSubjectPojo();

        // getSubject must return a row here; the local id it gives back is then used to fetch the
        // period rows, the same way subjectDetails does.
        insertSubjectPojo = database
                .getSubjectDao()
                .getSubject(subjectid);

        List<InsertSubjectDetailsPojo> insertSubjectDetailsPojoList = database
                .getSubjectDao()
                .getSubjectDetails(insertSubjectPojo.getId());

        editSubjectList = new ArrayList<EditSubPojo>();

        esubtitle.setText(insertSubjectPojo.getSubjectTitle());

        eteacher.setText(insertSubjectPojo.getTeacherName());

        if (!insertSubjectPojo.getSubjectColorCode().isEmpty()) {
            choosecolor_view.setBackgroundColor(Color
                    .parseColor(insertSubjectPojo
                            .getSubjectColorCode()));
            subjectColor = insertSubjectPojo.getSubjectColorCode();

        } else {
            // Same fallback as subjectDetails: with no stored colour, the current swatch colour is
            // formatted with alpha, as in "#FFFFE6E6", and becomes subjectColor.
            int color = ((ColorDrawable) choosecolor_view.getBackground()).getColor();
            subjectColor = String.format("#%06X", color);
        }


        // The same per-day preference bookkeeping as subjectDetails, keyed by day name, with later
        // rows for a day overwriting earlier ones.
        for (int i = 0; i < insertSubjectDetailsPojoList.size(); i++) {

            String days = insertSubjectDetailsPojoList.get(i).getDay();

            SharedPreferences sharedPreferences =
                    getActivity().getSharedPreferences(
                            "SDID", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
            editor.commit();

            if (days.equals("Monday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Monday", 0);

                SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                editor1.putInt("s_id", insertSubjectPojo.getId());
                editor1.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                editor1.commit();


            } else if (days.equals("Tuesday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Tuesday", 0);
                SharedPreferences.Editor tues = sharedPreferences2.edit();
                tues.putInt("s_id", insertSubjectPojo.getId());
                tues.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                tues.commit();


            } else if (days.equals("Wednesday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Wednesday", 0);
                SharedPreferences.Editor wed = sharedPreferences2.edit();
                wed.putInt("s_id", insertSubjectPojo.getId());
                wed.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                wed.commit();


            } else if (days.equals("Thursday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Thursday", 0);
                SharedPreferences.Editor thurs = sharedPreferences2.edit();
                thurs.putInt("s_id", insertSubjectPojo.getId());
                thurs.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                thurs.commit();


            } else if (days.equals("Friday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Friday", 0);
                SharedPreferences.Editor friday = sharedPreferences2.edit();
                friday.putInt("s_id", insertSubjectPojo.getId());
                friday.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());

                friday.commit();


            } else if (days.equals("Saturday")) {
                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Saturday", 0);
                SharedPreferences.Editor sat = sharedPreferences2.edit();
                sat.putInt("s_id", insertSubjectPojo.getId());
                sat.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());
                sat.commit();


            } else if (days.equals("Sunday")) {

                SharedPreferences sharedPreferences2 =
                        getActivity().getSharedPreferences(
                                "Sunday", 0);

                SharedPreferences.Editor sun = sharedPreferences2.edit();
                sun.putInt("s_id", insertSubjectPojo.getId());
                sun.putInt("p_id", insertSubjectDetailsPojoList.get(i).getId());

                sun.commit();

            }

        }

    }

    /**
     * Adds the shared side menu, which includes the action_save item that onOptionsItemSelected
     * maps to validation().
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sidemenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Hides the settings entry of the shared menu while this form is shown. The menu resource must
     * contain action_settings, since findItem's result is used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem settings = menu.findItem(R.id.action_settings);
        settings.setVisible(false);
    }

    /**
     * Save runs validation(), which may show an error on the title instead of saving, and returns
     * true to mark the item handled. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                validation();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Creates one day tab per entry of Localdays, in Localdays order, through the child fragment
     * manager so the tabs are nested in this fragment. It must run after fullList, sTimeList and
     * TimeList are filled, because their references go into the arguments.
     */
    private void setupViewPager(ViewPager viewPager) {

        Log.d(TAG, " Full List " + fullList.size());

        Adapter adapter = new Adapter(getChildFragmentManager());
        // A single Bundle is shared by every day tab, so all tabs receive the same three list
        // references: periods, start times and end times.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("periodsList", fullList);
        bundle.putStringArrayList("fromList", sTimeList);
        bundle.putStringArrayList("toList", TimeList);

        // Each Localdays entry is a three-letter day name that matches exactly one check, so each
        // day yields one tab titled with that name. An empty Localdays leaves the adapter with no
        // pages.
        for (String day : Localdays) {
            if (day.contains("Mon")) {
                Monday monday = new Monday();
                monday.setArguments(bundle);
                adapter.addFragment(monday, "Mon");
            }

            if (day.contains("Tue")) {
                Tuesday tuesday = new Tuesday();
                tuesday.setArguments(bundle);
                adapter.addFragment(tuesday, "Tue");
            }

            if (day.contains("Wed")) {
                Wednesday wednesday = new Wednesday();
                wednesday.setArguments(bundle);
                adapter.addFragment(wednesday, "Wed");
            }

            if (day.contains("Thu")) {
                Thursday thursday = new Thursday();
                thursday.setArguments(bundle);
                adapter.addFragment(thursday, "Thu");
            }


            if (day.contains("Fri")) {
                Friday friday = new Friday();
                friday.setArguments(bundle);
                adapter.addFragment(friday, "Fri");
            }

            if (day.contains("Sat")) {
                Saturday saturday = new Saturday();
                saturday.setArguments(bundle);
                adapter.addFragment(saturday, "Sat");
            }

            if (day.contains("Sun")) {
                Sunday sunday = new Sunday();
                sunday.setArguments(bundle);
                adapter.addFragment(sunday, "Sun");
            }

        }

        // Setting the adapter after all tabs are added matters: FragmentPagerAdapter reads
        // getCount when attached, and the list is not changed afterwards.
        viewPager.setAdapter(adapter);
    }


    /**
     * Fills the fixed palette of 35 colour strings, in the order given, that the random starting
     * colour is drawn from. Every entry is a #RRGGBB string, so Color.parseColor accepts each one.
     */
    public void pickColors() {

        colorsString = new ArrayList<>();
        colorsString.add("#ffe6e6");
        colorsString.add("#ccffee");
        colorsString.add("#ffffe6");
        colorsString.add("#e6faff");
        colorsString.add("#ffe6ee");
        colorsString.add("#ffe6cc");
        colorsString.add("#ffffff");
        colorsString.add("#ffb3b3");
        colorsString.add("#99ffdd");
        colorsString.add("#ffffb3");
        colorsString.add("#b3f0ff");
        colorsString.add("#ffb3cc");
        colorsString.add("#ffbf80");
        colorsString.add("#e6e6e6");
        colorsString.add("#ff6666");
        colorsString.add("#1affb2");
        colorsString.add("#ffff66");
        colorsString.add("#4ddbff");
        colorsString.add("#ff4d88");
        colorsString.add("#ff8c1a");
        colorsString.add("#bfbfbf");
        colorsString.add("#ff0000");
        colorsString.add("#00e699");
        colorsString.add("#ffff33");
        colorsString.add("#00ccff");
        colorsString.add("#ff1a66");
        colorsString.add("#cc6600");
        colorsString.add("#666666");
        colorsString.add("#990000");
        colorsString.add("#006644");
        colorsString.add("#cccc00");
        colorsString.add("#007a99");
        colorsString.add("#b3003b");
        colorsString.add("#994d00");
        colorsString.add("#000000");

    }

    /**
     * Gathers the periods chosen on each day tab and saves the subject. For every weekday it reads
     * the preference file of that name. The string set "positions_count" lists the stored
     * positions, and for each position i the keys "room_i", "startTime_i", "endTime_i" and
     * "periods_i" (plus "pid_i" for an existing row id) fill one SubjectDays. Then the title is
     * checked and updateBackend picks add or edit. A day with no set yields an empty list.
     */
    public void validation() {

        Log.d(TAG, " Validation() ");

        SharedPreferences sharedPreferences = getActivity()
                .getSharedPreferences("Monday", Context.MODE_PRIVATE);
        // The cast to HashSet assumes getStringSet returns a HashSet; any other Set type would
        // throw ClassCastException. Set iteration order is not defined, so list order need not
        // follow position order.
        HashSet<String> positionCount = (HashSet<String>) sharedPreferences.getStringSet("positions_count", null);
        SubjectDays subjectDays;

        listOfSubjects = new ArrayList<>();

        if (positionCount != null) {
            Log.d(TAG, "Monday()");
            for (String i : positionCount) {
                subjectDays = new SubjectDays();

                subjectDays.setRoom(sharedPreferences.getString("room_" + i, null));

                subjectDays.setEndTime(sharedPreferences
                        .getString("endTime_" + i, null));


                subjectDays
                        .setStartTime(sharedPreferences
                                .getString("startTime_" + i, null));


                subjectDays.setPeriods(sharedPreferences
                        .getString("periods_" + i, null));

                // A missing "pid_" key reads as 0, which editSubjects treats as a period row that
                // does not exist yet and must be inserted.
                subjectDays
                        .setP_id(sharedPreferences
                                .getInt("pid_" + i, 0));

                // This reads the single key "position" with no index suffix, so every entry of the
                // day gets the same value.
                subjectDays
                        .setPositions(sharedPreferences
                                .getInt("position", 0));

                // Monday entries also carry "periods_sec_" and "periods_prev_" values, which
                // addSubjects stores as the row's period sec and previous period.
                subjectDays.setPeriodSec(sharedPreferences.getString("periods_sec_"+i,null));

                subjectDays.setPeriodprev(sharedPreferences.getString("periods_prev_"+i,null));


                subjectDays.setDays("Monday");


                listOfSubjects.add(subjectDays);
            }


        }

        // The Tuesday to Sunday blocks repeat Monday's reading against their own preference files
        // and tag each entry with that day's full name, which becomes the row's day.
        SharedPreferences sharedPreferences1 = getActivity()
                .getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
        HashSet<String> positionCount1 = (HashSet<String>) sharedPreferences1.getStringSet("positions_count", null);
        SubjectDays subjectDays1;

        listOfSubjectsTuesday = new ArrayList<>();

        if (positionCount1 != null) {
            Log.d(TAG, "Tuesday()");
            for (String i : positionCount1) {
                subjectDays1 = new SubjectDays();

                subjectDays1.setRoom(sharedPreferences1.getString("room_" + i, null));

                subjectDays1.setEndTime(sharedPreferences1
                        .getString("endTime_" + i, null));


                subjectDays1
                        .setStartTime(sharedPreferences1
                                .getString("startTime_" + i, null));


                subjectDays1.setPeriods(sharedPreferences1
                        .getString("periods_" + i, null));

                subjectDays1
                        .setP_id(sharedPreferences1
                                .getInt("pid_" + i, 0));

                subjectDays1
                        .setPositions(sharedPreferences1
                                .getInt("position", 0));

                subjectDays1.setDays("Tuesday");


                listOfSubjectsTuesday.add(subjectDays1);
            }


        }

        SharedPreferences sharedPreferences2 = getActivity()
                .getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
        HashSet<String> positionCount2 = (HashSet<String>) sharedPreferences2.getStringSet("positions_count", null);
        SubjectDays subjectDays2;

        listOfSubjectsWed = new ArrayList<>();

        if (positionCount2 != null) {
            Log.d(TAG, "Wednesday");
            for (String i : positionCount2) {
                subjectDays2 = new SubjectDays();

                subjectDays2.setRoom(sharedPreferences2.getString("room_" + i, null));

                subjectDays2.setEndTime(sharedPreferences2
                        .getString("endTime_" + i, null));


                subjectDays2
                        .setStartTime(sharedPreferences2
                                .getString("startTime_" + i, null));


                subjectDays2.setPeriods(sharedPreferences2
                        .getString("periods_" + i, null));

                subjectDays2
                        .setP_id(sharedPreferences2
                                .getInt("pid_" + i, 0));

                subjectDays2
                        .setPositions(sharedPreferences2
                                .getInt("position", 0));

                subjectDays2.setDays("Wednesday");


                listOfSubjectsWed.add(subjectDays2);
            }


        }

        SharedPreferences sharedPreferences3 = getActivity()
                .getSharedPreferences("Thursday", Context.MODE_PRIVATE);
        HashSet<String> positionCount3 = (HashSet<String>) sharedPreferences3.getStringSet("positions_count", null);
        SubjectDays subjectDays3;

        listOfSubjectsThur = new ArrayList<>();

        if (positionCount3 != null) {
            Log.d(TAG, "Thursday");
            for (String i : positionCount3) {
                subjectDays3 = new SubjectDays();

                subjectDays3.setRoom(sharedPreferences3.getString("room_" + i, null));

                subjectDays3.setEndTime(sharedPreferences3
                        .getString("endTime_" + i, null));


                subjectDays3
                        .setStartTime(sharedPreferences3
                                .getString("startTime_" + i, null));


                subjectDays3.setPeriods(sharedPreferences3
                        .getString("periods_" + i, null));

                subjectDays3
                        .setP_id(sharedPreferences3
                                .getInt("pid_" + i, 0));

                subjectDays3
                        .setPositions(sharedPreferences3
                                .getInt("position", 0));

                subjectDays3.setDays("Thursday");


                listOfSubjectsThur.add(subjectDays3);
            }


        }

        SharedPreferences sharedPreferences4 = getActivity()
                .getSharedPreferences("Friday", Context.MODE_PRIVATE);
        HashSet<String> positionCount4 = (HashSet<String>) sharedPreferences4.getStringSet("positions_count", null);
        SubjectDays subjectDays4;

        listOfSubjectsFri = new ArrayList<>();

        if (positionCount4 != null) {
            Log.d(TAG, "Friday");
            for (String i : positionCount4) {
                subjectDays4 = new SubjectDays();

                subjectDays4.setRoom(sharedPreferences4.getString("room_" + i, null));

                subjectDays4.setEndTime(sharedPreferences4
                        .getString("endTime_" + i, null));


                subjectDays4
                        .setStartTime(sharedPreferences4
                                .getString("startTime_" + i, null));


                subjectDays4.setPeriods(sharedPreferences4
                        .getString("periods_" + i, null));

                subjectDays4
                        .setP_id(sharedPreferences4
                                .getInt("pid_" + i, 0));

                subjectDays4
                        .setPositions(sharedPreferences4
                                .getInt("position", 0));

                subjectDays4.setDays("Friday");


                listOfSubjectsFri.add(subjectDays4);
            }


        }


        SharedPreferences sharedPreferences5 = getActivity()
                .getSharedPreferences("Saturday", Context.MODE_PRIVATE);
        HashSet<String> positionCount5 = (HashSet<String>) sharedPreferences5.getStringSet("positions_count", null);
        SubjectDays subjectDays5;

        listOfSubjectsSat = new ArrayList<>();

        if (positionCount5 != null) {
            Log.d(TAG, "Saturday");
            for (String i : positionCount5) {
                subjectDays5 = new SubjectDays();

                subjectDays5.setRoom(sharedPreferences5.getString("room_" + i, null));

                subjectDays5.setEndTime(sharedPreferences5
                        .getString("endTime_" + i, null));


                subjectDays5
                        .setStartTime(sharedPreferences5
                                .getString("startTime_" + i, null));


                subjectDays5.setPeriods(sharedPreferences5
                        .getString("periods_" + i, null));

                subjectDays5
                        .setP_id(sharedPreferences5
                                .getInt("pid_" + i, 0));

                subjectDays5
                        .setPositions(sharedPreferences5
                                .getInt("position", 0));

                subjectDays5.setDays("Saturday");


                listOfSubjectsSat.add(subjectDays5);
            }


        }


        SharedPreferences sharedPreferences6 = getActivity()
                .getSharedPreferences("Sunday", Context.MODE_PRIVATE);
        HashSet<String> positionCount6 = (HashSet<String>) sharedPreferences6.getStringSet("positions_count", null);
        SubjectDays subjectDays6;

        listOfSubjectsSun = new ArrayList<>();

        if (positionCount6 != null) {
            Log.d(TAG, "Sunday");
            for (String i : positionCount6) {
                subjectDays6 = new SubjectDays();

                subjectDays6.setRoom(sharedPreferences6.getString("room_" + i, null));

                subjectDays6.setEndTime(sharedPreferences6
                        .getString("endTime_" + i, null));


                subjectDays6
                        .setStartTime(sharedPreferences6
                                .getString("startTime_" + i, null));


                subjectDays6.setPeriods(sharedPreferences6
                        .getString("periods_" + i, null));

                subjectDays6
                        .setP_id(sharedPreferences6
                                .getInt("pid_" + i, 0));

                subjectDays6
                        .setPositions(sharedPreferences6
                                .getInt("position", 0));

                subjectDays6.setDays("Sunday");


                listOfSubjectsSun.add(subjectDays6);
            }


        }

        // An empty title stops the save: the field shows an error and takes focus, and nothing is
        // written. The per-day lists built above are still kept in the fields.
        if (esubtitle.getText().toString().isEmpty()) {
            esubtitle.setError(" Enter subject Name");
            esubtitle.requestFocus();
        } else {
            Log.d(TAG, "Console " + updateBackend);
            // Edit with subjectID 0 first resolves the server id from the local row's return
            // subject id. That needs getSubject(localSubjectID) to find a row; otherwise the call
            // on its result throws.
            if (updateBackend != null) {
                if (updateBackend.equals("addsubject")) {
                    Log.d(TAG, "addsubject");
                    addSubjects();
                } else if (updateBackend.equals("edit")) {

                    if (subjectID != 0) {

                        Log.d(TAG, " Call before Edit subject " + localSubjectID);

                        editSubjects();
                    } else {
                        subjectID = database.getSubjectDao().getSubject(localSubjectID).getReturnSubjectID();
                        Log.d(TAG, " Get FromLocalDB" + subjectID);

                        Log.d(TAG, " Call before Edit subject " + localSubjectID);

                        editSubjects();
                    }

                }
            }

        }

    }


    /**
     * Inserts the subject row, then one period row per chosen period on each day, tagged with the
     * new subject's id. It then starts SubjectService with task "add" and all seven day lists,
     * shows a toast, and replaces this screen according to page. Nothing is written for a day
     * whose list is empty.
     */
    private void addSubjects() {
        InsertSubjectPojo insertSubjectPojo = new InsertSubjectPojo();

        // The user id is set on the subject only when known; otherwise the field keeps whatever
        // default the class gives it.
        if (userID != 0) {
            insertSubjectPojo.setUserId(userID);
        }

        insertSubjectPojo.setTimeTableId(timetableID);
        insertSubjectPojo.setSubjectTitle(esubtitle.getText().toString());
        insertSubjectPojo.setTeacherName(eteacher.getText().toString());
        // subjectColor is normally set from the palette in onCreateView; the fixed "#dcdcdc"
        // applies only if it is still null.
        if (subjectColor != null) {
            insertSubjectPojo.setSubjectColorCode(subjectColor);
        } else {
            insertSubjectPojo.setSubjectColorCode("#dcdcdc");
        }

        // insertId is only logged. The next step reads the subject id through getSubjectLastRowID,
        // and that value becomes the subject id of every period row.
        long insertId = database
                .getSubjectDao()
                .insertOnlySingleValue(insertSubjectPojo);

        Log.d(TAG, " insert Subject Successfully " + insertId);

        int subject_ID = database.getSubjectDao().getSubjectLastRowID();

        Log.d(TAG, " NEW Subject ID " + subject_ID);

        // One detail object is reused for every insert on every day; each iteration overwrites its
        // fields before insertSubjectDetails is called, so the values come from that iteration's
        // SubjectDays.
        InsertSubjectDetailsPojo subjectDetailsPojo = new InsertSubjectDetailsPojo();

        // Each chosen Monday period becomes one row copying day, period label, start, end and room
        // from the preferences, plus the current title, teacher and colour from the form.
        if (listOfSubjects.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjects) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);
                subjectDetailsPojo.setPeroidSec(subjectDays.getPeriodSec());
                subjectDetailsPojo.setPeriodPrev(subjectDays.getPeriodprev());


                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Monday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero");
        }

        // Tuesday to Sunday follow the same pattern as Monday, each writing one row per chosen
        // period with that day's name.
        if (listOfSubjectsTuesday.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsTuesday) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero tuesday");
        }

        if (listOfSubjectsWed.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsWed) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Wednesday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero wed");
        }

        if (listOfSubjectsThur.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsThur) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Thursday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero thurs");
        }


        if (listOfSubjectsFri.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsFri) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Friday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero fri");
        }

        if (listOfSubjectsSat.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsSat) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Saturday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of sbjects size zero sat");
        }

        if (listOfSubjectsSun.size() > 0) {
            for (SubjectDays subjectDays : listOfSubjectsSun) {

                subjectDetailsPojo.setSubjectID(subject_ID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());


                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                long detailsId = database
                        .getSubjectDao()
                        .insertSubjectDetails(subjectDetailsPojo);
                Log.d(TAG, " insert SubjectDetails Sunday Successfully " + detailsId);
            }
        } else {
            Log.d(TAG, "List of subjects size zero sun");
        }

        // The service gets the unsaved subject object, the subject id read above and the seven day
        // lists. The lists are cast to Serializable, so each must be a serializable List
        // (ArrayList here, created in validation) holding serializable elements.
        Intent mIntent = new Intent(getActivity(), SubjectService.class);
        mIntent.putExtra("parcel_data", insertSubjectPojo);
        mIntent.putExtra("monday", (Serializable) listOfSubjects);
        mIntent.putExtra("tuesday", (Serializable) listOfSubjectsTuesday);
        mIntent.putExtra("wednesday", (Serializable) listOfSubjectsWed);
        mIntent.putExtra("thursday", (Serializable) listOfSubjectsThur);
        mIntent.putExtra("friday", (Serializable) listOfSubjectsFri);
        mIntent.putExtra("saturday", (Serializable) listOfSubjectsSat);
        mIntent.putExtra("sunday", (Serializable) listOfSubjectsSun);
        mIntent.putExtra("subject_id", subject_ID);
        mIntent.putExtra("task", "add");
        getActivity().startService(mIntent);

        Toast.makeText(getContext(), "Subject Added Successfully", Toast.LENGTH_LONG).show();

        // page is dereferenced here, so it must be non-null when saving. "dayview" reopens the day
        // view on the same weekday, "weekview" and "subject" open those screens, and any other
        // value goes to the home page.
        if (page.equals("dayview")) {
            DayViewFragment dayViewFragment = new DayViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("day", day);
            dayViewFragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, dayViewFragment);
            ft.commit();
        } else if (page.equals("weekview")) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new WeekViewFragment());
            ft.commit();
        } else if (page.equals("subject")) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new SubjectFragment());
            ft.commit();
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new HomePageFragment());
            ft.commit();
        }

    }

    /**
     * Updates an existing subject in place and brings its period rows in line with the day tabs.
     * It rewrites the subject row under localSubjectID, renames linked events, then walks each
     * non-empty day list. For each period, an id of 0 means insert; an id found among that day's
     * stored rows means update; any other non-zero id means delete that row. Finally it notifies
     * SubjectService with task "edit" and navigates like addSubjects.
     */
    private void editSubjects() {
        Log.d(TAG, "editSubjects()");

        rem_periods = new ArrayList<>();

        // The subject row is rebuilt from the form rather than loaded. Its id is localSubjectID,
        // which updateSubject uses to choose the row to overwrite, and its return id is subjectID.
        final InsertSubjectPojo insertSubjectPojo = new InsertSubjectPojo();
        insertSubjectPojo.setId(localSubjectID);

        insertSubjectPojo.setSubjectID(localSubjectID);
        insertSubjectPojo.setReturnSubjectID(subjectID);

        if (userID != 0) {
            insertSubjectPojo.setUserId(userID);
        }
        insertSubjectPojo.setTimeTableId(timetableID);
        insertSubjectPojo.setSubjectTitle(esubtitle.getText().toString());
        insertSubjectPojo.setTeacherName(eteacher.getText().toString());
        insertSubjectPojo.setSubjectColorCode(subjectColor);

        int nr = database
                .getSubjectDao()
                .updateSubject(insertSubjectPojo);

        Log.d(TAG, " Update Subject Successfully " + nr);

        Log.d(TAG, " Return Subject ID is " + subjectID);

        // A subject opened only by local id reaches here with subjectID 0, so the server id is
        // read from the stored row before events are matched on it.
        if (subjectID == 0) {
            subjectID = database.getSubjectDao().getSubject(localSubjectID)
                    .getReturnSubjectID();
            Log.d(TAG, " Get FromLocalDB" + subjectID);
        }

        // Events linked to the subject's server id get the current title through
        // updateSubejctsForAllEvents, once per event id. With no linked events the loop does not
        // run.
        List<EventsPojo> eventsPojoList = database
                .getEventsDao()
                .getEventsBasedOnSubjectID(subjectID);

        Log.d(TAG, "ListEventsPojo Size " + eventsPojoList.size());

        if (eventsPojoList.size() > 0) {
            for (EventsPojo e : eventsPojoList) {

                int event = database
                        .getEventsDao()
                        .updateSubejctsForAllEvents(esubtitle.getText().toString(),
                                e.getId());

                Log.d(TAG, " Event  Subject Updated Successfully " + event);

            }
        }


        // One detail object is shared by all days. Setting its id from p_id on each entry makes
        // the insert, update or delete act on the right row.
        InsertSubjectDetailsPojo subjectDetailsPojo =
                new InsertSubjectDetailsPojo();
        int nr1;

        // Days with an empty list are skipped, so their stored rows for this subject are neither
        // updated nor deleted.
        if (listOfSubjects.size() > 0) {

            // rem_periods collects the ids of the rows already stored for this subject, day and
            // timetable. It is the lookup that decides update versus delete below.
            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Monday", timetableID);

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjects) {
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Monday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());

                Log.d(TAG, "Monday PID " + subjectDays.getP_id());

                // A p_id of 0 marks a period with no stored row yet, so it is inserted with the
                // shared object's current fields.
                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Monday " + insertId);

                } else {

                    // A stored id is updated with the current form values; a non-zero id not in
                    // the stored list is deleted by id. For example, with stored ids 5 and 8, p_id
                    // 5 updates row 5 and p_id 11 deletes row 11.
                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Monday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Monday Successfully ");

                    }


                }

            }
        }

        // Tuesday runs the same insert, update or delete pass against Tuesday's stored rows, which
        // are added to rem_periods.
        if (listOfSubjectsTuesday.size() > 0) {

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Tuesday", timetableID);

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsTuesday) {
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Tuesday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());
                Log.d(TAG, "Tuesday PID " + subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Tuesday " + insertId);


                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Tuesday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Tuesday Successfully ");

                    }


                }

            }
        }

        // From Wednesday on, rem_periods is cleared before the day's stored ids are loaded, so
        // each of these days checks only against its own rows.
        if (listOfSubjectsWed.size() > 0) {
            rem_periods = new ArrayList<>();

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Wednesday", timetableID);

            Log.d(TAG, " RemoveList Size " + monPeriods.size());

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsWed) {
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setReturnSubjectID(subjectID);

                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Wednesday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());
                Log.d(TAG, "Wednesday PID " + subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Wednesday " + insertId);

                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Wednesday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Wednesday Successfully ");

                    }


                }

            }
        }

        if (listOfSubjectsThur.size() > 0) {
            rem_periods = new ArrayList<>();

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Thursday", timetableID);

            Log.d(TAG, " RemoveList Size " + monPeriods.size());

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsThur) {
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Thursday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());
                Log.d(TAG, "Thursday PID " + subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Thursday " + insertId);


                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Thursday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Thursday Successfully ");

                    }


                }

            }
        }

        if (listOfSubjectsFri.size() > 0) {
            rem_periods = new ArrayList<>();

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Friday", timetableID);

            Log.d(TAG, " RemoveList Size " + monPeriods.size());

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsFri) {
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Friday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());
                Log.d(TAG, "Friday PID " + subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Friday " + insertId);


                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Friday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Friday Successfully ");

                    }


                }

            }
        }

        if (listOfSubjectsSat.size() > 0) {
            rem_periods = new ArrayList<>();

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Saturday", timetableID);

            Log.d(TAG, " RemoveList Size " + monPeriods.size());

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsSat) {
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert Data Base " + insertId);


                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Saturday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Saturday Successfully ");

                    }

                }

            }
        }

        if (listOfSubjectsSun.size() > 0) {
            rem_periods = new ArrayList<>();

            List<InsertSubjectDetailsPojo> monPeriods =
                    database
                            .getSubjectDao()
                            .getSubjectDayDetails(localSubjectID, "Sunday", timetableID);

            Log.d(TAG, " RemoveList Size " + monPeriods.size());

            for (InsertSubjectDetailsPojo i : monPeriods) {
                rem_periods.add(i.getId());
            }

            for (SubjectDays subjectDays : listOfSubjectsSun) {
                subjectDetailsPojo.setSubjectID(localSubjectID);
                subjectDetailsPojo.setReturnSubjectID(subjectID);
                subjectDetailsPojo.setUserId(userID);
                subjectDetailsPojo.setTimetableID(timetableID);
                subjectDetailsPojo.setDay(subjectDays.getDays());
                subjectDetailsPojo.setPeriod(subjectDays.getPeriods());
                subjectDetailsPojo.setFrom(subjectDays.getStartTime());
                subjectDetailsPojo.setTo(subjectDays.getEndTime());
                subjectDetailsPojo.setRoom(subjectDays.getRoom());
                subjectDetailsPojo.setId(subjectDays.getP_id());
                subjectDetailsPojo.setPosition(subjectDays.getPositions());
                subjectDetailsPojo.setSubjectTitle(esubtitle.getText().toString());
                subjectDetailsPojo.setTeacher_name(eteacher.getText().toString());
                subjectDetailsPojo.setSubject_color(subjectColor);

                Log.d(TAG, "Sunday Subject Color " + subjectColor);

                new_periodsIDs.add(subjectDays.getP_id());
                Log.d(TAG, "Sunday PID " + subjectDays.getP_id());

                if (subjectDays.getP_id() == 0) {
                    // insert into database

                    long insertId = database
                            .getSubjectDao()
                            .insertSubjectDetails(subjectDetailsPojo);

                    Log.d(TAG, " Insert In DATABASE Sunday " + insertId);

                } else {

                    if (rem_periods.contains(subjectDays.getP_id())) {
                        //update
                        nr1 = database
                                .getSubjectDao()
                                .updateSubjectDetails(subjectDetailsPojo);

                        Log.d(TAG, "UpdateLayout Subject Sunday DEtails Successfully " + nr1);


                    } else {
                        //delete from the database
                        database
                                .getSubjectDao()
                                .deleteSubjectDetails(subjectDays.getP_id());

                        Log.d(TAG, "Delete SubjectDetails Sunday Successfully ");

                    }


                }

            }
        }

        // Same payload as in addSubjects, plus the local id and task "edit", so the service
        // receives both ids of the updated subject.
        Intent mIntent = new Intent(getActivity(), SubjectService.class);
        mIntent.putExtra("parcel_data", insertSubjectPojo);
        mIntent.putExtra("monday", (Serializable) listOfSubjects);
        mIntent.putExtra("tuesday", (Serializable) listOfSubjectsTuesday);
        mIntent.putExtra("wednesday", (Serializable) listOfSubjectsWed);
        mIntent.putExtra("thursday", (Serializable) listOfSubjectsThur);
        mIntent.putExtra("friday", (Serializable) listOfSubjectsFri);
        mIntent.putExtra("saturday", (Serializable) listOfSubjectsSat);
        mIntent.putExtra("sunday", (Serializable) listOfSubjectsSun);
        mIntent.putExtra("subject_id", subjectID);
        mIntent.putExtra("local_subject_id", localSubjectID);

        mIntent.putExtra("task", "edit");

        getActivity().startService(mIntent);

        Toast.makeText(getContext(), "Subject Updated Successfully", Toast.LENGTH_LONG).show();

        // page must be non-null here as well; navigation matches addSubjects, with the home page
        // as the fallback.
        if (page.equals("dayview")) {
            DayViewFragment dayViewFragment = new DayViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("day", day);
            dayViewFragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, dayViewFragment);
            ft.commit();
        } else if (page.equals("weekview")) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new WeekViewFragment());
            ft.commit();
        } else if (page.equals("subject")) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new SubjectFragment());
            ft.commit();
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new HomePageFragment());
            ft.commit();
        }

    }

    /**
     * Pager adapter backed by two parallel lists. The fragment at index i pairs with the title at
     * index i, and TabLayout shows that title on the tab. Pages must all be added before the
     * adapter is set on the pager.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the pre-built day fragment for the page. The pager asks only for positions below
         * getCount, so the index is always in range.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, which keeps page and title indexes aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Supplies the three-letter day name that setupWithViewPager shows as the tab text.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }

    /**
     * Each time the screen resumes, the root view is made focusable in touch mode and given focus,
     * so it receives key events. A key listener then routes the back key to the screen named by
     * page.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Catches the back press event
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is acted on; the press falls through to return
                // false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // handle back button
                        if (page != null) {
                            // Same targets as the toolbar arrow, but without the widget refresh.
                            // "dayview" passes the current day back.
                            if (page.equals("dayview")) {
                                DayViewFragment dayViewFragment = new DayViewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("day", day);
                                dayViewFragment.setArguments(bundle);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager()
                                        .beginTransaction();
                                ft.replace(R.id.main_container, dayViewFragment);
                                ft.commit();
                            } else if (page.equals("subject")) {
                                FragmentTransaction ft = getActivity().getSupportFragmentManager()
                                        .beginTransaction();
                                ft.replace(R.id.main_container, new SubjectFragment());
                                ft.commit();
                            } else if (page.equals("weekview")) {
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_container, new WeekViewFragment());
                                ft.commit();
                            }

                        }
                        // Returning true consumes the back release even when page is null or
                        // unmatched, in which case the key does nothing on this screen.
                        return true;
                    }

                }
                // Every other key, and the press of the back key, is left unhandled.
                return false;
            }
        });
    }


}
