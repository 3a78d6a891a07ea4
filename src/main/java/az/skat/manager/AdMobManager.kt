/*
 * Loads and shows an AdMob interstitial ad through one shared instance, and reports load and
 * dismissal through two single-delivery LiveData fields. showInterstitial does nothing until
 * initInterstitial's load callback has stored the ad and set isLoaded.
 */
package az.skat.manager

import az.skat.utils.SingleLiveEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobManager private constructor(){

    /**
     * Stays null until the first successful load; a failed load changes neither this nor isLoaded,
     * since only onAdLoaded assigns them.
     */
    private var mInterstitialAd: InterstitialAd? = null
    val closeLiveData = SingleLiveEvent<Boolean>()
    val loadedLiveData = SingleLiveEvent<Boolean>()
    var isLoaded: Boolean = false

    fun initInterstitial(showWhenLoaded: Boolean) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            App.getContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // Set before any show, so closing the ad posts true to closeLiveData.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            closeLiveData.postValue(true)
                        }
                    }
                    // postValue hands the value to the main thread, where SingleLiveEvent delivers
                    // it once to each observer.
                    loadedLiveData.postValue(true)
                    isLoaded = true
                    // With showWhenLoaded, a caller can load and show in one call.
                    if (showWhenLoaded)
                        showInterstitial()
                }
            })
    }

    fun showInterstitial(){
        if (isLoaded)
            mInterstitialAd?.show(AppLifecycle.getActivity())
    }

    companion object {
        @Volatile
        private var instance: AdMobManager? = null

        @JvmStatic
        fun init() {
            MobileAds.initialize(App.getContext()) {}
        }

        @JvmStatic
        fun instance(): AdMobManager =
            instance ?: synchronized(this) {
                AdMobManager().also { instance = it }
            }
    }

}
