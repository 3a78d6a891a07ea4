package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

/**
 * Binding for empty_ad_view, the placeholder row of the ad lists. It holds only its root and
 * declares no variables.
 */
public abstract class EmptyAdViewBinding extends ViewDataBinding {
    /**
     * There are no view parameters; the root is reached through getRoot.
     */
    protected EmptyAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.empty_ad_view. The result must be an EmptyAdViewBinding, or the
        // assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_ad_view, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root, which the caller must add to a parent.
        return ViewDataBinding.<EmptyAdViewBinding>inflateInternal(inflater, R.layout.empty_ad_view, null, false, component);
    }

    @NonNull
    public static EmptyAdViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyAdViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from empty_ad_view, or the cast fails.
        return (EmptyAdViewBinding)bind(component, view, R.layout.empty_ad_view);
    }
}
