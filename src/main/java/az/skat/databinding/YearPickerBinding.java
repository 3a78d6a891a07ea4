/*
 * Data-binding base for the year_picker layout, holding two NumberPicker views from the
 * com.shawnlin.numberpicker library as yearFrom and yearTo. The static inflate methods build the
 * view tree from R.layout.year_picker, with or without a parent. The bind methods wrap a view
 * already inflated from that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

import com.shawnlin.numberpicker.NumberPicker;

public abstract class YearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker yearFrom;

  @NonNull
  public final NumberPicker yearTo;

  /**
   * The two pickers must come from the year_picker tree; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected YearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker yearFrom, NumberPicker yearTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearFrom = yearFrom;
    this.yearTo = yearTo;
  }

  @NonNull
  public static YearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent, as with LayoutInflater.
    return ViewDataBinding.<YearPickerBinding>inflateInternal(inflater, R.layout.year_picker, parent, attachToParent, component);
  }

  @NonNull
  public static YearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached.
    return ViewDataBinding.<YearPickerBinding>inflateInternal(inflater, R.layout.year_picker, null, false, component);
  }

  @NonNull
  public static YearPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YearPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from year_picker.
    return (YearPickerBinding)bind(component, view, R.layout.year_picker);
  }
}
