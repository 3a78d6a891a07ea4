/*
 * Tests DataBaseHelper on the test application's database: pruning an order's ads, favourites, and
 * opening a database left at version 4. Rows are built by ad, which varies only the ad id, order
 * id and favourite flag, and checked through ids, which reduces a list to its ad ids in list
 * order.
 */
package az.skat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import az.skat.data.model.resource.AdvertisementModel;
import az.skat.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the ads database that the ads screens rest on: pruning an order's ads to the ads
 * limit, and favourites kept per order but listed across orders.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    private final DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void pruneKeepsTheNewestUpToTheLimitPlusFavourites() {
        // Sets the ads limit that deleteOldAdsForOrder keeps per order, here two.
        SessionManager.setAdsLimitFree(2);
        // Order 7 gets ads 1 to 5, with only ad 1 a favourite.
        for (int id = 1; id <= 5; id++) db.insertNewAd(ad(id, 7, id == 1));
        for (int id = 1; id <= 3; id++) db.insertNewAd(ad(id, 8, false));
        // An order with no ads gives 0 as its last ad id.
        assertEquals(0, db.getLastAdIdOfOrder(9));

        db.deleteOldAdsForOrder(7);

        // Worked: of ads 1 to 5 with limit 2, the newest two (5, 4) stay, 3 and 2 go, and 1 stays
        // as a favourite; lists come newest first.
        assertEquals(Arrays.asList(5, 4, 1), ids(db.getListByOrderId(7)));
        assertEquals("other orders keep their ads", Arrays.asList(3, 2, 1), ids(db.getListByOrderId(8)));
        assertEquals(5, db.getLastAdIdOfOrder(7));
        // The favourite kept below the limit is the lowest remaining id.
        assertEquals(1, db.getMinimumAdIdOfOrder(7));
    }

    @Test
    public void favouritesArePerOrderAndListedAcrossOrders() {
        db.insertNewAd(ad(1, 7, false));
        db.insertNewAd(ad(1, 8, false));
        db.insertNewAd(ad(2, 8, false));

        // The same ad id 1 exists under orders 7 and 8; only order 7's row is marked.
        db.setAdFavorite(ad(1, 7, false), 1);
        db.setAdFavorite(ad(2, 8, false), 1);
        assertTrue(db.getListByOrderId(7).get(0).isFavorite());
        // Order 8 lists ad 2 then ad 1, so index 1 is its ad 1.
        assertFalse("the same ad under another order stays as it was", db.getListByOrderId(8).get(1).isFavorite());
        List<AdvertisementModel> all = db.getFavorites();
        // Ad 2 of order 8 comes before ad 1 of order 7.
        assertEquals(Arrays.asList(2, 1), ids(all));
        assertEquals(Arrays.asList(8, 7), Arrays.asList(all.get(0).getOrderId(), all.get(1).getOrderId()));

        // A flag of 0 unmarks the favourite.
        db.setAdFavorite(ad(2, 8, false), 0);
        assertEquals(Arrays.asList(1), ids(db.getFavorites()));
    }

    @Test
    public void aDatabaseFromBeforeVersionFiveGetsTheOldPriceColumn() {
        // The file is made by name with the table as it stood before the old-price column, so the
        // helper finds an existing database.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(DataBaseHelper.DATABASE_NAME, 0, null);
        old.execSQL("CREATE TABLE ads(id INTEGER PRIMARY KEY, ad_id INTEGER, order_id INTEGER, order_type TEXT, "
                + "title TEXT, price TEXT, descr TEXT, date TEXT, site_id INTEGER DEFAULT 0, link TEXT, image_link TEXT, "
                + "is_viewed INTEGER DEFAULT 0, is_deleted INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0)");
        // Version 4 below the helper's version makes SQLiteOpenHelper upgrade instead of create.
        old.setVersion(4);
        old.close();

        AdvertisementModel ad = ad(1, 7, false);
        ad.setOldPrice("9 000 AZN");
        db.insertNewAd(ad);
        // Reading the old price back shows the upgrade added its column.
        assertEquals("9 000 AZN", db.getListByOrderId(7).get(0).getOldPrice());
    }

    private static AdvertisementModel ad(int adId, int orderId, boolean favourite) {
        AdvertisementModel ad = new AdvertisementModel();
        ad.setAdId(adId);
        ad.setOrderId(orderId);
        ad.setOrderType(1);
        ad.setTitle("Ad " + adId);
        ad.setFavorite(favourite);
        return ad;
    }

    private static List<Integer> ids(List<AdvertisementModel> ads) {
        List<Integer> ids = new ArrayList<>();
        for (AdvertisementModel ad : ads) ids.add(ad.getAdId());
        return ids;
    }
}
