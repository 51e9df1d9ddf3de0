/*
 * Binds the shared pay-bill dialog body: a toolbar, a fields list, a next button, and a frame that
 * hosts an included hint layout. Setters record a dirty bit and request a rebind. LiveData changes
 * on vm.canSend and vm.hasBalanceInfo arrive through onFieldChange and set bits too.
 * executeBindings then takes the collected bits, refreshes only the views whose mask matches, and
 * runs the hint binding's pending pass. Clicks on the toolbar and the next button come back
 * through _internalCallbackOnClick, which calls the current vm if one is set.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class PayBillDialogBaseBindingImpl extends PayBillDialogBaseBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    /**
     * Five binding slots. Slot 2, the FrameLayout, hosts the included hint layout, and that
     * layout's binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"personal_bill_pay_hint_text"},
            new int[] {4},
            new int[] {R.layout.personal_bill_pay_hint_text});
        sViewsWithIds = null;
    }
    // views
    private final com.tellenix.lib.databinding.PersonalBillPayHintTextBinding mboundView2;
    // listeners: 1 = toolbar click (cancel), 2 = next button click (send)
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public PayBillDialogBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks the roots and fills the five slots that the private constructor casts
        // by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private PayBillDialogBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for vm.canSend and 1 for
        // vm.hasBalanceInfo, matching the cases in onFieldChange.
        super(bindingComponent, roots[0], 2
            , (com.tellenix.components.SimpleRecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fields.setTag(null);
        this.mboundView2 = (com.tellenix.lib.databinding.PersonalBillPayHintTextBinding) bindings[4];
        // Registers the hint binding as a child of this binding, which drives it through
        // executeBindingsOn.
        setContainedBinding(this.mboundView2);
        this.nextButton.setTag(null);
        this.payBillFreeBottom.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback12 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with the full-rebind bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask in executeBindings includes it, so this
                // single value refreshes all views and attaches the click listeners; the hint
                // binding is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included hint binding also counts, because executeBindings runs it.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id leaves all state untouched and returns false.
        boolean variableSet = true;
        if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.tellenix.shared.PayBillDialogViewModelBase) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.fieldsAdapter == variableId) {
            setFieldsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(String ButtonText) {
        // Each setter stores its value, sets its own bit, notifies observers of the property and
        // schedules a rebind. Only views whose mask contains that bit are touched.
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setVm(com.tellenix.shared.PayBillDialogViewModelBase Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x49, 0x48 and 0x4a, so a new vm re-reads canSend, hintModel and
            // hasBalanceInfo and re-registers both LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setFieldsAdapter(androidx.recyclerview.widget.RecyclerView.Adapter FieldsAdapter) {
        this.mFieldsAdapter = FieldsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fieldsAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the hint binding so its LiveData observation follows the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is canSend and 1 is
        // hasBalanceInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanSend((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmHasBalanceInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanSend(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanSend, int fieldId) {
        // Only BR._all, which signals a LiveData value change, marks the view dirty. Any other
        // field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasBalanceInfo(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasBalanceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a bit set during this pass is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = mButtonText;
        com.tellenix.shared.PayBillDialogViewModelBase vm = mVm;
        java.lang.String title = mTitle;
        androidx.recyclerview.widget.RecyclerView.Adapter fieldsAdapter = mFieldsAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendGetValue = false;
        boolean vmHasBalanceInfoDataBooleanWrapperVmPayBillHasBalanceInfo = false;
        java.lang.Boolean vmCanSendDataBooleanWrapper = null;
        java.lang.Boolean vmHasBalanceInfoDataBooleanWrapper = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanSend = null;
        com.tellenix.shared.PayBillHintModel vmHintModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasBalanceInfo = null;

        // 0x4b is the union of the three vm-derived masks. When only buttonText, title or
        // fieldsAdapter changed, no vm reads happen.
        if ((dirtyFlags & 0x4bL) != 0) {



                if ((dirtyFlags & 0x49L) != 0) {

                        if (vm != null) {
                            // read vm.canSend
                            vmCanSend = vm.getCanSend();
                        }
                        // With a null vm this registers null, which drops any observer left on
                        // slot 0 from an earlier vm.
                        updateLiveDataRegistration(0, vmCanSend);


                        if (vmCanSend != null) {
                            // read vm.canSend.getValue()
                            vmCanSendDataBooleanWrapper = vmCanSend.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSend.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmCanSendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSendDataBooleanWrapper);
                }
                if ((dirtyFlags & 0x48L) != 0) {



                        if (vm != null) {
                            // read vm.hintModel
                            vmHintModel = vm.getHintModel();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (vm != null) {
                            // read vm.hasBalanceInfo
                            vmHasBalanceInfo = vm.getHasBalanceInfo();
                        }
                        updateLiveDataRegistration(1, vmHasBalanceInfo);


                        if (vmHasBalanceInfo != null) {
                            // read vm.hasBalanceInfo.getValue()
                            vmHasBalanceInfoDataBooleanWrapper = vmHasBalanceInfo.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasBalanceInfo.getValue())
                        vmHasBalanceInfoDataBooleanWrapperVmPayBillHasBalanceInfo = androidx.databinding.ViewDataBinding.safeUnbox(vmHasBalanceInfoDataBooleanWrapper);
                }
        }
        // 0x60 is the adapter bit or the full-rebind bit.
        if ((dirtyFlags & 0x60L) != 0) {

            this.fields.setAdapter(fieldsAdapter);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView2.setItem(vmHintModel);
        }
        // Example: setButtonText sets 0x4. Since 0x4 & 0x44 is nonzero the text updates, while 0x4
        // & 0x49 is zero and leaves the enabled state alone.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, buttonText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanSendGetValue);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.nextButton.setOnClickListener(mCallback13);
            this.toolbar.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Receives false when vm, the LiveData or its value is null.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.payBillFreeBottom, vmHasBalanceInfoDataBooleanWrapperVmPayBillHasBalanceInfo);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbar.setTitle(title);
        }
        // Runs the hint binding's pass right after setItem above, so its new item is applied in
        // this same pass.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.tellenix.shared.PayBillDialogViewModelBase vm = mVm;



        // sourceId is the id given when the listener was built: 1 for the toolbar and 2 for the
        // next button. A null vm makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.handleCancelClick();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.send();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canSend
        flag 1 (0x2L): vm.hasBalanceInfo
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): vm
        flag 4 (0x10L): title
        flag 5 (0x20L): fieldsAdapter
        flag 6 (0x40L): null
    flag mapping end*/
}
