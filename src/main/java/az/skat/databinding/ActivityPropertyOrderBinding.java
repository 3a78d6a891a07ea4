/*
 * Gives typed access to the fourteen id-carrying views of activity_property_order. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding. The concrete ActivityPropertyOrderBindingImpl
 * then fills the protected constructor from its slot array. All fields are final and are set only
 * in that constructor.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.MultiStateView;
import az.skat.view.MySpinner;
import az.skat.view.MySpinnerMulti;
import az.skat.view.MySpinnerMultiPropertyType;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for activity_property_order: the spinners, the min/max fields and the save button of
 * the property form, inside its multi-state view.
 */
public abstract class ActivityPropertyOrderBinding extends ViewDataBinding {
    /**
     * Each range is held as two MaterialEditText fields, with max listed before min, while the
     * Impl's slots put min first; for area, areaMax takes slot 11 and areaMin takes slot 10.
     */
    @NonNull
    public final MaterialEditText areaMax;

    @NonNull
    public final MaterialEditText areaMin;

    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final MaterialEditText priceMax;

    @NonNull
    public final MaterialEditText priceMin;

    /**
     * propertyAdTypes and propertyAuthorTypes share the MySpinner type, so swapping them in the
     * constructor call would still compile; only their slots, 3 and 7, tell them apart.
     */
    @NonNull
    public final MySpinner propertyAdTypes;

    @NonNull
    public final MySpinner propertyAuthorTypes;

    /**
     * Cities and regions share MySpinnerMulti in the same way, at slots 5 and 6.
     */
    @NonNull
    public final MySpinnerMulti propertyCities;

    @NonNull
    public final MySpinnerMulti propertyRegions;

    /**
     * This is the only MySpinnerMultiPropertyType parameter, so a misplaced argument at this
     * position fails to compile instead of binding the wrong view.
     */
    @NonNull
    public final MySpinnerMultiPropertyType propertyTypes;

    @NonNull
    public final MaterialEditText roomsMax;

    @NonNull
    public final MaterialEditText roomsMin;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view parameters are positional, in field order. ActivityPropertyOrderBindingImpl passes
     * the slots in this order: areaMax 11, areaMin 10, msv 2, priceMax 9, priceMin 8,
     * propertyAdTypes 3, propertyAuthorTypes 7, propertyCities 5, propertyRegions 6,
     * propertyTypes 4, roomsMax 13, roomsMin 12, saveBtn 14, toolbar 1.
     */
    protected ActivityPropertyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialEditText areaMax,
        MaterialEditText areaMin,
        MultiStateView msv,
        MaterialEditText priceMax,
        MaterialEditText priceMin,
        MySpinner propertyAdTypes,
        MySpinner propertyAuthorTypes,
        MySpinnerMulti propertyCities,
        MySpinnerMulti propertyRegions,
        MySpinnerMultiPropertyType propertyTypes,
        MaterialEditText roomsMax,
        MaterialEditText roomsMin,
        Button saveBtn,
        Toolbar toolbar) {
        // The Impl passes 0 local fields, so this binding observes no data objects.
        super(_bindingComponent, _root, _localFieldCount);
        // Six parameters are MaterialEditText, so the compiler cannot catch a reordering among
        // them; keep this order matched to the Impl's casts.
        this.areaMax = areaMax;
        this.areaMin = areaMin;
        this.msv = msv;
        this.priceMax = priceMax;
        this.priceMin = priceMin;
        this.propertyAdTypes = propertyAdTypes;
        this.propertyAuthorTypes = propertyAuthorTypes;
        this.propertyCities = propertyCities;
        this.propertyRegions = propertyRegions;
        this.propertyTypes = propertyTypes;
        this.roomsMax = roomsMax;
        this.roomsMin = roomsMin;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPropertyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, root must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPropertyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.activity_property_order.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPropertyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPropertyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned root has no parent, so the caller must attach it.
        return ViewDataBinding.<ActivityPropertyOrderBinding>inflateInternal(inflater, R.layout.activity_property_order, null, false, component);
    }

    @NonNull
    public static ActivityPropertyOrderBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPropertyOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_property_order, or the cast fails.
        return (ActivityPropertyOrderBinding)bind(component, view, R.layout.activity_property_order);
    }
}
