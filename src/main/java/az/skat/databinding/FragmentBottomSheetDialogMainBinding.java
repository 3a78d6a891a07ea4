/*
 * Declares the binding type for the bottom sheet layout, exposing its two LinearLayout entries as
 * final fields set once by the constructor. The static inflate methods inflate
 * R.layout.fragment_bottom_sheet_dialog_main through ViewDataBinding.inflateInternal. The bind
 * methods wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones.
 * FragmentBottomSheetDialogMainBindingImpl subclasses this type, maps the views and calls the
 * protected constructor.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

/**
 * Binding for fragment_bottom_sheet_dialog_main, holding the transport and property entries.
 */
public abstract class FragmentBottomSheetDialogMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout propertyView;

    @NonNull
    public final LinearLayout transportView;

    /**
     * The parameters are positional. FragmentBottomSheetDialogMainBindingImpl passes slot 2 and
     * then 1, so any reorder must be mirrored there.
     */
    protected FragmentBottomSheetDialogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout propertyView, LinearLayout transportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.propertyView = propertyView;
        this.transportView = transportView;
    }

    /**
     * Passing a parent with attachToRoot false lets the root's layout parameters be resolved
     * against that parent without adding the view to it.
     */
    @NonNull
    public static FragmentBottomSheetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBottomSheetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.fragment_bottom_sheet_dialog_main. The result must be a
        // FragmentBottomSheetDialogMainBinding, or the assignment fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, because the two-argument overload passes null
     * and false.
     */
    @NonNull
    public static FragmentBottomSheetDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBottomSheetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetDialogMainBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_main, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentBottomSheetDialogMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBottomSheetDialogMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_bottom_sheet_dialog_main, or the cast fails.
        return (FragmentBottomSheetDialogMainBinding)bind(component, view, R.layout.fragment_bottom_sheet_dialog_main);
    }
}
