/*
 * Broadcast receiver that reads the "referrer" string extra from any intent it is delivered and
 * writes it to the log. It treats every intent the same whatever its action, keeps the value only
 * in a local variable, and stores or forwards nothing.
 */
package com.elratra.timetable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    public static final String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";
    private static final String KEY_REFERRER = "referrer";
    private static String TAG = "InstallReferrer";

    String referrer = null;

    public static final String REFERRER_DATA ="REFERRER_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = null;
        Log.d(TAG,"InstallReferred onReceiver");
        referrer = intent.getStringExtra(KEY_REFERRER);
        Log.d(TAG,"Referre " +referrer);

    }
}
