/*
 * Keeps the loading row in step with three LiveData fields of its item through five dirty bits:
 * one per LiveData, one for the item itself and one for a full rebind. setItem and the LiveData
 * observers only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, re-reads only the groups whose masks match, and re-registers observers on the
 * LiveData it finds. It then pushes the values to the spinner, the error text and the retry
 * button, so a change to one LiveData touches only the views that depend on it.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;

/**
 * Binds the loading row to a LoadingViewModel: the spinner shows while item.state is LOADING, the
 * error text and the retry button while it is FAILED, and the button runs item.onRetry.
 */
public class ItemLoadingBindingImpl extends ItemLoadingBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public ItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 item.state, 1 item.errorText, 2 item.onRetry.
        super(bindingComponent, root, 3
            );
        // The tags were needed only so mapBindings could find each view; they are cleared once the
        // views are held in fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and appears in every mask in executeBindings, so the
                // next pass re-reads and rewrites everything.
                mDirtyFlags = 0x10L;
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
        if (BR.item == variableId) {
            setItem((com.tellenix.components.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellenix.components.LoadingViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 (item) is in all three read masks, so a new item re-reads state, errorText and
            // onRetry and moves every observer to the new item's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; any id outside 0 to 2 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((androidx.lifecycle.LiveData<com.tellenix.backend.LoadingState>) object, fieldId);
            case 1 :
                return onChangeItemErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemOnRetry((androidx.lifecycle.LiveData<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemState(androidx.lifecycle.LiveData<com.tellenix.backend.LoadingState> ItemState, int fieldId) {
        // A LiveData value change arrives as BR._all; only then is the state bit set, so that
        // executeBindings re-reads the value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemErrorText(androidx.lifecycle.LiveData<java.lang.String> ItemErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnRetry(androidx.lifecycle.LiveData<android.view.View.OnClickListener> ItemOnRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.components.LoadingViewModel item = mItem;
        androidx.lifecycle.LiveData<com.tellenix.backend.LoadingState> itemState = null;
        com.tellenix.backend.LoadingState itemStateGetValue = null;
        boolean itemStateGetValueLoadingStateLOADING = false;
        boolean itemStateGetValueLoadingStateFAILED = false;
        androidx.lifecycle.LiveData<java.lang.String> itemErrorText = null;
        java.lang.String itemErrorTextGetValue = null;
        androidx.lifecycle.LiveData<android.view.View.OnClickListener> itemOnRetry = null;
        android.view.View.OnClickListener itemOnRetryGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only item.state changes, dirtyFlags is 0x1. 0x1 & 0x19 is nonzero,
            // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the state is read and only the
            // three visibilities are rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.state
                        itemState = item.getState();
                    }
                    // Called even when itemState is null, so a null item or a null state drops the
                    // observer on slot 0 instead of keeping the old one.
                    updateLiveDataRegistration(0, itemState);


                    // With no item or no value, itemStateGetValue stays null, both comparisons
                    // below are false, and all three views get false.
                    if (itemState != null) {
                        // read item.state.getValue()
                        itemStateGetValue = itemState.getValue();
                    }


                    // read item.state.getValue() == LoadingState.LOADING
                    itemStateGetValueLoadingStateLOADING = (itemStateGetValue) == (com.tellenix.backend.LoadingState.LOADING);
                    // read item.state.getValue() == LoadingState.FAILED
                    itemStateGetValueLoadingStateFAILED = (itemStateGetValue) == (com.tellenix.backend.LoadingState.FAILED);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.errorText
                        itemErrorText = item.getErrorText();
                    }
                    // Slot 1 is re-registered the same way; a null errorText leaves
                    // itemErrorTextGetValue null, and the text is then set from null.
                    updateLiveDataRegistration(1, itemErrorText);


                    if (itemErrorText != null) {
                        // read item.errorText.getValue()
                        itemErrorTextGetValue = itemErrorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.onRetry
                        itemOnRetry = item.getOnRetry();
                    }
                    // Slot 2 holds the listener LiveData; its current value, which may be null,
                    // becomes the button's click listener.
                    updateLiveDataRegistration(2, itemOnRetry);


                    if (itemOnRetry != null) {
                        // read item.onRetry.getValue()
                        itemOnRetryGetValue = itemOnRetry.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The error text and the retry button share the FAILED flag, so they change visibility
            // together. The spinner uses LOADING, and a state that is neither gives false to all
            // three views.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView1, itemStateGetValueLoadingStateLOADING);
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView2, itemStateGetValueLoadingStateFAILED);
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView3, itemStateGetValueLoadingStateFAILED);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemErrorTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null itemOnRetryGetValue removes the listener set by an earlier pass.
            this.mboundView3.setOnClickListener(itemOnRetryGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.state
        flag 1 (0x2L): item.errorText
        flag 2 (0x4L): item.onRetry
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
