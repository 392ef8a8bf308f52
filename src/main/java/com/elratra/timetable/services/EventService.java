/*
 * Sends each local change to an event to the web service as one JSON call and applies what comes
 * back. onStartCommand reads the task and ids, opens the database once, and maps the task to a
 * path and a method. send queues a Volley request whose answer shows the server's message, stores
 * the server id on a freshly added row, or hands a list to storeEvents. eventJson and storeEvents
 * convert between the local row, with display dates and picture paths, and the server's JSON, with
 * yyyy-MM-dd dates and base64 pictures.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.room.Room;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Mirrors the local exams, homework, reminders and holidays on the server. The screens write the
 * local row first and then start this service with the extras "task", "parcel_data" (the
 * EventsPojo) and "local_table_id": the local row id for an add, the server id (eventsReturnID)
 * for every other task. An add stores the server's id on the local row; "allEvents" brings the
 * user's events that the device lacks into the local table.
 */
public class EventService extends Service {

    private static final String TAG = "EventService";
    /** The screens keep dates as display text; the server keeps yyyy-MM-dd. */
    private static final SimpleDateFormat DISPLAY_DATE = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US);
    /**
     * Server-side date form; serverDate and displayDate convert between this form and
     * DISPLAY_DATE.
     */
    private static final SimpleDateFormat SERVER_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Month text stored on fetched rows, such as the test's "December - 2026"; it follows the
     * device locale, so month names come out in that locale's language.
     */
    private static final SimpleDateFormat MONTH = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());

    /**
     * Built on the first start command and reused for later ones while the service lives.
     */
    AppDatabase database;
    /**
     * Read from preferences on every start; 0 means no signed-in user.
     */
    int userID;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String task = intent.getStringExtra("task");
        EventsPojo event = (EventsPojo) intent.getSerializableExtra("parcel_data");
        // Defaults to 0 when the extra is missing; for an add, 0 would also tell send that no
        // local row waits for an id.
        int tableID = intent.getIntExtra("local_table_id", 0);
        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        userID = sp.getInt("userID", 0);
        if (database == null) {
            // Main-thread queries are allowed because the DAO calls here and in the Volley
            // callbacks run on the main thread.
            database = Room.databaseBuilder(this, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }
        Log.d(TAG, "Task " + task + " id " + tableID);

        // Without a user id no call goes out, and the local change stays unsent.
        if (userID != 0) {
            // startsWith lets every task name that begins with add or edit share one call,
            // whatever the event type.
            if (task.startsWith("add")) {
                // The local row id goes to send so the answer's id can be written to that row.
                send(Request.Method.POST, "/addevent", eventJson(event), tableID);
            } else if (task.startsWith("edit")) {
                // For edits the id in the path is the server id; 0 as localID means the answer
                // updates no row.
                send(Request.Method.POST, "/editevent/" + tableID, eventJson(event), 0);
            } else if (task.equals("updateStatus")) {
                // The screen has already written the new status on the local row; a row without a
                // server id yet has none to send it to.
                EventsPojo local = database.getEventsDao().getReturnID(tableID);
                // getReturnID is called with the server id here, as in storeEvents, so null means
                // no local row carries that id.
                if (local != null) {
                    // Uri.encode escapes spaces and symbols in the status so it stays one query
                    // value.
                    send(Request.Method.GET, "/update_status/" + tableID + "?status=" + Uri.encode(local.getEventsStatus()), null, 0);
                }
            } else if (task.equals("deleteExam")) {
                // Each delete is a GET with the server id in the path and no body; each event type
                // has its own path.
                send(Request.Method.GET, "/delete_exam/" + tableID, null, 0);
            } else if (task.equals("deleteHomework")) {
                send(Request.Method.GET, "/deleteHomework/" + tableID, null, 0);
            } else if (task.equals("deleteReminder")) {
                send(Request.Method.GET, "/deleteReminder/" + tableID, null, 0);
            } else if (task.equals("deleteHoliday")) {
                send(Request.Method.GET, "/delete_holidays/" + tableID, null, 0);
            } else if (task.equals("allEvents")) {
                // The one task that asks for a list; its answer's data array goes to storeEvents.
                send(Request.Method.GET, "/list_events?user_id=" + userID, null, 0);
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service to redo a call if the
        // process is killed.
        return START_NOT_STICKY;
    }

    /**
     * Null or empty input gives "", and text not in the DISPLAY_DATE form also gives "" instead of
     * throwing, so every date key is put as a string.
     */
    private static String serverDate(String displayDate) {
        try {
            return displayDate == null || displayDate.isEmpty() ? "" : SERVER_DATE.format(DISPLAY_DATE.parse(displayDate));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Unlike serverDate, this throws on text it cannot parse; the exception ends the storeEvents
     * batch at that item.
     */
    private static String displayDate(String serverDate) throws ParseException {
        return serverDate.isEmpty() ? "" : DISPLAY_DATE.format(SERVER_DATE.parse(serverDate));
    }

    /**
     * Builds the body for add and edit; on Android's JSONObject, put with a null value removes the
     * key, so empty fields of the row are left out.
     */
    JSONObject eventJson(EventsPojo event) {
        JSONObject json = new JSONObject();
        try {
            // user_id comes from preferences, not from the event row.
            json.put("user_id", userID);
            json.put("type", event.getEventsType());
            json.put("title", event.getEventsTitle());
            json.put("sub_title", event.getEventsSubTitle());
            json.put("subject", event.getEventsSubject());
            json.put("subject_id", event.getSubjectID());
            json.put("date", serverDate(event.getEventsDate()));
            json.put("start_time", event.getExamStartTime());
            json.put("end_time", event.getExamEndTime());
            json.put("detail", event.getEventsNotes());
            json.put("status", event.getEventsStatus());
            json.put("color", event.getEventsColor());
            json.put("start_date", serverDate(event.getHolidayStartDate()));
            json.put("end_date", serverDate(event.getHolidayEndDate()));
            // Homework pictures are files on the device: they travel as base64.
            JSONArray images = new JSONArray();
            // The six picture slots are checked in order, and empty slots or paths that are not
            // files are skipped; with slots 1 and 4 set, the array holds two entries.
            for (String path : new String[]{event.getImage1(), event.getImage2(), event.getImage3(),
                    event.getImage4(), event.getImage5(), event.getImage6()}) {
                if (path != null && new File(path).isFile()) {
                    try (FileInputStream in = new FileInputStream(path)) {
                        // The buffer is sized to the whole file and filled in a loop, since one
                        // read call may return fewer bytes than asked.
                        byte[] bytes = new byte[(int) new File(path).length()];
                        int read = 0;
                        while (read < bytes.length) {
                            read += in.read(bytes, read, bytes.length - read);
                        }
                        // Base64.DEFAULT puts line breaks into long output.
                        images.put(Base64.encodeToString(bytes, Base64.DEFAULT));
                    } catch (IOException e) {
                        // An unreadable picture is left out and the rest still go.
                        Log.d(TAG, "Image not read " + path);
                    }
                }
            }
            json.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Sends one call; localID is the local row that gets the server's id after an add. */
    private void send(int method, String path, JSONObject body, final int localID) {
        // The request runs asynchronously, so this method returns before any answer arrives.
        RequestQueue requestQueue = Utilities.requestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(method, Config.URL + path, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "Response " + response);
                        try {
                            // A code other than 200 inside the body is shown as the server's
                            // message, and nothing is stored.
                            if (response.getInt("code") != 200) {
                                Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                            } else if (localID != 0) {
                                database.getEventsDao().updateEventsReturnID(response.getInt("id"), localID);
                            } else if (response.has("data")) {
                                storeEvents(response.getJSONArray("data"));
                            }
                        } catch (JSONException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged, so the local row keeps its state and
                // nothing retries beyond the retry policy.
                Log.d(TAG, "Error " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON for the POST calls.
                return "application/json";
            }
        };
        // 50000 ms timeout, one retry and multiplier 1.0: the retry's timeout grows to 50000 +
        // 50000 × 1.0 = 100000 ms, for at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(request);
    }

    /** Inserts the server's events that have no local row yet. */
    void storeEvents(JSONArray data) throws JSONException, ParseException {
        // Each item is checked against the local table before it is inserted, so running allEvents
        // again adds only new events.
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            // An event the device already holds, matched by server id, is left unchanged even when
            // the server copy differs.
            if (database.getEventsDao().getReturnID(item.getInt("id")) != null) {
                continue;
            }
            EventsPojo event = new EventsPojo();
            event.setEventsReturnID(item.getInt("id"));
            event.setUserID(userID);
            event.setEventsType(item.getString("type"));
            event.setEventsTitle(item.getString("title"));
            event.setEventsSubTitle(item.getString("sub_title"));
            event.setEventsSubject(item.getString("subject"));
            // An empty subject_id becomes 0; otherwise getInt reads a number or a numeric string.
            event.setSubjectID(item.getString("subject_id").isEmpty() ? 0 : item.getInt("subject_id"));
            String date = item.getString("date");
            event.setEventsDate(displayDate(date));
            // The month key is built from the server date directly, and an empty date gives an
            // empty key.
            event.setMonth(date.isEmpty() ? "" : MONTH.format(SERVER_DATE.parse(date)));
            event.setExamStartTime(item.getString("start_time"));
            event.setExamEndTime(item.getString("end_time"));
            event.setEventsNotes(item.getString("detail"));
            event.setEventsStatus(item.getString("status"));
            // An empty color is stored as null, not as "".
            event.setEventsColor(item.getString("color").isEmpty() ? null : item.getString("color"));
            event.setHolidayStartDate(displayDate(item.getString("start_date")));
            event.setHolidayEndDate(displayDate(item.getString("end_date")));
            JSONArray images = item.getJSONArray("images");
            // Six fixed slots: a list of two fills image1 and image2 and leaves image3 to image6
            // null, and entries past the sixth are dropped.
            String[] urls = new String[6];
            for (int k = 0; k < images.length() && k < 6; k++) {
                urls[k] = images.getString(k);
            }
            event.setImage1(urls[0]);
            event.setImage2(urls[1]);
            event.setImage3(urls[2]);
            event.setImage4(urls[3]);
            event.setImage5(urls[4]);
            event.setImage6(urls[5]);
            database.getEventsDao().insertEvents(event);
        }
    }
}
