/*
 * Maps numeric partner site ids to constants that carry each site's logo mipmap.
 * getPartnerBySiteId turns an id from data into a constant, and getLogo supplies the image to
 * show. Ids run 0 to 25 in declaration order, each used once, so a lookup finds at most one match.
 */
package az.skat.enums;

import az.skat.R;

public enum PartnerSiteEnum {

    /**
     * Id 0 is also the fallback for any id that matches nothing.
     */
    unknown(0, R.mipmap.piknewsiteaz),
    pikturboaz(1, R.mipmap.pikturboaz),
    pikautoaz(2, R.mipmap.pikautoaz),
    pikautopapage(3, R.mipmap.pikautopapage),
    pikcaraz(4, R.mipmap.pikcaraz),
    pikemlakaz(5, R.mipmap.pikemlakaz),
    pikyeniemlakaz(6, R.mipmap.pikyeniemlakaz),
    pikbinaaz(7, R.mipmap.pikbinaaz),
    piktapaz(8, R.mipmap.piktapaz),
    pikarendaaz(9, R.mipmap.pikarendaaz),
    pikautomaxaz(10, R.mipmap.pikautomaxaz),
    pikautonetaz(11, R.mipmap.pikautonetaz),
    pikavtomobilaz(12, R.mipmap.pikavtomobilaz),
    pikbizimemlakaz(13, R.mipmap.pikbizimemlakaz),
    pikcarambaaz(14, R.mipmap.pikcarambaaz),
    pikemlaktapaz(15, R.mipmap.pikemlaktapaz),
    pikevelanlariaz(16, R.mipmap.pikevelanlariaz),
    pikevimaz(17, R.mipmap.pikevimaz),
    pikevinaz(18, R.mipmap.pikevinaz),
    piklalafoaz(19, R.mipmap.piklalafoaz),
    pikmekanaz(20, R.mipmap.pikmekanaz),
    pikmotorsaz(21, R.mipmap.pikmotorsaz),
    piktikiliaz(22, R.mipmap.piktikiliaz),
    pikunvanaz(23, R.mipmap.pikunvanaz),
    pikvipemlakaz(24, R.mipmap.pikvipemlakaz),
    pikmashinal(25, R.mipmap.pikmashinal);

    /**
     * Mipmap resource id of the site's logo.
     */
    int logo;
    int siteId;

    PartnerSiteEnum(int siteId, int logo) {
        this.siteId = siteId;
        this.logo = logo;
    }

    public int getLogo() {
        return logo;
    }

    public int getSiteId() {
        return siteId;
    }

    /**
     * Scans all 26 constants in order; for example 3 returns pikautopapage, while 26 or -1 returns
     * unknown.
     */
    public static PartnerSiteEnum getPartnerBySiteId(int siteId) {
        for (PartnerSiteEnum partnerSiteEnum : PartnerSiteEnum.values()) {
            if (partnerSiteEnum.getSiteId() == siteId) {
                return partnerSiteEnum;
            }
        }
        return unknown;
    }
}
