package az.skat.data.model.request.transport;

import az.skat.data.model.request.BaseRequest;

/**
 * A new transport order: its type code (OrderTypeEnum.ORDER_AUTO) and its search filter, sent
 * as a JSON object.
 */
public class AddTransportRequest extends BaseRequest {
    private int type;
    private TransportUtilRequest data;

    public void setType(int type) {
        this.type = type;
    }

    public void setData(TransportUtilRequest data) {
        this.data = data;
    }
}
