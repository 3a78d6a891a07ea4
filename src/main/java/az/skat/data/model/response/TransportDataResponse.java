/*
 * Carries the reference lists for transport search: brands with their models, fuel types, gearbox
 * types and subscription types, plus the shared settings.
 */
package az.skat.data.model.response;

import az.skat.data.model.resource.BrandsModel;
import az.skat.data.model.resource.NameIdModel;
import az.skat.data.model.resource.SettingsModel;
import az.skat.data.model.resource.SpinnerModel;
import az.skat.data.model.resource.SubscriptionTypes;

import java.util.ArrayList;

/**
 * Model of transport data response
 */

public class TransportDataResponse extends BaseResponse {

    private ArrayList<BrandsModel> brands;
    private ArrayList<NameIdModel> fuel;
    private ArrayList<NameIdModel> gearbox;
    private ArrayList<SubscriptionTypes> subscriptionTypes;
    private SettingsModel settings;

    public TransportDataResponse() {
    }

    public SettingsModel getSettings() {
        return settings;
    }

    public ArrayList<NameIdModel> getFuel() {
        return fuel;
    }

    public ArrayList<NameIdModel> getGearbox() {
        return gearbox;
    }

    public ArrayList<BrandsModel> getBrands() {
        return brands;
    }

    /**
     * Builds a new list typed as SpinnerModel from the brands, because an ArrayList<BrandsModel>
     * is not an ArrayList<SpinnerModel>. The elements are the same objects, so checking a brand
     * through the spinner list also changes it here. A null brands list makes the copy throw.
     */
    public ArrayList<SpinnerModel> getBrandsSP() {
        return new ArrayList<SpinnerModel>(brands);
    }

    public ArrayList<SpinnerModel> getFuelSP() {
        return new ArrayList<SpinnerModel>(fuel);
    }

    /**
     * Each SP getter returns a fresh list on every call.
     */
    public ArrayList<SpinnerModel> getGearboxSP() {
        return new ArrayList<SpinnerModel>(gearbox);
    }

    public ArrayList<SubscriptionTypes> getSubscriptionTypes() {
        return subscriptionTypes;
    }

    public void setSettings(SettingsModel settings) {
        this.settings = settings;
    }
}
