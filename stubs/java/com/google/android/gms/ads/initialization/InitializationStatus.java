// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads.initialization;

/**
 * The state of the ad service once initialised. The stand-in has no mediation adapters to report,
 * so it carries nothing.
 */
public class InitializationStatus {
}
