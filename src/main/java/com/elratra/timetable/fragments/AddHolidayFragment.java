/*
 * Adds or edits one holiday event in the local Room database and, when the device is online,
 * starts EventService to sync it. Two Calendars back the start and end labels: a picker writes its
 * calendar and then formats the label, and saving parses the label text back with the same sdf. On
 * done the title and the date order are checked, the row is inserted or updated along with its
 * month key, and goBack replaces this fragment. SelectedDate is set from the arguments and
 * overwritten on save, and it is what goBack hands to ExamsFragment. The database is built in
 * onCreateView and closed in onDestroyView.
 */
package com.elratra.timetable.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.services.EventService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This screen adds or edits a single holiday event (title, start and end date, notes). Opened
 * from HolidayViewFragment (no arguments) it returns there; opened from the events screens it
 * returns to ExamsFragment on the holiday's start date.
 */
public class AddHolidayFragment extends Fragment {
    private static final String TAG = "Add Holiday Fragment";

    /**
     * Valid only between onCreateView, which builds it, and onDestroyView, which closes it. A new
     * instance is built each time the view is recreated.
     */
    AppDatabase database;
    EditText titleEdit, notesEdit;
    TextView startDateText, endDateText;
    /**
     * Each calendar holds the date its label shows. A picker opens on it, and onDateSet writes the
     * calendar before formatting the label, so the two stay in step.
     */
    Calendar startCalendar, endCalendar;
    /**
     * Label text in sdf's pattern. It comes from the "selectDate" argument and is replaced by the
     * start label on save. It stays null when the screen opens without a date and is left without
     * saving, and goBack passes it on as it is.
     */
    String SelectedDate = null;
    /**
     * "edit" changes the toolbar title, loads the stored row and makes save update it. Null or any
     * other value means a new holiday is added.
     */
    String holidayType = null;
    /**
     * The row to edit, read from the "id" argument only in edit mode.
     */
    int holidayID = 0;
    /**
     * Read from MyPrefs/userID; it is 0 when no id was stored, and that 0 is written into the row.
     */
    int userID = 0;
    /** True when opened from HolidayViewFragment, which passes no arguments. */
    boolean fromHolidayView = false;
    /**
     * Locale.US keeps English day and month names, so a label always parses back with this format
     * whatever the device language is. The label, the stored start and end strings, and
     * SelectedDate all use this pattern: day name, two-digit day, month name, four-digit year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US);
    /** The month key ExamsFragment lists events by; it uses the device locale as well. */
    SimpleDateFormat dateFormatForMonthYear = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());

    public AddHolidayFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_holiday, container, false);
        // Fixes goBack's target once per view. Any arguments bundle, even an empty one, counts as
        // not coming from the holiday list.
        fromHolidayView = getArguments() == null;
        // MainActivity.onBackPressed sends "addHoliday" to HolidayViewFragment, the holiday list,
        // wherever the form was opened from.
        SharedPreferences.Editor bb = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        bb.putString("backbutton", "addHoliday");
        bb.commit();
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // 0 when the preference is missing.
        userID = pref.getInt("userID", 0);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "font/Poppins-Regular.ttf");
        // Every DAO call on this screen runs on the UI thread, so main-thread queries must be
        // allowed.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        ((MainActivity) getActivity()).toolbar.setTitle("Add Holiday");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        titleEdit = root.findViewById(R.id.holiday_title);
        startDateText = root.findViewById(R.id.holiday_start_date);
        endDateText = root.findViewById(R.id.holiday_end_date);
        notesEdit = root.findViewById(R.id.holiday_notes);
        titleEdit.setTypeface(face);
        startDateText.setTypeface(face);
        endDateText.setTypeface(face);
        notesEdit.setTypeface(face);
        // Both calendars start at the current moment, including the time of day. The pickers
        // change only year, month and day, and the labels drop the time.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Month is zero-based, as DatePicker delivers it. The time-of-day fields are left
                // unchanged.
                startCalendar.set(year, month, dayOfMonth);
                startDateText.setText(sdf.format(startCalendar.getTime()));
            }
        };
        final DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                endCalendar.set(year, month, dayOfMonth);
                endDateText.setText(sdf.format(endCalendar.getTime()));
            }
        };
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the date the start calendar currently holds, so after an edit load it
                // opens on the stored start.
                new DatePickerDialog(getContext(), startDate, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), endDate, endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // holidayType and SelectedDate are read only when arguments exist; otherwise both stay
        // null.
        if (getArguments() != null) {
            holidayType = getArguments().getString("type");
            SelectedDate = getArguments().getString("selectDate");
        }
        // The start is the selected day, or today without one; the end starts on the same day.
        if (SelectedDate != null) {
            // A label that fails to parse leaves the calendar at the current day; the error is
            // only printed.
            setCalendar(startCalendar, SelectedDate);
            setCalendar(endCalendar, SelectedDate);
        }
        // Labels are always formatted from the calendars, so without a selected date both show
        // today.
        startDateText.setText(sdf.format(startCalendar.getTime()));
        endDateText.setText(sdf.format(endCalendar.getTime()));

        // Runs after the defaults are set, so the stored dates replace the selected date in both
        // labels and calendars.
        if ("edit".equals(holidayType)) {
            ((MainActivity) getActivity()).toolbar.setTitle("Edit Holiday");
            // getInt gives 0 when "id" is missing. If the lookup then returns null, the form keeps
            // its defaults.
            holidayID = getArguments().getInt("id");
            getHoliday(holidayID);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            // Closes the Room instance opened for this view.
            database.close();
        }
    }

    /**
     * Moves the calendar to the day the label names. On a ParseException the calendar keeps its
     * previous value.
     */
    private void setCalendar(Calendar calendar, String label) {
        try {
            calendar.setTime(sdf.parse(label));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Fills the form from the stored holiday. */
    public void getHoliday(int id) {
        EventsPojo eObject = database.getEventsDao().getEventsBasedOnID(id);
        if (eObject != null) {
            titleEdit.setText(eObject.getEventsTitle());
            notesEdit.setText(eObject.getEventsNotes());
            // Shows the stored strings unchanged, then parses the same strings so the pickers open
            // on them.
            startDateText.setText(eObject.getHolidayStartDate());
            endDateText.setText(eObject.getHolidayEndDate());
            setCalendar(startCalendar, eObject.getHolidayStartDate());
            setCalendar(endCalendar, eObject.getHolidayEndDate());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the done item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        // Hides the settings item while this form is shown.
        item.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_done) {
            // Items other than done go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before any Toast or navigation.
        imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        String title = titleEdit.getText().toString();
        String start = startDateText.getText().toString();
        String end = endDateText.getText().toString();
        String notes = notesEdit.getText().toString();
        // Only emptiness is checked, without trimming, so a title made of spaces passes.
        if (title.isEmpty()) {
            Toast.makeText(getContext(), "Enter the title", Toast.LENGTH_LONG).show();
            return true;
        }
        Date startDay, endDay;
        try {
            // Both labels were written by sdf, so they normally parse. If either fails, save stops
            // with nothing written and the screen stays open.
            startDay = sdf.parse(start);
            endDay = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        // before() is false for equal dates, so a one-day holiday is accepted. Both parsed dates
        // sit at midnight because the labels carry no time, so the same day compares equal.
        if (endDay.before(startDay)) {
            Toast.makeText(getContext(), "End date is before the start date", Toast.LENGTH_LONG).show();
            return true;
        }
        // The holiday is listed under its start date.
        SelectedDate = start;

        if ("edit".equals(holidayType)) {
            // The old row is read only to keep its colour, which updateHoliday would otherwise
            // overwrite.
            EventsPojo old = database.getEventsDao().getEventsBasedOnID(holidayID);
            // Positional, in the Impl's order: (eventsColor, eventsTitle, eventsNotes,
            // holidayStartDate, holidayEndDate, eventsDate, userID, id). The month follows the start.
            database.getEventsDao().updateHoliday(old.getEventsColor(), title, notes, start, end, start, userID, holidayID);
            // The month key comes from the parsed start date in the device locale, so a holiday
            // that spans two months is listed only under the month it starts in.
            database.getEventsDao().updateMonth(dateFormatForMonthYear.format(startDay), holidayID);
            // Re-read after both updates, so the service receives the row exactly as stored,
            // together with its events return id.
            EventsPojo ep = database.getEventsDao().getEventsBasedOnID(holidayID);
            Toast.makeText(getContext(), " Holiday updated successfully ", Toast.LENGTH_SHORT).show();
            // When offline, the change is saved only on the device; nothing else here starts the
            // service for it later.
            if (Utilities.haveInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), EventService.class);
                intent.putExtra("task", "editHoliday");
                intent.putExtra("parcel_data", ep);
                intent.putExtra("local_table_id", ep.getEventsReturnID());
                getActivity().startService(intent);
            }
        } else {
            // The new row's status starts as "Not Yet Completed", and the subtitle "Holiday"
            // labels it. No colour is set here.
            EventsPojo ep = new EventsPojo();
            ep.setEventsType("holiday");
            ep.setEventsTitle(title);
            ep.setEventsDate(start);
            ep.setMonth(dateFormatForMonthYear.format(startDay));
            ep.setHolidayStartDate(start);
            ep.setHolidayEndDate(end);
            ep.setEventsNotes(notes);
            ep.setEventsStatus("Not Yet Completed");
            ep.setEventsSubTitle("Holiday");
            ep.setUserID(userID);
            database.getEventsDao().insertEvents(ep);
            // The result of insertEvents is not used. The new row's local id is read right after
            // the insert on the same thread and is passed to the service as local_table_id.
            int lastRowID = database.getEventsDao().returnLastInsertedID();
            Log.d(TAG, "lastRowID " + lastRowID);
            Toast.makeText(getContext(), " Holiday added successfully ", Toast.LENGTH_SHORT).show();
            if (Utilities.haveInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), EventService.class);
                intent.putExtra("task", "addHoliday");
                intent.putExtra("parcel_data", ep);
                intent.putExtra("local_table_id", lastRowID);
                getActivity().startService(intent);
            }
        }
        // Reached after either save branch; SelectedDate now holds the start label, so
        // ExamsFragment opens on the holiday's first day.
        goBack();
        return true;
    }

    /** Back to HolidayViewFragment when opened from there, else to ExamsFragment on SelectedDate. */
    private void goBack() {
        Fragment fragment;
        if (fromHolidayView) {
            fragment = new HolidayViewFragment();
        } else {
            fragment = new ExamsFragment();
            Bundle b = new Bundle();
            // May be null when the user leaves without saving and no date was passed in.
            b.putString("selectDate", SelectedDate);
            fragment.setArguments(b);
        }
        FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
        // replace is not added to the back stack, so this form is dropped. The hardware Back key
        // is handled through the "backbutton" preference instead.
        fts.replace(R.id.main_container, fragment);
        fts.commit();
    }
}
