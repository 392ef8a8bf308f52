/*
 * Refreshes timetables stored on the device from the server in the background. On each start it
 * reads the user id and the current timetable id from shared preferences, opens the Room database
 * and, when a user is stored, requests that user's timetable list. For every listed timetable that
 * already has settings on the device, each subject detail row without a server subject id triggers
 * a download of that timetable's layout. The layout response replaces the stored settings, breaks
 * and class rows, and subjects are updated or inserted by their server id. Both requests share one
 * lazily built Volley queue, and onDestroy releases the queue and the database.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.HomePagePojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started-only service: binding throws. Its fields carry state from onStartCommand into the
 * asynchronous response listeners.
 */
public class HomepageService extends Service {
    private  static  String TAG = "HomepageService";
    /**
     * Built in onStartCommand before any request is queued and read inside both response
     * listeners. onDestroy closes it and sets it back to null.
     */
    AppDatabase database;
    /**
     * Created on first use by getRequestQueue and shared by the list and layout requests.
     * onDestroy stops it and clears it, so a later start builds a new one.
     */
    RequestQueue requestQueue;
    /**
     * Copied from preferences in onStartCommand. It forms part of the list URL and is written into
     * every settings, subject and detail row that the layout download stores. While no user is
     * saved, onStartCommand sends no list request.
     */
    int userID = 0;
    long zaman = 10*1000;
    /**
     * newsub_id holds the local id of the subject most recently updated or inserted by the layout
     * download, and each detail row built for that cell reuses it. tableID is read from the
     * timetable preferences on each start.
     */
    int newsub_id = 0,tableID= 0;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service created...");
    }

    /**
     * Runs on every start request. The database must exist before MenuLayout is called, because
     * its response listener queries the database when the reply arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Forwards to the older onStart callback with the same intent and start id.
        super.onStart(intent, startId);
        // The user id is kept in the MyPrefs file. A value of 0 means no user is stored.
        SharedPreferences mPrefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int prefUserID = mPrefs.getInt("userID",0);
        if (database == null) {
            // Volley delivers responses on the main thread, and the listeners below query Room
            // there. Room rejects that unless allowMainThreadQueries is set. The null check keeps
            // one database instance across repeated start requests.
            database = Room.databaseBuilder(this,
                    AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }
                if(prefUserID != 0){
                    Log.d(TAG, " User ID "+prefUserID);
                    userID = prefUserID;
                    // Example: user 42 gives Config.URL followed by /list_timetable?user_id=42.
                    // The call only queues the request; the reply is handled later in MenuLayout's
                    // listener.
                    MenuLayout(Config.URL + "/list_timetable?user_id="+userID);
                }else{
                    Log.d(TAG, "User ID is empty");
                }
       // The current timetable id lives in a separate preferences file named timetable.
       SharedPreferences pref = this.getSharedPreferences("timetable", Context.MODE_PRIVATE);
          tableID = pref.getInt("timetable_id",0);
        if(tableID != 0) {
            Log.d(TAG, " TimeTable ID inside Home " + tableID);

              // Single-argument lookup whose result is not kept.
              database.getSettingDao().fetchOneSettingbyTableID(tableID);

        }
        // With START_NOT_STICKY, a killed process does not bring the service back until another
        // start request arrives. An interrupted download is therefore not resumed on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the shared queue through Utilities.stop and then closes the database. Both fields
        // are set to null, so a later start builds them again.
        super.onDestroy();
        if (requestQueue != null) {
            Utilities.stop(requestQueue);
            requestQueue = null;
        }
        if (database != null) {
            database.close();
            database = null;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind attempt throws, so the service works only when it is started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Lazily creates the single queue on the application context. The same instance serves
     * MenuLayout and getWeekViewTimeTable until onDestroy clears it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    /**
     * Fetches the user's timetable list from MenuURL. For each listed timetable that is already
     * stored for this user, it checks the subject details; a detail row whose server subject id is
     * 0 makes getWeekViewTimeTable download that timetable again. Timetables with no local
     * settings row are never downloaded here.
     */
    public void MenuLayout(String MenuURL) {
        // One shared queue is built on first use and stopped in onDestroy.
        final RequestQueue queue = getRequestQueue();
        // prepare the Request
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, MenuURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject jsonObject = null;
                        JSONArray jsonArray = null;
                        try {
                            // Both objects are fresh parses of the response's own JSON text. Only
                            // jsonObject is read afterwards.
                            jsonObject = new JSONObject(response.toString());
                            JSONObject object = new JSONObject(response.toString());
                            // getInt throws JSONException when code is missing or not numeric.
                            // Control then goes to the catch below and nothing is done.
                            int status_code = jsonObject.getInt("code");
                            // Any code other than 200 is ignored without a message.
                            if (status_code == 200) {
                                // getString returns the JSON text of the data value, which is then
                                // parsed again as an array. A data value that is not an array
                                // throws here.
                                jsonArray = new JSONArray(jsonObject.getString("data"));


                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                                        HomePagePojo pojo = new HomePagePojo();
                                        // getString throws for an entry without a title. The catch
                                        // below then abandons the rest of the list, not only this
                                        // entry.
                                        if (!jsonObj.getString("title").isEmpty()
                                                || jsonObj.getString("title") != null) {
                                            pojo.setName(jsonObj.getString("title"));
                                            pojo.setTimetableID(jsonObj.getInt("timetable_id"));
                                            pojo.setShared(jsonObj.getInt("shared"));
                                                // The lookup is keyed by the server timetable id and
                                                // the current user. A null result means the
                                                // timetable was never stored on this device for this
                                                // user, so it is skipped.
                                                SettingsInsertPojo fir = database.getSettingDao().fetchOneSettingbyTableID(jsonObj.getInt("timetable_id"),userID);
                                                if (fir != null) {
                                                    // Detail rows are fetched by the server timetable
                                                    // id, which is the id getWeekViewTimeTable writes
                                                    // into each detail row it stores.
                                                    List<InsertSubjectDetailsPojo> subjectlist =  database.getSubjectDao().getSubjectDetailsListBasedOnTimetableID(jsonObj.getInt("timetable_id"));
                                                        for (InsertSubjectDetailsPojo subpojo: subjectlist){
                                                            // Details without a server subject id trigger a reload of the layout
                                                            if(subpojo.getReturnSubjectID() == 0){
                                                                Log.d(TAG,  "Not Present Call  ");
                                                                // Called once per matching row. A timetable with
                                                                // three detail rows at 0 therefore queues three
                                                                // layout requests for the same id.
                                                                getWeekViewTimeTable(jsonObj.getInt("timetable_id"));
                                                            }
                                                            // Logged for every detail row, including rows that
                                                            // just triggered a reload.
                                                            Log.d(TAG,  "Already present "+jsonObj.getInt("timetable_id"));
                                                        }
                                                }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace. Layout requests already
                            // queued for earlier entries still run.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                // Timeouts, missing connections and auth failures stop after the generic toast.
                if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)
                        && !(error instanceof AuthFailureError)) {
                    if (error instanceof ServerError) {
                        NetworkResponse response = error.networkResponse;
                        if (response != null && response.data != null) {
                            // A server error that carries a body adds a second toast with its HTTP
                            // status, for example Err 500.
                            Toast.makeText(getApplicationContext(), "Err  "+response.statusCode, Toast.LENGTH_LONG).show();
                            int code = response.statusCode;
                        }

                    } else if (!(error instanceof NetworkError)) {
                        boolean isParseError = error instanceof ParseError;
                    }
                }

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

//        #Retry Policy
        jsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add it to the RequestQueue
        queue.add(jsonRequest);
    }

    /**
     * Downloads one timetable's layout and rewrites its local copy. First the settings are built
     * entirely from the response. Then the old settings, breaks and class rows for this id are
     * deleted, the new settings are inserted, and breaks are attached to the new settings row id.
     * Finally each weekday cell with a title is stored as a subject plus a detail row. The work
     * runs asynchronously, and the caller gets no result.
     */
    public void getWeekViewTimeTable(int timeTableId){
        // Example: id 7 requests Config.URL followed by /layout/7.
        String timetable_url = Config.URL +"/layout/"+timeTableId;
        // The shared queue, as in MenuLayout.
        RequestQueue queue = getRequestQueue();
        Log.d(TAG, "getWeekViewTimeTable "+ timetable_url);

        JSONObject data_object = new JSONObject();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, timetable_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            List<String> periodList = new ArrayList<>();
                            // A missing days key throws JSONException before anything is written.
                            JSONArray daysJsonArray = response.getJSONArray("days");

                            SettingsInsertPojo updateSettingPOJO = new SettingsInsertPojo();

                            // The first day names the week start, so Mon becomes Monday. An
                            // unknown abbreviation leaves week_start unset. An empty days array
                            // throws in get(0), which abandons the whole download with the
                            // database unchanged.
                            if(daysJsonArray.get(0).equals("Mon")){
                                updateSettingPOJO.setWeek_start("Monday");
                            }else if(daysJsonArray.get(0).equals("Tue")){
                                updateSettingPOJO.setWeek_start("Tuesday");
                            }else if(daysJsonArray.get(0).equals("Wed")){
                                updateSettingPOJO.setWeek_start("Wednesday");
                            }else if(daysJsonArray.get(0).equals("Thu")){
                                updateSettingPOJO.setWeek_start("Thursday");
                            }else if(daysJsonArray.get(0).equals("Fri")){
                                updateSettingPOJO.setWeek_start("Friday");
                            }else if(daysJsonArray.get(0).equals("Sat")){
                                updateSettingPOJO.setWeek_start("Saturday");
                            }else if(daysJsonArray.get(0).equals("Sun")){
                                updateSettingPOJO.setWeek_start("Sunday");
                            }
                            // The last day gives the week end: Mon to Fri yields Friday. A one-day
                            // array such as Sat makes Saturday both the start and the end.
                            if(daysJsonArray.get(daysJsonArray.length()-1).equals("Mon")){
                                updateSettingPOJO.setWeek_end("Monday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Tue")){
                                updateSettingPOJO.setWeek_end("Tuesday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Wed")){
                                updateSettingPOJO.setWeek_end("Wednesday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Thu")){
                                updateSettingPOJO.setWeek_end("Thursday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Fri")){
                                updateSettingPOJO.setWeek_end("Friday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Sat")){
                                updateSettingPOJO.setWeek_end("Saturday");
                            }else if(daysJsonArray.get(daysJsonArray.length()-1).equals("Sun")){
                                updateSettingPOJO.setWeek_end("Sunday");
                            }

                            JSONArray periodsArray = response.getJSONArray("periods_list");
                            Log.d(TAG, " Json Object "+periodsArray.toString());
                            // Keeps only purely numeric period names. Example: 1, 2, Lunch, 3
                            // keeps 1, 2 and 3 and logs Lunch.
                            for(int i= 0 ; i< periodsArray.length() ;i++){

                                // matches needs the whole string to be digits, so 10 passes while
                                // 1a, an empty string or Lunch do not.
                                if(periodsArray.get(i).toString().matches("[0-9]+")){
                                    periodList.add(periodsArray.get(i).toString());
                                }else{
                                    Log.d(TAG, " PeriodList Contain "+periodsArray.get(i).toString());

                                }
                            }

                            // The server timetable id goes into both timetable id fields of the
                            // settings row.
                            updateSettingPOJO.setTable_id(timeTableId);
                            updateSettingPOJO.setReturnTableID(timeTableId);
                            updateSettingPOJO.setUser_id(userID);
                            // A missing settings object, or any missing key read below, throws
                            // JSONException here, still before the database is touched.
                            JSONObject settings = response.getJSONObject("settings");
                            updateSettingPOJO.setTitle(settings.getString("title"));
                            updateSettingPOJO.setShowinclassbox(settings.getInt("show_in_classbox"));
                            updateSettingPOJO.setShow_end_time(settings.getInt("show_end_time"));
                            updateSettingPOJO.setShow_break(settings.getInt("show_break"));
                            updateSettingPOJO.setShow_start_time(settings.getInt("show_start_time"));
                            updateSettingPOJO.setClass_length(settings.getString("class_length"));
                            updateSettingPOJO.setPeriod_from_zero(settings.getInt("period_from_zero"));
                            updateSettingPOJO.setNo_of_class(settings.getString("no_of_class"));
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
                            updateSettingPOJO.setClass_starts(settings.getString("class_starts"));

                            // Each of these four values arrives as a string. An empty string falls
                            // back to a default: 20 for the two text sizes and the transparency, 0
                            // for the dividing line. Non-numeric text makes parseInt throw
                            // NumberFormatException, which the generic catch takes, again before
                            // any delete.
                            if (settings.getString("classBoxTextSize")!= null && !settings.getString("classBoxTextSize").isEmpty()) {
                                updateSettingPOJO.setClassBoxTextSize(Integer.parseInt(settings.getString("classBoxTextSize")));
                            } else {
                                updateSettingPOJO.setClassBoxTextSize(20);
                            }
                            if (settings.getString("dayTimeTextSize")!=null && !settings.getString("dayTimeTextSize").isEmpty()) {
                                updateSettingPOJO.setDayTimeTextSize(Integer.parseInt(settings.getString("dayTimeTextSize")));
                            } else {
                                updateSettingPOJO.setDayTimeTextSize(20);
                            }
                            if (settings.getString("dividingLineTransparency")!=null && !settings.getString("dividingLineTransparency").isEmpty()) {
                                updateSettingPOJO.setDividingLineTransparency(Integer.parseInt(settings.getString("dividingLineTransparency")));
                            } else {
                                updateSettingPOJO.setDividingLineTransparency(20);
                            }
                            if (settings.getString("showdividingLine")!= null && !settings.getString("showdividingLine").isEmpty()) {
                                updateSettingPOJO.setShowdividingLine(Integer.parseInt(settings.getString("showdividingLine")));
                            } else {
                                updateSettingPOJO.setShowdividingLine(0);
                            }
                            updateSettingPOJO.setDayTimecolor(settings.getString("dayTimecolor"));
                            updateSettingPOJO.setClassTimecolor(settings.getString("classTimecolor"));
                            updateSettingPOJO.setColor(settings.getString("color"));
                            updateSettingPOJO.setHighlight_color(settings.getString("highlight_color"));
                            // The timetable_code value is stored in the code field.
                            updateSettingPOJO.setCode(settings.getString("timetable_code"));
                            // The insert result is only logged. The id used next comes from a
                            // separate last-row query.
                            // A timetable already on the device is replaced, not stored a second time.
                            SettingsInsertPojo stored = database.getSettingDao().fetchOneSettingbyTableID(timeTableId, userID);
                            // Breaks are removed by the old local settings row id. Settings and
                            // class rows are removed by the server timetable id, which matches how
                            // each of them is written below.
                            if (stored != null) {
                                database.getBreakDao().deleteAllBreaks(stored.getId());
                                database.getSettingDao().deleteTimetable(timeTableId);
                                database.getSubjectDao().deleteAllCalssesPeriods(timeTableId);
                            }
                            long value = database.getSettingDao().insertOnlySingleValue(updateSettingPOJO);
                            Log.d(TAG, "Inset Setting Layout" + value);
                            // Breaks below are linked to this id rather than to the server
                            // timetable id.
                            int newTable_id = database.getSettingDao().getSettingLastRowID();
                            Log.d(TAG, "newTable_id" + newTable_id);

                            // A missing breaks key throws here, after the old rows were deleted
                            // and the new settings inserted. No transaction is opened in this
                            // method, so those changes stay.
                            JSONArray breakArray = response.getJSONArray("breaks");
                            for (int i = 0; i < breakArray.length(); i++) {
                                JSONObject jsonBject = breakArray.getJSONObject(i);
                                BreakPojo breakPojo = new BreakPojo();
                                breakPojo.setTitle(jsonBject.getString("title"));
                                breakPojo.setTimetableID(newTable_id);
                                breakPojo.setAfter(jsonBject.getString("after"));
                                breakPojo.setDuration(jsonBject.getString("duration"));
                                // Break ids are numbered from 1 in response order, so the third
                                // break gets 3. breakneed is always 1.
                                breakPojo.setBreakID(i+1);
                                breakPojo.setBreakneed(1);
                                long value1 = database.getBreakDao().insertOnlySingleValue(breakPojo);
                                Log.d(TAG, " insert Break Successfully " + value1);
                            }
                            // periods.data holds one array per period, keyed by the period name in
                            // single quotes.
                            JSONObject periodArray = response.getJSONObject("periods");
                            JSONObject object = periodArray.getJSONObject("data");
                            // The loop runs once per key in data. Position i of periods_list
                            // supplies the name of the key to read, and a non-numeric entry at
                            // that position is skipped for that round.
                            for(int i= 0 ; i< object.length() ;i++){
                                if(periodsArray.get(i).toString().matches("[0-9]+")){
                                    // Example: period 3 is looked up under the key '3', quotes
                                    // included. A missing key throws.
                                    JSONArray jsonArray = object.getJSONArray("\'" + periodsArray.get(i).toString() + "\'");

                                    // The position inside a period's array is the weekday, starting with Monday
                                    for(int j= 0 ; j< jsonArray.length() ;j++) {

                                        JSONObject insert_subJsonBject = jsonArray.getJSONObject(j);

                                        // A cell with an empty title stores neither a subject nor
                                        // a detail row for that weekday.
                                        if(insert_subJsonBject.getString("subject_title") != null && !insert_subJsonBject.getString("subject_title").isEmpty()) {
                                            InsertSubjectPojo subjectPojo = new InsertSubjectPojo();
                                            subjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            // Subjects carry the server timetable id, not the
                                            // local settings row id.
                                            subjectPojo.setTimeTableId(timeTableId);

                                            // getInt throws if subject_id is absent, empty or not
                                            // numeric. Such a cell therefore aborts the rest of
                                            // the download through the catch.
                                            Log.d(TAG, "Return Subject ID "+ insert_subJsonBject.getInt("subject_id"));
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                subjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            subjectPojo.setUserId(userID);
                                            subjectPojo.setTeacherName(insert_subJsonBject.getString("teacher_name"));
                                            subjectPojo.setSubjectColorCode(insert_subJsonBject.getString("subject_color"));
                                            // The same id is parsed again as an int for the local
                                            // lookup by server id.
                                            int subject_id = Integer.parseInt(insert_subJsonBject.getString("subject_id"));
                                            InsertSubjectPojo sublist = database.getSubjectDao().getSubjectBasedOnReturnID(subject_id);
                                            // A known server subject is updated in place and keeps
                                            // its local id. A subject used in many cells thus
                                            // stays a single row.
                                            if(sublist != null){
                                                subjectPojo.setId(sublist.getId());
                                                int getvalue = database.getSubjectDao().updateSubject(subjectPojo);
                                                Log.d(TAG, "UpdateLayout " + getvalue);
                                                newsub_id = sublist.getId();

                                            }else{
                                            // A new subject is inserted, and its local id is then
                                            // read back with the last-row query for the detail
                                            // rows.
                                            long id = database.getSubjectDao().insertOnlySingleValue(subjectPojo);
                                            Log.d(TAG, " insert Subject Successfully " + id);
                                            newsub_id = database.getSubjectDao().getSubjectLastRowID();
                                            Log.d(TAG, " NEW Subject ID " + newsub_id);
                                            }
                                        // j selects the weekday, from 0 for Monday to 6 for
                                        // Sunday. A cell at position 7 or later still stores its
                                        // subject but no detail row. All seven branches are
                                        // identical apart from the day name and log text, so a
                                        // field change has to be made in each of them.
                                        if(j == 0){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            // newsub_id is the local subject id set just above for
                                            // this same cell.
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);

                                            insertSubjectPojo.setUserId(userID);
                                            // The server subject id is copied so that MenuLayout
                                            // can later tell this row was filled from the server.
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            // Period, start, end and room are copied as strings
                                            // without validation.
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Monday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            // Inserts only; no lookup for an existing detail row
                                            // is made here.
                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Monday Successfully " + value3);
                                        }else if(j == 1){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);

                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Tuesday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + value3);
                                        }else if(j == 2){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);

                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Wednesday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Wednesday Successfully " + value3);
                                        }else if(j == 3){
                                            // Logs the subject id before the Thursday insert;
                                            // otherwise the same as the other weekday branches.
                                            Log.d(TAG, "Newsub_id Thursday "+newsub_id);
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);
                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Thursday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Thursday Successfully " + value3);
                                        }else if(j == 4){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);
                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Friday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Friday Successfully " + value3);
                                        }else if(j == 5){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);
                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Saturday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Saturday Successfully " + value3);
                                        }else if(j == 6){
                                            InsertSubjectDetailsPojo insertSubjectPojo = new InsertSubjectDetailsPojo();
                                            insertSubjectPojo.setSubjectID(newsub_id);
                                            insertSubjectPojo.setTimetableID(timeTableId);
                                            insertSubjectPojo.setUserId(userID);
                                            if(insert_subJsonBject.getString("subject_id") != null && !insert_subJsonBject.getString("subject_id").isEmpty()){
                                                insertSubjectPojo.setReturnSubjectID(insert_subJsonBject.getInt("subject_id"));
                                            }
                                            insertSubjectPojo.setPeriod(insert_subJsonBject.getString("period"));
                                            insertSubjectPojo.setFrom(insert_subJsonBject.getString("from"));
                                            insertSubjectPojo.setTo(insert_subJsonBject.getString("to"));
                                            insertSubjectPojo.setDay("Sunday");
                                            insertSubjectPojo.setRoom(insert_subJsonBject.getString("room"));
                                            insertSubjectPojo.setSubjectTitle(insert_subJsonBject.getString("subject_title"));
                                            insertSubjectPojo.setSubject_color(insert_subJsonBject.getString("subject_color"));
                                            insertSubjectPojo.setTeacher_name(insert_subJsonBject.getString("teacher_name"));

                                            long value3 = database.getSubjectDao().insertSubjectDetails(insertSubjectPojo);
                                            Log.d(TAG, " insert SubjectDetails Sunday Successfully " + value3);
                                        }
                                        }else{
                                            Log.d(TAG, "Subject Title is empty");
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // JSON errors only print a stack trace. Rows written before the
                            // failure are kept.
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Catches everything else, including NumberFormatException from
                            // parseInt and errors thrown by the database calls. Those also only
                            // print a stack trace.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Toast.makeText(getApplicationContext(), "check your internet connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)
                        && !(error instanceof AuthFailureError)) {
                    if (error instanceof ServerError) {
                        NetworkResponse response = error.networkResponse;
                        if(response != null)
                        if(response.data != null){
                            byte[] data = response.data;
                            int code = response.statusCode;
                        }

                    } else if (!(error instanceof NetworkError)) {
                        boolean isParseError = error instanceof ParseError;
                    }
                }

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Each attempt may take up to 50000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add it to the RequestQueue
        queue.add(jsonRequest);
    }
}
