package az.skat.data.model.request.transport;

import java.util.ArrayList;

/**
 * One brand of a transport filter with the ids of its chosen models; an empty model list means
 * every model of the brand. Equal by brand id, so a list of these can be searched with a bare
 * id-only entry.
 */
public class TransportRequestBrandsUtil {
    private int id;
    private ArrayList<Integer> models;

    public TransportRequestBrandsUtil() {
    }

    public TransportRequestBrandsUtil(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Integer> getModels() {
        return models;
    }

    public void setModels(ArrayList<Integer> models) {
        this.models = models;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportRequestBrandsUtil && ((TransportRequestBrandsUtil) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
