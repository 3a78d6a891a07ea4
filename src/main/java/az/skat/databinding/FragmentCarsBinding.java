/*
 * Declares the binding type for fragment_cars, whose one exposed view is a RecyclerView held in a
 * final field. The inflate overloads inflate R.layout.fragment_cars through
 * ViewDataBinding.inflateInternal, either under a given parent or with none. The bind overloads
 * wrap an existing view from that layout. The component-free versions supply
 * DataBindingUtil.getDefaultComponent. FragmentCarsBindingImpl subclasses this type and passes the
 * RecyclerView from its slot 1.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;

/**
 * Binding for fragment_cars, holding the brand list. It declares no variables.
 */
public abstract class FragmentCarsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced, so a held reference stays valid for the
     * binding's life.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recyclerView parameter must be non-null per the field annotation.
     */
    protected FragmentCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.fragment_cars. The result must be a FragmentCarsBinding, or the
        // assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cars, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment: the two-argument overload passes null and false.
     */
    @NonNull
    public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentCarsBinding>inflateInternal(inflater, R.layout.fragment_cars, null, false, component);
    }

    /**
     * For a view inflated elsewhere from fragment_cars; no new view is created.
     */
    @NonNull
    public static FragmentCarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_cars, or the cast fails.
        return (FragmentCarsBinding)bind(component, view, R.layout.fragment_cars);
    }
}
