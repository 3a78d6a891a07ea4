package az.skat.data.model.resource;

/**
 * Model of one subscription offer: its id goes to the payment page, the description and the
 * price (in AZN) make the choice's label.
 */
public class SubscriptionTypes {
    private int id;
    private String description;
    private double price;

    public SubscriptionTypes() {
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }
}
