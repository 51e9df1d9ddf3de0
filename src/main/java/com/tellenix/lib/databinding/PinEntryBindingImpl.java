/*
 * Binds a PIN entry screen to three variables: a PinEntry, an AuxButtons and a list adapter.
 * PinEntry supplies the prompt, an edit-request listener and two LiveData values, pin text and pin
 * selection, observed through local slots 0 and 1. The selection drives both the hidden edit
 * text's cursor and the dot bar's progress. AuxButtons supplies the keypad's left button label and
 * click handler. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind,
 * and executeBindings clears those bits under the lock and refreshes only the views they touch. A
 * toolbar click calls cancel on whichever PinEntry is current.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellenix.components.AuxButtons;
import com.tellenix.components.CompoundRecyclerViewAdapter;
import com.tellenix.components.CustomKeyboardRequesterEditText;
import com.tellenix.components.KeypadView;
import com.tellenix.components.PinEntry;
import com.tellenix.components.SimpleRecyclerView;
import com.tellenix.lib.BR;
import com.tellenix.lib.generated.callback.OnClickListener;

public class PinEntryBindingImpl extends PinEntryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x1 pin text, 0x2 pin selection, 0x4 auxButtons, 0x8 adapter, 0x10
     * pinEntry, 0x20 full refresh. The starting value -1 is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private RequestListenerImpl mPinEntryRequestEditPinComTellenixComponentsRequestListener;
    @Nullable
    private AuxButtonClickHandlerImpl mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler;
    public PinEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: index 0 is the root, 1 the toolbar, 2 the label, 3 the dots, 4 the
        // spinner, 5 the keypad and 6 the hidden edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots, for pin text and pin selection.
        super(bindingComponent, root, 2
            , (CustomKeyboardRequesterEditText) bindings[6]
            , (KeypadView) bindings[5]
            , (TextView) bindings[2]
            , (SimpleRecyclerView) bindings[4]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.enterPinInvisInput.setTag(null);
        this.keypad.setTag(null);
        this.lblEnterPin.setTag(null);
        this.loadingSpinner.setTag(null);
        this.pinDots.setTag(null);
        this.pinEntryRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings, so all views are
                // rewritten.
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
        // Each known variable id goes to its setter; an unknown id returns false and changes
        // nothing.
        if (BR.auxButtons == variableId) {
            setAuxButtons((AuxButtons) variable);
        }
        else if (BR.loadingSpinnerAdapter == variableId) {
            setLoadingSpinnerAdapter((CompoundRecyclerViewAdapter) variable);
        }
        else if (BR.pinEntry == variableId) {
            setPinEntry((PinEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuxButtons(@Nullable AuxButtons auxButtons) {
        this.mAuxButtons = auxButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.auxButtons);
        super.requestRebind();
    }

    public void setLoadingSpinnerAdapter(@Nullable CompoundRecyclerViewAdapter loadingSpinnerAdapter) {
        this.mLoadingSpinnerAdapter = loadingSpinnerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadingSpinnerAdapter);
        super.requestRebind();
    }

    public void setPinEntry(@Nullable PinEntry pinEntry) {
        this.mPinEntry = pinEntry;
        synchronized(this) {
            // 0x10 lies in masks 0x30, 0x31 and 0x32, so a new PinEntry refreshes the prompt and
            // listener and re-registers both LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pinEntry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is pinText and slot 1 is pinSelection, matching the updateLiveDataRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePinEntryPinText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangePinEntryPinSelection((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinEntryPinText(LiveData<String> PinEntryPinText, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinEntryPinSelection(LiveData<Integer> PinEntryPinSelection, int fieldId) {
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
        // Reading and zeroing the flags together means updates made during the view writes set new
        // bits and cause a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.components.AuxButtons auxButtons = mAuxButtons;
        java.lang.String auxButtonsLeftAuxButtonText = null;
        com.tellenix.components.CompoundRecyclerViewAdapter loadingSpinnerAdapter = mLoadingSpinnerAdapter;
        com.tellenix.components.PinEntry pinEntry = mPinEntry;
        RequestListenerImpl pinEntryRequestEditPinComTellenixComponentsRequestListener = null;
        androidx.lifecycle.LiveData<java.lang.String> pinEntryPinText = null;
        java.lang.String pinEntryPrompt = null;
        java.lang.String pinEntryPinTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> pinEntryPinSelection = null;
        java.lang.Integer pinEntryPinSelectionGetValue = null;
        AuxButtonClickHandlerImpl auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = null;

        // 0x24: auxButtons changed or a full refresh. With a null AuxButtons both the label and
        // the handler stay null.
        if ((dirtyFlags & 0x24L) != 0) {

            if (auxButtons != null) {
                // read auxButtons.leftAuxButtonText
                auxButtonsLeftAuxButtonText = auxButtons.getLeftAuxButtonText();


                // read com.tellenix.components.KeypadView.AuxButtonClickHandler(auxButtons::onLeftAuxButtonClick)
                auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = (mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler == null) ? (mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = new AuxButtonClickHandlerImpl()) : mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler;
                // The cached handler is retargeted to the current AuxButtons rather than replaced.
                auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler.setValue(auxButtons);
            }
        }
        // 0x30: pinEntry changed or a full refresh; the prompt and request listener depend only on
        // the PinEntry object.
        if ((dirtyFlags & 0x30L) != 0) {

            if (pinEntry != null) {
                // read pinEntry.prompt
                pinEntryPrompt = pinEntry.getPrompt();


                // read com.tellenix.components.RequestListener(pinEntry::requestEditPin)
                pinEntryRequestEditPinComTellenixComponentsRequestListener = (mPinEntryRequestEditPinComTellenixComponentsRequestListener == null) ? (mPinEntryRequestEditPinComTellenixComponentsRequestListener = new RequestListenerImpl()) : mPinEntryRequestEditPinComTellenixComponentsRequestListener;
                pinEntryRequestEditPinComTellenixComponentsRequestListener = pinEntryRequestEditPinComTellenixComponentsRequestListener.setValue(pinEntry);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (pinEntry != null) {
                    // read pinEntry.pinText
                    pinEntryPinText = pinEntry.getPinText();
                }
                // Registering null when pinEntry is null drops the observer left on the old
                // PinEntry's pin text.
                updateLiveDataRegistration(0, pinEntryPinText);
                if (pinEntryPinText != null) {
                    // read pinEntry.pinText.getValue()
                    pinEntryPinTextGetValue = pinEntryPinText.getValue();
                }
        }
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
        }
        // Example: a pin text update alone sets 0x1, so only this setText runs; the selection,
        // prompt, keypad and adapter blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPinInvisInput, pinEntryPinTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox maps a null selection to 0, so both the cursor and the dot progress fall
            // back to 0.
            this.enterPinInvisInput.setSelection(androidx.databinding.ViewDataBinding.safeUnbox(pinEntryPinSelectionGetValue));
            // The same selection number sets the dot progress, so, for example, a selection of 3
            // shows progress 3.
            this.pinDots.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(pinEntryPinSelectionGetValue));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.enterPinInvisInput.setOnRequest(pinEntryRequestEditPinComTellenixComponentsRequestListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblEnterPin, pinEntryPrompt);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Label and handler are applied together, so the keypad never shows a label from one
            // AuxButtons with a handler from another.
            com.tellenix.util.DatabindersKt.setLeftAux(this.keypad, auxButtonsLeftAuxButtonText, auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler);
        }
        // 0x28: adapter changed or a full refresh; a null adapter is passed straight through.
        if ((dirtyFlags & 0x28L) != 0) {

            this.loadingSpinner.setAdapter(loadingSpinnerAdapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full refresh attaches the listener. Because it reads mPinEntry when clicked,
            // changing pinEntry needs no reattachment.
            this.toolbar.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pinEntry != null
        boolean pinEntryJavaLangObjectNull = false;
        // pinEntry
        com.tellenix.components.PinEntry pinEntry = mPinEntry;



        // The current mPinEntry is read at click time, so a null PinEntry makes the click do
        // nothing.
        pinEntryJavaLangObjectNull = (pinEntry) != (null);
        if (pinEntryJavaLangObjectNull) {


            pinEntry.cancel();
        }
    }
    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        /**
         * PinEntry that edit requests are forwarded to; it is retargeted on each rebind that
         * changes pinEntry.
         */
        private com.tellenix.components.PinEntry value;
        public RequestListenerImpl setValue(com.tellenix.components.PinEntry value) {
            this.value = value;
            // A null PinEntry yields no listener, so setOnRequest receives null.
            return value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String value, java.lang.String error, int selection, int defaultValue) {
            // Forwards the text, error, selection and final int unchanged to requestEditPin.
            this.value.requestEditPin(value, error, selection, defaultValue);
        }
    }
    public static class AuxButtonClickHandlerImpl implements com.tellenix.components.KeypadView.AuxButtonClickHandler{
        /**
         * AuxButtons whose left-button click this handler forwards.
         */
        private com.tellenix.components.AuxButtons value;
        public AuxButtonClickHandlerImpl setValue(com.tellenix.components.AuxButtons value) {
            this.value = value;
            // A null AuxButtons yields no handler, so setLeftAux receives null for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick() {
            // Calls the current AuxButtons' onLeftAuxButtonClick on each keypad left-button click.
            this.value.onLeftAuxButtonClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): pinEntry.pinText
        flag 1 (0x2L): pinEntry.pinSelection
        flag 2 (0x4L): auxButtons
        flag 3 (0x8L): loadingSpinnerAdapter
        flag 4 (0x10L): pinEntry
        flag 5 (0x20L): null
    flag mapping end*/
}
