/*
 * Connects the login layout to a LoginViewModel. Its isNextEnabled LiveData enables the next
 * button, and welcome text, default country code and phone-input listeners are read once from the
 * view model. The view model setter and LiveData changes set bits in mDirtyFlags; executeBindings
 * snapshots and clears those bits, then redoes only the affected expressions. Clicks on the next
 * button go through a single callback object that calls onNext on whatever view model is current
 * when the click happens. Two stub listener classes forward country and mobile changes from the
 * phone input to the view model.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class LoginBindingImpl extends LoginBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    /**
     * Nothing is included from other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the keypad is located by id (slot 4); the remaining four views are found by binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keypad, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * These stubs are created on first use and re-pointed with setValue on later passes.
     */
    private LoginBindingImpl.CountryChangedListenerImpl mViewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener;
    private LoginBindingImpl.MobileChangedListenerImpl mViewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots, matching indices 0 to 4 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, used for isNextEnabled under id 0.
        super(bindingComponent, root, 1
            , (com.tellenix.remit.util.CountryPhoneInputView) bindings[2]
            , (com.tellenix.components.KeypadView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags are cleared once the views are captured; the keypad was found by id.
        this.countryPhoneInput.setTag(null);
        this.loginRoot.setTag(null);
        this.nextButton.setTag(null);
        this.welcomeToWave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        // 0x4 is in both masks, 0x7 and 0x6, and is the only bit that attaches the click listener.
        // This call therefore fills every binding on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough, since 0x4 alone triggers every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the all-ones starting value, counts as pending.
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
        // viewmodel is the only variable this binding knows; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.shared.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in 0x7 and 0x6, so a new view model refreshes everything except the click
     * listener. The callback reads mViewmodel at click time anyway.
     */
    public void setViewmodel(@Nullable com.tellenix.shared.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; it is registered in executeBindings to the view model's
        // isNextEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsNextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsNextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsNextEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // 0x1 is only in 0x7, so a change to isNextEnabled updates just the button's
                // enabled state.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter that runs during the pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetDefaultCountryIso2 = null;
        android.text.SpannableStringBuilder viewmodelWelcomeMessage = null;
        com.tellenix.lib.databinding.LoginBindingImpl.CountryChangedListenerImpl viewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener = null;
        com.tellenix.lib.databinding.LoginBindingImpl.MobileChangedListenerImpl viewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener = null;
        com.tellenix.shared.LoginViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNextEnabledGetValueJavaLangBoolean = false;
        java.lang.Boolean viewmodelIsNextEnabledGetValue = null;
        com.tellenix.util.Country viewmodelDefaultCountry = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsNextEnabled = null;

        // 0x7 covers the LiveData content, the viewmodel object and a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isNextEnabled
                    viewmodelIsNextEnabled = viewmodel.isNextEnabled();
                }

                // Re-pointing slot 0 to the current LiveData drops the old observer; a null view
                // model passes null and unregisters it.
                updateLiveDataRegistration(0, viewmodelIsNextEnabled);


                // A null holder or null value unboxes to false, so the button stays disabled until
                // the LiveData holds true.
                if (viewmodelIsNextEnabled != null) {
                    // read viewmodel.isNextEnabled.getValue()
                    viewmodelIsNextEnabledGetValue = viewmodelIsNextEnabled.getValue();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNextEnabled.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNextEnabledGetValueJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNextEnabledGetValue);
        }

        // These values are plain getter results, not observed LiveData, so they are re-read only
        // when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.welcomeMessage
                    viewmodelWelcomeMessage = viewmodel.getWelcomeMessage();
                    // read viewmodel.defaultCountry
                    viewmodelDefaultCountry = viewmodel.getDefaultCountry();
                    // read com.tellenix.shared.LoginViewModel::onCountryChanged
                    viewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener = ((mViewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener == null) ? (mViewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener = new CountryChangedListenerImpl()) : mViewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener).setValue(viewmodel);
                    // read com.tellenix.shared.LoginViewModel::onMobileChanged
                    viewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener = ((mViewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener == null) ? (mViewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener = new MobileChangedListenerImpl()) : mViewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener).setValue(viewmodel);
                }


                // read viewmodel.defaultCountry.iso2
                viewmodelGetDefaultCountryIso2 = (viewmodelDefaultCountry != null) ? viewmodelDefaultCountry.getIso2() : null;
        }
        // A null view model or null default country gives a null ISO2 code and null listeners to
        // the phone input.
        if ((dirtyFlags & 0x6L) != 0) {

            com.tellenix.util.DatabindersKt.setDefaultCountryIso2(this.countryPhoneInput, viewmodelGetDefaultCountryIso2);
            com.tellenix.util.DatabindersKt.setOnCountryChanged(this.countryPhoneInput, viewmodelOnCountryChangedComTellenixRemitUtilCountryPhoneInputViewCountryChangedListener);
            com.tellenix.util.DatabindersKt.setOnMobileChanged(this.countryPhoneInput, viewmodelOnMobileChangedComTellenixRemitUtilCountryPhoneInputViewMobileChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeToWave, viewmodelWelcomeMessage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reads the unboxed value computed under the same 0x7 mask.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNextEnabledGetValueJavaLangBoolean);
        }
        // Only invalidateAll sets 0x4, so the click listener is attached on the first pass and is
        // not swapped when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextButton.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time; with no view model the click does nothing. sourceId is
        // not checked because there is one callback, id 1.
        com.tellenix.shared.LoginViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.onNext();
        }
    }
    // Listener Stub Implementations
    public static class CountryChangedListenerImpl implements com.tellenix.remit.util.CountryPhoneInputView.CountryChangedListener{
        /**
         * The view model that country selections are forwarded to; it is replaced on each rebind.
         */
        private com.tellenix.shared.LoginViewModel value;
        /**
         * Returns null for a null view model, so the phone input gets no listener.
         */
        public CountryChangedListenerImpl setValue(com.tellenix.shared.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCountrySelected(java.lang.String p0) {
            // The selected value is passed straight to the view model's onCountryChanged.
            value.onCountryChanged(p0);
        }
    }
    public static class MobileChangedListenerImpl implements com.tellenix.remit.util.CountryPhoneInputView.MobileChangedListener{
        /**
         * The view model that mobile-number changes are forwarded to.
         */
        private com.tellenix.shared.LoginViewModel value;
        public MobileChangedListenerImpl setValue(com.tellenix.shared.LoginViewModel value) {
            // Null in, null out, as in CountryChangedListenerImpl.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onMobileChanged(java.lang.String p0, java.lang.String p1) {
            // Both string arguments go to the view model in the same order.
            value.onMobileChanged(p0,p1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isNextEnabled
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
