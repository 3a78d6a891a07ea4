// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads;

/**
 * Hears a full-screen ad being closed. Override what is needed.
 */
public abstract class FullScreenContentCallback {

    /**
     * The user closed the ad; the app's screen is back.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
