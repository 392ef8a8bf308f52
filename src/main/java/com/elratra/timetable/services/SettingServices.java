/*
 * Runs one timetable network task per start intent: creating a timetable on the server, editing
 * one, deleting one, or deleting its classes, chosen by the intent's "task" extra. onStartCommand
 * copies the intent extras and the stored user id into fields, opens the Room database once, and
 * calls one request method. Each request method queues a Volley JSON request with the same headers
 * and retry policy. A successful create or edit passes the server's table id to
 * getWeekViewTimeTable. That method fetches the layout, replaces the stored period start and end
 * times, saves the raw layout JSON and refreshes the week-view widgets. Results go to
 * SharedPreferences files and the database, not back to the caller.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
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
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.StartAndEndTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingServices extends Service {

    /**
     * Create and edit payload from the "parcel_data" extra. It is only replaced when an intent
     * carries that extra, so a later start without it reuses the value left by an earlier start of
     * this instance.
     */
    SettingsInsertPojo settingsInsertPojo;
    private static String TAG = "SettingServices";
    /**
     * Breaks from the "break" extra, read by both request builders. Like settingsInsertPojo, it
     * keeps its previous value when an intent omits the extra.
     */
    ArrayList<BreakPojo> listOfBreakPojo;
    /**
     * Server-side user id copied from the "MyPrefs" file in onStartCommand and sent as "user_id"
     * in create and edit bodies.
     */
    int userID = 0;
    /**
     * Read from "local_table_id", or 0 when the extra is absent. It is used as the path id in the
     * edit and delete URLs, and as the local row id that receives the backend id after a create.
     */
    int localDBTableID;
    /**
     * Filled from the layout answer's "periods_list" in getWeekViewTimeTable, in server order.
     */
    List<String> periodsListStr = null;
    /**
     * One StartAndEndTime per period that has times, built from "periods.data" and written to the
     * database as a batch.
     */
    List<StartAndEndTime> listOfstartTime = null;
    /**
     * Room database shared by all callbacks. Volley delivers responses on the main thread and the
     * DAO calls run inside them, which is why main-thread queries are allowed when it is built.
     */
    AppDatabase database;
    /**
     * Selects the request made in onStartCommand; must be one of "update", "post", "deleteClasses"
     * or "deleteTimeTable" for anything to be sent.
     */
    String task;

    public SettingServices() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service created...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStart(intent, startId);
        Log.i(TAG, "Service started...");


        // Extras are copied only when present, so the fields keep older values instead of being
        // set to null.
        if (intent.getSerializableExtra("parcel_data") != null) {
            settingsInsertPojo = (SettingsInsertPojo) intent.getSerializableExtra("parcel_data");
        }

        if (intent.getSerializableExtra("break") != null) {
            listOfBreakPojo = (ArrayList<BreakPojo>) intent.getSerializableExtra("break");
        }

        // With no "local_table_id" extra this is 0, and 0 then goes into the URL and the local-row
        // update.
        localDBTableID = intent.getIntExtra("local_table_id", 0);
        task = intent.getStringExtra("task");
        Log.d(TAG, "Local Data Base ID " + localDBTableID);
        // The logged-in user's id lives in "MyPrefs". The default 0 means no user, and then no
        // task below runs at all.
        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int userId = sp.getInt("userID", 0);
        // Built on the first start only. Later start commands to the same instance reuse this
        // database object.
        if (database == null) {
            database = Room.databaseBuilder(this, AppDatabase.class, "timetable").allowMainThreadQueries()
                    .build();
        }

        if (userId != 0) {
            Log.d(TAG, " User ID " + userId);
            userID = userId;

            // equals is called on task, so an intent reaching this point needs a "task" extra.
            // Example: task "update" with local_table_id 7 sends to Config.URL +
            // "/edit_timetable/7". An unrecognised value only logs.
            if (task.equals("update")) {
                String url = Config.URL + "/edit_timetable/" + localDBTableID;
                UpdateSettingsDetails(url);

            } else if (task.equals("post")) {
                String url = Config.URL + "/add_timetable";
                PostSettingsDetails(url);

            } else if (task.equals("deleteClasses")) {
                Log.d(TAG, " Service inside delete All classes");
                String url = Config.URL + "/delete_class/" + localDBTableID;
                deleteClasses(url);

            } else if (task.equals("deleteTimeTable")) {
                Log.d(TAG, " Service inside delete Timetable");
                String url = Config.URL + "/delete_timetable/" + localDBTableID;
                deleteTimeTable(url);
            } else {
                Log.d(TAG, "Both IS EMPTY");
            }
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service,
        // and any request still in the Volley queue is lost with the process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the create body as {"timetable": {...}, "breaks": [...]} and POSTs it. On code 200 it
     * stores the server ids and continues with getWeekViewTimeTable for the new table.
     */
    public void PostSettingsDetails(final String URL) {

        RequestQueue requestQueue = Utilities.requestQueue(this);
        Log.d(TAG, "PostSettingsDetails " + URL);
        final JSONObject timetable = new JSONObject();

        JSONObject finalsettings = new JSONObject();

        try {

            timetable.put("user_id",userID );
            timetable.put("title", settingsInsertPojo.getTitle());
            timetable.put("week_start", settingsInsertPojo.getWeek_start());
            timetable.put("week_end", settingsInsertPojo.getWeek_end());
            timetable.put("no_of_class", settingsInsertPojo.getNo_of_class());
            timetable.put("class_length", settingsInsertPojo.getClass_length());
            Log.d(TAG,"Class Strats Back side Service "+settingsInsertPojo.getClass_starts());
           timetable.put("class_starts", settingsInsertPojo.getClass_starts());
            Log.d(TAG,"Class Starts Setting Service Post"+settingsInsertPojo.getClass_starts());
            // "wallpaper" and "text_size" always go out as empty strings in the create body.
            timetable.put("wallpaper", "");
            timetable.put("period_from_zero", settingsInsertPojo.getPeriod_from_zero());
            timetable.put("show_break", settingsInsertPojo.getShow_break());
            timetable.put("show_end_time", settingsInsertPojo.getShow_end_time());
            timetable.put("show_start_time", settingsInsertPojo.getShow_start_time());
            timetable.put("highlight_color", settingsInsertPojo.getHighlight_color());
            timetable.put("show_in_classbox", settingsInsertPojo.getShowinclassbox());
            timetable.put("text_size", "");

            // Layout values come from the "layout_settings" file, where an unset int reads as 0.
            // An unset colour reads as null, and JSONObject.put with a null value removes the key,
            // so "dayTimecolor" or "classTimecolor" is then left out of the body.
            SharedPreferences sp = getSharedPreferences("layout_settings", MODE_PRIVATE);
            if (sp != null) {
                timetable.put("classBoxTextSize",sp.getInt("seekBar_classbox", 0));
                timetable.put("dayTimeTextSize", sp.getInt("seekBar_daytime", 0));
                timetable.put("dividingLineTransparency", sp.getInt("linetransparency_seekbar", 0));
                timetable.put("showdividingLine", sp.getInt("dividedline_color", 0));
                timetable.put("dayTimecolor", sp.getString("day_color", null));
                timetable.put("classTimecolor", sp.getString("class_color", null));
            } else {
                timetable.put("classBoxTextSize", settingsInsertPojo.getClassBoxTextSize());
                timetable.put("dayTimeTextSize", settingsInsertPojo.getDayTimeTextSize());
                timetable.put("dividingLineTransparency", settingsInsertPojo.getDividingLineTransparency()); //layput setting transparency
                timetable.put("showdividingLine", 0);
                timetable.put("dayTimecolor", settingsInsertPojo.getDayTimecolor());
                timetable.put("classTimecolor", settingsInsertPojo.getClassTimecolor());
            }
            Log.d(TAG, "timeTableJS " + timetable.toString());


            // Only the first four breaks are sent, because each branch matches one j from 1 to 4
            // and later breaks match none. Example: with six breaks, breaksArray holds breaks one
            // to four and j ends at 7.
            JSONArray breaksArray = new JSONArray();
            int j = 1;
            for (final BreakPojo o2 : listOfBreakPojo) {


                if (j == 1) {
                    JSONObject breakas = new JSONObject();

                    breakas.put("title", o2.getTitle());
                    breakas.put("after", o2.getAfter());
                    breakas.put("duration", o2.getDuration());
                    breaksArray.put(breakas);
                }
                if (j == 2) {
                    JSONObject breakas = new JSONObject();

                    breakas.put("title", o2.getTitle());
                    breakas.put("after", o2.getAfter());
                    breakas.put("duration", o2.getDuration());
                    breaksArray.put(breakas);
                }

                if (j == 3) {
                    JSONObject breakas = new JSONObject();

                    breakas.put("title", o2.getTitle());
                    breakas.put("after", o2.getAfter());
                    breakas.put("duration", o2.getDuration());
                    breaksArray.put(breakas);
                }
                if (j == 4) {
                    JSONObject breakas = new JSONObject();
                    breakas.put("title", o2.getTitle());
                    breakas.put("after", o2.getAfter());
                    breakas.put("duration", o2.getDuration());
                    breaksArray.put(breakas);
                }

                j = j + 1;

            }
            Log.d(TAG, " Breaks JSON OBJECT " + breaksArray.toString());
            finalsettings.put("timetable", timetable);
            finalsettings.put("breaks", breaksArray);
            Log.d(TAG, " Final JSONObject " + finalsettings.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley serializes finalsettings as the POST body and parses the reply as a single JSON
        // object.
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, URL,
                finalsettings,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, " Post Get response " + response.toString());
                        try {
                            // code, id and timetable_code are all read before code is checked. A
                            // reply missing id or timetable_code therefore lands in the
                            // JSONException catch, and no toast is shown.
                            int code = response.getInt("code");
                            int tableId = response.getInt("id");
                            String time_table_code = response.getString("timetable_code");

                            Log.d(TAG, "Response Data" + response.toString());
                            if (code == 200) {
                                // Writes the server id into the local row localDBTableID; the
                                // returned count is 0 if no such row exists.
                                int updatelocalS = database.getSettingDao().updateBackendTableID(tableId, localDBTableID);
                                Log.d(TAG, "UPdateD Backend ID to Local DataBase  " + updatelocalS);
                                // commit writes synchronously, so the read-back below already sees
                                // tableId.
                                SharedPreferences sp = getSharedPreferences("timetable", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("timetable_id", tableId);
                                editor.putString("timetable_code", time_table_code);
                                // The local row id is stored next to the server id and code, so
                                // all three describe the same timetable.
                                editor.putInt("local_timetable_id", localDBTableID);
                                editor.commit();

                                // After the commit this equals tableId; the fallback 0 is only
                                // reached if the write did not happen.
                                int app_tableID = sp.getInt("timetable_id", 0);
                                Log.d(TAG, "Time Table ID SettingService " + app_tableID);
                                getWeekViewTimeTable(app_tableID);
                            } else {

                                // Any non-200 code is shown to the user as the raw reply text.
                                Toast.makeText(getApplicationContext(), " Response " + response.toString(), Toast.LENGTH_SHORT).show();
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
                // Every failure kind, including timeouts and server errors, shows this same toast
                // and log line.
                Toast.makeText(getApplicationContext(), "check your internet connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    final NetworkResponse response1 = error.networkResponse;
                    if ((response1 != null) && (response1.data != null)) {

                    } else {

                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        // The first attempt waits 50 000 ms and one retry is allowed. Volley adds the current
        // timeout times the multiplier, so the retry waits 50 000 + 50 000 × 1.0 = 100 000 ms.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Fetches the layout for a server table id, rebuilds that table's stored start and end times,
     * saves the whole reply as a TableLayouts row, and refreshes the week-view widgets. Both the
     * create and the edit success paths call it.
     */
    public void getWeekViewTimeTable(final int app_tableID) {

        String GET_WEEKVIEW_TABLESLIST = Config.URL + "/layout/" + app_tableID;

        RequestQueue requestQueue = Utilities.requestQueue(this);
        Log.d(TAG, "getWeekViewTimeTable " + GET_WEEKVIEW_TABLESLIST);

        final JSONObject timetable = new JSONObject();





        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, GET_WEEKVIEW_TABLESLIST,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // "days" is only logged, but getJSONArray throws when it is missing.
                            // An answer without "days" therefore stores nothing.
                            JSONArray jsonArray = response.getJSONArray("days");

                            Log.d("JSON RESPONSE", response.toString());
                            Log.d("days", jsonArray.toString());

                            JSONArray jsObj = response.getJSONArray("periods_list");
                            // Both lists are rebuilt for each answer, so two fetches under way
                            // at once never add to each other's rows.
                            periodsListStr = new ArrayList<>();
                            listOfstartTime = new ArrayList<>();
                            Log.d(TAG, "jsObj " + jsObj.toString());
                            // periodsListStr ends up index-aligned with jsObj; the loop below
                            // relies on that same order to look up names.
                            for (int i = 0; i < jsObj.length(); i++) {
                                Log.d(TAG, " objJs " + jsObj.toString());
                                periodsListStr.add(jsObj.get(i).toString());
                                Log.d(TAG, "periodsListStr" + jsObj.get(i).toString());
                            }
                            JSONObject periodJSArr = response.getJSONObject("periods");





                            // "data" maps each period name to an array of time entries.
                            JSONObject dataArr = periodJSArr.getJSONObject("data");
                            Log.d(TAG, "periodJSArr" + periodJSArr.toString());

                            // period keys in "data" are wrapped in single quotes
                            for (int i = 0; i < dataArr.length(); i++) {
                                Log.d(TAG, " dataArr "+ dataArr.toString());
                                JSONArray jsonArray1 = dataArr.getJSONArray("'" + jsObj.get(i).toString() + "'");
                                Log.d(TAG, "jsonArray " + jsonArray1);
                                // Only the first entry of a period's array becomes a row; a period
                                // with an empty array gets no row at all.
                                if (jsonArray1.length() > 0) {
                                    JSONObject jasonObject = jsonArray1.getJSONObject(0);

                                    StartAndEndTime startAndEndTime = new StartAndEndTime();
                                    startAndEndTime.setPeriod(jasonObject.getString("period"));
                                    startAndEndTime.setTimeTableID(app_tableID);
                                    startAndEndTime.setStartTime(jasonObject.getString("from"));
                                    startAndEndTime.setEndTime(jasonObject.getString("to"));
                                    listOfstartTime.add(startAndEndTime);
                                }
                                Log.d(TAG, "listOfStartTime "+ listOfstartTime.size());
                            }

                            // Old rows for this table are removed first, and new ones are inserted
                            // only if any were built. An answer with no period times therefore
                            // leaves the table with no stored times.
                            List<StartAndEndTime> deltime = database.getStartAndEndTime().getAllStartAndTime(app_tableID);
                            if (deltime.size() > 0) {
                            database.getStartAndEndTime().deleteAllStartTime(app_tableID);
                                Log.d(TAG, "Delete Time Successfully ");


                            }
                            if (listOfstartTime.size()>0) {
                                database.getStartAndEndTime().insertStartTime(listOfstartTime);
                                Log.d(TAG, "Insert Time Successfully ");
                            }
                                // The full reply string is saved, keyed by server table id, for
                                // later reading from the database.
                                TableLayouts layouts = new TableLayouts();
                                layouts.setTableId(app_tableID);
                                layouts.setTableValues(response.toString());
                                TableLayouts savedRecord = database.getTableLayoutDao().getTableLayouts(app_tableID);
                                // Reusing the saved row's primary key makes this an update of that
                                // row, so one table never gets a second layout row.
                                if (savedRecord != null) {
                                    layouts.setId(savedRecord.getId());
                                    int update = database.getTableLayoutDao().updateTableLayouts(layouts);
                                    Log.d(TAG, "UpdateLayout " + update);
                                } else {
                                    long insert = database.getTableLayoutDao().insertOnlySingleValue(layouts);
                                    Log.d(TAG, " insert TableLayouts " + insert);
                                }

                            // Calls onUpdate on a new provider instance with every placed
                            // week-view widget id, so the widgets redraw now without waiting for a
                            // system broadcast.
                            int[] appWidgetIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(
                                    new ComponentName(getApplicationContext(), WeekViewFinalWidget.class));
                            WeekViewFinalWidget widget = new WeekViewFinalWidget();
                            widget.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds);


                            // Tells the collection behind periods_listView in those widgets to
                            // reload, so the new period rows appear in the list.
                            final AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());
                            widgetManager.notifyAppWidgetViewDataChanged(
                                    widgetManager.getAppWidgetIds(
                                            new ComponentName(getApplicationContext(), WeekViewFinalWidget.class)),
                                    R.id.periods_listView);



                        } catch (JSONException e) {
                            // A parse or database failure only prints. If it happens after the
                            // time rows are written, those rows stay without an updated layout
                            // row.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same toast for every failure kind as in the create request.
                Toast.makeText(getApplicationContext(), "check your internet connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    final NetworkResponse response1 = error.networkResponse;
                    if ((response1 != null) && (response1.data != null)) {

                    } else {

                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        // Same 50 s first timeout and single 100 s retry as the create request.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Sends the edited timetable to the edit URL. The body has the same shape as the create body,
     * plus "color" and "dividing_line", and carries every break. On code 200 it stores the
     * returned id and refetches the layout.
     */
    public void UpdateSettingsDetails(final String URL) {

        RequestQueue requestQueue = Utilities.requestQueue(this);
        Log.d(TAG, "UpdateSettingsDetails " + URL);
        final JSONObject timetable = new JSONObject();

        JSONObject finalsettings = new JSONObject();

        try {

            // These fields mirror the create body, so the server receives one shape for both
            // create and edit.
            timetable.put("user_id", userID);
            timetable.put("title", settingsInsertPojo.getTitle());
            timetable.put("week_start", settingsInsertPojo.getWeek_start());
            timetable.put("week_end", settingsInsertPojo.getWeek_end());
            timetable.put("no_of_class", settingsInsertPojo.getNo_of_class());
            timetable.put("class_length", settingsInsertPojo.getClass_length());
            timetable.put("class_starts", settingsInsertPojo.getClass_starts());
            timetable.put("wallpaper", "");
            timetable.put("period_from_zero", settingsInsertPojo.getPeriod_from_zero());
            timetable.put("show_break", settingsInsertPojo.getShow_break());
            timetable.put("show_end_time", settingsInsertPojo.getShow_end_time());
            timetable.put("show_start_time", settingsInsertPojo.getShow_start_time());

            // As in the create path, an unset colour string is null here and its key is dropped
            // from the body.
            SharedPreferences sp = getSharedPreferences("layout_settings", MODE_PRIVATE);

            if (sp != null) {

                timetable.put("classBoxTextSize", sp.getInt("seekBar_classbox", 0));
                Log.d("Put classBoxTextSize", "" + sp.getInt("seekBar_classbox", 0));

                timetable.put("dayTimeTextSize", sp.getInt("seekBar_daytime", 0));
                Log.d("Put dayTimeTextSize", "" + sp.getInt("seekBar_daytime", 0));

                timetable.put("dividingLineTransparency", sp.getInt("linetransparency_seekbar", 0));
                timetable.put("showdividingLine", sp.getInt("dividedline_color", 0));
                timetable.put("dayTimecolor", sp.getString("day_color", null));
                timetable.put("classTimecolor", sp.getString("class_color", null));
            } else {
                timetable.put("classBoxTextSize", settingsInsertPojo.getClassBoxTextSize());
                timetable.put("dayTimeTextSize", settingsInsertPojo.getDayTimeTextSize());
                timetable.put("dividingLineTransparency", settingsInsertPojo.getDividingLineTransparency());
                timetable.put("showdividingLine", settingsInsertPojo.getShowdividingLine());
                timetable.put("dayTimecolor", settingsInsertPojo.getDayTimecolor());
                timetable.put("classTimecolor", settingsInsertPojo.getClassTimecolor());
            }

            // These keys come after the layout block, which is harmless because JSON object keys
            // carry no order.
            timetable.put("highlight_color", settingsInsertPojo.getHighlight_color());
            timetable.put("show_in_classbox", settingsInsertPojo.getShowinclassbox());
            timetable.put("text_size", "");
            timetable.put("color", settingsInsertPojo.getColor());
            timetable.put("dividing_line", "");


            JSONArray breaksArray = new JSONArray();

            // Unlike the create path, every break in the list is sent. Example: six breaks give
            // six array entries.
            for (int j = 0; j < listOfBreakPojo.size(); j++) {
                BreakPojo o2 = listOfBreakPojo.get(j);

                JSONObject breakas = new JSONObject();
                breakas.put("title", o2.getTitle());
                breakas.put("after", o2.getAfter());
                breakas.put("duration", o2.getDuration());
                breaksArray.put(breakas);
            }

            // The body is wrapped the same way as in the create request: a timetable object plus a
            // breaks array.
            finalsettings.put("timetable", timetable);
            finalsettings.put("breaks", breaksArray);

            Log.d(TAG, "Update Settings Final Settings " + finalsettings.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The edit also uses POST, with the table id carried in the URL path.
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, URL,
                finalsettings,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A reply without "id" throws here, which also skips the widget
                            // refresh further down.
                            int code = response.getInt("code");
                            int id = response.getInt("id");


                            if (code == 200) {

                                SharedPreferences sp = getSharedPreferences("timetable", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                // Only timetable_id is overwritten; timetable_code and
                                // local_timetable_id keep their earlier values.
                                editor.putInt("timetable_id", id);
                                editor.commit();

                                // These two files receive fixed values, "sidemenu" and "3", for
                                // other screens that read them.
                                SharedPreferences backButton=getSharedPreferences("backbutton",MODE_PRIVATE);
                                SharedPreferences.Editor report=backButton.edit();
                                report.putString("backbutton","sidemenu");
                                report.commit();

                                SharedPreferences loginStart=getSharedPreferences("logged_in",MODE_PRIVATE);
                                SharedPreferences.Editor homescreen=loginStart.edit();
                                homescreen.putString("user","3");
                                homescreen.commit();
                                // The edited periods reach the week view through the new layout.
                                getWeekViewTimeTable(id);
                                // The layout fetch is queued before stopSelf. Its answer arrives
                                // in a later main-thread callback, after this one has returned.
                                stopSelf();


                            } else {

                                // A non-200 code shows the raw reply as a toast.
                                Toast.makeText(getApplicationContext(), " Response " + response.toString(), Toast.LENGTH_SHORT).show();
                            }



                            // This refresh runs for any code, 200 or not, using whatever layout is
                            // stored now. On 200 the widgets refresh again when the layout fetch
                            // answers.
                            int[] appWidgetIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(
                                    new ComponentName(getApplicationContext(), WeekViewFinalWidget.class));
                            WeekViewFinalWidget widget = new WeekViewFinalWidget();
                            widget.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds);


                            final AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());
                            widgetManager.notifyAppWidgetViewDataChanged(
                                    widgetManager.getAppWidgetIds(
                                            new ComponentName(getApplicationContext(), WeekViewFinalWidget.class)),
                                    R.id.periods_listView);


                        } catch (JSONException e) {
                            // A missing key or a failure in the widget calls ends the callback
                            // here after printing.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure kind shows this toast, as in the other requests.
                Toast.makeText(getApplicationContext(), "check your internet connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    final NetworkResponse response1 = error.networkResponse;
                    if ((response1 != null) && (response1.data != null)) {
                    } else {
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        // Same retry policy as the other requests: 50 s, then one retry of 100 s.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Asks the server, by GET, to delete the classes of table localDBTableID. A code-200 reply is
     * only logged and no local state changes.
     */
    public void deleteClasses(String url) {

        Log.d(TAG, "Delete Timetable");
        Log.d(TAG, "URL " + url);

        RequestQueue reque = Utilities.requestQueue(this);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,

                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {


                try {
                    // The reply is rebuilt from its own string; a reply without "code" throws into
                    // the catch.
                    JSONObject responseObj = new JSONObject(response.toString());

                    Log.d("JSON RESPONSE", String.valueOf(responseObj));

                    if (responseObj.getInt("code") == 200) {
                        Log.d(TAG, "All Classes Deleted Successfully");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure kind shows the same toast and log line.
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    final NetworkResponse response = error.networkResponse;
                    if ((response != null) && (response.data != null)) {
                    } else {
                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        // 50 s first timeout with one 100 s retry, as in the other requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        reque.add(jsonObjectRequest);


    }

    /**
     * Asks the server, by GET, to delete table localDBTableID. On code 200 it empties the
     * "timetable" preferences file.
     */
    public void deleteTimeTable(String url) {


        Log.d(TAG, "Delete Timetable");
        Log.d(TAG, "URL " + url);

        RequestQueue reque = Utilities.requestQueue(this);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,

                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {


                try {
                    // A reply without "code" throws into the catch, and the preferences are then
                    // left untouched.
                    JSONObject responseObj = new JSONObject(response.toString());

                    Log.d("JSON RESPONSE", String.valueOf(responseObj));

                    if (responseObj.getInt("code") == 200) {
                        Log.d(TAG, "Timetable Deleted Successfully");

                        SharedPreferences sp = getSharedPreferences("timetable", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // clear removes timetable_id, timetable_code and local_timetable_id
                        // together, so later reads of them return their supplied defaults.
                        editor.clear();
                        editor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure kind shows the same toast, and the preferences are kept.
                Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    final NetworkResponse response = error.networkResponse;
                    if ((response != null) && (response.data != null)) {

                    } else {

                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        // Same retry policy as every other request in this service.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        reque.add(jsonObjectRequest);


    }


}
