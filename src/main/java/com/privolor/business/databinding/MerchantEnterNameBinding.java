/*
 * Holds the views and the MerchantEnterNameViewModel variable of the name entry screen;
 * MerchantEnterNameBindingImpl implements setViewmodel and binds the view model to these views.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MerchantEnterNameBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.privolor.business.MerchantEnterNameViewModel mViewmodel;

    // requires
    @NonNull
    public final android.widget.TextView lblEnterFullLegalName;
    @NonNull
    public final android.widget.Button merchantNextButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * This is the name input; MerchantEnterNameBindingImpl reports its text changes to the view
     * model.
     */
    @NonNull
    public final android.widget.EditText txtName;

    /**
     * Only keeps the view references and passes the observed-field count to ViewDataBinding.
     */
    protected MerchantEnterNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lblEnterFullLegalName
        , android.widget.Button merchantNextButton
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.EditText txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lblEnterFullLegalName = lblEnterFullLegalName;
        this.merchantNextButton = merchantNextButton;
        this.toolbar = toolbar;
        this.txtName = txtName;
    }

    
    // Getters and Setters
    public abstract void setViewmodel(@Nullable com.privolor.business.MerchantEnterNameViewModel Viewmodel);

    /**
     * Returns the view model last given to setViewmodel, or null before one is set.
     */
    @Nullable
    public com.privolor.business.MerchantEnterNameViewModel getViewmodel() {
        return mViewmodel;
    }
}
