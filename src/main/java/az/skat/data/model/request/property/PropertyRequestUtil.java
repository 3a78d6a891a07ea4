/*
 * Plain holder of property filters: id lists for property types, cities and regions, range lists
 * for rooms, area and price, and int codes for author and ad type. Only regions is created lazily,
 * so getRegions never returns null and callers can add to it directly. Every other list getter
 * returns null until its setter is called. The int fields are 0 until they are set.
 */
package az.skat.data.model.request.property;

import java.util.ArrayList;

public class PropertyRequestUtil {
    private ArrayList<Integer> propertyTypes;
    private ArrayList<Integer> cities;
    private int authorType;
    private int adType;
    private ArrayList<Integer> roomsCountRange;
    private ArrayList<Integer> areaRange;
    private ArrayList<Integer> priceRange;
    private ArrayList<Integer> regions;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public ArrayList<Integer> getPropertyTypes() {
        return propertyTypes;
    }

    public void setPropertyTypes(ArrayList<Integer> propertyTypes) {
        this.propertyTypes = propertyTypes;
    }

    public ArrayList<Integer> getCities() {
        return cities;
    }

    public void setCities(ArrayList<Integer> cities) {
        this.cities = cities;
    }

    public ArrayList<Integer> getRoomsCountRange() {
        return roomsCountRange;
    }

    public void setRoomsCountRange(ArrayList<Integer> roomsCountRange) {
        this.roomsCountRange = roomsCountRange;
    }

    public ArrayList<Integer> getAreaRange() {
        return areaRange;
    }

    public void setAreaRange(ArrayList<Integer> areaRange) {
        this.areaRange = areaRange;
    }

    public ArrayList<Integer> getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(ArrayList<Integer> priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * Returns the stored list itself, so ids a caller adds stay in this object.
     */
    public ArrayList<Integer> getRegions() {
        if (regions == null) {
            regions = new ArrayList<>();
        }
        return regions;
    }

    /**
     * Setting null makes the next getRegions call create a fresh empty list.
     */
    public void setRegions(ArrayList<Integer> regions) {
        this.regions = regions;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }
}
