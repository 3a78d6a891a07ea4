/*
 * Builds the ad item binding. mapBindings places the CardView root and ten id views in an
 * eleven-slot array, the private constructor casts them into the parent's fields and tags the
 * root, and invalidateAll schedules the first rebind. The dirty-flag word is the only mutable
 * state. invalidateAll and executeBindings write it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package az.skat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import az.skat.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemAdBindingImpl extends ItemAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices follow the order listed here, which differs from the constructor's
        // alphabetical parameters. For example, dateTxt sits in slot 8 but is the second view
        // passed.
        sViewsWithIds.put(R.id.avatarImg, 1);
        sViewsWithIds.put(R.id.logoImg, 2);
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.priceTxt, 4);
        sViewsWithIds.put(R.id.discountImg, 5);
        sViewsWithIds.put(R.id.oldPriceTxt, 6);
        sViewsWithIds.put(R.id.descTxt, 7);
        sViewsWithIds.put(R.id.dateTxt, 8);
        sViewsWithIds.put(R.id.favImg, 9);
        sViewsWithIds.put(R.id.redirectImg, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus indices 1 through 10 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after the views are stored and the root is tagged, so the rebind it requests
        // sees a complete binding.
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
        // Treats any variable id as handled while storing nothing.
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
