/*
 * Binds one ProposedBillField to a two-text line. setItem stores the item, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2 for a full pass. executeBindings takes both bits under
 * the lock, reads the item's name, value and their two weights, and applies them to the two text
 * views. The name and its weight go to slot 1 and the value and its weight to slot 2.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Binds a ProposedBillField: its display name and display value, each given a layout weight from
 * the field so that long texts get more of the line.
 */
public class ItemConfirmPaymentSheetFieldBindingImpl extends ItemConfirmPaymentSheetFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemConfirmPaymentSheetFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConfirmPaymentSheetFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass and replaces any bits already set.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value that is not a ProposedBillField fails the cast.
        if (BR.item == variableId) {
            setItem((com.tellenix.shared.ProposedBillField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellenix.shared.ProposedBillField Item) {
        // A null item is accepted and blanks the line on the next binding.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.shared.ProposedBillField item = mItem;
        java.lang.String itemDisplayName = null;
        float itemDisplayNameLayoutWeight = 0f;
        java.lang.String itemDisplayValue = null;
        float itemDisplayValueLayoutWeight = 0f;

        // 0x3 covers an item change (0x1) or a full invalidate (0x2), so either one rebinds all
        // four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both texts stay null and both weights stay 0f, and those
                // values are applied below.
                if (item != null) {
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.displayNameLayoutWeight
                    itemDisplayNameLayoutWeight = item.getDisplayNameLayoutWeight();
                    // read item.displayValue
                    itemDisplayValue = item.getDisplayValue();
                    // read item.displayValueLayoutWeight
                    itemDisplayValueLayoutWeight = item.getDisplayValueLayoutWeight();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDisplayName);
            // Each text's weight is set right after its text, from the same item read.
            com.tellenix.util.DatabindersKt.setLayoutWeight(this.mboundView1, itemDisplayNameLayoutWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplayValue);
            com.tellenix.util.DatabindersKt.setLayoutWeight(this.mboundView2, itemDisplayValueLayoutWeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
