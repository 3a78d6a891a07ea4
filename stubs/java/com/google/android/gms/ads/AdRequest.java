// Stand-in for Google Mobile Ads (not served here), written for this project from its callers:
// az.skat.manager.AdMobManager and App. A plain ad service: loads answer with an ad, showing one
// reports it closed.
package com.google.android.gms.ads;

/**
 * A request for an ad. The app asks with no targeting, so it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
