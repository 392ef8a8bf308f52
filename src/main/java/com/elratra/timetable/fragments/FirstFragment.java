/*
 * Lists the signed-in user's timetables from the server and copies each one not yet stored on the
 * device into the local Room database. onCreateView reads the user id, builds the database and
 * calls MenuLayout, whose response fills the list and calls getWeekViewTimeTable once for every
 * timetable that has no local settings row. That method stores settings, breaks, subjects and
 * per-day subject details, then calls getWeekViewstart, which fetches the same layout again to
 * store period times and the raw layout text and to refresh the home-screen widget. All three
 * requests share one lazily built Volley queue and the database field, and both are released in
 * onDestroy.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.pojo.HomePagePojo;
import com.elratra.timetable.pojo.HomepageFragmentPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.SubjectDays;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that leaves its screen in two ways, the toolbar arrow and the back key, and both
 * replace it in main_container with a new HomePageFragment rather than popping a back stack.
 * Tapping a row opens WeekViewFragment, and the share icon opens FriendsFragment.
 */
public class FirstFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the two strings survive the
     * fragment being recreated by the framework.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2,TAG="FirstFragment";

    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mlayoutManager;

    private OnFragmentInteractionListener mListener;
    String listItem[]={"Maths","Tamil","English","Social"};
    String listcolors[]={"#1e90ff","#ff1a66","#4ddbff","#994d00"};
    ArrayList<HomePagePojo> mDataset;
    private static ArrayList<HomepageFragmentPojo> data;
    String listperiod[]={"01","02","03","04"};
    /**
     * newsub_id carries the local subject row id from the subject insert or update to the detail
     * row written for the same period entry. userID is copied from preferences in onCreateView and
     * stamped on the settings, subject and detail rows of every import.
     */
    int newsub_id=0,userID= 0,frndID=0;
    /**
     * Loading dialog created by showDialog before the list request and dismissed by either
     * listener of MenuLayout; avi is the indicator inside it.
     */
    Dialog dialog;
    AVLoadingIndicatorView avi;
    List<SubjectDays> listOfSubjectFri;
    List<SubjectDays> listOfSubjectMon;
    List<SubjectDays> listOfSubjectSat;
    List<SubjectDays> listOfSubjectSub;
    List<SubjectDays> listOfSubjectThur;
    List<SubjectDays> listOfSubjectTue;
    List<SubjectDays> listOfSubjectWed;

    /**
     * Turning on the options menu here, before any lifecycle call, makes the framework call
     * onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
     */
    public FirstFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }
    /**
     * The strings go into the arguments bundle instead of fields because the framework keeps
     * arguments across recreation and onCreate reads them back.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Built on the first onCreateView and shared by every response handler. Handlers read it when
     * their response arrives, so it has to exist before any request is queued.
     */
    AppDatabase database;
    private RequestQueue requestQueue;

    @Override
    public void onDestroy() {
        // The null checks cover a fragment whose view was never created, so no database was built,
        // and a stored user id of 0, where MenuLayout is never called and getRequestQueue never
        // creates a queue.
        super.onDestroy();
        if (requestQueue != null) {
            Utilities.stop(requestQueue);
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * Created on first use. The application context lets the queue outlive the activity without
     * holding a reference to it. MenuLayout, getWeekViewTimeTable and getWeekViewstart all obtain
     * the queue here, so their requests share it and are stopped together in onDestroy.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       View view= inflater.inflate(R.layout.fragment_first, container, false);

        ((MainActivity) getActivity()).toolbar.setTitle("Share Timetable");

        recyclerView = view.findViewById(R.id.menu_recycler);
        // Fixed size lets the RecyclerView skip re-measuring itself when its adapter content
        // changes.
        recyclerView.setHasFixedSize(true);


        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomePageFragment fragment=new HomePageFragment();
                FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container,fragment);
                ft.commit();
            }
        });

        // The id comes from the MyPrefs store under "userID". The default 0 means no signed-in
        // user: then no dialog is shown, no request is made and the list stays without an adapter.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int userid= sharedPreferences.getInt("userID",0);

        // Room queries are allowed on the main thread, and Volley delivers responses there. All
        // inserts in the response handlers therefore run on the UI thread. The database instance
        // is built once and closed in onDestroy, after pending requests are cancelled.
        if (database == null) {
            database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                    .allowMainThreadQueries()
                    .build();
        }
        if (userid!=0) {
            Log.d(TAG, " User ID " + userid);
            userID = userid;
            // The dialog is shown before the request is queued so that the field is set by the
            // time either listener checks it.
            showDialog();
            MenuLayout(Config.URL + "/list_timetable?user_id=" + userID);
        }

        return view;
    }



    /**
     * Sends GET url, for example Config.URL + "/list_timetable?user_id=5". When the answer's
     * "code" is 200 it builds one row per entry of "data", starts an import for each timetable
     * with no local settings row for this user, then dismisses the dialog and installs a new
     * adapter. For any other code neither the dismissal nor the adapter assignment runs. A
     * JSONException is only printed.
     */
    public void MenuLayout(String url){
        Log.d(TAG,"URL "+url);
        // All requests of this fragment share one Volley queue.
        RequestQueue requestQueue = getRequestQueue();

        // Reset before each request, so a second call rebuilds the list from its own answer
        // instead of appending to the previous one.
        mDataset = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject jpres= new JSONObject(response.toString());
                    JSONObject dataObject = new JSONObject(response.toString());
                    Log.d(TAG, jpres.toString());
                    Log.d(TAG, response.toString());
                    int code = jpres.getInt("code");
                    if (code == 200) {
                        // getString returns the array's JSON text, which is parsed back into a
                        // JSONArray; a missing "data" key throws and lands in the catch below.
                        JSONArray dataarry = new JSONArray(jpres.getString("data"));
                        Log.d("Length", "Array size" +dataarry.length());
                        // An empty array skips the loop, but the adapter is still installed below
                        // with an empty list.
                        if (dataarry.length() != 0) {
                            for (int i = 0; i <dataarry.length(); i++) {
                                JSONObject eachdata=dataarry.getJSONObject(i);
                                Log.d("Title","" +eachdata.getString("title"));
                                HomePagePojo aListItem = new HomePagePojo();

                                if (!eachdata.getString("title").isEmpty() || eachdata.getString("title")!=null) {
                                    // Each row keeps the title shown by the adapter, the server
                                    // timetable id used by both click handlers, the shared flag
                                    // passed on to WeekViewFragment, and the timetable code.
                                    aListItem.setName(eachdata.getString("title"));
                                    aListItem.setTimetableID(eachdata.getInt("timetable_id"));
                                    aListItem.setShared(eachdata.getInt("shared"));
                                    aListItem.setTimetableCode(eachdata.getString("timetable_code"));
                                    Log.d(TAG,"Shared value"+eachdata.getInt("shared"));
                                    Log.d(TAG,"Time Table IDs"+eachdata.getInt("timetable_id"));
                                    mDataset.add(aListItem);
                                    // The lookup uses both the server timetable id and the user
                                    // id. Example: timetable 12 for user 5 with a stored settings
                                    // row is only logged; without one, getWeekViewTimeTable(12)
                                    // queues a separate layout request. These imports answer
                                    // independently and may finish after the list is shown.
                                    SettingsInsertPojo settingsInsertPojo = database.getSettingDao().fetchOneSettingbyTableID(eachdata.getInt("timetable_id"),userID);
                                    if (settingsInsertPojo != null) {
                                        Log.d(TAG, "Setting " + settingsInsertPojo.getTitle());
                                        Log.d(TAG, "Already present " + eachdata.getInt("timetable_id"));
                                    } else {
                                        getWeekViewTimeTable(eachdata.getInt("timetable_id"));
                                    }

                                }


                            }

                        }
                        // The dialog is dismissed only while showing, and stopAnim runs first so
                        // the indicator stops before its window goes away.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                stopAnim();
                                dialog.dismiss();
                            }
                        }
                        // A new adapter is built on each successful answer, wrapping the mDataset
                        // filled above; the click handlers read timetable ids from it by position.
                        adapter = new MenuLayoutAdapter(getContext(), mDataset);
                        recyclerView.setAdapter(adapter);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type dismisses the dialog and shows the generic connection toast.
                // Only a ServerError that carries a response body adds a second toast with the
                // HTTP status, for example "Err  500".
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        stopAnim();
                        dialog.dismiss();
                    }
                }
                Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_LONG).show();

                Log.d("TAG", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        if (response != null && response.data != null) {

                            Toast.makeText(getActivity().getApplicationContext(), "Err " + " " + response.statusCode, Toast.LENGTH_LONG).show();
                            int statusCode = response.statusCode;
                        }
                    }

                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }){
            // The same two headers are sent with all three requests of this fragment; the request
            // body is null for these GETs.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };


        // A 50000 ms timeout, one retry and a backoff multiplier of 1.0: Volley adds timeout times
        // multiplier on retry, so the retry waits up to 100000 ms, and the error listener may fire
        // only after about 150 seconds in total.
        jsonObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));

        requestQueue.add(jsonObjectRequest);
    }



    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable in touch mode and hold focus, otherwise key events are
        // not delivered to its key listener. The listener is set again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled and consumed; the press and every
                // other key return false and pass on unchanged.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // commit writes synchronously, so the "back" flag is stored in the "back"
                    // preferences before the home fragment is swapped in.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("back",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("back","back");
                    editor.commit();
                    FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                    HomePageFragment fragment=new HomePageFragment();
                    ft.replace(R.id.main_container,fragment);
                    ft.commit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Forwards to the listener only when one is set; onDetach clears it, so calls after detaching
     * do nothing.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Sends GET Config.URL + "/layout/" + id and turns the answer into local rows in a fixed
     * order: one settings row, then break rows that point at that settings row, then subjects and
     * per-day subject details keyed by the server id, and finally a call to getWeekViewstart. Any
     * exception thrown while parsing or storing is printed and stops the remaining steps,
     * including the call to getWeekViewstart.
     */
    public void getWeekViewTimeTable(final int timeTableId) {

        String url= Config.URL+"/layout/"+timeTableId;
        RequestQueue requestQueue = getRequestQueue();
        Log.d(TAG, "getWeekViewTimeTable " + url);
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The other tab of the sharing screen may have stored this timetable while
                    // its layout was on the way.
                    if (database.getSettingDao().fetchOneSettingbyTableID(timeTableId) != null) {
                        return;
                    }
                    List<String> periodsListStr = new ArrayList<>();
                    JSONArray daysListArray = null;
                    daysListArray = response.getJSONArray("days");
                    SettingsInsertPojo settingModelclass = new SettingsInsertPojo();
                    // The first and last entries of "days" give the week bounds. Example:
                    // ["Mon","Tue","Wed","Thu","Fri"] sets week_start Monday and week_end Friday.
                    // A value outside the seven short names leaves that bound unset, and an empty
                    // array makes get(0) throw JSONException before anything is stored.
                    if (daysListArray.get(0).equals("Mon")) {
                        settingModelclass.setWeek_start("Monday");
                        Log.d(TAG, "Start From Monday ");
                    } else if (daysListArray.get(0).equals("Tue")) {
                        settingModelclass.setWeek_start("Tuesday");
                        Log.d(TAG, "Start From Tuesday");
                    } else if (daysListArray.get(0).equals("Wed")) {
                        settingModelclass.setWeek_start("Wednesday");
                        Log.d(TAG, "Start From Wedneday");
                    } else if (daysListArray.get(0).equals("Thu")) {
                        settingModelclass.setWeek_start("Thursday");
                        Log.d(TAG, "Start From Wedneday");
                    } else if (daysListArray.get(0).equals("Fri")) {
                        settingModelclass.setWeek_start("Friday");
                        Log.d(TAG, "Start From Friday");
                    } else if (daysListArray.get(0).equals("Sat")) {
                        settingModelclass.setWeek_start("Saturday");
                        Log.d(TAG, "Start From Saturday");
                    } else if (daysListArray.get(0).equals("Sun")) {
                        settingModelclass.setWeek_start("Sunday");
                        Log.d(TAG, "Start From Sunday");
                    }

                    // With a one-day array the first and last entries are the same, so start and
                    // end become the same day.
                    if (daysListArray.get(daysListArray.length() - 1).equals("Mon")) {
                        settingModelclass.setWeek_end("Monday");
                        Log.d(TAG, "End From Monday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Tue")) {
                        settingModelclass.setWeek_end("Tuesday");
                        Log.d(TAG, "End From Tuesday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Wed")) {
                        settingModelclass.setWeek_end("Wednesday");
                        Log.d(TAG, "End From Wednesday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Thu")) {
                        settingModelclass.setWeek_end("Thursday");
                        Log.d(TAG, "End From Thursday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Fri")) {
                        settingModelclass.setWeek_end("Friday");
                        Log.d(TAG, "End From Friday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Sat")) {
                        settingModelclass.setWeek_end("Saturday");
                        Log.d(TAG, "End From Saturday");
                    } else if (daysListArray.get(daysListArray.length() - 1).equals("Sun")) {
                        settingModelclass.setWeek_end("Sunday");
                        Log.d(TAG, "End From Sunday");
                    }

                    // Only all-digit labels are kept. Example: ["1","2","Break","3"] gives
                    // ["1","2","3"], whose size is logged. This list is local to the handler and
                    // separate from the field of the same name filled by getWeekViewstart.
                    JSONArray periodJSArr = response.getJSONArray("periods_list");
                    Log.d(TAG, " Json Object " + periodJSArr.toString());
                    for (int i = 0; i < periodJSArr.length(); i++) {
                        if (periodJSArr.get(i).toString().matches("[0-9]+")) {
                            periodsListStr.add(periodJSArr.get(i).toString());
                        } else {
                            Log.d(TAG, " PeriodList Contain " + periodJSArr.get(i).toString());
                        }

                    }
                    Log.d(TAG, "Set No Of Class " + periodsListStr.size() + " And User ID " + userID);
                    // Both table id fields hold the server id, so later lookups by timetable id,
                    // such as the one in MenuLayout, find this row.
                    settingModelclass.setTable_id(timeTableId);
                    settingModelclass.setReturnTableID(timeTableId);
                    settingModelclass.setUser_id(userID);

                    // Every getInt and getString below throws JSONException when its key is
                    // absent, and since all of them run before the insert, a missing key stores
                    // nothing.
                    JSONObject settings = response.getJSONObject("settings");

                    settingModelclass.setTitle(settings.getString("title"));
                    settingModelclass.setShowinclassbox(settings.getInt("show_in_classbox"));
                    settingModelclass.setShow_end_time(settings.getInt("show_end_time"));
                    settingModelclass.setShow_break(settings.getInt("show_break"));
                    settingModelclass.setShow_start_time(settings.getInt("show_start_time"));
                    settingModelclass.setClass_length(settings.getString("class_length"));
                    settingModelclass.setPeriod_from_zero(settings.getInt("period_from_zero"));
                    settingModelclass.setNo_of_class(settings.getString("no_of_class"));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
                    Log.d(TAG, " Classstart Json"+settings.getString("class_starts"));
                    settingModelclass.setClass_starts(settings.getString("class_starts"));




                    // The four display settings arrive as strings. Example: "18" gives 18, while
                    // an empty string falls back to 20 for the text sizes and line transparency
                    // and to 0 for showdividingLine. A non-numeric value makes parseInt throw
                    // NumberFormatException, which the generic catch at the end of the handler
                    // prints, and nothing is stored.
                    if (settings.getString("classBoxTextSize")!=null && !settings.getString("classBoxTextSize").isEmpty()) {
                        int classBoxTextSizeInt = Integer.parseInt(settings.getString("classBoxTextSize"));
                        settingModelclass.setClassBoxTextSize(classBoxTextSizeInt);
                    } else {
                        settingModelclass.setClassBoxTextSize(20);
                    }

                    if (settings.getString("dayTimeTextSize")!=null && !settings.getString("dayTimeTextSize").isEmpty()) {
                        int dayTimeTextSizeInt = Integer.parseInt(settings.getString("dayTimeTextSize"));
                        settingModelclass.setDayTimeTextSize(dayTimeTextSizeInt);
                    } else {
                        settingModelclass.setDayTimeTextSize(20);
                    }

                    if (settings.getString("dividingLineTransparency")!=null && !settings.getString("dividingLineTransparency").isEmpty()) {
                        int dividingLineTransparencyInt = Integer.parseInt(settings.getString("dividingLineTransparency"));
                        settingModelclass.setDividingLineTransparency(dividingLineTransparencyInt);
                    } else {
                        settingModelclass.setDividingLineTransparency(20);
                    }

                    if (settings.getString("showdividingLine")!=null && !settings.getString("showdividingLine").isEmpty()) {
                        int showdividingLineInt = Integer.parseInt(settings.getString("showdividingLine"));
                        settingModelclass.setShowdividingLine(showdividingLineInt);
                    } else {
                        settingModelclass.setShowdividingLine(0);
                    }


                    settingModelclass.setDayTimecolor(settings.getString("dayTimecolor"));
                    settingModelclass.setClassTimecolor(settings.getString("classTimecolor"));
                    settingModelclass.setColor(settings.getString("color"));
                    settingModelclass.setHighlight_color(settings.getString("highlight_color"));
                    settingModelclass.setCode(settings.getString("timetable_code"));
                    // The row id is read back with getSettingLastRowID, and that value,
                    // newTable_id, becomes the timetable id of each break row. Subjects and
                    // details below use the server id timeTableId instead.
                    long id = database.getSettingDao().insertOnlySingleValue(settingModelclass);
                    Log.d(TAG, "Inset Setting Layout" + id);
                    int newTable_id = database.getSettingDao().getSettingLastRowID();
                    Log.d(TAG, "newTable_id" + newTable_id);

                    JSONArray jsonArrayBreak = response.getJSONArray("breaks");
                    Log.d(TAG, "jsonArrayBreak " + jsonArrayBreak.length());
                    Log.d(TAG, "jsonArrayBreak" + jsonArrayBreak.toString());

                    // Break ids are numbered from 1 in the answer's order. Example: two breaks get
                    // breakID 1 and 2, both marked with breakneed 1.
                    for (int i = 0; i < jsonArrayBreak.length(); i++) {
                        JSONObject jsonObject = jsonArrayBreak.getJSONObject(i);
                        BreakPojo breakPojo = new BreakPojo();
                        breakPojo.setTitle(jsonObject.getString("title"));
                        breakPojo.setTimetableID(newTable_id);
                        breakPojo.setAfter(jsonObject.getString("after"));
                        breakPojo.setDuration(jsonObject.getString("duration"));
                        breakPojo.setBreakID(i+1);
                        breakPojo.setBreakneed(1);
                        long breakId = database.getBreakDao().insertOnlySingleValue(breakPojo);
                        Log.d(TAG, " insert Break Successfully " + breakId);
                    }
                    // "periods.data" is an object whose keys are period labels wrapped in single
                    // quotes, so period "3" is read from the key "'3'".
                    JSONObject periodJSArr1 = response.getJSONObject("periods");

                    JSONObject dataArr = periodJSArr1.getJSONObject("data");
                    Log.d(TAG, "periodJSArr" + periodJSArr1.toString());
                    // Index i walks the raw periods_list, not the filtered local list, and labels
                    // that are not all digits are skipped. Example: periods_list
                    // ["1","2","Break","3"] with four data keys reads '1', '2' and '3' at i = 0, 1
                    // and 3.
                    for (int i = 0; i < dataArr.length(); i++) {

                        Log.d(TAG, " dataArr " + dataArr.toString());
                        if (periodJSArr.get(i).toString().matches("[0-9]+")) {
                            JSONArray jsonArray = dataArr.getJSONArray("'" + periodJSArr.get(i).toString() + "'");
                            Log.d(TAG, "jsonArray " + jsonArray);

                            // each entry of a period row is one weekday, Monday first
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject mJSON = jsonArray.getJSONObject(k);
                                // Entries with an empty subject title are logged and store
                                // nothing, so free slots leave no subject or detail row behind.
                                if (mJSON.getString("subject_title") != null && !mJSON.getString("subject_title").isEmpty()) {
                                    InsertSubjectPojo insertSubjectPojo = new InsertSubjectPojo();
                                    insertSubjectPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                    insertSubjectPojo.setTimeTableId(timeTableId);
                                    if (mJSON.getString("subject_id")!=null && !mJSON.getString("subject_id").isEmpty()){
                                        insertSubjectPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                    }

                                    insertSubjectPojo.setUserId(userID);
                                    insertSubjectPojo.setTeacherName(mJSON.getString("teacher_name"));
                                    insertSubjectPojo.setSubjectColorCode(mJSON.getString("subject_color"));
                                    // The server subject id decides between update and insert.
                                    // Example: subject 40 first seen on Monday is inserted and
                                    // gets a local id, say 7; when 40 appears again on Tuesday the
                                    // lookup finds row 7 and updates it, so both detail rows point
                                    // at 7.
                                    int subject_id = Integer.parseInt(mJSON.getString("subject_id"));
                                    InsertSubjectPojo subjectPojo_ = database.getSubjectDao().getSubjectBasedOnReturnID(subject_id);

                                    if (subjectPojo_ != null) {
                                        insertSubjectPojo.setId(subjectPojo_.getId());
                                        int updateId = database.getSubjectDao().updateSubject(insertSubjectPojo);
                                        Log.d(TAG, "UpdateLayout " + updateId);
                                        newsub_id = subjectPojo_.getId();
                                        Log.d(TAG, " UpdateLayout newSub " + newsub_id);
                                    } else {
                                        long subid = database.getSubjectDao().insertOnlySingleValue(insertSubjectPojo);
                                        Log.d(TAG, " insert Subject Successfully " + subid);

                                        newsub_id = database.getSubjectDao().getSubjectLastRowID();
                                        Log.d(TAG, " NEW Subject ID " + newsub_id);
                                    }

                                    // The entry's position k alone picks the day name. The seven
                                    // branches differ only in that name, and an entry at k of 7 or
                                    // more updates its subject but writes no detail row.
                                    if (k == 0) {
                                        Log.d(TAG, " Inside Monday Sub Details");
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            Log.d(TAG, "Monday Inside " + mJSON.getString("subject_id"));
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Monday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Monday Successfully " + subdetId);

                                    } else if (k == 1) {
                                        Log.d(TAG, "Newsub_id Tuesday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            Log.d(TAG, "Monday Inside " + mJSON.getString("subject_id"));
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Tuesday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + subdetId);

                                    } else if (k == 2) {
                                        Log.d(TAG, "Newsub_id Wednesday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()){
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Wednesday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Wednesday Successfully " + subdetId);

                                    } else if (k == 3) {
                                        Log.d(TAG, "Newsub_id Thursday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);

                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Thursday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Thursday Successfully " + subdetId);

                                    } else if (k == 4) {
                                        Log.d(TAG, "Newsub_id Friday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Friday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Friday Successfully " + subdetId);

                                    } else if (k == 5) {
                                        Log.d(TAG, "Newsub_id Saturday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if(mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Saturday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Saturday Successfully " + subdetId);

                                    } else if (k == 6) {
                                        Log.d(TAG, "Newsub_id Sunday " + newsub_id);
                                        InsertSubjectDetailsPojo insertSubjectDetailsPojo = new InsertSubjectDetailsPojo();
                                        insertSubjectDetailsPojo.setSubjectID(newsub_id);
                                        insertSubjectDetailsPojo.setTimetableID(timeTableId);
                                        insertSubjectDetailsPojo.setUserId(userID);
                                        if (mJSON.getString("subject_id") != null && !mJSON.getString("subject_id").isEmpty()) {
                                            insertSubjectDetailsPojo.setReturnSubjectID(mJSON.getInt("subject_id"));
                                        }
                                        insertSubjectDetailsPojo.setPeriod(mJSON.getString("period"));
                                        insertSubjectDetailsPojo.setFrom(mJSON.getString("from"));
                                        insertSubjectDetailsPojo.setTo(mJSON.getString("to"));
                                        insertSubjectDetailsPojo.setDay("Sunday");
                                        insertSubjectDetailsPojo.setRoom(mJSON.getString("room"));
                                        insertSubjectDetailsPojo.setSubjectTitle(mJSON.getString("subject_title"));
                                        insertSubjectDetailsPojo.setSubject_color(mJSON.getString("subject_color"));
                                        insertSubjectDetailsPojo.setTeacher_name(mJSON.getString("teacher_name"));
                                        long subdetId = database.getSubjectDao().insertSubjectDetails(insertSubjectDetailsPojo);
                                        Log.d(TAG, " insert SubjectDetails Sunday Successfully " + subdetId);
                                    }
                                } else {
                                    Log.d(TAG, "Subject Title is empty");
                                }
                            }
                        }
                    }
                    // Reached only when every step above finished without an exception; the second
                    // request stores the period times and the raw layout for the widget.
                    getWeekViewstart(timeTableId);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error only raises a toast; there is no dialog to dismiss here, and the
                // timetable is still listed but not imported.
                Toast.makeText(getContext(), "check your internet connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] htmlBodyBytes = response.data;
                        int statusCode = response.statusCode;
                    }


                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));

        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Both lists are reset by each answer of getWeekViewstart.
     */
    List<String> periodsListStr = null;
    List<StartAndEndTime> listOfstartTime = null;

    /**
     * Requests the same layout URL as getWeekViewTimeTable and, from its answer, replaces the
     * stored start and end times of every period, saves the whole answer text as the table's
     * layout, and asks WeekViewFinalWidget to redraw. Called only after a successful import, so
     * these rows are written after the settings and subject rows.
     */
    public void getWeekViewstart(final int timeTableId) {

        String url= Config.URL+"/layout/"+timeTableId;
        Log.d(TAG, "URL for getWeekViewTimeTable weekview layout " + url);
        RequestQueue requestQueue = getRequestQueue();

        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both lists are replaced on every answer, so timetables imported together keep
                // their own times.
                periodsListStr = new ArrayList<>();
                listOfstartTime = new ArrayList<>();
                try {

                    JSONArray daysListArray = response.getJSONArray("days");
                    Log.d("RESPONSE of Data To Widget", "" + response.toString());

                    JSONArray periodsListArray = response.getJSONArray("periods_list");

                    // All labels are kept here, including non-numeric ones, unlike the digit
                    // filter used during the import.
                    for (int j = 0; j < periodsListArray.length(); j++) {
                        periodsListStr.add(periodsListArray.get(j).toString());
                    }

                    JSONObject jsonObjectPeriods = response.getJSONObject("periods");
                    JSONObject dataArr = jsonObjectPeriods.getJSONObject("data");
                    // No digit check is made in this loop, so every periods_list entry up to the
                    // size of data is looked up as a quoted key.
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONArray jsonArray = dataArr.getJSONArray("'" + periodsListArray.get(i).toString() + "'");
                        Log.d(TAG, "Service Subject " + jsonArray.toString());
                        // Times come from the first entry of each period row; an empty row adds
                        // nothing. Example: row '1' whose first entry runs from 09:00 to 09:45
                        // gives period 1 with those two times.
                        if (jsonArray.length() > 0) {
                            JSONObject mJSON = jsonArray.getJSONObject(0);
                            StartAndEndTime startAndEndTime = new StartAndEndTime();
                            startAndEndTime.setPeriod(mJSON.getString("period"));
                            startAndEndTime.setTimeTableID(timeTableId);
                            startAndEndTime.setStartTime(mJSON.getString("from"));
                            startAndEndTime.setEndTime(mJSON.getString("to"));
                            listOfstartTime.add(startAndEndTime);
                        }
                    }
                    // The old times of this timetable are deleted before the new ones are
                    // inserted, so the table holds only this answer's periods. Example: 8 stored
                    // rows and 6 new ones leave 6 rows; an answer with no periods leaves none.
                    List<StartAndEndTime> listCount = database.getStartAndEndTime().getAllStartAndTime(timeTableId);
                    Log.d(TAG, "list SIZE WeekViewLayout Service " + listCount.size());
                    if (listCount.size() > 0) {

                        database.getStartAndEndTime().deleteAllStartTime(timeTableId);
                    }
                    if (listOfstartTime.size() > 0) {
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG, "Insert StartAndEndTime Successfully ");
                    }

                    // The full answer text is stored per timetable; when a row already exists for
                    // the id, its primary key is copied so the DAO updates that row instead of
                    // adding a second one.
                    TableLayouts tableLayouts = new TableLayouts();
                    tableLayouts.setTableId(timeTableId);
                    tableLayouts.setTableValues(response.toString());
                    TableLayouts tableLayouts1 = database.getTableLayoutDao().getTableLayouts(timeTableId);
                    if (tableLayouts1 != null) {
                        tableLayouts.setId(tableLayouts1.getId());
                        int tblId = database.getTableLayoutDao().updateTableLayouts(tableLayouts);
                        Log.d(TAG, "UpdateLayout For Weekview Layout  " + tblId);


                    } else {
                        long tblId = database.getTableLayoutDao().insertOnlySingleValue(tableLayouts);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + tblId);

                    }

                    // onUpdate is called directly on a new provider instance with the ids of all
                    // placed WeekViewFinalWidget widgets. notifyAppWidgetViewDataChanged then
                    // makes their periods_listView collections reload data. With no widgets
                    // placed, both calls receive an empty id array.
                    int[] ids = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeekViewFinalWidget.class));
                    new WeekViewFinalWidget().
                            onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), ids);

                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(getContext());

                    widgetManager.notifyAppWidgetViewDataChanged(
                            widgetManager.getAppWidgetIds(
                                    new ComponentName(getContext(), WeekViewFinalWidget.class)), R.id.periods_listView);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors from this second request are only logged; no toast is shown, and the rows
                // from the import stay as written.
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] htmlBodyBytes = response.data;
                        int statusCode = response.statusCode;
                    }


                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));

        requestQueue.add(jsonObjectRequest);

    }


    /**
     * Inner, non-static class, so its click handlers can reach getActivity() of the enclosing
     * fragment. Each row shows the timetable title and a share icon, and the position bound in
     * onBindViewHolder selects the row that both handlers read.
     */
    public class MenuLayoutAdapter extends RecyclerView.Adapter<MenuLayoutAdapter.MyViewHolder> {
        private ArrayList<HomePagePojo> dataSet1;int selectionFlag=-1;
        Context context;

        public MenuLayoutAdapter(Context context,ArrayList<HomePagePojo> data) {
            this.dataSet1 = data;
            this.context=context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.homepage_cardview, parent, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView text;LinearLayout layout;ImageView share;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.text = itemView.findViewById(R.id.subject);
                this.layout = itemView.findViewById(R.id.timetable_layout);
                this.share=itemView.findViewById(R.id.settings_icon);

            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder,  final int listPosition) {

            holder.text.setText(dataSet1.get(listPosition).getName());

            // The share icon opens FriendsFragment with the row's server timetable id and the
            // "shareTimetable" origin tag in its arguments.
            holder.share.setImageResource(R.drawable.ic_share_blue);
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FriendsFragment fragment=new FriendsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("timetable_id",dataSet1.get(listPosition).getTimetableID());
                    bundle.putString("comeFrom","shareTimetable");
                    fragment.setArguments(bundle);
                    FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container,fragment);
                    ft.commit();

                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before opening the week view, "login" is set to "exsisting" in settings_page
                    // and the row's timetable id is stored under "timetable"; commit writes
                    // synchronously, so both values are on disk before the fragment transaction is
                    // committed.
                    SharedPreferences prefs=getActivity().getSharedPreferences("settings_page",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString("login","exsisting");
                    editor.commit();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    editor1.putInt("timetable_id", dataSet1.get(listPosition).getTimetableID());
                    editor1.commit();

                    WeekViewFragment fragment=new WeekViewFragment();
                    Bundle bundle=new Bundle();
                    // The week view receives the origin tag "ShareFragment" and the row's shared
                    // flag as it came from the list answer.
                    bundle.putString("comeFrom","ShareFragment");
                    bundle.putInt("share",dataSet1.get(listPosition).getShared());
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container,fragment);
                    transaction.commit();
                }
            });




        }

        @Override
        public int getItemCount() {
            // The count comes from the list passed in; it is the mDataset filled by MenuLayout.
            return dataSet1.size();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        // Inflates subject_menu; onPrepareOptionsMenu below hides the four items this screen does
        // not use.
        menuInflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when subject_menu has no item with that id, and setVisible would
        // then throw, so the four ids must exist in that menu.
        MenuItem item1 = menu.findItem(R.id.action_search);
        MenuItem item2 = menu.findItem(R.id.action_settings);
        MenuItem item3 = menu.findItem(R.id.action_save);
        MenuItem item4 = menu.findItem(R.id.action_goto_settings);
        item1.setVisible(false);
        item2.setVisible(false);
        item3.setVisible(false);
        item4.setVisible(false);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {


            // The search item is consumed with no action; every other item falls through to the
            // default handling.
            case R.id.action_search:

                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field and avi. The transparent window
     * background leaves only the loading layout visible, and the indicator starts after show so it
     * animates in a visible window.
     */
    public void showDialog(){
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);

        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
        startAnim();
    }

    void startAnim(){
        // avi is set only by showDialog, so this and stopAnim must run after it; MenuLayout's
        // listeners call stopAnim only while the dialog is showing.
        avi.show();
    }

    void stopAnim(){
        avi.hide();
    }
}
