package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

/**
 * Binding for dialog_turn_off_ads, holding the message and the approve and cancel buttons. It
 * declares no variables.
 */
public abstract class DialogTurnOffAdsBinding extends ViewDataBinding {
    @NonNull
    public final Button approveBtn;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView messageTxt;

    /**
     * The parameters are positional. DialogTurnOffAdsBindingImpl passes slot 2, 3 and then 1 in
     * this order, so any reorder must be mirrored there.
     */
    protected DialogTurnOffAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button approveBtn, Button cancelBtn, TextView messageTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveBtn = approveBtn;
        this.cancelBtn = cancelBtn;
        this.messageTxt = messageTxt;
    }

    @NonNull
    public static DialogTurnOffAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTurnOffAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.dialog_turn_off_ads. The result must be a
        // DialogTurnOffAdsBinding, or the assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_turn_off_ads, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTurnOffAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTurnOffAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root, which the caller must add to a parent.
        return ViewDataBinding.<DialogTurnOffAdsBinding>inflateInternal(inflater, R.layout.dialog_turn_off_ads, null, false, component);
    }

    @NonNull
    public static DialogTurnOffAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTurnOffAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_turn_off_ads, or the cast fails.
        return (DialogTurnOffAdsBinding)bind(component, view, R.layout.dialog_turn_off_ads);
    }
}
