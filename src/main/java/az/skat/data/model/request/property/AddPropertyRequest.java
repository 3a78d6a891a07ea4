package az.skat.data.model.request.property;

import az.skat.data.model.request.BaseRequest;

/**
 * A new property order: its type code (OrderTypeEnum.ORDER_PROPERTY) and its search filter,
 * sent as a JSON object.
 */
public class AddPropertyRequest extends BaseRequest {
    private int type;
    private PropertyRequestUtil data;

    public void setType(int type) {
        this.type = type;
    }

    public void setData(PropertyRequestUtil data) {
        this.data = data;
    }
}
