package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellenix.lib.BR;
import com.tellenix.shared.BillPayMultiChoiceFieldViewModel;

/**
 * Binds a BillPayMultiChoiceFieldViewModel to a label and a spinner of its choices; the chosen
 * position follows selectedPosition and each selection goes to item.choose. mDirtyFlags bits are
 * listed in the flag mapping at the end of the class.
 */
public class PersonalBillMultiChoiceFieldBindingImpl extends PersonalBillMultiChoiceFieldBinding implements com.tellenix.lib.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback1;

    public PersonalBillMultiChoiceFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root LinearLayout, 1 the label and 2 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalBillMultiChoiceFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: 0 selectedPosition.
        super(bindingComponent, root, 1
            , (Spinner) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.billMultiChoiceSpinner.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.personalBillMultiChoiceField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnItemSelected(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask of executeBindings, so this alone forces a full pass.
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
        if (BR.item == variableId) {
            setItem((BillPayMultiChoiceFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BillPayMultiChoiceFieldViewModel item) {
        this.mItem = item;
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
                return onChangeItemSelectedPosition((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectedPosition(LiveData<Integer> ItemSelectedPosition, int fieldId) {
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
        java.lang.String itemDisplayName = null;
        java.util.List<java.lang.String> itemChoiceNames = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemSelectedPosition = null;
        java.lang.Integer itemSelectedPositionGetValue = null;
        com.tellenix.shared.BillPayMultiChoiceFieldViewModel item = mItem;

        // 0x6 = a new item (0x2) or a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.displayName
                itemDisplayName = item.getDisplayName();
                // read item.choiceNames
                itemChoiceNames = item.getChoiceNames();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.selectedPosition
                itemSelectedPosition = item.getSelectedPosition();
            }
            // Runs with a null item too, so the observer of an earlier item is dropped.
            updateLiveDataRegistration(0, itemSelectedPosition);
            if (itemSelectedPosition != null) {
                itemSelectedPositionGetValue = itemSelectedPosition.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDisplayName);
            // The entries are set before the position below, so the position finds its entry.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.billMultiChoiceSpinner, itemChoiceNames);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.billMultiChoiceSpinner, androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedPositionGetValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is final, so the listener is attached once, on the full pass.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.billMultiChoiceSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback1, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // item
        com.tellenix.shared.BillPayMultiChoiceFieldViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no item, a selection changes nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.choose(callbackArg_2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.selectedPosition
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
