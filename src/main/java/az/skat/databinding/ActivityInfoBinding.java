package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import az.skat.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for activity_info: the toolbar, the intro pager and its page indicator. The Start
 * button has no id and so no field.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The view parameters are positional, in field order. ActivityInfoBindingImpl passes the slots
     * in this order: indicator 3, toolbar 1, viewPager 2.
     */
    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleIndicator indicator,
        Toolbar toolbar,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_info.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
    }

    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_info, or the cast fails.
        return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
    }
}
