/*
 * Tests Utils on the checks behind the order forms, using requests and brand lists parsed from
 * JSON by Gson. Validation is read through the latest toast, which ShadowToast.reset clears
 * between checks. The brand test selects stored brands and models, reads the checked flags back
 * brand by brand and model by model, and checks when the selection counts as all.
 */
package az.skat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import az.skat.R;
import az.skat.data.model.request.property.PropertyRequestUtil;
import az.skat.data.model.request.transport.TransportRequestBrandsUtil;
import az.skat.data.model.request.transport.TransportUtilRequest;
import az.skat.data.model.resource.BrandsModel;
import az.skat.data.model.resource.ModelModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the order forms rest on: request validation and its one toast, and the brand and
 * model selection of the car picker.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * TypeToken carries the generic type, so lists of models parse into their element types.
     */
    private static <T> T json(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void validationNamesOneFaultAndLetsEqualBoundsAndPlotsWithoutRoomsPass() {
        // Price bounds are equal (100, 100) while the years are inverted (2020 above 2010), so
        // only the years fail.
        TransportUtilRequest car = json("{fuelTypes:[1],gearboxIds:[2],priceRange:[100,100],yearRange:[2020,2010]}",
                new TypeToken<TransportUtilRequest>() {});
        assertFalse(Utils.isValidTransportRequest(car));
        assertEquals(string(R.string.min_greater_error), toast());
        // Equal years, like equal prices, pass.
        car.setYearRange(new ArrayList<>(Arrays.asList(2010, 2010)));
        // Cleared so the null check below proves the passing call showed nothing.
        ShadowToast.reset();
        assertTrue(Utils.isValidTransportRequest(car));
        assertNull(toast());

        // Land (5) and garages (4) need no rooms; other types do, and a missing field is named
        // before an inverted range.
        PropertyRequestUtil plot = json("{adType:1,propertyTypes:[5],cities:[1],priceRange:[9,5],areaRange:[2,4],"
                + "roomsCountRange:[0,0]}", new TypeToken<PropertyRequestUtil>() {});
        // Land with prices 9 to 5 fails on the inverted price, not on rooms.
        assertFalse(Utils.isValidPropertyRequest(plot));
        assertEquals(string(R.string.min_greater_error), toast());
        plot.setPriceRange(new ArrayList<>(Arrays.asList(5, 9)));
        ShadowToast.reset();
        assertTrue(Utils.isValidPropertyRequest(plot));
        assertNull(toast());
        // Without a rooms range land is still valid.
        plot.setRoomsCountRange(null);
        assertTrue(Utils.isValidPropertyRequest(plot));
        plot.setPropertyTypes(new ArrayList<>(Arrays.asList(1)));
        plot.setPriceRange(new ArrayList<>(Arrays.asList(9, 5)));
        // A flat (type 1) has no rooms and an inverted price; the toast names the missing field.
        assertFalse(Utils.isValidPropertyRequest(plot));
        assertEquals(string(R.string.not_filled), toast());
    }

    @Test
    public void brandSelectionFollowsTheStoredBrandsAndModels() {
        // Brands A (models 11, 12), B (21, 22) and C (31); none is checked yet, and that already
        // counts as all.
        ArrayList<BrandsModel> brands = json("[{id:1,name:'A',models:[{id:11},{id:12}]},"
                + "{id:2,name:'B',models:[{id:21},{id:22}]},{id:3,name:'C',models:[{id:31}]}]",
                new TypeToken<ArrayList<BrandsModel>>() {});
        assertTrue(Utils.isAllItemsChecked(brands));
        // Stored selection: brand 2 with model 21, brand 3 with an empty model list.
        ArrayList<TransportRequestBrandsUtil> ids = json("[{id:2,models:[21]},{id:3,models:[]}]",
                new TypeToken<ArrayList<TransportRequestBrandsUtil>>() {});

        Utils.brandsSelectIds(brands, ids);
        // Each row is the brand's flag then its models': A none, B with 21 only, C with 31, since
        // an empty model list selects every model.
        boolean[][] checked = {{false, false, false}, {true, true, false}, {true, true}};
        for (int b = 0; b < brands.size(); b++) {
            assertEquals(checked[b][0], brands.get(b).isChecked());
            ArrayList<ModelModel> models = brands.get(b).getModels();
            for (int m = 0; m < models.size(); m++) assertEquals(checked[b][m + 1], models.get(m).isChecked());
        }
        // Names of the stored brands, joined with ", ".
        assertEquals("B, C", Utils.listBrandToString(Utils.brandsContains(brands, ids)));
        assertFalse(Utils.isAllItemsChecked(brands));

        // No stored brands means every brand; all of them count as "all" only with every model.
        Utils.brandsSelectIds(brands, new ArrayList<>());
        for (BrandsModel brand : brands) {
            assertTrue(brand.isChecked());
            // Every model but 22 is checked, so brand B is incomplete.
            for (ModelModel model : brand.getModels()) model.setChecked(model.getId() != 22);
            brand.checkAllModelChecked();
        }
        assertFalse(Utils.isAllItemsChecked(brands));
        // Checking model 22 completes B, and with every model checked the brands count as all.
        brands.get(1).getModels().get(1).setChecked(true);
        brands.get(1).checkAllModelChecked();
        assertTrue(Utils.isAllItemsChecked(brands));
    }
}
