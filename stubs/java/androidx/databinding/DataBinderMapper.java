// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the bindings in az.skat.databinding and az.skat.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. az.skat.DataBinderMapperImpl is the project's mapper;
 * DataBindingUtil asks it and the mappers it names in collectDependencies.
 */
public abstract class DataBinderMapper {

    /**
     * The binding of the layout whose root is view, or null when the layout is not this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId);

    /**
     * The binding of a layout with several roots (a merge layout), or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId);

    /**
     * The layout id for a root tag such as "layout/intro_0", 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a variable id, null when unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the libraries this module uses; none by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
