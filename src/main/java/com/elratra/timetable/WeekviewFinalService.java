/*
 * Hands widget collection views a WeekViewFinalRemoteFactory built from the application context
 * and binding intent.
 */
package com.elratra.timetable;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WeekviewFinalService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new WeekViewFinalRemoteFactory(getApplicationContext(), intent));
    }
}
