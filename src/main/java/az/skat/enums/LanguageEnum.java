/*
 * Lists the three app languages, each with a language key, a display name and a flag drawable.
 * getLang maps a key back to its constant, and getNextLang gives the next language in a fixed
 * cycle.
 */
package az.skat.enums;

import az.skat.R;

public enum LanguageEnum {

    AZ("az", "Azərbaycan", R.drawable.azerbaijan),
    EN("en", "English", R.drawable.unitedkingdom),
    RU("ru", "Русский", R.drawable.russia);

    String key;
    String full;
    int flagRes;

    LanguageEnum(String key, String full, int flagRes) {
        this.key = key;
        this.full = full;
        this.flagRes = flagRes;
    }

    public String getKey() {
        return key;
    }

    public String getFull() {
        return full;
    }

    public int getFlagRes() {
        return flagRes;
    }

    /**
     * A key that matches none, such as "de" or null, returns AZ, since equals(null) is false for
     * every constant.
     */
    public static LanguageEnum getLang(String key){
        for (LanguageEnum langEnum:LanguageEnum.values()){
            if (langEnum.getKey().equals(key))
                return langEnum;
        }
        return AZ;
    }

    public static LanguageEnum getNextLang(String key){
        // Cycles az to en to ru and back to az; any other key gives AZ, while a null key throws
        // NullPointerException from the String switch.
        switch (key){
            case "az": return EN;
            case "en": return RU;
            case "ru": return AZ;
            default: return AZ;
        }
    }

}
