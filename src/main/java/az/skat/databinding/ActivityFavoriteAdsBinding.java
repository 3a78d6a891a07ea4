/*
 * Abstract binding for the favourite-ads screen: three final view references from
 * activity_favorite_ads, filled once by the constructor. The public inflate and bind methods fetch
 * DataBindingUtil's default component and forward to their deprecated twins. Those twins name
 * R.layout.activity_favorite_ads to ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.view.MultiStateView;

/**
 * Binding for activity_favorite_ads: the toolbar and the favourite ad list inside its
 * multi-state view.
 */
public abstract class ActivityFavoriteAdsBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view parameters are positional, in field order. ActivityFavoriteAdsBindingImpl passes the
     * slots in this order: msv 2, recyclerView 3, toolbar 1.
     */
    protected ActivityFavoriteAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MultiStateView msv,
        RecyclerView recyclerView,
        Toolbar toolbar) {
        // The subclass passes 0 here, since activity_favorite_ads binds no variables and observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.msv = msv;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root as a child.
     */
    @NonNull
    public static ActivityFavoriteAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_favorite_ads.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_ads, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root element's layout_ attributes are not applied; the caller
     * attaches the view itself.
     */
    @NonNull
    public static ActivityFavoriteAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFavoriteAdsBinding>inflateInternal(inflater, R.layout.activity_favorite_ads, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_favorite_ads, for example the activity's
     * content view; no new views are created.
     */
    @NonNull
    public static ActivityFavoriteAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_favorite_ads, or the cast fails.
        return (ActivityFavoriteAdsBinding)bind(component, view, R.layout.activity_favorite_ads);
    }
}
