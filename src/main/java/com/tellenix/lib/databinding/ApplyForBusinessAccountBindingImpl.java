/*
 * Binds the business account application screen to an ApplyForBusinessAccountViewModel. It passes
 * the viewmodel to the included content binding, and it gives the viewmodel's focusTracker
 * LiveData to the root layout through setFocusTracker. Toolbar clicks are routed to
 * handleCancelClick. setViewmodel, the focusTracker LiveData and the content binding all set bits
 * in mDirtyFlags under the object's lock. executeBindings takes and clears those bits together and
 * runs only the blocks they select. setLifecycleOwner is forwarded so the content binding shares
 * the same owner.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.util.DatabindersKt;

public class ApplyForBusinessAccountBindingImpl extends ApplyForBusinessAccountBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root layout, 1 the toolbar, 2 the included
        // apply_for_business_account_content layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"apply_for_business_account_content"},
            new int[] {2},
            new int[] {R.layout.apply_for_business_account_content});
        // No view is looked up by id alone; every slot comes from a tag or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ApplyForBusinessAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ApplyForBusinessAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the content binding and 1 is the focusTracker LiveData
        // (see onFieldChange).
        super(bindingComponent, root, 2
            , (com.tellenix.lib.databinding.ApplyForBusinessAccountContentBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.applyForBusinessAccountContent);
        setRootTag(root);
        // listeners
        mCallback31 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: 0x8 & 0xe and 0x8 & 0xc are both nonzero, so every
                // block in executeBindings runs, including the toolbar listener one.
                mDirtyFlags = 0x8L;
        }
        applyForBusinessAccountContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (applyForBusinessAccountContent.hasPendingBindings()) {
            return true;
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
            // 0x4 matches the focusTracker mask 0xe and the content mask 0xc, but not the listener
            // mask 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        applyForBusinessAccountContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApplyForBusinessAccountContent((com.tellenix.lib.databinding.ApplyForBusinessAccountContentBinding) object, fieldId);
            case 1 :
                // Field 1 is whichever focusTracker LiveData executeBindings last registered.
                return onChangeViewmodelFocusTracker((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplyForBusinessAccountContent(com.tellenix.lib.databinding.ApplyForBusinessAccountContentBinding ApplyForBusinessAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusTracker(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelFocusTracker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 matches 0xe but not 0xc, so a new focusTracker value rebinds only the
                    // root layout's tracker, not the content viewmodel.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.shared.ApplyForBusinessAccountViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelFocusTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelFocusTracker = null;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.focusTracker
                    viewmodelFocusTracker = viewmodel.getFocusTracker();
                }
                // Registration also runs when the LiveData is null, which drops the observer on an
                // earlier tracker; a non-null tracker is observed and reports back through
                // onFieldChange id 1.
                updateLiveDataRegistration(1, viewmodelFocusTracker);


                if (viewmodelFocusTracker != null) {
                    // read viewmodel.focusTracker.getValue()
                    viewmodelFocusTrackerGetValue = viewmodelFocusTracker.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the viewmodel, possibly null, into the content binding, which sets its own
            // dirty bit; executeBindingsOn at the end applies it.
            this.applyForBusinessAccountContent.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setFocusTracker receives the LiveData itself, not its current value.
            DatabindersKt.setFocusTracker(this.rootLayout, viewmodelFocusTracker);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The toolbar listener is attached only on full refresh and reads mViewmodel when
            // clicked.
            this.toolbar.setOnClickListener(mCallback31);
        }
        executeBindingsOn(applyForBusinessAccountContent);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.tellenix.shared.ApplyForBusinessAccountViewModel viewmodel = mViewmodel;



        // mViewmodel was read once into a local, so the null check and the call see the same
        // object; sourceId is not consulted because the toolbar is the only click source.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.handleCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyForBusinessAccountContent
        flag 1 (0x2L): viewmodel.focusTracker
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
