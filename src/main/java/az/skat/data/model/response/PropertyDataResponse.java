/*
 * Carries the reference lists for property search: ad types, author types, property types, cities,
 * regions and subscription types, plus the shared settings. Each list has a plain getter. Every
 * list except subscription types also has an SP variant typed for spinners.
 */
package az.skat.data.model.response;

import az.skat.data.model.resource.NameIdModel;
import az.skat.data.model.resource.PropertyRegionsModel;
import az.skat.data.model.resource.SettingsModel;
import az.skat.data.model.resource.SpinnerModel;
import az.skat.data.model.resource.SubscriptionTypes;

import java.util.ArrayList;

public class PropertyDataResponse extends BaseResponse {

    private ArrayList<NameIdModel> propertyAdTypes;
    private ArrayList<NameIdModel> propertyAuthorTypes;
    private ArrayList<NameIdModel> propertyTypes;
    private ArrayList<NameIdModel> propertyCities;
    private ArrayList<PropertyRegionsModel> propertyRegions;
    private ArrayList<SubscriptionTypes> subscriptionTypes;
    private SettingsModel settings;


    public PropertyDataResponse() {
    }

    /**
     * getter for settings model
     */
    public SettingsModel getSettings() {
        return settings;
    }

    public ArrayList<NameIdModel> getPropertyAdTypes() {
        return propertyAdTypes;
    }

    public ArrayList<NameIdModel> getPropertyAuthorTypes() {
        return propertyAuthorTypes;
    }

    public ArrayList<NameIdModel> getPropertyTypes() {
        return propertyTypes;
    }

    public ArrayList<NameIdModel> getPropertyCities() {
        return propertyCities;
    }

    public ArrayList<PropertyRegionsModel> getPropertyRegions() {
        return propertyRegions;
    }

    /**
     * Copies into a new ArrayList<SpinnerModel> because an ArrayList<NameIdModel> cannot be passed
     * where that type is needed. The new list can change without touching the stored one, but its
     * elements are the same objects. A null source list makes the copy constructor throw.
     */
    public ArrayList<SpinnerModel> getPropertyAdTypesSP() {
        return new ArrayList<SpinnerModel>(propertyAdTypes);
    }

    public ArrayList<SpinnerModel> getPropertyAuthorTypesSP() {
        return new ArrayList<SpinnerModel>(propertyAuthorTypes);
    }

    public ArrayList<SpinnerModel> getPropertyTypesSP() {
        return new ArrayList<SpinnerModel>(propertyTypes);
    }

    public ArrayList<SpinnerModel> getPropertyCitiesSP() {
        return new ArrayList<SpinnerModel>(propertyCities);
    }

    /**
     * Makes the same widening copy for regions; each call builds a fresh list, so repeated calls
     * return different list objects.
     */
    public ArrayList<SpinnerModel> getPropertyRegionsSP() {
        return new ArrayList<SpinnerModel>(propertyRegions);
    }

    public ArrayList<SubscriptionTypes> getSubscriptionTypes() {
        return subscriptionTypes;
    }

    public void setSettings(SettingsModel settings) {
        this.settings = settings;
    }
}
