package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the home screen: the header value and subtitle, the top spinner, the settings button and
 * the adapter of the list below.
 */
public class MerchantHomeBindingImpl extends MerchantHomeBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback15;

    public MerchantHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MerchantHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.tellenix.components.SimpleRecyclerView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.headerSubtitle.setTag(null);
        this.headerValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantHomeList.setTag(null);
        this.settingsButton.setTag(null);
        this.topSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (21 == variableId) {
            setViewmodel((com.privolor.business.MerchantHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.privolor.business.MerchantHomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHeaderValue((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowTopSpinner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelHeaderSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHeaderValue(androidx.lifecycle.LiveData<android.text.SpannableString> ViewmodelHeaderValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowTopSpinner(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowTopSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHeaderSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelHeaderSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.LiveData<android.text.SpannableString> viewmodelHeaderValue = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        android.text.SpannableString viewmodelHeaderValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowTopSpinner = null;
        java.lang.Boolean viewmodelShowTopSpinnerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowTopSpinnerGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelHeaderSubtitle = null;
        java.lang.String viewmodelHeaderSubtitleGetValue = null;
        com.privolor.business.MerchantHomeViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.headerValue
                        viewmodelHeaderValue = viewmodel.getHeaderValue();
                    }
                    updateLiveDataRegistration(0, viewmodelHeaderValue);


                    if (viewmodelHeaderValue != null) {
                        // read viewmodel.headerValue.getValue()
                        viewmodelHeaderValueGetValue = viewmodelHeaderValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showTopSpinner
                        viewmodelShowTopSpinner = viewmodel.getShowTopSpinner();
                    }
                    updateLiveDataRegistration(1, viewmodelShowTopSpinner);


                    if (viewmodelShowTopSpinner != null) {
                        // read viewmodel.showTopSpinner.getValue()
                        viewmodelShowTopSpinnerGetValue = viewmodelShowTopSpinner.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showTopSpinner.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelShowTopSpinnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTopSpinnerGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.headerSubtitle
                        viewmodelHeaderSubtitle = viewmodel.getHeaderSubtitle();
                    }
                    updateLiveDataRegistration(2, viewmodelHeaderSubtitle);


                    if (viewmodelHeaderSubtitle != null) {
                        // read viewmodel.headerSubtitle.getValue()
                        viewmodelHeaderSubtitleGetValue = viewmodelHeaderSubtitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, viewmodelHeaderSubtitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerValue, viewmodelHeaderValueGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.merchantHomeList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.settingsButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.topSpinner, androidxDatabindingViewDataBindingSafeUnboxViewmodelShowTopSpinnerGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.privolor.business.MerchantHomeViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.handleSettingsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.headerValue
        flag 1 (0x2L): viewmodel.showTopSpinner
        flag 2 (0x4L): viewmodel.headerSubtitle
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
