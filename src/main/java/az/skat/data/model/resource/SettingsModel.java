/*
 * Holds the numeric settings carried by the data responses: ad silence count and hours, a data
 * version, trial days, free and paid ad limits, and an app version string.
 */
package az.skat.data.model.resource;

/**
 * Model to describe setting data
 */
public class SettingsModel {
    /**
     * Only adSilenceCount has a setter; this class cannot change the other fields, which stay 0 or
     * null unless they are written directly.
     */
    private int adSilenceCount;
    private int adSilenceHours;
    private int dataVersion;
    private int trialDays;
    private int adsLimitFree;
    private int adsLimitPaid;
    private String appVersion;

    public SettingsModel() {
    }

    public int getAdSilenceCount() {
        return adSilenceCount;
    }

    public void setAdSilenceCount(int adSilenceCount) {
        this.adSilenceCount = adSilenceCount;
    }

    public int getAdSilenceHours() {
        return adSilenceHours;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public int getAdsLimitFree() {
        return adsLimitFree;
    }

    public int getAdsLimitPaid() {
        return adsLimitPaid;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
