package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

/**
 * Binding for item_old_ad, the row that asks for older ads, holding its button.
 */
public abstract class ItemOldAdBinding extends ViewDataBinding {
    @NonNull
    public final Button showOldBtn;

    /**
     * The showOldBtn parameter must be non-null per the field annotation.
     */
    protected ItemOldAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button showOldBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showOldBtn = showOldBtn;
    }

    @NonNull
    public static ItemOldAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOldAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.item_old_ad. The result must be an ItemOldAdBinding, or the
        // assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_old_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOldAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOldAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root, which the caller must add to a parent.
        return ViewDataBinding.<ItemOldAdBinding>inflateInternal(inflater, R.layout.item_old_ad, null, false, component);
    }

    @NonNull
    public static ItemOldAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOldAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_old_ad, or the cast fails.
        return (ItemOldAdBinding)bind(component, view, R.layout.item_old_ad);
    }
}
