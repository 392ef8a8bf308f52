/*
 * Shows one reminder, homework, exam or holiday item, chosen by the "type" and "id" intent extras
 * and fetched from the server with Volley, and lets the user share its text or delete it. Each
 * network action first checks connectivity, then shows a loading dialog that the request's
 * callbacks dismiss. The homework, exam and holiday kinds are all fetched from the getHomework
 * endpoint, while each kind has its own delete endpoint. One request queue is created on first use
 * and stopped in onDestroy, and a successful delete closes the screen.
 */
package com.elratra.timetable.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.elratra.timetable.R;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReminderEditActivity extends AppCompatActivity {

    ImageView close;
    ImageView share;
    ImageView delete;
    /*  Text Views */
    TextView date;
    TextView dueDate;
    TextView title;
    TextView subject;
    TextView subjectSec;
    TextView notes;
    TextView categoryType;
    TextView category;
    TextView picture;
    /* Image Views*/
    ImageView edit;
    /* Picture Layouts */
    LinearLayout picture1;
    LinearLayout picture2;
    LinearLayout picture3;
    LinearLayout subjectLayout;
    private static String TAG = "ReminderEditActivity";
    /**
     * Read from the extras; it selects both the fetch and the delete endpoint, and stays null when
     * the extras lack it.
     */
    String type = null;
    /**
     * Bundle.getInt returns 0 when the extra is missing, so the requests then use id 0.
     */
    int id = 0;
    /* To store value in event */
    int eventID = 0;
    /**
     * Copied from type when a fetch reaches the reminder_id step.
     */
    String eventType = null;
    Typeface poppins;
    /**
     * Display pattern: day without a leading zero, full month name in the device language,
     * four-digit year.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Server dates arrive as two-digit day, two-digit month and four-digit year joined by dashes;
     * Locale.US keeps parsing independent of the device locale.
     */
    DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Assigned only in showDialog, so startAnim and stopAnim must not run before a dialog has been
     * shown.
     */
    AVLoadingIndicatorView avi;
    /**
     * Replaced on each showDialog call; callbacks check isShowing before dismissing, so a dialog
     * that is already closed is left alone.
     */
    Dialog dialog;
    Activity thisActivity = ReminderEditActivity.this;
    /**
     * Shared by getReminder and deleteEvents, and built by whichever of them runs first.
     */
    RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so queued requests are not sent after the
            // screen is gone.
            requestQueue.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_edit);

        // Loaded once and applied to every text view below.
        poppins = Typeface.createFromAsset(getAssets(), "font/Poppins-Regular.ttf");
        close = findViewById(R.id.close);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        edit = findViewById(R.id.edit);

        date = findViewById(R.id.date);
        dueDate = findViewById(R.id.date_sec);
        title = findViewById(R.id.title);
        subject = findViewById(R.id.subject);
        subjectSec = findViewById(R.id.subject_sec);
        notes = findViewById(R.id.notes);
        categoryType = findViewById(R.id.exam_type);
        category = findViewById(R.id.category);
        picture = findViewById(R.id.picture_txt);

        picture1 = findViewById(R.id.picture_1);
        picture2 = findViewById(R.id.picture_2);
        picture3 = findViewById(R.id.picture_3);
        subjectLayout = findViewById(R.id.subjectLayout);


        date.setTypeface(poppins);
        dueDate.setTypeface(poppins);
        title.setTypeface(poppins);
        subject.setTypeface(poppins);
        subjectSec.setTypeface(poppins);
        categoryType.setTypeface(poppins);
        category.setTypeface(poppins);
        notes.setTypeface(poppins);
        picture.setTypeface(poppins);

        // The picture rows start hidden, and nothing in this class shows them.
        picture1.setVisibility(View.GONE);
        picture2.setVisibility(View.GONE);
        picture3.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();

        // Without extras no request is made, and the views keep their layout text.
        if (bundle != null) {

            type = bundle.getString("type");
            id = bundle.getInt("id");
            Log.d(TAG, " TYPE " + type);
            Log.d(TAG, " ID " + id);

            // Each of the four known types fetches its item; any other type, or null, makes no
            // request.
            if (type != null && type.equals("reminder")) {
                // Connectivity is checked before the dialog is shown, so an offline device gets a
                // toast instead of a loading dialog.
                if (Utilities.haveInternet(thisActivity)) {
                    showDialog();
                    getReminder(Config.URL + "/getReminder/" + id);
                } else {

                    Toast.makeText(getApplicationContext(), "Check your Internet Connections", Toast.LENGTH_SHORT).show();
                }

            } else if (type != null && type.equals("homework")) {
                if (Utilities.haveInternet(thisActivity)) {
                    showDialog();
                    getReminder(Config.URL + "/getHomework/" + id);
                } else {

                    Toast.makeText(getApplicationContext(), "Check your Internet Connections", Toast.LENGTH_SHORT).show();
                }

            } else if (type != null && type.equals("exam")) {
                if (Utilities.haveInternet(thisActivity)) {
                    showDialog();
                    getReminder(Config.URL + "/getHomework/" + id);
                } else {

                    Toast.makeText(getApplicationContext(), "Check your Internet Connections", Toast.LENGTH_SHORT).show();
                }

            } else if (type != null && type.equals("holiday")) {
                if (Utilities.haveInternet(thisActivity)) {
                    showDialog();
                    getReminder(Config.URL + "/getHomework/" + id);
                } else {

                    Toast.makeText(getApplicationContext(), "Check your Internet Connections", Toast.LENGTH_SHORT).show();
                }

            }
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from whatever the date, title and notes views show at the moment of the
                // tap, joined by newlines; this local shadows the subject field.
                String subject = "Remainder (" + date.getText().toString() + ")" + '\n' +
                        title.getText().toString() + '\n' + notes.getText().toString();

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                share.putExtra(Intent.EXTRA_TEXT, subject);

                // A chooser lets the user pick the target app on every share.
                startActivity(Intent.createChooser(share, "SHARE"));

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type maps to its own delete endpoint with the id appended; a null or
                // unknown type only shows a toast.
                if (type != null && type.equals("reminder")) {

                    Toast.makeText(getApplicationContext()," Delete Reminder ",Toast.LENGTH_SHORT).show();

                    if (Utilities.haveInternet(thisActivity)) {
                        showDialog();
                        deleteEvents(Config.URL + "/deleteReminder/" + id);
                    } else {

                        Toast.makeText(getApplicationContext(), "Check Your Internet Connections", Toast.LENGTH_SHORT).show();
                    }


                } else if (type != null && type.equals("exam")) {

                    if (Utilities.haveInternet(thisActivity)) {
                        showDialog();
                        deleteEvents(Config.URL + "/delete_exam/" + id);
                    } else {

                        Toast.makeText(getApplicationContext(), "Check Your Internet Connections", Toast.LENGTH_SHORT).show();
                    }


                } else if (type != null && type.equals("holiday")) {

                    if (Utilities.haveInternet(thisActivity)) {
                        showDialog();
                        deleteEvents(Config.URL + "/delete_holidays/" + id);
                    } else {

                        Toast.makeText(getApplicationContext(), "Check Your Internet Connections", Toast.LENGTH_SHORT).show();
                    }


                } else if (type != null && type.equals("homework")) {

                    if (Utilities.haveInternet(thisActivity)) {
                        showDialog();
                        deleteEvents(Config.URL + "/deleteHomework/" + id);
                    } else {

                        Toast.makeText(getApplicationContext(), "Check Your Internet Connections", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Type is empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                "reminder".equals(type);
            }
        });
    }

    /**
     * Sends a GET to the given delete URL and reads the JSON "code". On 200 it shows a toast,
     * dismisses the dialog and finishes the activity, but finish runs only while the dialog is
     * still showing.
     */
    public void deleteEvents(String URL) {

        Log.d(TAG, "deleteEvents");
        Log.d(TAG, "URL " + URL);

        // One request queue is shared by all calls and stopped at destroy.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A separate JSONObject is parsed from the response text; a failure
                            // here lands in the JSONException handler.
                            JSONObject jsonObject = new JSONObject(response.toString());

                            Log.d("JSON RESPONSE", String.valueOf(jsonObject));

                            // org.json's getInt also accepts a numeric string, so "200" passes the
                            // check just as 200 does.
                            int code = jsonObject.getInt("code");

                            // Any other code, or a missing "code" key, closes the dialog and
                            // leaves the screen open.
                            if (code == 200) {

                                Toast.makeText(getApplicationContext(), " Exam Deleted Successfully ", Toast.LENGTH_SHORT).show();


                                if (dialog != null && dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();
                                    finish();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), " Delete Failed ", Toast.LENGTH_SHORT).show();
                                if (dialog != null && dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), " Delete Failed ", Toast.LENGTH_SHORT).show();
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, timeouts and server errors included, gets the same
                // connection toast and closes the dialog.
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                if (dialog != null && dialog.isShowing()) {
                    stopAnim();
                    dialog.dismiss();
                }
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError ||
                        error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] data = response.data;
                        int statusCode = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");

                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Matches the Content-Type header set above.
                return "application/json";
            }
        };

        // 50000 ms timeout, one retry, multiplier 1.0: the retry waits 50000 + 50000 × 1.0 =
        // 100000 ms, so a silent server keeps the dialog open for up to about 150 seconds before
        // onErrorResponse runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                1,
                1.0f));

        requestQueue.add(jsonObjectRequest);

    }


    /**
     * Each call builds a new dialog from the common_loading layout and finds avi before startAnim
     * uses it; the transparent window background removes the default dialog backdrop.
     */
    public void showDialog() {
        dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);

        avi = dialog.findViewById(R.id.avi);

        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();


    }

    /**
     * Needs avi, which only showDialog assigns.
     */
    void startAnim() {
        avi.show();
    }

    /**
     * Called only after isShowing confirms a dialog, so showDialog has set avi by then.
     */
    void stopAnim() {
        avi.hide();
    }

    /**
     * Fills the title, date and notes from the response's "data" object. The dialog is dismissed
     * once the response is handled, even if a field does not parse.
     */
    public void getReminder(String reminder_url) {

        Log.d(TAG, "getReminder " + reminder_url);

        // Built here too, so whichever request runs first creates the shared queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                reminder_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getJSONObject throws JSONException when "data" is missing or not an
                            // object. In that case the dialog is closed.
                            JSONObject result_object = response.getJSONObject("data");

                            Log.d("RESPONSE", result_object.toString());

                            if (result_object != null) {

                                Log.d("Successfully enter into", "Get reminder");

                                // Each getString or getInt throws JSONException when its key is
                                // missing; fields set before that point keep their new values, and
                                // the catch closes the dialog.
                                title.setText(result_object.getString("title"));
                                eventID = result_object.getInt("reminder_id");
                                eventType = type;


                                // A date not in dd-MM-yyyy throws ParseException. The date and
                                // notes then stay unset and the dialog is closed.
                                Date reminderOKDate = inputFormat.parse(result_object.getString("date"));

                                String formattedDate = dateFormat.format(reminderOKDate);
                                date.setText(formattedDate);

                                // The kind that was asked for: "Reminder", "Homework", "Exam" or "Holiday".
                                categoryType.setText(type.substring(0, 1).toUpperCase(Locale.US) + type.substring(1));
                                notes.setText(result_object.getString("detail"));
                                // The response fills no subject fields, so the subject row is
                                // hidden once the item is shown.
                                subjectLayout.setVisibility(View.GONE);

                            }
                            // Reached only when every field parsed; each catch below repeats the
                            // same dismissal.
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            if (dialog != null && dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The dialog is dismissed before any toast, whatever the error type.
                if (dialog != null && dialog.isShowing()) {
                    stopAnim();
                    dialog.dismiss();
                }
                Toast.makeText(thisActivity, "Check your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError ||
                        error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {

                        // For a server error that carries a body, the HTTP status code is shown
                        // after the general connection toast.
                        Toast.makeText(thisActivity,"Err  " + response.statusCode ,Toast.LENGTH_LONG).show();

                        int statusCode = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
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

        // Same 50-second timeout and single retry as deleteEvents.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                1.0f));

        requestQueue.add(jsonObjectRequest);

    }

}
