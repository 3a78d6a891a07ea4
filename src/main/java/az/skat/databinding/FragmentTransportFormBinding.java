/*
 * Declares the typed view references and two nullable Integer variables for
 * R.layout.fragment_transport_form, along with static factories that inflate or bind that layout.
 * A concrete binding fills the final view fields once, through the protected constructor, and
 * supplies the two setters. The getters only read the protected fields those setters write. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one, so every inflate ends in ViewDataBinding.inflateInternal and every bind
 * ends in the base bind, always with the same layout id.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.MySpinner;
import az.skat.view.MySpinnerMulti;
import az.skat.view.RangeBar;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentTransportFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox blackCb;

    @NonNull
    public final MySpinner brands;

    @NonNull
    public final TextView capacity;

    @NonNull
    public final RangeBar capacityRange;

    @NonNull
    public final MySpinnerMulti fuelType;

    @NonNull
    public final MySpinnerMulti gearbox;

    @NonNull
    public final AppCompatCheckBox otherCb;

    @NonNull
    public final MaterialEditText priceMax;

    @NonNull
    public final MaterialEditText priceMin;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final AppCompatCheckBox whiteCb;

    @NonNull
    public final MySpinner year;

    /**
     * Written only by a subclass's setMinSeek and returned unchanged by getMinSeek; it stays null
     * until a value is set.
     */
    @Bindable
    protected Integer mMinSeek;

    /**
     * Paired with mMinSeek: written by setMaxSeek in the concrete binding and read back as is by
     * getMaxSeek.
     */
    @Bindable
    protected Integer mMaxSeek;

    /**
     * Takes views the caller has already cast and keeps them for the life of the binding;
     * _localFieldCount goes to the base class, which sizes its tracking of observable fields from
     * it.
     */
    protected FragmentTransportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox blackCb, MySpinner brands, TextView capacity, RangeBar capacityRange,
        MySpinnerMulti fuelType, MySpinnerMulti gearbox, AppCompatCheckBox otherCb,
        MaterialEditText priceMax, MaterialEditText priceMin, Button saveBtn,
        AppCompatCheckBox whiteCb, MySpinner year) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackCb = blackCb;
        this.brands = brands;
        this.capacity = capacity;
        this.capacityRange = capacityRange;
        this.fuelType = fuelType;
        this.gearbox = gearbox;
        this.otherCb = otherCb;
        this.priceMax = priceMax;
        this.priceMin = priceMin;
        this.saveBtn = saveBtn;
        this.whiteCb = whiteCb;
        this.year = year;
    }

    /**
     * Left abstract so the concrete binding decides what storing the value does; getMinSeek reads
     * whatever field that implementation writes.
     */
    public abstract void setMinSeek(@Nullable Integer minSeek);

    @Nullable
    public Integer getMinSeek() {
        return mMinSeek;
    }

    public abstract void setMaxSeek(@Nullable Integer maxSeek);

    @Nullable
    public Integer getMaxSeek() {
        return mMaxSeek;
    }

    @NonNull
    public static FragmentTransportFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last passed to
        // DataBindingUtil.setDefaultComponent, or null if nothing was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransportFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated root,
        // and the caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_form, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransportFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so layout_ attributes on the layout's root are ignored until the
        // view is placed in a container.
        return ViewDataBinding.<FragmentTransportFormBinding>inflateInternal(inflater, R.layout.fragment_transport_form, null, false, component);
    }

    @NonNull
    public static FragmentTransportFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransportFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_transport_form layout; the
        // base result is cast to this class.
        return (FragmentTransportFormBinding)bind(component, view, R.layout.fragment_transport_form);
    }
}
