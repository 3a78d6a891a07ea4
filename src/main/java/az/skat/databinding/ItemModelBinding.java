/*
 * Declares typed references to the checkbox and title text of R.layout.item_model, and the static
 * factories that create the binding by inflating the layout or by binding its existing root. The
 * protected constructor sets both final fields from views passed in already cast. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

public abstract class ItemModelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView titleTxt;

    /**
     * _localFieldCount is forwarded untouched; the base class sizes its observable-field tracking
     * from it.
     */
    protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the inflated root; with attachToRoot true, the root is also
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_model, root, attachToRoot, component);
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the root's layout_ attributes are ignored until it is placed in a
        // container.
        return ViewDataBinding.<ItemModelBinding>inflateInternal(inflater, R.layout.item_model, null, false, component);
    }

    @NonNull
    public static ItemModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view is expected to be the root of an item_model layout; the base result is
        // cast to ItemModelBinding.
        return (ItemModelBinding)bind(component, view, R.layout.item_model);
    }
}
