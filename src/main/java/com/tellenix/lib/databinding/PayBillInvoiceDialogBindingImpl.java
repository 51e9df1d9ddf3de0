/*
 * Drives an inner pay_bill_dialog_base binding from an outer layout. setTitle, setFieldsAdapter
 * and setVm store values and mark dirty bits, and executeBindings forwards each changed value into
 * the inner binding before running it. The outer binding also observes vm.focusTracker itself and
 * hands that LiveData to the root wrapper. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the inner binding, so callers can treat the pair as one unit.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

/**
 * Wraps the included pay_bill_dialog_base (slot 1) in the root ConstraintLayout (slot 0), like
 * the pay-bill dialog, and forwards the title, vm and adapter to the inner binding. The button
 * reads "Pay".
 */
public class PayBillInvoiceDialogBindingImpl extends PayBillInvoiceDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two mapped slots. setIncludes under index 0 records that the root holds
        // the include, which mapBindings places in slot 1 as a binding of that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"pay_bill_dialog_base"},
            new int[] {1},
            new int[] {R.layout.pay_bill_dialog_base});
        sViewsWithIds = null;
    }
    // views
    private final com.tellenix.lib.databinding.PayBillDialogBaseBinding mboundView0;

    public PayBillInvoiceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PayBillInvoiceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is vm.focusTracker.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Slot 1 holds a binding, not a view; setContainedBinding registers it as contained in
        // this binding.
        this.mboundView0 = (com.tellenix.lib.databinding.PayBillDialogBaseBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.selectBillWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The inner binding is invalidated as well, so a full rebind also redoes whatever the
        // included layout binds itself.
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
        // Pending work in the inner binding counts as pending here, because executeBindings runs
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.fieldsAdapter == variableId) {
            setFieldsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.tellenix.shared.PayBillInvoiceDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setFieldsAdapter(androidx.recyclerview.widget.RecyclerView.Adapter FieldsAdapter) {
        this.mFieldsAdapter = FieldsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fieldsAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(com.tellenix.shared.PayBillInvoiceDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that the included layout's own LiveData expressions are observed
        // too; without an owner, LiveData updates are not observed.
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
        java.lang.String title = mTitle;
        androidx.recyclerview.widget.RecyclerView.Adapter fieldsAdapter = mFieldsAdapter;
        com.tellenix.shared.PayBillInvoiceDialogViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmFocusTracker = null;

        // The masks are 0x19 (focusTracker, vm, full) to re-read the tracker, 0x12 for title, 0x14
        // for adapter and 0x18 for vm. For example, setVm alone gives 0x8, which matches 0x19 and
        // 0x18. The tracker is then re-registered and handed to the wrapper, and the inner binding
        // gets the new vm, while title and adapter stay untouched.
        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.focusTracker
                    vmFocusTracker = vm.getFocusTracker();
                }
                // With vm null, vmFocusTracker is null, and this drops any earlier observer on
                // slot 0.
                updateLiveDataRegistration(0, vmFocusTracker);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 writes the button label, so it is set on a full rebind and never by a
            // setter; the string is read from resources each time.
            this.mboundView0.setButtonText(getRoot().getResources().getString(R.string.pay));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setFieldsAdapter(fieldsAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setVm(vm);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hands over the LiveData itself, not its value; a change to its value sets 0x1, which
            // re-enters this branch with the same object.
            com.tellenix.util.DatabindersKt.setFocusTracker(this.selectBillWrapper, vmFocusTracker);
        }
        // Runs the inner binding's pending work now, after its variables were set above, so the
        // included views update in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.focusTracker
        flag 1 (0x2L): title
        flag 2 (0x4L): fieldsAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
