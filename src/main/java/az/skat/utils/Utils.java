/*
 * Static helpers that the app's screens call for toasts, locale switching, request-form
 * validation, brand/model selection state, date formatting, version checks and the subscription
 * payment flow. Most helpers read global state: App.getContext() for toasts and system services,
 * AppLifecycle.getActivity() for dialogs and activity starts, and SessionManager for the language
 * and the stored subscription types. The payment flow runs in order: WarnTrial shows
 * DialogAdsTurnOff, its approve event calls showPaymentDialog, and choosing an item there starts
 * PaymentActivity. The validators show at most one toast each and return a single pass/fail flag.
 */
package az.skat.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import az.skat.R;
import az.skat.activity.PaymentActivity;
import az.skat.activity.UpdatingActivity;
import az.skat.data.model.request.property.PropertyRequestUtil;
import az.skat.data.model.request.transport.TransportRequestBrandsUtil;
import az.skat.data.model.request.transport.TransportUtilRequest;
import az.skat.data.model.resource.AdvertisementModel;
import az.skat.data.model.resource.BrandsModel;
import az.skat.data.model.resource.ModelModel;
import az.skat.data.model.resource.SpinnerModel;
import az.skat.data.model.resource.SubscriptionTypes;
import az.skat.manager.App;
import az.skat.manager.AppLifecycle;
import az.skat.manager.SessionManager;
import az.skat.view.DialogAdsTurnOff;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Uses the application context, so a toast can be shown from code that holds no activity; both
     * overloads show it for the long duration.
     */
    public static void toast(int id) {
        Toast.makeText(App.getContext(), id, Toast.LENGTH_LONG).show();
    }

    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Takes the session language, lowercased, and applies it as the JVM default locale and to the
     * activity, base-context and application resources. Any later string lookup through those
     * resources then follows that language. Any exception inside the try is swallowed, so the
     * steps before it stay applied.
     */
    public static void changeLocale(Activity act){
        String lang=SessionManager.getLanguage().toLowerCase();
        try{
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            act.getBaseContext().createConfigurationContext(config);
            act.getResources().updateConfiguration(config, act.getResources().getDisplayMetrics());
            act.getBaseContext().getResources().updateConfiguration(config,
                    act.getBaseContext().getResources().getDisplayMetrics());
            act.getApplication().getResources().updateConfiguration(config,
                    act.getApplication().getBaseContext().getResources().getDisplayMetrics());
        }
        catch (Exception e){

        }

    }
    /**
     * Returns the system ANDROID_ID string from Settings.Secure, read through the application's
     * content resolver.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(App.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns [min, max] in that order, which is the order isValidDiffIntArray expects. Empty or
     * unparsable fields become 0 through parseInt, and 0 then fails the "filled" checks of the
     * validators.
     */
    public static ArrayList<Integer> intValues(MaterialEditText min, MaterialEditText max) {
        int minValue = parseInt(min.getText().toString());
        int maxValue = parseInt(max.getText().toString());
        return new ArrayList<>(Arrays.asList(minValue, maxValue));
    }

    /**
     * Keeps the list order, so an index chosen in a dialog built from this array maps straight
     * back to the same SpinnerModel.
     */
    public static CharSequence[] convertToCharArray(ArrayList<SpinnerModel> array) {
        CharSequence[] name = new CharSequence[array.size()];
        for (int i = 0; i < name.length; i++) {
            name[i] = array.get(i).getTitle();
        }
        return name;
    }

    /**
     * Builds dialog labels such as "Monthly (5.00 azn)" from a description "Monthly" and price
     * 5.0. The order matches the list, so showPaymentDialog can pick the item by the clicked
     * index.
     */
    public static CharSequence[] convertToCharArraySubscription(ArrayList<SubscriptionTypes> array) {
        CharSequence[] name = new CharSequence[array.size()];
        for (int i = 0; i < name.length; i++) {
            name[i] = array.get(i).getDescription() +" ("+ double2f(array.get(i).getPrice())+" azn"+")";
        }
        return name;
    }

    /**
     * Formats with the default locale and then replaces any comma with a dot. In a comma-decimal
     * locale, 3.456 gives "3,46" and then "3.46".
     */
    public static String double2f(Double d){
        return String.format("%.2f",d).replace(",",".");
    }

    /**
     * Builds the current time as text truncated to the minute and parses it back with "yyyy-MM-dd
     * HH:mm". Month 3 and hour 9 appear unpadded, and SimpleDateFormat still accepts them when
     * parsing. The date is then formatted with the caller's pattern in the session language
     * locale, or English when context is null. context is only tested for null. On a parse failure
     * the result is a single space.
     */
    public static String getDateTimeNow(Context context, String format) {
        try {
            Calendar now = Calendar.getInstance();
            String nowDateTime = now.get(Calendar.YEAR)+"-"+(now.get(Calendar.MONTH)+1)+"-"+now.get(Calendar.DAY_OF_MONTH)
                    +" "+now.get(Calendar.HOUR_OF_DAY)+":"+now.get(Calendar.MINUTE);
            SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = minuteFormat.parse(nowDateTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat(format, new Locale(context==null?"en":SessionManager.getLanguage()));
            return outputFormat.format(date);
        }
        catch (ParseException ex) {
            ex.printStackTrace();
        }
        return " ";
    }

    /**
     * Divides the millisecond difference by 3,600,000 as a float and truncates toward zero. For
     * example, 5,400,000 ms is 1.5 hours and gives 1. If end is before now, the result is
     * negative.
     */
    public static int betweenDateHours(long now, long end){
        return (int) ((end - now)/3.6E6F);
    }

    /**
     * A string longer than maxLength is cut to maxLength minus 3 characters and "..." is appended.
     * For example, "abcdefgh" with 6 gives "abc...". Null input, or input no longer than
     * maxLength, is returned unchanged.
     */
    public static String ellipsize(String input, int maxLength) {
        String ellipsis = "...";
        if (!(input == null || input.length() <= maxLength) && input.length() >= 3) {
            return input.substring(0, maxLength - ellipsis.length()) + ellipsis;
        }
        return input;
    }

    /**
     * Trims the text and turns commas into dots before parsing. Any text Integer.parseInt rejects,
     * such as "1.5" or "1,5", therefore yields 0, the same as null or empty input.
     */
    public static int parseInt(String string) {
        try {
            if (string != null && !string.isEmpty()) {
                return Integer.parseInt(string.trim().replace(",", "."));
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Property types 4 or 5 mark a request as isLandRequest, and such a request skips the rooms
     * range entirely. "Filled" needs adType > 0, authorType >= 0, both bounds of each required
     * range > 0 and at least one city.
     */
    public static boolean isValidPropertyRequest(PropertyRequestUtil model) {
        boolean isLandRequest = model.getPropertyTypes().contains(4) || model.getPropertyTypes().contains(5);
        boolean isAllFilled = model.getAdType() > 0 &&
                model.getAuthorType() >= 0 &&
                model.getAreaRange() != null && model.getAreaRange().get(0) > 0 && model.getAreaRange().get(1) > 0 &&
                model.getPriceRange() != null && model.getPriceRange().get(0) > 0 && model.getPriceRange().get(1) > 0 &&
                (isLandRequest || (model.getRoomsCountRange() != null && model.getRoomsCountRange().get(0) > 0 && model.getRoomsCountRange().get(1) > 0)) &&
                model.getCities() != null && model.getCities().size() != 0;

        // Each range must have exactly two values with max >= min. A null range fails here, but
        // for the rooms of a land request.
        boolean isAllValid = isValidDiffIntArray(model.getAreaRange()) && isValidDiffIntArray(model.getPriceRange()) && (isLandRequest || isValidDiffIntArray(model.getRoomsCountRange()));

        // The "filled" check wins, so only one toast appears. For example, an area of [100, 50]
        // passes the filled check and then fails validity with min_greater_error.
        if (!isAllFilled) {
            toast(R.string.not_filled);
        } else if (!isAllValid) {
            toast(R.string.min_greater_error);
        }
        return isAllFilled && isAllValid;
    }

    /**
     * Needs at least one fuel type and one gearbox, plus price and year pairs whose values are all
     * positive. For example, a year range of [2015, 2010] is filled but invalid, so it shows
     * min_greater_error and returns false.
     */
    public static boolean isValidTransportRequest(TransportUtilRequest model) {
        boolean isAllFilled = model.getFuelTypes() != null && model.getFuelTypes().size() > 0 &&
                model.getGearboxIds() != null && model.getGearboxIds().size() > 0 &&
                model.getPriceRange() != null && model.getPriceRange().get(0) > 0 && model.getPriceRange().get(1) > 0 &&
                model.getYearRange() != null && model.getYearRange().get(0) > 0 && model.getYearRange().get(1) > 0;

        boolean isAllValid = isValidDiffIntArray(model.getPriceRange()) && isValidDiffIntArray(model.getYearRange());

        if (!isAllFilled) {
            toast(R.string.not_filled);
        } else if (!isAllValid) {
            toast(R.string.min_greater_error);
        }
        return isAllFilled && isAllValid;
    }

    /**
     * Equal bounds pass because the difference is 0, so [5, 5] is valid. A list of any length
     * other than two fails.
     */
    private static boolean isValidDiffIntArray(ArrayList<Integer> list) {
        return list != null && list.size() == 2 && (list.get(1) - list.get(0)) >= 0;
    }

    /**
     * True only when every brand is checked and also reports all its models checked. An empty list
     * yields true. The loop does not stop at the first failure, but the result is the same.
     */
    public static boolean isAllItemsChecked(ArrayList<BrandsModel> array) {
        boolean isAllItemsChecked = true;
        for (BrandsModel item : array) {
            if (!(item.isChecked() && item.isAllModelChecked())) {
                isAllItemsChecked = false;
            }
        }
        return isAllItemsChecked;
    }

    /**
     * Keeps the order of array and adds a brand once for every id in ids that matches it.
     * Duplicate ids therefore produce duplicate brands in the result.
     */
    public static ArrayList<BrandsModel> brandsContains(ArrayList<BrandsModel> array,
                                                        ArrayList<TransportRequestBrandsUtil> ids){
        ArrayList<BrandsModel> containsList = new ArrayList<>();
        for (BrandsModel brand : array){
            for (TransportRequestBrandsUtil id : ids){
                if (brand.getId() == id.getId()){
                    containsList.add(brand);
                }
            }
        }
        return containsList;
    }

    /**
     * Syncs checkbox state from a saved selection. An empty ids list means "all brands": each
     * brand is checked and its models are left untouched because of the continue.
     */
    public static void brandsSelectIds(ArrayList<BrandsModel> array,
                                       ArrayList<TransportRequestBrandsUtil> ids) {
        TransportRequestBrandsUtil brandsUtil = null;
        for (BrandsModel brand : array) {
            if (ids.size() == 0 ) {
                brand.setChecked(true);
                continue;
            }
            // A fresh TransportRequestBrandsUtil carrying only the brand id is searched with
            // indexOf, which relies on that class's equals to find the saved entry for this brand.
            brandsUtil = new TransportRequestBrandsUtil(brand.getId());
            int i = ids.indexOf(brandsUtil);

            brand.setChecked(i >= 0);

            List<Integer> modelIds = new ArrayList<>();
            if (brand.isChecked()) {
                modelIds = ids.get(i).getModels();
            }
            for (ModelModel model : brand.getModels()) {
                if (brand.isChecked()) {
                    // A checked brand whose saved model list is empty gets all its models checked.
                    // Otherwise only the listed model ids are checked. An unchecked brand has all
                    // its models cleared.
                    model.setChecked(modelIds.size() == 0 || modelIds.contains(model.getId()));
                } else {
                    model.setChecked(false);
                }
            }
        }
    }

    /**
     * Joins titles with ", ", then trims and drops the trailing comma. For example, ["A", "B"]
     * gives "A, B", and an empty list gives "". The trim also strips whitespace at the ends of the
     * first and last titles.
     */
    public static String listToString(ArrayList<SpinnerModel> array) {
        StringBuilder result = new StringBuilder();
        for (SpinnerModel item : array) {
            result.append(item.getTitle()).append(", ");
        }
        result = new StringBuilder(result.toString().trim());
        if (result.toString().endsWith(",")) {
            result = new StringBuilder(result.substring(0, result.length() - 1));
        }
        return result.toString();
    }

    /**
     * Same joining as listToString, applied to brand titles.
     */
    public static String listBrandToString(ArrayList<BrandsModel> array) {
        StringBuilder result = new StringBuilder();
        for (BrandsModel item : array) {
            result.append(item.getTitle()).append(", ");
        }
        result = new StringBuilder(result.toString().trim());
        if (result.toString().endsWith(",")) {
            result = new StringBuilder(result.substring(0, result.length() - 1));
        }
        return result.toString();
    }

    /**
     * Builds an indeterminate, non-cancelable dialog without showing it. The caller must show it
     * and later dismiss it, because the user cannot close it.
     */
    public static MaterialDialog createProgressDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .cancelable(false)
                .title(R.string.loading)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
    }

    /**
     * A missing ConnectivityManager counts as offline. When offline, a short toast is shown as a
     * side effect, so callers only need to stop on false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Toast.makeText(App.getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Compares the server version with a fixed local "8.1.1" part by part. A server "9.0.0" opens
     * UpdatingActivity; "8.2.0" shows a cancelable dialog whose OK button opens the store; the
     * patch branch does nothing.
     */
    public static void checkAppVersion(String appVersionServer) {
        try {
            String appVersionLocal = "8.1.1";
            String[] appVersionLocalArray = appVersionLocal.split("\\.");
            String[] appVersionServerArray = appVersionServer.split("\\.");
            final Activity activity = AppLifecycle.getActivity();
            if (Integer.parseInt(appVersionServerArray[0]) > Integer.parseInt(appVersionLocalArray[0])) {
                activity.startActivity(new Intent(activity, UpdatingActivity.class));
            } else if (Integer.parseInt(appVersionServerArray[1]) > Integer.parseInt(appVersionLocalArray[1])) {
                new AlertDialog.Builder(activity)
                        .setIcon(activity.getApplicationInfo().icon)
                        .setCancelable(true)
                        .setTitle(R.string.update)
                        .setMessage(R.string.update_app)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> openPlayStore())
                        .show();
            } else if (Integer.parseInt(appVersionServerArray[2]) > Integer.parseInt(appVersionLocalArray[2])) {

            }
        } catch (Exception e) {
            // Covers versions with fewer than three parts, non-numeric parts and a null current
            // activity; each of these is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Tries the market: URI first and falls back to the web store URL when no app handles it.
     * FLAG_ACTIVITY_NEW_TASK is needed because both starts use the application context rather than
     * an activity.
     */
    public static void openPlayStore() {
        String packageName = App.getContext().getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }

    /**
     * Passes 0 for both accessibility description resources. syncState makes the icon match the
     * drawer's current open or closed state, and the arrow is tinted black.
     */
    public static void initDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, drawer, toolbar, 0, 0);
        drawer.setDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(activity, R.color.black));
        toggle.syncState();
    }

    public static void setSwipeRefreshLayoutColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
    }

    /**
     * Parses currentDate with pattern and reformats it with dateMaker in the session language
     * locale, or English when the App context is null. Null or empty input gives "". A parse
     * failure returns the current time in an ISO-style pattern instead of dateMaker, with a
     * literal Z and the default time zone.
     */
    public static String initDate(String pattern, String dateMaker, String currentDate) {
        if (currentDate == null || currentDate.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat current = new SimpleDateFormat(pattern);
            SimpleDateFormat sdf = new SimpleDateFormat(dateMaker, new Locale(App.getContext() == null? "en": SessionManager.getLanguage()));
            return sdf.format(current.parse(currentDate));
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Calendar.getInstance().getTime());
        }
    }

    /**
     * The returned LiveData receives true only when the dialog is cancelled. Choosing an item
     * starts PaymentActivity with the id in the "subscriptionType" extra and leaves the LiveData
     * unset. With no stored subscription types, no dialog is shown and the LiveData never changes.
     */
    public static MutableLiveData<Boolean> showPaymentDialog() {
        final MutableLiveData<Boolean> livePayment = new MutableLiveData<>();
        final ArrayList<SubscriptionTypes> subscriptionTypesArray = SessionManager.getSubscriptionTypes();
        if (subscriptionTypesArray != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppLifecycle.getActivity())
                    .setTitle(R.string.subscription)
                    .setItems(convertToCharArraySubscription(subscriptionTypesArray), (dialogInterface, i) -> {
                        final SubscriptionTypes subscriptionType = subscriptionTypesArray.get(i);
                        Intent intent = new Intent(AppLifecycle.getActivity(), PaymentActivity.class);
                        intent.putExtra("subscriptionType", subscriptionType.getId());
                        AppLifecycle.getActivity().startActivity(intent);
                    })
                    .setOnCancelListener(dialog -> livePayment.postValue(true));
            builder.create().show();
        }
        return livePayment;
    }

    /**
     * context must also be a LifecycleOwner, such as an AppCompat activity, or the casts throw.
     * Approving opens the subscription list, and the cancel event is observed but ignored.
     */
    public static void WarnTrial(Context context, boolean visibleSkip, String title) {
        DialogAdsTurnOff dialog = new DialogAdsTurnOff(context, visibleSkip, title);
        dialog.getApprove().observe((LifecycleOwner) context, aBoolean -> showPaymentDialog());
        dialog.getCancel().observe((LifecycleOwner) context, aBoolean -> {

        });
        dialog.show();
    }


    /**
     * Returns a new list holding clone() of each item, so changes to the copies' own fields do not
     * reach the originals. How deep each copy goes depends on AdvertisementModel.clone.
     */
    public static ArrayList<AdvertisementModel> cloneList(ArrayList<AdvertisementModel> array) {
        ArrayList<AdvertisementModel> cloneList = new ArrayList<>();
        for (AdvertisementModel item : array) {
            cloneList.add((AdvertisementModel) item.clone());
        }
        return cloneList;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * message and action are string resource ids. The snackbar stays for 5000 ms, and its action
     * opens this app's system settings page by package name, where permissions can be granted.
     */
    public static void showSnackBarPermission(Activity activity, View contentView,
                                              Integer message, Integer action) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, R.style.CustomSnackbarTheme);
        Snackbar snackbar = Snackbar.make(ctw, contentView, activity.getString(message), 5000);
        snackbar.setAction(action, v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        });
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.black));
        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.black));
        snackbar.show();
    }
}
