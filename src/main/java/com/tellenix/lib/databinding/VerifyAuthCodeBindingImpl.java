/*
 * Binds a VerifyAuthCodeViewModel to the auth-code verification layout: ten LiveData properties
 * drive the text, hint, length, visibility and enabled state of the views, and button clicks and
 * text edits are sent back to the view model. State flows through the long mDirtyFlags bitmask.
 * setViewmodel and the onChangeViewmodel* handlers set bits under the object's lock and request a
 * rebind. executeBindings then snapshots and clears the mask, re-reads and re-observes only the
 * LiveData whose masks intersect it, and pushes the values into the views. Listeners are attached
 * only on the pass that sees bit 0x800, which invalidateAll sets.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.util.DatabindersKt;

/**
 * Implementing both Listener interfaces lets the four callback objects built in the constructor
 * call back into _internalCallbackOnClick and _internalCallbackOnTextChanged, each passing its own
 * source id.
 */
public class VerifyAuthCodeBindingImpl extends VerifyAuthCodeBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener, com.tellenix.lib.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; mapBindings stores them at array slots 8 and
     * 9 so the constructor can cast them into the button group and keypad fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_group, 8);
        sViewsWithIds.put(R.id.keypad, 9);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;

    public VerifyAuthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-slot array, slots 0 to 7 for views the layout
        // marks for binding and slots 8 and 9 from sViewsWithIds; the private constructor then
        // casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerifyAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given here matches the ten LiveData observation slots, 0 through 9, that
        // executeBindings passes to updateLiveDataRegistration and onFieldChange switches on. The
        // casts follow slot order, so slot 7 is btnCallSupport and slot 0 is the root.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.tellenix.components.KeypadView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (com.tellenix.components.CodeEntryEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared here;
        // this is done for all eight bound views, the root included.
        this.btnCallSupport.setTag(null);
        this.btnRequestRobocall.setTag(null);
        this.btnResend.setTag(null);
        this.enterTheCode.setTag(null);
        this.errorMessage.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.smsCodeEntry.setTag(null);
        this.verifyAuthCodeRoot.setTag(null);
        // Ties the root view to this binding so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        // Source ids do not follow the field names: mCallback8 carries id 2 (resend), this one id
        // 4 (call support), and mCallback9 id 3 (robocall). _internalCallbackOnClick switches on
        // these ids, so they must stay in step with that switch.
        mCallback10 = new com.tellenix.lib.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.tellenix.lib.generated.callback.OnClickListener(this, 3);
        // Id 1 is the only text-change source; _internalCallbackOnTextChanged ignores its sourceId
        // because of this.
        mCallback7 = new com.tellenix.lib.generated.callback.OnTextChanged(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x800, so the first pass attaches listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough for a full refresh because every per-property mask in
                // executeBindings contains 0xc00. For example, 0x800 & 0xc01 is nonzero, so the
                // robocall-visibility block runs even though bit 0 is clear.
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings. The views change later, on that pass, and not during
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read see bits set by other threads in setViewmodel or the
            // field-change handlers. This binding includes no other bindings, so nothing else
            // needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted, and any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException, while null is accepted and clears
        // the view model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.shared.VerifyAuthCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.tellenix.shared.VerifyAuthCodeViewModel Viewmodel) {
        // Setting 0x400 rereads all ten properties, because every read mask in executeBindings
        // includes 0x400. It does not set 0x800, so the listeners are not attached again; they
        // read mViewmodel when they fire, so they already reach the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot N sets bit 1<<N.
        // Unknown slots return false, and false means no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRequestRobocallVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelEnterTheCodeStr((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeViewmodelLengthHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsRequestRobocallActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCallSupportVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelLength((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsResendActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelIsResendVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsRequestRobocallVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsRequestRobocallVisible, int fieldId) {
        // A LiveData change reports BR._all, so only that id marks bit 0x1. Returning true makes
        // the base class request a rebind. The other nine handlers follow the same pattern, each
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnterTheCodeStr(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewmodelEnterTheCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLengthHint(androidx.lifecycle.LiveData<java.lang.String> ViewmodelLengthHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRequestRobocallActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsRequestRobocallActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCallSupportVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsCallSupportVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLength(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsResendActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsResendActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsResendVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsResendVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 is the one that pairs with mask 0xe00 (0x200 | 0xc00) in
                    // executeBindings; it is the highest LiveData bit, because bit 10 belongs to
                    // the view model itself.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so any change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsRequestRobocallVisibleSafeUnbox = false;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewmodelEnterTheCodeStr = null;
        java.lang.Boolean viewmodelIsRequestRobocallVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsRequestRobocallVisible = null;
        java.lang.Boolean viewmodelIsCallSupportVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLengthHint = null;
        java.lang.Boolean viewmodelIsResendVisibleGetValue = null;
        int viewmodelLengthGetValueInt = 0;
        java.lang.Boolean viewmodelIsResendActiveGetValue = null;
        boolean viewmodelIsResendActiveSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLength = null;
        java.lang.Integer viewmodelLengthGetValue = null;
        boolean viewmodelIsCallSupportVisibleSafeUnbox = false;
        android.text.SpannableStringBuilder viewmodelEnterTheCodeStrGetValue = null;
        java.lang.Boolean viewmodelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelErrorMessage = null;
        boolean viewmodelLoadingSafeUnbox = false;
        // The view model is read once into a local, so a concurrent setViewmodel cannot swap it
        // partway through the pass.
        com.tellenix.shared.VerifyAuthCodeViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelLengthHintGetValue = null;
        java.lang.Boolean viewmodelIsRequestRobocallActiveGetValue = null;
        boolean viewmodelIsRequestRobocallActiveSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsCallSupportVisible = null;
        java.lang.String viewmodelErrorMessageGetValue = null;
        boolean viewmodelIsResendVisibleSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsRequestRobocallActive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsResendActive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsResendVisible = null;

        // 0xfff covers bits 0 through 11, that is the ten LiveData bits, the view-model bit and
        // the setup bit.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block reads one property when its own bit, 0x400 or 0x800 is set. For example,
            // a change to isRequestRobocallVisible alone gives dirtyFlags 0x1, so only this block
            // and the matching setVisibleOrGone call run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRequestRobocallVisible
                        viewmodelIsRequestRobocallVisible = viewmodel.isRequestRobocallVisible();
                    }
                    // Observes the current LiveData in slot 0 and drops the observer from any
                    // earlier one. Passing null, as happens when viewmodel is null, only removes
                    // the old observer.
                    updateLiveDataRegistration(0, viewmodelIsRequestRobocallVisible);


                    // When the LiveData or its value is null, safeUnbox turns null into false. A
                    // missing view model therefore passes false to setVisibleOrGone for the
                    // robocall button.
                    if (viewmodelIsRequestRobocallVisible != null) {
                        // read viewmodel.isRequestRobocallVisible.getValue()
                        viewmodelIsRequestRobocallVisibleGetValue = viewmodelIsRequestRobocallVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRequestRobocallVisibleGetValue)
                    viewmodelIsRequestRobocallVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRequestRobocallVisibleGetValue);
            }
            // This property is not unboxed: a null SpannableStringBuilder reaches setText on
            // enterTheCode as null.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enterTheCodeStr
                        viewmodelEnterTheCodeStr = viewmodel.getEnterTheCodeStr();
                    }
                    updateLiveDataRegistration(1, viewmodelEnterTheCodeStr);


                    if (viewmodelEnterTheCodeStr != null) {
                        // read viewmodel.enterTheCodeStr.getValue()
                        viewmodelEnterTheCodeStrGetValue = viewmodelEnterTheCodeStr.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lengthHint
                        viewmodelLengthHint = viewmodel.getLengthHint();
                    }
                    updateLiveDataRegistration(2, viewmodelLengthHint);


                    if (viewmodelLengthHint != null) {
                        // read viewmodel.lengthHint.getValue()
                        viewmodelLengthHintGetValue = viewmodelLengthHint.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRequestRobocallActive
                        viewmodelIsRequestRobocallActive = viewmodel.isRequestRobocallActive();
                    }
                    updateLiveDataRegistration(3, viewmodelIsRequestRobocallActive);


                    if (viewmodelIsRequestRobocallActive != null) {
                        // read viewmodel.isRequestRobocallActive.getValue()
                        viewmodelIsRequestRobocallActiveGetValue = viewmodelIsRequestRobocallActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRequestRobocallActiveGetValue)
                    viewmodelIsRequestRobocallActiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRequestRobocallActiveGetValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCallSupportVisible
                        viewmodelIsCallSupportVisible = viewmodel.isCallSupportVisible();
                    }
                    updateLiveDataRegistration(4, viewmodelIsCallSupportVisible);


                    if (viewmodelIsCallSupportVisible != null) {
                        // read viewmodel.isCallSupportVisible.getValue()
                        viewmodelIsCallSupportVisibleGetValue = viewmodelIsCallSupportVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCallSupportVisibleGetValue)
                    viewmodelIsCallSupportVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCallSupportVisibleGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loading
                        viewmodelLoading = viewmodel.getLoading();
                    }
                    updateLiveDataRegistration(5, viewmodelLoading);


                    if (viewmodelLoading != null) {
                        // read viewmodel.loading.getValue()
                        viewmodelLoadingGetValue = viewmodelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingGetValue)
                    viewmodelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingGetValue);
            }
            // With no view model, or a null length value, safeUnbox yields 0. Both setMaxLength
            // and setCodeLength then receive 0.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.length
                        viewmodelLength = viewmodel.getLength();
                    }
                    updateLiveDataRegistration(6, viewmodelLength);


                    if (viewmodelLength != null) {
                        // read viewmodel.length.getValue()
                        viewmodelLengthGetValue = viewmodelLength.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLengthGetValue)
                    viewmodelLengthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLengthGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isResendActive
                        viewmodelIsResendActive = viewmodel.isResendActive();
                    }
                    updateLiveDataRegistration(7, viewmodelIsResendActive);


                    if (viewmodelIsResendActive != null) {
                        // read viewmodel.isResendActive.getValue()
                        viewmodelIsResendActiveGetValue = viewmodelIsResendActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsResendActiveGetValue)
                    viewmodelIsResendActiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsResendActiveGetValue);
            }
            // 0xd00 is 0x100 | 0xc00, so the error text is refreshed on a bit-8 change, a new view
            // model, or the setup pass.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.errorMessage
                        viewmodelErrorMessage = viewmodel.getErrorMessage();
                    }
                    updateLiveDataRegistration(8, viewmodelErrorMessage);


                    if (viewmodelErrorMessage != null) {
                        // read viewmodel.errorMessage.getValue()
                        viewmodelErrorMessageGetValue = viewmodelErrorMessage.getValue();
                    }
            }
            // 0xe00 is 0x200 | 0xc00, so this block is keyed to the resend-visibility bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isResendVisible
                        viewmodelIsResendVisible = viewmodel.isResendVisible();
                    }
                    updateLiveDataRegistration(9, viewmodelIsResendVisible);


                    if (viewmodelIsResendVisible != null) {
                        // read viewmodel.isResendVisible.getValue()
                        viewmodelIsResendVisibleGetValue = viewmodelIsResendVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsResendVisibleGetValue)
                    viewmodelIsResendVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsResendVisibleGetValue);
            }
        }
        // Only the setup bit triggers this block. invalidateAll sets that bit, and setViewmodel
        // does not, so the listeners are attached in the first pass and again only after another
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnCallSupport.setOnClickListener(mCallback10);
            this.btnRequestRobocall.setOnClickListener(mCallback9);
            this.btnResend.setOnClickListener(mCallback8);
            // Only the on-text-changed hook is installed; the before, after and inverse-binding
            // slots are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback7, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            DatabindersKt.setVisibleOrGone(this.btnCallSupport, viewmodelIsCallSupportVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            DatabindersKt.setVisibleOrGone(this.btnRequestRobocall, viewmodelIsRequestRobocallVisibleSafeUnbox);
        }
        // The robocall button's visibility and its enabled state come from two separate LiveData
        // with bits 0x1 and 0x8, so either can change without the other.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.btnRequestRobocall.setEnabled(viewmodelIsRequestRobocallActiveSafeUnbox);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            DatabindersKt.setVisibleOrGone(this.btnResend, viewmodelIsResendVisibleSafeUnbox);
        }
        // Resend likewise has separate bits for visibility (0x200) and enabled state (0x80).
        if ((dirtyFlags & 0xc80L) != 0) {

            this.btnResend.setEnabled(viewmodelIsResendActiveSafeUnbox);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Receives the value read in the 0xc02 block, which is null when there is no view
            // model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterTheCode, viewmodelEnterTheCodeStrGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, viewmodelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            DatabindersKt.setVisibleOrGone(this.loadingProgressBar, viewmodelLoadingSafeUnbox);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The hint comes from the lengthHint LiveData in slot 2 and may be null.
            this.smsCodeEntry.setHint(viewmodelLengthHintGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The same unboxed length caps the typed input and is passed to the entry view's
            // setCodeLength, so the two always get the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.smsCodeEntry, viewmodelLengthGetValueInt);
            this.smsCodeEntry.setCodeLength(viewmodelLengthGetValueInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener in the constructor. Each case
        // reads mViewmodel into a local and does nothing when it is null, so a click before
        // setViewmodel is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.tellenix.shared.VerifyAuthCodeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Id 2 belongs to mCallback8, which is attached to btnResend.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.resend();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tellenix.shared.VerifyAuthCodeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Id 3 belongs to mCallback9, which is attached to btnRequestRobocall.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.requestRobocall();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tellenix.shared.VerifyAuthCodeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Id 4 belongs to mCallback10, which is attached to btnCallSupport.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.callSupport();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.tellenix.shared.VerifyAuthCodeViewModel viewmodel = mViewmodel;
        // callbackArg_0.toString()
        java.lang.String callbackArg0ToString = null;



        // Reached on every text change in smsCodeEntry; without a view model the edit is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {





            // A null CharSequence is skipped, so edit only ever receives a non-null String.
            if (callbackArg_0 != null) {
                // read callbackArg_0.toString()
                callbackArg0ToString = callbackArg_0.toString();

                // Sends the full current text, not only the changed range, so the view model sees
                // the whole entry after each keystroke. The start, before and count arguments go
                // unused.
                viewmodel.edit(callbackArg_0.toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isRequestRobocallVisible
        flag 1 (0x2L): viewmodel.enterTheCodeStr
        flag 2 (0x4L): viewmodel.lengthHint
        flag 3 (0x8L): viewmodel.isRequestRobocallActive
        flag 4 (0x10L): viewmodel.isCallSupportVisible
        flag 5 (0x20L): viewmodel.loading
        flag 6 (0x40L): viewmodel.length
        flag 7 (0x80L): viewmodel.isResendActive
        flag 8 (0x100L): viewmodel.errorMessage
        flag 9 (0x200L): viewmodel.isResendVisible
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
    flag mapping end*/
}
