/*
 * Declares typed references to the image and title text of R.layout.intro, and the factories that
 * inflate or bind that layout through data binding. A concrete binding passes both views to the
 * protected constructor once. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

public abstract class IntroBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView titleTxt;

    /**
     * Both views arrive already cast, and _localFieldCount goes to the base class unchanged.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root and the binding is made for
        // the views just added; otherwise the detached root is bound directly.
        return ViewDataBinding.inflateInternal(inflater, R.layout.intro, root, attachToRoot, component);
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller must add the binding's root view to a container itself.
        return ViewDataBinding.<IntroBinding>inflateInternal(inflater, R.layout.intro, null, false, component);
    }

    @NonNull
    public static IntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an intro layout; the base result is cast to
        // IntroBinding.
        return (IntroBinding)bind(component, view, R.layout.intro);
    }
}
