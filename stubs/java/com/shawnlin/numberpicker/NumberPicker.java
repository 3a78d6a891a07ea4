// Replacement for com.shawnlin.numberpicker.NumberPicker (not served here), written for this
// project from its callers: layout year_picker (app:np_min, app:np_max, app:np_value),
// YearPickerBinding and YearPickerDialog.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import az.skat.R;

/**
 * The platform NumberPicker, set up from the layout's app:np_min, app:np_max and app:np_value
 * (declare-styleable NumberPicker). An attribute left out keeps the platform's value.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        try {
            // The platform picker starts at 0..0, so the maximum goes first and the minimum never
            // passes it.
            setMaxValue(a.getInt(R.styleable.NumberPicker_np_max, getMaxValue()));
            setMinValue(a.getInt(R.styleable.NumberPicker_np_min, getMinValue()));
            setValue(a.getInt(R.styleable.NumberPicker_np_value, getValue()));
        } finally {
            a.recycle();
        }
    }
}
