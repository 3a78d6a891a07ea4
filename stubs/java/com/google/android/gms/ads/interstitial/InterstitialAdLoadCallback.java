// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads.interstitial;

/**
 * Hears the answer to InterstitialAd.load, on the main thread. Override what is needed.
 */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
