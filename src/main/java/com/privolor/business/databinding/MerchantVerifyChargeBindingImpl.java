/*
 * Binds a MerchantVerifyChargeViewModel to a screen with a title, a body, a code entry field, a
 * loading ProgressBar and a success ImageView, and sends typed text back to the model. Four dirty
 * bits track the loading LiveData, the didSucceed LiveData, a new view model and invalidateAll.
 * executeBindings reads only the values whose bits are set, so a loading change alone touches only
 * loadingIndicator. loading and didSucceed are observed in slots 0 and 1, and both are
 * re-registered whenever the model is replaced. The text watcher is installed once, and each text
 * change passes the entered text to codeChanged.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The charge verification screen: the title and body from the view model, a code entry sized to
 * the code length with its hint, the loading spinner and the success mark. Each text change hands
 * the whole code to the view model.
 */
public class MerchantVerifyChargeBindingImpl extends MerchantVerifyChargeBinding implements com.privolor.business.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;

    public MerchantVerifyChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped; the casts below give index 0 to the root ConstraintLayout, 1 to
        // verifyTitle, 2 to verifyBody, 3 to codeEntry, 4 to loadingIndicator and 5 to
        // successIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MerchantVerifyChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots are reserved: 0 for viewModel.loading and 1 for
        // viewModel.didSucceed.
        super(bindingComponent, root, 2
            , (com.tellenix.components.CodeEntryEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.codeEntry.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successIcon.setTag(null);
        this.verifyBody.setTag(null);
        this.verifyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.privolor.business.generated.callback.OnTextChanged(this, 1);
        // mCallback10 is built just above, wrapping this binding with source id 1, before this
        // first invalidation, so the 0x8 pass in executeBindings has a listener to install on
        // codeEntry.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8; that bit lies in every mask used in executeBindings (0xc, 0xd,
                // 0xe and 0x8), so every block runs.
                mDirtyFlags = 0x8L;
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
        // 20 matches the id given to notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantVerifyChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantVerifyChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new model refreshes the texts and code
            // length and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which LiveData changed: 0 is loading and 1 is didSucceed, matching
        // the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDidSucceed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A fieldId of 0 sets the loading bit and returns true to request a rebind; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDidSucceed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDidSucceed, int fieldId) {
        // Same rule as for loading, but it sets the didSucceed bit 0x2.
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
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change that arrives during
            // binding for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyTitle = null;
        java.lang.String viewModelVerifyBody = null;
        java.lang.String viewModelCodeLengthHint = null;
        int viewModelCodeLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDidSucceed = null;
        java.lang.Boolean viewModelDidSucceedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDidSucceedGetValue = false;
        com.privolor.business.MerchantVerifyChargeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Title, body, hint and code length are plain getters, not LiveData, so they are read
            // again only for a new model or a full invalidation, not when loading or didSucceed
            // change.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model these stay null and 0, and those values are still pushed
                    // to the views below.
                    if (viewModel != null) {
                        // read viewModel.verifyTitle
                        viewModelVerifyTitle = viewModel.getVerifyTitle();
                        // read viewModel.verifyBody
                        viewModelVerifyBody = viewModel.getVerifyBody();
                        // read viewModel.codeLengthHint
                        viewModelCodeLengthHint = viewModel.getCodeLengthHint();
                        // read viewModel.codeLength
                        viewModelCodeLength = viewModel.getCodeLength();
                    }
            }
            // Mask 0xd covers loading, a new model and a full invalidation; re-registering here
            // keeps slot 0 on the LiveData the current model returns.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);


                    // A null model, a null LiveData or an unset value all unbox to false, so
                    // loadingIndicator is handed false.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // Mask 0xe covers didSucceed, a new model and a full invalidation, mirroring the
            // loading block with slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.didSucceed
                        viewModelDidSucceed = viewModel.getDidSucceed();
                    }
                    updateLiveDataRegistration(1, viewModelDidSucceed);


                    if (viewModelDidSucceed != null) {
                        // read viewModel.didSucceed.getValue()
                        viewModelDidSucceedGetValue = viewModelDidSucceed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.didSucceed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDidSucceedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDidSucceedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.codeEntry.setHint(viewModelCodeLengthHint);
            // The same code length goes to both setMaxLength and setCodeLength on codeEntry; for
            // instance, a model reporting 6 gives 6 to both calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.codeEntry, viewModelCodeLength);
            this.codeEntry.setCodeLength(viewModelCodeLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyBody, viewModelVerifyBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyTitle, viewModelVerifyTitle);
        }
        // The watcher depends on no variable, so it is set only on the full-invalidation pass the
        // constructor triggers; the before and after callbacks and the inverse listener are passed
        // as null.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // For example, if only loading changed, dirtyFlags is 0x1; this mask matches it while 0xc
        // and 0xe do not, so only loadingIndicator is updated.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.loadingIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // successIcon follows didSucceed the same way, with a null value treated as false.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.successIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelDidSucceedGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.privolor.business.MerchantVerifyChargeViewModel viewModel = mViewModel;
        // callbackArg_0.toString()
        java.lang.String callbackArg0ToString = null;



        // The null check runs on the local copy; with no model bound, the typed text is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId and the start, before and count arguments are not used; only non-null text
            // reaches the model, as a String holding the whole current content.
            if (callbackArg_0 != null) {
                // read callbackArg_0.toString()
                callbackArg0ToString = callbackArg_0.toString();

                viewModel.codeChanged(callbackArg0ToString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.didSucceed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
