/*
 * Binds the amount entry screen to a MerchantEnterAmountViewModel. The view model's amountInput
 * supplies the field's text, cursor position and an edit-request handler.
 * displayAmountErrorMessage becomes the error of the TextInputLayout around the field, and
 * isSendEnabled enables the next button. Changes set bits in mDirtyFlags under the object lock,
 * and executeBindings takes and clears them in one step, then refreshes only the views whose bits
 * are set. The keypad is tied to the amount field once, and toolbar and next-button clicks come
 * back through _internalCallbackOnClick to the view model.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privolor.business.R;
import com.privolor.business.generated.callback.OnClickListener;

public class MerchantEnterAmountBindingImpl extends MerchantEnterAmountBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer has no binding expression but is still collected into slot 6 of the bindings
        // array.
        sViewsWithIds.put(R.id.spacer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * The toolbar listener has source id 1 and routes to onReturnClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The next-button listener has source id 2 and routes to onSendClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * A single RequestListenerImpl is kept and reused across passes; each pass only points it at
     * the current amountInput.
     */
    private RequestListenerImpl mViewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener;

    // Constructor
    public MerchantEnterAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MerchantEnterAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed local fields: 0 is the error message, 1 is isSendEnabled, 2 is
        // the amountInput text and 3 is the amountInput selection, the ids onFieldChange switches
        // on.
        super(bindingComponent, root, 4
            , (com.tellenix.components.RequesterEditText) bindings[3]
            , (com.tellenix.components.KeypadView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.amount.setTag(null);
        this.keypad.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.next.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests, so it alone refreshes all views. It
                // is also the only bit that ties the keypad to the field and attaches the click
                // listeners.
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
        // Only id 20, the view model, belongs to this layout; any other id returns false.
        if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantEnterAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantEnterAmountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view model mask, so a new view model re-reads all four LiveData
            // fields and rebuilds the edit-request listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayAmountErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSendEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmountInputSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayAmountErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelDisplayAmountErrorMessage, int fieldId) {
        // LiveData emissions come with fieldId 0; returning true after setting bit 0x1 schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 marks only the text: it passes the 0x3c and 0x34 masks but not 0x38,
                    // so the cursor is not moved.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInputSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAmountInputSelection, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and clearing the flags together lets a change made during this pass set a new
            // bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayAmountErrorMessageGetValue = null;
        boolean viewModelIsSendEnabledGetValue = false;
        java.lang.String viewModelAmountInputTextGetValue = null;
        int viewModelAmountInputSelectionGetValueJavaLangIntegerNull = 0;
        RequestListenerImpl viewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener = null;
        com.privolor.business.MerchantEnterAmountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayAmountErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSendEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountInputText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAmountInputSelection = null;
        com.tellenix.components.AmountField viewModelAmountInput = null;

        // 0x3f covers bits 0 to 5, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5: the error message changed, the view model changed, or a
            // full rebind was requested.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayAmountErrorMessage
                    viewModelDisplayAmountErrorMessage = viewModel.getDisplayAmountErrorMessage();
                }
                // Moves the observer for local field 0 to the current LiveData, or drops it when
                // the LiveData is null.
                updateLiveDataRegistration(0, viewModelDisplayAmountErrorMessage);


                if (viewModelDisplayAmountErrorMessage != null) {
                    // read viewModel.displayAmountErrorMessage.getValue()
                    viewModelDisplayAmountErrorMessageGetValue = viewModelDisplayAmountErrorMessage.getValue();
                }
            }
            // 0x32 is bits 1, 4 and 5; a missing LiveData or value unboxes to false, leaving the
            // next button disabled.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSendEnabled
                    viewModelIsSendEnabled = viewModel.isSendEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsSendEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendEnabled.getValue())
                viewModelIsSendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendEnabled != null ? viewModelIsSendEnabled.getValue() : null);
            }

            // 0x3c is bits 2 to 5, every bit whose branch needs amountInput, so it is read once
            // here and shared by the three branches below.
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.getAmountInput();
                    }


                // For example, a text emission sets 0x4; 0x4 & 0x34 = 0x4, so the text is re-read
                // and written to the field, while 0x4 & 0x38 = 0 leaves the selection branch out.
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelAmountInput != null) {
                        // read viewModelAmountInput.text
                        viewModelAmountInputText = viewModelAmountInput.getText();
                    }
                    updateLiveDataRegistration(2, viewModelAmountInputText);


                    if (viewModelAmountInputText != null) {
                        // read viewModelAmountInput.text.getValue()
                        viewModelAmountInputTextGetValue = viewModelAmountInputText.getValue();
                    }
                }
                // 0x38 is bits 3, 4 and 5; a missing selection LiveData or value unboxes to 0,
                // which puts the cursor at the start.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelAmountInput != null) {
                        // read viewModelAmountInput.selection
                        viewModelAmountInputSelection = viewModelAmountInput.getSelection();
                    }
                    updateLiveDataRegistration(3, viewModelAmountInputSelection);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountInput.selection.getValue())
                    viewModelAmountInputSelectionGetValueJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountInputSelection != null ? viewModelAmountInputSelection.getValue() : null);
                }
                // 0x30 holds only the view model and full-rebind bits, since the listener depends
                // on amountInput and on no LiveData.
                if ((dirtyFlags & 0x30L) != 0) {

                        // The listener is created on first need and reused; with a null
                        // amountInput the local stays null and setOnRequest receives null.
                        if (viewModelAmountInput != null) {
                            // read viewModelAmountInput::requestEditAmount
                            viewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener = (((mViewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener == null) ? (mViewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener = new RequestListenerImpl()) : mViewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener).setValue(viewModelAmountInput));
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.amount, viewModelAmountInputTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // In a pass that refreshes both, the text is written first and this position is
            // applied to it.
            this.amount.setSelection(viewModelAmountInputSelectionGetValueJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Sets the edit-request handler, or null when amountInput is missing.
            this.amount.setOnRequest(viewModelAmountInputRequestEditAmountComTellenixComponentsRequestListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Ties the keypad to the amount field; this runs only on the full-rebind bit, so it
            // happens once per invalidateAll rather than on every change.
            com.tellenix.util.DatabindersKt.bindInputEditText(this.keypad, this.amount);
            this.next.setOnClickListener(mCallback4);
            this.toolbar.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // TextInputLayout clears its error when given null, so a null message removes a
                // shown error.
                this.mboundView2.setError(viewModelDisplayAmountErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Follows isSendEnabled, and is false when that value cannot be read.
            this.next.setEnabled(viewModelIsSendEnabledGetValue);
        }
    }
    // callback impls
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener {
        /**
         * The AmountField whose requestEditAmount receives each edit request.
         */
        private com.tellenix.components.AmountField value;
        /**
         * Returns null for a null field, so the view is given no listener when there is no field
         * to forward to.
         */
        public RequestListenerImpl setValue(com.tellenix.components.AmountField value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String callbackArg_0, java.lang.String callbackArg_1, int callbackArg_2, int callbackArg_3) {
            // Forwards the four request arguments unchanged to the stored field.
            this.value.requestEditAmount(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the toolbar (mCallback3) and 2 is the next button (mCallback4); each is
        // ignored while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.privolor.business.MerchantEnterAmountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.privolor.business.MerchantEnterAmountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayAmountErrorMessage
        flag 1 (0x2L): viewModel.isSendEnabled
        flag 2 (0x4L): viewModel.amountInput.text
        flag 3 (0x8L): viewModel.amountInput.selection
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
