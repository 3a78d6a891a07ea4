package az.skat.data.model.response;

import az.skat.data.model.resource.OrderModel;

import java.util.ArrayList;

/**
 * The device's saved orders, each with the ids of the ads found for it.
 */
public class AllOrdersResponse extends BaseResponse {
    private ArrayList<OrderModel> orders;

    public AllOrdersResponse() {
    }

    /**
     * An ArrayList, since the order list removes rows from it.
     */
    public ArrayList<OrderModel> getOrders() {
        return orders;
    }
}
