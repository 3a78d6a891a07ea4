/*
 * Shows the ads of one order in three groups: new ads from the latest detail response, ads already
 * stored in the local database, and older ads loaded on request. onCreate reads the order from the
 * intent, builds the adapter and the observers, and sends the detail request through the network
 * check in BaseActivity. When new ads arrive, the database list is read first, both lists are
 * flattened into adapter rows, and then the new ads are stored and the order's old rows are
 * pruned. The favourites flag filters every group each time the rows are rebuilt.
 */
package az.skat.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import az.skat.R;
import az.skat.adapter.AdAdapter;
import az.skat.data.model.resource.AdvertisementModel;
import az.skat.data.model.resource.OrderModel;
import az.skat.databinding.ActivityAdsBinding;
import az.skat.enums.AdSectionEnum;
import az.skat.enums.DataTypeEnum;
import az.skat.enums.ViewStateEnum;
import az.skat.repository.MainRepo;
import az.skat.utils.DataBaseHelper;
import az.skat.utils.ResponseUtil;
import az.skat.utils.Utils;
import az.skat.view.DialogAdsTurnOff;

import java.util.ArrayList;
import java.util.List;

public class AdsActivity extends BaseActivity {
    /**
     * Intent extra keys. MainActivity.openDetail fills them with the order's title and the
     * parcelable order itself.
     */
    public static String TITLE = "TITLE";
    public static String MODEL = "MODEL";

    private ActivityAdsBinding binding;
    private AdAdapter adapter;
    private OrderModel model;
    /**
     * Ads from the latest successful detail response. It stays null until one arrives, and the
     * checkbox listener relies on that.
     */
    private ArrayList<AdvertisementModel> newList;
    /**
     * Database ads for this order, read in the same step as newList and shown as the viewed
     * section.
     */
    private ArrayList<AdvertisementModel> dbList;
    /**
     * Stays null until the older ads are loaded, and initResponse shows the show-old row only
     * while it is null.
     */
    private ArrayList<AdvertisementModel> oldList;
    private DataBaseHelper dbHelper;
    /**
     * Taken from the order and passed with the order id to the detail request. When it is 0, the
     * value stored in the database for this order is used instead.
     */
    private int lastAdId;
    private boolean favOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before init, because init can reach getOrderDetail at once, and that method
        // may read the database.
        dbHelper = new DataBaseHelper(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads);
        // The order must be read before init and initAdapter, since both use its id and the
        // adapter is built with it.
        model = getIntent().getParcelableExtra(MODEL);
        lastAdId = model.getLastAdId();
        init();
        initAdapter();
        initLiveData();
        checkTurnOffDialog();
    }

    private void init() {
        binding.titleAd.setText(getIntent().getStringExtra(TITLE));
        // Toggling the filter rebuilds the rows from the lists already held. Nothing is fetched
        // again. Before the ads arrive there are no rows yet, and the filter applies when they do.
        binding.favoriteChkBox.setOnClickListener(v -> {
            favOnly = binding.favoriteChkBox.isChecked();
            if (newList != null) {
                initResponse();
            }
        });
        // With a network, this shows the loading state and calls getOrderDetail. Without one, it
        // shows the error view, and tapping that view runs the check again.
        getAvailableRequestMsv(binding.msv, this::getOrderDetail);
    }

    private void initAdapter() {
        adapter = new AdAdapter(this, model);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new AdAdapter.Listener() {
            @Override
            public void onChangeList(ArrayList<AdvertisementModel> list, boolean isDbOrCache) {

            }

            @Override
            public void onClickShowOld() {
                // The smallest stored ad id for the order is sent together with lastAdId. The
                // result arrives through the observer on the old-detail LiveData, not through this
                // call.
                int oldId = dbHelper.getMinimumAdIdOfOrder(model.getId());
                MainRepo.getInstance().getOrderDetailOld(model.getId(), lastAdId, oldId);
            }
        });
    }

    private void checkTurnOffDialog() {
        // MainActivity sets this flag when the detail opens after its interstitial ad closes.
        if (!model.isShowTurnOffDialog()) return;
        // The flag is cleared on this activity's order object, so another call on the same object
        // shows nothing.
        model.setShowTurnOffDialog(false);
        DialogAdsTurnOff dialogAdsTurnOff = new DialogAdsTurnOff(this, false, "");
        // Approving opens the payment dialog; cancelling does nothing.
        dialogAdsTurnOff.getApprove().observe(this, aBoolean -> Utils.showPaymentDialog());
        dialogAdsTurnOff.getCancel().observe(this, aBoolean -> {

        });
        dialogAdsTurnOff.show();
    }

    public void initLiveData() {
        MainRepo.getInstance().getOrderDetailLiveData().observe(this, newData -> {
            if (newData.second == ViewStateEnum.SUCCESS) {
                newList = newData.first.getAds();
                // This read comes before addDb, so the viewed section holds only ads stored before
                // this response and not the new ones again.
                dbList = dbHelper.getListByOrderId(model.getId());
                initResponse();

                addDb(newList);
                // Pruning runs after the inserts and after the rows are built, so it changes only
                // what later screens read.
                dbHelper.deleteOldAdsForOrder(model.getId());
            }
            // Every state, including loading and errors, is passed on to the multi-state view, not
            // just success.
            ResponseUtil.responseMsv(newData.second, binding.msv, true);
        });


        MainRepo.getInstance().getOrderDetailOldLiveData().observe(this, oldData -> {
            // The list is already on screen at this point, so loading shows the progress dialog
            // instead of switching the multi-state view.
            if (oldData.second == ViewStateEnum.LOADING) {
                showProgress();
            } else {
                if (oldData.second == ViewStateEnum.SUCCESS) {
                    oldList = oldData.first.getAds();
                    initResponse();
                }
                // Any state other than loading closes the dialog, but only a success replaces
                // oldList and rebuilds the rows.
                dismissProgress();
            }
        });
    }

    private void getOrderDetail() {
        // Because lastAdId is a field, the fallback value is kept for any retry made from the
        // error view.
        if (lastAdId == 0) {
            lastAdId = dbHelper.getLastAdIdOfOrder(model.getId());
        }
        MainRepo.getInstance().getOrderDetail(model.getId(), lastAdId);
    }

    /**
     * Builds one flat row list of section headers, ads, EMPTY placeholders and a show-old row. For
     * example, with the filter on, three new ads (one favourite), two stored ads (none favourite)
     * and no old list, the rows are: header, 1 ad, favourites header, EMPTY, show-old, which makes
     * 5 rows.
     */
    private void initResponse() {
        // The filter removes from copies, so the source lists keep every ad and unchecking the box
        // brings them back.
        ArrayList<AdvertisementModel> tmpNewList = new ArrayList<>(newList);
        ArrayList<AdvertisementModel> tmpDbList = new ArrayList<>(dbList);

        ArrayList<AdvertisementModel> finalList = new ArrayList<>();
        finalList.add(new AdvertisementModel(DataTypeEnum.SECTION, getResources().getString(R.string.new_ads)));
        for (AdvertisementModel adModel : newList) {
            // The section is set on every ad of the source list, including ads the filter then
            // removes from the copy.
            adModel.setSectionEnum(AdSectionEnum.NEW);
            if (favOnly && !adModel.isFavorite()) {
                tmpNewList.remove(adModel);
            }
        }
        finalList.addAll(tmpNewList);
        if (tmpNewList.isEmpty()) {
            finalList.add(new AdvertisementModel(DataTypeEnum.EMPTY, ""));
        }
        if (favOnly) {
            finalList.add(new AdvertisementModel(DataTypeEnum.SECTION, getString(R.string.favorite_ads)));
        } else {
            finalList.add(new AdvertisementModel(DataTypeEnum.SECTION, getString(R.string.viewed)));
        }

        for (AdvertisementModel adModel : dbList) {
            adModel.setSectionEnum(AdSectionEnum.VIEWED);
            if (favOnly && !adModel.isFavorite()) {
                tmpDbList.remove(adModel);
            }
        }

        finalList.addAll(tmpDbList);
        if (tmpDbList.isEmpty()) {
            finalList.add(new AdvertisementModel(DataTypeEnum.EMPTY, ""));
        }

        // The show-old row stays until an old list has loaded. After that, the old section
        // replaces it for every later rebuild.
        if (oldList == null) {
            finalList.add(new AdvertisementModel(DataTypeEnum.SHOW_OLD, ""));
        } else {
            ArrayList<AdvertisementModel> tmpOldList = new ArrayList<>(oldList);
            if (favOnly) {
                finalList.add(new AdvertisementModel(DataTypeEnum.SECTION, getString(R.string.old_ads)));
            } else {
                finalList.add(new AdvertisementModel(DataTypeEnum.SECTION, getString(R.string.old_ads)));
            }
            for (AdvertisementModel adModel : oldList) {
                adModel.setSectionEnum(AdSectionEnum.OLD);
                if (favOnly && !adModel.isFavorite()) {
                    tmpOldList.remove(adModel);
                }
            }

            finalList.addAll(tmpOldList);
            if (tmpOldList.isEmpty()) {
                finalList.add(new AdvertisementModel(DataTypeEnum.EMPTY, ""));
            }
        }
        // The adapter gets a new list on each rebuild; the lists held by this activity are not
        // changed, only the section field of each ad.
        adapter.setList(finalList);
    }

    private void addDb(List<AdvertisementModel> newList) {
        for (AdvertisementModel adModel : newList) {
            // Each ad of the response is inserted one at a time.
            dbHelper.insertNewAd(adModel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
