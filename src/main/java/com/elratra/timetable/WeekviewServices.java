/*
 * Hands widget collection views a WeekViewRemoteFactory built from the application context and
 * binding intent.
 */
package com.elratra.timetable;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WeekviewServices extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new WeekViewRemoteFactory(getApplicationContext(), intent));
    }
}
