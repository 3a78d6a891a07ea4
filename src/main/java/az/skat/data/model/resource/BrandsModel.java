/*
 * Holds one brand entry of transport data: its name, display order, a checked flag and a list of
 * model entries that each carry their own checked state. The brand's checked flag and the cached
 * all-models-checked flag both start true. Equality is loosened so that a list lookup can match a
 * brand by a Boolean check state or by membership in a TransportUtilRequest's brand list.
 */
package az.skat.data.model.resource;

import az.skat.data.model.request.transport.TransportRequestBrandsUtil;
import az.skat.data.model.request.transport.TransportUtilRequest;

import java.util.ArrayList;

/**
 * Model of transport data response brands list
 */
public class BrandsModel extends SpinnerModel {
    private ArrayList<ModelModel> models;
    private String name;
    private boolean modelVisible;
    private boolean checked = true;
    private int order;
    private boolean allModelChecked = true;

    public BrandsModel() {
    }

    @Override
    public boolean equals(Object o) {
        // Matches when the brand's checked flag equals the given Boolean, so equals(true) on a
        // checked brand returns true.
        if (o instanceof Boolean) {
            if (isChecked() == ((Boolean) o)) return true;
        }else if (o instanceof  TransportUtilRequest){
            // Matches when any brand in the request has this brand's inherited id; otherwise it
            // falls through to the superclass comparison.
            for (TransportRequestBrandsUtil brandRequest:((TransportUtilRequest)o).getBrandList()){
                if (brandRequest.getId()== getId()) return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    /**
     * True when no model is checked, including when the list is empty; models must be set first,
     * because the loop reads the list directly.
     */
    public boolean isAllUnchecked() {
        for (ModelModel model : models) {
            if (model.isChecked()) return false;
        }
        return true;
    }

    /**
     * Returns the cached flag, which only checkAllModelChecked updates, so callers must call that
     * method after toggling models.
     */
    public boolean isAllModelChecked() {
        return allModelChecked;
    }

    public void checkAllModelChecked() {
        for (ModelModel model : models) {
            if (!model.isChecked()) {
                allModelChecked = false;
                return;
            }
        }
        allModelChecked = true;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isModelVisible() {
        return modelVisible;
    }

    public void setModelVisible(boolean modelVisible) {
        this.modelVisible = modelVisible;
    }

    public ArrayList<ModelModel> getModels() {
        return models;
    }

    public void setModels(ArrayList<ModelModel> models) {
        this.models = models;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
