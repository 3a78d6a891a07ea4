/*
 * Gives typed access to the five id-carrying views of activity_transport_order. Overloads without
 * a component fetch DataBindingUtil's default component and pass it to the deprecated overloads,
 * which call ViewDataBinding. The concrete ActivityTransportOrderBindingImpl then supplies the
 * views from its slot array to the protected constructor, which stores them as final fields.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import az.skat.R;
import az.skat.view.MultiStateView;

/**
 * Binding for activity_transport_order: the toolbar, the page title, the check-all switch and
 * the two-page ViewPager2 inside its multi-state view.
 */
public abstract class ActivityTransportOrderBinding extends ViewDataBinding {
    /**
     * SwitchCompat is itself a TextView subclass, so this argument would also type-check in the
     * titleTxt position; only the slot numbers, 3 here and 2 for titleTxt, keep them apart.
     */
    @NonNull
    public final SwitchCompat allCarSc;

    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The view parameters are positional, in field order. ActivityTransportOrderBindingImpl passes
     * the slots in this order: allCarSc 3, msv 4, titleTxt 2, toolbar 1, viewPager 5.
     */
    protected ActivityTransportOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat allCarSc,
        MultiStateView msv,
        TextView titleTxt,
        Toolbar toolbar,
        ViewPager2 viewPager) {
        // The Impl passes 0 local fields, so no observable objects are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.allCarSc = allCarSc;
        this.msv = msv;
        this.titleTxt = titleTxt;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTransportOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, root must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransportOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_transport_order.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransportOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransportOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root comes back unattached, so the caller must add it to a parent or set it as
        // content.
        return ViewDataBinding.<ActivityTransportOrderBinding>inflateInternal(inflater, R.layout.activity_transport_order, null, false, component);
    }

    @NonNull
    public static ActivityTransportOrderBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransportOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_transport_order, or the cast fails.
        return (ActivityTransportOrderBinding)bind(component, view, R.layout.activity_transport_order);
    }
}
