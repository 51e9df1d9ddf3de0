/*
 * Keeps a PIN-entry screen's views in step with a PinEntry, an AuxButtons and a loading-spinner
 * adapter. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the views. The PIN text and selection are LiveData observed through local
 * field slots 0 and 1, so their changes return through onFieldChange. Toolbar clicks go through
 * mCallback50 to _internalCallbackOnClick, which cancels the current PinEntry.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.SimpleRecyclerView;

/**
 * Implements the click-callback listener so the toolbar's OnClickListener can route back into this
 * binding, tagged with a source id.
 */
public class MerchantPinEntryBindingImpl extends MerchantPinEntryBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Cached keypad handler reused across rebinds; each pass only repoints it at the current
     * AuxButtons instead of allocating a new wrapper.
     */
    private AuxButtonClickHandlerImpl mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler;
    /**
     * Cached request listener, reused the same way and repointed at the current PinEntry on each
     * pass that rebinds it.
     */
    private RequestListenerImpl mPinEntryRequestEditPinComTellenixComponentsRequestListener;
    // one bit per binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final SimpleRecyclerView mboundView4;
    /**
     * Toolbar click listener created with source id 1, the only id _internalCallbackOnClick
     * receives.
     */
    private final View.OnClickListener mCallback50;

    public MerchantPinEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views into an array indexed 0 to 6; the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MerchantPinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the pinText and pinSelection slots
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.tellenix.components.CustomKeyboardRequesterEditText) bindings[6]
            , (com.tellenix.components.KeypadView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.enterPinInvisInput.setTag(null);
        this.keypad.setTag(null);
        this.lblEnterPin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.tellenix.components.SimpleRecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.pinDots.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view and attaches the
        // toolbar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this
                // single bit drives all branches, including the toolbar listener, which is bound
                // only on a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 full-rebind bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 14 and 17 match the ids the three setters pass to notifyPropertyChanged; any
        // other id returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setAuxButtons((com.tellenix.components.AuxButtons) variable);
        }
        else if (14 == variableId) {
            setLoadingSpinnerAdapter((com.tellenix.components.CompoundRecyclerViewAdapter) variable);
        }
        else if (17 == variableId) {
            setPinEntry((com.tellenix.components.PinEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuxButtons(@Nullable com.tellenix.components.AuxButtons AuxButtons) {
        // Each setter stores the value, sets its own dirty bit under the lock, notifies property
        // observers and schedules a rebind; the AuxButtons bit 0x4 is read only by the 0x24 keypad
        // branch.
        this.mAuxButtons = AuxButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoadingSpinnerAdapter(@Nullable com.tellenix.components.CompoundRecyclerViewAdapter loadingSpinnerAdapter) {
        this.mLoadingSpinnerAdapter = loadingSpinnerAdapter;
        synchronized(this) {
            // 0x8 is matched only by the 0x28 branch, so a new adapter updates just the spinner
            // list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPinEntry(@Nullable com.tellenix.components.PinEntry PinEntry) {
        this.mPinEntry = PinEntry;
        synchronized(this) {
            // 0x10 hits the 0x30, 0x31 and 0x32 branches, so the prompt, edit listener, PIN text
            // and selection are all reread, and the LiveData observers move to the new PinEntry's
            // objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 for pinText, 1 for
        // pinSelection; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePinEntryPinText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePinEntryPinSelection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinEntryPinText(androidx.lifecycle.LiveData<java.lang.String> PinEntryPinText, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Bit 0x1 makes the next pass redo just the hidden
        // input's text, and returning true reports that a change happened.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinEntryPinSelection(androidx.lifecycle.LiveData<java.lang.Integer> PinEntryPinSelection, int fieldId) {
        // Bit 0x2 reaches only the branch that sets the input's selection and the dots' progress.
        if (fieldId == 0) {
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
        // Takes and clears the flags under the lock, then binds outside it, so a setter called
        // during binding marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.components.AuxButtons auxButtons = mAuxButtons;
        com.tellenix.components.CompoundRecyclerViewAdapter loadingSpinnerAdapter = mLoadingSpinnerAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> pinEntryPinSelection = null;
        java.lang.Integer pinEntryPinSelectionGetValue = null;
        java.lang.String pinEntryPrompt = null;
        com.privolor.business.databinding.MerchantPinEntryBindingImpl.AuxButtonClickHandlerImpl auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandlerJavaLangObjectNullAuxButtons = null;
        com.tellenix.components.PinEntry pinEntry = mPinEntry;
        int boxPinEntryPinSelectionGetValue = 0;
        com.privolor.business.databinding.MerchantPinEntryBindingImpl.RequestListenerImpl pinEntryRequestEditPinComTellenixComponentsRequestListener = null;
        androidx.lifecycle.LiveData<java.lang.String> pinEntryPinText = null;
        java.lang.String pinEntryPinTextGetValue = null;
        java.lang.String auxButtonsLeftAuxButtonText = null;

        // 0x33 covers every read from pinEntry: its two LiveData bits, the pinEntry bit and the
        // full-rebind bit.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null pinEntry the prompt and listener stay null, so the label is
                    // cleared and the input gets no request listener.
                    if (pinEntry != null) {
                        // read pinEntry.prompt
                        pinEntryPrompt = pinEntry.getPrompt();
                        // read pinEntry::requestEditPin
                        pinEntryRequestEditPinComTellenixComponentsRequestListener = (((mPinEntryRequestEditPinComTellenixComponentsRequestListener == null) ? (mPinEntryRequestEditPinComTellenixComponentsRequestListener = new com.privolor.business.databinding.MerchantPinEntryBindingImpl.RequestListenerImpl()) : mPinEntryRequestEditPinComTellenixComponentsRequestListener).setValue(pinEntry));
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (pinEntry != null) {
                        // read pinEntry.pinText
                        pinEntryPinText = pinEntry.getPinText();
                    }
                    // Runs even when pinEntryPinText is null, so slot 0 drops any observer it held
                    // on the old LiveData; later emissions from the new one arrive as
                    // onFieldChange slot 0.
                    updateLiveDataRegistration(0, pinEntryPinText);


                    if (pinEntryPinText != null) {
                        // read pinEntry.pinText.getValue()
                        pinEntryPinTextGetValue = pinEntryPinText.getValue();
                    }
            }
            // A null pinEntry, LiveData or value unboxes to 0; with no PinEntry set, for example,
            // the pass calls setSelection(0) and setProgress(0).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (pinEntry != null) {
                        // read pinEntry.pinSelection
                        pinEntryPinSelection = pinEntry.getPinSelection();
                    }
                    updateLiveDataRegistration(1, pinEntryPinSelection);


                    if (pinEntryPinSelection != null) {
                        // read pinEntry.pinSelection.getValue()
                        pinEntryPinSelectionGetValue = pinEntryPinSelection.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(pinEntry.pinSelection.getValue())
                    boxPinEntryPinSelectionGetValue = ViewDataBinding.safeUnbox(pinEntryPinSelectionGetValue);
            }
        }
        // Runs on 0x4 or 0x20; a null auxButtons sends setLeftAux a null text and a null handler.
        if ((dirtyFlags & 0x24L) != 0) {



                // setValue returns the cached wrapper now pointing at auxButtons, so repeated
                // passes reuse one handler object.
                if (auxButtons != null) {
                    // read auxButtons.onLeftAuxButtonClick()
                    auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandlerJavaLangObjectNullAuxButtons = (((mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler == null) ? (mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = new com.privolor.business.databinding.MerchantPinEntryBindingImpl.AuxButtonClickHandlerImpl()) : mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler).setValue(auxButtons));
                }


                if (auxButtons != null) {
                    // read auxButtons.leftAuxButtonText
                    auxButtonsLeftAuxButtonText = auxButtons.getLeftAuxButtonText();
                }
        }
        // Worked example: a pinText emission sets only 0x1, and 0x31 is the only mask below that
        // shares that bit, so just this setText runs.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPinInvisInput, pinEntryPinTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One unboxed selection value drives both the cursor position in the hidden input and
            // the progress of the PIN dots.
            this.enterPinInvisInput.setSelection(boxPinEntryPinSelectionGetValue);
            this.pinDots.setProgress(boxPinEntryPinSelectionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.enterPinInvisInput.setOnRequest(pinEntryRequestEditPinComTellenixComponentsRequestListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblEnterPin, pinEntryPrompt);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.tellenix.util.DatabindersKt.setLeftAux(this.keypad, auxButtonsLeftAuxButtonText, auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandlerJavaLangObjectNullAuxButtons);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView4.setAdapter(loadingSpinnerAdapter);
        }
        // Reached only on a full rebind, so the toolbar listener is attached once per
        // invalidateAll rather than on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setOnClickListener(mCallback50);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the toolbar callback, id 1, is the only one. A click
        // while no PinEntry is set does nothing.
        com.tellenix.components.PinEntry pinEntry = mPinEntry;
        boolean pinEntryJavaLangObjectNull = false;



        pinEntryJavaLangObjectNull = (pinEntry) != (null);
        if (pinEntryJavaLangObjectNull) {



            pinEntry.cancel();
        }
    }
    /**
     * Adapts AuxButtons to the keypad's handler interface, forwarding the left auxiliary button's
     * click.
     */
    public static class AuxButtonClickHandlerImpl implements com.tellenix.components.KeypadView.AuxButtonClickHandler{
        private com.tellenix.components.AuxButtons value;
        public AuxButtonClickHandlerImpl setValue(com.tellenix.components.AuxButtons value) {
            this.value = value;
            // Returning null for a null value lets the caller give the keypad no handler at all
            // instead of a wrapper around nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick() {
            this.value.onLeftAuxButtonClick();
        }
    }

    /**
     * Adapts PinEntry to the input's RequestListener, passing every edit request through to
     * requestEditPin unchanged.
     */
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        private com.tellenix.components.PinEntry value;
        public RequestListenerImpl setValue(com.tellenix.components.PinEntry value) {
            this.value = value;
            // Same null rule as the keypad handler: a null PinEntry yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String textView, java.lang.String originalText, int requestCode, int maxLength) {
            this.value.requestEditPin(textView, originalText, requestCode, maxLength);
        }
    }
}
