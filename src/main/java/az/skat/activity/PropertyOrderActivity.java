/*
 * Edits the filters of a property order, either creating a new order or updating an existing one
 * passed in the intent. onCreate sets the title, wires each selector to write into a
 * PropertyRequestUtil, and then loads the option lists from PropertyRepo. When the lists arrive
 * the selectors are filled and preselected, and for an update the saved values are copied in. Save
 * reads the min and max fields into ranges, validates the request and sends it as an add or an
 * update, finishing the screen on success.
 */
package az.skat.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import az.skat.R;
import az.skat.data.model.request.property.AddPropertyRequest;
import az.skat.data.model.request.property.PropertyRequestUtil;
import az.skat.data.model.request.property.UpdatePropertyRequest;
import az.skat.data.model.resource.OrderModel;
import az.skat.data.model.response.PropertyDataResponse;
import az.skat.databinding.ActivityPropertyOrderBinding;
import az.skat.enums.OrderTypeEnum;
import az.skat.enums.ViewStateEnum;
import az.skat.repository.PropertyRepo;
import az.skat.utils.ResponseUtil;
import az.skat.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class PropertyOrderActivity extends BaseActivity {

    private ActivityPropertyOrderBinding binding;
    private PropertyRepo repo;
    /**
     * Request being built. The listeners read this field each time they run, so after checkDefault
     * replaces it, later edits go into the order's saved data.
     */
    private PropertyRequestUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_order);
        repo = new PropertyRepo();
        init();
        initFieldListeners();
        getData();
    }

    private void init() {
        setTitle(getOrderModel().getTitle());
    }

    private void getData() {
        repo.getPropertyLiveData().observe(this, pair -> {
            if (pair.second == ViewStateEnum.SUCCESS) {
                loadFields(pair.first);
            }
            // Runs for every state, so the status view follows loading and errors, while only
            // SUCCESS fills the fields.
            ResponseUtil.responseMsv(pair.second, binding.msv, true);
        });
        repo.getPropertyData();
    }

    private void loadFields(PropertyDataResponse response) {
        binding.propertyAdTypes.setList(response.getPropertyAdTypesSP());
        binding.propertyTypes.setMultiList(response.getPropertyTypesSP());
        binding.propertyRegions.setMultiList(response.getPropertyRegionsSP());
        binding.propertyCities.setMultiList(response.getPropertyCitiesSP());
        binding.propertyAuthorTypes.setList(response.getPropertyAuthorTypesSP());
        // Everything is first selected. The branch below then narrows the selection to the saved
        // values or, for a new order, to property types 1, 2 and 3.
        binding.propertyTypes.setAllSelected(true, true);
        binding.propertyRegions.setAllSelected(true, true);
        binding.propertyCities.setAllSelected(true, true);
        if (getOrderModel().isUpdate()) {
            checkDefault();
        } else {
            binding.propertyTypes.setSelectedItems(new ArrayList<>(Arrays.asList(1, 2, 3)), true);
        }
    }

    private void checkDefault() {
        // Takes the order's saved request as the working util, so fields the user leaves alone are
        // sent back with their saved values.
        util = getOrderModel().getPropertyRequestData();
        binding.propertyAdTypes.setSelectedItemById(util.getAdType());
        binding.propertyTypes.setSelectedItems(util.getPropertyTypes(), true);
        binding.propertyCities.setSelectedItems(util.getCities());
        binding.propertyRegions.setSelectedItems(util.getRegions());
        binding.propertyAuthorTypes.setSelectedItemById(util.getAuthorType());
        // Each range list must hold at least two entries, min at index 0 and max at index 1, or
        // get throws.
        binding.priceMin.setText(String.valueOf(util.getPriceRange().get(0)));
        binding.priceMax.setText(String.valueOf(util.getPriceRange().get(1)));
        binding.areaMin.setText(String.valueOf(util.getAreaRange().get(0)));
        binding.areaMax.setText(String.valueOf(util.getAreaRange().get(1)));
        binding.roomsMin.setText(String.valueOf(util.getRoomsCountRange().get(0)));
        binding.roomsMax.setText(String.valueOf(util.getRoomsCountRange().get(1)));
    }

    private void initFieldListeners() {
        util = new PropertyRequestUtil();
        binding.propertyAdTypes.setListener((model, position) -> util.setAdType(model.getId()));
        binding.propertyTypes.setMultiListener((items, selected) -> {
            Utils.hideKeyboard(this);
            // Types 4 and 5 hide both room fields, and type 5 alone switches the area labels to
            // the sot strings.
            boolean roomsLimitCheck = selected.contains(4) || selected.contains(5);
            binding.roomsMin.setVisibility(roomsLimitCheck ? View.GONE : View.VISIBLE);
            binding.roomsMax.setVisibility(roomsLimitCheck ? View.GONE : View.VISIBLE);
            boolean isAreaSot = selected.contains(5);
            binding.areaMax.setFloatingLabelText(getString(isAreaSot ? R.string.area_sot_max : R.string.area_max));
            binding.areaMin.setFloatingLabelText(getString(isAreaSot ? R.string.area_sot_min : R.string.area_min));
            // selected replaces the stored types, which the save button also checks for 4 and 5.
            util.setPropertyTypes(selected);
        });
        binding.propertyCities.setMultiListener((items, selected) -> {
            // Regions apply only while city 1 is among the selected cities. Choosing it shows the
            // region list and selects all of it.
            binding.propertyRegions.setVisibility(selected.contains(1) ? View.VISIBLE : View.GONE);
            binding.propertyRegions.setAllSelected(selected.contains(1), !selected.contains(1));
            util.setCities(selected);
        });
        binding.propertyRegions.setMultiListener((items, selected) -> {
            util.setRegions(selected);
        });
        binding.propertyAuthorTypes.setListener((model, position) -> {
            util.setAuthorType(model.getId());
        });

        binding.saveBtn.setOnClickListener(v -> {
            // Ranges are taken from the text fields at save time, not as they are typed.
            util.setPriceRange(Utils.intValues(binding.priceMin, binding.priceMax));
            util.setAreaRange(Utils.intValues(binding.areaMin, binding.areaMax));
            util.setRoomsCountRange(Utils.intValues(binding.roomsMin, binding.roomsMax));
            boolean roomsLimitCheck = util.getPropertyTypes().contains(4) || util.getPropertyTypes().contains(5);
            if (roomsLimitCheck) {
                // For types 4 or 5 the rooms fields are hidden, so whatever they held is replaced
                // by the range [0, 0].
                util.setRoomsCountRange(new ArrayList<>(Arrays.asList(0, 0)));
            }
            // Nothing is sent and no progress is shown when validation fails or no network is
            // available.
            if (Utils.isValidPropertyRequest(util) && Utils.isNetworkAvailable()) {
                showProgress();
                // A new request carries the ORDER_PROPERTY type. An update instead carries the id
                // of the order being changed.
                if (!getOrderModel().isUpdate()) {
                    AddPropertyRequest request = new AddPropertyRequest();
                    request.setType(OrderTypeEnum.ORDER_PROPERTY.getType());
                    request.setData(util);
                    addPropertyOrder(request);
                } else {
                    UpdatePropertyRequest request = new UpdatePropertyRequest();
                    request.setOrderId(getOrderModel().getId());
                    request.setData(util);
                    updatePropertyOrder(request);
                }
            }
        });
    }

    private void addPropertyOrder(AddPropertyRequest request) {
        // The observer lasts as long as the screen. SUCCESS closes the screen, and any state other
        // than LOADING hides the progress.
        repo.addPropertyOrder(request).observe(this, pair -> {
            if (pair.second == ViewStateEnum.SUCCESS) {
                Utils.toast(getString(R.string.added_order));
                finish();
            }
            if (pair.second == ViewStateEnum.LOADING) {
                showProgress();
            } else {
                dismissProgress();
            }
        });
    }

    private void updatePropertyOrder(UpdatePropertyRequest request) {
        // Mirrors addPropertyOrder, with the update message.
        repo.updatePropertyOrder(request).observe(this, pair -> {
            if (pair.second == ViewStateEnum.SUCCESS) {
                Utils.toast(getString(R.string.updated_order));
                finish();
            }
            if (pair.second == ViewStateEnum.LOADING) {
                showProgress();
            } else {
                dismissProgress();
            }
        });
    }

    public OrderModel getOrderModel() {
        // Read from the intent each time it is called. Without a model extra, a new OrderModel is
        // returned.
        if (getIntent().hasExtra("model")) {
            return getIntent().getParcelableExtra("model");
        } else {
            return new OrderModel();
        }
    }

}
