/*
 * Binds the payment-link layout to a MerchantPaymentLinkViewModel. The link preview shows
 * paymentLink, the amount field mirrors the text and selection LiveData of amountInput and sends
 * edit requests back to it, and isWhatsappInstalled shows or hides a view and a button. Six dirty
 * bits record what changed: one for each observed LiveData, one for the view model and one for the
 * first bind. executeBindings reads only the values whose bits are set, re-registers their
 * observers, then writes only the views those values feed. Three views share one click path, since
 * each OnClickListener carries an id that _internalCallbackOnClick maps to a view-model call.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantPaymentLinkViewModel;
import com.privolor.business.R;

public class MerchantPaymentLinkBindingImpl extends MerchantPaymentLinkBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here have no binding expression but are still exposed by id; the
        // numbers are their slots in the bindings array, after the bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amount_input_layout, 8);
        sViewsWithIds.put(R.id.spacer, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    private MerchantPaymentLinkBindingImpl.RequestListenerImpl mAmountRequestListener;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public MerchantPaymentLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 7 hold views with expressions and slots
        // 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MerchantPaymentLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable local slots: paymentLink, isWhatsappInstalled, amountInput.text and
        // amountInput.selection, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (com.tellenix.components.CustomKeyboardRequesterEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.tellenix.components.KeypadView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.amount.setTag(null);
        this.keypad.setTag(null);
        this.linkPreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the first-bind bit and is part of every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38, 0x30). It therefore refreshes every view, and it also
                // runs the keypad link and the click-listener setup that are guarded by 0x20
                // alone.
                mDirtyFlags = 0x20L;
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
        // 20 is the id of the viewModel variable; any other id returns false.
        if (20 == variableId) {
            setViewModel((MerchantPaymentLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MerchantPaymentLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every group mask, so a new view model re-reads all four LiveData
            // values and moves each observer onto it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot sets its own dirty bit: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets
        // 0x4 and slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentLink((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWhatsappInstalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmountInputSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentLink(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentLink, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports; the three handlers
        // below use the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWhatsappInstalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWhatsappInstalled, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that lands during the bind set new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        com.privolor.business.MerchantPaymentLinkViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentLink = null;
        com.tellenix.components.AmountField viewModelAmountInput = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWhatsappInstalled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountInputText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAmountInputSelection = null;
        boolean viewModelIsWhatsappInstalledGetValue = false;
        java.lang.Boolean viewModelIsWhatsappInstalledGetValue2 = null;
        int viewModelAmountInputSelectionGetValue = 0;
        com.privolor.business.databinding.MerchantPaymentLinkBindingImpl.RequestListenerImpl viewModelAmountInputOnRequest = null;
        java.lang.String viewModelAmountInputTextGetValue = null;
        java.lang.Integer viewModelAmountInputSelectionGetValue1 = null;
        java.lang.String viewModelPaymentLinkGetValue = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers paymentLink, viewModel and the first bind; for example, a change to
            // isWhatsappInstalled alone (0x2) skips this read and leaves the preview untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentLink
                        viewModelPaymentLink = viewModel.getPaymentLink();
                    }
                    // Registering null drops any observer left from an earlier view model.
                    updateLiveDataRegistration(0, viewModelPaymentLink);


                    if (viewModelPaymentLink != null) {
                        // read viewModel.paymentLink.getValue()
                        viewModelPaymentLinkGetValue = viewModelPaymentLink.getValue();
                    }
            }
            // 0x32 covers isWhatsappInstalled, viewModel and the first bind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWhatsappInstalled
                        viewModelIsWhatsappInstalled = viewModel.isWhatsappInstalled();
                    }
                    updateLiveDataRegistration(1, viewModelIsWhatsappInstalled);


                    // A null LiveData or a null value leaves the boxed value null, which safeUnbox
                    // turns into false.
                    if (viewModelIsWhatsappInstalled != null) {
                        // read viewModel.isWhatsappInstalled.getValue()
                        viewModelIsWhatsappInstalledGetValue2 = viewModelIsWhatsappInstalled.getValue();
                    }


                    // read viewModel.isWhatsappInstalled.getValue() != null ? viewModel.isWhatsappInstalled.getValue() : false
                    viewModelIsWhatsappInstalledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWhatsappInstalledGetValue2);
            }
            // 0x3c groups the amount bits 0x4 and 0x8 with viewModel and the first bind;
            // amountInput is fetched once and shared by the text, selection and listener steps
            // below.
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.getAmountInput();
                    }

                // 0x34 covers the text bit, viewModel and the first bind.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelAmountInput != null) {
                            // read viewModel.amountInput.text
                            viewModelAmountInputText = viewModelAmountInput.getText();
                        }
                        updateLiveDataRegistration(2, viewModelAmountInputText);


                        if (viewModelAmountInputText != null) {
                            // read viewModel.amountInput.text.getValue()
                            viewModelAmountInputTextGetValue = viewModelAmountInputText.getValue();
                        }
                }
                // 0x38 covers the selection bit, viewModel and the first bind; a null selection
                // unboxes to 0.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelAmountInput != null) {
                            // read viewModel.amountInput.selection
                            viewModelAmountInputSelection = viewModelAmountInput.getSelection();
                        }
                        updateLiveDataRegistration(3, viewModelAmountInputSelection);


                        if (viewModelAmountInputSelection != null) {
                            // read viewModel.amountInput.selection.getValue()
                            viewModelAmountInputSelectionGetValue1 = viewModelAmountInputSelection.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amountInput.selection.getValue())
                        viewModelAmountInputSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountInputSelectionGetValue1);
                }
                // Only a new view model or the first bind reattaches the request listener; changes
                // to text or selection alone do not.
                if ((dirtyFlags & 0x30L) != 0) {

                        // listener forwarding edit requests to viewModel.amountInput.requestEditAmount
                        if (viewModelAmountInput != null) {
                            // One RequestListenerImpl is reused across binds, and setValue points
                            // it at the current amountInput.
                            if (mAmountRequestListener == null) {
                                mAmountRequestListener = new com.privolor.business.databinding.MerchantPaymentLinkBindingImpl.RequestListenerImpl();
                            }
                            // If amountInput is null this call is skipped and
                            // viewModelAmountInputOnRequest stays null, so setOnRequest below is
                            // given null.
                            viewModelAmountInputOnRequest = mAmountRequestListener.setValue(viewModelAmountInput);
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each write uses the same mask its value was read under, so a view is touched only
            // when its source could have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountInputTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs after the text write, so the index is applied to the text just set.
            this.amount.setSelection(viewModelAmountInputSelectionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.amount.setOnRequest(viewModelAmountInputOnRequest);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when the first-bind bit is set: it links the keypad to the amount field
            // and attaches the three click listeners, which stay the same objects afterwards.
            com.tellenix.util.DatabindersKt.bindInputEditText(this.keypad, this.amount);
            // mboundView5 gets id 2 (share to ANY), mboundView7 gets id 3 (share to WHATSAPP) and
            // the toolbar gets id 1 (onReturnClicked).
            this.mboundView5.setOnClickListener(mCallback40);
            this.mboundView7.setOnClickListener(mCallback41);
            this.toolbar.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkPreview, viewModelPaymentLinkGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView6 and mboundView7 are given the same flag, so they always take the same
            // visibility.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView6, viewModelIsWhatsappInstalledGetValue);
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView7, viewModelIsWhatsappInstalledGetValue);
        }
    }
    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        /**
         * The amount field that requestEdit forwards to; setValue sets it during a bind.
         */
        private com.tellenix.components.AmountField value;
        public RequestListenerImpl setValue(com.tellenix.components.AmountField value) {
            this.value = value;
            // Returning null for a null field lets the caller pass the result straight to
            // setOnRequest, so no listener is attached without a target.
            return value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String p0, java.lang.String p1, int p2, int p3) {
            // Passes all four arguments unchanged to requestEditAmount.
            value.requestEditAmount(p0, p1, p2, p3 ); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.MerchantPaymentLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with: 1 for the toolbar, 2 for
        // mboundView5 and 3 for mboundView7.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The general share button uses ShareTarget.ANY, while case 3 below uses
                    // WHATSAPP.
                    viewModel.handleShare(com.privolor.business.ShareTarget.ANY);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleShare(com.privolor.business.ShareTarget.WHATSAPP);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentLink
        flag 1 (0x2L): viewModel.isWhatsappInstalled
        flag 2 (0x4L): viewModel.amountInput.text
        flag 3 (0x8L): viewModel.amountInput.selection
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
