package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

/**
 * Binding for section_ad_detail, the section header of the ad lists, holding its title.
 */
public abstract class SectionAdDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTxt;

    /**
     * The titleTxt parameter must be non-null per the field annotation.
     */
    protected SectionAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static SectionAdDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionAdDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.section_ad_detail. The result must be a SectionAdDetailBinding,
        // or the assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.section_ad_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SectionAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionAdDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root, which the caller must add to a parent.
        return ViewDataBinding.<SectionAdDetailBinding>inflateInternal(inflater, R.layout.section_ad_detail, null, false, component);
    }

    @NonNull
    public static SectionAdDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionAdDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from section_ad_detail, or the cast fails.
        return (SectionAdDetailBinding)bind(component, view, R.layout.section_ad_detail);
    }
}
