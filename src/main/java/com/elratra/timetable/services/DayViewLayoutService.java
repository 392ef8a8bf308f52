/*
 * Reads a timetable id from the start intent and opens the Room database named "timetable" with
 * main-thread queries allowed. It does nothing further with either one, and binding throws, so the
 * service can only be started.
 */
package com.elratra.timetable.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;

public class DayViewLayoutService extends Service {
    private static String TAG = "DayViewLayoutService";
int tableID = 0;
    AppDatabase database;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStart(intent, startId);
        Log.i(TAG, "Service started...");

       // A missing "table_id" extra yields 0, which the check below only logs.
       tableID = intent.getIntExtra("table_id",0);

        // Rebuilt on every start command, replacing the instance already held in the field.
        database = Room.databaseBuilder(this, AppDatabase.class, "timetable")
                .allowMainThreadQueries().build();

        if (tableID == 0) {
          Log.d(TAG,"tableID is Empty ");
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate this service.
        return START_NOT_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Service destroyed...", Toast.LENGTH_LONG).show();
    }
}
