/*
 * Keeps the views of an amount-sending screen in step with a MerchantSweepViewModel, and forwards
 * taps and amount-edit requests back to it. Each view-model source has one bit in mDirtyFlags.
 * onFieldChange sets a bit when a watched LiveData changes, setViewModel sets 0x100, and
 * invalidateAll sets 0x200. executeBindings later takes and clears those bits under the lock. It
 * rereads only the sources whose masks match, re-points the LiveData observers, and writes the
 * values into the views. The two click listeners come back through _internalCallbackOnClick with
 * ids 1 and 2, and RequestListenerImpl passes edit requests from the amount editor on to the
 * AmountField.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privolor.business.R;

public class MerchantSweepBindingImpl extends MerchantSweepBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to fixed slots 9 to 12 of the
        // bindings array, so mapBindings can place them there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sweep_recipient, 9);
        sViewsWithIds.put(R.id.recipient_label, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.recipient_border, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views are not in the base class, so this class keeps them itself: slot 0 is the root,
     * slot 7 the hint and slot 8 the button.
     */
    @NonNull
    private final android.widget.TextView amountHint;
    @NonNull
    private final android.widget.Button sendButton;
    /**
     * Created once in the constructor and never replaced, so executeBindings only attaches them on
     * a full rebind (bit 0x200).
     */
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    @Nullable
    private final android.view.View.OnClickListener returnClickListener;
    // listeners
    private MerchantSweepBindingImpl.RequestListenerImpl amountRequestListener;

    /**
     * mapBindings walks the view tree into a 13-slot array, indexes 0 to 12, and the private
     * constructor reads its views from that array.
     */
    public MerchantSweepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observed fields, which matches local field ids 0 to 7
     * in onFieldChange and updateLiveDataRegistration.
     */
    private MerchantSweepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.tellenix.components.RequesterEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.amountHint = (android.widget.TextView) bindings[7];
        // Clears the tags on the views found by mapBindings, so no lookup tag is left on them.
        this.amountHint.setTag(null);
        this.recipientDetail.setTag(null);
        this.recipientFlag.setTag(null);
        this.recipientName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendAmountLayout.setTag(null);
        this.sendButton = (android.widget.Button) bindings[8];
        this.sendButton.setTag(null);
        this.sweepAmountRequester.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        returnClickListener = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is safe because every mask in
                // executeBindings includes 0x200, so all blocks run anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one that is still waiting from before executeBindings takes
            // it, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20, the viewModel variable, is accepted; any other id returns false so the
        // caller knows it was not handled.
        boolean variableSet = true;
        // 20 is the id of the viewModel variable
        if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantSweepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantSweepViewModel ViewModel) {
        // The field is written before the bit is set. Every read mask includes 0x100, so the next
        // pass rereads all view-model sources from the new instance and re-points the observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecipientMobile((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayAmountError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSendEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAmountInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecipientDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRecipientFlagIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAmountInputSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAmountMaybeError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipientMobile(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecipientMobile, int fieldId) {
        // fieldId 0 means the observed value itself changed. Each handler ORs only its own bit and
        // returns true to signal that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayAmountError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayAmountError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipientDisplayName(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecipientDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipientFlagIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRecipientFlagIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInputSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAmountInputSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountMaybeError(androidx.lifecycle.LiveData<java.lang.String> ViewModelAmountMaybeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that lands during binding
        // sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null, so the views get
        // null text, false or 0.
        java.lang.String viewModelRecipientMobileGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecipientMobile = null;
        float viewModelDisplayAmountErrorAmountInputPaddingErrorAmountInputPaddingNoError = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayAmountError = null;
        boolean viewModelDisplayAmountErrorValue = false;
        boolean viewModelIsSendEnabledValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSendEnabled = null;
        java.lang.String viewModelRecipientDisplayNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecipientDisplayName = null;
        java.lang.String viewModelAmountInputTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountInputText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRecipientFlagIcon = null;
        com.privolor.business.MerchantSweepViewModel viewModel = mViewModel;
        int viewModelRecipientFlagIconValue = 0;
        int viewModelAmountInputSelectionValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAmountInputSelection = null;
        com.tellenix.components.AmountField viewModelAmountInput = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountMaybeError = null;
        java.lang.String viewModelAmountMaybeErrorGetValue = null;
        com.privolor.business.databinding.MerchantSweepBindingImpl.RequestListenerImpl viewModelAmountInputInputRequestListener = null;

        // 0x3ff covers bits 0 to 9; bits 10 and 11 are only ever set in this local copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is recipientMobile (0x1) plus viewModel (0x100) plus rebind-all (0x200). For
            // example, dirty 0x1 gives 0x1 & 0x301 = 0x1, so this block runs, while dirty 0x4
            // gives 0, so it is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientMobile
                        viewModelRecipientMobile = viewModel.getRecipientMobile();
                    }
                    // Re-points slot 0's observer at the current LiveData, or at none when it is
                    // null, so the LiveData of a replaced view model stops marking this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelRecipientMobile);


                    if (viewModelRecipientMobile != null) {
                        // read viewModel.recipientMobile.getValue()
                        viewModelRecipientMobileGetValue = viewModelRecipientMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayAmountError
                        viewModelDisplayAmountError = viewModel.getDisplayAmountError();
                    }
                    updateLiveDataRegistration(1, viewModelDisplayAmountError);


                    // safeUnbox turns a null Boolean into false, so a missing value means no
                    // error.
                    if (viewModelDisplayAmountError != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayAmountError.getValue())
                        viewModelDisplayAmountErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayAmountError.getValue());
                    }
                // Records in the local flags which padding branch was taken: 0x800 for true and
                // 0x400 for false.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelDisplayAmountErrorValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayAmountErrorValue) ? @dimen/amount_input_padding_error : @dimen/amount_input_padding_no_error
                    viewModelDisplayAmountErrorAmountInputPaddingErrorAmountInputPaddingNoError = ((viewModelDisplayAmountErrorValue) ? (amountHint.getResources().getDimension(R.dimen.amount_input_padding_error)) : (amountHint.getResources().getDimension(R.dimen.amount_input_padding_no_error)));
            }
            // If the LiveData or its value is null, the send button ends up disabled.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSendEnabled()
                        viewModelIsSendEnabled = viewModel.isSendEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsSendEnabled);


                    if (viewModelIsSendEnabled != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendEnabled().getValue())
                        viewModelIsSendEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientDisplayName
                        viewModelRecipientDisplayName = viewModel.getRecipientDisplayName();
                    }
                    updateLiveDataRegistration(4, viewModelRecipientDisplayName);


                    if (viewModelRecipientDisplayName != null) {
                        // read viewModel.recipientDisplayName.getValue()
                        viewModelRecipientDisplayNameValue = viewModelRecipientDisplayName.getValue();
                    }
            }
            // A null icon LiveData or value leaves 0, and that is what gets passed to
            // setImageResource.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientFlagIcon
                        viewModelRecipientFlagIcon = viewModel.getRecipientFlagIcon();
                    }
                    updateLiveDataRegistration(5, viewModelRecipientFlagIcon);


                    if (viewModelRecipientFlagIcon != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recipientFlagIcon.getValue())
                        viewModelRecipientFlagIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecipientFlagIcon.getValue());
                    }
            }
            // 0x348 fetches amountInput once for either of its sub-values, and the inner masks
            // then narrow it down. For example, dirty 0x40 passes 0x348 and 0x340 but fails 0x308,
            // so only the selection is reread.
            if ((dirtyFlags & 0x348L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.getAmountInput();
                    }


                if((dirtyFlags & 0x308L) != 0) {

                        if (viewModelAmountInput != null) {
                            // read viewModel.amountInput.text
                            viewModelAmountInputText = viewModelAmountInput.getText();
                        }
                        // Slot 3 observes the amountInput's text, not a LiveData on the view model
                        // itself, so a new AmountField needs a view-model change (0x100) to be
                        // picked up.
                        updateLiveDataRegistration(3, viewModelAmountInputText);


                        if (viewModelAmountInputText != null) {
                            // read viewModel.amountInput.text.getValue()
                            viewModelAmountInputTextGetValue = viewModelAmountInputText.getValue();
                        }
                }
                if((dirtyFlags & 0x340L) != 0) {

                        if (viewModelAmountInput != null) {
                            // read viewModel.amountInput.selection
                            viewModelAmountInputSelection = viewModelAmountInput.getSelection();
                        }
                        updateLiveDataRegistration(6, viewModelAmountInputSelection);


                        if (viewModelAmountInputSelection != null) {
                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amountInput.selection.getValue())
                            viewModelAmountInputSelectionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountInputSelection.getValue());
                        }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountMaybeError
                        viewModelAmountMaybeError = viewModel.getAmountMaybeError();
                    }
                    updateLiveDataRegistration(7, viewModelAmountMaybeError);


                    if (viewModelAmountMaybeError != null) {
                        // read viewModel.amountMaybeError.getValue()
                        viewModelAmountMaybeErrorGetValue = viewModelAmountMaybeError.getValue();
                    }
            }
        }
        // The listener is only rebuilt on a view-model or full rebind, and it reuses the single
        // RequestListenerImpl instance. With a null amountInput the local stays null, and the
        // editor gets a null listener below.
        if (((dirtyFlags & 0x300L) != 0) && (viewModelAmountInput != null)) {
            // read (viewModel.amountInput)::requestEditAmount

            if (this.amountRequestListener == null) {
                this.amountRequestListener = new com.privolor.business.databinding.MerchantSweepBindingImpl.RequestListenerImpl();
            }


            // setValue returns this for a non-null field and null otherwise, and that result is
            // what the editor receives.
            viewModelAmountInputInputRequestListener = this.amountRequestListener.setValue(viewModelAmountInput);
        }
        // The hint's top padding and the layout's error state both follow the displayAmountError
        // value, so they always change together.
        if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.amountHint, viewModelDisplayAmountErrorAmountInputPaddingErrorAmountInputPaddingNoError);
                this.sendAmountLayout.setErrorEnabled(viewModelDisplayAmountErrorValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                this.sendButton.setEnabled(viewModelIsSendEnabledValue);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change.
        if ((dirtyFlags & 0x200L) != 0) {

                this.sendButton.setOnClickListener(sendClickListener);
                this.toolbar.setOnClickListener(returnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientDetail, viewModelRecipientMobileGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                com.tellenix.util.DatabindersKt.setImageResource(this.recipientFlag, viewModelRecipientFlagIconValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientName, viewModelRecipientDisplayNameValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // The error text follows amountMaybeError on its own, apart from the errorEnabled
                // flag set from displayAmountError.
                this.sendAmountLayout.setError(viewModelAmountMaybeErrorGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sweepAmountRequester, viewModelAmountInputTextGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                this.sweepAmountRequester.setOnRequest(viewModelAmountInputInputRequestListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // The selection is written after the text block above, so in one pass the cursor
                // position applies to the text just set.
                this.sweepAmountRequester.setSelection(viewModelAmountInputSelectionValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Id 1 is the toolbar's return listener and id 2 is the send button's, as set up in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onReturnClicked()
                com.privolor.business.MerchantSweepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the null check and the call use the same
                // instance; with no view model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.onSendClicked()
                com.privolor.business.MerchantSweepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        /**
         * The AmountField that edit requests go to; it is replaced by each call to setValue from
         * executeBindings.
         */
        private com.tellenix.components.AmountField value;
        /**
         * It returns null rather than this for a null field, so the editor is never given a
         * listener without a target.
         */
        public com.privolor.business.databinding.MerchantSweepBindingImpl.RequestListenerImpl setValue(com.tellenix.components.AmountField value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * All four arguments are forwarded unchanged to requestEditAmount on the current
         * AmountField.
         */
        @Override
        public   void requestEdit(java.lang.String input, java.lang.String currency, int selection, int decimalMax) {
            value.requestEditAmount(input, currency, selection, decimalMax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recipientMobile
        flag 1 (0x2L): viewModel.displayAmountError
        flag 2 (0x4L): viewModel.isSendEnabled()
        flag 3 (0x8L): viewModel.amountInput.text
        flag 4 (0x10L): viewModel.recipientDisplayName
        flag 5 (0x20L): viewModel.recipientFlagIcon
        flag 6 (0x40L): viewModel.amountInput.selection
        flag 7 (0x80L): viewModel.amountMaybeError
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): rebind all
        flag 10 (0x400L): viewModel.displayAmountError.getValue() is false
        flag 11 (0x800L): viewModel.displayAmountError.getValue() is true
    flag mapping end*/
}
