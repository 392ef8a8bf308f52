/*
 * Adds or edits one reminder event in the local Room database and, when the device is online,
 * starts EventService to sync it. One Calendar backs the date label: the picker writes it and
 * updateLabel formats it. Saving reads the label text and derives the month key from it through
 * monthOf. SelectedDate carries the day through the screen: it comes in as an argument, follows
 * each pick and each save, and goToExams passes it to ExamsFragment. The database is built in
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
 * This screen adds or edits a single reminder event (title, date, notes). Each save writes the
 * local database first, then returns to ExamsFragment on the reminder's date.
 */
public class AddRemainderFragment extends Fragment {
    private static final String TAG = "Add Reminder Fragment";

    /**
     * Valid only between onCreateView, which builds it, and onDestroyView, which closes it.
     */
    AppDatabase database;
    EditText titleEdit, notesEdit;
    TextView dateText;
    /**
     * Holds the day the picker opens on and writes to. It starts at the current moment, and only
     * the date fields change.
     */
    Calendar myCalendar;
    /**
     * Label text in sdf's pattern, null until an argument, a pick or a save sets it.
     */
    String SelectedDate = null;
    /**
     * "edit" loads the stored reminder and makes save update it. Null or any other value means a
     * new reminder is added.
     */
    String reminderType = null;
    /**
     * Read from the "id" argument in edit mode; getInt gives 0 when it is missing.
     */
    int reminderID = 0;
    /**
     * Read from MyPrefs/userID; 0 when no id was stored.
     */
    int userID = 0;
    /** Same pattern and locale as the date label of the other event screens. */
    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US);
    /** The month key ExamsFragment lists events by; it uses the device locale as well. */
    SimpleDateFormat dateFormatForMonthYear = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());

    public AddRemainderFragment() {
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
        View root = inflater.inflate(R.layout.fragment_add_remainder, container, false);
        // MainActivity.onBackPressed sends "addExams" back to ExamsFragment.
        SharedPreferences.Editor bb = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        bb.putString("backbutton", "addExams");
        bb.commit();
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = pref.getInt("userID", 0);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "font/Poppins-Regular.ttf");
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        ((MainActivity) getActivity()).toolbar.setTitle("Add Reminder");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToExams();
            }
        });

        titleEdit = root.findViewById(R.id.reminder_title);
        dateText = root.findViewById(R.id.reminder_date);
        notesEdit = root.findViewById(R.id.reminder_notes);
        titleEdit.setTypeface(face);
        dateText.setTypeface(face);
        notesEdit.setTypeface(face);
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Zero-based month, as DatePicker gives it. Hour and minute keep their old values
                // and the label drops them.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The label is filled only in this branch; without arguments it keeps the layout's own
        // text.
        if (getArguments() != null) {
            reminderType = getArguments().getString("type");
            SelectedDate = getArguments().getString("selectDate");
            if (SelectedDate != null) {
                // The argument is shown word for word and the calendar is parsed from it. If
                // parsing fails, the picker opens on today while the label still shows the
                // argument.
                dateText.setText(SelectedDate);
                setCalendar(SelectedDate);
            } else {
                // Without a selected date, both the label and SelectedDate become today.
                updateLabel();
            }
            // Runs after the date setup, so the stored reminder's date replaces the selected one.
            if ("edit".equals(reminderType)) {
                ((MainActivity) getActivity()).toolbar.setTitle("Edit Reminder");
                reminderID = getArguments().getInt("id");
                getReminder(reminderID);
            }
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null) {
            database.close();
        }
    }

    /** Keeps the label and SelectedDate (handed back to ExamsFragment) on the picked day. */
    private void updateLabel() {
        dateText.setText(sdf.format(myCalendar.getTime()));
        SelectedDate = sdf.format(myCalendar.getTime());
    }

    /** Opens the picker on a date given as label text. */
    private void setCalendar(String label) {
        try {
            // On a ParseException the calendar keeps its previous value and the error is only
            // printed.
            myCalendar.setTime(sdf.parse(label));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Fills the form from the stored reminder. */
    public void getReminder(int id) {
        EventsPojo eObject = database.getEventsDao().getEventsBasedOnID(id);
        if (eObject != null) {
            titleEdit.setText(eObject.getEventsTitle());
            // The stored date string is shown as it is and is also parsed, so the picker opens on
            // that day.
            dateText.setText(eObject.getEventsDate());
            notesEdit.setText(eObject.getEventsNotes());
            setCalendar(eObject.getEventsDate());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        // Only emptiness is checked, without trimming; a title of spaces passes.
        if (titleEdit.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Enter the title", Toast.LENGTH_LONG).show();
            return true;
        }
        String title = titleEdit.getText().toString();
        String eventDate = dateText.getText().toString();
        String notes = notesEdit.getText().toString();
        // The label may come from the argument, a pick or the stored row, so the list opens on the
        // saved reminder's day in every case.
        SelectedDate = eventDate;

        if ("edit".equals(reminderType)) {
            // The old row is read only to keep its colour through updateReminder.
            EventsPojo old = database.getEventsDao().getEventsBasedOnID(reminderID);
            // Positional, in the Impl's order: (eventsColor, eventsTitle, eventsDate, eventsNotes,
            // userID, id). The month column follows the date.
            database.getEventsDao().updateReminder(old.getEventsColor(), title, eventDate, notes, userID, reminderID);
            // monthOf returns null for a label sdf cannot parse, and that null is then written as
            // the month.
            database.getEventsDao().updateMonth(monthOf(eventDate), reminderID);
            // Re-read after both updates, so the service gets the stored row and its events return
            // id.
            EventsPojo ep = database.getEventsDao().getEventsBasedOnID(reminderID);
            Toast.makeText(getContext(), " Reminder updated successfully ", Toast.LENGTH_SHORT).show();
            // When offline, the change stays only on the device.
            if (Utilities.haveInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), EventService.class);
                intent.putExtra("task", "editReminder");
                intent.putExtra("parcel_data", ep);
                intent.putExtra("local_table_id", ep.getEventsReturnID());
                getActivity().startService(intent);
            }
        } else {
            // The status starts as "Not Yet Completed". No colour is set on a new reminder.
            EventsPojo ep = new EventsPojo();
            ep.setEventsType("reminder");
            ep.setEventsTitle(title);
            ep.setEventsDate(eventDate);
            ep.setMonth(monthOf(eventDate));
            ep.setEventsNotes(notes);
            ep.setEventsStatus("Not Yet Completed");
            ep.setEventsSubTitle("Reminder");
            ep.setUserID(userID);
            database.getEventsDao().insertEvents(ep);
            // insertEvents' result is not used; the id of the row just added is read straight
            // after it on the same thread and passed as local_table_id.
            int lastRowID = database.getEventsDao().returnLastInsertedID();
            Log.d(TAG, "lastRowID " + lastRowID);
            Toast.makeText(getContext(), " Reminder added successfully ", Toast.LENGTH_SHORT).show();
            if (Utilities.haveInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), EventService.class);
                intent.putExtra("task", "addReminder");
                intent.putExtra("parcel_data", ep);
                intent.putExtra("local_table_id", lastRowID);
                getActivity().startService(intent);
            }
        }
        goToExams();
        return true;
    }

    /**
     * Turns a date label into the month key: a label for any day of a month gives that month's
     * name, " - " and the four-digit year, in the device locale. Returns null when the label does
     * not match sdf.
     */
    private String monthOf(String label) {
        try {
            Date parsedDate = sdf.parse(label);
            return dateFormatForMonthYear.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Back to the events list, opened on SelectedDate. */
    private void goToExams() {
        ExamsFragment ef = new ExamsFragment();
        Bundle b = new Bundle();
        // Null only if no argument, pick or save ever set it.
        b.putString("selectDate", SelectedDate);
        ef.setArguments(b);
        FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
        // Not added to the back stack, so the form is dropped. Back is routed through the
        // "backbutton" preference.
        fts.replace(R.id.main_container, ef);
        fts.commit();
    }
}
