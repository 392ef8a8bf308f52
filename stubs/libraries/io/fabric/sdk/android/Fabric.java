// Stand-in for the Fabric crash-report SDK (discontinued, not served): it starts nothing and sends
// nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static Fabric with(Context context, Crashlytics kit) {
        return new Fabric();
    }
}
