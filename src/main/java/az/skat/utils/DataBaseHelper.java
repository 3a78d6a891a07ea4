/*
 * Stores advertisements in a local SQLite table, keyed by an ad id and the order id it was stored
 * under, and reads them back as AdvertisementModel lists or as a raw Cursor. Each insert, each
 * flag update (viewed, favorite, hidden) and each delete opens the writable database and closes it
 * before returning. Reads go through getReadableDatabase. The hidden flag is filtered only in
 * selectAds, so trimming, the id bounds and getFavorites all see hidden rows. deleteOldAdsForOrder
 * trims an order to the session's ad limit while sparing favorites, and getLastAdIdOfOrder and
 * getMinimumAdIdOfOrder report the range of ad ids already stored.
 */
package az.skat.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import az.skat.data.model.resource.AdvertisementModel;
import az.skat.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One SQLiteOpenHelper owns the single ads table, creating it fresh at the current version or
 * upgrading older files in place.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_ID = "id";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_AD_ID = "ad_id";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_ORDER_ID = "order_id";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_ORDER_TYPE = "order_type";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_TITLE = "title";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_PRICE = "price";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_OLD_PRICE = "old_price";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_DESCR = "descr";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_IMAGE_LINK = "image_link";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_DATE = "date";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_SITE_ID = "site_id";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_LINK = "link";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_IS_VIEWED = "is_viewed";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_IS_DELETED = "is_deleted";
    @SuppressWarnings("WeakerAccess")
    public static final String COLUMN_IS_FAVORITE = "is_favorite";

    @SuppressWarnings("WeakerAccess")
    public static final String DATABASE_NAME = "ADS";
    public static final String TABLE_NAME = "ads";
    /**
     * Raising this runs onUpgrade, which adds the old_price column of version 6. Any new schema
     * change needs its own branch there.
     */
    private static final int DATABASE_VERSION = 6;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY, SQLite fills it with the row id on insert, and
        // getFavorites orders by it. The three flag columns default to 0, so a new row starts
        // unviewed, visible and non-favorite unless the insert sets the flag.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" +
                COLUMN_ID + " INTEGER PRIMARY KEY," +
                COLUMN_AD_ID + " INTEGER," +
                COLUMN_ORDER_ID + " INTEGER," +
                COLUMN_ORDER_TYPE + " TEXT," +
                COLUMN_TITLE + " TEXT," +
                COLUMN_PRICE + " TEXT," +
                COLUMN_OLD_PRICE + " TEXT," +
                COLUMN_DESCR + " TEXT," +
                COLUMN_DATE + " TEXT," +
                COLUMN_SITE_ID + " INTEGER DEFAULT 0," +
                COLUMN_LINK + " TEXT," +
                COLUMN_IMAGE_LINK + " TEXT," +
                COLUMN_IS_VIEWED + " INTEGER DEFAULT 0," +
                COLUMN_IS_DELETED + " INTEGER DEFAULT 0," +
                COLUMN_IS_FAVORITE + " INTEGER DEFAULT 0" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database from before version 6 gets the old_price column here.
        if (oldVersion <= 5) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_OLD_PRICE + " TEXT");
        }
    }

    /**
     * Writes one ad and stores its favorite flag as 1 or 0, while is_viewed and is_deleted take
     * their defaults. There is no lookup for an existing row with the same ad and order id, so
     * inserting the same model twice stores two rows.
     */
    public boolean insertNewAd(AdvertisementModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_AD_ID, model.getAdId());
        values.put(COLUMN_ORDER_ID, model.getOrderId());
        values.put(COLUMN_ORDER_TYPE, model.getOrderType().getType());
        values.put(COLUMN_TITLE, model.getTitle());
        values.put(COLUMN_PRICE, model.getPrice());
        values.put(COLUMN_OLD_PRICE, model.getOldPrice());
        values.put(COLUMN_DESCR, model.getDescription());
        values.put(COLUMN_DATE, model.getAdDate());
        values.put(COLUMN_SITE_ID, model.getSiteId());
        values.put(COLUMN_LINK, model.getLink());
        values.put(COLUMN_IMAGE_LINK, model.getImgLink());
        values.put(COLUMN_IS_FAVORITE, model.isFavorite() ? 1 : 0);

        db.insert(TABLE_NAME, null, values);

        db.close(); // Closing database connection
        return true;
    }

    /**
     * Bulk form of insertNewAd that uses one open connection for the whole list. Unlike the single
     * insert it leaves is_favorite out, so every row added here starts with the column default 0.
     * An empty list opens and closes the database without writing anything.
     */
    public boolean insertNewAd(List<AdvertisementModel> list) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (AdvertisementModel model : list) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_AD_ID, model.getAdId());
            values.put(COLUMN_ORDER_ID, model.getOrderId());
            values.put(COLUMN_ORDER_TYPE, model.getOrderType().getType());
            values.put(COLUMN_TITLE, model.getTitle());
            values.put(COLUMN_PRICE, model.getPrice());
            values.put(COLUMN_OLD_PRICE, model.getOldPrice());
            values.put(COLUMN_DESCR, model.getDescription());
            values.put(COLUMN_DATE, model.getAdDate());
            values.put(COLUMN_SITE_ID, model.getSiteId());
            values.put(COLUMN_LINK, model.getLink());
            values.put(COLUMN_IMAGE_LINK, model.getImgLink());
            db.insert(TABLE_NAME, null, values);
        }
        db.close();
        return true;
    }

    /**
     * Sets the viewed flag only on rows matching both ad id and order id, so the same ad stored
     * under another order keeps its own flag. If nothing matches, nothing changes.
     */
    public boolean setAdViewed(AdvertisementModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_VIEWED, 1);

        db.update(TABLE_NAME, values, COLUMN_AD_ID + " = ? AND " + COLUMN_ORDER_ID + " = ?", new String[]{Integer.toString(model.getAdId()), Integer.toString(model.getOrderId())});

        db.close();
        return true;
    }

    /**
     * isFavorite is written exactly as given. getFavorites and getListByOrderId treat only 1 as
     * favorite, while deleteOldAdsForOrder spares any value other than 0.
     */
    public boolean setAdFavorite(AdvertisementModel model, int isFavorite) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_FAVORITE, isFavorite);

        db.update(TABLE_NAME, values, COLUMN_AD_ID + " = ? AND " + COLUMN_ORDER_ID + " = ?", new String[]{Integer.toString(model.getAdId()), Integer.toString(model.getOrderId())});

        db.close();
        return true;
    }

    /**
     * A soft hide that sets is_deleted for the ad and order pair, which selectAds then filters
     * out. The row itself stays, so it still counts in the id bounds and in the trim's limit, and
     * getFavorites still returns it if it is a favorite.
     */
    public boolean hideAdForOrderId(AdvertisementModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_DELETED, 1);

        db.update(TABLE_NAME, values, COLUMN_AD_ID + " = ? AND " + COLUMN_ORDER_ID + " = ?", new String[]{Integer.toString(model.getAdId()), Integer.toString(model.getOrderId())});

        db.close();
        return true;
    }

    /**
     * Matches on ad id alone, so the ad is removed from every order it was stored under, whether
     * or not it is a favorite.
     */
    public boolean deleteAd(AdvertisementModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_NAME, COLUMN_AD_ID + " = ?", new String[]{ Integer.toString(model.getAdId()) });

        db.close();
        return true;
    }

    public boolean deleteOldAdsForOrder(Integer orderId) {
        int maximumAdCount = SessionManager.getAdsLimit();
        SQLiteDatabase db = this.getWritableDatabase();

        // Keeps only the newest ads of the order (up to the limit) plus favorites
        String request = "DELETE FROM %s " +
                "WHERE is_favorite = 0 AND " +
                "order_id = %s AND " +
                "id NOT IN (SELECT id FROM %s WHERE order_id = %s ORDER BY ad_id DESC LIMIT %s);";

        // Example: with a limit of 50 and 60 rows for order 7, the subquery keeps the 50 highest
        // ad ids. Of the other 10, the favorites stay and the rest are deleted. Favorites and
        // hidden rows inside the top 50 still take up places within it.
        String completeRequest = String.format(request, TABLE_NAME, orderId, TABLE_NAME, orderId, maximumAdCount);
        db.execSQL(completeRequest);

        db.close();
        return true;
    }

    /**
     * Returns an open Cursor over the order's visible rows, highest ad id first, narrowed to
     * favorites when the flag is set. The caller owns the cursor and closes it, as
     * getListByOrderId does.
     */
    public Cursor selectAds(int orderId, boolean favorites) {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_ORDER_ID + " = " + orderId + " AND " + COLUMN_IS_DELETED + " = 0";
        if (favorites) {
            request += " AND " + COLUMN_IS_FAVORITE + " = 1 ";
        }
        request += " ORDER BY " + COLUMN_AD_ID + " DESC";

        return db.rawQuery(request, null);
    }

    /**
     * Largest stored ad id for the order, with hidden rows included.
     */
    public int getLastAdIdOfOrder(int orderId) {
        String selectQuery = "SELECT max(" + COLUMN_AD_ID + ") FROM " + TABLE_NAME + " WHERE " + COLUMN_ORDER_ID + " = " + orderId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int maximumAdId = 0;
        // An aggregate without GROUP BY yields one row even when the order has no ads, so this
        // check passes and the value is read from that row.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            maximumAdId = cursor.getInt(0);
        }
        cursor.close();
        return maximumAdId;
    }

    /**
     * Counterpart of getLastAdIdOfOrder that returns the smallest ad id, with the same single-row
     * handling.
     */
    public int getMinimumAdIdOfOrder(int orderId) {
        String selectQuery = "SELECT min(" + COLUMN_AD_ID + ") FROM " + TABLE_NAME + " WHERE " + COLUMN_ORDER_ID + " = " + orderId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int minimumAdId = 0;
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            minimumAdId = cursor.getInt(0);
        }
        cursor.close();

        return minimumAdId;
    }

    /**
     * Looks up the row id column of whichever table is passed in, not the ad id. Any count above
     * zero means the row is present.
     */
    public boolean contains(int id, String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM " + tableName + " WHERE " + COLUMN_ID + " = " + id;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }

        cursor.close();
        return true;
    }

    /**
     * Converts the order's visible rows from selectAds into models, highest ad id first. is_viewed
     * is not read, and orderId comes from the argument because the query already filtered on it.
     */
    public ArrayList<AdvertisementModel> getListByOrderId(int orderId) {
        ArrayList<AdvertisementModel> advertisementList = new ArrayList<>();

        Cursor cursor = selectAds(orderId, false);

        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Runs once per row, moving the cursor forward after each model so that pass i reads
            // row i.
            for (int i = 0; i <= cursor.getCount() - 1; i++) {
                AdvertisementModel model = new AdvertisementModel();
                model.setAdId(cursor.getInt(cursor.getColumnIndex(COLUMN_AD_ID)));
                model.setOrderType(cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_TYPE)));
                model.setAdDate(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
                model.setSiteId(cursor.getInt(cursor.getColumnIndex(COLUMN_SITE_ID)));
                model.setLink(cursor.getString(cursor.getColumnIndex(COLUMN_LINK)));
                model.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                model.setDescription(cursor.getString(cursor.getColumnIndex(COLUMN_DESCR)));
                model.setPrice(cursor.getString(cursor.getColumnIndex(COLUMN_PRICE)));
                model.setOldPrice(cursor.getString(cursor.getColumnIndex(COLUMN_OLD_PRICE)));
                model.setFavorite(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_FAVORITE)) == 1);
                model.setImgLink(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_LINK)));
                model.setOrderId(orderId);

                advertisementList.add(model);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return advertisementList;
    }

    /**
     * Collects favorites from all orders, most recently inserted first by row id. Unlike selectAds
     * it does not skip hidden rows, and it reads order_id from each row.
     */
    public ArrayList<AdvertisementModel> getFavorites() {
        ArrayList<AdvertisementModel> advertisementList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectAllFavorites = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_IS_FAVORITE + " = 1 ORDER BY " + COLUMN_ID + " DESC";

        Cursor cursor = db.rawQuery(selectAllFavorites, null);

        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            for (int i = 0; i <= cursor.getCount() - 1; i++) {
                AdvertisementModel model = new AdvertisementModel();
                model.setAdId(cursor.getInt(cursor.getColumnIndex(COLUMN_AD_ID)));
                model.setOrderType(cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_TYPE)));
                model.setAdDate(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
                model.setSiteId(cursor.getInt(cursor.getColumnIndex(COLUMN_SITE_ID)));
                model.setLink(cursor.getString(cursor.getColumnIndex(COLUMN_LINK)));
                model.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                model.setDescription(cursor.getString(cursor.getColumnIndex(COLUMN_DESCR)));
                model.setPrice(cursor.getString(cursor.getColumnIndex(COLUMN_PRICE)));
                model.setOldPrice(cursor.getString(cursor.getColumnIndex(COLUMN_OLD_PRICE)));
                model.setFavorite(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_FAVORITE)) == 1);
                model.setImgLink(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_LINK)));
                model.setOrderId(cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_ID)));

                advertisementList.add(model);
                cursor.moveToNext();
            }
        }
        cursor.close();

        db.close();

        return advertisementList;
    }


}
