/*
 * Binds a LiveData<Boolean> directly as the item and mirrors its value onto one ProgressBar
 * through setVisibleOrGone. setItem starts observing the new LiveData at once in slot 0 and sets
 * the same dirty bit that a value change from that LiveData sets. invalidateAll sets a second bit.
 * executeBindings consumes both under the object lock and re-reads the current value. Because
 * observation is tied to setItem, executeBindings never re-registers anything.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The spinner below the history. The item variable is itself a LiveData of whether to show it, so
 * it is registered as observed field 0 as soon as it is set.
 */
public class MerchantTransactionsSpinnerBindingImpl extends MerchantTransactionsSpinnerBinding  {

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
    private final android.widget.ProgressBar mboundView1;

    public MerchantTransactionsSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MerchantTransactionsSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the 0x2 bit only; it lies inside the 0x3 mask, so the
                // ProgressBar is refreshed on the next pass. From the constructor this also
                // overwrites the all-ones starting value.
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
        // 12 matches the id passed to notifyPropertyChanged in setItem; other ids return false.
        if (12 == variableId) {
            setItem((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Item) {
        // Registering before storing moves the observer from the previous LiveData to the new one,
        // or leaves slot 0 unobserved for null, so a replaced LiveData no longer marks this
        // binding dirty.
        updateLiveDataRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Shares bit 0x1 with onChangeItem, because replacing the LiveData and a new value
            // from it both just require reading item.getValue() again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(androidx.lifecycle.LiveData<java.lang.Boolean> Item, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> item = mItem;
        java.lang.Boolean itemGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemGetValue = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item or a LiveData that has no value yet, getValue yields null here,
                // and safeUnbox then passes false to setVisibleOrGone.
                if (item != null) {
                    // read item.getValue()
                    itemGetValue = item.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
