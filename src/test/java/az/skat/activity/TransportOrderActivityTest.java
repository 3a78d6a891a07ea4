/*
 * Robolectric tests of the new-order sheet and of the transport form adding and updating an order.
 * The class also provides static helpers that PropertyOrderActivityTest imports. settle runs the
 * main looper until a condition holds, save waits for the toast a save ends with, open, tapItem
 * and ok drive a field's AlertDialog in that order, text reads a field's texts, and backendOrders
 * lists the current device's orders through the API. Each test gets a new device id, and the
 * backend starts once per class.
 */
package az.skat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.Robo;
import az.skat.data.model.request.transport.AddTransportRequest;
import az.skat.data.model.request.transport.TransportUtilRequest;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.remote.RetrofitInstance;
import az.skat.fragment.BottomSheetDialogMain;
import az.skat.utils.Utils;
import az.skat.view.MultiStateView;
import az.skat.view.RangeBar;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs 5 and 6: the new-order sheet, and the transport form adding and updating an order on the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportOrderActivityTest {

    /**
     * Starts the backend once for all tests here.
     */
    @BeforeClass
    public static void startBackend() {
        Robo.backend();
    }

    @Before
    public void device() {
        // A fresh ANDROID_ID per test keeps each test's backendOrders list separate from orders
        // left by other tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "transport-" + System.nanoTime());
    }

    /** Runs the main looper until done (the backend has answered), then frames and animations. */
    static void settle(BooleanSupplier done) {
        // The do-while runs Robo.settle at least once even when done is already true, as in
        // settle(). It keeps going until done holds or 20 wall-clock seconds pass. It then
        // advances the main looper's clock by 2 seconds so delayed posts such as frames and
        // animations run. A condition that never holds costs 20 seconds and leaves the assertion
        // that follows to fail.
        long end = System.currentTimeMillis() + 20000;
        do Robo.settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void settle() {
        // Settles once with no condition to wait for.
        settle(() -> true);
    }

    /** Every save ends with one toast: a validation message or the backend's answer. */
    static void save(View saveButton) {
        // The count is taken before the click, so only a toast shown after it ends the wait, and
        // getTextOfLatestToast then belongs to this save.
        int toasts = ShadowToast.shownToastCount();
        saveButton.performClick();
        settle(() -> ShadowToast.shownToastCount() > toasts);
    }

    static boolean loaded(Activity activity) {
        // The form counts as loaded once its MultiStateView, with id msv, shows content rather
        // than another state.
        return ((MultiStateView) activity.findViewById(R.id.msv)).isShowingContent();
    }

    static List<OrderModel> backendOrders() throws Exception {
        // A synchronous call for this device's orders, in English, through the same API the app
        // uses.
        return RetrofitInstance.getInstanceApi().getAllOrders("en", Utils.getDeviceId()).execute().body().getOrders();
    }

    static AlertDialog latestDialog() {
        // The cast assumes the last dialog shown is an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the field as a user does: its inner view opens the field's dialog. */
    static AlertDialog open(View field) {
        ((ViewGroup) field).getChildAt(0).performClick();
        // Settles so the dialog the click opens is shown before it is fetched as the latest
        // dialog.
        settle();
        return latestDialog();
    }

    static void tapItem(AlertDialog dialog, int position) {
        // Passing the position as the id and no view runs the list's click listener as a real tap
        // would; the settle lets the dialog update.
        dialog.getListView().performItemClick(null, position, position);
        settle();
    }

    static void ok(AlertDialog dialog) {
        // The OK button applies the dialog's choice to the field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static String text(View field) {
        // Robo.texts collects the field's texts, and the list prints as "[label, choice, ...]",
        // the form the asserts compare against.
        return Robo.texts(field).toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The recycler row whose title is the text. */
    static View row(RecyclerView list, String title) {
        // Looks only at the rows the recycler currently has attached; a row scrolled out of view
        // is not found, and the search then fails with an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.titleTxt)).getText().toString())) return child;
        }
        throw new AssertionError("No row " + title);
    }

    @Test
    public void newOrderButtonsOpenTheSheetAndItsForms() {
        // Waits until the new-order button is shown, because the main screen sets up its views
        // after setup returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> main.findViewById(R.id.newOrderBtn).isShown());
        // Each pair is a button that opens the sheet and the sheet option that then picks the form
        // at the same index in forms.
        int[][] clicks = {{R.id.addBtn, R.id.transportView}, {R.id.newOrderBtn, R.id.propertyView}};
        Class<?>[] forms = {TransportOrderActivity.class, PropertyOrderActivity.class};
        for (int i = 0; i < 2; i++) {
            main.findViewById(clicks[i][0]).performClick();
            settle();
            DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(BottomSheetDialogMain.class.getName());
            // The sheet is looked up by the tag of its class name.
            assertTrue(sheet.getDialog().isShowing());
            sheet.getDialog().findViewById(clicks[i][1]).performClick();
            settle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(forms[i].getName(), started.getComponent().getClassName());
            // Picking a form also dismisses the sheet, so the second pass opens it anew.
            assertNull(main.getSupportFragmentManager().findFragmentByTag(BottomSheetDialogMain.class.getName()));
        }
    }

    @Test
    public void newTransportOrderIsPickedValidatedAndAdded() throws Exception {
        // Built with no extras, so it opens as a new order.
        TransportOrderActivity activity = Robolectric.buildActivity(TransportOrderActivity.class).setup().get();
        settle(() -> loaded(activity));
        View form = activity.getFormFragment().getView();
        // An untouched form fails validation with the not_filled toast.
        save(form.findViewById(R.id.saveBtn));
        assertEquals(activity.getString(R.string.not_filled), ShadowToast.getTextOfLatestToast());

        // Car picker: the check-all switch clears every brand, one brand is checked again with
        // all its models, then one of its models is unchecked in its expanded list.
        form.findViewById(R.id.brands).performClick();
        // The brand field opens the car picker inside the same activity, along with its toolbar
        // done action.
        settle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        // The done action is visible while the picker is open.
        assertTrue(menu.findItem(R.id.action_done).isVisible());
        CompoundButton all = activity.findViewById(R.id.allCarSc);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertTrue(all.isChecked());
        // All brands start checked, and clicking the switch unchecks every one of them.
        all.performClick();
        settle();
        RecyclerView brands = activity.getCarsFragment().getView().findViewById(R.id.recyclerView);
        // The box is looked up once and read again later, after the row has been expanded and a
        // model unchecked.
        CompoundButton avtomax = row(brands, "Avtomax").findViewById(R.id.checkBox);
        assertFalse(avtomax.isChecked());
        avtomax.performClick();
        // Clicking the row itself, rather than its box, expands the brand's model list inside the
        // row.
        row(brands, "Avtomax").performClick();
        settle();
        RecyclerView models = row(brands, "Avtomax").findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, models.getVisibility());
        // Unchecking one model leaves the brand checked, and the saved brand keeps the models 11
        // and 12.
        row(models, "X7").performClick();
        settle();
        assertTrue(avtomax.isChecked());
        // Counted before done, so the check below can show that closing the picker keeps the
        // unchecked brands in its list.
        int brandCount = brands.getAdapter().getItemCount();
        // Done closes the picker, hides the check-all switch and writes the checked brand into the
        // brand field.
        menu.performIdentifierAction(R.id.action_done, 0);
        settle();
        assertEquals(View.GONE, all.getVisibility());
        assertTrue(text(form.findViewById(R.id.brands)).contains("Avtomax"));
        assertEquals("the picker keeps the unchecked brands", brandCount, brands.getAdapter().getItemCount());

        AlertDialog years = open(form.findViewById(R.id.year));
        ((NumberPicker) years.findViewById(R.id.year_from)).setValue(2010);
        ((NumberPicker) years.findViewById(R.id.year_to)).setValue(2020);
        // The from and to values are set on the pickers directly, and OK writes "from - to" into
        // the year field.
        ok(years);
        assertTrue(text(form.findViewById(R.id.year)).contains("2010 - 2020"));

        // A choice made in a cancelled dialog is dropped.
        AlertDialog fuel = open(form.findViewById(R.id.fuelType));
        // The tap is made and then cancelled, so the reopened dialog starts from the previous
        // selection.
        tapItem(fuel, 0);
        fuel.cancel();
        settle();
        // Pressing OK with no change leaves the fuel field showing its label and "any".
        ok(open(form.findViewById(R.id.fuelType)));
        assertEquals("[" + activity.getString(R.string.transport_form_fuel) + ", " + activity.getString(R.string.any) + "]",
                text(form.findViewById(R.id.fuelType)));

        fuel = open(form.findViewById(R.id.fuelType));
        // Item 1 starts checked, so this tap unchecks it; Diesel disappears from the text, and
        // fuel type 2 is missing from the saved list.
        tapItem(fuel, 1);
        ok(fuel);
        assertFalse(text(form.findViewById(R.id.fuelType)).contains("Diesel"));

        // The left pin is dragged to 3.0 litres.
        RangeBar range = form.findViewById(R.id.capacityRange);
        // The x is 24dp of padding plus 0.3 of the track between the two 24dp insets. With a width
        // of 1000px and a density of 1 it is 24 + 952 × 0.3 = 309.6px.
        float density = range.getResources().getDisplayMetrics().density;
        float x = 24 * density + (range.getWidth() - 48 * density) * 0.3f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP are sent at the same point and time, so the left pin jumps to that spot.
            // The right pin stays at its initial value, saved as 10.0.
            long now = SystemClock.uptimeMillis();
            range.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, range.getHeight() / 2f, 0));
        }
        assertEquals("3.0", range.getLeftPinValue());

        ((CompoundButton) form.findViewById(R.id.whiteCb)).setChecked(true);
        // A minimum of 20000 above a maximum of 10000 fails the range check before anything is
        // sent.
        type(form, R.id.priceMin, "20000");
        type(form, R.id.priceMax, "10000");
        save(form.findViewById(R.id.saveBtn));
        assertEquals(activity.getString(R.string.min_greater_error), ShadowToast.getTextOfLatestToast());
        assertTrue(backendOrders().isEmpty());

        // A maximum of 30000 makes the range valid, so the order is added and the form finishes.
        type(form, R.id.priceMax, "30000");
        save(form.findViewById(R.id.saveBtn));
        assertEquals(activity.getString(R.string.added_order), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        TransportUtilRequest saved = backendOrders().get(0).getTransportRequestData();
        assertEquals(1, saved.getBrandList().get(0).getId());
        assertEquals(Arrays.asList(11, 12), saved.getBrandList().get(0).getModels());
        assertEquals(Arrays.asList(2010, 2020), saved.getYearRange());
        assertEquals(Arrays.asList(20000, 30000), saved.getPriceRange());
        assertFalse(saved.getFuelTypes().contains(2));
        // The gearbox field was never touched and is saved with all four ids.
        assertEquals(4, saved.getGearboxIds().size());
        assertEquals(Arrays.asList(3.0f, 10.0f), saved.getEngineCapacityRange());
        // The white checkbox checked earlier is saved as color 1.
        assertEquals(Arrays.asList(1), saved.getColors());
    }

    @Test
    public void editedTransportOrderIsFilledInAndUpdated() throws Exception {
        // The quoted capacity values are read by Gson into the filter's number range. The saved
        // brand 2 with model 21 is the one the form must show by name.
        TransportUtilRequest filter = new Gson().fromJson("{brandList:[{id:2,models:[21]}],yearRange:[2005,2015],"
                + "priceRange:[5000,9000],fuelTypes:[1],gearboxIds:[2],colors:[2],engineCapacityRange:['1.6','3.0']}",
                TransportUtilRequest.class);
        AddTransportRequest add = new AddTransportRequest();
        add.setType(1);
        add.setData(filter);
        // The order is added through the API, so the form can only show it by filling itself from
        // the model extra.
        assertTrue(RetrofitInstance.getInstanceApi().addTransportOrder(add).execute().body().isSuccess());
        OrderModel order = backendOrders().get(0);

        // With the "model" extra the form opens in edit mode, and its title is taken from the
        // order.
        TransportOrderActivity activity = Robolectric.buildActivity(TransportOrderActivity.class,
                new Intent().putExtra("model", order)).setup().get();
        settle(() -> loaded(activity));
        assertEquals(order.getTitle(), activity.getTitle().toString());
        View form = activity.getFormFragment().getView();
        assertTrue(text(form.findViewById(R.id.brands)).contains("Karvan"));
        assertTrue(text(form.findViewById(R.id.year)).contains("2005 - 2015"));
        assertEquals("9000", ((TextView) form.findViewById(R.id.priceMax)).getText().toString());
        assertTrue(((CompoundButton) form.findViewById(R.id.blackCb)).isChecked());
        RangeBar range = form.findViewById(R.id.capacityRange);
        // The pins are placed from the stored capacity range, 1.6 to 3.0.
        assertEquals("1.6", range.getLeftPinValue());
        assertEquals("3.0", range.getRightPinValue());

        // Only the price maximum changes. The update keeps one order and leaves the models, fuel,
        // gearbox and colors as loaded.
        type(form, R.id.priceMax, "12000");
        save(form.findViewById(R.id.saveBtn));
        assertEquals(activity.getString(R.string.updated_order), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<OrderModel> orders = backendOrders();
        assertEquals(1, orders.size());
        TransportUtilRequest saved = orders.get(0).getTransportRequestData();
        assertEquals(Arrays.asList(5000, 12000), saved.getPriceRange());
        assertEquals(Arrays.asList(21), saved.getBrandList().get(0).getModels());
        assertEquals(Arrays.asList(1), saved.getFuelTypes());
        assertEquals(Arrays.asList(2), saved.getGearboxIds());
        assertEquals(Arrays.asList(2), saved.getColors());
    }
}
