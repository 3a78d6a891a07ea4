/*
 * Carries the advertisements found for one order together with the order's type, which is stored
 * as an int and converted through the OrderTypeEnum lookup each time it is read.
 */
package az.skat.data.model.response;

import az.skat.data.model.resource.AdvertisementModel;
import az.skat.enums.OrderTypeEnum;

import java.util.ArrayList;

public class OrderDetailResponse extends BaseResponse {
    private ArrayList<AdvertisementModel> ads;
    private int orderType;

    public OrderTypeEnum getOrderType() {
        return OrderTypeEnum.getOrderTypeByType(orderType);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public ArrayList<AdvertisementModel> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdvertisementModel> ads) {
        this.ads = ads;
    }
}
