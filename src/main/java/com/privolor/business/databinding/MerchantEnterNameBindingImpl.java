/*
 * Binds the name entry screen to a MerchantEnterNameViewModel. canSubmit is observed and enables
 * the next button, each text change in txtName is passed to the view model's edit, and toolbar and
 * next-button clicks call cancel and next. Setters and the LiveData callback set bits in
 * mDirtyFlags under the object lock, and executeBindings takes and clears them before touching
 * views. Listeners and the text watcher are installed only on the full-rebind bit.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;
import com.privolor.business.generated.callback.OnClickListener;
import com.privolor.business.generated.callback.OnTextChanged;

public class MerchantEnterNameBindingImpl extends MerchantEnterNameBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The label has no binding expression but is still collected into slot 4 of the bindings
        // array.
        sViewsWithIds.put(R.id.lbl_enter_full_legal_name, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 3 is the next button and routes to next.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1 is the toolbar and routes to cancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source id 2 is text changes in txtName and routes to edit.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback20;

    // Constructor
    public MerchantEnterNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MerchantEnterNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, 0, which is canSubmit.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantNextButton.setTag(null);
        this.toolbar.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.privolor.business.generated.callback.OnTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings, so it reads canSubmit and
                // installs every listener and the text watcher.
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
        // Here the view model is variable id 21; any other id returns false.
        if (21 == variableId) {
            setViewmodel((com.privolor.business.MerchantEnterNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.privolor.business.MerchantEnterNameViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 only reaches the canSubmit branch; the listeners stay as installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelCanSubmit, int fieldId) {
        // A LiveData emission arrives with fieldId 0, and returning true after setting bit 0x1 has
        // the base class schedule a rebind.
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
            // The flags are copied and zeroed inside one lock, so a change arriving mid-pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCanSubmitGetValue = false;
        com.privolor.business.MerchantEnterNameViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelCanSubmit = null;

        // 0x7 covers all three bits, so every pass re-reads canSubmit and re-registers its
        // observer.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.canSubmit
                    viewmodelCanSubmit = viewmodel.getCanSubmit();
                }
                // Moves the observer for local field 0 to the current canSubmit, or drops it when
                // there is no view model.
                updateLiveDataRegistration(0, viewmodelCanSubmit);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canSubmit.getValue())
                viewmodelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCanSubmit != null ? viewmodelCanSubmit.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model, LiveData or value unboxes to false, so the button stays
            // disabled until canSubmit is true.
            this.merchantNextButton.setEnabled(viewmodelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.merchantNextButton.setOnClickListener(mCallback21);
            this.toolbar.setOnClickListener(mCallback19);
            // Installs a watcher that forwards only onTextChanged; the before, after and
            // inverse-binding hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback20, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 3 are click sources; a click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.privolor.business.MerchantEnterNameViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.cancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.privolor.business.MerchantEnterNameViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.next();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewmodel
        com.privolor.business.MerchantEnterNameViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // callbackArg_0.toString()
        java.lang.String callbackArg_0ToString = null;



        // The text goes to edit as a String only when both the view model and the changed text are
        // non-null; otherwise the change is dropped. The start, before and count arguments are not
        // used.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {


                callbackArg_0ToString = callbackArg_0.toString();
                viewmodel.edit(callbackArg_0ToString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.canSubmit
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
