/*
 * Holder of transport filters: range lists for price, year and engine capacity, id lists for fuel
 * types, colours and gearboxes, and a list of brand entries. Engine capacities are stored as
 * strings and turned into floats each time they are read. brandList is created lazily, so its
 * getter never returns null. The other list getters return null until they are set.
 */
package az.skat.data.model.request.transport;

import java.util.ArrayList;

public class TransportUtilRequest {
    private ArrayList<Integer> priceRange;
    private ArrayList<Integer> yearRange;
    private ArrayList<Integer> fuelTypes;
    private ArrayList<Integer> colors;
    private ArrayList<Integer> gearboxIds;
    private ArrayList<String> engineCapacityRange;
    private ArrayList<TransportRequestBrandsUtil> brandList;

    public ArrayList<Integer> getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(ArrayList<Integer> priceRange) {
        this.priceRange = priceRange;
    }

    public ArrayList<Integer> getYearRange() {
        return yearRange;
    }

    public void setYearRange(ArrayList<Integer> yearRange) {
        this.yearRange = yearRange;
    }

    public ArrayList<Integer> getFuelTypes() {
        return fuelTypes;
    }

    public void setFuelTypes(ArrayList<Integer> fuelTypes) {
        this.fuelTypes = fuelTypes;
    }

    /**
     * Builds a new list on every call, so changing the result leaves the stored strings unchanged.
     * For example, ["1.6", "2.0"] gives [1.6, 2.0]. The range must be set before this is called,
     * and each entry must parse as a float, or an exception is thrown.
     */
    public ArrayList<Float> getEngineCapacityRange() {
        ArrayList<Float> engines = new ArrayList<>();
        for (String e : engineCapacityRange) {
            engines.add(Float.parseFloat(e));
        }
        return engines;
    }

    public void setEngineCapacityRange(ArrayList<String> engineCapacityRange) {
        this.engineCapacityRange = engineCapacityRange;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public ArrayList<Integer> getGearboxIds() {
        return gearboxIds;
    }

    public void setGearboxIds(ArrayList<Integer> gearboxIds) {
        this.gearboxIds = gearboxIds;
    }

    /**
     * Returns the stored list itself, so brands a caller appends stay in this object without a
     * null check.
     */
    public ArrayList<TransportRequestBrandsUtil> getBrandList() {
        if(brandList == null) {
            brandList = new ArrayList<>();
        }
        return brandList;
    }

    public void setBrandList(ArrayList<TransportRequestBrandsUtil> brandList) {
        this.brandList = brandList;
    }
}
