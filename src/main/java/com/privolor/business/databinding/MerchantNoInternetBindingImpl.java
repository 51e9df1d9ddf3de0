/*
 * Binds a layout of a LinearLayout and one TextView to a MerchantHomeViewModel, so the TextView
 * shows the current value of the model's offlineError LiveData. Three dirty bits record what
 * changed: setItem sets 0x2, a LiveData update arriving through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4. requestRebind then leads to executeBindings, which takes and clears the
 * mask, moves the LiveData observer to the current item and writes the text. Every read or write
 * of the mask happens inside synchronized(this).
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MerchantNoInternetBindingImpl extends MerchantNoInternetBinding  {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no id-to-slot
     * entries.
     */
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
    private final android.widget.TextView mboundView1;

    public MerchantNoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: slot 0 holds the root LinearLayout and slot 1
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MerchantNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; slot 0 is the offlineError LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.offlineWarning.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the first-bind bit and schedules the first
        // bind, so the text is written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, but nothing is lost:
                // executeBindings tests every bit together against 0x7, so any single bit causes a
                // full re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the item variable; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (12 == variableId) {
            setItem((com.privolor.business.MerchantHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.privolor.business.MerchantHomeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next bind fetch offlineError from the new item and move the
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the offlineError LiveData, is observed; any other slot returns false
        // and so requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOfflineError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOfflineError(androidx.lifecycle.LiveData<java.lang.String> ItemOfflineError, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports; other ids leave the
        // mask alone.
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
            // Copying and then zeroing the mask under the lock means a change that lands during
            // this bind sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privolor.business.MerchantHomeViewModel item = mItem;
        java.lang.String ItemOfflineErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ItemOfflineError = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.offlineError
                    ItemOfflineError = item.getOfflineError();
                }
                // Registering even a null LiveData drops the observer left from the previous item;
                // for example, setItem(null) unregisters slot 0 and the text is then set to null.
                updateLiveDataRegistration(0, ItemOfflineError);


                if (ItemOfflineError != null) {
                    // read item.offlineError.getValue()
                    ItemOfflineErrorGetValue = ItemOfflineError.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is written as is, so a missing item or a LiveData with no value yet passes
            // null to the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemOfflineErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.offlineError
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
