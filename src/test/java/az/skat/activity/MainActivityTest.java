/*
 * Tests the order list screen under Robolectric against the backend, with orders saved through the
 * app's own Retrofit API before the screen starts. The static helpers share state: start() records
 * every controller in started, and reset() destroys those controllers, restores connectivity and
 * clears the registration answer held by the SignInRepo singleton, which would otherwise carry
 * over into the next test. registered() pushes a registration answer into that repo to switch the
 * screen between the unpaid, paid and trial cases. Each test first sets its own device id, so
 * orders saved by one test do not show up in another test's list. The row and menu helpers read
 * bound views, so they need Robo.settle() after each action.
 */
package az.skat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import az.skat.R;
import az.skat.Robo;
import az.skat.data.model.request.property.AddPropertyRequest;
import az.skat.data.model.request.transport.AddTransportRequest;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.model.response.RegisterDeviceResponse;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.AdMobManager;
import az.skat.repository.SignInRepo;
import az.skat.view.DialogAdsTurnOff;
import az.skat.view.MultiStateView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list screen against the backend replacement: loading chain and list rows, empty and
 * offline views, pull-to-refresh, the toolbar label, opening an order for paid, unpaid and trial
 * users, and the order menu. Each test registers its own device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Gson reads this lenient form with unquoted keys; it has no "type:1", so addOrder() sends it
     * as a property order. Its ranges show up in the row as "50 000 - 200 000 AZN" and "40 - 120
     * m²", and in the edit form as 50000 and 120.
     */
    static final String PROPERTY = "{type:2,data:{adType:1,propertyTypes:[1],cities:[1],"
            + "priceRange:[50000,200000],areaRange:[40,120],roomsCountRange:[1,3]}}";
    /**
     * Contains "type:1", so addOrder() sends it to the transport endpoint.
     */
    static final String TRANSPORT = "{type:1,data:{yearRange:[1990,1991],priceRange:[1000,2000],"
            + "fuelTypes:[1],gearboxIds:[1]}}";

    /** Every started screen, destroyed after the test so no old screen observes the shared repos. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        Robo.backend();
    }

    @After
    public void after() {
        reset();
    }

    /** Closes the started screens, goes online and leaves an unpaid, unregistered device behind. */
    public static void reset() {
        // Each recorded screen is paused, stopped and destroyed, then the list is cleared so the
        // next test starts with none.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
        // Undoes the offline test's disconnected network.
        online(true);
        // No paid, trial or newer-version answer stays behind in the shared repo.
        SignInRepo.getInstance().getRegisterLiveData().setValue(Pair.create(new RegisterDeviceResponse(), ViewStateEnum.NONE));
        // Clears the register state as well as the LiveData value, so the next screen starts from
        // NONE.
        SignInRepo.getInstance().setRegisterState(ViewStateEnum.NONE);
    }

    /**
     * Distinct ids keep each test's saved orders apart, so every test sees only its own list.
     */
    public static void device(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    /** Saves an order for the current device through the app's API, as the order forms do. */
    static void addOrder(String json) throws Exception {
        Gson gson = new Gson();
        // Chooses the endpoint by whether the text contains "type:1"; the call is synchronous and
        // the test fails unless the response body reports success.
        boolean ok = json.contains("type:1")
                ? RetrofitInstance.getInstanceApi().addTransportOrder(gson.fromJson(json, AddTransportRequest.class)).execute().body().isSuccess()
                : RetrofitInstance.getInstanceApi().addPropertyOrder(gson.fromJson(json, AddPropertyRequest.class)).execute().body().isSuccess();
        assertTrue(ok);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume; the controller is recorded so
        // reset() destroys it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        Robo.settle();
        return controller.get();
    }

    static MainActivity startMain() {
        // Granted, so the notification permission request starts no screen of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return start(MainActivity.class, null);
    }

    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // One flag sets both the detailed and the coarse network state, so the two always agree on
        // a Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Hands the app a registration answer, as SignInRepo posts it after the register call. */
    static void registered(String json) {
        // Paired with SUCCESS as the repo's own answer would be; setValue runs on the test's main
        // thread, and settling lets observing screens react.
        SignInRepo.getInstance().getRegisterLiveData().setValue(
                Pair.create(new Gson().fromJson(json, RegisterDeviceResponse.class), ViewStateEnum.SUCCESS));
        Robo.settle();
    }

    static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // helper expects the row to be on screen and bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int state(MainActivity main) {
        MultiStateView msv = main.findViewById(R.id.msv);
        // Returns the first of the four states whose view is visible, or -1 if none is. In these
        // tests 0 is the loaded list, 1 the offline error view and 2 the empty list.
        for (int s = 0; s < 4; s++) if (msv.getView(s).getVisibility() == View.VISIBLE) return s;
        return -1;
    }

    static int badgeColour(View row) {
        // The badge colour is read from its GradientDrawable background.
        return ((GradientDrawable) row.findViewById(R.id.badgeView).getBackground()).getColor().getDefaultColor();
    }

    static void clickOrder(MainActivity main) {
        row(main, 0).findViewById(R.id.cardView).performClick();
    }

    static Intent next(Activity activity) {
        // Pops the next intent the activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks an entry of the order menu opened by a long press or the options button. */
    static void menu(View row, boolean longPress, int index, String expected) {
        // A long press on the card and the options button open the same menu; the flag chooses
        // which route is tested.
        if (longPress) row.findViewById(R.id.cardView).performLongClick();
        else row.findViewById(R.id.orderMenuOptions).performClick();
        Robo.settle();
        // Assumes the newest dialog is the MaterialDialog the press opened, and reads its entries
        // from its RecyclerView.
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        View item = items.findViewHolderForAdapterPosition(index).itemView;
        // The entry's label is checked before the click, so a change in menu order fails here
        // rather than triggering the wrong action.
        assertEquals(expected, Robo.texts(item).get(0));
        item.performClick();
        Robo.settle();
    }

    @Test
    public void loadsOrdersIntoTheListAndRefreshes() throws Exception {
        device("main-list");
        // Saved in this order, so row 0 is the property order and row 1 the transport order.
        addOrder(PROPERTY);
        addOrder(TRANSPORT);
        MainActivity main = startMain();

        assertEquals(0, state(main));
        View property = row(main, 0), transport = row(main, 1);
        assertEquals(R.drawable.house, shadowOf(((ImageView) property.findViewById(R.id.imgSite)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cars, shadowOf(((ImageView) transport.findViewById(R.id.imgSite)).getDrawable()).getCreatedFromResId());
        // The property order shows a count of 2, while the transport order shows an empty badge
        // drawn in grey.
        assertEquals("2", text(property, R.id.badgeView));
        assertEquals("", text(transport, R.id.badgeView));
        // The grey of an order without ads stays on its own badge.
        assertEquals(Color.parseColor("#CCCCCC"), badgeColour(transport));
        assertNotEquals(badgeColour(transport), badgeColour(property));
        assertEquals("Sale: New building", text(property, R.id.titleView));
        assertEquals("50 000 - 200 000 AZN", text(property, R.id.priceView));
        assertTrue(text(property, R.id.descrView).contains("40 - 120 m²"));
        // A new order is not muted, so its muted icon is hidden.
        assertEquals(View.GONE, property.findViewById(R.id.notificatonsOff).getVisibility());

        // The toolbar label of an unpaid device offers the subscription and opens the dialog.
        TextView label = main.findViewById(R.id.infoTxt);
        assertEquals(main.getString(R.string.subscribe), label.getText().toString());
        label.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAdsTurnOff);
        ShadowDialog.getLatestDialog().dismiss();

        // Pull-to-refresh loads the order added meanwhile.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRL);
        assertTrue(swipe.isEnabled());
        addOrder(PROPERTY);
        // Calls the refresh handler directly, as a swipe would, to load the third saved order.
        main.onRefresh();
        Robo.settle();
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The spinner must stop once the reload finishes.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void offlineShowsTheErrorViewWhoseTapRetries() {
        device("main-empty");
        // Offline before the start, so the first load fails into state 1.
        online(false);
        MainActivity main = startMain();
        assertEquals(1, state(main));

        // Going back online and tapping the error view retries; this device has no orders, so the
        // retry ends in the empty state 2.
        online(true);
        ((MultiStateView) main.findViewById(R.id.msv)).getView(MultiStateView.VIEW_STATE_ERROR).performClick();
        Robo.settle();
        assertEquals(2, state(main));
    }

    @Test
    public void paidUserOpensTheAdsScreen() throws Exception {
        device("main-paid");
        addOrder(PROPERTY);
        MainActivity main = startMain();
        // Sent after the start, so the label must update live; the expiry date is shown as
        // day.month.year, for example 2099-01-31 → 31.01.2099.
        registered("{success:true,paymentExpireDate:'2099-01-31T00:00:00',appVersion:'8.1.1'}");

        assertEquals("Paid till 31.01.2099", text(main.getWindow().getDecorView(), R.id.infoTxt));
        // Kept so the label can be read after its screen is destroyed.
        TextView label = main.findViewById(R.id.infoTxt);
        clickOrder(main);
        Intent intent = next(main);
        assertEquals(AdsActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen order travels to the ads screen as a parcelable under AdsActivity.MODEL.
        assertEquals("Sale: New building", ((OrderModel) intent.getParcelableExtra(AdsActivity.MODEL)).getTitle());

        // A closed screen no longer follows the registration answers.
        started.remove(started.size() - 1).pause().stop().destroy();
        registered("{success:true,isTrial:true,appVersion:'8.1.1'}");
        // The trial answer arrives after the destroy and leaves the old paid label unchanged.
        assertEquals("Paid till 31.01.2099", label.getText().toString());
    }

    @Test
    public void unpaidUserIsOfferedTheSubscriptions() throws Exception {
        device("main-unpaid");
        addOrder(PROPERTY);
        MainActivity main = startMain();

        clickOrder(main);
        // An unpaid user opens nothing; the subscription offer dialog appears instead.
        assertNull(next(main));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DialogAdsTurnOff);
        offer.findViewById(R.id.approveBtn).performClick();
        Robo.settle();

        ListView subscriptions = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("1 month (4.99 azn)", subscriptions.getAdapter().getItem(0).toString());
        // Picking position 1 in the list leads to subscriptionType 2 in the payment intent.
        subscriptions.performItemClick(null, 1, 1);
        Intent intent = next(main);
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("subscriptionType", 0));
    }

    /**
     * A trial user opens orders directly until every third open, when a loaded interstitial shows
     * first; an ad not loaded yet does not use up the turn.
     */
    @Test
    public void trialUserSeesAnInterstitialWhenOneIsDue() throws Exception {
        device("main-trial");
        addOrder(PROPERTY);
        MainActivity main = startMain();
        registered("{success:true,isTrial:true,appVersion:'8.1.1'}");

        // The first two opens go straight to the ads screen, one intent each.
        clickOrder(main);
        clickOrder(main);
        assertEquals(AdsActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(AdsActivity.class.getName(), next(main).getComponent().getClassName());
        // With no ad loaded, the third open also goes straight through, and the ad turn carries
        // over to the next open.
        AdMobManager.instance().setLoaded(false);
        clickOrder(main);
        assertEquals(AdsActivity.class.getName(), next(main).getComponent().getClassName());

        AdMobManager.instance().setLoaded(true);
        clickOrder(main);
        // With an ad loaded, nothing starts yet because the ad is shown first.
        assertNull(next(main));
        // Settling delivers the ad-closed event, after which the ads screen opens.
        Robo.settle();
        Intent intent = next(main);
        assertEquals(AdsActivity.class.getName(), intent.getComponent().getClassName());
        // An open that came through the ad asks the ads screen to show the turn-off dialog.
        assertTrue(((OrderModel) intent.getParcelableExtra(AdsActivity.MODEL)).isShowTurnOffDialog());
    }

    /**
     * The ad-closed event is one for the whole app: only the screen whose click showed the ad
     * opens the ads screen, and a stopped orders screen below shows just its list when started.
     */
    @Test
    public void interstitialOpensTheAdsScreenOnlyFromTheScreenThatShowedIt() throws Exception {
        device("main-two-screens");
        addOrder(PROPERTY);
        startMain();
        // The first recorded controller is the lower screen; the second start puts a second orders
        // screen on top of it.
        ActivityController<?> lower = started.get(0);
        MainActivity upper = startMain();
        registered("{success:true,isTrial:true,appVersion:'8.1.1'}");
        // Paused and stopped, as a screen covered by another would be.
        lower.pause().stop();

        for (int i = 0; i < 3; i++) clickOrder(upper);
        Robo.settle();
        // The first two opens go straight to the ads screen; the third shows the ad first.
        next(upper);
        next(upper);
        assertTrue(((OrderModel) next(upper).getParcelableExtra(AdsActivity.MODEL)).isShowTurnOffDialog());

        // Bringing the lower screen back must not make it open the ads screen for the ad the upper
        // screen showed.
        lower.restart().resume();
        Robo.settle();
        assertNull(next(lower.get()));
    }

    @Test
    public void orderMenuMutesEditsAndDeletes() throws Exception {
        device("main-menu");
        addOrder(PROPERTY);
        MainActivity main = startMain();

        // Entry 0 of the long-press menu mutes the order and shows the muted icon.
        menu(row(main, 0), true, 0, main.getString(R.string.order_turn_off_notifications));
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.notificatonsOff).getVisibility());
        // The icon is still there after a reload, so the mute was stored and not only drawn.
        main.onRefresh();
        Robo.settle();
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.notificatonsOff).getVisibility());
        // After muting, entry 0 reads "turn on" and undoes the mute.
        menu(row(main, 0), false, 0, main.getString(R.string.order_turn_on_notifications));
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.notificatonsOff).getVisibility());

        menu(row(main, 0), false, 1, main.getString(R.string.order_edit));
        Intent edit = next(main);
        assertEquals(PropertyOrderActivity.class.getName(), edit.getComponent().getClassName());
        // Started through the shared helper so that reset() also destroys the form.
        PropertyOrderActivity form = start(PropertyOrderActivity.class, edit);
        // The form is prefilled from the saved order: its price minimum and area maximum come from
        // PROPERTY.
        assertEquals("50000", text(form.getWindow().getDecorView(), R.id.priceMin));
        assertEquals("120", text(form.getWindow().getDecorView(), R.id.areaMax));

        menu(row(main, 0), false, 2, main.getString(R.string.order_delete));
        assertEquals(main.getString(R.string.order_deleted), ShadowToast.getTextOfLatestToast());
        // The row goes away at once, before any reload.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        main.onRefresh();
        Robo.settle();
        // A reload then finds no orders and shows the empty state.
        assertEquals(2, state(main));
    }
}
