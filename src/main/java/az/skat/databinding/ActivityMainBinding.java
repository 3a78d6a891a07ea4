/*
 * Gives typed access to the views of activity_main that carry ids, either by inflating the layout
 * or by wrapping a view already inflated from it. Each overload without a component fetches
 * DataBindingUtil's default component and passes it to the matching deprecated overload, which
 * hands off to ViewDataBinding. ViewDataBinding returns the concrete ActivityMainBindingImpl,
 * whose constructor maps the view tree into slots and passes those views to the protected
 * constructor here. The seven fields are final and are set once, in that constructor.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import az.skat.R;
import az.skat.view.MultiStateView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for activity_main. The root DrawerLayout carries the drawerLayout id, so it is the
 * drawerLayout field itself (slot 0) rather than a private root view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters run in alphabetical order, not layout order, so the Impl
     * reads its slots out of sequence; for example, addBtn comes first here but sits in slot 5.
     */
    @NonNull
    public final FloatingActionButton addBtn;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRL;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view parameters are positional, in field order. ActivityMainBindingImpl passes the slots
     * in this order: addBtn 5, drawerLayout 0, msv 2, navView 6, recyclerView 4, swipeRL 3,
     * toolbar 1.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton addBtn,
        DrawerLayout drawerLayout,
        MultiStateView msv,
        NavigationView navView,
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRL,
        Toolbar toolbar) {
        // The Impl passes 0 for _localFieldCount, so no observable objects are tracked for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.drawerLayout = drawerLayout;
        this.msv = msv;
        this.navView = navView;
        this.recyclerView = recyclerView;
        this.swipeRL = swipeRL;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root becomes the parent and must be non-null; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_main.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the null root and false flag of the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root view is returned without a parent, so the caller must attach it or set it as
        // content.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_main, or the cast fails.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
