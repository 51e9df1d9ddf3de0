/*
 * Shows the balance text of a PayBillDialogViewModelBase in the layout's single root TextView.
 * setItem sets bit 1 of mDirtyFlags, a change reported by the item's balanceText LiveData sets bit
 * 0, and invalidateAll sets bit 2. executeBindings takes and clears the mask, re-reads balanceText
 * and writes its value to the view whenever any of those three bits is set.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

public class PayBillBalanceBindingImpl extends PayBillBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public PayBillBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root TextView at index 0, with no ids or included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PayBillBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one field, balanceText, in local slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces a full refresh because the only test in executeBindings, 0x7,
                // includes it.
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
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.tellenix.shared.PayBillDialogViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tellenix.shared.PayBillDialogViewModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBalanceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBalanceText(androidx.lifecycle.LiveData<java.lang.String> ItemBalanceText, int fieldId) {
        // Changes to individual properties are ignored; only a whole-value change marks bit 0 and
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> itemBalanceText = null;
        java.lang.String itemBalanceTextValue = null;
        com.tellenix.shared.PayBillDialogViewModelBase item = mItem;

        // Every one of the three bits leads to the same read; for example, mask 0x2 after setItem
        // passes this test. A null item or LiveData leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.balanceText
                itemBalanceText = item.getBalanceText();
            }
            // Points the slot 0 observer at the current balanceText so its later changes call
            // onChangeItemBalanceText.
            updateLiveDataRegistration(0, itemBalanceText);


            if (itemBalanceText != null) {
                // read item.balanceText.getValue()
                itemBalanceTextValue = itemBalanceText.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value leaves the TextView without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemBalanceTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.balanceText
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
