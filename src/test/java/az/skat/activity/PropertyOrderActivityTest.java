/*
 * Robolectric tests that drive the property order form the way a user would, using the static
 * helpers of TransportOrderActivityTest. Each test launches the activity and waits until its
 * content shows. It then opens choice fields, taps their dialog items, types into fields and
 * presses save, which waits for the toast that ends each save. The result is checked twice: the
 * toast text and the form's views, and the orders that backendOrders reads back through the API
 * for the current device id. The backend starts once per class, and every test sets a new device
 * id first.
 */
package az.skat.activity;

import static az.skat.activity.TransportOrderActivityTest.backendOrders;
import static az.skat.activity.TransportOrderActivityTest.latestDialog;
import static az.skat.activity.TransportOrderActivityTest.loaded;
import static az.skat.activity.TransportOrderActivityTest.ok;
import static az.skat.activity.TransportOrderActivityTest.open;
import static az.skat.activity.TransportOrderActivityTest.save;
import static az.skat.activity.TransportOrderActivityTest.settle;
import static az.skat.activity.TransportOrderActivityTest.tapItem;
import static az.skat.activity.TransportOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import az.skat.R;
import az.skat.Robo;
import az.skat.data.model.request.property.AddPropertyRequest;
import az.skat.data.model.request.property.PropertyRequestUtil;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.remote.RetrofitInstance;
import az.skat.view.MySpinner;
import az.skat.view.MySpinnerMulti;
import az.skat.view.MySpinnerMultiPropertyType;

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job 7: the property form adding and updating an order on the backend replacement, and its
 * rules for the exclusive property types 4 and 5 and for the regions of city 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyOrderActivityTest {

    /**
     * Set by launch and read by view, type and choose, so launch must run before any of those
     * helpers.
     */
    private PropertyOrderActivity activity;

    /**
     * Runs once for the whole class, before any activity is built, so every test talks to the same
     * running backend.
     */
    @BeforeClass
    public static void startBackend() {
        Robo.backend();
    }

    @Before
    public void device() {
        // The nanoTime suffix gives each test its own ANDROID_ID, so a test's checks on
        // backendOrders, such as isEmpty after a rejected save, see only orders made under the id
        // set here.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "property-" + System.nanoTime());
    }

    private PropertyOrderActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume; the field is assigned
        // before settle so the loaded check can read it.
        activity = Robolectric.buildActivity(PropertyOrderActivity.class, intent).setup().get();
        // Waits until the MultiStateView shows its content, that is until the form's data has
        // arrived, or until the 20-second deadline in settle passes.
        settle(() -> loaded(activity));
        return activity;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Uses the window's decor view as the search root, so any view in the activity can be reached
     * by id; the text is set directly, with no key events.
     */
    private void type(int id, String text) {
        TransportOrderActivityTest.type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Opens the field and taps one item without pressing OK. The saved adType 2 after choosing
     * position 1 shows that the tap alone sets these single-choice fields.
     */
    private void choose(int field, int position) {
        tapItem(open(view(field)), position);
    }

    @Test
    public void newPropertyOrderIsValidatedAndAdded() throws Exception {
        launch(new Intent());
        // A new order starts with the three building types already selected, and the region field
        // is shown.
        assertEquals("[Property type, New building, Old building, House / villa]", text(view(R.id.propertyTypes)));
        assertEquals(View.VISIBLE, view(R.id.propertyRegions).getVisibility());
        // Nothing has been chosen yet, so the save is rejected with the not_filled toast.
        save(view(R.id.saveBtn));
        assertEquals(activity.getString(R.string.not_filled), ShadowToast.getTextOfLatestToast());

        // Positions map to stored values one higher here: ad type position 1 is saved as adType 2,
        // and author position 0 as authorType 1, as the asserts at the end check.
        choose(R.id.propertyAdTypes, 1);
        choose(R.id.propertyAuthorTypes, 0);
        AlertDialog types = open(view(R.id.propertyTypes));
        // Item 4 is Land. It replaces the three defaults, so the saved list is just 5; it hides
        // the room fields and switches the area label to its sot form.
        tapItem(types, 4);
        ok(latestDialog());
        assertTrue(text(view(R.id.propertyTypes)).contains("Land"));
        assertEquals(View.GONE, view(R.id.roomsMin).getVisibility());
        assertEquals(activity.getString(R.string.area_sot_min), ((MaterialEditText) view(R.id.areaMin)).getFloatingLabelText());
        AlertDialog cities = open(view(R.id.propertyCities));
        // Position 0 is city 1, which starts checked. The tap unchecks it, so cities 2 to 5 are
        // saved and the region field, which follows city 1, is hidden.
        tapItem(cities, 0);
        ok(cities);
        assertEquals(View.GONE, view(R.id.propertyRegions).getVisibility());

        type(R.id.priceMin, "10000");
        type(R.id.priceMax, "50000");
        // A minimum area of 12 against a maximum of 6 fails the range check; nothing is sent, as
        // the empty backend list below confirms.
        type(R.id.areaMin, "12");
        type(R.id.areaMax, "6");
        save(view(R.id.saveBtn));
        assertEquals(activity.getString(R.string.min_greater_error), ShadowToast.getTextOfLatestToast());
        assertTrue(backendOrders().isEmpty());

        // With the maximum raised to 20 the range is valid, so the order is added and the form
        // closes itself.
        type(R.id.areaMax, "20");
        save(view(R.id.saveBtn));
        assertEquals(activity.getString(R.string.added_order), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        OrderModel order = backendOrders().get(0);
        // A property order has type 2, the same value the edit test passes to setType when it adds
        // one directly.
        assertEquals(2, order.getType().getType());
        PropertyRequestUtil saved = order.getPropertyRequestData();
        assertEquals(2, saved.getAdType());
        assertEquals(1, saved.getAuthorType());
        assertEquals(Arrays.asList(5), saved.getPropertyTypes());
        assertEquals(Arrays.asList(2, 3, 4, 5), saved.getCities());
        assertEquals(Collections.emptyList(), saved.getRegions());
        // The room fields were hidden for Land and never typed, and they are saved as 0 and 0.
        assertEquals(Arrays.asList(0, 0), saved.getRoomsCountRange());
        assertEquals(Arrays.asList(12, 20), saved.getAreaRange());
    }

    @Test
    public void propertyTypesFourAndFiveAreExclusiveAndRegionsFollowCityOne() {
        // Starts from the default selection of the three building types.
        launch(new Intent());
        // A choice made in a cancelled dialog is dropped.
        AlertDialog types = open(view(R.id.propertyTypes));
        tapItem(types, 0);
        // Cancelling, instead of pressing OK, discards the tap on item 0.
        types.cancel();
        settle();
        // Pressing OK with no taps keeps the selection unchanged, which shows the cancelled tap
        // left no trace.
        ok(open(view(R.id.propertyTypes)));
        assertEquals("[Property type, New building, Old building, House / villa]", text(view(R.id.propertyTypes)));

        // Garage (4) replaces the defaults and hides rooms, but the area stays in square metres.
        tapItem(open(view(R.id.propertyTypes)), 3);
        // Item 3 is Garage, type 4, which like Land removes every other selected type.
        ok(latestDialog());
        assertEquals("[Property type, Garage]", text(view(R.id.propertyTypes)));
        assertEquals(View.GONE, view(R.id.roomsMax).getVisibility());
        // Unlike Land, Garage keeps the plain area label, so only type 5 switches the area to sot.
        assertEquals(activity.getString(R.string.area_max), ((MaterialEditText) view(R.id.areaMax)).getFloatingLabelText());
        // Any other type drops the garage again and brings the rooms back.
        tapItem(open(view(R.id.propertyTypes)), 0);
        ok(latestDialog());
        // Choosing New building removes Garage, so the list holds only the new choice and not the
        // old defaults.
        assertEquals("[Property type, New building]", text(view(R.id.propertyTypes)));
        assertEquals(View.VISIBLE, view(R.id.roomsMax).getVisibility());

        AlertDialog cities = open(view(R.id.propertyCities));
        // Unchecking city 1 hides the regions, and checking it again below shows them; the field's
        // visibility follows that one city.
        tapItem(cities, 0);
        ok(cities);
        assertEquals(View.GONE, view(R.id.propertyRegions).getVisibility());
        cities = open(view(R.id.propertyCities));
        tapItem(cities, 0);
        ok(cities);
        assertEquals(View.VISIBLE, view(R.id.propertyRegions).getVisibility());
    }

    @Test
    public void choiceFieldsCanBeBuiltInCode() {
        launch(new Intent());
        // Each custom choice view built from just a context, without layout attributes, shows no
        // text at all.
        for (View field : new View[]{new MySpinner(activity), new MySpinnerMulti(activity),
                new MySpinnerMultiPropertyType(activity)}) {
            assertEquals("[]", text(field));
        }
    }

    @Test
    public void editedPropertyOrderIsFilledInAndUpdated() throws Exception {
        // Gson accepts the unquoted names in this string and fills a filter with ad type 1, author
        // type 2, property type 2, city 1 and regions 2 and 3.
        PropertyRequestUtil filter = new Gson().fromJson("{adType:1,authorType:2,propertyTypes:[2],cities:[1],"
                + "regions:[2,3],priceRange:[80000,120000],areaRange:[50,90],roomsCountRange:[2,3]}",
                PropertyRequestUtil.class);
        AddPropertyRequest add = new AddPropertyRequest();
        add.setType(2);
        add.setData(filter);
        // The order is added straight through the API, without the form, so the form below can
        // only show it by filling itself from the model extra.
        assertTrue(RetrofitInstance.getInstanceApi().addPropertyOrder(add).execute().body().isSuccess());
        OrderModel order = backendOrders().get(0);

        // The "model" extra switches the form into edit mode: its title becomes the order title
        // and every field is filled from the stored filter.
        launch(new Intent().putExtra("model", order));
        assertEquals(order.getTitle(), activity.getTitle().toString());
        // Stored adType 1 shows as Sale and authorType 2 as Agency, the same one-higher mapping
        // the first test saves.
        assertEquals("[Ad type, Sale]", text(view(R.id.propertyAdTypes)));
        assertEquals("[Posted by, Agency]", text(view(R.id.propertyAuthorTypes)));
        assertEquals("[Property type, Old building]", text(view(R.id.propertyTypes)));
        // Regions 2 and 3 are shown because city 1 is among the stored cities.
        assertEquals("[Region, Nasimi, Sabail]", text(view(R.id.propertyRegions)));
        // The room maximum comes from the second value of the stored roomsCountRange, 2 to 3.
        assertEquals("3", ((TextView) view(R.id.roomsMax)).getText().toString());

        // Only the room maximum changes. The update keeps a single order, changes its room range
        // to 2 and 4, and leaves the regions and price range as they were loaded.
        type(R.id.roomsMax, "4");
        save(view(R.id.saveBtn));
        assertEquals(activity.getString(R.string.updated_order), ShadowToast.getTextOfLatestToast());
        List<OrderModel> orders = backendOrders();
        assertEquals(1, orders.size());
        PropertyRequestUtil saved = orders.get(0).getPropertyRequestData();
        assertEquals(Arrays.asList(2, 4), saved.getRoomsCountRange());
        assertEquals(Arrays.asList(2, 3), saved.getRegions());
        assertEquals(Arrays.asList(80000, 120000), saved.getPriceRange());
    }
}
