/*
 * Drives the ads screen through Robolectric against the backend replacement. Each test first calls
 * device, which sets the app field that db and open use and gives the test its own ANDROID_ID. It
 * then saves orders through the Retrofit API, opens AdsActivity with the same extras the main
 * screen sends, and waits with Robo.settle for the backend's answers. Rows are read by binding
 * every adapter position itself rather than taking the laid-out children. Every opened controller
 * goes into started so that closeScreens can destroy it after each test, including failed ones.
 */
package az.skat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.Robo;
import az.skat.data.model.request.transport.AddTransportRequest;
import az.skat.data.model.request.transport.TransportUtilRequest;
import az.skat.data.model.resource.AdvertisementModel;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.model.resource.SubscriptionTypes;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.OrderTypeEnum;
import az.skat.manager.SessionManager;
import az.skat.utils.DataBaseHelper;
import az.skat.utils.Utils;
import az.skat.view.DialogAdsTurnOff;
import az.skat.view.MultiStateView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The ads screen of an order (and the favourites screen it feeds) against the backend
 * replacement and the real ads database. Each test uses its own device, so its orders and the
 * ads the backend has already given out are its own. The catalogue matches 16 ads to an order
 * without filters; the list's rows are read through the screen's own adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    /**
     * Filled by open and by the favourites test; close skips any screen that was already
     * destroyed, so closing a screen in the test and again here is harmless.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Application app;

    @BeforeClass
    public static void startBackend() {
        // Starts the single backend of the JVM and sets the base-URL property before the first
        // test calls the API.
        Robo.backend();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : started) close(screen);
        // Puts the network back online, because the early-filter test turns it off and a later
        // test would otherwise start offline.
        MainActivityTest.online(true);
    }

    @Test
    public void newAdsAreListedStoredAndOpened() throws IOException {
        device("ads-new");
        SessionManager.setAdsLimitFree(3);
        OrderModel order = addOrder();
        AdsActivity screen = open(order);

        assertEquals(order.getTitleWithId(), ((TextView) screen.findViewById(R.id.titleAd)).getText().toString());
        assertNull("no turn-off dialog without an interstitial", ShadowDialog.getLatestDialog());
        List<String> rows = rows(screen);
        List<AdvertisementModel> stored = db().getListByOrderId(order.getId());
        // All 16 are new; only the newest three stay stored (the ads limit).
        assertEquals(3, stored.size());
        // 20 rows: the new-ads header, 16 new ads, then the viewed header, the empty row for no
        // viewed ads, and the show-old row.
        assertEquals(20, rows.size());
        assertEquals(screen.getString(R.string.new_ads), rows.get(0));
        // The three stored ads are the newest and appear first, in the same order as the database
        // returns them.
        assertEquals(titles(stored), rows.subList(1, 4));
        assertEquals(Arrays.asList(screen.getString(R.string.viewed), "-", "show old"), rows.subList(17, 20));

        // Position 1 is the newest ad, just below the header at 0.
        View newest = rowViews(screen).get(1);
        newest.findViewById(R.id.favImg).performClick();
        assertEquals(titles(stored.subList(0, 1)), titles(db().getFavorites()));
        newest.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(stored.get(0).getLink(), link.getDataString());
        // Only viewed ads can be hidden.
        assertTrue(newest.performLongClick());
        assertNull(ShadowDialog.getLatestDialog());
        newest.findViewById(R.id.avatarImg).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertNotNull(photo.findViewById(R.id.photoview_large_img));
        photo.findViewById(R.id.img_dialog_close).performClick();
        assertFalse(photo.isShowing());

        // "Show old" asks for the ads below the oldest one stored: the ten below the third newest.
        rowViews(screen).get(19).findViewById(R.id.showOldBtn).performClick();
        // Old ads come from the backend, so the looper must settle before the rows are read again.
        Robo.settle();
        rows = rows(screen);
        // 30 = 19 rows kept (positions 0–18) + the old-ads header at 19 + 10 old ads; the show-old
        // row is gone. The ten are the ads below the third newest, the same titles as new-ad rows
        // 4–13.
        assertEquals(30, rows.size());
        assertEquals(screen.getString(R.string.old_ads), rows.get(19));
        assertEquals(rows.subList(4, 14), rows.subList(20, 30));
    }

    @Test
    public void viewedAdsComeFromTheDatabaseAndCanBeHidden() throws IOException {
        device("ads-viewed");
        // The first visit makes the backend give out every ad for this device, so a reopened order
        // reports lastAdId 0.
        close(controllerOf(open(addOrder())));
        // The backend has given every ad out now, so the order has no new ads.
        OrderModel order = orders().get(0);
        assertEquals(0, order.getLastAdId());
        AdsActivity screen = open(order);

        List<String> rows = rows(screen);
        List<AdvertisementModel> stored = db().getListByOrderId(order.getId());
        assertEquals(16, stored.size());
        // With no new ads the new section holds only the empty row, and the viewed section follows
        // at position 2 with all 16 stored ads from position 3.
        assertEquals(Arrays.asList(screen.getString(R.string.new_ads), "-", screen.getString(R.string.viewed)),
                rows.subList(0, 3));
        assertEquals(titles(stored), rows.subList(3, 19));

        // Position 4 is the second viewed ad; the positive button of its dialog hides it, which
        // removes it from both the list (20 to 19 rows) and the database.
        assertTrue(rowViews(screen).get(4).performLongClick());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Robo.settle();
        assertEquals(19, rows(screen).size());
        assertFalse(rows(screen).contains(rows.get(4)));
        assertFalse(titles(db().getListByOrderId(order.getId())).contains(rows.get(4)));
    }

    @Test
    public void favouritesFilterNarrowsEverySection() throws IOException {
        device("ads-filter");
        // With a limit of 5, the first visit stores five ads; the second visit shows them as
        // viewed.
        SessionManager.setAdsLimitFree(5);
        AdsActivity screen = open(addOrder());
        rowViews(screen).get(1).findViewById(R.id.favImg).performClick();
        String newest = rows(screen).get(1);
        screen.findViewById(R.id.favoriteChkBox).performClick();
        String favourites = screen.getString(R.string.favorite_ads);
        // Filtering keeps each header but only starred ads, so the new section shows just the
        // starred newest ad; the non-new section shows its empty row.
        assertEquals(Arrays.asList(screen.getString(R.string.new_ads), newest, favourites, "-", "show old"),
                rows(screen));
        close(controllerOf(screen));

        // Next time the five stored ads are viewed (the newest a favourite); then old ads load.
        screen = open(orders().get(0));
        // Rows are the new header, the empty row, the viewed header and five ads (positions 0–7),
        // so show-old sits at 8 and the first old ad lands at 9.
        rowViews(screen).get(8).findViewById(R.id.showOldBtn).performClick();
        Robo.settle();
        assertEquals(screen.getString(R.string.old_ads), rows(screen).get(8));
        rowViews(screen).get(9).findViewById(R.id.favImg).performClick();
        List<String> all = rows(screen);
        String old = all.get(9);
        assertTrue("a starred old ad is stored", titles(db().getFavorites()).contains(old));

        screen.findViewById(R.id.favoriteChkBox).performClick();
        assertEquals(Arrays.asList(screen.getString(R.string.new_ads), "-", favourites, newest,
                screen.getString(R.string.old_ads), old), rows(screen));
        screen.findViewById(R.id.favoriteChkBox).performClick();
        // Unchecking the filter restores exactly the full list it had before.
        assertEquals(all, rows(screen));
    }

    @Test
    public void favouritesFilterBeforeTheAdsArriveAppliesWhenTheyDo() throws IOException {
        device("ads-filter-early");
        OrderModel order = addOrder();
        close(controllerOf(open(order)));
        MainActivityTest.online(false);
        AdsActivity screen = open(order);
        MultiStateView msv = screen.findViewById(R.id.msv);
        // Offline, the error view shows instead of the ads from the earlier visit.
        assertEquals("the last screen's ads are not shown again", View.VISIBLE,
                msv.getView(MultiStateView.VIEW_STATE_ERROR).getVisibility());
        // The filter is switched on while no ads are loaded; the retry below must apply it to the
        // rows that arrive.
        screen.findViewById(R.id.favoriteChkBox).performClick();

        MainActivityTest.online(true);
        // Tapping the error view retries the request, now online.
        msv.getView(MultiStateView.VIEW_STATE_ERROR).performClick();
        Robo.settle();
        assertEquals(Arrays.asList(screen.getString(R.string.new_ads), "-", screen.getString(R.string.favorite_ads),
                "-", "show old"), rows(screen));
    }

    @Test
    public void turnOffDialogShowsAfterAnInterstitialAndOffersSubscriptions() throws IOException {
        device("ads-dialog");
        // Gson's fromJson reads this single-quoted JSON with unquoted names because it parses
        // leniently.
        List<SubscriptionTypes> types = new Gson().fromJson("[{id:1,description:'Month',price:5},{id:2,description:'Year',price:40}]",
                new TypeToken<ArrayList<SubscriptionTypes>>() {
                }.getType());
        SessionManager.setSubscriptionTypes(new ArrayList<>(types));
        OrderModel order = addOrder();
        // The flag travels with the order in the intent and makes the screen show the turn-off
        // dialog on opening.
        order.setShowTurnOffDialog(true);
        AdsActivity screen = open(order);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAdsTurnOff && dialog.isShowing());
        assertEquals(20, rows(screen).size());
        dialog.findViewById(R.id.approveBtn).performClick();
        Robo.settle();
        AlertDialog subscriptions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(subscriptions != dialog && subscriptions.isShowing());
        // One list entry per subscription type stored above, so two.
        assertEquals(2, subscriptions.getListView().getCount());
    }

    @Test
    public void favouriteAdsScreenListsTheFavouritesOfEveryOrder() throws IOException {
        device("ads-favourites");
        OrderModel first = addOrder();
        OrderModel second = addOrder();
        AdsActivity screen = open(first);
        rowViews(screen).get(1).findViewById(R.id.favImg).performClick();
        String a = rows(screen).get(1);
        close(controllerOf(screen));
        screen = open(second);
        rowViews(screen).get(2).findViewById(R.id.favImg).performClick();
        String b = rows(screen).get(2);
        close(controllerOf(screen));

        ActivityController<FavoriteAdsActivity> favourites = Robolectric.buildActivity(FavoriteAdsActivity.class).setup();
        started.add(favourites);
        assertEquals(2, rows(favourites.get()).size());
        // Compared as sets because only which two ads are listed is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(rows(favourites.get())));
    }

    // ------------------------------------------------------------------ helpers

    private void device(String id) {
        app = RuntimeEnvironment.getApplication();
        // The device id separates the backend's data per test: orders and already given-out ads
        // belong to this id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private DataBaseHelper db() {
        // A new helper over the app's real ads database on each call, so reads see every write
        // made by the screen.
        return new DataBaseHelper(app);
    }

    /** Saves an order without filters (it matches every transport ad) and returns it as listed. */
    private static OrderModel addOrder() throws IOException {
        AddTransportRequest request = new AddTransportRequest();
        request.setType(OrderTypeEnum.ORDER_AUTO.getType());
        request.setData(new TransportUtilRequest());
        assertTrue(RetrofitInstance.getInstanceApi().addTransportOrder(request).execute().body().isSuccess());
        List<OrderModel> orders = orders();
        // The order just saved is taken as the last one the backend lists.
        return orders.get(orders.size() - 1);
    }

    private static List<OrderModel> orders() throws IOException {
        return RetrofitInstance.getInstanceApi().getAllOrders("en", Utils.getDeviceId()).execute().body().getOrders();
    }

    /** Opens the order as the main screen does and waits for the backend's answer. */
    private AdsActivity open(OrderModel order) {
        Intent intent = new Intent(app, AdsActivity.class)
                .putExtra(AdsActivity.TITLE, order.getTitleWithId())
                .putExtra(AdsActivity.MODEL, order);
        ActivityController<AdsActivity> screen = Robolectric.buildActivity(AdsActivity.class, intent).setup();
        started.add(screen);
        Robo.settle();
        return screen.get();
    }

    /**
     * Maps an activity back to its controller so the test can close it through the lifecycle.
     */
    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> screen : started) {
            if (screen.get() == activity) return screen;
        }
        throw new AssertionError("not started here");
    }

    /** Leaves the screen, so it no longer observes the shared order-detail results. */
    private static void close(ActivityController<?> screen) {
        // Pausing, stopping and destroying in that order mirrors leaving the screen.
        if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
    }

    /** Every row of the screen's list, made and bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rowViews(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position makes every row available whatever the screen height;
            // the views are never attached to the list, but their click listeners come from the
            // adapter's binding.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            views.add(holder.itemView);
        }
        return views;
    }

    /** The rows as text: a header's text, an ad's title, "show old", or "-" for the empty row. */
    private static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(screen)) {
            TextView title = row.findViewById(R.id.titleTxt);
            // Headers and ads both carry titleTxt; a row without it is the show-old row if it has
            // that button, otherwise the empty row.
            rows.add(title != null ? title.getText().toString()
                    : row.findViewById(R.id.showOldBtn) != null ? "show old" : "-");
        }
        return rows;
    }

    private static List<String> titles(List<AdvertisementModel> ads) {
        List<String> titles = new ArrayList<>();
        for (AdvertisementModel ad : ads) titles.add(ad.getTitle());
        return titles;
    }
}
