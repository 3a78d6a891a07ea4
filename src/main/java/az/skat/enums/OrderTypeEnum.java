package az.skat.enums;

/**
 * Kind of an order, sent and received as its int type code.
 */
public enum OrderTypeEnum {

    ORDER_AUTO(1), ORDER_PROPERTY(2);

    private final int type;

    OrderTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Codes without a match fall back to ORDER_AUTO rather than null, so a blank order (type 0)
     * still has a type to switch on.
     */
    public static OrderTypeEnum getOrderTypeByType(int type) {
        for (OrderTypeEnum orderTypeEnum : OrderTypeEnum.values()) {
            if (orderTypeEnum.type == type)
                return orderTypeEnum;
        }
        return ORDER_AUTO;
    }
}
