/*
 * Binds one MerchantHomeViewModel to a header whose single TextView follows the model's
 * showTxFrame LiveData. setItem, a change from the observed LiveData and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the object lock and re-reads showTxFrame. It moves the LiveData observation to whatever instance
 * the model now returns and passes the unboxed value to setVisibleOrGone. Any of the three bits
 * triggers the same full pass, because only one view depends on the data.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the transactions title while the history is loading or has entries. The home view model
 * is bound as item and its showTxFrame LiveData is observed in local field slot 0.
 */
public class MerchantTransactionsHeaderBindingImpl extends MerchantTransactionsHeaderBinding  {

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

    public MerchantTransactionsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from the layout: index 0 is the root LinearLayout and index 1 the
        // TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MerchantTransactionsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, used as slot 0 for showTxFrame.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any earlier bits, but 0x4 alone still falls inside the 0x7 mask
                // in executeBindings, so the view is recomputed; from the constructor this also
                // replaces the all-ones starting value.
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
        // 12 is the same id this class passes to notifyPropertyChanged in setItem; any other id is
        // left unset and reported by returning false.
        if (12 == variableId) {
            setItem((com.privolor.business.MerchantHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.privolor.business.MerchantHomeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot this binding registers, through
                // updateLiveDataRegistration in executeBindings.
                return onChangeItemShowTxFrame((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowTxFrame(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowTxFrame, int fieldId) {
        // Only fieldId 0 sets the showTxFrame bit and returns true so the base class schedules a
        // rebind; other ids leave the flags untouched.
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
            // Copying and clearing inside the lock means a change that lands while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privolor.business.MerchantHomeViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowTxFrame = null;
        java.lang.Boolean itemShowTxFrameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowTxFrameGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.showTxFrame
                    itemShowTxFrame = item.getShowTxFrame();
                }
                // Runs even when item or showTxFrame is null, so a replaced model stops marking
                // this binding dirty from its old LiveData; with null, slot 0 is left unobserved.
                updateLiveDataRegistration(0, itemShowTxFrame);


                // A missing item, a missing LiveData or a LiveData with no value yet all leave a
                // null Boolean here, which safeUnbox turns into false; for example, binding a null
                // item hands false to setVisibleOrGone.
                if (itemShowTxFrame != null) {
                    // read item.showTxFrame.getValue()
                    itemShowTxFrameGetValue = itemShowTxFrame.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.showTxFrame.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemShowTxFrameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemShowTxFrameGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemShowTxFrameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.showTxFrame
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
