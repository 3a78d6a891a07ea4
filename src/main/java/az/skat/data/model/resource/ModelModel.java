package az.skat.data.model.resource;

/**
 * Model of one brand's car model. Like its brand, a new model starts checked.
 */
public class ModelModel {
    private int id;
    private String name;
    private boolean checked = true;
    private int order;

    public ModelModel() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOrder() {
        return order;
    }
}
