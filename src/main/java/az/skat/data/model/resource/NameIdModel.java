/*
 * Carries an item's name in three languages and picks one by the session language: nameRu for RU,
 * nameEn for EN and nameAz for any other value; the title shown is that name.
 */
package az.skat.data.model.resource;

import az.skat.manager.SessionManager;

/**
 * Model to describe id and names of items
 */
public class NameIdModel extends SpinnerModel {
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

    @Override
    public String getTitle() {
        return getName();
    }
}
