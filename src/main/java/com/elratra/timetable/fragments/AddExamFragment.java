/*
 * Provides the form for creating a new exam event or editing an existing one, with the date, start
 * time, end time, exam type and subject picked on screen. onCreateView opens the local Room
 * database, wires the pickers and reads the "type" argument: "edit" loads the stored row through
 * getExam, and "add" starts from the passed "selectDate". Choices made in the pickers and the
 * subject dialog are kept in fields such as SelectedDate, updateDatabaseMonth, subjectID and
 * subjectColorCode, and the done menu item reads them back to insert or update the row. After a
 * save it may start EventService when the device is online, and then replaces itself with
 * ExamsFragment. The toolbar arrow and the back key also return to ExamsFragment, passing the same
 * SelectedDate.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.services.EventService;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subjects are chosen through row clicks in MyListAdapter's dialog, not through the item-selection
 * callbacks this class declares.
 */
public class AddExamFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * The day-named handles without "edit" in their names are assigned, and their files cleared,
     * in the add-subject click handler inside getSubjectFromServer.
     */
    SharedPreferences suneditsharedPreferences, monsharedPreferences,
            tuesharedPreferences, wedsharedPreferences, thusharedPreferences, frisharedPreferences,
            satsharedPreferences, sunsharedPreferences, moneditsharedPreferences,
            tueeditsharedPreferences, wededitsharedPreferences, thueditsharedPreferences,
            frieditsharedPreferences, sateditsharedPreferences;
    TextView subtitle;
    TextView startTime,endTime,timeDate;
    ArrayList<String> subjectArray;
    Dialog dialog;
    /**
     * Read from the "timetable" preferences each time the subject label is clicked. When it is 0
     * no subject list is built and no dialog opens.
     */
    int timetableID = 0;
    Calendar myCalendar;
    int stid = 0;
    String subjetname = null;
    String subid = null;
    int sub_id = 0;
    String subname = null;
    ArrayList<InsertSubjectPojo> listOfSubjects;
    AppDatabase database;
    /**
     * Text in myFormat form (weekday, two-digit day, month name, four-digit year). It is handed
     * back to ExamsFragment as "selectDate" on every exit path.
     */
    String SelectedDate = null;
    /**
     * Locale.US keeps weekday and month names in English whatever the device language. That
     * matters because inputFormat2 must parse the same text back.
     */
    String myFormat = "EEEE, dd MMMM, yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
    ImageView backpress;
    EditText editexamtype;
    int userID = 0;
    String subjectColorCode = null;
    /**
     * Month key in "MMMM - yyyy" form, stored with the event. It is set either by updateLabel or
     * from the parsed "selectDate" argument.
     */
    String updateDatabaseMonth = null;

    String[] subjects = {"---Choose Subject---", "Tamil", "English", "Maths", "Science", "Social"};
    Spinner spinNotes;
    TextView etime;
    TextView tdate;
    TextView stime;
    ArrayList<String> subIDArray;
    /**
     * Uses the device's default locale, unlike sdf and inputFormat2, so the month key follows the
     * device language.
     */
    SimpleDateFormat dateFormatForMonthYear = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Same pattern and locale as sdf. It parses the incoming "selectDate" text to derive the month
     * key.
     */
    DateFormat inputFormat2 = new SimpleDateFormat(myFormat, Locale.US);
    SharedPreferences periodsIDs, TuesdayperiodsIDs, WednesdayperiodsIDs, ThursdayperiodsIDs,
            FridayperiodsIDs, SaturdayperiodsIDs, SundayperiodsIDs;
    EditText examTypeEdit;
    /**
     * Either "add" or "edit", taken from the "type" argument. onOptionsItemSelected picks its save
     * branch from this value.
     */
    String examType = null;
    AVLoadingIndicatorView avi;
    /**
     * Set from getReturnSubjectID of the picked subject, or from the loaded exam when editing. It
     * is stored with the event, and addExam leaves it out of the request body when it is 0.
     */
    int subjectID = 0;
    /**
     * Local row id of the exam being edited, passed as the "id" argument. It selects the row in
     * updateExam and updateMonth.
     */
    int examID = 0;
    Activity thisActivity;
    /**
     * The loaded row's getEventsReturnID value. On edit it is sent to EventService as
     * "local_table_id"; on add, the new local row id is sent under that key instead.
     */
    int eventReturnID = 0;
    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "Add Exam Fragment";

    private String mParam1;
    private String mParam2;

    /**
     * Asks for an options menu so the done item appears; onCreate repeats the same call.
     */
    public AddExamFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddExamFragment.
     */
    public static AddExamFragment newInstance(String param1, String param2) {
        AddExamFragment fragment = new AddExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_add_exam, container, false);
        // Records this screen as "addExams" under the "backbutton" key. commit writes
        // synchronously, so the value is on disk before the rest of the setup runs.
        SharedPreferences.Editor bb = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        bb.putString("backbutton", "addExams");
        bb.commit();
        thisActivity = getActivity();
        listOfSubjects = new ArrayList<>();
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 0 when no user is stored; the subject label then ignores clicks.
        userID = pref.getInt("userID", 0);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "font/Poppins-Regular.ttf");
        // allowMainThreadQueries lets the DAO calls in getExam, the save handler and the subject
        // listing run on the UI thread. fallbackToDestructiveMigration drops stored data on a
        // schema version change that has no migration. The instance is closed in onDestroyView.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").fallbackToDestructiveMigration().allowMainThreadQueries().build();
        ((MainActivity) getActivity()).toolbar.setTitle("Add Exams");

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamsFragment ef = new ExamsFragment();

                Bundle bundle = new Bundle();
                bundle.putString("selectDate", SelectedDate);

                ef.setArguments(bundle);
                FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                fts.replace(R.id.main_container, ef);
                fts.commit();
            }
        });
        subtitle = root.findViewById(R.id.picksubjectTxt);
        examTypeEdit = root.findViewById(R.id.exam_type);
        startTime = root.findViewById(R.id.start_time);
        endTime = root.findViewById(R.id.end_time);
        timeDate = root.findViewById(R.id.time_date);
        subtitle.setTypeface(face);
        examTypeEdit.setTypeface(face);
        startTime.setTypeface(face);
        endTime.setTypeface(face);
        timeDate.setTypeface(face);
        // Starts at the current moment; the date picker opens on it and updateLabel formats it.
        myCalendar = Calendar.getInstance();

        // Only the year, month and day are replaced; the time-of-day fields stay as they were.
        // DatePicker months are zero-based, like Calendar.MONTH, so no offset is needed.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        timeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog date_picker_dlg = new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                date_picker_dlg.show();

            }
        });
        // Opens the subject picker only when both a user id and a timetable id are stored. A
        // list_subject URL with both ids is built for getSubjectFromServer.
        subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userID != 0) {
                    Log.d(TAG, " User ID " + userID);
                    SharedPreferences pref = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    timetableID = pref.getInt("timetable_id", 0);

                    if (timetableID != 0) {
                        Log.d(TAG, "Time Table Id is" + timetableID);
                        getSubjectFromServer(Config.URL + "/list_subject?user_id=" + userID + "&timetable_id=" + timetableID);
                    }
                }
            }
        });
        //begin time
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog mTimePicker;
                // Opens at 00:00 in 12-hour mode. The picker returns a 0–23 hour, which the code
                // below converts.
                mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String aTime;
                        // For example, 13:05 becomes "01:05PM" and 12:30 becomes "12:30PM". Hour 0
                        // is not changed, so 00:15 shows as "00:15AM". There is no space before
                        // the suffix.
                        if (selectedHour >= 12) {
                            aTime = "PM";
                        } else {
                            aTime = "AM";
                        }
                        if (selectedHour > 12) {

                            startTime.setText(String.format("%02d:%02d", (selectedHour - 12), selectedMinute) + aTime);
                        } else {
                            startTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute) + aTime);
                        }

                    }
                }, 0, 0, false);//No 24 hour time

                mTimePicker.show();

            }
        });
        //End Time

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        Log.d(TAG, "HourofDay" + selectedHour);
                        String aTime;
                        if (selectedHour >= 12) {
                            aTime = "PM";
                        } else {
                            aTime = "AM";
                        }
                        // Same conversion as the start time: 18:40 becomes "06:40PM" and 09:00
                        // becomes "09:00AM".
                        if (selectedHour > 12) {

                            endTime.setText(String.format("%02d:%02d", (selectedHour - 12), selectedMinute) + aTime);
                        } else {
                            endTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute) + aTime);
                        }
                    }
                }, 0, 0, false);//No 24 hour time

                mTimePicker.show();
            }
        });
        // Without arguments none of this runs, so the date label stays blank and SelectedDate
        // stays null until a date is picked.
        if (getArguments() != null) {

            examType = getArguments().getString("type");
            SelectedDate = getArguments().getString("selectDate");

            if (examType.equals("edit")) {
                ((MainActivity) getActivity()).toolbar.setTitle("Edit Exams");

                // getExam fills the fields from the stored row. If "selectDate" was also passed,
                // the block below then overwrites the date label with that text.
                examID = getArguments().getInt("id");
                Log.d(TAG, "EXAM ID " + examID);
                getExam(examID);
            } else if (examType.equals("add")) {
                ((MainActivity) getActivity()).toolbar.setTitle("Add Exams");
                SelectedDate = getArguments().getString("selectDate");

            }
            // The passed date text is parsed back into a Date only to derive the month key. For
            // example, a date in March gives "March - " followed by the year.
            if (SelectedDate != null) {
                Date parsedDate = null;
                try {
                    parsedDate = inputFormat2.parse(SelectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                updateDatabaseMonth = dateFormatForMonthYear.format(parsedDate);
                timeDate.setText(SelectedDate);
            } else {
                // With no date passed, the form starts on today's date taken from myCalendar.
                updateLabel();
            }
        }
        return root;
    }

    /**
     * Derives all three values from the same Calendar instant, so the label, SelectedDate and the
     * month key always describe the same day. The label and SelectedDate hold identical text.
     */
    private void updateLabel() {
        updateDatabaseMonth = dateFormatForMonthYear.format(myCalendar.getTime());
        timeDate.setText(sdf.format(myCalendar.getTime()));
        SelectedDate = sdf.format(myCalendar.getTime());
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears mListener.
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
     * Closes the Room instance opened in onCreateView. The field is then set to null, so a later
     * call skips the close.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Hides action_settings on this screen. findItem must return that item, because setVisible is
     * called on it without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }

    /**
     * For the done item, this hides the keyboard and then checks, in order: subject, exam type,
     * date, start time and end time. Only the first empty field is reported, and nothing is saved.
     * Any item other than done goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_done) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(examTypeEdit.getWindowToken(), 0);
            Log.d("action done", "action done");
            if (subtitle.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "select subject", Toast.LENGTH_LONG).show();
            } else if (examTypeEdit.getText().toString().isEmpty()) {
                examTypeEdit.setError("Enter Exam Type");
            } else if (timeDate.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "pick start date", Toast.LENGTH_LONG).show();
            } else if (startTime.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "pick start time", Toast.LENGTH_LONG).show();
            } else if (endTime.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "pick end time", Toast.LENGTH_LONG).show();
            } else if (examType.equals("add")) {
                EventsPojo ep = new EventsPojo();
                ep.setEventsColor(subjectColorCode);
                ep.setEventsDate(timeDate.getText().toString());
                ep.setEventsTitle(examTypeEdit.getText().toString());
                ep.setEventsNotes("");
                ep.setEventsType("exam");
                ep.setEventsStatus("Not Yet Completed");
                ep.setEventsSubTitle(subtitle.getText().toString());
                ep.setEventsSubject(subtitle.getText().toString());
                ep.setExamStartTime(startTime.getText().toString());
                ep.setExamEndTime(endTime.getText().toString());
                ep.setSubjectID(subjectID);
                ep.setMonth(updateDatabaseMonth);
                ep.setUserID(userID);
                // Room returns the new row id here, but the id actually sent to the service is
                // read afterwards by a separate returnLastInsertedID query.
                long sEvent = database.getEventsDao().insertEvents(ep);
                Log.d(TAG, "Events Pojo insert Success " + sEvent);
                int lastRowID = database.getEventsDao().returnLastInsertedID();
                Log.d(TAG, "lastRowID " + lastRowID);
                Toast.makeText(getContext(), " Exams added successfully ", Toast.LENGTH_SHORT).show();

                // Offline, only the local row is written and no service is started. putExtra with
                // ep requires EventsPojo to be Parcelable or Serializable.
                if (Utilities.haveInternet(thisActivity)) {
                    Intent intent = new Intent(getActivity(), EventService.class);
                    intent.putExtra("task", "addExam");
                    intent.putExtra("parcel_data", ep);
                    intent.putExtra("local_table_id", lastRowID);
                    getActivity().startService(intent);
                }

                // Returns to the exam list on the date that was just saved to.
                ExamsFragment ef = new ExamsFragment();

                Bundle b = new Bundle();
                b.putString("selectDate", SelectedDate);

                ef.setArguments(b);
                FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                fts.replace(R.id.main_container, ef);
                fts.commit();

            } else if (examType.equals("edit")) {

                // This object only carries the changed fields to the service. Notes, type, status,
                // month and user are left unset here, because the database row is changed by the
                // separate updateExam and updateMonth calls below.
                EventsPojo ep = new EventsPojo();
                ep.setEventsColor(subjectColorCode);
                ep.setEventsDate(timeDate.getText().toString());
                ep.setEventsTitle(examTypeEdit.getText().toString());
                ep.setEventsSubTitle(subtitle.getText().toString());
                ep.setEventsSubject(subtitle.getText().toString());
                ep.setExamStartTime(startTime.getText().toString());
                ep.setExamEndTime(endTime.getText().toString());
                ep.setSubjectID(subjectID);
                // Argument order is color, date, title, subjectID, subject, start, end, subtitle,
                // userID, examID, and the subject label text is passed twice. The month key is
                // updated by its own DAO call on the next line.
                long sEvent = database.getEventsDao().updateExam(subjectColorCode, timeDate.getText().toString(),
                        examTypeEdit.getText().toString(), subjectID, subtitle.getText().toString(),
                        startTime.getText().toString(), endTime.getText().toString(),
                        subtitle.getText().toString(), userID, examID);
                database.getEventsDao().updateMonth(updateDatabaseMonth, examID);
                Log.d(TAG, "Events Pojo insert Success " + sEvent);

                Toast.makeText(getContext(), " Exams updated successfully ", Toast.LENGTH_SHORT).show();

                if (Utilities.haveInternet(thisActivity)) {
                    Intent intent = new Intent(getActivity(), EventService.class);
                    intent.putExtra("task", "editExam");
                    intent.putExtra("parcel_data", ep);
                    // The edit task carries eventReturnID, not examID, under "local_table_id".
                    intent.putExtra("local_table_id", eventReturnID);
                    getActivity().startService(intent);
                }

                ExamsFragment ef = new ExamsFragment();

                Bundle b = new Bundle();
                b.putString("selectDate", SelectedDate);

                ef.setArguments(b);
                FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                fts.replace(R.id.main_container, ef);
                fts.commit();
            }

        } else {

            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Posts the form as JSON to url. The body holds user_id, exam_type, starttime, endtime and
     * date, plus subject_id only when subjectID is nonzero. A response "code" of 200 opens
     * ExamsFragment; any other code shows the response's "message". A new RequestQueue is created
     * on every call.
     */
    public void addExam(String url) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        JSONObject params = new JSONObject();

        try {
            SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

            // This local variable hides the userID field and re-reads the value from "MyPrefs" at
            // request time.
            int userID = pref.getInt("userID", 0);
            params.put("user_id", userID);
            if (subjectID != 0) {
                params.put("subject_id", subjectID);
            }
            params.put("exam_type", examTypeEdit.getText().toString());
            params.put("starttime", startTime.getText().toString());
            params.put("endtime", endTime.getText().toString());
            params.put("date", timeDate.getText().toString());
            Log.d("params", "" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        //Creating a JsonObjectRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url ,
                params,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            //Getting the response using a JSONObject
                            JSONObject sObject = new JSONObject(response.toString());
                            JSONObject js1 = new JSONObject(response.toString());

                            Log.d("RESPONSE", sObject.toString());
                            Log.d("OTPRESPONSE", sObject.toString());
                            Integer code = sObject.getInt("code");
                            if (code == 200) {
                                Log.d("Success Exams added", "Successfully Exams added");
                                ExamsFragment ef = new ExamsFragment();

                                Bundle b = new Bundle();
                                b.putString("selectDate", SelectedDate);

                                ef.setArguments(b);
                                FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                                fts.replace(R.id.main_container, ef);
                                fts.commit();


                            } else {
                                Toast.makeText(getContext(), sObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
                            // dialog is shared with the subject picker in getSubjectFromServer, so
                            // this checks whichever dialog was created last. stopAnim relies on
                            // avi, which only showDialog assigns.
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }
                        // Every error kind shows the connection message. A ServerError whose
                        // response has a body also shows its HTTP status code.
                        Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();

                        Log.d("TAG", error.toString());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                        } else if (error instanceof AuthFailureError) {

                        } else if (error instanceof ServerError) {

                            NetworkResponse response = error.networkResponse;
                            if (response != null && response.data != null) {
                                Toast.makeText(getActivity(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                                int sc = response.statusCode;
                            }
                        } else if (error instanceof NetworkError) {

                        } else if (error instanceof ParseError) {

                        }
                    }
                }
        ) {
            // Sends JSON content-type headers; getBodyContentType below reports the same type for
            // the request body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        //Setting the retry policy
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        //Adding request to the queue
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Lists the current user's subjects for timetableID from the local subject table and shows
     * them in a pick dialog. The add-subject link in that dialog resets the subject-editing state
     * and opens AddSubjectFragment.
     */
    public void getSubjectFromServer(String url) {
        // All three lists are rebuilt on each call, so repeated clicks don't pile up duplicate
        // entries.
        subjectArray = new ArrayList<>();
        subIDArray = new ArrayList<>();
        listOfSubjects = new ArrayList<InsertSubjectPojo>();

        // timetableID is set by the subject-label click just before this call; when it is 0 no
        // dialog is shown.
        if (timetableID != 0) {
            Log.d(TAG, " No Internet Connections");
            List<InsertSubjectPojo> subjectList = database.getSubjectDao().getAllSubjects(timetableID, userID);
            if (subjectList != null) {
                for (int i = 0; i < subjectList.size(); i++) {
                    // Copies each row into a new object. A null or literal "null" colour becomes
                    // "#dcdcdc" so that Color.parseColor in the adapter gets a parsable value.
                    InsertSubjectPojo iPojo = new InsertSubjectPojo();
                    iPojo.setSubjectID(subjectList.get(i).getSubjectID());
                    iPojo.setTimeTableId(subjectList.get(i).getTimeTableId());
                    iPojo.setSubjectTitle(subjectList.get(i).getSubjectTitle());
                    if ((subjectList.get(i).getSubjectColorCode() != null) && (!subjectList.get(i).getSubjectColorCode().equals("null"))) {
                        iPojo.setSubjectColorCode(subjectList.get(i).getSubjectColorCode());
                    } else {
                        iPojo.setSubjectColorCode("#dcdcdc");
                    }
                    iPojo.setReturnSubjectID(subjectList.get(i).getReturnSubjectID());
                    subjectArray.add(subjectList.get(i).getSubjectTitle());
                    listOfSubjects.add(iPojo);
                }
                Log.d(TAG, "SubjectArray in AddExam Fragment" + subjectArray.toString());
            }

            // Each call creates a new dialog and stores it in the shared field, where
            // MyListAdapter's row click dismisses it.
            dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.homework_subject);

            dialog.setTitle("Pick a Subject");
            TextView add_subject = dialog.findViewById(R.id.addSubject);
            // Clears fourteen day-named preference files (seven plain, seven "Edit") plus "addsub"
            // with asynchronous apply calls. It then sets the "add" flag in "addsubject" and opens
            // AddSubjectFragment with sEdit "addsubject" and page "subject".
            add_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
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
                    SharedPreferences epps;
                    epps = getActivity().getSharedPreferences("addsub", Context.MODE_PRIVATE);
                    epps.edit().clear().apply();
                    SharedPreferences se = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mm = se.edit();
                    // commit writes the flag synchronously before the fragment switch.
                    mm.putString("add", "add");

                    mm.commit();
                    AddSubjectFragment ef = new AddSubjectFragment();
                    Bundle b = new Bundle();
                    b.putString("sEdit", "addsubject");
                    b.putString("page", "subject");
                    ef.setArguments(b);
                    FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                    fts.replace(R.id.main_container, ef);
                    fts.commit();
                }
            });
            ListView lv = dialog.findViewById(R.id.listview_home);
            // The adapter works on the same listOfSubjects instance that was filled above.
            lv.setAdapter(new MyListAdapter(getActivity(), listOfSubjects));
            dialog.show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must hold focus for its key listener to receive the back key; key events
        // are delivered to the focused view.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back, on key release, returns to ExamsFragment on the selected date. Other key
                // events are left to the default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button
                    ExamsFragment ef = new ExamsFragment();

                    Bundle b = new Bundle();
                    b.putString("selectDate", SelectedDate);

                    ef.setArguments(b);
                    FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                    fts.replace(R.id.main_container, ef);
                    fts.commit();
                    return true;
                }
                return false;

            }
        });

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * An inner class, so its row clicks can write the fragment's subtitle, subjectID and
     * subjectColorCode and close the shared dialog.
     */
    public class MyListAdapter extends ArrayAdapter<InsertSubjectPojo> {
        private final Activity context;
        private final List<InsertSubjectPojo> subjectPojoList;

        public MyListAdapter(Activity context, List<InsertSubjectPojo> subjectPojoList) {
            super(context, 0, subjectPojoList);
            this.context = context;

            this.subjectPojoList = subjectPojoList;

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates a fresh row for every position; the recycled view passed in is not reused.
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.homework_list_item, null, true);

            TextView txtTitle = rowView.findViewById(R.id.textview);
            ImageView cimg = rowView.findViewById(R.id.subjectColor);
            // Color.parseColor throws IllegalArgumentException on text it cannot read. Rows built
            // in getSubjectFromServer have null and "null" colours already replaced.
            int color1 = Color.parseColor(subjectPojoList.get(position).getSubjectColorCode());
            cimg.setColorFilter(color1);
            txtTitle.setText(subjectPojoList.get(position).getSubjectTitle());
            // Only the title text reacts to clicks, not the rest of the row or the colour swatch.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subtitle.setText(subjectPojoList.get(position).getSubjectTitle());
                    // Stores getReturnSubjectID, not getSubjectID. That value is saved with the
                    // event and sent in addExam.
                    subjectID = subjectPojoList.get(position).getReturnSubjectID();
                    subjectColorCode = subjectPojoList.get(position).getSubjectColorCode();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            return rowView;

        }
    }

    /**
     * Loads the local row with the given id and copies its date, times, title and subject into the
     * form. It also keeps the colour, eventReturnID and subjectID for the save. If no row matches,
     * the fields keep their current contents.
     */
    public void getExam(int id) {
        Log.d(TAG, "getReminder " + id);
        EventsPojo eObject = database.getEventsDao().getEventsBasedOnID(id);
        if (eObject != null) {
            Log.d("Successfully enter into", "Get reminder");
            timeDate.setText(eObject.getEventsDate());
            startTime.setText(eObject.getExamStartTime());
            endTime.setText(eObject.getExamEndTime());
            examTypeEdit.setText(eObject.getEventsTitle());
            subtitle.setText(eObject.getEventsSubject());
            // A null or literal "null" colour falls back to "#dcdcdc", the same fallback used for
            // the subject list.
            if ((eObject.getEventsColor() != null) && (!eObject.getEventsColor().equals("null"))) {
                subjectColorCode = eObject.getEventsColor();
            } else {
                subjectColorCode = "#dcdcdc";

            }
            eventReturnID = eObject.getEventsReturnID();
            subjectID = eObject.getSubjectID();

        }
    }


    /**
     * Shows a title-less loading dialog with a transparent background around the indicator view.
     * It also assigns avi, which startAnim and stopAnim depend on.
     */
    public void showDialog() {
        dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.show();

        // avi has just been looked up from the dialog, so the animation starts on the visible
        // indicator.
        startAnim();
    }

    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        avi.hide();
    }
}
