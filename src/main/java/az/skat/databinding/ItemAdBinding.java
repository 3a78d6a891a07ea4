/*
 * Declares typed references to the ten views of R.layout.item_ad (one RoundedImageView, four text
 * views and five image views) and factories that create the binding, either by inflating or by
 * binding an existing view. The protected constructor is the only place the final fields are
 * assigned, so a concrete binding must pass every view, already cast, in the order of its
 * parameter list. Overloads without a component pass DataBindingUtil.getDefaultComponent() into
 * the deprecated component overloads, which alone call into ViewDataBinding.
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

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemAdBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImg;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView descTxt;

    @NonNull
    public final ImageView discountImg;

    @NonNull
    public final ImageView favImg;

    @NonNull
    public final ImageView logoImg;

    @NonNull
    public final TextView oldPriceTxt;

    @NonNull
    public final TextView priceTxt;

    @NonNull
    public final ImageView redirectImg;

    @NonNull
    public final TextView titleTxt;

    /**
     * Parameters are ordered alphabetically by field name rather than by layout order, so callers
     * must match each view to its name.
     */
    protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView avatarImg, TextView dateTxt, TextView descTxt, ImageView discountImg,
        ImageView favImg, ImageView logoImg, TextView oldPriceTxt, TextView priceTxt,
        ImageView redirectImg, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.dateTxt = dateTxt;
        this.descTxt = descTxt;
        this.discountImg = discountImg;
        this.favImg = favImg;
        this.logoImg = logoImg;
        this.oldPriceTxt = oldPriceTxt;
        this.priceTxt = priceTxt;
        this.redirectImg = redirectImg;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so the root's layout_ attributes are ignored until the
        // caller adds it to a container.
        return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, null, false, component);
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_ad layout; the base result is cast to
        // ItemAdBinding.
        return (ItemAdBinding)bind(component, view, R.layout.item_ad);
    }
}
