/*
 * Widget service that answers each bind with a new DayViewRemoteFactory built from the application
 * context and the intent.
 */
package com.elratra.timetable;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class DayviewServices extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new DayViewRemoteFactory(this.getApplicationContext(), intent));
    }
}
