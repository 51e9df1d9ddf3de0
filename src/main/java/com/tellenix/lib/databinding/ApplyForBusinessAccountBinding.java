/*
 * Declares the fields shared by bindings of the business account application screen: the included
 * content binding, the toolbar and the bindable viewmodel, which implementations store and pass on
 * to the content.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellenix.shared.ApplyForBusinessAccountViewModel;

public abstract class ApplyForBusinessAccountBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.tellenix.lib.databinding.ApplyForBusinessAccountContentBinding applyForBusinessAccountContent;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected ApplyForBusinessAccountViewModel mViewmodel;

    /**
     * The local field count goes straight to ViewDataBinding, and the two views are kept as public
     * final fields.
     */
    protected ApplyForBusinessAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellenix.lib.databinding.ApplyForBusinessAccountContentBinding applyForBusinessAccountContent
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyForBusinessAccountContent = applyForBusinessAccountContent;
        this.toolbar = toolbar;
    }

}
