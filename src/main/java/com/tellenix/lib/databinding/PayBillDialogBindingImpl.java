/*
 * Binds the outer pay-bill dialog, whose root wrapper includes the base dialog layout. It forwards
 * vm and fieldsAdapter to the included base binding. On a full rebind it sets that binding's title
 * and button text from a string resource. It also passes vm.focusTracker to the wrapper. Changes
 * to the focus tracker LiveData arrive through onFieldChange, and each pass ends by running the
 * inner binding's pass.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class PayBillDialogBindingImpl extends PayBillDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots. The root wrapper in slot 0 hosts the included base layout, and that layout's
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"pay_bill_dialog_base"},
            new int[] {1},
            new int[] {R.layout.pay_bill_dialog_base});
        sViewsWithIds = null;
    }
    // views
    private final com.tellenix.lib.databinding.PayBillDialogBaseBinding mboundView0;

    public PayBillDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PayBillDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, 0, used for vm.focusTracker.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView0 = (com.tellenix.lib.databinding.PayBillDialogBaseBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.selectBillWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellenix.shared.PayBillDialogViewModel) variable);
        }
        else if (BR.fieldsAdapter == variableId) {
            setFieldsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.tellenix.shared.PayBillDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in masks 0xb and 0xa. A new vm is forwarded to the inner binding and
            // the focus tracker is re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFieldsAdapter(androidx.recyclerview.widget.RecyclerView.Adapter FieldsAdapter) {
        this.mFieldsAdapter = FieldsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fieldsAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFocusTracker((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFocusTracker(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFocusTracker, int fieldId) {
        // Only a LiveData value change, signalled by BR._all, sets the focus tracker bit.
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
        com.tellenix.shared.PayBillDialogViewModelBase vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter fieldsAdapter = mFieldsAdapter;
        java.lang.Integer vmFocusTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmFocusTracker = null;



        // 0xb covers the focus tracker, vm and full-rebind bits.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.focusTracker
                    vmFocusTracker = vm.getFocusTracker();
                }
                // With a null vm this registers null, which drops the observer left from an
                // earlier vm.
                updateLiveDataRegistration(0, vmFocusTracker);


                if (vmFocusTracker != null) {
                    // read vm.focusTracker.getValue()
                    vmFocusTrackerGetValue = vmFocusTracker.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The inner setVm sets the inner binding's own vm bit, so its next pass re-reads
            // canSend, hintModel and hasBalanceInfo.
            this.mboundView0.setVm(vm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Title and button text both use R.string.pay and are set only on a full rebind.
            // Example: setFieldsAdapter sets 0x4, and since 0x4 & 0x8 is zero the texts are left
            // alone.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.pay));
            this.mboundView0.setButtonText(getRoot().getResources().getString(R.string.pay));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setFieldsAdapter(fieldsAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the LiveData object itself, not its current value, and passes null when vm is
            // null.
            com.tellenix.util.DatabindersKt.setFocusTracker(this.selectBillWrapper, vmFocusTracker);
        }
        // The inner pass runs here, so the values pushed above take effect in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.focusTracker
        flag 1 (0x2L): vm
        flag 2 (0x4L): fieldsAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
