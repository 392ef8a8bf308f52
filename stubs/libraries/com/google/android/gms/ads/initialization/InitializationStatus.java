// Stand-in for the ad service's start-up status (play-services-ads, not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
