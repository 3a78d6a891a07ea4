package az.skat.data.model.request.property;

import az.skat.data.model.request.BaseRequest;

/**
 * Replaces the search filter of an existing property order; its type stays.
 */
public class UpdatePropertyRequest extends BaseRequest {
    private int orderId;
    private PropertyRequestUtil data;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setData(PropertyRequestUtil data) {
        this.data = data;
    }
}
