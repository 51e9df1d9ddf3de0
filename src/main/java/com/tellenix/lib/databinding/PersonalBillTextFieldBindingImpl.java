/*
 * Binds a BillPayTextFieldViewModel to a TextInputLayout that wraps a RequesterEditText. It keeps
 * the field's hint, error, text, cursor selection, input type, view id and edit-request listener
 * in step with the model. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the affected values into the views. The four LiveData values are observed through local
 * slots 0 to 3, re-registered whenever the item or that field changes, and onFieldChange maps each
 * slot back to its own bit.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.components.RequesterEditText;
import com.tellenix.lib.BR;
import com.tellenix.shared.BillPayTextFieldViewModel;

public class PersonalBillTextFieldBindingImpl extends PersonalBillTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings locates the three views by
        // their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bit set: 0x1 to 0x8 mark the four LiveData values, 0x10 the item, and 0x20 a
     * full refresh. It starts as -1 so everything counts as dirty until invalidateAll in the
     * constructor sets it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RequesterEditText mboundView2;
    @Nullable
    private RequestListenerImpl mItemRequestEditAmountComTellenixComponentsRequestListener;
    public PersonalBillTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the root ConstraintLayout, 1 the TextInputLayout and 2
        // the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalBillTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.billTextFieldLayout.setTag(null);
        this.mboundView2 = (RequesterEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.personalBillTextField.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until something marks
        // them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x20 is part of every mask tested in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x20L;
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
        // Only the item variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.item == variableId) {
            setItem((BillPayTextFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BillPayTextFieldViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // 0x10 falls inside masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new item re-reads and
            // re-registers all four LiveData values and rewrites every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is displayVal, 1
        // inputType, 2 displayError and 3 selection. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDisplayVal((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeItemInputType((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeItemDisplayError((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeItemSelection((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDisplayVal(MutableLiveData<String> ItemDisplayVal, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true tells the base class a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInputType(LiveData<Integer> ItemInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDisplayError(LiveData<String> ItemDisplayError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelection(MutableLiveData<Integer> ItemSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.String> itemDisplayVal = null;
        androidx.lifecycle.LiveData<java.lang.String> itemDisplayError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemInputType = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemSelection = null;
        java.lang.Integer itemSelectionGetValue = null;
        java.lang.Integer itemInputTypeGetValue = null;
        com.tellenix.shared.BillPayTextFieldViewModel item = mItem;
        RequestListenerImpl itemRequestEditAmountComTellenixComponentsRequestListener = null;
        java.lang.String itemDisplayValGetValue = null;
        java.lang.String itemDisplayErrorGetValue = null;
        int viewId = 0;

        // 0x30 means the item was replaced or a full refresh was requested. The hint, view id and
        // listener depend only on the item itself.
        if ((dirtyFlags & 0x30L) != 0) {

            if (item != null) {
                // read item.displayName
                itemDisplayName = item.getDisplayName();
                // read item.viewId
                viewId = item.getViewId();


                // read com.tellenix.components.RequestListener(item::requestEditAmount)
                itemRequestEditAmountComTellenixComponentsRequestListener = (mItemRequestEditAmountComTellenixComponentsRequestListener == null) ? (mItemRequestEditAmountComTellenixComponentsRequestListener = new RequestListenerImpl()) : mItemRequestEditAmountComTellenixComponentsRequestListener;
                // setValue returns null only for a null item, and this line runs only when item is
                // non-null. If item is null the listener stays null and setOnRequest receives
                // null.
                itemRequestEditAmountComTellenixComponentsRequestListener = itemRequestEditAmountComTellenixComponentsRequestListener.setValue(item);
            }
        }
        // Example: when only displayVal posts a change, dirtyFlags is 0x1. Only this block and the
        // matching setText below run, because 0x1 shares no bit with 0x30, 0x32, 0x34 or 0x38.
        if ((dirtyFlags & 0x31L) != 0) {
            if (item != null) {
                // read item.displayVal
                itemDisplayVal = item.getDisplayVal();
            }
            // Runs even when item is null: registering null drops the observer on the previous
            // item's LiveData.
            updateLiveDataRegistration(0, itemDisplayVal);
            if (itemDisplayVal != null) {
                itemDisplayValGetValue = itemDisplayVal.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (item != null) {
                // read item.inputType
                itemInputType = item.getInputType();
            }
            updateLiveDataRegistration(1, itemInputType);
            if (itemInputType != null) {
                itemInputTypeGetValue = itemInputType.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (item != null) {
                // read item.displayError
                itemDisplayError = item.getDisplayError();
            }
            updateLiveDataRegistration(2, itemDisplayError);
            if (itemDisplayError != null) {
                itemDisplayErrorGetValue = itemDisplayError.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (item != null) {
                // read item.selection
                itemSelection = item.getSelection();
            }
            updateLiveDataRegistration(3, itemSelection);
            if (itemSelection != null) {
                itemSelectionGetValue = itemSelection.getValue();
            }
        }
        // With a null item the hint becomes null and the view id is set to 0.
        if ((dirtyFlags & 0x30L) != 0) {

            this.billTextFieldLayout.setHint(itemDisplayName);
            this.mboundView2.setOnRequest(itemRequestEditAmountComTellenixComponentsRequestListener);
            com.tellenix.util.DatabindersKt.setViewId(this.mboundView2, viewId);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null error value clears any error shown on the layout.
            this.billTextFieldLayout.setError(itemDisplayErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplayValGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null selection into 0, so the cursor goes to the start.
            this.mboundView2.setSelection(androidx.databinding.ViewDataBinding.safeUnbox(itemSelectionGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The input type is applied only when the build SDK level is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.mboundView2.setInputType(androidx.databinding.ViewDataBinding.safeUnbox(itemInputTypeGetValue));
            }
        }
    }

    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        /**
         * Item that edit requests are forwarded to; it is replaced on every rebind that changes
         * the item.
         */
        private com.tellenix.shared.BillPayTextFieldViewModel value;
        public RequestListenerImpl setValue(com.tellenix.shared.BillPayTextFieldViewModel value) {
            this.value = value;
            // A null item yields no listener at all rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String value, java.lang.String error, int selection, int viewId) {
            // Passes all four arguments unchanged to the item's requestEditAmount.
            this.value.requestEditAmount(value, error, selection, viewId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.displayVal
        flag 1 (0x2L): item.inputType
        flag 2 (0x4L): item.displayError
        flag 3 (0x8L): item.selection
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
