// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads.initialization;

/**
 * Hears that MobileAds.initialize has finished.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
