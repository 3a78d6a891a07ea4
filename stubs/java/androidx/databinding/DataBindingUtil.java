// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the activities' setContentView calls, the bindings in az.skat.databinding and
// az.skat.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates layouts and binds them through az.skat.DataBinderMapperImpl and the mappers it depends
 * on. A layout that no mapper knows gives a null binding.
 */
public class DataBindingUtil {

    /**
     * The project's mapper first, then its dependencies (and theirs), each class once.
     */
    private static final List<DataBinderMapper> sMappers = collectMappers(new az.skat.DataBinderMapperImpl());

    private DataBindingUtil() {
    }

    /**
     * The component the bindings use when none is given. The project never sets one, so it is
     * null.
     */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Sets the activity's content view to the layout, then binds the root it added to the
     * content frame (android.R.id.content).
     */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(getDefaultComponent(), contentView, 0, layoutId);
    }

    /**
     * Inflates the layout into parent (added when attachToParent is true) and binds it.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        // With a parent to attach to, inflate returns the parent, so the new roots are found among
        // its children.
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * The binding that setRootTag stored on the view, or null if it has none.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * Binds an inflated root of layoutId. A root that is already bound keeps its binding.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /**
     * Binds the children that parent gained from index startChildren on: one child is a plain
     * root, several are the roots of a merge layout.
     */
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
        ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    private static List<DataBinderMapper> collectMappers(DataBinderMapper first) {
        List<DataBinderMapper> mappers = new ArrayList<>();
        List<Class<?>> seen = new ArrayList<>();
        List<DataBinderMapper> queue = new ArrayList<>();
        queue.add(first);
        while (!queue.isEmpty()) {
            DataBinderMapper mapper = queue.remove(0);
            if (seen.contains(mapper.getClass())) {
                continue;
            }
            seen.add(mapper.getClass());
            mappers.add(mapper);
            queue.addAll(mapper.collectDependencies());
        }
        return mappers;
    }
}
