// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point of the ad service.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * Starts the ad service; the listener hears, on the main thread, that it is ready.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
            () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
