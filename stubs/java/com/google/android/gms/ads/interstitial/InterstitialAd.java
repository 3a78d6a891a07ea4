// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad. load() answers with one; show() reports it closed through the
 * FullScreenContentCallback, posted on the main thread.
 */
public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /**
     * Loads an ad for the ad unit; the callback gets it on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
        InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(
            () -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    /**
     * Shows the ad over the activity; the callback hears it closed.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }
}
