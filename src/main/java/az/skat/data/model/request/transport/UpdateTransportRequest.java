package az.skat.data.model.request.transport;

import az.skat.data.model.request.BaseRequest;

/**
 * Replaces the search filter of an existing transport order; its type stays.
 */
public class UpdateTransportRequest extends BaseRequest {
    private int orderId;
    private TransportUtilRequest data;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setData(TransportUtilRequest data) {
        this.data = data;
    }
}
