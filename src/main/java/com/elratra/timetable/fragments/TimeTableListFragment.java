/*
 * Lists a user's timetables from the server and copies each one not yet stored locally into the
 * Room database. onCreateView reads the user id from preferences and calls MenuLayout, whose
 * response fills the RecyclerView through MenuLayoutAdapter and calls getWeekViewTimeTable for
 * each timetable that has no local settings row. That method saves settings, breaks, subjects and
 * per-day subject details from the layout endpoint, then calls getWeekViewstart. getWeekViewstart
 * fetches the same layout again to store period start and end times and the raw layout JSON, then
 * refreshes the week view widget. All three requests use the shared Volley queue, and their
 * callbacks share the database, userID and newsub_id fields, so the database must exist before
 * MenuLayout runs.
 */
package com.elratra.timetable.fragments;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.HomePagePojo;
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
 * Needs the hosting activity for preferences and fragment transactions, so getActivity() must be
 * non-null in onCreateView and when a row is clicked.
 */
public class TimeTableListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "TimetableListFrgm";
    private String mParam1;
    private String mParam2;
    /**
     * Replaced by a new list on each MenuLayout call and handed to the adapter only after the
     * whole response has been parsed.
     */
    ArrayList<HomePagePojo> mDataset ;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mlayoutManager;
    private RecyclerView.Adapter adapter;

    private OnFragmentInteractionListener mListener;
    /**
     * Assigned in onCreateView before any request starts; every response callback below reads and
     * writes through it.
     */
    AppDatabase database ;
    /**
     * Local id of the subject row saved most recently in getWeekViewTimeTable; each period entry
     * sets it before that entry's detail row uses it.
     */
    int newsub_id = 0;
    /**
     * Stays 0 when no user is stored in preferences; otherwise set before MenuLayout and written
     * into every settings, subject and detail row.
     */
    int userID =0;
    int frndID = 0;
    /**
     * Taken from the activity in onCreate and used later for the request queue and the widget
     * manager.
     */
    Context mContext;
    public TimeTableListFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilt from scratch by each getWeekViewstart response.
     */
    List<String> periodsListStr = null;
    List<StartAndEndTime> listOfstartTime = null;

    /**
     * Puts both strings into the arguments bundle, and onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static TimeTableListFragment newInstance(String param1, String param2) {
        TimeTableListFragment fragment = new TimeTableListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because the request and widget code below runs from callbacks after this
        // call has returned.
        mContext = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_time_table_list, container, false);

        recyclerView = view.findViewById(R.id.timeTableList);
        // Rows have a fixed size, so the RecyclerView skips relayout of itself when the adapter
        // content changes.
        recyclerView.setHasFixedSize(true);

        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);

        //To get User ID which is stored Locally
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // A missing key yields 0, which skips the fetch below and leaves the list with no adapter.
        int id = sharedPreferences.getInt("userID", 0);

        // Room rejects main-thread queries unless they are allowed, and Volley delivers responses
        // on the main thread, so every DAO call in the callbacks below needs this setting.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries().build();

        if (id != 0){
            Log.d(TAG,  " User ID "+id);
            userID = id;
            // For user id 7 this becomes Config.URL + "/list_timetable?user_id=7".
            String url = Config.URL + "/list_timetable?user_id="+userID;
            // Func for get Menu List
            MenuLayout(url);
        }

        return view;
    }

    /**
     * Forwards the uri only while a listener is present; onDetach sets it back to null.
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
        // Drops the listener reference so it does not outlive the attached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends a GET to baseURL and, on a code 200 answer, turns each item of "data" into a
     * HomePagePojo row, starting an import through getWeekViewTimeTable for timetables this user
     * has not stored yet.
     */
    public void MenuLayout(String baseURL) {
        Log.d(TAG, "URL "+baseURL);

        // The app's one queue, on the application context, serves every request here.
        RequestQueue requestQueue = Utilities.requestQueue(mContext);
        mDataset = new ArrayList<>() ;
        JsonObjectRequest jsonObjectRequestt = new JsonObjectRequest(Request.Method.GET, baseURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject jsonResponse = new JSONObject(response.toString());
                    Log.d(TAG, jsonObject.toString());
                    Log.d(TAG, jsonObject.toString());

                    // Any code other than 200 leaves mDataset empty and sets no adapter, so the
                    // list stays blank.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        // "data" is read as a string and parsed again as an array, so it must hold
                        // a JSON array or its text form.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        Log.d(TAG, "Array size" + jsonArray.length());

                        if (jsonArray.length() != 0) {
                            for (int i = 0; i<jsonArray.length(); i++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Log.d(TAG, "Title " + jsonObject1.getString("title"));

                                HomePagePojo homepagemodel1 = new HomePagePojo();

                                if (!jsonObject1.getString("title").isEmpty() || jsonObject1.getString("title") != null){
                                    // title, timetable_id, shared and timetable_code must all
                                    // exist; a missing key throws JSONException and jumps to the
                                    // catch below, so no later item is added and no adapter is
                                    // set.
                                    homepagemodel1.setName(jsonObject1.getString("title"));
                                    homepagemodel1.setTimetableID(jsonObject1.getInt("timetable_id"));
                                    homepagemodel1.setShared(jsonObject1.getInt("shared"));
                                    homepagemodel1.setTimetableCode(jsonObject1.getString("timetable_code"));
                                    mDataset.add(homepagemodel1);

                                    // Looks up the local settings row by server timetable id and
                                    // user; a hit means this timetable was imported earlier.
                                    SettingsInsertPojo exsistanceValue = database.getSettingDao().fetchOneSettingbyTableID(jsonObject1.getInt("timetable_id"), userID);

                                    // Timetables that already have settings are left as they are
                                    // here; only new ones are fetched and stored.
                                    if (exsistanceValue != null){

                                        Log.d(TAG, "Already present "+jsonObject1.getInt("timetable_id"));
                                    }else {
                                        // Func for Weekview layout ,stored in local database
                                        getWeekViewTimeTable(jsonObject1.getInt("timetable_id"));

                                    }
                                }
                            }
                        }
                        // Runs even when "data" is empty, giving an empty list; the imports
                        // started in the loop finish later, after the adapter is in place.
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
                // The fragment may be detached by the time the error arrives, and the Toast below
                // needs a live context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("TAG",error.toString());


                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                    NetworkResponse networkResponse = error.networkResponse;

                    if (networkResponse != null && networkResponse.data != null) {
                        // For server errors with a body, a second toast shows the HTTP status
                        // code, for example "Err  500".
                        Toast.makeText(getActivity().getApplicationContext(), "Err  " + error.networkResponse.statusCode, Toast.LENGTH_LONG).show();

                    }
                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Both header values and the body type below declare JSON, although the GET
                // carries no body.
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("Application", "application/json");
                header.put("Content-Type", "application/json");
                return header;

            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // 50000 ms timeout with Volley's default retry count; a backoff multiplier of 1 keeps
        // every retry at the same 50 s timeout.
        jsonObjectRequestt.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        requestQueue.add(jsonObjectRequestt);
    }

    /**
     * Shows one row per HomePagePojo; tapping a row selects that timetable and opens its settings
     * screen.
     */
    public class MenuLayoutAdapter extends RecyclerView.Adapter<MenuLayoutAdapter.MyViewHolder>{

        /**
         * The adapter holds the same list object that MenuLayout filled, not a copy.
         */
        private ArrayList<HomePagePojo> dataSet1;
        Context context;
        int selectionFlag=-1;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView text;
            LinearLayout layout;
            ImageView share;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.text = itemView.findViewById(R.id.subject);
                // Ids come from R.layout.timetablelist_layout; the click target is the whole row
                // layout, not the text.
                layout = (LinearLayout)itemView.findViewById(R.id.timetable_layout);
                share = itemView.findViewById(R.id.settings_icon);
            }
        }

        public MenuLayoutAdapter(Context context, ArrayList<HomePagePojo> data) {
            this.dataSet1 = data;
            this.context = context;
        }


        @Override
        public MenuLayoutAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timetablelist_layout, parent, false);
            MenuLayoutAdapter.MyViewHolder myViewHolder = new MenuLayoutAdapter.MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MenuLayoutAdapter.MyViewHolder holder1, final int listPosition) {
                TextView textView = holder1.text;
                // Rows show only the timetable title; the id, code and shared flag are read on
                // click.
                textView.setText(dataSet1.get(listPosition).getName());
            // The share icon is hidden on every bind, so recycled rows never show it.
            holder1.share.setVisibility(View.GONE);
        holder1.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the settings page as opened for an existing timetable before switching
                // screens.
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("settings_page", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();

                editor.putString("login", "exsisting");
                // commit writes to disk synchronously, so the value is stored before the fragment
                // transaction below is started.
                editor.commit();

                SharedPreferences sharedPreferences=getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();

                // The server timetable id and code go into the "timetable" preferences, which
                // select the timetable for the next screen.
                editor1.putInt("timetable_id", dataSet1.get(listPosition).getTimetableID());
                editor1.putString("timetable_code", dataSet1.get(listPosition).getTimetableCode());

                // Committed before the transaction for the same reason as above.
                editor1.commit();

                SettingFragment settingFragment = new SettingFragment();
                Bundle bundle = new Bundle();
                // comeFrom and share tell SettingFragment how it was opened and whether the
                // timetable is shared.
                bundle.putString("comeFrom","ShareFragment");
                bundle.putInt("share",dataSet1.get(listPosition).getShared());
                settingFragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment is in main_container, including this list.
                transaction.replace(R.id.main_container, settingFragment);
                transaction.commit();

            }
        });

        }

        @Override
        public int getItemCount() {
            // Counts whatever MenuLayout added; 0 gives an empty list.
            return dataSet1.size();
        }



    }

    /**
     * Fetches one timetable's full layout and writes it into Room in this order: settings, breaks,
     * subjects with one detail row per day slot, then calls getWeekViewstart.
     */
    public void  getWeekViewTimeTable(int timetableId) {
        // For timetableId 12 this becomes Config.URL + "/layout/12".
        String getWeekViewTimeTableURL = Config.URL + "/layout/" + timetableId;

        RequestQueue queue = null;
        queue = Utilities.requestQueue(mContext);
        Log.d(TAG, "getWeekViewTimeTable " + getWeekViewTimeTableURL );
        JSONObject jsonResult = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, getWeekViewTimeTableURL,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    List<String> properties = new ArrayList<String>();
                    // An empty "days" array makes get(0) throw, which lands in the catch at the
                    // end and nothing is stored.
                    JSONArray jsonArray = response.getJSONArray("days");
                    SettingsInsertPojo sp = new SettingsInsertPojo();
                    // The first day code becomes week_start, for example "Mon" becomes "Monday"; a
                    // code outside Mon to Sun leaves week_start unset.
                    if(jsonArray.get(0).equals("Mon")) {
                        sp.setWeek_start("Monday");
                        Log.d(TAG, "Start From Monday ");
                    } else if (jsonArray.get(0).equals("Tue")) {
                        sp.setWeek_start("Tuesday");
                        Log.d(TAG,"Start From Tuesday");
                    } else if (jsonArray.get(0).equals("Wed")) {
                        sp.setWeek_start("Wednesday");
                        Log.d(TAG,"Start From Wedneday");
                    } else if (jsonArray.get(0).equals("Thu")) {
                        sp.setWeek_start("Thursday");
                        Log.d(TAG,"Start From Wedneday");
                    } else if (jsonArray.get(0).equals("Fri")) {
                        sp.setWeek_start("Friday");
                        Log.d(TAG,"Start From Friday");
                    } else if (jsonArray.get(0).equals("Sat")) {
                        sp.setWeek_start("Saturday");
                        Log.d(TAG,"Start From Saturday");
                    } else if (jsonArray.get(0).equals("Sun")) {
                        sp.setWeek_start("Sunday");
                        Log.d(TAG,"Start From Sunday");
                    }

                    // The last day code sets week_end the same way, so days
                    // ["Mon","Tue","Wed","Thu","Fri"] give Monday to Friday.
                    if(jsonArray.get(jsonArray.length() - 1).equals("Mon")) {
                        sp.setWeek_end("Monday");
                        Log.d(TAG, "End From Monday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Tue")) {
                        sp.setWeek_end("Tuesday");
                        Log.d(TAG, "End From Tuesday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Wed")) {
                        sp.setWeek_end("Wednesday");
                        Log.d(TAG, "End From Wednesday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Thu")) {
                        sp.setWeek_end("Thursday");
                        Log.d(TAG, "End From Thursday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Fri")) {
                        sp.setWeek_end("Friday");
                        Log.d(TAG, "End From Friday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Sat")) {
                        sp.setWeek_end("Saturday");
                        Log.d(TAG, "End From Saturday");
                    } else if (jsonArray.get(jsonArray.length() - 1).equals("Sun")) {
                        sp.setWeek_end("Sunday");
                        Log.d(TAG, "End From Sunday");
                    }

                    JSONArray periodJsonArray = response.getJSONArray("periods_list");
                    Log.d(TAG, " Json Object "+periodJsonArray.toString());

                    // Keeps only all-digit entries, so periods_list ["1","2","Lunch","3"] gives
                    // properties ["1","2","3"] and only logs "Lunch".
                    for (int z = 0; z < periodJsonArray.length(); z++) {

                        if(periodJsonArray.get(z).toString().matches("[0-9]+")) {
                            properties.add(periodJsonArray.get(z).toString());
                        } else {
                            Log.d(TAG, " PeriodList Contain "+periodJsonArray.get(z).toString());
                        }
                    }



                    Log.d(TAG, "Set No Of Class " + properties.size()+" And User ID "+userID);
                    // The server timetable id is stored both as the table id and as the returned
                    // id.
                    sp.setTable_id(timetableId);
                    sp.setReturnTableID(timetableId);
                    sp.setUser_id(userID);
                    // Every key read from "settings" below must exist, since getString and getInt
                    // throw JSONException on a missing key.
                    JSONObject jsonObject = response.getJSONObject("settings");

                    sp.setTitle(jsonObject.getString("title"));
                    sp.setShowinclassbox(jsonObject.getInt("show_in_classbox"));
                    sp.setShow_end_time(jsonObject.getInt("show_end_time"));
                    sp.setShow_break(jsonObject.getInt("show_break"));
                    sp.setShow_start_time(jsonObject.getInt("show_start_time"));
                    sp.setClass_length(jsonObject.getString("class_length"));
                    sp.setPeriod_from_zero(jsonObject.getInt("period_from_zero"));
                    sp.setNo_of_class(jsonObject.getString("no_of_class"));
                    sp.setCode(jsonObject.getString("timetable_code"));

                    SimpleDateFormat input = new SimpleDateFormat("hh:mm");

                    Log.d(TAG, " Classstart Json" + jsonObject.getString("class_starts"));

                    sp.setClass_starts(jsonObject.getString("class_starts"));

                    // Empty text fields fall back to defaults: 20 for both text sizes and the line
                    // transparency, 0 for showdividingLine.
                    if (jsonObject.getString("classBoxTextSize") != null && !jsonObject.getString("classBoxTextSize").isEmpty()){
                        // A non-numeric value makes parseInt throw NumberFormatException, which
                        // the final catch (Exception) handles, so the rest of the import stops.
                        sp.setClassBoxTextSize(Integer.parseInt(jsonObject.getString("classBoxTextSize")));
                    }else {
                        sp.setClassBoxTextSize(20);
                    }
                    if (jsonObject.getString("dayTimeTextSize") != null && !jsonObject.getString("dayTimeTextSize").isEmpty()){
                        sp.setDayTimeTextSize(Integer.parseInt(jsonObject.getString("dayTimeTextSize")));
                    }else {
                        sp.setDayTimeTextSize(20);
                    }
                    if (jsonObject.getString("dividingLineTransparency") != null && !jsonObject.getString("dividingLineTransparency").isEmpty()){
                        sp.setDividingLineTransparency(Integer.parseInt(jsonObject.getString("dividingLineTransparency")));
                    }else {
                        sp.setDividingLineTransparency(20);
                    }

                    if (jsonObject.getString("showdividingLine") != null && !jsonObject.getString("showdividingLine").isEmpty()){
                        sp.setShowdividingLine(Integer.parseInt(jsonObject.getString("showdividingLine")));
                    }else {
                        sp.setShowdividingLine(0);
                    }

                    sp.setDayTimecolor(jsonObject.getString("dayTimecolor"));
                    sp.setClassTimecolor(jsonObject.getString("classTimecolor"));
                    sp.setColor(jsonObject.getString("color"));
                    sp.setHighlight_color(jsonObject.getString("highlight_color"));


                    // The settings row is written before breaks and subjects, so an exception
                    // later leaves this row in place and MenuLayout will treat the timetable as
                    // already imported.
                    long rowSet = database.getSettingDao().insertOnlySingleValue(sp);

                    Log.d(TAG, "Inset Setting Layout"+rowSet);

                    // Reads the newest settings row id right after the insert and treats it as
                    // this timetable's local id.
                    int newTable_id = database.getSettingDao().getSettingLastRowID();
                    Log.d(TAG, "newTable_id"+newTable_id);

                    // Break rows link to that local id, while subject and detail rows below use
                    // the server timetableId.
                    JSONArray jsonArrayBreak = response.getJSONArray("breaks");
                    Log.d(TAG, "jsonArrayBreak "+jsonArrayBreak.length());
                    Log.d(TAG, "jsonArrayBreak"+jsonArrayBreak.toString());

                    // Each break becomes one row; an empty "breaks" array stores none.
                    for (int h = 0; h < jsonArrayBreak.length(); h++) {

                        JSONObject jsonObject1 = jsonArrayBreak.getJSONObject(h);
                        BreakPojo break1 = new BreakPojo();
                        break1.setTitle(jsonObject1.getString("title"));
                        break1.setTimetableID(newTable_id);
                        break1.setAfter(jsonObject1.getString("after"));
                        break1.setDuration(jsonObject1.getString("duration"));
                        // Break ids restart at 1 for each timetable, following the array order.
                        break1.setBreakID(h+1);
                        break1.setBreakneed(1);

                        long breakInsert = database.getBreakDao().insertOnlySingleValue(break1);
                        Log.d(TAG, " insert Break Successfully " + breakInsert);
                    }
                    JSONObject periodJSArr = response.getJSONObject("periods");
                    JSONObject dataArr = periodJSArr.getJSONObject("data");

                    Log.d(TAG,  "periodJSArr"+periodJSArr.toString());

                    // x runs over the number of keys in "data" and indexes periods_list with it,
                    // so both must line up; with data holding 3 keys only periods_list[0..2] are
                    // read.
                    for (int x = 0; x < dataArr.length(); x++) {

                        Log.d(TAG, " dataArr "+dataArr.toString());

                        // Non-numeric entries such as "Lunch" are skipped here, even though their
                        // slot still counts toward x.
                        if(periodJsonArray.get(x).toString().matches("[0-9]+")) {
                            // Keys in "data" are wrapped in single quotes, so period "3" is read
                            // from the key "'3'"; a missing key throws and ends the import.
                            JSONArray jsonArray1 = dataArr.getJSONArray("'"+periodJsonArray.get(x).toString()+"'");
                            Log.d(TAG, "jsonArray " + jsonArray1);

                            // Each entry of a period's array is one day slot, and j picks the day
                            // below.
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(j);

                                // Slots with an empty subject_title store neither a subject nor a
                                // detail row.
                                if (jsonObject2.getString("subject_title") != null && !jsonObject2.getString("subject_title").isEmpty()){
                                    InsertSubjectPojo subject = new InsertSubjectPojo();
                                    subject.setSubjectTitle(jsonObject2.getString("subject_title"));
                                    subject.setTimeTableId(timetableId);
                                    // An empty subject_id leaves the returned subject id unset on
                                    // the subject row.
                                    if (jsonObject2.getString("subject_id") != null && !jsonObject2.getString("subject_id").isEmpty()){
                                        subject.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                    }
                                    subject.setUserId(userID);
                                    subject.setTeacherName(jsonObject2.getString("teacher_name"));
                                    // Subject color code is a string
                                    subject.setSubjectColorCode(jsonObject2.getString("subject_color"));

                                    // subject_id must be all digits here; an empty or non-numeric
                                    // value throws, and the final catch then skips all remaining
                                    // rows and the getWeekViewstart call.
                                    int subjectid = Integer.parseInt(jsonObject2.getString("subject_id"));

                                    // Subjects are matched by their server id, so a subject seen
                                    // in several slots gets one local row that each later slot
                                    // updates.
                                    InsertSubjectPojo checkSubject = database.getSubjectDao().getSubjectBasedOnReturnID(subjectid);

                                    if (checkSubject != null){
                                        // Keeping the existing local id makes the DAO update that
                                        // row instead of adding a copy.
                                        subject.setId(checkSubject.getId());
                                        int rowsubUpdate = database.getSubjectDao().updateSubject(subject);
                                        Log.d(TAG,"UpdateLayout " +rowsubUpdate);
                                        // An update keeps the subject's existing local id for the
                                        // detail rows.
                                        newsub_id = checkSubject.getId();
                                        Log.d(TAG," UpdateLayout newSub "+ newsub_id);

                                    }else {
                                        long rowsub = database.getSubjectDao().insertOnlySingleValue(subject);
                                        Log.d(TAG, " insert Subject Successfully " + rowsub);
                                        // After an insert the newest subject row id is taken as
                                        // the new subject's local id.
                                        newsub_id = database.getSubjectDao().getSubjectLastRowID();
                                        Log.d(TAG, " NEW Subject ID " + newsub_id);
                                    }

                                    // The day comes from the slot position only: j 0 is Monday up
                                    // to j 6 Sunday, whatever the "days" array says; a slot at j 7
                                    // or more gets a subject row but no detail row.
                                    if (j == 0) {
                                        Log.d(TAG, " Inside Monday Sub Details");
                                        InsertSubjectDetailsPojo subdetails = new InsertSubjectDetailsPojo();
                                        subdetails.setSubjectID(newsub_id);
                                        subdetails.setTimetableID(timetableId);
                                        subdetails.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            Log.d(TAG,"Monday Inside "+jsonObject2.getString("subject_id"));
                                            subdetails.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        // period, from, to, room and teacher_name must all be
                                        // present in the slot or the import stops at the catch.
                                        subdetails.setPeriod(jsonObject2.getString("period"));
                                        subdetails.setFrom(jsonObject2.getString("from"));
                                        subdetails.setTo(jsonObject2.getString("to"));
                                        subdetails.setDay("Monday");
                                        subdetails.setRoom(jsonObject2.getString("room"));
                                        subdetails.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        // Each slot adds a new detail row; nothing here checks for
                                        // an existing row for the same day and period.
                                        long rowsubdetail = database.getSubjectDao().insertSubjectDetails(subdetails);
                                        Log.d(TAG, " insert SubjectDetails Monday Successfully " + rowsubdetail);

                                    } else if (j == 1) {
                                        Log.d(TAG, "Newsub_id Tuesday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails1 = new InsertSubjectDetailsPojo();
                                        subdetails1.setSubjectID(newsub_id);
                                        subdetails1.setTimetableID(timetableId);
                                        subdetails1.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            Log.d(TAG,"Monday Inside "+jsonObject2.getString("subject_id"));
                                            subdetails1.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails1.setPeriod(jsonObject2.getString("period"));
                                        subdetails1.setFrom(jsonObject2.getString("from"));
                                        subdetails1.setTo(jsonObject2.getString("to"));
                                        subdetails1.setDay("Tuesday");
                                        subdetails1.setRoom(jsonObject2.getString("room"));
                                        subdetails1.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails1.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails1.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail1 = database.getSubjectDao().insertSubjectDetails(subdetails1);
                                        Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + rowsubdetail1);
                                    } else if (j == 2) {

                                        Log.d(TAG, "Newsub_id Wednesday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails2 = new InsertSubjectDetailsPojo();
                                        subdetails2.setSubjectID(newsub_id);
                                        subdetails2.setTimetableID(timetableId);
                                        subdetails2.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            subdetails2.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails2.setPeriod(jsonObject2.getString("period"));
                                        subdetails2.setFrom(jsonObject2.getString("from"));
                                        subdetails2.setTo(jsonObject2.getString("to"));
                                        subdetails2.setDay("Wednesday");
                                        subdetails2.setRoom(jsonObject2.getString("room"));
                                        subdetails2.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails2.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails2.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail2 = database.getSubjectDao().insertSubjectDetails(subdetails2);
                                        Log.d(TAG, " insert SubjectDetails Wednesday Successfully " + rowsubdetail2);
                                    } else if (j == 3) {

                                        Log.d(TAG, "Newsub_id Thursday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails3 = new InsertSubjectDetailsPojo();
                                        subdetails3.setSubjectID(newsub_id);
                                        subdetails3.setTimetableID(timetableId);
                                        subdetails3.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            subdetails3.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails3.setPeriod(jsonObject2.getString("period"));
                                        subdetails3.setFrom(jsonObject2.getString("from"));
                                        subdetails3.setTo(jsonObject2.getString("to"));
                                        subdetails3.setDay("Thursday");
                                        subdetails3.setRoom(jsonObject2.getString("room"));
                                        subdetails3.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails3.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails3.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail3 = database.getSubjectDao().insertSubjectDetails(subdetails3);
                                        Log.d(TAG, " insert SubjectDetails Thursday Successfully " + rowsubdetail3);
                                    } else if (j == 4) {

                                        Log.d(TAG, "Newsub_id Friday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails4 = new InsertSubjectDetailsPojo();
                                        subdetails4.setSubjectID(newsub_id);
                                        subdetails4.setTimetableID(timetableId);
                                        subdetails4.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            subdetails4.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails4.setPeriod(jsonObject2.getString("period"));
                                        subdetails4.setFrom(jsonObject2.getString("from"));
                                        subdetails4.setTo(jsonObject2.getString("to"));
                                        subdetails4.setDay("Friday");
                                        subdetails4.setRoom(jsonObject2.getString("room"));
                                        subdetails4.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails4.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails4.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail4 = database.getSubjectDao().insertSubjectDetails(subdetails4);
                                        Log.d(TAG, " insert SubjectDetails Friday Successfully " + rowsubdetail4);
                                    } else if (j == 5) {

                                        Log.d(TAG, "Newsub_id Saturday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails5 = new InsertSubjectDetailsPojo();
                                        subdetails5.setSubjectID(newsub_id);
                                        subdetails5.setTimetableID(timetableId);
                                        subdetails5.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            subdetails5.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails5.setPeriod(jsonObject2.getString("period"));
                                        subdetails5.setFrom(jsonObject2.getString("from"));
                                        subdetails5.setTo(jsonObject2.getString("to"));
                                        subdetails5.setDay("Saturday");
                                        subdetails5.setRoom(jsonObject2.getString("room"));
                                        subdetails5.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails5.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails5.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail5 = database.getSubjectDao().insertSubjectDetails(subdetails5);
                                        Log.d(TAG, " insert SubjectDetails Saturday Successfully " + rowsubdetail5);
                                    } else  if (j == 6) {

                                        Log.d(TAG, "Newsub_id Sunday "+newsub_id);
                                        InsertSubjectDetailsPojo subdetails6 = new InsertSubjectDetailsPojo();
                                        subdetails6.setSubjectID(newsub_id);
                                        subdetails6.setTimetableID(timetableId);
                                        subdetails6.setUserId(userID);
                                        if (jsonObject2.getString("subject_id")!=null && !jsonObject2.getString("subject_id").isEmpty()){
                                            subdetails6.setReturnSubjectID(jsonObject2.getInt("subject_id"));
                                        }
                                        subdetails6.setPeriod(jsonObject2.getString("period"));
                                        subdetails6.setFrom(jsonObject2.getString("from"));
                                        subdetails6.setTo(jsonObject2.getString("to"));
                                        subdetails6.setDay("Sunday");
                                        subdetails6.setRoom(jsonObject2.getString("room"));
                                        subdetails6.setSubjectTitle(jsonObject2.getString("subject_title"));
                                        subdetails6.setSubject_color(jsonObject2.getString("subject_color"));
                                        subdetails6.setTeacher_name(jsonObject2.getString("teacher_name"));

                                        long rowsubdetail6= database.getSubjectDao().insertSubjectDetails(subdetails6);
                                        Log.d(TAG, " insert SubjectDetails Sunday Successfully " + rowsubdetail6);
                                    }

                                }else {
                                    Log.d(TAG, "Subject Title is empty");
                                }

                            }
                        }
                    }

                    // Reached only when every row above was stored without an exception, so the
                    // start times and widget refresh follow a complete import.
                    getWeekViewstart(timetableId);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // Catches runtime failures such as NumberFormatException from the parseInt
                    // calls, so a bad field only logs a stack trace.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Skips the toast when the fragment is no longer attached.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "check your internet connection", Toast.LENGTH_LONG).show();

                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        byte[] serverErrorData = networkResponse.data;

                    }
                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("Application", "application/json");
                header.put("Content-Type", "application/json");
                return header;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same 50 s timeout and default retry count as the list request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        queue.add(jsonObjectRequest);
    }

    /**
     * Fetches the layout again, stores the first slot's from and to for each period, saves the
     * whole response as this timetable's stored layout, then asks the week view widget to redraw.
     */
    public void getWeekViewstart(int table_id) {
        String getWeekviewTimeTable = Config.URL + "/layout/" + table_id;
        Log.d(TAG, "URL for getWeekViewTimeTable weekview layout " + getWeekviewTimeTable);
        RequestQueue queue = Utilities.requestQueue(mContext);
        JSONObject jsonResult = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, getWeekviewTimeTable,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Each answer starts its own lists, so timetables imported together keep their own times.
                periodsListStr = new ArrayList<>();
                // Fresh lists on every answer keep one timetable's times from mixing with
                // another's.
                listOfstartTime = new ArrayList<>();
                try {

                    // "days" is not used further, but a missing key still throws and skips
                    // everything below.
                    JSONArray jsonArray = response.getJSONArray("days");
                    Log.d("RESPONSE of Data To Widget", response.toString());

                    JSONArray periodJsonArray = response.getJSONArray("periods_list");

                    for (int z = 0; z < periodJsonArray.length(); z++) {

                        // Unlike getWeekViewTimeTable, every entry is kept here, non-numeric ones
                        // included.
                        periodsListStr.add(periodJsonArray.get(z).toString());
                    }

                    JSONObject periodJSArr = response.getJSONObject("periods");
                    JSONObject dataArr = periodJSArr.getJSONObject("data");

                    for (int x = 0; x < dataArr.length(); x++) {
                        // Same quoted-key lookup as above, with no digit filter, so an entry such
                        // as "Lunch" is read from the key "'Lunch'" and must exist.
                        JSONArray jsonArray1 = dataArr.getJSONArray("'" + periodJsonArray.get(x).toString() + "'");
                        Log.d(TAG, "Service Subject "+jsonArray1.toString());
                        if (jsonArray1.length() > 0) {
                            // Only slot 0 of each period, the one stored as Monday above, supplies
                            // the period's start and end time; a period with an empty array adds
                            // no time.
                            JSONObject object = jsonArray1.getJSONObject(0);
                            StartAndEndTime starttime = new StartAndEndTime();
                            starttime.setPeriod(object.getString("period"));
                            starttime.setTimeTableID(table_id);
                            starttime.setStartTime(object.getString("from"));
                            starttime.setEndTime(object.getString("to"));
                            listOfstartTime.add(starttime);

                        }

                    }

                    // Check StartAndEndTime datbase is present
                    List<StartAndEndTime> startTimeList = database.getStartAndEndTime().getAllStartAndTime(table_id);
                    Log.d(TAG, "list SIZE WeekViewLayout Service "+startTimeList.size());

                    // Existing times for this timetable are deleted first, so the insert below
                    // replaces them; if this response yields no times the old ones are still
                    // deleted.
                    if (startTimeList.size() > 0){
                        database.getStartAndEndTime().deleteAllStartTime(table_id);
                    }

                    if (listOfstartTime.size() > 0) {
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG, "Insert StartAndEndTime Successfully ");

                    }

                    // Insert or update the stored layout for this timetable
                    TableLayouts tableLayout = new TableLayouts();
                    tableLayout.setTableId(table_id);
                    // The whole layout response is stored as text, keyed by the server timetable
                    // id.
                    tableLayout.setTableValues(response.toString());

                    TableLayouts tableLayouts = database.getTableLayoutDao().getTableLayouts(table_id);
                    // An existing layout keeps its local id and is updated in place; otherwise a
                    // new row is inserted, giving one layout row per timetable.
                    if (tableLayouts != null){

                        tableLayout.setId(tableLayouts.getId());
                        int rowupdate = database.getTableLayoutDao().updateTableLayouts(tableLayout);
                        Log.d(TAG,"UpdateLayout For Weekview Layout  " +rowupdate);

                    }else {
                        long rowtabLayout = database.getTableLayoutDao().insertOnlySingleValue(tableLayout);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + rowtabLayout);
                    }
                    // mContext is set in onCreate; without it the widget refresh below is skipped,
                    // while the database writes above have already happened.
                    if (mContext != null) {

                        // Calls onUpdate directly on a new widget provider instance with every
                        // placed widget id, without going through a broadcast.
                        int[] mAppWidgetId1 = AppWidgetManager.getInstance(mContext).getAppWidgetIds(new ComponentName(mContext, WeekViewFinalWidget.class));
                        WeekViewFinalWidget viewFinalWidget = new WeekViewFinalWidget();
                        viewFinalWidget.onUpdate(mContext, AppWidgetManager.getInstance(mContext), mAppWidgetId1);

                        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(mContext);
                        int[] mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(new ComponentName(mContext, WeekViewFinalWidget.class));
                        // Tells the collection views with id periods_listView in those widgets to
                        // reload their data.
                        mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetIds, R.id.periods_listView);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other two requests, this error path shows no toast and only logs the
                // error.
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        byte[] serverErrorData = networkResponse.data;

                    }
                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("Application", "application/json");
                header.put("Content-Type", "application/json");
                return header;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same 50 s timeout and default retry count as the other two requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        queue.add(jsonObjectRequest);
    }

}
