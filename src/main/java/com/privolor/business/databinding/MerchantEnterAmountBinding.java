/*
 * Declares the views and the MerchantEnterAmountViewModel variable of the amount entry screen;
 * MerchantEnterAmountBindingImpl implements setViewModel and binds the view model to these views.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MerchantEnterAmountBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.privolor.business.MerchantEnterAmountViewModel mViewModel;

    // requires
    @NonNull
    public final com.tellenix.components.RequesterEditText amount;
    @NonNull
    public final com.tellenix.components.KeypadView keypad;
    @NonNull
    public final android.widget.Button next;
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Only stores the view references; _localFieldCount is how many LiveData fields the
     * implementation observes, and it is handed to ViewDataBinding.
     */
    protected MerchantEnterAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellenix.components.RequesterEditText amount
        , com.tellenix.components.KeypadView keypad
        , android.widget.Button next
        , android.view.View spacer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.keypad = keypad;
        this.next = next;
        this.spacer = spacer;
        this.toolbar = toolbar;
    }

    
    // Getters and Setters
    public abstract void setViewModel(@Nullable com.privolor.business.MerchantEnterAmountViewModel ViewModel);

    /**
     * Returns the view model last given to setViewModel, or null before one is set.
     */
    @Nullable
    public com.privolor.business.MerchantEnterAmountViewModel getViewModel() {
        return mViewModel;
    }
}
