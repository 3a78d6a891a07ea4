/*
 * Pairs each of the three intro pages, FIRST to THIRD, with one drawable resource and one string
 * resource id.
 */
package az.skat.enums;

import az.skat.R;

public enum IntroEnum {
    FIRST(R.drawable.intro_use11, R.string.how_to_use1),
    SECOND(R.drawable.intro_use2, R.string.how_to_use2),
    THIRD(R.drawable.intro_use3, R.string.how_to_use3);

    /**
     * Both fields hold Android resource ids, to be resolved through a Context.
     */
    int photoRes;
    int titleRes;

    IntroEnum(int photoRes, int titleRes) {
        this.photoRes = photoRes;
        this.titleRes = titleRes;
    }

    public int getPhotoRes() {
        return photoRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
