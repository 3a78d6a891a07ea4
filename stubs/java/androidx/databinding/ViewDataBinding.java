// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the bindings in az.skat.databinding, their adapters and screens, and
// az.skat.DataBinderMapperImpl.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the generated-style bindings. It finds the layout's views (mapBindings), keeps the
 * binding on its root view (setRootTag), and runs executeBindings once after changes
 * (requestRebind, executePendingBindings).
 */
public abstract class ViewDataBinding implements ViewBinding {

    /**
     * Tags of views bound by slot rather than by id ("binding_3" is slot 3).
     */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /**
     * Rebinds are posted to the main thread, where the views live.
     */
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * True while a posted rebind has not yet run, so changes in between post only once.
     */
    private boolean mPendingRebind = false;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The component is not kept: no layout here uses binding adapters. The local field count is
     * the number of observable fields the binding watches; every binding here watches none, and
     * its onFieldChange answers false.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * True while a change has not been written to the views.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Sets the variable with the given BR id; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when a watched observable field changes; true if that needs a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Writes the dirty expressions to the views and clears the dirty flags.
     */
    protected abstract void executeBindings();

    /**
     * Writes pending changes to the views now, instead of waiting for the posted rebind.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Posts one executePendingBindings to the main thread, unless one is already waiting.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * The outermost view of the layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Stores this binding on its root view, where getBinding (and so DataBindingUtil.getBinding and
     * a second bind of the same root) finds it. It is kept as the root's plain tag: the binding
     * constructors clear the root's "layout/..._0" tag just before, and no code of the project
     * tags its layout roots otherwise.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * The binding stored on view by setRootTag, or null.
     */
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /**
     * Inflates the layout and binds it with the binding class the mapper has for it.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
        int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
            checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Binds an already inflated root of layoutId.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Binding component must be a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Finds the views of the layout under root. Slot 0 is root; a view tagged "binding_N" goes to
     * slot N; any other view whose id is in viewsWithIds goes to that id's slot. All descendants
     * are searched, with or without ids, except the inside of a view that already has its own
     * binding (a custom view that bound its own layout). Where two views claim a slot, the first
     * in layout order keeps it.
     *
     * @param includes    included layouts; no layout in this project includes another, so every
     *                    binding passes null
     * @param viewsWithIds view id to slot, or null when the layout has no ids to bind
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
        int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup parent, Object[] bindings, SparseIntArray viewsWithIds) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            if (getBinding(child) != null) {
                continue;
            }
            int index = -1;
            final Object tag = child.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                index = viewsWithIds.get(child.getId(), -1);
            }
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    /**
     * The layouts a binding's layout includes, as the binding classes declare them. No layout in
     * this project includes another, so every binding's sIncludes is null.
     */
    public static class IncludedLayouts {
    }
}
