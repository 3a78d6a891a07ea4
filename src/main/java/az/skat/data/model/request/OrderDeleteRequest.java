/*
 * Body of ApiService.deleteOrder: the id of the order to remove.
 */
package az.skat.data.model.request;

public class OrderDeleteRequest extends BaseRequest {
    private int orderId;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
