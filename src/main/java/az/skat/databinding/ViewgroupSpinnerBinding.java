/*
 * Data-binding base for the viewgroup_spinner layout, exposing its arrow button and its hint and
 * item text views as public final fields. The static inflate methods build the view tree from
 * R.layout.viewgroup_spinner and return it typed as this class. The bind methods wrap a view that
 * has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Subclasses must supply the
 * three views through the protected constructor.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

public abstract class ViewgroupSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton downImg;

  @NonNull
  public final TextView hintTxt;

  @NonNull
  public final TextView itemTxt;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, handed unchanged to
   * ViewDataBinding.
   */
  protected ViewgroupSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton downImg, TextView hintTxt, TextView itemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downImg = downImg;
    this.hintTxt = hintTxt;
    this.itemTxt = itemTxt;
  }

  @NonNull
  public static ViewgroupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewgroupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attachToParent arguments follow LayoutInflater rules: with attachToParent
    // true the root is added to parent.
    return ViewDataBinding.<ViewgroupSpinnerBinding>inflateInternal(inflater, R.layout.viewgroup_spinner, parent, attachToParent, component);
  }

  @NonNull
  public static ViewgroupSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewgroupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is not added to any container.
    return ViewDataBinding.<ViewgroupSpinnerBinding>inflateInternal(inflater, R.layout.viewgroup_spinner, null, false, component);
  }

  @NonNull
  public static ViewgroupSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewgroupSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose tree came from viewgroup_spinner.
    return (ViewgroupSpinnerBinding)bind(component, view, R.layout.viewgroup_spinner);
  }
}
