/*
 * Binds the merchant signup/login layout to a MerchantSignupLoginViewModel. It fills the welcome
 * text, the phone input's default country and the next button's enabled state. It also forwards
 * the phone input's country and mobile events and the button's click back to the view model.
 * Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates just the views they cover. Bit 0x1
 * means isNextEnabled changed, 0x2 means a new view model, and 0x4 means a full rebind, which also
 * attaches the three listeners.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privolor.business.R;

public class MerchantSignupLoginBindingImpl extends MerchantSignupLoginBinding implements com.privolor.business.generated.callback.OnClickListener.Listener, com.privolor.business.generated.callback.CountryChangedListener.Listener, com.privolor.business.generated.callback.MobileChangedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression; the keypad goes in slot 4 of the
        // array that mapBindings fills, and the constructor then casts that slot to KeypadView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keypad, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final com.tellenix.remit.util.CountryPhoneInputView.CountryChangedListener mCallback36;
    @Nullable
    private final com.tellenix.remit.util.CountryPhoneInputView.MobileChangedListener mCallback37;
    /**
     * Holds the pending-change bits. It starts with every bit set, but the constructor's
     * invalidateAll call overwrites it with 0x4 before any bind.
     */
    private long mDirtyFlags = -1L;

    public MerchantSignupLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 5 views into an array, with the root ConstraintLayout in slot 0;
        // the private constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MerchantSignupLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the isNextEnabled LiveData, which is
        // registered as local field 0.
        super(bindingComponent, root, 1
        , (com.tellenix.remit.util.CountryPhoneInputView) bindings[2]
        , (com.tellenix.components.KeypadView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
        // Each bound view's tag is cleared once the view has been captured in the array.
        this.countryPhoneInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.welcomeToWave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.privolor.business.generated.callback.CountryChangedListener(this, 1);
        mCallback37 = new com.privolor.business.generated.callback.MobileChangedListener(this, 2);
        // Schedules the first bind; with only bit 0x4 set, every block in executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit: 0x4 alone already makes every block of
                // executeBindings run, because each of its masks (0x7, 0x6, 0x4) includes that
                // bit.
                mDirtyFlags = 0x4L;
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
        // 21 is the same id that setViewmodel notifies; any other id is reported as unhandled by
        // returning false.
        if (21 == variableId) {
            setViewmodel((com.privolor.business.MerchantSignupLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.privolor.business.MerchantSignupLoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next bind reread the welcome message, the default country and
            // isNextEnabled from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isNextEnabled LiveData that executeBindings registers.
                return onChangeViewmodelIsNextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsNextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsNextEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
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
            // Reading and clearing the bits under the lock means changes that arrive during the
            // bind set fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsNextEnabledGetValue = false;
        java.lang.CharSequence viewmodelWelcomeMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsNextEnabled = null;
        com.privolor.business.MerchantSignupLoginViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDefaultCountryIso2 = null;
        com.tellenix.util.Country viewmodelDefaultCountry = null;

        // Example: after a LiveData change dirtyFlags is 0x1, so this block runs but the inner 0x6
        // block is skipped, and below only the button's enabled state is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // read viewmodel != null ? viewmodel.welcomeMessage : null
                java.lang.CharSequence viewmodelWelcomeMessageJavaLangObjectNullViewmodelWelcomeMessage = null;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodelWelcomeMessageJavaLangObjectNullViewmodelWelcomeMessage = viewmodel.getWelcomeMessage();
                    viewmodelDefaultCountry = viewmodel.getDefaultCountry();
                }

                viewmodelWelcomeMessage = viewmodelWelcomeMessageJavaLangObjectNullViewmodelWelcomeMessage;
                // read viewmodel.defaultCountry != null ? viewmodel.defaultCountry.iso2 : null
                boolean viewmodelDefaultCountryJavaLangObjectNull = false;
                viewmodelDefaultCountryJavaLangObjectNull = (viewmodelDefaultCountry) != (null);
                if (viewmodelDefaultCountryJavaLangObjectNull) {
                    viewmodelDefaultCountryIso2 = viewmodelDefaultCountry.getIso2();
                }
            }

            // read viewmodel != null ? viewmodel.isNextEnabled : null
            viewmodelIsNextEnabled = viewmodel != null ? viewmodel.isNextEnabled() : null;
            // Registers the observer on the current view model's LiveData on every pass, so a new
            // view model, or null, replaces the previous subscription.
            updateLiveDataRegistration(0, viewmodelIsNextEnabled);

            // read viewmodel.isNextEnabled.getValue()
            viewmodelIsNextEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNextEnabled != null ? viewmodelIsNextEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(viewmodelIsNextEnabledGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.tellenix.util.DatabindersKt.setDefaultCountryIso2(this.countryPhoneInput, viewmodelDefaultCountryIso2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeToWave, viewmodelWelcomeMessage);
        }
        // Listeners are attached only on a full rebind. They read mViewmodel when fired, so a
        // later setViewmodel needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            com.tellenix.util.DatabindersKt.setOnCountryChanged(this.countryPhoneInput, (com.tellenix.remit.util.CountryPhoneInputView.CountryChangedListener)mCallback36);
            com.tellenix.util.DatabindersKt.setOnMobileChanged(this.countryPhoneInput, (com.tellenix.remit.util.CountryPhoneInputView.MobileChangedListener)mCallback37);
            this.nextButton.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.privolor.business.MerchantSignupLoginViewModel viewmodel = mViewmodel;

        // Fired by mCallback38 (source id 3) from the next button; a click before a view model is
        // set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onNext();
        }
    }
    public final void _internalCallbackOnCountrySelected(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.privolor.business.MerchantSignupLoginViewModel viewmodel = mViewmodel;

        // Handles the country event from mCallback36 and passes the selected string to
        // editCountry, but only when a view model is set.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.editCountry(callbackArg_0);
        }
    }
    public final void _internalCallbackOnMobileChanged(int sourceId , java.lang.String callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.privolor.business.MerchantSignupLoginViewModel viewmodel = mViewmodel;

        // Handles mCallback37; the view supplies two strings, and only the first reaches
        // editMobile.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.editMobile(callbackArg_0);
        }
    }
}
