/*
 * Abstract binding for the ads screen, holding one final reference per view of activity_ads that
 * has an id. Every factory overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_ads. The overloads without a component first fetch DataBindingUtil's default
 * component. The view references are set once, in the constructor, by the concrete subclass.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;
import az.skat.view.MultiStateView;

/**
 * Binding for activity_ads: the toolbar, the order title, the favourites-only checkbox and the
 * ad list inside its multi-state view.
 */
public abstract class ActivityAdsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox favoriteChkBox;

    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleAd;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view parameters are positional, in field order. ActivityAdsBindingImpl passes the slots
     * in this order: favoriteChkBox 3, msv 4, recyclerView 5, titleAd 2, toolbar 1.
     */
    protected ActivityAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox favoriteChkBox,
        MultiStateView msv,
        RecyclerView recyclerView,
        TextView titleAd,
        Toolbar toolbar) {
        // _localFieldCount sizes the base class's table of observed fields; ActivityAdsBindingImpl
        // passes 0 because activity_ads binds no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteChkBox = favoriteChkBox;
        this.msv = msv;
        this.recyclerView = recyclerView;
        this.titleAd = titleAd;
        this.toolbar = toolbar;
    }

    /**
     * Picks up the component registered with DataBindingUtil.setDefaultComponent, or null when
     * none was registered, and delegates to the deprecated overload.
     */
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_ads.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ads, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout params from a container; the
     * caller attaches the root view, for example via setContentView.
     */
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<ActivityAdsBinding>inflateInternal(inflater, R.layout.activity_ads, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_ads instead of inflating a new one, using
     * the default component as inflate does.
     */
    @NonNull
    public static ActivityAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_ads, or the cast fails.
        return (ActivityAdsBinding)bind(component, view, R.layout.activity_ads);
    }
}
