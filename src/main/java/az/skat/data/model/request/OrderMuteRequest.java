package az.skat.data.model.request;

/**
 * Turns an order's notifications off (muted true) or back on.
 */
public class OrderMuteRequest extends BaseRequest {
    private int orderId;
    private boolean muted;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
