/*
 * Binds the business account content layout to an ApplyForBusinessAccountViewModel. Each text
 * change in the registration id field is sent as a string to editBusinessRegistrationId, and a
 * click on the next button calls takePhotoAndUpload. The button's enabled state follows the
 * hasEnteredValidBusinessId LiveData. The text watcher and click listener are installed once, on
 * full refresh, and look up mViewmodel when an event fires. The enabled state is recomputed
 * whenever the viewmodel or the LiveData changes.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class ApplyForBusinessAccountContentBindingImpl extends ApplyForBusinessAccountContentBinding implements com.tellenix.lib.generated.callback.OnTextChanged.Listener, com.tellenix.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; six slots are mapped: 0 root, 1 registration id input, 2 next button, and 3
        // to 5 found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.raise_limits_header, 3);
        sViewsWithIds.put(R.id.instructions, 4);
        sViewsWithIds.put(R.id.licence_input, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mCallback23 forwards text changes and mCallback24 forwards clicks; their source ids 1 and 2
     * are not checked because each handler has a single source.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ApplyForBusinessAccountContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ApplyForBusinessAccountContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, the hasEnteredValidBusinessId LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.businessRegistrationId.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.tellenix.lib.generated.callback.OnTextChanged(this, 1);
        mCallback24 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 mask and the 0x4 listener mask, so a full refresh runs
                // every block in executeBindings.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.shared.ApplyForBusinessAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.tellenix.shared.ApplyForBusinessAccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 passes only the 0x7 mask, so a new viewmodel recomputes the button state without
            // reinstalling listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasEnteredValidBusinessId((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasEnteredValidBusinessId(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasEnteredValidBusinessId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A LiveData change sets 0x1, which also matches only 0x7.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasEnteredValidBusinessId = null;
        com.tellenix.shared.ApplyForBusinessAccountViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelHasEnteredValidBusinessIdGetValue = null;
        boolean viewmodelHasEnteredValidBusinessIdGetValueViewModelNextButtonEnabled0ViewModelNextButtonEnabledFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.hasEnteredValidBusinessId
                    viewmodelHasEnteredValidBusinessId = viewmodel.getHasEnteredValidBusinessId();
                }
                // Registering null drops any observer on an earlier LiveData; a non-null LiveData
                // is observed and reports through onFieldChange id 0.
                updateLiveDataRegistration(0, viewmodelHasEnteredValidBusinessId);


                // safeUnbox below turns a null Boolean into false; for example, a null viewmodel
                // gives a null LiveData, then a null value, then false, so the button is disabled.
                if (viewmodelHasEnteredValidBusinessId != null) {
                    // read viewmodel.hasEnteredValidBusinessId.getValue()
                    viewmodelHasEnteredValidBusinessIdGetValue = viewmodelHasEnteredValidBusinessId.getValue();
                }


                // read viewmodel.hasEnteredValidBusinessId.getValue().booleanValue()
                viewmodelHasEnteredValidBusinessIdGetValueViewModelNextButtonEnabled0ViewModelNextButtonEnabledFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasEnteredValidBusinessIdGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only onTextChanged is hooked; the before, after and inverse listeners are null, so
            // no value is written back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessRegistrationId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback23, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.nextButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled only when the LiveData currently holds true.
            this.nextButton.setEnabled(viewmodelHasEnteredValidBusinessIdGetValueViewModelNextButtonEnabled0ViewModelNextButtonEnabledFalse);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewmodel
        com.tellenix.shared.ApplyForBusinessAccountViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // A null CharSequence is skipped; otherwise its string form, such as "AB12" as typed
            // so far, goes to editBusinessRegistrationId on every change.
            if(callbackArg_0 != null) {



                // read callbackArg_0.toString()
                callbackArg_0.toString();


                viewmodel.editBusinessRegistrationId(callbackArg_0.toString());
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.tellenix.shared.ApplyForBusinessAccountViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no viewmodel the click does nothing.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.takePhotoAndUpload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasEnteredValidBusinessId
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
