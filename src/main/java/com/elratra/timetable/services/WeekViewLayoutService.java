/*
 * Runs as a sticky foreground service that stores a timetable's week and day layouts from the
 * server in the Room database and refreshes WeekViewFinalWidget. When auto-mute is on, it also
 * silences the device's sound streams from shortly before the first class until the last period
 * ends. onStartCommand reads the timetable id from shared preferences and queues one week-layout
 * request and seven day-layout requests on a shared Volley queue. Above API 26 it also builds
 * today's start and end times with alartTime, then polls startTimer every ten seconds through the
 * handler. alartTime writes fields that startTimer reads, and its own handler runnables may
 * rebuild endTime later in the day, so stopTimer must run before it. DAO calls, handler runnables
 * and Volley callbacks all run on the main thread, and destroying the service or removing its task
 * sends a broadcast to RestartServiceReceiver.
 */
package com.elratra.timetable.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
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
import com.elratra.timetable.RestartServiceReceiver;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.objects.AutoMutePojo;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.MondayPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.pojo.StartAndEndTime;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeekViewLayoutService extends Service {

    private static String TAG = WeekViewLayoutService.class.getSimpleName();
    /**
     * Built on the first onStartCommand and reused after that; every DAO call in this class runs
     * on the main thread, which is why it is built with allowMainThreadQueries.
     */
    AppDatabase database;
    /**
     * Timetable id from shared preferences; 0 means none is chosen, and then nothing is fetched or
     * scheduled.
     */
    int tableID = 0;
    Activity thisActivity;
    /**
     * Rebuilt from the periods_list array of each week-layout response, one string per entry.
     */
    List<String> periodsListStr = null;
    /**
     * Period rows from a week-layout response; they replace the stored StartAndEndTime rows for
     * the table.
     */
    List<StartAndEndTime> listOfstartTime = null;
    /**
     * Start hour on the 12-hour clock, 1 to 12; it keeps its last value if class_starts holds
     * another hour.
     */
    int hourval = 0;
    /**
     * End hour on the 24-hour clock, from strfinal and strfinalam, so 1 to 23, or 0 until a known
     * hour has been read.
     */
    int hourvalfinal = 0;
    /**
     * Start hour on the 24-hour clock from class_starts; "02" with "PM" gives 14.
     */
    int hourval1 = 0;
    /**
     * Zero-based month as Calendar.set expects it, so March ("03") is 2.
     */
    int monthvalue = 0;
    int timetableID = 0;
    /**
     * These defaults are used while no period end time has been read, which gives an end of 08:30
     * AM.
     */
    String strfinal = "08";
    String strfinalmins = "30";
    String strfinalam = "AM";
    /**
     * Today's class start and last period end in epoch ms; endTime stays 0 if alartTime could not
     * build it.
     */
    long startTime = 0;
    long endTime = 0;
    /**
     * Switch moment for alartTime's runnables: 12:48:00 today for an AM start, 12:00:00 for a PM
     * start.
     */
    long ampmchange = 0;
    int count = 1;
    private int REQUEST_CODE_ACCESS_NOTIFICATION_POLICY = 1;
    /**
     * TimeList, sTimeList and fullList are filled in step by alartTime, so one index gives one
     * period's end, start and name.
     */
    List<String> toList, TimeList, sTimeList, fullList, fromList;
    /**
     * End time of the last kept period, read by position as "hh:mm" plus a marker; being a field,
     * it keeps its value between alartTime calls.
     */
    String e = null;
    /**
     * Created when the service is constructed, which is on the main thread, so every runnable
     * posted here runs on that thread, one at a time with the Volley callbacks.
     */
    final Handler handler = new Handler();
    /**
     * Polling runnable set up in onStartCommand; it re-posts itself every zaman ms.
     */
    Runnable r = null;
    /**
     * alartTime overwrites this from class_starts. The AM branch of alartTime may set it to the
     * end's marker, and the PM branch may set it to "AM".
     */
    String stram="AM";
    /**
     * Polling interval for r in ms; it equals the 10000 ms length of startTimer's first mute
     * window.
     */
    long zaman=10000;
    /**
     * True after mutefn and false after unMutefn; startTimer unmutes after endTime only while it
     * is true.
     */
    boolean autoMuted = false;
    /**
     * Created lazily by getSharedRequestQueue and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Both lists are rebuilt on each alartTime call from the break rows of the table's settings.
     */
    ArrayList<BreakPojo> breakList;
    ArrayList<String> addingNewTime;
    int clsLength;
    /**
     * Each name is sent as the day query parameter and used as the key of the stored day layout.
     */
    String[] daysArr = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    @Override
    public void onCreate() {
        super.onCreate();
        // The check is strict, so only API 27 and up create a channel; API 26 and below use a bare
        // Notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            Log.d(TAG, "StartmyownForeground");
            startMyOwnForeground();
        } else {
            Log.d(TAG, "Notification()");
            startForeground(1, new Notification());
        }


    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "example.permanence";
        String channelName = "Background Service";
        // IMPORTANCE_NONE is the lowest channel importance.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A service started with startForegroundService must show its notification in time.
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(chan);
        startForeground(2, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon).setContentTitle(getString(R.string.app_name)).setOngoing(true).build());
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStart(intent, startId);
        Log.d(TAG, "Weekview Layout Service started...");

        long savedTime = System.currentTimeMillis();

        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm a");
        long difference;
        // The span between the two fixed clock times sets the timer's length; when parsing fails
        // it is 0 and the timer has no length.
        try {
            Date startDate = format1.parse("08:00 AM");
            Date endDate = format1.parse("04:00 PM");
            difference = endDate.getTime() - startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            difference = 0;
        }
        final long finalDifference = difference;
        // The timer only logs: each tick formats the fixed finalDifference, so every tick logs the
        // same hours, minutes and seconds; a span of 28,800,000 ms logs as 08:00:00.
        CountDownTimer timer = new CountDownTimer(finalDifference, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "Counter start  WeekviewLayout");
                NumberFormat f = new DecimalFormat("00");
                long differenceConverted = finalDifference;
                long daysInMilli = 1000 * 60 * 60 * 24;
                long hoursInMilli = daysInMilli / 24;
                long minutesInMilli = hoursInMilli / 60;
                long secondsInMilli = minutesInMilli / 60;
                // Each step divides by a unit and keeps the remainder: 5,430,000 ms gives 1 hour,
                // then 30 minutes from 1,830,000, then 30 seconds from 30,000.
                long elapsedDays = differenceConverted / daysInMilli;
                differenceConverted = differenceConverted % daysInMilli;

                long elapsedHours = differenceConverted / hoursInMilli;
                differenceConverted = differenceConverted % hoursInMilli;

                long elapsedMinutes = differenceConverted / minutesInMilli;
                differenceConverted = differenceConverted % minutesInMilli;

                long elapsedSeconds = differenceConverted / secondsInMilli;
                if (elapsedHours < 0) {
                    elapsedHours = -elapsedHours;
                }
                Log.i("======= Hours", " :: " + elapsedHours);
                String timer = "Timer " + f.format(elapsedHours) + ":" + f.format(elapsedMinutes) + ":" + f.format(elapsedSeconds);
                Log.d(TAG, timer);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, " Finish");
            }
        };
        timer.start().start();

        Log.d(TAG, "Replacement" + System.currentTimeMillis());
        // The timetable id comes from the private "timetable" preferences; a missing key gives 0.
        SharedPreferences mPrefs = getSharedPreferences("timetable", Context.MODE_PRIVATE);
        tableID = mPrefs.getInt("timetable_id", 0);
        Log.d(TAG, "Time TAble ID inside weekview " + tableID);
        if (database == null) {
            database = Room.databaseBuilder(this, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }

        // With no timetable chosen (id 0) nothing is fetched or scheduled, though the service
        // stays in the foreground.
        if (tableID != 0) {
            // The request is asynchronous, so alartTime below reads the period times stored by an
            // earlier response, not by this one.
            getWeekViewTimeTable(tableID);
            // Auto-mute scheduling only runs on API 27 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // The auto-mute settings are read with key 1, here and in startTimer; only a mute
                // value of "1" turns the schedule on.
                AutoMutePojo ap = database.getAutoMuteDao().getAutoMuteSettings(1);
                if (ap != null) {
                    if (ap.getMute().equals("1")) {
                        // stopTimer comes first so runnables from an earlier start are dropped;
                        // calling it after alartTime would also remove the runnables alartTime has
                        // just posted.
                        stopTimer();
                        alartTime(tableID);
                        // One immediate check, so a start that falls inside the mute window acts
                        // at once rather than zaman ms later.
                        startTimer();
                        // startTimer's mute window is zaman (10 s) long, so r runs it
                        // again every zaman ms until stopTimer, with the times rebuilt each day.
                        r = new Runnable() {
                            @Override
                            public void run() {
                                DateFormat day = DateFormat.getDateInstance();
                                // Dates are compared as strings in the default locale's date
                                // format; a mismatch means startTime belongs to an earlier day.
                                if (!day.format(new Date(startTime)).equals(day.format(new Date()))) {
                                    stopTimer();
                                    alartTime(tableID);
                                }
                                startTimer();
                                // stopTimer above only clears pending posts, and r is running at
                                // that moment, so this re-post still happens and the polling goes
                                // on.
                                handler.postDelayed(this, zaman);
                            }
                        };
                        handler.postDelayed(r, zaman);
                    } else {
                        Log.d(TAG, " StartTime ");
                    }
                }
            }
            // Seven independent requests; they may finish in any order, and each one refreshes the
            // widget.
            for (int i = 0; i < daysArr.length; i++) {
                getDayViewTimeTable(tableID, daysArr[i]);
            }
        }
        // With START_STICKY the system may recreate the service after killing it and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops r and alartTime's runnables, so none of them touches the
        // audio streams after the service is gone.
        stopTimer();
        if (requestQueue != null) {
            // stop halts the queue's dispatcher threads; a later getSharedRequestQueue call
            // returns this stopped queue.
            requestQueue.stop();
        }
        // Explicit broadcast, addressed to RestartServiceReceiver by class, with the action
        // YouWillNeverKillMe; onTaskRemoved sends the same broadcast.
        Intent intent = new Intent();
        intent.setAction("YouWillNeverKillMe");
        intent.setClass(WeekViewLayoutService.this, RestartServiceReceiver.class);
        sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Called when the app's task is removed from the recent apps list; the service itself is
        // not stopped here.
        super.onTaskRemoved(rootIntent);
        Log.d("onTaskRemoved", "rootIntent ");

        Intent intent = new Intent();
        intent.setAction("YouWillNeverKillMe");
        intent.setClass(WeekViewLayoutService.this, RestartServiceReceiver.class);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; a bind request makes onBind throw.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private RequestQueue getSharedRequestQueue() {
        // Created on the first call with the application context and shared by every later request
        // from this service.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public void alartTime(int tableID) {

        // Nothing is computed when the table has no settings row; startTime and endTime keep their
        // earlier values, 0 on the first run.
        SettingsInsertPojo sip = database.getSettingDao().fetchOneSettingbyTableID(tableID);
        if (sip != null) {

            List<BreakPojo> listBreak = database.getBreakDao().getAllBreaks(sip.getId());
            Log.d(TAG, "table Layout Values" + sip.getClass_length());
            // class_length must be a decimal integer string, otherwise parseInt throws and nothing
            // after this line runs.
            clsLength = Integer.parseInt(sip.getClass_length());

            breakList = new ArrayList<>();
            addingNewTime = new ArrayList<>();
            if (listBreak.size() > 0) {
                for (BreakPojo bp : listBreak) {
                    breakList.add(bp);
                    addingNewTime.add(bp.getTitle());
                }
            }
            // Rows stored by getWeekViewTimeTable from an earlier response, in the order the DAO
            // returns them.
            List<StartAndEndTime> listSET = database.getStartAndEndTime().getAllStartAndTime(tableID);
            if (listSET.size() > 0) {
                TimeList = new ArrayList<>();
                sTimeList = new ArrayList<>();
                fullList = new ArrayList<>();

                for (StartAndEndTime set : listSET) {
                    // With show_break on, every row counts; otherwise only rows whose period is
                    // all digits are kept, so "3" stays and a named break is dropped.
                    if (sip.getShow_break() != 0) {
                        fullList.add(set.getPeriod());
                        TimeList.add(set.getEndTime());
                        sTimeList.add(set.getStartTime());
                    } else {
                        if (set.getPeriod().matches("\\d+")) {
                            fullList.add(set.getPeriod());
                            TimeList.add(set.getEndTime());
                            sTimeList.add(set.getStartTime());
                        }
                    }
                }
                Log.d(TAG, "FullList Size" + TimeList.size() + "and " + sTimeList.size());

                // e is the end of the last kept row; when no rows are stored this block is skipped
                // and e keeps its value from an earlier call.
                e = TimeList.get(TimeList.size() - 1);
                Log.d(TAG, "Last value of TimeList" + e);
            }

            // class_starts is read by position: characters 0 to 1 are the hour, 3 to 4 the minutes
            // and 5 to 6 the marker, so "08:30AM" gives "08", "30" and "AM"; a shorter string
            // throws.
            String str = sip.getClass_starts();
            String str1 = str.substring(0, 2);
            String str2min = str.substring(3, 5);
            stram = str.substring(5, 7);
            Log.d(TAG, "AMMMM" + stram);

            if (e != null) {
                // The end hour is read on the 12-hour clock with e's own AM or PM marker.
                strfinal = e.substring(0, 2);
                strfinalmins = e.substring(3, 5);
                strfinalam = e.substring(5, 7);
                Log.d(TAG, "E values" + strfinal + "and " + strfinalmins);
            }

            // Both calendars start from now; set replaces year through second but keeps the
            // millisecond taken from getInstance.
            Calendar st = Calendar.getInstance();
            Calendar en = Calendar.getInstance();

            Date today = Calendar.getInstance().getTime();
            // Today's date is split from an MM/dd/yyyy string by position: characters 6 to 9 are
            // the year, 0 to 1 the month and 3 to 4 the day.
            DateFormat d = new SimpleDateFormat("MM/dd/yyyy");
            String s = d.format(today);
            String year = s.substring(6, 10);
            String month = s.substring(0, 2);
            String date = s.substring(3, 5);
            // Calendar months start at 0, so "01" maps to 0 and "12" to 11.
            if (month.equals("01")) {
                monthvalue = 0;
            } else if (month.equals("02")) {
                monthvalue = 1;
            } else if (month.equals("03")) {
                monthvalue = 2;
            } else if (month.equals("04")) {

                monthvalue = 3;
            } else if (month.equals("05")) {

                monthvalue = 4;
            } else if (month.equals("06")) {

                monthvalue = 5;
            } else if (month.equals("07")) {

                monthvalue = 6;
            } else if (month.equals("08")) {

                monthvalue = 7;
            } else if (month.equals("09")) {

                monthvalue = 8;
            } else if (month.equals("10")) {

                monthvalue = 9;
            } else if (month.equals("11")) {

                monthvalue = 10;
            } else if (month.equals("12")) {

                monthvalue = 11;
            }

            // hourval keeps only the 12-hour number; the start hour passed to st comes from
            // hourval1 below.
            if (str1.equals("01")) {
                hourval = 1;
            } else if (str1.equals("02")) {
                hourval = 2;
            } else if (str1.equals("03")) {
                hourval = 3;
            } else if (str1.equals("04")) {

                hourval = 4;
            } else if (str1.equals("05")) {

                hourval = 5;
            } else if (str1.equals("06")) {

                hourval = 6;
            } else if (str1.equals("07")) {

                hourval = 7;
            } else if (str1.equals("08")) {

                hourval = 8;
            } else if (str1.equals("09")) {

                hourval = 9;
            } else if (str1.equals("10")) {

                hourval = 10;
            } else if (str1.equals("11")) {

                hourval = 11;
            } else if (str1.equals("12")) {

                hourval = 12;
            }


            // This converts the 12-hour clock to 24 hours: "12" gives 12 under AM and PM. If the
            // marker is neither "AM" nor "PM", the previous value is kept.
            if (strfinal != null) {
                if (strfinalam.equals("AM")) {
                    Log.d(TAG, "String is AM" + strfinal);

                    if (strfinal.equals("01")) {
                        hourvalfinal = 1;
                    } else if (strfinal.equals("02")) {
                        hourvalfinal = 2;
                    } else if (strfinal.equals("03")) {
                        hourvalfinal = 3;
                    } else if (strfinal.equals("04")) {

                        hourvalfinal = 4;
                    } else if (strfinal.equals("05")) {

                        hourvalfinal = 5;
                    } else if (strfinal.equals("06")) {

                        hourvalfinal = 6;
                    } else if (strfinal.equals("07")) {

                        hourvalfinal = 7;
                    } else if (strfinal.equals("08")) {

                        hourvalfinal = 8;
                    } else if (strfinal.equals("09")) {

                        hourvalfinal = 9;
                    } else if (strfinal.equals("10")) {

                        hourvalfinal = 10;
                    } else if (strfinal.equals("11")) {

                        hourvalfinal = 11;
                    } else if (strfinal.equals("12")) {

                        hourvalfinal = 12;
                    }

                } else if (strfinalam.equals("PM")) {
                    Log.d(TAG, "String is PM" + strfinal);
                    // For e = "03:15PM" this gives 15, so with minutes "15" the end becomes 15:15
                    // today.
                    if (strfinal.equals("01")) {
                        hourvalfinal = 13;
                    } else if (strfinal.equals("02")) {
                        hourvalfinal = 14;
                    } else if (strfinal.equals("03")) {
                        hourvalfinal = 15;
                    } else if (strfinal.equals("04")) {

                        hourvalfinal = 16;
                    } else if (strfinal.equals("05")) {

                        hourvalfinal = 17;
                    } else if (strfinal.equals("06")) {

                        hourvalfinal = 18;
                    } else if (strfinal.equals("07")) {

                        hourvalfinal = 19;
                    } else if (strfinal.equals("08")) {

                        hourvalfinal = 20;
                    } else if (strfinal.equals("09")) {

                        hourvalfinal = 21;
                    } else if (strfinal.equals("10")) {

                        hourvalfinal = 22;
                    } else if (strfinal.equals("11")) {

                        hourvalfinal = 23;
                    } else if (strfinal.equals("12")) {

                        hourvalfinal = 12;
                    }
                }

            }
            // The start hour gets the same conversion from stram; "12" gives 12 under AM as well,
            // so a start of 12:05AM is set to 12:05, noon.
            if (str1 != null) {
                if (stram.equals("AM")) {
                    Log.d(TAG, "String is AM" + str1);
                    if (str1.equals("01")) {
                        hourval1 = 1;
                    } else if (str1.equals("02")) {
                        hourval1 = 2;
                    } else if (str1.equals("03")) {
                        hourval1 = 3;
                    } else if (str1.equals("04")) {

                        hourval1 = 4;
                    } else if (str1.equals("05")) {

                        hourval1 = 5;
                    } else if (str1.equals("06")) {

                        hourval1 = 6;
                    } else if (str1.equals("07")) {

                        hourval1 = 7;
                    } else if (str1.equals("08")) {

                        hourval1 = 8;
                    } else if (str1.equals("09")) {

                        hourval1 = 9;
                    } else if (str1.equals("10")) {

                        hourval1 = 10;
                    } else if (str1.equals("11")) {

                        hourval1 = 11;
                    } else if (str1.equals("12")) {

                        hourval1 = 12;
                    }
                } else if (stram.equals("PM")) {

                    Log.d(TAG, "String is PM" + str1);

                    if (str1.equals("01")) {
                        hourval1 = 13;
                    } else if (str1.equals("02")) {
                        hourval1 = 14;
                    } else if (str1.equals("03")) {
                        hourval1 = 15;
                    } else if (str1.equals("04")) {

                        hourval1 = 16;
                    } else if (str1.equals("05")) {

                        hourval1 = 17;
                    } else if (str1.equals("06")) {

                        hourval1 = 18;
                    } else if (str1.equals("07")) {

                        hourval1 = 19;
                    } else if (str1.equals("08")) {

                        hourval1 = 20;
                    } else if (str1.equals("09")) {

                        hourval1 = 21;
                    } else if (str1.equals("10")) {

                        hourval1 = 22;
                    } else if (str1.equals("11")) {

                        hourval1 = 23;
                    } else if (str1.equals("12")) {

                        hourval1 = 12;
                    }
                }
            }


            // st becomes today at the start hour and minute; for class_starts "08:30AM" that is
            // 08:30:00.
            st.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), hourval1, Integer.parseInt(str2min), 0);


            // An endTime of 0 means the in-class mute branch of startTimer never matches.
            if (strfinal != null && strfinalmins != null) {
                Log.d(TAG, "endtime calculation ++" + Integer.parseInt(year) + "and  " + monthvalue + " and " + Integer.parseInt(date) + " and " + hourvalfinal + " and " + Integer.parseInt(strfinalmins));
                en.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), hourvalfinal, Integer.parseInt(strfinalmins), 0);
                endTime = en.getTimeInMillis();
            } else {
                endTime = 0;
            }
            Log.d(TAG, "STRAM Before" + stram);

            // With an AM start, this runnable re-posts itself every 1 ms until stopTimer. Once the
            // clock passes 12:48:00 today, endTime is rebuilt with the end's own marker (a PM "03"
            // becomes 15). It runs on the field handler, so stopTimer removes it.
            if (stram.equals("AM")) {
                Calendar ampmAuto = Calendar.getInstance();
                Calendar startendcalc = Calendar.getInstance();
                // Today at 12:48:00 in epoch ms; the runnable below compares the clock against it
                // on every run.
                ampmAuto.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), 12, 48, 0);
                ampmchange = ampmAuto.getTimeInMillis();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.postDelayed(this, 1);
                        Long tsLong = System.currentTimeMillis();
                        // year and date are the strings captured when alartTime ran, so the
                        // rebuilt endTime stays on that day until r calls alartTime again.
                        if (tsLong > (ampmchange)) {
                            stram = strfinalam;
                            // With an end marker of "AM", hourvalfinal keeps its earlier value and
                            // endTime is rebuilt unchanged.
                            if (stram.equals("PM")) {


                                if (strfinal.equals("01")) {
                                    hourvalfinal = 13;
                                } else if (strfinal.equals("02")) {
                                    hourvalfinal = 14;
                                } else if (strfinal.equals("03")) {
                                    hourvalfinal = 15;
                                } else if (strfinal.equals("04")) {

                                    hourvalfinal = 16;
                                } else if (strfinal.equals("05")) {

                                    hourvalfinal = 17;
                                } else if (strfinal.equals("06")) {

                                    hourvalfinal = 18;
                                } else if (strfinal.equals("07")) {

                                    hourvalfinal = 19;
                                } else if (strfinal.equals("08")) {

                                    hourvalfinal = 20;
                                } else if (strfinal.equals("09")) {

                                    hourvalfinal = 21;
                                } else if (strfinal.equals("10")) {

                                    hourvalfinal = 22;
                                } else if (strfinal.equals("11")) {

                                    hourvalfinal = 23;
                                } else if (strfinal.equals("12")) {

                                    hourvalfinal = 12;
                                }


                            }
                            if (strfinal != null && strfinalmins != null) {


                                en.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), hourvalfinal, Integer.parseInt(strfinalmins), 0);
                                endTime = en.getTimeInMillis();
                            }

                        }
                    }
                }, 0);
            } else if (stram.equals("PM")) {
                // With a PM start, the switch moment is 12:00:00 today and the runnable acts only
                // in the ten seconds from then, re-posting every 1 ms until stopTimer.
                Calendar ampmAuto = Calendar.getInstance();
                ampmAuto.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), 12, 0, 0);
                ampmchange = ampmAuto.getTimeInMillis();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.postDelayed(this, 1);
                        Long tsLong = System.currentTimeMillis();
                        Long upperLimit = ampmchange + 10000L;
                        if ((tsLong >= (ampmchange)) && tsLong < upperLimit) {
                            // stram is set to "AM" just before the check below, so that block is
                            // skipped and hourvalfinal keeps its earlier value; only endTime is
                            // rebuilt in this window.
                            stram = "AM";
                            if (stram.equals("PM")) {

                                Log.d(TAG, "String is PM" + strfinal);

                                if (strfinal.equals("01")) {
                                    hourvalfinal = 1;
                                } else if (strfinal.equals("02")) {
                                    hourvalfinal = 2;
                                } else if (strfinal.equals("03")) {
                                    hourvalfinal = 3;
                                } else if (strfinal.equals("04")) {

                                    hourvalfinal = 4;
                                } else if (strfinal.equals("05")) {

                                    hourvalfinal = 5;
                                } else if (strfinal.equals("06")) {

                                    hourvalfinal = 6;
                                } else if (strfinal.equals("07")) {

                                    hourvalfinal = 7;
                                } else if (strfinal.equals("08")) {

                                    hourvalfinal = 8;
                                } else if (strfinal.equals("09")) {

                                    hourvalfinal = 9;
                                } else if (strfinal.equals("10")) {

                                    hourvalfinal = 10;
                                } else if (strfinal.equals("11")) {

                                    hourvalfinal = 11;
                                } else if (strfinal.equals("12")) {

                                    hourvalfinal = 12;
                                }

                            }
                            if (strfinal != null && strfinalmins != null) {
                                en.set(Integer.parseInt(year), monthvalue, Integer.parseInt(date), hourvalfinal, Integer.parseInt(strfinalmins), 0);
                                endTime = en.getTimeInMillis();
                            }

                        }
                    }
                }, 0);
            }
            // The runnables posted above run only after this method returns, because their
            // handler's queue is on this same thread; r reads startTime to notice a new day.
            startTime = st.getTimeInMillis();
        }


    }

    public void startTimer() {
        Log.d(TAG, "Start Time And End Time" + startTime + " and " + endTime);
        String datetime = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        // All comparisons below use the epoch ms values of startTime and endTime as alartTime last
        // left them.
        Long tsLong = System.currentTimeMillis();
        // 300000 ms is five minutes; the 10000L added on the next line equals zaman.
        Long fiveminbef = (startTime - (300000));
        Long Fiveminbef = fiveminbef + 10000L;
        Log.d(TAG, " Current time " + tsLong);
        Log.d(TAG, "fiveminnbef " + fiveminbef);
        Log.d(TAG, "FiveminsbfPlus " + Fiveminbef);
        Log.d(TAG, "hourlate " + endTime);
        Log.d(TAG, " Hourlateplus " + endTime);

        // The mute window runs from five minutes before the start for ten seconds. For a start at
        // 08:30:00 it is 08:25:00 up to, but not including, 08:25:10. r repeats the check every
        // zaman ms; between the windows the streams are muted only inside class time.
        if ((tsLong >= (fiveminbef)) && tsLong < Fiveminbef) {  //Auto Mute
            Log.d(TAG, "mute Time" + fiveminbef);
            AutoMutePojo ap = database.getAutoMuteDao().getAutoMuteSettings(1);
            if (ap != null) {
                if (ap.getMute().equals("1")) {
                    mutefn();
                } else {
                    // With mute switched off inside the window, the streams are unmuted, which
                    // also clears autoMuted.
                    unMutefn();
                }
            }

        } else if (tsLong > fiveminbef && tsLong < endTime) {
            Log.d(TAG, "mute Time else ");
            AutoMutePojo ap = database.getAutoMuteDao().getAutoMuteSettings(1);
            if (ap != null) {
                if (ap.getMute().equals("1")) {
                    mutefn();
                }
            }
        }

        // This runs after the mute step, so on the first check after endTime the streams end up
        // unmuted if they were muted here.
        if ((tsLong > (endTime)) && autoMuted) {

            Log.d(TAG, "unmute Time" + endTime);
            AutoMutePojo ap = database.getAutoMuteDao().getAutoMuteSettings(1);
            if (ap != null) {
                if (ap.getMute().equals("1")) {
                    unMutefn();
                }
            }
        }

    }

    /**
     * This clears r and alartTime's runnables, which all run on the field handler.
     */
    public void stopTimer() {
        if (handler != null) {
            // A null token matches every pending post, so nothing queued on this handler survives,
            // and r has to be posted again for the checks to resume.
            handler.removeCallbacksAndMessages(null);
        }
    }


    public void mutefn() {
        // autoMuted is set first so that startTimer's after-end check knows this service muted the
        // streams.
        autoMuted = true;

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // From API 23 each of the five streams is muted with ADJUST_MUTE and flags 0, so no volume
        // panel is shown; older releases use setStreamMute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
    }

    public void unMutefn() {
        // Clearing autoMuted keeps startTimer's after-end branch from calling this again on every
        // later check.
        autoMuted = false;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);


        } else {

            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            audioManager.setStreamMute(AudioManager.STREAM_RING, false);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);

        }
    }

    public void getWeekViewTimeTable(final int tableID) {

        // The week layout for one table is fetched with a GET to Config.URL followed by /layout/
        // and the table id.
        String URL = Config.URL + "/layout/" + tableID;

        Log.d(TAG, "URL for getWeekViewTimeTable weekview layout " + URL);

        RequestQueue mRequestQueue;
        // One queue, with its own dispatcher threads, is shared by every call of this service.
        mRequestQueue = getSharedRequestQueue();

        final JSONObject obj = new JSONObject();

        // Volley delivers the response on the main thread after this method has returned, so the
        // stored rows are not updated by the time it returns.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // The days array must be present; without it JSONException is thrown here and
                    // nothing is stored.
                    JSONArray daysListJson = response.getJSONArray("days");

                    Log.d("RESPONSE of Data To Widget", response.toString());

                    JSONArray periodsList = response.getJSONArray("periods_list");
                    // The listener appends to these fields, so each response starts them anew.
                    periodsListStr = new ArrayList<>();
                    listOfstartTime = new ArrayList<>();
                    for (int i = 0; i < periodsList.length(); i++) {
                        periodsListStr.add(periodsList.get(i).toString());
                    }

                    JSONObject periods = response.getJSONObject("periods");
                    JSONObject dataJson = periods.getJSONObject("data");

                    // Keys in data are period names wrapped in single quotes, so entry P of
                    // periods_list is looked up as 'P'; entry i is paired with key i, so
                    // periods_list needs at least as many entries as data has keys.
                    for (int i = 0; i < dataJson.length(); i++) {
                        JSONArray subHasmap = dataJson.getJSONArray("'" + periodsList.get(i).toString() + "'");
                        Log.d(TAG, "Service Subject " + subHasmap.toString());

                        // Only the first object of each period's array is read, and periods with
                        // an empty array are skipped.
                        if (subHasmap.length() > 0) {
                            JSONObject subjectObject = subHasmap.getJSONObject(0);
                            StartAndEndTime startAndEndTime = new StartAndEndTime();
                            startAndEndTime.setPeriod(subjectObject.getString("period"));
                            startAndEndTime.setTimeTableID(tableID);
                            startAndEndTime.setStartTime(subjectObject.getString("from"));
                            startAndEndTime.setEndTime(subjectObject.getString("to"));
                            listOfstartTime.add(startAndEndTime);
                        }
                    }

                    List<StartAndEndTime> list = database.getStartAndEndTime().getAllStartAndTime(tableID);

                    Log.d(TAG, "list SIZE WeekViewLayout Service " + list.size());
                    // Old rows are deleted whenever any exist, even when the response produced
                    // none, so a response with empty data leaves the table with no period times
                    // and alartTime then skips its time lists.
                    if (list.size() > 0) {
                        database.getStartAndEndTime().deleteAllStartTime(tableID);
                    }
                    if (listOfstartTime.size() > 0) {
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG, "Insert StartAndEndTime Successfully ");
                    }

                    // The whole response is stored as text under the table id: an existing row
                    // keeps its id and is updated, otherwise a new row is inserted.
                    TableLayouts tableLayouts = new TableLayouts();
                    tableLayouts.setTableId(tableID);
                    tableLayouts.setTableValues(response.toString());

                    TableLayouts layouts = database.getTableLayoutDao().getTableLayouts(tableID);
                    if (layouts != null) {
                        tableLayouts.setId(layouts.getId());
                        int id = database.getTableLayoutDao().updateTableLayouts(tableLayouts);
                        Log.d(TAG, "UpdateLayout For Weekview Layout  " + id);
                    } else {
                        long id = database.getTableLayoutDao().insertOnlySingleValue(tableLayouts);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + id);
                    }


                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                // Errors are logged above; the type checks here take no further action.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse errorResponse = error.networkResponse;
                    if (errorResponse != null && errorResponse.data != null) {
                        final int status = errorResponse.statusCode;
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
        // 50000 ms initial timeout, one retry, multiplier 1.0: the retry's timeout is 50000 +
        // 50000 × 1.0 = 100000 ms, so the error listener runs after about 150 seconds at most.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        mRequestQueue.add(stringRequest);
    }

    public void getDayViewTimeTable(final int tableID, final String day) {

        // day is appended as is; the names in daysArr are plain letters.
        String URL = Config.URL + "/dayview/" + tableID + "?day=" + day;

        RequestQueue mRequestQueue;
        mRequestQueue = getSharedRequestQueue();

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // As in the week request, a missing days array throws here and nothing is
                    // stored or refreshed.
                    JSONArray daysListJson = response.getJSONArray("days");


                    MondayPojo table = new MondayPojo();
                    // The stored row uses the tableID field when the response arrives, not the
                    // parameter; the two match unless onStartCommand stored another id in the
                    // meantime.
                    table.setTableId(WeekViewLayoutService.this.tableID);
                    table.setDay(day);
                    table.setTableValues(response.toString());

                    // One row per table id and day name: an existing row keeps its id and is
                    // updated, otherwise a new row is inserted.
                    MondayPojo mp = database.getDayLayoutDao().getMondayPojo(WeekViewLayoutService.this.tableID, day);
                    if (mp != null) {
                        table.setId(mp.getId());
                        long tableMondayID = database.getDayLayoutDao().updateMondayPojo(table);
                        Log.d(TAG, "UpdateLayout Dayview Layout " + tableMondayID);
                    } else {
                        long tableMondayID = database.getDayLayoutDao().insertOnlySingleValue(table);
                        Log.d(TAG, "Insert Dayview Layout  " + tableMondayID);
                    }

                    // This refresh runs after every day response, so one start refreshes the
                    // widget up to seven times.
                    ComponentName thisWidget = new ComponentName(getApplicationContext(), WeekViewFinalWidget.class);

                    int[] allWidgetIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(thisWidget);
                    // onUpdate is called on a new WeekViewFinalWidget object with the ids of every
                    // placed widget of that provider.
                    new WeekViewFinalWidget().onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), allWidgetIds);

                    //update the listview widget
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
                    // Marks the periods_listView collection as changed for every widget, so its
                    // rows are loaded again.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), WeekViewFinalWidget.class)), R.id.periods_listView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse errorResponse = error.networkResponse;
                    if (errorResponse != null && errorResponse.data != null) {
                        final int status = errorResponse.statusCode;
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
        // Same retry policy as the week request: 50000 ms, then 100000 ms on the single retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        mRequestQueue.add(stringRequest);
    }

}
