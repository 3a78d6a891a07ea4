/*
 * Lists the ads stored in the local database that are marked favourite. load takes the database
 * rows, keeps those whose flag is set, and gives them to a FavouriteAdapter built with an empty
 * order. The adapter's listener switches the multi-state view between empty and content.
 */
package az.skat.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import az.skat.R;
import az.skat.adapter.FavouriteAdapter;
import az.skat.data.model.resource.AdvertisementModel;
import az.skat.data.model.resource.OrderModel;
import az.skat.databinding.ActivityFavoriteAdsBinding;
import az.skat.utils.DataBaseHelper;
import az.skat.view.MultiStateView;

import java.util.ArrayList;

public class FavoriteAdsActivity extends BaseActivity {

    private ActivityFavoriteAdsBinding binding;
    private DataBaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_ads);
        // Must be set before load, which reads from the database at once.
        dbHelper = new DataBaseHelper(this);
        // onCreate calls load only once, so the list shows the database as it stood when this
        // screen was created.
        load();
    }

    public void load() {
        FavouriteAdapter adapter = new FavouriteAdapter(this, new OrderModel());
        // The listener is set before setList, so any callback that setList makes is already
        // handled.
        adapter.setListener((list, isEmpty) -> binding.msv.setViewState(isEmpty
                ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT));
        ArrayList<AdvertisementModel> favoriteAdsList = new ArrayList<>();
        for (AdvertisementModel advertisementModel : dbHelper.getFavorites()) {
            // Only entries whose favourite flag is set are kept, whatever getFavorites returns.
            if (advertisementModel.isFavorite()) {
                favoriteAdsList.add(advertisementModel);
            }
        }
        adapter.setList(favoriteAdsList);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
