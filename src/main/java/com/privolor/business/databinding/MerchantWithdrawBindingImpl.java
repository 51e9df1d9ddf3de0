/*
 * Binds a MerchantWithdrawViewModel and a RecyclerView adapter to a screen with a balance
 * TextView, a Toolbar and a SimpleRecyclerView list. The balance comes from the model's
 * displayBalance LiveData, observed in slot 0. The adapter is handed to the list unchanged, and
 * clicks on the toolbar call the model's onReturnClicked. Separate dirty bits for displayBalance,
 * adapter, model and invalidateAll let executeBindings update only the views whose inputs changed.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The withdraw screen: the balance from the view model, the list of ways to withdraw through the
 * adapter, and the toolbar that returns.
 */
public class MerchantWithdrawBindingImpl extends MerchantWithdrawBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public MerchantWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root LinearLayout, 1 toolbar, 2 balance and 3
        // withdrawOptions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MerchantWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.tellenix.components.SimpleRecyclerView) bindings[3]
            );
        this.balance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.withdrawOptions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in masks 0xd, 0x8 and 0xa, so all three view updates run on the
                // next pass.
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
        // 2 and 20 are the ids setAdapter and setViewModel pass to notifyPropertyChanged; other
        // ids return false.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantWithdrawViewModel) variable);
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
            // Bit 0x2 matches only mask 0xa, so a new adapter does not re-read the balance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privolor.business.MerchantWithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches mask 0xd, which re-reads displayBalance and moves slot 0 to the new
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayBalance(androidx.lifecycle.LiveData<java.lang.String> ViewModelDisplayBalance, int fieldId) {
        // Only fieldId 0 sets the balance bit and returns true to request a rebind; other ids are
        // ignored.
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
            // Taking and clearing the bits under the lock keeps a change that arrives during
            // binding for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayBalance = null;
        java.lang.String viewModelDisplayBalanceGetValue = null;
        com.privolor.business.MerchantWithdrawViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayBalance
                    viewModelDisplayBalance = viewModel.getDisplayBalance();
                }
                // Re-registered on every balance pass, so slot 0 follows the LiveData the current
                // model returns, or is left unobserved when there is none.
                updateLiveDataRegistration(0, viewModelDisplayBalance);


                // With no model, no LiveData or no value yet, setText receives null.
                if (viewModelDisplayBalance != null) {
                    // read viewModel.displayBalance.getValue()
                    viewModelDisplayBalanceGetValue = viewModelDisplayBalance.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, viewModelDisplayBalanceGetValue);
        }
        // The click listener holds no variable, so it is attached only on the full-invalidation
        // pass the constructor starts.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.toolbar.setOnClickListener(mCallback22);
        }
        // For example, setAdapter alone leaves dirtyFlags at 0x2, which only this mask matches, so
        // only withdrawOptions is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.withdrawOptions.setAdapter(adapter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privolor.business.MerchantWithdrawViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local; a click while no model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onReturnClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayBalance
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
