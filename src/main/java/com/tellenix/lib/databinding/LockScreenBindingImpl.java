/*
 * Connects a lock-screen layout to three variables: an AuxButtons, a PinEntry and a
 * LockScreenViewModel. Their values and LiveData contents are pushed into a hidden PIN edit text,
 * a PIN-dots progress bar, a keypad and a label. Each setter or observed LiveData change ORs a bit
 * into mDirtyFlags and calls requestRebind. executeBindings later takes the flags and clears them
 * under the object lock, then redoes only the expressions whose masks overlap those flags.
 * LiveData holders are registered under local field ids 0 to 3, so onFieldChange can turn a change
 * back into its flag bit. Three small listener classes forward keypad and edit-text callbacks to
 * the current AuxButtons or PinEntry.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class LockScreenBindingImpl extends LockScreenBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can find the logo by id;
     * the other views are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private LockScreenBindingImpl.AuxButtonClickHandlerImpl mAuxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler;
    private LockScreenBindingImpl.RequestListenerImpl mPinEntryRequestEditPinComTellenixComponentsRequestListener;
    private LockScreenBindingImpl.AuxButtonClickHandlerImpl1 mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler;

    public LockScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 to 4 are filled from tagged views and slot 5 from the
        // img_logo id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sets the number of local observer slots, matching registration ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.tellenix.components.CustomKeyboardRequesterEditText) bindings[4]
            , (com.tellenix.components.KeypadView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared once the views have
        // been captured.
        this.invisPinEntry.setTag(null);
        this.keypad.setTag(null);
        this.lblEnterPin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinDots.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x80 is in every mask used by
                // executeBindings (0x98, 0x90, 0xa1, 0xa2, 0xa0, 0xc4). This single bit therefore
                // forces a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use; any nonzero bit
        // means a pass is still owed.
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
        if (BR.auxButtons == variableId) {
            setAuxButtons((com.tellenix.components.AuxButtons) variable);
        }
        else if (BR.pinEntry == variableId) {
            setPinEntry((com.tellenix.components.PinEntry) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.util.LockScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuxButtons(@Nullable com.tellenix.components.AuxButtons AuxButtons) {
        // Order is: store the reference, mark the bit, notify observers of this binding's own
        // property, then schedule the rebind. Several setters in a row therefore share one pass.
        this.mAuxButtons = AuxButtons;
        synchronized(this) {
            // 0x10 appears in both 0x98 and 0x90, so both the backspace-override and the left-aux
            // keypad bindings are recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.auxButtons);
        super.requestRebind();
    }
    @Override
    public void setPinEntry(@Nullable com.tellenix.components.PinEntry PinEntry) {
        this.mPinEntry = PinEntry;
        synchronized(this) {
            // 0x20 appears in 0xa1, 0xa2 and 0xa0, so the PIN text, selection and request listener
            // are all refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pinEntry);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.tellenix.util.LockScreenViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 appears only in 0xc4, so only the label text is recomputed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Returning
        // true tells the base class a bit was set and a rebind is needed; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePinEntryPinText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePinEntryPinSelection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelLastBiometricErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAuxButtonsShouldOverrideBackspace((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinEntryPinText(androidx.lifecycle.LiveData<java.lang.String> PinEntryPinText, int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is ignored and causes no
        // rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x1 is only in mask 0xa1, so a new PIN text updates just the edit text's
                    // content.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePinEntryPinSelection(androidx.lifecycle.LiveData<java.lang.Integer> PinEntryPinSelection, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x2 is only in 0xa2: a selection change moves the cursor and the dots
                    // progress without touching the text.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLastBiometricErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastBiometricErrorMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x4 is only in 0xc4, so only lblEnterPin is redrawn.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuxButtonsShouldOverrideBackspace(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AuxButtonsShouldOverrideBackspace, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x8 is in 0x98 but not 0x90, so a backspace-override change redoes
                    // overrideBackspaceIf and skips setLeftAux.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinEntryPinTextGetValue = null;
        // The variables are read once into locals, so the whole pass uses one consistent set of
        // objects even if a setter runs meanwhile.
        com.tellenix.components.AuxButtons auxButtons = mAuxButtons;
        int auxButtonsRightAuxButtonId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAuxButtonsShouldOverrideBackspaceGetValue = false;
        java.lang.String auxButtonsLeftAuxButtonText = null;
        java.lang.String viewmodelLastBiometricErrorMessageGetValue = null;
        com.tellenix.util.LockScreenViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastBiometricErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> pinEntryPinSelection = null;
        java.lang.Boolean auxButtonsShouldOverrideBackspaceGetValue = null;
        com.tellenix.components.PinEntry pinEntry = mPinEntry;
        java.lang.Integer pinEntryPinSelectionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPinEntryPinSelectionGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> auxButtonsShouldOverrideBackspace = null;
        androidx.lifecycle.LiveData<java.lang.String> pinEntryPinText = null;
        LockScreenBindingImpl.AuxButtonClickHandlerImpl auxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = null;
        LockScreenBindingImpl.AuxButtonClickHandlerImpl1 auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = null;
        LockScreenBindingImpl.RequestListenerImpl pinEntryRequestEditPinComTellenixComponentsRequestListener = null;

        // 0x98 covers the auxButtons object, its shouldOverrideBackspace content and a full
        // invalidate.
        if ((dirtyFlags & 0x98L) != 0) {

                // With auxButtons null, the defaults stay in place: id 0, handler null, override
                // false.
                if (auxButtons != null) {
                    // read auxButtons.rightAuxButtonId
                    auxButtonsRightAuxButtonId = auxButtons.getRightAuxButtonId();
                    // read auxButtons.shouldOverrideBackspace
                    auxButtonsShouldOverrideBackspace = auxButtons.getShouldOverrideBackspace();
                    // read com.tellenix.components.AuxButtons::onRightAuxButtonClick
                    auxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = (((mAuxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler == null) ? (mAuxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = new AuxButtonClickHandlerImpl()) : mAuxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler).setValue(auxButtons));
                }

                // Swaps the observer in slot 3 to the current LiveData. A null argument drops the
                // old registration, so a replaced AuxButtons stops triggering rebinds.
                updateLiveDataRegistration(3, auxButtonsShouldOverrideBackspace);


                // A null holder or null value leaves the Boolean null, and safeUnbox then turns it
                // into false.
                if (auxButtonsShouldOverrideBackspace != null) {
                    // read auxButtons.shouldOverrideBackspace.getValue()
                    auxButtonsShouldOverrideBackspaceGetValue = auxButtonsShouldOverrideBackspace.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(auxButtons.shouldOverrideBackspace.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAuxButtonsShouldOverrideBackspaceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(auxButtonsShouldOverrideBackspaceGetValue);
            // Left text and handler depend only on the auxButtons object. For example, dirtyFlags
            // 0x08 passes the 0x98 test but fails 0x90, so this block is skipped.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (auxButtons != null) {
                        // read auxButtons.leftAuxButtonText
                        auxButtonsLeftAuxButtonText = auxButtons.getLeftAuxButtonText();
                        // read com.tellenix.components.AuxButtons::onLeftAuxButtonClick
                        auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = (((mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler == null) ? (mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler = new AuxButtonClickHandlerImpl1()) : mAuxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler).setValue(auxButtons));
                    }
            }
        }
        // 0xa1 is the PIN text content, the pinEntry object or a full invalidate.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (pinEntry != null) {
                    // read pinEntry.pinText
                    pinEntryPinText = pinEntry.getPinText();
                }

                // Observer slot 0 follows pinEntry.pinText; it is unregistered when pinEntry is
                // null.
                updateLiveDataRegistration(0, pinEntryPinText);


                if (pinEntryPinText != null) {
                    // read pinEntry.pinText.getValue()
                    pinEntryPinTextGetValue = pinEntryPinText.getValue();
                }
        }
        // Selection follows the same pattern in slot 1. A null selection unboxes to 0, so the
        // cursor and dots progress both fall back to 0.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (pinEntry != null) {
                    // read pinEntry.pinSelection
                    pinEntryPinSelection = pinEntry.getPinSelection();
                }

                updateLiveDataRegistration(1, pinEntryPinSelection);


                if (pinEntryPinSelection != null) {
                    // read pinEntry.pinSelection.getValue()
                    pinEntryPinSelectionGetValue = pinEntryPinSelection.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pinEntry.pinSelection.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPinEntryPinSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pinEntryPinSelectionGetValue);
        }
        // The request listener depends only on the pinEntry object (0x20) or a full invalidate,
        // not on its LiveData contents.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (pinEntry != null) {
                    // read com.tellenix.components.PinEntry::requestEditPin
                    pinEntryRequestEditPinComTellenixComponentsRequestListener = ((mPinEntryRequestEditPinComTellenixComponentsRequestListener == null) ? (mPinEntryRequestEditPinComTellenixComponentsRequestListener = new RequestListenerImpl()) : mPinEntryRequestEditPinComTellenixComponentsRequestListener).setValue(pinEntry);
                }
        }
        // Slot 2 observes the view model's last biometric error message; 0xc4 adds the viewmodel
        // object and a full invalidate.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.lastBiometricErrorMessage
                    viewmodelLastBiometricErrorMessage = viewmodel.getLastBiometricErrorMessage();
                }

                updateLiveDataRegistration(2, viewmodelLastBiometricErrorMessage);


                if (viewmodelLastBiometricErrorMessage != null) {
                    // read viewmodel.lastBiometricErrorMessage.getValue()
                    viewmodelLastBiometricErrorMessageGetValue = viewmodelLastBiometricErrorMessage.getValue();
                }
        }
        // All reads are done before any view is written. These write blocks reuse the same masks,
        // so each view changes only when its inputs did.
        if ((dirtyFlags & 0xa1L) != 0) {

            // The library text adapter leaves the view untouched when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invisPinEntry, pinEntryPinTextGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Runs after the text block when both bits are set, so the cursor index applies to the
            // updated text. The same value drives the dots progress.
            this.invisPinEntry.setSelection(androidxDatabindingViewDataBindingSafeUnboxPinEntryPinSelectionGetValue);
            this.pinDots.setProgress(androidxDatabindingViewDataBindingSafeUnboxPinEntryPinSelectionGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // A null pinEntry passes a null listener, because setValue(null) returns null.
            this.invisPinEntry.setOnRequest(pinEntryRequestEditPinComTellenixComponentsRequestListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The override flag, right button id and right-click handler are passed together, so
            // all three always come from the same AuxButtons.
            com.tellenix.util.DatabindersKt.overrideBackspaceIf(this.keypad, androidxDatabindingViewDataBindingSafeUnboxAuxButtonsShouldOverrideBackspaceGetValue, auxButtonsRightAuxButtonId, auxButtonsOnRightAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Left label and handler are both null when auxButtons is null.
            com.tellenix.util.DatabindersKt.setLeftAux(this.keypad, auxButtonsLeftAuxButtonText, auxButtonsOnLeftAuxButtonClickComTellenixComponentsKeypadViewAuxButtonClickHandler);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The label shows the view model's last biometric error message, or null when the view
            // model or its message is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblEnterPin, viewmodelLastBiometricErrorMessageGetValue);
        }
    }
    // Listener Stub Implementations
    public static class RequestListenerImpl implements com.tellenix.components.RequestListener{
        /**
         * Holds the PinEntry that callbacks are forwarded to; it is replaced on each rebind
         * through setValue.
         */
        private com.tellenix.components.PinEntry value;
        /**
         * Returns null for a null PinEntry, so the view receives no listener instead of one that
         * would dereference null.
         */
        public RequestListenerImpl setValue(com.tellenix.components.PinEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void requestEdit(java.lang.String p0, java.lang.String p1, int p2, int p3) {
            // All four arguments are passed through unchanged.
            value.requestEditPin(p0,p1,p2,p3);
        }
    }
    /**
     * Sends keypad aux clicks to the right-button action. A second class exists because the same
     * interface is needed for the left button with a different target method.
     */
    public static class AuxButtonClickHandlerImpl implements com.tellenix.components.KeypadView.AuxButtonClickHandler{
        private com.tellenix.components.AuxButtons value;
        public AuxButtonClickHandlerImpl setValue(com.tellenix.components.AuxButtons value) {
            this.value = value;
            // A null AuxButtons yields a null handler, as in the other stubs.
            return value == null ? null : this;
        }
        @Override
        public void onClick() {
            value.onRightAuxButtonClick();
        }
    }
    /**
     * Left-button counterpart of AuxButtonClickHandlerImpl, forwarding to onLeftAuxButtonClick.
     */
    public static class AuxButtonClickHandlerImpl1 implements com.tellenix.components.KeypadView.AuxButtonClickHandler{
        private com.tellenix.components.AuxButtons value;
        public AuxButtonClickHandlerImpl1 setValue(com.tellenix.components.AuxButtons value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick() {
            value.onLeftAuxButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinEntry.pinText
        flag 1 (0x2L): pinEntry.pinSelection
        flag 2 (0x4L): viewmodel.lastBiometricErrorMessage
        flag 3 (0x8L): auxButtons.shouldOverrideBackspace
        flag 4 (0x10L): auxButtons
        flag 5 (0x20L): pinEntry
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
