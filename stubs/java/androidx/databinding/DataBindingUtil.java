// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the activities' setContentView calls, the bindings in az.skat.databinding and
// az.skat.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {

    private static final DataBinderMapper mapper = new az.skat.DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The project's layouts use no binding adapters, so the default component is none. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Sets the activity's layout and binds the root view that it added. */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The binding of a layout's root: the one kept on it already, else a new one from the app's
     * mapper or one of the mappers it depends on.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        if (root.getTag() instanceof ViewDataBinding) {
            return (T) root.getTag();
        }
        ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding == null) {
                binding = dependency.getDataBinder(component, root, layoutId);
            }
        }
        return (T) binding;
    }
}
