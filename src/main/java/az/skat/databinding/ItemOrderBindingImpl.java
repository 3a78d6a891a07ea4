/*
 * Connects the item_order layout to ItemOrderBinding. mapBindings fills a nine-slot array from the
 * root and the eight ids in sViewsWithIds, and the private constructor casts each slot to its view
 * type, passes them to the parent and schedules a first rebind. A single dirty flag, guarded by
 * the binding's own lock, shared by invalidateAll, hasPendingBindings and executeBindings, marks a
 * pending rebind; the rebind pass only clears it.
 */
package az.skat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import az.skat.R;
import az.skat.view.BadgeView;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root FrameLayout, and ids fill slots 1 to 8 in layout order. For example,
     * cardView is slot 1 and notificatonsOff is slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imgSite, 2);
        sViewsWithIds.put(R.id.badgeView, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.priceView, 5);
        sViewsWithIds.put(R.id.descrView, 6);
        sViewsWithIds.put(R.id.orderMenuOptions, 7);
        sViewsWithIds.put(R.id.notificatonsOff, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is root slot 0 plus the eight mapped ids, so the count must stay above the highest
        // slot in sViewsWithIds, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order: for example descrView
        // comes from slot 6, imgSite from 2 and titleView, slot 4, last. A cast that does not
        // match the view type in the layout throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (BadgeView) bindings[3]
            , (CardView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageButton) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, here one bit replacing the all-ones start value, makes
                // hasPendingBindings return true.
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
        // Nothing is stored; every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; nothing here writes to the eight views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
