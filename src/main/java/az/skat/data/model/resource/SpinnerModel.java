package az.skat.data.model.resource;

/**
 * Base of every item a spinner lists. Items are equal when their ids are equal, whatever their
 * subclass, so a bare id-only model finds a loaded item in a list.
 */
public class SpinnerModel implements Cloneable {
    private int id;

    public SpinnerModel() {
    }

    /**
     * A bare model that only carries an id, for lookups such as list.contains or list.remove.
     */
    public static SpinnerModel createWithId(int id) {
        SpinnerModel model = new SpinnerModel();
        model.id = id;
        return model;
    }

    public int getId() {
        return id;
    }

    /**
     * Subclasses return their display name; a bare model has none.
     */
    public String getTitle() {
        return "";
    }

    /**
     * Shallow copy of the same subclass, so a clone keeps its id and names.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpinnerModel && ((SpinnerModel) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        return id;
    }
}
