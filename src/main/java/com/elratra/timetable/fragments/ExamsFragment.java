/*
 * Shows a month calendar for the signed-in user, with the chosen day's events (homework, exams,
 * reminders, holidays) and timetable classes, all read from the local Room database. onCreateView
 * picks the day, either from a "selectDate" argument or as today. It then marks the month's event
 * dots with getAllEventsBasedOnMonth, fills the class list with getClassForDay and fills the event
 * list through EventAdapter. Calendar taps and month scrolls repeat the same steps. The fields
 * selectedDateBack, listOfEventsPojo and listOfWeekViewTableLayout are shared state that each
 * refresh overwrites, and the empty-state layout is decided from both lists only after the class
 * lookup has run. Row actions change Room first, then start EventService with a task name, then
 * rebuild this fragment on the same day.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.ExamListPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.Events;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.elratra.timetable.pojo.exam;
import com.elratra.timetable.services.EventService;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.subjects.PublishSubject;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assumes MainActivity is the host, since it casts getActivity() to reach the toolbar and drawer
 * rows. Every screen change here replaces main_container without adding to the back stack. Back
 * navigation is therefore handled by hand, through the toolbar arrow and the key listener set in
 * onResume.
 */
public class ExamsFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView.Adapter adapter;
    /**
     * Row action sheet, built fresh on each three-dots tap; every action in it dismisses the sheet
     * before doing its work.
     */
    BottomSheetDialog Bottomdialog;
    /**
     * Spinner inside the dialog that showDialog builds; startAnim and stopAnim need showDialog to
     * have run first, since this stays null until then.
     */
    AVLoadingIndicatorView avi;
    SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    /**
     * Formats in the device's default locale with the full month name; the same text is the
     * toolbar title and the month key passed to getAllEventsBasedOnMonth.
     */
    SimpleDateFormat dateFormatForMonthYear = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Day/month/year text shown in the class and event header dates.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    SimpleDateFormat dateFormatUrl = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Gives the full English day name; getClassForDay uses it as the timetable lookup key.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    SimpleDateFormat sdfMonth = new SimpleDateFormat("MMMM");
    SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    /**
     * This long form is the key for the events table and the value passed between screens as
     * "selectDate". Stored event dates use the same pattern with US English names, as the forms
     * write them, whatever the device language.
     */
    SimpleDateFormat selectedDate = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    String monthselect = "January";
    SharedPreferences sharedpreferences;
    /**
     * Read from the MyPrefs key "userID", falling back to 0 when it is absent; every events query
     * in this class filters by it.
     */
    Integer user_id;
    /**
     * Re-read from the "timetable" preferences on each getClassForDay call; 0 means no timetable
     * is chosen, and the class views are then left as they were.
     */
    int timeTableID = 0;
    /**
     * Classes for the shown day. onCreateView and each getClassForDay call replace it with a new
     * list before anything reads it, so the size checks never see null.
     */
    ArrayList<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    /**
     * Timetable slots for one weekday, as last loaded by getClassForDay; each slot points to its
     * subject by id.
     */
    List<InsertSubjectDetailsPojo> table_layouts;
    /**
     * Written only by showFABMenu and closeFABMenu; the main button's click handler keeps its open
     * state in isOpen instead.
     */
    boolean isFABOpen = false;
    /**
     * Time captured when the view is created, used as "today" whenever no date argument is given.
     */
    Date d;
    String dayOfTheWeek;
    TextView eventCount, classCount, yourClass, yourEvent, classDate, eventDate, monthscrolled, textview_reminder, textview_exam, textView_homework, textView_holiday;
    TextView exams;
    LinearLayout bottomSheet;
    RecyclerView classRecylerView, eventRecylerView;
    CardView classesCardView, eventCardView;
    CompactCalendarView compactCalendarView;
    LinearLayout noEventsLayout;
    /**
     * Reused by getClassForDay to hold each looked-up subject in turn; it is null when a slot's
     * subject id has no row.
     */
    InsertSubjectPojo subjectpojo = new InsertSubjectPojo();
    /**
     * Events of the shown day, reloaded from Room by onCreateView, by each day click and by each
     * month scroll; the same list object is handed to EventAdapter.
     */
    List<EventsPojo> listOfEventsPojo;
    /**
     * Scratch calendar used only by addEvents, which resets it to the current date on each call.
     */
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    /**
     * onButtonPressed forwards to this only when it is set, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    private RecyclerView.LayoutManager clayoutManager;
    private RecyclerView.LayoutManager mlayoutManager;
    /**
     * Loaded once per view in onCreateView and reused on every toggle; the two rotate animations
     * turn the main button as the menu opens and closes.
     */
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    private FloatingActionButton fab_main, fab_reminder, fab_exam, fab_homework, fab_holiday;
    private RecyclerView recyclerView;
    private static final String TAG = "ExamFragment";
    /**
     * State of the floating menu: false means the four secondary buttons and their labels are
     * hidden and do not respond to clicks.
     */
    Boolean isOpen = false;
    /**
     * Static, so every instance of this fragment shares it; getAllEvents replaces it with a new
     * list at the start of each response it handles.
     */
    private static ArrayList<Events> eventsData;
    private List<exam> examList = new ArrayList<>();
    /**
     * Activity captured in onCreateView; the animations and homeworkUpdate's request queue and
     * toasts use it instead of calling getActivity() again.
     */
    Activity thisActivity;
    Dialog dialog;
    ClassAdapter adapterClass;
    EventAdapter adapterEvent;
    /**
     * The shown day in the long selectedDate pattern. It is passed as "selectDate" to the add and
     * edit screens and to rebuilt copies of this fragment, so they can come back to the same day.
     */
    String selectedDateBack = null;
    /**
     * A new instance is built in every onCreateView and closed in onDestroyView. Main-thread
     * queries are allowed, so each DAO call here runs synchronously on the UI thread.
     */
    AppDatabase database;
    /**
     * Font loaded from assets in onCreateView and applied to headers, list rows and bottom-sheet
     * labels.
     */
    Typeface poppins;
    private static ArrayList<ExamListPojo> mDataset2;

    /**
     * Registering for the options menu here makes the framework call onCreateOptionsMenu and
     * onPrepareOptionsMenu for this fragment.
     */
    public ExamsFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Stores both strings in the argument bundle, so they survive the fragment being recreated by
     * the framework.
     */
    public static ExamsFragment newInstance(String param1, String param2) {
        ExamsFragment fragment = new ExamsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the newInstance parameters out of the arguments; a fragment built with the plain
     * constructor has none and keeps both as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Builds the screen in a fixed order. It finds the views, opens Room, updates the host's
        // toolbar and drawer highlight, and sets up both lists. It then loads the chosen day,
        // wires the calendar and the floating buttons, and ends with the empty-state check.
        View view = inflater.inflate(R.layout.fragment_exams, container, false);
        // Typeface.createFromAsset reads the font file on each view creation; the result is shared
        // by all rows and dialogs through the poppins field.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        d = new Date();
        SharedPreferences.Editor editor;
        // commit() writes the "backbutton" preference synchronously before the screen goes on
        // building.
        editor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        editor.putString("backbutton", "NotesList");
        editor.commit();
        thisActivity = getActivity();
        eventCount = view.findViewById(R.id.event_count);
        classCount = view.findViewById(R.id.class_count);
        yourClass = view.findViewById(R.id.your_class);
        yourEvent = view.findViewById(R.id.your_event);
        classRecylerView = view.findViewById(R.id.class_listView);
        eventRecylerView = view.findViewById(R.id.event_listView);
        classDate = view.findViewById(R.id.class_date);
        eventDate = view.findViewById(R.id.event_date);
        classesCardView = view.findViewById(R.id.classesCardview);
        eventCardView = view.findViewById(R.id.eventCardView);
        compactCalendarView = view.findViewById(R.id.compactcalendar_view);
        noEventsLayout = view.findViewById(R.id.no_events_layout);

        listOfWeekViewTableLayout = new ArrayList<>();
        eventCount.setTypeface(poppins);
        classCount.setTypeface(poppins);
        yourEvent.setTypeface(poppins);
        yourClass.setTypeface(poppins);
        classDate.setTypeface(poppins);
        eventDate.setTypeface(poppins);

        // Room throws if a query runs on the main thread unless allowMainThreadQueries is set, and
        // every DAO call in this class runs on it.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow replaces this screen with HomePageFragment, the same
                // target as the hardware Back key handled in onResume.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.main_container, new HomePageFragment());
                transaction.commit();
            }
        });

        ((MainActivity) getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((MainActivity) getActivity()).exam_view.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).home_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).home_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).subject_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).notes_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).friend_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).request_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).help_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).terms_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).privacy_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).logout_view.setVisibility(View.GONE);

        // A LayoutManager cannot be shared between RecyclerViews, so the class list and the event
        // list each get their own vertical manager.
        clayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Fixed size tells the RecyclerView that changes to its adapter do not change its own
        // dimensions, so it skips a relayout of itself on each update.
        classRecylerView.setHasFixedSize(true);
        classRecylerView.setLayoutManager(clayoutManager);

        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        eventRecylerView.setHasFixedSize(true);
        eventRecylerView.setLayoutManager(mlayoutManager);

        // Event dots stay visible under the selected day, and the weekday header row is drawn
        // above the grid.
        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        compactCalendarView.setShouldDrawDaysHeader(true);

        // A missing userID gives 0, and queries then run for that id rather than failing.
        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        user_id = sharedpreferences.getInt("userID", 0);
        Log.d("Exam fragment", "Userid" + user_id);

        // The day comes from one of three cases. A "selectDate" argument in the long US pattern is
        // used when it is present. Arguments without that key, or no arguments at all, both fall
        // back to today. Each case sets the header dates and calendar position, marks the month,
        // loads classes and then loads events for that day.
        if (getArguments() != null) {
            selectedDateBack = getArguments().getString("selectDate");
            if (selectedDateBack != null) {
                Log.d(TAG, " Exam SelectedDate " + selectedDateBack);
                Date date = null;
                try {
                    // The text must match the pattern "EEEE, dd MMMM, yyyy" with English names, as
                    // selectedDate writes it; any other form makes parse throw ParseException,
                    // which is only printed.
                    date = selectedDate.parse(selectedDateBack);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dayOfTheWeek = sdf.format(date);
                // Moves the calendar to the month holding this date and selects the day.
                compactCalendarView.setCurrentDate(date);
                eventDate.setText(dateFormat.format(date));
                classDate.setText(dateFormat.format(date));
                // Dots for the whole month are added before the day's lists are filled; the month
                // key uses the device-locale month name.
                getAllEventsBasedOnMonth(dateFormatForMonthYear.format(date));
                getClassForDay(dayOfTheWeek);
                Log.d(TAG, " Select Date Back Not null " + dateFormatForMonthYear.format(date));
                // Looks the date up by its long text, so the key is re-formatted with selectedDate
                // to match stored event dates character for character.
                listOfEventsPojo = database.getEventsDao().getListOfEventsBasedOnDate(selectedDate.format(date), user_id);
                // With events, the card shows and the count is set. Without them, the card hides
                // and the empty layout is left for the final check, because classes may still fill
                // the screen.
                if (listOfEventsPojo.size() > 0) {
                    Log.d(TAG, " ListOFEvents Size " + listOfEventsPojo.size());
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    eventCount.setText("" + listOfEventsPojo.size());
                    eventCardView.setVisibility(View.VISIBLE);
                    noEventsLayout.setVisibility(View.GONE);
                } else {
                    // An adapter on the empty list is still set, so rows from a previously shown
                    // day do not linger.
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    adapterEvent.notifyDataSetChanged();
                    eventCardView.setVisibility(View.GONE);
                }
                Log.d(TAG, " Date " + date);
            } else if (selectedDateBack == null) {
                dayOfTheWeek = sdf.format(d);
                // Gives the add buttons a date even when none was passed in, so they always
                // receive the shown day.
                selectedDateBack = selectedDate.format(d);
                compactCalendarView.setCurrentDate(d);
                eventDate.setText(dateFormat.format(d));
                classDate.setText(dateFormat.format(d));
                getAllEventsBasedOnMonth(dateFormatForMonthYear.format(d));
                getClassForDay(dayOfTheWeek);
                Log.d(TAG, " Select Date Back null " + dateFormatForMonthYear.format(d));
                listOfEventsPojo = database.getEventsDao().getListOfEventsBasedOnDate(selectedDate.format(d), user_id);
                if (listOfEventsPojo.size() > 0) {
                    Log.d(TAG, " ListOFEvents inside get Size " + listOfEventsPojo.size());
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    eventCount.setText("" + listOfEventsPojo.size());
                    noEventsLayout.setVisibility(View.GONE);
                    eventCardView.setVisibility(View.VISIBLE);
                } else {
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    adapterEvent.notifyDataSetChanged();
                    eventCardView.setVisibility(View.GONE);
                }
            }
        } else if (selectedDateBack == null) {
            Log.d(TAG, " SelectedBack is null " + selectedDateBack);
            dayOfTheWeek = sdf.format(d);
            selectedDateBack = selectedDate.format(d);
            eventDate.setText(dateFormat.format(d));
            classDate.setText(dateFormat.format(d));
            compactCalendarView.setCurrentDate(d);
            getAllEventsBasedOnMonth(dateFormatForMonthYear.format(d));
            getClassForDay(dayOfTheWeek);
            listOfEventsPojo = database.getEventsDao().getListOfEventsBasedOnDate(selectedDate.format(d), user_id);
            if (listOfEventsPojo.size() > 0) {
                Log.d(TAG, " ListOFEvents selectedDateBack Size " + listOfEventsPojo.size());
                adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                eventRecylerView.setAdapter(adapterEvent);
                eventCount.setText("" + listOfEventsPojo.size());
                eventCardView.setVisibility(View.VISIBLE);
                noEventsLayout.setVisibility(View.GONE);
            } else {
                adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                eventRecylerView.setAdapter(adapterEvent);
                adapterEvent.notifyDataSetChanged();
                eventCardView.setVisibility(View.GONE);
            }
        }

        // Clicks and month scrolls redo the whole day refresh: toolbar title, the day's events,
        // the day's classes and selectedDateBack.
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // These are the calendar's own dot events for the day; they are only logged, and
                // the lists below come from Room.
                List<Event> events = compactCalendarView.getEvents(dateClicked);
                Log.d(TAG, "Day was clicked: " + dateClicked + " with events " + events);
                ((MainActivity) getActivity()).toolbar.setTitle(dateFormatForMonthYear.format(dateClicked));
                eventDate.setText(dateFormat.format(dateClicked));
                classDate.setText(dateFormat.format(dateClicked));
                // Updated before any button can be pressed, so the add and edit screens receive
                // the clicked day.
                selectedDateBack = selectedDate.format(dateClicked);
                listOfEventsPojo = database.getEventsDao().getListOfEventsBasedOnDate(selectedDate.format(dateClicked), user_id);
                if (listOfEventsPojo.size() > 0) {
                    Log.d(TAG, " ListOFEvents  compactCalendarView Size " + listOfEventsPojo.size());
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    eventCount.setText("" + listOfEventsPojo.size());
                    eventCardView.setVisibility(View.VISIBLE);
                    noEventsLayout.setVisibility(View.GONE);
                } else {
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    adapterEvent.notifyDataSetChanged();
                    eventCardView.setVisibility(View.GONE);
                }
                // Runs after the event list is set because it may show the classes card and hide
                // the empty layout, and the check below reads the list it rebuilds.
                getClassForDay(sdf.format(dateClicked));
                // The empty layout shows only when both the day's events and classes are empty.
                // With no timetable chosen, getClassForDay leaves the class list empty, so only
                // events count.
                if (listOfEventsPojo.size() > 0 || listOfWeekViewTableLayout.size() > 0) {

                } else {
                    noEventsLayout.setVisibility(View.VISIBLE);
                    eventCardView.setVisibility(View.GONE);
                    classesCardView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.d("Month Scrolled date", firstDayOfNewMonth + "");
                String selectedMonth = firstDayOfNewMonth.toString();
                // Date.toString starts with a three-letter weekday and a space, so characters 4 to
                // 7 hold the three-letter month; Math.min keeps substring inside shorter strings.
                Log.d(TAG, "Month was scrolled to: " + selectedMonth.substring(4, Math.min(selectedMonth.length(), 7)));

                // getAllEventsBasedOnMonth only adds dots and never removes any, so the calendar
                // is cleared first to drop the dots of the month left behind.
                compactCalendarView.removeAllEvents();
                getAllEventsBasedOnMonth(dateFormatForMonthYear.format(firstDayOfNewMonth));
                // Loads events for the first day of the new month, since the calendar gives no
                // other day here.
                listOfEventsPojo = database.getEventsDao().getListOfEventsBasedOnDate(selectedDate.format(firstDayOfNewMonth), user_id);
                if (listOfEventsPojo.size() > 0) {
                    Log.d(TAG, " ListOFEvents  onMonthScroll Size " + listOfEventsPojo.size());
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    eventCount.setText("" + listOfEventsPojo.size());
                    eventCardView.setVisibility(View.VISIBLE);
                    noEventsLayout.setVisibility(View.GONE);
                } else {
                    adapterEvent = new EventAdapter(getActivity(), listOfEventsPojo);
                    eventRecylerView.setAdapter(adapterEvent);
                    adapterEvent.notifyDataSetChanged();
                    eventCardView.setVisibility(View.GONE);
                }
                // Classes follow the weekday of the first day of the month.
                getClassForDay(sdf.format(firstDayOfNewMonth));
                // Buttons pressed after a scroll open their screens on the first day of the new
                // month.
                selectedDateBack = selectedDate.format(firstDayOfNewMonth);
                ((MainActivity) getActivity()).toolbar.setTitle(dateFormatForMonthYear.format(firstDayOfNewMonth));
                // Same empty-state rule as after a day click: both lists must be empty.
                if (listOfEventsPojo.size() > 0 || listOfWeekViewTableLayout.size() > 0) {

                } else {
                    noEventsLayout.setVisibility(View.VISIBLE);
                    eventCardView.setVisibility(View.GONE);
                    classesCardView.setVisibility(View.GONE);
                }

            }
        });

        // Four secondary buttons plus a label TextView for each; label and button open the same
        // screen.
        fab_main = view.findViewById(R.id.fab_add);
        fab_reminder = view.findViewById(R.id.fab_reminder);
        fab_exam = view.findViewById(R.id.fab_exam);
        fab_holiday = view.findViewById(R.id.fab_holiday);
        fab_homework = view.findViewById(R.id.fab_homework);

        // Animation objects are shared by the four buttons, so each toggle restarts the same
        // instance on all of them.
        fab_close = AnimationUtils.loadAnimation(thisActivity, R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(thisActivity, R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(thisActivity, R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(thisActivity, R.anim.fab_rotate_anti_clock);

        textview_reminder = view.findViewById(R.id.textview_reminder);
        textview_exam = view.findViewById(R.id.textview_exam);
        textView_holiday = view.findViewById(R.id.textview_hoilday);
        textView_homework = view.findViewById(R.id.textview_homework);
        // Toggles the floating menu according to isOpen, which starts false, so the first tap
        // opens it.
        fab_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the labels, plays fab_close on the four buttons, turns the main
                // button back and makes the four unclickable, so buttons animated away stop taking
                // taps; isOpen flips last.
                if (isOpen) {
                    textview_reminder.setVisibility(View.INVISIBLE);
                    textview_exam.setVisibility(View.INVISIBLE);
                    textView_holiday.setVisibility(View.INVISIBLE);
                    textView_homework.setVisibility(View.INVISIBLE);
                    fab_reminder.startAnimation(fab_close);
                    fab_exam.startAnimation(fab_close);
                    fab_holiday.startAnimation(fab_close);
                    fab_homework.startAnimation(fab_close);
                    fab_main.startAnimation(fab_anticlock);
                    fab_reminder.setClickable(false);
                    fab_exam.setClickable(false);
                    fab_homework.setClickable(false);
                    fab_holiday.setClickable(false);
                    isOpen = false;
                } else {
                    // Opening reverses each closing step: labels visible, fab_open on the buttons,
                    // clockwise turn, and clicks enabled.
                    textview_reminder.setVisibility(View.VISIBLE);
                    textview_exam.setVisibility(View.VISIBLE);
                    textView_homework.setVisibility(View.VISIBLE);
                    textView_holiday.setVisibility(View.VISIBLE);
                    fab_reminder.startAnimation(fab_open);
                    fab_exam.startAnimation(fab_open);
                    fab_homework.startAnimation(fab_open);
                    fab_holiday.startAnimation(fab_open);
                    fab_main.startAnimation(fab_clock);
                    fab_exam.setClickable(true);
                    fab_reminder.setClickable(true);
                    fab_homework.setClickable(true);
                    fab_holiday.setClickable(true);
                    isOpen = true;
                }
            }
        });

        // Reminder label: opens AddRemainderFragment in "add" mode on the shown day, like
        // fab_reminder below.
        textview_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRemainderFragment profile = new AddRemainderFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Reminder button: same arguments as its label, type "add" plus selectDate.
        fab_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRemainderFragment profile = new AddRemainderFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Homework label: opens AddHomeworkFragment in "add" mode on the shown day.
        textView_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHomeworkFragment profile = new AddHomeworkFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Homework button: identical to its label's handler.
        fab_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHomeworkFragment profile = new AddHomeworkFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Holiday label: opens AddHolidayFragment in "add" mode on the shown day.
        textView_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHolidayFragment profile = new AddHolidayFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Holiday button: identical to its label's handler.
        fab_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHolidayFragment profile = new AddHolidayFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Exam label: opens AddExamFragment in "add" mode on the shown day.
        textview_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddExamFragment profile = new AddExamFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });

        // Exam button: identical to its label's handler.
        fab_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddExamFragment profile = new AddExamFragment();
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("selectDate", selectedDateBack);
                profile.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, profile);
                transaction.commit();
            }
        });


        // Startup empty-state check, run only after the day branch above has filled both lists; it
        // overrides the card visibility set earlier when both are empty.
        if (listOfEventsPojo.size() > 0 || listOfWeekViewTableLayout.size() > 0) {

        } else {
            noEventsLayout.setVisibility(View.VISIBLE);
            eventCardView.setVisibility(View.GONE);
            classesCardView.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Forwards the uri only when a listener is set; onDetach sets it back to null.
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
     * Closes the Room instance opened by this view's onCreateView; the next onCreateView builds a
     * new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    /**
     * The toolbar title is taken from the calendar's shown month on every resume. A key listener
     * on the root view is then installed to send Back to the home screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).toolbar.setTitle(dateFormatForMonthYear.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        Calendar now = Calendar.getInstance();
        Date dNow = now.getTime();

        // A view gets key events through OnKeyListener only while it holds focus, so the root is
        // made focusable in touch mode and asks for focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP means one Back press navigates once, not once on press
                // and again on release.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.main_container, new HomePageFragment());
                    transaction.commit();

                    SharedPreferences sharedpreferences;
                    SharedPreferences.Editor editor;
                    sharedpreferences = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    editor = sharedpreferences.edit();
                    // Records "back" under the "back" preference after the home screen transaction
                    // is committed.
                    editor.putString("back", "back");
                    editor.commit();
                    // Returning true consumes the key, so the activity's own Back handling does
                    // not also run.
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * Inflates subject_menu into the toolbar; onPrepareOptionsMenu then hides the items this
     * screen does not use.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null for an id missing from the menu, so subject_menu must define all
        // four of these ids.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
    }

    /**
     * The search item is consumed with no action; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a title-less dialog from common_loading with a transparent window, shows it, then
     * starts the spinner found inside it.
     */
    public void showDialog() {

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);

        avi = dialog.findViewById(R.id.avi);
        // The transparent background lets only the layout's own spinner show, without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        startAnim();
    }

    /**
     * Needs avi from showDialog; before that it is null.
     */
    void startAnim() {

        avi.show();
    }

    /**
     * Hides the spinner but leaves the dialog itself open.
     */
    void stopAnim() {
        avi.hide();
    }

    /**
     * Only flips isFABOpen; the visible menu is handled by fab_main's click listener.
     */
    private void showFABMenu() {
        isFABOpen = true;

    }

    private void closeFABMenu() {
        isFABOpen = false;
    }

    /**
     * Host callback that onButtonPressed calls with a uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds one to three sample dots for a day index. Index 0 or 1 gives one event, 3 or 4 gives
     * two, and 2 or anything above 4 gives three, since 2 fails both the first and second test.
     */
    private List<Event> getEvents(long timeInMillis, int day) {
        if (day < 2) {
            return Arrays.asList(new Event(Color.argb(255, 169, 68, 65), timeInMillis, "Event at " + new Date(timeInMillis)));
        } else if (day > 2 && day <= 4) {
            return Arrays.asList(new Event(Color.argb(255, 169, 68, 65), timeInMillis, "Event at " + new Date(timeInMillis)), new Event(Color.argb(255, 100, 68, 65), timeInMillis, "Event 2 at " + new Date(timeInMillis)));
        } else {
            return Arrays.asList(new Event(Color.argb(255, 169, 68, 65), timeInMillis, "Event at " + new Date(timeInMillis)), new Event(Color.argb(255, 100, 68, 65), timeInMillis, "Event 2 at " + new Date(timeInMillis)), new Event(Color.argb(255, 70, 68, 65), timeInMillis, "Event 3 at " + new Date(timeInMillis)));

        }
    }

    /**
     * Adds sample dots to six days in a row, starting from the 1st of a month. A value of -1 for
     * month or year keeps the current one. For example, month 6 with year -1 marks the 1st to the
     * 6th of July of this year.
     */
    private void addEvents(int month, int year) {
        currentCalender.setTime(new Date());
        currentCalender.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = currentCalender.getTime();

        // Each pass starts again from the saved first day, so the offset i is added to the month
        // start rather than to the previous day.
        for (int i = 0; i < 6; i++) {
            currentCalender.setTime(firstDayOfMonth);
            // Calendar.MONTH is zero-based, so callers pass 0 for January and 11 for December.
            if (month > -1) {
                currentCalender.set(Calendar.MONTH, month);
            }
            // The era is set to AD before the year, so the year is read as a plain AD year.
            if (year > -1) {
                currentCalender.set(Calendar.ERA, GregorianCalendar.AD);
                currentCalender.set(Calendar.YEAR, year);
            }
            // add rolls into the next month if the offset passes the month's end.
            currentCalender.add(Calendar.DATE, i);
            setToMidnight(currentCalender);
            List<Event> events = getEvents(currentCalender.getTimeInMillis(), i);

            compactCalendarView.addEvents(events);
        }
    }

    /**
     * Adds the sample dots to the current month of the current year.
     */
    private void loadEvents() {
        addEvents(-1, -1);
    }

    /**
     * Clears hour, minute, second and millisecond, so the event's time is the very start of its
     * day.
     */
    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Rebuilds the class list for a full English weekday name. It reads the slots for that day
     * from the chosen timetable and joins each one with its subject row for title, teacher and
     * colour. It then shows them in classRecylerView.
     */
    public void getClassForDay(String dayName) {
        listOfWeekViewTableLayout = new ArrayList<>();
        // Re-read on each call, so a timetable chosen on another screen takes effect at the next
        // refresh.
        timeTableID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).
                getInt("timetable_id", 0);
        // With id 0 nothing below runs: the list stays empty and the class card and adapter keep
        // their previous state.
        if (timeTableID != 0) {
            // The DAO matches the day name as stored, which is why sdf uses English names and not
            // the device locale.
            table_layouts = database.getSubjectDao().getSubjectListDaywise(timeTableID, dayName);
            Log.d(TAG, "Size get All Subjects" + table_layouts.size());
            if (table_layouts != null && table_layouts.size() > 0) {
                for (int i = 0; i < table_layouts.size(); i++) {
                    // Slots whose subject id finds no row are skipped, so the list may be shorter
                    // than table_layouts.
                    subjectpojo = database.getSubjectDao().getSubject(table_layouts.get(i).getSubjectID());
                    if (subjectpojo != null) {
                        WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                        weekViewTablePojo.setPeriod(table_layouts.get(i).getPeriod());
                        weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                        weekViewTablePojo.setTo(table_layouts.get(i).getTo());
                        weekViewTablePojo.setFrom(table_layouts.get(i).getFrom());
                        weekViewTablePojo.setRoom(table_layouts.get(i).getRoom());
                        weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                        weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                        weekViewTablePojo.setLocalID(subjectpojo.getId());
                        weekViewTablePojo.setReturnSubjectID(table_layouts.get(i).getReturnSubjectID());
                        listOfWeekViewTableLayout.add(weekViewTablePojo);
                    }
                    // Runs inside the loop, so the adapter is rebuilt after each added slot; after
                    // the last pass it holds the full list.
                    if (listOfWeekViewTableLayout.size() > 0) {
                        classesCardView.setVisibility(View.VISIBLE);
                        adapterClass = new ClassAdapter(getActivity(), listOfWeekViewTableLayout);
                        classRecylerView.setAdapter(adapterClass);
                        adapterClass.notifyDataSetChanged();
                        noEventsLayout.setVisibility(View.GONE);
                    } else {
                        adapterClass.notifyDataSetChanged();
                    }
                }
            } else {
                // Without any slot for that day, an adapter on the empty list clears old rows and
                // the classes card is hidden.
                adapterClass = new ClassAdapter(getActivity(), listOfWeekViewTableLayout);
                classRecylerView.setAdapter(adapterClass);
                adapterClass.notifyDataSetChanged();
                classesCardView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fetches events from the server with a GET to the given URL and parses them into the static
     * eventsData. Nothing on screen changes here.
     */
    public void getAllEvents(final String apiurl) {
        Log.d(TAG, "getAllEvents" + apiurl);
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, apiurl, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    eventsData = new ArrayList<>();
                    // The response is copied through its string form into a new JSONObject before
                    // it is read.
                    JSONObject resp = new JSONObject(response.toString());
                    Log.d("RESPONSE", resp.toString());
                    // Success is the "code" field inside the JSON body equal to 200, not the HTTP
                    // status alone.
                    int code = resp.getInt("code");
                    if (code == HttpURLConnection.HTTP_OK) {
                        Log.d("Successfully enter into", TAG);
                        // "data" is read as a string and parsed again, so it must hold the text of
                        // a JSON array.
                        JSONArray data = new JSONArray(resp.getString("data"));
                        if (data.length() != 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject event = data.getJSONObject(i);
                                Events event1 = new Events();
                                event1.setEventsType(event.getString("type"));
                                event1.setEventsTitle(event.getString("title"));
                                event1.setEventsSubTitle(event.getString("subject"));
                                // An empty colour, or the text "null", is replaced by #00FF7F, so
                                // every parsed event ends up with a colour string.
                                if (event.getString("color").isEmpty() || event.getString("color") == null || event.getString("color").equals("null")) {
                                    event1.setEventsColor("#00FF7F");
                                } else {
                                    event1.setEventsColor(event.getString("color"));
                                }
                                // The date is kept exactly as the server sends it, without
                                // reformatting.
                                event1.setEventsDate(event.getString("date"));

                                event1.setEventID(event.getInt("id"));
                                event1.setEventStatus(event.getString("status"));
                                eventsData.add(event1);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns quietly once the fragment has no context, so the toasts below are not
                // built after detaching.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
                Toast.makeText(getContext(), "error" + error.toString(), Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                // Only ServerError gets its own visible message: a third toast with the HTTP
                // status code, when a response body exists.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {

                        Toast.makeText(getContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();

                    }
                    int errorCode = error.networkResponse.statusCode;
                    switch (errorCode) {
                        case 400:
                            break;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            // These headers go on every attempt of this GET, together with the JSON body content
            // type below.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Volley's DefaultRetryPolicy adds timeout times multiplier after each failure. With 50000
        // ms, one retry and multiplier 1, the first attempt waits up to 50 s and the retry up to
        // 100 s.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request_json.setRetryPolicy(policy);
        requestQueue.add(request_json);

    }

    /**
     * Puts a dot on the calendar for each of the user's events in the given month. Each stored
     * long date is parsed, the day, month and year are taken out, and a dot is added at that day
     * in the event's colour.
     */
    public void getAllEventsBasedOnMonth(String month) {
        Log.d(TAG, "getAllEventsBasedOnMonth " + month);
        // The month key must match the stored month text exactly; it comes from
        // dateFormatForMonthYear.
        List<EventsPojo> eventsList = database.getEventsDao().getListOfEventsBasedOnMonth(month, user_id);
        Log.d(TAG, "list size " + eventsList.size());
        if (eventsList.size() > 0) {
            for (EventsPojo get : eventsList) {
                String inputPattern = "EEEE, dd MMMM, yyyy";
                String outputPattern = "dd-MM-yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                String date = null;
                try {
                    Log.d(TAG, " Events Date " + get.getEventsDate());
                    // Parsing uses Locale.US to match the English names stored in event dates; the
                    // result is rewritten as dd-MM-yyyy so it can be split into numbers.
                    date = outputFormat.format(inputFormat.parse(get.getEventsDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Splitting on "-" gives three fields: day, month and year, in that order.
                String[] dateArr = date.split("-");
                int day = Integer.parseInt(dateArr[0]);
                int month1 = Integer.parseInt(dateArr[1]);
                int year = Integer.parseInt(dateArr[2]);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Calendar months start at 0, so the text month 07 becomes 6, July.
                calendar.set(Calendar.MONTH, month1 - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // Only the date fields are set, so the dot's time keeps the current clock time of
                // day.
                long time = calendar.getTimeInMillis();
                Log.d(TAG, "Color ParseColor " + get.getEventsColor());
                // A missing colour, or the text "null", gives grey #dcdcdc. Color.parseColor
                // throws IllegalArgumentException on text it cannot read, so stored colours must
                // be in a form it accepts.
                if (get.getEventsColor() != null && !get.getEventsColor().equals("null")) {
                    Event ev1 = new Event(Color.parseColor(get.getEventsColor()), time, "Some extra data that I want to store.");
                    compactCalendarView.addEvent(ev1);
                } else {
                    Event ev1 = new Event(Color.parseColor("#dcdcdc"), time, "Some extra data that I want to store.");
                    compactCalendarView.addEvent(ev1);

                }
            }
        }
    }

    /**
     * Sends a GET to the given URL. When the body's "code" is 200 it shows a toast and reloads
     * this screen.
     */
    public void homeworkUpdate(String apiURL) {
        Log.d(TAG, "homeworkUpdate " + apiURL);
        RequestQueue requestQueue = Volley.newRequestQueue(thisActivity);

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, apiURL, null
                , new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONObject resp = new JSONObject(response.toString());
                    Log.d("JSON RESPONSE", String.valueOf(resp));
                    int code = resp.getInt("code");
                    // The reload uses a new ExamsFragment with no arguments, so the screen comes
                    // back on today rather than the day that was shown.
                    if (code == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(thisActivity, " Homework status updated Successfully ", Toast.LENGTH_SHORT).show();
                        // getActivity() is read when the response arrives, after the request was
                        // queued.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_container, new ExamsFragment());
                        transaction.commit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure shows the same connection toast; the instanceof chain below
                // changes nothing else.
                Toast.makeText(thisActivity, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] htmlBodyBytes = response.data;
                    }
                    int errorCode = error.networkResponse.statusCode;
                    switch (errorCode) {
                        case 400:
                            break;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request_json.setRetryPolicy(policy);
        requestQueue.add(request_json);

    }


    /**
     * Lists the day's events. Each row shows colour, subtitle and title, with a done mark and
     * strike-through for completed homework. A menu offers complete, edit, delete and share, and a
     * tap on the card opens EventsEditFragment.
     */
    public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {

        private List<EventsPojo> events;
        Context context;


        private final PublishSubject<String> onClickSubject = PublishSubject.create();

        /**
         * Keeps the caller's list rather than a copy; the three-dots handler writes refreshed rows
         * back into it.
         */
        public EventAdapter(Context context, List<EventsPojo> events) {
            this.events = events;
            this.context = context;
        }


        /**
         * Uses exam_layout_items, the same row layout ClassAdapter inflates.
         */
        @Override
        public EventAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exam_layout_items, parent, false);
            return new EventAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final EventAdapter.MyViewHolder holder, final int listPosition) {

            if (holder instanceof EventAdapter.MyViewHolder) {

                // The handler keeps the bind-time position, and all menu actions act on the row at
                // that index.
                holder.threeDots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row as Room holds it now: EventService may have stored the server id
                        // on it since the list was read.
                        events.set(listPosition, database.getEventsDao().getEventsBasedOnID(events.get(listPosition).getId()));

                        // A new sheet is created per tap and stored in Bottomdialog, which the
                        // action handlers dismiss.
                        Bottomdialog = new BottomSheetDialog(getContext());
                        Bottomdialog.setContentView(R.layout.bottom_sheet);

                        TextView complete = Bottomdialog.findViewById(R.id.complete);
                        TextView edit = Bottomdialog.findViewById(R.id.edit);
                        TextView delete = Bottomdialog.findViewById(R.id.delete);
                        TextView share = Bottomdialog.findViewById(R.id.share);
                        LinearLayout completeEventLayout = Bottomdialog.findViewById(R.id.completeEventLayout);


                        // The complete option exists only for homework rows; other types hide its
                        // whole layout.
                        if (!events.get(listPosition).getEventsType().equals("homework")) {
                            completeEventLayout.setVisibility(View.GONE);
                        } else {
                            completeEventLayout.setVisibility(View.VISIBLE);
                        }

                        complete.setTypeface(poppins);
                        edit.setTypeface(poppins);
                        delete.setTypeface(poppins);
                        share.setTypeface(poppins);

                        // The option offers the opposite of the current status. A row marked
                        // "Completed" offers "Not Yet Completed", and any other status offers
                        // "Completed".
                        if (events.get(listPosition).getEventsStatus().equals("Completed")) {
                            complete.setText("Not Yet Completed");
                        } else {
                            complete.setText("Completed");
                        }
                        // Marks the homework done or not done, then syncs the change and reloads
                        // the day.
                        complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bottomdialog.dismiss();
                                // The label text is stored as the new status, so a completed row
                                // becomes "Not Yet Completed". The update runs while the log
                                // argument is evaluated, so it must be kept if this log line is
                                // removed.
                                Log.d(TAG, "updateStatus " + database.getEventsDao().updateHomeworkStatus(complete.getText().toString(), events.get(listPosition).getId()));
                                EventsPojo eventsPojo = new EventsPojo();
                                // The service gets the task name, an empty EventsPojo as
                                // parcel_data, and the row's return id as local_table_id.
                                Intent serviceIntent = new Intent(getActivity(), EventService.class);
                                serviceIntent.putExtra("task", "updateStatus");
                                serviceIntent.putExtra("parcel_data", eventsPojo);
                                // This return id comes from the row just re-read from Room in the
                                // three-dots handler.
                                serviceIntent.putExtra("local_table_id", events.get(listPosition).getEventsReturnID());
                                getActivity().startService(serviceIntent);

                                // A rebuilt copy of this fragment on the same day reloads the
                                // list, counts and dots with the new status.
                                ExamsFragment profile = new ExamsFragment();
                                Bundle args = new Bundle();

                                args.putString("selectDate", selectedDateBack);
                                profile.setArguments(args);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_container, profile);
                                transaction.commit();
                            }
                        });
                        // Shares the shown date plus the row's two texts as plain text through the
                        // system chooser.
                        share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bottomdialog.dismiss();
                                String title = eventDate.getText().toString();
                                String title_event = holder.txtTitle.getText().toString();
                                String content = holder.txtContent.getText().toString();
                                // The body is "Remainder (" + header date + ")", then the row
                                // title and the row content, each on its own line.
                                String shareBody = "Remainder (" + title + ")" + "\n" + title_event + "\n" + content;
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "SHARE"));
                            }
                        });

                        // Opens the add screen matching the row type in "edit" mode with the Room
                        // id; a type outside the four known ones only closes the sheet.
                        edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bottomdialog.dismiss();
                                // The type strings "homework", "exam", "reminder" and "holiday"
                                // must match the stored type text exactly.
                                if (events.get(listPosition).getEventsType().equals("homework")) {
                                    AddHomeworkFragment profile = new AddHomeworkFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("id", events.get(listPosition).getId());
                                    args.putString("type", "edit");
                                    args.putString("selectDate", selectedDateBack);
                                    profile.setArguments(args);
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.main_container, profile);
                                    transaction.commit();
                                } else if (events.get(listPosition).getEventsType().equals("exam")) {
                                    AddExamFragment profile = new AddExamFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("id", events.get(listPosition).getId());
                                    args.putString("type", "edit");
                                    args.putString("selectDate", selectedDateBack);
                                    profile.setArguments(args);
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.main_container, profile);
                                    transaction.commit();
                                } else if (events.get(listPosition).getEventsType().equals("reminder")) {
                                    AddRemainderFragment profile = new AddRemainderFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("id", events.get(listPosition).getId());
                                    args.putString("type", "edit");
                                    args.putString("selectDate", selectedDateBack);
                                    profile.setArguments(args);
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.main_container, profile);
                                    transaction.commit();
                                } else if (events.get(listPosition).getEventsType().equals("holiday")) {
                                    AddHolidayFragment profile = new AddHolidayFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("id", events.get(listPosition).getId());
                                    args.putString("type", "edit");
                                    args.putString("selectDate", selectedDateBack);
                                    profile.setArguments(args);
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.main_container, profile);
                                    transaction.commit();
                                }
                            }
                        });

                        // Asks for confirmation in a separate dialog before any delete.
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bottomdialog.dismiss();
                                // This local dialog is separate from the showDialog field of the
                                // same name.
                                Dialog dialog = new Dialog(getContext());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.delete_dialog_box);
                                Window window = dialog.getWindow();
                                // The layout is set after setContentView, so the dialog spans the
                                // screen width and wraps its height.
                                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                TextView centerText = dialog.findViewById(R.id.centertext);
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                Button dialog_cancel_btn = dialog.findViewById(R.id.cancel_btn);
                                Button dialog_exit_btn = dialog.findViewById(R.id.exit_btn);
                                centerText.setText("Are you sure do you want delete this " + events.get(listPosition).getEventsType() + "?");
                                dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // On confirm, each type deletes the local row by Room id, starts
                                // EventService with its delete task and the return id, then
                                // reloads the day.
                                dialog_exit_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                        // The return id is read from the in-memory row after the
                                        // Room delete, so the row has to stay in the list until
                                        // the intent is built.
                                        if (events.get(listPosition).getEventsType().equals("homework")) {
                                            Log.d(TAG, " Delete HomeWork");
                                            // Deletes by the local Room id; the server side is
                                            // left to EventService.
                                            database.getEventsDao().deleteEventBasedOnID(events.get(listPosition).getId());
                                            EventsPojo eventsPojo = new EventsPojo();
                                            Intent serviceIntent = new Intent(getActivity(), EventService.class);
                                            serviceIntent.putExtra("task", "deleteHomework");
                                            serviceIntent.putExtra("parcel_data", eventsPojo);
                                            // The service identifies the record by the return id,
                                            // not by the Room id.
                                            serviceIntent.putExtra("local_table_id", events.get(listPosition).getEventsReturnID());
                                            getActivity().startService(serviceIntent);

                                            // The reload keeps the same day, so the removed row
                                            // and its dot disappear from that day's view.
                                            ExamsFragment profile = new ExamsFragment();
                                            Bundle args = new Bundle();
                                            args.putString("selectDate", selectedDateBack);
                                            profile.setArguments(args);
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.main_container, profile);
                                            transaction.commit();
                                        } else if (events.get(listPosition).getEventsType().equals("exam")) {
                                            Log.d(TAG, " Delete Exam return ID " + events.get(listPosition).getEventsReturnID());
                                            database.getEventsDao().deleteEventBasedOnID(events.get(listPosition).getId());
                                            EventsPojo eventsPojo = new EventsPojo();
                                            Intent serviceIntent = new Intent(getActivity(), EventService.class);
                                            serviceIntent.putExtra("task", "deleteExam");
                                            serviceIntent.putExtra("parcel_data", eventsPojo);
                                            serviceIntent.putExtra("local_table_id", events.get(listPosition).getEventsReturnID());
                                            getActivity().startService(serviceIntent);

                                            ExamsFragment profile = new ExamsFragment();
                                            Bundle args = new Bundle();
                                            args.putString("selectDate", selectedDateBack);
                                            profile.setArguments(args);
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.main_container, profile);
                                            transaction.commit();
                                        } else if (events.get(listPosition).getEventsType().equals("reminder")) {
                                            Log.d(TAG, " Delete Reminder");
                                            database.getEventsDao().deleteEventBasedOnID(events.get(listPosition).getId());
                                            EventsPojo eventsPojo = new EventsPojo();
                                            Intent serviceIntent = new Intent(getActivity(), EventService.class);
                                            serviceIntent.putExtra("task", "deleteReminder");
                                            serviceIntent.putExtra("parcel_data", eventsPojo);
                                            serviceIntent.putExtra("local_table_id", events.get(listPosition).getEventsReturnID());
                                            getActivity().startService(serviceIntent);

                                            ExamsFragment profile = new ExamsFragment();
                                            Bundle args = new Bundle();
                                            args.putString("selectDate", selectedDateBack);
                                            profile.setArguments(args);
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.main_container, profile);
                                            transaction.commit();
                                        } else if (events.get(listPosition).getEventsType().equals("holiday")) {
                                            Log.d(TAG, " Delete Holiday");
                                            database.getEventsDao().deleteEventBasedOnID(events.get(listPosition).getId());
                                            EventsPojo eventsPojo = new EventsPojo();
                                            Intent serviceIntent = new Intent(getActivity(), EventService.class);
                                            serviceIntent.putExtra("task", "deleteHoliday");
                                            serviceIntent.putExtra("parcel_data", eventsPojo);
                                            serviceIntent.putExtra("local_table_id", events.get(listPosition).getEventsReturnID());
                                            getActivity().startService(serviceIntent);

                                            ExamsFragment profile = new ExamsFragment();
                                            Bundle args = new Bundle();
                                            args.putString("selectDate", selectedDateBack);
                                            profile.setArguments(args);
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.main_container, profile);
                                            transaction.commit();
                                        } else {
                                            // Types outside the four known ones are not deleted;
                                            // only a toast is shown.
                                            Toast.makeText(getContext(), "No Category in this list", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                dialog.show();

                            }
                        });
                        Bottomdialog.show();

                    }
                });


                // Binds the row text and colour, and wires the card tap.
                holder.txtTitle.setTypeface(poppins);
                holder.txtContent.setTypeface(poppins);

                Log.d(TAG, "Evennts TITLE SUB TITLE " + events.get(listPosition).getEventsSubTitle());

                // The upper line shows the event's subtitle and the lower line its title.
                holder.txtTitle.setText(events.get(listPosition).getEventsSubTitle());
                holder.txtContent.setText(events.get(listPosition).getEventsTitle());

                // Every type falls back to grey when the color is null or the text "null", as a
                // homework saved without a subject has.
                String eventColor = events.get(listPosition).getEventsColor() != null && !events.get(listPosition).getEventsColor().equals("null")
                        ? events.get(listPosition).getEventsColor() : "#dcdcdc";
                // Only homework can show the done mark and strike-through, decided from its
                // status.
                if (events.get(listPosition).getEventsType().equals("homework")) {
                    int borderColor = Color.parseColor(eventColor);
                    int fillColor = Color.parseColor("#FFFFFF");
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.OVAL);
                    gd.setColor(fillColor);
                    gd.setStroke(1, borderColor);
                    holder.colorView.setColorFilter(Color.parseColor(eventColor));
                    // Views are recycled, so both branches set the tick and the strike-through
                    // flag explicitly, and a reused row never keeps an earlier row's state.
                    if (events.get(listPosition).getEventsStatus().equals("Completed")) {
                        holder.checkTick.setVisibility(View.VISIBLE);
                        holder.txtContent.setPaintFlags(holder.txtContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.checkTick.setVisibility(View.GONE);
                        // Clears strike-through with a bit mask and sets subpixel text, leaving
                        // the other paint flags as they were.
                        holder.txtContent.setPaintFlags((holder.txtContent.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    holder.colorView.setColorFilter(Color.parseColor(eventColor));
                    holder.checkTick.setVisibility(View.GONE);
                    // Non-homework rows also clear strike-through, because a recycled view may
                    // come from a completed homework row.
                    holder.txtContent.setPaintFlags(holder.txtContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                String inputPattern = "EEEE, dd MMMM, yyyy";
                String outputPattern = "dd-MM-yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                String date = null;
                try {
                    date = outputFormat.format(inputFormat.parse(events.get(listPosition).getEventsDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A card tap opens EventsEditFragment with the row's type, Room id and the shown
                // day.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventsEditFragment profile = new EventsEditFragment();
                        Bundle args = new Bundle();
                        args.putString("type", events.get(listPosition).getEventsType());
                        args.putInt("id", events.get(listPosition).getId());
                        args.putString("selectDate", selectedDateBack);
                        profile.setArguments(args);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_container, profile);
                        transaction.commit();
                    }
                });

            }

        }

        /**
         * Row count follows the list passed in, which may be empty.
         */
        @Override
        public int getItemCount() {
            return events.size();
        }

        /**
         * Holds the row views; threeDots is the action_img view, which opens the row menu.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txtVersion;
            TextView txtTitle, txtContent, threeDots;
            CardView cardView;
            ImageView colorView, checkTick;
            LinearLayout threeDotsLayout;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtTitle = itemView.findViewById(R.id.event_title);
                txtContent = itemView.findViewById(R.id.event_content);
                threeDots = itemView.findViewById(R.id.action_img);
                cardView = itemView.findViewById(R.id.cardView);
                colorView = itemView.findViewById(R.id.color_img);
                threeDotsLayout = itemView.findViewById(R.id.threeDotsLayout);
                checkTick = itemView.findViewById(R.id.check_tick);
            }


        }
    }


    /**
     * Lists the day's timetable slots in the event row layout, with the menu view hidden.
     */
    public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.MyViewHolder> {

        private ArrayList<WeekViewTablePojo> dataSet;
        Context context;


        /**
         * Keeps a reference to getClassForDay's list, not a copy.
         */
        public ClassAdapter(Context context, ArrayList<WeekViewTablePojo> data) {
            this.dataSet = data;
            this.context = context;
        }

        /**
         * The row layout is shared with EventAdapter, so view ids match across both lists.
         */
        @Override
        public ClassAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exam_layout_items, parent, false);
            return new ClassAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ClassAdapter.MyViewHolder holder, final int listPosition) {
            holder.txtTitle.setTypeface(poppins);
            holder.txtContent.setTypeface(poppins);
            // Class rows have no menu, so the action view is hidden on every bind.
            holder.info.setVisibility(View.GONE);
            // The title is the slot's from and to values joined by " - ".
            holder.txtTitle.setText(dataSet.get(listPosition).getFrom() + " - " + dataSet.get(listPosition).getTo());
            holder.txtContent.setText(dataSet.get(listPosition).getSubjectTitle());
            // The header count is set on each bind to the full list size, not per row.
            classCount.setText("" + dataSet.size());
            // A tint is applied only for a non-empty colour; rows without one keep the image's
            // current tint.
            if (dataSet.get(listPosition).getSubjectColor() != null && !dataSet.get(listPosition).getSubjectColor().isEmpty()) {
                holder.colorImg.setColorFilter(Color.parseColor(dataSet.get(listPosition).getSubjectColor()));
            }
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        /**
         * Holds the shared row layout's views; info is the action_img view that onBindViewHolder
         * hides.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txtVersion;
            TextView txtTitle;
            TextView txtContent;
            TextView info;
            ImageView colorImg;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtTitle = itemView.findViewById(R.id.event_title);
                txtContent = itemView.findViewById(R.id.event_content);
                info = itemView.findViewById(R.id.action_img);
                colorImg = itemView.findViewById(R.id.color_img);
            }
        }
    }


}
