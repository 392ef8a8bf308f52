/*
 * Keeps WeekViewLayoutService running. Each start command launches that service and asks the
 * system to recreate this one after it is killed. Removing the app's task from recents launches
 * WeekViewLayoutService again. Binding throws, so callers can only start this service.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class CommonService extends Service {
    private static String TAG = "CommonService";

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");

    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate My service is Created");
        Toast.makeText(this," MyService Created ", Toast.LENGTH_LONG).show();
        // VERSION_CODES.O is API level 26; the branch changes only which line is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, " CREATE GREATER 0");
        } else {
            Log.d(TAG, " CREATE Less than 0");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Let it continue running until it is stopped.
        Log.d(TAG, "onStartCommand My service is Created");
        Toast.makeText(this,
                " MyService Started", Toast.LENGTH_LONG).show();

        // The intent carries no extras, so WeekViewLayoutService receives no task or table id from
        // this path.
        Intent serviceIntent = new Intent(getApplicationContext(),WeekViewLayoutService.class);

        startService(serviceIntent);

        // START_STICKY makes the system recreate the service after a kill and call onStartCommand
        // again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy","onDestroy ");
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d("onTaskRemoved","rootIntent ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, a service launched with startForegroundService must call
            // startForeground soon after starting, or the system stops it. Lower levels use a
            // plain start.
            startForegroundService(new Intent(getApplicationContext(),WeekViewLayoutService.class));
        } else {
            startService(new Intent(getApplicationContext(),WeekViewLayoutService.class));
        }
    }

}
