/*
 * Lets a user type a six-character timetable code, checks it with the server and, on success,
 * copies the timetable it identifies into the local Room database before opening the home page.
 * The Yes button first reveals the code field and, once relabelled Verify, validates the length
 * and calls verifyReferral, which POSTs the code and passes the returned timetable id to
 * getWeekViewTimeTable. That method downloads the layout, stores settings, breaks, subjects and
 * per-day subject details, saves the ids in preferences and then calls getWeekViewstart.
 * getWeekViewstart fetches the same layout again, stores period times and the raw JSON, refreshes
 * the home-screen widget and replaces this fragment with the home page. The No button skips all of
 * this and navigates by the newuser argument, and all requests share one lazily built Volley queue
 * that onDestroy stops along with the database.
 */
package com.elratra.timetable.fragments;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.pojo.HomepageFragmentPojo;
import com.elratra.timetable.pojo.StartAndEndTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ReferralCodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReferralCodeFragment extends Fragment {

    /**
     * Host callback that onButtonPressed forwards to only when it is non-null; onDetach clears it
     * and nothing in this class assigns it.
     */
    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;

    private static ArrayList<HomepageFragmentPojo> data;

    private static String TAG = "ReferralCode";

    /**
     * The yes button's label doubles as its state: "Yes" reveals the code field and "Verify"
     * submits it; no navigates away without verifying.
     */
    Button no,yes;
    TextView referralTxt,referralTxt2;
    /**
     * Code field that the first Yes press makes visible; its text is validated in the Verify
     * branch and read again when verifyReferral builds the request body.
     */
    EditText editText;
    /**
     * Font loaded from the app assets in onCreateView and applied to the two buttons, both texts
     * and the code field.
     */
    Typeface typeface;

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read from the "newuser" and "user_id" arguments, not from the ARG_PARAM keys; newuser equal
     * to "true" sends No to settings, and userIDRef must be non-null for Verify to send anything.
     */
    String newuser = null,userIDRef=null;

    /**
     * Filled from the factory arguments in onCreate; the flow in this class reads newuser and
     * userIDRef instead.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Local id of the subject most recently inserted or updated while importing periods; each
     * subject-detail row written right after that subject takes it as its subject id.
     */
    int newsub_id =0;
    /**
     * Local user id from the "MyPrefs" preferences; it stays 0 when the preference is missing or
     * 0, and is stamped on the imported settings, subjects and subject details.
     */
    int userID = 0,frndID=0;

    /**
     * Room database opened in onCreateView with main-thread queries allowed, which is what lets
     * the Volley response callbacks (delivered on the main thread) read and write it directly;
     * onDestroy closes it and nulls it.
     */
    AppDatabase database;

    /**
     * Shared Volley queue, built on demand by getQueue and stopped in onDestroy.
     */
    private RequestQueue queue;

    /**
     * Both lists are replaced with fresh empty lists at the start of each getWeekViewstart call,
     * so values never carry over between imports.
     */
    List<String> periodsListStr = null;
    List<StartAndEndTime> listOfstartTime =null;

    /**
     * Registering for the options menu here is what makes the framework call onCreateOptionsMenu
     * and onPrepareOptionsMenu below.
     */
    public ReferralCodeFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReferralCodeFragment.
     */
    public static ReferralCodeFragment newInstance(String param1, String param2) {
        // Stores the two values under ARG_PARAM1 and ARG_PARAM2 only; an instance made here has no
        // "newuser" or "user_id" argument, so No leads to the timetable list and Verify stops
        // after validation.
        ReferralCodeFragment fragment = new ReferralCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_referral_code, container, false);

        // Views and typeface are looked up again on every view creation, so these fields always
        // point at the current layout.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");

        no = rootView.findViewById(R.id.no_btn);
        yes = rootView.findViewById(R.id.yes_btn);
        referralTxt = rootView.findViewById(R.id.referral_txt_1);
        referralTxt2 = rootView.findViewById(R.id.referral_txt_2);
        editText = rootView.findViewById(R.id.referral_edit);

        no.setTypeface(typeface);
        yes.setTypeface(typeface);
        referralTxt2.setTypeface(typeface);
        referralTxt.setTypeface(typeface);
        editText.setTypeface(typeface);

        // A stored value of 0 is treated the same as no value, leaving userID at its default 0.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int val = prefs.getInt("userID",0);
        if (val!=0) {
            userID = val;
        }
        // The field lives as long as the fragment, so this check stops a recreated view from
        // opening a second database instance.
        if (database == null) {
            database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }
        // These extras come from whoever built the fragment; either may be null, and both paths
        // below check for that.
        if (getArguments() != null) {
            Log.d(TAG,"Referral code user "+getArguments().getString("newuser"));
            newuser = getArguments().getString("newuser");
            userIDRef = getArguments().getString("user_id");
        }

        // The No path imports nothing and only replaces the current screen.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "true" counts; null or any other value, such as "false" or
                // "TRUE", takes the else branch to the timetable list.
                if (newuser!=null && newuser.equals("true")) {
                    Log.d(TAG,"Setting page go ");
                    SettingFragment fragment = new SettingFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("comeFrom", "home");
                    fragment.setArguments(arguments);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // No back-stack entry is added, so pressing back from settings does not return
                    // to this screen.
                    transaction.replace(R.id.main_container, fragment);
                    transaction.commit();
                } else {
                    Log.d(TAG," Home screen page go ");
                    TimeTableListFragment fragment = new TimeTableListFragment();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container, fragment);

                    transaction.commit();
                }
            }
        });

        // Each click advances a small two-step flow keyed on the button text; a label other than
        // "Yes" or "Verify" makes the click do nothing.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press only relabels the button and shows the field; no request is made
                // until the label reads Verify.
                if (yes.getText().toString().equals("Yes")) {
                    yes.setText("Verify");
                    editText.setVisibility(View.VISIBLE);
                } else if (yes.getText().toString().equals("Verify")) {
                    // Only a code of exactly six characters passes: "AB12CD" goes on, "AB12C" (5)
                    // and "AB12CDE" (7) each stop with a toast, and an empty field gets its own
                    // prompt.
                    if (editText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(),"Please enter code",Toast.LENGTH_SHORT).show();
                    } else if (editText.getText().length() > 6) {
                        Toast.makeText(getContext(),"Text length maxium",Toast.LENGTH_SHORT).show();
                    } else if (editText.getText().length() < 6) {
                        Toast.makeText(getContext(),"Text length maxium",Toast.LENGTH_SHORT).show();
                    } else if (userIDRef != null) {
                        verifyReferral(userIDRef);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Forwards a URI to the host listener when one is held; with no listener the call has no
     * effect.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only the base behaviour runs; the listener is not taken from the context here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Clearing the listener keeps the fragment from holding the host after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Releases what the fragment opened: stopping the queue halts its dispatchers, and both
     * references are nulled so that getQueue would build a fresh queue and the closed database is
     * not reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Built from the application context so the queue holds no reference to the fragment's
     * activity; every request in this class goes through this one queue.
     */
    private RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return queue;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Single callback the host implements to receive a URI from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The parameter is the "user_id" argument and shadows the userID field, so the request carries
     * the referrer id rather than the id from preferences.
     */
    private void verifyReferral(String userID) {
        // Non-cancelable dialog that blocks the screen until the success or error callback
        // dismisses it.
        final ProgressDialog progress = new ProgressDialog(getContext());

        // Setting Title
        progress.setTitle("Loading");
        // Setting Message
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false);
        progress.show();

        Log.d(TAG, "verifyReferral userID " + userID);

        // Endpoint is the configured base URL followed by "/verifycode/".
        String URL = Config.URL + "/verifycode/";
        Log.d(TAG, "URL "+URL);
        JSONObject jsonBody = new JSONObject();

        // A JSONException here is only printed; the request is still sent with whatever fields
        // were added before it.
        try{
            jsonBody.put("user_id", userID);
            jsonBody.put("timetable_code", editText.getText().toString());
        } catch(JSONException e){
            e.printStackTrace();
        }
        Log.d(TAG," JsonObject "+jsonBody);
        // The body holds "user_id" and the typed code as "timetable_code"; success continues the
        // import, failure only notifies the user.
        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.POST, URL, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject jsonObj = null;

                try {
                    // The response is re-wrapped in a new JSONObject before reading; a parse
                    // failure lands in the catch below.
                    jsonObj = new JSONObject(response.toString());
                    Log.d("JSON RESPONSE", String.valueOf(jsonObj));

                    // The dialog is closed before checking the result, so it closes for every
                    // response that parses, including rejected codes.
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                    // Only code 200 continues; any other code, or a missing "code" or
                    // "timetable_id" key (which throws JSONException), leaves the user on this
                    // screen with no message.
                    if (jsonObj.getInt("code") == 200) {

                        // This is the server's timetable id; it names the layout to download and
                        // is stored as the table id and return table id.
                        int timetableid = jsonObj.getInt("timetable_id");

                        getWeekViewTimeTable(timetableid);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast is tied to the dialog still showing, so an error after the dialog was
                // already dismissed logs without telling the user.
                if (progress != null) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                        Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
                Log.d(TAG, "GEt Error " + error.toString());
            }
        }) {

        };
        // Each verification uses the fragment's request queue.
        getQueue().add(jsonOblect);
    }

    /**
     * Downloads one timetable layout and writes it into the local database in order: settings,
     * breaks, then subjects with their day rows; the one-element array lets the anonymous listener
     * assign the list, which a plain local variable could not.
     */
    public void getWeekViewTimeTable(int timeTableID) {
        final List[] periodsList = {null};

        // The layout is fetched by the server timetable id, for example "/layout/42" for id 42.
        String URL = Config.URL+"/layout/"+timeTableID;
        RequestQueue requestQueue = getQueue();
        Log.d(TAG, "getWeekViewTimeTable " + URL);

        JSONObject jsonBody = new JSONObject();

        // GET with no body; the response handler below does all the database work on the main
        // thread.
        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Fresh list for each response, holding only the purely numeric period names.
                    periodsList[0] = new ArrayList<>();
                    JSONArray daysJSONArr = response.getJSONArray("days");
                    SettingsInsertPojo insert = new SettingsInsertPojo();
                    // The first "days" entry picks the week start, for example
                    // ["Mon","Tue","Wed","Thu","Fri"] gives Monday; an unknown abbreviation leaves
                    // it unset, and an empty array throws here so nothing is saved.
                    if (daysJSONArr.get(0).equals("Mon")) {
                        insert.setWeek_start("Monday");
                        Log.d(TAG,"Start From Monday ");
                    } else if (daysJSONArr.get(0).equals("Tue")) {
                        insert.setWeek_start("Tuesday");
                        Log.d(TAG,"Start From Tuesday");
                    } else if (daysJSONArr.get(0).equals("Wed")) {
                        insert.setWeek_start("Wednesday");
                        Log.d(TAG,"Start From Wedneday");
                    } else if (daysJSONArr.get(0).equals("Thu")) {
                        insert.setWeek_start("Thursday");
                        Log.d(TAG,"Start From Wedneday");
                    } else if (daysJSONArr.get(0).equals("Fri")) {
                        insert.setWeek_start("Friday");
                        Log.d(TAG,"Start From Friday");
                    } else if (daysJSONArr.get(0).equals("Sat")) {
                        insert.setWeek_start("Saturday");
                        Log.d(TAG,"Start From Saturday");
                    } else if (daysJSONArr.get(0).equals("Sun")) {
                        insert.setWeek_start("Sunday");
                        Log.d(TAG,"Start From Sunday");
                    }

                    // The last "days" entry picks the week end the same way; for the example above
                    // it is Friday, and a one-day array sets start and end to the same day.
                    if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Mon")) {
                        insert.setWeek_end("Monday");
                        Log.d(TAG,"End From Monday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Tue")) {
                        insert.setWeek_end("Tuesday");
                        Log.d(TAG,"End From Tuesday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Wed")) {
                        insert.setWeek_end("Wednesday");
                        Log.d(TAG,"End From Wednesday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Thu")) {
                        insert.setWeek_end("Thursday");
                        Log.d(TAG,"End From Thursday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Fri")) {
                        insert.setWeek_end("Friday");
                        Log.d(TAG,"End From Friday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Sat")) {
                        insert.setWeek_end("Saturday");
                        Log.d(TAG,"End From Saturday");
                    } else if (daysJSONArr.get((daysJSONArr.length()-1)).equals("Sun")) {
                        insert.setWeek_end("Sunday");
                        Log.d(TAG,"End From Sunday");
                    }

                    // "periods_list" order also drives the period loop further down, where
                    // position k in this array picks the key read from the data object.
                    final JSONArray jsonArray = response.getJSONArray("periods_list");
                    Log.d(TAG," Json Object "+jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only entries made wholly of digits are kept, for example
                        // ["1","2","x","3"] keeps "1","2","3", so the logged class count is 3.
                        if (jsonArray.get(i).toString().matches("[0-9]+") ) {
                            periodsList[0].add(jsonArray.get(i).toString());
                        } else {
                            Log.d(TAG," PeriodList Contain "+jsonArray.get(i).toString());
                        }
                    }
                    Log.d(TAG,"Set No Of Class "+periodsList[0].size()+" And User ID "+ userID);
                    // The server id is stored twice: as the table id and as the id to return to
                    // the server.
                    insert.setTable_id(timeTableID);
                    insert.setReturnTableID(timeTableID);
                    insert.setUser_id(userID);

                    // Each getString or getInt here throws JSONException for a missing key, which
                    // aborts the whole import before any row is written.
                    JSONObject settingsJSONArr = response.getJSONObject("settings");
                    insert.setTitle(settingsJSONArr.getString("title"));
                    insert.setShowinclassbox(settingsJSONArr.getInt("show_in_classbox"));
                    insert.setShow_end_time(settingsJSONArr.getInt("show_end_time"));
                    insert.setShow_break(settingsJSONArr.getInt("show_break"));
                    insert.setShow_start_time(settingsJSONArr.getInt("show_start_time"));
                    insert.setClass_length(settingsJSONArr.getString("class_length"));
                    insert.setPeriod_from_zero(settingsJSONArr.getInt("period_from_zero"));
                    insert.setNo_of_class(settingsJSONArr.getString("no_of_class"));
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm");
                    Log.d(TAG," Classstart Json"+settingsJSONArr.getString("class_starts"));
                    insert.setClass_starts(settingsJSONArr.getString("class_starts"));
                    // An empty value falls back to a text size of 20; a non-numeric value makes
                    // parseInt throw, which the generic catch at the end swallows, ending the
                    // import with nothing saved.
                    if (settingsJSONArr.getString("classBoxTextSize")!= null && (!settingsJSONArr.getString("classBoxTextSize").isEmpty())) {
                        insert.setClassBoxTextSize(Integer.parseInt(settingsJSONArr.getString("classBoxTextSize")));
                    } else
                        insert.setClassBoxTextSize(20);

                    // Same fallback as the class-box size: empty gives 20, otherwise the string
                    // must parse as an int.
                    if (settingsJSONArr.getString("dayTimeTextSize")!=null && (!settingsJSONArr.getString("dayTimeTextSize").isEmpty())) {
                        insert.setDayTimeTextSize(Integer.parseInt(settingsJSONArr.getString("dayTimeTextSize")));
                    } else
                        insert.setDayTimeTextSize(20);

                    // Empty falls back to 20; the parsed value is stored as given with no range
                    // check.
                    if (settingsJSONArr.getString("dividingLineTransparency")!= null && (!settingsJSONArr.getString("dividingLineTransparency").isEmpty())) {
                        insert.setDividingLineTransparency(Integer.parseInt(settingsJSONArr.getString("dividingLineTransparency")));
                    } else
                        insert.setDividingLineTransparency(20);

                    // Unlike the three sizes above, an empty value here defaults to 0 rather than
                    // 20.
                    if (settingsJSONArr.getString("showdividingLine") != null && (!settingsJSONArr.getString("showdividingLine").isEmpty())) {
                        insert.setShowdividingLine(Integer.parseInt(settingsJSONArr.getString("showdividingLine")));
                    } else
                        insert.setShowdividingLine(0);
                    insert.setDayTimecolor(settingsJSONArr.getString("dayTimecolor"));
                    insert.setClassTimecolor(settingsJSONArr.getString("classTimecolor"));
                    insert.setColor(settingsJSONArr.getString("color"));
                    insert.setHighlight_color(settingsJSONArr.getString("highlight_color"));
                    // The code comes from the server settings, not the text the user typed.
                    insert.setCode(settingsJSONArr.getString("timetable_code"));

                    // The settings row is inserted first because breaks need its local id; the id
                    // is then read back as the last row id rather than taken from the insert
                    // result.
                    long testID = 0;
                    testID = database.getSettingDao().insertOnlySingleValue(insert);
                    Log.d(TAG, "Inset Setting Layout" + testID);
                    int newTable_id =0;
                    // Local settings id; breaks and the "local_timetable_id" preference use it,
                    // while subjects and subject details use the server id.
                    newTable_id = database.getSettingDao().getSettingLastRowID();
                    Log.d(TAG,"newTable_id"+newTable_id);

                    /////////////////// break /////////////////////

                    JSONArray jsonArrayBreak = response.getJSONArray("breaks");
                    Log.d(TAG,"jsonArrayBreak "+jsonArrayBreak.length());
                    Log.d(TAG,"jsonArrayBreak"+jsonArrayBreak.toString());
                    // Break ids are numbered from 1 in array order, for example three breaks get
                    // ids 1, 2 and 3, each marked as needed and linked to the local settings id.
                    int id =0;
                    for (int i = 0; i < jsonArrayBreak.length(); i++) {
                        JSONObject breakObj  = jsonArrayBreak.getJSONObject(i);

                        BreakPojo breakPojo  = new BreakPojo();

                        breakPojo.setTitle(breakObj.getString("title"));
                        breakPojo.setTimetableID(newTable_id);
                        breakPojo.setAfter(breakObj.getString("after"));
                        breakPojo.setDuration(breakObj.getString("duration"));
                        id=i+1;
                        breakPojo.setBreakID(id);
                        breakPojo.setBreakneed(1);

                        long ids = database.getBreakDao().insertOnlySingleValue(breakPojo);
                        Log.d(TAG," insert Break Successfully " +ids);

                    }
                    //////////////////

                    JSONObject periodJSArr = response.getJSONObject("periods");

                    // "data" maps each period to an array of per-day entries, with keys written as
                    // the period name in single quotes.
                    final JSONObject dataArr = periodJSArr.getJSONObject("data");

                    Log.d(TAG,"periodJSArr"+periodJSArr.toString());
                    // The loop runs once per key in "data" but takes its key from periods_list
                    // position k, for example period "3" is read under "'3'"; a non-numeric entry
                    // at position k is skipped, and a k past the end of periods_list throws and
                    // ends the import.
                    for (int  k =0 ; k<dataArr.length();k++) {
                        Log.d(TAG, " dataArr " + dataArr.toString());

                        if (jsonArray.get(k).toString().matches("[0-9]+") ) {
                            JSONArray jsonArray1 = null;
                            jsonArray1 = dataArr.getJSONArray("'"+jsonArray.get(k).toString()+"'");

                            Log.d(TAG,"jsonArray "+jsonArray1);

                            // Position l in a period's array is the weekday: 0 is Monday through 6
                            // is Sunday; entries past 6 still upsert their subject but add no day
                            // row.
                            for (int l=0 ; l<jsonArray1.length();l++) {

                                JSONObject childArray = jsonArray1.getJSONObject(l);

                                // An entry with an empty title is skipped entirely, so that day
                                // gets no detail row for this period.
                                if (childArray.getString("subject_title") != null && (!childArray.getString("subject_title").isEmpty())) {
                                    InsertSubjectPojo subjectPojo = new InsertSubjectPojo();
                                    subjectPojo.setSubjectTitle(childArray.getString("subject_title"));
                                    subjectPojo.setTimeTableId(timeTableID);
                                    // The server subject id is kept only when non-empty, so a
                                    // blank id leaves the return id unset.
                                    if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                        subjectPojo.setReturnSubjectID(childArray.getInt("subject_id"));
                                    }
                                    subjectPojo.setUserId(userID);
                                    subjectPojo.setTeacherName(childArray.getString("teacher_name"));
                                    subjectPojo.setSubjectColorCode(childArray.getString("subject_color"));

                                    // This parse runs whether or not the id is empty; an empty or
                                    // non-numeric id throws and the generic catch ends the import,
                                    // leaving earlier rows in place.
                                    int subID = Integer.parseInt(childArray.getString("subject_id"));
                                    // Subjects are matched by server id, so a subject seen in
                                    // several periods or on several days is updated in place
                                    // instead of duplicated, and newsub_id is its existing local
                                    // id.
                                    InsertSubjectPojo data = database.getSubjectDao().getSubjectBasedOnReturnID(subID);
                                    long test = 0;
                                    if (data != null) {
                                        subjectPojo.setId(data.getId());

                                        test = database.getSubjectDao().updateSubject(subjectPojo);
                                        Log.d(TAG, "UpdateLayout " + test);
                                        newsub_id = data.getId();

                                        Log.d(TAG, " UpdateLayout newSub " + newsub_id);
                                    } else {
                                        test = database.getSubjectDao().insertOnlySingleValue(subjectPojo);
                                        Log.d(TAG, " insert Subject Successfully " + test);
                                        // For a new subject the local id is read back as the last
                                        // row id, which assumes no other insert ran in between.
                                        newsub_id = database.getSubjectDao().getSubjectLastRowID();
                                        Log.d(TAG, " NEW Subject ID "+ newsub_id);
                                    }

                                    //// Inset Subject Details ///////
                                    if (l == 0) {
                                        Log.d(TAG, " Inside Monday Sub Details");
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            Log.d(TAG, "Monday Inside " + childArray.getString("subject_id"));
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Monday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Monday Successfully " + ids2);
                                    } else if (l == 1) {
                                        //// Insert Subject Details Tuesday //
                                        Log.d(TAG,"Newsub_id Tuesday "+ newsub_id);
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            Log.d(TAG,"Monday Inside "+childArray.getString("subject_id"));
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Tuesday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + ids2);
                                    } else if (l ==2) {
                                        Log.d(TAG,"Newsub_id Wednesday "+ newsub_id);
                                        //// Insert Subject Details Wednesday //
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Wednesday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Wednesday Successfully "+ ids2);
                                    } else if (l == 3) {
                                        //// Insert Subject Details Thursday //
                                        Log.d(TAG,"Newsub_id Thursday "+ newsub_id);
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Thursday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Thursday Successfully " + ids2);
                                    } else if (l ==4) {
                                        Log.d(TAG,"Newsub_id Friday "+ newsub_id);
                                        //// Insert Subject Details Friday //
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Friday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Friday Successfully " + ids2);
                                    } else if (l ==5) {
                                        Log.d(TAG,"Newsub_id Saturday "+ newsub_id);
                                        //// Insert Subject Details Saturday //
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Saturday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Saturday Successfully " + ids2);
                                    } else if (l ==6) {
                                        Log.d(TAG,"Newsub_id Sunday "+ newsub_id);
                                        //// Insert Subject Details Sunday //
                                        InsertSubjectDetailsPojo subDetail = new InsertSubjectDetailsPojo();
                                        subDetail.setSubjectID(newsub_id);
                                        subDetail.setTimetableID(timeTableID);
                                        subDetail.setUserId(userID);
                                        if (childArray.getString("subject_id") != null && (!childArray.getString("subject_id").isEmpty())) {
                                            subDetail.setReturnSubjectID(childArray.getInt("subject_id"));
                                        }
                                        subDetail.setPeriod(childArray.getString("period"));
                                        subDetail.setFrom(childArray.getString("from"));
                                        subDetail.setTo(childArray.getString("to"));
                                        subDetail.setDay("Sunday");
                                        subDetail.setRoom(childArray.getString("room"));
                                        subDetail.setSubjectTitle(childArray.getString("subject_title"));
                                        subDetail.setSubject_color(childArray.getString("subject_color"));
                                        subDetail.setTeacher_name(childArray.getString("teacher_name"));

                                        long ids2 = database.getSubjectDao().insertSubjectDetails(subDetail);
                                        Log.d(TAG, " insert SubjectDetails Sunday Successfully " + ids2);
                                    }
                                } else {
                                    Log.d(TAG, "Subject Title is empty");
                                }
                            }

                        }

                    }

                    // The server id, code and local settings id are written together with commit,
                    // so they are on disk before the second download starts.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("timetable",Context.MODE_PRIVATE).edit();
                    editor.putInt("timetable_id",timeTableID);
                    editor.putString("timetable_code",settingsJSONArr.getString("timetable_code"));
                    editor.putInt("local_timetable_id",newTable_id);
                    editor.commit();

                    // Chained only after a full import; an exception anywhere above skips it and
                    // the user stays on this screen.
                    getWeekViewstart(timeTableID);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Every failure shows the same connection toast, whatever its type.
                Toast.makeText(getContext(),"check your internet connection",Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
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
            // Both requests send these headers; the GET carries no body even though a JSON content
            // type is declared.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        // Initial timeout is 5 × 10000 = 50000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonOblect.setRetryPolicy(new DefaultRetryPolicy(5 * 10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonOblect);
    }

    /**
     * Fetches the same layout URL a second time to store period times and the raw layout JSON,
     * refresh the widget and open the home page.
     */
    public void getWeekViewstart(int timeTableID) {
        String URL = Config.URL+"/layout/"+timeTableID;
        Log.d(TAG,"URL for getWeekViewTimeTable weekview layout "+URL);
        RequestQueue requestQueue = getQueue();
        // Reset here so repeated imports do not append to the previous period names and times.
        periodsListStr = new ArrayList<>();
        listOfstartTime = new ArrayList<>();

        JSONObject jsonBody = new JSONObject();

        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray days = response.getJSONArray("days");

                    Log.d("RESPONSE of Data To Widget", response.toString());
                    final JSONArray jsonArray = response.getJSONArray("periods_list");
                    // Unlike the first import, every periods_list entry is kept here, digits or
                    // not.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        periodsListStr.add(jsonArray.get(i).toString());
                    }

                    JSONObject periodJSArr = response.getJSONObject("periods");

                    JSONObject dataArr = periodJSArr.getJSONObject("data");

                    // There is no digit filter on this loop, so every position k is looked up in
                    // "data"; a key that is absent throws and ends the handler before the widget
                    // refresh and navigation.
                    for (int k = 0; k < dataArr.length(); k++) {
                        JSONArray jsonArray1 = null;
                        jsonArray1 = dataArr.getJSONArray("'" + jsonArray.get(k).toString() + "'");

                        Log.d(TAG, "Service Subject "+jsonArray1.toString());
                        // Times come from the first entry only, the Monday slot, so a period's
                        // start and end are taken to be the same on every day; periods with an
                        // empty array get no time row.
                        if (jsonArray1.length() >0) {
                            JSONObject jsonObj = jsonArray1.getJSONObject(0);
                            StartAndEndTime startAndEndTime = new StartAndEndTime();
                            startAndEndTime.setPeriod(jsonObj.getString("period"));
                            startAndEndTime.setTimeTableID(timeTableID);
                            startAndEndTime.setStartTime(jsonObj.getString("from"));
                            startAndEndTime.setEndTime(jsonObj.getString("to"));
                            listOfstartTime.add(startAndEndTime);
                        }
                    }

                    // Existing times for this timetable are deleted before the new ones are
                    // inserted, so a second import replaces rather than duplicates them.
                    List<StartAndEndTime> list = database.getStartAndEndTime().getAllStartAndTime(timeTableID);
                    Log.d(TAG, "list SIZE WeekViewLayout Service " + list.size());
                    if (list.size()>0) {
                        database.getStartAndEndTime().deleteAllStartTime(timeTableID);
                    }
                    // When no period produced a time, nothing is inserted, leaving the timetable
                    // with no stored times after the delete above.
                    if (listOfstartTime.size()>0) {
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG, "Insert StartAndEndTime Successfully ");
                    }

                    // The whole response is saved as text, one row per timetable id, updated in
                    // place when a row exists and inserted otherwise.
                    TableLayouts tableLayouts = new TableLayouts();
                    tableLayouts.setTableId(timeTableID);
                    tableLayouts.setTableValues(response.toString());

                    TableLayouts tab = database.getTableLayoutDao().getTableLayouts(timeTableID);
                    long test = 0;
                    if (tab != null) {
                        tableLayouts.setId(tab.getId());

                        test = database.getTableLayoutDao().updateTableLayouts(tableLayouts);
                        Log.d(TAG, "UpdateLayout For Weekview Layout  " + test);
                    } else {
                        test = database.getTableLayoutDao().insertOnlySingleValue(tableLayouts);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + test);
                    }

                    // All placed widgets of WeekViewFinalWidget are redrawn by calling onUpdate on
                    // a new instance with their ids, then their period list is told its data
                    // changed so it reloads from the database.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    WeekViewFinalWidget myWidget = new WeekViewFinalWidget();
                    myWidget.onUpdate(getContext(), appWidgetManager, appWidgetIds);
                    AppWidgetManager.getInstance(getContext())
                            .notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);
                    // go home page
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // The transaction adds no back-stack entry, so back from the home page does
                    // not return to the code screen.
                    HomePageFragment homePageFragment = new HomePageFragment();
                    transaction.replace(R.id.main_container, homePageFragment);
                    transaction.commit();

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the first download, a failure here is only logged; the user sees no
                // message and stays on this screen.
                Log.d("Error", error.toString());

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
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
                Map<String, String> params = new HashMap<>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        // Same 50000 ms timeout and default retry settings as the first download.
        jsonOblect.setRetryPolicy(new DefaultRetryPolicy(5 * 10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonOblect);
    }

    /**
     * Inflates the shared subject menu; onPrepareOptionsMenu then hides its items on this screen.
     */
    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each of the four items is hidden by id; subject_menu must define all of them, because
     * findItem returns null for a missing id and the setVisible call would then throw.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        MenuItem item2 = menu.findItem(R.id.action_settings);
        item2.setVisible(false);
        MenuItem item3 = menu.findItem(R.id.action_goto_settings);
        item3.setVisible(false);
        MenuItem item4 = menu.findItem(R.id.action_save);
        item4.setVisible(false);
    }
}
