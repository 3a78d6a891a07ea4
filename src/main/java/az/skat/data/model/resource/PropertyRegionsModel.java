/*
 * Describes one property region with a city id and its name in three languages. The title is the
 * name matching the session language, and nameAz is used when that language is neither RU nor EN.
 */
package az.skat.data.model.resource;

import az.skat.manager.SessionManager;

/**
 * Model of property data response regions list
 */
public class PropertyRegionsModel extends SpinnerModel {
    private int cityId;
    private String nameAz;
    private String nameRu;
    private String nameEn;

    public String getName() {
        switch (SessionManager.getLanguageEnum()) {
            case RU:
                return nameRu;
            case EN:
                return nameEn;
            default:
                return nameAz;
        }
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public String getTitle() {
        return getName();
    }
}
