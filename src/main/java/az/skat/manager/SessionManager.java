/*
 * Static store for session flags, settings and cached server data, held in one private
 * SharedPreferences file, plus the counters that decide when an ad may be shown. init must run
 * before any other call, because every accessor reads the preferences field that init sets.
 * Objects are saved as Gson JSON strings and parsed back on each read. The ad gate combines a time
 * window since the last reset with a modulo test on an open counter that callers raise and lower.
 */
package az.skat.manager;

import android.content.Context;
import android.content.SharedPreferences;

import az.skat.data.model.resource.SubscriptionTypes;
import az.skat.data.model.resource.UserModel;
import az.skat.data.model.response.PropertyDataResponse;
import az.skat.data.model.response.TransportDataResponse;
import az.skat.enums.LanguageEnum;
import az.skat.repository.SignInRepo;
import az.skat.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class SessionManager {

    /**
     * These are the keys inside the preferences file. Renaming one leaves any value already saved
     * under the old key unread.
     */
    private static final String KEY_LOGGED_IN = "LOGGED_IN",
            KEY_INTRO_SHOWED = "INTRO_SHOWED",
            KEY_VERSION_DATA_TRANSPORT = "VERSION_DATA_TRANSPORT",
            KEY_VERSION_DATA_PROPERTY = "VERSION_DATA_PROPERTY",
            KEY_USER_MODEL = "USER_MODEL",
            KEY_ADS_LIMIT_FREE = "ADS_LIMIT_FREE",
            KEY_ADS_LIMIT_PAID = "ADS_LIMIT_PAID",
            KEY_SUBSCRIPTION_TYPES = "SUBSCRIPTION_TYPES",
            KEY_TRANSPORT_DATA_RESPONSE = "TRANSPORT_DATA_RESPONSE",
            KEY_PROPERTY_DATA_RESPONSE = "PROPERTY_DATA_RESPONSE",
            KEY_LANGUAGE = "LANGUAGE",
            KEY_AD_OPEN_IN_COUNT = "AD_OPEN_IN_COUNT",
            KEY_AD_OPEN_IN_HOUR = "AD_OPEN_IN_HOUR",
            KEY_LAST_OPEN_AD_DATE = "LAST_OPEN_AD_DATE",
            KEY_ORDER_OPEN_COUNT = "ORDER_OPEN_COUNT";

    private static SharedPreferences preferences;
    /**
     * Every writer replaces this with a fresh edit() and applies it at once, so it carries no
     * pending changes between calls.
     */
    private static SharedPreferences.Editor editor;

    private SessionManager() {
    }

    /*
     * Call this method application start.
     * */
    public static void init() {
        // App.onCreate calls this right after App has stored its own instance.
        preferences = App.getContext().getSharedPreferences("Skat", Context.MODE_PRIVATE);
    }

    /*
     * True - user logged in
     *
     * False -user not logged in
     * */
    public static boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    /*
     * Call this method after user login
     * */
    public static void setLoggedIn(boolean isLoggedIn) {
        editor = preferences.edit();
        editor.putBoolean(KEY_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    public static boolean introShowed() {
        return preferences.getBoolean(KEY_INTRO_SHOWED, false);
    }

    public static void setIntroShowed(boolean introShowed) {
        editor = preferences.edit();
        editor.putBoolean(KEY_INTRO_SHOWED, introShowed);
        editor.apply();
    }

    //////////////////////////////// user ///////////////////////////////////////////////////////


    /*
     * Get free limit if user not paid
     * */
    public static int getAdsLimit() {
        // Paid status is read from the sign-in repository at call time. Both limits fall back to
        // 100 when none has been saved.
        if (SignInRepo.getInstance().isPaid) {
            return getAdsLimitPaid();
        }
        return getAdsLimitFree();
    }

    public static int getAdsLimitFree() {
        return preferences.getInt(KEY_ADS_LIMIT_FREE, 100);
    }

    public static void setAdsLimitFree(int adsLimitFree) {
        editor = preferences.edit();
        editor.putInt(KEY_ADS_LIMIT_FREE, adsLimitFree);
        editor.apply();
    }

    /*
     * Get paid limit if user paid
     * */
    public static int getAdsLimitPaid() {
        return preferences.getInt(KEY_ADS_LIMIT_PAID, 100);
    }

    public static void setAdsLimitPaid(int adsLimitPaid) {
        editor = preferences.edit();
        editor.putInt(KEY_ADS_LIMIT_PAID, adsLimitPaid);
        editor.apply();
    }

    public static int getVersionDataTransport() {
        return preferences.getInt(KEY_VERSION_DATA_TRANSPORT, 0);
    }

    public static void setVersionDataTransport(int version) {
        editor = preferences.edit();
        editor.putInt(KEY_VERSION_DATA_TRANSPORT, version);
        editor.apply();
    }

    public static int getVersionDataProperty() {
        return preferences.getInt(KEY_VERSION_DATA_PROPERTY, 0);
    }

    public static void setVersionDataProperty(int version) {
        editor = preferences.edit();
        editor.putInt(KEY_VERSION_DATA_PROPERTY, version);
        editor.apply();
    }

    public static UserModel getUserModel() {
        // With nothing saved, the empty default reaches Gson, which returns null, so callers get
        // null rather than an empty user.
        String json = preferences.getString(KEY_USER_MODEL, "");
        return new Gson().fromJson(json, UserModel.class);
    }

    public static void setUserModel(UserModel userModel) {
        editor = preferences.edit();
        editor.putString(KEY_USER_MODEL, new Gson().toJson(userModel));
        editor.apply();
    }


    //////////////////////////////////// subscribe ////////////////////////////////////////////

    public static ArrayList<SubscriptionTypes> getSubscriptionTypes() {
        // When nothing is stored the result is null, not an empty list, just as in getUserModel.
        // The TypeToken keeps the element type, so the items come back as SubscriptionTypes.
        String json = preferences.getString(KEY_SUBSCRIPTION_TYPES, "");
        return new Gson().fromJson(json, new TypeToken<ArrayList<SubscriptionTypes>>() {
        }.getType());
    }

    public static void setSubscriptionTypes(ArrayList<SubscriptionTypes> subscriptionTypes) {
        editor = preferences.edit();
        editor.putString(KEY_SUBSCRIPTION_TYPES, new Gson().toJson(subscriptionTypes));
        editor.apply();
    }

    //////////////////////////////////// order data ////////////////////////////////////////////

    public static TransportDataResponse getTransportDataResponse() {
        // Returns null when no transport data has been cached, and the property getter below
        // behaves the same way.
        String json = preferences.getString(KEY_TRANSPORT_DATA_RESPONSE, "");
        return new Gson().fromJson(json, TransportDataResponse.class);
    }

    public static void setTransportDataResponse(TransportDataResponse data) {
        editor = preferences.edit();
        editor.putString(KEY_TRANSPORT_DATA_RESPONSE, new Gson().toJson(data));
        editor.apply();
    }

    public static PropertyDataResponse getPropertyDataResponse() {
        String json = preferences.getString(KEY_PROPERTY_DATA_RESPONSE, "");
        return new Gson().fromJson(json, PropertyDataResponse.class);
    }

    public static void setPropertyDataResponse(PropertyDataResponse data) {
        editor = preferences.edit();
        editor.putString(KEY_PROPERTY_DATA_RESPONSE, new Gson().toJson(data));
        editor.apply();
    }

    //////////////////////////////////// application ///////////////////////////////////////////

    public static String getLanguage() {
        ArrayList<String> availableLanguage = new ArrayList<>(Arrays.asList("az", "en", "ru"));
        String phoneLocale = getPhoneLocale();

        // A language is chosen and saved only on a call that finds nothing stored; later calls
        // just read it back. Example: a device language of tr maps to az, which is offered, so az
        // is saved. A device language of de is not offered, so en is saved.
        if (preferences.getString(KEY_LANGUAGE, "").isEmpty()) {
            String language = "en";
            if (availableLanguage.contains(phoneLocale)) {
                language = phoneLocale;
            }
            setLanguage(language);
            return language;
        }
        return preferences.getString(KEY_LANGUAGE, "");
    }

    public static LanguageEnum getLanguageEnum() {
        return LanguageEnum.getLang(getLanguage());
    }

    public static String getPhoneLocale() {
        // replace swaps any occurrence of tr in the language code, so a Turkish device reports az.
        return Locale.getDefault().getLanguage().toLowerCase().replace("tr", "az");
    }

    /**
     * The code is stored as given, without any check against the az, en and ru list.
     */
    public static void setLanguage(String language) {
        editor = preferences.edit();
        editor.putString(KEY_LANGUAGE, language);
        editor.apply();
    }

    public static int getAdOpenInCount() {
        // When nothing is stored, the defaults are an ad every 3 opens and every 2 hours.
        return preferences.getInt(KEY_AD_OPEN_IN_COUNT, 3);
    }

    public static void setAdOpenInCount(int limit) {
        editor = preferences.edit();
        editor.putInt(KEY_AD_OPEN_IN_COUNT, limit);
        editor.apply();
    }

    public static int getAdOpenInHour() {
        return preferences.getInt(KEY_AD_OPEN_IN_HOUR, 2);
    }

    public static void setAdOpenInHour(int hour) {
        editor = preferences.edit();
        editor.putInt(KEY_AD_OPEN_IN_HOUR, hour);
        editor.apply();
    }

    public static boolean isAdAvailable() {
        // Either condition is enough: the hour window since the last reset has passed, or the open
        // counter sits on a multiple of the count.
        return isAdAvailableOfDate() || isAdAvailableOfCount();
    }

    private static boolean isAdAvailableOfDate() {
        // With no saved reset time, the default is the current time, so the gap is measured from
        // now to now until resetAdOfDateCount first runs.
        long lastOpenTime = preferences.getLong(KEY_LAST_OPEN_AD_DATE, Calendar.getInstance().getTimeInMillis());
        long now = Calendar.getInstance().getTimeInMillis();
        return Utils.betweenDateHours(lastOpenTime, now) >= getAdOpenInHour();
    }

    private static boolean isAdAvailableOfCount() {
        int openCount = preferences.getInt(KEY_ORDER_OPEN_COUNT, 0);
        // With the default of 3, counts 0, 3 and 6 pass while 1, 2 and 4 fail, so a fresh counter
        // passes. Java keeps the sign of the left side, so -3 passes and -1 fails. A stored count
        // of 0 makes the modulo throw ArithmeticException.
        return openCount % getAdOpenInCount() == 0;
    }

    public static void increaseAdCount() {
        int openCount = preferences.getInt(KEY_ORDER_OPEN_COUNT, 0) + 1;
        editor = preferences.edit();
        editor.putInt(KEY_ORDER_OPEN_COUNT, openCount);
        editor.apply();
    }

    public static void decreaseAdCount() {
        // Nothing keeps the counter at or above zero; a decrement from 0 stores -1.
        int openCount = preferences.getInt(KEY_ORDER_OPEN_COUNT, 0) - 1;
        editor = preferences.edit();
        editor.putInt(KEY_ORDER_OPEN_COUNT, openCount);
        editor.apply();
    }

    public static void resetAdOfDateCount() {
        editor = preferences.edit();
        // The window is checked before the timestamp is overwritten, since checking afterwards
        // would compare against the moment just written. Once the window has passed, removing the
        // count makes the next read default to 0, which passes the count test.
        if (isAdAvailableOfDate()) {
            editor.remove(KEY_ORDER_OPEN_COUNT);
        }
        // The removal and the new timestamp go out in the same apply, so they are saved together.
        editor.putLong(KEY_LAST_OPEN_AD_DATE, Calendar.getInstance().getTimeInMillis());
        editor.apply();
    }

}
