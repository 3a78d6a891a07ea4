/*
 * Binds the property order screen's layout to its fourteen id-tagged views, with no expressions to
 * evaluate. The public constructor runs mapBindings over the inflated root, which fills a 15-slot
 * array using sViewsWithIds. The private constructor then hands the slots to the parent in its own
 * argument order, keeps slot 0 as the root and attaches this binding to the root. mDirtyFlags,
 * guarded by the instance lock, is the only mutable state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package az.skat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.MultiStateView;
import az.skat.view.MySpinner;
import az.skat.view.MySpinnerMulti;
import az.skat.view.MySpinnerMultiPropertyType;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ActivityPropertyOrderBindingImpl extends ActivityPropertyOrderBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings fills no include
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots by view id: toolbar 1, msv 2, propertyAdTypes 3, propertyTypes 4, propertyCities 5,
     * propertyRegions 6, propertyAuthorTypes 7, priceMin 8, priceMax 9, areaMin 10, areaMax 11,
     * roomsMin 12, roomsMax 13, saveBtn 14. Slot 0 is the root LinearLayout. The array size is 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.msv, 2);
        sViewsWithIds.put(R.id.propertyAdTypes, 3);
        sViewsWithIds.put(R.id.propertyTypes, 4);
        sViewsWithIds.put(R.id.propertyCities, 5);
        sViewsWithIds.put(R.id.propertyRegions, 6);
        sViewsWithIds.put(R.id.propertyAuthorTypes, 7);
        sViewsWithIds.put(R.id.priceMin, 8);
        sViewsWithIds.put(R.id.priceMax, 9);
        sViewsWithIds.put(R.id.areaMin, 10);
        sViewsWithIds.put(R.id.areaMax, 11);
        sViewsWithIds.put(R.id.roomsMin, 12);
        sViewsWithIds.put(R.id.roomsMax, 13);
        sViewsWithIds.put(R.id.saveBtn, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPropertyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one more than the largest slot, 14, so every mapped view has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go to the parent in alphabetical order of view name, not slot order: areaMax from
     * slot 11 comes first and toolbar from slot 1 comes last.
     */
    private ActivityPropertyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot in activity_property_order.xml.
        super(bindingComponent, root, 0
            , (MaterialEditText) bindings[11]
            , (MaterialEditText) bindings[10]
            , (MultiStateView) bindings[2]
            , (MaterialEditText) bindings[9]
            , (MaterialEditText) bindings[8]
            , (MySpinner) bindings[3]
            , (MySpinner) bindings[7]
            , (MySpinnerMulti) bindings[5]
            , (MySpinnerMulti) bindings[6]
            , (MySpinnerMultiPropertyType) bindings[4]
            , (MaterialEditText) bindings[13]
            , (MaterialEditText) bindings[12]
            , (Button) bindings[14]
            , (Toolbar) bindings[1]
            );
        // Slot 0 holds the root, which mapBindings stores there without any entry in
        // sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first pass. With no expressions, that pass only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables. Reports success for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
