/*
 * Declares typed references for R.layout.item_brand (a checkbox, an image button, a title text and
 * a nested RecyclerView), plus factories that inflate or bind the layout through data binding. The
 * fields are assigned once, in the protected constructor, from views the concrete binding has
 * already cast. The component-free factories forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which call inflateInternal or the base bind with the item_brand layout id.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import az.skat.R;

public abstract class ItemBrandBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageButton downBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTxt;

    /**
     * The recycler view is taken as an existing view; neither an adapter nor a layout manager is
     * set here.
     */
    protected ItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, ImageButton downBtn, RecyclerView recyclerView,
        TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.downBtn = downBtn;
        this.recyclerView = recyclerView;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root is the container the view is added to; otherwise it only
        // lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller adds the returned root to a container itself.
        return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, null, false, component);
    }

    @NonNull
    public static ItemBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBrandBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_brand layout; the base result is cast to
        // ItemBrandBinding.
        return (ItemBrandBinding)bind(component, view, R.layout.item_brand);
    }
}
