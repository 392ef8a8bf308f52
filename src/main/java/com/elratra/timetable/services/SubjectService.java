/*
 * Sends one subject and its weekly time slots to the server, then writes the server-assigned
 * subject id into local Room rows. onStartCommand copies the intent's subject data, seven per-day
 * slot lists, task and ids into fields. When subject_id is non-zero, task "add" posts to
 * /addsubject and task "edit" posts to /editsubject/<subject_id>. Both paths build the same JSON
 * body. On a reply whose code is 200, they rewrite subject ids through the DAO and start
 * WeekViewLayoutService with task "load". The Volley callbacks read the fields when the reply
 * arrives, so a later start command changes the values they see.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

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
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.SubjectDays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectService extends Service {

    private static String TAG = "SubjectService";
    /**
     * Set from the "task" extra; only "add" and "edit" lead to a request, and any other value
     * sends nothing.
     */
    String task = null;

    /**
     * Filled from "local_subject_id" and read only by the edit reply to find detail rows; it is 0
     * when the extra is absent.
     */
    private int localSubjectID = 0;
    /**
     * Filled from "subject_id"; 0 means no request is sent. The edit path puts it in the URL,
     * while the add reply treats it as the local id to replace with the server's id.
     */
    private int subjectID = 0;

    /**
     * Holds the subject header fields sent under "subject", and the timetable id later passed to
     * WeekViewLayoutService.
     */
    InsertSubjectPojo subjectPojo;
    /**
     * One list per weekday, Monday through Sunday, each read from an extra named after its day.
     */
    List<SubjectDays> listOfSubjects, listOfSubjectsTuesday, listOfSubjectsWed, listOfSubjectsThur,
            listOfSubjectsFri, listOfSubjectsSat, listOfSubjectsSun;

    /**
     * Built on the first start command and reused by later ones and by the reply callbacks.
     */
    AppDatabase database;

    /**
     * Binding throws, so this service can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStart(intent, startId);
        Log.i(TAG, "Service started...");
        // The extra must hold an InsertSubjectPojo, or the cast throws.
        subjectPojo = (InsertSubjectPojo) intent.getSerializableExtra("parcel_data");

        // Each day extra must have been put as an ArrayList of SubjectDays so that this cast
        // succeeds.
        listOfSubjects = (ArrayList<SubjectDays>) intent.getSerializableExtra("monday");
        listOfSubjectsTuesday = (ArrayList<SubjectDays>) intent.getSerializableExtra("tuesday");
        listOfSubjectsWed = (ArrayList<SubjectDays>) intent.getSerializableExtra("wednesday");
        listOfSubjectsThur = (ArrayList<SubjectDays>) intent.getSerializableExtra("thursday");
        listOfSubjectsFri = (ArrayList<SubjectDays>) intent.getSerializableExtra("friday");
        listOfSubjectsSat = (ArrayList<SubjectDays>) intent.getSerializableExtra("saturday");
        listOfSubjectsSun = (ArrayList<SubjectDays>) intent.getSerializableExtra("sunday");

        // All seven day extras must be present: an absent one is null, and its size() call here
        // throws before any request is built.
        Log.d(TAG, "SubjectService subject subjectdetails size daywise" + listOfSubjects.size()
                + " , " + listOfSubjectsTuesday.size() + " , " + listOfSubjectsWed.size() + " , " + listOfSubjectsThur.size()
                + " , " + listOfSubjectsFri.size() + " , " + listOfSubjectsSat.size() + " , " + listOfSubjectsSun.size());

        // The null check builds the database only once per service instance, even across repeated
        // start commands.
        if (database == null) {
            database = Room.databaseBuilder(this, AppDatabase.class, "timetable")
                    .allowMainThreadQueries().build();
        }

        // When subject_id is non-zero, "task" must be present, because equals is called on it
        // below.
        task = intent.getStringExtra("task");
        subjectID = intent.getIntExtra("subject_id",0);
        localSubjectID = intent.getIntExtra("local_subject_id", 0);


        // Example: subject_id 5 with task "edit" posts to Config.URL + "/editsubject/5".
        // Subject_id 0 sends nothing and the service simply stays started.
        if (subjectID != 0) {
            if (task.equals("add")) {
                Log.d(TAG, "Add");
                addSubjects(Config.URL + "/addsubject");

            } else if (task.equals("edit")) {
                Log.d(TAG, "Edit ");
                editSubject(Config.URL + "/editsubject/"+subjectID);
            }
        }
        // START_NOT_STICKY means a killed service is not restarted, so a request still pending at
        // that moment is not sent again from here.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the body {"subject": header, "details": [slot, ...]} from the fields and posts it. On
     * a successful reply, the listener moves the local subject row and its detail rows onto the id
     * the server returns. This must run after onStartCommand has set the fields.
     */
    private void addSubjects(String url) {
        // The request only goes into this queue; the method returns before any reply arrives.
        RequestQueue requestQueue = Utilities.requestQueue(this);

        Log.d(TAG, " URL : " + url);

        // The body is built from three pieces: the header object, the slot array, and the outer
        // object that holds both.
        JSONObject finalSubject = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray detailsAry = new JSONArray();

        try {
            params.put("user_id", subjectPojo.getUserId());
            params.put("timetable_id", subjectPojo.getTimeTableId());
            params.put("subject_name", subjectPojo.getSubjectTitle());
            // "short_title" also receives the subject title, so the server gets the same text
            // under both keys.
            params.put("short_title", subjectPojo.getSubjectTitle());
            params.put("teacher_name", subjectPojo.getTeacherName());
            params.put("subject_color", subjectPojo.getSubjectColorCode());

            Log.d("params", "" + params);

            // The header is put before the slots so that the outer object keeps it even if a later
            // put throws.
            finalSubject.put("subject", params);

            // Days are appended in a fixed Monday-to-Sunday order; an empty day is only logged.
            // Example: 2 Monday slots, no Tuesday slots and 1 Friday slot give a 3-element array,
            // with Monday at indexes 0 and 1 and Friday at index 2.
            if (listOfSubjects.size() > 0) {

                Log.d(TAG,"List of subjects" + listOfSubjects.size());

                for (SubjectDays subjectDays : listOfSubjects) {

                    // Each slot becomes one object with keys day, period, from_time, to_time and
                    // room. "day" comes from the slot itself, not from the list that holds it.
                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero");
            }

            // Tuesday slots are appended after all Monday entries, using the same five keys.
            if (listOfSubjectsTuesday.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsTuesday) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero tuesday");
            }

            // The remaining days, Wednesday through Sunday, repeat the same mapping in turn.
            if (listOfSubjectsWed.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsWed) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero wed");
            }

            if (listOfSubjectsThur.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsThur) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero thurs");
            }

            if (listOfSubjectsFri.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsFri) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero fri");
            }

            if (listOfSubjectsSat.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsSat) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero sat");
            }

            // Sunday is the last list appended, so its slots always close the array.
            if (listOfSubjectsSun.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsSun) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero sun");
            }

            // When all seven lists are empty, "details" is still sent as an empty array.
            finalSubject.put("details", detailsAry);

            Log.d(TAG, " Final Subject : " + finalSubject.toString());

        } catch (JSONException e) {
            // A JSONException is only logged; the request below still goes out with whatever had
            // been put before the failure.
            e.printStackTrace();
        }


        // The listener runs only when the server's reply parses as a JSON object; any other
        // outcome goes to the error listener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, finalSubject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Reparses the reply text into a separate object. Any getInt or getString
                    // below on a missing key throws into the catch, which skips the remaining
                    // steps.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject json = new JSONObject(response.toString());
                    Log.d("RESPONSE", "" + jsonObject.toString());
                    // "code" is a field inside the JSON body, checked apart from the HTTP status;
                    // only 200 counts as success.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Log.d(TAG,"Subject ID From Server "+jsonObject.getInt("subject_id"));
                        Log.d(TAG, " Subject ID From Local "+ subjectID);

                        // Rewrites the subject row found by the local id held in subjectID to the
                        // server's subject_id; the returned int is only logged. Example: local 5
                        // and server 42 turn row 5 into 42.
                        int upID = database.getSubjectDao().updateSubjectID(jsonObject.getInt("subject_id"), subjectID);
                        Log.d(TAG,"updateSubjectID Local ID " + subjectID + " up " + upID);

                        // Detail rows are fetched by that same local id. When none are found, the
                        // loop is skipped and only the week view restart follows.
                        List<InsertSubjectDetailsPojo> listofDetails =database.getSubjectDao().getSubjectDetailsByLocalID(subjectID);
                        Log.d(TAG," List OF Subject DetailsPojo "+listofDetails.size());
                        if (listofDetails.size() > 0) {

                            for (InsertSubjectDetailsPojo insertSubjectDetailsPojo:listofDetails) {
                                Log.d(TAG,"insertDetail "+insertSubjectDetailsPojo.getPeriod() + " days " + insertSubjectDetailsPojo.getDay());
                                // Each detail row is addressed by its own row id and given the
                                // server subject id.
                                int upsubjectdet = database.getSubjectDao().updateSubjectDetailSubjectID(jsonObject.getInt("subject_id"), insertSubjectDetailsPojo.getId());
                                Log.d(TAG,"Subject Details ID Updated " + upsubjectdet);
                            }
                        }
                        Log.d(TAG, "Start WeekviewService");
                        // The week view is started only after the ids are rewritten, with task
                        // "load" and the timetable id from subjectPojo.
                        Intent serviceIntent = new Intent(getApplicationContext(),WeekViewLayoutService.class);
                        serviceIntent.putExtra("task","load");
                        serviceIntent.putExtra("table_id",subjectPojo.getTimeTableId());
                        startService(serviceIntent);

                    } else {
                        // Any other code shows the server's "message" text; a reply without
                        // "message" throws into the catch instead.
                        String msg = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), "" + msg , Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure first shows this connectivity toast, whatever its type.
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection",
                        Toast.LENGTH_LONG).show();
                Log.d("TAG", "" + error.toString());
                // Only a ServerError that carries response data adds a second toast with the HTTP
                // status code.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        Toast.makeText(getApplicationContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                        int errorCode = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // Besides Content-Type, the request also sends an "Application" header with the
                // same value.
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;


            }

            // Declares the JSON body type for the body passed to the constructor.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // 50000 ms is the timeout for the first attempt. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry waits up to 100000 ms (50000 + 50000 × 1).
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        // Adding the request to the queue starts it.
        requestQueue.add(request);
    }

    /**
     * Builds the same body as addSubjects and posts it to a URL that carries subjectID. On
     * success, it finds detail rows by localSubjectID rather than subjectID and leaves the subject
     * row's id unchanged.
     */
    private void editSubject(String url) {

        RequestQueue requestQueue = Utilities.requestQueue(this);

        Log.d(TAG, " URL : " + url);

        JSONObject finalSubject = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray detailsAry = new JSONArray();

        try {
            params.put("user_id", subjectPojo.getUserId());
            params.put("timetable_id", subjectPojo.getTimeTableId());
            params.put("subject_name", subjectPojo.getSubjectTitle());
            params.put("short_title", subjectPojo.getSubjectTitle());
            params.put("teacher_name", subjectPojo.getTeacherName());
            params.put("subject_color", subjectPojo.getSubjectColorCode());

            Log.d("params", "" + params);

            finalSubject.put("subject", params);

            // Monday is handled as in the add path, but also logs each slot's times and room; the
            // JSON produced is the same.
            if (listOfSubjects.size() > 0) {

                Log.d(TAG,"List of subjects" + listOfSubjects.size());

                for (SubjectDays subjectDays : listOfSubjects) {
                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    Log.d(TAG,"from and to" + subjectDays.getStartTime() + "," + subjectDays.getEndTime());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    Log.d("ADDSUBJECT", "RoomName" + subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero");
            }

            if (listOfSubjectsTuesday.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsTuesday) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero tuesday");
            }

            if (listOfSubjectsWed.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsWed) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero wed");
            }

            if (listOfSubjectsThur.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsThur) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero thurs");
            }

            if (listOfSubjectsFri.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsFri) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero fri");
            }

            if (listOfSubjectsSat.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsSat) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero sat");
            }

            if (listOfSubjectsSun.size() > 0) {

                for (SubjectDays subjectDays : listOfSubjectsSun) {

                    JSONObject details = new JSONObject();
                    details.put("day", subjectDays.getDays());
                    details.put("period", subjectDays.getPeriods());
                    details.put("from_time", subjectDays.getStartTime());
                    details.put("to_time", subjectDays.getEndTime());
                    details.put("room", subjectDays.getRoom());
                    detailsAry.put(details);

                }
            } else {
                Log.d(TAG, "List of sbjects size zero sun");
            }

            // As in the add path, "details" is present even when every day list is empty.
            finalSubject.put("details", detailsAry);

            Log.d(TAG, " Final Subject : " + finalSubject.toString());

        } catch (JSONException e) {
            // A failure here is only logged; the possibly partial body is still posted.
            e.printStackTrace();
        }


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, finalSubject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Any missing key in the reply throws into the catch below, skipping the DAO
                // updates and the week view restart.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject json = new JSONObject(response.toString());
                    Log.d("RESPONSE", "" + jsonObject.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The local id comes from "local_subject_id". If that extra was absent,
                        // the lookup uses 0.
                        Log.d(TAG, "Local Subject ID " + localSubjectID);
                        List<InsertSubjectDetailsPojo> listofDetails =database.getSubjectDao().getSubjectDetailsByLocalID(localSubjectID);
                        Log.d(TAG," List OF Subject DetailsPojo "+listofDetails.size());
                        if (listofDetails.size() > 0) {

                            for (InsertSubjectDetailsPojo insertSubjectDetailsPojo:listofDetails) {
                                Log.d(TAG,"insertDetail "+insertSubjectDetailsPojo.getPeriod() + " days " + insertSubjectDetailsPojo.getDay());
                                // Each detail row found gets the subject_id from this reply, which
                                // the server is expected to return on edit as well.
                                int upsubjectdet = database.getSubjectDao().updateSubjectDetailSubjectID(jsonObject.getInt("subject_id"), insertSubjectDetailsPojo.getId());
                                Log.d(TAG,"Subject Details ID Updated " + upsubjectdet);
                            }
                        }
                        Log.d(TAG, "Start WeekviewService");
                        // As after an add, the week view reload starts only on a code-200 reply,
                        // with task "load" and the timetable id.
                        Intent serviceIntent = new Intent(getApplicationContext(),WeekViewLayoutService.class);
                        serviceIntent.putExtra("task","load");
                        serviceIntent.putExtra("table_id",subjectPojo.getTimeTableId());
                        startService(serviceIntent);

                    } else {
                        // A non-200 code shows the server's message, and no local rows change.
                        String msg = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), "" + msg , Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling matches the add path: a connectivity toast always, plus a
                // status-code toast for a ServerError that has data.
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection",
                        Toast.LENGTH_LONG).show();
                Log.d("TAG", "" + error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        Toast.makeText(getApplicationContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                        int errorCode = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;


            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Same 50 s first timeout and default single retry as the add request.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        // Queues the edit request; the method returns before the reply.
        requestQueue.add(request);
    }
}
