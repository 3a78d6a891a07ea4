/*
 * Implements the transport form binding in three steps: it maps the layout's views into an indexed
 * array, casts each entry into the matching field of the parent class, and tracks pending work in
 * one dirty-flag word. Construction maps the views, tags the root, then calls invalidateAll, which
 * marks bindings pending and schedules a rebind. executeBindings later clears the flags without
 * touching any view. The two Integer variables are stored by their setters and can also be reached
 * through setVariable by numeric id.
 */
package az.skat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.MySpinner;
import az.skat.view.MySpinnerMulti;
import az.skat.view.RangeBar;

import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentTransportFormBindingImpl extends FragmentTransportFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is the
        // root, so 12 id views plus the root give the 13 slots passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brands, 1);
        sViewsWithIds.put(R.id.priceMin, 2);
        sViewsWithIds.put(R.id.priceMax, 3);
        sViewsWithIds.put(R.id.fuelType, 4);
        sViewsWithIds.put(R.id.gearbox, 5);
        sViewsWithIds.put(R.id.year, 6);
        sViewsWithIds.put(R.id.capacity, 7);
        sViewsWithIds.put(R.id.capacityRange, 8);
        sViewsWithIds.put(R.id.whiteCb, 9);
        sViewsWithIds.put(R.id.blackCb, 10);
        sViewsWithIds.put(R.id.otherCb, 11);
        sViewsWithIds.put(R.id.saveBtn, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentTransportFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views in a 13-slot array ordered by the
        // indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTransportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never reporting a change. Each cast
        // follows sViewsWithIds: for example, R.id.blackCb maps to 10, so bindings[10] becomes
        // blackCb.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[10]
            , (MySpinner) bindings[1]
            , (TextView) bindings[7]
            , (RangeBar) bindings[8]
            , (MySpinnerMulti) bindings[4]
            , (MySpinnerMulti) bindings[5]
            , (AppCompatCheckBox) bindings[11]
            , (MaterialEditText) bindings[3]
            , (MaterialEditText) bindings[2]
            , (Button) bindings[12]
            , (AppCompatCheckBox) bindings[9]
            , (MySpinner) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the plain tag that marked this view as the root for mapBindings; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending in hasPendingBindings until executeBindings
                // resets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 or 1 returns false, telling the caller the variable does not belong
        // here. A value that is not an Integer fails the cast with ClassCastException.
        if (2 == variableId) {
            setMinSeek((Integer) variable);
        }
        else if (1 == variableId) {
            setMaxSeek((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMinSeek(@Nullable Integer MinSeek) {
        this.mMinSeek = MinSeek;
    }

    public void setMaxSeek(@Nullable Integer MaxSeek) {
        this.mMaxSeek = MaxSeek;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
