/*
 * Restarts WeekViewLayoutService whenever this receiver gets a broadcast, whatever the intent's
 * action.
 */
package com.elratra.timetable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.elratra.timetable.services.WeekViewLayoutService;

public class RestartServiceReceiver extends BroadcastReceiver {

  private static final String TAG = "RestartServiceReceiver";

    /* Starts WeekViewLayoutService again; as a foreground service on Android O and later. */
    @Override
    public void onReceive(Context context, Intent intent) {
         Log.e("RestartServiceReceiver", "onReceive");
        Log.d("RestartServiceReceiver", "REceiver started...");

        // From Android O, background apps may not call startService, so startForegroundService is
        // used; the system then expects the service to call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context.getApplicationContext(), WeekViewLayoutService.class));
        } else {
            context.startService(new Intent(context.getApplicationContext(), WeekViewLayoutService.class));
        }
    }


}
