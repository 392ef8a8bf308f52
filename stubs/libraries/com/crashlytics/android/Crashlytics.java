// Stand-in for the Crashlytics kit of the Fabric SDK (discontinued, not served): it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
