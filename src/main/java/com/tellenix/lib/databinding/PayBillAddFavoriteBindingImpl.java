/*
 * Binds an AddFavoriteViewModel to the add-favorite layout and keeps the views in step with it.
 * The long mask mDirtyFlags records what changed: bits 0 to 5 are set when one of six LiveData
 * fields of the model reports a change, bit 6 when setVm replaces the model, and bit 7 by
 * invalidateAll. On the library's rebind pass, executeBindings takes and clears the mask under the
 * object's lock, re-reads only the affected LiveData, re-registers their observers and pushes the
 * values into the views. Toolbar and add-button clicks return through _internalCallbackOnClick,
 * while the label and input get holder objects that forward to the current model.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.lib.generated.callback.OnClickListener;

public class PayBillAddFavoriteBindingImpl extends PayBillAddFavoriteBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only label_container is listed by id, at slot 6, which is why the constructor reads
        // labelContainer from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_container, 6);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmShowLabelSelectionMenuAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created lazily in executeBindings and reused on later rebinds;
     * only the model they point at changes.
     */
    @Nullable
    private RequestListenerImpl mVmRequestEditValueComTellenixComponentsRequestListener;

    public PayBillAddFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 7 entries, indices 0 to 6,
        // with the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayBillAddFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, matching local ids 0 to 5 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (com.tellenix.components.RequesterEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.addButton.setTag(null);
        this.input.setTag(null);
        this.inputValueLayout.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings runs every branch, including the
        // one that attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices: every mask tested in executeBindings (0xc1, 0xc2,
                // 0xc4, 0xc0, 0xc8, 0xd0, 0xe0, 0x80) contains 0x80, so bit 7 alone forces a
                // complete refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.vm == variableId) {
            setVm((com.tellenix.shared.paybill.AddFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellenix.shared.paybill.AddFavoriteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every LiveData branch in executeBindings also tests bit 6, so all six fields are
            // re-read from the new model, or fall back to defaults when it is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 canAdd, 1 displayError,
        // 2 inputSelection, 3 selectedLabel, 4 inputType, 5 formattedInputVal. A true result asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanAdd((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDisplayError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmInputSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmSelectedLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmInputType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmFormattedInputVal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanAdd(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanAdd, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0; other field ids return false and cause
        // no rebind. The five handlers below do the same for bits 1 to 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayError(androidx.lifecycle.LiveData<java.lang.String> VmDisplayError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmInputSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLabel(androidx.lifecycle.LiveData<java.lang.String> VmSelectedLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputType(androidx.lifecycle.LiveData<java.lang.Integer> VmInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormattedInputVal(androidx.lifecycle.MutableLiveData<java.lang.String> VmFormattedInputVal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask inside the lock means a change arriving during this pass
        // sets fresh bits for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanAdd = null;
        java.lang.String vmDisplayErrorValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmInputSelectionValue = 0;
        com.tellenix.shared.paybill.AddFavoriteViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmInputSelection = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDisplayError = null;
        java.lang.String vmSelectedLabelValue = null;
        java.lang.Integer vmInputSelectionValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanAdd = false;
        java.lang.Boolean vmCanAddValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFormattedInputVal = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmInputType = null;
        androidx.lifecycle.LiveData<java.lang.String> vmSelectedLabel = null;
        RequestListenerImpl vmRequestEditValueComTellenixComponentsRequestListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmInputType = 0;
        OnClickListenerImpl vmShowLabelSelectionMenuAndroidViewViewOnClickListener = null;
        java.lang.Integer vmInputTypeValue = null;
        java.lang.String vmFormattedInputValValue = null;

        // 0xff covers all eight bits; with none set, no value is read and every view update below
        // is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means bit 0, 6 or 7. For example, after setVm the mask is 0x40, and 0x40 & 0xc1
            // is non-zero, so canAdd is read from the new model.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.canAdd
                        vmCanAdd = vm.getCanAdd();
                    }
                    // Points the slot 0 observer at the current LiveData so its later changes
                    // reach onChangeVmCanAdd.
                    updateLiveDataRegistration(0, vmCanAdd);


                    // A null model, LiveData or value leaves vmCanAddValue null, which safeUnbox
                    // turns into false, so the add button is disabled.
                    if (vmCanAdd != null) {
                        // read vm.canAdd.getValue()
                        vmCanAddValue = vmCanAdd.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canAdd.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanAdd = androidx.databinding.ViewDataBinding.safeUnbox(vmCanAddValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.displayError
                        vmDisplayError = vm.getDisplayError();
                    }
                    updateLiveDataRegistration(1, vmDisplayError);


                    if (vmDisplayError != null) {
                        // read vm.displayError.getValue()
                        vmDisplayErrorValue = vmDisplayError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.inputSelection
                        vmInputSelection = vm.getInputSelection();
                    }
                    updateLiveDataRegistration(2, vmInputSelection);


                    // A null selection unboxes to 0, putting the cursor at the start.
                    if (vmInputSelection != null) {
                        // read vm.inputSelection.getValue()
                        vmInputSelectionValue = vmInputSelection.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.inputSelection.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmInputSelectionValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInputSelectionValue);
            }
            // The listeners depend only on the model, not on any LiveData, so they are rebuilt on
            // bit 6 or 7 alone.
            if ((dirtyFlags & 0xc0L) != 0) {


                    // When vm is null both locals stay null and the views lose these listeners;
                    // otherwise the cached holders are repointed at the new model.
                    if (vm != null) {
                        // read (vm)::requestEditValue
                        vmRequestEditValueComTellenixComponentsRequestListener = (((mVmRequestEditValueComTellenixComponentsRequestListener == null) ? (mVmRequestEditValueComTellenixComponentsRequestListener = new RequestListenerImpl()) : mVmRequestEditValueComTellenixComponentsRequestListener).setValue(vm));
                        // read (vm)::showLabelSelectionMenu
                        vmShowLabelSelectionMenuAndroidViewViewOnClickListener = (((mVmShowLabelSelectionMenuAndroidViewViewOnClickListener == null) ? (mVmShowLabelSelectionMenuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowLabelSelectionMenuAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.selectedLabel
                        vmSelectedLabel = vm.getSelectedLabel();
                    }
                    updateLiveDataRegistration(3, vmSelectedLabel);


                    if (vmSelectedLabel != null) {
                        // read vm.selectedLabel.getValue()
                        vmSelectedLabelValue = vmSelectedLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.inputType
                        vmInputType = vm.getInputType();
                    }
                    updateLiveDataRegistration(4, vmInputType);


                    // A null input type unboxes to 0.
                    if (vmInputType != null) {
                        // read vm.inputType.getValue()
                        vmInputTypeValue = vmInputType.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.inputType.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmInputType = androidx.databinding.ViewDataBinding.safeUnbox(vmInputTypeValue);
            }
            // 0xe0 means bit 5, 6 or 7.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.formattedInputVal
                        vmFormattedInputVal = vm.getFormattedInputVal();
                    }
                    updateLiveDataRegistration(5, vmFormattedInputVal);


                    if (vmFormattedInputVal != null) {
                        // read vm.formattedInputVal.getValue()
                        vmFormattedInputValValue = vmFormattedInputVal.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            this.addButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanAdd);
        }
        // Only invalidateAll sets bit 7, so the fixed callbacks are attached on a full refresh,
        // not on each model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addButton.setOnClickListener(mCallback28);
            this.toolbar.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setInputType is only called when the build SDK level reported by getBuildSdkInt is 3
            // or higher.
            if(getBuildSdkInt() >= 3) {
                this.input.setInputType(androidxDatabindingViewDataBindingSafeUnboxVmInputType);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Text is applied before the selection so that, when both change in one pass, the
            // index refers to the new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, vmFormattedInputValValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.input.setSelection(androidxDatabindingViewDataBindingSafeUnboxVmInputSelectionValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null holder, from a null model, detaches the request and label-click handlers.
            this.input.setOnRequest(vmRequestEditValueComTellenixComponentsRequestListener);
            this.label.setOnClickListener(vmShowLabelSelectionMenuAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // A null error string clears the layout's error display.
                this.inputValueLayout.setError(vmDisplayErrorValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmSelectedLabelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canAdd
        flag 1 (0x2L): vm.displayError
        flag 2 (0x4L): vm.inputSelection
        flag 3 (0x8L): vm.selectedLabel
        flag 4 (0x10L): vm.inputType
        flag 5 (0x20L): vm.formattedInputVal
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.tellenix.shared.paybill.AddFavoriteViewModel vm = mVm;



        // sourceId 1 comes from mCallback27 on the toolbar and calls handleCancelClick; 2 comes
        // from mCallback28 on the add button and calls add. The model is read at click time, so a
        // click with no model bound does nothing.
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


                    vm.add();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener {
        private com.tellenix.shared.paybill.AddFavoriteViewModel value;
        /**
         * Returns null for a null model so executeBindings can clear the listener; otherwise
         * returns itself, so one instance serves each new model.
         */
        public RequestListenerImpl setValue(com.tellenix.shared.paybill.AddFavoriteViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String p0, java.lang.String p1, int p2, int p3) {
            // Forwards all four arguments unchanged to the model's requestEditValue.
            this.value.requestEditValue(p0, p1, p2, p3);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tellenix.shared.paybill.AddFavoriteViewModel value;
        public OnClickListenerImpl setValue(com.tellenix.shared.paybill.AddFavoriteViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to showLabelSelectionMenu.
            this.value.showLabelSelectionMenu(arg0);
        }
    }
}
