package az.skat.data.model.resource;

import az.skat.enums.AdSectionEnum;
import az.skat.enums.DataTypeEnum;
import az.skat.enums.OrderTypeEnum;

/**
 * Model of one partner-site ad found for an order, as the backend sends it and the local ads
 * table stores it. The same class makes the ads list's other rows (section header, empty
 * placeholder, "show old" button): those carry only a data type and a section text.
 */
public class AdvertisementModel implements Cloneable {
    private int adId;
    private int orderId;
    private int orderType;
    private String title;
    private String price;
    /**
     * Empty when the ad has no earlier price; the adapters read it without a null check.
     */
    private String oldPrice = "";
    private String description;
    private String adDate;
    private int siteId;
    private String link;
    private String imgLink;
    private boolean favorite;

    /**
     * A real ad is an ITEM row until a constructor says otherwise; the section is set by the
     * screen that lists it.
     */
    private DataTypeEnum dataType = DataTypeEnum.ITEM;
    private AdSectionEnum sectionEnum;
    private String section;

    public AdvertisementModel() {
    }

    /**
     * A list row without an ad, e.g. a SECTION header with its text or an EMPTY placeholder.
     */
    public AdvertisementModel(DataTypeEnum dataType, String section) {
        this.dataType = dataType;
        this.section = section;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Stored as the raw code, like OrderModel's type, and mapped on each read.
     */
    public OrderTypeEnum getOrderType() {
        return OrderTypeEnum.getOrderTypeByType(orderType);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdDate() {
        return adDate;
    }

    public void setAdDate(String adDate) {
        this.adDate = adDate;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public DataTypeEnum getDataType() {
        return dataType;
    }

    public AdSectionEnum getSectionEnum() {
        return sectionEnum;
    }

    public void setSectionEnum(AdSectionEnum sectionEnum) {
        this.sectionEnum = sectionEnum;
    }

    /**
     * The header text of a SECTION row.
     */
    public String getSection() {
        return section;
    }

    /**
     * Shallow copy: the strings are shared, the flags and section are the copy's own.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
