package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.BadgeView;

/**
 * Binding for item_order, with eight views and no variables. All view fields are final and set
 * once.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView descrView;

    @NonNull
    public final ImageView imgSite;

    @NonNull
    public final ImageView notificatonsOff;

    @NonNull
    public final ImageButton orderMenuOptions;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is alphabetical by field, not by slot. ItemOrderBindingImpl passes slot 3 as
     * badgeView and slot 1 as cardView, so a reorder here must be mirrored there.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BadgeView badgeView, CardView cardView, TextView descrView, ImageView imgSite,
        ImageView notificatonsOff, ImageButton orderMenuOptions, TextView priceView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.descrView = descrView;
        this.imgSite = imgSite;
        this.notificatonsOff = notificatonsOff;
        this.orderMenuOptions = orderMenuOptions;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.item_order. The result must be an ItemOrderBinding, or the
        // assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root, which the caller must add to a parent.
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_order, or the cast fails.
        return (ItemOrderBinding)bind(component, view, R.layout.item_order);
    }
}
